package com.brirarex.wifiprotect.json.result;

import com.brirarex.wifiprotect.json.command.Command;

public class LogCommand extends Command {
	private int level;
	private String log;

	public LogCommand() {
		super(32);
	}

	public int getLevel() {
		return level;
	}

	public String getLog() {
		return log;
	}
}
