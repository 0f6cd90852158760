/*
 * Collects the payloads of one message type and hands them to each subscribed listener on the
 * callback executor, after first passing them to the MessageSaver when one is set. A non-instant
 * batch tries to dispatch each add at once. Items from an instant batch, and items dispatch
 * refuses, wait in pending until their count reaches the threshold or flushIfDue finds the
 * interval elapsed.
 */
package app.event;

import com.app.activity.CoreLaunchActivity;
import com.app.model.RuntimeData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import threading.ThreadManager;

public class MessageBatch {
    public String key;
    public boolean instant;
    public List pending;
    public MessageSaver listener;
    public Set<MessageListener> subscribers;
    public long lastFlushTime;

    public MessageBatch(boolean instant) {
        key = "";
        this.instant = false;
        listener = null;
        subscribers = null;
        lastFlushTime = 0;
        pending = null;
        this.instant = instant;
        subscribers = new HashSet<MessageListener>();
        pending = new ArrayList();
    }

    /**
     * delay is a count, not a time: once pending holds that many items, it flushes.
     */
    public void add(Object obj, final int delay) {
        if (!instant) {
            List list;
            if (obj instanceof List) {
                list = (List) obj;
            } else {
                list = new ArrayList();
                list.add(obj);
            }
            // Returns only when dispatch accepted the items or there were none; a refused dispatch
            // falls through and queues them.
            if (list == null || list.size() <= 0 || dispatch(list)) {
                return;
            }
        }
        synchronized (pending) {
            if (obj instanceof List) {
                pending.addAll((List) obj);
            } else {
                pending.add(obj);
            }
        }
        if (pending.size() >= delay)
            flush();
    }

    public void addSubscriber(MessageListener obj) {
        synchronized (subscribers) {
            subscribers.add(obj);
        }
    }

    public void removeSubscriber(MessageListener obj) {
        synchronized (subscribers) {
            subscribers.remove(obj);
        }
    }

    /**
     * pending is cleared and the time recorded only when dispatch accepts, so refused items stay
     * for the next attempt.
     */
    public final void flush() {
        if (pending.size() == 0) return;

        synchronized (pending) {
            if (dispatch(pending)) {
                pending.clear();
                lastFlushTime = System.currentTimeMillis();
            }
        }
    }

    public void flushIfDue(final int flush_interval) {
        final boolean flush = System.currentTimeMillis() - lastFlushTime > flush_interval;
        if (flush) flush();
    }

    public final boolean dispatch(final List list) {
        // The only refusal: while CoreLaunchActivity is the current activity nothing is saved or
        // delivered, and the caller keeps the items.
        if (RuntimeData.getInstance().getCurrentActivity() instanceof CoreLaunchActivity) {
            return false;
        }

        // 首先触发缓存存储
        if (listener != null) listener.saveMessages(key, list);
        // The copy keeps delivered data intact after flush clears pending, and the subscriber
        // snapshot lets add or remove run during delivery without disturbing the loop.
        final List copy = new ArrayList(list);
        ThreadManager.getInstance().callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (subscribers) {
                    final Set<MessageListener> set = new HashSet<MessageListener>(subscribers);
                    for (MessageListener item : set) {
                        if (item == null) continue;
                        item.onMessages(key, copy);
                    }
                }
            }
        });
        return true;
    }
}
