package com.brirarex.wifiprotect.control;

import com.brirarex.wifiprotect.json.command.Command;

public interface CommandHandler {
	public boolean handle(Command command);
}
