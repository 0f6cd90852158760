/*
 * Picks a row layout for each chat message from its kind and its sender, while subclasses supply
 * the message count and the row binding. Layout choice reads messages from msgSource, which the
 * constructor leaves unset, so it must be assigned before the list asks for any layout. Binding
 * always runs the subclass's bindMessage first and its resumeAudioOnBind hook second.
 */
package app.chat;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import com.app.model.dao.bean.ChatMsgDM;
import com.pelsaro.chat.R;

/**
 * 消息适配器
 *
 */
public abstract class ChatMsgAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public ChatPresenter msgSource;

    public ChatMsgAdapter() {
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int resolveLayoutRes(int type) {
        // The type value is returned as the layout id, so the ids from getItemLayout act as both
        // view type and layout.
        return type;
    }

    /**
     * Binds the message row, then lets a subclass restore what a recycled row lost.
     */
    @Override
    public void bindItem(ViewHolder holder, int position) {
        bindMessage(holder, position);
        resumeAudioOnBind(holder);
    }

    public abstract void bindMessage(ViewHolder holder, int position);

    /**
     * Empty by default, so a subclass that does not override it adds no work after binding.
     */
    public void resumeAudioOnBind(ViewHolder holder) {
    }

    public abstract int getMessageCount();

    @Override
    public int getDataCount() {
        return getMessageCount();
    }

    @Override
    public int getItemLayout(int position) {
        // The checks run in a fixed order and the first match wins. For example, a self-sent dice
        // message is not a tip, text, image, audio or gift, so it fails the non-game test and ends
        // on item_msg_game_right. A missing message yields 0.
        ChatMsgDM msg = msgSource.getMessageAt(position);
        if (msg == null) {
            return 0;
        } else if (msg.isTip()) {
            return R.layout.item_msg_tip;
        } else if (msg.isText() || msg.isTextGift()) {
            if (msg.isSelfSend()) {
                return R.layout.item_msg_text_right;
            } else {
                return R.layout.item_msg_text_left;
            }
        } else if (msg.isImage()) {
            if (msg.isSelfSend()) {
                return R.layout.item_msg_img_right;
            } else {
                return R.layout.item_msg_img_left;
            }
        } else if (msg.isAudio()) {
            if (msg.isSelfSend()) {
                return R.layout.item_msg_audio_right;
            } else {
                return R.layout.item_msg_audio_left;
            }
        } else if (msg.isGift()) {
            if (msg.isSelfSend()) {
                return R.layout.item_msg_gift_right;
            } else {
                return R.layout.item_msg_gift_left;
            }
        } else if (!msg.isGameFinger() && !msg.isGameDice()) {
            if (msg.isDynamic()) {
                return R.layout.item_msg_dynamic;
            } else if (msg.isCall()) {
                // Call messages use the left banner whatever their sender.
                return R.layout.item_msg_dialog_banner_left;
            } else if (msg.isDialogVideo() || msg.isDialogAudio()) {
                if (msg.isSelfSend()) {
                    return R.layout.item_msg_dialog_right;
                } else {
                    return R.layout.item_msg_dialog_left;
                }
            } else if (msg.isUsercard()) {
                return R.layout.item_msg_user_card;
            } else if (msg.isTipContent()) {
                return R.layout.item_msg_tip_content;
            } else {
                // Any kind matched by none of the checks above falls back to the plain tip layout.
                return R.layout.item_msg_tip;
            }
        } else if (msg.isSelfSend()) {
            return R.layout.item_msg_game_right;
        } else {
            return R.layout.item_msg_game_left;
        }
    }


}
