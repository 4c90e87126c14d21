package kll.dod.rtk.libs.adsbase.adrequest.control;

class AdShowTask implements Runnable {

    final AdDisplayAdapter owner;

    AdShowTask(AdDisplayAdapter adHandle) {
        this.owner = adHandle;
    }

    @Override
    public void run() {
        try {
            this.owner.adCore.showTemplate(this.owner.request.getTemplateType());
        } catch (Throwable ignored) {
        }
    }
}
