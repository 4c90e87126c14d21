package com.brirarex.wifiprotect.control;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.brirarex.wifiprotect.data.Device;
import com.brirarex.wifiprotect.json.command.Command;
import com.brirarex.wifiprotect.json.command.StartScan;
import com.brirarex.wifiprotect.json.result.DetectDeviceProgress;
import com.brirarex.wifiprotect.json.result.ModeSwitch;
import com.brirarex.wifiprotect.service.WifiProtectService;

import org.apache.log4j.Logger;

public abstract class BaseDetector {
	Logger log = Logger.getLogger(BaseDetector.class);
	WifiProtectService service;
	Gson jsonCodec = new Gson();
	SparseArray resultHandlers = new SparseArray();
	SparseArray commandHandlers = new SparseArray();
	public ModeSwitch modeSwitch = new ModeSwitch();
	public volatile DetectDeviceProgress progress;

	public BaseDetector(final WifiProtectService service) {
		this.service = service;
		modeSwitch.setMode(2);
		resultHandlers.put(34, (CommandResultHandler) json -> {
			progress = jsonCodec.fromJson(json, DetectDeviceProgress.class);
			return true;
		});
		resultHandlers.put(35, (CommandResultHandler) json -> addDevice(jsonCodec.fromJson(json, Device.class)));
		resultHandlers.put(36, (CommandResultHandler) json -> {
			if (jsonCodec.fromJson(json, ModeSwitch.class).getMode() == 3) {
				service.broadcastModeThree();
			} else {
				service.broadcastModeTwo();
			}
			return true;
		});
	}

	public abstract boolean startDetection();

	public abstract boolean stopDetection();

	public abstract boolean isActive();

	public abstract boolean handleCommand(Command command);

	WifiManager wifiManager() {
		return (WifiManager) service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	boolean checkWifi() {
		DhcpInfo info = wifiManager().getDhcpInfo();
		if (!wifiManager().isWifiEnabled() || info == null || info.gateway == 0) {
			log.warn("wifi not connected");
			return false;
		}
		return true;
	}

	boolean startScan() {
		DhcpInfo info = wifiManager().getDhcpInfo();
		StartScan scan = new StartScan();
		scan.setiGateway(info.gateway);
		scan.setiNetmask(info.netmask);
		return handleCommand(scan);
	}

	boolean addDevice(Device device) {
		if (service.getDevices().putIfAbsent(device.getIp(), device) == null) {
			service.getDeviceList().add(device);
		}
		return true;
	}

	public DetectDeviceProgress getProgress() {
		return progress;
	}

	public boolean dispatchResult(Command result) {
		return dispatchJson(jsonCodec.toJson(result));
	}

	/** Hands a result JSON to the handler of its type. */
	public boolean dispatchJson(String json) {
		Command result = jsonCodec.fromJson(json, Command.class);
		CommandResultHandler handler = result == null ? null
				: (CommandResultHandler) resultHandlers.get(result.getCommandType());
		if (handler == null) {
			log.warn("No handler for result " + json);
			return false;
		}
		return handler.handleJson(json);
	}
}
