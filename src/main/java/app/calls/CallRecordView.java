/*
 * View contract adding one empty-state toggle to BaseView.
 */
package app.calls;

import app.view2.BaseView;

public interface CallRecordView extends BaseView {

    void showEmpty(boolean empty);

}
