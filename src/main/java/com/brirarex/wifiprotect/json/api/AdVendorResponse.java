/*
 * Models an ad vendor reply as a Response subtype holding a splash string and a nested Information
 * object of page strings, all read and written through plain getters and setters with no checks.
 */
package com.brirarex.wifiprotect.json.api;

public class AdVendorResponse extends  Response {

    private String splash;

    public String getSplash() {
        return splash;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    public Information getInformation() {
        return information;
    }

    public void setInformation(Information information) {
        this.information = information;
    }

    /**
     * Declared after its accessors and starts null, so getInformation returns null until
     * setInformation runs.
     */
    private Information information;

    /**
     * Accessor names keep the fields' underscores, as in getMain_page and getTab_page.
     */
    public static class Information{
        //main--main view
        //tab---middle view

        private String main_page;
        private String tab_page;
        /**
         * Starts null until setDesc is called.
         */
        private String desc;

        public String getMain_page() {
            return main_page;
        }

        public void setMain_page(String main_page) {
            this.main_page = main_page;
        }

        public String getTab_page() {
            return tab_page;
        }

        public void setTab_page(String tab_page) {
            this.tab_page = tab_page;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }
}
