/*
 * Per-ad state built from an AdInfo: package, type, landing and deep links, tracking URL, file
 * name and MD5, download state and progress, plus extra text. The inherited AdInfo fields are not
 * copied from parent in the constructor, so a new detail's own title, click URL and icon start as
 * null.
 */
package cn.domob.android.model;

public class AdDetail extends AdInfo {
	private String packageName;
	private String adType;
	private String adName;
	private String landingUrl;
	private String deepLink;
	/**
	 * -1 means no download state has been set yet, distinct from any state a caller sets.
	 */
	private int downloadState = -1;
	private String trackUrl;
	private String fileName;
	private String fileMd5;
	/**
	 * Starts at -1, not 0, so "never reported" differs from "0 percent done".
	 */
	private int progress = -1;
	private String extra;

	/**
	 * The AdInfo this detail came from; read its fields through here rather than through the
	 * inherited getters.
	 */
	final AdInfo parent;

	public AdDetail(AdInfo parent) {
		this.parent = parent;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileMd5() {
		return fileMd5;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAdType() {
		return adType;
	}

	public String getAdName() {
		return adName;
	}

	public String getLandingUrl() {
		return landingUrl;
	}

	public String getDeepLink() {
		return deepLink;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public String getTrackUrl() {
		return trackUrl;
	}

	public void setTrackUrl(String trackUrl) {
		this.trackUrl = trackUrl;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

}
