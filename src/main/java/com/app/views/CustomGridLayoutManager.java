/*
 * Grid layout manager whose smooth scrolls bring the target item to the centre of the RecyclerView
 * instead of only into view. smoothScrollToPosition shrinks the shared scrollFactor for long
 * lists, hands the position to an inner CenterSmoothScroller and then restores the factor. The
 * scroller reads that factor through getScrollFactor as its milliseconds per pixel, and it asks
 * the outer manager for the scroll direction. Exceptions from layout are logged instead of thrown.
 */
package com.app.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.WLog;

public class CustomGridLayoutManager extends GridLayoutManager {
        //滑动因子：每像素滚动耗时（毫秒）
        public float scrollFactor = 0.001f;


        public CustomGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // Above 40 items the factor drops from 0.001 to 0.0001 ms per pixel, so long jumps move
        // ten times faster.
        adjustScrollFactor();//调整滑动因子
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
        // Resetting here keeps repeated calls from compounding: without it, a second call on a
        // 41-item list would divide again, down to 0.00001.
        scrollFactor = 0.001f;//恢复滑动因子
    }

    /**
     * 条目数超过40时将滑动因子缩小为十分之一
     */
    public void adjustScrollFactor() {
        int mCount=getItemCount();
        if (mCount>40){
            scrollFactor = scrollFactor /10;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any Exception from the base layout pass is caught and logged with WLog, so it does not
        // propagate out of onLayoutChildren.
        try {
            super.onLayoutChildren(recycler, state);
        } catch(Exception e) {
            WLog.i("CustomGridLayoutManager", e.toString());
        }
    }

    /*滚动到中间模式*/
        //SmoothScroller平滑地将某个项目滚动到Recycleview的中心。
        public class CenterSmoothScroller extends LinearSmoothScroller {
            public CenterSmoothScroller(Context context) {
                super(context);
            }
            //由LayoutManager计算目标位置的滚动方向
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return CustomGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
            //计算需要滚动多少像素来使视图与Recycleview的中心对齐
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                           int snapPreference) {
                // This is the centre of the box minus the centre of the view, with integer halves:
                // a box of 0..1000 and a view of 100..201 give 500 - 150 = 350, the shift that
                // moves the view's centre onto the box's. The snap preference argument is not
                // read.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart +(viewEnd - viewStart) / 2);
            }
            //返回每个像素滚动所需的毫秒数
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return getScrollFactor(CustomGridLayoutManager.this);
            }


            @Override
            public int getVerticalSnapPreference() {
                //垂直方向对齐到起始位置
                return LinearSmoothScroller.SNAP_TO_START;
            }


        }

    public static float getScrollFactor(CustomGridLayoutManager centerLinerLayoutManager) {
        return centerLinerLayoutManager.scrollFactor;
    }

}
