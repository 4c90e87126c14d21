package kll.dod.rtk.libs.adsbase.deviceid;

import android.content.Context;
import android.text.TextUtils;

public class DeviceIdProvider {

    private static boolean initialized = false;

    private static long lastCheck;

    public static synchronized String getDeviceId(final Context context) {
        String deviceId = null;
        try {
            deviceId = DeviceIdCache.getInstance().getId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceIdCache.getInstance().resolveId(context, lastCheck);
                DeviceIdCache.getInstance().setId(deviceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }
}
