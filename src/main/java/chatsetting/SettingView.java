package chatsetting;

import com.app.model.dao.bean.ChatListDM;

import app.view2.BaseView;

/**
 * The chat settings page of one conversation: follow, black list, remark and the local-first
 * (pinned) state.
 */
public interface SettingView extends BaseView {
    /**
     * Asks the page to show the current follow state again.
     */
    void refreshFollowState();

    void refreshBlackState();

    void onRemarkChanged(String remark);

    /**
     * Hands the page the conversation that its pinned state and remark belong to.
     */
    void setChatListItem(ChatListDM item);
}
