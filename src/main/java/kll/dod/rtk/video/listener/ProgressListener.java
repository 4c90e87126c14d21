/*
 * Callbacks reporting the first frame, position and duration updates, buffering and the end.
 */
package kll.dod.rtk.video.listener;

public interface ProgressListener {

  void onFirstFrame();

  void onProgressUpdate(long position, long duration, int progress, long buffered);

  void onBuffering();

  void onEnded();

}
