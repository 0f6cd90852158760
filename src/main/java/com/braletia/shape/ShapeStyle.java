/*
 * The constructor reads the shape attributes once into public fields, and the setters can change
 * those fields later. build turns the fields into a state-list background, and apply sets it on a
 * view only when isSet finds a shape attribute. Each state gets its own GradientDrawable from
 * makeDrawable, so changed colours show only after apply is called again. clip gives drawn content
 * the same outline.
 */
package com.braletia.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.talnotix.hcx.R;

/**
 * The shape that the Ansen views draw as their background: corner radii (or an oval), a solid
 * colour or a gradient, a stroke, and the colours of the pressed and selected states, read from
 * the attributes of {@code R.styleable.AnsenShape} (see res/values/attrs.xml). The background is
 * a {@link StateListDrawable} of one {@link GradientDrawable} per state.
 */
public final class ShapeStyle {
    /**
     * These values are compared with the shape_type integer read in the constructor.
     */
    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;

    public int shape = RECTANGLE;
    public float cornerRadius;
    /**
     * Each corner falls back to cornerRadius, so corner_radius 8dp together with left_top_radius 0
     * rounds every corner except the top-left one.
     */
    public float leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius;

    public int solidColor, pressedSolidColor, selectedSolidColor;
    /**
     * The has flags tell an attribute that was given apart from a fallback; unset pressed and
     * selected solids fall back to solidColor.
     */
    public boolean hasSolid, hasPressedSolid, hasSelectedSolid;

    public int startColor, endColor;
    public boolean hasGradient;
    public int gradientOrientation;

    public int strokeWidth;
    public int strokeColor, pressedStrokeColor, selectedStrokeColor;
    public boolean hasPressedStroke, hasSelectedStroke;

    public ShapeStyle(Context context, AttributeSet attrs) {
        // With null attrs every field keeps its default, isSet returns false, and apply leaves the
        // view's background alone.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnsenShape);
        shape = a.getInt(R.styleable.AnsenShape_shape_type, RECTANGLE);
        cornerRadius = a.getDimension(R.styleable.AnsenShape_corner_radius, 0);
        leftTopRadius = a.getDimension(R.styleable.AnsenShape_left_top_radius, cornerRadius);
        rightTopRadius = a.getDimension(R.styleable.AnsenShape_right_top_radius, cornerRadius);
        leftBottomRadius = a.getDimension(R.styleable.AnsenShape_left_bottom_radius, cornerRadius);
        rightBottomRadius = a.getDimension(R.styleable.AnsenShape_right_bottom_radius, cornerRadius);

        hasSolid = a.hasValue(R.styleable.AnsenShape_solid_color);
        solidColor = a.getColor(R.styleable.AnsenShape_solid_color, 0);
        hasPressedSolid = a.hasValue(R.styleable.AnsenShape_pressed_solid_color);
        pressedSolidColor = a.getColor(R.styleable.AnsenShape_pressed_solid_color, solidColor);
        hasSelectedSolid = a.hasValue(R.styleable.AnsenShape_selected_solid_color);
        selectedSolidColor = a.getColor(R.styleable.AnsenShape_selected_solid_color, solidColor);

        // A gradient needs both colours; start_color alone leaves hasGradient false.
        hasGradient = a.hasValue(R.styleable.AnsenShape_start_color) && a.hasValue(R.styleable.AnsenShape_end_color);
        startColor = a.getColor(R.styleable.AnsenShape_start_color, 0);
        endColor = a.getColor(R.styleable.AnsenShape_end_color, 0);
        // A value of 1 means top to bottom; makeDrawable treats any other value as left to right.
        gradientOrientation = a.getInt(R.styleable.AnsenShape_gradient_orientation, 0);

        strokeWidth = a.getDimensionPixelSize(R.styleable.AnsenShape_stroke_width, 0);
        strokeColor = a.getColor(R.styleable.AnsenShape_stroke_color, 0);
        hasPressedStroke = a.hasValue(R.styleable.AnsenShape_pressed_stroke_color);
        pressedStrokeColor = a.getColor(R.styleable.AnsenShape_pressed_stroke_color, strokeColor);
        hasSelectedStroke = a.hasValue(R.styleable.AnsenShape_selected_stroke_color);
        selectedStrokeColor = a.getColor(R.styleable.AnsenShape_selected_stroke_color, strokeColor);
        a.recycle();
    }

