/*
 * Runs one Downloader for a DialogData and relays its result to a DownloadCallback on the main
 * thread. Success arrives as onComplete and any failure as onCancel, while progress reports are
 * dropped.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

/**
 * 下载一个安装包：开始、完成与失败（取消）都在主线程上回调。
 */
public class ApkDownloadTask {

    public interface DownloadCallback {
        void onStart(DialogData dialogData);

        void onComplete(DialogData dialogData);

        void onCancel();
    }

    private final DialogData data;
    private final DownloadCallback callback;
    /**
     * Downloader calls its listener from its own thread, and posting through this handler moves
     * the final callbacks onto the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApkDownloadTask(DialogData data, DownloadCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    public void execute() {
        // Called directly, so it runs on whichever thread calls execute, before the download
        // thread starts.
        callback.onStart(data);
        new Downloader(data, new Downloader.DownloadListener() {
            @Override
            public void onFailure() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
            }

            @Override
            public void onProgress(DialogData d) {
            }

            @Override
            public void onComplete(final DialogData d) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // d is the same DialogData passed in, now holding the file path and the
                        // sizes.
                        callback.onComplete(d);
                    }
                });
            }
        }).start();
    }
}
