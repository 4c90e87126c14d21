/*
 * Public-field holder with a stat code and a list of Item entries, each holding text and counter
 * fields plus two lists of Image entries that give a size and a source.
 */
package com.brirarex.wifiprotect.json.api;

import java.util.List;

/**
 * 头条新闻信息
 */
public class ToutiaoResponse {
    public int stat;
    public List<Item> data;
    /**
     * Image and Item are static nested classes, so they can be created without a ToutiaoResponse
     * instance, unlike the inner classes in ResponseBean.
     */
    public static class Image {
        public int imgheight;
        public int imgwidth;
        public String src;
    }

    public static class Item {
        public String source;
        public String sourceurl;
        public String type;
        public int tramplecnt;
        public String date;
        public int praisecnt;
        public String topic;
        public int ispicnews;
        public int hotnews;
        public String url;
        public String rowkey;
        public int urlpv;
        public int miniimg_size;
        public String pk;
        public int picnums;
        public List<Image> miniimg;
        public List<Image> lbimg;
    }
}
