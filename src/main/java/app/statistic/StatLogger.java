package app.statistic;

import android.content.Context;

import com.alipay.sdk.app.statistic.c;

/**
 * 日志记录器
 *
 */
public class StatLogger {

    /**
     * 日志记录器
     */
    public static c logger = null;

    /**
     * 初始化日志记录器
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Only the first init creates a logger; later calls are ignored until flushAndSend clears
        // it.
        if (logger != null) {
            return;

        }
        logger = new c(context);
    }

    /**
     * 记录事件
     *
     * @param category 日志分类
     * @param key      键
     * @param value    值
     */
    public static void logEvent(String category, String key, String value) {
        // Every logging method silently drops the call when init has not run or the logger was
        // flushed.
        if (logger == null) {
            return;
        }
        logger.wg(category, key, value);
    }

    /**
     * 发送记录
     *
     * @param context 上下文
     * @param records 记录
     */
    public static void sendRecords(Context context, String records) {
        // Upload runs on a new thread each call, so this never blocks the caller.
        new Thread(new RecordUploadTask(context, records)).start();
    }

    /**
     * 释放资源并发送
     *
     * @param context 上下文
     * @param tid     tid
     */
    public static synchronized void flushAndSend(Context context, String tid) {
        if (logger == null) {
            return;
        }
        // Records are taken for the given tid before the logger is dropped.
        String records = logger.ou(tid);
        // After this a new init is needed before further events are recorded.
        sendRecords(context, records);
        // 清空记录器
        StatLogger.logger = null;
    }

    /**
     * 记录异常
     *
     * @param category 异常标识
     * @param e        异常对象
     */
    public static void logException(String category, Throwable e) {
        if (logger == null) {
            return;
        }

        // A null exception is dropped; its simple class name is used as the method name.
        if (e != null) {
            logger.tx(category, e.getClass().getSimpleName(), e);
        }
    }

    /**
     * 记录异常
     *
     * @param category   异常标识
     * @param methodName 方法名
     * @param tr         异常对象
     */
    public static void logError(String category, String methodName, Throwable tr) {
        if (logger == null) {
            return;
        }
        logger.tx(category, methodName, tr);
    }

    /**
     * 记录异常
     *
     * @param category   异常标识
     * @param methodName 方法名
     * @param tr         异常对象
     * @param content    附加内容
     */
    public static void logErrorDetail(String category, String methodName, Throwable tr,
                                      String content) {
        if (logger == null) {
            return;
        }
        logger.qr(category, methodName, tr, content);
    }
}
