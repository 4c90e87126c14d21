/*
 * Opens a URI requested through the command bridge and reports whether it opened. execute checks
 * the host and its Context, lets an interceptor answer mode 3 requests, validates the URI and open
 * type, collects optional tracking URLs into a TrackInfo, and may also hand a launch to TaskRunner
 * through DeferredLaunch. It then picks an AppUtils open method by open type, stores the TrackInfo
 * on the host only after a successful open, and returns the outcome as 1 or 0 inside a
 * createResult(0) object.
 */
package kll.dod.rtk.libs.adsbase.action;

import android.content.Context;

import kll.dod.rtk.libs.adsbase.bridge.core.command.ArgsCommand;
import kll.dod.rtk.libs.adsbase.bridge.core.command.CommandCaller;
import kll.dod.rtk.libs.adsbase.bridge.core.command.CommandHost;
import kll.dod.rtk.libs.adsbase.bridge.core.result.CommandResult;
import kll.dod.rtk.libs.adsbase.bridge.track.TrackInfo;
import kll.dod.rtk.libs.adsbase.config.AdsConfig;
import kll.dod.rtk.libs.base.TaskRunner;
import kll.dod.rtk.libs.common.app.AppUtils;
import kll.dod.rtk.libs.common.json.JsonUtils;

import org.json.JSONObject;

public final class ActionExecutor extends ArgsCommand
{
    @Override
    protected JSONObject execute(CommandHost host, CommandCaller caller, JSONObject params) {
        boolean launched;
        try {
            // A missing host or Context returns createResult(3) before any parameter is read.
            if (host == null) {
                return createResult(3);
            }
            Context context = host.getContext();
            if (context == null) {
                return createResult(3);
            }
            int mode = JsonUtils.optInt(params, "", 0);
            // mode 3 may be answered by the interceptor instead of launching here
            if (mode == 3) {
                if (interceptor != null) {
                    // Only a non-null CommandResult ends the request here; a null result falls
                    // through to the normal launch path with the same params.
                    CommandResult result = interceptor.intercept(3, 5, 3, host, caller, params);
                    if (result != null) {
                        return result.toJson();
                    }
                }
            }
            String uri = JsonUtils.optString(params, "", null);
            if (uri == null) {
                return createResult(2);
            }
            // The open type defaults to 1 when absent; any value other than 0, 1 or 2 is rejected
            // with createResult(2), as is a missing URI above.
            int openType = JsonUtils.optInt(params, "", 1);
            if (openType != 0 && openType != 1 && openType != 2) {
                return createResult(2);
            }
            int flags = JsonUtils.optInt(params, "", 0);
            TrackInfo trackInfo = new TrackInfo();
            // Tracking parsing sits in its own try, so a malformed tracking object leaves
            // trackInfo empty or partly filled without stopping the launch; the mode is recorded
            // only when a tracking object exists.
            try {
                JSONObject trackJson = JsonUtils.optJSONObject(params, "", null);
                if (trackJson != null) {
                    String showUrl = JsonUtils.optString(trackJson, "", null);
                    String clickUrl = JsonUtils.optString(trackJson, "", null);
                    String startUrl = JsonUtils.optString(trackJson, "", null);
                    String finishUrl = JsonUtils.optString(trackJson, "", null);
                    trackInfo.setShowUrl(showUrl);
                    trackInfo.setClickUrl(clickUrl);
                    trackInfo.setStartUrl(startUrl);
                    trackInfo.setFinishUrl(finishUrl);
                    trackInfo.setMode(mode);
                }
            } catch (Throwable e) {
            }
            int preLaunch = JsonUtils.optInt(params, "", 0);
            String packageName = JsonUtils.optString(params, "", "");
            String action = JsonUtils.optString(params, "", "");
            String url = uri.replace("#Intent;action=android.intent.action.VIEW;end", "");
            // With preLaunch equal to 1 the deferred launch is submitted before the direct open
            // below, so both paths are attempted for one request.
            if (preLaunch == 1) {
                TaskRunner.execute(new DeferredLaunch(this, context, packageName, url, action));
            }
            switch (openType) {
                case 0:
                    // When the checked entry is absent or JSON null, the URI opens without flags;
                    // otherwise the flags read earlier, which default to 0, are passed.
                    if (params.isNull("")) {
                        launched = AppUtils.openUri(context, uri);
                        break;
                    } else {
                        launched = AppUtils.openUriWithFlags(context, uri, flags);
                        break;
                    }
                case 1:
                    launched = AppUtils.openUriInApp(context, uri, flags);
                    break;
                case 2:
                    // Type 2 opens the URI in a named package, falling back to
                    // AdsConfig.getDefaultPackage() when no package is given.
                    launched = AppUtils.openUriInPackage(context, uri, flags, JsonUtils.optString(params, "", AdsConfig.getDefaultPackage()));
                    break;
                default:
                    launched = false;
                    break;
            }
            try {
                // Tracking is stored as host extra 4 only for a successful open with a valid
                // TrackInfo; a failure here is swallowed so the launch result is still returned.
                if (launched && trackInfo.isValid()) {
                    host.putExtra(4, trackInfo);
                }
            } catch (Throwable e) {
            }
            JSONObject response = createResult(0);
            JSONObject resultData = new JSONObject();
            JsonUtils.putInt(resultData, "", launched ? 1 : 0);
            JsonUtils.putJSONObject(response, "", resultData);
            return response;
        } catch (Throwable e) {
            return null;
        }
    }
}
