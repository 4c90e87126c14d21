package com.brirarex.wifiprotect.control;

import com.brirarex.wifiprotect.json.command.Command;
import com.brirarex.wifiprotect.json.command.StartScan;

/**
 * 启动扫描线程 StartScanHandler
 * 
 */
public class StartScanHandler implements CommandHandler {
	final ModeManager owner;

	public StartScanHandler(final ModeManager modeManager) {
		owner = modeManager;
	}

	@Override
	public boolean handle(Command command) {
		if (!(command instanceof StartScan)) {
			return false;
		}
		if (owner.scanner == null || !owner.scanner.isAlive()) {
			// a finished thread cannot be started again
			owner.scanner = new DeviceScanner(owner);
			owner.scanner.setScanCommand((StartScan) command);
			owner.scanner.start();
		} else {
			owner.scanner.setScanCommand((StartScan) command);
		}
		return true;
	}

}
