/*
 * Lets a running piece of work be stopped by one call.
 */
package cn.domob.android.download;

public interface Cancelable {
	void cancel();
}
