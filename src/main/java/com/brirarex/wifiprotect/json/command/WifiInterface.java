/*
 * Plain holder for one network interface's addresses: two MAC strings, and the local IP, gateway
 * and netmask, each kept both as a string and as an int. Every field has its own getter and
 * setter.
 */
package com.brirarex.wifiprotect.json.command;

public class WifiInterface {
	/**
	 * Defaults to wlan0, so getInterfaceName returns that until setInterfaceName replaces it.
	 */
	private String interfaceName = "wlan0";
	private String gatewayMAC;
	private String macAddr;
	private String localhostIP;
	private String gatewayIP;
	private String netmask;
	/**
	 * The int forms are separate fields from the string ones and stay 0 until set; setting a
	 * string does not update its int, so a caller that needs both must set both.
	 */
	private int iLocalhostIP;
	private int iGateway;
	private int iNetmask;

	public String getGatewayIP() {
		return gatewayIP;
	}

	public String getGatewayMAC() {
		return gatewayMAC;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public String getLocalhostIP() {
		return localhostIP;
	}

	public String getMacAddr() {
		return macAddr;
	}

	public String getNetmask() {
		return netmask;
	}

	public int getiGateway() {
		return iGateway;
	}

	public int getiLocalhostIP() {
		return iLocalhostIP;
	}

	public int getiNetmask() {
		return iNetmask;
	}

	public void setGatewayIP(String gatewayIP) {
		this.gatewayIP = gatewayIP;
	}

	public void setGatewayMAC(String gatewayMAC) {
		this.gatewayMAC = gatewayMAC;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setLocalhostIP(String localhostIP) {
		this.localhostIP = localhostIP;
	}

	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public void setiGateway(int iGateway) {
		this.iGateway = iGateway;
	}

	public void setiLocalhostIP(int iLocalhostIP) {
		this.iLocalhostIP = iLocalhostIP;
	}

	public void setiNetmask(int iNetmask) {
		this.iNetmask = iNetmask;
	}
}
