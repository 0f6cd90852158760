package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SVGA animation player's dynamic entity (SVGAPlayer's SVGADynamicEntity): the
 * images that replace the animation's own images under their keys (an avatar, a background...).
 */
public class SVGADynamicEntity {
    public final Map<String, Bitmap> dynamicImages = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        synchronized (dynamicImages) {
            dynamicImages.put(forKey, bitmap);
        }
    }

    public Map<String, Bitmap> getDynamicImages() {
        synchronized (dynamicImages) {
            return new HashMap<>(dynamicImages);
        }
    }
}
