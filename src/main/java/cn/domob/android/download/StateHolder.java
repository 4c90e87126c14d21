/*
 * Holds the single shared CacheStore, created when this class first loads.
 */
package cn.domob.android.download;

class StateHolder {
	static CacheStore instance = new CacheStore();
}
