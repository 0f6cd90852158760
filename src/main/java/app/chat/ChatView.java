/*
 * Lists the operations a chat screen carries out for the code that drives it. These cover changing
 * the message list and single rows, the input area and keyboard, and showing images, gifts, user
 * cards, abilities, chat info and interactions. They also cover loading state, unread count,
 * toasts, leaving the chat and starting a call. Positions passed to the row methods refer to the
 * message list.
 */
package app.chat;

import android.view.View;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LoversGift;
import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public interface ChatView extends BaseView {


    /**
     * The list gained itemCount messages from positionStart on.
     */
    void updateCounter(int positionStart, int itemCount);


    void setInputEnabled(boolean enable, boolean bool);

    void hideKeyboard();
    void showImage(String imageUrl);
    void setPlaceholderIcon(int placeholderIcon);
    void showUserCard(User userCard);
    void showPopup(View view, int position);
    void showGift(Gift gift);
    void updateItem(int position);
    void setUnreadCount(int count);

    void showInteraction(InterAction interAction);
    void finishChat();
    void setLoading(boolean isLoading);
    void removeMessage(int position);
    void clearInput();
    void showAbilities(AbilitiesP abilities);
    void showChatInfo(Chat chat);
    void  dismissGiftDialog();
    void showLoversGift(LoversGift loversGift);
    void addMessage(ChatMsgDM message);
    void refreshMessages();
    void scrollToBottom();
    void showToast3(String toast);

    /**
     * Starts a call of the given type ("audio" or "video") with the chat user.
     */
    void startDialogCall(String videoType);
}
