package kll.dod.rtk.libs.adsbase.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import kll.dod.rtk.libs.core.util.DisplayUtil;

/** The title bar's back button: a white triangle pointing left, inside the padding. */
public class BackButtonView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BackButtonView(Context context) {
        super(context);
        setMinimumWidth(DisplayUtil.dpToPx(context, 12));
        setMinimumHeight(DisplayUtil.dpToPx(context, 20));
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), top = getPaddingTop();
        float right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
        path.reset();
        path.moveTo(right, top);
        path.lineTo(left, (top + bottom) / 2);
        path.lineTo(right, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
