package app.callrecord;

import view.BaseView;

/**
 * View callback that also refreshes the list after each successful load.
 */
public interface CallRecordView extends BaseView {
    void showEmptyState(boolean isEmpty);
}
