package kll.dod.rtk.libs.adsbase.deviceid;

import android.content.Context;

import java.util.UUID;

import kll.dod.rtk.libs.common.device.DeviceInfo;

/**
 * <p>
 * DeviceIdCache
 * <p/>
 * Description: 缓存设备标识
 */
class DeviceIdCache {
    private String cachedId = null;
    private long elapsedMillis;

    private DeviceIdCache() {
    }

    private static DeviceIdCache instance = null;

    static DeviceIdCache getInstance() {
        if (instance == null) {
            synchronized (DeviceIdCache.class) {
                if (instance == null) {
                    instance = new DeviceIdCache();
                }
            }
        }

        return instance;
    }


    synchronized String resolveId(Context context, final long timeBegin) {
        String ret = DeviceInfo.getMacAddress(context);

        // An all-zero MAC address is replaced by a random identifier
        if ("00:00:00:00:00:00".equals(ret)) {
            String randomUUId = UUID.randomUUID().toString();
            randomUUId = randomUUId.replaceAll("-", "");
            ret = randomUUId.substring(16);
        }

        elapsedMillis = System.currentTimeMillis() - timeBegin;
        return ret;
    }

    synchronized void setId(String id) {
        cachedId = id;
    }

    synchronized String getId() {
        return cachedId;
    }
}
