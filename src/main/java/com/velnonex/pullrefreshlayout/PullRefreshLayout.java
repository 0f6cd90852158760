/*
 * Pull-to-refresh container around a single content view. Touch interception decides whether a
 * drag is a pull down at the top or a pull up at the bottom. onTouchEvent turns finger travel into
 * offset, and onLayout moves the content, header and footer by that offset. On release, a pull
 * past triggerDistance sets refreshing or loading, parks the content with the tip showing and
 * calls the listener. finishRefresh or finishLoadMore animates it back.
 */
package com.velnonex.pullrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wraps one scrolling view: pulled down at its top it shows a header and, released far enough,
 * refreshes; pulled up at its bottom it shows a footer and, released far enough, loads the next
 * page. The listener hears both; finishRefresh and finishLoadMore put the content back.
 */
public class PullRefreshLayout extends ViewGroup {
    /**
     * Offset moves at half the finger's speed: 100px of drag moves the content 50px.
     */
    public static final float DRAG_RATE = 0.5f;

    public final TextView headerView;
    public final TextView footerView;
    /**
     * 60dp is both the tip height and the pull needed to start a refresh or load.
     */
    public final int triggerDistance;
    public final int touchSlop;
    public View contentView;
    public OnRefreshListener onRefreshListener;
    public boolean refreshEnable = true;
    public boolean loadMoreEnable = true;
    public boolean refreshing;
    public boolean loading;
    /**
     * offset is positive while the header shows (content pushed down) and negative while the
     * footer shows.
     */
    public float offset;
    public float downY;
    public float lastY;
    /**
     * dragDirection is 1 for a pull down, -1 for a pull up and 0 when no pull is in progress.
     */
    public int dragDirection;
    public ValueAnimator settleAnimator;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = makeTip(context, "下拉刷新");
        footerView = makeTip(context, "上拉加载更多");
        // Header and footer are added before any inflated child, so the content is the first child
        // that is neither of them.
        addView(headerView);
        addView(footerView);
    }

    private TextView makeTip(Context context, String text) {
        TextView tip = new TextView(context);
        tip.setText(text);
        tip.setTextColor(Color.GRAY);
        tip.setTextSize(13);
        tip.setGravity(Gravity.CENTER);
        return tip;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** Ends a refresh: the header goes away. */
    public void finishRefresh() {
        refreshing = false;
        headerView.setText("下拉刷新");
        settleTo(0);
    }

    /** Ends a page load: the footer goes away. */
    public void finishLoadMore() {
        loading = false;
        footerView.setText("上拉加载更多");
        settleTo(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                break;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first such child becomes the content; later children are measured and laid out
        // by nobody.
        if (contentView == null && child != headerView && child != footerView) {
            contentView = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            // Without an exact height the layout takes the content's height plus padding.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = contentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        int tipWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int tipHeight = MeasureSpec.makeMeasureSpec(triggerDistance, MeasureSpec.EXACTLY);
        headerView.measure(tipWidth, tipHeight);
        footerView.measure(tipWidth, tipHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int move = (int) offset;
        if (contentView != null) {
            contentView.layout(getPaddingLeft(), getPaddingTop() + move,
                    getPaddingLeft() + contentView.getMeasuredWidth(), getPaddingTop() + move + contentView.getMeasuredHeight());
        }
        // The header sits just above the top edge and the footer just below the bottom edge, so
        // they move into view with the content. At offset 60dp the header fills 0..60dp.
        headerView.layout(0, move - triggerDistance, width, move);
        footerView.layout(0, height + move, width, height + move + triggerDistance);
    }

    private boolean canPullDown() {
        // A pull down is allowed only when the content cannot scroll further up and no page load
        // is running; a pull up is the mirror case.
        return refreshEnable && !loading && contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreEnable && !refreshing && contentView != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance counts from the touch-down point, so a pull is taken only once it
                // passes the touch slop.
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && canPullUp()) {
                    dragDirection = -1;
                }
                if (dragDirection != 0) {
                    // lastY restarts here, so the offset grows from this point and does not jump
                    // by the slop.
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return dragDirection != 0;
            case MotionEvent.ACTION_MOVE: {
                float dy = (event.getY() - lastY) * DRAG_RATE;
                lastY = event.getY();
                // E.g. offset 40 and a 30px finger move down gives 40 + 15 = 55.
                float next = offset + dy;
                if (dragDirection > 0) {
                    // A pull down cannot push the offset below 0, nor a pull up above 0, so a drag
                    // never reveals the opposite tip.
                    next = Math.max(0, next);
                    headerView.setText(refreshing ? "正在刷新..." : next >= triggerDistance ? "释放立即刷新" : "下拉刷新");
                } else {
                    next = Math.min(0, next);
                    footerView.setText(loading ? "正在加载..." : -next >= triggerDistance ? "释放加载更多" : "上拉加载更多");
                }
                // The header or footer text is set before the offset is applied, so it matches the
                // distance being shown.
                setOffset(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                // The direction is cleared after release, because release reads it.
                dragDirection = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Starts a refresh or a load when pulled past the trigger distance, else lets go. */
    private void release() {
        // Past the trigger, the content parks at the trigger distance so the tip stays in view;
        // the listener is called only when no refresh is already running.
        if (offset >= triggerDistance && dragDirection > 0) {
            settleTo(triggerDistance);
            if (!refreshing) {
                refreshing = true;
                headerView.setText("正在刷新...");
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        } else if (-offset >= triggerDistance && dragDirection < 0) {
            settleTo(-triggerDistance);
            if (!loading) {
                loading = true;
                footerView.setText("正在加载...");
                if (onRefreshListener != null) {
                    onRefreshListener.onLoading();
                }
            }
        } else {
            // A short pull springs back to where any running refresh or load keeps it, else to 0.
            settleTo(refreshing ? triggerDistance : loading ? -triggerDistance : 0);
        }
    }

    private void setOffset(float value) {
        offset = value;
        // Each change requests a layout, and onLayout moves the children by the new offset.
        requestLayout();
    }

    private void settleTo(float target) {
        // A running animation is cancelled so two never fight over the offset; the new one starts
        // from the current offset.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = ValueAnimator.ofFloat(offset, target);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        settleAnimator.start();
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    /**
     * A listener that needs only some of the calls; the paged form tells direction and index. A
     * pull-up reaches the paged form as the next page with no index (-1).
     */
    public class OnRefreshListenerAdapter implements OnRefreshListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoading() {
            // The plain call reaches the paged form as a next-page load with index -1.
            onLoading(true, -1);
        }

        public void onLoading(boolean isLoadingNext, int index) {
        }
    }
}
