package kll.dod.rtk.libs.adsbase.bridge.core.result;

import org.json.JSONObject;

/** A command's result code (0 done, 2 bad arguments, 3 no host). Its key is a hidden string in the SDK: left empty. */
public class CommandResult {

    private final int code;

    public CommandResult(int code) {
        this.code = code;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("", code);
        } catch (Throwable e) {
        }
        return json;
    }
}
