/*
 * Sets RecyclerView item offsets so that grid columns share a fixed gap evenly, after skipping the
 * leading header positions. The column is the position modulo the span count. Any layout manager
 * other than a grid or staggered grid counts as a single span.
 */
package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表与网格的项间距。headerCount 个头部项不加间距；includeEdge 为 1 时四周外缘也留出间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int headerCount;
    private final boolean includeEdge;

    public SpaceItemDecoration(int space, int headerCount, int includeEdge) {
        this.space = space;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge == 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Edge mode: with space 30 and 3 spans, columns get left/right of 30/10, 20/20 and
            // 10/30, so each gap between items and both outer edges come to 30. The first row also
            // gets top space, and every item gets bottom space.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges, the same example gives 0/20, 10/10 and 20/0, leaving the outer edges
            // empty. Only rows after the first get top space.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
