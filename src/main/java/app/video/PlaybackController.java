package app.video;

// Plays back with a delayed update: DelayedPostTask waits delayMillis, then onUpdate runs on the main thread.
abstract class PlaybackController {
    long delayMillis;
    volatile boolean cancelled;

    abstract void onUpdate();
}
