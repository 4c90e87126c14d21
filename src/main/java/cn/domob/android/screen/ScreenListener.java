package cn.domob.android.screen;

/**
 * @ClassName: ScreenListener
 * @Description: 用来监听灭屏和亮屏广播
 */
public interface ScreenListener {

    // 灭屏
    void onScreenOff();

    // 亮屏
    void onScreenOn();
}
