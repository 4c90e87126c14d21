package com.brirarex.wifiprotect.control;

import android.provider.Settings;

import com.google.gson.JsonSyntaxException;
import com.baidu.mobstat.StatService;
import com.brirarex.wifiprotect.util.SystemHelper;
import com.brirarex.wifiprotect.json.result.WifiprotectExit;

public class ExitCallback implements CommandResultHandler {
	final ShellController owner;
	private int retries;

	public ExitCallback(ShellController owner) {
		this.owner = owner;
		retries = 0;
	}

	@Override
	public boolean handleJson(String json) {
		try {
			WifiprotectExit exitCommand = owner.jsonCodec
					.fromJson(json, WifiprotectExit.class);
			switch (exitCommand.getReason()) {
			case 0: {
				if (owner.service != null) {
					owner.service.onWifiprotectExit();
				}
				break;
			}
			case 2: {
				String deviceId = Settings.Secure.getString(
						owner.service.getContentResolver(), "android_id");
				StatService.onEvent(owner.service, "SegmentationFault",
						deviceId);

				SystemHelper.handleCrash(owner.service);
				// retry again, wait for 20, 40, 80 ... seconds
				Thread.sleep((2 << (retries++)) * 10000);
				// restart wifiprotect
				owner.stopDetection();
				owner.startDetection();
			}
			}
			return true;
		} catch (JsonSyntaxException e) {
			owner.controllerLog.error("OnLogCallback fail", e);
			return false;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}

}
