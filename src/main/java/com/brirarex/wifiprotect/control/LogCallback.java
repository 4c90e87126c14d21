package com.brirarex.wifiprotect.control;

import com.a.a.ae;
import com.brirarex.wifiprotect.json.result.LogCommand;

public class LogCallback implements CommandResultHandler {
	final ShellController owner;

	public LogCallback(final ShellController app) {
		owner = app;
	}

	@Override
	public boolean handleJson(String json) {
		try {
			LogCommand logCommand = (LogCommand) owner.jsonCodec.a(json,
					LogCommand.class);
			if (logCommand == null) {
				return false;
			}
			switch (logCommand.getLevel()) {
			case 0: {
				owner.wifiLog.a(logCommand.getLog());
				break;
			}
			case 1: {
				owner.wifiLog.c(logCommand.getLog());
				break;
			}
			case 2: {
				owner.wifiLog.d(logCommand.getLog());
				break;
			}
			case 3: {
				owner.wifiLog.b((Object) logCommand.getLog());
				break;
			}
			}
			return true;
		} catch (ae ex) {
			owner.log2.a("OnLogCallback fail", ex);
			return false;
		}
	}

}
