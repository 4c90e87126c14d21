package kll.dod.rtk.libs.net.report;

public class ReportConfig {
    private String source = "SDK";

    private int batchSize;

    private String channel;

    private String appName = "";

    private boolean enabled = true;

    String getSource() {
        return source;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    int getBatchSize() {
        if (batchSize == 0) {
            return 100;
        }
        return batchSize;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    String getAppName() {
        return appName == null ? "not set" : appName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    String getChannel() {
        return channel == null ? "not set" : channel;
    }
}
