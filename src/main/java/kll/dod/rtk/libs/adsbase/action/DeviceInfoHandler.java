/*
 * Builds a description of the running app and device for the command bridge. It fills an app
 * object with the package name, app name, app version and, when available, the version code, and a
 * device object with the device id and OS version. Both objects are nested in an info object
 * inside a createResult(0) response.
 */
package kll.dod.rtk.libs.adsbase.action;

import android.content.Context;

import kll.dod.rtk.libs.adsbase.bridge.core.command.BasicCommand;
import kll.dod.rtk.libs.adsbase.bridge.core.command.CommandCaller;
import kll.dod.rtk.libs.adsbase.bridge.core.command.CommandHost;
import kll.dod.rtk.libs.base.env.EnvironmentInfo;
import kll.dod.rtk.libs.common.app.AppInfo;
import kll.dod.rtk.libs.common.app.PackageUtils;

import org.json.JSONObject;

public class DeviceInfoHandler extends BasicCommand
{
    @Override
    protected JSONObject buildDeviceInfo(CommandHost host, CommandCaller caller) {
        try {
            // Without a host or Context the result is createResult(3), and any other Throwable
            // below returns null.
            if (host == null) {
                return createResult(3);
            }
            Context context = host.getContext();
            if (context == null) {
                return createResult(3);
            }
            JSONObject response = createResult(0);
            JSONObject info = new JSONObject();
            JSONObject appJson = new JSONObject();
            appJson.put("", context.getPackageName());
            appJson.put("", EnvironmentInfo.getAppName(context));
            appJson.put("", EnvironmentInfo.getAppVersion(context));
            // The version-code lookup has its own try, so a failed or null package-info query only
            // leaves that field out instead of dropping the whole response.
            try {
                AppInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName());
                if (packageInfo != null) {
                    appJson.put("", packageInfo.getVersionCode());
                }
            } catch (Throwable e) {
            }
            info.put("", appJson);
            JSONObject deviceJson = new JSONObject();
            deviceJson.put(("").trim() + "", EnvironmentInfo.getDeviceId(context));
            deviceJson.put("", EnvironmentInfo.getOsVersion(context));
            info.put("", deviceJson);
            response.put("", info);
            return response;
        } catch (Throwable e) {
            return null;
        }
    }
}
