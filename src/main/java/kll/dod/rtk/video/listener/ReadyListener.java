/*
 * Callbacks signalling that something is ready and reporting an integer tick value.
 */
package kll.dod.rtk.video.listener;

public interface ReadyListener {

  void onReady();

  void onTick(int value);

}
