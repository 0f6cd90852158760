/*
 * Callbacks for a file task's start, its success, or its failure with an error code, a message and
 * a cause.
 */
package download;

import java.io.File;

public interface FileTaskListener {
    void onStart(File file);
    void onSuccess(File file);
    void onError(int errorCode, String msg, Throwable th);
}
