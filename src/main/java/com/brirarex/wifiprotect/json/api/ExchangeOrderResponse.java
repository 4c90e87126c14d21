package com.brirarex.wifiprotect.json.api;

/**
 * 下单返回
 */
public class ExchangeOrderResponse extends Response {
}
