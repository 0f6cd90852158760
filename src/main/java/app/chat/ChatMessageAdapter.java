/*
 * Binds the presenter's chat messages into RecyclerView rows. Each row's content depends on the
 * layout id that getItemLayout returns. It also wires clicks, long-press menus, audio playback and
 * game animations back to the presenter. bindMessage is the main path: it first fills the parts
 * every row may have (time, avatar, resend, read marks, VIP notice, description), then the views
 * for the message type, then the listeners. The presenter held in msgSource owns the message list
 * and carries out each action, while this adapter reads messages and calls into it. The audio
 * fields audioPlayer, playingPosition and audioHolder are shared across rows, so a rebound row can
 * pick up the audio that is already playing.
 */
package app.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;
import app.api.ChatMsgApi;
import app.emoticon.EmoticonLoader;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import audio.AudioPlayer;
import helper.ClipboardUtil;
import com.opensource.svgaplayer.SVGACallback;
import app.model.Emoticon;
import json.JsonUtil;
import menu.ChatMenuItem;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.ChatSimpleDialog;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.TipContent;
import com.app.model.protocol.bean.UserCard;
import com.app.model.protocol.bean.UserDynamic;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DownloadUtil;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.PopupTipList;
import com.app.views.HtmlTextView;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.chat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * msgSource and context are not declared here, so they come from ChatMsgAdapter; msgSource is
 * assigned in the constructor before any bind can read messages through it.
 */
public class ChatMessageAdapter extends ChatMsgAdapter {

    /**
     * Emoticon lookup keyed by string, loaded once and handed to each HtmlTextView so text, tips
     * and titles render emoticons.
     */
    public Map<String, Emoticon> emoticonMap;
    public Context chatContext;
    /**
     * Conversation entry for the chat partner, supplying the other side's avatar and sex; it may
     * be null, in which case bindMessage keeps its defaults.
     */
    public ChatListDM chatListInfo;
    public AudioPlayer audioPlayer;
    /**
     * Adapter position whose audio is playing, -1 for none; resumeAudioOnBind compares each
     * rebound row with it.
     */
    public int playingPosition = -1;
    /**
     * Row whose audio icon updateAudioIcon resets; when null, updateAudioIcon does nothing.
     */
    public ViewHolder audioHolder;
    /**
     * Used when a received audio message is played, to call deleteMessage for that message.
     */
    public ChatMsgApi protocolApi;

    /**
     * Looks up the partner entry from the presenter's chat user id; if none is stored, the field
     * stays null until refreshChatListInfo finds one.
     */
    public ChatMessageAdapter(Context context, ChatPresenter presenter) {
        this.msgSource = presenter;
        this.chatContext = context;
        this.emoticonMap = EmoticonLoader.getEmoticonMap(context);
        this.chatListInfo = ChatListDM.findByUserId(presenter.getChatUserId());
        this.audioPlayer = new AudioPlayer();
        this.protocolApi = AppApi.getChatMsgApi();
    }

    /**
     * After the base behaviour, a rebound row restarts its play animation only when it is the row
     * in playingPosition and the shared player is still playing. The animation name comes from the
     * view's tag, so a view without a tag is left alone.
     */
    @Override
    public void resumeAudioOnBind(ViewHolder holder) {
        super.resumeAudioOnBind(holder);
        if(holder.getAdapterPosition() == playingPosition) {
            if(audioPlayer != null && audioPlayer.isPlaying()) {
                SVGAImageView svgaImageView = (SVGAImageView) holder.getView(R.id.svga_audio_play);
                if(svgaImageView != null) {
                    if(svgaImageView.getTag() != null) {
                        svgaImageView.dq((String) svgaImageView.getTag());
                    }
                }
            }
        }
    }

    /**
     * Reloads only when the entry is missing or belongs to another user id than the presenter's
     * current chat user, so repeated calls for the same chat do no lookup.
     */
    public void refreshChatListInfo() {
        if(chatListInfo == null || chatListInfo.getUserId() != msgSource.getChatUserId()) {
            chatListInfo = ChatListDM.findByUserId(msgSource.getChatUserId());
        }
    }

