/*
 * Callbacks for a transfer's total length, bytes loaded, progress value, and cancel, pause and
 * resume events.
 */
package download;

public interface ProgressListener {

    void onTotal(long length);
    void onLoaded(long loaded);
    void onProgress(float currentProgress);
    void onCancel();
    void onPause();
    void onResume();
}
