/*
 * Maintains one OkHttp WebSocket, reconnects it after failures and reports progress to a
 * SocketListener as numeric status codes. open stops any previous socket, records the address and
 * builds a listener that forwards text frames and gzip-decoded binary frames; a failure or
 * unexpected close calls reconnect once per socket. reconnect runs a single background task that
 * waits one second and reopens the address, or with no network reports state 3 and waits for
 * netCallback. state is shared by all these paths and gates open, which proceeds only from 1
 * (stopped) or 3 (waiting to retry).
 */
package app.event;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import com.app.model.RuntimeData;
import com.app.model.net.HttpEventListener;
import com.app.model.net.OkHttpDns;
import com.app.model.protocol.bean.ClientUrl;
import com.app.util.MLog;
import com.app.util.ZIP;
import threading.ThreadManager;
import okio.ByteString;
import app.update.NetCallback;

import java.util.concurrent.TimeUnit;

public class WebSocketConnection implements SocketConnection, NetCallback {

    // 0已链接
    // 1 初始化和手动断开
    // 2链接中
    // 3链接失败等待链接中
    public int state = 1;
    public String url = null;
    /**
     * Guards stop and the socket set-up in open, so a stop cannot interleave with building a new
     * socket.
     */
    public Object lock = new Object();
    public OkHttpClient client;
    public WebSocket webSocket;
    public SocketListener listener = null;
    /**
     * The one pending retry; while it is non-null, reconnect does nothing more.
     */
    public ReconnectTask reconnectTask = null;
    public long lastRetryTime = 0;
    public long lastOpenTime = 0;
    /**
     * Attempts since the last successful open; notifyRetryState picks the status code from it.
     */
    public int retryCount = 0;
    /**
     * Counts successive quick-retry reports; after two, notifyRetryState reports 5 instead of 7.
     */
    public int quickRetryCount = 0;
    /**
     * Set on each open from the url's gz parameter; binary frames are decoded and forwarded only
     * when it is true.
     */
    public boolean gzipEnabled = false;

    /**
     * The flag is checked before and after the one-second wait, so stop cancels a task that has
     * not yet reopened.
     */
    public abstract class ReconnectTask implements Runnable {
        public boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

    }

