package kll.dod.rtk.libs.common.util;

import android.content.Context;

import kll.dod.rtk.libs.core.util.DisplayUtil;

public class ScreenMetrics {
    private static ScreenMetrics instance;
    private final Context context;

    private ScreenMetrics(Context context) {
        this.context = context;
    }

    public static synchronized ScreenMetrics getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenMetrics(context.getApplicationContext());
        }
        return instance;
    }

    public int dpToPx(int dp) {
        return DisplayUtil.dpToPx(context, dp);
    }
}
