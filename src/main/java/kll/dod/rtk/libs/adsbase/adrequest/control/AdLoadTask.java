package kll.dod.rtk.libs.adsbase.adrequest.control;

import org.apache.http.util.EncodingUtils;

class AdLoadTask implements Runnable {

    final AdDisplayAdapter owner;

    AdLoadTask(AdDisplayAdapter adHandle) {
        this.owner = adHandle;
    }

    @Override
    public void run() {
        try {
            this.owner.adCore.showPayload(this.owner.request.getTemplateType(), EncodingUtils.getBytes(this.owner.request.getPayloadData(), "BASE64"));
        } catch (Throwable ignored) {
        }
    }
}
