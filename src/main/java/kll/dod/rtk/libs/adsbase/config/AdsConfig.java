package kll.dod.rtk.libs.adsbase.config;

public class AdsConfig {

    /** The SDK's default package is a hidden string: none here, so the URI opens in any app. */
    public static String getDefaultPackage() {
        return "";
    }
}
