package com.brirarex.wifiprotect.data;

/** A device found on the Wi-Fi; also the result 35 of the wifiprotect process. */
public class Device {
	private String ip;
	private String mac;

	public Device(String ip, String mac) {
		this.ip = ip;
		this.mac = mac;
	}

	public String getIp() {
		return ip;
	}

	public String getMac() {
		return mac;
	}
}
