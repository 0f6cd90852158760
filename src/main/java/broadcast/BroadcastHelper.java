/*
 * Keeps receiver and filter pairs in one process-wide instance and hands intents only to the
 * receivers whose filter lists the intent's action. sendBroadcast picks the targets under a lock,
 * then posts a single task to the main looper that calls onReceive on each target with the
 * application context. Delivery therefore happens after sendBroadcast has returned. A pair stays
 * registered until unregisterReceiver removes every pair for that receiver.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 进程内广播（支付结果、页面刷新、列表滑动方向……）：只发给本应用里注册过的接收者，在主线程上投递。
 */
public class BroadcastHelper {

    /**
     * Created by the first getInstance call; the context passed on that call fixes appContext for
     * the life of the process.
     */
    private static BroadcastHelper instance;

    private static class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private BroadcastHelper(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so that two threads cannot both create an instance; the context passed on any
     * later call is ignored.
     */
    public static synchronized BroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastHelper(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            // A receiver registered twice is kept twice, so it gets each matching intent twice.
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            // Walks backwards so that removing index i does not shift the entries still to be
            // checked, which lets every duplicate of the receiver go in one pass.
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).receiver == receiver) {
                    registrations.remove(i);
                }
            }
        }
    }

    /**
     * 发给所有动作匹配的接收者；返回是否有接收者。
     */
    public boolean sendBroadcast(final Intent intent) {
        // Targets are copied under the lock, so a receiver unregistered after this call still gets
        // this intent.
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (registrations) {
            for (Registration r : registrations) {
                // An intent with a null action matches nothing, and sendBroadcast then returns
                // false.
                if (intent.getAction() != null && r.filter.hasAction(intent.getAction())) {
                    targets.add(r.receiver);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        // One task delivers to all targets in registration order; an exception thrown by one
        // receiver stops the ones after it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : targets) {
                    receiver.onReceive(appContext, intent);
                }
            }
        });
        // True means some receiver matched when the intent was sent, not that it has been
        // delivered yet.
        return true;
    }

    public boolean send(Intent intent) {
        return sendBroadcast(intent);
    }
}
