/*
 * Adds product details and a file size to the base ad fields. They are only read through getters
 * here; unset text fields stay null and fileSize stays 0.
 */
package cn.domob.android.model;

public class AdAttributes extends AdInfo {
	private long fileSize;
	private String sourceTag;
	private String brand;
	private String version;
	private String productId;
	private String productName;
	private String category;

	public String getBrand() {
		return brand;
	}

	public String getVersion() {
		return version;
	}

	public String getCategory() {
		return category;
	}

	public String getSourceTag() {
		return sourceTag;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductId() {
		return productId;
	}

	public long getFileSize() {
		return fileSize;
	}

}
