package kll.dod.rtk.libs.net.http;

import android.content.Context;

/**
 * HTTP请求任务基类。子类需实现 performRequest和finish方法
 */
public abstract class BaseHttpTask {
    protected Context context;
    protected RequestConfig config;
    protected TaskStats stats;

    public BaseHttpTask(Context context, RequestConfig config) {
        if (context == null || config == null) {
            throw new NullPointerException();
        }
        this.context = context.getApplicationContext();
        this.config = config;
        this.stats = new TaskStats();
    }

    public RequestConfig getConfig() {
        return config;
    }

    protected void recordError(int errorCode, Exception e) {
        if (stats != null) {
            stats.setErrorCode(errorCode);
            stats.setError(e);
        }
    }

    public TaskStats getStats() {
        return stats;
    }

    public synchronized void execute() {
        long startTime = System.currentTimeMillis();
        stats.setStartTime(startTime);

        //http请求
        performRequest();

        long endTime = System.currentTimeMillis();
        stats.setEndTime(endTime);
        stats.setElapsedTime(endTime - startTime);
    }

    protected abstract void performRequest();

    public abstract void finish();
}
