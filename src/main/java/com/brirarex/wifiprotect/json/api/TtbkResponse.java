/*
 * Public-field holder whose data list holds Item entries, each with a title, url, pk, three
 * thumbnail strings and a nested Pic.
 */
package com.brirarex.wifiprotect.json.api;

import java.util.List;

/**
 * 新闻返回
 */
public class TtbkResponse {
    public List<Item> data;

    public static class Pic {
        public String litpic1;
    }

    public static class Item {
        public Pic litpic;
        public String pk;
        public String thumbnail_pic_s;
        public String thumbnail_pic_s2;
        public String thumbnail_pic_s3;
        public String title;
        public String url;
    }
}
