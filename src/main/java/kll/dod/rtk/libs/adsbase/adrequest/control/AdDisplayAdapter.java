package kll.dod.rtk.libs.adsbase.adrequest.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kll.dod.rtk.AdActivity;
import kll.dod.rtk.libs.common.util.ArrayUtils;
import kll.dod.rtk.libs.common.task.TaskRunner;
import kll.dod.rtk.libs.adsbase.net.request.report.AdReporter;
import kll.dod.rtk.libs.adsbase.ui.view.web.AdCore;
import kll.dod.rtk.libs.adsbase.titlebar.TitleBarData;
import kll.dod.rtk.libs.adsbase.api.AdResult;
import kll.dod.rtk.libs.adsbase.ad.model.AdPayload;
import kll.dod.rtk.libs.adsbase.ad.model.AdRecord;
import kll.dod.rtk.libs.adsbase.ad.model.AdSizedSlot;
import kll.dod.rtk.libs.adsbase.ad.model.AdSlot;
import kll.dod.rtk.libs.adsbase.ad.model.AdSlotList;
import kll.dod.rtk.libs.adsbase.ad.model.AdStorage;
import kll.dod.rtk.libs.adsbase.ad.model.JsCallbackItem;
import kll.dod.rtk.libs.adsbase.request.AdRequestBuilder;

import org.apache.http.util.EncodingUtils;

public class AdDisplayAdapter implements AdController {

    protected Activity activity;
    protected AdSlot request;
    protected Context appContext;
    protected AdCore adCore;

    public AdDisplayAdapter(Context context, AdCore adcore, AdSlot slot) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

        this.appContext = context.getApplicationContext();
        this.adCore = adcore;
        this.request = slot;
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public String buildUrl(String groupName, String positionName) {
        String url = null;
        try {
            url = AdRequestBuilder.buildRequest(getAppContext(), groupName, positionName, getRequestWidth());
        } catch (Throwable ignored) {
        }

        return url;
    }

    @Override
    public String buildUrlForSlot(AdPayload adParams) {
        String url = null;
        try {
            url = AdRequestBuilder.buildAdParams(getAppContext(), adParams);
        } catch (Throwable ignored) {
        }

        return url;
    }

    @Override
    public AdResult canShow(int targetWidth, int targetHeight, float yOffset) {
        try {
            if (this.adCore.canShow(targetWidth, targetHeight, yOffset)) {
                return AdResult.Success;
            }
        } catch (Throwable ignored) {
        }

        return AdResult.Exception;
    }

    @Override
    public AdResult reportSlot(int eventType, AdPayload adParams) {
        AdResult returnValue = AdResult.Success;
        try {
            AdReporter.report(this.appContext, adParams, eventType);
        } catch (Throwable ignored) {
            returnValue = AdResult.Exception;
        }

        return returnValue;
    }

    @Override
    public AdResult processUnsupported(String groupName) {
        return AdResult.UnSupport;
    }

    @Override
    public AdResult requestUnsupported(String adId, String slotId, String viewId, long timeoutMs) {
        return AdResult.UnSupport;
    }

    @Override
    public AdResult postLoadTask(AdRecord target, JsCallbackItem listener) {
        try {
            if (TaskRunner.getInstance().post(new AdReportTask(this, target, listener))) {
                return AdResult.Success;
            }
        } catch (Throwable ignored) {
        }

        return AdResult.Exception;
    }

