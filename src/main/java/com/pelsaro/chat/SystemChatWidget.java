/*
 * Runs a chat screen with a single user. onCreateContent inflates the layout and binds the refresh
 * layout, message list and input bar. onAfterCreate then reads the user id from the widget
 * parameter, hands it to ChatPresenter, attaches the message adapter, and loads messages and the
 * user card. The ChatView methods implemented here refresh the adapter and keep the list pinned to
 * its last message. The input-panel, voice-recorder and menu listeners pass user actions to the
 * presenter as text, audio, image or system messages. Height changes to the list trigger a delayed
 * re-pin, and auto-play of received audio steps forward through playingPosition each time a clip
 * finishes.
 */
package com.pelsaro.chat;

import guard.ClickGuard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatMessageAdapter;
import app.chat.ChatPresenter;
import app.chat.ChatView;
import app.permission.PermissionHelper;
import app.permission.PermissionHelper2;
import app.presenter2.BasePresenter;
import app.refresh.RefreshLayoutState;
import app.videocall2.CallDialogManager;

import com.braletia.chatinput.ChatInput2;
import com.app.activity.BaseWidget;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LoversGift;
import com.app.model.protocol.bean.User;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.SoundManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.pelsaro.view.ScrollLayoutManager;

import chatinput.ChatInputCallbacks;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import audio.AnimPlayer;
import app.voice.VoiceListener;

/**
 * Serves as the ChatView for its ChatPresenter and handles clicks on the top-left back view
 * itself.
 */
public class SystemChatWidget extends BaseWidget implements ChatView, View.OnClickListener {

    public RecyclerView chatList;
    public ChatInput2 chatInput;
    public ScrollLayoutManager layoutManager;
    /**
     * Stays null until getPresenter runs; onAfterCreate, onRefresh and every listener below use it
     * without a null check.
     */
    public ChatPresenter presenter;

    /**
     * Index of the message whose audio is playing, or -1 when none is; playNextAudio does nothing
     * at -1 and falls back to -1 when no later clip qualifies.
     */
    public int playingPosition = -1;

    public ChatMessageAdapter adapter;
    /**
     * Time in seconds since the epoch of the last "text" notice sent from onInputChanged; it
     * starts at 0, so the first keystroke always sends one.
     */
    public long lastSendTime;

    /**
     * Stopped when recording starts, so a playing clip does not overlap the recording; the null
     * check covers the case where no player was set.
     */
    public AnimPlayer animPlayer;

    public SystemChatWidget(Context context) {
        super(context);
    }

