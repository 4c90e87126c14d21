package cn.domob.android.download;

/**
 * A running download; stop() asks it to end.
 */
class DownloadJob {
	volatile boolean stopped;

	void stop() {
		stopped = true;
	}
}
