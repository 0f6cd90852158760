/*
 * getInstance lazily builds a shared manager holding a fixed CPU pool, an IO pool, a single-thread
 * pool and a main-thread executor. All pool threads come from one PriorityThreadFactory at
 * background priority. Many getters return the same few objects under different names. The manager
 * is also the rejection handler of every pool, so a rejected task is only logged.
 */
package threading;

import android.os.Handler;
import android.os.Process;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager implements RejectedExecutionHandler {
    public static final String TAG = ThreadManager.class.getName();

    /**
     * Read once when the class loads.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public final ThreadPoolExecutor cpuPool;
    public final MainThreadExecutor mainExecutor;
    public final ThreadPoolExecutor ioPool;
    public final ThreadPoolExecutor singlePool;

    public static volatile ThreadManager instance;

    /**
     * Double-checked locking; the volatile instance field lets other threads see a fully built
     * manager.
     */
    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public ThreadManager() {
        PriorityThreadFactory factory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // Core and max size are both CPU_COUNT + 1, so 4 cores give 5 threads, and the unbounded
        // queue holds extra tasks.
        cpuPool = new ThreadPoolExecutor(CPU_COUNT + 1, CPU_COUNT + 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory, this);
        ioPool = new ThreadPoolExecutor(CPU_COUNT + 1, 2 * CPU_COUNT + 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory, this);
        // One thread with an unbounded queue, so tasks run one at a time.
        singlePool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory, this);
        mainExecutor = new MainThreadExecutor();
    }

    public ThreadPoolExecutor getCpuPool() {
        return cpuPool;
    }

    public MainThreadExecutor getMainExecutor() {
        return mainExecutor;
    }

    public ThreadPoolExecutor getExecutor() {
        return cpuPool;
    }

    public ThreadPoolExecutor getIoExecutor() {
        return ioPool;
    }

    public ThreadPoolExecutor backgroundExecutor() {
        return ioPool;
    }

    public ThreadPoolExecutor getBackgroundExecutor() {
        return ioPool;
    }

    /** One thread, so database work runs in submission order. */
    public ThreadPoolExecutor getDbExecutor() {
        return singlePool;
    }

    public MainThreadExecutor mainExecutor() {
        return mainExecutor;
    }

    public MainThreadExecutor getUiExecutor() {
        return mainExecutor;
    }

    public MainThreadExecutor callbackExecutor() {
        return mainExecutor;
    }

    /**
     * This getter and getMainHandler both return the main-looper handler held by mainExecutor.
     */
    public Handler getHandler() {
        return mainExecutor.handler;
    }

    public Handler getMainHandler() {
        return mainExecutor.handler;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // Logs the pool's core size only. The rejected task is not run.
        Log.e(TAG, "rejectedExecution: " + executor.getCorePoolSize());
    }
}
