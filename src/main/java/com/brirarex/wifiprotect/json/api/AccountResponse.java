/*
 * Response body carrying one account field, unique_id, with a plain getter and setter.
 */
package com.brirarex.wifiprotect.json.api;

/**
 * 账户信息
 */
public class AccountResponse extends Response {
    String unique_id;

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}
