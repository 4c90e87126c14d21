package kll.dod.rtk.libs.adsbase.localization;

import java.util.HashMap;
import java.util.Locale;

import libs.adsbase.AdStrings;

/**
 * <p/>
 * Description: 本地化语言的选择器
 */
public class LocalizedStrings {
    public static final String EMPTY = "".trim() + "";
    private static String labelE, labelF, labelG, labelH, labelI, labelJ, labelK, labelL, labelM;
    private static String labelN, labelO, labelP, labelQ, labelR, labelS, labelT, labelU, labelV;
    private static String labelW, labelX, labelY, labelZ;
    private static String textA, textB, textC, textD, textE, textF, textG, textH, textI, textJ, textK;
    private static HashMap zhCnMap;
    private static HashMap zhTwMap;
    private static HashMap enMap;

    public static String getLabelE() {
        return lookup(labelE, "");
    }

    public static String getLabelF() {
        return lookup(labelF, "");
    }

    public static String getLabelG() {
        return lookup(labelG, "");
    }

    public static String getLabelH() {
        return lookup(labelH, "");
    }

    public static String getLabelI() {
        return lookup(labelI, "");
    }

    public static String getLabelJ() {
        return lookup(labelJ, "");
    }

    public static String getLabelK() {
        return lookup(labelK, "");
    }

    public static String getLabelL() {
        return lookup(labelL, "");
    }

    public static String getLabelM() {
        return lookup(labelM, "");
    }

    public static String getLabelN() {
        return lookup(labelN, "");
    }

    public static String getLabelO() {
        return lookup(labelO, "");
    }

    public static String getLabelP() {
        return lookup(labelP, "");
    }

    public static String getLabelQ() {
        return lookup(labelQ, "");
    }

    public static String getLabelR() {
        return lookup(labelR, "");
    }

    public static String getLabelS() {
        return lookup(labelS, "");
    }

    public static String getLabelT() {
        return lookup(labelT, "");
    }

    public static String getLabelU() {
        return lookup(labelU, "");
    }

    public static String getLabelV() {
        return lookup(labelV, "");
    }

    public static String getLabelW() {
        return lookup(labelW, "");
    }

    public static String getLabelX() {
        return lookup(labelX, "");
    }

    public static String getLabelY() {
        return lookup(labelY, "");
    }

    public static String getLabelZ() {
        return lookup(labelZ, "");
    }

    public static String getTextA() {
        return lookup(textA, "");
    }

    public static String getTextB() {
        return lookup(textB, "");
    }

    public static String getTextC() {
        return lookup(textC, "");
    }

    public static String getTextD() {
        return lookup(textD, "");
    }

    public static String getTextE() {
        return lookup(textE, "");
    }

    public static String getTextF() {
        return lookup(textF, "");
    }

    public static String getTextG() {
        return lookup(textG, "");
    }

    public static String getTextH() {
        return lookup(textH, "");
    }

    public static String getTextI() {
        return lookup(textI, EMPTY);
    }

    public static String getTextJ() {
        return lookup(textJ, "");
    }

    public static String getTextK() {
        return lookup(textK, "");
    }


    private static synchronized HashMap loadSimplifiedChinese() {
        try {
            if (zhCnMap == null) {
                zhCnMap = new HashMap();
                zhCnMap.put("", "连接服务器中...");
                zhCnMap.put("", "下载即将开始");
                zhCnMap.put("", "");
                zhCnMap.put("dd", "开始为您下载应用《%s》");
                zhCnMap.put("", "");
                zhCnMap.put("", "正在下载《%s》");
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", "成功下载《%s》");
                zhCnMap.put("", "");
                zhCnMap.put("", "下载《%s》失败");
                zhCnMap.put("", "下载失败，无法连接服务器");
                zhCnMap.put("", "下载失败，请检查存储空间是否足够");
                zhCnMap.put("", "");
                zhCnMap.put("", "下载任务停止");
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", "选择打开方式");
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", AdStrings.getStringLowerR());
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", "加载失败，请选择以下操作：");
                zhCnMap.put("", "");
                zhCnMap.put("", "正在努力加载");
                zhCnMap.put("", "");
                zhCnMap.put("", "");
                zhCnMap.put("", "".trim() + "");
                zhCnMap.put("", "".trim() + "");
                zhCnMap.put("", "".trim() + "");
                zhCnMap.put("", "");
                zhCnMap.put("aa", AdStrings.getStringLowerW());
                zhCnMap.put("", AdStrings.getStringUpperH());
                zhCnMap.put("", AdStrings.getStringUpperI());
                zhCnMap.put(EMPTY, AdStrings.getStringUpperJ());
                zhCnMap.put("", AdStrings.getStringUpperK());
                zhCnMap.put("", AdStrings.getStringUpperL());
                zhCnMap.put("", "您已经达到今天的下载上限啦，不能继续下载了，明天再来吧");
                zhCnMap.put("", AdStrings.getStringUpperN());
                zhCnMap.put("", AdStrings.getStringUpperO());
                zhCnMap.put("", "".trim() + "");
                zhCnMap.put("", "");
            }
        } catch (Throwable ex) {
        }
        return zhCnMap;
    }

