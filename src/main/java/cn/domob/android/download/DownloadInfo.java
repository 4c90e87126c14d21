package cn.domob.android.download;

/**
 * What a download is known by; its name is copied into each DownloadRequest.
 */
public class DownloadInfo {
	private final String name;

	public DownloadInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
