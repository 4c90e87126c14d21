/*
 * Concrete HttpTask that leaves the opened connection unchanged, so requests use only the
 * configured headers, method and body.
 */
package kll.dod.rtk.libs.http.connection;

import android.content.Context;

import java.net.HttpURLConnection;

import kll.dod.rtk.libs.net.http.RequestConfig;

public class PlainHttpTask extends HttpTask {

    public PlainHttpTask(Context context, RequestConfig requestConfig) {
        super(context, requestConfig);
    }

    @Override
    protected void configureConnection(HttpURLConnection connection) {
        // NOP
    }
}
