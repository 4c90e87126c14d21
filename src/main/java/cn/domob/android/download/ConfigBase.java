/*
 * Base type holding an enabled flag that subclasses read directly.
 */
package cn.domob.android.download;

public class ConfigBase {
	protected boolean enabled;
}
