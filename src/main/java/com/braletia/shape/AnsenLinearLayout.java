package com.braletia.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** A LinearLayout drawn on its own shape: corner radius, solid and stroke colours and their pressed and selected states (attributes of AnsenShape). */
public class AnsenLinearLayout extends LinearLayout {
    public final ShapeStyle shapeStyle;

    public AnsenLinearLayout(Context context) {
        this(context, null);
    }

    public AnsenLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is only replaced when a shape attribute is given.
        shapeStyle = new ShapeStyle(context, attrs);
        shapeStyle.apply(this);
    }
}
