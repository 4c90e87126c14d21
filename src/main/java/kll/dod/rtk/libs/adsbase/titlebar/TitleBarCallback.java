/*
 * Declares the back-click, single-tap and double-tap events that a title bar reports to its host.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

public interface TitleBarCallback {
	public void onBackClick();

	public void onSingleTap();

	public void onDoubleTap();
}
