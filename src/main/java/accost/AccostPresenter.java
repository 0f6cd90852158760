/*
 * Checks that accost words were typed, then shows progress and sends one batch request for all the
 * comma-separated ids. The view then gets either the result or the server's error reason.
 */
package accost;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.BatchRing;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Sends an accost (a greeting) with the user's own words to the users given (comma-separated
 * ids).
 */
public class AccostPresenter extends DataPresenter {

    public AccostView view;
    public UserApi api;

    public AccostPresenter(AccostView view) {
        this.view = view;
        this.api = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void sendAccost(String userIds, String content) {
        // Only the words are checked; an empty id list still goes to the server.
        if (TextUtils.isEmpty(content)) {
            view.showToast("请输入搭讪内容");
            return;
        }
        view.showProgress();
        api.fetchBatchRing(userIds, "want_chat", "", content, new RequestDataCallback<BatchRing>() {
            @Override
            public void dataCallback(BatchRing ring) {
                // Progress is hidden before any check, so the spinner goes away even when the
                // reply is rejected.
                view.hideProgress();
                if (!checkCallbackData(ring, true)) {
                    return;
                }
                if (ring.isErrorNone()) {
                    view.showBatchRing(ring);
                } else {
                    view.showToast(ring.getError_reason());
                }
            }
        });
    }
}
