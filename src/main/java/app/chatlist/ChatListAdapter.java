/*
 * Binds chat-list rows from the static ChatListDM store into recycled item views and gives each
 * row a long-press menu. The row count is cached in itemCount and changes only when updateCount
 * runs. bindItem fills the avatar, name, time, unread badge, preview text, read receipts and
 * resend icon, and sends taps to host.notifyTabSelected. A long press builds the menu into the
 * shared menuItems list, shows a PopupMenu, and passes the chosen item's key and the row position
 * back to host.onTipMenuClick.
 */
package app.chatlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.app.model.dao.bean.ChatListDM;
import app.model.Emoticon;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.HtmlTextView;
import com.pelsaro.chatlist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.emoticon.EmoticonLoader;
import menu.MenuItem;
import app.popup2.PopupMenu;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class ChatListAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public ChatListPresenter host;
    public Context context2;
    /**
     * Cached row count, returned by getItemCount; it stays 0 until updateCount runs.
     */
    public int itemCount = 0;


    @Override
    public int getItemCount() {
        return itemCount;
    }


    /**
     * A chat counts as pinned when its status is 1, and null gives false; this picks the set_top
     * or cancel_top menu entry.
     */
    public boolean isTopChat(ChatListDM chatListDM) {
        if (chatListDM == null)
            return false;
        return chatListDM.getStatus() == 1;
    }

    public ChatListAdapter(Context context, ChatListPresenter host) {
        this.context2 = context;
        this.host = host;
        popupPosition = new Point();
        menuItems = new ArrayList<MenuItem>();
        // Loaded once per adapter and given to every content view in bindItem.
        emoticonMap = EmoticonLoader.getEmoticonMap(context);
    }

    public void updateCount() {
        itemCount = ChatListDM.size();
        MLog.e("chatlist","updateCount:"+itemCount);
    }

    /**
     * Reused for every popup, so each long press overwrites the same point instead of allocating a
     * new one.
     */
    public Point popupPosition;

    public void showPopupMenu(View view, final int position) {
        // The popup reads its row from the host, while bindItem reads ChatListDM directly; a null
        // entry shows no menu.
        ChatListDM dm = host.getChatAt(position);
        if (dm == null) return;
        PopupMenu popupMenu = new PopupMenu(context2, view);
        popupMenu.setItems(buildMenuItems(dm));
        popupMenu.setItemListener(new PopupMenu.PopupMenuListener() {
            @Override
            public void onItemClick(View view, int id) {
                // id indexes menuItems, which buildMenuItems has just refilled for this row; a
                // null entry sends an empty key.
                host.onTipMenuClick(menuItems.get(id) == null ? "" : menuItems.get(id).getKey(), position);
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Anchors the popup at the view's centre, shifted left by 70 dp: a view at screen x 100
        // that is 400 px wide gives 300 minus that offset in pixels.
        popupPosition.x = location[0] + view.getWidth() / 2 - DisplayHelper.dp2px(70);
        popupPosition.y = location[1] + view.getHeight() / 2;
        popupMenu.setTouchPoint(popupPosition);
    }


    public List<MenuItem> menuItems;

    /**
     * Clears and refills the one shared list, so a list returned earlier changes too. It always
     * ends with three entries: the set_top or cancel_top toggle, then delete_chat, then
     * delete_all_chat.
     */
    public List<MenuItem> buildMenuItems(ChatListDM dm) {
        if (menuItems == null)
            menuItems = new ArrayList<MenuItem>();
        else
            menuItems.clear();
        if (ChatListAdapter.this.isTopChat(dm))
            menuItems.add(new MenuItem(getString2(R.string.cancel_top), "cancel_top"));
        else
            menuItems.add(new MenuItem(getString2(R.string.set_top), "set_top"));
        menuItems.add(new MenuItem(getString2(R.string.delete_chat), "delete_chat"));
        menuItems.add(new MenuItem(getString2(R.string.delete_all_chat), "delete_all_chat"));
        return menuItems;
    }

    public final Map<String, Emoticon> emoticonMap;

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        // Reads the static store by adapter position.
        final ChatListDM dm = ChatListDM.get(position);
        if (dm == null) {
            // A missing entry hides the whole row; a recycled holder must be made visible again
            // when it is reused.
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Rows with user id 2 are hidden through setItemVisible rather than by setting GONE on the
        // item view.
        if (dm.getUserId() == 2) {
            setItemVisible(holder, false);
            return;
        }
        setItemVisible(holder, true);
        // Restores any visibility a recycled holder lost in the null case above.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setBackgroundColor(Color.parseColor(dm.getStatus() == 1 ? "#F3F4F7" : "#ffffff"));
        holder.loadImageWithPlaceholder(R.id.iv_avatar, dm.getAvatar_url(), BaseUtil.getDefaultAvatar(dm.getSex()));
        holder.setText(R.id.tv_nickname, dm.getShowName());
        holder.setText(R.id.tv_time, BaseUtil.getRecentChatTime(dm.getUpdatedAt(), context2));
        // The selected state marks rows with user id 1.
        holder.setSelected(R.id.tv_nickname, dm.getUserId() == 1);
        // INVISIBLE, unlike GONE, still reserves the badge's space when there are no unread
        // messages.
        if (dm.getUnReadCount() > 0) {
            holder.setVisibility(R.id.tv_unread_count, View.VISIBLE);
            holder.setText(R.id.tv_unread_count, dm.getShowCount());
        } else {
            holder.setVisibility(R.id.tv_unread_count, View.INVISIBLE);
        }
        HtmlTextView htmlTextView = (HtmlTextView) holder.getView(R.id.tv_content);
        htmlTextView.setEmoticonMap(emoticonMap);
        String content = "";
        // Non-empty text from host.getLastContent takes precedence over the chat's own content and
        // is shown after a red prefix.
        String draft = host.getLastContent(dm.getUserId());
        if (!TextUtils.isEmpty(draft)) {
            htmlTextView.setHtmlText(Html.toHtml(Html.fromHtml("<font color='#ff0000'>[草稿]</font>" + draft)));
        } else if (!TextUtils.isEmpty(dm.getContent())) {
            // Group previews are built in order: a red tag if atCount is above 0, then the sender
            // nickname and a colon when canAddNickName holds, then the content. For example,
            // atCount 2, sender Ann and text hi give the tag followed by Ann:hi.
            if (dm.isFamily()) {
                if (dm.getAtCount() > 0)
                    content += "<font color='#ff0000'>[有人@我]</font>";
                if (dm.canAddNickName())
                    content += dm.getExtInfo().getSendNickname() + ":";
                content += dm.getContent();
                // The fromHtml/toHtml round trip turns the raw string into normalized HTML before
                // HtmlTextView renders it with emoticons.
                htmlTextView.setHtmlText(Html.toHtml(Html.fromHtml(content)));
            } else {
                content += dm.getContent();
                htmlTextView.setHtmlText(Html.toHtml(Html.fromHtml(content)));
            }

        } else {
            // Cleared explicitly so a recycled view does not keep the previous row's preview.
            htmlTextView.setHtmlText("");
        }
        // Missed calls and gifts use mainColor only while they are unread in a non-family chat;
        // every other case falls back to body_color.
        if (dm.isMissCall() || dm.isTextGift() || dm.isGift()) {
            if (dm.getUnReadCount() > 0 && !dm.isFamily())
                holder.setTextColor(R.id.tv_content, context2.getResources().getColor(R.color.mainColor));
            else
                holder.setTextColor(R.id.tv_content, context2.getResources().getColor(R.color.body_color));
        } else
            holder.setTextColor(R.id.tv_content, context2.getResources().getColor(R.color.body_color));

        // Read receipts show only for a VIP current user, message types 0, 2, 4, 7 or 8, a
        // self-sent message and a status other than -1. Status 3 shows the read label and any
        // other status shows the unread label; every other path hides both.
        if (host.getCurrentUser().isVip()) {
            if (dm.getMsgType() == 4 ||
                    dm.getMsgType() == 0 ||
                    dm.getMsgType() == 2 ||
                    dm.getMsgType() == 8 ||
                    dm.getMsgType() == 7) {
                if (dm.getIs_self_send()) {
                    if (dm.getMsgStatus() != -1) {
                        if (dm.getMsgStatus() == 3) {
                            holder.setVisibility(R.id.tv_already_read, View.VISIBLE);
                            holder.setVisibility(R.id.tv_already_noread, View.GONE);
                        } else {
                            holder.setVisibility(R.id.tv_already_read, View.GONE);
                            holder.setVisibility(R.id.tv_already_noread, View.VISIBLE);
                        }
                    } else {
                        holder.setVisibility(R.id.tv_already_noread, View.GONE);
                        holder.setVisibility(R.id.tv_already_read, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.tv_already_noread, View.GONE);
                    holder.setVisibility(R.id.tv_already_read, View.GONE);
                }
            } else {
                holder.setVisibility(R.id.tv_already_noread, View.GONE);
                holder.setVisibility(R.id.tv_already_read, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.tv_already_noread, View.GONE);
            holder.setVisibility(R.id.tv_already_read, View.GONE);
        }
        // Status -1 shows the resend icon regardless of VIP state or message type.
        if (dm.getMsgStatus() == -1)
            holder.setVisibility(R.id.iv_resend, View.VISIBLE);
        else
            holder.setVisibility(R.id.iv_resend, View.GONE);


        // Listeners are reattached on every bind so they capture the position of this bind.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                host.notifyTabSelected(position);
            }
        });
        holder.setOnClickListener(R.id.tv_content, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                host.notifyTabSelected(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupMenu(v, position);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_chat_list;
    }

}
