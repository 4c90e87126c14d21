package com.brirarex.wifiprotect.json.api;

/** Goods that points can be exchanged for. */
public class GoodsExchangeResponse extends Response {
    Good[] goods;

    public Good[] getGoods() {
        return goods;
    }

    public static class Good {
        int id;
        int price;
        int score;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getScore() {
            return score;
        }
    }
}
