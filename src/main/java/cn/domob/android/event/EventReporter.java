/*
 * Sends ad event reports. One shared reporter keeps the context through a weak reference, together
 * with app and publisher ids. It builds the parameters with EventParams and posts them to the ad's
 * report URL through a RequestDispatcher, passing no listener, so the outcome is never seen here.
 */
package cn.domob.android.event;

import android.content.Context;

import cn.domob.android.event.base.LoggingBase;
import cn.domob.android.util.Logger;
import cn.domob.android.util.StringUtils;
import cn.domob.android.http.RequestBody;
import cn.domob.android.http.RequestDispatcher;
import cn.domob.android.model.AdDetail;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class EventReporter {
	private final WeakReference contextRef;
	private String appId;
	private String publisherId;
	private static EventReporter instance;
	private static Logger log = new Logger(LoggingBase.class.getSimpleName());

	private EventReporter(Context context, String appId, String publisherId) {
		this.contextRef = new WeakReference(context);
		this.appId = appId;
		this.publisherId = publisherId;
	}

	/**
	 * Only the first call's arguments are used; later calls return that same instance and ignore
	 * their context and ids.
	 */
	public static EventReporter getInstance(Context context, String appId, String publisherId) {
		if (instance == null) {
			instance = new EventReporter(context, appId, publisherId);
		}
		return instance;
	}
	
	public void reportEvent (RequestDispatcher dispatcher, AdDetail adDetail) {
		reportEvent(dispatcher, adDetail, null);
	}

	public void reportEvent(RequestDispatcher dispatcher, AdDetail adDetail,
			HashMap extraParams) {

		// Nothing is sent when the ad has no report URL or no dispatcher is given.
		if (StringUtils.isEmpty(adDetail.getReportUrl()) || dispatcher == null) {
			log.warn("Event report URL is null or empty.");
			return;
		}

		// The weak reference yields null once the context has been collected, so EventParams may
		// receive a null context.
		Map params = EventParams.buildParams((Context) contextRef.get(), appId, publisherId, extraParams, adDetail, "event_report");
		log.info("Event report urls: " + adDetail.getReportUrl() );
		dispatcher.post(adDetail.getReportUrl(), new RequestBody(params), null);

	}

}
