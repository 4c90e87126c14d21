package kll.dod.rtk.libs.net.http;

import java.util.Map;

/**
 * 任务统计信息
 */
public class TaskStats {
    private long startTime = -1;//连接开始毫秒数
    private long endTime = -1;//连接结束毫秒数
    private long elapsedTime = -1;//连接耗时
    private int errorCode = 0;//错误码
    private int statusCode;//http状态码
    private Exception error;//异常
    private long connectTime = -1;//连接服务器耗时
    private long readTime = -1;//读取服务器数据耗时
    private String contentType = null;//返回结果类型
    private String remoteHost = null;//远程主机
    protected Map responseHeaders;
    private boolean cached = false;//缓存

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    public void setResponseHeaders(Map responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Map getResponseHeaders() {
        return responseHeaders;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isCached() {
        return cached;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
