package kll.dod.rtk.libs.common.app;

import android.content.Context;

public class PackageUtils {

    /** The installed package, or null when it is missing. */
    public static AppInfo getPackageInfo(Context context, String packageName) {
        try {
            return new AppInfo(context.getPackageManager().getPackageInfo(packageName, 0));
        } catch (Exception e) {
            return null;
        }
    }
}
