package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA animation player's callback (SVGAPlayer's SVGACallback): what a playing
 * animation reports. The player itself is a renderer that doesn't run here; see
 * com.opensource.svgaplayer.SVGAImageView.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
