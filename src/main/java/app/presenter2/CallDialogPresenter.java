/*
 * Sends the user's answer to a pending call dialog through the call API and routes the server's
 * reply back to a ReverseCallView. The dialog must be stored with setAgoraDialog before respond is
 * called, because respond reads its id. The chosen action is saved only when the reply arrives.
 */
package app.presenter2;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;

import app.api.AppApi;
import app.api.VideoCallApi;
import app.view2.BaseView;
import app.view2.ReverseCallView;

public class CallDialogPresenter extends DataPresenter {

    public ReverseCallView view;
    public AgoraDialog agoraDialog;
    public String action;
    public VideoCallApi api;

    public CallDialogPresenter(ReverseCallView view) {
        this.view = view;
        this.api = AppApi.getCallApi();
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public AgoraDialog getAgoraDialog() {
        return agoraDialog;
    }

    public void setAgoraDialog(AgoraDialog chatDialog) {
        agoraDialog = chatDialog;
    }

    public String getAction() {
        return action;
    }

    /**
     * agoraDialog must be set first. Only an accepted, error-free call goes to showAgoraDialog;
     * everything else, including rejection, goes to updateAgoraDialog.
     */
    public void respond(final String action) {
        // The callback assigns the action field, so getAction still returns the earlier value
        // while the request is in flight. A null reply reaches neither view method, and the
        // success code passed in is not consulted.
        api.startDialog(agoraDialog.getId(), action, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int success,
                                     AgoraDialog obj) {
                CallDialogPresenter.this.action = action;
                if (TextUtils.equals(action, "accept") && obj != null
                        && obj.isErrorNone() && obj.isCall()) {
                    view.showAgoraDialog(obj);
                } else if (obj != null) {
                    view.updateAgoraDialog(obj);
                }
            }
        });
    }
}
