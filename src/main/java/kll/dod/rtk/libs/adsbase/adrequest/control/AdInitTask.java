package kll.dod.rtk.libs.adsbase.adrequest.control;

class AdInitTask implements Runnable {

    final AdDisplayAdapter owner;

    AdInitTask(AdDisplayAdapter adHandle) {
        this.owner = adHandle;
    }

    @Override
    public void run() {
        try {
            this.owner.adCore.load();
        } catch (Throwable ignored) {
        }
    }
}
