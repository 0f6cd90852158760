/*
 * Lays out tags as labels in rows that wrap, styled from shared colour and size fields. setTags
 * builds one TextView per text and then applyStyle paints every tag, and each setter repeats that
 * painting, so a change reaches tags that already exist. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the rows they compute agree when the width is the same. Changing
 * a public field directly does nothing visible until applyStyle runs.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotix.hcx.R;

import java.util.List;

/**
 * Tags laid out in rows that wrap, each a rounded label with a border and a background (another
 * background while pressed). Colours and sizes come from the attributes tg_* or the setters.
 */
public class TagGroup extends ViewGroup {
    /**
     * The colour and size fields are read only by applyStyle, so a tag picks up a new value only
     * when the tags are restyled.
     */
    public int textColor;
    public int borderColor;
    public int tagBackgroundColor;
    public int pressedBackgroundColor;
    public float textSize;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int horizontalPadding;
    public int verticalPadding;
    public float borderWidth;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimensions without an attribute fall back to dp (density) or sp (scaledDensity) values
        // turned into pixels, e.g. 8dp of spacing is 16px at density 2.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup);
        textColor = a.getColor(R.styleable.TagGroup_tg_text_color, 0xFF666666);
        borderColor = a.getColor(R.styleable.TagGroup_tg_border_color, 0xFFE5E5E5);
        tagBackgroundColor = a.getColor(R.styleable.TagGroup_tg_background_color, 0xFFFFFFFF);
        pressedBackgroundColor = a.getColor(R.styleable.TagGroup_tg_pressed_background_color, 0xFFEEEEEE);
        textSize = a.getDimension(R.styleable.TagGroup_tg_text_size, 12 * getResources().getDisplayMetrics().scaledDensity);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_tg_horizontal_spacing, (int) (8 * density));
        verticalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_tg_vertical_spacing, (int) (8 * density));
        // The TypedArray is recycled as soon as all tg_* values are read.
        a.recycle();
        // Padding and border width have no attribute: padding is fixed at 10dp by 4dp, the border
        // at 1dp.
        horizontalPadding = (int) (10 * density);
        verticalPadding = (int) (4 * density);
        borderWidth = density;
    }

    /** Shows one tag per text, in order, replacing the tags shown before. */
    public void setTags(List<String> tags) {
        // Old tags are removed first, so a null list leaves the group empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            // Padding is set only when a tag is created, so later changes to the padding fields
            // reach only tags made by the next setTags.
            tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Styling runs once, after all tags exist, rather than once per tag.
        applyStyle();
    }

    public void setTextColor(int color) {
        textColor = color;
        applyStyle();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        applyStyle();
    }

    /** The tags' background colour (the group itself stays transparent). */
    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so this colour is only ever used for the tags.
        tagBackgroundColor = color;
        applyStyle();
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
        applyStyle();
    }

    public final void applyStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children that are not TextViews are skipped and keep their own look.
            if (!(child instanceof TextView)) {
                continue;
            }
            TextView tagView = (TextView) child;
            tagView.setTextColor(ColorStateList.valueOf(textColor));
            // textSize already holds pixels, so it is passed as PX to avoid being scaled a second
            // time.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            StateListDrawable background = new StateListDrawable();
            // The pressed state is added first because a StateListDrawable uses the first state
            // set that matches, and the empty set matches every state.
            background.addState(new int[]{android.R.attr.state_pressed}, tagShape(pressedBackgroundColor));
            background.addState(new int[]{}, tagShape(tagBackgroundColor));
            tagView.setBackground(background);
        }
    }

    private GradientDrawable tagShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(100);
        shape.setColor(color);
        // A 1dp border is still at least 1px, so it stays visible at low density.
        shape.setStroke((int) Math.max(1, borderWidth), borderColor);
        return shape;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the right edge is Integer.MAX_VALUE, so all tags stay in one row.
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag starts a new row only if it is not the first in its row and would cross the
            // right edge; a tag wider than the row stays alone and overflows. E.g. width 300, no
            // padding, spacing 8, tags 100 wide: x goes 0, 108, 216, and 216+100 > 300 wraps the
            // third.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            x += w;
            // usedWidth is taken before the spacing is added, so the trailing gap after a row's
            // last tag does not count towards the width.
            usedWidth = Math.max(usedWidth, x);
            x += horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec);
        // The height is the top of the last row plus that row's tallest tag; with no visible tags
        // it is just the padding.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge comes from the width actually given, and the wrapping matches onMeasure
        // so the rows fall where they were measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
