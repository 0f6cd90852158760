package com.app.model.net;

/**
 * Timings of one HTTP call (milliseconds; callStartAt in seconds), or its error.
 */
public class HttpLog {
    public String url;
    public int callStartAt;
    public int dnsTime;
    public int connectTime;
    public int callTime;
    public int status;
    public String error;

    @Override
    public String toString() {
        return "HttpLog{url='" + url + "', callStartAt=" + callStartAt + ", dnsTime=" + dnsTime
                + ", connectTime=" + connectTime + ", callTime=" + callTime + ", status=" + status
                + ", error='" + error + "'}";
    }
}
