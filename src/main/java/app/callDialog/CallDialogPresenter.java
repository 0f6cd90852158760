/*
 * Presenter that listens on MessageManager for "dialog" messages and tells its CallDialogView to
 * pause playback when the first message is a call. It subscribes in the constructor and
 * unsubscribes its class in onDestroy, so onDestroy must run for delivery to stop.
 */
package app.callDialog;

import com.app.model.protocol.bean.AgoraDialog;

import java.util.List;

import app.presenter2.DataPresenter;

import app.event.MessageManager;
import app.event.MessageListener;

import app.view2.BaseView;

public class CallDialogPresenter extends DataPresenter implements MessageListener {


    public CallDialogView view;

    public CallDialogPresenter(CallDialogView view) {
        this.view = view;
        MessageManager.getInstance().subscribe(CallDialogPresenter.class, "dialog", false, this);
    }
    @Override
    public BaseView getView() {
        return view;
    }


    @Override
    public void onMessages(String type, List list) {
        if (list == null) return;

        if ("dialog".equals(type)
                && list.size() > 0) {
            // Only the first element is read, and it is cast to AgoraDialog, so any other element
            // type throws ClassCastException here.
            AgoraDialog agoraDialog = (AgoraDialog) list.get(0);
            if (agoraDialog.isCall()) {
                view.pausePlayback();
            }
        }

    }

    @Override
    public void onMessageStatus(int status) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.getInstance().unsubscribeClass(CallDialogPresenter.class);
    }
}
