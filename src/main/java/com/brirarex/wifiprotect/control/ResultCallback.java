package com.brirarex.wifiprotect.control;

import com.a.a.ae;

public class ResultCallback implements CommandResultHandler {
	final ShellController owner;

	public ResultCallback(ShellController shellController) {
		this.owner = shellController;
	}

	@Override
	public boolean handleJson(String json) {
		if (!json.startsWith("{")) {
			owner.log2.c(json);
			return true;
		}
		try {
			return owner.dispatchJson(json);
		} catch (ae e) {
			owner.log2.d("Unexpected result: " + json);
			return false;
		}
	}
}
