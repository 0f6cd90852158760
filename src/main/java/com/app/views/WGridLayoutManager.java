/*
 * Grid layout manager that behaves like GridLayoutManager, except that an exception thrown while
 * laying out children is caught and logged instead of propagating.
 */
package com.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.WLog;

public class WGridLayoutManager extends GridLayoutManager{

    public WGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public WGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Catching Exception covers any runtime failure in RecyclerView's layout pass; that pass
        // is abandoned and only the exception's text is logged.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            WLog.i("WGridLayoutManager", e.toString());
        }
    }
}
