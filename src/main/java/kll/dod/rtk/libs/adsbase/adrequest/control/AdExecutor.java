package kll.dod.rtk.libs.adsbase.adrequest.control;

import kll.dod.rtk.libs.adsbase.api.AdResult;

public abstract interface AdExecutor {

    boolean post(Runnable task);

    AdResult currentResult();
}
