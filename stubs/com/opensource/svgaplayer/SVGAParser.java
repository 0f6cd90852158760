package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the SVGA animation player's parser (SVGAPlayer's SVGAParser). It reads what the
 * player stand-in needs from an .svga file: the size, frame rate, frame count and images (a zip
 * holding movie.spec or movie.binary, or a deflated movie.binary), on a worker thread, and answers
 * on the main thread. The vector frames are not read: the renderer isn't here.
 */
public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Context context;
    public int frameWidth;
    public int frameHeight;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** Sets the size the images are decoded at, and the size of an animation that gives none. */
    public void setFrameSize(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Parses the animation packaged in the app's assets under the name. */
    public void decodeFromAssets(final String assetName, final ParseCompletion callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                try {
                    in = context.getAssets().open(assetName);
                    deliver(parse(readAll(in)), callback);
                } catch (Exception e) {
                    deliver(null, callback);
                } finally {
                    closeQuietly(in);
                }
            }
        });
    }

    /** Parses the animation read from the stream; cacheKey names it (the file's path). */
    public void decodeFromInputStream(final InputStream inputStream, final String cacheKey, final ParseCompletion callback, final boolean closeInputStream) {
        // cacheKey is ignored, so nothing is cached and each call parses the stream again, while
        // the real parser uses the key to cache what it has parsed.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(parse(readAll(inputStream)), callback);
                } catch (Exception e) {
                    deliver(null, callback);
                } finally {
                    if (closeInputStream) {
                        closeQuietly(inputStream);
                    }
                }
            }
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (entity == null) {
                    callback.onError();
                } else {
                    callback.onComplete(entity);
                }
            }
        });
    }

    public SVGAVideoEntity parse(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            return parseZip(data);
        }
        return parseBinary(inflate(data), new HashMap<String, byte[]>());
    }

    private SVGAVideoEntity parseZip(byte[] data) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(data));
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && !entry.getName().contains("../")) {
                    files.put(entry.getName(), readAll(zip));
                }
            }
        } finally {
            zip.close();
        }
        if (files.containsKey("movie.binary")) {
            return parseBinary(files.get("movie.binary"), files);
        }
        byte[] spec = files.get("movie.spec");
        if (spec == null) {
            throw new IOException("no movie in the svga file");
        }
        try {
            JSONObject root = new JSONObject(new String(spec, "UTF-8"));
            JSONObject movie = root.optJSONObject("movie");
            JSONObject viewBox = movie == null ? null : movie.optJSONObject("viewBox");
            SVGAVideoEntity entity = new SVGAVideoEntity(
                    viewBox == null ? frameWidth : viewBox.optDouble("width", frameWidth),
                    viewBox == null ? frameHeight : viewBox.optDouble("height", frameHeight),
                    movie == null ? 0 : movie.optInt("fps"), movie == null ? 0 : movie.optInt("frames"));
            JSONObject images = root.optJSONObject("images");
            if (images != null) {
                for (Iterator<String> it = images.keys(); it.hasNext(); ) {
                    String key = it.next();
                    byte[] png = files.get(images.optString(key) + ".png");
                    putImage(entity, key, png);
                }
            }
            return entity;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** MovieEntity: 2 = params (1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames), 3 = images (key, bytes or file name). */
    private SVGAVideoEntity parseBinary(byte[] data, Map<String, byte[]> files) throws IOException {
        ProtoReader reader = new ProtoReader(data, 0, data.length);
        double width = frameWidth, height = frameHeight;
        int fps = 0, frames = 0;
        Map<String, byte[]> images = new HashMap<>();
        while (reader.hasMore()) {
            int tag = (int) reader.varint();
            int field = tag >>> 3, type = tag & 7;
            if (field == 2 && type == 2) {
                ProtoReader params = reader.message();
                while (params.hasMore()) {
                    int t = (int) params.varint();
                    int f = t >>> 3;
                    if ((f == 1 || f == 2) && (t & 7) == 5) {
                        float v = Float.intBitsToFloat(params.fixed32());
                        if (f == 1) width = v; else height = v;
                    } else if ((f == 3 || f == 4) && (t & 7) == 0) {
                        int v = (int) params.varint();
                        if (f == 3) fps = v; else frames = v;
                    } else {
                        params.skip(t & 7);
                    }
                }
            } else if (field == 3 && type == 2) {
                ProtoReader entry = reader.message();
                String key = null;
                byte[] value = null;
                while (entry.hasMore()) {
                    int t = (int) entry.varint();
                    if ((t >>> 3) == 1 && (t & 7) == 2) key = new String(entry.bytes(), "UTF-8");
                    else if ((t >>> 3) == 2 && (t & 7) == 2) value = entry.bytes();
                    else entry.skip(t & 7);
                }
                if (key != null && value != null) images.put(key, value);
            } else {
                reader.skip(type);
            }
        }
        SVGAVideoEntity entity = new SVGAVideoEntity(width, height, fps, frames);
        for (Map.Entry<String, byte[]> e : images.entrySet()) {
            byte[] png = e.getValue();
            // In a zip the value names the image file.
            byte[] file = files.get(new String(png, "UTF-8") + ".png");
            putImage(entity, e.getKey(), file != null ? file : png);
        }
        return entity;
    }

    private void putImage(SVGAVideoEntity entity, String key, byte[] png) {
        if (png == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        if (bitmap != null) {
            entity.images.put(key, bitmap);
        }
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("not an svga file");
                }
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reads protocol buffer fields. */
    private static final class ProtoReader {
        final byte[] data;
        int pos;
        final int end;

        ProtoReader(byte[] data, int pos, int end) {
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) throw new IOException("truncated");
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return result;
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            if (pos + 4 > end) throw new IOException("truncated");
            int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        byte[] bytes() throws IOException {
            int len = (int) varint();
            if (len < 0 || pos + len > end) throw new IOException("truncated");
            byte[] b = new byte[len];
            System.arraycopy(data, pos, b, 0, len);
            pos += len;
            return b;
        }

        ProtoReader message() throws IOException {
            int len = (int) varint();
            if (len < 0 || pos + len > end) throw new IOException("truncated");
            ProtoReader r = new ProtoReader(data, pos, pos + len);
            pos += len;
            return r;
        }

        void skip(int type) throws IOException {
            switch (type) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += (int) varint(); break;
                case 5: pos += 4; break;
                default: throw new IOException("bad wire type");
            }
            if (pos > end) throw new IOException("truncated");
        }
    }

    /** The parser's answer: the parsed animation, or an error. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
