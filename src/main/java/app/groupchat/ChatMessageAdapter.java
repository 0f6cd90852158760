/*
 * Binds group chat messages from the presenter into rows and turns row gestures into presenter
 * calls. onBindViewHolder first fills the shared header: time, avatar, nickname, age and resend
 * flag. It then branches on the layout id from getItemViewType to bind tips, images, text, audio,
 * gifts, games or red packets. A tap on an audio bubble downloads the file and plays it through
 * AudioDownloadCallback and AudioPlayRunnable. These write currentHolder and playingPosition back
 * here, so showAudioIcon and onViewRecycled can find the playing row. A long press opens a popup
 * whose entries come from buildMenuList, and the chosen entry goes back to the presenter.
 */
package app.groupchat;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.emoticon.EmoticonLoader;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import audio.AudioPlayer;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.RedBao;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DownloadUtil;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.PopupTipList;
import com.app.views.HtmlTextView;
import com.pelsaro.ranks.R;

import helper.ClipboardUtil;
import com.opensource.svgaplayer.SVGACallback;
import app.model.Emoticon;
import json.JsonUtil;
import menu.ChatMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 群聊消息Adapter
public class ChatMessageAdapter extends ChatAdapterBase {

    // 播放音频
    public AudioPlayer audioPlayer;
    // 表情
    public Map<String, Emoticon> emoticonMap;
    // 正在播放音频的位置
    public int playingPosition = -1;
    // 长按微弹框
    public PopupTipList popupTipList;
    /**
     * Context used for string resources, time formatting and audio playback, held for the
     * adapter's lifetime.
     */
    public Context context7;

    /**
     * The presenter is stored first because item counts and view types read it. Emoticons are
     * loaded once and shared by every text and tip row.
     */
    public ChatMessageAdapter(Context context, GroupChatPresenter presenter) {
        this.presenter = presenter;
        this.context7 = context;
        emoticonMap = EmoticonLoader.getEmoticonMap(context);
        audioPlayer = new AudioPlayer();
        popupTipList = new PopupTipList(context);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // 消息回收时，如果正在播放的是该条消息的音频，按标签重新加载播放动画
        if (holder.getPosition() == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            SVGAImageView avPlay = (SVGAImageView) holder.findViewById(R.id.svga_audio_play);
            if (avPlay != null && avPlay.getTag() != null) {
                // The tag is cast to String, so any other tag type on this view would throw. The
                // tag names the animation to reload.
                String tag = (String) avPlay.getTag();
                avPlay.dq(tag);
            }
        }
    }

