package com.braletia.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talnotix.hcx.R;

/**
 * A text view drawn on its own shape: corner radius, solid and stroke colours and their pressed
 * and selected states (attributes of AnsenShape), and the text colours of those states
 * ({@code pressed_text_color}, {@code selected_text_color}).
 */
public class AnsenTextView extends TextView {
    public final ShapeStyle shapeStyle;

    public AnsenTextView(Context context) {
        this(context, null);
    }

    public AnsenTextView(Context context, AttributeSet attrs) {
        // Passing the platform's textViewStyle keeps the default text look that a default style of
        // 0 would lose.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AnsenTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeStyle = new ShapeStyle(context, attrs);
        shapeStyle.apply(this);
        applyStateTextColors(this, context, attrs);
    }

    /** Text colours per state: selected, pressed, then the view's own colour. */
    static void applyStateTextColors(TextView view, Context context, AttributeSet attrs) {
        // Without attributes the view's own text colours stay.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnsenShape);
        boolean hasSelected = a.hasValue(R.styleable.AnsenShape_selected_text_color);
        boolean hasPressed = a.hasValue(R.styleable.AnsenShape_pressed_text_color);
        // The normal colour is read after super has applied the XML textColor; both state colours
        // fall back to it.
        int normal = view.getCurrentTextColor();
        int selected = a.getColor(R.styleable.AnsenShape_selected_text_color, normal);
        int pressed = a.getColor(R.styleable.AnsenShape_pressed_text_color, normal);
        a.recycle();
        // With neither state colour given, the text colour is left alone, so a colour state list
        // from the XML is kept.
        if (!hasSelected && !hasPressed) {
            return;
        }
        // Selected comes before pressed, so a view that is both shows its selected colour.
        view.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}},
                new int[]{selected, pressed, normal}));
    }

    /**
     * The new colour only shows once tx() rebuilds the background.
     */
    public void setSolidColor(int color) {
        shapeStyle.setSolidColor(color);
    }

    /** Rebuilds the background from the current shape colours. */
    public void tx() {
        shapeStyle.apply(this);
    }

    /** Sets the selected state (for an age tag: the man's colours) and, when asked, rebuilds the background. */
    public void qr(boolean selected, boolean resetBackground) {
        setSelected(selected);
        if (resetBackground) {
            tx();
        }
    }
}
