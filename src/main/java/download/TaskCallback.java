/*
 * Single callback signalling that a task has finished.
 */
package download;

public interface TaskCallback {
    void onFinish();
}
