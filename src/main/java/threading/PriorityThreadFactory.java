/*
 * Creates threads that set their own Android priority before running the given task.
 */
package threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int prio) {
        this.priority = prio;
    }

    @Override
    public Thread newThread(Runnable target) {
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Set inside the new thread because Process.setThreadPriority(int) changes the
                    // calling thread.
                    Process.setThreadPriority(priority);
                } catch (Throwable e) {
                    // setting the priority is best effort
                }
                // The task runs even when setting the priority failed.
                target.run();
            }
        };
        // Every thread gets this same name, so names don't tell threads apart.
        return new Thread(wrapperRunnable, "my-pool-thread");
    }
}
