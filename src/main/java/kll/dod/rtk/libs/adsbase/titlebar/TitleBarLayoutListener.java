/*
 * Detaches itself on the logo view's first global layout and installs a BorderShape background.
 * The shape reads the logo's width and height, which are known only after layout. inset holds the
 * stroke width that the shape uses as its offset.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import android.graphics.drawable.ShapeDrawable;
import android.view.ViewTreeObserver;

class TitleBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TitleBarView titleBar;
	final int inset;

	TitleBarLayoutListener(TitleBarView titleBar, int strokeWidth) {
		this.titleBar = titleBar;
		this.inset = strokeWidth;
	}

	@Override
	public void onGlobalLayout() {
		titleBar.logoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		BorderShape shape = new BorderShape(this);
		ShapeDrawable drawable = new ShapeDrawable(shape);
		titleBar.logoView.setBackgroundDrawable(drawable);
	}
}
