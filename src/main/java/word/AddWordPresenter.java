/*
 * Sends a new common word to the server through the user API. On success it hands the word back to
 * the opening page and closes it; otherwise it toasts the reason.
 */
package word;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.CommondWordP;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Saves a new common word on the server and closes the page with it.
 */
public class AddWordPresenter extends DataPresenter {

    public AddWordView view;
    public UserApi api;

    public AddWordPresenter(AddWordView view) {
        this.view = view;
        this.api = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void addWord(final String content) {
        // A null or empty word stops here with a prompt, before any progress or request.
        if (TextUtils.isEmpty(content)) {
            view.showToast("请输入常用语");
            return;
        }
        view.showProgress();
        api.fetchCommonWord(content, new RequestDataCallback<CommondWordP>() {
            @Override
            public void dataCallback(CommondWordP result) {
                // Progress is hidden before any check, so it ends on every answer.
                view.hideProgress();
                if (!checkCallbackData(result, true)) {
                    return;
                }
                if (result.isErrorNone()) {
                    // The result is set before finish so the opening page receives the word.
                    view.finishWithResult(content);
                    view.finish();
                } else {
                    view.showToast(result.getError_reason());
                }
            }
        });
    }
}
