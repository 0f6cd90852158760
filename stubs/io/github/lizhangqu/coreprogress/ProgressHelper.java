/*
 * The listener hears only progress changes, on every read, including the final read that returns
 * -1; CoreProgress's listener also has start and finish callbacks, which nothing here calls.
 */
package io.github.lizhangqu.coreprogress;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Stand-in for CoreProgress's ProgressHelper (not served here): wraps an OkHttp response body so
 * that reading it reports bytes read, percent and speed to a ProgressUIListener.
 */
public final class ProgressHelper {
    private ProgressHelper() {
    }

    public static ResponseBody withProgress(final ResponseBody body, final ProgressUIListener listener) {
        if (body == null || listener == null) {
            return body;
        }
        return new ResponseBody() {
            private BufferedSource bufferedSource;

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                if (bufferedSource == null) {
                    bufferedSource = Okio.buffer(new ForwardingSource(body.source()) {
                        private long total;
                        private long startTime = -1;

                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            if (startTime < 0) {
                                startTime = SystemClock.elapsedRealtime();
                            }
                            long read = super.read(sink, byteCount);
                            if (read != -1) {
                                total += read;
                            }
                            long length = contentLength();
                            float percent = length > 0 ? (float) total / length : 0f;
                            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
                            float speed = total * 1000f / elapsed;
                            listener.onProgressChanged(total, length, percent, speed);
                            return read;
                        }
                    });
                }
                return bufferedSource;
            }
        };
    }
}
