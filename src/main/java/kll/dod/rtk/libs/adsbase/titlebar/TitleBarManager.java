/*
 * Lazily creates one shared TitleBarManager; getInstance is synchronized so concurrent first calls
 * get the same instance.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

import kll.dod.rtk.libs.core.base.BaseManager;

public class TitleBarManager extends BaseManager {
	public static synchronized TitleBarManager getInstance() 
	{
		if (instance == null) 
		{
			instance = new TitleBarManager();
		}
		
		return instance;
	}

	private static TitleBarManager instance;
}
