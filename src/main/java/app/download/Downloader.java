/*
 * Downloads one URL into the cache folder on a new thread, naming the file after the URL's md5 so
 * the same URL always maps to the same file. A file already there is reused only when an expected
 * md5 is set and matches. Progress goes to the listener at most about every 500 ms. A bad status,
 * an I/O error or a digest mismatch each ends in one onFailure call.
 */
package app.download;

import android.text.TextUtils;

import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.RSAUtil;
import com.app.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台线程下载 DialogData 的地址到缓存目录，约每 500ms 报一次进度；有 md5 时下好后校验，不符算失败。
 * 已下好且校验通过的文件不再下载。
 */
public class Downloader {

    public interface DownloadListener {
        void onFailure();

        void onProgress(DialogData data);

        void onComplete(DialogData data);
    }

    private final DialogData data;
    private final DownloadListener listener;

    public Downloader(DialogData data, DownloadListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "downloader").start();
    }

    private File targetFile() {
        String dir = FileUtil.getCachePath();
        String name = Util.md5(data.getUrl());
        String ext = Util.getExtensionName(data.getUrl());
        return new File(dir, TextUtils.isEmpty(ext) ? name : name + "." + ext);
    }

    private boolean md5Matches(File file) {
        if (TextUtils.isEmpty(data.getMd5())) {
            return true;
        }
        String md5 = RSAUtil.getMd5ByFileName(file.getAbsolutePath());
        // Compared without regard to case against the trimmed expected value. A null digest for
        // the file counts as a mismatch.
        return md5 != null && md5.equalsIgnoreCase(data.getMd5().trim());
    }

    void download() {
        File file = targetFile();
        data.setFilePath(file.getAbsolutePath());
        // The explicit md5 test is needed because md5Matches accepts any file when no digest is
        // expected. Without one, the file is always fetched again.
        if (file.exists() && !TextUtils.isEmpty(data.getMd5()) && md5Matches(file)) {
            data.setTotalSize(file.length());
            data.setDownloadedSize(file.length());
            listener.onComplete(data);
            return;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(data.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("http " + conn.getResponseCode());
            }
            // getContentLength gives -1 when the length is unknown, and data.getBytes is used in
            // its place, though that can itself be zero.
            long total = conn.getContentLength() > 0 ? conn.getContentLength() : data.getBytes();
            data.setTotalSize(total);
            InputStream in = conn.getInputStream();
            // Opening the stream empties any earlier file at this path, such as one left by a
            // failed attempt.
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                long lastTime = System.currentTimeMillis();
                long lastDone = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // Speed is the bytes since the last report divided by the elapsed time. For
                    // example, 262144 bytes in 512 ms gives 262144 * 1000 / 512 = 512000 bytes per
                    // second.
                    if (now - lastTime >= 500) {
                        data.setSpeed((done - lastDone) * 1000 / (now - lastTime));
                        data.setDownloadedSize(done);
                        lastTime = now;
                        lastDone = done;
                        listener.onProgress(data);
                    }
                }
                data.setDownloadedSize(done);
                if (data.getTotalSize() <= 0) {
                    data.setTotalSize(done);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!md5Matches(file)) {
                file.delete();
                // The mismatching file is already deleted, and this failure goes through the catch
                // below like any other error.
                throw new Exception("md5 mismatch");
            }
            listener.onComplete(data);
        } catch (Exception e) {
            MLog.e("Downloader", data.getUrl() + " " + e.getMessage());
            listener.onFailure();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
