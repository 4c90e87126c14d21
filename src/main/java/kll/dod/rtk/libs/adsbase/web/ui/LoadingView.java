/*
 * Rounded, semi-transparent black pill holding a small indeterminate spinner and a white label,
 * used as the loading indicator. The label starts as the localized loading text; startAnimation
 * runs a ten-second decelerating 0 to 100 animator whose updates append a percentage, and
 * stopAnimation cancels it. Before Honeycomb both animation methods do nothing and the label stays
 * static.
 */
package kll.dod.rtk.libs.adsbase.web.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kll.dod.rtk.libs.common.util.ScreenMetrics;
import kll.dod.rtk.libs.adsbase.localization.LocalizedStrings;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LoadingView extends LinearLayout implements ValueAnimator.AnimatorUpdateListener
{
	private TextView textView;
	private ProgressBar progressBar;
	private ValueAnimator animator;
	/**
	 * Static, so it is read once when the class loads and shared by every instance.
	 */
	private static String loadingText = LocalizedStrings.getTextC();
	
	public LoadingView(Context context)
	{
		super(context);
		
		ScreenMetrics metrics = ScreenMetrics.getInstance(context);
		
		int padding = metrics.dpToPx(8);
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(padding, padding, padding, padding);
		
		float radius = metrics.dpToPx(5);
		// Eight values: an x and a y radius for each of the four corners.
		float[] outerRadii = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
		
		ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
		// Alpha 150 of 255 gives black at about 59% opacity.
		int color = Color.argb(150, 0, 0, 0);
		shape.getPaint().setColor(color);
		
		// setBackground exists only from Jelly Bean; older releases use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) setBackgroundDrawable(shape);
		else setBackground(shape);

		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		
		int margin = metrics.dpToPx(3);
		params.setMargins(margin, margin, margin, margin);
		
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progressBar.setIndeterminate(true);
		addView(progressBar, params);
		
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(12);
		addView(textView, params);
		
		textView.setText(loadingText);
	}
	
	public void startAnimation()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Created lazily once and reused; a running animator is not restarted, so repeated
			// page starts do not reset the count.
			if (animator == null) {
				animator = ValueAnimator.ofInt(0, 100);
				animator.addUpdateListener(this);
				animator.setDuration(10000L);
				animator.setRepeatCount(0);
				animator.setInterpolator(new DecelerateInterpolator());
			}
			if(!animator.isRunning()) animator.start();
		}	
	}

	public void stopAnimation()
	{
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB) return;
		if (animator != null && animator.isRunning()) animator.cancel();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		if (animator == animation) {
			int value = ((Integer) animation.getAnimatedValue()).intValue();
			// Capped at 99 so the label never reads 100%: the final value 100 shows the text
			// followed by 99%. Cancelling leaves the last percentage in the label until the next
			// start counts up from 0 again.
			textView.setText(String.format("%s %d%%", loadingText, Integer.valueOf(Math.min(99, value))));
		}
	}
}
