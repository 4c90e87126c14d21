package com.brirarex.wifiprotect.helpers;

import android.content.Context;

/** Ad switch: off (plain stand-in for the ad service). */
public final class AdGate {
    private AdGate() {
    }

    public static boolean isAdEnabled(Context context) {
        return false;
    }
}
