package com.brirarex.wifiprotect.json.result;

import com.brirarex.wifiprotect.json.command.Command;

public class WifiprotectExit extends Command {
	private int reason;

	public WifiprotectExit() {
		super(33);
	}

	public int getReason() {
		return reason;
	}
}
