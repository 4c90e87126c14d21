/*
 * Sends one bitmap to a server as a multipart/form-data POST and returns true only if the server
 * answers with a code from 200 to 300. The bitmap is re-encoded as JPEG, with a quality that drops
 * as the original picture length grows, then streamed into a single file part. The bitmap is
 * recycled in every case, so callers must not use it after the call.
 */
package cn.domob.android.ads.upload;

import android.graphics.Bitmap;

import cn.domob.android.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class BitmapUploader {

	private static Logger logger = new Logger(
			BitmapUploader.class.getSimpleName());

	/**
	 * 上传bitmap
	 *
	 * @param bmp
	 *            要传送的bitmap
	 * @param picLength
	 *            原始pic的数据长度
	 * @param srcUrl
	 *            上传该bitmap的服务器地址(full url)
	 * @return 上传成功返回true 否则返回false
	 */
	public static boolean upload(Bitmap bmp, long picLength, String srcUrl) {

		String end = "\r\n";
		String twoHyphens = "--";
		// A fresh random boundary per call keeps it from matching bytes inside the JPEG data.
		String boundary = UUID.randomUUID().toString();

		boolean isSuccess = false;

		HttpURLConnection con = null;
		DataOutputStream ds = null;
		try {
			if (bmp != null && srcUrl != null) {

				URL url = new URL(srcUrl);
				con = (HttpURLConnection) url.openConnection();
				con.setReadTimeout(5 * 1000); // 读取超时
				con.setDoInput(true); // 允许输入
				con.setDoOutput(true); // 允许输出
				con.setUseCaches(false); // 不允许使用缓存
				con.setRequestMethod("POST");
				con.setRequestProperty("connection", "keep-alive");
				con.setRequestProperty("Charsert", "UTF-8");
				con.setRequestProperty("Content-Type",
						"multipart/form-data;boundary=" + boundary);
				ds = new DataOutputStream(con.getOutputStream());

				// The part header is the boundary line, a disposition whose filename is the
				// bitmap's toString text, a content type, then a blank line before the body.
				ds.write((twoHyphens + boundary + end).getBytes());
				ds.write(("Content-Disposition: form-data; "
						+ "name=\"file\"; filename=\"" + bmp + "\"" + end)
						.getBytes());
				ds.write(("Content-Type: application/octet-stream; charset="
						+ "UTF-8" + end).getBytes());
				ds.write(end.getBytes());

				/**
				 * 按原始数据长度计算压缩率, 压缩为JPEG
				 */

				ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
				// Aims at about 300000 bytes: a length of 600000 gives 0.5 * 100 = 50, while
				// 200000 gives 150, capped to 100; a length of 0 gives Infinity, which becomes
				// Integer.MAX_VALUE and is also capped.
				int compressRate = (int) (300000.0F / picLength * 100.0F);
				if (compressRate > 100) {
					compressRate = 100;
				}
				logger.debug("upload compressRate is " + compressRate);
				bmp.compress(Bitmap.CompressFormat.JPEG, compressRate,
						bmpStream);
				InputStream iStrm = new ByteArrayInputStream(
						bmpStream.toByteArray());

				/**
				 * 设置每次写入1024bytes
				 */
				int bufferSize = 1024;
				byte[] buffer = new byte[bufferSize];

				int length = -1;
				/**
				 * 从流读取数据至缓冲区
				 */
				while ((length = iStrm.read(buffer)) != -1) {
					/**
					 * 将资料写入DataOutputStream中
					 */
					ds.write(buffer, 0, length);
				}
				iStrm.close();
				// The body must end with a line break and then the boundary followed by two
				// hyphens, or the server cannot find where the part stops.
				ds.write(end.getBytes());
				ds.write((twoHyphens + boundary + twoHyphens + end).getBytes());
				/**
				 * 刷新流
				 */
				ds.flush();

				// Reading the response code sends the buffered request and waits for the reply,
				// within the 5 second read timeout.
				int responseCode = con.getResponseCode(); // 获取服务器的响应码
				if (responseCode >= 200 && responseCode <= 300) {
					isSuccess = true;
				}

			}
		} catch (Exception e) {
			logger.printStackTrace(e);
		} catch (Error e) {
			logger.printStackTrace(e);
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
				// Recycling happens whether or not the upload worked.
				if (bmp != null && !bmp.isRecycled()) {
					logger.info("recycle uploaded pic");
					bmp.recycle();
				}
			} catch (IOException e) {
				logger.printStackTrace(e);
			}
			// Kept outside the inner try so the connection is released even when closing the
			// stream throws.
			if (con != null) {
				con.disconnect();
			}
		}
		return isSuccess;
	}

}
