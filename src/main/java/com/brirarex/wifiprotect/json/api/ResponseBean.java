/*
 * Public-field holder for a response with status fields (code, msg, pvid, count, adcode) and a
 * list of ADItem entries, each carrying a list of click report strings and a list of DisItem
 * display reports.
 */
package com.brirarex.wifiprotect.json.api;

import java.util.List;

public class ResponseBean {

    /**
     * DisItem and ADItem are inner, non-static classes, so creating one needs an enclosing
     * ResponseBean instance.
     */
    public class DisItem {
        public int reporttime;
        public String reporturl;
    }

    public class ADItem {
        public int action;
        public String adtype;
        public int aps;
        public List<String> clickreport;
        public String desc;
        public List<DisItem> displayreport;
        public int em;
        public String height;
        public String icon;
        public String link;
        public String page;
        public int showtime;
        public int smarth;
        public String src;
        public String title;
        public String width;
    }

    public int code;
    public String msg;
    public String pvid;
    public int count;
    public String adcode;
    public List<ADItem> ads;
}
