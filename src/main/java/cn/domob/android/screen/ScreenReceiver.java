/*
 * Forwards screen-off and screen-on broadcasts to the listener passed in at construction. Android
 * delivers these two actions only to receivers registered at runtime, which matches a receiver
 * built with a listener in code.
 */
package cn.domob.android.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.domob.android.util.Logger;
import cn.domob.android.util.StringUtils;

/**
 * @ClassName: ScreenReceiver
 * @Description: 实现自定义广播接收器，监听灭屏和亮屏广播
 */
public class ScreenReceiver extends BroadcastReceiver {

    private static Logger log = new Logger(ScreenReceiver.class
            .getSimpleName());

    // 监听灭屏亮屏方法
    private ScreenListener listener;

    public ScreenReceiver(ScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // Without a listener, every broadcast is ignored.
        if (listener != null) {

            // Null or empty actions are skipped before any comparison, and actions other than the
            // two screen actions fall through with no effect.
            if (!StringUtils.isEmpty(action)) {
                // 灭屏
                if (action.equals(Intent.ACTION_SCREEN_OFF)) {

                    log.info("screen off");
                    listener.onScreenOff();

                }
                // 亮屏
                else if (action.equals(Intent.ACTION_SCREEN_ON)) {

                    log.info("screen on");
                    listener.onScreenOn();

                }
            }
        }

    }

}