    @Override
    public AdResult updateRequest(AdSlot slot) {
        AdResult rtValue = AdResult.Success;
        try {
            if (slot == null) {
                return AdResult.Exception;
            }
            if ((this.request instanceof AdSizedSlot)) {
                AdSizedSlot dlgRequest = (AdSizedSlot) this.request;
                AdSizedSlot newRequest = new AdSizedSlot(getRequestHeight(), getRequestWidth());

                newRequest.setFallbackHeight(dlgRequest.getFallbackHeight());
                newRequest.setFallbackWidth(dlgRequest.getFallbackWidth());
                newRequest.setMinWidth(dlgRequest.getMinWidth());
                newRequest.setMinHeight(dlgRequest.getMinHeight());
                newRequest.setWidthRatio(dlgRequest.getWidthRatio());
                newRequest.setHeightRatio(dlgRequest.getHeightRatio());
                newRequest.setStatus(dlgRequest.getStatus());
                newRequest.setSlotId(dlgRequest.getSlotId());

                if (slot.getOffset() != 0) {
                    newRequest.setOffset(slot.getOffset());
                } else {
                    newRequest.setOffset(dlgRequest.getOffset());
                }

                // keep the current background color unless it is unset (-1)
                if (slot.getCallback() != null) {
                    if ((dlgRequest.getCallback() != null)
                            && (dlgRequest.getCallback().backgroundColor != -1)) {
                        TitleBarData td = slot.getCallback();
                        td.backgroundColor = dlgRequest.getCallback().backgroundColor;
                        newRequest.setCallback(td);
                    } else {
                        newRequest.setCallback(slot.getCallback());
                    }
                } else {
                    newRequest.setCallback(dlgRequest.getCallback());
                }

                newRequest.setOffsetX(slot.getOffsetX());
                newRequest.setGravity(slot.getGravityValue());
                newRequest.setPayloadData(slot.getPayloadData());
                newRequest.setFixedSize(dlgRequest.isFixedSize());

                if (ArrayUtils.isEmpty(new String[]{slot.getUrlSuffix()})) {
                    newRequest.setTemplateType(slot.getTemplateType());
                } else {
                    newRequest.setTemplateType(ArrayUtils.getBaseUrl() + AdStorage.readStoredValue(this.appContext, getRequestHeight()) + slot.getUrlSuffix());
                }

                newRequest.setRequestParams(dlgRequest.getRequestParams());
                newRequest.setResponseData(dlgRequest.getResponseData());
                newRequest.setImageLoader(dlgRequest.getImageLoader());

                rtValue = showDialog(newRequest);
            } else {
                AdSlot adRequest = this.request;
                AdSlot newRequest = new AdSlot(getRequestHeight(), getRequestWidth());

                newRequest.setStatus(adRequest.getStatus());
                newRequest.setSlotId(adRequest.getSlotId());

                if (slot.getOffset() != 0) {
                    newRequest.setOffset(slot.getOffset());
                } else {
                    newRequest.setOffset(adRequest.getOffset());
                }

                if (slot.getCallback() != null) {
                    if ((adRequest.getCallback() != null)
                            && (adRequest.getCallback().backgroundColor != -1)) {
                        TitleBarData td = slot.getCallback();
                        td.backgroundColor = adRequest.getCallback().backgroundColor;
                        newRequest.setCallback(td);
                    } else {
                        newRequest.setCallback(slot.getCallback());
                    }
                } else {
                    newRequest.setCallback(adRequest.getCallback());
                }

                newRequest.setOffsetX(slot.getOffsetX());
                newRequest.setGravity(slot.getGravityValue());
                newRequest.setPayloadData(slot.getPayloadData());

                if (ArrayUtils.isEmpty(new String[]{slot.getUrlSuffix()})) {
                    newRequest.setTemplateType(slot.getTemplateType());
                } else {
                    newRequest.setTemplateType(ArrayUtils.getBaseUrl() + AdStorage.readStoredValue(this.appContext, getRequestHeight()) + slot.getUrlSuffix());
                }

                newRequest.setRequestParams(adRequest.getRequestParams());
                newRequest.setResponseData(adRequest.getResponseData());
                newRequest.setImageLoader(adRequest.getImageLoader());

                AdSlotList slotList = new AdSlotList();

                slotList.addSlot(newRequest);

                launchActivity(slotList);
            }
        } catch (Throwable ignored) {
            rtValue = AdResult.Exception;
        }

        return rtValue;
    }

