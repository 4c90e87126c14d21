package com.brirarex.wifiprotect.json.result;

import com.brirarex.wifiprotect.json.command.Command;

public class DetectDeviceProgress extends Command {
	private int progress;
	private boolean complete;

	public DetectDeviceProgress() {
		super(34);
	}

	public int getProgress() {
		return progress;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
