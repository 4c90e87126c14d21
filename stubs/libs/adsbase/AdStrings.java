/*
 * Stand-in for the ad library's hidden-string class. The real class hides its texts; this
 * one supplies none of them, so every getter answers an empty string.
 */
package libs.adsbase;

public class AdStrings {
    public static String getStringLowerA() { return ""; }
    public static String getStringLowerAf() { return ""; }
    public static String getStringLowerAg() { return ""; }
    public static String getStringLowerAh() { return ""; }
    public static String getStringLowerAi() { return ""; }
    public static String getStringLowerAj() { return ""; }
    public static String getStringLowerAk() { return ""; }
    public static String getStringLowerAl() { return ""; }
    public static String getStringLowerAn() { return ""; }
    public static String getStringLowerAq() { return ""; }
    public static String getStringLowerAs() { return ""; }
    public static String getStringLowerD() { return ""; }
    public static String getStringLowerE() { return ""; }
    public static String getStringLowerF() { return ""; }
    public static String getStringLowerG() { return ""; }
    public static String getStringLowerH() { return ""; }
    public static String getStringLowerI() { return ""; }
    public static String getStringLowerJ() { return ""; }
    public static String getStringLowerL() { return ""; }
    public static String getStringLowerM() { return ""; }
    public static String getStringLowerN() { return ""; }
    public static String getStringLowerR() { return ""; }
    public static String getStringLowerT() { return ""; }
    public static String getStringLowerW() { return ""; }
    public static String getStringLowerX() { return ""; }
    public static String getStringUpperD() { return ""; }
    public static String getStringUpperE() { return ""; }
    public static String getStringUpperF() { return ""; }
    public static String getStringUpperG() { return ""; }
    public static String getStringUpperH() { return ""; }
    public static String getStringUpperI() { return ""; }
    public static String getStringUpperJ() { return ""; }
    public static String getStringUpperK() { return ""; }
    public static String getStringUpperL() { return ""; }
    public static String getStringUpperN() { return ""; }
    public static String getStringUpperO() { return ""; }
    public static String getStringUpperS() { return ""; }
    public static String getStringUpperU() { return ""; }
    public static String getStringUpperV() { return ""; }
}
