package app.groupchat;

/**
 * The group chat screen as its presenter drives it: the list and dialogs of ChatView and the
 * state of the live-message connection.
 */
public interface GroupChatView extends ChatView {

    void onNetDisconnected();

    void onNetConnected();

    /**
     * Shows a connection tip (a string resource), or the bare tip for -1.
     */
    void showNetTip(int msgId);
}
