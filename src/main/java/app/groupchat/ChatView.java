/*
 * Declares what the group chat screen must offer. This covers list control such as scrolling,
 * refresh and load-more state, and notices for item changes and removals. It also covers message
 * arrival and resend updates, progress and empty states, and user actions such as showing a
 * profile, selecting a user or adding a friend.
 */
package app.groupchat;

import android.content.Context;
import android.view.View;

import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public interface ChatView extends BaseView {
    void scrollToPosition(int position);

    void setRefreshing(boolean refresh, boolean loadmore);

    void notifyItemChanged(int messageIndex);

    void showUserInfo(User user);

    void removeMessage(int messageIndex);

    void onNewMessage(Chat chat);

    void onMessageResend(Chat chat);

    void clearMessages();

    void showEmptyView();

    void hideProgress2();

    void showProgress2();

    void onBackPressed();

    void hideKeyboard();

    void setLoading(boolean b);

    void showNotice(int msg);

    void onRangeChanged(int positionStart, int itemCount);

    void showMemberGroup(MemberGroup groupDetail);

    Context getContext();

    void onUserAvatarClick(User user);

    void updateChatStatus(Chat chat2, boolean b);

    void updateItemView(int position, View itemView);

    void onUserSelected(User user);

    void addFriend(User user);
}
