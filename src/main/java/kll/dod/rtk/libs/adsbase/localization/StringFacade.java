package kll.dod.rtk.libs.adsbase.localization;

import libs.adsbase.AdStrings;

public class StringFacade {
    public static String getText01() {
        return AdStrings.getStringUpperV();
    }

    public static String getText02() {
        return AdStrings.getStringLowerN();
    }

    public static String getText03() {
        return AdStrings.getStringLowerAs();
    }

    public static String getText04() {
        return AdStrings.getStringUpperU();
    }

    public static String getText05() {
        return AdStrings.getStringLowerL();
    }


    public static String getText06() {
        return AdStrings.getStringLowerT();
    }

    public static String getText07() {
        return AdStrings.getStringUpperE();
    }

    public static String getText08() {
        return AdStrings.getStringUpperF();
    }

    public static String getText09() {
        return AdStrings.getStringLowerX();
    }

    public static String getText10() {
        return AdStrings.getStringUpperS();
    }

    public static String getText11() {
        return AdStrings.getStringUpperG();
    }


    public static String getText12() {
        return AdStrings.getStringUpperD();
    }

    public static String getText13() {
        return AdStrings.getStringLowerM();
    }
}
