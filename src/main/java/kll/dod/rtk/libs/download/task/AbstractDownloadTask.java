/*
 * Runs a delegate download task repeatedly until its result code calls for a return; the subclass
 * builds the delegate once through createDelegate. From the second pass on, each pass first checks
 * network availability and sleeps retryDelayMs while it is down. Progress getters forward to the
 * same delegate, so they reflect the attempt in flight.
 */
package kll.dod.rtk.libs.download.task;

import android.content.Context;

import kll.dod.rtk.libs.base.net.util.NetworkUtils;
import kll.dod.rtk.libs.base.net.download.request.DownloadRequest;

public abstract class AbstractDownloadTask implements DownloadTask {

    private Context appContext;
    private DownloadRequest request;
    private DownloadTask delegate;

    private int maxAttempts;
    private int retryDelayMs;

    private boolean running;
    private boolean cancelled;

    public AbstractDownloadTask(Context context, DownloadRequest downloadRequest, int maxAttempts, int retryDelayMs) {
        this.appContext = context.getApplicationContext();
        this.request = downloadRequest;

        // Non-positive values fall back to defaults: maxAttempts 0 becomes 8 and retryDelayMs 0
        // becomes 10000.
        this.maxAttempts = maxAttempts > 0 ? maxAttempts : 8;
        this.retryDelayMs = retryDelayMs > 0 ? retryDelayMs : 1000 * 10;

        // createDelegate runs inside this constructor, before any subclass field initializers, so
        // an implementation can rely only on its arguments.
        this.delegate = createDelegate(appContext, request);

        this.running = false;
        this.cancelled = false;
    }

    @Override
    public DownloadResult execute() {

        running = true;
        cancelled = false;

        try {
            int retryCount = 0;

            while (running) {
                ++retryCount;

                // The first pass calls the delegate without checking the network.
                if (retryCount >= 2) {
                    if (!NetworkUtils.isNetworkAvailable(appContext)) {
                        // wait before checking the network again
                        try {
                            Thread.sleep(retryDelayMs);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            // An interrupt during the wait restores the thread's flag and ends
                            // with 1.
                            return new DownloadResult(1);
                        }

                        if (!NetworkUtils.isNetworkAvailable(appContext)) {
                            // Passes spent waiting count toward maxAttempts: with 8, waiting stops
                            // once retryCount reaches 8, and 155 is returned without another
                            // delegate call.
                            if (retryCount < maxAttempts) {
                                continue;
                            } else {
                                return new DownloadResult(155);
                            }
                        }
                    }
                }

                DownloadResult result = delegate.execute();
                if (result == null) {
                    return new DownloadResult(150, new Exception("null status 1"));
                }

                // Codes 0, 1 and 150–199 return at once; 100–149 retry until retryCount reaches
                // maxAttempts; any other code loops again with no limit.
                if (result.getCode() == 0) {
                    return result;
                } else if (1 == result.getCode()) {
                    return result;
                } else if (result.getCode() >= 150 && result.getCode() <= 199) {
                    return result;
                } else if (result.getCode() >= 100 && result.getCode() <= 149) {
                    if (retryCount >= maxAttempts) {
                        return result;
                    }
                }
            } // while() end

            if (this.isCancelled()) {
                return new DownloadResult(1);
            }

        } catch (Throwable e) {
            // Any throwable, including one from the delegate, becomes 150 carrying it.
            return new DownloadResult(150, e);
        } finally {
            running = false;
        }

        return new DownloadResult(150, new Exception("null status 2"));
    }

    /* Creates the task that performs each attempt; the getters below forward to it. */
    public abstract DownloadTask createDelegate(Context context, DownloadRequest downloadRequest);

    @Override
    public long getDownloadedBytes() {
        return delegate.getDownloadedBytes();
    }

    @Override
    public int getProgress() {
        return delegate.getProgress();
    }

    @Override
    public long getTotalBytes() {
        return delegate.getTotalBytes();
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
