package kll.dod.rtk.libs.adsbase.localization;

import libs.adsbase.AdStrings;

public class StringFacade {
    public static String getText01() {
        String ret = AdStrings.getStringUpperV();
        return ret;
    }

    public static String getText02() {
        String ret = AdStrings.getStringLowerN();
        return ret;
    }

    public static String getText03() {
        String ret = AdStrings.getStringLowerAs();
        return ret;
    }

    public static String getText04() {
        String ret = AdStrings.getStringUpperU();
        return ret;
    }

    public static String getText05() {
        String ret = AdStrings.getStringLowerL();
        return ret;
    }


    public static String getText06() {
        String ret = AdStrings.getStringLowerT();
        return ret;
    }

    public static String getText07() {
        String ret = AdStrings.getStringUpperE();
        return ret;
    }

    public static String getText08() {
        String ret = AdStrings.getStringUpperF();
        return ret;
    }

    public static String getText09() {
        String ret = AdStrings.getStringLowerX();
        return ret;
    }

    public static String getText10() {
        String ret = AdStrings.getStringUpperS();
        return ret;
    }

    public static String getText11() {
        String ret = AdStrings.getStringUpperG();
        return ret;
    }


    public static String getText12() {
        String ret = AdStrings.getStringUpperD();
        return ret;
    }

    public static String getText13() {
        String ret = AdStrings.getStringLowerM();
        return ret;
    }
}
