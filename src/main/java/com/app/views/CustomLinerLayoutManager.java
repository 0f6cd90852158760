/*
 * Linear layout manager whose smooth scrolls centre the target item in the RecyclerView.
 * smoothScrollToPosition builds an anonymous LinerCenterSmoothScroller whose speed comes from 130
 * divided by the screen density, not from scrollFactor. The inner scroller computes the centring
 * distance and asks the outer manager for the scroll direction.
 */
package com.app.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinerLayoutManager extends LinearLayoutManager {
    //滑动因子
    public float scrollFactor = 0.001f;
    public CustomLinerLayoutManager(Context context) {
        super(context);
    }

    public CustomLinerLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    //滚动到中间模式
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        adjustScrollFactor();//调整滑动因子
        LinerCenterSmoothScroller linearSmoothScroller = new LinerCenterSmoothScroller(recyclerView.getContext()) {
            // 通过这个计算出来的值，来控制平滑滑动的速度
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The milliseconds per pixel shrink as density grows: at 160 dpi this is 130 / 160
                // = 0.8125, so a 1000-pixel scroll takes about 813 ms, slower than the stock
                // LinearSmoothScroller.
                return 130f / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
        // The factor is restored after the scroll starts, so the tenfold reduction in
        // adjustScrollFactor does not compound across calls.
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

    /*滚动到中间模式*/
    //SmoothScroller平滑地将某个项目滚动到Recycleview的中心。
    public class LinerCenterSmoothScroller extends LinearSmoothScroller {
        public LinerCenterSmoothScroller(Context context) {
            super(context);
        }
        //由LayoutManager计算目标位置的滚动方向
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CustomLinerLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
        //计算需要滚动多少像素来使视图与Recycleview的中心对齐
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                       int snapPreference) {
            // This is the box centre minus the view centre: a box of 0..800 and a view of 600..700
            // give 400 - 650 = -250, which moves the view 250 pixels back toward the start. The
            // snap preference argument is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart +(viewEnd - viewStart) / 2);
        }
        @Override
        public int getVerticalSnapPreference() {
            //垂直方向对齐到起始位置
            return LinearSmoothScroller.SNAP_TO_START;
        }

    }

}
