package app.calls;

import app.base.BaseView;

/**
 * showEmpty gets true when the accumulated record list has nothing to show.
 */
public interface CallRecordView extends BaseView {

    void showEmpty(boolean empty);

}
