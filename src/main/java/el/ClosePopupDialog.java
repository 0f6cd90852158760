package el;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the start of the videos of a paged player: once the pager settles on a page, the next
 * pages in the direction of scrolling are fetched ahead (their first PRELOAD_BYTES into the cache
 * directory); while the pager moves, preloading pauses so the page on screen gets the network.
 */
public class ClosePopupDialog {

    /**
     * 512 * 1024 = 524288 bytes ahead for each page, asked for in one Range request.
     */
    public static final int PRELOAD_BYTES = 512 * 1024;
    public static final int PRELOAD_PAGES = 2;

    public final File cacheDir;
    public final Map<Integer, String> urls = new ConcurrentHashMap<Integer, String>();
    /**
     * A page stays here after its fetch ends, so it is not submitted again until onPageSwitching
     * clears the map or removePreloadTask removes it.
     */
    public final Map<Integer, Future<?>> running = new ConcurrentHashMap<Integer, Future<?>>();
    /**
     * One thread, so fetches run one after another, nearest page first.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public ClosePopupDialog(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-preload");
    }

    public static ClosePopupDialog create(Context context) {
        return new ClosePopupDialog(context);
    }

    /** Registers the video of a page. */
    public void addPreloadTask(String url, int position) {
        if (url != null) {
            urls.put(position, url);
        }
    }

    public void removePreloadTask(int position) {
        urls.remove(position);
        Future<?> f = running.remove(position);
        if (f != null) {
            f.cancel(true);
        }
    }

    /** The pager settled on a page: fetch the next pages ahead, in the direction it went. */
    public void onPageSettled(int position, boolean reverse) {
        for (int i = 1; i <= PRELOAD_PAGES; i++) {
            // e.g. settled on 5: pages 6 and 7 going forward, 4 and 3 in reverse.
            int page = reverse ? position - i : position + i;
            final String url = urls.get(page);
            // Skips pages with no url registered, pages already submitted, and everything once
            // release has shut the executor down.
            if (url == null || running.containsKey(page) || executor.isShutdown()) {
                continue;
            }
            running.put(page, executor.submit(new Runnable() {
                @Override
                public void run() {
                    preload(url);
                }
            }));
        }
    }

    /** The pager is moving: stop fetching ahead. */
    public void onPageSwitching(int position, boolean reverse) {
        for (Map.Entry<Integer, Future<?>> e : running.entrySet()) {
            // Cancelling interrupts a fetch under way; preload sees the flag and deletes its
            // partial file.
            e.getValue().cancel(true);
        }
        running.clear();
    }

    public void release() {
        onPageSwitching(0, false);
        executor.shutdownNow();
        urls.clear();
    }

    public void preload(String url) {
        // One file per url, named by its hash; an existing file means nothing is fetched again.
        File out = new File(cacheDir, Integer.toHexString(url.hashCode()));
        if (out.exists() || !(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // bytes=0-524287. The loop below also stops near the limit if the whole body comes
            // back.
            conn.setRequestProperty("Range", "bytes=0-" + (PRELOAD_BYTES - 1));
            InputStream in = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int total = 0;
            int n;
            // total can pass PRELOAD_BYTES by up to one buffer (8192 bytes), since each read is
            // written whole.
            while (total < PRELOAD_BYTES && !Thread.currentThread().isInterrupted() && (n = in.read(buf)) > 0) {
                fos.write(buf, 0, n);
                total += n;
            }
            fos.close();
            in.close();
            // A partial file would pass the exists check above next time, so it is removed.
            if (Thread.currentThread().isInterrupted()) {
                out.delete();
            }
        } catch (Exception e) {
            // Any failure removes the file for the same reason.
            out.delete();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
