package kll.dod.rtk.libs.adsbase.adrequest.source;

import org.json.JSONObject;

public interface JsonSource {

    JSONObject toJson();
}
