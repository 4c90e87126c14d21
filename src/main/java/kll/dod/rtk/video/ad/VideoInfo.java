/*
 * Holds the fields of one video ad on top of BaseAd and maps them to and from JSON using short
 * keys. toJson and parseFromJson use the same key set. loadFlags reads the loaded config and sets
 * three flags.
 */
package kll.dod.rtk.video.ad;

import android.content.Context;

import kll.dod.rtk.core.strings.BaseAd;
import kll.dod.rtk.libs.base.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 微电影
 * 
 */
public class VideoInfo extends BaseAd {

	/**
	 * When "dvt" is missing, parseFromJson sets this to 3.
	 */
	public int displayType;
	public String filePath;
	public String downloadPath;
	public String videoMd5;// 视频md5
	public String videoName;

	/**
	 * Only loadFlags changes these, and it only ever sets them to true, never back to false.
	 */
	public boolean flag110 = false;
	public boolean flag111 = false;
	public boolean flag112 = false;

	/**
	 * If a put fails, the object built so far is returned, not null.
	 */
	public JSONObject toJson() {
		JSONObject jso = new JSONObject();
		try {
			jso.put("id", id);
			jso.put("pn", packageName);
			jso.put("name", name);
			jso.put("video", videoName);
			jso.put("app", app);
			jso.put("url", url);
			jso.put("dvt", displayType);
			jso.put("tips", tips);
			jso.put("itips", itips);
			jso.put("path", filePath);
			jso.put("dpath", downloadPath);
			jso.put("md5", md5);
			jso.put("vmd5", videoMd5);
			jso.put("io", io);
			jso.put("rsd", rsd);
			jso.put("e", extra);
			jso.put("track", track);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return jso;
	}

	public void parseFromJson(JSONObject jso) {
		// A null input leaves every field as it was; an error partway through keeps the fields
		// already parsed.
		if (jso == null) return;
		try {
			id = JsonUtil.getInt(jso, "id", 0);
			packageName = JsonUtil.getString(jso, "pn", "");
			name = JsonUtil.getString(jso, "name", "");
			videoName = JsonUtil.getString(jso, "video", "");
			app = JsonUtil.getString(jso, "app", "");
			url = JsonUtil.getString(jso, "url", "");
			displayType = JsonUtil.getInt(jso, "dvt", 3);
			tips = JsonUtil.getString(jso, "tips", "");
			itips = JsonUtil.getString(jso, "itips", "");
			filePath = JsonUtil.getString(jso, "path", "");
			downloadPath = JsonUtil.getString(jso, "dpath", "");
			md5 = JsonUtil.getString(jso, "md5", "");
			videoMd5 = JsonUtil.getString(jso, "vmd5", "");
			io = JsonUtil.getInt(jso, "io", 0);
			rsd = JsonUtil.getString(jso, "rsd", "");
			extra = JsonUtil.getString(jso, "e", "");
			track = JsonUtil.getString(jso, "track", "");
		} catch (Throwable t) {
		}
	}

	/**
	 * Loads the config first if it is null; each flag becomes true when the config holds an array
	 * under its key.
	 */
	public void loadFlags(Context ctx) {
		if (config == null) {
			loadConfig(ctx);
		}
		JSONArray array = null;
		array = JsonUtil.getJSONArray(config, "110", (JSONArray) null);
		if (array != null) {
			flag110 = true;
		}
		array = JsonUtil.getJSONArray(config, "111", (JSONArray) null);
		if (array != null) {
			flag111 = true;
		}
		array = JsonUtil.getJSONArray(config, "112", (JSONArray) null);
		if (array != null) {
			flag112 = true;
		}
	}

}
