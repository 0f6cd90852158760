/*
 * Runs one voice or video call as a full-screen dialog: ringing with a countdown, camera and
 * microphone permission, joining the channel through VideoEngineManager, placing the local and
 * remote surfaces in the big and small containers, moving them into a floating window and back,
 * and tearing the call down. The static callManager presenter and the callData object hold state
 * shared with the rest of the app; the dialog mirrors its own flags into callData so that a dialog
 * rebuilt later can restore them. The usual order is: constructor, applyCallData,
 * requestPermissionThen, handleAction, showLocalVideo or onAccepted, setupVideoSurfaces,
 * joinChannel. Server updates enter through onCallUpdate and the view callbacks and are dispatched
 * by changeState. Engine events arrive in onEvent, and every end path goes through hangUpSafely to
 * releaseCall, which runs its body at most once.
 */
package com.app.calldialog.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.calldialog.R;
import com.app.calldialog.view.CallAnswerView;
import com.app.calldialog.view.TelriNexView;
import com.app.calldialog.view.TopInfoView;
import com.app.calldialog.view.VideoFunctionView;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.form.VideoForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.User;
import com.app.player.MyVideoView;
import com.app.plugin.PluginB;
import com.app.sensor.ScreenOffWakeLockManager;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SoundManager;
import com.app.util.Util;
import com.app.views.GiftView;
import com.dueeeke.videoplayer.player.VideoView;
import com.yhao.floatwindow.FloatActivity;

import app.api.AppApi;
import app.api.ServiceHolder;
import app.base.CallBaseDialog;
import app.call.ui.CallDialogPresenter;
import app.callback.ItemListener;
import app.util.ClickGuard;
import app.dialog2.ConfirmDialog;
import app.dialog2.DialogHelper;
import app.floatview.FloatPermissionCallback;
import app.floatview.FloatPermissionChecker;
import app.floatview.FloatWindowItem;
import app.floatview.FloatWindowManager;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.player.PluginProvider;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.rechargeDialog.RechargeDialogView;
import app.ui.GiftViewCallbacks;
import app.videocall.VideoEngineManager;
import app.videocall2.CallDialogManager;
import app.videocall2.TimeFormatter;
import rtc.ChannelInfo;
import rtc.EventCallback;

import io.agora.rtc.mediaio.AgoraSurfaceView;

import java.util.List;
import threading.ThreadManager;

public class CallDialog extends CallBaseDialog implements RechargeDialogView, EventCallback {
    /**
     * Static, so it is shared by every dialog instance; createPresenter builds it once and later
     * only rebinds the view, and dismiss unbinds it with setView(null). The constructor reads it
     * at once, so it must be non-null by then.
     */
    public static CallDialogPresenter callManager;
    /**
     * True means the local surface sits in the small container and the remote one in the big
     * container, as attachVideoViews and swapVideoViews lay them out. It is restored from callData
     * in the constructor and written back on each swap.
     */
    public boolean localIsMe = true;//本地视频窗口是否是当前用户
    /**
     * Set by applyCallData by comparing the sender's id with the current user's id. changeState
     * may later set it to true, but never back to false.
     */
    public boolean isCaller = false;//是否是主动呼的那方
    public User peerUser;
    public AgoraDialog callData;
    /**
     * Set when this side has asked the server to close the call; the peer-offline event then skips
     * its own close request and toast.
     */
    public boolean selfHangUp = false;
    public RelativeLayout bigVideoContainer, smallVideoContainer, giftContainer;
    public TextView bigCloseText, priceText, timeoutText;
    public View smallCloseView, rootView;
    public ImageView coverSmall, smallAvatar, bigAvatar;
    /**
     * Each timer is built on first use and afterwards cancelled and restarted, so repeated show or
     * pause calls never stack two countdowns.
     */
    public CountDownTimer activityWatchTimer, showDelayTimer;
    public GiftView giftView;
    public Activity activity;
    public SurfaceView localSurface, remoteSurface;
    /**
     * Seconds elapsed in the ringing countdown; only startTimeout's message loop raises it, and
     * resetTimeout sets it back to zero.
     */
    public int timeoutCounter;
    public View cameraSettingView;
    public CallDialogListener listener;
    public TextView floatTimerText;
    public BeautyOptionsDialog guideDialog;
    public ImageView thumbView;//背景图
    public ImageView shadeView;

    public boolean remoteMuteVideo = false;//对方是否关闭摄像头
    public boolean localMuteVideo = false;//自己是否关闭摄像头
    public boolean localMuteAudio = false;//自己是否静音
    public boolean remoteMuteAudio = false;//对方是否静音
    public boolean speakerOpen = true;//扬声器是否打开
    public boolean peerJoined = false;//对方是否加入
    /**
     * Once true, releaseCall, joinChannel and handleAction return at once; this is what lets
     * hangUpSafely be called from many paths.
     */
    public boolean hungUp = false;
    /**
     * Guards dismiss so that its teardown of timers, engine callback and presenter view runs only
     * once.
     */
    public boolean hasFinished = false;
    /**
     * Tells releaseCall that a close request has already been sent, so it does not send a second
     * one.
     */
    public boolean localHangUp = false;
    /**
     * Time in milliseconds when the app was first seen in the background by checkBackgroundReturn;
     * zero means no background stretch is being measured.
     */
    public long backgroundSince = 0;
    public RelativeLayout rootLayout;
    public ConfirmDialog confirmDialog = null;
    public TopInfoView topInfoView = null;
    public VideoFunctionView videoFunctionView = null;
    public CallAnswerView callAnswerView = null;
    public TelriNexView telriNexView = null;

