/*
 * Binds each friend-list row from FriendPresenter's user list: avatar, nickname and intimacy
 * badge, plus the recent-chat time and a message preview when ChatListDM.findByUserId finds a chat
 * record for that user. The preview shows locally stored text from presenter.getLastContent ahead
 * of the chat record's content, and family chats get a mention tag and the sender's nickname in
 * front. The item count is read live from presenter.getUsers7(), so the adapter keeps no list of
 * its own and must be notified whenever the presenter's list changes. A click listener is attached
 * once per created holder and looks up the user by the holder's position at click time.
 */
package app.friend;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.app.model.RuntimeData;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.pelsaro.friendship.R;

public class FriendAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public FriendPresenter presenter;

    public Context context;

    public FriendAdapter(Context context, FriendPresenter presenter) {
        this.presenter = presenter;
        this.context = context;
        new ImageLoadPresenter();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is made once per holder here rather than in bindItem, so recycled rows
        // never stack listeners; it reads the row position only when clicked.
        FriendItemClickListener friendItemClickListener = new FriendItemClickListener(holder);
        holder.itemView.setOnClickListener(friendItemClickListener);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int index) {
        // getUser returns null for an index outside the list, and the row is then left unchanged.
        User user = presenter.getUser(index);
        if (user == null) {
            return;
        }

        ChatListDM dm = ChatListDM.findByUserId(user.getId());

        //用户头像
        viewHolder.loadImageWithPlaceholder(R.id.iv_avatar,user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        //用户名
        viewHolder.setText(R.id.tv_nickname, user.getNickname());

        // With no chat record the time view is GONE, while the content view below is only
        // INVISIBLE, so it still takes up its layout space.
        if (dm == null) {
            viewHolder.setChildVisibility(R.id.tv_time, View.GONE);
        } else {
            viewHolder.setText(R.id.tv_time, BaseUtil.getRecentChatTime(dm.getUpdatedAt(), context));
            viewHolder.setChildVisibility(R.id.tv_time, View.VISIBLE);
        }

        //内容
        if (dm == null) {
            //用户没有聊天信息
            viewHolder.setChildVisibility(R.id.tv_content, View.INVISIBLE);
        } else {
            viewHolder.setChildVisibility(R.id.tv_content, View.VISIBLE);
            // Stored text for this chat partner takes priority over the last message and is shown
            // after a red tag.
            String text = presenter.getLastContent(dm.getUserId());
            if (!TextUtils.isEmpty(text)) {
                viewHolder.setText(R.id.tv_content, Html.fromHtml("<font color='#ff0000'>[草稿]</font>" + text));
            } else if (!TextUtils.isEmpty(dm.getContent())) {

                // For family chats the prefix is built in order: a red mention tag when
                // getAtCount() is above 0, then the sender nickname and a colon when
                // canAddNickName() holds. With an at-count of 2 and nickname "Ann", the row reads
                // the tag, then "Ann:", then the content.
                if (dm.isFamily()) {
                    String src = "";
                    if (dm.getAtCount() > 0) {
                        src += "<font color='#ff0000'>" + "[有人@我]" + "</font>";
                    }

                    if (dm.canAddNickName()) {
                        src += dm.getExtInfo().getSendNickname() + ":";
                    }
                    viewHolder.setText(R.id.tv_content, Html.fromHtml(src + dm.getContent()));
                } else {
                    viewHolder.setText(R.id.tv_content, Html.fromHtml(dm.getContent()));
                }

            } else {
                // Clearing the text here keeps a recycled row from showing an earlier user's
                // message.
                viewHolder.setText(R.id.tv_content, "");
            }

            // The main colour is used only for an unread missed call, text gift or gift outside a
            // family chat. Both branches set a colour so that recycled rows are reset, and each
            // passes the colour value already resolved by getColor.
            if ((dm.isMissCall() || dm.isTextGift() || dm.isGift()) && dm.getUnReadCount() > 0 && !dm.isFamily()) {
                viewHolder.setTextColorRes(R.id.tv_content, context.getResources().getColor(R.color.mainColor));
            } else {
                viewHolder.setTextColorRes(R.id.tv_content, context.getResources().getColor(R.color.body_color));
            }
        }

        // The badge shows only for a positive intimacy, but its text is always set: 35 gives
        // "35℃", while 0 hides the view and leaves "0℃" behind it.
        int offsetDiamond = user.getIntimacy();
        viewHolder.setChildVisibility(R.id.tv_intimacy, offsetDiamond > 0 ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_intimacy, user.getIntimacy() + "℃");

        viewHolder.itemView.setTag(viewHolder);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_friend;
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers7().size();
    }

    public class FriendItemClickListener extends SafeClickListener {

        public ViewHolder holder;

        public FriendItemClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {

            // getAdapterPosition can be -1 for a holder that is no longer bound; getUser returns
            // null for it, so the click is ignored.
            int index = holder.getAdapterPosition();
            User user = presenter.getUser(index);

            if (user == null) {
                return;
            }
            // The statistics event is recorded before the user is opened, and only for clicks that
            // resolve to a user.
            RuntimeData.getInstance().addStatisticalEvent("open", "friend");

            presenter.getCache().openUser(user.getId());
        }
    }

}
