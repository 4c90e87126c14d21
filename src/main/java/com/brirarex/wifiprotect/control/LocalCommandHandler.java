package com.brirarex.wifiprotect.control;

import com.brirarex.wifiprotect.json.command.Command;

/** Runs in the app alongside a command sent to wifiprotect; onCommandResult when sending failed. */
public interface LocalCommandHandler extends CommandHandler {
	public void onCommandResult(Command command);
}
