/*
 * Resizes the view to the loaded animation's own size: when a video item arrives it first runs the
 * parent hook, then sets the layout width and height to the video's dimensions truncated to whole
 * pixels, e.g. 300.7 by 200.2 becomes 300 by 200.
 */
package com.app.svga;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 自适应大小
 *
 */
public class AutoSvgaImageView extends SVGAImageView {

    public AutoSvgaImageView(Context context) {
        super(context);
    }

    public AutoSvgaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSvgaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onVideoItemLoaded(SVGAVideoEntity videoItem) {
        super.onVideoItemLoaded(videoItem);
        if (videoItem == null)
            return;

        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) videoItem.getVideoSize().getWidth();
        params.height = (int) videoItem.getVideoSize().getHeight();
        setLayoutParams(params);
    }
}
