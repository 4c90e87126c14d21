/*
 * Holds one ad record that can be cached as JSON text and rebuilt from it, or loaded from a
 * downloaded folder on disk. toJson writes the text fields, a saved path and the nested video
 * JSON; fromJson reads the same keys back and rebuilds the video from the "data" entry.
 * loadFromDisk reads data.js under the video's download folder, removes a script wrapper and fills
 * the fields through parseFields. Both load paths set video first and then copy its url into this
 * object.
 */
package kll.dod.rtk.video.ad;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import android.text.format.DateUtils;

import kll.dod.rtk.core.strings.StreamUtils;
import kll.dod.rtk.libs.base.cache.Cacheable;
import kll.dod.rtk.libs.base.net.http.download.DownloadRequest;
import kll.dod.rtk.libs.base.utils.ArrayUtils;
import kll.dod.rtk.libs.base.utils.JsonUtil;
import kll.dod.rtk.video.listener.ProgressListener;

import org.json.JSONObject;

public class AdInfo implements Cacheable {

  private ProgressListener listener;
  private DownloadRequest localSource;
  /**
   * Cache lifetime of one day in milliseconds, returned by getCacheTime.
   */
  private long cacheTime = DateUtils.DAY_IN_MILLIS;

  /**
   * These keys match the literal names that toJson writes, so fromJson can read its own output.
   */
  private final String idKey = "id";
  private final String nameKey = "name";
  private final String adTextKey = "adtext";
  private final String siuKey = "siu";
  private final String bannerKey = "banner";
  private final String dataKey = "data";
  private final String spathKey = "spath";
  private final String urlKey = "url";

  public boolean loaded = false;
  public String id;
  public String name;
  public String adText;
  public String siuCode;
  public String bannerUrl;

  /**
   * Restored from "spath" by fromJson; toJson writes it back only when no download request has
   * been set.
   */
  public String savedPath;
  public VideoInfo video;
  public String url;

  @Override
  public String toJson() {
    JSONObject jso = new JSONObject();
    String str = null;
    try {
      jso.put("id", this.id);
      jso.put("name", this.name);
      jso.put("adtext", this.adText);
      jso.put("siu", this.siuCode);
      jso.put("banner", this.bannerUrl);
      // A download request set through setSource takes precedence, and its file path is stored as
      // "spath" instead of savedPath.
      if (localSource != null) {
        jso.put("spath", localSource.getFile().getPath());
      } else {
        jso.put("spath", savedPath);
      }
      // The "data" entry is left out when there is no video.
      if (video != null) {
        jso.put("data", video.toJson());
      }
      str = jso.toString();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return str;
  }

  public void setSource(DownloadRequest req) {
    localSource = req;
  }

  /**
   * Only siu and banner get the spath prefix, so they become paths under the given root: root
   * "/v/source/" and banner "b.png" give "/v/source/b.png". An exception keeps the fields that
   * were already set.
   */
  public void parseFields(JSONObject jso, String spath) {
    try {
      id = JsonUtil.getString(jso, idKey, "");
      name = JsonUtil.getString(jso, nameKey, "");
      adText = JsonUtil.getString(jso, adTextKey, "");
      siuCode = spath + JsonUtil.getString(jso, siuKey, "");
      bannerUrl = spath + JsonUtil.getString(jso, bannerKey, "");
    } catch (Exception e) {
    }
  }

  @Override
  public boolean fromJson(String json) {
    try {
      JSONObject jso = JsonUtil.parse(json);
      id = JsonUtil.getString(jso, idKey, "");
      name = JsonUtil.getString(jso, nameKey, "");
      adText = JsonUtil.getString(jso, adTextKey, "");
      siuCode = JsonUtil.getString(jso, siuKey, "");
      bannerUrl = JsonUtil.getString(jso, bannerKey, "");
      savedPath = JsonUtil.getString(jso, spathKey, "");
      // A new VideoInfo always replaces the current video here, so any earlier video state is
      // dropped.
      JSONObject vJso = JsonUtil.parse(JsonUtil.getString(jso, dataKey, ""));
      video = new VideoInfo();
      video.parseFromJson(vJso);

      // loaded and url are set only after every earlier step has succeeded; a failure returns
      // false.
      loaded = true;
      url = video.url;
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean loadFromDisk(VideoInfo vInfo) {
    if (vInfo == null) {
      return false;
    }
    try {
      // The root ends in "source/", so the paths that parseFields builds point inside that folder.
      String root = vInfo.downloadPath + File.separator + "source/";
      File jsFile = new File(root + "data.js");
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(jsFile);
      } catch (FileNotFoundException fe) {
      }
      String data = null;
      try {
        data = StreamUtils.readString(fis);
      } catch (IOException ex) {
        ex.printStackTrace();
      }
      // The video is assigned before the content check, so it stays set even when this method
      // returns false.
      video = vInfo;
      // Content of 16 characters or fewer is treated as having no payload.
      if (!ArrayUtils.isEmpty(data) && data.length() > 16) {
        // strip the script wrapper around the JSON payload
        data = data.replace("YM.EXPORTS.start(", "");
        data = data.replace(");", "");
        JSONObject jsonobject = JsonUtil.parse(data);
        parseFields(jsonobject, root);
        url = video.url;
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public long getCacheTime() {
    return cacheTime;
  }

  @Override
  public String getCacheKey() {
    // Every instance returns the same fixed key, so all AdInfo objects share one cache entry.
    return "XIWJ09SK";
  }

  public ProgressListener getListener() {
    return listener;
  }

}
