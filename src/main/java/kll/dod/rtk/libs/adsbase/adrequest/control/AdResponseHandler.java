package kll.dod.rtk.libs.adsbase.adrequest.control;

import kll.dod.rtk.libs.adsbase.adrequest.source.JsonSourceFactory;

import org.json.JSONObject;

public abstract class AdResponseHandler
        implements AdResponseFormatter {

    protected JsonSourceFactory factory;
    protected AdHandle listener;

    static String toJsonString(JSONObject object) {
        if (object != null) {
            try {
                return object.toString();
            } catch (Throwable ignored) {
            }
        }
        return errorString(3);
    }

    // wraps the value in a JSON object under the empty key
    public static JSONObject buildJson(int value) {
        try {
            JSONObject rtValue = new JSONObject();
            rtValue.put("", value);
            return rtValue;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String errorString(int value) {
        try {
            JSONObject jo = buildJson(value);
            if (jo != null) {
                return jo.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public void setFactory(JsonSourceFactory factory) {
        this.factory = factory;
    }

    public void setListener(AdHandle adHandle) {
        this.listener = adHandle;
    }
}
