/*
 * Response body with one integer flag, enable, exposed read-only through its getter.
 */
package com.brirarex.wifiprotect.json.api;

/**
 * 广告开关
 */
public class AdSwitchResponse extends Response {

    private int enable;

    public int getEnable() {
        return enable;
    }
}
