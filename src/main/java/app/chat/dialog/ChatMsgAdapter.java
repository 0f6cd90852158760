/*
 * Shows a chat conversation as a list, with each row bound from the ChatPresenter held in
 * dataSource. The layout is picked by the base class's getItemViewType, which returns a layout id.
 * Taps on a row go through MessageClickListener back to the presenter to resend, mark as read or
 * show a user. Audio taps go a longer way: downloadAudio, then AudioDownloadCallback, then
 * AudioPlayRunnable posted on the row's SVGA view, which starts the one shared AudioPlayer and
 * records currentHolder and playingPosition so onViewAttachedToWindow can restart the animation
 * later. A long press builds recall and copy items for a popup, and the chosen action goes back to
 * the presenter.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.TipContent;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.app.util.PopupTipList;
import com.app.views.CountDownProgressBarR;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.AppApi;
import audio.AudioPlayer;
import app.emoticon.EmoticonLoader;
import app.model.Emoticon;
import menu.ChatMenuItem;
import app.presenter.ChatPresenter;
import app.json.WeexResult;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import helper.ClipboardUtil;
import callback.WeexCallback;

/**
 * 消息 Adapter
 */
public class ChatMsgAdapter extends ChatMsgBaseAdapter {


    /**
     * Resolves the message from the holder's current adapter position at click time, so a shifted
     * list still maps to the right row.
     */
    public class MessageClickListener extends SafeClickListener {

        public int position;

        public ViewHolder holder;

        public MessageClickListener(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            ChatMsgDM message = dataSource.getMessageAt(position);
            // The click is dispatched by the id of the tapped view, so one listener type serves
            // every clickable child of a row.
            if (v.getId() == R.id.layout_audio_msg) {

                // The download and playback start before the read status is checked, so a message
                // that has already been heard plays again in the same way.
                downloadAudio(message.getAudio().getAudio_url(), audioPlayer, holder, message.isSelfSend());

                //设置为已读
                if (message.getStatus() != 10) {
                    // Status 10 is the played marker. It is saved through the presenter so a later
                    // rebind sees it, because onBindViewHolder hides iv_readed for status 10.
                    message.setStatus(10);
                    dataSource.updateMessage(position);

                    // Hides the unread dot at once instead of waiting for the row to be bound
                    // again.
                    holder.setChildVisibility(R.id.iv_readed, View.GONE);
                }
            } else if (v.getId() == R.id.iv_resend) {
                // The resend icon is only visible for status -1, so this handles failed sends.
                dataSource.resendMessage(position);
            } else if (v.getId() == R.id.iv_avatar) {
                // A self-sent message opens the receiver's profile and any other message opens the
                // sender's, so an avatar tap opens the other party of that message.
                if(message.isSelfSend()){
                    dataSource.getCache().showUserDetail(message.getReceiver().getId());
                } else {
                    dataSource.getCache().showUserDetail(message.getSender().getId());
                }
            } else if (v.getId() == R.id.tv_content) {
                dataSource.onItemClick(holder.itemView, position);
            }
        }
    }

    /**
     * Used to read colours and strings and handed to the audio player when playback starts.
     */
    public Context context;

    /**
     * Loaded once in the constructor and shared by every HtmlTextView this adapter binds.
     */
    public Map<String, Emoticon> emoticonMap;

    /**
     * A single player shared by all rows, created in the constructor; stopAudio stops it.
     */
    public AudioPlayer audioPlayer;

    /**
     * The conversation record for the chat partner, which gives the avatar and sex for received
     * messages. It may be null, in which case the bind falls back to a default avatar.
     */
    public ChatListDM chatListDM;

    /**
     * Reassigned each time an incoming text row is bound, so it points at the most recently bound
     * such row. showRedpacketGuide and hideRedpacketGuide need it to be non-null.
     */
    public SVGAImageView svgaRedpacketGuide;

