/*
 * Serializable title bar settings, where a backgroundColor of -1 makes TitleBarView use its
 * default color.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import java.io.Serializable;

public class TitleBarData implements Serializable
{
	public String title, points, pointsUnit;
	public int visibilityFlags, backgroundColor = -1;
	public boolean interactive = true;
}