    /**
     * Drives the ringing countdown with message 1001, re-posting itself every second. For example,
     * with a timeout of 30, the first tick sets the counter to 1 and shows 29, and the 30th tick
     * sets it to 30 and closes the call with the timeout flag. Other message codes are ignored.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // Once connected, the tick returns without re-posting, which ends the loop; the
                // countdown text is left as it is.
                if (VideoEngineManager.getInstance().isConnected()) return;
                timeoutCounter++;
                if (timeoutCounter == callData.getTimeout()) {
                    MLog.r("本地 call timeout:" + callData.getId());
                    callManager.closeWithTimeout(callData.getId(), true);
                    // Set before releasing so that releaseCall does not send a second close for
                    // the same call.
                    localHangUp = true;
                    hangUpSafely();
                } else {
                    timeoutText.setText(getContext().getString(R.string.call_dialog_timeout_cal, "" + (callData.getTimeout() - timeoutCounter)));
                    timeoutHandler.sendEmptyMessageDelayed(1001, 1000);
                }
            }
        }
    };
    /**
     * Handles taps on the small video container and the camera settings button, with a fast-click
     * guard in between.
     */
    public View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Taps on the small container while callData is null or still in the call (ringing)
            // action are dropped before the fast-click guard, so they neither swap views nor count
            // as a click.
            if (smallVideoContainer != null && id == smallVideoContainer.getId()
                    && (callData == null || callData.isCall())) {
                return;
            }
            if (ClickGuard.isFastClick()) {
                showToast(R.string.operate_too_fast);
                return;
            }
            if (smallVideoContainer != null && id == smallVideoContainer.getId()) {
                swapVideoViews();
            } else if (cameraSettingView != null && id == cameraSettingView.getId()) {
                // The local camera's settings: the beauty levels of the video.
                guideDialog = new BeautyOptionsDialog(activity);
                guideDialog.show();
            }
        }
    };
    /**
     * Handles taps on the floating window. The close icon destroys the window and ends the call;
     * any other tap either brings the dialog back or, when the app is in the background, brings
     * the app to the front.
     */
    public View.OnClickListener floatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.iv_close) {
                MLog.r("小窗点击关闭通话");
                FloatWindowManager.destroy("floatwindow_call_dialog_tag");
                rejectCallInternal();
                return;
            }
            // Needs both a current activity and an app context; without either, the tap does
            // nothing.
            if (RuntimeData.getInstance().getCurrentActivity() == null) return;
            Context context = RuntimeData.getInstance().getContext();
            if (context == null) return;
            if (!RuntimeData.getInstance().isBack()) {//打开拨打界面
                // The narrow flag tells checkBackgroundReturn that the user came back from the
                // small window, which triggers its camera re-switch.
                callData.setNarrowDialog(true);
                if (callData.isAudio()) {
                    FloatWindowManager.destroy("floatwindow_call_dialog_tag");
                } else {
                    // Same rule as showFloatVideo and takeOverFloatSurfaces: sex 0 means the float
                    // held the local surface, otherwise the remote one. It is moved back into slot
                    // 2 of the small container.
                    if (callManager.getCurrentUser().getSex() == 0) {
                        attachLocalVideo(smallVideoContainer, 2);
                    } else {
                        attachRemoteVideo(smallVideoContainer, 2);
                    }
                }
                // The call is shown again through CallDialogManager with the same callData, so the
                // flags mirrored into it restore the layout.
                CallDialogManager.getInstance().showCall(callData);
            } else {//把应用切到前台
                BaseUtil.setTopApp(context, true);
            }
        }
    };
    /**
     * Engine callback installed by showFloatVideo while this dialog is hidden behind the video
     * float window. It only records mute states in the fields and in callData and touches no
     * views; the dialog's views are refreshed from callData when it is shown again.
     */
    public EventCallback remoteCallback = new EventCallback() {
        @Override
        public void onEvent(int event, int uid, String info) {
            switch (event) {
                case 22:
                    MLog.r("对方关闭摄像头");
                    // Camera events are ignored for audio calls, so remoteMuteVideo stays
                    // unchanged there.
                    if (!callData.isAudio()) {
                        remoteMuteVideo = true;
                        callData.setRemoteMuteVideo(remoteMuteVideo);
                    }
                    break;
                case 23:
                    MLog.r("对方打开摄像头");
                    if (!callData.isAudio()) {
                        remoteMuteVideo = false;
                        callData.setRemoteMuteVideo(remoteMuteVideo);
                    }
                    break;
                case 5:
                    MLog.r("对方设置静音");
                    remoteMuteAudio = true;
                    callData.setRemoteMuteAudio(remoteMuteAudio);
                    break;
                case 6:
                    MLog.r("对方取消静音");
                    remoteMuteAudio = false;
                    callData.setRemoteMuteAudio(remoteMuteAudio);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Actions from the in-call control bar: hang up, mute, speaker, gifts, shrink to a float
     * window, camera toggling and switching.
     */
    public VideoFunctionView.CallActionListener videoFunctionCallback = new VideoFunctionView.CallActionListener() {
        @Override
        public void onHangUp() {
            MLog.r("点了关闭按钮");
            // When the call asks for a close guide and the activity can still host a dialog,
            // hanging up waits for the user's confirmation; cancelling leaves the call running.
            // Otherwise it hangs up at once.
            if (callData != null && callData.isClose_need_guide() && Util.isActivityUseable(activity)) {
                confirmDialog = new ConfirmDialog(activity, callData.getClose_guide_content(),
                        "", new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm(String id, String param) {
                        MLog.r("确认了关闭弹窗");
                        hangUp();
                    }

                    @Override
                    public void onCancel(String id) {
                        MLog.r("取消了关闭弹窗");
                    }

                    @Override
                    public void onDismiss(String id) {
                        ConfirmDialog.ConfirmDialogCallback.super.onDismiss(id);
                    }
                });
                // For this call type, only the title and button texts change; the confirm and
                // cancel behaviour stays the same.
                if (callData.isSpeedingFast()) {
                    confirmDialog.setTitleText("提示");
                    confirmDialog.setConfirmText("挂断");
                    confirmDialog.setCancelText("取消");
                }
                confirmDialog.show();
            } else {
                MLog.r("没有弹窗直接关闭");
                hangUp();
            }
        }

        @Override
        public void onMuteAudio() {
            // Each tap flips the flag; applyLocalMute then stores it in callData and preferences
            // and mutes or unmutes the engine.
            localMuteAudio = !localMuteAudio;
            applyLocalMute();
            showToast(localMuteAudio ? "麦克风已静音" : "麦克风取消静音");
        }

        @Override
        public void onGiftSend() {
            giftView.loadGiftsIfNeeded();
            giftView.showWithAnimation();
        }

        @Override
        public void onNarrow() {
            showFloatWindowIfPermitted();
        }

        @Override
        public void onSpeaker() {
            speakerOpen = !speakerOpen;
            applySpeaker();
            showToast(speakerOpen ? "开启免提" : "关闭免提");
        }

        @Override
        public void onMuteVideo() {
            // For a user whose isMan is true, this turns their own camera off or on in the engine.
            // For anyone else it only flips remoteMuteVideo in this dialog, hiding or showing the
            // peer's picture locally without telling the engine.
            if (callManager.getCurrentUser().isMan()) {//我是男
                toggleLocalVideo();
            } else {
                toggleRemoteMuteVideo();
            }
        }

        @Override
        public void onSwitchCamera() {
            // With isFaceUnityEnabled set, the camera belongs to the presenter's rtc config, so
            // switching must go through it rather than the engine.
            if (AppApi.getAppServiceImpl().isFaceUnityEnabled()) {
                callManager.getRtcConfig().switchCamera();
            } else {
                VideoEngineManager.getInstance().switchCamera();
            }
        }
    };
    /**
     * Actions from the incoming or outgoing ringing view.
     */
    public CallAnswerView.CallAnswerListener callAnswerCallback = new CallAnswerView.CallAnswerListener() {
        @Override
        public void onHangUp() {
            // Only the log line differs between caller and callee; rejectCallInternal decides
            // whether to send a close or a reject.
            if (callManager.getCurrentUser().getId() == callData.getSender().getId()) {
                MLog.r("自己挂机了");
            } else {
                MLog.r("点了拒接按钮");
            }
            rejectCallInternal();
        }

        @Override
        public void onAnswer() {
            MLog.r("点了接听按钮");
            // Code 123 makes handleAction send an "accept" response; the dialog then waits for the
            // server's accept update to switch into the call.
            requestPermissionThen(123);
        }

        @Override
        public void onSwitchAppearance() {
            if (callManager.getCurrentUser().isMan()) {//我是男
                toggleLocalVideo();
            } else {
                toggleRemoteMuteVideo();
            }
        }
    };
    /**
     * Gift panel callbacks. Sending a gift hides the panel and lets the control bar play the gift
     * effect for the current call status.
     */
    public GiftView.GiftCallback giftCallback = new GiftView.GiftCallback() {
        @Override
        public void onRecharge(Recharge recharge) {
            AppApi.getAppServiceImpl().openRecharge(recharge);
        }

        @Override
        public void onGiftSent(Gift gift) {
            giftView.hideWithAnimation();
            videoFunctionView.showGift(gift, callManager.getCallStatus());//送礼特效显示
        }

        @Override
        public void onClose() {
            // The static helpers receive this callback object itself, not the dialog.
            GiftViewCallbacks.onDismiss(this);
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
     * Uses the base_dialog theme.
     */
    public CallDialog(Activity context, AgoraDialog call_data,
                      CallDialogListener listener) {
        this(context, R.style.base_dialog, call_data, listener);
    }

    /**
     * Builds the full-screen, undimmed, non-cancelable window and keeps the screen on while it
     * shows. It restores the speaker choice and the layout and mute flags from callData, binds
     * every child view, and sizes the small video container and its cover to a fifth of the screen
     * in each axis. It ends with applyCallData. The presenter and the runtime user must already
     * exist, since both are read here.
     */
    public CallDialog(Activity context, int themeResId, AgoraDialog call_data,
                      CallDialogListener listener) {
        super(context, themeResId);
        this.callData = call_data;
        this.activity = context;
        this.listener = listener;

        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_call_dialog, null);
        setContentView(rootView);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.0f;
        win.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The preference key is the user id followed by the suffix, for example id 42 gives
        // "42open_audio_speaker"; applySpeaker writes the same key. It defaults to speaker on.
        speakerOpen = SPManager.getInstance().getBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_audio_speaker", true);
        MLog.i("velka", "isMuteVideo " + localMuteVideo);
        // Audio mute starts cleared for every new dialog, which matches localMuteAudio's initial
        // false.
        callData.setMuteAudio(false);
        callData.setSpeakerOpen(speakerOpen);
        callManager.getAgoraDialog().setConfirm(callData.getConfirm());

        // Restoring these from callData lets a dialog rebuilt after the float window keep the
        // earlier big and small layout and the peer's mute states.
        localIsMe = callData.isLocalIsMe();
        remoteMuteVideo = callData.isRemoteMuteVideo();
        remoteMuteAudio = callData.isRemoteMuteAudio();
        setAudioStateVisible(remoteMuteAudio);
        smallCloseView = rootView.findViewById(R.id.iv_small_close);
        bigCloseText = (TextView) rootView.findViewById(R.id.tv_big_close);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        giftView = (GiftView) rootView.findViewById(R.id.giftview);
        giftContainer = (RelativeLayout) rootView.findViewById(R.id.rl_gift_container);
        bigVideoContainer = (RelativeLayout) rootView.findViewById(R.id.big_video_view_container);
        smallVideoContainer = (RelativeLayout) rootView.findViewById(R.id.small_video_view_container);
        // Example: on a 1080 by 2340 screen, both the small container and the cover become 216 by
        // 468 pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smallVideoContainer.getLayoutParams();
        params.width = DisplayHelper.getWidthPixels() / 5;
        params.height = DisplayHelper.getHeightPixels() / 5;
        smallVideoContainer.setLayoutParams(params);
        smallVideoContainer.setOnClickListener(viewClickListener);
        coverSmall = (ImageView) rootView.findViewById(R.id.iv_cover_small);
        params = (RelativeLayout.LayoutParams) coverSmall.getLayoutParams();
        params.width = DisplayHelper.getWidthPixels() / 5;
        params.height = DisplayHelper.getHeightPixels() / 5;
        coverSmall.setLayoutParams(params);
        bigAvatar = (ImageView) rootView.findViewById(R.id.iv_big_avatar);
        smallAvatar = (ImageView) rootView.findViewById(R.id.iv_small_avatar);
        priceText = (TextView) rootView.findViewById(R.id.tv_price);
        timeoutText = (TextView) rootView.findViewById(R.id.tv_timeout);
        cameraSettingView = rootView.findViewById(R.id.iv_camera_localsetting);
        cameraSettingView.setOnClickListener(viewClickListener);
        topInfoView = (TopInfoView) rootView.findViewById(R.id.view_topinfo);
        videoFunctionView = (VideoFunctionView) rootView.findViewById(R.id.view_video_function);
        callAnswerView = (CallAnswerView) rootView.findViewById(R.id.view_call_answer);
        telriNexView = (TelriNexView) rootView.findViewById(R.id.view_speed_dating);
        videoFunctionView.setCallBack(videoFunctionCallback);
        callAnswerView.setCallBack(callAnswerCallback);
        thumbView = (ImageView) rootView.findViewById(R.id.iv_thumb);
        shadeView = (ImageView) rootView.findViewById(R.id.iv_shade);

        MLog.i("dorin", "当前类型:" + callData.getType());

        applyCallData();
    }

    /**
     * Requests audio and camera permissions under the given code and, once granted, runs
     * handleAction with that same code. Denial and forced denial do nothing, so the dialog stays
     * in its current state. The codes used are 121 (caller starting), 122 (call already accepted),
     * 123 (callee answering) and 124 (after the recharge update).
     */
    public final void requestPermissionThen(final int permissonStrictCheck) {
        PermissionHelper.getInstance2().requestAudioAndCamera(permissonStrictCheck, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                handleAction(permissonStrictCheck);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> grantResult) {
            }

            @Override
            public void onForceDenied(int requestCode) {
            }
        });
    }

    /**
     * Sets up the dialog from callData. It runs from the constructor and again from changeState
     * whenever the action returns to call. It decides the caller and the peer, starts the callee's
     * price text and countdown, wires the gift view and the presenter's intercept listener, loads
     * the background, and then either resumes an accepted call or starts ringing.
     */
    public final void applyCallData() {
        if (callData == null) return;
        MLog.r("VideoChatDialog()" + callData.getId());
        // Ids are compared as primitives; equal ids mean this user placed the call and the peer is
        // the receiver.
        isCaller = callData.getSender().getId() == callManager.getCurrentUser().getId();
        callData.setICall(isCaller);
        if (isCaller) {
            peerUser = callData.getReceiver();
        } else {
            // Only the callee sees the per-minute price; the caller path leaves priceText
            // untouched.
            if (!TextUtils.isEmpty(callData.getPer_minute_price_text())) {
                priceText.setText(getContext().getString(R.string.diamonds_minute, callData.getPer_minute_price_text()));
                priceText.setVisibility(View.VISIBLE);
            } else {
                priceText.setVisibility(View.INVISIBLE);
            }
            // The callee's countdown starts before the peer check, so it runs even if the sender
            // turns out to be missing.
            startTimeout();
            peerUser = callData.getSender();
        }
        // Without a peer, the gift, listener, background and permission steps are all skipped, and
        // the dialog stays in its bare state.
        if (peerUser == null) return;
        giftView.init(getContext(), peerUser.getId(), "video", false);
        giftView.setFr("dialog");
        giftView.setCallback(giftCallback);

        callManager.setCallStatus(peerUser.getId());
        // While the engine is not connected, the presenter's interception ends the call: accept
        // does so through hangUp, which also notifies the server and the listener, and returns
        // false; consume only releases locally. Once connected, both calls do nothing.
        callManager.setInterceptListener(new ItemListener() {
            @Override
            public boolean accept(Object object) {
                if (!VideoEngineManager.getInstance().isConnected()) {
                    MLog.r("拦截弹框关闭");
                    hangUp();
                }
                return false;
            }

            @Override
            public void consume(Object object) {
                if (!VideoEngineManager.getInstance().isConnected()) {
                    hangUpSafely();
                }
            }
        });

        //背景初始化
        MLog.i("dorin", "是否有背景图:" + callData.getBg_url());
        // With a video background, bg_video_url plays in player_container and also serves as the
        // thumbnail; the thumbnail is hidden and the shade shown once playback reports the playing
        // state. Any other background type is shown as a still image.
        if (!TextUtils.isEmpty(callData.getBg_url())) {
            String thumb = callData.getBg_url();
            MLog.i("dorin", "背景类型:" + callData.getBg_type());
            if (TextUtils.equals(callData.getBg_type(), "video")) {
                thumb = callData.getBg_video_url();
                View view = rootView.findViewById(R.id.player_container);
                MLog.i("dorin", "视频播放url:" + callData.getVideoForm().url);
                playVideo((ViewGroup) view, callData.getVideoForm());
                videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == MyVideoView.STATE_PLAYING) {
                            if (thumbView != null) {
                                thumbView.setVisibility(View.GONE);
                                if (shadeView != null)
                                    shadeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
            MLog.i("thumb", thumb);
            // bg_thumb is the placeholder until the image loads; showTopCallData uses
            // bg_call_dialog instead.
            imagePresenter.loadImageNoCallback(thumb, thumbView, R.mipmap.bg_thumb);
        }

        // An action of "accept" means the call was already accepted, as when the dialog is
        // rebuilt; code 122 then goes straight to preview and onAccepted without ringing.
        if (TextUtils.equals(callData.getAction(), "accept")) {
            requestPermissionThen(122);
            if (callData.isCloseSmallWindow()) {//关闭小窗
                coverSmall.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the caller needs permissions before the answer, because code 121 is what sends
            // the call request; the callee asks later, through the answer button.
            if (isCaller) {
                requestPermissionThen(121);
            }
            // The ringtone plays on both sides while the call is not accepted; onAccepted and
            // releaseCall stop it.
            callManager.playRingtone();
        }
        refreshUi();
    }

    /**
     * Pushes callData into the four child views. It is called after almost every state change, so
     * those views always show the flags mirrored into callData.
     */
    public final void refreshUi() {
        topInfoView.updateView(callData);
        callAnswerView.bindDialog(callData);
        videoFunctionView.updateView(callData);
        telriNexView.bindDialog(callData);
    }

    /**
     * Starts the screen-off wake lock, then a one-shot delay of getDelay_time seconds, after which
     * the presenter checks the call state if the dialog is still up and not hung up. Example: a
     * delay of 3 gives a 3000 ms timer, a negative delay becomes 2 seconds, and zero fires almost
     * at once. A second show cancels and restarts the same timer.
     */
    @Override
    public synchronized void show() {
        MLog.r("show()");
        super.show();
        ScreenOffWakeLockManager.getInstance().start();
        if (showDelayTimer == null) {
            int delay = callData.getDelay_time();
            if (delay < 0) {
                delay = 2;
            }
            showDelayTimer = new CountDownTimer(delay * 1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {//延迟结束后检查通话状态
                    if (isShowing() && !hungUp) {
                        callManager.checkCallState(callData, false);
                    }
                }
            };
        } else {
            showDelayTimer.cancel();
        }
        showDelayTimer.start();
        MLog.r("showEnd");
    }

    /**
     * Always stops the wake lock. Only the first call then clears the intercept listener, cancels
     * both timers, hides the window, detaches the engine callback, resets peerJoined and unbinds
     * the presenter's view. The float window paths call super.dismiss directly, so they bypass
     * this teardown and keep the presenter bound.
     */
    @Override
    public synchronized void dismiss() {
        ScreenOffWakeLockManager.getInstance().stop();
        MLog.r("dismiss(" + callData.getId() + ")");
        if (hasFinished) {
            MLog.r("dismissEnd(hasFinish " + callData.getId() + ")");
            return;
        }
        callManager.setInterceptListener(null);
        if (activityWatchTimer != null) {
            activityWatchTimer.cancel();
        }
        if (showDelayTimer != null) {
            showDelayTimer.cancel();
        }
        if (isShowing()) {
            super.dismiss();
        }
        VideoEngineManager.getInstance().setEventCallback(null);
        peerJoined = false;//重置状态
        hasFinished = true;
        callManager.setView(null);
        MLog.r("dismissEnd(" + callData.getId() + ")");
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 退出房间
     */
    public void leaveChannel() {
        // Stops the heartbeat before leaving. The engine's leave event (35 in onEvent) then calls
        // dismiss, which is how a connected call's dialog closes.
        MLog.r("leaveChannel");
        callManager.stopHeartbeat();
        VideoEngineManager.getInstance().leaveChannel();
    }

    /**
     * Initialises the engine with the app id from the runtime config, passing 1 when the user's
     * isMan is false and 0 otherwise, together with this dialog as the event callback. The channel
     * profile is set to 1. The encoder dimensions, frame rate and bitrate from the presenter apply
     * only when isFaceUnityEnabled is false.
     */
    public final void setupRtcEngine() {
        User user = callManager.getCurrentUser();
        int localUid = !user.isMan() ? 1 : 0;
        VideoEngineManager.getInstance().init(RuntimeData.getInstance().getAppConfig().agoraId, localUid, this);
        VideoEngineManager.getInstance().setChannelProfile(1);
        if (!AppApi.getAppServiceImpl().isFaceUnityEnabled()) {
            VideoEngineManager.getInstance().setVideoEncoderConfig(callManager.getVideoDimensions(), callManager.getFrameRate(), callManager.getBitrate());
        }
    }

    /**
     * 设置本地视频和远程视频
     */
    public final void setupVideoSurfaces() {
        // peerUser must be set, which applyCallData does. If a local surface already exists, from
        // the preview or the float window, it is reused and only the remote video is bound;
        // otherwise a local surface is created and both are bound in mode 3, through the rtc
        // config when isFaceUnityEnabled is set or through the engine otherwise. joinChannel does
        // nothing once the engine is connected.
        int localUid = callManager.getCurrentUser().getId(), peerId = peerUser.getId();
        if (remoteSurface == null) {
            createRemoteSurface();
        }
        MLog.i("setVideoSurfaceView");
        if (localSurface != null && remoteSurface != null) {//相互切换
            MLog.i("setVideoSurfaceView 333");
            attachVideoViews();
            updateVideoLayout();
            boolean muteLocal = isLocalVideoMuted();
            VideoEngineManager.getInstance().muteLocalVideo(muteLocal);
            VideoEngineManager.getInstance().setupRemoteVideo(remoteSurface, peerId);
            joinChannel();

        } else {//首次绑定
            createLocalSurface();
            attachVideoViews();
            updateVideoLayout();
            boolean muteLocal = isLocalVideoMuted();
            if (AppApi.getAppServiceImpl().isFaceUnityEnabled()) {
                MLog.r("setFaceunityPreview");
                callManager.getRtcConfig().setupVideo((AgoraSurfaceView) localSurface, localUid, muteLocal, remoteSurface, peerId, 3);
            } else {
                MLog.i("setVideoSurfaceView222");
                VideoEngineManager.getInstance().setupVideo(localSurface, localUid, muteLocal, remoteSurface, peerId, 3);
                joinChannel();
            }
            joinChannel();
        }
    }

    /**
     * Puts the surfaces into child slot 2 of each container, removing whatever occupied that slot
     * first. The small container's surface gets media-overlay z-order so that it draws above the
     * big one.
     */
    public final void attachVideoViews() {
        // Slots 0 and 1 are left alone. addView at index 2 needs at least two children already in
        // the container, or ViewGroup throws IndexOutOfBoundsException.
        if (bigVideoContainer.getChildAt(2) != null) {
            bigVideoContainer.removeViewAt(2);
        }
        if (smallVideoContainer.getChildAt(2) != null) {
            smallVideoContainer.removeViewAt(2);
        }
        if (localIsMe) {
            bigVideoContainer.addView(remoteSurface, 2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            smallVideoContainer.addView(localSurface, 2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            remoteSurface.setZOrderMediaOverlay(false);
            localSurface.setZOrderMediaOverlay(true);
        } else {
            bigVideoContainer.addView(localSurface, 2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            smallVideoContainer.addView(remoteSurface, 2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            localSurface.setZOrderMediaOverlay(false);
            remoteSurface.setZOrderMediaOverlay(true);
        }
    }

    /**
     * The caller, or either side once connected, closes the call and marks selfHangUp; a callee
     * still ringing sends "reject" instead. In both cases the release is local and the close or
     * reject is not sent again.
     */
    public final void rejectCallInternal() {
        if (isCaller || VideoEngineManager.getInstance().isConnected()) {//呼叫的那方，自己取消或者已连接，调取挂机接口
            selfHangUp = true;
            callManager.closeWithTimeout(callData.getId(), false);
        } else {//被呼叫的那方，自己拒绝接听
            callManager.respondCall(callData.getId(), "reject");
        }
        localHangUp = true;
        hangUpSafely();
    }

    /**
     * Always closes rather than rejects, and notifies the listener before releasing.
     */
    public final void hangUp() {
        if (listener != null) {
            listener.close();
        }
        selfHangUp = true;
        callManager.closeWithTimeout(callData.getId(), false);
        localHangUp = true;
        hangUpSafely();
    }

    /**
     * Removing every pending message stops the countdown loop, and the counter restarts from zero
     * for the next startTimeout.
     */
    public final void resetTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutText.setVisibility(View.INVISIBLE);
        timeoutCounter = 0;
    }

    /**
     * Shows the user's own camera preview in the small container before the call connects. It does
     * nothing for audio calls or once connected. The surface goes into slot 2 only if it has no
     * parent yet, so the same small-container precondition as attachVideoViews holds. With
     * isFaceUnityEnabled set, it is bound through the rtc config in mode 4 with no remote surface
     * (uid -1).
     */
    public final void showLocalVideo() {
        if (callData.isAudio()) return;   //如果是语音调用，则不加载视频界面。
        if (VideoEngineManager.getInstance().isConnected()) return;
        if (localSurface == null) createLocalSurface();
        if (localSurface.getParent() == null) {
            smallVideoContainer.addView(localSurface, 2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        smallVideoContainer.setVisibility(View.VISIBLE);
        boolean muteLocal = isLocalVideoMuted();
        if (AppApi.getAppServiceImpl().isFaceUnityEnabled()) {//使用了美颜框架
            callManager.getRtcConfig().setupVideo((AgoraSurfaceView) localSurface, callManager.getCurrentUser().getId(), muteLocal, null, -1, 4);
        } else {
            VideoEngineManager.getInstance().setupLocalVideo(localSurface, callManager.getCurrentUser().getId(), muteLocal);
        }
        updateLocalVideoUi();
    }

    /**
     * Refreshes both the local and the remote overlays after surfaces move or flags change; both
     * branches run the same two calls.
     */
    public final void updateVideoLayout() {
        if (callManager.getCurrentUser().isMan()) {//男
            updateCameraUi();
            updateRemoteVideoUi();
        } else {
            updateCameraUi();
            updateRemoteVideoUi();
        }
    }

    /**
     * For the local camera: when it is off, the local surface is hidden and the avatar plus close
     * marker are shown in whichever container holds it. The big container also gets the "you
     * closed the camera" text. For any localIsMe value, this and updateRemoteVideoUi write to
     * opposite containers, so their order does not matter.
     */
    public final void updateCameraUi() {
        thumbView.setImageResource(R.mipmap.bg_call_dialog);
        if (localSurface != null)
            localSurface.setVisibility(localMuteVideo ? View.INVISIBLE : View.VISIBLE);
        if (localIsMe) {//本地在小窗时候
            smallAvatar.setVisibility(localMuteVideo ? View.VISIBLE : View.INVISIBLE);
            smallCloseView.setVisibility(localMuteVideo ? View.VISIBLE : View.INVISIBLE);
        } else {//本地在大窗口时候
            if (localMuteVideo)//如果是本地摄像头关闭了
                bigCloseText.setText(getContext().getString(R.string.you_close_camera));
            bigAvatar.setVisibility(localMuteVideo ? View.VISIBLE : View.INVISIBLE);
            bigCloseText.setVisibility(localMuteVideo ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Like updateCameraUi, but it only updates the small-container overlay and also marks the
     * camera settings button as selected while the camera is off; audio calls are skipped.
     */
    public final void updateLocalVideoUi() {
        if (callData.isAudio()) return;
        if (localSurface != null)
            localSurface.setVisibility(localMuteVideo ? View.INVISIBLE : View.VISIBLE);
        if (localIsMe) {//如果本地在小窗口
            smallAvatar.setVisibility(localMuteVideo ? View.VISIBLE : View.INVISIBLE);
            smallCloseView.setVisibility(localMuteVideo ? View.VISIBLE : View.INVISIBLE);
        }
        cameraSettingView.setSelected(localMuteVideo);
    }

    /**
     * Mirror of updateCameraUi for the peer. When the remote surface sits in the big container and
     * the peer's camera is off, the text becomes "the other side closed the camera".
     */
    public final void updateRemoteVideoUi() {
        thumbView.setImageResource(R.mipmap.bg_call_dialog);
        if (remoteSurface != null)
            remoteSurface.setVisibility(remoteMuteVideo ? View.INVISIBLE : View.VISIBLE);
        MLog.i("velka", "localIsMe: " + localIsMe + "; isRemoteMuteVideo: " + remoteMuteVideo);
        if (localIsMe) {//本地在小窗口 对方在大窗口
            if (remoteMuteVideo)
                bigCloseText.setText(getContext().getString(R.string.opposite_side_close_camera));
            bigAvatar.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
            bigCloseText.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
        } else {//本地在大窗口 对方在小窗口
            smallAvatar.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
            smallCloseView.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Same as updateRemoteVideoUi except that it never rewrites bigCloseText, so the text from the
     * last camera event remains; it is used after the local-only toggle of remoteMuteVideo.
     */
    public final void refreshRemoteVideoUi() {
        thumbView.setImageResource(R.mipmap.bg_call_dialog);
        if (remoteSurface != null)
            remoteSurface.setVisibility(remoteMuteVideo ? View.INVISIBLE : View.VISIBLE);
        MLog.i("velka", "localIsMe: " + localIsMe + "; isRemoteMuteVideo: " + remoteMuteVideo);
        // The avatar and marker are shown only while remoteMuteVideo is set.
        if (localIsMe) {
            bigAvatar.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
            bigCloseText.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
        } else {
            smallAvatar.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
            smallCloseView.setVisibility(remoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 挂机，非主线程时切到主线程处理
     */
    public synchronized void hangUpSafely() {
        // On the main thread the release runs immediately. Otherwise it is posted to the main thread.
        // Either way releaseCall's hungUp flag makes it run only once.
        if (Util.isMainThread()) {
            // releaseCall may touch views and dismiss the dialog, which is why it must run on the
            // main thread.
            releaseCall();
            return;
        }
        ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                releaseCall();
            }
        });
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
    }

    /**
     * Called on every network-quality event, so it acts as a periodic check while a video call
     * runs. With an rtc config, it refreshes the camera when connected and no other user holds it.
     * Without one, it measures background stretches: example, back in front after 2000 ms, above
     * 1500, with the camera on and free, so the camera is switched twice 100 ms apart, which
     * leaves the same camera facing as before.
     */
    public final void checkBackgroundReturn() {
        if (callData != null && callData.isAudio()) return;
        if (hungUp) return;
        if (callManager.getRtcConfig() != null) {
            if (!AppApi.getAppServiceImpl().isCameraUsed()) {
                if (VideoEngineManager.getInstance().isConnected()) {
                    callManager.getRtcConfig().refreshCamera(true);
                }
            }
        } else {
            // Only the first background sighting is recorded, so the duration is measured from
            // when the app left, not from the last check.
            if (backgroundSince == 0 && RuntimeData.getInstance().isBack()) {
                backgroundSince = System.currentTimeMillis();
            }
            if (backgroundSince > 0 && !RuntimeData.getInstance().isBack()) {//返回前台
                long duration = System.currentTimeMillis() - backgroundSince;
                backgroundSince = 0;
                // Clearing the narrow flag here means the small-window branch below fires only
                // when there was no background stretch.
                callData.setNarrowDialog(false);
                if (duration > 1500 && !localMuteVideo && !AppApi.getAppServiceImpl().isCameraUsed()) {
                    MLog.d("marek", "后台切换进来的 ");
                    try {
                        VideoEngineManager.getInstance().switchCamera();
                        Thread.sleep(100);
                        VideoEngineManager.getInstance().switchCamera();
                    } catch (Exception e) {
                    }
                }
            }

            // Coming back from the small window sets the narrow flag in floatClickListener; this
            // branch does the same double switch, without the pause, and clears the flag so it
            // runs once.
            if (!localMuteVideo && callData.isNarrowDialog() && backgroundSince == 0 && !AppApi.getAppServiceImpl().isCameraUsed()) {//从小窗进来
                callData.setNarrowDialog(false);
                backgroundSince = 0;
                MLog.d("marek", "小窗进来的 ");
                VideoEngineManager.getInstance().switchCamera();
                VideoEngineManager.getInstance().switchCamera();
            }

        }
    }

    /**
     * Messages from the presenter go to the top bar's profit tip instead of a toast.
     */
    @Override
    public void showMessage(String message) {
        if (topInfoView != null) {
            topInfoView.setProfitTip(message);
        }
    }

    public RelativeLayout getGiftContainer() {
        return giftContainer;
    }

    /**
     * A false state drops the message, so most engine status texts are never shown; only state
     * true produces a toast.
     */
    public final void showStatusText(String message, boolean state) {
        if (state) {
            showToast(message);
        }
    }

    public final void showStatusResource(int resId, boolean state) {
        showStatusText(getContext().getResources().getString(resId), state);
    }

    /**
     * The surface comes from the rtc config when isFaceUnityEnabled is set, otherwise from the
     * engine, and it is tagged with the current user's id. It may be null, and callers that
     * dereference it right away assume it is not.
     */
    public final void createLocalSurface() {//创建默认的surfaceview
        if (AppApi.getAppServiceImpl().isFaceUnityEnabled()) {//使用了fu美颜
            localSurface = callManager.getRtcConfig().createSurfaceView();
        } else {//没有使用fu美颜框架
            localSurface = VideoEngineManager.getInstance().createSurfaceView();
        }
        if (localSurface != null)
            localSurface.setTag(callManager.getCurrentUser().getId());
        MLog.i("createLocalSurfaceview:" + localSurface);
    }

    //绑定本地摄像头画面 （index表示视频画面位置）
    public void attachLocalVideo(ViewGroup container, int index) {
        // Used with slot 1 of the float container and slot 2 of the small container. The surface
        // is removed from its old parent first because a View may have only one parent, and
        // addView would throw otherwise. It always gets overlay z-order.
        if (container == null) return;
        View view = container.getChildAt(index);
        if (view != null) {
            container.removeView(view);
        }
        if (localSurface == null) {
            createLocalSurface();
        }
        ViewGroup parent = (ViewGroup) localSurface.getParent();
        if (parent != null) parent.removeView(localSurface);
        container.addView(localSurface, index, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        localSurface.setZOrderMediaOverlay(true);
    }

    /**
     * Always created by the engine, even when isFaceUnityEnabled is set, and tagged with the
     * peer's id, so peerUser must be set.
     */
    public final void createRemoteSurface() {
        remoteSurface = VideoEngineManager.getInstance().createSurfaceView();
        if (remoteSurface != null)
            remoteSurface.setTag(peerUser.getId());
    }

    //绑定对方的摄像头画面
    public void attachRemoteVideo(ViewGroup container, int index) {
        // Same steps as attachLocalVideo, but for the peer's surface, created on demand from the
        // engine.
        if (container == null) return;
        View view = container.getChildAt(index);
        if (view != null) {
            container.removeView(view);
        }
        if (remoteSurface == null) {
            createRemoteSurface();
        }
        ViewGroup parent = (ViewGroup) remoteSurface.getParent();
        if (parent != null) parent.removeView(remoteSurface);
        container.addView(remoteSurface, index, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        remoteSurface.setZOrderMediaOverlay(true);
    }

    public final boolean isLocalVideoMuted() {
        return localMuteVideo;
    }

    /**
     * Flips the local camera, mirrors the flag into callData, refreshes the views and mutes or
     * unmutes local video in the engine.
     */
    public final void toggleLocalVideo() {
        localMuteVideo = !localMuteVideo;
        if (callData != null)
            callData.setMuteVideo(localMuteVideo);
        refreshUi();
        updateCameraUi();
        VideoEngineManager.getInstance().muteLocalVideo(localMuteVideo);
    }

    /**
     * Stores the choice under the same key the constructor reads, then routes audio to or away
     * from the speakerphone.
     */
    public final void applySpeaker() {
        if (callData != null) {
            callData.setSpeakerOpen(speakerOpen);
        }
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_audio_speaker", speakerOpen);
        VideoEngineManager.getInstance().setSpeakerphoneOn(speakerOpen);
        refreshUi();
    }

    /**
     * Stored under the user id followed by "mute_audio"; the engine's local audio follows the
     * flag.
     */
    public final void applyLocalMute() {
        if (callData != null)
            callData.setMuteAudio(localMuteAudio);
        refreshUi();
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "mute_audio", localMuteAudio);
        VideoEngineManager.getInstance().muteLocalAudio(localMuteAudio);
    }

    /**
     * Changes only local state and views; the engine keeps receiving the peer's video.
     */
    public final void toggleRemoteMuteVideo() {
        remoteMuteVideo = !remoteMuteVideo;
        if (callData != null)
            callData.setRemoteMuteVideo(remoteMuteVideo);
        refreshUi();
        refreshRemoteVideoUi();
    }

    /**
     * Uses the dialog's findViewById, so it works in the constructor as soon as setContentView has
     * run.
     */
    public final void setAudioStateVisible(boolean state) {
        View view = findViewById(R.id.tv_audio_state);
        view.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Flips which surface is big and clears slot 2 in both containers. The surfaces are then
     * appended to the ends of the containers rather than put into slot 2, and the small one again
     * gets overlay z-order. Null surfaces are skipped, leaving that container empty.
     */
    public final void swapVideoViews() {
        localIsMe = !localIsMe;
        if (callData != null)
            callData.setLocalIsMe(localIsMe);
        if (bigVideoContainer.getChildAt(2) != null) {
            bigVideoContainer.removeViewAt(2);
        }
        if (smallVideoContainer.getChildAt(2) != null) {
            smallVideoContainer.removeViewAt(2);
        }
        // 大小窗口中的本地和对方画面互换
        if (localIsMe) {
            if (remoteSurface != null) {
                bigVideoContainer.addView(remoteSurface);
                remoteSurface.setZOrderMediaOverlay(false);
            }
            if (localSurface != null) {
                smallVideoContainer.addView(localSurface);
                localSurface.setZOrderMediaOverlay(true);
            }
        } else {
            if (localSurface != null) {
                bigVideoContainer.addView(localSurface);
                localSurface.setZOrderMediaOverlay(false);
            }
            if (remoteSurface != null) {
                smallVideoContainer.addView(remoteSurface);
                remoteSurface.setZOrderMediaOverlay(true);
            }
        }
        updateVideoLayout();
    }

    /**
     * Does nothing after a hang-up. If the engine is already connected, it only marks the peer as
     * joined. Otherwise it joins the channel from callData with the current user's id and token.
     * Audio calls then push the speaker and mute states, since no video setup path does that for
     * them.
     */
    public void joinChannel() {
        if (hungUp) return;
        MLog.r("joinChannel:" + callData.getChannel_no());
        if (VideoEngineManager.getInstance().isConnected()) {
            peerJoined = true;
            MLog.r("already connected:" + callData.getChannel_no());
            return;
        }
        peerJoined = false;
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.channelName = callData.getChannel_no();
        channelInfo.uid = callManager.getCurrentUser().getId();
        channelInfo.token = callData.getToken();
        channelInfo.encryptionKey = callData.getType();
        channelInfo.encryptionEnabled = localMuteVideo;
        VideoEngineManager.getInstance().joinChannel(channelInfo);
        if (callData.isAudio()) {
            applySpeaker();
            applyLocalMute();
        }
    }

    /**
     * Runs the step chosen by a permission code. If the plugins cannot be loaded yet,
     * canLoadPlugins returns false and its callback retries with the same code later, unless the
     * dialog was dismissed or no plugin arrived. A connected engine is reused with this dialog as
     * its callback; otherwise a new one is set up. The code is then handled under the dialog's
     * lock.
     */
    public final void handleAction(final int permission) {
        if (hungUp) return;
        if (!PluginProvider.getInstance().
                canLoadPlugins(new RequestDataCallback<PluginB>() {
                    @Override
                    public void dataCallback(PluginB obj) {
                        if (isDismissed()) return;
                        if (obj != null) {
                            handleAction(permission);
                        }
                    }
                })) {
            return;
        }

        if (VideoEngineManager.getInstance().isConnected()) {
            peerJoined = true;
            MLog.i("dorin", "permissonStrictCheck ivDialogClose");
            VideoEngineManager.getInstance().setEventCallback(this);
        } else {
            setupRtcEngine();
        }
        synchronized (this) {
            // 123 only answers and returns; the switch into the call comes with the server's
            // accept update through changeState.
            if (permission == 123) {
                callManager.respondCall(callData.getId(), "accept");
                return;
            } else if (permission == 124) {
                synchronized (callData) {
                    if (!callData.isClose()) {
                        changeState();
                    }
                }
                return;
            } else if (permission == 122) {
                showLocalVideo();
                onAccepted();
            } else if (permission == 121) {
                if (TextUtils.isEmpty(callData.getId())) {
                    callManager.requestDialog(callData);//发起呼叫
                }
                showLocalVideo();
            }
        }
    }

    /**
     * Treated as a channel-join failure: it shows the failure toast and releases the call.
     */
    @Override
    public void showLoading() {
        MLog.r("joinChannelFail:" + callData.getChannel_no());
        showToast(R.string.call_join_channel_fail);
        hangUpSafely();
    }

    /**
     * Shows progress with the wait-for-accept text.
     */
    @Override
    public void dismissLoading() {
        showProgress(R.string.video_chat_accetp_wait, false, false);
    }

    /**
     * Applies a reversed call from the server: under the callData lock, and unless it is closed,
     * it takes the new action (when non-empty), token and channel, swaps sender and receiver, and
     * marks the call reversed. changeState then sets isCaller to true only if the current user is
     * now the sender.
     */
    @Override
    public void showCallDialog(AgoraDialog callDialog) {
        synchronized (callData) {
            if (callData.isClose()) return;
            if (!TextUtils.isEmpty(callDialog.getAction()))
                callData.setAction(callDialog.getAction());
            callData.setToken(callDialog.getToken());
            callData.setChannel_no(callDialog.getChannel_no());
            User receiver = callData.getReceiver();
            callData.setReceiver(callData.getSender());
            callData.setSender(receiver);
            callData.setReverseCall(true);
            changeState();
        }
    }

    /**
     * Updates the call duration in the top bar; the floating timer is updated only for audio calls
     * while the float window with this tag is showing.
     */
    @Override
    public void showStatus(int duration) {
        String time = TimeFormatter.formatDuration(duration);
        topInfoView.setDurationText(time);
        if (floatTimerText != null && callData.isAudio() && FloatWindowManager.get("floatwindow_call_dialog_tag") != null && FloatWindowManager.get("floatwindow_call_dialog_tag").isShowing()) {
            floatTimerText.setText(time);
        }
    }

    /**
     * Replaces the dialog with a draggable 60 dp audio bubble whose left edge is 70 dp from the
     * right screen edge, leaving 10 dp of margin, and 70 dp from the top. super.dismiss skips this
     * class's teardown, so the call keeps running. The engine callback is cleared, so engine
     * events are not handled while the bubble shows.
     */
    public void showFloatAudio() {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_float_audio, null);
        floatTimerText = (TextView) view.findViewById(R.id.tv_timer);
        floatTimerText.setText(callManager.formatElapsed());
        view.setOnClickListener(floatClickListener);
        MLog.r("velka", "开始显示悬浮窗");
        FloatWindowManager.with(context)
                .setView(view)
                .setWidth(Util.dip2px(60.0f))
                .setHeight(Util.dip2px(60.0f))
                .setX(DisplayHelper.getWidthPixels() - Util.dip2px(70.0f))
                .setY(Util.dip2px(70.0f))
                .setMoveType(3, 15, 15)
                .setMoveStyle(500, new BounceInterpolator())
                .setDesktopShow(true)
                .setTag("floatwindow_call_dialog_tag")
                .build();
        super.dismiss();
        VideoEngineManager.getInstance().setEventCallback(null);
        ScreenOffWakeLockManager.getInstance().stop();
    }

    /**
     * Moves one surface into slot 1 of the float layout: the local one when sex is 0, otherwise
     * the remote one. The window is a quarter of the screen wide and 32 percent high, at 75 and 28
     * percent. The dialog is then hidden without teardown, and remoteCallback keeps recording mute
     * events.
     */
    public void showFloatVideo() {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_float_anchor, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivCover = (ImageView) view.findViewById(R.id.iv_float_cover_small);
        MLog.i("velka", "showAnchorFloatWindow isRemoteMuteVideo: " + remoteMuteVideo);
        // The cover follows the local camera flag, whichever surface the float shows.
        if (localMuteVideo) {
            ivCover.setVisibility(View.VISIBLE);
        }
        RelativeLayout floatContainer = (RelativeLayout) view.findViewById(R.id.rl_floatvideo_container);
        if (callManager.getCurrentUser().getSex() == 0) {
            attachLocalVideo(floatContainer, 1);
        } else {
            attachRemoteVideo(floatContainer, 1);
        }
        MLog.e("============ ", "view count " + floatContainer.getChildCount());
        view.setOnClickListener(floatClickListener);
        ivClose.setOnClickListener(floatClickListener);
        MLog.r("dorin", "开始显示悬浮窗");

        if (callManager.getCurrentUser().getSex() == 0) {
            FloatWindowManager.with(context)
                    .setView(view)
                    .setSurfaceView(localSurface)
                    .setWidthRatio(0, 0.25f)
                    .setHeightRatio(0, 0.32f)
                    .setXRatio(0, 0.75f)
                    .setYRatio(0, 0.28f)
                    .setMoveType(3, 0, 10)
                    .setMoveStyle(500, new BounceInterpolator())
                    .setDesktopShow(true)
                    .setTag("floatwindow_call_dialog_tag")
                    .build();
        } else {
            FloatWindowManager.with(context)
                    .setView(view)
                    .setSurfaceView(remoteSurface)
                    .setWidthRatio(0, 0.25f)
                    .setHeightRatio(0, 0.32f)
                    .setXRatio(0, 0.75f)
                    .setYRatio(0, 0.28f)
                    .setMoveType(3, 0, 10)
                    .setMoveStyle(500, new BounceInterpolator())
                    .setDesktopShow(true)
                    .setTag("floatwindow_call_dialog_tag")
                    .build();
        }

        super.dismiss();
        VideoEngineManager.getInstance().setEventCallback(remoteCallback);
        ScreenOffWakeLockManager.getInstance().stop();
    }

    /**
     * Shows the matching float window when the overlay permission is already granted; otherwise it
     * asks through FloatActivity first.
     */
    public final void showFloatWindowIfPermitted() {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) return;
        if (FloatPermissionChecker.hasPermission(context)) {
            if (callData.isAudio()) {
                showFloatAudio();
            } else {
                showFloatVideo();
            }
        } else {
            FloatActivity.lv(context, new FloatPermissionCallback() {
                @Override
                public void onSuccess() {
                    MLog.r("dorin", "请求悬浮窗权限成功");
                    // The call may have ended while the permission screen was open; in that case
                    // no float window is shown.
                    if (callData == null || callData.isClose() || callData.isCancel()) {
                        return;
                    }
                    if (callData.isAudio()) {
                        showFloatAudio();
                    } else {
                        showFloatVideo();
                    }
                }

                @Override
                public void onFail() {
                    MLog.r("dorin", "请求悬浮窗权限失败");
                    FloatWindowManager.destroy("floatwindow_call_dialog_tag");
                }
            });
        }
    }

    /**
     * Marks the call as accepted and takes the new token, channel and guess flag from the update.
     * Code 124 then leads through handleAction and changeState to onAccepted.
     */
    @Override
    public void showRechargeDialog(AgoraDialog callDialog) {
        callData.setAction("accept");
        callData.setToken(callDialog.getToken());
        callData.setChannel_no(callDialog.getChannel_no());
        callData.setIs_support_guess(callDialog.isIs_support_guess());
        requestPermissionThen(124);
    }

    @Override
    public void showRechargeResult(Recharge recharge) {
        if (topInfoView != null) {
            topInfoView.showRecharge(recharge);
        }
    }

    /**
     * Sets the call flag on the incoming object, not on callData; only non-null sender and
     * receiver are copied into callData.
     */
    @Override
    public void showPayDialog(AgoraDialog callDialog) {
        callDialog.setICall(true);
        if (callDialog.getReceiver() != null) {
            callData.setReceiver(callDialog.getReceiver());
        }
        if (callDialog.getSender() != null) {
            callData.setSender(callDialog.getSender());
        }
        refreshUi();
    }

    /**
     * Acts only on an update for the same call id, and only when the current callData already has
     * the manual-close flag. It copies the incoming flag, so releaseCall confirms the free-dialog
     * order only if that flag is still true, records the id as the last closed call and releases.
     */
    public synchronized void onManualCloseChanged(AgoraDialog callData) {
        if (this.callData == null) return;
        if (TextUtils.equals(this.callData.getId(), callData.getId())) {
            if (this.callData.isManual_close_dialog()) {
                this.callData.setManual_close_dialog(callData.isManual_close_dialog());
                callManager.setLastCloseCallId(callData.getId());
                hangUpSafely();
            }
        }
    }

    @Override
    public synchronized void close() {
        // Forcing the action to close makes changeState record the last close id and release,
        // whatever the server last sent.
        synchronized (callData) {
            callData.setAction("close");
            changeState();
        }
    }

    /**
     * Replaces callData and re-dispatches only for the same id when both actions are non-empty and
     * differ, and the new action is not call. Example: current "call", incoming "accept": callData
     * is replaced and changeState runs onAccepted. A repeated or empty action is ignored.
     */
    public synchronized void onCallUpdate(AgoraDialog callData) {
        MLog.r("new", "new action:" + callData.getAction() + " id:" + callData.getId());
        MLog.r("old", "old action:" + this.callData.getAction() + " id:" + this.callData.getId());
        if (TextUtils.equals(this.callData.getId(), callData.getId())) {
            if (TextUtils.isEmpty(this.callData.getAction()) || TextUtils.isEmpty(callData.getAction()))
                return;
            if (TextUtils.equals(this.callData.getAction(), callData.getAction()) || callData.isCall())
                return;
            this.callData = callData;
            changeState();
        }
    }

    /**
     * Adopts the given call object as callData, marked as own call, loads its background and tells
     * the listener about the switch.
     */
    @Override
    public void showCancelDialog(AgoraDialog callData) {
        showTopCallData(callData);
        callData.setICall(true);
        this.callData = callData;
        if (listener != null) {
            listener.onDialogChanged(callData);
        }
        refreshUi();
    }

    /**
     * Loads the background from the given call. It matches applyCallData's background step, except
     * that the video is tagged "call_action" and the placeholder is bg_call_dialog.
     */
    public final void showTopCallData(AgoraDialog dialog) {
        if (!TextUtils.isEmpty(dialog.getBg_url())) {
            String thumb = dialog.getBg_url();
            MLog.i("dorin", "背景类型:" + dialog.getBg_type());
            if (TextUtils.equals(dialog.getBg_type(), "video")) {
                thumb = dialog.getBg_video_url();
                ViewGroup group = (ViewGroup) rootView.findViewById(R.id.player_container);
                VideoForm videoForm = dialog.getVideoForm();
                videoForm.from = "call_action";
                MLog.i("dorin", "视频播放url:" + dialog.getVideoForm().url);
                playVideo(group, videoForm);
                videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == MyVideoView.STATE_PLAYING) {
                            if (thumbView != null) {
                                thumbView.setVisibility(View.GONE);
                            }
                            if (shadeView != null) {
                                shadeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }
                });
            }
            MLog.i("thumb", thumb);
            imagePresenter.loadImageNoCallback(thumb, thumbView, R.mipmap.bg_call_dialog);
        }
    }

    /**
     * Mirrors the local camera, mute and speaker flags into callData, then dispatches on the
     * action in a fixed order: accept, close, cancel, reject, call, timeout. Any other action only
     * leaves the mirrored flags. Cancel, reject and timeout show the server's body text before
     * releasing; call restarts the countdown and setup.
     */
    public final synchronized void changeState() {
        User user = callManager.getCurrentUser();
        if (user != null && callData.getSender() != null && callData.getSender().getId() == user.getId()) {
            isCaller = callData.getSender().getId() == callManager.getCurrentUser().getId();
        }
        callData.setICall(isCaller);
        callData.setMuteVideo(localMuteVideo);
        callData.setMuteAudio(localMuteAudio);
        callData.setSpeakerOpen(speakerOpen);

        MLog.r("dorin", "changeState action:" + callData.getAction() + " id:" + callData.getId());
        if (callData.isAccept()) {
            onAccepted();
        } else if (callData.isClose()) {
            callManager.setLastCloseCallId(callData.getId());
            hangUpSafely();
        } else if (callData.isCancel()) {
            showToast(callData.getBody());
            hangUpSafely();
        } else if (TextUtils.equals(callData.getAction(), "reject")) {
            showToast(callData.getBody());
            hangUpSafely();
        } else if (callData.isCall()) {
            resetTimeout();
            applyCallData();
        } else if (TextUtils.equals(callData.getAction(), "timeout")) {
            showToast(callData.getBody());
            MLog.r("超时对方未接听,ws 下发timeout后关闭 ");
            hangUpSafely();
        }
    }

    /**
     * While ringing, it starts a 5 second watch that checks every 100 ms, up to about 50 times,
     * whether another activity is now in front. If so, and the keep-screen-on config is off, the
     * dialog is dismissed; the call itself is not released here.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (isShowing() && callData.isCall()) {
            if (activityWatchTimer == null) {
                activityWatchTimer = new CountDownTimer(5000, 100) {
                    @Override
                    public void onTick(long l) {
                        if (activity != RuntimeData.getInstance().getCurrentActivity()
                                && !ServiceHolder.getAppHelper().getAppConfig2().isKeepScreenOn) {
                            cancel();
                            CallDialog.this.dismiss();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
            } else {
                activityWatchTimer.cancel();
            }
            activityWatchTimer.start();
        }
    }

    /**
     * Switches from ringing to the call: it stops the countdown and ringtone, hides the price, and
     * replaces any background video with the still image. Audio calls join the channel at once.
     * Video calls first take back any surface held by the float window, then bind surfaces, which
     * also joins.
     */
    public final void onAccepted() {
        priceText.setVisibility(View.INVISIBLE);
        if (localMuteVideo) {
            MLog.r("默认关闭摄像头 ");
        } else {
            MLog.r("默认开启摄像头 ");
        }
        resetTimeout();
        callManager.stopRingtone();
        updateTopUi();
        if (videoView != null) {
            videoView.release();
            videoView.setVisibility(View.GONE);
            rootLayout.setBackgroundResource(R.mipmap.bg_call_dialog);
            if (thumbView != null)
                thumbView.setVisibility(View.VISIBLE);
            if (shadeView != null)
                shadeView.setVisibility(View.GONE);
        }
        if (callData.isAudio()) {
            //语音直接加入频道
            joinChannel();
        } else {
            takeOverFloatSurfaces();
            setupVideoSurfaces();
        }
        // Audio calls hide every video view, including surfaces left from an earlier preview.
        if (callData.isAudio()) {//音频传递进来
            smallVideoContainer.setVisibility(View.INVISIBLE);
            if (localSurface != null)
                localSurface.setVisibility(View.INVISIBLE);
            if (remoteSurface != null)
                remoteSurface.setVisibility(View.INVISIBLE);
        } else {
            smallVideoContainer.setVisibility(View.VISIBLE);
        }//小窗口显示出来
        refreshUi();
    }

    public final void updateTopUi() {
        MLog.i("dorin", "changeTopUI");
    }

    /**
     * If the float window exists and its view is a SurfaceView, that surface is detached and
     * adopted by the sex rule: sex 0 means local, otherwise remote. The float window is destroyed
     * in every case where it exists.
     */
    public final void takeOverFloatSurfaces() {
        FloatWindowItem item = FloatWindowManager.get("floatwindow_call_dialog_tag");
        if (item != null) {
            View view = item.getView();
            if (view instanceof SurfaceView) {//取出surface
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {//如果父亲存在，父亲把孩子弄出来
                    ViewGroup group = (ViewGroup) parent;
                    group.removeView(view);
                }
                if (callManager.getCurrentUser().getSex() == 0) {
                    localSurface = (SurfaceView) view;
                } else {
                    remoteSurface = (SurfaceView) view;
                }
            }
            FloatWindowManager.destroy("floatwindow_call_dialog_tag");
        }
    }

    /**
     * A timeout of zero disables the countdown. Otherwise the full count is shown and the first
     * tick comes one second later.
     */
    public final void startTimeout() {
        if (callData.getTimeout() == 0) return;
        timeoutText.setVisibility(View.VISIBLE);
        timeoutText.setText(getContext().getString(R.string.call_dialog_timeout_cal, "" + callData.getTimeout()));
        timeoutHandler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * Ends the call. The hungUp check under the dialog's lock makes every later call return at
     * once. The order is: close the confirm dialog, close on the server unless already done, stop
     * the countdown and rtc config, rename and report the call log, confirm the free-dialog order
     * when manually closed, play a sound or show the tip, then dismiss or leave the channel.
     * Finally it waits for the rtc config, notifies the listener and drops views and surfaces.
     */
    public void releaseCall() {
        MLog.i("dorin", "localSurfaceView:" + localSurface);
        synchronized (this) {
            if (hungUp) return;
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            hungUp = true;
            if (!localHangUp && callData != null) {
                callManager.closeWithTimeout(callData.getId(), false);
            }
            // Makes sure this dialog, not the float window's callback, receives the engine's leave
            // event, which dismisses it.
            VideoEngineManager.getInstance().setEventCallback(this);
            resetTimeout();
            MLog.r("hangUp");
            if (callManager.getRtcConfig() != null) {
                callManager.getRtcConfig().stop();
            }
            if (callData != null && !TextUtils.isEmpty(callData.getId())) {
                MLog.r("reportAgoraLog start");
                callManager.renameLogFile(callData.getId(), callData.getUser().getId() + "", callData.getChannel_no());
                MLog.r("reportAgoraLog end");
                callManager.reportLog(callData.getId(), callData.getUser().getId() + "", callData.getChannel_no());
                if (callData.isManual_close_dialog()) {//手动关闭
                    AppApi.getPaymentApi().confirmOrder("close_free_dialog", callData.getId(), null);
                }
            }
            callManager.stopRingtone();
            // The close sound plays only after a connection; an unconnected call shows the close
            // tip instead, if there is one.
            if (VideoEngineManager.getInstance().isConnected()) {
                callManager.playCloseSound();
            } else if (callData != null && !TextUtils.isEmpty(callData.getClose_after_tip())) {
                showToast(callData.getClose_after_tip());
            }
            callManager.stopHeartbeat();
            // Without a connection or a local surface, there is no channel to leave, so dismissing
            // at once is the only way the dialog closes.
            if (!VideoEngineManager.getInstance().isConnected() && localSurface == null) {
                dismiss();
            } else {
                leaveChannel();
            }
            SoundManager.getInstance().resetLevel();
            callManager.reset();
            waitForRelease();
            if (listener != null) {
                listener.close();
            }
            if (guideDialog != null) {
                guideDialog.dismiss();
                guideDialog = null;
            }
            // Drops the static reference only while it still points at this dialog, leaving any
            // other dialog's value alone.
            if (pub.devrel.easypermissions.lv_2.lv == this) {
                pub.devrel.easypermissions.lv_2.lv = null;
            }
            if (bigVideoContainer != null) {
                bigVideoContainer.removeAllViews();
                bigVideoContainer = null;
            }
            if (smallVideoContainer != null) {
                smallVideoContainer.removeAllViews();
                smallVideoContainer = null;
            }
            localSurface = null;
            remoteSurface = null;
            activity = null;
            // Clears the shared flag that marks the camera as in use, which checkBackgroundReturn
            // reads through isCameraUsed.
            ServiceHolder.getAppHelper().put("camera_is_used", Boolean.FALSE);
            VideoEngineManager.getInstance().saveMuteState("video", localMuteVideo);
            if (listener != null) {
                listener.onReleased();
            }
            listener = null;
        }
    }

    /**
     * Polls every 500 ms until the presenter's rtc config reports that it is released; it returns
     * at once when there is no presenter or config. An interruption is only printed, and the loop
     * goes on.
     */
    public final void waitForRelease() {
        if (callManager == null || callManager.getRtcConfig() == null) return;
        do {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (!callManager.getRtcConfig().isReleased());
    }

    //声网提供的回调方法
    @Override
    public void onEvent(int event, int uid, String info) {
        // The event codes' meanings come from the log text in each case. Joining is triggered by
        // events 24, 25, 32 and 33; ending by 2 (when already closed), 4, 14 and 35.
        MLog.i("agora:", "status:" + event + " uid:" + uid + " reason:" + info);
        switch (event) {
            // Engine errors are only logged, with a toast in debug builds; the call continues.
            case -1: {
                String message = "声网出错了:" + event + " reason:" + info;
                if (MLog.debug) {
                    showToast(message);
                }
                MLog.r(message);
                break;
            }
            case 1:
                MLog.r("我加入中");
                showStatusResource(R.string.call_connecting, false);
                break;
            case 2://我已加入
                MLog.r("我已加入");
                showStatusResource(R.string.waiting_other_party_join, false);
                // A close that arrived while joining is handled once the join completes, by
                // releasing right away.
                if (callData.isClose()) {
                    hangUpSafely();
                    break;
                }
                callManager.reportIn(callData.getId(), "" + callManager.getCurrentUser().getId(), callData.getChannel_no());
                break;
            case 3:
                MLog.r("对方加入");
                peerJoined = true;
                showStatusResource(R.string.call_voice_begin, true);
                callManager.stopRingtone();
                // Reports the peer's uid, while the own-join case reports the current user's id;
                // the heartbeat starts only once the peer is in.
                callManager.reportIn(callData.getId(), String.valueOf(uid), callData.getChannel_no());
                callManager.startHeartbeat(callData.getId());
                break;
            case 4:
                MLog.r("对方离线");
                callManager.reportLeave(callData.getId(), String.valueOf(uid), callData.getChannel_no());
                // When this side caused the leave, the close was already sent, so nothing more is
                // done here.
                if (!selfHangUp) {
                    showToast(R.string.call_user_leave);
                    callManager.getRequestManager().put("videoCallId" + callData.getId(), Boolean.TRUE);
                    // Info "1" reports the close as timeout, and any other value as passive.
                    String type = info.equals("1") ? "timeout" : "passive";
                    callManager.closeCall(callData.getId(), type);
                    localHangUp = true;
                    hangUpSafely();
                }
                break;
            case 5://对方静音
                MLog.r("对方静音");
                remoteMuteAudio = true;
                callData.setRemoteMuteAudio(true);
                // In audio calls, the mute shows as the on-screen audio state label instead of a
                // toast.
                if (callData.isAudio()) {
                    setAudioStateVisible(true);
                    break;
                }
                showToast(R.string.remote_audio_mute);
                break;
            case 6://对方取消静音
                MLog.r("对方取消静音");
                showToast(R.string.remote_audio_mute_cancle);
                remoteMuteAudio = false;
                callData.setRemoteMuteAudio(false);
                setAudioStateVisible(false);
                break;
            case 11://引擎连接中
                showStatusResource(R.string.call_connecting, false);
                break;
            case 12:
                MLog.r("已连");
                showStatusResource(R.string.call_connected, true);
                break;
            case 13://引擎重连中
                MLog.r("重连");
                showStatusResource(R.string.call_reconnecting, false);
                break;
            case 14:
                MLog.r("连接失败");
                showToast(R.string.call_connect_fail);
                hangUpSafely();
                break;
            case 15:
                MLog.r("操作失败");
                showToast(R.string.call_operate_fail);
                break;
            case 21:
                MLog.r("dorin", "界面收到视频第一帧");
                break;
            case 22://远程视频关闭
                MLog.r("对方关闭摄像头");
                if (!callData.isAudio()) {
                    remoteMuteVideo = true;
                    callData.setRemoteMuteVideo(true);
                    updateRemoteVideoUi();
                }
                break;
            case 23://远程视频打开
                MLog.r("对方打开摄像头");
                if (!callData.isAudio()) {
                    remoteMuteVideo = false;
                    callData.setRemoteMuteVideo(false);
                    updateRemoteVideoUi();
                }
                break;
            case 24: {
                // info must hold an integer here; Integer.valueOf throws NumberFormatException
                // otherwise. Value 3 joins unless the call is closed, but with isFaceUnityEnabled
                // set only audio calls join here; video calls then join on event 33. Value 4
                // starts the rtc config.
                int intValue = Integer.valueOf(info);
                if (intValue == 3) {
                    if (!callData.isClose() && !AppApi.getAppServiceImpl().isFaceUnityEnabled()) {
                        joinChannel();
                        break;
                    }
                    if (!callData.isClose() && callData.isAudio()) {
                        joinChannel();
                    }
                    break;
                }
                if (intValue == 4 && callManager.getRtcConfig() != null) {
                    callManager.getRtcConfig().start();
                }
                break;
            }
            case 32:
                showStatusText("当前网络不佳,可能影响通话", false);
                // 继续执行加入频道
            case 25:
                joinChannel();
                break;
            case 29:
                MLog.r("警告:" + event + " reason:" + info + " uid:" + uid);
                break;
            case 30:
                MLog.r("加入频道警告:" + info);
                showStatusResource(R.string.call_join_channel_warn, false);
                break;
            case 33://第一帧画面处理完成
                MLog.r("pavlo", "美颜sdk处理视频第一帧完成");
                // With isFaceUnityEnabled set, a video call joins only once the first processed
                // frame is reported with info 3 and the call is accepted and not closed.
                if (Integer.valueOf(info).intValue() == 3 && !callData.isClose() && callData.isAccept()) {
                    joinChannel();
                }
                break;
            case 35://离开了频道
                MLog.r("我离开了频道");
                // Engine confirmation of leaving the channel; this completes the leaveChannel path
                // in releaseCall.
                dismiss();
                break;
            case 36:
            case 37: {
                MLog.r("摄像头初始化:" + info);
                User user = callManager.getCurrentUser();
                // Only event 37 reports a failed camera start to the user; event 36 is only
                // logged.
                if (event == 37 && user != null) {
                    showToast("相机打开失败，请重启app，如果还出现请重启手机");
                }
                break;
            }
            case 38://网络质量
                checkBackgroundReturn();
                // A uid of 0 reports this side's network, and any other uid the peer's. Every
                // message here is passed to showStatusText, which stays silent unless state is
                // true.
                if (uid == 0) {
                    if (info.equals("bad")) {
                        showStatusText("当前网络较差,可能影响通话", false);
                    } else {
                        if (peerJoined) {
                            showStatusText("", true);
                        } else {
                            showStatusResource(R.string.waiting_other_party_join, false);
                        }
                    }
                } else {
                    if (info.equals("bad")) {
                        showStatusText("对方网络较差,可能影响通话", false);
                    } else {
                        if (peerJoined) {
                            showStatusText("", true);
                        } else {
                            showStatusResource(R.string.waiting_other_party_join, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a single presenter across dialogs, rebinding it to the newest one, and builds a fresh
     * image presenter each time.
     */
    @Override
    public BasePresenter createPresenter() {
        if (callManager == null) {
            callManager = new CallDialogPresenter(this);
        } else {
            callManager.setView(this);
        }
        imagePresenter = new ImageLoadPresenter(-1);
        return callManager;
    }

    /**
     * Lets the owner follow the call: onDialogChanged when showCancelDialog replaces callData,
     * close from hangUp and releaseCall, and onReleased at the end of releaseCall.
     */
    public interface CallDialogListener {
        void onDialogChanged(AgoraDialog callData);

        void onReleased();

        void close();
    }

}
