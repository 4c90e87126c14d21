/*
 * Turns GestureDetector events into callback calls. A confirmed single tap, reported only after
 * the detector rules out a double tap, calls onSingleTap. A second tap whose down and up lie
 * within 25 px on both axes calls onDoubleTap. Exceptions from the callback are swallowed, and the
 * other overrides only defer to the superclass.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TitleGestureListener extends GestureDetector.SimpleOnGestureListener {
	/**
	 * The last second-tap down and up positions, kept across gestures and overwritten by each new
	 * second tap.
	 */
	private float downX = 0, downY = 0, upX = 0, upY = 0;
	final TitleBarView titleBar;

	TitleGestureListener(TitleBarView titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return super.onDoubleTap(e);
	}

	/**
	 * This is called for the down, move and up events of the second tap. The 25-pixel check
	 * compares the down and up of that tap and runs only on its up event.
	 */
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		switch (e.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			downY = e.getY();
			break;
		case MotionEvent.ACTION_UP:
			upX = e.getX();
			upY = e.getY();
			break;

		default:
			break;
		}
		if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(downX - upX) < 25f && Math.abs(downY - upY) < 25f) 
		{
			if (titleBar.callback != null) 
			{
				try 
				{
					titleBar.callback.onDoubleTap();
				} 
				catch (Throwable ex) {}
			}
		}
		
		// TitleBarTouchListener consumes every touch regardless, so this return value does not
		// change which events arrive.
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return super.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		super.onLongPress(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public void onShowPress(MotionEvent e) {
		super.onShowPress(e);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (titleBar.callback != null) 
		{
			try 
			{
				titleBar.callback.onSingleTap();
			}
			catch (Throwable ex) {}
		}
		return super.onSingleTapConfirmed(e);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return super.onSingleTapUp(e);
	}
}
