/*
 * Callbacks for a download: start, progress as total and finished amounts, messages, and the
 * finished file.
 */
package cn.domob.android.download;

import java.io.File;

public interface DownloadListener {
	public void onProgress(long total,long finished);
	public void onMessage(String message,String fileName);
	public void onFileDownloaded(String url,String md5,String fileName,File file);
	public void onStart(DownloadRequest task);
}
