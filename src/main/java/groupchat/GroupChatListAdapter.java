/*
 * Binds the presenter's group chat list to grid cells. The item count and each item are read
 * straight from GroupChatListPresenter, so the adapter keeps no list of its own, and changes show
 * only once the adapter is notified. Each cell shows a group's name and poster, and a tap asks the
 * presenter to enter that group.
 */
package groupchat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.GroupChat;
import com.pelsaro.ranks.R;

import app.presenter2.ImageLoadPresenter;

/**
 * Cells of the group chat grid: the group's poster and name; a tap enters the group.
 */
public class GroupChatListAdapter extends RecyclerView.Adapter<GroupChatListAdapter.ViewHolder> {

    public GroupChatListPresenter presenter;
    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);

    public GroupChatListAdapter(GroupChatListPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GroupChat groupChat = presenter.getGroupChat(position);
        // Null only for a position outside the presenter's list; the cell then keeps whatever it
        // showed before.
        if (groupChat == null) {
            return;
        }
        holder.nameText.setText(groupChat.getName());
        imageLoader.loadImageCached(groupChat.getPoster_url(), holder.posterView);
        // The click uses the position captured at bind time, and openGroupChat checks it against
        // the current list again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openGroupChat(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the presenter's live list.
        return presenter.getGroupChats().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;
        public TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.iv_poster);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
