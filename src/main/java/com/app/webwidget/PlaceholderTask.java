/*
 * Runnable whose run does nothing, for places needing a task.
 */
package com.app.webwidget;

/**
 * 占位任务
 */
public class PlaceholderTask implements Runnable {
    @Override
    public void run() {}
}