    /**
     * The player is shared by every row, so this stops whichever message is playing.
     */
    public void stopAudio() {
        if(audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Fills one row for the message at position. An unknown layout (id 0) returns after the shared
     * parts, so it gets no type-specific content and no listeners.
     */
    @Override
    public void bindMessage(final ViewHolder holder, final int position) {
        final ChatMsgDM msg = msgSource.getMessageAt(position);
        MLog.i("chatlog", msg.toString());
        // When the presenter wants a time header here, user-card rows leave the header untouched;
        // when it does not, the header is hidden.
        if (msgSource.shouldShowTime(position)){
            if (!msg.isUsercard()) {
                holder.setVisibility(R.id.tv_time, View.VISIBLE);
                holder.setText(R.id.tv_time, BaseUtil.getP2PChatTime(msg.getCreated_at(), chatContext));
            }
        } else {
            holder.setVisibility(R.id.tv_time, View.GONE);
        }

        // Defaults for a partner message when chatListInfo is null: an empty URL and sex 1, which
        // selects the placeholder avatar for sex 1.
        String avatarUrl = "";
        int sex = 1;

        // Own messages take the avatar and sex of the current user; the partner's messages take
        // them from chatListInfo.
        if(msg.isSelfSend()) {
            avatarUrl = msgSource.getCurrentUser().getAvatar_url();
            sex = msgSource.getCurrentUser().getSex();
        } else {
            if(chatListInfo != null) {
                avatarUrl = chatListInfo.getAvatar_url();
                sex = chatListInfo.getSex();
            }
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar, avatarUrl, BaseUtil.getDefaultAvatar(sex));
        //消息发送失败时的重发按钮
        if(msg.getStatus() == -1) {
            holder.setVisibility(R.id.iv_resend, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_resend, View.GONE);
        }

        //vip消息已读未读  如果是小红娘 消息不需要显示已读 未读
        if (msgSource.getChatUser().getId() != 2){
            // Read marks appear only for a VIP current user. A failed send (status -1) shows
            // neither mark. read_status 3 with status 1 shows the read label. Anything else, such
            // as read_status 3 with another status, shows the unread label.
            if(msgSource.getCurrentUser().isVip()){
                if (msg.getStatus() == -1){
                    holder.setVisibility(R.id.tv_already_read, View.GONE);
                    holder.setVisibility(R.id.tv_already_noread, View.GONE);
                } else { //已读未读标志
                    if (msg.getRead_status() == 3 && msg.getStatus() == 1){ //3 表示已读
                        holder.setVisibility(R.id.tv_already_read, View.VISIBLE);
                        holder.setVisibility(R.id.tv_already_noread, View.GONE);
                    } else {
                        holder.setVisibility(R.id.tv_already_read, View.GONE);
                        holder.setVisibility(R.id.tv_already_noread, View.VISIBLE);
                    }
                }
            }else{
                holder.setVisibility(R.id.tv_already_read, View.GONE);
                holder.setVisibility(R.id.tv_already_noread, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.tv_already_read, View.GONE);
            holder.setVisibility(R.id.tv_already_noread, View.GONE);
        }

        //未读消息vip
        TextView tv_unreadvip = (TextView) holder.getView(R.id.tv_unreadvip);
        if (tv_unreadvip != null){
            // The other party is the receiver for own messages and the sender otherwise; id 2 is
            // the same account that gets no read marks above.
            if ((msg.isSelfSend() ? msg.getReceiver() : msg.getSender()).getId() == 2) { //小红娘不显示
                tv_unreadvip.setVisibility(View.GONE);
            } else {
                // For a non-VIP user with more than one message, the notice goes only on the last
                // message that is neither kind of tip, and only if the current user sent it.
                // Example: [text(self), tip, tip] gives i = 0, so only row 0 shows it; if that
                // last message came from the partner, no row shows it.
                if (msgSource.getMessages().size() > 1 && !msgSource.getCurrentUser().isVip()){
                    // Stays -1 when every message is a tip, so no position matches and the notice
                    // stays hidden.
                    int i = -1;
                    List< ChatMsgDM> msgDMList = msgSource.getMessages();
                    // find the last message that is not a tip
                    for (int i1 = msgDMList.size() -1; i1 >= 0; i1--) {
                        if (!msgDMList.get(i1).isTip() && !msgDMList.get(i1).isTipContent()) {
                            i = i1;
                            break;
                        }
                    }
                    if (i == position && msg.isSelfSend()){
                        // The string resource is passed through String.format with no arguments,
                        // then rendered as HTML.
                        tv_unreadvip.setText(Html.fromHtml(String.format(getString2(R.string.chat_un_read_vip))));
                        holder.setVisibility(R.id.tv_unreadvip, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_unreadvip, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.tv_unreadvip, View.GONE);
                }
            }
        }

        // The description shows in both the text view and its container only when non-empty; some
        // layouts lack the HtmlTextView, hence the null check before setting text.
        HtmlTextView htmlTextView = (HtmlTextView) holder.getView(R.id.tv_gold_text);
        if(TextUtils.isEmpty(msg.getDescription())){
            holder.setVisibility(R.id.tv_gold_text, View.GONE);
            holder.setVisibility(R.id.rl_gold_text, View.GONE);
        }else{
            holder.setVisibility(R.id.tv_gold_text, View.VISIBLE);
            holder.setVisibility(R.id.rl_gold_text, View.VISIBLE);
            if (htmlTextView != null){
                htmlTextView.setHtmlText(msg.getDescription());
            }
        }

        // Returning here also skips every listener below, so rows with no known layout never react
        // to taps.
        int layoutId = getItemLayout(position);
        if(layoutId == 0) {
            return;
        }

        // Tip rows route link taps to linkClickListener; recalled messages show the recall
        // record's content instead of the text.
        if(layoutId == R.layout.item_msg_tip) {
            final HtmlTextView tvTip = (HtmlTextView) holder.getView(R.id.tv_tip);
            tvTip.setCallback(linkClickListener);
            tvTip.setEmoticonMap(emoticonMap);
            if(msg.isRecall()) {
                tvTip.setHtmlText(msg.getRecall().getContent());
            } else {
                tvTip.setHtmlText(msg.getTextContent());
                // Posting the invalidate runs it after the current layout pass, so the newly set
                // HTML gets redrawn.
                tvTip.post(new Runnable() {
                    @Override
                    public void run() {
                        tvTip.invalidate();
                    }
                });
            }
        } else if (layoutId == R.layout.item_msg_tip_content){
            final HtmlTextView tvTip = (HtmlTextView) holder.getView(R.id.tv_tip);
            final HtmlTextView tvTitle = (HtmlTextView) holder.getView(R.id.tv_tip_title);
            tvTip.setCallback(linkClickListener);
            tvTitle.setCallback(linkClickListener);
            tvTip.setEmoticonMap(emoticonMap);
            tvTitle.setEmoticonMap(emoticonMap);
            TipContent tipContent = msg.getTipContent();
            if (tipContent != null){
                if (TextUtils.isEmpty(tipContent.getContent())){
                    tvTip.setVisibility(View.GONE);
                } else {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setHtmlText(tipContent.getContent());
                }
                if (TextUtils.isEmpty(tipContent.getIcon_url())){
                    holder.setVisibility(R.id.iv_left, View.GONE);
                } else {
                    holder.setVisibility(R.id.iv_left, View.VISIBLE);
                    holder.getImagePresenter().displayImage(tipContent.getIcon_url(), holder.getImageView(R.id.iv_left));
                }
                if(TextUtils.isEmpty(tipContent.getTitle())){
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setHtmlText(tipContent.getTitle());
                }
                if (tipContent.isIcon_line()){
                    holder.setVisibility(R.id.view_online, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.view_online, View.GONE);
                }
                // The button row needs both a button object and non-empty content;
                // MessageClickListener reads the button's style when it is tapped.
                if (tipContent.getBtn() != null){
                    if (!TextUtils.isEmpty(tipContent.getBtn().getContent())){
                        holder.setVisibility(R.id.ll_btn, View.VISIBLE);
                        holder.setText(R.id.tv_btn_content, Html.fromHtml(tipContent.getBtn().getContent()));
                        holder.getImagePresenter().displayImage(tipContent.getBtn().getIcon(), holder.getImageView(R.id.iv_btn));
                    } else {
                        holder.setVisibility(R.id.ll_btn, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.ll_btn, View.GONE);
                }
            }


            tvTip.post(new Runnable() {
                @Override
                public void run() {
                    tvTip.invalidate();
                }
            });
        } else if(layoutId == R.layout.item_msg_img_right || layoutId == R.layout.item_msg_img_left) {
            Image image = msg.getImage();
            // The container is sized from the image's dimensions through ImageUtil before loading,
            // so the row already has its final size while the bitmap arrives.
            int[] wh = BaseUtil.getSize(image);
            View view = holder.getView(R.id.fl_image);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int[] picFixedWH = ImageUtil.getPicFixWidtAndHeight(wh[0], wh[1]);
            params.width = picFixedWH[0];
            params.height = picFixedWH[1];
            view.setLayoutParams(params);
            // A local file is preferred, through ImageLoadCallback; otherwise the preview URL is
            // loaded and the progress bar is hidden only when the callback reports true.
            if(!TextUtils.isEmpty(image.getLocal_url())) {
                holder.getImagePresenter().loadImageWithCallback(image.getLocal_url(), holder.getImageView(R.id.imageview), new ImageLoadCallback(this, holder, image));
            } else {
                holder.getImagePresenter().loadImageWithCallback(image.getPreview_url(), holder.getImageView(R.id.imageview), new RequestDataCallback<Boolean>() {

                    @Override
                    public void dataCallback(Boolean obj) {
                        if(obj != null && obj) {
                            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
                        }
                    }
                });
            }
        } else if(layoutId == R.layout.item_msg_text_right || layoutId == R.layout.item_msg_text_left) {
            HtmlTextView tvContent = (HtmlTextView) holder.getView(R.id.tv_content);
            // The ring icon is shown for cupid or ring messages and hidden for all other text
            // messages.
            holder.setVisibility(R.id.iv_ring, msg.isCupid() || msg.isRing() ? View.VISIBLE : View.GONE);
            if(tvContent != null) {
                // Empty text leaves tv_content as it was; otherwise the trimmed text is rendered
                // with emoticons.
                if(!TextUtils.isEmpty(msg.getTextContent())) {
                    tvContent.setEmoticonMap(emoticonMap);
                    MLog.i("chatlog" , "content:" + msg.getTextContent().trim());
                    tvContent.setHtmlText(msg.getTextContent().trim());
                }
            }
        } else if(layoutId == R.layout.item_msg_audio_right || layoutId == R.layout.item_msg_audio_left) {
            Audio audio = msg.getAudio();
            FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.layout_audio_msg);
            // Bubble width follows the duration, and the read dot is hidden once status is 10, the
            // value the audio click sets on first play.
            ClipboardUtil.setAudioWidth(frameLayout, audio.getDuration());
            holder.setVisibility(R.id.iv_readed, msg.getStatus() == 10 ? View.INVISIBLE : View.VISIBLE);
            // Duration followed by a double quote, e.g. a duration of 12 shows as 12".
            holder.setText(R.id.tv_audio_time, audio.getDuration() + "\"");
        } else if(layoutId == R.layout.item_msg_gift_right || layoutId == R.layout.item_msg_gift_left) {
            Gift gift = msg.getGift();
            holder.loadImageWithPlaceholder(R.id.iv_gift_image, gift.getImage_url(), R.mipmap.icon_gift_default);
            holder.setText(R.id.tv_title, gift.getTitle());
            // Gift content is rendered as HTML, while the title is plain text.
            holder.setText(R.id.tv_content, Html.fromHtml(gift.getContent()));
        } else if(layoutId == R.layout.item_msg_game_right || layoutId == R.layout.item_msg_game_left) {
            bindGameMessage(msg, holder);
        } else if(layoutId == R.layout.item_msg_dynamic) {
            // The image and video markers depend on the dynamic; a tap on rl_dynamic later passes
            // its click URL to the presenter.
            UserDynamic userDynamic = msg.getDynamic();
            holder.setText(R.id.tv_content, userDynamic.getContent());
            holder.loadImageWithPlaceholder(R.id.iv_image, userDynamic.getImage_url(), R.mipmap.icon_default_avatar);
            holder.setText(R.id.tv_create_time, userDynamic.getCreated_at_text());
            holder.setVisibility(R.id.iv_image, TextUtils.isEmpty(userDynamic.getImage_url()) ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.iv_video, userDynamic.isVideo() ? View.VISIBLE : View.GONE);
        } else if(layoutId == R.layout.item_msg_dialog_banner_left) {
            holder.setText(R.id.tv_content, msg.getTextContent());
            // Selected state marks an audio call against a video call, and the banner background
            // is chosen the same way.
            holder.setSelected(R.id.tv_content, msg.isDialogAudio());
            holder.setSelected(R.id.tv_call_now, msg.isDialogAudio());
            int bgRes = msg.isDialogVideo() ? R.mipmap.bg_chat_video_left_banner : R.mipmap.bg_chat_audio_left_banner;
            holder.setBackgroundRes(R.id.rl_banner_dialog, bgRes);
        } else if(layoutId == R.layout.item_msg_dialog_left || layoutId == R.layout.item_msg_dialog_right) {
            ChatSimpleDialog dialog = msg.getSimpleDialog();
            holder.setSelected(R.id.tv_content, msg.isDialogAudio());
            holder.setText(R.id.tv_content, dialog.getContent());
            // The from label is hidden in this layout.
            holder.setVisibility(R.id.tv_dialog_from, View.GONE);
            // the tag tells the click listener whether this is an audio call
            holder.setTag2(R.id.tv_content, msg.isDialogAudio());
            holder.setTag2(R.id.fl_content, msg.isDialogAudio());
            // Both views share callClickListener, which reads the view tag to choose between audio
            // and video.
            holder.setOnClickListener(R.id.tv_content, callClickListener);
            holder.setOnClickListener(R.id.fl_content, callClickListener);
        } else if(layoutId == R.layout.item_msg_user_card) {
            UserCard userCard = msg.getUserCard();
            if (userCard == null){
                // A missing card returns before any listener is attached, so this row does not
                // respond to taps.
                return;
            }
            bindUserCard(holder, userCard);
        }

        // Listeners are attached after the content for every layout; bindLongClickMenu returns at
        // once for a view the layout lacks.
        bindLongClickMenu(holder.getView(R.id.tv_content), msg);
        bindLongClickMenu(holder.getView(R.id.layout_audio_msg), msg);
        // Each view gets its own MessageClickListener, which reads the holder's current adapter
        // position at click time.
        holder.setOnClickListener(R.id.layout_audio_msg, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.fl_image, new MessageClickListener(position, holder));
        bindLongClickMenu(holder.getView(R.id.fl_image), msg);
        holder.setOnClickListener(R.id.iv_avatar, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.rl_dynamic, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.iv_resend, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.rl_banner_dialog, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.rl_copy, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.rl_mongue, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.ll_btn, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.rl_user_card, new MessageClickListener(position, holder));
        holder.setOnClickListener(R.id.tv_unreadvip, new MessageClickListener(position, holder));
    }


    /**
     * Builds the info line as nickname-age and adds -occupation only when present, e.g. nickname
     * X, age 25, occupation teacher gives X-25-teacher. Tags (type 2) and albums (type 1) each get
     * a horizontal list; a null or empty list hides its section, and countUserCardItems sets how
     * many items each adapter shows.
     */
    public final void bindUserCard(final ViewHolder holder, final UserCard userCard){
        String countainer = "";
        countainer += userCard.getNickname() + "-" + userCard.getAge();
        if (!TextUtils.isEmpty(userCard.getOccupation())){
            countainer += "-" + userCard.getOccupation();
        }
        holder.setText(R.id.tv_info, countainer);
        if (userCard.getPersonal_tags() != null && userCard.getPersonal_tags().size() > 0) {
            holder.setVisibility(R.id.ll_tag, View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_tag);
            recyclerView.setLayoutManager(new WLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new ChatCardAdapter(userCard, msgSource, 2, countUserCardItems(userCard, 2)));
        } else {
            holder.setVisibility(R.id.ll_tag, View.GONE);
        }
        if (userCard.getAlbums() != null && userCard.getAlbums().size() > 0) {
            holder.setVisibility(R.id.ll_album, View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_album);
            recyclerView.setLayoutManager(new WLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new ChatCardAdapter(userCard, msgSource, 1, countUserCardItems(userCard, 1)));
        } else {
            holder.setVisibility(R.id.ll_album, View.GONE);
        }
    }

    /**
     * Caps albums (type 1) at 5 and tags (any other type) at 3, e.g. 7 albums give 5 and 2 tags
     * give 2. The chosen list must be non-null, which bindUserCard checks before calling.
     */
    public int countUserCardItems(UserCard userCard, int type){
        if (type == 1){
            return userCard.getAlbums().size() > 5 ? 5 : userCard.getAlbums().size();
        } else {
            return userCard.getPersonal_tags().size() > 3 ? 3 : userCard.getPersonal_tags().size();
        }
    }


    /**
     * Recall is offered only for the current user's own message that did not fail to send (status
     * other than -1), that allows recall, and that is not in the special-user chat. Copy is
     * offered for any text message. The tags recall and copy are what onMenuAction receives, and
     * an empty list makes showMessageMenu show nothing.
     */
    public List<ChatMenuItem> buildMenuItems(ChatMsgDM msg) {
        List<ChatMenuItem> menuItems = new ArrayList<ChatMenuItem>();
        if(msg.getStatus() != -1 && msg.getSender_id() == msgSource.getCurrentUser().getId()) {
            if(msg.canRecall() && !msgSource.isSpecialUserChat()) {
                menuItems.add(new ChatMenuItem("recall", chatContext.getResources().getString(R.string.recall)));
            }
        }
        if(msg.isText()) {
            menuItems.add(new ChatMenuItem("copy", chatContext.getResources().getString(R.string.copy)));
        }
        return menuItems;
    }

    /**
     * A null view is skipped. Otherwise the long press is consumed only when the message has a
     * receiver and the chat is not the special-user chat; returning false lets the press pass
     * through.
     */
    public void bindLongClickMenu(View view, final ChatMsgDM msg) {
        if(view == null) {
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(msg.getReceiver() != null && !msgSource.isSpecialUserChat()) {
                    showMessageMenu(view, msg);
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Anchors the popup at the horizontal centre of the view's top edge in screen coordinates,
     * e.g. a view at x=100 and 200 wide gives x=200. A chosen tag goes to onMenuAction with the
     * message captured at long-press time.
     */
    public void showMessageMenu(View view, final ChatMsgDM msg) {
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        PopupTipList popupList = new PopupTipList(chatContext);
        final List<ChatMenuItem> menuItems = buildMenuItems(msg);
        if(menuItems != null && !menuItems.isEmpty()) {
            popupList.showPopupListWindow(view,
                    pos[0] + view.getWidth() / 2,
                    pos[1],
                    new PopupTipList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contentPosition, int position, String tag) {
                            msgSource.onMenuAction(tag, msg);
                        }

                        @Override
                        public List<ChatMenuItem> getTipMenuList() {
                            return menuItems;
                        }
                    });
        }
    }

    /**
     * A failed send shows face 1 at once. Otherwise the result flags pick the face: dice has six
     * faces and finger three, so results four to six leave the finger at face 1. Status 1 shows
     * the static result. Any other status sets two loops on the animation view, and its finish
     * callback stores status 1 in the message, so later binds show the result image.
     */
    public final void bindGameMessage(final ChatMsgDM msg, final ViewHolder holder) {
        final Game game = msg.getGame();
        MLog.e("game", "" + game);
        final SVGAImageView svgImageView = (SVGAImageView) holder.getView(R.id.svg_game);
        int diceRes = R.mipmap.icon_game_msg_dice_1;
        int fingerRes = R.mipmap.icon_game_msg_finger_1;
        if(msg.getStatus() == -1) {
            svgImageView.setVisibility(View.GONE);
            holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
            holder.setImageRes(R.id.iv_game_result, msg.isGameDice() ? diceRes : fingerRes);
        } else {
            // A sent message without game data gets no result image or animation change.
            if(game == null) {
                return;
            }
            if(!game.isOenResult()) {
                if(game.isTwoResult()) {
                    diceRes = R.mipmap.icon_game_msg_dice_2;
                    fingerRes = R.mipmap.icon_game_msg_finger_2;
                } else if(game.isThreeResult()) {
                    diceRes = R.mipmap.icon_game_msg_dice_3;
                    fingerRes = R.mipmap.icon_game_msg_finger_3;
                } else if(game.isFourResult()) {
                    diceRes = R.mipmap.icon_game_msg_dice_4;
                } else if(game.isFiveResult()) {
                    diceRes = R.mipmap.icon_game_msg_dice_5;
                } else if(game.isSixResult()) {
                    diceRes = R.mipmap.icon_game_msg_dice_6;
                }
            }
            holder.setImageRes(R.id.iv_game_result, msg.isGameDice() ? diceRes : fingerRes);
            if(game.getStatus() == 1) {
                svgImageView.setVisibility(View.GONE);
                svgImageView.stopAnimation(true);
                holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_game_result, View.GONE);
                svgImageView.setVisibility(View.VISIBLE);
                svgImageView.setLoops(2);
                svgImageView.setCallback(new SVGACallback() {

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onFinished() {
                        // The game is written back into the message content as JSON with status 1
                        // and the message is updated, so the stored message now carries the
                        // finished state.
                        game.setStatus(1);
                        msg.setContent(JsonUtil.toJSONString(game));
                        msg.update(false);
                        svgImageView.stopAnimation(true);
                        svgImageView.setVisibility(View.GONE);
                        holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
                        final View view = holder.getView(R.id.iv_game_result);
                        if(view != null) {
                            // The invalidate is posted so the result image redraws after its
                            // visibility change has been laid out.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.invalidate();
                                }
                            });
                        }
                    }

                    @Override
                    public void onStep(int id, double percentage) {
                    }});
                svgImageView.dq(msg.isGameDice() ? "svga_game_msg_dice.svga" : "svga_game_msg_finger.svga");
            }
        }
    }

    /**
     * Downloads the audio through DownloadUtil, which passes the result to an AudioPlayCallback
     * built with this adapter, the row, the side and the shared player.
     */
    public final void loadAndPlayAudio(String audioUrl, AudioPlayer player, ViewHolder holder, boolean isSelf) {
        DownloadUtil.load(audioUrl,
                new AudioPlayCallback(this,
                        holder,
                        isSelf,
                        player));
    }

    /**
     * Stops the play animation on audioHolder's row and restores the static icon for that side:
     * the right icon for own messages, the left icon for the partner's.
     */
    public void updateAudioIcon(boolean isSelf) {
        if(audioHolder != null) {
            SVGAImageView imageView = (SVGAImageView) audioHolder.getView(R.id.svga_audio_play);
            if(imageView != null) {
                imageView.stopAnimation(true);
                imageView.setImageResource(isSelf ? R.mipmap.icon_audio_right : R.mipmap.icon_audio_left);
            }
        }
    }

    /**
     * Dispatches a tap on any wired view by its id; all actions go to the presenter or to app
     * services.
     */
    public class MessageClickListener extends SafeClickListener {

        public ViewHolder holder;
        public int position;

        public MessageClickListener(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            // The live adapter position is read at click time, so inserts or removals since
            // binding still point at the right message.
            int position = holder.getAdapterPosition();
            // A negative position means the row is no longer in the adapter, so the click is
            // dropped.
            if (position < 0) {
                return;
            }
            // Starts download and playback, marks the message heard (status 10) only once and
            // hides the read dot. For a received message it also calls deleteMessage; on success
            // it stores the message time in lastReportedAt and updates the message.
            if (view.getId() == R.id.layout_audio_msg) {
                final ChatMsgDM msg = msgSource.getMessageAt(position);
                loadAndPlayAudio(msg.getAudio().getAudio_url(),
                        audioPlayer,
                        holder,
                        msg.isSelfSend());
                if(msg.getStatus() != 10) {
                    msg.setStatus(10);
                    msgSource.updateMessageAt(position);
                    holder.setVisibility(R.id.iv_readed, View.GONE);
                }
                if (!msg.isSelfSend()){
                    protocolApi.deleteMessage(msg.getId(), new RequestDataCallback<GeneralResultP>() {
                        @Override
                        public void dataCallback(GeneralResultP obj) {
                            // checkCallbackData decides whether the reply is usable; error 0 is
                            // success, and any other error shows its reason as a toast.
                            if (msgSource.checkCallbackData(obj, true)) {
                                if (obj.getError() == 0){
                                    msgSource.lastReportedAt = msg.getCreated_at();
                                    msg.update(false);
                                } else {
                                    ChatMessageAdapter.this.msgSource.getView().showToast(obj.getError_reason());
                                }
                            }
                        }
                    });
                }

            } else if (view.getId() == R.id.iv_resend) {
                msgSource.resendMessage(position);
            } else if (view.getId() == R.id.iv_avatar) {
                msgSource.removeMessageAt(position);
            } else if (view.getId() == R.id.fl_image) {
                msgSource.showItemMenu(holder.itemView, position);
            } else if(view.getId() == R.id.tv_content) {
                msgSource.showItemMenu(holder.itemView, position);
            } else if(view.getId() == R.id.rl_dynamic) {
                UserDynamic userDynamic = msgSource.getMessageAt(position).getDynamic();
                msgSource.dismissNotice(userDynamic.getClick_url());
            } else if(view.getId() == R.id.rl_banner_dialog) {
                msgSource.showItemMenu(view, position);
            }else if(view.getId() == R.id.rl_copy){
                // Copies the message's exchange info value to the system clipboard and confirms
                // with a toast.
                ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String copyInfo = msgSource.getMessageAt(position).getExchangeInfo().getWeixin_no();
                copy.setText(copyInfo);
                msgSource.getView().showToast(getString2(R.string.copy_success));
            }else if(view.getId() == R.id.ll_btn){
                TipContent tipContent = msgSource.getMessageAt(position).getTipContent();
                // Style audio loads the chat user's info, style image opens image selection, and
                // any other style does nothing.
                if (TextUtils.equals(tipContent.getBtn().getStyle(), "audio")){
                    msgSource.loadChatUserInfo();
                } else if (TextUtils.equals(tipContent.getBtn().getStyle(), "image")){
                    msgSource.selectImage();
                }
            } else if (view.getId() == R.id.rl_user_card){
                msgSource.getCache().openUserDetail(msgSource.getChatUser().getId());
            } else if(view.getId() == R.id.tv_unreadvip) {
                // Without recharge data from the presenter, the tap is ignored.
                if (msgSource.getRecharge() == null){
                    return;
                }
                AppApi.getAppServiceImpl().openRecharge(msgSource.getRecharge());
            }
        }
    }

    /**
     * Reads the tapped view's tag as a boolean: true dials an audio call, false a video call.
     */
    public SafeClickListener callClickListener = new SafeClickListener() {

        @Override
        public void onSafeClick(View view) {
            if((boolean) view.getTag()) {
                msgSource.dialVoice("audio");
            } else {
                msgSource.dialVoice("video");
            }
        }

    };

    public HtmlTextView.OnUrlClickListener linkClickListener = new HtmlTextView.OnUrlClickListener() {

        @Override
        public void onUrlClick(String url) {
            if(!TextUtils.isEmpty(url) && url.startsWith("app://gifts")) {
                msgSource.view.refreshMessages();
            } else {
                AppApi.getAppServiceImpl().openUrl(url);
            }
        }

    };

    /**
     * The count comes from the presenter's list, the same list getMessageAt indexes, so positions
     * stay in range.
     */
    @Override
    public int getMessageCount() {
        return msgSource.getMessages().size();
    }

}
