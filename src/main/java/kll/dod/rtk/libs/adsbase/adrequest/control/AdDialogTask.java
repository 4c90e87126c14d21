package kll.dod.rtk.libs.adsbase.adrequest.control;

import kll.dod.rtk.libs.adsbase.ui.view.dialog.AdDialogFactory;
import kll.dod.rtk.libs.adsbase.ad.model.AdSizedSlot;

class AdDialogTask implements Runnable {

    final AdDisplayAdapter owner;
    final AdSizedSlot request;

    AdDialogTask(AdDisplayAdapter adHandle, AdSizedSlot adRequest) {
        this.owner = adHandle;
        this.request = adRequest;
    }

    @Override
    public void run() {
        try {
            AdDialogFactory.createDialog(this.owner.activity, this.request).show();
        } catch (Throwable ignored) {
        }
    }
}
