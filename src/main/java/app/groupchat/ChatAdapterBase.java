/*
 * Maps each chat message to a row layout and uses the layout resource id itself as the view type,
 * so no separate type table is needed. Messages come from the presenter, which a subclass must set
 * before the list is shown. Most message kinds split into a left or right layout depending on
 * whether the current user sent them.
 */
package app.groupchat;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import com.app.model.protocol.bean.Chat;
import com.pelsaro.ranks.R;

public abstract class ChatAdapterBase extends BaseRecyclerAdapter<ViewHolder> {
    public GroupChatPresenter presenter;

    @Override
    public int getLayoutRes() {
        return 0;
    }

    /**
     * The view type already is a layout id, so it is returned unchanged.
     */
    @Override
    public int resolveLayoutRes(int viewType) {
        return viewType;
    }


    @Override
    public int getItemViewType(int position) {
        Chat chat = presenter.getChatAt(position);
        // A missing message falls back to the tip layout instead of failing. The checks run in
        // order, so a tip wins over any other flag and unknown kinds get the undefined layout.
        if (chat == null) return R.layout.item_group_msg_tip;
        if (chat.isTip()) return R.layout.item_group_msg_tip;
        if (chat.isText() || chat.isTextMention()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_text_right : R.layout.item_group_msg_text_left;
        }
        if (chat.isImage()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_img_right : R.layout.item_group_msg_img_left;
        }
        if (chat.isAudio()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_audio_right : R.layout.item_group_msg_audio_left;
        }
        if (chat.isGift()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_gift_right : R.layout.item_group_msg_gift_left;
        }
        if (chat.isGameFinger() || chat.isGameDice()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_game_right : R.layout.item_group_msg_game_left;
        }
        if (chat.isRedBao()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_red_right : R.layout.item_group_msg_red_left;
        }
        return R.layout.item_group_msg_undefined;
    }
}
