package com.brirarex.wifiprotect.json.command;

import java.io.Serializable;

public class Command implements Serializable {
	private int commandType;

	public Command(int commandType) {
		this.commandType = commandType;
	}

	public int getCommandType() {
		return commandType;
	}
}
