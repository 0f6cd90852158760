/*
 * Loads the speed-chat offer through the user API, keeps the last good response in chatSpeed and
 * shows it on the view. sendOption later reads that stored response, so it does nothing until a
 * load has succeeded. The chosen option's number goes to requestByCode, and the server's reason
 * text comes back as a toast.
 */
package app.presenter2;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.view2.ChatSpeedView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatSpeedP;

/**
 * The speed-chat offer: loads it for the view and starts a match with the number of the option
 * the user picked.
 */
public class ChatSpeedPresenter extends DataPresenter {

    public ChatSpeedView view;
    public UserApi service;
    public ChatSpeedP chatSpeed;

    public ChatSpeedPresenter(ChatSpeedView view) {
        this.view = view;
        service = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public ChatSpeedP getChatSpeed() {
        return chatSpeed;
    }

    public void loadChatSpeed() {
        service.fetchChatSpeed(new RequestDataCallback<ChatSpeedP>() {
            @Override
            public void dataCallback(ChatSpeedP respond) {
                // Only a response that passes checkCallbackData and reports no error replaces the
                // stored offer, so a failed reload keeps the previous one on hand for sendOption.
                if (checkCallbackData(respond, true) && respond.isErrorNone()) {
                    chatSpeed = respond;
                    view.showChatSpeed(respond);
                }
            }
        });
    }

    public void sendOption(int index) {
        // Returns quietly when no offer has loaded, the offer has no option list, or the index
        // runs past the end; for example, index 3 of a three-option list sends nothing.
        if (chatSpeed == null || chatSpeed.getOptions() == null || index >= chatSpeed.getOptions().size()) {
            return;
        }
        service.requestByCode(chatSpeed.getOptions().get(index).getNum(), "", new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                if (checkCallbackData(object, true)) {
                    // The toast shows the server's error_reason whenever the callback data passes
                    // the check, whether or not the response reports an error.
                    getCache().showToast(object.getError_reason());
                }
            }
        });
    }
}
