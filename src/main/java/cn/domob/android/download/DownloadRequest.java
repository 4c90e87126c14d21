/*
 * Describes one download built from a DownloadInfo, whose name it copies at once. A null info
 * therefore fails in the constructor; priority, file and URL are set afterwards.
 */
package cn.domob.android.download;

import java.io.File;

public class DownloadRequest {
	private File file;
	private String url;
	private int priority;
	private String name;
	private DownloadInfo info;

	public DownloadRequest(DownloadInfo info) {
		name = info.getName();
		this.info = info;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setUrl(String url) {
		this.url = url;
	}


}
