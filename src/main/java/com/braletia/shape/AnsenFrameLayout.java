package com.braletia.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A FrameLayout drawn on its own shape: corner radius, solid and stroke colours and their pressed and selected states (attributes of AnsenShape). */
public class AnsenFrameLayout extends FrameLayout {
    public final ShapeStyle shapeStyle;

    public AnsenFrameLayout(Context context) {
        this(context, null);
    }

    public AnsenFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is only replaced when a shape attribute is given.
        shapeStyle = new ShapeStyle(context, attrs);
        shapeStyle.apply(this);
    }
}