    /**
     * Like svgaRedpacketGuide, it follows the last bound incoming text row. It is set to null by
     * hideRedpacketGuide and by the countdown's onFinish.
     */
    public CountDownProgressBarR countDownView;
    /**
     * 接入 Html 的文本 view，图片点击事件的回调
     */
    public HtmlTextView.OnUrlClickListener htmlCallback = new HtmlTextView.OnUrlClickListener() {
        @Override
        public void onUrlClick(String source) {
            // Links and images tapped inside HTML text are opened through the app service.
            AppApi.getAppServiceImpl().openUrl(source);
        }
    };
    /**
     * The holder whose audio started most recently. showAudioIcon resets its animation before
     * another message starts.
     */
    public ViewHolder currentHolder;
    /**
     * The adapter position of the row that is playing, or -1 before any playback.
     * onViewAttachedToWindow compares against it.
     */
    public int playingPosition = -1;

    /**
     * dataSource must be assigned before the ChatListDM lookup, because the lookup key comes from
     * dataSource.getChatUserId().
     */
    public ChatMsgAdapter(Context context, ChatPresenter dataSource) {
        this.dataSource = dataSource;
        this.context = context;
        this.emoticonMap = EmoticonLoader.getEmoticonMap(context);
        this.chatListDM = ChatListDM.findByUserId(dataSource.getChatUserId());
        audioPlayer = new AudioPlayer();
    }

