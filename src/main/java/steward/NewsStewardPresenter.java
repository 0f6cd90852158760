package steward;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The chat assistant switch of the news steward page: the choice is kept while the page is open
 * and saved on the server when it stops (only when it changed).
 */
public class NewsStewardPresenter extends DataPresenter {

    public NewsStewardView view;
    public UserApi userApi;
    /**
     * -1 means no value has been given yet.
     */
    public int chatAssistant = -1;
    /**
     * Holds the value the page opened with, then the last one the server accepted.
     */
    public int savedChatAssistant = -1;

    public NewsStewardPresenter(NewsStewardView view) {
        this.view = view;
        this.userApi = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    /**
     * 1 turns the assistant on, anything else off.
     */
    public void updateChatAssistant(int value) {
        chatAssistant = value == 1 ? 1 : 0;
        // Only the first value given is taken as the saved one, so later changes are compared
        // against it.
        if (savedChatAssistant == -1) {
            savedChatAssistant = chatAssistant;
        }
    }

    public void saveChatAssistant() {
        // Nothing is sent when no value was ever given or the choice did not change.
        if (chatAssistant == -1 || chatAssistant == savedChatAssistant) {
            return;
        }
        // Captured because chatAssistant may change again before the reply.
        final int value = chatAssistant;
        Hashtable<String, String> params = new Hashtable<>();
        params.put("chat_assistant", String.valueOf(value));
        userApi.createUser(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true)) {
                    if (user.isErrorNone()) {
                        savedChatAssistant = value;
                        // The current user is updated too, so other screens see the new value.
                        getCurrentUser().setChat_assistant(value);
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }
}
