/*
 * Runs a group chat screen: it binds a message list, a chat input bar, a gift panel with combo
 * sending, voice recording and playback, a pinned-message banner and @-mention spans to a
 * GroupChatPresenter. The presenter loads and sends chats and calls back through the GroupChatView
 * methods here to refresh the list, scroll, update items or show user info. targetUser is shared
 * state: avatar taps, list selections, pinned-message taps and activity results set it, and the
 * gift callbacks and the user popup read it. playingPosition links playAudio, playNextAudio, the
 * player callback and download results so that unheard incoming voice messages play one after
 * another.
 */
package com.pelsaro.ranks.chat;

import guard.ClickGuard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;
import app.api.ServiceHolder;
import audio.AudioPlayer;
import app.voice.VoiceListener;
import app.model.item.CategoryItem;
import app.dialog2.RedBaoDialog2;
import app.dialog2.UserCategoryDialog;
import app.ui.GiftComboCallbacks;
import app.ui.GiftViewCallbacks;
import app.groupchat.ChatMessageAdapter;
import app.groupchat.GroupChatView;
import app.groupchat.GroupChatPresenter;
import chatinput.ChatInputCallbacks;
import app.ui2.SafeClickListener;
import menu.MenuItem;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionHelper2;
import app.permission.PermissionRequest;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.refresh.RefreshLayoutState;
import app.videocall2.CallDialogManager;
import chat.mention.DelegatingMentionFormatter;
import mention.MentionFormatters;
import chat.mention.MentionUser;
import com.braletia.chatinput.ChatInput2;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.SoundManager;
import com.app.views.GiftComboView;
import com.app.views.GiftView;
import com.pelsaro.ranks.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravatro.pelsaro.dialog.TopicDialog;
import com.bravatro.pelsaro.view.WsTipView;
import com.bravatro.pelsaro.view.MemberComingView;
import com.bravatro.pelsaro.view.ScrollLayoutManager;
import com.bravatro.pelsaro.view.TopMessageView;
import com.pelsaro.ranks.totallist.TotalListDialog;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

public class GroupChatWidget extends BaseWidget implements GroupChatView {

    /**
     * The fields below are assigned in onCreateContent, onAfterCreate or lazily, and many methods
     * use them without null checks.
     */
    public RecyclerView recyclerView;
    public ChatMessageAdapter chatAdapter;
    public ScrollLayoutManager layoutManager;
    public GroupChat groupChat;
    public TopicDialog topicDialog;
    public ChatInput2 chatInput;
    public GroupChatPresenter presenter;
    /**
     * -1 means nothing is playing; playNextAudio stops chaining when it sees -1.
     */
    public int playingPosition = -1; // 当前播放语音的位置
    public GiftView giftView;
    public User targetUser;
    public MemberComingView memberComingView;
    public TopMessageView topMessageView;
    /**
     * Last pinned chat shown in topMessageView, kept so that a later recall of that same chat id
     * can hide the banner.
     */
    public Chat topChat = null;
    public GiftComboView giftComboView;
    public CountDownTimer topCountDownTimer;
    public DelegatingMentionFormatter mentionSpanHelper;

    public GroupChatWidget(Context context) {
        super(context);
    }

    public GroupChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupChatWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 礼物连击的监听
     */
    public GiftComboView.GiftComboListener giftComboListener = new GiftComboView.GiftComboListener() {
        @Override
        public void onComboGift(Gift gift) {
            // Each combo tick is passed back to the gift panel as another sent gift, so a combo
            // repeats the send through giftView rather than through the presenter.
            giftView.handleGiftSent(gift);
        }

        @Override
        public void onComboFinish() {
            GiftComboCallbacks.onComboEnd(this);
        }
    };

