/*
 * Mutable description of one HTTP request, filled in by RequestDispatcher and read by
 * HttpConnector; setters return this so calls can be chained. The timeout setters ignore values of
 * zero or below and keep the previous value, so setConnectTimeout(0) leaves 20000.
 */
package cn.domob.android.http;

import android.content.Context;

import java.util.Map;

public class RequestInfo {
	private String url;
	private Context context;
	private ResponseListener listener;
	/**
	 * When true, dispatch runs the request on the caller's thread and returns its response.
	 */
	private boolean sync;
	/**
	 * HttpConnector acts only on the exact strings "GET" and "POST".
	 */
	private String method;
	private String tag;
	private int connectTimeout;
	private int readTimeout;
	private RequestBody body;
	/**
	 * Expected to map String keys to String[] values; HttpConnector casts each entry and adds
	 * every element as its own header.
	 */
	private Map multiValueHeaders;
	/**
	 * Maps String to String; each entry replaces any earlier value set under its key.
	 */
	private Map headers;

	/**
	 * Defaults: GET, not sync, 20000 ms for both connect and read timeouts.
	 */
	public RequestInfo() {
		method = "GET";
		sync = false;
		connectTimeout = 20000;
		readTimeout = 20000;
	}

	public Context getContext() {
		return context;
	}

	public RequestInfo setContext(Context context) {
		this.context = context;
		return this;
	}

	public String getUrl() {
		return url;
	}

	public RequestInfo setUrl(String url) {
		this.url = url;
		return this;
	}

	public RequestBody getBody() {
		return body;
	}

	public RequestInfo setBody(RequestBody body) {
		this.body = body;
		return this;
	}

	public ResponseListener getListener() {
		return listener;
	}

	public RequestInfo setListener(ResponseListener listener) {
		this.listener = listener;
		return this;
	}

	public boolean isSync() {
		return sync;
	}

	public RequestInfo setSync(boolean sync) {
		this.sync = sync;
		return this;
	}

	public String getTag() {
		return tag;
	}

	public RequestInfo setTag(String tag) {
		this.tag = tag;
		return this;
	}

	public String getMethod() {
		return method;
	}

	public RequestInfo setMethod(String method) {
		this.method = method;
		return this;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public RequestInfo setReadTimeout(int readTimeout) {
		if (readTimeout > 0L) {
			this.readTimeout = readTimeout;
		}
		return this;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public RequestInfo setConnectTimeout(int connectTimeout) {
		if (connectTimeout > 0L) {
			this.connectTimeout = connectTimeout;
		}
		return this;
	}

	public Map getMultiValueHeaders() {
		return multiValueHeaders;
	}

	public Map getHeaders() {
		return headers;
	}

	public RequestInfo setMultiValueHeaders(Map headers) {
		this.multiValueHeaders = headers;
		return this;
	}

	public RequestInfo setHeaders(Map headers) {
		this.headers = headers;
		return this;
	}
}
