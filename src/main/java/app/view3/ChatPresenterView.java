package app.view3;

import android.view.View;

import com.app.model.protocol.bean.Chat;

import app.view2.BaseView;

/**
 * Screen contract driven by the chat presenter: shows or hides a chat, reports clicks, loading
 * state, counts and position.
 */
public interface ChatPresenterView extends BaseView {

    void showChat(Chat chat);

    void onItemClick(View v, int position);

    void setLoading(boolean isLoading);

    /**
     * Two flags select which buttons are shown.
     */
    void setButtons(boolean hasMore, boolean hasRead);

    void onRefresh();

    void onCountChanged(int count);

    void onPositionChanged(final int position);

    void hideChat();

}
