/*
 * Holds the respond list that the adapter reads and refills it from the own profile, fetched
 * through the user API. The list object is never replaced, only cleared and refilled, so
 * references from getRespondList stay current. On success the view hears onListLoaded and then
 * onRequestSuccess. Otherwise it hears onRequestFail, with a toast of the error reason when the
 * server reported one.
 */
package respondchat;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Loads the user's quick replies (the respond messages of the own profile) for the respond pages.
 */
public class RespondChatPresenter extends DataPresenter {

    public RespondChatView view;
    public UserApi model;
    public List<Respond> respondList = new ArrayList<>();

    public RespondChatPresenter(RespondChatView view) {
        this.view = view;
        model = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public List<Respond> getRespondList() {
        return respondList;
    }

    public Respond getRespond(int position) {
        // An out-of-range position gives null instead of throwing, and the adapter skips such a
        // row.
        if (position < 0 || position >= respondList.size()) {
            return null;
        }
        return respondList.get(position);
    }

    /**
     * Reloads the own profile and shows its respond messages.
     */
    public void refreshList() {
        model.fetchSelfUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // When checkCallbackData rejects the reply, the view is only told of the failure
                // and the list keeps its old contents.
                if (checkCallbackData(user, true)) {
                    if (user.isErrorNone()) {
                        respondList.clear();
                        // A profile without respond messages leaves the list empty, so old entries
                        // are not shown again.
                        if (user.getRespond_message() != null) {
                            respondList.addAll(user.getRespond_message());
                        }
                        // onListLoaded comes before onRequestSuccess, so the list is already
                        // current when success is reported.
                        view.onListLoaded();
                        view.onRequestSuccess();
                    } else {
                        view.showToast(user.getError_reason());
                        view.onRequestFail();
                    }
                } else {
                    view.onRequestFail();
                }
            }
        });
    }
}
