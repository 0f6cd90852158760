/*
 * Binds each user in the presenter's list to a row showing an avatar, a nickname and an intimacy
 * value. When a chat record is stored for that user, the row also shows its last time and a
 * message preview. The item count and rows come straight from the presenter's live list, so
 * changes to it appear only after a notify call. Each holder gets one click listener that looks up
 * the position when tapped and opens that user through the presenter's cache.
 */
package friends;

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
import app.tabs.ViewHolder;

import app.ui2.SafeClickListener;

public class FriendAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public FriendListPresenter presenter;
    public Context context;

    public FriendAdapter(Context context, FriendListPresenter presenter) {
        this.presenter = presenter;
        this.context = context;
        new ImageLoadPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_friend;
    }

    @Override
    public int getItemCount() {
        // Counts the presenter's list instance directly; it is not copied here.
        return presenter.getUserList().size();
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder; the position is resolved at click time because holders are
        // reused for different rows.
        FriendClickListener listener = new FriendClickListener(holder);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        final User user = presenter.getUserList().get(position);
        // A null entry leaves the row unbound.
        if (user == null)
            return;
        final ChatListDM chatListDM = ChatListDM.findByUserId(user.getId());
        holder.loadImage(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        if (chatListDM == null) {
            // Time is removed from layout (GONE), while the preview below only turns INVISIBLE and
            // keeps its space.
            holder.setVisibility(R.id.tv_time, View.GONE);
        } else {
            holder.setText(R.id.tv_time, BaseUtil.getRecentChatTime(chatListDM.getUpdatedAt(), context));
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
        }
        if (chatListDM == null) {
            holder.setVisibility(R.id.tv_content, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_content, View.VISIBLE);
            // A non-empty saved draft wins over the last message and gets a red marker prefix.
            String lastContent = presenter.getLastContent(chatListDM.getUserId());
            if (!TextUtils.isEmpty(lastContent)) {
                holder.setText(R.id.tv_content, Html.fromHtml("<font color='#ff0000'>[草稿]</font>" + lastContent));
            } else if (!TextUtils.isEmpty(chatListDM.getContent())) {
                // In family chats, a red mention marker is added when the at-count is positive,
                // and the sender's nickname with a colon when the record allows it, both before
                // the message.
                if (chatListDM.isFamily()) {
                    String str = "";
                    if (chatListDM.getAtCount() > 0) {
                        str += "<font color='#ff0000'>[有人@我]</font>";
                    }
                    if (chatListDM.canAddNickName()) {
                        str += chatListDM.getExtInfo().getSendNickname() + ":";
                    }
                    holder.setText(R.id.tv_content, Html.fromHtml(str + chatListDM.getContent()));
                } else {
                    holder.setText(R.id.tv_content, Html.fromHtml(chatListDM.getContent()));
                }
            } else {
                // Empty content clears the text so a recycled row shows no old preview.
                holder.setText(R.id.tv_content, "");
            }
            // Main color only for a missed call, text gift or gift that has unread messages
            // outside family chats; every other case resets to the body color, which recycled rows
            // need.
            if ((chatListDM.isMissCall() || chatListDM.isTextGift() || chatListDM.isGift())
                    && chatListDM.getUnReadCount() > 0 && !chatListDM.isFamily())
                holder.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.mainColor));
            else
                holder.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.body_color));

        }
        // Hidden at zero or below, but the text is set anyway, e.g. 36 becomes 36℃.
        holder.setVisibility(R.id.tv_intimacy, user.getIntimacy() > 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_intimacy, user.getIntimacy() + "℃");
        //set tag
        holder.itemView.setTag(holder);
    }

    public class FriendClickListener extends SafeClickListener {
        public ViewHolder holder;

        public FriendClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // getUser returns null for any out-of-range position such as -1, so such a click is
            // ignored.
            int position = holder.getAdapterPosition();
            User user = presenter.getUser(position);
            if (user == null)
                return;
            // A statistics event is recorded before the user is opened by id.
            RuntimeData.getInstance().addStatisticalEvent("open", "fan");
            presenter.getCache().openUser(user.getId());
        }
    }
}
