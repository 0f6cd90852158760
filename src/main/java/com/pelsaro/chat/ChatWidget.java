/*
 * Drives the one-to-one chat screen. It reads the target user from the launch parameter, lets
 * ChatPresenter load, send and track state, and implements ChatView methods that update the
 * message list, title, intimacy meter, gift shortcut and dialogs. onCreateContent binds the views,
 * onAfterCreate wires the list, input bar and gift panel, and addViewAction attaches the click,
 * voice, panel and gift listeners. Input bar, menu, dialog and activity-result actions all end in
 * presenter send or call methods. Calls first need audio and camera permission, and go through a
 * confirmation popup when the peer charges. Shared mutable state includes the cupid countdown
 * timer, the reused overflow-menu list, the respond-guide flag and the handler that reverts the
 * typing indicator in the title.
 */
package com.pelsaro.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioRecorder;

import app.videocall2.CallDialogManager;

import app.callback.ItemListener;

import app.model.item.CategoryItem;

import app.chat.ChatBottomAdapter;
import app.chat.ChatMessageAdapter;
import app.chat.ChatPresenter;
import app.chat.ChatView;

import com.braletia.chatinput.ChatInput2;
import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.LoversGift;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserDynamic;
import com.app.model.protocol.bean.UserForm;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.SPManager;
import com.app.util.Util;
import com.app.views.GiftComboView;
import com.app.views.GiftView;
import com.app.views.WLinearLayoutManager;
import com.app.views.WaveProgressView;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.bravatro.pelsaro.dialog.TopicDialog;
import com.bravatro.pelsaro.view.HintView;
import com.bravatro.pelsaro.view.ScrollLayoutManager;
import com.bravatro.pelsaro.view.WsTipView;

import app.dialog.RemarkDialog;
import app.dialog.TipPopupDialog;

import guard.ClickGuard;

import guide.GuideOverlay;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItem;
import app.popup2.PopupMenu;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import org.greenrobot.eventbus.EventBus;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionHelper2;
import app.permission.PermissionRequest;

import popup.AbilitiesDialog;
import app.dialog2.CategoryDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.ConfirmDialog2;
import app.dialog2.TipDialog;

import profile.UserInfoDialog;

import app.refresh.RefreshLayoutState;

import app.respond.RespondDialog;

import service.AppHelper;
import app.api.AppApi;

import app.ui.GiftViewCallbacks;
import app.ui2.DialogCallback;
import app.ui2.SafeClickListener;

import app.voice.VoiceListener;

/**
 * BaseWidget supplies the lifecycle hooks and view helpers used throughout (findViewById, setText,
 * setVisibility, showToast, finish). The ChatView implementation is the surface through which the
 * presenter updates this screen.
 */
public class ChatWidget extends BaseWidget implements ChatView {
    public ChatInput2 chatInput;
    public SwipeRecyclerView recyclerView;
    public ChatMessageAdapter chatMsgAdapter;
    public RecyclerView bottomRecyclerView;
    public ChatBottomAdapter bottomAdapter;

    public UserForm userForm;

    /**
     * Created lazily in getPresenter and shared with both adapters. Almost every method reads the
     * chat user, current user or message list through it.
     */
    public ChatPresenter presenter;
    public SeekBar cupidSeekBar;
    /**
     * At most one countdown runs at a time: startCupidCountdown cancels any earlier timer before
     * replacing it, and onFinish, showChatInfo and onDestroy reset it to null.
     */
    public CountDownTimer cupidTimer;
    public WaveProgressView heartProgressView;
    public TextView intimacyText;
    public TextView p2pChatTipView;
    /**
     * Time in whole seconds, not milliseconds, of the last "text" signal sent from onInputChanged.
     * It starts at 0, so the first keystroke always sends the signal.
     */
    public long lastPromptTime;
    /**
     * Created in getPresenter and used only to load the first recommended gift image into
     * cpGiftImage.
     */
    public ImageLoadPresenter giftImageLoader;
    public AnsenImageView cpGiftImage;
    public AnsenTextView unreadVipText;
    public GiftView giftView;
    public GiftComboView giftComboView;
    public TopicDialog topicDialog;
    /**
     * Also used by scrollToLastMessage to position the last item and look up its laid-out view.
     */
    public ScrollLayoutManager scrollLayoutManager; // 滚动布局
    public TipPopupDialog tipPopupDialog;
    /**
     * getItemMenu rebuilds this list in place, and the popup listener in showOverflowMenu indexes
     * into it by position, so the popup rows and this list must stay in the same order.
     */
    public ArrayList<MenuItem> menuItems;
    /**
     * Reused screen point for the overflow popup. It is allocated in getPresenter, so
     * showOverflowMenu relies on getPresenter having run first.
     */
    public Point menuAnchor;
    public ChatListDM chatListData;

    /**
     * Kept so showRespondDialog can refuse to open a second dialog while one is still showing.
     */
    public RespondDialog respondDialog;

    // 定位权限
    public String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Used only for the delayed title revert in showInteraction. That method clears every pending
     * callback on this handler, so nothing else should be posted to it.
     */
    public Handler handler = new Handler();

    {
        // 更多操作菜单的回调，只创建不引用
        new CategoryDialog.SelectListener() {
            @Override
            public void onSelect(int position, CategoryItem item) {
                if ("video".equals(item.getAction())) {
                    GroupAbilitie abilitie = presenter.findPopupAbility("video");
                    if (abilitie != null && abilitie.getTip_popup() != null) {
                        abilitie.setError_code(-2);
                        presenter.checkCallbackData(abilitie, false);
                        return;
                    }
                    presenter.startVideoCall("video", null);
                } else if ("audio".equals(item.getAction())) {
                    GroupAbilitie abilitie = presenter.findPopupAbility("audio");
                    if (abilitie != null && abilitie.getTip_popup() != null) {
                        abilitie.setError_code(-2);
                        presenter.checkCallbackData(abilitie, false);
                        return;
                    }
                    presenter.startVideoCall("audio", null);
                } else if (TextUtils.equals(item.getAction(), "report")) {
                    presenter.getRouter().reportUser(presenter.getChatUser().getId());
                } else if (TextUtils.equals(item.getAction(), "change_black")) {
                    presenter.toggleBlack();
                } else if (TextUtils.equals(item.getAction(), "change_follow")) {
                    presenter.toggleFollow();
                } else if (TextUtils.equals(item.getAction(), "look_person_info")) {
                    AppHelper.getInstance().openPage("open", "chat");
                    presenter.getRouter().openUserDetailPage(presenter.getChatUserId());
                } else if (TextUtils.equals(item.getAction(), "setting_top")) {
                    presenter.toggleTopChat(chatListData);
                } else if (TextUtils.equals(item.getAction(), "user_note_remark")) {
                    RemarkDialog remarkDialog = new RemarkDialog(getContext(),
                            TextUtils.isEmpty(presenter.getChatUser().getRemark())
                            ? presenter.getChatUser().getNickname()
                            : presenter.getChatUser().getRemark());
                    remarkDialog.setListener(new RemarkDialog.RemarkListener() {
                        @Override
                        public void onRemarkChanged(String remark) {
                            presenter.updateRemark(remark);
                        }
                    });
                    remarkDialog.show();
                }
            }
        };
    }

