package kll.dod.rtk.libs.adsbase.adrequest.source;

import java.io.Serializable;

import kll.dod.rtk.libs.adsbase.adrequest.control.AdController;
import kll.dod.rtk.libs.adsbase.adrequest.control.AdExecutor;

import org.json.JSONObject;

public interface JsonSourceFactory extends Serializable {

    JsonSource create(int data_f, int request, int result_msg, AdController controller, AdExecutor executor, JSONObject custom);
}
