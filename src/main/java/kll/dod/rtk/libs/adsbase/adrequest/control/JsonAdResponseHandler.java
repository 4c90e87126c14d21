package kll.dod.rtk.libs.adsbase.adrequest.control;

import org.json.JSONObject;

public abstract class JsonAdResponseHandler
        extends AdResponseHandler {

    protected abstract JSONObject buildResponse(AdController controller, AdExecutor executor);

    @Override
    public String format(AdController controller, AdExecutor executor, String postData) {
        try {
            return AdResponseHandler.toJsonString(buildResponse(controller, executor));
        } catch (Throwable ignored) {
        }
        return AdResponseHandler.errorString(3);
    }
}
