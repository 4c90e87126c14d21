/*
 * Draws a rounded badge sized from the title bar's logo view. A translucent rectangle offset by
 * the inset is drawn first, and a white one anchored at the origin is drawn over it, so the first
 * shows only as an edge on the right and bottom. The Paint keeps FILL_AND_STROKE, so both
 * rectangles are filled.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

class BorderShape extends Shape {
	final TitleBarLayoutListener layoutListener;

	BorderShape(TitleBarLayoutListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#55E89D04"));
		paint.setStrokeWidth(3f);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawRoundRect(new RectF(layoutListener.inset, layoutListener.inset, layoutListener.titleBar.logoView
				.getWidth() - layoutListener.inset + 0.5f, layoutListener.titleBar.logoView.getHeight() -
				layoutListener.inset + 0.5f), 9f, 9f, paint);
		paint.setStrokeWidth(1f);
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(new RectF(0, 0, layoutListener.titleBar.logoView.getWidth() - layoutListener.inset,
				layoutListener.titleBar.logoView.getHeight() - layoutListener.inset), 9f, 9f, paint);
	}
}