    /** Whether any shape attribute was given; without one the view keeps its own background. */
    public boolean isSet() {
        // A stroke width alone counts as set, but a pressed or selected stroke colour alone does
        // not.
        return hasSolid || hasGradient || strokeWidth > 0 || hasPressedSolid || hasSelectedSolid;
    }

    /**
     * A solid colour replaces the gradient. Pressed and selected colours follow it unless they
     * were given explicitly: with no pressed attribute, setSolidColor(red) makes the pressed
     * colour red too.
     */
    public void setSolidColor(int color) {
        solidColor = color;
        hasSolid = true;
        hasGradient = false;
        if (!hasPressedSolid) pressedSolidColor = color;
        if (!hasSelectedSolid) selectedSolidColor = color;
    }

    public void setPressedSolidColor(int color) {
        pressedSolidColor = color;
        // Setting the flag makes build add a pressed state and stops a later setSolidColor from
        // overwriting this colour.
        hasPressedSolid = true;
    }

    public void setSelectedSolidColor(int color) {
        selectedSolidColor = color;
        hasSelectedSolid = true;
    }

    public GradientDrawable makeDrawable(int solid, int stroke, boolean gradient) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape == OVAL ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (shape != OVAL) {
            // GradientDrawable takes x and y radius pairs clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left.
            drawable.setCornerRadii(new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius});
        }
        // In gradient mode the solid argument is ignored.
        if (gradient) {
            drawable.setOrientation(gradientOrientation == 1 ? GradientDrawable.Orientation.TOP_BOTTOM
                    : GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{startColor, endColor});
        } else {
            drawable.setColor(solid);
        }
        // Without a positive width no stroke is drawn and the stroke colour is unused.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, stroke);
        }
        return drawable;
    }

    /** The background: the selected and pressed shapes where they differ, then the normal one. */
    public Drawable build() {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state that matches in the order added, so selected wins
        // over pressed, and the empty state set goes last as the fallback. A state gets its own
        // drawable only when a colour was given for it.
        if (hasSelectedSolid || hasSelectedStroke) {
            // The selected shape keeps the gradient unless a selected solid colour was given. For
            // example, a gradient with only a selected stroke colour gives a selected shape with
            // the same gradient and that stroke.
            states.addState(new int[]{android.R.attr.state_selected}, makeDrawable(selectedSolidColor, selectedStrokeColor, hasGradient && !hasSelectedSolid));
        }
        if (hasPressedSolid || hasPressedStroke) {
            states.addState(new int[]{android.R.attr.state_pressed}, makeDrawable(pressedSolidColor, pressedStrokeColor, hasGradient && !hasPressedSolid));
        }
        states.addState(new int[]{}, makeDrawable(solidColor, strokeColor, hasGradient));
        return states;
    }

    /** Sets the background on the view when a shape is given. */
    public void apply(View view) {
        if (isSet()) {
            view.setBackground(build());
        }
    }

    /** Clips the canvas to the shape, for views whose content (an image) must keep the rounded outline. */
    public void clip(Canvas canvas, int width, int height) {
        // A rectangle with no rounded corner needs no clip.
        if (shape != OVAL && leftTopRadius <= 0 && rightTopRadius <= 0 && leftBottomRadius <= 0 && rightBottomRadius <= 0) {
            return;
        }
        Path path = new Path();
        RectF rect = new RectF(0, 0, width, height);
        if (shape == OVAL) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius}, Path.Direction.CW);
        }
        // clipPath narrows the current clip; AnsenImageView saves the canvas before calling this
        // and restores it after drawing.
        canvas.clipPath(path);
    }
}