    // 按钮点击事件
    public SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // All five ids registered in addViewAction land here; an id not matched by a branch
            // does nothing.
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.view_top_right) {
                presenter.getNavigator().openGroupMembers(presenter.getGroupChat().getId(), "top_right");
            } else if (v.getId() == R.id.tv_at_own) {
                // Jumps to the first chat that mentions the current user, then hideProgress2 hides
                // this button and clears the stored mention positions, so the jump works once per
                // batch.
                layoutManager.scrollToPositionWithOffset(presenter.getFirstAtPosition(), 0);
                hideProgress2();
            }else if (v.getId() == R.id.iv_gift_group) {
                showGiftPanel();
            } else if (v.getId() == R.id.tv_total) {
                new TotalListDialog(getContext()).show();
            }
        }
    };

    public UserCategoryDialog.CategoryClickListener popupItemListener = new UserCategoryDialog.CategoryClickListener() {
        @Override
        public void onCategoryClick(int dialogType, CategoryItem item) {
            // The popup acts on targetUser, which onUserAvatarClick sets just before showing the
            // dialog; with no target every choice is ignored.
            if (targetUser == null) return;

            // Items are matched by their label text, so these getString ids must match the ones
            // used to build the list in onUserAvatarClick.
            if (TextUtils.equals(item.getLabel(), getString(R.string.send_gift))) {
                // 赠送礼物
                giftView.setTargetUser(targetUser.getId(), 0, targetUser);
                giftView.loadGiftsIfNeeded();
                giftView.showWithAnimation();
            }else if (TextUtils.equals(item.getLabel(), getString(R.string.find_data))) {
                // 查看资料
                ServiceHolder.getAppHelper().putPreference("open", "group");
                presenter.getNavigator().openUserProfile(targetUser.getId());
            } else if (TextUtils.equals(item.getLabel(), getString(R.string.private_message))) {
                // 私信
                presenter.getNavigator().openChat(targetUser.getId());
            } else if (TextUtils.equals(item.getLabel(), getString(R.string.forbidden))) {
                // 禁言
                presenter.muteMember(targetUser.getId());
            } else if (TextUtils.equals(item.getLabel(), getString(R.string.cancel_forbidden))) {
                // 解除禁言
                presenter.unmuteMember(targetUser.getId());
            } else if (TextUtils.equals(item.getLabel(), getString(R.string.at))) {
                // 艾特群成员
                presenter.showUserDetail(targetUser);
            }
        }
    };

    // 聊天消息点击
    @Override
    public void onNewMessage(Chat chat) {
        // Resets the barrage toggle for non-text chats before the pinned check below.
        updateInputForChat(chat);

        // A chat with top equal to 1 clears the input box.
        if (chat.getTop() == 1) {
            chatInput.setContent("");
        }
    }

    @Override
    public void onUserAvatarClick(final User user) {
        // The popup items depend on who was tapped. For example, if a manager taps a member of the
        // other sex who isn't muted, the list gets send gift, forbidden and find data, plus @ when
        // the check below passes.
        List<CategoryItem> items = new ArrayList<>();
        User userSelf = presenter.getCurrentUser();

        if(user.getSex() != userSelf.getSex()) {
            items.add(new CategoryItem(getString(R.string.send_gift)));
        }

        // Only managers get mute or unmute, and the user's current forbidden flag chooses which
        // one is offered.
        if (presenter.getGroupChat().isManager()) {
            if (user.isForbidden()) {
                items.add(new CategoryItem(getString(R.string.cancel_forbidden)));
            } else {
                items.add(new CategoryItem(getString(R.string.forbidden)));
            }
        }

        if (targetUser != null) {
            if(!presenter.isCurrentUser(targetUser.getId())){
                items.add(new CategoryItem(getString(R.string.at)));
            }
        }

        if(user.getSex() != presenter.getCurrentUser().getSex()) {
            items.add(new CategoryItem(getString(R.string.find_data)));
        }

        // The tapped user becomes the target, so the dialog shows the tapped user's details.
        targetUser = user;
        UserCategoryDialog dialog = new UserCategoryDialog(getContext(), items, targetUser);
        dialog.setListener(popupItemListener);
        dialog.show();
    }

    public final void updateInputForChat(Chat chat) {
        // Does nothing when the input or chat is missing; for any chat that isn't text it unchecks
        // the barrage switch.
        if (chatInput == null || chat == null) return;

        if (!chat.isText()) {
            chatInput.setBarrageChecked(false);
        }
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            // Created lazily and cached, so each call returns the same presenter.
            presenter = new GroupChatPresenter(this);
        }
        new ImageLoadPresenter(-1);
        return presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Routes the input bar, gift panel and combo view events to the listener fields declared
        // in this class.
        chatInput.setVoiceListener(voiceListener);
        chatInput.setCallback(inputCallback);
        giftView.setCallback(giftCallback);
        giftComboView.setCallback(giftComboListener);
        setViewOnClick(R.id.view_top_left, viewClickListener);
        setViewOnClick(R.id.view_top_right, viewClickListener);
        setViewOnClick(R.id.tv_at_own, viewClickListener);
        setViewOnClick(R.id.iv_gift_group, viewClickListener);
        setViewOnClick(R.id.tv_total, viewClickListener);
    }


    public final void initSpanHelper() {
        // Runs at most once: a helper that already exists, or an input with no EditText, returns
        // early.
        if (mentionSpanHelper != null || chatInput.getEtContent() == null) return;

        mentionSpanHelper = new DelegatingMentionFormatter();
        mentionSpanHelper.setDelegate(MentionFormatters.DEFAULT);
        // Any exception from attaching the formatter is swallowed, and the helper stays set, so
        // the method won't try again.
        try {
            mentionSpanHelper.applyTo(chatInput.getEtContent());
        } catch (Exception e) {
        }
    }

    public ChatInput2.PanelCallback inputCallback = new ChatInput2.PanelCallback() {

        @Override
        public void onInputChanged(CharSequence charSequence) {
            // Throttles presenter.setInputMode("text") to at most once every 5 seconds while
            // typing. For example, with lastSendTime 1000, typing at second 1004 is skipped, and
            // typing at 1005 reports the mode again and stores 1005.
            if (System.currentTimeMillis() / 1000 - lastSendTime >= 5) {
                lastSendTime = System.currentTimeMillis() / 1000;
                presenter.setInputMode("text");
            }
        }

        @Override
        public void onPanelOpened(View panel) {
            // Opening the emoticon panel counts as text input. Every panel opening then scrolls
            // the list to the bottom.
            if (panel.getId() == R.id.el_emoticon_panel) { // 选择表情
                presenter.setInputMode("text");
            }

            scrollToBottomDelayed();
        }

        @Override
        public void onRedPacketClick() {
            new RedBaoDialog2(getContext(),presenter.getGroupChat().getId()).show();
        }

        @Override
        public void onPanelClosed() {

        }

        @Override
        public void onAudioCallClick() {
           ChatInputCallbacks.handleAudioCall(this);
        }

        @Override
        public void onVideoCallClick() {
            ChatInputCallbacks.handleVideoCall(this);
        }


        @Override
        public void onImageClick() {
            // 相册
            PictureSelectUtil.selectImage(1, false, false, true, 15);

        }

        @Override
        public void onKeyboardShown() {
            presenter.setInputMode("text");
            scrollToBottomDelayed();
        }

        @Override
        public void onCameraClick() {  // 打开相机

            // The camera is not opened while a call is busy; otherwise the camera permission is
            // requested, and only a grant opens it.
            if (CallDialogManager.getInstance().toastIfCallBusy()) return;
            PermissionHelper.getInstance2().requestCamera(new PermissionCallback() {
                @Override
                public void onPermissionsGranted(int requestCode) {
                    openCamera();
                }

                @Override
                public void onForceDenied(int requestCode) {

                }

                @Override
                public void onPermissionsDenied(int requestCode, List<PermissionRequest> every) {

                }
            }, true);
        }

        @Override
        public void onGiftClick() {  // 礼物
            chatInput.resetInputState();
            showGiftPanel();
        }

        @Override
        public void onSendMessage(int mode, String content) {


            // Repeated fast taps are dropped before anything is read from the input.
            if (ClickGuard.isFastClick()) return;
            EditText etContent = chatInput.getEtContent();
            Editable editable = etContent.getText();
            // MentionUser spans in the text decide the send path. Their user ids are joined with
            // commas and no trailing comma; for example, spans for users 7, 12 and 30 give
            // "7,12,30" for sendTextMentionMessage. Text with no spans goes through
            // sendTextMessage.
            MentionUser[] spans = editable.getSpans(0, etContent.length(), MentionUser.class);
            if (spans != null && spans.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < spans.length; i++) {
                    if (i == spans.length - 1) {
                        sb.append(spans[i].getUserId());
                    } else {
                        sb.append(spans[i].getUserId()).append(",");
                    }
                }
                presenter.sendTextMentionMessage(content, mode, sb.toString());
            } else {
                presenter.sendTextMessage(content, mode);
            }
            // With mode 1 the typed text stays in the box after sending; any other mode clears it.
            if (chatInput != null && mode != 1) {
                chatInput.getEtContent().setText("");
            }
        }

        @Override
        public void onCommonWordsClick() {
            showTopicDialog();
        }

    };

    public boolean isAtBottom() {
        // 是否滚动到了底部
        return !recyclerView.canScrollVertically(1);
    }


    @Override
    public void onMessageResend(Chat chat) {
        // The reverse of onNewMessage: the input is cleared unless the resent chat is pinned with
        // top equal to 1.
        if (chat.getTop() != 1) {
            chatInput.setContent("");
        }
        updateInputForChat(chat);
    }


    public void scrollToBottom() {
        // With an empty chat list the position is -1.
        int position = presenter.getChatList().size() - 1;
        recyclerView.scrollToPosition(position);
        // 确保底部对齐
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            // The offset puts the last item's bottom edge on the list's bottom edge. For example,
            // with a 1200 px list and a 300 px item, the offset of 900 places the item's top at
            // 900. This only works when the item is already laid out; otherwise only the plain
            // scroll above applies.
            layoutManager.scrollToPositionWithOffset(position, recyclerView.getMeasuredHeight() - view.getMeasuredHeight());
        }
    }

    // 监听列表中头像的点击事件
    @Override
    public void onUserSelected(User user) {
        // Selection is ignored while the soft keyboard is showing, and then targetUser is left
        // unchanged.
        if (DisplayHelper.isSoftShowing(getActivity())) return;
        // The target is set before the null check, so a null user also clears targetUser.
        this.targetUser = user;
        if (user == null) return;


        // Selecting yourself opens your own profile instead of loading user info for a mention.
        if (user.getId() == presenter.getCurrentUser().getId()) {
            // 查看自己的资料
            ServiceHolder.getAppHelper().putPreference("open", "group");
            presenter.getNavigator().openUserProfile(user.getId());
            return;
        }

        // The presenter loads the user and later calls back into showUserInfo.
        presenter.loadUserInfo(user.getId());
    }

    @Override
    public void showUserInfo(User user) {
        // Called before the null check, so it runs even when no mention is inserted.
        presenter.findAbility("mention");

        if (user == null || TextUtils.isEmpty(user.getNickname())) return;


        EditText etContent = chatInput.getEtContent();
        Editable editable = etContent.getText();
        MentionUser[] spans = editable.getSpans(0, etContent.length(), MentionUser.class);
        boolean isAlreadyCite = false;
        if (spans != null && spans.length > 0) {
            for (MentionUser user1 : spans) {
                // Ids are compared as strings, so a user already mentioned in the box is not added
                // twice.
                if (TextUtils.equals(user1.getUserId(), String.valueOf(user.getId()))) {
                    isAlreadyCite = true;
                }
            }
        }

        if (isAlreadyCite) return;
        MentionUser userCite = new MentionUser("" + user.getId(), user.getNickname());
        // Uses the formatter that initSpanHelper created in the post queued by onAfterCreate. The
        // trailing space separates the mention span from the text typed next.
        Spannable formattedMention = mentionSpanHelper.format(userCite);
        chatInput.getEtContent().getText().append(formattedMention).append(" ");
    }

    public void openCamera() {
        PictureSelectUtil.openCamera();
    }

    // 成员进入动画
    @Override
    public void showMemberGroup(MemberGroup memberGroup) {
        // The entry animation is shown only for enter events, only when the view exists, and only
        // while presenter.isActive() is false.
        if (!memberGroup.isEnter() || memberComingView == null || presenter.isActive()) return;
        memberComingView.setVisibility(VISIBLE);
        memberComingView.setData(memberGroup);
    }

    /**
     * Seconds since the epoch, written and read only by the throttle in onInputChanged.
     */
    public long lastSendTime; // 上次聊天时间

    public void openCameraAction() {
        if (CallDialogManager.getInstance().toastIfCallBusy()) return;
        // Sets the input mode to image before opening the camera, after the same call-busy check
        // as the other capture paths.
        presenter.setInputMode("image");
        PictureSelectUtil.openCamera();
    }

    public GiftView.GiftCallback giftCallback = new GiftView.GiftCallback() {
        @Override
        public void onRecharge(Recharge selected) {
            AppApi.getAppServiceImpl().openRecharge(selected);
        }

        @Override
        public void onGiftSent(Gift gift) {
            // The panel is hidden on every send. The combo view starts only when a recipient is
            // known, and it needs the group id as a string with the "groupchat" source.
            giftView.setVisibility(GONE);
            if (targetUser == null) return;
            // 连击
            giftComboView.showCombo(gift, presenter.getGroupChat().getId() + "", "groupchat", targetUser.getId());
        }

        @Override
        public void onClose() {
            GiftViewCallbacks.onDismiss(this);
        }

        @Override
        public void onSendGift(Gift gift) {
            GiftViewCallbacks.onGiftSelected(this, gift);
        }

        @Override
        public boolean isReceiverValid() {
            return GiftViewCallbacks.isEnabled(this);
        }
    };

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The group comes from a stored preference; without one the widget finishes right away and
        // nothing below runs.
        groupChat = (GroupChat) presenter.getRequestManager().getPreference("groupChat", true);
        if (groupChat == null) {
            finish();
            return;
        }
        // Must come before giftView.init, which reads the id back through
        // presenter.getGroupChat().
        presenter.setGroupChat(groupChat);
        //群名称
        showGroupName(groupChat);
        giftView.init(mActivity, presenter.getGroupChat().getId(), "groupchat", false);
        giftView.setTypeId(groupChat.getId() + "");

        // The adapter gets the presenter, so list rows read chats from the same list that
        // getChatAt and getChatList use here.
        chatAdapter = new ChatMessageAdapter(getContext(), presenter);
        recyclerView.setAdapter(chatAdapter);
        chatInput.initVoiceButton(getActivity(), FileUtil.getCachePath());
        // 拓展面板初始化
        chatInput.setKeyboardMenu(presenter.getMenuItems(), itemClickListener);
        chatInput.setHaveSwitchButton(true);
        chatInput.setDefaultAndCheckedHint("", groupChat.getTop_price_text());

        // The layout listener is added before the first load, so height changes from then on keep
        // the list at the bottom.
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
        presenter.loadLatestChats();
        if (chatInput != null && chatInput.getEtContent() != null) {
            // post queues initSpanHelper on the EditText's message queue, so it runs after
            // onAfterCreate returns.
            chatInput.getEtContent().post(new Runnable() {
                @Override
                public void run() {
                    initSpanHelper();
                }
            });
        }
    }

    /**
     * Created lazily by the first playAudio and released in onDestroy.
     */
    public AudioPlayer audioPlayer;  // 语音播放
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only height changes trigger a scroll, for example when the list shrinks from 1600 to
            // 900 px; moves with the same height are ignored.
            if ((bottom - top) != (oldBottom - oldTop)) {
                scrollToBottomDelayed();
            }
        }
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the presenter's menu list, the same list handed to
            // setKeyboardMenu.
            MenuItem menuItem = presenter.getMenuItems().get(position);
            String type = menuItem.getType();
            // type is dereferenced directly, so a menu item with a null type would throw here.
            if (type.equals("image")) {
                // 相册
                PictureSelectUtil.selectImage(1, false, false, true, 15);
            } else if (type.equals("camera")) {
                // 打开相机
                openCameraAction();
            } else if (type.equals("private_img") || type.equals("private_video") || type.equals("audio_call")) {
                // 这些类型在此不处理
            } else if (TextUtils.equals("guessing_game", type)) {
                startFingerGame(); // 开启猜拳
            }else if (TextUtils.equals("dice", type)) {
                startDiceGame(); // 开启骰子
            }
        }
    };

    // 语音播放完毕后播放下一条语音
    public AudioPlayer.PlayerCallback playerCallback = new AudioPlayer.PlayerCallback() {
        @Override
        public void onStop() {
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(String errorMsg) {
            // An error clears the audio level and resets playingPosition to -1, which stops the
            // chain so playNextAudio won't go on.
            SoundManager.getInstance().resetLevel();
            playingPosition = -1;
            showToast("---" + errorMsg);
        }

        @Override
        public void onPlay() {
            SoundManager.getInstance().setAudioLevel(2);
            MLog.i("calder", "开启播放动画");
        }

        @Override
        public void onComplete() {
            // Completion chains to the next unheard voice message through playNextAudio.
            SoundManager.getInstance().resetLevel();
            playNextAudio();
            MLog.i("calder", "结束播放动画");
        }
    };

    // 语音回调
    public VoiceListener voiceListener = new VoiceListener() {

        @Override
        public void onRecordReset() {

        }

        @Override
        public void onRecordPause() {

        }

        @Override
        public void onRecordResume() {

        }

        @Override
        public boolean canRecord() {
            // Recording is allowed only when toastIfCallBusy returns false.
            return !CallDialogManager.getInstance().toastIfCallBusy();
        }

        @Override
        public boolean checkRecordPermission() {
            // Returns true after starting a permission request when RECORD_AUDIO is missing, and
            // false when it is already granted.
            if (!PermissionHelper2.getInstance().hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                PermissionHelper.getInstance2().requestRecordAudio( null, true);
                return true;
            }
            return false;
        }


        @Override
        public void onRecordCancel() {
            // Cancel, finish and error all reset the audio input mode, which onRecordStart set.
            presenter.resetInputMode("audio");
        }

        @Override
        public void onRecordFinished(String audioPath, long audioDuration) {
            MLog.i("brook", "录音完成");
            presenter.resetInputMode("audio");
            // The file path and duration from the recorder are passed on to the presenter as they
            // are.
            presenter.sendAudioMessage(audioPath, audioDuration);
        }

        @Override
        public void onRecordStart() {
            presenter.setInputMode("audio");
            // 打断音频
            if (audioPlayer != null)
                audioPlayer.stop();
        }

        @Override
        public void onRecordTooShort() {
            MLog.i("brook", "录音时间太短了。。。");
        }

        @Override
        public void onShowMessage(String message) {
            showToast(message);
        }

        @Override
        public void onRecordError(String msg) {
            MLog.i("brook", "录音出错啦!");
            showToast(R.string.record_error);
            presenter.resetInputMode("audio");
        }
    };


    @Override
    public void onCreateContent() {
        // The fields looked up here are dereferenced without null checks in addViewAction,
        // onAfterCreate and the callbacks.
        loadLayout(R.layout.group_chat_widget);
        chatInput = findViewById(R.id.chat_input);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-down refresh stays on for loading older chats through onRefresh; load-more at the
        // bottom is off.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerview);
        layoutManager = new ScrollLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        giftView = (GiftView) findViewById(R.id.giftview);
        topMessageView = (TopMessageView) findViewById(R.id.tmv_message_top_view);
        memberComingView = findViewById(R.id.mcv_coming);
        giftComboView = findViewById(R.id.gift_combo_view);
        ImageView ivGiftPanel=findViewById(R.id.iv_gift_group);
    }


    @Override
    public void onDestroy() {
        presenter.loadGroupMembers();
        super.onDestroy();
        if (memberComingView != null) {
            // The member-entry queue and the pinned countdown are cleared on both destroy and
            // pause.
            memberComingView.clearQueue();
        }
        if (topMessageView != null) {
            topMessageView.cancelCountDown();
        }
        AppApi.getAppServiceImpl().hideLoading();
        if (chatAdapter != null) {
            // Audio is stopped through the adapter and the player is released, so no playback
            // outlives the widget.
            chatAdapter.stopAudio();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStart();
        if (memberComingView != null) {
            memberComingView.clearQueue();
        }
        if (topMessageView != null) {
            topMessageView.cancelCountDown();
        }
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        presenter.loadOlderChats();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStop();
        // A topic dialog that is still open is refreshed on resume.
        if (topicDialog != null && !topicDialog.isDismissed()) {
            topicDialog.refresh();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        // 15 matches the value passed to PictureSelectUtil.selectImage; all of the picked media is
        // sent as one batch.
        if (requestCode == 15) { // 选择的图片/视频

            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            if (result != null && result.size() > 0) {
                presenter.sendSelectedMedia(result);
            }
        } else if (requestCode == 909) {
            // 相机的拍摄结果
            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            // Only the first captured item is sent. Its size becomes a "widthXheight" string such
            // as "1080X1920".
            if (result == null || result.size() <= 0) return;
            LocalMedia image = result.get(0);
            String metadata = image.getWidth() + "X" + image.getHeight();
            presenter.sendImageMessage(image.getPath(), metadata);
        } else if (requestCode == 28) {
            // 常用语
            String content = data.getStringExtra("str");
            if(TextUtils.isEmpty(content)) return;
            if (topicDialog != null && !topicDialog.isDismissed()) {
                topicDialog.dismiss();
            }
            if (TextUtils.isEmpty(content)) return;

            presenter.sendTextMessage(content, 0);
        } else if (requestCode == 29) {
            // The "user" extra holds JSON for a User. The parsed user becomes both the gift
            // recipient and targetUser, and then the gift panel opens.
            User user = JsonUtil.parseObject(data.getStringExtra("user"), User.class);
            // 设置赠送的人
            giftView.setTargetUser(user.getId(), 0, user);
            targetUser = user;
            giftView.loadGiftsIfNeeded();
            giftView.showWithAnimation();
        }
    }

    // 播放下一条语音
    public final void playNextAudio() {
        // Does nothing unless a voice message is currently playing.
        if (playingPosition == -1) return;

        // Playback at the last index ends the chain. For example, with 4 chats and playingPosition
        // 3, 3 >= 3 resets it to -1.
        if (playingPosition >= presenter.getChatList().size() - 1) {
            playingPosition = -1;
            return;
        }
        boolean hasNextAudio = false;
        for (int i = playingPosition + 1; i < presenter.getChatList().size(); i++) {
            Chat chat = presenter.getChatAt(i);
            if (chat == null) continue;
            // Looks forward for the first voice message with status 2 that wasn't sent by this
            // user. For example, with playingPosition 3 and such a chat at 6, playAudio(6, view)
            // runs. The view is null when row 6 isn't on screen, and playAudio handles a null
            // view.
            if (chat.isAudio() && chat.getStatus() == 2 && !chat.isSelfSend()) {
                hasNextAudio = true;
                MLog.i("dorian", "position:" + i + "layoutManager.findViewByPosition(position):" + layoutManager.findViewByPosition(i));
                playAudio(i, layoutManager.findViewByPosition(i));
                break;
            }
        }
        if (!hasNextAudio) {
            playingPosition = -1;
        }

    }

    @Override
    public void updateItemView(int position, View itemView) {
        Chat item = presenter.getChatAt(position);
        if (item == null) return;

        if (item.isAudio()) {
            // Tapping a voice message while a call is busy shows the busy toast and plays nothing.
            if (CallDialogManager.getInstance().toastIfCallBusy()) return;

            playAudio(position, itemView);
        } else if (item.isImage()) {
            previewImage(position);
        }
    }

    /**
     * 群聊扔骰子
     */
    public final void startDiceGame() {
        // Both games send an empty message to a game path and share the same fast-click guard.
        if (ClickGuard.isFastClick()) return;
        presenter.sendEmptyMessage("game/dice");
    }

    /**
     * 群聊猜拳
     */
    public void startFingerGame() {
        if (ClickGuard.isFastClick()) return;
        presenter.sendEmptyMessage("game/finger");
    }

    public final void playAudio(int position, View itemView) {
        Chat item = presenter.getChatAt(position);
        if (item == null) return;
        // The position is recorded before the type and file checks, so later download callbacks
        // and playNextAudio use this position even when playback doesn't start here.
        playingPosition = position;


        if (!item.isAudio()) return;
        Audio audio = item.getAudio();
        if (audio == null) return;

        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(playerCallback);
        }

        if (item.getStatus() != 10) {
            // Status becomes 10, so this chat no longer matches the status-2 check that
            // playNextAudio uses to pick what to play next.
            item.setStatus(10);
        }

        String filePath = audio.getAudio_url();

        MLog.i("brook", "文件路径:" + filePath);


        if (TextUtils.isEmpty(filePath)) {
            showToast("音频附件失效，播放失败！");
            return;
        }

        // A remote file that isn't cached starts a download and shows the row's progress
        // indicator, then returns; a file already downloading returns at once. When the download
        // finishes, notifyItemChanged calls playAudio again if playingPosition still equals this
        // position. A failure goes through removeMessage instead.
        if (filePath.startsWith("http")) {
            if (!presenter.isFileCached(filePath)) {
                if (presenter.isDownloading(filePath)) return;
                if (itemView != null && itemView.findViewById(R.id.progress_status) != null)
                    itemView.findViewById(R.id.progress_status).setVisibility(View.VISIBLE);
                presenter.downloadAudio(position);
                return;
            }
        }
        ImageView soundView = null;
        if (itemView != null) {
            soundView = (ImageView) itemView.findViewById(R.id.iv_audio_sound);
        }

        // A remote url is swapped for its local cache path before playing; local paths are used
        // unchanged.
        if (filePath.startsWith("http")) {
            filePath = presenter.getCachePath(filePath);
        }

        // The player animates the row's sound icon when the row is visible; a null view plays
        // sound without animation.
        audioPlayer.setAutoPlay(true);
        audioPlayer.play(getContext(), filePath, soundView, item.isSelfSend());
    }

    @Override
    public void showNotice(int position) {
        chatAdapter.updateItem(position);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Ends the pull-to-refresh spinner once the presenter reports that its request has
        // finished.
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }

    @Override
    public void removeMessage(int position) {
        showToast("加载失败，请重试！");
        // Called when a voice download fails: the progress indicator is hidden and playback moves
        // on to the next candidate.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView != null && itemView.findViewById(R.id.progress_status) != null)
            itemView.findViewById(R.id.progress_status).setVisibility(View.GONE);
        playNextAudio();
    }

    @Override
    public void clearMessages() {

        // Shows the jump-to-mention button, which viewClickListener and hideProgress2 hide again.
        setVisibility(R.id.tv_at_own, VISIBLE);
    }

    @Override
    public void addFriend(User targrtUser) {
        // A null user is passed to the gift panel with id -1 and still opens it.
        giftView.setTargetUser(targrtUser == null ? -1 : targrtUser.getId(), 0, targrtUser);
        this.targetUser = targrtUser;
        chatInput.resetInputState();
        showGiftPanel();
    }


    @Override
    public void notifyItemChanged(int position) {
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView != null && itemView.findViewById(R.id.progress_status) != null)
            itemView.findViewById(R.id.progress_status).setVisibility(View.GONE);
        // Playback resumes only if the user hasn't started another voice message since the
        // download began.
        if (playingPosition == position) {
            playAudio(position, itemView);
        }
    }

    // 预览大图
    public final void previewImage(int currentPosition) {
        if (chatInput != null) {
            chatInput.resetInputState();
        }
        List<LocalMedia> images = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < presenter.getChatList().size(); i++) {
            Chat chat = presenter.getChatAt(i);
            if (chat == null) continue;
            if (!chat.isImage()) continue;

            // Builds a gallery of every image chat and finds where the tapped one falls in it. For
            // example, with images at list positions 2, 5 and 9 and a tap on 5, index is 1. If the
            // tapped chat isn't found, index stays 0.
            if (chat == presenter.getChatAt(currentPosition)) {
                index = images.size();
            }

            LocalMedia localMedia = new LocalMedia();
            localMedia.setMimeType("image/jpeg");
            localMedia.setPath(chat.getImage().getBig_url());
            images.add(localMedia);
        }
        PictureSelectUtil.preview(index, images);


    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
        if (chatAdapter == null) return;

        chatAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chatInput != null) {
            // Every touch goes to the input bar before normal dispatch, and the result of super is
            // returned, so child views still get the event.
            chatInput.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showGiftPanel() {


        if (giftView != null) {
            giftView.loadGiftsIfNeeded();
            giftView.showWithAnimation();
        }
    }

    // 常用语
    public final void showTopicDialog() {
        if (topicDialog == null) {
            // The dialog is created and shown once, and shown again later if it was dismissed. The
            // select listener is set again on every call.
            topicDialog = new TopicDialog(getContext());
            topicDialog.show();
        }
        if (topicDialog.isDismissed()) {
            topicDialog.show();
        }
        topicDialog.setSelectListener(new TopicDialog.TopicSelectListener() {
            @Override
            public void onTopicSelected(String topic) {
                sendTopicText(topic);
            }
        });
    }

    public void sendTopicText(String content) {
        // Topic sends share the fast-click guard and always use mode 0.
        if (ClickGuard.isFastClick()) return;
        presenter.sendTextMessage(content, 0);
    }

    //滚动到底部
    public void scrollToBottomDelayed() {

        // scrollToBottom reads measured heights, so the 100 ms delay lets a pending layout pass
        // finish first. new Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 100);
    }

    @Override
    public void showProgress2() {
        if (chatAdapter != null) {
            // Only closes the adapter's popup; no progress indicator is involved.
            chatAdapter.hidePopup();
        }
    }


    @Override
    public void hideProgress2() {
        // Hides the jump button, saves the last chat time through the presenter and clears the
        // stored mention positions that getFirstAtPosition uses.
        setVisibility(R.id.tv_at_own, GONE);
        presenter.saveLastChatTime();
        presenter.getAtPositions().clear();
    }

    public void showGroupName(GroupChat groupChat) {
        setText(R.id.txt_top_center, groupChat.getName());
    }

    @Override
    public void updateChatStatus(Chat chat, boolean scrollTop) {
        if (topMessageView == null) return;

        if (scrollTop) {
            // scrollTop only hides the banner and skips the rest of the pinned-message handling.
            setVisibility(topMessageView, false);
            return;
        }

        // 如果当前置顶消息被撤回，隐藏
        if (topChat != null && (TextUtils.equals(chat.getAction_chat_id(), topChat.getId())) && chat.isRecall()) {
            setVisibility(topMessageView, false);
        }

        // Chats that aren't pinned stop here; pinned chats with empty content hide the banner.
        if (chat.getTop() == 0) return;

        if (TextUtils.isEmpty(chat.getContent())) {
            setVisibility(topMessageView, false);
            return;
        }

        topChat = chat;

        // 取消之前的倒计时
        if (topCountDownTimer != null) {
            // The old timer is cancelled and its onFinish called by hand, which hides the banner.
            // This has to come before setVisibility below, which shows it again for the new chat.
            topCountDownTimer.cancel();
            topCountDownTimer.onFinish();
        }

        setVisibility(topMessageView, chat.getTop() == 1);
        topMessageView.bind(chat, topMessageListener);
        long top_expired_at = topChat.getTop_expired_at();
        long currentTimestamp = System.currentTimeMillis() / 1000;
        // The expiry is in seconds, converted to ms for the timer. For example, an expiry at 1060
        // with the time now 1000 gives a 60 s timer that ticks every second and hides the banner
        // when it ends.
        long countDownInterval = top_expired_at - currentTimestamp;
        topCountDownTimer = new CountDownTimer(countDownInterval * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                topMessageView.setVisibility(GONE);
            }
        }.start();
    }


    public TopMessageView.ChatClickListener topMessageListener = new TopMessageView.ChatClickListener() {
        @Override
        public void onChatClick(View view, Chat chat) {
            // Tapping the pinned banner acts like selecting its sender, through onUserSelected.
            onUserSelected(chat.getSender());
        }
    };

    @Override
    public void setRefreshing(boolean refreshing, boolean dataChanged) {
        MLog.i("brook", "ChatBaseWidget dataChanged");
        chatAdapter.refresh();
        // After a refresh the list scrolls to the bottom only when the data changed; setLoading
        // instead scrolls only when the list was already at the bottom.
        if (dataChanged) {
            scrollToBottom();
        }
    }

    // 刷新列表，已在底部时保持滚动到底部
    @Override
    public void setLoading(boolean changed) {
        chatAdapter.refresh();
        // The bottom check runs after the refresh, so a user reading older messages keeps their
        // place.
        if (isAtBottom()) {
            scrollToBottom();
        }
    }

    @Override
    public void scrollToPosition(int position) {}

    @Override
    public void showEmptyView() {}

    @Override
    public void hideKeyboard() {}

    @Override
    public void onBackPressed() {}

    // 长连接状态提示
    @Override
    public void onNetDisconnected() {
        // All three network methods look up the tip view each time and do nothing if it is absent.
        WsTipView tipView = findViewById(R.id.view_ws_tip);
        if (tipView != null) {
            tipView.showReconnectTip(R.string.ws_connect_tip_reconnect);
        }
    }

    @Override
    public void onNetConnected() {
        WsTipView tipView = findViewById(R.id.view_ws_tip);
        if (tipView != null) {
            // The tip is hidden with the argument -1.
            tipView.hideTip(-1);
        }
    }

    @Override
    public void showNetTip(int msgId) {
        WsTipView tipView = findViewById(R.id.view_ws_tip);
        if (tipView != null) {
            // Shows the reconnect tip with the given string id instead of the fixed reconnect
            // text.
            tipView.showReconnectTip(msgId);
        }
    }
}
