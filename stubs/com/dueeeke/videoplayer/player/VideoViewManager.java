package com.dueeeke.videoplayer.player;

import java.util.LinkedHashMap;

/**
 * Stand-in for DKVideoPlayer's VideoViewManager: the global config and the video views registered
 * under a tag, so that one release per tag stops them.
 */
public class VideoViewManager {
    private static VideoViewManager sInstance;
    private static VideoViewConfig sConfig = new VideoViewConfig();

    private final LinkedHashMap<String, VideoView> mVideoViews = new LinkedHashMap<>();
    private boolean mPlayOnMobileNetwork;

    private VideoViewManager() {
        mPlayOnMobileNetwork = sConfig.mPlayOnMobileNetwork;
    }

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    /**
     * Every non-null config replaces the current one in this stub, unlike DKVideoPlayer, whose
     * setConfig keeps only the first config set.
     */
    public static void setConfig(VideoViewConfig config) {
        if (config != null) {
            sConfig = config;
        }
    }

    public static VideoViewConfig getConfig() {
        return sConfig;
    }

    public boolean playOnMobileNetwork() {
        return mPlayOnMobileNetwork;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        mPlayOnMobileNetwork = playOnMobileNetwork;
    }

    /**
     * Registers the view under the tag; a view already registered there is released first.
     */
    public void add(VideoView videoView, String tag) {
        VideoView old = get(tag);
        if (old != null && old != videoView) {
            old.release();
        }
        mVideoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }

    public void releaseByTag(String tag) {
        VideoView videoView = get(tag);
        if (videoView != null) {
            videoView.release();
            remove(tag);
        }
    }

    public boolean onBackPress(String tag) {
        VideoView videoView = get(tag);
        return videoView != null && videoView.onBackPressed();
    }
}
