/*
 * Records timing for each HTTP call into an HttpLog and hands finished logs to HttpLogStatistics.
 * FACTORY gives each call its own listener. callStart, dnsStart and connectStart mark the start of
 * a step, and dnsEnd and connectEnd store the time since that mark. A call is recorded when it
 * ends or fails, but only if request headers were started or it failed. All of this is skipped
 * while the static switch is off.
 */
package com.app.model.net;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

import com.app.util.MLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * 统计http请求耗时
 */
public class HttpEventListener extends EventListener {

    /**
     * Off by default; a listener built while it is off never creates a log, so that call is never
     * recorded.
     */
    private static boolean isLogStop = true;
    private long callStartAt;
    private long lastStepAt;
    private boolean noRequest = true;

    private HttpLog log;

    public HttpEventListener(Call call) {
        if (isLogStop) {
            return;
        }

        log = new HttpLog();

        String url = call.request().url().url().toString();
        log.url = url;
    }

    private String getUrl() {
        if (log != null) {
            return log.url;
        }
        return "";
    }

    /**
     * Returns the ms since lastStepAt and moves lastStepAt to now; for example, dnsStart at 1000
     * and dnsEnd at 1030 give dnsTime 30.
     */
    private int getTime() {
        long now = System.currentTimeMillis();

        long time = now - lastStepAt;

        lastStepAt = System.currentTimeMillis();
        return (int) time;
    }

    private void end() {
        if (noRequest) {
            // 快速取消
            log = null;
            return;
        }

        // Rewinding lastStepAt to the call start makes callTime the whole call's duration rather
        // than the last step's.
        lastStepAt = callStartAt;

        log.callTime = getTime();

        if (MLog.debug) {
            MLog.i("httplog", "request end" + log.toString());
        }

        HttpLogStatistics.instance().add(log);
    }

    @Override
    public void callEnd(Call call) {
        if (isLogStop || log == null) {
            return;
        }
        end();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        if (isLogStop || log == null) {
            return;
        }
        // Cancelled calls are not recorded here.
        if (call.isCanceled()) {
            return;
        }

        log.error = ioe.getMessage();
        // Setting noRequest to false makes end record the failure even when no headers were sent.
        noRequest = false;

        end();
    }

    @Override
    public void callStart(Call call) {
        if (isLogStop || log == null) {
            return;
        }
        // Call时长
        callStartAt = System.currentTimeMillis();

        lastStepAt = callStartAt;
        log.callStartAt = (int) (callStartAt / 1000);
    }

    @Override
    public void connectEnd(Call call,
                           InetSocketAddress inetSocketAddress,
                           Proxy proxy, Protocol protocol) {
        if (isLogStop) {
            return;
        }
        if (log != null) {
            log.connectTime = getTime();
        }
    }

    @Override
    public void connectStart(Call call,
                             InetSocketAddress inetSocketAddress, Proxy proxy) {

        if (isLogStop || log == null) {
            return;
        }

        lastStepAt = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName,
                       List<InetAddress> inetAddressList) {
        if (isLogStop) {
            return;
        }
        if (log != null) {
            log.dnsTime = getTime();
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        if (isLogStop || log == null) {
            return;
        }
        lastStepAt = System.currentTimeMillis();

    }

    @Override
    public void requestHeadersStart(Call call) {
        if (MLog.debug) {
            MLog.i("httplog", "requestHeadersStart " + getUrl());
        }
        // Marks that a request was actually sent; without it, end treats the call as quickly
        // cancelled and drops the log.
        noRequest = false;
    }

    public static final Factory FACTORY = new Factory() {

        @Override
        public EventListener create(Call call) {
            return new HttpEventListener(call);
        }
    };

    public static void enable(boolean enable) {
        isLogStop = !enable;
    }

}
