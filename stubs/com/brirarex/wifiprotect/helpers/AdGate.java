// Stand-in for the ad service's switch (helpers.AdGate): ads are always off.
package com.brirarex.wifiprotect.helpers;

import android.content.Context;

public final class AdGate {
    private AdGate() {
    }

    public static boolean isAdEnabled(Context context) {
        return false;
    }
}
