package app.font;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.function.ResultCallback;

/**
 * Runs font fetches on a worker thread and hands their results back.
 */
public final class TaskExecutor {

    /** One worker thread of the given priority, ended after keepAliveMs without work. */
    public static ExecutorService newExecutor(final String threadName, final int priority, int keepAliveMs) {
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Set inside the new thread, because Process.setThreadPriority applies to
                        // the calling thread.
                        Process.setThreadPriority(priority);
                        runnable.run();
                    }
                }, threadName);
                return thread;
            }
        };
        // Core 0, max 1, unbounded queue: one thread at most runs tasks one by one in order.
        // keepAliveMs must be above 0, or allowCoreThreadTimeOut throws.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, keepAliveMs, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** Runs the task on the executor; the result goes to the callback on the caller's thread (the main thread if it has no looper). */
    public static <T> void execute(Executor executor, final Callable<T> task, final ResultCallback<T> callback) {
        // The handler is taken on the caller's thread at call time, not when the task ends.
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = task.call();
                } catch (Exception e) {
                    // A thrown task and a task returning null both reach the callback as null.
                    result = null;
                }
                final T value = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(value);
                    }
                });
            }
        });
    }

    /** Runs the task on the executor and waits at most timeoutMs for its result. */
    public static <T> T await(ExecutorService executor, Callable<T> task, int timeoutMs) throws InterruptedException {
        // On a one-thread executor, calling this from its own worker waits on itself until the
        // timeout.
        Future<T> future = executor.submit(task);
        try {
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // The task's exception is rethrown unchecked, wrapped in its ExecutionException.
            throw new RuntimeException(e);
        } catch (TimeoutException e) {
            // The task is not cancelled and keeps the worker busy until it ends.
            throw new InterruptedException("timeout");
        }
    }
}
