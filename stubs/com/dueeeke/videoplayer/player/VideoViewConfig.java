package com.dueeeke.videoplayer.player;

/**
 * Stand-in for DKVideoPlayer's VideoViewConfig: the global player settings.
 */
public class VideoViewConfig {
    public boolean mIsEnableLog;
    public boolean mPlayOnMobileNetwork;
}
