/*
 * Holds a logger and an initialization flag as static state shared by every subclass.
 */
package cn.domob.android.event.base;

import cn.domob.android.util.Logger;

public abstract class LoggingBase {
	protected static Logger log = new Logger(LoggingBase.class.getSimpleName());
	protected static boolean initialized = false;
}
