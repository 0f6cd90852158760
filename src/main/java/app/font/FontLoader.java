/*
 * Resolves typefaces for font descriptors and caches each one by descriptor identifier and style.
 * fetchFont does the actual work: cache lookup, family fetch, validation into a result code,
 * typeface creation and caching. getFontSync calls it directly, or through the shared executor
 * with a timeout. getFontAsync runs it on an executor and, under lock, coalesces concurrent
 * requests for the same key, so one fetch answers every waiting callback. Results are wrapped in
 * FontResult, where code 0 means a typeface is present.
 */
package app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.collection.BoundedCache;
import app.collection.CompactMap;
import app.function.ResultCallback;
import app.graphics.TypefaceBuilder;

public class FontLoader {

    /**
     * The default executor for async fetches given no executor, and the one every timed sync fetch
     * uses.
     */
    public static final ExecutorService fetchExecutor =
            TaskExecutor.newExecutor("fonts-androidx", 10, 10000);
    /**
     * Guards pendingRequests; it is held only while the map is read or changed, never during a
     * fetch or a callback.
     */
    public static final Object lock = new Object();

    /**
     * Callbacks waiting on each key; a key is present only from the first async request until its
     * fetch reports back.
     */
    public static final CompactMap<String, ArrayList<ResultCallback<FontResult>>> pendingRequests =
            new CompactMap<>();

    public static final BoundedCache<String, Typeface> cache = new BoundedCache<>(16);


    /**
     * E.g. identifier "abc" with style 1 gives "abc-1", so each style of a family is cached and
     * coalesced on its own.
     */
    public static String buildKey(FontDescriptor request, int style) {
        return request.getIdentifier() + "-" + style;
    }


    /**
     * Returns -1 when fetching throws NameNotFoundException, the validateResult code when the
     * family is unusable, and -3 when no typeface can be built; only a success is cached.
     */
    public static FontResult fetchFont(String key, Context context,
                                       FontDescriptor request, int style) {
        Typeface typeface = cache.get(key);
        if (typeface != null) {
            return new FontResult(typeface);
        }

        FontLookup.FamilyResult result;
        try {
            result = FontFetcher.fetchFontFamily(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }

        int fontResult = validateResult(result);
        if (fontResult != 0) {
            return new FontResult(fontResult);
        }

        typeface = TypefaceBuilder.createFromFontInfo(context, null,
                result.getEntries(), style);
        if (typeface == null) {
            return new FontResult(-3);
        }

        cache.put(key, typeface);
        return new FontResult(typeface);
    }


    // Returns 0 when the family and all of its fonts loaded, otherwise a failure code.
    @SuppressLint("WrongConstant")
    public static int validateResult(FontLookup.FamilyResult result) {
        // Status 1 maps to -2, and every other non-zero status maps to -3.
        if (result.getStatusCode() != 0) {
            if (result.getStatusCode() == 1) {
                return -2;
            } else {
                return -3;
            }
        }

        FontLookup.FontEntry[] entries = result.getEntries();
        if (entries == null || entries.length == 0) {
            return 1;
        }
        for (FontLookup.FontEntry entry : entries) {
            int resultCode = entry.getResultCode();
            // The first failing entry decides: negative codes collapse to -3 and positive ones
            // pass through, e.g. entry codes [0, 2, -5] give 2.
            if (resultCode != 0) {
                return resultCode < 0 ? -3 : resultCode;
            }
        }

        return 0;
    }

    /**
     * Returns the typeface only on a cache hit, after calling the callback synchronously;
     * otherwise it returns null and the callback fires later from the response.
     */
    public static Typeface getFontAsync(final Context context,
                                        final FontDescriptor request, int style,
                                        Executor executor,
                                        final FontCallback callback) {
        final String key = buildKey(request, style);
        Typeface typeface = cache.get(key);
        if (typeface != null) {
            callback.onFontResult(new FontResult(typeface));
            return typeface;
        }

        final ResultCallback<FontResult> reply = new ResultCallback<FontResult>() {
            @Override
            public void onResult(FontResult result) {
                callback.onFontResult(result);
            }
        };

        synchronized (lock) {
            ArrayList<ResultCallback<FontResult>> pendingReplies = pendingRequests.get(key);
            // A fetch for this key is already running, so this caller only joins its list and
            // starts nothing.
            if (pendingReplies != null) {
                pendingReplies.add(reply);
                return null;
            } else {
                pendingReplies = new ArrayList<>();
                pendingReplies.add(reply);
                pendingRequests.put(key, pendingReplies);
            }
        }

        Callable<FontResult> fetch = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchFont(key, context, request, style);
            }
        };

        ResultCallback<FontResult> response = new ResultCallback<FontResult>() {
            @Override
            public void onResult(final FontResult result) {
                final ArrayList<ResultCallback<FontResult>> callbacks;
                // The list is taken and removed under lock but called outside it, so callbacks run
                // without the lock, and a request arriving after removal starts a fresh fetch.
                synchronized (lock) {
                    callbacks = pendingRequests.get(key);
                    if (callbacks == null) {
                        return;
                    }

                    pendingRequests.remove(key);
                }
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).onResult(result);
                }
            }
        };
        if (executor == null) {
            executor = fetchExecutor;
        }
        TaskExecutor.execute(executor, fetch, response);
        return null;
    }

    public static Typeface getFontSync(final Context context,
                                       final FontDescriptor request,
                                       final FontCallback callback,
                                       int style, int timeout) {
        final String key = buildKey(request, style);
        Typeface typeface = cache.get(key);
        if (typeface != null) {
            callback.onFontResult(new FontResult(typeface));
            return typeface;
        }

        // A timeout of -1 fetches on the calling thread with no executor.
        if (timeout == -1) {
            FontResult result = fetchFont(key, context, request, style);
            callback.onFontResult(result);
            return result.typeface;
        }

        Callable<FontResult> fetch = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchFont(key, context, request, style);
            }
        };

        try {
            FontResult result = TaskExecutor.await(fetchExecutor, fetch, timeout);
            callback.onFontResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            // An interruption while waiting is reported as code -3 with no typeface.
            callback.onFontResult(new FontResult(-3));
            return null;
        }
    }

    public static final class FontResult {
        public final Typeface typeface;
        public final int resultCode;

        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            // Typeface.NORMAL is 0, the same success code validateResult returns, and isSuccess
            // relies on this.
            this.resultCode = Typeface.NORMAL;
        }

        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public boolean isSuccess() {
            return resultCode == Typeface.NORMAL;
        }
    }
}
