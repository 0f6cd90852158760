package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SVGA animation player's parsed animation (SVGAPlayer's SVGAVideoEntity): its
 * size, frame rate, frame count and the images it carries, as read by
 * com.opensource.svgaplayer.SVGAParser. The vector frames themselves are not kept: this player
 * stand-in does not render them.
 */
public class SVGAVideoEntity {
    public final VideoSize videoSize;
    public final int fps;
    public final int frames;
    public final Map<String, Bitmap> images = new HashMap<>();

    public SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.videoSize = new VideoSize(width, height);
        this.fps = fps > 0 ? fps : 20;
        this.frames = frames > 0 ? frames : 1;
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** The animation's width and height. */
    public static class VideoSize {
        public final double width;
        public final double height;

        public VideoSize(double width, double height) {
            this.width = width;
            this.height = height;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }
}
