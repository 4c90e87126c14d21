package kll.dod.rtk.libs.adsbase.bridge.track;

/** Tracking URLs of an opened ad. */
public class TrackInfo {

    private String showUrl;
    private String clickUrl;
    private String startUrl;
    private String finishUrl;
    private int mode;

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public void setFinishUrl(String finishUrl) {
        this.finishUrl = finishUrl;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isValid() {
        return showUrl != null || clickUrl != null || startUrl != null || finishUrl != null;
    }
}
