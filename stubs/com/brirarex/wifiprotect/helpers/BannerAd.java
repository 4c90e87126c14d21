// Stand-in for the ad service's banner (helpers.BannerAd): shows nothing.
package com.brirarex.wifiprotect.helpers;

import android.app.Activity;

public class BannerAd {
    public BannerAd(Activity activity, int containerId) {
    }
}
