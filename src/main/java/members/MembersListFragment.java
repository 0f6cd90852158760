/*
 * Lists the group members of one sex in a RecyclerView, loading them page by page. newInstance
 * stores form and sex in fields; onCreateView builds the list and calls loadMembers(true), and
 * scrolling down to the last row calls loadMembers(false). loadMembers sends the current UserListP
 * as paging state to fetchMembers, replaces it with the response and appends the response's users.
 * The loading flag keeps requests from overlapping. The adapter reads users, selectedUsers and
 * sendGiftMode; a tap either toggles a member's selection or opens the member's profile.
 */
package members;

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
import com.app.model.protocol.bean.UserForm;
import com.pelsaro.ranks.R;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.ServiceHolder;
import app.presenter2.ImageLoadPresenter;

/**
 * One tab of the group members page: the members of one sex ("0" women, "1" men) of the group
 * the form names, page by page. In send-gift mode a tap picks members (for a gift) instead of
 * opening their page.
 */
public class MembersListFragment extends Fragment {

    public UserForm form;
    public String sex;
    public RecyclerView recyclerView;
    public MemberAdapter adapter;
    /**
     * Paging state from the last response, sent with the next request; its current and total page
     * numbers decide whether another page exists.
     */
    public UserListP userListP = new UserListP();
    public List<User> users = new ArrayList<>();
    /**
     * Members chosen in send-gift mode; getSelectedUsers returns this same list, and it is cleared
     * when the mode is turned off.
     */
    public List<User> selectedUsers = new ArrayList<>();
    public boolean sendGiftMode = false;
    /**
     * True while a request is pending, so scroll events during a load start no second request.
     */
    public boolean loading = false;
    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);

    public static MembersListFragment newInstance(UserForm form, String sex) {
        MembersListFragment fragment = new MembersListFragment();
        fragment.form = form;
        fragment.sex = sex;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_members_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MemberAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The next page loads when the last row comes into view.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= users.size() - 1) {
                    loadMembers(false);
                }
            }
        });
        loadMembers(true);
        return view;
    }

    public void loadMembers(final boolean first) {
        // Without a form nothing is ever loaded.
        if (loading || form == null) {
            return;
        }
        // A later page is requested only while current_page is below total_page; a first load
        // skips this check.
        if (!first && userListP.getCurrent_page() >= userListP.getTotal_page()) {
            return;
        }
        if (first) {
            // A first load starts from a fresh paging state instead of the last response's.
            userListP = new UserListP();
        }
        loading = true;
        AppApi.getChatApi().fetchMembers(form.getGroupChatId(), sex, userListP, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP result) {
                // Cleared before any check, so after a failed request the next scroll can try
                // again.
                loading = false;
                if (result == null || !result.isErrorNone()) {
                    return;
                }
                if (first) {
                    // The old list is cleared only on a successful first load, so a failed refresh
                    // keeps the members already shown.
                    users.clear();
                }
                // The response becomes the paging state sent with the next request.
                userListP = result;
                if (result.getUsers() != null) {
                    users.addAll(result.getUsers());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setSendGiftMode(boolean sendGiftMode) {
        this.sendGiftMode = sendGiftMode;
        // Turning the mode off drops every selection; turning it on keeps any that remain.
        if (!sendGiftMode) {
            selectedUsers.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<User> getSelectedUsers() {
        return selectedUsers;
    }

    public class MemberAdapter extends RecyclerView.Adapter<MemberHolder> {

        @NonNull
        @Override
        public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
            final User user = users.get(position);
            holder.nicknameText.setText(user.getNickname());
            imageLoader.loadImageCached(user.getAvatar_url(), holder.avatarView);
            holder.selectView.setVisibility(sendGiftMode ? View.VISIBLE : View.GONE);
            // The select icon's selected state shows whether this member is in selectedUsers,
            // matched through contains.
            holder.selectView.setSelected(selectedUsers.contains(user));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendGiftMode) {
                        // A tap adds the member if absent and removes them if present, then
                        // redraws the whole list.
                        if (selectedUsers.contains(user)) {
                            selectedUsers.remove(user);
                        } else {
                            selectedUsers.add(user);
                        }
                        notifyDataSetChanged();
                    } else {
                        // Outside send-gift mode a tap opens the member's profile through the
                        // router, keyed by the user's id.
                        ServiceHolder.getAppHelper().getRouter().openUrl("app://users/profile?user_id=" + user.getId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    public static class MemberHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nicknameText;
        public ImageView selectView;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
