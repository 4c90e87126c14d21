package com.brirarex.wifiprotect.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brirarex.wifiprotect.control.BaseDetector;
import com.brirarex.wifiprotect.control.ModeManager;
import com.brirarex.wifiprotect.control.ShellController;
import com.brirarex.wifiprotect.json.command.Command;
import com.brirarex.wifiprotect.json.result.DetectDeviceProgress;

/**
 * Drives the detector of the current mode: 2 the wifiprotect shell process,
 * 3 the in-process ping scan (switched by "BROADCAST_MODE_SWITCH").
 */
public class ScanManager {
	private final WifiProtectService service;
	private BaseDetector detector;
	private int mode = 2;

	public ScanManager(final WifiProtectService service) {
		this.service = service;
		service.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				mode = intent.getIntExtra("Mode", mode);
				if (detector != null && detector.modeSwitch.getMode() != mode) {
					service.sendMessage(2);
					service.sendMessage(1);
				}
			}
		}, new IntentFilter("BROADCAST_MODE_SWITCH"));
	}

	public void start() {
		if (detector == null) {
			detector = mode == 3 ? new ModeManager(service) : new ShellController(service);
		}
		if (!detector.startDetection() && mode == 2) {
			service.broadcastModeThree();
		}
	}

	public void stop() {
		if (detector != null) {
			detector.handleCommand(new Command(2));
			detector.stopDetection();
			detector = null;
		}
	}

	public boolean sendCommand(Command command) {
		return detector != null && detector.handleCommand(command);
	}

	public DetectDeviceProgress getDetectProgress() {
		return detector == null ? null : detector.progress;
	}

	/** 0 scanning, 1 scan round complete, 2 stopped. */
	public int getScanState() {
		DetectDeviceProgress progress = getDetectProgress();
		return !isScanning() ? 2 : progress != null && progress.isComplete() ? 1 : 0;
	}

	public boolean isScanning() {
		return detector != null && detector.isActive();
	}
}
