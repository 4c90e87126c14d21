package com.brirarex.wifiprotect.control;

import com.brirarex.wifiprotect.data.Device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Reports the hosts that answered the ping workers as found devices, with
 * their MAC address from the ARP table, every second until asked to stop.
 */
public class ArpScanner extends Thread {
	static final Set<String> reachable = ConcurrentHashMap.newKeySet();
	Logger log = Logger.getLogger(ArpScanner.class);
	private final BaseDetector listener;
	private volatile boolean stopRequested = false;

	public ArpScanner(final BaseDetector listener) {
		this.listener = listener;
	}

	public void requestStop() {
		stopRequested = true;
	}

	@Override
	public void run() {
		while (!stopRequested) {
			for (String ip : reachable) {
				listener.addDevice(new Device(ip, macOf(ip)));
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** IP address, HW type, Flags, HW address, Mask, Device */
	private String macOf(String ip) {
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] fields = line.trim().split("\\s+");
				if (fields.length >= 4 && fields[0].equals(ip)) {
					return fields[3];
				}
			}
		} catch (IOException e) {
			log.warn(e);
		}
		return null;
	}
}
