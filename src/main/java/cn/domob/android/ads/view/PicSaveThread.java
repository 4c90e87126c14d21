/*
 * Runs off the UI thread to decode a saved picture and upload it, then reports to the owner's
 * handler with message 0 on success and 1 on failure.
 */
package cn.domob.android.ads.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import cn.domob.android.ads.upload.BitmapUploader;

/**
 * Thread handling a taken picture and reporting the result to the owner's handler.
 */
 class PicSaveThread extends Thread {
	private String picPath;
	private String target;
	final AdDialogHost owner;

	PicSaveThread(AdDialogHost owner, String data1, String path, String target, String data2) {
		this.owner= owner;
		this.picPath = path;
		this.target = target;
	}

	/**
	 * Thread Main-Method
	 */
	@Override
	public void run() {
		try {
			// With no path the thread ends without sending any message, so the handler gets no
			// result in this case.
			if (picPath == null || picPath.length() == 0) {
				AdDialogHost.log.debug("local path is null");
				return;
			}

			Bitmap raw = BitmapFactory.decodeFile(picPath);
			// File.length gives the size in bytes, or 0 if the file does not exist.
			long size = new File(picPath).length();

			AdDialogHost.log.debug("The size of pic taken =" + size);
			if (BitmapUploader.upload(raw, size, target)) {
				owner.handler.sendEmptyMessage(0);
			} else {
				owner.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			if (owner.handler != null) {
				owner.handler.sendEmptyMessage(1);
			}

			AdDialogHost.log.printStackTrace(e);
		} catch (Error e) {
			if (owner.handler != null) {
				owner.handler.sendEmptyMessage(1);
			}

			AdDialogHost.log.printStackTrace(e);
		}
	}


}
