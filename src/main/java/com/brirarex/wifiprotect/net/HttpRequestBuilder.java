package com.brirarex.wifiprotect.net;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** Small JSON HTTP client: get() / post(body) parse the answer with Gson; null on any failure. */
public class HttpRequestBuilder<T> {
    private static final Gson GSON = new Gson();
    private String url;
    private Class<?> type = com.brirarex.wifiprotect.json.api.Response.class;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequestBuilder<T> url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder<T> parseAs(Class<T> type) {
        this.type = type;
        return this;
    }

    public HttpRequestBuilder<T> addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public T get() {
        return send("GET", null);
    }

    public T post(Object body) {
        return send("POST", GSON.toJson(body));
    }

    @SuppressWarnings("unchecked")
    private T send(String method, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            return (T) GSON.fromJson(buf.toString("UTF-8"), type);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
