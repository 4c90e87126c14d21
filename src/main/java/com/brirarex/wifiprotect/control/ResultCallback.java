package com.brirarex.wifiprotect.control;

import com.google.gson.JsonSyntaxException;

public class ResultCallback implements CommandResultHandler {
	final ShellController owner;

	public ResultCallback(ShellController shellController) {
		this.owner = shellController;
	}

	@Override
	public boolean handleJson(String json) {
		if (!json.startsWith("{")) {
			owner.controllerLog.debug(json);
			return true;
		}
		try {
			return owner.dispatchJson(json);
		} catch (JsonSyntaxException e) {
			owner.controllerLog.warn("Unexpected result: " + json);
			return false;
		}
	}
}
