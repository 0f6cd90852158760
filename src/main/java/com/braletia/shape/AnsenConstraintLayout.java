package com.braletia.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout drawn on its own shape: corner radius, solid and stroke colours and their pressed and selected states (attributes of AnsenShape). */
public class AnsenConstraintLayout extends ConstraintLayout {
    public final ShapeStyle shapeStyle;

    public AnsenConstraintLayout(Context context) {
        this(context, null);
    }

    public AnsenConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is only replaced when a shape attribute is given; otherwise the
        // background from the XML stays.
        shapeStyle = new ShapeStyle(context, attrs);
        shapeStyle.apply(this);
    }
}
