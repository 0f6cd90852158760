package com.bravatro.pelsaro.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The hint image of a guide, placed beside the view it points at: {@link Position} tells on which
 * side (LEFT_TOP: above the anchor, aligned to its left edge).
 */
public class HintView extends ImageView {

    public enum Position {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    public HintView(Context context, int iconRes) {
        super(context);
        setImageResource(iconRes);
        setAdjustViewBounds(true);
    }

    /**
     * Adds the hint to the overlay (a FrameLayout over the whole window) beside the anchor,
     * whose bounds are given in the overlay's coordinates.
     */
    public void showAt(FrameLayout overlay, Rect anchor, Position position) {
        // Unspecified specs give the image's natural size, which places the hint before it is laid
        // out.
        measure(0, 0);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // For example, an anchor at left 100, top 300 with a 200×80 hint at LEFT_TOP gives margins
        // 100 and 220.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (position) {
            case RIGHT_TOP:
                params.leftMargin = anchor.right - width;
                params.topMargin = anchor.top - height;
                break;
            case LEFT_BOTTOM:
                params.leftMargin = anchor.left;
                params.topMargin = anchor.bottom;
                break;
            case RIGHT_BOTTOM:
                params.leftMargin = anchor.right - width;
                params.topMargin = anchor.bottom;
                break;
            case LEFT_TOP:
            default:
                params.leftMargin = anchor.left;
                params.topMargin = anchor.top - height;
                break;
        }
        // Only the left and top are clamped, keeping the hint on the overlay there; it can still
        // run past the right or bottom.
        params.leftMargin = Math.max(0, params.leftMargin);
        params.topMargin = Math.max(0, params.topMargin);
        // A hint can be added only while it has no parent; Android throws otherwise.
        overlay.addView(this, params);
    }
}
