/*
 * Callback that receives a context and a refresh layout state.
 */
package app.listener;

import android.content.Context;

import app.refresh.RefreshLayoutState;

public interface ViewAttacher {
    void attach(Context context, RefreshLayoutState layout);
}
