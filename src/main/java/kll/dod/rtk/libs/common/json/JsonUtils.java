package kll.dod.rtk.libs.common.json;

import org.json.JSONObject;

/** Null-safe JSON reads and writes. */
public class JsonUtils {

    public static int optInt(JSONObject json, String key, int fallback) {
        return json == null ? fallback : json.optInt(key, fallback);
    }

    public static String optString(JSONObject json, String key, String fallback) {
        return json == null || !json.has(key) ? fallback : json.optString(key, fallback);
    }

    public static JSONObject optJSONObject(JSONObject json, String key, JSONObject fallback) {
        JSONObject value = json == null ? null : json.optJSONObject(key);
        return value == null ? fallback : value;
    }

    public static void putInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (Throwable e) {
        }
    }

    public static void putJSONObject(JSONObject json, String key, JSONObject value) {
        try {
            json.put(key, value);
        } catch (Throwable e) {
        }
    }
}
