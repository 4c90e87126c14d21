package com.brirarex.wifiprotect.helpers;

import android.app.Activity;

/** Banner ad in a container view (plain stand-in: shows nothing). */
public class BannerAd {
    public BannerAd(Activity activity, int containerId) {
    }
}
