/*
 * Contract for a task that is started with execute and stopped with cancel.
 */
package download;

public interface CancellableTask {
    void execute();
    void cancel();
}
