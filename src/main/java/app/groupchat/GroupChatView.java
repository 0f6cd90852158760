package app.groupchat;

import com.app.model.protocol.bean.Chat;

/**
 * The group chat screen as its presenter drives it: the list and dialogs of ChatView, the sent
 * message being confirmed, and the state of the live-message connection.
 */
public interface GroupChatView extends ChatView {

    void onChatClick(Chat chat);

    void onNetDisconnected();

    void onNetConnected();

    /**
     * Shows a connection tip (a string resource), or the bare tip for -1.
     */
    void showNetTip(int msgId);
}
