package app.video;

// Runs on the main thread after a DelayedPostTask's wait and hands the update to its controller.
class ProgressUpdater implements Runnable {
    final DelayedPostTask task;

    ProgressUpdater(DelayedPostTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.controller.cancelled) {
            task.controller.onUpdate();
        }
    }
}
