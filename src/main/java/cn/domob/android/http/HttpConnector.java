/*
 * Performs one HTTP request described by a RequestInfo on the calling thread and reports the
 * outcome to its listener. execute first checks connectivity, which on a mobile network may also
 * pick up a carrier APN proxy, then doRequest builds the URL, sets headers and timeouts, sends any
 * POST body, follows 301 and 302 redirects itself and buffers the reply into an HttpResponse.
 * Every failure goes through notifyError, which records errorMessage; execute calls onSuccess only
 * when nothing was recorded. Because errorMessage and proxy live in fields, RequestTask creates a
 * fresh connector per request.
 */
package cn.domob.android.http;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import cn.domob.android.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class HttpConnector {
	private static Logger log = new Logger(HttpConnector.class.getSimpleName());

	private RequestInfo requestInfo;
	/**
	 * Set only by isNetworkAvailable on a mobile connection; null means connections are opened
	 * directly.
	 */
	private Proxy proxy;
	private ResponseListener listener;
	/**
	 * Stays null unless an error was reported; execute uses it to choose whether onSuccess is
	 * called.
	 */
	private String errorMessage;
	/**
	 * Content URI queried by readApnProxy for the preferred APN's proxy host and port.
	 */
	private static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

	public HttpConnector(RequestInfo info) {
		requestInfo = info;
		this.listener = info.getListener();
	}

	/**
	 * Always returns a non-null response, tagged with the request's tag and carrying any recorded
	 * error message.
	 */
	public HttpResponse execute() {
		HttpResponse response = null;
		if (requestInfo != null) {
			if (requestInfo.getContext() != null) {
				if (isNetworkAvailable(requestInfo.getContext())) {
					response = doRequest();
				} else {
					log.warn("The network is not available");
					notifyError(ErrorCodes.ERROR_NETWORK_UNAVAILABLE,
							ErrorCodes.NETWORK_UNAVAILABLE_MESSAGE);
				}
			} else {
				// Without a context connectivity cannot be checked, so the request is attempted
				// with no proxy.
				log.warn("context is null");
				response = doRequest();
			}
		} else {
			log.warn("Request RequestInfo is null");
		}
		if (response == null) {
			response = new HttpResponse();
		}

		if (requestInfo != null) {
			response.setTag(requestInfo.getTag());
			response.setErrorMessage(errorMessage);
		}

		if (errorMessage == null) {
			notifySuccess(response);
		}
		return response;
	}

	private void notifySuccess(HttpResponse response) {
		if (listener != null){
			listener.onSuccess(response);
		}
	}

	/**
	 * The message is stored before the listener runs so that execute later skips onSuccess; this
	 * can run twice for one request, for example after an IOException and then a failed stream
	 * close.
	 */
	private void notifyError(int code, String msg) {
		errorMessage = msg;
		if (listener != null){
			listener.onError(code, msg);
		}
	}

	/**
	 * Any failure returns the empty response created here; only the 200 to 304 path fills in
	 * status, bytes and text.
	 */
	private HttpResponse doRequest() {
		HttpResponse response = new HttpResponse();
		int responseCode = -1;
		URL url = null;
		// 初始化数据输出流
		BufferedInputStream inputStream = null;
		ByteArrayOutputStream outputStream = null;
		String method;
		String requestBody = null;

		try {
			String baseUrl = requestInfo.getUrl();
			if (TextUtils.isEmpty(baseUrl)) {
				log.warn("Request URL is null or empty");
				notifyError(ErrorCodes.ERROR_INVALID_URL,
						ErrorCodes.INVALID_URL_MESSAGE);
				return response;
			}
			method = requestInfo.getMethod();
			if (requestInfo.getBody() != null) {
				requestBody = requestInfo.getBody().getContent();
			}

			if (method.equals("GET") && !TextUtils.isEmpty(requestBody)) {
				if(baseUrl.indexOf("?")==-1){//url没有参数
					url = new URL(baseUrl + "?" + requestBody);
				}else{//如果url里有参数,就接着url拼接参数body
					url = new URL(baseUrl + "&" + requestBody);
				}
			} else {
				url = new URL(baseUrl);
			}
		} catch (MalformedURLException e) {
			log.warn("Invalid URL Failed to init connector.");
			notifyError(ErrorCodes.ERROR_INVALID_URL,
					ErrorCodes.INVALID_URL_MESSAGE);
			return response;
		}

		if (url != null) {
			HttpURLConnection connection = null;
			try {
				log.debug("Connection URL = " + url.toString());
				// This changes the JVM-wide default for every later HttpURLConnection, not just
				// this one.
				HttpURLConnection.setFollowRedirects(true);
				if (proxy != null) {
					connection = (HttpURLConnection) url.openConnection(proxy);
				} else {
					connection = (HttpURLConnection) url.openConnection();
				}
				if (connection != null) {
					// Set first, so a Content-Type entry in the single-value header map replaces
					// it, while multi-value entries are added beside it.
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");

					// 设置 MultiValueMap  HttpHeader
					Map multiValueHeaders = requestInfo.getMultiValueHeaders();
					if (multiValueHeaders != null
							&& multiValueHeaders.size() > 0) {
						// Values must be String[]; each element is added as a separate header
						// line, and entries with an empty key or no values are skipped.
						for (Iterator keys = multiValueHeaders.entrySet()
								.iterator(); keys.hasNext();) {
							Map.Entry headersEntity = (Map.Entry) keys.next();
							String headerValues[] = (String[]) headersEntity
									.getValue();
							String headerKey = (String) headersEntity.getKey();
							if (!TextUtils.isEmpty(headerKey)
									&& headerValues != null
									&& headerValues.length > 0) {
								for (int i = 0; i < headerValues.length; i++) {
									connection.addRequestProperty(headerKey,
											headerValues[i]);
								}
							}
						}
					}
					// 设置 HttpHeader
					Map headers = requestInfo.getHeaders();
					// setRequestProperty replaces any earlier value for the same key, including
					// values from the multi-value map; entries with an empty key or value are
					// skipped.
					if (headers != null && headers.size() > 0) {
						for (Iterator keys = headers.entrySet().iterator(); keys
								.hasNext();) {
							Map.Entry headersEntity = (Map.Entry) keys.next();
							String headerKey = (String) headersEntity.getKey();
							String headervalue = (String) headersEntity
									.getValue();
							if (!TextUtils.isEmpty(headerKey)
									&& !TextUtils.isEmpty(headervalue)) {
								connection.setRequestProperty(headerKey,
										headervalue);
							}
						}
					}
					// Redirects are followed by the loop below instead of by the connection,
					// overriding the global setting above; it resends these headers.
					Map<String, List<String>> requestProperties = connection.getRequestProperties();
					connection.setInstanceFollowRedirects(false);
					connection.setConnectTimeout(requestInfo
							.getConnectTimeout());
					connection.setReadTimeout(requestInfo.getReadTimeout());
					// A POST whose body is null falls to the else branch and is sent through
					// connect as a plain GET.
					if (method.equals("POST") && requestBody != null) {
						log.debug("Connector do HTTP POST.");
						connection.setRequestMethod("POST");
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Length",
								String.valueOf(requestBody.length()));

						OutputStream os = connection.getOutputStream();
						BufferedWriter writer = new BufferedWriter(
								new OutputStreamWriter(os), 10 * 1024);
						if (writer != null) {
							try {
								writer.write(requestBody);
								writer.flush();
							} finally {
								writer.close();
								os.close();
							}
						}
					} else {
						log.debug("Connector do HTTP GET.");
						connection.connect();
					}

					responseCode = connection.getResponseCode();
					// Each 301 or 302 opens a new connection to the Location header and replays
					// the captured headers; that request carries no body and uses the default GET
					// method, and a Location that is not an absolute URL ends in the IOException
					// branch.
					while (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
						url = new URL(connection.getHeaderField("Location"));
						connection.disconnect();
						connection = (HttpURLConnection) (proxy != null ? url.openConnection(proxy) : url.openConnection());
						for (Map.Entry<String, List<String>> property : requestProperties.entrySet()) {
							for (String value : property.getValue()) {
								connection.addRequestProperty(property.getKey(), value);
							}
						}
						connection.setInstanceFollowRedirects(false);
						connection.setConnectTimeout(requestInfo.getConnectTimeout());
						connection.setReadTimeout(requestInfo.getReadTimeout());
						responseCode = connection.getResponseCode();
					}
					// Any status from 200 to 304 counts as success, so 304 and other 3xx codes
					// apart from 301 and 302 have their body read like a 200.
					if (responseCode >= 200 && responseCode <= 304) {

						int bufferSize = 10 * 1024;

						// 将数据流存入字节数组
						inputStream = new BufferedInputStream(connection.getInputStream(), bufferSize);

						int byteRead = -1;
						byte[] buffer = new byte[bufferSize];
						outputStream = new ByteArrayOutputStream(bufferSize);

						// The whole body is held in memory, then decoded as UTF-8 whatever charset
						// the server declared.
						while ((byteRead = inputStream.read(buffer)) != -1) {
							outputStream.write(buffer, 0, byteRead);
						}

						byte[] arrays = outputStream.toByteArray();
						String responseText = new String(arrays, "UTF-8");
						response.setData(arrays);
						response.setStatusCode(responseCode);
						response.setText(responseText);

					} else {
						log.warn("response code Error , response code = "
								+ responseCode);
						notifyError(ErrorCodes.ERROR_RESPONSE_CODE,
								ErrorCodes.RESPONSE_CODE_MESSAGE
										+ "responsecode = " + responseCode);
						// No stream was opened on this path, so the finally block has none to
						// close.
						outputStream = null;
					}
				}
			} catch (SocketTimeoutException e) {
				// SocketTimeoutException is a subclass of IOException, so this catch must stay
				// ahead of the general one for the timeout code to be reported.
				log.warn(e.getMessage());
				notifyError(ErrorCodes.ERROR_TIMEOUT, ErrorCodes.TIMEOUT_MESSAGE);
			} catch (IOException e) {
				log.warn(e.getMessage());
				notifyError(ErrorCodes.ERROR_IO, ErrorCodes.IO_ERROR_MESSAGE);
			} finally {
				// A failure while closing is reported as an IO error even after a complete read,
				// and that also suppresses onSuccess.
				try {
					if (inputStream != null) {
						inputStream.close();
					}
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
					log.error(e);
					notifyError(ErrorCodes.ERROR_IO,
							ErrorCodes.IO_ERROR_MESSAGE);
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
		return response;
	}

	/**
	 * Wi-Fi is checked first and leaves proxy unset; on mobile the APN proxy is read, and any
	 * exception is ignored so the connection stays direct.
	 */
	private boolean isNetworkAvailable(Context context) {
		if (isWifiConnected(context)) {
			return true;
		}
		if (isMobileConnected(context)) {
			try {
				proxy = readApnProxy(context);
			} catch (Exception e) {
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns an HTTP proxy only when the preferred APN row has a non-empty host and a positive
	 * port; otherwise, or on any exception, it returns null, and an opened cursor is closed in
	 * finally.
	 */
	private Proxy readApnProxy(Context context) {
		Cursor c = null;
		try {
			c = context.getContentResolver().query(preferApnUri, null, null,
					null, null);
			if (c != null && c.moveToFirst()) {
				String proxyHost = c.getString(c.getColumnIndex("proxy"));
				int proxyPort = c.getInt(c.getColumnIndex("port"));
				if (!TextUtils.isEmpty(proxyHost) && proxyPort > 0) {
					log.debug("setProxy -- proxy:" + proxyHost + "| port:" + proxyPort);
					return new Proxy(Proxy.Type.HTTP,
							new InetSocketAddress(proxyHost, proxyPort));
				}
			}
		} catch (Exception e) {
			log.debug("readAPN() error");
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * A missing NetworkInfo for this type counts as not connected.
	 */
	public boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null) {
			return networkInfo.isConnected();
		} else {
			return false;
		}
	}

	public boolean isMobileConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (networkInfo != null) {
			return networkInfo.isConnected();
		} else {
			return false;
		}
	}
}
