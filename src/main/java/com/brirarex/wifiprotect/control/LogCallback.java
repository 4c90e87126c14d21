package com.brirarex.wifiprotect.control;

import com.google.gson.JsonSyntaxException;
import com.brirarex.wifiprotect.json.result.LogCommand;

public class LogCallback implements CommandResultHandler {
	final ShellController owner;

	public LogCallback(final ShellController shellController) {
		owner = shellController;
	}

	@Override
	public boolean handleJson(String json) {
		try {
			LogCommand logCommand = owner.jsonCodec.fromJson(json,
					LogCommand.class);
			if (logCommand == null) {
				return false;
			}
			switch (logCommand.getLevel()) {
			case 0: {
				owner.wifiLog.error(logCommand.getLog());
				break;
			}
			case 1: {
				owner.wifiLog.debug(logCommand.getLog());
				break;
			}
			case 2: {
				owner.wifiLog.warn(logCommand.getLog());
				break;
			}
			case 3: {
				owner.wifiLog.info(logCommand.getLog());
				break;
			}
			}
			return true;
		} catch (JsonSyntaxException ex) {
			owner.controllerLog.error("OnLogCallback fail", ex);
			return false;
		}
	}

}
