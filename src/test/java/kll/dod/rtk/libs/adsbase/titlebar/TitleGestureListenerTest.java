package kll.dod.rtk.libs.adsbase.titlebar;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleGestureListenerTest {

    private int doubleTaps;

    @Test
    public void eachDoubleTapFiresOnce() {
        TitleBarCallback callback = new TitleBarCallback() {
            public void onBackClick() { }
            public void onSingleTap() { }
            public void onDoubleTap() { doubleTaps++; }
        };
        TitleGestureListener listener = new TitleGestureListener(
                new TitleBarView(RuntimeEnvironment.getApplication(), new TitleBarData(), callback, false));
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int tap = 0; tap < 2; tap++) {
            for (int action : actions) {
                listener.onDoubleTapEvent(MotionEvent.obtain(0, 0, action, 40f, 10f, 0));
            }
        }
        assertEquals(2, doubleTaps);
    }
}
