/*
 * View contract notified once a feedback submission succeeds.
 */
package app.feedback;

import app.view2.BaseView;

public interface FeedbackView extends BaseView {
    void onSubmitSuccess();
}
