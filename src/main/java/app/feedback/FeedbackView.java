package app.feedback;

import app.view.BaseView;

public interface FeedbackView extends BaseView {
    void onSubmitSuccess();
}