    /**
     * Standard view constructors for creation from code and from layout inflation; all three defer
     * to BaseWidget.
     */
    public ChatWidget(Context context) {
        super(context);
    }

    public ChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets up the screen for the user in the launch parameter. It loads that user's messages,
     * checks location permission, prepares the gift panel, requests the lovers-gift shortcut,
     * attaches the message adapter and layout listener, and initialises voice input, the saved
     * draft and the keyboard menu.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A parameter of the wrong type throws during the cast. Any exception is treated the same
        // as a missing parameter.
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }
        // Without a target user the screen closes at once, and the return keeps the setup below
        // from running against a null form.
        if (userForm == null) {
            finish();
            return;
        }

        // The presenter must point at the new user before reloadMessages, or the reload would
        // fetch the wrong conversation.
        presenter.switchChatUser(userForm.userid);
        presenter.reloadMessages();
        // 开启定位并获取定位信息
        getPermissions();

        // The gift preset applies only when both id and type are non-empty; either one alone is
        // ignored.
        if (!TextUtils.isEmpty(userForm.getGiftId()) && !TextUtils.isEmpty(userForm.getGiftType())) {
            giftView.setGiftId(userForm.getGiftId());
            giftView.setGiftType(userForm.getGiftType());
        }

        //初始化礼物视图
        giftView.init(mActivity, presenter.getChatUserId(), null, false);

        // 带有礼物参数时打开礼物面板
        if (!TextUtils.isEmpty(userForm.getGiftId())
                && !TextUtils.isEmpty(userForm.getGiftType())) {
            // The same two-field condition opens the gift panel on entry. refreshMessages loads
            // gifts if needed and animates the panel in.
            refreshMessages();
        }

        // 获取情缘礼物
        presenter.loadLoversGift();

        // 消息列表
        chatMsgAdapter = new ChatMessageAdapter(getContext(), presenter);

        // The layout listener below scrolls to the newest message whenever the list's height
        // changes, for example when the keyboard or a panel opens.
        recyclerView.setAdapter(chatMsgAdapter);
        // 聊天列表/礼物列表/表情列表布局改变
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);

        // 聊天输入框初始化
        chatInput.initVoiceButton(getActivity(), FileUtil.getCachePath());
        // 加载聊天草稿
        chatInput.loadDraft(userForm.userid, presenter.getCurrentUser().getId());
        // 键盘菜单
        chatInput.setKeyboardMenu(presenter.getMenuItems(), itemClickListener);
        chatInput.setCommonWordsVisible(true);
    }

    /**
     * Cancelling the timer stops further ticks from writing to views after destruction. The
     * recorder is a shared singleton, so its release affects every user of it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cupidTimer != null) {
            cupidTimer.cancel();
            cupidTimer = null;
        }
        // 销毁时候释放用到的资源
        AudioRecorder.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "gift" action is cleared once it is handled, so only the first resume after it was
        // set opens the gift panel.
        if (userForm != null && TextUtils.equals(userForm.action, "gift")) {
            userForm.action = "";
            refreshMessages();
        }
        presenter.reportLastMessageRead();
        // The flag is true only on the first resume, letting loadUserCard tell the initial load
        // from later refreshes.
        presenter.loadUserCard(firstResume);
        firstResume = false;
        // A topic dialog that is still open is refreshed so it reflects state changed while the
        // screen was in the background.
        if (topicDialog != null && !topicDialog.isDismissed()) {
            topicDialog.refresh();
        }
    }

    /**
     * Reuses this screen when it is reopened with a new parameter. If the user id changed, it
     * retargets the presenter and gift panel and reloads the message list. A failed cast or the
     * same user leaves the conversation as it is, although userForm itself may now be null, which
     * onResume tolerates.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }
        if (userForm != null && userForm.userid != presenter.getChatUserId()) {
            presenter.switchChatUser(userForm.userid);
            // The gift panel keeps its own receiver, so it must be retargeted alongside the
            // presenter; -1 and null are the values passed here for the other two arguments.
            giftView.setTargetUser(userForm.userid, -1, null);
            presenter.reloadMessages();
        }
    }

    /**
     * Set to false after the first onResume; see loadUserCard there.
     */
    public boolean firstResume = true;

    /**
     * Inflates the chat layout and binds the views, installs the custom scroll layout manager on
     * the message list, and builds the horizontal bottom bar when the layout contains one.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.chat_widget);
        WsTipView wsTipView = findViewById(R.id.view_ws_tip);
        chatInput = findViewById(R.id.chat_input);
        giftComboView = findViewById(R.id.gift_combo_view);
        recyclerView = findViewById(R.id.recyclerview);
        scrollLayoutManager = new ScrollLayoutManager(getContext());
        recyclerView.setLayoutManager(scrollLayoutManager);
        giftView = findViewById(R.id.giftview);
        cpGiftImage = findViewById(R.id.iv_cpgift);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used, and onRefresh turns it into loading older messages, so
        // load-more at the bottom is switched off.
        smartRefreshLayout.setEnableLoadMore(false);
        p2pChatTipView = findViewById(R.id.tv_p2p_chat_tip);
        p2pChatTipView.setSelected(true);
        cupidSeekBar = findViewById(R.id.pro_cupid);
        unreadVipText = findViewById(R.id.tv_unreadvip);
        heartProgressView = findViewById(R.id.wpv_heart);
        intimacyText = findViewById(R.id.tv_intimacy);
        heartProgressView.setProgress(0);
        bottomRecyclerView = findViewById(R.id.rv_bottom);
        // The bottom bar is optional in the layout. When it is absent, bottomAdapter stays null,
        // which showUserCard checks before notifying.
        if (bottomRecyclerView != null) {
            WLinearLayoutManager layoutManager = new WLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            bottomRecyclerView.setLayoutManager(layoutManager);
            // ChatBottomAdapter takes the presenter here, so the presenter must already exist when
            // content is created.
            bottomAdapter = new ChatBottomAdapter(presenter);
            bottomRecyclerView.setAdapter(bottomAdapter);
        }
    }

    /**
     * Confirming closes the whole screen; it is attached to the sealed-account notice in
     * showUserCard.
     */
    public DialogCallback exitCallback = new DialogCallback() {

        @Override
        public void confirm(Dialog dialog) {
            finish();
        }
    };

    /**
     * Lazily creates the presenter, the gift image loader and the menu anchor point, so repeated
     * calls hand back the same presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatPresenter(this);
        }
        if (giftImageLoader == null) {
            giftImageLoader = new ImageLoadPresenter(-1);
        }
        if (menuAnchor == null) {
            menuAnchor = new Point();
        }
        return presenter;
    }

    /**
     * If both location permissions are held, fetches the location now; otherwise asks the user
     * through a confirm dialog, whose confirm button leads back here after the system grant.
     */
    private void getPermissions() {
        if (PermissionHelper.getInstance2().hasPermissions(locationPermissions)) {
            // 获取定位信息
            getLocation();
        } else {
            showLocationDialog("请在手机设置中开启定位服务来使用附近功能");
        }
    }

    /**
     * 获取定位信息
     */
    public void getLocation() {
        // A null result is ignored, so the last stored location in RuntimeData survives a failed
        // lookup.
        RequestDataCallback location = new RequestDataCallback<Location>() {
            @Override
            public void dataCallback(Location location) {
                if (location == null) {
                    return;
                }
                RuntimeData.getInstance().updateLocation(location);
            }
        };
        AppHelper.getInstance().fetchLocation(location);
    }

    /**
     * Builds a two-button confirm dialog whose action tag is "open_location". Only that tag
     * triggers the permission request; cancelling just shows an explanatory toast.
     */
    public void showLocationDialog(String content) {
        ConfirmDialog.ConfirmDialogCallback callback = new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm(String action, String content) {
                if ("open_location".equals(action)) {
                    requestLocationPermission();
                }
            }

            @Override
            public void onCancel(String action) {
                showToast("如果不开启定位权限，则平台将无法为您找到附近的TA，影响匹配效果，建议您打开定位权限");
            }
        };
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "定位未开启", content, "开启定位", "返回", "open_location", callback);
        // Colours are ARGB ints with full alpha: a purple confirm label and a black cancel label.
        confirmDialog.setConfirmTextColor(0xFFB27AF6);
        confirmDialog.setCancelTextColor(0xFF000000);
        confirmDialog.show();
    }

    /**
     * On grant it calls getPermissions again, which now finds the permissions and fetches the
     * location. Both denial callbacks do nothing, so a refusal ends the flow silently.
     */
    public final void requestLocationPermission() {
        PermissionHelper.getInstance2().requestLocation(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                getPermissions();
            }

            @Override
            public void onForceDenied(int requestCode) {

            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> mPermissionRequestList) {

            }
        }, false);
    }

    /**
     * Attaches the voice, panel and gift listeners and routes every header and tip click through
     * the single viewClickListener.
     */
    @Override
    public void addViewAction() {
        super.addViewAction();
        chatInput.setVoiceListener(voiceListener);
        chatInput.setCallback(chatInputCallback);
        // 礼物回调
        giftView.setCallback(giftViewCallback);
        giftComboView.setCallback(giftComboCallback);

        setViewOnClick(R.id.view_top_left, viewClickListener);
        setViewOnClick(R.id.view_top_right, viewClickListener);
        setViewOnClick(R.id.iv_close_tip, viewClickListener);
        setViewOnClick(R.id.view_view, viewClickListener);
        setViewOnClick(unreadVipText, viewClickListener);
        setViewOnClick(R.id.rl_cpgift, viewClickListener);
        setViewOnClick(R.id.ll_title, viewClickListener);
    }

    /**
     * One listener for all header and tip buttons, told apart by view id. It is a
     * SafeClickListener and is installed through setViewOnClick.
     */
    public SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            if (view.getId() == R.id.view_top_left) {
                // The draft is saved and the event posted before finish, so both happen while the
                // input view is still alive.
                finishChat2();
                finish();
            } else if (view.getId() == R.id.view_top_right) {
                // 右上角更多按钮
                showOverflowMenu(findViewById(R.id.iv_top_right));
            } else if (view.getId() == R.id.iv_close_tip) {
                // Removes the chat record for this peer through the presenter, then hides the tip
                // bar locally without waiting for a result.
                presenter.deleteChat(presenter.getChatUserId());
                setVisibility(R.id.ll_chat_tip, View.GONE);
            } else if (view.getId() != R.id.view_view) {
                if (view.getId() == R.id.tv_unreadvip) {
                    // 充值
                    if (presenter.getRecharge() == null) {
                        return;
                    }
                    AppApi.getAppServiceImpl().openRecharge(presenter.getRecharge());
                } else if (view.getId() == R.id.rl_cpgift) {
                    // 发送情缘礼物
                    presenter.sendGift("");
                } else if (view.getId() == R.id.ll_title) {
                    new UserInfoDialog(mActivity, presenter.getChatUser()).show();
                }
            }
        }
    };

    /**
     * Read and cleared in onPanelClosed: when it is true, closing the input panel opens the gift
     * panel once.
     */
    public boolean pendingGift = false;

    /**
     * 礼物面板回调
     */
    public GiftView.GiftCallback giftViewCallback = new GiftView.GiftCallback() {
        @Override
        public void onGiftSent(Gift gift) {
            giftView.setVisibility(View.GONE);
            giftComboView.showCombo(gift, null, null, presenter.getChatUserId());
        }

        @Override
        public void onRecharge(Recharge recharge) {
            AppApi.getAppServiceImpl().openRecharge(recharge);
        }

        @Override
        public void onSendGift(Gift gift) {
            GiftViewCallbacks.onGiftSent(this, gift);
        }

        @Override
        public boolean isReceiverValid() {
            return GiftViewCallbacks.isEnabled(this);
        }
    };

    /**
     * 礼物连击回调
     */
    public GiftComboView.GiftComboListener giftComboCallback = new GiftComboView.GiftComboListener() {
        @Override
        public void onComboGift(Gift gift) {
            giftView.handleGiftSent(gift);
        }
    };

    /**
     * Each guide step pairs a view from guideViews with an icon here and a position and icon id
     * from the two lists below. Only one step (index 0) is defined.
     */
    public int[] guideIcons = {
            R.mipmap.icon_guide_respond_chat
    };
    /**
     * Filled once, when empty, by showRespondGuideHint; a later hint reuses the same entries
     * instead of growing the lists.
     */
    public List<View> guideViews = new ArrayList<>();
    public List<HintView.Position> guidePositions = new ArrayList<>();
    public List<Integer> guideIconIds = new ArrayList<>();
    public GuideOverlay guideView;

    /**
     * Handles input bar events. Typing, emoji, keyboard and recording states send presence signals
     * through the presenter, panel and keyboard changes keep the newest message in view, and gift,
     * call, common-word and image buttons open their flows.
     */
    public ChatInput2.PanelCallbackAdapter chatInputCallback = new ChatInput2.PanelCallbackAdapter() {
        @Override
        public void onSendMessage(int id, String content) {
            // Rapid repeat taps are dropped before sending, so a double tap does not send the same
            // text twice.
            if (ClickGuard.isFastClick()) {
                return;
            }
            presenter.sendShortText(content);

            RuntimeData.getInstance().addStatisticalEvent("chat_reply", "回复");
            // The text is sent and counted even if the input view is gone; only the clearing step
            // needs chatInput.
            if (chatInput == null) return;
            chatInput.getEtContent().setText("");
        }

        @Override
        public void onInputChanged(CharSequence chars) {
            // At most one "text" signal per 5 seconds. With lastPromptTime 100: typing at 103
            // sends nothing, typing at 105 sends and stores 105.
            if (System.currentTimeMillis() / 1000 - lastPromptTime >= 5) {
                lastPromptTime = System.currentTimeMillis() / 1000;
                presenter.sendSpecialText("text");
            }
        }

        @Override
        public void onPanelOpened(View view) {
            // Only the emoticon panel counts as typing; any panel still triggers the delayed
            // scroll below.
            if (view.getId() == R.id.el_emoticon_panel) {
                // 输入表情
                presenter.sendSpecialText("text");
            }
            // 高度改变，聊天列表移到最后一条
            scrollToBottomDelayed();
        }

        @Override
        public void onKeyboardShown() {
            presenter.sendSpecialText("text");
            scrollToBottomDelayed();
        }

        @Override
        public void onGiftClick() {
            // The input bar is reset before the gift panel opens, so the keyboard or panel does
            // not share the screen with the gifts.
            chatInput.resetInputState();
            refreshMessages();
        }

        @Override
        public void onPanelClosed() {
            // 面板隐藏回调
            if (pendingGift) {
                pendingGift = false;
                refreshMessages();
            }
        }

        @Override
        public void onAudioCallClick() {
            // Direct call buttons skip the paid-call popup used by showToast3 and go straight to
            // the permission check.
            startCallWithPermission("audio", null);
        }

        @Override
        public void onVideoCallClick() {
            startCallWithPermission("video", null);
        }

        @Override
        public void onCommonWordsClick() {
            showTopicDialog();
        }

        @Override
        public void onImageClick() {
            // 打开相册
            PictureSelectUtil.selectImage(1, false, false, true, 15);
        }

    };

    /**
     * Scrolls to the newest message only when the height changes. A keyboard shrinking the list
     * from 1800 to 1100 pixels scrolls; a width-only change does not.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 高度改变时滚动到最后一条
            if (bottom - top != oldBottom - oldTop) {
                scrollToBottomDelayed();
            }
        }
    };

    /**
     * Creates and shows the dialog on first use and re-shows it if it was dismissed. The select
     * listener is set again on every call, and a chosen topic goes through sendText with its
     * fast-click guard.
     */
    public final void showTopicDialog() {
        if (topicDialog == null) {
            topicDialog = new TopicDialog(getContext());
            topicDialog.show();
        }
        if (topicDialog.isDismissed()) {
            topicDialog.show();
        }
        topicDialog.setSelectListener(new TopicDialog.TopicSelectListener() {
            @Override
            public void onTopicSelected(String topic) {
                sendText(topic);
            }
        });
    }


    /**
     * Asks for audio and camera permission together and starts the call only on grant; both denial
     * paths do nothing. validTime is null for direct calls and "1" after the paid-call popup is
     * confirmed.
     */
    public final void startCallWithPermission(final String type, final String validTime) {
        PermissionHelper.getInstance2().requestAudioCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                presenter.startVideoCall(type, validTime);
            }

            @Override
            public void onForceDenied(int requestCode) {
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> mPermissionRequestList) {
            }
        });
    }

    /**
     * Despite its role in the ChatView interface, here it loads gift data if needed and animates
     * the gift panel in. Launch gift parameters, the onResume gift action, the gift button and
     * pendingGift all route here.
     */
    @Override
    public void refreshMessages() {
        if (giftView != null) {
            giftView.loadGiftsIfNeeded();
            giftView.showWithAnimation();
        }
    }

    /**
     * Every touch goes to the input bar before normal dispatch, so it sees taps anywhere on the
     * screen, and the event is still delivered to children afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (chatInput != null) {
            chatInput.handleTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 视频通话,语音通话
     */
    @Override
    public void startDialogCall(String videoType) {
        // 通话中或快速点击时忽略
        if (CallDialogManager.getInstance().toastIfCallBusy()) {
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        presenter.startVideoCall(videoType, null);
    }

    /**
     * Fast-click guarded text send shared by topics, greetings and the topic dialog.
     */
    public void sendText(String text) {
        // 避免快速点击
        if (ClickGuard.isFastClick()) {
            return;
        }
        presenter.sendShortText(text);
    }

    /**
     * Shows or hides the cupid double-profit bar for a message and may open the respond dialog. A
     * null message means the newest cupid message received since the current user last sent one is
     * used instead.
     */
    @Override
    public void addMessage(ChatMsgDM message) {
        List<ChatMsgDM> messageList = presenter.getMessages();
        if (message == null) {
            // Scans from newest to oldest and stops at the first self-sent message. For [peer
            // cupid, self, peer text, peer cupid] it picks the last item; for [peer cupid, self,
            // peer text] it finds nothing and the bar is hidden.
            for (int i = messageList.size() - 1; i >= 0; i--) {
                if (messageList.get(i).isSelfSend()) {
                    break;
                }
                if (messageList.get(i).isCupid()) {
                    message = messageList.get(i);
                    break;
                }
            }
        }


        // With no chat user loaded, the method returns before touching the cupid bar.
        if (presenter.getChatUser() == null) {
            return;
        }
        if (message != null) {
            // The peer user's show_progress_bar flag decides visibility; the countdown starts only
            // when the bar is shown.
            if (presenter.getChatUser().isShow_progress_bar()) {
                setVisibility(R.id.ll_cupid, View.VISIBLE);

                startCupidCountdown(message);
            } else {
                setVisibility(R.id.ll_cupid, View.GONE);
            }
            // The respond dialog is considered only while showRespondGuide is still set, the peer
            // has respond messages and the current user's sex value is 0.
            if (showRespondGuide && presenter.getChatUser().getRespond_message() != null && presenter.getCurrentUser().getSex() == 0) {
                List<Respond> messages = presenter.getChatUser().getRespond_message();
                int count = 0;
                int checking = 0;
                // Counts replies by status: 0 counts into count, 1 into checking, and any other
                // status is not counted.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getStatus() == 0) {
                        count++;
                    }
                    if (messages.get(i).getStatus() == 1) {
                        checking++;
                    }
                }
                // Five replies at status 0 end here with no dialog. Three at 0 plus two at 1 gives
                // 5, which shows the review toast instead. Both returns leave showRespondGuide
                // set.
                if (count == 5) {
                    return;
                }
                if (checking + count == 5) {
                    showToast("您上传的常用回复语正在审核中，通过后可正常使用");
                    return;
                }
                // The flag is cleared only after the dialog opens; RespondDialog's onEditDone sets
                // it again.
                showRespondDialog();
                showRespondGuide = false;
            }
        } else {
            setVisibility(R.id.ll_cupid, View.GONE);
        }
    }

    /**
     * Fills the cupid bar text and runs a 100 ms countdown to the double-profit expiry, updating
     * the seconds label and the seek bar. Created 0, expiry 60000 and now 15000 give max 60000 and
     * a "45s" label; a tick with 44900 ms left sets progress to 15100.
     */
    public void startCupidCountdown(ChatMsgDM chatMsg) {
        Content content = chatMsg.getText();
        setText(R.id.tv_cupid_content, content.getProgress_bar_content());
        long expiredAt = content.getDouble_profit_expired_at();
        long nowTS = System.currentTimeMillis();
        // An expiry already in the past hides the bar and starts no timer.
        if (expiredAt < nowTS) {
            // 已经过期，隐藏双倍收益进度
            setVisibility(R.id.ll_cupid, View.GONE);
            return;
        }
        long createdTime = chatMsg.getCreated_at();
        int totalTime = (int) (expiredAt - createdTime) / 1000;
        cupidSeekBar.setMax(totalTime * 1000);
        long nowTimeTamp = (int) (nowTS - createdTime) / 1000;
        cupidSeekBar.setProgress((int) nowTimeTamp);
        long leftTime = (expiredAt - nowTS);
        setText(R.id.tv_progress, leftTime / 1000 + "s");
        // Any earlier countdown is cancelled first so that two timers never update the same bar.
        if (cupidTimer != null) {
            cupidTimer.cancel();
        }
        cupidTimer = new CountDownTimer(leftTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(R.id.tv_progress, millisUntilFinished / 1000 + "s");
                // Tick progress is elapsed milliseconds since creation, on the same scale as the
                // max set above.
                cupidSeekBar.setProgress((int) (expiredAt - createdTime - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // At expiry the bar hides and the field is reset so later checks see no running
                // timer.
                setVisibility(R.id.ll_cupid, View.GONE);
                cupidTimer = null;
            }
        };
        cupidTimer.start();
    }

    @Override
    public void clearInput() {
        // Only hides the chat tip bar; the input text is not touched.
        setVisibility(R.id.ll_chat_tip, View.GONE);
    }

    /**
     * 聊天记录是否在底部
     */
    public boolean isAtBottom() {
        // True when the list cannot scroll any further down, that is, when the last item is fully
        // in view.
        return !recyclerView.canScrollVertically(1);
    }

    @Override
    public void finishChat() {
        // Empties the input bar content.
        chatInput.setContent("");
    }

    /**
     * Saves the current input as a draft and posts the integer event 24 on the default EventBus.
     * Both exits from the screen (top-left button and back key) call it.
     */
    public void finishChat2() {
        chatInput.saveContent();
        EventBus.getDefault().post(24);
    }

    @Override
    public void scrollToBottom() {
    }

    /**
     * Opens the detail page of the sender of the message at position and records a user-details
     * statistic; no message is removed here.
     */
    @Override
    public void removeMessage(int position) {
        AppHelper.getInstance().openPage("open", "chat");
        presenter.getRouter().openUserDetailPage(presenter.getMessageAt(position).getSender_id());
        RuntimeData.getInstance().addStatisticalEvent("userdetails", "聊天");
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottomDelayed() {
        // The scroll runs 100 ms later on the UI thread rather than inside the layout or panel
        // callback that asked for it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToLastMessage();
            }
        }, 100);
    }

    /**
     * 录音回调
     */
    public VoiceListener voiceListener = new VoiceListener() {
        @Override
        public boolean checkPermission() {
            // Returns false when recording may proceed. Without the permission it starts a request
            // and returns true.
            if (PermissionHelper2.getInstance().hasPermissions(android.Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
            PermissionHelper.getInstance2().requestRecordAudio(null, true);
            return true;
        }

        @Override
        public boolean canRecord() {
            // 通话中不能录音
            if (CallDialogManager.getInstance().toastIfCallBusy()) {
                return false;
            }
            return true;
        }

        @Override
        public void onRecordPrepare() {
        }

        @Override
        public void onRecordFinish(String path, long audioTimeLong) {
            // 录音完成
            MLog.i("chatlog", "录音完成");
            presenter.sendPlainText("audio");
            // The recorded file path and its duration are handed to the presenter for upload as a
            // voice message.
            presenter.sendAudio(path, audioTimeLong);
        }

        @Override
        public void onRecordTooShort() {
            // 录音时间太短
            MLog.i("chatlog", "录音时间太短了。。。");
        }

        @Override
        public void onShowToast(String content) {
            showToast(content);
        }

        @Override
        public void onRecordStart() {
            presenter.sendSpecialText("audio");
            // Any voice message playing in the list is stopped so playback does not mix into the
            // recording.
            chatMsgAdapter.stopAudio();
        }

        @Override
        public void onRecordPress() {
        }

        @Override
        public void onRecordCancel() {
            presenter.sendPlainText("audio");
        }

        @Override
        public void onRecordError(String error) {
            MLog.i("chatlog", "录音出错啦! " + error);
            // Builds a report of the current user id plus the error text, or a default message
            // when the error is empty, and sends it through the analytics error API before telling
            // the user.
            StringBuffer sb = new StringBuffer();
            sb.append("uid:").append(presenter.getCurrentUser().getId()).append("\n\r").append(!TextUtils.isEmpty(error) ? error : "录音出错了");
            MobclickAgent.reportError(RuntimeData.getInstance().getContext(), sb.toString());
            showToast(R.string.record_error);
            presenter.sendPlainText("audio");
        }

        @Override
        public void onRecordRelease() {

        }
    };

    /**
     * Intercepts the back key. It is swallowed while the guide overlay is visible, replaced by the
     * respond guide the first time the conditions below hold, and otherwise saves the draft before
     * the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (guideView != null && guideView.isShowing()) {
                return true;
            }
            // All four must hold: not the auth version, current user sex value 0, the guide
            // preference still at its default of true, and a non-empty greetings list.
            boolean b = !presenter.isAuthVersion() && presenter.getCurrentUser().getSex() == 0 && SPManager.getInstance().getBoolean("show_guide_respond_chat", true) &&
                    !presenter.getGreetings().isEmpty();
            if (b) {
                showRespondGuideHint();
                return true;
            } else {
                finishChat2();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Points a one-step guide overlay at the bottom bar. Dismissing it writes the preference that
     * onKeyDown checks, so the guide appears only until it is dismissed once.
     */
    public final void showRespondGuideHint() {
        if (guideViews.size() == 0) {
            guideViews.add(bottomRecyclerView);
        }
        if (guidePositions.size() == 0) {
            guidePositions.add(HintView.Position.LEFT_TOP);
        }
        if (guideIconIds.size() == 0) {
            guideIconIds.add(R.mipmap.icon_guide_chat_charge_finish);
        }
        // A new overlay is built on each call, and guideView keeps the latest one so onKeyDown can
        // check whether it is showing.
        guideView = new GuideOverlay(getActivity(), guideViews, guideIcons, guidePositions, guideIconIds);

        guideView.showStep(0);
        guideView.setDismissListener(() -> {
            markRespondGuideShown();
        });
    }

    /**
     * Sends the greeting at index through sendText; a null entry becomes an empty string.
     */
    @Override
    public void updateItem(int index) {
        String greeting = presenter.getGreetings().get(index) == null ? "" : presenter.getGreetings().get(index);
        sendText(greeting);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Pull-down refresh fetches older messages; requestDataFinish ends the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayoutState state) {
        presenter.loadMoreMessages();
    }

    /**
     * Stores the given count as the current user's diamond amount and mirrors it into the gift
     * panel's diamond display.
     */
    @Override
    public void setUnreadCount(int unreadCount) {
        User self = presenter.getCurrentUser();
        if (self != null) {
            self.getDiamond_info().setAmount(unreadCount);
        }

        if (giftView != null) {
            giftView.setDiamonds(unreadCount);
        }
    }

    /**
     * Applies conversation info: hides the bottom bar when the current user's sex value is 1,
     * updates the intimacy meter and label from the sender, and stops and hides any running cupid
     * countdown.
     */
    @Override
    public void showChatInfo(Chat chat) {
        if (presenter.getCurrentUser().getSex() == 1) {
            setVisibility(R.id.rv_bottom, View.GONE);
        }
        if (chat.getSender().getIntimacy_info() != null) {
            heartProgressView.setProgress(computeIntimacyPercent(chat.getSender().getIntimacy_info().getMolecule(), chat.getSender().getIntimacy_info().getFraction()));
        }
        intimacyText.setText(chat.getSender().getIntimacy() + "℃");

        if (cupidTimer != null) {
            cupidTimer.cancel();
            cupidTimer = null;
            setVisibility(R.id.ll_cupid, View.GONE);
        }
    }

    /**
     * Tells the adapter that unreadCount items were inserted starting at position interval.
     */
    @Override
    public void updateCounter(int interval, int unreadCount) {
        chatMsgAdapter.notifyItemRangeInserted(interval, unreadCount);
    }

    /**
     * Rebuilds adapter state and redraws the whole list; only when isVideo is true does it also
     * jump to the newest message.
     */
    @Override
    public void setInputEnabled(boolean isEnable, boolean isVideo) {
        if (chatMsgAdapter != null) {
            chatMsgAdapter.refreshChatListInfo();
            chatMsgAdapter.notifyDataSetChanged();
        }
        if (isVideo) {
            scrollToLastMessage();
        }
    }

    /**
     * Like setInputEnabled, but it follows new content only if the user was already at the bottom,
     * so someone reading older messages is not moved.
     */
    @Override
    public void setLoading(boolean isVideo) {
        if (chatMsgAdapter != null) {
            chatMsgAdapter.refreshChatListInfo();
            chatMsgAdapter.notifyDataSetChanged();
        }
        if (isAtBottom()) {
            scrollToLastMessage();
        }
    }

    /**
     * Scrolls in two passes. The first pass brings the last item to the top so it gets laid out,
     * then, if its view is found, the offset becomes list height minus item height, which puts the
     * item against the bottom edge. A 1600 px list and a 200 px item give offset 1400.
     */
    public void scrollToLastMessage() {
        int index = presenter.getMessages().size() - 1;
        scrollLayoutManager.scrollToPositionWithOffset(index, 0);
        View childAt = scrollLayoutManager.findViewByPosition(index);
        if (childAt != null) {
            int measuredHeight = childAt.getMeasuredHeight();
            int offset = recyclerView.getMeasuredHeight() - measuredHeight;
            scrollLayoutManager.scrollToPositionWithOffset(index, offset);
        }
    }


    /**
     * Shows the lovers-gift shortcut with the first recommended gift's image and stores that gift
     * id in the presenter for the shortcut tap; an empty recommendation list hides the shortcut.
     */
    @Override
    public void showLoversGift(LoversGift loversGift) {
        if (!loversGift.getRecommend_gifts().isEmpty()) {
            setVisibility(R.id.rl_cpgift, View.VISIBLE);
            giftImageLoader.loadImageCached(loversGift.getRecommend_gifts().get(0).getImage_url(), cpGiftImage);
            String giftId = loversGift.getRecommend_gifts().get(0).getId();
            presenter.setGiftId(giftId);
        } else {
            setVisibility(R.id.rl_cpgift, View.GONE);
        }
    }

    /**
     * Same as showLoversGift but it never hides the shortcut; an empty list leaves the current
     * image and id unchanged.
     */
    @Override
    public void showGift(Gift gift) {
        if (!gift.getRecommend_gifts().isEmpty()) {
            giftImageLoader.loadImageCached(gift.getRecommend_gifts().get(0).getImage_url(), cpGiftImage);
            presenter.setGiftId(gift.getRecommend_gifts().get(0).getId());
        }
    }

    /**
     * Refreshes the intimacy meter and label from the receiver of the newest message; an empty or
     * null list changes nothing.
     */
    @Override
    public void dismissGiftDialog() {
        if (presenter.getMessages() != null && !presenter.getMessages().isEmpty()) {
            ChatMsgDM chatMsgDM = presenter.getMessages().get(presenter.getMessages().size() - 1);
            if (chatMsgDM.getReceiver().getIntimacy_info() != null) {
                heartProgressView.setProgress(computeIntimacyPercent(chatMsgDM.getReceiver().getIntimacy_info().getMolecule(),
                        chatMsgDM.getReceiver().getIntimacy_info().getFraction()));
            }
            intimacyText.setText(chatMsgDM.getReceiver().getIntimacy() + "℃");
        }
    }

    /**
     * When the newest message was received by the current user and carries recommended gifts, the
     * shortcut switches to the first of them. Otherwise nothing changes.
     */
    @Override
    public void hideKeyboard() {
        if (presenter.getMessages() == null || presenter.getMessages().isEmpty()) {
            return;
        }
        ChatMsgDM chatMsgDM = presenter.getMessages().get(presenter.getMessages().size() - 1);
        if (chatMsgDM.getReceiver().getId() == presenter.getCurrentUser().getId() && !chatMsgDM.getReceiver_recommend_gifts().isEmpty()) {
            giftImageLoader.loadImageCached(chatMsgDM.getReceiver_recommend_gifts().get(0).getImage_url(), cpGiftImage);
            String giftId = chatMsgDM.getReceiver_recommend_gifts().get(0).getId();
            presenter.setGiftId(giftId);
        }
    }

    /**
     * Shows the peer's typing state in the title. Status 1 shows the content and schedules a
     * revert to the nickname after the duration, any other status reverts now, and events without
     * input status are ignored.
     */
    @Override
    public void showInteraction(InterAction interAction) {
        if (interAction.isInputtStatus()) {
            // Clearing every pending callback first means each new status restarts the revert
            // timer, and a later status cancels an earlier scheduled revert.
            handler.removeCallbacksAndMessages(null);
            if (interAction.getStatus() == 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshTitle();
                    }
                }, interAction.getDuration() * 1000);
                setText(R.id.txt_top_center, interAction.getContent());
            } else {
                refreshTitle();
            }
        }

    }

    /**
     * Restores the title to the peer's nickname, not the remark, and does nothing if no chat user
     * is loaded.
     */
    public final void refreshTitle() {
        User user = presenter.getChatUser();
        if (user != null) {
            setText(R.id.txt_top_center, user.getNickname());
        }
    }

    /**
     * Set while the respond dialog may still be offered from addMessage. showRespondDialog's
     * onEditDone sets it again.
     */
    public boolean showRespondGuide = true;

    /**
     * Applies the peer's profile card: intimacy meter and label, chat notice, title, verified
     * state, newest feed entry and tip-bar visibility. It then refreshes the bottom bar and, for a
     * sealed account, shows a notice whose confirm button closes the screen. Nothing happens once
     * the activity is no longer usable.
     */
    @Override
    public void showUserCard(User user) {
        if (!Util.isActivityUseable(getActivity())) {
            return;
        }

        if (user.getIntimacy_info() != null) {
            heartProgressView.setProgress(computeIntimacyPercent(user.getIntimacy_info().getMolecule(), user.getIntimacy_info().getFraction()));
        }
        intimacyText.setText(user.getIntimacy() + "℃");
        setText(R.id.tv_p2p_chat_tip, user.getChat_notice());
        // A non-empty remark wins over the nickname in the title.
        setText(R.id.txt_top_center, TextUtils.isEmpty(user.getRemark()) ? user.getNickname() : user.getRemark());
        setSelected(R.id.txt_top_center, user.isRealAuthPerson());

        // The newest feed entry is handed to the presenter, which decides how it appears in the
        // list.
        UserDynamic userDynamic = user.getNewest_feed();
        presenter.addDynamicMessage(userDynamic);

        if (!presenter.isChatNoticeEmpty()) {
            setVisibility(R.id.ll_chat_tip, View.VISIBLE);
        } else {
            setVisibility(R.id.ll_chat_tip, View.GONE);
        }
        if (bottomAdapter != null) {
            bottomAdapter.notifyDataSetChanged();
        }

        if (user.isSealAccount()) {
            ConfirmDialog2 exitDialog = new ConfirmDialog2(getContext(), getString(R.string.user_seal_account));
            exitDialog.setConfirmText(getString(R.string.got_it));
            exitDialog.setCallback(exitCallback);
            exitDialog.show();
        }
    }

    /**
     * Rebuilds the three overflow entries (follow toggle, report, blacklist toggle), with labels
     * chosen from the peer's current follow and blacklist flags. The same list instance is reused
     * across calls.
     */
    public List<MenuItem> getItemMenu() {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        } else {
            menuItems.clear();
        }
        int followRes = presenter.getChatUser().isFollowing() ? R.string.cancel_follow : R.string.follow;
        menuItems.add(new MenuItem(getString(followRes), "change_follow"));
        menuItems.add(new MenuItem(getString(R.string.report), "report"));
        int black_text = presenter.getChatUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black;
        menuItems.add(new MenuItem(getString(black_text), "change_black"));
        return menuItems;
    }

    /**
     * Builds the popup from getItemMenu, forwards a tapped row's action to the presenter, and
     * anchors it near the pressed view. With the view at screen (900, 60) and size 96×96, x
     * becomes 948 minus 20dp in pixels and y becomes 108.
     */
    public void showOverflowMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(mActivity, view);

        popupMenu.setItems(getItemMenu());

        // 设置点击监听器
        popupMenu.setItemListener(new PopupMenu.PopupMenuListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null row maps to an empty action, and the second argument is always null from
                // this menu.
                presenter.onMenuAction(menuItems.get(position) == null ? "" : menuItems.get(position).getAction(), null);
            }
        });

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        menuAnchor.x = location[0] + view.getWidth() / 2 - DisplayHelper.dp2px(20);
        menuAnchor.y = location[1] + view.getHeight() / 2;

        // 显示popup窗口
        popupMenu.setTouchPoint(menuAnchor);
    }

    /**
     * A non-empty string becomes the title and is saved as the remark on this peer's stored
     * chat-list record, if one exists. An empty string restores the nickname.
     */
    @Override
    public void showImage(String s) {
        if (!TextUtils.isEmpty(s)) {
            setText(R.id.txt_top_center, s);
            ChatListDM chatInfo = ChatListDM.findByUserId(presenter.getChatUser().getId());
            if (chatInfo != null) {
                chatInfo.setRemark(s);
                chatInfo.update();
            }
        } else {
            setText(R.id.txt_top_center, presenter.getChatUser().getNickname());
        }
    }

    /**
     * Starts an audio call for type "audio" and a video call for any other type. When the peer
     * requires confirmation and the price is non-zero, a confirm and cancel price popup opens
     * first; otherwise it dials at once and logs a dial statistic.
     */
    @Override
    public void showToast3(String type) {
        TipPopup tipPopup = new TipPopup();
        ArrayList<Button> list1 = new ArrayList<>();
        Button button = new Button();
        button.setContent("确认");
        button.setStyle("background");
        // Only the confirm button carries the "confirm" tag that showTipPopup's listener acts on;
        // the cancel button has none, so it starts nothing.
        button.setClient_url("confirm");
        Button button2 = new Button();
        button2.setContent("取消");
        button2.setStyle("close");
        list1.add(button);
        list1.add(button2);
        tipPopup.setButtons(list1);
        tipPopup.setTitle("收费提醒");
        tipPopup.setShow_close(false);
        if (TextUtils.equals(type, "audio")) {
            if (presenter.getChatUser() == null) {
                return;
            }
            // Either no confirmation flag or a price of 0 is enough to skip the popup.
            if (!presenter.getChatUser().getAudio_confirm() || presenter.getChatUser().getAudio_price() == 0) {
                startCallWithPermission(type, null);
                RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
            } else {
                tipPopup.setContent("对方设置收费" + presenter.getChatUser().getAudio_price_text());
                tipPopup.setType("audio");
                showTipPopup(tipPopup);
            }
        } else {
            if (presenter.getChatUser() == null) {
                return;
            }
            if (!presenter.getChatUser().getVideo_confirm() || presenter.getChatUser().getVideo_price() == 0) {
                startCallWithPermission("video", null);
                RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
            } else {
                tipPopup.setContent("对方设置收费" + presenter.getChatUser().getVideo_price_text());
                tipPopup.setType("video");
                showTipPopup(tipPopup);
            }
        }
    }

    /**
     * Shows the price popup and keeps it in tipPopupDialog. A "confirm" tag starts the call type
     * stored in the popup with validTime "1"; any other tag does nothing.
     */
    public void showTipPopup(TipPopup tipPopup) {
        tipPopupDialog = new TipPopupDialog(getContext(), tipPopup);
        tipPopupDialog.setListener(new ItemListener() {
            @Override
            public void consume(Object data) {

            }

            @Override
            public boolean accept(Object data) {
                if (TextUtils.equals((String) data, "confirm")) {
                    if (TextUtils.equals(tipPopup.getType(), "audio")) {
                        startCallWithPermission("audio", "1");
                    } else {
                        startCallWithPermission("video", "1");
                    }
                }
                // Returns true for every tag, confirm or not.
                return true;
            }
        });
        tipPopupDialog.show();
    }

    /**
     * Appends the dialog/audio and dialog/video abilities to the presenter's list and opens the
     * call-choice dialog. The list is not cleared first, so each call adds to what is already
     * there.
     */
    @Override
    public void showAbilities(AbilitiesP abilitiesP) {
        if (abilitiesP == null || abilitiesP.getAbilities() == null) {
            return;
        }
        for (int i = 0; i < abilitiesP.getAbilities().size(); i++) {
            if (TextUtils.equals(abilitiesP.getAbilities().get(i).getType(), "dialog/audio")) {
                presenter.getGroupAbilities().add(abilitiesP.getAbilities().get(i));
            } else if (TextUtils.equals(abilitiesP.getAbilities().get(i).getType(), "dialog/video")) {
                presenter.getGroupAbilities().add(abilitiesP.getAbilities().get(i));
            }
        }
        showChargeTipDialog();
    }

    /**
     * Opens the call-choice dialog over the presenter's abilities. The video and audio buttons
     * apply the same price rule as showToast3, sharing one popup model, and the tip button shows
     * the abilities' tip popup when abilities are loaded.
     */
    public void showChargeTipDialog() {
        TipPopup tipPopup = new TipPopup();
        ArrayList<Button> list1 = new ArrayList<>();
        Button button = new Button();
        button.setContent("确认");
        button.setStyle("background");
        button.setClient_url("confirm");
        Button button2 = new Button();
        button2.setContent("取消");
        button2.setStyle("close");
        list1.add(button);
        list1.add(button2);
        tipPopup.setButtons(list1);
        tipPopup.setTitle("收费提醒");
        tipPopup.setShow_close(false);

        AbilitiesDialog dialog = new AbilitiesDialog(getContext(), presenter.getGroupAbilities());
        dialog.setListener(new AbilitiesDialog.AbilitiesListener() {
            @Override
            public void onVideoClick() {
                if (presenter.getChatUser() == null) {
                    return;
                }
                if (!presenter.getChatUser().getVideo_confirm() || presenter.getChatUser().getVideo_price() == 0) {
                    startCallWithPermission("video", null);
                    RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
                } else {
                    tipPopup.setContent("对方设置收费" + presenter.getChatUser().getVideo_price_text());
                    tipPopup.setType("video");
                    showTipPopup(tipPopup);
                }
            }

            @Override
            public void onAudioClick() {
                if (presenter.getChatUser() == null) {
                    return;
                }
                if (!presenter.getChatUser().getAudio_confirm() || presenter.getChatUser().getAudio_price() == 0) {
                    startCallWithPermission("audio", null);
                    RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
                } else {
                    tipPopup.setContent("对方设置收费" + presenter.getChatUser().getAudio_price_text());
                    tipPopup.setType("audio");
                    showTipPopup(tipPopup);
                }
            }

            @Override
            public void onTipClick() {
                if (presenter.getAbilities() == null) {
                    return;
                }
                TipDialog dialog = new TipDialog(getContext(), presenter.getAbilities().getTip_popup());
                dialog.show();
            }
        });
        // The dialog is told whether this is the auth version, the same flag onKeyDown uses for
        // the respond guide.
        dialog.setAuthVersion(presenter.isAuthVersion());
        dialog.show();
    }

    @Override
    public void setPlaceholderIcon(int icon) {
        // The icon value is passed straight to the adapter's updateItem.
        chatMsgAdapter.updateItem(icon);
    }

    /**
     * Opens the matching action for a tapped message: image messages go to the full-screen
     * preview, and video or audio call records start a new call of that kind. Other types do
     * nothing.
     */
    @Override
    public void showPopup(View v, final int index) {
        ChatMsgDM chatMessage = presenter.getMessageAt(index);
        if (chatMessage.isImage()) {
            previewImage(index);
        } else if (chatMessage.isDialogVideo()) {
            startDialogCall("video");
        } else if (chatMessage.isDialogAudio()) {
            startDialogCall("audio");
        }
    }

    /**
     * Builds a preview list of every image message's large URL, each marked image/jpeg, and opens
     * it at the tapped image. If the tapped id is in 4th place among the image messages, i1 is 3;
     * with no match, preview starts at 0.
     */
    public final void previewImage(final int index) {
        List<ChatMsgDM> imageList = presenter.getImageMessages();
        List<LocalMedia> selectedImages = new ArrayList<LocalMedia>();

        int i1 = 0;
        for (int i = 0; i < imageList.size(); i++) {
            if (TextUtils.equals(presenter.getMessageAt(index).getId(), imageList.get(i).getId())) {
                i1 = i;
            }
            LocalMedia media = new LocalMedia();
            media.setMimeType("image/jpeg");
            media.setPath(imageList.get(i).getImage().getBig_url());
            selectedImages.add(media);
        }
        PictureSelectUtil.preview(i1, selectedImages);
    }

    /**
     * Ignores every non-OK result. Code 15 sends the whole image selection, 909 sends only the
     * first pick with its size, and 28 sends the topic text returned in the "str" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 15) {
            List<LocalMedia> localMedias = PictureSelectUtil.getSelectResult(data);
            // An empty or missing selection sends nothing.
            if (localMedias == null || localMedias.size() <= 0) {
                return;
            }
            presenter.sendMediaSelection(localMedias);
        } else if (requestCode == 909) {
            List<LocalMedia> localMedias = PictureSelectUtil.getSelectResult(data);
            if (localMedias == null || localMedias.size() <= 0) {
                return;
            }
            LocalMedia media = localMedias.get(0);
            // Size is formatted as width, "X", height; a 1080 by 1920 image gives "1080X1920".
            String pixel = media.getWidth() + "X" + media.getHeight();
            presenter.sendImage(media.getPath(), pixel);
        } else if (requestCode == 28) {
            String topic = data.getStringExtra("str");
            if (!TextUtils.isEmpty(topic)) {
                // The topic dialog is closed before sending so it does not stay over the chat
                // after a topic comes back.
                if (topicDialog != null && !topicDialog.isDismissed()) {
                    topicDialog.dismiss();
                }
                presenter.sendShortText(topic);
            }
        }
    }

    /**
     * Integer percent from a numerator and denominator, truncated toward zero. Molecule 30 with
     * fraction 120 gives 25, and 119 over 120 gives 99.
     */
    public int computeIntimacyPercent(int x, int fraction) {
        return (int) (((float) x / fraction) * 100);
    }

    /**
     * Opens the respond picker unless one is already showing or the peer has no respond messages.
     * Those messages are first copied onto the current user object, and the selected replies are
     * sent in order.
     */
    public final void showRespondDialog() {
        if (respondDialog != null && respondDialog.isShowing()) {
            return;
        }
        if (presenter.getChatUser().getRespond_message() == null) {
            return;
        }
        presenter.getCurrentUser().setRespond_message(presenter.getChatUser().getRespond_message());
        respondDialog = new RespondDialog(getContext(), presenter.getChatUser());
        respondDialog.setListener(new RespondDialog.RespondListener() {
            @Override
            public void sendSelected(ArrayList<Respond> respondMessage) {
                for (int i = 0; i < respondMessage.size(); i++) {
                    Respond respond = respondMessage.get(i);
                    if (TextUtils.equals(respond.getType(), "audio")) {
                        // Audio durations arrive in seconds and are sent in milliseconds; 7
                        // becomes 7000.
                        presenter.sendAudioMessage(respond.getDetail().getContent(), respond.getDetail().getAudio_duration() * 1000, true);
                    } else if (TextUtils.equals(respond.getType(), "image")) {
                        presenter.sendImageWithHint(respond.getDetail().getContent(), respond.getDetail().getSize(), -1);
                    } else {
                        // Any type other than audio or image is sent as text.
                        presenter.sendTextMessage(respond.getDetail().getContent(), true);
                    }
                }
                // 上传待发送的消息
                presenter.sendPendingMessages();
            }

            @Override
            public void onEditDone() {
                showRespondGuide = true;
            }
        });
        respondDialog.show();
    }

    /**
     * Clears the preference onKeyDown reads with a default of true, so the back-key respond guide
     * stops appearing.
     */
    public static void markRespondGuideShown() {
        SPManager.getInstance().putBoolean("show_guide_respond_chat", false);
    }

    /**
     * Fast-click guarded; passes code 16 to the presenter's system-message send.
     */
    public final void sendDiceAction() {
        // 避免快速点击
        if (ClickGuard.isFastClick()) {
            return;
        }
        presenter.sendSystemMessage(16);
    }

    /**
     * Fast-click guarded; passes code 15 to the presenter's system-message send.
     */
    public void sendGuessGameAction() {
        // 避免快速点击
        if (ClickGuard.isFastClick()) {
            return;
        }
        presenter.sendSystemMessage(15);
    }

    /**
     * Positions index into presenter.getMenuItems(), the same list given to setKeyboardMenu in
     * onAfterCreate. Only the guessing-game and dice actions react, and other actions are ignored.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String actionName = presenter.getMenuItems().get(position).getAction();
            if (TextUtils.equals("guessing_game", actionName)) {
                sendGuessGameAction();
            } else if (TextUtils.equals("dice", actionName)) {
                sendDiceAction();
            }
        }
    };

}
