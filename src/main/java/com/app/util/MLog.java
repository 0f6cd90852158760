/*
 * Routes app log messages to Android logcat and keeps two in-memory text buffers of timestamped
 * lines that callers can drain for upload. The level methods d, e, v and w write to logcat under a
 * default tag when none is given, and when debug is on they also append to the HTTP buffer through
 * httpLog. The i method only writes to logcat, splitting long text into chunks. The r methods also
 * append to the report buffer whatever debug is set to. Both buffers are created lazily, cut by
 * half once they pass about 100 KB of characters, and emptied each time they are read.
 */
package com.app.util;

import android.text.TextUtils;
import android.util.Log;

import ev.ClosePopupDialog;

import java.text.SimpleDateFormat;

/**
 * All state is static, so every caller in the process shares the same two buffers and the debug
 * switch; with debug false the level methods write nothing, but httpLog and r(message) still fill
 * the buffers.
 */
public class MLog {

    /**
     * 是否调试模式
     */
    public static boolean debug = true;

    /**
     * 默认tag
     */
    private static final String TAG_DEFAULT = "LoggerXXX";

    /**
     * 日志回调
     */
    private static ClosePopupDialog logListener;

    /**
     * 上报log
     */
    private static StringBuffer logBuffer;

    /**
     * 上报log
     */
    private static StringBuffer httpBuffer;

    public static void d(String message) {
        d(null, message);
    }

    public static void e(String message) {
        e(null, message);
    }

    /**
     * Returns the HTTP buffer's text and empties it under the same lock httpLog appends under, so
     * an append cannot land between toString and setLength; before the first httpLog call the
     * result is an empty string.
     */
    public static String getHttpReportLog() {
        if(httpBuffer == null) {
            return "";
        }
        synchronized(httpBuffer) {
            String content = httpBuffer.toString();
            httpBuffer.setLength(0);
            return content;
        }
    }

    /**
     * 获取上报log内容, 获取完成后，会清空logBuffer
     */
    public static String getReportLog() {
        if (logBuffer == null) {
            return "";
        }
        synchronized (logBuffer) {
            String content = logBuffer.toString();
            logBuffer.setLength(0);
            // The echo goes through i, which writes to logcat only, so reading the report adds
            // nothing to either buffer.
            if (MLog.debug) {
                MLog.i("reportLog", content);
            }
            return content;
        }
    }

    /**
     * The tag is not written: each entry is the time, "->", the value and CRLF, e.g.
     * "09:15:02->login ok". Null or empty values are dropped, and the class-wide lock serialises
     * the lazy creation of the buffer.
     */
    public static synchronized void httpLog(String tag, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (httpBuffer == null) {
            httpBuffer = new StringBuffer();
        }
        synchronized (httpBuffer) {
            // Past 102400 characters the oldest 51200 are deleted before appending, so the size
            // stays near 100 KB and the text may then begin mid-line.
            if (httpBuffer.length() > 100 * 1024) {
                httpBuffer.delete(0, 50 * 1024);
            }
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            String dateString = simpleDateFormat.format(currentTime);

            httpBuffer.append(dateString).append("->").append(value).append("\r\n");
        }
    }

    public static void i(String message) {
        i(null, message);
    }

    /**
     * Chunk size in characters used by logi.
     */
    private static int LOG_MAXLENGTH = 4000;

    /**
     * 分段输出
     */
    public static void logi(String tag, String str) {
        // Walks the string in 4000-character windows: for 9000 characters it logs [0,4000) under
        // tag+"0", [4000,8000) under tag+"1", then [8000,9000) under the plain tag, which only the
        // last chunk gets.
        int i = 0;// String的起始位置
        int count = str.length();
        int offset = LOG_MAXLENGTH;// String截取长度

        int index = 0;// 输出标志

        // 输出次数(最多输出100次) ， 每次输出长度offset
        while (index < 100) {
            // A string of 4000 characters or fewer, even an empty one, is logged once under the
            // plain tag; after 100 suffixed chunks (400000 characters) the loop ends and the rest
            // is not logged.
            if (count <= offset) {
                Log.i(tag, str.substring(i, count));
                break;
            } else {
                Log.i(tag + index, str.substring(i, offset));
                i = offset;
                offset += LOG_MAXLENGTH;
            }

            index++;
        }
    }

