/*
 * Builds a title bar in code: a back button, a title with a bordered logo badge, and a points
 * value with its unit. The constructor creates the views first, then fills them from TitleBarData,
 * and attaches gesture handling only when asked to. Back clicks and the taps recognized by
 * TitleGestureListener go to the callback. Any exception the callback throws is swallowed.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kll.dod.rtk.libs.adsbase.localization.LocalizedStrings;
import kll.dod.rtk.libs.adsbase.ui.widget.BackButtonView;
import kll.dod.rtk.libs.core.util.DisplayUtil;

public class TitleBarView extends RelativeLayout implements View.OnClickListener {
	private TitleBarData data;
	/**
	 * This may be null, and every caller checks it before use.
	 */
	TitleBarCallback callback;

	private BackButtonView backButton;
	private TextView titleView;
	private TextView pointsView, pointsUnitView;
	/**
	 * This is package-visible because TitleBarLayoutListener and BorderShape read its size.
	 */
	TextView logoView;

	private int backgroundColor;

	/**
	 * initViews must run before bindData, because the setters skip any view that is still null.
	 * When interactibe is false, gestureDetector stays null and no touch listener is set.
	 */
	public TitleBarView(Context context, TitleBarData data, TitleBarCallback callback, boolean interactibe) {
		super(context);
		this.callback = callback;
		this.data = data;
		initViews(context);
		bindData();
		if (interactibe) {
			gestureDetector = new GestureDetector(context, new TitleGestureListener(this));
			setOnTouchListener(new TitleBarTouchListener(this));
		}
	}

	// inserts a comma between every three digits of the integer part
	private String formatPoints(String points) {
		// For example, "1234567.89" splits into "1234567" and "89", giving groupCount (7-1)/3+1 =
		// 3 and the pieces "567", "234", "1", so the result is "1,234,567.89". A null or malformed
		// value lands in the catch and is returned unchanged.
		try {
			String[] parts = points.split("\\.");
			StringBuilder sb = new StringBuilder();
			int groupCount = ((parts[0].length() - 1) / 3) + 1;
			for (int i = 0; i < groupCount; i++) {
				int len = parts[0].length() - i * 3;
				// Groups are taken from the right, so only the leftmost group can be shorter than
				// three digits.
				int start = len - 3 > 0 ? len - 3 : 0;
				sb.insert(0, parts[0].substring(start, len));
				if (i != groupCount - 1) {
					sb.insert(0, ",");
				}
			}
			if (parts.length > 1) {
				sb.append(".").append(parts[1]);
			}
			return sb.toString();
		} catch (Exception e) {
			return points;
		}
	}

	private void bindData() {
		setTitle(data.title);
		setPoints(data.points);
		setPointsUnit(data.pointsUnit);
		// Bit 1 shows the back button, bit 4 the points and unit, and bit 8 the logo. Back and
		// points use INVISIBLE, so they keep their space for the title panel's anchors, while the
		// logo uses GONE.
		if ((data.visibilityFlags & 1) != 0) 
		{
			setBackBtnVisibility(View.VISIBLE);
		} 
		else 
		{
			setBackBtnVisibility(View.INVISIBLE);
		}
		if ((data.visibilityFlags & 4) != 0) 
		{
			setPointLayoutVisibility(View.VISIBLE);
		} 
		else 
		{
			setPointLayoutVisibility(View.INVISIBLE);
		}
		if ((data.visibilityFlags & 8) != 0) 
		{
			setLogoVisibility(View.VISIBLE);
		} 
		else 
		{
			setLogoVisibility(View.GONE);
		}
	}

	private void initViews(Context context) {
		// Going through the overridden setBackgroundColor records the color, and the logo text
		// reuses it further down.
		if (data.backgroundColor != -1) 
		{
			setBackgroundColor(data.backgroundColor);
		} 
		else 
		{
			setBackgroundColor(Color.parseColor("#FFFFBB34"));
		}
		
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		int horizontalPad = DisplayUtil.dpToPx(context, 15);
		int verticalPad = DisplayUtil.dpToPx(context, 5);
		
		backButton = new BackButtonView(context);
		// The ids 1, 3, 4, 5, 6 and 7 are used directly in layout rules and in onClick, so
		// changing one here means changing those literals too.
		backButton.setId(1);
		backButton.setOnClickListener(this);
		
		backButton.setPadding(horizontalPad, DisplayUtil.dpToPx(context, 10), horizontalPad,
				DisplayUtil.dpToPx(context, 10));
		
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_VERTICAL);
		params.addRule(ALIGN_PARENT_LEFT);
		addView(backButton, params);

		pointsUnitView = new TextView(context);
		pointsUnitView.setId(4);
		pointsUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		pointsUnitView.setTextColor(Color.WHITE);
		
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_VERTICAL);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0, horizontalPad, 0);
		addView(pointsUnitView, params);

		pointsView = new TextView(context);
		
		pointsView.setId(3);
		pointsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		pointsView.setTextColor(Color.WHITE);

		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		params.addRule(CENTER_VERTICAL);
		params.addRule(LEFT_OF, pointsUnitView.getId());
		
		params.setMargins(DisplayUtil.dpToPx(context, 10), 0, DisplayUtil.dpToPx(context, 5), 0);
		addView(pointsView, params);

		RelativeLayout titlePanel = new RelativeLayout(context);
		titlePanel.setId(5);
		titlePanel.setPadding(0, verticalPad, 0, verticalPad);

		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_VERTICAL);
		// The title panel sits between the back button (id 1) and the points view (id 3).
		params.addRule(RIGHT_OF, 1);
		
		params.addRule(LEFT_OF, 3);
		addView(titlePanel, params);

		titleView = new TextView(context);
		titleView.setId(6);
		titleView.setSingleLine(true);
		
		// Together with single-line mode, titles longer than about 8 ems are cut with a trailing
		// ellipsis.
		titleView.setMaxEms(8);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		titleView.setTextColor(Color.WHITE);
		titleView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_VERTICAL);
		titlePanel.addView(titleView, params);

		final int strokeWidth = DisplayUtil.dpToPx(context, 1);
		logoView = new TextView(context);
		logoView.setId(7);
		logoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		// The text takes the bar's background color, so the logo shows in that color on the white
		// badge.
		logoView.setTextColor(getBackgroundColor());
		// The extra right and bottom padding of strokeWidth keeps the text inside the white
		// rectangle, which BorderShape ends at the inset from the right and bottom edges.
		logoView.setPadding(DisplayUtil.dpToPx(context, 3), 0, DisplayUtil.dpToPx(context, 3) +
				strokeWidth, strokeWidth);
				
		try {
			SpannableString content = new SpannableString(LocalizedStrings.getLabelY());
			content.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			logoView.setText(content);
		} catch (Exception e) {
			logoView.setText(LocalizedStrings.getLabelY());
		}
		// The border is installed only after layout, because BorderShape needs the logo's measured
		// size.
		logoView.getViewTreeObserver().addOnGlobalLayoutListener(new TitleBarLayoutListener(this, strokeWidth));

		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(DisplayUtil.dpToPx(context, 5), 0, 0, 0);
		params.addRule(CENTER_VERTICAL);
		params.addRule(RIGHT_OF, 6);
		titlePanel.addView(logoView, params);
	}

	@Override
	public void onClick(View v) {
		// Only the back button (id 1) has this view as its click listener.
		switch (v.getId()) {
			case 1:
				if (callback != null) 
				{
					try 
					{
						callback.onBackClick();
					} 
					catch (Throwable e)
					{
					}
				}
				break;
		}
	}

	/**
	 * This returns the last color passed to setBackgroundColor, starting from 0 until initViews
	 * sets one.
	 */
	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackBtnVisibility(int visibility) {
		if (backButton != null) {
			backButton.setVisibility(visibility);
		}
	}

	@Override
	public void setBackgroundColor(int backgroundColor) {
		super.setBackgroundColor(backgroundColor);
		this.backgroundColor = backgroundColor;
	}

	public void setLogoVisibility(int visibility) {
		if (logoView != null) {
			logoView.setVisibility(visibility);
		}
	}

	public void setPointLayoutVisibility(int visibility) {
		if (pointsView != null) {
			pointsView.setVisibility(visibility);
		}
		if (pointsUnitView != null) {
			pointsUnitView.setVisibility(visibility);
		}
	}

	/**
	 * Unlike the title and unit setters, a null value is not skipped; formatPoints returns it
	 * unchanged, and the catch then sets the raw value.
	 */
	public void setPoints(String points) {
		if (pointsView != null) 
		{
			try 
			{
				SpannableString content = new SpannableString(formatPoints(points));
				
				content.setSpan(new TypefaceSpan("sans-serif"), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				pointsView.setText(content);
			} 
			catch (Exception e)
			{
				pointsView.setText(points);
			}
		}
	}

	public void setPointsUnit(CharSequence unit) {
		// A null unit leaves the current text in place.
		if (pointsUnitView != null && unit != null) 
		{
			try 
			{
				SpannableString content = new SpannableString(unit);
				content.setSpan(new TypefaceSpan("sans-serif"), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				pointsUnitView.setText(content);
			} catch (Exception e) 
			{
				pointsUnitView.setText(unit);
			}
		}
	}

	public void setTitle(CharSequence title) {
		// A null title leaves the current text in place.
		if (titleView != null && title != null) 
		{
			try {
				SpannableString content = new SpannableString(title);
				content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				titleView.setText(content);
			} catch (Exception e) {
				titleView.setText(title);
			}
		}
	}
	
	/**
	 * This is null unless the bar was built as interactive.
	 */
	GestureDetector gestureDetector;
}
