/*
 * A Runnable that captures a Context, package name, URL and action and later passes them to
 * AppUtils.launch; ActionExecutor builds one for TaskRunner when a pre-launch is requested.
 */
package kll.dod.rtk.libs.adsbase.action;

import android.content.Context;

import kll.dod.rtk.libs.common.app.AppUtils;

class DeferredLaunch implements Runnable {

    final ActionExecutor owner;
    final Context context;
    final String packageName;
    final String url;
    final String action;

    DeferredLaunch(ActionExecutor owner, Context context, String packageName, String url, String action) {
        this.owner = owner;
        this.context = context;
        this.packageName = packageName;
        this.url = url;
        this.action = action;
    }

    @Override
    public void run() {
        // Exceptions from the launch are discarded so the task ends quietly, but Errors still
        // propagate.
        try {
            AppUtils.launch(this.context, this.packageName, this.url, this.action);
        } catch (Exception e) {
        }
    }
}
