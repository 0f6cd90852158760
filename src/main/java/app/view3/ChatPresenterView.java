package app.view3;

import android.view.View;

import com.app.model.protocol.bean.Chat;

import app.view2.BaseView;

/**
 * Screen contract driven by the chat presenter: a message sent, added or changed, the list to
 * refresh, fast words loaded or picked, a click on a message, its position.
 */
public interface ChatPresenterView extends BaseView {

    void onMessageSent(Chat chat);

    void onItemClick(View v, int position);

    void onMessagesChanged(boolean isEmpty);

    /**
     * The second flag scrolls the list to its end.
     */
    void refreshList(boolean isEmpty, boolean toBottom);

    void onFastWordsLoaded();

    void onFastWordClick(int position);

    void onPositionChanged(final int position);

    void onMessageAdded();

}
