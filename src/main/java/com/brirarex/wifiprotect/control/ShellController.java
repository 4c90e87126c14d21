package com.brirarex.wifiprotect.control;

import com.baidu.mobstat.StatService;
import com.brirarex.wifiprotect.service.WifiProtectService;
import com.brirarex.wifiprotect.util.ShellSession;
import com.brirarex.wifiprotect.json.command.Command;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

public class ShellController extends BaseDetector {
	Logger controllerLog = Logger.getLogger(ShellController.class);
	// receives the log lines reported by the wifiprotect process
	Logger wifiLog = Logger.getLogger("wifiprotect");
	private ShellSession shell;

	@Override
	public boolean startDetection() {
		if (isActive()) {
			return true;
		}
		try {
			String cmd = service.getFilesDir().getCanonicalPath()
					+ File.separator + "wifiprotect";
			controllerLog.debug(cmd);
			shell = new ShellSession();
			shell.setLogDir(service.getExternalFilesDir("Logs")
					+ File.separator);
			shell.setOutputCallback(new ResultCallback(this));
			if (shell.open()) {
				shell.execute("logcat -c");
				if (shell.execute(cmd)) {
					StatService.onEvent(service, "StartShell", "Succ", 1);
					if (!checkWifi() || startScan()) {
						return true;
					}
					return false;
				}
				controllerLog.info("Start wifiprotect failed!");
				shell.close();
			}
			StatService.onEvent(service, "StartShell", "Fail", 1);
		} catch (IOException e) {
			controllerLog.error("start wifiprotect fail", e);
		}
		return false;
	}

	@Override
	public boolean stopDetection() {
		if (isActive()) {
			return shell.execute("exit") && shell.close();
		}
		return true;
	}

	@Override
	public boolean isActive() {
		return shell != null && shell.isRunning();
	}

	@Override
	public boolean handleCommand(Command command) {
		if (!isActive()) {
			controllerLog.info("error send command, wifiprotect not start");
			return false;
		} else if (command == null) {
			controllerLog.info("error send command, command is null");
			return false;
		} else {
			String json = jsonCodec.toJson(command);
			controllerLog.debug("Send command:" + json);
			boolean success = shell.execute(json);
			LocalCommandHandler handler = (LocalCommandHandler) commandHandlers
					.get(command.getCommandType());
			// Call local command handler if there is one
			if (success && handler != null) {
				handler.handle(command);
			}
			
			if (!success && handler != null) {
				handler.onCommandResult(command);
			}else if(!success){
				controllerLog.info("Send command " + json + " failed.");
			}
			return success;
		}
	}

	public ShellController(final WifiProtectService service) {
		super(service);
		resultHandlers.put(32, new LogCallback(this));
		resultHandlers.put(33, new ExitCallback(this));
	}
}
