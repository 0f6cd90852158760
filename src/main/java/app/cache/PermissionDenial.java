package app.cache;

import com.app.util.MLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Least-recently-used trimming of a cache folder: a processed file is marked as just used, then the
 * oldest files of its folder are deleted until the subclass's limit holds.
 */
public abstract class PermissionDenial implements FileProcessor {

    /**
     * One worker thread, so touches and trims run one after another and two trims never delete in
     * the same folder at once.
     */
    private final ExecutorService workerThread = Executors.newSingleThreadExecutor();

    @Override
    public void process(final File file) throws IOException {
        // Returns at once; the touch and the trim run later on the worker, and nothing here throws
        // IOException.
        workerThread.submit(new Runnable() {
            @Override
            public void run() {
                touchInBackground(file);
            }
        });
    }

    /**
     * @param file       the file just used
     * @param totalSize  bytes in the folder, this file included
     * @param totalCount files in the folder, this file included
     */
    public abstract boolean isWithinLimit(File file, long totalSize, int totalCount);

    private void touchInBackground(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        long now = System.currentTimeMillis();
        // If the time can't be set, the file keeps its old time and may be among the first
        // trimmed.
        if (!file.setLastModified(now)) {
            MLog.w("cache", "last modified not set: " + file);
        }
        File dir = file.getParentFile();
        // listFiles gives null when the folder is missing or can't be read; then nothing is
        // trimmed.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        List<File> files = new ArrayList<>(Arrays.asList(children));
        // Oldest first, so deleting starts with the least recently used files.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }
        int totalCount = files.size();
        for (File f : files) {
            // The limit is checked before each deletion. If it never holds, every file goes, the
            // one just touched included.
            if (isWithinLimit(f, totalSize, totalCount)) {
                break;
            }
            long length = f.length();
            // A file that can't be deleted stays counted in the totals.
            if (f.delete()) {
                totalCount--;
                totalSize -= length;
                MLog.i("cache", "trimmed " + f);
            }
        }
    }
}
