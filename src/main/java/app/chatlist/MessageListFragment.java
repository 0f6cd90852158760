package app.chatlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.dao.bean.ChatListDM;
import com.pelsaro.chatlist.R;
import com.velnonex.pullrefreshlayout.PullRefreshLayout;

import app.api.ServiceHolder;
import app.event.MessageListener;
import app.event.MessageManager;

import java.util.List;

/**
 * The message tab of the mailbox: the menu entries (visitors, groups, banners...) above the
 * conversations with their last message and unread count. A tap opens the chat, a long press
 * offers pin / delete; pulling refreshes, scrolling to the end loads the next page.
 */
public class MessageListFragment extends BaseFragment implements ChatListView {

    public ChatListPresenter presenter;
    public RecyclerView menuRecyclerView;
    public RecyclerView recyclerView;
    public PullRefreshLayout pullRefreshLayout;
    public ChatListAdapter chatAdapter;
    public MenuAdapter menuAdapter;
    public MailboxFragment parentFragment;

    @Override
    public ChatListPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatListPresenter(this);
        }
        return presenter;
    }

    public void setParentFragment(MailboxFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_message_list);
        super.onCreateContent(savedInstanceState);
        getPresenter();
        menuRecyclerView = (RecyclerView) findViewById(R.id.rv_menu);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        pullRefreshLayout = (PullRefreshLayout) findViewById(R.id.pull_refresh_layout);

        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new MenuAdapter(presenter);
        menuRecyclerView.setAdapter(menuAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        chatAdapter = new ChatListAdapter(getContext(), presenter);
        recyclerView.setAdapter(chatAdapter);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setOnRefreshListener(new RefreshListener(this, pullRefreshLayout));
        }
    }

    /**
     * New chat messages are saved (and their conversations updated) before listeners hear of them,
     * so the list only has to be redrawn.
     */
    public MessageListener chatListener = new MessageListener() {
        @Override
        public void onMessages(String type, List messages) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> refreshChatList());
            }
        }

        @Override
        public void onMessageStatus(int status) {
        }
    };

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        MessageManager.getInstance().subscribe(MessageListFragment.class, "chat", true, chatListener);
        presenter.loadMenus();
        presenter.refreshAll();
    }

    @Override
    public void onDestroy() {
        MessageManager.getInstance().unsubscribeClass(MessageListFragment.class);
        super.onDestroy();
    }

    /**
     * Reloads the conversations from the database.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.refreshChats(true);
        }
    }

    /**
     * Marks every conversation read, here and on the server.
     */
    public void clearUnread() {
        for (int i = 0; i < ChatListDM.size(); i++) {
            ChatListDM dm = ChatListDM.get(i);
            if (dm != null && dm.getUnReadCount() > 0) {
                dm.resetUnReadCount();
            }
        }
        presenter.markChatsRead("-1");
        refreshChatList();
    }

    public final void refreshChatList() {
        if (chatAdapter != null) {
            chatAdapter.updateCount();
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        refreshChatList();
    }

    @Override
    public void showConnectingState() {
        if (parentFragment != null) {
            parentFragment.showNetworkConnecting();
        }
    }

    @Override
    public void showConnectedState() {
        if (parentFragment != null) {
            parentFragment.hideNetworkConnecting();
        }
    }

    @Override
    public void showConnectTip(int id) {
        showToast(id);
    }

    @Override
    public void refreshMenuList() {
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the chat of the conversation at position.
     */
    @Override
    public void onTabSelected(int position) {
        ChatListDM dm = presenter.getChatAt(position);
        if (dm == null) {
            return;
        }
        ServiceHolder.getAppHelper().getRouter().openUrl("app://chats/send?receiver_id=" + dm.getUserId());
    }

    @Override
    public void showDeleteChatResult(int position) {
        presenter.deleteChat(position);
        refreshChatList();
    }

    /**
     * The presenter calls this from its database thread too (after reloading the conversations),
     * so the views are touched on the main thread.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (pullRefreshLayout != null) {
                pullRefreshLayout.finishRefresh();
                pullRefreshLayout.finishLoadMore();
            }
            refreshChatList();
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            refreshChatList();
        }
    }
}
