package com.brirarex.wifiprotect.control;

import android.util.SparseArray;

import com.brirarex.wifiprotect.service.WifiProtectService;
import com.brirarex.wifiprotect.json.command.Command;
import com.brirarex.wifiprotect.json.result.ModeSwitch;

import org.apache.log4j.Logger;

/**
 * Runs device detection in-process with a ping scanner instead of the
 * wifiprotect shell process.
 */
public class ModeManager extends BaseDetector {
	Logger managerLog = Logger.getLogger(ModeManager.class);
	SparseArray handlers;
	DeviceScanner scanner;

	@Override
	public boolean startDetection() {
        return isActive() || checkWifi() && startScan();
    }

    @Override
    public boolean stopDetection() {
	if (isActive()) {
	    scanner.requestStop();
	    try {
		scanner.join();
	    } catch (InterruptedException e) {
		managerLog.warn(e);
	    }
	}
	return true;
    }

	@Override
	public boolean isActive() {
		return scanner != null && scanner.isAlive();
	}

	@Override
	public boolean handleCommand(Command command) {
		if (command == null) {
			managerLog.info("error send command, command is null");
			return false;
		}
		boolean result = false;
		int cmdType = command.getCommandType();
		CommandHandler handler = (CommandHandler) handlers.get(cmdType);
		if (handler != null) {
			result = handler.handle(command);
		} else {
			managerLog.warn("Can't handle command " + command.getCommandType());
		}
		return result;
	}

	public ModeManager(final WifiProtectService wifiProtectService) {
		super(wifiProtectService);
		handlers = new SparseArray();
		modeSwitch = new ModeSwitch();
		modeSwitch.setMode(3);
		handlers.put(1, new StartScanHandler(this));
		handlers.put(2, new StopScanHandler(this));
		handlers.put(7, new NotifyHandler(this));
	}

}
