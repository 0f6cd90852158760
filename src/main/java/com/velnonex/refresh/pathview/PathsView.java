/*
 * Draws path data through a PathDrawer. Path strings come from setPaths, or from a String tag
 * after inflation. The measured size is the drawer's width and height plus padding, within the
 * parent's limits. Layout gives the drawer the padded content box, and each onDraw lets the drawer
 * paint onto the canvas.
 */
package com.velnonex.refresh.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import bj.PathDrawer;

public class PathsView extends View {
    public PathDrawer pathDrawer = new PathDrawer();

    public PathsView(Context context){
        super(context);
        init(context, null, 0);
    }

    public PathsView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs,0);
    }
    public PathsView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(context, attrs,defStyle);
    }

    /**
     * Every constructor calls init, which gives the view a new PathDrawer.
     */
    public final void init(Context context, AttributeSet attrs, int defStyle){
        pathDrawer = new PathDrawer();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pathDrawer.draw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This lets a layout supply path data through the view's tag. A non-String tag is ignored,
        // and a String tag is passed as a single path string.
        if (getTag() instanceof String) {
            setPaths(getTag().toString());
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The bounds are the content box inside the padding, in the view's own coordinates. Right
        // and bottom never fall below the left and top padding: a width of 100 with padding 10 on
        // each side gives 10..90, while a width of 15 gives right max(5,10)=10, an empty box.
        pathDrawer.setBounds(getPaddingLeft(), getPaddingTop(), Math.max(right - left - getPaddingRight(), getPaddingLeft()),
                Math.max(bottom - top - getPaddingBottom(), getPaddingTop()));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size, drawer size plus padding, unless the spec limits it.
        // EXACTLY uses the spec size and AT_MOST takes the smaller value. For example, a drawer 48
        // wide with 4+4 padding wants 56; under AT_MOST 40 it gets 40.
        setMeasuredDimension(
                View.resolveSize(pathDrawer.getWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                View.resolveSize(pathDrawer.getHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Sets the path data strings to draw.
     */
    public void setPaths(String... paths){
        pathDrawer.setPaths(paths);
    }

}
