/*
 * Presents the chat list screen's data: it loads menu entries from the network, pages chat rows
 * from a local cache on a database executor, and relays connection status and push messages to a
 * ChatListView. Page loads and refreshes run on the database executor and always report back
 * through finishLoading or a main-executor post, so view calls happen on the main thread. The
 * loading, nextLoading, previousLoading and refreshing flags keep requests from overlapping. The
 * constructor subscribes to the "interaction" and "family" topics, and onDestroy must run to
 * remove both subscriptions.
 */
package app.chatlist;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.Menu;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.app.util.WLog;
import com.pelsaro.chatlist.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.api.AppApi;
import app.api.ChatMsgApi;
import threading.ThreadManager;
import app.presenter2.DataPresenter;
import app.event.MessageListener;
import app.event.MessageManager;
import app.view2.BaseView;

/**
 * Holds the menu list and the load flags shared between main-thread callers and database-executor
 * tasks.
 */
public class ChatListPresenter extends DataPresenter implements MessageListener {
    public ChatListView view;
    public List<Menu> menus;
    public ChatMsgApi repository;
    /**
     * Set while any page load is queued; loadNextPage and loadPreviousPage return at once while it
     * is true.
     */
    public boolean loading = false;
    /**
     * Set while a refresh is in progress, so a second refreshChats call made meanwhile is dropped
     * rather than queued.
     */
    public boolean refreshing = false;
    public boolean nextLoading = false;
    public boolean previousLoading = false;

