/*
 * Contract for the content inside a refresh layout. It exposes the wrapping and inner views, takes
 * touch events and size changes, receives the header and footer views and a SwipeChecker, and
 * builds animator update listeners.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import app.listener.SwipeChecker;

public interface RefreshContentHolder {

    View getView();

    View getContentView();

    boolean isFinished();

    boolean isDrawing();

    void onTouchEvent(MotionEvent motionEvent);

    void onSizeChangedPosition(int x, int y, int widthMeasureSpec);

    void setRefreshContent(SwipeChecker swipeChecker);

    void setRefreshContentViews(RefreshLayoutConfig config, View refreshHeader, View refreshFooter);

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(int duration);

    void setEnableHorizontalDrag(boolean enable);
}
