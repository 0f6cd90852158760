/*
 * Contract for a header or footer part of a pull-to-refresh layout. It supplies its view and
 * spinner style, gets its height and maximum drag height at setup, follows drag progress as a
 * percent and offset, and is told of release, animations and the end of refreshing.
 */
package app.refresh;

import android.view.View;

import app.listener.ItemStateListener;
import constant.RefreshSpinnerStyle;

public interface RefreshComponent extends ItemStateListener {

    View getView();

    RefreshSpinnerStyle getSpinnerStyle();

    int onFinish(RefreshLayoutState layout, boolean success);

    void onInitialized(RefreshLayoutConfig config, int height, int maxDragHeight);

    void onMoving(float percent, int offset, int height);

    void onReleased(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayoutState layout, int height, int maxDragHeight);

    void onEndAnimator(RefreshLayoutState layout, int height, int maxDragHeight);

    void setPrimaryColors(int... colors);

    boolean isEnabled();

}
