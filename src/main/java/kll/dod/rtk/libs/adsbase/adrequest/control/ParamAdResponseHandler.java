package kll.dod.rtk.libs.adsbase.adrequest.control;

import kll.dod.rtk.libs.common.util.JsonUtil;

import org.json.JSONObject;

public abstract class ParamAdResponseHandler
        extends AdResponseHandler {

    protected abstract JSONObject buildResponse(AdController controller, AdExecutor executor, JSONObject params);

    @Override
    public String format(AdController controller, AdExecutor executor, String postData) {
        try {
            if (postData == null) {
                return AdResponseHandler.errorString(2);
            }

            JSONObject outerObj = JsonUtil.parse(postData);

            if (outerObj == null) {
                return AdResponseHandler.errorString(2);
            }

            JSONObject paramObj = JsonUtil.optJsonObject(outerObj, "", (JSONObject) null);

            if (paramObj == null) {
                return AdResponseHandler.errorString(2);
            }

            return AdResponseHandler.toJsonString(buildResponse(controller, executor, paramObj));
        } catch (Throwable ignored) {
        }
        return AdResponseHandler.errorString(3);
    }
}
