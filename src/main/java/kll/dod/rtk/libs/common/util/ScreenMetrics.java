package kll.dod.rtk.libs.common.util;

import android.content.Context;

public class ScreenMetrics {
    private static ScreenMetrics instance;
    private final float density;

    private ScreenMetrics(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static synchronized ScreenMetrics getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenMetrics(context.getApplicationContext());
        }
        return instance;
    }

    public int dpToPx(int dp) {
        return Math.round(dp * density);
    }
}
