package com.brirarex.wifiprotect.util;

import android.content.Context;
import android.os.Build;

import org.apache.a.l;

public class SystemHelper {
    /** Records a crash of the wifiprotect process with what it ran on. */
    public static void handleCrash(Context context) {
        l.a(SystemHelper.class).a("wifiprotect crashed on " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")");
    }
}
