/*
 * Waits off the main thread for the controller's delayMillis, then hands a ProgressUpdater to the
 * main looper, reading controller fields as shared state.
 */
package app.video;

import android.os.Handler;
import android.os.Looper;

// Sleeps for the controller's delay, then posts an update to the main thread unless cancelled.
class DelayedPostTask implements Runnable {
    final PlaybackController controller;

    DelayedPostTask(PlaybackController controller) {
        this.controller = controller;
    }

    @Override 
    public void run() {

        try {
            // A negative delay is clamped to zero so sleep never gets a negative value; a zero
            // delay then also skips the post below.
            if (controller.delayMillis <= 0) {
                controller.delayMillis = 0;
            }

            Thread.sleep(controller.delayMillis);
        } catch (Throwable t) {
        }

        // Checked after sleeping, so cancelling mid-wait stops the post.
        if (controller.delayMillis > 0 && !controller.cancelled) {
            try {
                new Handler(Looper.getMainLooper()).post(new ProgressUpdater(this));

            }catch (Throwable t) {
            }

        }

    }

}
