/*
 * Reads an entire input stream into a String in the given encoding, or returns null on failure.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class StreamUtil {
    public static String readToString(InputStream in, String encoding) {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // 2KB的缓冲区
        byte[] bytes = new byte[2048];
        int len = 0;
        String ret = null;
        try {
            // Reads 2KB chunks until read reports zero or end of stream; the stream is not closed
            // here.
            while ((len = in.read(bytes)) > 0) {
                buffer.write(bytes, 0, len);
            }
            return buffer.toString(encoding);
        } catch (Throwable e) {
            return ret;
        }
    }
}
