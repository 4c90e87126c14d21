package com.brirarex.wifiprotect.control;

public interface CommandResultHandler {
	public boolean handleJson(String json);
}
