/*
 * Receives raw socket text, turns it into typed payloads for subscribers and acknowledges
 * delivered messages back to the server. connect starts a worker thread and a 500 ms timer, then
 * opens the connection with this manager as its listener. onMessage only queues strings in
 * incoming. The worker drains that queue, runs each string through the subclass hooks parse,
 * getType, getReportId and getPayload, and passes the result to deliver. deliver drops payloads
 * ModelCache has already seen, queues receipt ids in pendingReports and adds the payloads to the
 * MessageBatch registered for the type. The timer sends due receipts through sendReport and
 * flushes due batches to their subscribers.
 */
package app.event;

import android.text.TextUtils;

import app.api.ServiceHolder;
import com.app.model.RuntimeData;
import com.app.model.form.NotificationForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.ReportMsgModel;
import com.app.util.MLog;
import com.app.util.ModelCache;
import json.JsonUtil;
import app.update.SocketService;
import threading.ThreadManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseSocketManager implements SocketListener, MessageSaver {

    /**
     * Created by connect on first use and null until then.
     */
    public SocketConnection connection = null;
    /**
     * Raw frames from the socket thread, appended by onMessage and removed by the worker; both
     * changes lock the list itself.
     */
    public LinkedList<String> incoming = null;
    /**
     * Receipt ids waiting to be acknowledged; enqueueReport keeps each string at most once, and
     * senders join them with commas.
     */
    public LinkedList<String> pendingReports = null;
    /**
     * Maps a subscriber class name to a map of message type to listener; a class holds one
     * listener per type, and a later register for the same type replaces the earlier one.
     */
    public HashMap<String, HashMap<String, MessageListener>> subscriptions = null;
    /**
     * One MessageBatch per message type, shared by every class subscribed to that type;
     * unsubscribe detaches listeners but keeps the batch.
     */
    public HashMap<String, MessageBatch> batches = null;
    public Timer timer = null;
    public Thread worker = null;
    /**
     * Milliseconds at which flushReports last passed its throttle check; it is updated even when
     * nothing was pending.
     */
    public long lastReportTime = 0;
    /**
     * Rolling text log, created on the first log call, filled by log and emptied by readLog.
     */
    public StringBuffer logBuffer = null;
    /**
     * Reused receipt message for the realtime path; only its chat ids change between sends.
     */
    public ReportMsgModel report;
    //为true时回执直接通过websocket发送
    public boolean realtime = false;

    public BaseSocketManager() {
        incoming = new LinkedList<String>();
        pendingReports = new LinkedList<String>();
        subscriptions = new HashMap<String, HashMap<String, MessageListener>>();
        batches = new HashMap<String, MessageBatch>();
    }

    /**
     * 检查websocket的连接
     */
    public void checkConnection() {
        if (connection != null) {
            connection.checkState();
        }
    }

    /**
     * 发送通知
     */
    public void sendNotification(NotificationForm obj) {
        SocketService.getInstance(RuntimeData.getInstance().getContext()).show(obj);
    }

    /**
     * 是否在连接中
     */
    public boolean isSocketConnected() {
        if (connection != null) {
            return connection.isConnected();
        }
        return false;
    }

    /**
     * 发送聊天信息的回执
     */
    public void sendChatReceipts() {
        // The size check before the lock only skips the common empty case; the loop under the lock
        // empties the queue.
        if (pendingReports.size() == 0) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        synchronized (pendingReports) {
            while (pendingReports.size() != 0) {
                String ids = pendingReports.removeFirst();
                sb.append(ids);
                sb.append(",");
            }
        }
        if (sb.length() == 0) return;
        // Drops the trailing comma, e.g. ids "a" and "b" give "a,b".
        final String ids = sb.substring(0, sb.length() - 1);
        MLog.i("message", "ws report=> " + ids);
        if (report == null) {
            report = new ReportMsgModel();
            report.setModel("chat");
            report.setAction("received");
        }
        report.setChat_ids(ids);
        // The ids were already removed from pendingReports, so when there is no connection or send
        // throws they are not queued again.
        if (connection != null) {
            try {
                connection.send(JsonUtil.toJSONString(report));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 订阅
     */
    public void subscribe(Class cls, String key, Boolean instant, MessageListener listener) {
        // The class name becomes the subscription key, so unsubscribeClass with the same class
        // removes every type registered here.
        register(cls.getName(), key, instant, listener);
    }

    /**
     * 启动处理线程并连接指定地址
     */
    public boolean connect(String url) {
        // On later calls startProcessing also asks the existing connection to reopen its stored
        // address; the isRunning check below then stops it, because open refuses to start unless
        // the connection is stopped or waiting to retry.
        startProcessing();
        if (connection == null) {
            connection = new WebSocketConnection();
        }
        if (connection.isRunning()) {
            stopConnection();
        }
        // Registering this manager routes frames, status codes and log text back to onMessage,
        // onStatus and log.
        connection.setListener(this);
        return connection.open(url);
    }

    /**
     * 取消订阅
     */
    public void unsubscribeClass(Class cls) {
        unsubscribe(cls.getName());
    }

    /**
     * 发送回执，距上次超过5秒或待回执超过100条时才发送
     */
    public void flushReports() {
        // For example, a call 2000 ms after the last flush with 10 ids queued returns without
        // sending, and the first timer pass after the 5000 ms mark sends them.
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - lastReportTime > 5000
                || pendingReports.size() > 100) {
            StringBuffer sb = new StringBuffer();
            // The timestamp is set before the empty check, so an empty pass still restarts the
            // 5000 ms window.
            lastReportTime = time;
            if (pendingReports.size() == 0) {
                return;
            }
            synchronized (pendingReports) {
                while (pendingReports.size() != 0) {
                    String ids = pendingReports.removeFirst();
                    sb.append(ids);
                    sb.append(",");
                }
            }
            if (sb.length() == 0) return;
            final String ids = sb.substring(0, sb.length() - 1);
            MLog.i("message", "report=> " + ids);
            sendReport(ids, new RequestDataCallback<GeneralResultP>(true) {
                @Override
                public void dataCallback(GeneralResultP result) {
                    // On a null result or a non-zero error every id in this batch is queued again;
                    // enqueueReport then calls flushReports, which normally waits for the next
                    // window because lastReportTime was just reset.
                    if (result == null || result.getError() != 0) {
                        String[] array = ids.split(",");
                        for (String str : array) {
                            enqueueReport(str);
                        }
                    }
                }
            });
        }
    }

    /**
     * 注册
     */
    public final void register(String key, String type, Boolean instant,
                               MessageListener listener) {
        // The two locks are taken one after the other, not nested: subscriptions is keyed by
        // subscriber class, batches by message type.
        synchronized (subscriptions) {
            HashMap<String, MessageListener> map = subscriptions.get(key);
            if (map == null) {
                map = new HashMap<String, MessageListener>();
                subscriptions.put(key, map);
            }
            map.put(type, listener);
        }
        synchronized (batches) {
            MessageBatch batch = batches.get(type);
            if (batch == null) {
                // instant must be non-null, because it is unboxed here and in the assignment
                // below.
                batch = new MessageBatch(instant);
                batch.key = type;
                batch.listener = this;
                batches.put(type, batch);
            }
            // instant only ever turns on: once any subscriber registers with true, the shared
            // batch keeps it even when later ones pass false.
            if (!batch.instant)
                batch.instant = instant;
            batch.addSubscriber(listener);
        }
    }

    public final void unsubscribe(String key) {
        // Holds the batches lock inside the subscriptions lock; each listener of the class is
        // detached from the batch of the type it was registered under.
        synchronized (subscriptions) {
            final Map<String, MessageListener> map = subscriptions.remove(key);
            if (map == null) {
                return;
            }
            synchronized (batches) {
                for (Map.Entry<String, MessageListener> entry : map.entrySet()) {
                    String type = entry.getKey();
                    MessageBatch batch = batches.get(type);
                    if (batch != null) {
                        batch.removeSubscriber(entry.getValue());
                    }
                }
            }
        }
    }

    @Override
    public void log(String msg) {
        if (logBuffer == null) {
            logBuffer = new StringBuffer();
        }
        synchronized (logBuffer) {
            // Once the buffer exceeds 5120 characters the oldest 2560 are cut, so its size stays
            // bounded between reads.
            if (logBuffer.length() > (1024 * 2) * 2.5) {
                logBuffer.delete(0, (int) (1024 * 2.5));
            }
            Long time = System.currentTimeMillis();
            // A formatter is made per call, so no SimpleDateFormat instance is shared across
            // threads.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            String d = format.format(time);
            logBuffer.append(d);
            logBuffer.append("->");
            logBuffer.append(msg);
            logBuffer.append("\r\n");
        }
    }

    @Override
    public void onMessage(String obj) {
        if(TextUtils.isEmpty(obj)){
            return;
        }
        // Runs on the socket's callback thread and only queues, so parsing and delivery happen on
        // the worker thread.
        synchronized (incoming) {
            incoming.add(obj);
        }
    }

    @Override
    public void onStatus(final int state) {
        // Posted to the callback executor, so listeners are notified off the socket thread.
        ThreadManager.getInstance().callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (subscriptions) {
                    // Which HashMap entry counts as first is unspecified; a class's map is never
                    // empty, because register always adds to it and unsubscribe removes it whole.
                    for (Map.Entry<String, HashMap<String, MessageListener>> entry : subscriptions.entrySet()) {
                        // 每个订阅类只通知其第一个监听
                        MessageListener value = entry.getValue().entrySet().iterator().next().getValue();
                        if (value != null) {
                            value.onMessageStatus(state);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs for good on the worker started by startProcessing; with an empty queue it sleeps 500 ms
     * per check, so a frame can wait up to half a second.
     */
    public final void processIncoming() {
        while (true) {
        try {
            while (true) {
                String obj = null;
                // The size is read without the lock; in this class only this loop removes entries,
                // so a non-zero size means removeFirst finds one.
                if (incoming.size() == 0) {
                    Thread.sleep(500);
                    continue;
                } else {
                    synchronized (incoming) {
                        obj = incoming.removeFirst();
                    }
                }
                if(TextUtils.isEmpty(obj)){
                    continue;
                }
                if (obj != null) {
                    Object json = parse(obj);
                    if (json == null) continue;
                    String type = getType(json);
                    if (TextUtils.isEmpty(type)) continue;
                    // A status frame with code -403 stops the socket, reports state 2 (refused by
                    // the server) to subscribers, and is neither acknowledged nor delivered; other
                    // status frames go on like ordinary messages.
                    if (type.equals("status")) {
                        int status = getStatusCode(json);
                        if (status == -403) {
                            MLog.e("ws", "403");
                            connection.stop();
                            onStatus(2);
                            MLog.e("ws", "403 End");
                            continue;
                        }
                    }
                    //下面消息处理，需要交给子类一个一个去做，
                    String reportIds = getReportId(json);
                    if (!TextUtils.isEmpty(reportIds)) {
                        // Receipts named by the message itself are resent through the pending
                        // report queue until the server accepts them.
                        sendWithRetry(reportIds);
                    }
                    // A frame without a payload still had its receipt sent above but reaches no
                    // subscriber.
                    Object jsonObj = getPayload(json);
                    if (jsonObj == null) {
                        continue;
                    }
                    deliver(type, jsonObj);
                }
            }
        } catch (Exception e) {
            MLog.i("devtrace", "出现异常：" + e.getMessage());
            e.printStackTrace();
            // Restarts the loop after any exception.
        }
        }
    }

    /**
     * Synchronized so two callers cannot start two workers; when the worker is alive it returns
     * right after the connect call and leaves the existing timer running.
     */
    public synchronized void startProcessing() {
        if (connection != null) {
            connection.connect();
        }
        if (worker != null && worker.isAlive()) return;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                flushReports();
                flushAllBatches();
            }
        };
        // Any earlier timer is cancelled before a new one is made, so only one set of 500 ms
        // flushes runs.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(task, 500, 500);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                processIncoming();
            }
        });
        worker.start();
    }

    public String readLog(boolean isSync) {
        String result = "";
        if (logBuffer == null || logBuffer.length() == 0) {
            // When a WebSocketConnection has this manager as its listener, isRunning writes a
            // status entry through log, so an empty buffer still returns the current connection
            // state.
            if (connection != null) {
                connection.isRunning();
            }
        }
        if (logBuffer != null) {
            synchronized (logBuffer) {
                result = logBuffer.toString();
                logBuffer.setLength(0);
            }
        }
        return result;
    }

    public final void flushAllBatches() {
        synchronized (batches) {
            for (Map.Entry<String, MessageBatch> entry : batches.entrySet()) {
                // Each batch flushes only if 500 ms have passed since its last successful
                // dispatch.
                entry.getValue().flushIfDue(500);
            }
        }
    }

    public final void deliver(final String type, final Object obj) {
        synchronized (batches) {
            MessageBatch batch = batches.get(type);
            // Payloads of a type nobody registered for are dropped here, before the cache check,
            // so they are neither cached nor acknowledged.
            if (batch == null) return;

            // Elements already in ModelCache are removed from the list in place, so the list must
            // support removal; a receipt id is queued for every element, duplicates included.
            if (obj instanceof List) {
                Iterator iterator = ((List) obj).iterator();
                while (iterator.hasNext()) {
                    Object chatElement = iterator.next();
                    if (ModelCache.instance().contents(chatElement)) {
                        iterator.remove();
                    } else {
                        ModelCache.instance().addCache(chatElement);
                    }
                    enqueueReport(ModelCache.instance().getCacheValue(chatElement));
                }
            } else {
                // A duplicate single object returns early, so unlike list elements it is not
                // acknowledged again.
                if (ModelCache.instance().contents(obj)) {
                    return;
                }
                ModelCache.instance().addCache(obj);
                enqueueReport(ModelCache.instance().getCacheValue(obj));
            }
            // 500 is a pending-item count at which the batch flushes by itself.
            batch.add(obj, 500);
        }
    }


    /**
     * Ignores empty ids and ids already pending, then tries to send at once: over the websocket
     * when realtime, otherwise through flushReports, which waits for its 5000 ms window.
     */
    public void enqueueReport(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        synchronized (pendingReports) {
            if (!pendingReports.contains(s)) {
                pendingReports.add(s);
            }
        }
        if (realtime) {
            sendChatReceipts();
        } else {
            flushReports();
        }
    }

    public void stopConnection() {
        if (connection != null) {
            MLog.i("ws", "stop");
            connection.stop();
        }
    }

    public String drainLog() {
        return readLog(true);
    }

    /**
     * Sends the ids named by the message straight away, outside the pendingReports throttle.
     */
    public void sendWithRetry(final String reportIds) {
        sendReport(reportIds, new RequestDataCallback<GeneralResultP>(true) {
            @Override
            public void dataCallback(GeneralResultP result) {
                boolean resend = false;
                if (result == null || result.getError() != 0) {
                    resend = true;
                }
                if (resend) {
                    // Failed ids go back into the pending queue and are sent with the regular reports.
                    for (String str : reportIds.split(",")) {
                        enqueueReport(str);
                    }
                }
            }
        });
    }

    /**
     * parse turns a raw frame into the object the other hooks read; a null result skips the frame.
     */
    public abstract Object parse(String obj);

    public abstract String getType(Object jsonObject);

    /**
     * May return several ids joined by commas; sendWithRetry splits on commas when queueing them
     * again.
     */
    public abstract String getReportId(Object jsonObject);

    public abstract Object getPayload(Object jsonObject);


    /**
     * Read only for frames whose type is "status"; -403 stops the connection.
     */
    public abstract int getStatusCode(Object jsonObject);

    /**
     * The callback's result decides resending: a null result or a non-zero error puts every id
     * back in the queue.
     */
    public abstract void sendReport(String ids, RequestDataCallback<GeneralResultP> callback);
}