    /**
     * Places the popup at the anchor's horizontal centre and top edge on screen. For example, an
     * anchor at screen x=100 with width 200 gives x=200.
     */
    public void showPopupMenu(View anchor, ChatMsgDM message) {
        //下面为获取view在窗体中的位置
        int[] position = new int[2];
        anchor.getLocationOnScreen(position);
        PopupTipList l = new PopupTipList(context);

        // Returns with no popup when there is nothing to offer, for example a failed audio
        // message, which qualifies for neither recall nor copy.
        final List<ChatMenuItem> menuItems = buildMenuItems(message);
        if (null == menuItems || menuItems.isEmpty())
            return;
        l.showPopupListWindow(anchor,
                position[0] + anchor.getWidth() / 2,
                position[1],
                new PopupTipList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public List<ChatMenuItem> getTipMenuList() {
                        return menuItems;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position, String action) {
                        // Passes the action key ("recall" or "copy" from buildMenuItems) to the
                        // presenter, together with the message captured at long-press time.
                        dataSource.handleMenuAction(action, message);
                    }
                });

    }


    /**
     * Sets the guide to 22×24 dp, passes the SVGA asset name to dq, and then reapplies the changed
     * params so the new size takes effect.
     */
    public void showRedpacketGuide() {
        ViewGroup.LayoutParams layoutParams = svgaRedpacketGuide.getLayoutParams();
        layoutParams.width = DisplayHelper.dp2px(22);
        layoutParams.height = DisplayHelper.dp2px(24);
        svgaRedpacketGuide.dq("svga_redpacket_guide.svga");
        svgaRedpacketGuide.setLayoutParams(layoutParams);
    }

    /**
     * Hides the countdown and drops the field's reference. A countdown still running then finds
     * the field no longer equal to its own view and leaves it alone.
     */
    public void hideRedpacketGuide() {
        if (countDownView != null) {
            countDownView.setVisibility(View.GONE);
            countDownView = null;
        }

        // Stops the guide animation before hiding it.
        svgaRedpacketGuide.stopAnimation();
        svgaRedpacketGuide.setVisibility(View.GONE);
    }

    /* 下载并播放语音消息 */
    public final void downloadAudio(String url, final AudioPlayer player, final ViewHolder holder, final boolean self) {
        // The download runs asynchronously. The callback carries the tapped holder and the message
        // direction so that playback later targets that row.
        DownloadUtil.load(url, new AudioDownloadCallback(this, holder, self, player));
    }

    /**
     * Holds the adapter, holder, direction and player that one audio tap needs, until the download
     * finishes.
     */
    public class AudioDownloadCallback implements WeexCallback {

        public AudioDownloadCallback(ChatMsgAdapter adapter, ViewHolder holder, boolean self, AudioPlayer player) {
            this.adapter = adapter;
            this.holder = holder;
            this.self = self;
            this.player = player;
        }

        public final ChatMsgAdapter adapter;
        public final ViewHolder holder;
        public final boolean self;
        public final AudioPlayer player;

        @Override
        public void weexCallback(String resultData, WeexResult result) {
            // An empty result means there is no local file, so nothing plays and the row's icon is
            // left as it was.
            if (!TextUtils.isEmpty(resultData)) {

                final SVGAImageView view = (SVGAImageView) holder.findView(R.id.svga_audio_play);
                // Playback setup is posted to the row's SVGA view so it runs on the UI thread.
                view.post(new AudioPlayRunnable(this, resultData, view));
            }
        }

        public class AudioPlayRunnable implements Runnable {
            public final String path;
            public final SVGAImageView view;
            public final AudioDownloadCallback callback;

            public AudioPlayRunnable(AudioDownloadCallback callback, String path, SVGAImageView view) {
                this.callback = callback;
                this.path = path;
                this.view = view;
            }

            @Override
            public void run() {
                // Must run before currentHolder is overwritten, so that it resets the animation of
                // the row that was playing before.
                callback.adapter.showAudioIcon(callback.self);
                callback.adapter.currentHolder = callback.holder;
                // Records the position at play time, so a row that scrolls away and back can be
                // recognised in onViewAttachedToWindow.
                callback.adapter.playingPosition = callback.holder.getAdapterPosition();
                String audioIcon = "";
                // Picks the right-hand animation for the user's own messages and the left-hand one
                // otherwise, matching the side of the bubble.
                if (callback.self) {
                    audioIcon = "chat_audio_right.svga";
                } else {
                    audioIcon = "chat_audio_left.svga";
                }
                callback.player.setIcon(callback.self ? R.mipmap.icon_audio_right : R.mipmap.icon_audio_left);
                callback.player.play(callback.adapter.context, "file://" + path, view, null, audioIcon);
            }
        }

    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //如果是正在播放的那个，就恢复一下动画
        if (holder.getAdapterPosition() == playingPosition) {
            if (null != audioPlayer && audioPlayer.isPlaying()) {
                final SVGAImageView view = (SVGAImageView) holder.findView(R.id.svga_audio_play);
                if (null != view && null != view.getTag()) {
                    view.dq((String) view.getTag());
                }
            }
        }

    }

    /**
     * Stops the SVGA animation on currentHolder and shows the static right or left icon. It does
     * nothing before the first playback.
     */
    public void showAudioIcon(boolean self) {
        if (null != currentHolder) {
            final SVGAImageView view = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
            if (null != view) {
                view.stopAnimation(true); //停止
                view.setImageResource(self ? R.mipmap.icon_audio_right : R.mipmap.icon_audio_left);
            }
        }
    }

    public void refreshChatListDM() {
        // Looks the record up again only when it is missing or belongs to another user. For
        // example, after the chat switches from user 5 to user 7, the next call reloads it.
        if (this.chatListDM == null || this.chatListDM.getUserId() != dataSource.getChatUserId())
            this.chatListDM = ChatListDM.findByUserId(dataSource.getChatUserId());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int holders) {
        final int position = holders;
        final ChatMsgDM message = dataSource.getMessageAt(position);

        //是否显示时间
        if (dataSource.needsTimeLabel(position)) {
            holder.setChildVisibility(R.id.tv_time, View.VISIBLE);
            holder.setText(R.id.tv_time, BaseUtil.getP2PChatTime(message.getCreated_at(), context));
        } else {
            holder.setChildVisibility(R.id.tv_time, View.GONE);
        }

        String strAvatar;
        int sex;
        //设置头像
        if (message.isSelfSend()) {
            // Self-sent rows use the current user's avatar and sex. Received rows use the
            // conversation record, or an empty URL and sex 1 when there is none, so the
            // placeholder for sex 1 is shown.
            strAvatar = dataSource.getCurrentUser().getAvatar_url();
            sex = dataSource.getCurrentUser().getSex();
        } else {
            //没有会话信息时使用默认头像
            if (this.chatListDM != null) {
                strAvatar = this.chatListDM.getAvatar_url();
                sex = this.chatListDM.getSex();
            } else {
                strAvatar = "";
                sex = 1;
            }
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar, strAvatar, BaseUtil.getDefaultAvatar(sex));

        //重新发送
        if (message.getStatus() == -1) {
            // Status -1 marks a failed send. The same value also keeps recall out of
            // buildMenuItems.
            holder.setChildVisibility(R.id.iv_resend, View.VISIBLE);
        } else {
            holder.setChildVisibility(R.id.iv_resend, View.GONE);
        }

        //已读未读
        if (message.isSelfSend() && position == dataSource.getLastReadIndex()) {
            // Only the self-sent message at the presenter's last-read index shows the label, so at
            // most one row shows it.
            holder.setChildVisibility(R.id.tv_already_read, View.VISIBLE);
        } else {
            holder.setChildVisibility(R.id.tv_already_read, View.GONE);
        }


        HtmlTextView htmlTextView = (HtmlTextView) holder.findView(R.id.tv_gold_text);

        // tv_gold_text and rl_gold_text are switched together. The null check allows layouts that
        // have no tv_gold_text.
        if (TextUtils.isEmpty(message.getDescription())) {
            holder.setChildVisibility(R.id.tv_gold_text, View.GONE);
            holder.setChildVisibility(R.id.rl_gold_text, View.GONE);
        } else {
            holder.setChildVisibility(R.id.tv_gold_text, View.VISIBLE);
            holder.setChildVisibility(R.id.rl_gold_text, View.VISIBLE);
            if (htmlTextView != null) {
                htmlTextView.setHtmlText(message.getDescription());
            }
        }


        // The view type is the layout resource id itself, as set in the base class.
        final int itemType = getItemViewType(position);
        if (itemType == R.layout.item_msg_dialog_tip) {
            final HtmlTextView tipView = (HtmlTextView) holder.findView(R.id.tv_tip);
            tipView.setCallback(htmlCallback);
            tipView.setEmoticonMap(emoticonMap);

            String text;
            //优先显示撤回的文本
            if (message.isRecall()) {
                // A recalled message shows the recall text instead of its original content.
                text = message.getRecall().getContent();
                tipView.setHtmlText(text);
            } else {
                text = message.getTextContent();
                tipView.setHtmlText(text);
                // Queues a redraw once the HTML text has been set, so the tip is drawn with its
                // rendered content.
                tipView.post(new Runnable() {
                    @Override
                    public void run() {
                        tipView.invalidate();
                    }
                });
            }

        } else if (itemType == R.layout.item_msg_tip_dialog_content) {

            final HtmlTextView tipView = (HtmlTextView) holder.findView(R.id.tv_tip);
            HtmlTextView tipTitleView = (HtmlTextView) holder.findView(R.id.tv_tip_title);

            tipView.setCallback(htmlCallback);
            tipTitleView.setCallback(htmlCallback);

            tipView.setEmoticonMap(emoticonMap);
            tipTitleView.setEmoticonMap(emoticonMap);

            TipContent tipContent = message.getTipContent();
            // A null tipContent skips every sub-view update below, and only the redraw runs.
            if (tipContent != null) {

                //文字
                if (TextUtils.isEmpty(tipContent.getContent())) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setVisibility(View.VISIBLE);
                    String text = tipContent.getContent();
                    tipView.setHtmlText(text);
                }

                //左侧 icon
                if (TextUtils.isEmpty(tipContent.getIcon_url())) {
                    holder.setChildVisibility(R.id.iv_left, View.GONE);
                } else {
                    holder.setChildVisibility(R.id.iv_left, View.VISIBLE);
                    holder.getImageLoader().loadImageCached(tipContent.getIcon_url(), holder.getImageView(R.id.iv_left));
                }

                //标题
                if (TextUtils.isEmpty(tipContent.getTitle())) {
                    tipTitleView.setVisibility(View.GONE);
                } else {
                    tipTitleView.setVisibility(View.VISIBLE);
                    String titleText = tipContent.getTitle();
                    tipTitleView.setHtmlText(titleText);
                }

                //在线
                holder.setChildVisibility(R.id.view_online, tipContent.isIcon_line() ? View.VISIBLE : View.GONE);
                //底部按钮
                if (tipContent.getBtn() != null) {
                    // The button row is hidden when there is no button or its text is empty.
                    if (TextUtils.isEmpty(tipContent.getBtn().getContent())) {
                        holder.setChildVisibility(R.id.ll_btn, View.GONE);
                    } else {
                        holder.setChildVisibility(R.id.ll_btn, View.VISIBLE);
                        String btnText = tipContent.getBtn().getContent();
                        // Renders the button text as HTML spans.
                        holder.setText(R.id.tv_btn_content, Html.fromHtml(btnText));
                        holder.getImageLoader().loadImageCached(tipContent.getBtn().getIcon(), holder.getImageView(R.id.iv_btn));
                    }
                } else {
                    holder.setChildVisibility(R.id.ll_btn, View.GONE);
                }

            }

            tipView.post(new Runnable() {
                @Override
                public void run() {
                    tipView.invalidate();
                }
            });
        } else if (itemType == R.layout.item_msg_text_right_dialog
                || itemType == R.layout.item_msg_text_left_dialog) {

            HtmlTextView tvContent = (HtmlTextView) holder.findView(R.id.tv_content);

            // Empty text skips setting, and non-empty text is trimmed before rendering.
            if (null != tvContent && !TextUtils.isEmpty(message.getTextContent())) {
                tvContent.setEmoticonMap(emoticonMap);
                MLog.i("lenor","content:"+message.getTextContent().trim());
                tvContent.setHtmlText(message.getTextContent().trim());


            }

            if (itemType == R.layout.item_msg_text_left_dialog) {
                // Each incoming text row points the shared guide and countdown fields at its own
                // views.
                svgaRedpacketGuide = (SVGAImageView) holder.findView(R.id.svga_redpacket_guide);
                countDownView = (CountDownProgressBarR) holder.findView(R.id.cpb_countdown);
                countDownView.setFirstColor(context.getResources().getColor(R.color.progress_start_dialog));
                countDownView.setSecondColor(context.getResources().getColor(R.color.progress_bg_dialog));
                countDownView.setCircleWidth(1);
                // Remaining milliseconds until the sender expires; a negative value means expired
                // and no countdown starts.
                long time = message.getSender().getExpired_at() - System.currentTimeMillis();
                // Starts the countdown only while the remaining time is not negative. For example,
                // an expiry 60,000 ms ahead gives a 60-second countdown; an expiry that has passed
                // starts none.
                if (time >= 0) {
                    // Captures this row's views so onFinish hides them even if the shared fields
                    // move on. The field is cleared only if it still points at this countdown.
                    final CountDownProgressBarR boundCountDown = countDownView;
                    final SVGAImageView boundGuide = svgaRedpacketGuide;
                    countDownView.startCountDown(time, new CountDownProgressBarR.OnCountDownListener() {
                        @Override
                        public void onFinish() {
                            boundCountDown.setVisibility(View.GONE);
                            boundGuide.setVisibility(View.GONE);
                            if (countDownView == boundCountDown) {
                                countDownView = null;
                            }
                        }
                    });
                }

                holder.setText(R.id.tv_nickname, message.getSender().getNickname());
                if (message.getSender().isVip()) {
                    holder.setTextColorRes(R.id.tv_nickname, context.getResources().getColor(R.color.title_color_red));
                    holder.setViewVisible(R.id.tv_vip, true);
                } else {
                    holder.setTextColorRes(R.id.tv_nickname, context.getResources().getColor(R.color.title_color));
                    holder.setViewVisible(R.id.tv_vip, false);
                }
                if (!TextUtils.isEmpty(message.getSender().getDistance_text())) {
                    holder.setViewVisible(R.id.tv_distance, true);
                    holder.setText(R.id.tv_distance, message.getSender().getDistance_text());
                } else {
                    holder.setViewVisible(R.id.tv_distance, false);
                }
                // Runs after the fields are reassigned, so the guide shown is this row's. It is
                // shown even when the sender has already expired.
                showRedpacketGuide();
            }
        } else if (itemType == R.layout.item_msg_audio_right_dialog
                || itemType == R.layout.item_msg_audio_left_dialog) {
            Audio audio = message.getAudio();

            FrameLayout frameLayout = (FrameLayout) holder.findView(R.id.layout_audio_msg);
            // The bubble width is set from the audio duration.
            ClipboardUtil.setAudioWidth(frameLayout, audio.getDuration());

            // INVISIBLE keeps the dot's space once the message is played, so the layout does not
            // shift.
            holder.setChildVisibility(R.id.iv_readed, message.getStatus() == 10 ? View.INVISIBLE : View.VISIBLE);
            // Shows the duration followed by a double quote mark; for example, 12 gives 12".
            holder.setText(R.id.tv_audio_time, audio.getDuration() + "\"");
            if (itemType == R.layout.item_msg_audio_left_dialog) {
                holder.setText(R.id.tv_nickname, message.getSender().getNickname());
                if (message.getSender().isVip()) {
                    holder.setTextColorRes(R.id.tv_nickname, context.getResources().getColor(R.color.title_color_red));
                    holder.setViewVisible(R.id.tv_vip, true);
                } else {
                    holder.setTextColorRes(R.id.tv_nickname, context.getResources().getColor(R.color.title_color));
                    holder.setViewVisible(R.id.tv_vip, false);
                }
                if (!TextUtils.isEmpty(message.getSender().getDistance_text())) {
                    holder.setViewVisible(R.id.tv_distance, true);
                    holder.setText(R.id.tv_distance, message.getSender().getDistance_text());
                } else {
                    holder.setViewVisible(R.id.tv_distance, false);
                }
            }
        }

        //绑定长按事件
        bindLongClick(holder.findView(R.id.tv_content), message);
        // bindLongClick returns at once on a null view, so layouts without tv_content or
        // layout_audio_msg are fine.
        bindLongClick(holder.findView(R.id.layout_audio_msg), message);


        //绑定部分 View 点击事件
        holder.setClickListener(R.id.layout_audio_msg, new MessageClickListener(position, holder));
        // New listeners are created on each bind, and they read the holder's position at click
        // time.
        holder.setClickListener(R.id.iv_avatar, new MessageClickListener(position, holder));
        holder.setClickListener(R.id.iv_resend, new MessageClickListener(position, holder));
    }


    /**
     * Does nothing if there is no player.
     */
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Recall is offered only for messages that did not fail, that have the current user's id as
     * sender and that pass canRecall. Copy is offered for any text message. For example, a failed
     * text message of the user's own gets only copy.
     */
    public List<ChatMenuItem> buildMenuItems(ChatMsgDM message) {
        List<ChatMenuItem> items = new ArrayList<ChatMenuItem>();
        //发送成功的消息才可以撤回
        if (message.getStatus() != -1) {
            //自己发送的，如果满足撤回条件，可以撤回
            if (message.getSender_id() == dataSource.getCurrentUser().getId() && message.canRecall()) {
                items.add(new ChatMenuItem("recall", context.getResources().getString(R.string.recall)));
            }
        }
        //文本消息，都可以复制
        if (message.isText()) {
            items.add(new ChatMenuItem("copy", context.getResources().getString(R.string.copy)));
        }
        return items;
    }

    public void bindLongClick(View view, final ChatMsgDM message) {
        if (null == view)
            return;

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no receiver the long press is not consumed and no menu appears.
                if (message.getReceiver() == null) {
                    return false;
                }
                showPopupMenu(v, message);
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count comes straight from the presenter's list, as do getMessageAt and
        // getItemViewType, so all three read the same data.
        return dataSource.getMessages().size();
    }
}
