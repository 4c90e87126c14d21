package com.brirarex.wifiprotect.json.result;

import com.brirarex.wifiprotect.json.command.Command;

/** Mode 2: the wifiprotect shell process, mode 3: the in-process ping scan. */
public class ModeSwitch extends Command {
	private int mode;

	public ModeSwitch() {
		super(36);
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
