/*
 * Adds plain tint views behind an activity's translucent status and navigation bars. The
 * constructor reads the translucency from the theme and then from the window flags. It then builds
 * a SystemBarConfig and adds a hidden view to the decor view for each translucent bar.
 * setTintColor and setTintVisible act only on the status bar view. A static initializer reads the
 * qemu.hw.mainkeys system property through reflection into hwMainKeys.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTint {
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public SystemBarTint(Activity activity) 
	{
		Window window = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();

		// read the translucency of the system bars from the theme and the window flags
		if (Build.VERSION.SDK_INT >= kTranslucentStatusAPILevel) 
		{
			// The attribute indexes 0 and 1 below follow the order of this array.
			TypedArray attributes = activity.obtainStyledAttributes(new int[] 
			{ 
					android.R.attr.windowTranslucentStatus, 
					android.R.attr.windowTranslucentNavigation 
			});
			
			try 
			{
				statusTranslucent = attributes.getBoolean(0, false);
				navTranslucent = attributes.getBoolean(1, false);
			} 
			finally 
			{
				attributes.recycle();
			}

			WindowManager.LayoutParams attrs = window.getAttributes();
			
			// The window flags can only turn translucency on, so either the theme or a flag is
			// enough.
			if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) 
			{
				statusTranslucent = true;
			}
			
			if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) 
			{
				navTranslucent = true;
			}
		}
		// The config receives the navigation value from before it is cleared for devices without a
		// navigation bar.
		config = new SystemBarConfig(activity, statusTranslucent, navTranslucent);
		if (!config.hasNavigationBar()) 
		{
			navTranslucent = false;
		}
		if (statusTranslucent) 
		{
			addStatusBarView(activity, decorViewGroup);
		}
		if (navTranslucent) 
		{
			addNavBarView(activity, decorViewGroup);
		}
	}

	private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
		statusBarTint = new View(context);
		
		// status bar
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				config.getStatusBarHeight());

		params.gravity = Gravity.TOP;
		
		// With a translucent side navigation bar, the right margin keeps the status tint from
		// running under it.
		if (navTranslucent && !config.isNavigationAtBottom()) 
		{
			params.rightMargin = config.getNavigationBarWidth();
		}
		statusBarTint.setLayoutParams(params);
		
		statusBarTint.setBackgroundColor(kDefaultTintColor);
		statusBarTint.setVisibility(View.GONE);
		
		decorViewGroup.addView(statusBarTint);
	}
	
	private void addNavBarView(Context context, ViewGroup decorViewGroup) {
		navBarTint = new View(context);
		FrameLayout.LayoutParams params;
		// navigation bar
		if (config.isNavigationAtBottom()) {
			// At the bottom the tint spans the full width at the bar's height; otherwise it spans
			// the full height at the bar's width, on the right.
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					config.getNavigationBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(),
					FrameLayout.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navBarTint.setLayoutParams(params);

		navBarTint.setBackgroundColor(kDefaultTintColor);
		navBarTint.setVisibility(View.GONE);
		decorViewGroup.addView(navBarTint);
	}

	/**
	 * statusBarTint exists only when statusTranslucent is true, so this check keeps the call away
	 * from a null view.
	 */
	public void setTintColor(int color) {
		if (statusTranslucent) {
			statusBarTint.setBackgroundColor(color);
		}
	}

	/**
	 * The flag is stored even when there is no status view to show or hide.
	 */
	public void setTintVisible(boolean visible) {
		this.visible = visible;
		if (statusTranslucent) {
			statusBarTint.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	
	private final SystemBarConfig config;
	private boolean statusTranslucent;
	private boolean navTranslucent;
	private View statusBarTint;
	private View navBarTint;
	private boolean visible;

	final static int kTranslucentStatusAPILevel = 19;
	/**
	 * Semi-transparent black in ARGB, used until setTintColor changes it.
	 */
	final static int kDefaultTintColor = 0x99000000;

	static String hwMainKeys = null;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// android.os.SystemProperties is not public API, so any failure in the lookup
				// leaves hwMainKeys null.
				Class<?> sp = Class.forName("android.os.SystemProperties");
				Method get = sp.getDeclaredMethod("get", String.class);
				get.setAccessible(true);
				hwMainKeys = (String) get.invoke(null, "qemu.hw.mainkeys");
			} catch (Throwable e) {
				hwMainKeys = null;
			}
		}
	}
}
