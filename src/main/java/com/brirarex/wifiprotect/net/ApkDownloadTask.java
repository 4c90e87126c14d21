package com.brirarex.wifiprotect.net;

import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the first URL to the save path, publishing percent progress; returns the path (null on failure). */
public class ApkDownloadTask extends AsyncTask {
    private String savePath;

    public ApkDownloadTask setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    @Override
    protected Object doInBackground(Object[] urls) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL((String) urls[0]).openConnection();
            long total = conn.getContentLengthLong();
            long done = 0;
            int last = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(savePath)) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                    done += n;
                    int pct = total > 0 ? (int) (done * 100 / total) : 0;
                    if (pct != last) {
                        last = pct;
                        publishProgress(new Integer[]{pct});
                    }
                }
            }
            return savePath;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
