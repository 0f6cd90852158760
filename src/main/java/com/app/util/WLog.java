package com.app.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 可上报的客户端日志：同时输出到 logcat，开关打开时（服务端下发 start_log，存在偏好里，重启后依旧）
 * 写进缓冲区，flush 时追加到日志文件，report_log 时上传该文件。
 */
public class WLog {

    /**
     * 是否写文件；为 null 时从偏好里读。
     */
    public static Boolean CAN_WRITE = null;

    private static final int MAX_BUFFER = 8 * 1024;
    private static final StringBuilder buffer = new StringBuilder();
    private static final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);

    private static boolean canWrite() {
        if (CAN_WRITE == null) {
            try {
                CAN_WRITE = SPManager.getInstance().getBoolean(BaseConst.USER_LOG_CAN_WRITE);
            } catch (Exception e) {
                return false;
            }
        }
        return CAN_WRITE;
    }

    public static void d(String tag, String msg) {
        if (msg == null) return;
        Log.d(tag, msg);
        write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        if (msg == null) return;
        Log.i(tag, msg);
        write("I", tag, msg);
    }

    public static void e(String tag, String msg) {
        if (msg == null) return;
        Log.e(tag, msg);
        write("E", tag, msg);
    }

    private static void write(String level, String tag, String msg) {
        if (!canWrite()) {
            return;
        }
        boolean full;
        synchronized (buffer) {
            buffer.append(format.format(new Date())).append(' ').append(level).append('/').append(tag)
                    .append(": ").append(msg).append('\n');
            full = buffer.length() > MAX_BUFFER;
        }
        if (full) {
            flush();
        }
    }

    /**
     * 日志文件路径，在缓存目录下。
     */
    public static String getLogFileName() {
        String dir = FileUtil.getCachePath();
        if (dir == null) {
            dir = System.getProperty("java.io.tmpdir");
        }
        return dir + "/client_log.txt";
    }

    /**
     * 把缓冲区追加到日志文件并清空。
     */
    public static void flush() {
        String text;
        synchronized (buffer) {
            if (buffer.length() == 0) {
                return;
            }
            text = buffer.toString();
            buffer.setLength(0);
        }
        FileWriter writer = null;
        try {
            File file = new File(getLogFileName());
            writer = new FileWriter(file, true);
            writer.write(text);
        } catch (Exception e) {
            Log.e("WLog", "flush " + e.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
