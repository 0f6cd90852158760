/*
 * Keeps the list of group chats, page by page, and enters a chosen group. loadFirstPage fetches
 * with no cursor and replaces the list. loadNextPage passes the last page result back to the API
 * and appends, until that result says it was the last page. Every answer first ends the view's
 * loading state. A successful one then reports whether the list is empty, and a failed one shows
 * the server's reason.
 */
package groupchat;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.GroupChat;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.ChatApi;
import app.api.ServiceHolder;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The list of group chats, page by page, and entering one of them.
 */
public class GroupChatListPresenter extends DataPresenter {

    public ChatListView view;
    public ChatApi chatApi;
    /**
     * The latest successful page result; loadNextPage passes it back to fetchGroupChats as the
     * cursor for the following page.
     */
    public GroupChatListP pageResult = new GroupChatListP();
    /**
     * Groups from every page loaded so far, in order; the adapter reads this list directly.
     */
    public List<GroupChat> groupChats = new ArrayList<>();

    public GroupChatListPresenter(ChatListView view) {
        this.view = view;
        this.chatApi = AppApi.getChatApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public GroupChatListP getPageResult() {
        return pageResult;
    }

    public List<GroupChat> getGroupChats() {
        return groupChats;
    }

    public GroupChat getGroupChat(int position) {
        // Out-of-range positions give null, and both the adapter and openGroupChat skip on null.
        if (position < 0 || position >= groupChats.size()) {
            return null;
        }
        return groupChats.get(position);
    }

    public void loadFirstPage() {
        load(null);
    }

    public void loadNextPage() {
        // The last page is already there: only the loading state ends.
        if (pageResult.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        load(pageResult);
    }

    public final void load(final GroupChatListP current) {
        chatApi.fetchGroupChats(current, new RequestDataCallback<GroupChatListP>() {
            @Override
            public void dataCallback(GroupChatListP result) {
                view.requestDataFinish();
                // A reply that fails this check leaves the list and the page result untouched.
                if (!checkCallbackData(result, true)) {
                    return;
                }
                if (result.isErrorNone()) {
                    // A null cursor means a first-page load. The list is cleared only when that
                    // load succeeds, so a failed refresh keeps the old groups.
                    if (current == null) {
                        groupChats.clear();
                    }
                    pageResult = result;
                    // A page with no groups still becomes the current page result but adds
                    // nothing.
                    if (result.getGroups() != null) {
                        groupChats.addAll(result.getGroups());
                    }
                    // True only when no groups are held at all, for example when the first page
                    // comes back empty.
                    view.onDataChanged(groupChats.isEmpty());
                } else {
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    /**
     * Enters the group chat at position.
     */
    public void openGroupChat(int position) {
        GroupChat groupChat = getGroupChat(position);
        if (groupChat == null) {
            return;
        }
        // The name is URI-encoded so characters such as & or spaces stay part of the name value.
        // The id is appended as it is.
        ServiceHolder.getAppHelper().getRouter().openUrl("app://groups/enter?id=" + groupChat.getId()
                + "&name=" + android.net.Uri.encode(groupChat.getName()));
    }
}
