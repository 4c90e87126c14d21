/*
 * Callbacks for playback events: play, pause, error, completion, close and skip.
 */
package kll.dod.rtk.video.listener;

public interface PlaybackListener {

  void onPlay();

  void onError(String message);

  void onPause();

  void onComplete();

  void onClose();

  void onSkip();

}