    /**
     * 上报文件+显示到控制台
     */
    public static synchronized void r(String tag, String message) {
        // Logs to logcat and the HTTP buffer here, then r(message) does both again under the
        // default tag before adding the report line, so each call leaves two HTTP entries for the
        // message.
        MLog.i(tag, message);
        httpLog(tag, message);
        MLog.r(message);
    }

    /**
     * Drops pending report lines without returning them; does nothing before an r call has created
     * the buffer.
     */
    public static void resetReportLog() {
        if (logBuffer == null) {
            return;
        }
        synchronized (logBuffer) {
            logBuffer.setLength(0);
        }
    }

    public static void setListener(ClosePopupDialog mListener) {
        logListener = mListener;
    }

    public static void v(String message) {
        v(null, message);
    }

    public static void w(String message) {
        w(null, message);
    }

    /**
     * A null message is ignored; an empty tag falls back to the default tag for logcat only, since
     * httpLog ignores the tag. e, v and w follow the same pattern.
     */
    public static void d(String tag, String message) {
        if (message == null) {
            return;
        }
        if (debug) {
            if (TextUtils.isEmpty(tag)) {
                Log.d(TAG_DEFAULT, message);
            } else {
                Log.d(tag, message);
            }
            MLog.httpLog(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (message == null) {
            return;
        }
        if (debug) {
            if (TextUtils.isEmpty(tag)) {
                Log.e(TAG_DEFAULT, message);
            } else {
                Log.e(tag, message);
            }
            MLog.httpLog(tag, message);
        }
    }

    /**
     * Unlike the other levels, i sends nothing to the HTTP buffer and goes through logi, so long
     * messages are split.
     */
    public static void i(String tag, String message) {
        if (message == null) {
            return;
        }
        if (debug) {
            if (TextUtils.isEmpty(tag)) {
                logi(TAG_DEFAULT, message);
            } else {
                logi(tag, message);
            }
        }
    }

    public static void v(String tag, String message) {
        if (message == null) {
            return;
        }
        if (debug) {
            if (TextUtils.isEmpty(tag)) {
                Log.v(TAG_DEFAULT, message);
            } else {
                Log.v(tag, message);
            }
            MLog.httpLog(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (message == null) {
            return;
        }
        if (debug) {
            if (TextUtils.isEmpty(tag)) {
                Log.w(TAG_DEFAULT, message);
            } else {
                Log.w(tag, message);
            }
            MLog.httpLog(tag, message);
        }
    }

    /**
     * The logcat write is gated by debug inside i, but the HTTP and report appends are not, so
     * report lines build up even with debug off.
     */
    public static synchronized void r(String message) {
        MLog.i(message);

        MLog.httpLog("", message);
        if (logBuffer == null) {
            logBuffer = new StringBuffer();
        }
        synchronized (logBuffer) {
            // Same 100 KB trim as httpLog, applied to the report buffer.
            if (logBuffer.length() > 100 * 1024) {
                logBuffer.delete(0, 50 * 1024);
            }
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            String dateString = simpleDateFormat.format(currentTime);

            logBuffer.append(dateString).append("->").append(message).append("\r\n");
        }

    }

    /**
     * Only the message goes to the HTTP buffer; the throwable reaches logcat alone, as in the w
     * overload below.
     */
    public static void e(String tag, String message, Throwable tr) {
        if (message == null) {
            return;
        }
        if (debug) {
            if (TextUtils.isEmpty(tag)) {
                Log.e(TAG_DEFAULT, message, tr);
            } else {
                Log.e(tag, message, tr);
            }
            MLog.httpLog(tag, message);
        }
    }

    public static void notify(String tag, String message) {

    }

    public static void w(String tag, String message, Throwable tr) {
        if (message == null) {
            return;
        }
        if (debug) {
            if (TextUtils.isEmpty(tag)) {
                Log.w(TAG_DEFAULT, message, tr);
            } else {
                Log.w(tag, message, tr);
            }
            MLog.httpLog(tag, message);
        }
    }
}