    private static synchronized HashMap loadTraditionalChinese() {
        try {
            if (zhTwMap == null) {
                zhTwMap = new HashMap();
                zhTwMap.put("", "連接服務器中...");
                zhTwMap.put("", "下載即將開始");
                zhTwMap.put("", "");
                zhTwMap.put("dd", "開始為您下載應用《%s》");
                zhTwMap.put("", "");
                zhTwMap.put("", "正在下載《%s》");
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", "成功下載《%s》");
                zhTwMap.put("", "");
                zhTwMap.put("", "下載《%s》失敗");
                zhTwMap.put("", "下載失敗，無法連接服務器");
                zhTwMap.put("", "下載失敗，請檢查存儲空間是否足夠");
                zhTwMap.put("", "");
                zhTwMap.put("", "下載任務停止");
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", "選擇打開方式");
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", AdStrings.getStringLowerR());
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", "加載失敗,請選擇以下操作：");
                zhTwMap.put("", "");
                zhTwMap.put("", "正在努力加載");
                zhTwMap.put("", "");
                zhTwMap.put("", "");
                zhTwMap.put("", "".trim() + "");
                zhTwMap.put("", "".trim() + "");
                zhTwMap.put("", "".trim() + "");
                zhTwMap.put("", "");
                zhTwMap.put("aa", AdStrings.getStringLowerA());
                zhTwMap.put("", AdStrings.getStringLowerJ());
                zhTwMap.put("", AdStrings.getStringLowerI());
                zhTwMap.put(EMPTY, AdStrings.getStringLowerH());
                zhTwMap.put("", AdStrings.getStringLowerG());
                zhTwMap.put("", AdStrings.getStringLowerF());
                zhTwMap.put("", "已經達到今天的下載上限啦，不能繼續下載了，明天再來吧");
                zhTwMap.put("", AdStrings.getStringLowerE());
                zhTwMap.put("", AdStrings.getStringLowerD());
                zhTwMap.put("", "".trim() + "");
                zhTwMap.put("", "");
            }
        } catch (Throwable ex) {
        }
        return zhTwMap;
    }

    private static synchronized HashMap loadEnglish() {
        try {
            if (enMap == null) {
                enMap = new HashMap();
                enMap.put("", "Connecting to server...");
                enMap.put("", "Downloading about to begin");
                enMap.put("", "Start downloading");
                enMap.put("dd", "Start to download app 《%s》");
                enMap.put("", "Downloading: ");
                enMap.put("", "Downloading 《%s》");
                enMap.put("", "Finished: ");
                enMap.put("", "Download speed:");
                enMap.put("", "Success to download 《%s》");
                enMap.put("", "Download failed");
                enMap.put("", "Fail to download 《%s》");
                enMap.put("", "Fail to download, couldn't connect to server");
                enMap.put("", "Fail to download, please check if there is enough storage space");
                enMap.put("", "Fail to download, please check network setting");
                enMap.put("", "Download task stoped");
                enMap.put("",
                        "Please check your network setting and download again!");
                enMap.put("", "Not enough storage space. " +
                        "Please make sure memory card has enough memory!");
                enMap.put("", "Select the open way");
                enMap.put("", "Click to install");
                enMap.put("", "Confirm");
                enMap.put("", "Successfully download");
                enMap.put("", "Successfully install");
                enMap.put("", "Installation status hint");
                enMap.put("", AdStrings.getStringLowerAq());
                enMap.put("", "Setting network");
                enMap.put("", "Reload");
                enMap.put("", "Fail to load, please select the below operations:");
                enMap.put("", "Fail to connect to server, please try later.");
                enMap.put("", "Loading");
                enMap.put("", "Pull to Refresh");
                enMap.put("", "Release to Refresh");
                enMap.put("", "Unable to update po" + "ints");
                enMap.put("", "Fail to reward po" + "ints");
                enMap.put("", "Fail to consume po" + "ints");
                enMap.put("", " Gentle hint");
                enMap.put("aa", AdStrings.getStringLowerAn());
                enMap.put("", AdStrings.getStringLowerAi());
                enMap.put("", AdStrings.getStringLowerAh());
                enMap.put(EMPTY, AdStrings.getStringLowerAg());
                enMap.put("", AdStrings.getStringLowerAf());
                enMap.put("", AdStrings.getStringLowerAl());
                enMap.put("", AdStrings.getStringLowerAk());
                enMap.put("", "You still have some unfinished tasks");
                enMap.put("", AdStrings.getStringLowerAj());
                enMap.put("", "".trim() + "ints");
                enMap.put("", "Test Model");
            }
        } catch (Throwable ex) {
        }
        return enMap;
    }

    private static HashMap selectMap() {
        Locale locale = null;
        try {
            locale = Locale.getDefault();
            if (locale != null) {
                if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
                    return loadSimplifiedChinese();
                }
                if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
                    return loadTraditionalChinese();
                }
            }
        } catch (Throwable ex) {
        }
        return loadEnglish();
    }

    private static String lookup(String field, String def) {
        return lookupWithDefault(field, def, "");
    }

    private static String lookupWithDefault(String field, String def, String defaultValue) {
        try {
            if (field == null) {
                field = (String) selectMap().get(def);
            }
            if (field != null) {
                return field;
            }
        } catch (Throwable ex) {
        }
        return defaultValue;
    }

}
