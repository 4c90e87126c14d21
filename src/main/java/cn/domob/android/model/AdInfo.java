/*
 * Basic ad fields: title, click URL, icon URL and description.
 */
package cn.domob.android.model;

public class AdInfo {

	private String title;
	private String clickUrl;
	private String iconUrl;
	private String description;

	/**
	 * Each call makes a new AdDetail that refers back to this ad as its parent.
	 */
	public AdDetail toDetail() {
		return new AdDetail(this);
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
