package com.bravatro.pelsaro.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives a view a rounded-rectangle outline of the radius (in pixels), so that with clipToOutline
 * its content gets rounded corners.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Uses the view's current size, so one provider serves views of any size.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
