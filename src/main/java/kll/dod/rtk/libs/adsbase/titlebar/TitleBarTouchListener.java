/*
 * Forwards every touch on the title bar to its GestureDetector and returns true, so the bar keeps
 * receiving the rest of each gesture.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import android.view.MotionEvent;
import android.view.View;

class TitleBarTouchListener implements View.OnTouchListener {
	final TitleBarView titleBar;

	TitleBarTouchListener(TitleBarView titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		titleBar.gestureDetector.onTouchEvent(event);
		return true;
	}
}
