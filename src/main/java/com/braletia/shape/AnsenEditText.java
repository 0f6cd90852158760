/*
 * Sets the ShapeStyle background and the per-state text colours after EditText's own setup, the
 * same steps AnsenTextView takes.
 */
package com.braletia.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** An edit text drawn on its own shape (attributes of AnsenShape, as {@link AnsenTextView}). */
public class AnsenEditText extends EditText {
    public final ShapeStyle shapeStyle;

    public AnsenEditText(Context context) {
        this(context, null);
    }

    public AnsenEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the theme's edit text defaults when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AnsenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeStyle = new ShapeStyle(context, attrs);
        shapeStyle.apply(this);
        // This runs after super, so the normal-state colour it reads is the view's own text
        // colour.
        AnsenTextView.applyStateTextColors(this, context, attrs);
    }
}
