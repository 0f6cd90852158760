/*
 * Saves a text monologue through the user API. uploadText creates one with fetchUserAudios, and
 * updateText changes the one with the given id with fetchUserAudiosBy; both send "text/normal" as
 * the type. Each shows progress first and shares the callback built by callback(), which ends the
 * progress and then reports success or shows the server's error reason.
 */
package monologue;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.UserAudios;

/**
 * Saves a text monologue among the user's audios: a new one, or the text of the one with the
 * given id.
 */
public class UploadTextPresenter extends DataPresenter {

    public UploadTextView view;
    public UserApi userApi;

    public UploadTextPresenter(UploadTextView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void uploadText(String content) {
        view.showProgress();
        // content is the monologue text; the empty string and 0 fill the remaining arguments.
        userApi.fetchUserAudios("text/normal", content, "", 0, callback());
    }

    public void updateText(int id, String content) {
        view.showProgress();
        userApi.fetchUserAudiosBy(id, "text/normal", content, "", 0, callback());
    }

    public final RequestDataCallback<UserAudios> callback() {
        return new RequestDataCallback<UserAudios>() {
            @Override
            public void dataCallback(UserAudios p) {
                // Progress ends on every response, before the check, including responses that fail
                // it.
                view.requestDataFinish();
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        view.onUploadSuccess();
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        };
    }
}
