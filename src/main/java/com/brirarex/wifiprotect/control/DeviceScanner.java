package com.brirarex.wifiprotect.control;

import android.text.format.Formatter;

import com.brirarex.wifiprotect.util.IpAddressUtils;
import com.brirarex.wifiprotect.json.command.StartScan;
import com.brirarex.wifiprotect.json.result.DetectDeviceProgress;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class DeviceScanner extends Thread {
	Logger log = Logger
			.getLogger(DeviceScanner.class);
	boolean stopRequested = false;
	private StartScan scanCommand;
	private ModeManager listener;
	private List hostList;
	ArrayList workers = new ArrayList(5);
	float lastProgress = 0;
	float progress = 0;
	ArpScanner monitor;

	public DeviceScanner(final ModeManager callback) {
		listener = callback;
	}

	public void setScanCommand(final StartScan command) {
		scanCommand = command;
	}

	public void requestStop() {
		stopRequested = true;
		if (monitor != null) {
			monitor.requestStop();
		}
	}

	/**
	 * Builds the list of host addresses in the subnet given by the gateway and
	 * netmask of the scan command.
	 */
	public boolean buildHostList() {
		if (scanCommand == null) {
			log.warn("can't get device list because interface is null");
			return false;
		}

		hostList = new LinkedList();
		// 192.168.1.2 255.255.255.0
		long netmask = IpAddressUtils.ipToLong(scanCommand
				.getiNetmask());
		long gateway = IpAddressUtils.ipToLong(scanCommand
				.getiGateway());

		long startIp = netmask & gateway;
		long endIp = ~(int) netmask | gateway;
		for (long ip = startIp + 1; ip <= endIp; ip += 1) {
			int ipAddr = IpAddressUtils.longToIp(ip);
			hostList.add(Formatter.formatIpAddress(ipAddr));
		}
		return true;
	}

	@Override
	public void run() {
		monitor = new ArpScanner(listener);
		monitor.start();
		while (!stopRequested) {
			if (!buildHostList()) {
				return;
			}
			workers.clear();
			lastProgress = 0;
			// create 5 worker thread to ping
			for (int i = 0; !stopRequested && i < 5; i++) {
				PingWorker worker = new PingWorker(hostList);
				worker.start();
				workers.add(worker);
				if (i != 4) {// internel for each thread
					for (int j = 0; !stopRequested && j < 10; j++) {
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						reportProgress();
					}
				}
			}
			while (!stopRequested && !reportProgress()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (stopRequested) {
				break;
			}

			try {
				synchronized (this) {
					this.wait(60 * 1000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < workers.size(); i++) {
			((PingWorker) (workers.get(i))).requestStop();
			try {
				((PingWorker) (workers.get(i))).join();
			} catch (InterruptedException e) {
				log.warn(e);
			}
		}

	}

	protected boolean reportProgress() {
		boolean finished = workers.size() >= 5;
		progress = 0;
		for (int i = 0; i < workers.size(); i++) {
			finished &= ((PingWorker) (workers.get(i))).isFinished();
			progress += ((PingWorker) (workers.get(i))).getProgress() / 5;
		}
		if (finished) {
			progress = 1;
		}
		if (finished || (progress - lastProgress) >= 0.01F) {
			lastProgress = progress;

			DetectDeviceProgress resultMessage = new DetectDeviceProgress();
			resultMessage.setComplete(finished);
			resultMessage.setProgress((int) (progress * 100));

			listener.dispatchResult(resultMessage);
		}
		return finished;
	}
}
