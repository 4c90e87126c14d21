/*
 * Entry point for HTTP requests. get and post wrap the URL, body and listener, together with this
 * dispatcher's context, timeouts and header maps, into a RequestInfo and hand it to dispatch. Both
 * calls are asynchronous: a RequestTask goes to a cached thread pool and nothing is returned, so
 * results reach the caller only through the listener, on a pool thread. The sync branch in
 * dispatch instead runs the task on the caller's thread and returns its response.
 */
package cn.domob.android.http;

import android.content.Context;

import cn.domob.android.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class RequestDispatcher {

	private ThreadPoolExecutor executor;
	private List primitiveTypes;
	private Context context;
	private Map multiValueHeaders;
	private Map headers;
	/**
	 * Left at 0 here; RequestInfo ignores values of zero or below, so requests keep its 20000 ms
	 * defaults.
	 */
	private int connectTimeout;
	private int readTimeout;
	private Logger logger;
	private static Logger log = new Logger(HttpConnector.class.getSimpleName());

	public RequestDispatcher(Context context) {
		this.context = context;
		primitiveTypes = new ArrayList();
		primitiveTypes.add(Integer.TYPE);
		primitiveTypes.add(Double.TYPE);
		primitiveTypes.add(Float.TYPE);
		primitiveTypes.add(Long.TYPE);
		primitiveTypes.add(Character.TYPE);
		primitiveTypes.add(Short.TYPE);
		primitiveTypes.add(Boolean.TYPE);
		primitiveTypes.add(Integer.class);
		primitiveTypes.add(Double.class);
		primitiveTypes.add(Float.class);
		primitiveTypes.add(Long.class);
		primitiveTypes.add(Character.class);
		primitiveTypes.add(Short.class);
		primitiveTypes.add(Boolean.class);
		executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		multiValueHeaders = new HashMap();
		headers = new HashMap();
		logger = new Logger(RequestDispatcher.class.getSimpleName());
	}

	private HttpResponse request(RequestBody body, String url,
			ResponseListener listener, String method, boolean sync, String tag) {
		RequestInfo info = new RequestInfo();
		info.setTag(tag);
		info.setUrl(url);
		info.setContext(context);
		info.setListener(listener);
		info.setMethod(method);
		info.setSync(sync);
		info.setBody(body);
		info.setConnectTimeout(connectTimeout);
		info.setReadTimeout(readTimeout);
		// The maps are passed by reference, so every request shares these same map objects.
		info.setMultiValueHeaders(multiValueHeaders);
		info.setHeaders(headers);
		return dispatch(info);
	}

	private HttpResponse dispatch(RequestInfo requestInfo) {
		HttpResponse response = null;
		RequestTask task = new RequestTask(requestInfo);
		if (requestInfo.isSync()) {
			response = task.getResponse();
		} else {
			// Once the pool is shut down the task is dropped and the listener is never called.
			if (executor != null && !executor.isShutdown()) {
				executor.submit(task);
			}
		}
		return response;
	}

	public void get(String url, ResponseListener listener) {
		request(null, url, listener, "GET", false, null);
	}

	public void post(String url, RequestBody body, ResponseListener listener) {
		request(body, url, listener, "POST", false, null);
	}

}
