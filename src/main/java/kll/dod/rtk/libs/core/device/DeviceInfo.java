package kll.dod.rtk.libs.core.device;

import android.os.Build;

import java.util.Locale;

public class DeviceInfo {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
