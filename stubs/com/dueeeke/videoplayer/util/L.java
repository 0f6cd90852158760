package com.dueeeke.videoplayer.util;

import android.util.Log;

import com.dueeeke.videoplayer.player.VideoViewManager;

/**
 * Stand-in for DKVideoPlayer's log helper L (not served here): logs under one tag while the
 * player config enables logging.
 */
public final class L {
    private static final String TAG = "DKPlayer";

    private L() {
    }

    public static void d(String msg) {
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.w(TAG, msg);
        }
    }
}
