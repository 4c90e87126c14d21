package com.brirarex.wifiprotect.control;

import com.brirarex.wifiprotect.json.command.Command;

/**
 * 停止扫描线程StopScanHandler
 * 
 */
public class StopScanHandler implements CommandHandler {
	final ModeManager owner;

	public StopScanHandler(final ModeManager modeManager) {
		owner = modeManager;
	}

	@Override
	public boolean handle(Command command) {
		if (owner.scanner == null) {
			return true;
		}
		synchronized (owner.scanner) {
			if (owner.scanner != null && owner.scanner.isAlive()) {
				owner.scanner.requestStop();
				owner.scanner.notify();
				try {
					owner.scanner.join(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				owner.scanner = null;
			}
			return true;
		}
	}
}
