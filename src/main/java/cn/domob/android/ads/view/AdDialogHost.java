package cn.domob.android.ads.view;

import android.app.Activity;
import android.os.Handler;

import cn.domob.android.util.Logger;

/**
 * The dialog owner its click listeners and picture thread report to.
 */
abstract class AdDialogHost {
	static Logger log = new Logger(AdDialogHost.class.getSimpleName());
	Activity activity;
	Handler handler;

	abstract void onRetry();

	abstract void onCancel();
}
