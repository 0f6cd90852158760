package app.editinfo2;

import app.view2.BaseView;

/**
 * Callbacks the presenter invokes after options load, saves succeed or submit is clicked.
 */
public interface PerfectView extends BaseView {

    void onSubmitClicked();

    void getOptionSuccess();

    void onSaveSuccess();
}
