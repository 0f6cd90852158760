/*
 * Adds one callback to BaseView for toggling the call list's empty state.
 */
package app.callrecord;

import app.view2.BaseView;

public interface CallRecordView extends BaseView {
    void showEmptyState(boolean isEmpty);
}
