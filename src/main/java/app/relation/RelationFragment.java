/*
 * Shows users from the user-list API in a vertical list and loads more of them as the list
 * scrolls. onCreateView sets up the list and asks for the first page, and the scroll listener asks
 * for the next page once the last row shows. Both go through loadUsers, which keeps users and
 * userListP as the paging state they share, and the loading flag lets only one request run at a
 * time. The adapter reads users directly, so each change to that list is followed by
 * notifyDataSetChanged.
 */
package app.relation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.pelsaro.chatlist.R;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.ServiceHolder;
import app.presenter2.ImageLoadPresenter;

/**
 * The intimacy tab of the mailbox: the users one is close to, page by page. Tapping a user opens
 * the chat with them and tells the mailbox to go back to the message tab.
 */
public class RelationFragment extends Fragment {

    public interface OnGotoChatListener {
        void onGotoChat();
    }

    /**
     * Set by the host; while it is null, a tap only opens the chat.
     */
    public OnGotoChatListener gotoChatListener;
    public RecyclerView recyclerView;
    public View emptyView;
    public RelationAdapter adapter;
    /**
     * The last page the server returned. Its current and total page decide whether another page
     * exists, and it is passed back to fetch the next one.
     */
    public UserListP userListP;
    /**
     * The rows the adapter shows, added to page by page and cleared when a first page arrives.
     */
    public List<User> users = new ArrayList<>();
    /**
     * True while a request is in flight. loadUsers checks it first, so repeated scroll events do
     * not start duplicate requests.
     */
    public boolean loading = false;
    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);

    public void setGotoChatListener(OnGotoChatListener listener) {
        this.gotoChatListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relation, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyView = view.findViewById(R.id.tv_empty);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RelationAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls that bring the last row into view ask for more; for
                // example, with 20 users a last visible position of 19 calls loadUsers(false).
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= users.size() - 1) {
                    loadUsers(false);
                }
            }
        });
        loadUsers(true);
        return view;
    }

    public void loadUsers(final boolean first) {
        if (loading) {
            return;
        }
        // A follow-up page needs a previous response and a page left to load; at current_page 3 of
        // total_page 3, nothing is requested.
        if (!first && (userListP == null || userListP.getCurrent_page() >= userListP.getTotal_page())) {
            return;
        }
        loading = true;
        // The first page is requested with null, and later pages with the last response.
        AppApi.getUserApi().fetchUserList(first ? null : userListP, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP result) {
                // Cleared before any check, so a null or error response still leaves the next
                // scroll free to try again.
                loading = false;
                if (result == null || !result.isErrorNone()) {
                    return;
                }
                // The old rows are dropped only when the first page's data arrives, so they stay
                // visible while it loads.
                if (first) {
                    users.clear();
                }
                userListP = result;
                if (result.getUsers() != null) {
                    users.addAll(result.getUsers());
                }
                if (emptyView != null) {
                    // The empty text shows only when no user has arrived across all loaded pages.
                    emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public class RelationAdapter extends RecyclerView.Adapter<RelationHolder> {

        @NonNull
        @Override
        public RelationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RelationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RelationHolder holder, int position) {
            // position indexes users directly, and getItemCount bounds it by the same list.
            final User user = users.get(position);
            holder.nicknameText.setText(user.getNickname());
            imageLoader.loadImageCached(user.getAvatar_url(), holder.avatarView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chat by URL through the app's router, with the user's id as
                    // receiver_id, and only then tells the host to switch tabs.
                    ServiceHolder.getAppHelper().getRouter().openUrl("app://chats/send?receiver_id=" + user.getId());
                    if (gotoChatListener != null) {
                        gotoChatListener.onGotoChat();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    public static class RelationHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nicknameText;

        public RelationHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
        }
    }
}
