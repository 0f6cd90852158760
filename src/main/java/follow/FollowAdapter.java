/*
 * Shows the followed users as a list and opens a user's profile when a row is tapped. For each
 * row, the user comes from FollowPresenter by position. The matching chat record is looked up
 * locally to add the last chat time and a preview line: a saved draft if one exists, otherwise the
 * last message. Each holder gets one click listener when it is created, and that listener reads
 * the holder's current position at click time. The row count is always the size of the presenter's
 * user list.
 */
package follow;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.pelsaro.friendship.R;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import adapter.ItemViewHolder;
import app.ui2.SafeClickListener;

public class FollowAdapter extends BaseRecyclerAdapter<ItemViewHolder> {
    public Context context;
    public FollowPresenter presenter;

    public FollowAdapter(Context context, FollowPresenter presenter) {
        this.presenter = presenter;
        this.context = context;
        new ImageLoadPresenter();
    }


    /**
     * Each holder gets its listener once, at creation. The listener asks the holder for its
     * position on every click, so rebinding the holder to another row never needs a new listener.
     */
    @Override
    public void onViewHolderCreated(ItemViewHolder holder) {
        super.onViewHolderCreated(holder);
        FollowItemClickListener clickListener = new FollowItemClickListener(holder);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        // The presenter returns null for a position outside its list, so the row is left as it is.
        User friend = presenter.getUser(position);
        if (friend == null) {
            return;
        }
        // A user with no local chat record gets no time and no preview.
        ChatListDM chatList = ChatListDM.findByUserId(friend.getId());
        holder.loadImage(R.id.iv_avatar, friend.getAvatar_url(), BaseUtil.getDefaultAvatar(friend.getSex()));
        holder.setText(R.id.tv_nickname, friend.getNickname());

        if (chatList == null) {
            // GONE removes the time from the layout, while the content below uses INVISIBLE so the
            // row keeps its height.
            holder.setVisibility(R.id.tv_time, View.GONE);
        } else {
            holder.setText(R.id.tv_time, BaseUtil.getRecentChatTime(chatList.getUpdatedAt(), context));
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
        }

        if (chatList == null) {
            holder.setVisibility(R.id.tv_content, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_content, View.VISIBLE);
            // A non-empty stored value for this friend takes priority over the last message and is
            // shown after a red prefix label.
            String lastContent = presenter.getLastContent(chatList.getUserId());
            if (!TextUtils.isEmpty(lastContent)) {
                holder.setText(R.id.tv_content, Html.fromHtml("<font color='#ff0000'>[草稿]</font>" + lastContent));
            } else {
                String msgContent = "";
                if (!TextUtils.isEmpty(chatList.getContent())) {
                    // For group chats, the text is built as an optional red mention marker, then
                    // the sender nickname with a colon when canAddNickName allows, then the
                    // content. For example, one mention from "Ann" saying "hi" gives the marker
                    // followed by "Ann:hi".
                    if (chatList.isFamily()) {
                        if (chatList.getAtCount() > 0) {
                            msgContent += "<font color='#ff0000'>[有人@我]</font>";
                        }
                        String key = "";
                        if (chatList.canAddNickName()) {
                            key = chatList.getExtInfo().getSendNickname() + ":";
                        }
                        msgContent += key;
                        msgContent += chatList.getContent();
                        holder.setText(R.id.tv_content, Html.fromHtml(msgContent));

                    } else {
                        holder.setText(R.id.tv_content, Html.fromHtml(chatList.getContent()));
                    }
                } else {
                    holder.setText(R.id.tv_content, "");
                }
            }
            // Only unread missed calls and gifts in one-to-one chats get the main colour. Every
            // other preview is set back to the body colour, because a recycled holder may still
            // carry the highlight from another row.
            if ((chatList.isMissCall() || chatList.isTextGift() || chatList.isGift()) && chatList.getUnReadCount() > 0
                    && !chatList.isFamily()) {
                holder.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.mainColor));
            } else {
                holder.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.body_color));
            }
        }

        // The intimacy value is shown with a ℃ suffix, for example 5 becomes "5℃". It is hidden
        // when the value is zero or below.
        holder.setText(R.id.tv_intimacy, friend.getIntimacy() + "℃");
        if (friend.getIntimacy() > 0) {
            holder.setVisibility(R.id.tv_intimacy, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_intimacy, View.GONE);
        }

        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_friend;
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers().size();
    }


    /**
     * The click goes through SafeClickListener's onSafeClick rather than onClick directly.
     */
    public class FollowItemClickListener extends SafeClickListener {
        public ItemViewHolder holder;

        public FollowItemClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }


        @Override
        public void onSafeClick(View v) {
            int position = holder.getItemPosition();
            User friend = presenter.getUser(position);
            if (friend == null) {
                return;
            }
            // Records an "open"/"follow" statistics event before asking the presenter's cache to
            // open the user by id.
            RuntimeData.getInstance().addStatisticalEvent("open","follow");
            presenter.getCache().openUser(friend.getId());
        }


    }

}
