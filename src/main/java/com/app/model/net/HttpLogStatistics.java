package com.app.model.net;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the most recent HTTP call logs (HttpEventListener) and errors (HTTPCaller.addError) for
 * the network report.
 */
public class HttpLogStatistics {

    private static final int MAX_LOGS = 100;
    private static HttpLogStatistics _instance;
    private final LinkedList<HttpLog> logs = new LinkedList<>();

    public static synchronized HttpLogStatistics instance() {
        if (_instance == null) {
            _instance = new HttpLogStatistics();
        }
        return _instance;
    }

    public void add(HttpLog log) {
        if (log == null) {
            return;
        }
        synchronized (logs) {
            logs.addLast(log);
            while (logs.size() > MAX_LOGS) {
                logs.removeFirst();
            }
        }
    }

    private List<HttpLog> snapshot() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** One line per logged call, oldest first. */
    public String getDetails() {
        StringBuilder sb = new StringBuilder();
        for (HttpLog log : snapshot()) {
            sb.append(log.url);
            if (log.error != null) {
                sb.append(" error(").append(log.status).append("):").append(log.error);
            } else {
                sb.append(" dns:").append(log.dnsTime).append("ms connect:").append(log.connectTime)
                        .append("ms total:").append(log.callTime).append("ms");
            }
            sb.append("\r\n");
        }
        return sb.toString();
    }

    public StatisticsReport getReport() {
        StatisticsReport report = new StatisticsReport();
        long dns = 0, connect = 0, call = 0;
        int timed = 0;
        for (HttpLog log : snapshot()) {
            report.total++;
            if (log.error != null) {
                report.failed++;
            } else {
                timed++;
                dns += log.dnsTime;
                connect += log.connectTime;
                call += log.callTime;
                report.maxCallTime = Math.max(report.maxCallTime, log.callTime);
            }
        }
        if (timed > 0) {
            report.avgDnsTime = (int) (dns / timed);
            report.avgConnectTime = (int) (connect / timed);
            report.avgCallTime = (int) (call / timed);
        }
        return report;
    }

    public static class StatisticsReport {
        public int total;
        public int failed;
        public int avgDnsTime;
        public int avgConnectTime;
        public int avgCallTime;
        public int maxCallTime;

        public String getReport() {
            return "请求数:" + total + " 失败:" + failed + "\r\n"
                    + "平均DNS:" + avgDnsTime + "ms 平均连接:" + avgConnectTime + "ms\r\n"
                    + "平均耗时:" + avgCallTime + "ms 最长耗时:" + maxCallTime + "ms";
        }
    }
}
