package kll.dod.rtk.libs.adsbase.adrequest.control;

import kll.dod.rtk.libs.adsbase.ad.model.AdRecord;
import kll.dod.rtk.libs.adsbase.ad.model.JsCallbackItem;
import kll.dod.rtk.libs.adsbase.preload.AdServiceLocator;

class AdReportTask implements Runnable {

    final JsCallbackItem listener;
    final AdRecord target;
    final AdDisplayAdapter owner;

    AdReportTask(AdDisplayAdapter adHandle, AdRecord target, JsCallbackItem listener) {
        this.owner = adHandle;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            AdServiceLocator.getPreloader(this.owner.appContext).preload(this.target, this.listener);
        } catch (Throwable ignored) {
        }
    }
}
