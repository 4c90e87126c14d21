package kll.dod.rtk.libs.adsbase.adrequest.control;

import android.app.Activity;
import android.content.Context;

import kll.dod.rtk.libs.adsbase.ui.view.web.AdCore;
import kll.dod.rtk.libs.adsbase.api.AdResult;
import kll.dod.rtk.libs.adsbase.ad.model.AdPayload;
import kll.dod.rtk.libs.adsbase.ad.model.AdRecord;
import kll.dod.rtk.libs.adsbase.ad.model.AdSizedSlot;
import kll.dod.rtk.libs.adsbase.ad.model.AdSlot;
import kll.dod.rtk.libs.adsbase.ad.model.AdSlotList;
import kll.dod.rtk.libs.adsbase.ad.model.JsCallbackItem;

public abstract interface AdController {

    Context getAppContext();

    void setAdCore(AdCore adcore);

    String buildUrl(String group, String position);

    String buildUrlForSlot(AdPayload adParams);

    AdResult canShow(int width, int height, float offset);

    AdResult reportSlot(int resultCode, AdPayload adRequest);

    AdResult processUnsupported(String groupName);

    AdResult loadAd();

    AdResult postLoadTask(AdRecord target, JsCallbackItem listener);

    AdResult requestUnsupported(String adId, String slotId, String viewId, long timeoutMs);

    AdResult launchActivity(AdSlotList slot_list);

    AdResult handleUnsupported(AdSizedSlot sizedSlot);

    AdResult showDialog(AdSizedSlot sizedSlot);

    Activity getActivity();

    int getRequestFormat();

    int getRequestWidth();

    int getRequestHeight();

    AdResult checkReady();

    AdResult updateRequest(AdSlot slot);
}
