package com.braletia.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A RelativeLayout drawn on its own shape: corner radius, solid and stroke colours and their pressed and selected states (attributes of AnsenShape). */
public class AnsenRelativeLayout extends RelativeLayout {
    public final ShapeStyle shapeStyle;

    public AnsenRelativeLayout(Context context) {
        this(context, null);
    }

    public AnsenRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeStyle = new ShapeStyle(context, attrs);
        shapeStyle.apply(this);
    }

    /**
     * The new colour only shows once lv() rebuilds the background.
     */
    public void setPressedSolidColor(int color) {
        shapeStyle.setPressedSolidColor(color);
    }

    /** Rebuilds the background from the current shape colours. */
    public void lv() {
        shapeStyle.apply(this);
    }
}
