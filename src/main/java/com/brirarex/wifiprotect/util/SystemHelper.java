package com.brirarex.wifiprotect.util;

import android.content.Context;
import android.os.Build;

import org.apache.log4j.Logger;

public class SystemHelper {
    /** Records a crash of the wifiprotect process with what it ran on. */
    public static void handleCrash(Context context) {
        Logger.getLogger(SystemHelper.class).error("wifiprotect crashed on " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")");
    }
}
