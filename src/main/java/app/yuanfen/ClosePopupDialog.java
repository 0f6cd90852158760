package app.yuanfen;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Avatars;
import com.app.model.protocol.bean.TabMenu;

import java.util.List;

import app.view2.BaseView;

/**
 * The home (yuanfen) page as its presenter sees it.
 */
public interface ClosePopupDialog extends BaseView {

    /** The first of the current user's headlines is to be shown. */
    void showHeadline();

    /** The list page with its tabs has loaded; null when the request failed. */
    void onUserListLoaded(UserListP userListP);

    /**
     * tabs replaces the previous set of tabs.
     */
    void reInitFragments(List<TabMenu> tabs);

    /** The list page came back without users. */
    void onEmptyState();

    /** The avatars for the video speed-dating button have loaded. */
    void onAvatarsLoaded(Avatars avatars);

    /** A video speed-dating match has started. */
    void onVideoClick();

    /** Show the recent chat at this index, or hide the row with -1. */
    void updateMessage(int index);
}
