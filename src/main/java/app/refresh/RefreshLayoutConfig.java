/*
 * Fluent setup for a refresh layout: its setters return the config for chaining, and it also
 * creates animators and hands out the layout state.
 */
package app.refresh;

import android.animation.ValueAnimator;

import constant.ItemHolder;

public interface RefreshLayoutConfig {


    RefreshLayoutConfig useDefaultStyle();

    RefreshLayoutConfig setSpinnerStyle(ItemHolder holder);

    RefreshLayoutConfig setDuration(int duration, boolean duration1);

    ValueAnimator createAnimator(int duration);

    RefreshLayoutState getRefreshLayout();

    RefreshLayoutConfig withRefreshComponent(RefreshComponent component, int offset);
}