    public ChatListPresenter(ChatListView view) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ChatListPresenter.this.view.setLoading(false);
                }
            }
        };
        this.view = view;
        menus = new ArrayList<>();
        new ArrayList<>();
        repository = AppApi.getChatMsgApi();
        AppApi.getPaymentApi();
        AppApi.getUserApi();
        // Both topics are keyed by this class, so onDestroy can remove them with one
        // unsubscribeClass call.
        MessageManager.getInstance().subscribe(ChatListPresenter.class, "interaction", false, this);
        MessageManager.getInstance().subscribe(ChatListPresenter.class, "family", false, this);
    }

    /**
     * Compares the stored close date with today's date in the same "yy-MM-dd" format that
     * markNoticeClosed writes, so the result turns false as soon as the calendar day changes.
     */
    public boolean isNoticeClosedToday() {
        String last_close_open_notice_time = SPManager.getInstance().getString("last_close_open_notice_time");
        String time = BaseUtil.getTimeStr(System.currentTimeMillis() / 1000, "yy-MM-dd");
        return TextUtils.equals(last_close_open_notice_time, time);
    }

    /**
     * Rebuilds the menus list from the server response and runs only when checkCallbackData
     * accepts the response.
     */
    public void loadMenus() {
        repository.fetchMenu(new RequestDataCallback<MenuListP>() {
            @Override
            public void dataCallback(MenuListP menuListP) {
                if (checkCallbackData(menuListP, true)) {
                    if (menuListP.isSuccess()) {
                        menus.clear();
                        // A non-empty banner list is wrapped in one extra Menu placed first, so
                        // the banner takes index 0 and server menus follow it.
                        if (menuListP.getBanners() != null && menuListP.getBanners().size() > 0) {
                            Menu menu = new Menu();
                            menu.setBanner(menuListP.getBanners());
                            menus.add(menu);
                        }
                        if (menuListP.getList() != null) {
                            menus.addAll(menuListP.getList());
                        }
                        view.refreshMenuList();
                    } else {
                        view.showToast(menuListP.getError_reason());
                    }
                }
            }
        });
    }

    public void onTipMenuClick(String tag, int pos) {
        // The row may be gone by now; only the pin actions need it.
        ChatListDM chat = getChatAt(pos);
        WLog.i("chatdebug", "tipMenuClick position " + pos);
        WLog.i("chatdebug", String.valueOf(chat));
        // The pin actions dereference chat below, so they stop here when the row is missing; the
        // delete tags continue, since they use the position or no row at all.
        if (chat == null && (TextUtils.equals(tag, "cancel_top") || TextUtils.equals(tag, "set_top"))) return;
        if (TextUtils.equals(tag, "cancel_top")) {
            chat.cancelTopChatListDM();
            refreshChats(false);
            view.showToast("取消置顶成功");
        } else if (TextUtils.equals(tag, "set_top")) {
            // Skips pinning when the status is already 1, so no toast or refresh happens for a
            // repeat pin.
            if (chat.getStatus() != 1) {
                chat.setTopChatListDM();
                refreshChats(false);
                view.showToast("置顶成功");
            }
        } else if (TextUtils.equals(tag, "delete_all_chat")) {
            clearAllChats();
        } else if (TextUtils.equals(tag, "delete_chat")) {
            // Deletion is handed to the view by position; the view is expected to call deleteChat
            // afterwards.
            view.showDeleteChatResult(pos);
        }

    }

    /**
     * Removes the row, reloads the cache from the database, then tells the server that the group
     * is read.
     */
    public void deleteChat(int position) {
        ChatListDM chat = getChatAt(position);
        WLog.i("chatdebug", "onDeleteChat position " + position);
        if (chat == null) return;
        chat.delete();
        refreshChats(true);
        markChatsRead(String.valueOf(chat.getGroupId()));
    }

    /**
     * Clears both database tables and the in-memory chat cache, then sends "-1" to markChatsRead
     * instead of a single group id.
     */
    public void clearAllChats() {
        ChatListDM.dbOperator().deleteAll();
        ChatMsgDM.dbOperator().deleteAll();
        ChatListDM.clear();
        view.setLoading(false);
        markChatsRead("-1");
        EventBus.getDefault().post(10);
    }

    public final void markChatsRead(String groupId) {
        // The callback ignores the response, so a failed request leaves no trace on this screen.
        repository.markRead(groupId, new RequestDataCallback<BaseProtocol>(true) {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
            }
        });
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public String getLastContent(int position) {
        // The key is built by plain concatenation; for example, position 3 and user id 42 give
        // "lastContent342".
        return SPManager.getInstance().getString("lastContent" + position + getCurrentUser().getId());
    }

    public ChatListDM getChatAt(int position) {
        return ChatListDM.get(position);
    }

    public void markNoticeClosed() {
        String time = BaseUtil.getTimeStr(System.currentTimeMillis() / 1000, "yy-MM-dd");
        SPManager.getInstance().putString("last_close_open_notice_time", time);
    }

    public void notifyTabSelected(int pos){
        view.onTabSelected(pos);
    }

    /**
     * Runs on the database executor and loads the first page only when the cache is empty, so an
     * existing cache is kept.
     */
    private void loadFirstPage() {
        if (ChatListDM.size() == 0) {
            ChatListDM.firstPage();
        }
        finishLoading();
    }
    public void loadMenusIfEmpty() {
        if (menus == null || menus.isEmpty()) {
            loadMenus();
        }
    }

    /**
     * A call made while a load is pending does not queue another one; it just ends the current
     * loading state.
     */
    public void refreshAll() {
        if (loading) {
            finishLoading();
            return;
        }
        loading = true;
        nextLoading = false;
        previousLoading = false;
        ThreadManager.getInstance().getDbExecutor().execute(() -> loadFirstPage());
    }

    /**
     * When called off the main thread, it reposts itself to the main executor, so the view calls
     * and the flag reset always happen on the main thread.
     */
    public final void finishLoading() {
        if(Util.isMainThread()){
            // 如果是在主线程的话,直接处理
            view.requestDataFinish();
            view.setLoading(false);
            loading = false;
        }else{
            // 如果是在非主线程的话,起线程到主线程处理
            ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    finishLoading();
                }
            });
        }
    }

    /**
     * Loads an earlier page only when five or fewer pages remain before the position; with 6
     * remaining it clears previousLoading and returns.
     */
    public synchronized void loadPreviousPage(int position) {
        if (loading) return;
        nextLoading = false;
        int pages = ChatListDM.pageRemainingCount(false, position);
        MLog.i("chatlist", "previousPage:" + pages + " isLoading:" + loading + " pos:" + position + " preoffset:" + ChatListDM.preOffset);
        if (pages > 5) {
            previousLoading = false;
            return;
        }
        if (previousLoading) return;
        previousLoading = true;
        loading = true;
        ThreadManager.getInstance().getDbExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (ChatListDM.previousPage()) {
                    finishLoading();
                } else {
                    // When previousPage reports false, only the loading flag is cleared and the
                    // view is not notified.
                    loading = false;
                }
            }
        });
    }

    /**
     * A position of -1 skips the remaining-page check and the flag updates, so the next page is
     * queued even while another next-page request is pending.
     */
    public synchronized void loadNextPage(int position) {
        if (loading) return;
        previousLoading = false;
        if (position > -1) {
            int pages = ChatListDM.pageRemainingCount(true, position);
            MLog.i("chatlist", "nextPage:" + pages + " isLoading:" + loading);
            if (pages > 5) {
                nextLoading = false;
                return;
            }
            if (nextLoading) return;
            nextLoading = true;
            loading = true;
        }
        ThreadManager.getInstance().getDbExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ChatListDM.nextPage();
                finishLoading();
            }
        });
    }

    public boolean isChatEmpty() {
        return ChatListDM.cache.isEmpty();
    }

    /**
     * 刷新列表
     * @param loadFromDB 是否从数据库重新拉取
     */
    public synchronized void refreshChats(boolean loadFromDB) {
        // refreshing is set before the executor runs and cleared only inside the task, which
        // blocks a second database reload until the first one ends.
        if (refreshing) return;
        refreshing = true;
        if (loadFromDB) {
            ThreadManager.getInstance().getDbExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    ChatListDM.refresh();
                    refreshing = false;
                    ThreadManager.getInstance().getMainExecutor().execute(() -> view.setLoading(false));
                }
            });
        } else {
            refreshing = false;
            view.setLoading(false);
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void onMessageStatus(int status) {
        MLog.e("message_status", "" + status);
        // Status 0 shows the connected state, 3 and 6 show the connecting state, and 4 and 5 show
        // the network tip string; any other value is ignored.
        switch (status) {
            case 0:
                view.showConnectedState();
                break;
            case 3:
            case 6:
                view.showConnectingState();
                break;
            case 4:
            case 5:
                view.showConnectTip(R.string.ws_connect_tip_net_bad);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessages(String type, List msgObj) {
        // Only the first element of msgObj is read and cast to the topic's type; interaction
        // events that are not visitor events are dropped.
        if(TextUtils.equals("interaction", type)){
            InterAction action = (InterAction) msgObj.get(0);
            if(action.isVisitor()) {
                updateVisitorMenu(action);
            }
        }else if(TextUtils.equals("family", type)){
            MemberGroup memberGroup = (MemberGroup) msgObj.get(0);
            WLog.i("chatdebug", memberGroup.toString());
            // Kick, disband and join events each reload the menus from the server; other group
            // events change nothing.
            if(memberGroup.isKick()){
                loadMenus();
            }else if(memberGroup.isDisband()){
                loadMenus();
            }else if(memberGroup.isJoin()){
                loadMenus();
            }
        }
    }

    public final void updateVisitorMenu(InterAction action){
        Menu target = null;
        // The loop does not break, so when several visitor menus exist, the last one found is
        // updated.
        for(Menu menu: menus){
            if(menu.isVisitor()){
                target = menu;
            }
        }
        // A new visitor menu also gets its type and click URL and is inserted at index 0, ahead of
        // any banner entry; an existing one only has its count, titles and icon refreshed.
        if(target == null){
            target = new Menu();
        target.setTip_num(action.getNum());
        target.setTitle(action.getTitle());
        target.setSub_title(action.getSub_title());
        target.setType(action.getAction());
        target.setClick_url(action.getClick_url());
        target.setIcon(action.getAvatar_url());
        menus.add(0, target);
        }else{
            target.setTip_num(action.getNum());
            target.setTitle(action.getTitle());
            target.setSub_title(action.getSub_title());
            target.setIcon(action.getAvatar_url());
        }
        view.refreshMenuList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.getInstance().unsubscribeClass(ChatListPresenter.class);
    }
}
