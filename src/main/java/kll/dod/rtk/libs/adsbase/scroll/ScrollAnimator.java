/*
 * Animates a ScrollContainer's vertical scroll from fromY to toY by posting itself on the view
 * every 8 ms. The first run only records the start time, and each later run maps the elapsed time
 * through a DecelerateInterpolator and scrolls to that point. The view's scrolling flag stays true
 * while frames are pending and is cleared once the target is reached.
 */
package kll.dod.rtk.libs.adsbase.scroll;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

final class ScrollAnimator implements Runnable {
    private final int toY;
    private int currentY;
    private final int fromY;
    final ScrollContainer view;
    private final long duration;
    private final int distance;
    private boolean running;
    private long startTime;
    private final Interpolator interpolator;

    public ScrollAnimator(ScrollContainer view, int fromY, int toY, long duration) {
        this.view = view;
        currentY = -1;
        running = true;
        startTime = -1;

        this.fromY = fromY;
        this.toY = toY;

        this.duration = duration;
        // For example, fromY 300 and toY 100 give 200, so at half the duration the interpolation
        // of 0.75 moves 150, to y 150.
        this.distance = this.fromY - this.toY;

        interpolator = new DecelerateInterpolator();
    }

    public void stop() {
        running = false;
        view.removeCallbacks(this);
    }

    @Override
    public void run() {
        long targetDuration = duration;
        // A zero or negative duration jumps straight to toY, without touching the scrolling flag
        // or posting another frame.
        if (targetDuration <= 0) {
            view.scrollTo(0, toY);
        } else {
            view.scrolling = true;

            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time is measured in thousandths of the duration and then clamped to
                // 0..1000, so 150 ms of a 300 ms animation gives 500.
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / targetDuration;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                int deltaY = Math.round(interpolator.getInterpolation(normalizedTime / 1000f) * distance);
                currentY = fromY - deltaY;
                view.scrollTo(0, currentY);
            }

            // At 1000 the interpolation is 1, so currentY equals toY and the reposting ends.
            if (running && toY != currentY) {
                view.postDelayed(this, 8);
            } else {
                view.scrolling = false;
            }
        }
    }
}
