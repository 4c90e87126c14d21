package kll.dod.rtk.libs.common.app;

import android.content.pm.PackageInfo;

/** An installed package's versions. */
public class AppInfo {

    private final PackageInfo info;

    AppInfo(PackageInfo info) {
        this.info = info;
    }

    public int getVersionCode() {
        return info.versionCode;
    }

    public String getVersionName() {
        return info.versionName;
    }
}
