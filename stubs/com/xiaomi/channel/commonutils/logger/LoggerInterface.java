package com.xiaomi.channel.commonutils.logger;

/**
 * Stand-in for MiPush's LoggerInterface (the Xiaomi push SDK is not served): where the SDK writes
 * its log.
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
