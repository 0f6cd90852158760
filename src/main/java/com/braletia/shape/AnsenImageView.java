package com.braletia.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import com.talnotix.hcx.R;

/**
 * An image view drawn on its own shape (attributes of AnsenShape): the background shape with its
 * pressed and selected colours, the image clipped to the corner radius (or to the oval), and an
 * image of its own for the selected state ({@code selected_src}, e.g. a pause icon over a play icon).
 */
public class AnsenImageView extends AppCompatImageView {
    public final ShapeStyle shapeStyle;

    public AnsenImageView(Context context) {
        this(context, null);
    }

    public AnsenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeStyle = new ShapeStyle(context, attrs);
        shapeStyle.apply(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnsenShape);
            // The selected image is added first. A StateListDrawable takes the first state that
            // matches, and the empty state matches every state.
            Drawable selected = a.getDrawable(R.styleable.AnsenShape_selected_src);
            a.recycle();
            if (selected != null) {
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[]{android.R.attr.state_selected}, selected);
                // The normal image is the src that super has already set. Without one, only the
                // selected state shows an image.
                Drawable normal = getDrawable();
                if (normal != null) {
                    states.addState(new int[]{}, normal);
                }
                setImageDrawable(states);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn before onDraw, so only the image is clipped. Restoring the count
        // keeps the clip from reaching later drawing.
        int save = canvas.save();
        shapeStyle.clip(canvas, getWidth(), getHeight());
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
