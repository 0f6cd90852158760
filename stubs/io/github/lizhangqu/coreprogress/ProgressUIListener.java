package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for CoreProgress's ProgressUIListener (io.github.lizhangqu:coreprogress, not served
 * here): receives the progress of a body read through ProgressHelper, on the main thread.
 */
public abstract class ProgressUIListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param numBytes   bytes read so far
     * @param totalBytes the body's length, or -1 when unknown
     * @param percent    numBytes / totalBytes (0 when the length is unknown)
     * @param speed      bytes per second since the read started
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    final void onProgressChanged(final long numBytes, final long totalBytes, final float percent, final float speed) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onUIProgressChanged(numBytes, totalBytes, percent, speed);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onUIProgressChanged(numBytes, totalBytes, percent, speed);
                }
            });
        }
    }
}
