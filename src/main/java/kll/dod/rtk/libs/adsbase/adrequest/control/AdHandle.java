package kll.dod.rtk.libs.adsbase.adrequest.control;

public interface AdHandle {
}
