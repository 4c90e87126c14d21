package com.brirarex.wifiprotect.json.command;

public class StartScan extends Command {
	private int iGateway;
	private int iNetmask;

	public StartScan() {
		super(1);
	}

	public int getiGateway() {
		return iGateway;
	}

	public int getiNetmask() {
		return iNetmask;
	}

	public void setiGateway(int iGateway) {
		this.iGateway = iGateway;
	}

	public void setiNetmask(int iNetmask) {
		this.iNetmask = iNetmask;
	}
}
