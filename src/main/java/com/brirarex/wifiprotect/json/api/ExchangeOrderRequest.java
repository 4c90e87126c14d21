/*
 * Request body for placing an order, holding three string fields, goods_id, object and unique_id,
 * each with a plain getter and setter; every field stays null until its setter is called.
 */
package com.brirarex.wifiprotect.json.api;

/**
 * 下单请求
 */
public class ExchangeOrderRequest {
    String goods_id;
    String object;
    String unique_id;//用户id


    public String getGoods_id() {
        return goods_id;
    }

    public String getObject() {
        return object;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}
