/*
 * Prepends a script block that defines SDK version, device model, OS, OS version, carrier and
 * network as global JavaScript variables to the ad HTML, then hands the result to the base view's
 * loader with dm_method.js as the script list.
 */
package cn.domob.android.ads.view;

import android.content.Context;
import android.os.Build;

import cn.domob.android.ads.AdBaseView;
import cn.domob.android.util.DeviceInfo;
import cn.domob.android.util.Logger;

/**
 * 该类用于支持在应用中显示广告的Browser。
 * 一些基本函数已经调用脚本实现。
 */
public class AdWebView extends AdBaseView {

	private static Logger log = new Logger(AdWebView.class.getSimpleName());

	private String adId;

	public AdWebView(Context context, String adId, int viewType) {
		super(context, viewType);

		log.debug("Initiate DMWebView with ID = " + adId);

		this.adId = adId;
	}

	@Override
	public String loadHtml(final String html, final String[] jsList) {

		// The header goes before the ad markup so that any script in the page can read these
		// globals when it runs.
		String wrapper = buildScriptHeader(getContext(), html);

		return super.loadHtml(wrapper, new String[] { "dm_method.js" });

	}

	protected static String buildScriptHeader(final Context ctx,
			final String sHtml) {
		// The six %s slots are filled in order; an empty Build.VERSION.RELEASE is replaced with
		// "1.5", so OS_VERSION is never blank.
		String sformat = "<script>var SDK_VERSION = '%s'; "
				+ "var DEVICE = '%s'; " + "var OS = '%s'; "
				+ "var OS_VERSION = '%s'; " + "var CARRIER = '%s'; "
				+ "var NETWORK = '%s';</script>";

		// Insert the version of SDK and data of device.
		return String.format(sformat,
				"040600",
				Build.MODEL,
				"android",
				Build.VERSION.RELEASE.length() > 0 ? Build.VERSION.RELEASE
						: "1.5", DeviceInfo.getCarrier(ctx),
				DeviceInfo.getNetwork(ctx))
				+ sHtml;
	}

}
