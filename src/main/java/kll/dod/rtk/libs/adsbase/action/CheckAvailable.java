/*
 * Answers whether a package is available: after checking the host and its Context it requires a
 * package name, calls AppUtils.isAvailable with an extra int option that defaults to 0, and
 * returns the answer as 1 or 0 nested inside a createResult(0) object.
 */
package kll.dod.rtk.libs.adsbase.action;

import android.content.Context;

import kll.dod.rtk.libs.adsbase.bridge.core.command.ArgsCommand;
import kll.dod.rtk.libs.adsbase.bridge.core.command.CommandCaller;
import kll.dod.rtk.libs.adsbase.bridge.core.command.CommandHost;
import kll.dod.rtk.libs.common.app.AppUtils;
import kll.dod.rtk.libs.common.json.JsonUtils;

import org.json.JSONObject;

public final class CheckAvailable extends ArgsCommand
{
    @Override
    protected JSONObject execute(CommandHost host, CommandCaller caller, JSONObject params) {
        try {
            if (host == null) {
                return createResult(3);
            }
            Context context = host.getContext();
            if (context == null) {
                return createResult(3);
            }
            String packageName = JsonUtils.optString(params, "", null);
            // A missing package name returns createResult(2), while a missing host or Context
            // above returns createResult(3) and any thrown error returns null.
            if (packageName == null) {
                return createResult(2);
            }
            JSONObject response = createResult(0);
            JSONObject resultData = new JSONObject();
            resultData.put("", AppUtils.isAvailable(context, packageName, JsonUtils.optInt(params, "", 0)) ? 1 : 0);
            response.put("", resultData);
            return response;
        } catch (Throwable e) {
            return null;
        }
    }
}