    public WebSocketConnection() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // pingInterval makes OkHttp ping every 5 s, so a link that stops answering is failed
        // through onFailure.
        client = httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .pingInterval(5, TimeUnit.SECONDS)
                .dns(OkHttpDns.getInstance(RuntimeData.getInstance().getContext()))
                .eventListenerFactory(HttpEventListener.FACTORY)
                .build();
    }

    /**
     * True only when the query has gz=1; e.g. "?gz=1" is true, while "gz=0" or no gz is false.
     */
    public final boolean isGzipUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        ClientUrl clientUrl = new ClientUrl(url);
        String gz = clientUrl.getQuery("gz");
        if (TextUtils.isEmpty(gz)) {
            return false;
        } else {
            if ("1".equals(gz)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRunning() {
        // Any state other than 1 counts as running, including waiting to retry.
        boolean var = !(state == 1);
        log("isRunning()=" + var + " status:" + state);
        return var;
    }

    @Override
    public boolean connect() {
        if (isConnected()) {
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        open(url);
        return false;
    }

    @Override
    public boolean isConnected() {
        return state == 0;
    }

    @Override
    public synchronized boolean open(final String url) {
        if (listener == null) {
            return false;
        }
        // Only a stopped (1) or retry-waiting (3) connection may open; while connecting (2) or
        // connected (0) the call is refused.
        if (state != 1 && state != 3) {
            log("开始连接时的状态错误:" + state);
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            log("开始连接时url为空");
            return false;
        }
        synchronized (lock) {
            // stop sets state 1 and clears this.url, so the address is stored again right after;
            // the url parameter keeps the value even when the caller passed the field.
            stop();
            this.url = url;
            gzipEnabled = isGzipUrl(url);
            state = 2;
            // Reports a connecting code before the socket exists; see notifyRetryState.
            notifyRetryState();
            log("WebSocketClient开始链接:" + url);
            final Request request = new Request.Builder().url(url).build();
            webSocket = client
                    .newWebSocket(request, new WebSocketListener() {
                        // Per-socket flag, so onFailure and onClosed together start at most one
                        // reconnect for this socket.
                        public boolean hasReconnected = false;

                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            log("WebSocketClient链接成功:" + url.toString());
                            state = 0;
                            retryCount = 0;
                            lastOpenTime = System.currentTimeMillis();
                            listener.onStatus(0);
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            super.onMessage(webSocket, text);
                            if (MLog.debug) {
                                MLog.i("ws", text);
                            }
                            listener.onMessage(text);
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, ByteString bytes) {
                            super.onMessage(webSocket, bytes);
                            try {
                                // Binary frames are ignored unless the url asked for gzip; decode
                                // errors are only logged.
                                if (gzipEnabled) {
                                    byte[] data = bytes.toByteArray();
                                    if (MLog.debug) {
                                        MLog.i("ws 解压前", "len:" + data.length);
                                    }
                                    String str = ZIP.gzipDecode(data, "");
                                    if (MLog.debug) {
                                        MLog.i("ws 解压的数据", "len:" + str.length() + "  " + str);
                                    }
                                    listener.onMessage(str);
                                }
                            } catch (Exception e) {
                                MLog.e("ws", e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable t,
                                              Response response) {
                            if (t != null) {
                                log("WebSocketClient链接异常:" + t.getMessage());
                            }
                            tryReconnect(webSocket);
                        }

                        @Override
                        public void onClosed(WebSocket webSocket, int code, String reason) {
                            log("WebSocketClient断开了 onClose code:" + code + "---reason:" + reason);
                            // state 1 means stop was called, so a deliberate close is not followed
                            // by a reconnect.
                            if (state == 1) {
                                log("自己手动断开");
                                return;
                            }
                            tryReconnect(webSocket);
                        }

                        public final void tryReconnect(WebSocket webSocket) {
                            if (hasReconnected) {
                                log("hasReconnect");
                                return;
                            }

                            hasReconnected = true;
                            reconnect(webSocket);
                        }
                    });
        }
        return true;

    }

    public synchronized void reconnect(WebSocket var) {
        log("reConnect");
        // Callbacks from a socket that was replaced or stopped (webSocket is then null) are
        // ignored, so an old socket cannot restart the connection.
        if (var != this.webSocket) {
            log("实例变化");
            return;
        }
        if (this.reconnectTask != null) {
            log("重连已运行");
            return;
        }
        // State 3 lets the task's later open call pass open's state check.
        this.state = 3;
        this.reconnectTask = new ReconnectTask() {
            @Override
            public void run() {
                if (this.cancelled) {
                    return;
                }
                retryCount += 1;
                lastRetryTime = System.currentTimeMillis();
                log("重连 status:" + state + ":" + url);
                if (RuntimeData.getInstance().isNetUsable) {
                    notifyRetryState();
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (this.cancelled) {
                        log("重连 cancel");
                        return;
                    }
                    // Cleared before open, so the stop inside open does not cancel this task and a
                    // later failure can schedule a new one.
                    reconnectTask = null;
                    open(url);
                } else {
                    log("重连 status:网络不可用");
                    // With no network the task ends without reopening and state stays 3;
                    // netCallback, registered under "WS", starts the cycle again.
                    reconnectTask = null;
                    listener.onStatus(3);
                    RuntimeData.getInstance().registerNetCallback("WS", WebSocketConnection.this);
                }
            }
        };
        ThreadManager.getInstance().backgroundExecutor().execute(reconnectTask);
    }

    public final void log(String msg) {
        if (listener != null) {
            listener.log(msg);
        }
        MLog.i("ws", msg);
    }

    @Override
    public void stop() {
        log("stop");
        synchronized (this.lock) {
            if (this.reconnectTask != null) {
                this.reconnectTask.cancel();
                this.reconnectTask = null;
            }
            this.state = 1;
            // cancelAll aborts every call in flight on this client, including a socket still
            // handshaking.
            client.dispatcher().cancelAll();
            if (this.webSocket != null) {
                // close returns false when the socket is already closing or closed; the reference
                // is dropped either way, so its late callbacks fail reconnect's identity check.
                boolean result = this.webSocket.close(1000, "");
                if (!result) log("服务器连接失败");
                this.webSocket = null;
            }
            log("断开:" + url);
            this.url = null;
        }
    }

    @Override
    public void send(String data) {
        if (MLog.debug) {
            MLog.d("devsend", "ws send message " + data);
        }
        // Data is skipped when there is no socket or it is empty; nothing is kept for later.
        if (webSocket == null) return;
        if (TextUtils.isEmpty(data)) return;
        webSocket.send(data);
    }

    public final void notifyRetryState() {
        // More than 3 retries gives 6 and 2 or 3 retries gives 5; otherwise the quick test below
        // decides between 7, 5 and 4.
        if (retryCount > 3) {
            quickRetryCount = 0;
            listener.onStatus(6);
        } else if (retryCount > 1) {
            quickRetryCount = 0;
            listener.onStatus(5);
        } else {
            // Inside the reconnect task lastRetryTime was just set to now, so the difference is
            // zero or negative and the retry counts as quick; e.g. from quickRetryCount 0 the
            // first retry reports 7 from the task and 7 again from open, and a third quick report
            // gives 5.
            boolean quickReconnect = (lastOpenTime - lastRetryTime) < 3 * 60 * 1000;
            if (quickReconnect) {
                if (quickRetryCount > 1) {
                    listener.onStatus(5);
                } else {
                    listener.onStatus(7);
                }
                quickRetryCount += 1;
            } else {
                quickRetryCount = 0;
                listener.onStatus(4);
            }
        }
    }

    @Override
    public void netCallback() {
        retryCount = 0;
        this.reconnect(this.webSocket);
    }

    @Override
    public void checkState() {
        // Repeats the current condition: 3 with no network, 0 when connected, the retry code while
        // connecting or waiting, and nothing for a stopped connection (1).
        if (!RuntimeData.getInstance().isNetUsable) {
            listener.onStatus(3);
            return;
        } else {
            if (state == 0) {
                listener.onStatus(0);
            } else if (state == 2) {
                notifyRetryState();
            } else if (state == 3) {
                notifyRetryState();
            }
        }

    }
}
