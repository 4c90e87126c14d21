package kll.dod.rtk.libs.adsbase.adrequest.source;

import java.io.Serializable;

import kll.dod.rtk.libs.adsbase.adrequest.control.AdResponseFormatter;

public abstract class AdStrategy implements Serializable {

    public abstract AdResponseFormatter createFormatter(int adType, int templateId);

    public abstract boolean isEnabled(int adType);
}
