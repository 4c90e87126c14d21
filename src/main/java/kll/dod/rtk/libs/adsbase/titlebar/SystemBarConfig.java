package kll.dod.rtk.libs.adsbase.titlebar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewConfiguration;

/** System bar sizes and the navigation bar's place, read from the platform's resources. */
class SystemBarConfig {
	private final Resources res;
	private final boolean hasNavigationBar;
	private final boolean navigationAtBottom;

	SystemBarConfig(Activity activity, boolean statusTranslucent, boolean navTranslucent) {
		res = activity.getResources();
		// "1" in qemu.hw.mainkeys means hardware keys, so no navigation bar; "0" forces one.
		if ("1".equals(SystemBarTint.hwMainKeys)) {
			hasNavigationBar = false;
		} else if ("0".equals(SystemBarTint.hwMainKeys)) {
			hasNavigationBar = true;
		} else {
			int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
			hasNavigationBar = id != 0 ? res.getBoolean(id) : !ViewConfiguration.get(activity).hasPermanentMenuKey();
		}
		navigationAtBottom = res.getConfiguration().smallestScreenWidthDp >= 600
				|| res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	private int dimension(String name) {
		int id = res.getIdentifier(name, "dimen", "android");
		return id != 0 ? res.getDimensionPixelSize(id) : 0;
	}

	boolean hasNavigationBar() {
		return hasNavigationBar;
	}

	boolean isNavigationAtBottom() {
		return navigationAtBottom;
	}

	int getStatusBarHeight() {
		return dimension("status_bar_height");
	}

	int getNavigationBarHeight() {
		return dimension("navigation_bar_height");
	}

	int getNavigationBarWidth() {
		return dimension("navigation_bar_width");
	}
}
