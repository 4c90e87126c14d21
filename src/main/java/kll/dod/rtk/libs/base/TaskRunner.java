package kll.dod.rtk.libs.base;

import android.os.AsyncTask;

public class TaskRunner {

    public static void execute(Runnable task) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}
