package app.refresh;

import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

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

    /**
     * The library's refresh layout seen as a RefreshLayoutState, as the listeners hand it on.
     */
    static RefreshLayoutState of(final RefreshLayout layout) {
        return new RefreshLayoutState() {
            @Override
            public ViewGroup getLayout() {
                return layout.getLayout();
            }

            @Override
            public RefreshLayoutState setDragEnabled(boolean enabled) {
                layout.setEnableOverScrollDrag(enabled);
                return this;
            }
        };
    }

}
