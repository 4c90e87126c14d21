package com.brirarex.wifiprotect.json.api;

/** Common API answer: code 0 means success. */
public class Response {
    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