    public SystemChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SystemChatWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        chatInput.setVoiceListener(voiceListener);
        chatInput.setCallback(inputCallback);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(chatInput != null){
            chatInput.handleTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void clearInput() {
        chatInput.setContent("");
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (adapter != null) {
            adapter.refreshChatListInfo();
            adapter.stopAudio();
        }

        if (isAtBottom()) {
            scrollToBottom2();
        }
    }

    @Override
    public void addMessage(ChatMsgDM msg) {}

    @Override
    public void refreshMessages() {}

    @Override
    public void removeMessage(int position) {}

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void setInputEnabled(boolean isChatOpen, boolean isFinishedLoadedData) {
        if (adapter != null) {
            adapter.refreshChatListInfo();
            adapter.stopAudio();
        }

        if (isFinishedLoadedData) {
            scrollToBottom2();
        }
    }

    @Override
    public void setPlaceholderIcon(int iconId) {
        adapter.updateItem(iconId);
    }

    @Override
    public void updateCounter(int count, int counter) {
    }

    @Override
    public void updateItem(int pos) {
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshlayout) {
        presenter.loadMoreMessages();
    }

    @Override
    public void setUnreadCount(int unreadCount) {
    }

    @Override
    public void showImage(String path) {
    }

    @Override
    public void showAbilities(AbilitiesP p) {
    }

    @Override
    public void showChatInfo(Chat chat) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_top_left) {
            // the chat list redraws with this chat read, as on leaving a one-to-one chat
            EventBus.getDefault().post(24);
            finish();
        }
    }

    @Override
    public void showUserCard(User user) {
        setText(R.id.txt_top_center, user.getNickname());
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
        setViewOnClick(R.id.view_top_left, this);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The parameter is the chat user's id as a decimal string. An empty value closes the
        // screen, while a non-numeric one makes parseInt throw NumberFormatException.
        String param = getParamStr();
        if (TextUtils.isEmpty(param)) {
            finish();
            return;
        }
        presenter.switchChatUser(Integer.parseInt(param));
        adapter = new ChatMessageAdapter(getContext(), presenter);
        chatList.setAdapter(adapter);
        chatInput.initVoiceButton(getActivity(), FileUtil.getCachePath());
        chatInput.setKeyboardMenu(presenter.getMenuItems(), itemClickListener);

        // The input bar is kept only when the parameter is exactly "2"; for "02" parseInt still
        // gives 2, yet the text comparison fails and the input is hidden.
        if(!TextUtils.equals(String.valueOf(2), param)){
            setVisibility(chatInput, View.GONE);
        }
        presenter.reloadMessages();
        presenter.loadUserCard(true);
    }

    /**
     * canScrollVertically(1) is false when no content lies below, so this is also true when the
     * messages are shorter than the list.
     */
    public boolean isAtBottom() {
        return !chatList.canScrollVertically(1);
    }

    /**
     * Scrolls in two passes. The first brings the last item to the top; then, if its view is
     * already laid out, it is offset by listHeight minus itemHeight so it sits on the bottom edge.
     * For example, a 1000 px list and a 200 px item give an offset of 800. If the view is not laid
     * out yet, the item stays at the top.
     */
    public void scrollToBottom2() {
        final int position = presenter.getMessages().size() - 1;
        layoutManager.scrollToPositionWithOffset(position,0);

        View target = layoutManager.findViewByPosition(position);
        MLog.i("rinald","target:"+target + " position:"+position);
        if(target != null){
            layoutManager.scrollToPositionWithOffset(position,chatList.getMeasuredHeight() - target.getMeasuredHeight());
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.system_chat_widget);
        this.smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);
        TextView tvEmpty = findViewById(R.id.tv_empty);
        chatInput = findViewById(R.id.chat_input);
        chatList = findViewById(R.id.recyclerview);
        chatList.setLayoutManager(layoutManager = new ScrollLayoutManager(getContext()));
        chatList.addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * On start the sound level is set to 2, and on error or finish it is reset. A finish chains on
     * to the next received clip, while an error clears playingPosition so the chain stops.
     */
    private AnimPlayer.Callback callback = new AnimPlayer.Callback() {
        @Override
        public void onPlay() {
            SoundManager.getInstance().setAudioLevel(2);
            MLog.i("vesko", "开启播放动画");
        }

        @Override
        public void onProgress(int percent) {

        }

        @Override
        public void onError(String errorMsg) {
            SoundManager.getInstance().resetLevel();
            playingPosition = -1;
            showToast("---" + errorMsg);
        }

        @Override
        public void onFinish() {
            SoundManager.getInstance().resetLevel();
            playNextAudio();
            MLog.i("vesko", "结束播放动画");
        }

        @Override
        public void onReset() {

        }
    };

    public VoiceListener voiceListener = new VoiceListener() {
        @Override
        public boolean isRecordAllowed() {
            // Recording proceeds only while toastIfCallBusy returns false.
            return !CallDialogManager.getInstance().toastIfCallBusy();
        }

        @Override
        public void onMessage(String message) {
            showToast(message);
        }

        @Override
        public boolean checkPermission() {

            PermissionHelper2 permissionHelper2 = PermissionHelper2.getInstance();
            if (permissionHelper2.hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                return false;
            }

            PermissionHelper.getInstance2().requestRecordAudio(null, true);
            return true;
        }

        @Override
        public void onRecordStart() {
            // Start sends the special text "audio". Finish, cancel and error each follow with
            // plain "audio", but onRecordTooShort only logs, so that path sends no closing text.
            presenter.sendSpecialText("audio");
            if (animPlayer != null) {
                animPlayer.stop();
            }
        }

        @Override
        public void onRecordPause() {

        }

        @Override
        public void onRecordReset() {

        }

        @Override
        public void onRecordResume() {

        }

        @Override
        public void onRecordFinished(String audioPath, long duration) {
            MLog.i("rinald", "录音完成");
            // The plain "audio" text is sent before the recorded clip itself.
            presenter.sendPlainText("audio");
            presenter.sendAudio(audioPath, duration);
        }

        @Override
        public void onRecordCancel() {
            presenter.sendPlainText("audio");
        }

        @Override
        public void onRecordTooShort() {
            MLog.i("rinald", "录音时间太短了。。。");
        }

        @Override
        public void onRecordError(String message) {
            MLog.i("rinald", "录音出错啦!");
            showToast(R.string.record_error);
            presenter.sendPlainText("audio");
        }
    };

    public final void playAudio(final int position, final View item) {
    }

    /**
     * 播放当前语音之后下一条对方发送的语音
     */
    public final void playNextAudio() {
        // For example, with 5 messages and playingPosition 1, it checks positions 2, 3 and 4 and
        // plays the first that is audio, has status 2 and was not sent by this side. If
        // playingPosition is already 4, the last index, it resets to -1 at once.
        if (playingPosition == -1) {
            return;
        }
        if (playingPosition >= presenter.getMessages().size() - 1) {
            playingPosition = -1;
            return;
        }
        boolean found = false;
        for (int position = playingPosition + 1; position < presenter.getMessages().size(); position++) {
            if (presenter.getMessageAt(position).isAudio() && presenter.getMessageAt(position).getStatus() == 2 && !presenter.getMessageAt(position).isSelfSend()) {
                MLog.i("tamsor", "position:" + position + "layoutManager.findViewByPosition(position):" + layoutManager.findViewByPosition(position));
                playAudio(position, layoutManager.findViewByPosition(position));
                found = true;
                break;
            }
        }
        if (!found) {
            playingPosition = -1;
        }
    }

    public final void previewImage(int position) {

        if (chatInput != null) chatInput.resetInputState();

        List<ChatMsgDM> images = presenter.getImageMessages();
        MLog.i("rinald", "图片数量:" + images.size());
        List<LocalMedia> medias = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getId() == presenter.getMessageAt(position).getId()) {
                index = i;
            }
            String url;
            LocalMedia media = new LocalMedia();
            media.setMimeType("image/jpeg");
            if (!TextUtils.isEmpty(images.get(i).getImage().getBig_url())) {
                url = images.get(i).getImage().getBig_url();
                media.setPath(images.get(i).getImage().getBig_url());
            } else {
                url = images.get(i).getImage().getBig_url();
                media.setPath(images.get(i).getImage().getBig_url());
            }
            MLog.i("rinald", "url:" + url);
            medias.add(media);
        }
        PictureSelectUtil.preview(index, medias);
    }


    @Override
    public void showPopup(View anchor, int position) {
        ChatMsgDM msg = presenter.getMessageAt(position);
        if (msg.isAudio()) {
            if (CallDialogManager.getInstance().toastIfCallBusy()) {
                return;
            }
            playAudio(position, anchor);
        } else if (msg.isImage()) {
            previewImage(position);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 15) {
            //选择图片返回的数据
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            if (selectList != null && selectList.size() > 0) {
                presenter.sendMediaSelection(selectList);
            }
        } else if (requestCode == 909) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                // 图片宽高信息，格式 `宽X高`
                String imageSize = localMedia.getWidth() + "X" + localMedia.getHeight();
                presenter.sendImage(localMedia.getPath(), imageSize);
            }
        }

    }

    /**
     * 延时刷新;
     */
    public void refreshDelayed() {
        // The 200 ms delay lets the resize settle before re-pinning to the last message. new
        // Handler() binds to the calling thread's looper, so this must run on a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setInputEnabled(false, true);
            }
        }, 200);
    }

    /**
     * Only height is compared, so a width change or a pure move does nothing. For example, a
     * height drop from 1600 to 900 when the keyboard opens triggers refreshDelayed.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            //判断根据键盘高度来操作
            if (bottom - top != oldBottom - oldTop) refreshDelayed();
        }
    };

    @Override
    public void showGift(Gift gift) {

    }

    @Override
    public void startDialogCall(String videoType) {
        // The system chat places no calls, as its input's call buttons do nothing.
    }

    /**
     * 掷骰子
     */
    public final void rollDice() {
        // ClickGuard drops rapid repeat taps before system message 16 is sent.
        if (ClickGuard.isFastClick()) return;
        presenter.sendSystemMessage(16);
    }


    public void startGuessingGame() {
        // The same debounce applies here before system message 15 is sent.
        if (ClickGuard.isFastClick()) return;
        presenter.sendSystemMessage(15);
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Position indexes presenter.getMenuItems(), the same list given to setKeyboardMenu in
            // onAfterCreate, so both must keep the same order; actions other than the two checked
            // are ignored.
            String action = presenter.getMenuItems().get(position).getAction();
            if (TextUtils.equals("guessing_game", action)) {
                startGuessingGame();
            } else if (TextUtils.equals("dice", action)) {
                rollDice();
            }
        }
    };

    public ChatInput2.PanelCallback inputCallback = new ChatInput2.PanelCallback() {

        @Override
        public void onInputChanged(CharSequence text) {
            // 限制发送输入状态信息;
            if (System.currentTimeMillis() / 1000 - lastSendTime >= 5) {
                lastSendTime = System.currentTimeMillis() / 1000;
                presenter.sendSpecialText("text");
            }
        }

        @Override
        public void onPanelOpened(View v) {
            // Opening the emoticon panel sends "text" at once, bypassing the 5-second limit in
            // onInputChanged.
            if (v.getId() == R.id.el_emoticon_panel) {
                presenter.sendSpecialText("text");
            }

            if (layoutManager != null) {
                // List scrolling stays off while a panel is open and is turned back on 200 ms
                // after it closes.
                layoutManager.setScrollEnabled(false);
            }

            refreshDelayed();
        }

        @Override
        public void onPanelClosed() {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layoutManager != null) {
                        layoutManager.setScrollEnabled(true);
                    }
                }
            }, 200);
        }

        @Override
        public void onSendMessage(int type, String msg) {
            // The type argument is ignored, and rapid repeat sends are dropped by ClickGuard.
            if (ClickGuard.isFastClick()) return;
            presenter.sendShortText(msg);
        }

        @Override
        public void onImageClick() {
            // Request code 15 here is the one onActivityResult handles for a multi-item send.
            PictureSelectUtil.selectImage(1, false, false, true, 15);
        }

        @Override
        public void onKeyboardShown() {
            presenter.sendSpecialText("text");

            if (layoutManager != null) {
                layoutManager.setScrollEnabled(false);
            }

            refreshDelayed();
        }

        @Override
        public void onVideoCallClick() {
            // The call, camera, red-packet and gift buttons are handed to ChatInputCallbacks with
            // this panel callback as the argument.
            ChatInputCallbacks.videoCall(this);
        }

        @Override
        public void onCameraClick() {
            ChatInputCallbacks.cameraClick(this);
        }

        @Override
        public void onRedPacketClick() {
            ChatInputCallbacks.redPacket(this);
        }

        @Override
        public void onAudioCallClick() {
            ChatInputCallbacks.audioCall(this);
        }

        @Override
        public void onCommonWordsClick() {

        }

        @Override
        public void onGiftClick() {
            ChatInputCallbacks.gift(this);
        }
    };

    @Override
    public void showLoversGift(LoversGift gift) {
    }

    @Override
    public void showToast3(String msg) {

    }

    @Override
    public void showInteraction(InterAction interaction) {

    }

    @Override
    public void dismissGiftDialog() {

    }

    @Override
    public void finishChat() {

    }
}
