/*
 * Callbacks the chat list presenter drives: connection state, menu and tab refresh, row deletion
 * by position, and loading state.
 */
package app.chatlist;

import app.view2.BaseView;

public interface ChatListView extends BaseView {
    // 连接中
    void showConnectingState();
    // 已连接
    void showConnectedState();
    // 连接提示
    void showConnectTip(int id);
    // 刷新菜单列表
    void refreshMenuList();
    // tab切换
    void onTabSelected(int position);

    void showDeleteChatResult(int position);

    void setLoading(boolean loading);
}
