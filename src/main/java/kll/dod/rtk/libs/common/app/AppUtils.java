package kll.dod.rtk.libs.common.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

public class AppUtils {

    private static PackageInfo find(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context, String packageName, int flags) {
        return find(context, packageName, flags) != null;
    }

    public static boolean isAvailable(Context context, String packageName, int flags) {
        PackageInfo info = find(context, packageName, flags);
        return info != null && info.applicationInfo != null && info.applicationInfo.enabled;
    }

    public static boolean isInstalledVersion(Context context, String packageName, int flags, String version) {
        PackageInfo info = find(context, packageName, flags);
        return info != null && TextUtils.equals(version, info.versionName);
    }

    public static boolean canLaunch(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static boolean openUri(Context context, String uri) {
        return openUriInPackage(context, uri, 0, null);
    }

    public static boolean openUriWithFlags(Context context, String uri, int flags) {
        return openUriInPackage(context, uri, flags, null);
    }

    public static boolean openUriInApp(Context context, String uri, int flags) {
        return openUriInPackage(context, uri, flags, context.getPackageName());
    }

    /** Starts the URI (plain or intent URI) in the given package, or any app when none; false when nothing started. */
    public static boolean openUriInPackage(Context context, String uri, int flags, String packageName) {
        try {
            Intent intent = Intent.parseUri(uri, 0);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            context.startActivity(intent.addFlags(flags | Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void launch(Context context, String packageName, String url, String action) {
        Intent intent = new Intent(TextUtils.isEmpty(action) ? Intent.ACTION_VIEW : action, Uri.parse(url));
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
