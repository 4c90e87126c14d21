package kll.dod.rtk.libs.base.env;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import kll.dod.rtk.libs.common.app.PackageUtils;

public class EnvironmentInfo {

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getAppVersion(Context context) {
        return PackageUtils.getPackageInfo(context, context.getPackageName()).getVersionName();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
