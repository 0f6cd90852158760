package app.refresh;

import android.view.ViewGroup;

/**
 * Layout handle given to components in onFinish and the animator callbacks.
 */
public interface RefreshLayoutState {


    /**
     * to get refresh layout
     *
     * @return refresh layout
     */
    ViewGroup getLayout();

    RefreshLayoutState setDragEnabled(boolean enabled);

}
