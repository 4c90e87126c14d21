package com.brirarex.wifiprotect.control;

import com.brirarex.wifiprotect.json.command.Command;

/**
 * NotifyHandler 1.扫描线程不活动则启动 2.扫描线程发送信号
 * 
 */
public class NotifyHandler implements CommandHandler {
	final ModeManager owner;

	public NotifyHandler(final ModeManager modeManager) {
		owner = modeManager;
	}

	@Override
	public boolean handle(Command command) {
		if (owner.scanner == null) {
			owner.startDetection();
			return true;
		}
		synchronized (owner.scanner) {
			if (owner.isActive()) {
				owner.scanner.notify();
			} else {
				owner.startDetection();
			}
			return true;
		}
	}

}
