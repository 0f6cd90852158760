package app.editinfo2;

import app.view2.BaseView;

/**
 * Callbacks the presenter invokes after options load, saves succeed or submit is clicked. The
 * profile-completion screen and each of its steps implement the ones they react to.
 */
public interface PerfectView extends BaseView {

    default void onSubmitClicked() {
    }

    void getOptionSuccess();

    void onSaveSuccess();

    /** The steps and their rewards have loaded. */
    default void onLoadRewardSuccess() {
    }

    default void onOptionError() {
    }

    default void onUploadFailed() {
    }
}
