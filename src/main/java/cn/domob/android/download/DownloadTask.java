/*
 * Handle for one download that can stop its job and remove its notification. Static tables and a
 * queue are shared across every instance; cancel can drop this task's entry, keyed by its URL,
 * from the shared downloads table.
 */
package cn.domob.android.download;

import android.app.NotificationManager;
import android.content.Context;

import cn.domob.android.util.Logger;

import java.util.Hashtable;
import java.util.Vector;

public class DownloadTask {

	private static Logger log = new Logger(DownloadTask.class.getSimpleName());

	private Cancelable task;
	private String url;
	private boolean notificationShown;
	private NotificationManager notificationManager;
	private int notificationId;
	private DownloadJob job;

	private static Context appContext = null;
	private static Context context = null;

	private static int downloadCount = 0;

	/**
	 * Entries here are keyed by download URL, as cancel removes them by url.
	 */
	public static Hashtable downloads = new Hashtable();

	private static Hashtable pendingTasks = new Hashtable();

	public static Hashtable tasks = new Hashtable();

	private static Vector queue = new Vector();

	private static boolean autoDown = true;

	public Cancelable getTask() {
		return task;
	}

	/**
	 * Stops the job first, then cancels the notification only if it was shown, since
	 * notificationManager is used only in that case. Pass true to also drop the stored download
	 * entry so it is not kept for later.
	 */
	public void cancel(boolean removeConfig) {
		log.infoWithTag(DownloadTask.class.getSimpleName(),
				"Stop download  and cancel notify if is UI mode "
						+ notificationId);
		if (this.job != null) {
			this.job.stop();
		}
		if (notificationShown) {
			notificationManager.cancel(notificationId);
		}
		if (removeConfig) {
			downloads.remove(url);
		}
	}
}
