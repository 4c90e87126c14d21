package kll.dod.rtk.libs.adsbase.adrequest.control;

public abstract interface AdResponseFormatter {

    public abstract String format(AdController controller, AdExecutor executor, String postData);
}