    @Override
    public AdResult launchActivity(AdSlotList slot_list) {
        try {
            AdSlot request = slot_list.getSlot(0);
            Intent adIntent = null;

            if (request != null) {
                try {
                    if (this.request != null) {
                        if ((this.request.getRequestParams() != null) && (request.getRequestParams() == null)) {
                            request.setRequestParams(this.request.getRequestParams());
                        }

                        if ((this.request.getResponseData() != null) && (request.getResponseData() == null)) {
                            request.setResponseData(this.request.getResponseData());
                        }
                    }
                } catch (Throwable ignored) {
                }

                if (this.activity != null) {
                    adIntent = new Intent(this.activity, AdActivity.class);
                } else {
                    adIntent = new Intent(this.appContext, AdActivity.class);
                    // needed when starting from a non-activity context
                    adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                adIntent.putExtra(AdSlot.EXTRA_KEY, request);
                getContextOrActivity().startActivity(adIntent);
            }
        } catch (Throwable ignored) {
        }

        return AdResult.Success;
    }

    @Override
    public AdResult handleUnsupported(AdSizedSlot sizedSlot) {
        return AdResult.UnSupport;
    }

    @Override
    public void setAdCore(AdCore adcore) {
        this.adCore = adcore;
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public AdResult showDialog(AdSizedSlot sizedSlot) {
        try {
            if (this.activity == null) {
                return AdResult.Exception;
            }
            try {
                if (this.request != null) {
                    if ((this.request.getRequestParams() != null) && (sizedSlot.getRequestParams() == null)) {
                        sizedSlot.setRequestParams(this.request.getRequestParams());
                    }

                    if ((this.request.getResponseData() != null) && (sizedSlot.getResponseData() == null)) {
                        sizedSlot.setResponseData(this.request.getResponseData());
                    }
                }
            } catch (Throwable ignored) {
            }

            if (TaskRunner.getInstance().post(new AdDialogTask(this, sizedSlot))) {
                return AdResult.Success;
            }
        } catch (Throwable ignored) {
        }

        return AdResult.Exception;
    }

    protected Context getContextOrActivity() {
        return this.activity != null ? this.activity : this.appContext;
    }

    @Override
    public AdResult checkReady() {
        try {
            if (this.adCore.isReady()) {
                return AdResult.Success;
            }
        } catch (Throwable ignored) {
        }

        return AdResult.Exception;
    }

    @Override
    public int getRequestWidth() {
        return this.request != null ? this.request.getWidth() : 0;
    }

    @Override
    public int getRequestHeight() {
        return this.request != null ? this.request.getHeight() : 0;
    }

    @Override
    public int getRequestFormat() {
        return this.request.getGravity();
    }

    @Override
    public AdResult loadAd() {
        try {
            if ((this.request != null) && (this.adCore != null)) {
                try {
                    if (TaskRunner.isMainThread()) {
                        this.adCore.load();
                    } else {
                        TaskRunner.getInstance().post(new AdInitTask(this));
                    }
                } catch (Throwable ignored) {
                }
                // render type 2 with payload data shows the payload instead of the template
                if ((this.request.getRenderType() == 2) && (this.request.getPayloadData() != null)) {
                    if (TaskRunner.isMainThread()) {
                        if (this.adCore.showPayload(this.request.getTemplateType(), EncodingUtils.getBytes(this.request.getPayloadData(), "BASE64"))) {
                            return AdResult.Success;
                        }
                    } else if (TaskRunner.getInstance().post(new AdLoadTask(this))) {
                        return AdResult.Success;
                    }
                } else if (TaskRunner.isMainThread()) {
                    if (this.adCore.showTemplate(this.request.getTemplateType())) {
                        return AdResult.Success;
                    }
                } else if (TaskRunner.getInstance().post(new AdShowTask(this))) {
                    return AdResult.Success;
                }
            }
        } catch (Throwable ignored) {
        }

        return AdResult.Exception;
    }
}
