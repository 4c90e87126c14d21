package com.brirarex.wifiprotect.control;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class PingWorker extends Thread {
	Logger log = Logger
			.getLogger(PingWorker.class);
	private List hosts;
	float progress = 0;
	boolean finished = false;
	boolean stopRequested = false;

	public PingWorker(final List hostList) {
		hosts = hostList;
	}

	public void requestStop() {
		stopRequested = true;
	}

	@Override
	public void run() {
		int totalCount = hosts.size();
		Iterator iter = hosts.iterator();
		while (!stopRequested && iter.hasNext()) {
			String host = (String) iter.next();
			try {
				if (InetAddress.getByName(host).isReachable(10)) {
					ArpScanner.reachable.add(host);
				}
			} catch (IOException e) {
				log.warn(e);
			}
			progress += 1 / (float) (totalCount);
		}
		progress = 1;
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	public float getProgress() {
		return progress;
	}

}
