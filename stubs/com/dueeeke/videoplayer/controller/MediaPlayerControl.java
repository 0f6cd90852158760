package com.dueeeke.videoplayer.controller;

/**
 * Stand-in for DKVideoPlayer's MediaPlayerControl: what a controller may ask of the video view.
 */
public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void replay(boolean resetPosition);
}
