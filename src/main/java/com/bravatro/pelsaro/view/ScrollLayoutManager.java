/*
 * LinearLayoutManager whose vertical scrolling can be switched off at runtime, and whose layout
 * pass discards exceptions thrown by the parent implementation.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public ScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal manager never scrolls vertically whatever the
        // flag says.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Errors from the parent layout pass are deliberately ignored
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
