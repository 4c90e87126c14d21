package cn.domob.android.http;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Form parameters, sent as a URL-encoded query string.
 */
public class RequestBody {
	private final Map params;

	public RequestBody(Map params) {
		this.params = params;
	}

	public String getContent() {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				try {
					sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
				} catch (java.io.UnsupportedEncodingException ignored) {
				}
			}
		}
		return sb.toString();
	}
}