    /**
     * 绑定消息长按事件
     */
    public void bindLongClick(View view, final Chat chat) {
        // This is called on every row with views that many layouts lack, so a missing view is
        // simply skipped.
        if (view == null) {
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a sender no menu is shown, and returning false leaves the long press
                // unconsumed.
                if (chat.getSender() == null) return false;
                showPopupMenu(v, chat);
                return true;
            }
        });
    }

    /**
     * Row that last started audio. AudioPlayRunnable sets it right after showAudioIcon has reset
     * the previous row.
     */
    public ViewHolder currentHolder;

    /**
     * Stops any animation on the previously playing row and restores its still icon, right or left
     * by the flag. It does nothing before the first playback.
     */
    public void showAudioIcon(boolean imageRight) {
        if (currentHolder == null) return;
        SVGAImageView avPlay = (SVGAImageView) currentHolder.findViewById(R.id.svga_audio_play);
        if (avPlay != null) {
            avPlay.stopAnimation(true);
            int imgRes = imageRight ? R.mipmap.icon_audio_right : R.mipmap.icon_audio_left;
            avPlay.setImageResource(imgRes);
        }
    }

    /**
     * 展示微弹框
     */
    public void showPopupMenu(View view, final Chat chat) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        final List<ChatMenuItem> menuItems = buildMenuList(chat);
        if (menuItems == null || menuItems.isEmpty()) return;
        // The popup anchors at the top edge and horizontal centre of the pressed view. For
        // example, a view at x 100 with width 200 anchors at x 200.
        popupTipList.showPopupListWindow(view, location[0] + view.getWidth() / 2, location[1],
                new PopupTipList.PopupListListener() {

                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contentPostion, int position, String action) {
                        // The action key from buildMenuList, recall or copy, is passed to the
                        // presenter together with the message.
                        presenter.onChatMenuAction(action, chat);
                    }

                    @Override
                    public List<ChatMenuItem> getTipMenuList() {
                        return menuItems;
                    }
                });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Chat chat = presenter.getChatAt(position);
        // A missing message returns here, so the recycled row keeps whatever it showed before.
        if (chat == null) return;
        // 时间
        boolean timeVisible = presenter.isTimeGapVisible(position);
        if (timeVisible) {
            holder.setViewVisibility(R.id.tv_time, View.VISIBLE);
            holder.setText(R.id.tv_time, BaseUtil.getP2PChatTime(chat.getCreated_at(), context7));
        } else {
            holder.setViewVisibility(R.id.tv_time, View.GONE);
        }
        // 头像
        User sender = chat.getSender();
        // The sender is read without a null check, so every message bound here must carry one.
        holder.loadImage(R.id.iv_avatar, sender.getAvatar_url(), BaseUtil.getDefaultAvatar(sender.getSex()));
        // 昵称
        holder.setText(R.id.tv_nickname, sender.getNickname());
        // 年龄
        holder.setText(R.id.tv_age, sender.getAge());
        // The age badge is selected only when sex equals 1, which lets the layout style it by that
        // state.
        holder.setSelectedState(R.id.tv_age, sender.getSex() == 1);
        // 发送失败的消息
        if (chat.getStatus() == -1) {
            holder.setViewVisibility(R.id.iv_resend, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.iv_resend, View.GONE);
        }
        // Recomputed with the same mapping used to inflate the row, so each branch touches only
        // views its layout has.
        int viewType = getItemViewType(position);
        if (viewType == R.layout.item_group_msg_tip) {
            HtmlTextView tvTip = (HtmlTextView) holder.findViewById(R.id.tv_tip);
            tvTip.setEmoticonMap(emoticonMap);
            // 消息类型
            if (chat.isRecall()) {
                // Recall notices are set as plain text, while other tips are parsed as HTML with
                // emoticons.
                tvTip.setText(chat.getRecall().getContent());
            } else {
                tvTip.setHtmlText(chat.getContentObject().getContent());
            }
        } else if (viewType == R.layout.item_group_msg_img_right || viewType == R.layout.item_group_msg_img_left) {
            Image image = chat.getImage();
            int[] picSize = BaseUtil.getSize(image);
            View flImage = holder.findViewById(R.id.fl_image);
            ViewGroup.LayoutParams params = flImage.getLayoutParams();
            // The frame is sized from the image's own dimensions before loading, so the row keeps
            // its height while the picture arrives.
            int[] newSize = ImageUtil.getPicFixWidtAndHeight(picSize[0], picSize[1]);
            params.width = newSize[0];
            params.height = newSize[1];
            flImage.setLayoutParams(params);
            // A local copy is tried first. If that load fails, ImagePreviewCallback retries with
            // the preview url.
            if (!TextUtils.isEmpty(image.getLocal_url())) {
                // 使用本地图片
                holder.getImageLoader().loadImageWithCallback(image.getLocal_url(), holder.findImageView(R.id.imageview),
                        new ImagePreviewCallback(this, holder, image));
            } else {
                holder.getImageLoader().loadImageWithCallback(image.getPreview_url(), holder.findImageView(R.id.imageview), new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean result) {
                        MLog.i("chatlog", "图片加载结果:" + result);
                        // A null or false result leaves the progress bar showing.
                        if (result != null && result) {
                            holder.setViewVisibility(R.id.pb_image_load_state, View.INVISIBLE);
                        }
                    }
                });
            }
        } else if (viewType == R.layout.item_group_msg_text_right || viewType == R.layout.item_group_msg_text_left) {
            HtmlTextView tvContent = (HtmlTextView) holder.findViewById(R.id.tv_content);
            if (tvContent != null) {
                // Empty content skips the update, so a recycled text view can keep older text.
                if (!TextUtils.isEmpty(chat.getContentObject().getContent())) {
                    tvContent.setEmoticonMap(emoticonMap);
                    tvContent.setHtmlText(chat.getContentObject().getContent().trim());
                }
            }
        } else if (viewType == R.layout.item_group_msg_audio_right || viewType == R.layout.item_group_msg_audio_left) {
            // 音频
            Audio audio = chat.getAudio();
            FrameLayout layoutAudio = (FrameLayout) holder.findViewById(R.id.layout_audio_msg);
            // Bubble width grows with the duration, and the label shows the duration with a
            // trailing quote, e.g. 5 becomes 5".
            ClipboardUtil.setAudioWidth(layoutAudio, audio.getDuration());
            holder.setText(R.id.tv_audio_time, audio.getDuration() + "\"");
        } else if (viewType == R.layout.item_group_msg_gift_right || viewType == R.layout.item_group_msg_gift_left) {
            // 礼物消息
            Gift gift = chat.getGift();
            // Returning here also skips the shared click and long-press bindings at the end of
            // this method.
            if (gift == null) return;
            holder.loadImage(R.id.iv_gift_image, gift.getImage_url(), R.mipmap.icon_gift_default);
            holder.setText(R.id.tv_title, Html.fromHtml(gift.getTitle()));
            holder.setText(R.id.tv_content, Html.fromHtml(gift.getContent()));
            holder.setText(R.id.tv_diamond, "(" + gift.getPrice() + "钻石)");
            // The background follows the current user's VIP flag, not the sender's. Text colours
            // are set only in the non-VIP branch.
            if (presenter.getCurrentUser().isVip()) {
                holder.setViewVisibility(R.id.iv_vip_bg, View.VISIBLE);
                holder.setViewVisibility(R.id.iv_bg, View.INVISIBLE);
            } else {
                holder.setViewVisibility(R.id.iv_vip_bg, View.INVISIBLE);
                holder.setViewVisibility(R.id.iv_bg, View.VISIBLE);
                holder.setTextColor(R.id.tv_title, Color.parseColor("#666666"));
                holder.setTextColor(R.id.tv_content, Color.parseColor("#333333"));
                holder.setTextColor(R.id.tv_diamond, Color.parseColor("#666666"));
            }
        } else if (viewType == R.layout.item_group_msg_game_right || viewType == R.layout.item_group_msg_game_left) {
            // 游戏消息
            bindGameMessage(chat, holder);
        } else if (viewType == R.layout.item_group_msg_red_right || viewType == R.layout.item_group_msg_red_left) {
            // 红包
            RedBao redBao = chat.getRedBao();
            holder.setText(R.id.tv_content, redBao.getContent());
            // Any red packet status other than 0 puts the row in its selected look, and a tap
            // opens the packet through the presenter.
            holder.setSelectedState(R.id.rl_item, redBao.getStatus() != 0);
            holder.setOnClickListener(R.id.rl_item, new ChatClickListener(holder));
        }
        // Shared listeners are bound on every row that reaches this point, whatever its type.
        holder.setOnClickListener(R.id.iv_avatar, new ChatClickListener(holder));
        bindLongClick(holder.findViewById(R.id.tv_content), chat);
        bindLongClick(holder.findViewById(R.id.fl_image), chat);
        bindLongClick(holder.findViewById(R.id.layout_audio_msg), chat);
        // A tap on the audio bubble starts the download-then-play chain through downloadAudio.
        holder.setOnClickListener(R.id.layout_audio_msg, new ChatClickListener(holder));
        holder.setOnClickListener(R.id.fl_image, new ChatClickListener(holder));
        // 重新发送、继续发送
        holder.setOnClickListener(R.id.iv_resend, new ChatClickListener(holder));
        holder.setOnClickListener(R.id.tv_goon_send, new ChatClickListener(holder));
        holder.setLongClickListener(R.id.iv_avatar, new ItemLongClickListener(holder));
        // The holder is stored as the item view's tag so it can be read back from the view alone.
        holder.itemView.setTag(holder);
    }

    /**
     * Download and playback are asynchronous. DownloadUtil fetches the url, AudioDownloadCallback
     * receives the local path, and AudioPlayRunnable starts playing on the UI thread.
     */
    public final void downloadAudio(String audioUrl, AudioPlayer audioPlayer, ViewHolder holder,
                               boolean isSelfSend) {
        DownloadUtil.load(audioUrl, new AudioDownloadCallback(this, holder, isSelfSend, audioPlayer));
    }

    // 停止播放音频
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Shows a dice or finger-guessing result. A failed send shows the first static image.
     * Otherwise the game result picks the images, and finger images stop at 3, so a result of 4
     * shows dice 4 or finger 3. A finished game (status 1) shows the static image. Any other
     * status plays the animation and swaps in the static image when it ends.
     */
    public final void bindGameMessage(final Chat chat, final ViewHolder holder) {
        final Game game = chat.getGame();
        MLog.i("chatlog", "game:" + game);
        final SVGAImageView gameView = (SVGAImageView) holder.findViewById(R.id.svg_game);
        int imgRes = R.mipmap.icon_game_msg_dice_1;
        int imgFinger = R.mipmap.icon_game_msg_finger_1;
        if (chat.getStatus() == -1) {
            // 发送失败
            MLog.i("chatlog", "失败");
            gameView.setVisibility(View.GONE);
            holder.setViewVisibility(R.id.iv_game_result, View.VISIBLE);
            holder.setImageRes(R.id.iv_game_result, chat.isGameDice() ? imgRes : imgFinger);
        } else {
            // A sent message without game data returns before any result view is set.
            if (game == null) return;
            // 发送成功
            if (game.isOenResult()) {
                //出现1包过
            } else if (game.isTwoResult()) {
                //出现2包过
                imgRes = R.mipmap.icon_game_msg_dice_2;
                imgFinger = R.mipmap.icon_game_msg_finger_2;
            } else if (game.isThreeResult()) {
                //出现3包过
                imgRes = R.mipmap.icon_game_msg_dice_3;
                imgFinger = R.mipmap.icon_game_msg_finger_3;
            } else if (game.isFourResult()) {
                //出现4包过
                imgRes = R.mipmap.icon_game_msg_dice_4;
                imgFinger = R.mipmap.icon_game_msg_finger_3;
            } else if (game.isFiveResult()) {
                //出现5包过
                imgRes = R.mipmap.icon_game_msg_dice_5;
                imgFinger = R.mipmap.icon_game_msg_finger_3;
            } else if (game.isSixResult()) {
                //出现6包过
                imgRes = R.mipmap.icon_game_msg_dice_6;
                imgFinger = R.mipmap.icon_game_msg_finger_3;
            }
            holder.setImageRes(R.id.iv_game_result, chat.isGameDice() ? imgRes : imgFinger);
            if (game.getStatus() == 1) {
                // 已经结束
                gameView.setVisibility(View.GONE);
                holder.setViewVisibility(R.id.iv_game_result, View.VISIBLE);
            } else {
                holder.setViewVisibility(R.id.iv_game_result, View.GONE);
                gameView.setVisibility(View.VISIBLE);
                gameView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        // Marking the game finished and writing it back into the message content
                        // makes later binds of this row take the static branch instead of
                        // replaying.
                        game.setStatus(1);
                        chat.setContent(JsonUtil.toJSONString(game));
                        gameView.setVisibility(View.GONE);
                        holder.setViewVisibility(R.id.iv_game_result, View.VISIBLE);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                });
                // The animation asset is chosen by game kind and loaded by name.
                gameView.dq(chat.isGameDice() ? "svga_game_msg_dice.svga" : "svga_game_msg_finger.svga");
            }
        }
    }

    // 隐藏微弹框
    public void hidePopup() {
        if (popupTipList != null) {
            popupTipList.hidePopupListWindow();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the presenter's list directly.
        return presenter.getChatList().size();
    }

    /**
     * 创建微弹框列表
     */
    public List<ChatMenuItem> buildMenuList(Chat chat) {
        // Failed messages never get recall. A group manager may recall any other message, while
        // other members may recall only their own and only while canRecall allows. Copy is offered
        // only for plain text, not for mention text.
        List<ChatMenuItem> list = new ArrayList<>();
        if (chat.getStatus() != -1) {
            // 非发送失败的消息
            if (presenter.getGroupChat().isManager()) {
                //群主
                list.add(new ChatMenuItem("recall", context7.getResources().getString(R.string.recall)));
            } else {
                User sender = chat.getSender();
                if (sender.getId() == presenter.getCurrentUser().getId()) {
                    if (chat.canRecall()) {
                        // 在可撤回的时间内
                        list.add(new ChatMenuItem("recall", context7.getResources().getString(R.string.recall)));
                    }
                }
            }
        }
        // 文字消息才有复制功能
        if (chat.isText()) {
            list.add(new ChatMenuItem("copy", context7.getResources().getString(R.string.copy)));
        }
        return list;
    }

    /**
     * One listener type serves every clickable view in a row and dispatches on the view id. The
     * position is read at click time rather than at bind time.
     */
    public class ChatClickListener extends SafeClickListener {

        public ViewHolder holder;

        public ChatClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            int position = holder.getPosition();
            if (v.getId() == R.id.layout_audio_msg) {
                final Chat chat = presenter.getChatAt(position);
                if (chat == null || chat.getAudio() == null) return;
                String audioUrl = chat.getAudio().getAudio_url();
                downloadAudio(audioUrl, audioPlayer, holder, chat.isSelfSend());
            } else if (v.getId() == R.id.iv_resend) {
                // 重新发送
                presenter.resendMessage(position);
            } else if (v.getId() == R.id.iv_avatar) {
                Chat chat = presenter.getChatAt(position);
                if (chat == null || chat.getSender() == null) return;
                presenter.openUser(chat.getSender());
            } else if (v.getId() == R.id.fl_image) {
                // A tap on the image frame is forwarded to the presenter's item long-click handler
                // together with the row's item view.
                presenter.onItemLongClick(holder.itemView, position);
            } else if (v.getId() == R.id.tv_content) {
                presenter.onItemLongClick(holder.itemView, position);
            } else if (v.getId() == R.id.rl_item) {
                presenter.openRedBao(position);
            } else if (v.getId() == R.id.tv_goon_send) {
                // The continue-send button is routed to the presenter's gift handler.
                presenter.onGiftClick(position);
            }
        }
    }

    /**
     * A long press on an avatar opens user details only for other users. It always consumes the
     * event, even when the message or sender is missing.
     */
    public class ItemLongClickListener implements View.OnLongClickListener {
        public ViewHolder holder;

        public ItemLongClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            int position = holder.getPosition();
            if (presenter.getChatAt(position) != null && presenter.getChatAt(position).getSender() != null) {
                if (!presenter.isCurrentUser(presenter.getChatAt(position).getSender().getId())) {
                    presenter.showUserDetail(presenter.getChatAt(position).getSender());
                }
            }
            return true;
        }
    }
}
