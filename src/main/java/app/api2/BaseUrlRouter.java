package app.api2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.app.activity.BaseActivity;
import com.app.activity.CoreActivity;
import com.app.activity.SimpleCoreActivity;
import com.app.base.R;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.WeexCallbackDataB;
import com.app.model.dao.DaoManager;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.PayForm;
import com.app.model.form.VideoForm;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.ClientUrl;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Fish;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Operation;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;
import com.app.model.protocol.bean.UserTa;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.app.util.WeexUtil;
import com.app.views.GiftView;

import java.util.List;
import java.util.Map;

import app.alipay.AlipayManager;
import app.api.AppApi;
import app.api.Dispatcher;
import app.api.ServiceHolder;
import app.api.UserActions;
import app.callback.ItemListener;
import app.dialog2.WebViewDialog;
import app.download.ApkDownloadTask;
import app.download.DialogData;
import app.event.AlbumPickEvent;
import app.event.MessageManager;
import app.base.RtcConfig;
import app.fragment.WeexFragment;
import host.PageHost;
import app.json.WeexException;
import app.json.WeexResult;
import threading.ThreadManager;
import app.ui2.ToastUtil;
import callback.WeexCallback;
import app.pay.wechat.WechatPayManager;
import pay.miniprogram.MiniPayManager;

/**
 * Url路由
 */
public abstract class BaseUrlRouter extends UrlHandler implements UserActions {

    /**
     * Page fragment attached to this router; hasWeexFragment and getWeexFragment read it, and
     * nothing here assigns it.
     */
    public WeexFragment weexFragment;

    /**
     * The beauty-camera pipeline of calls; none is installed in this build.
     */
    public RtcConfig rtcConfig;

    /**
     * Listener a fragment sets through setFragmentCallback and drops through
     * clearFragmentCallback.
     */
    public ItemListener fragmentCallback;
    /**
     * The popup dialog shown most recently; openWebViewDialog keeps it so that it can dismiss it
     * before showing a new one, which means at most one popup is shown at a time.
     */
    public WebViewDialog webViewDialog;
    /**
     * Read when openWebViewDialog builds a dialog, so a later setWebViewCallback affects only
     * dialogs opened after that call.
     */
    public ItemListener webViewCallback;

    /**
     * Null until initialize runs; unregisterCameraCallback checks for null for that reason.
     */
    public CameraManager cameraManager;
    /**
     * Keeps the shared camera_is_used flag in step with the system: true when any camera becomes
     * unavailable, false when one becomes available again, so the last event for any cameraId
     * wins.
     */
    public CameraManager.AvailabilityCallback cameraCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(String cameraId) {
            super.onCameraAvailable(cameraId);
            MLog.i("shizhe", "onCameraAvailable " + cameraId);
            activityManager.put("camera_is_used", false);
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            super.onCameraUnavailable(cameraId);
            MLog.i("shizhe", "onCameraUnavailable " + cameraId);
            activityManager.put("camera_is_used", true);
        }
    };

    public RequestDataCallback<BaseProtocol> protocolCallback = new RequestDataCallback<BaseProtocol>() {
        @Override
        public void dataCallback(BaseProtocol entity) {
            super.dataCallback(entity);
            if (entity == null) {
                return;
            }
            if (entity.getError_code() == -401 || entity.getError_code() == -402) {
                Recharge recharge = entity.getRecharge();
                showRecharge(recharge);
            } else if (entity.getError_code() == -2) {
                showErrorPopup(entity.getTip_popup());
            } else if (entity.getError_code() != -403) {
                // Every other code opens error_url when one is present and then shows error_reason
                // as a toast, but only when the top activity is a BaseActivity. Both can happen
                // for the same reply.
                if (!TextUtils.isEmpty(entity.getError_url())) {
                    openUrl(entity.getError_url());
                }
                AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
                if (currentActivity instanceof BaseActivity) {
                    if (!TextUtils.isEmpty(entity.getError_reason())) {
                        ((BaseActivity) currentActivity).showToast(entity.getError_reason());
                    }
                }
            }
        }
    };

    /**
     * The context from RuntimeData is not always an Activity, and starting an activity from a
     * non-Activity context requires FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP reuses the target when it
     * is already on top of its task instead of stacking a copy.
     */
    private void startIntentActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        RuntimeData.getInstance().getContext().startActivity(intent);
    }

    /**
     * Exposed to page JavaScript; the WebView calls it on its own JS thread rather than the UI
     * thread. It routes text through openUrl and always returns the fixed string "JsCallback" to
     * the script.
     */
    @JavascriptInterface
    public String getClientUrl(String text) {
        MLog.i("ansen", "111回掉客户端:" + text);
        openUrl(text);
        return "JsCallback";
    }

    public boolean hasWeexFragment() {
        return weexFragment != null;
    }

    @Override
    public boolean handleAppScheme(String url, String text, WeexCallback weexCallback) {
        if (super.handleAppScheme(url, text, weexCallback)) return true;
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        //对于app 协议进行拦截
        if (url.startsWith("app://main/home")) {
            //前往首页
            ClientUrl clientUrl = new ClientUrl(url);
            // The key query value is passed straight to openMain, and it may be null when the link
            // has no key.
            String tab_id = clientUrl.getQuery("key");
            openMain(tab_id);
        } else if (url.startsWith("app://open_notice")) {
            //打开通知设置
            BaseUtil.openSetting(RuntimeData.getInstance().getContext());
        } else if (url.startsWith("app://soft_versions/upgrades")) {
            // Only switches networking on through the activity manager; no upgrade request starts
            // here.
            getActivityManager().setNetworkEnabled(true);
        } else if (url.startsWith("app://users/feeds")) {
            openMineDynamic();
        } else if (url.startsWith("app://albums")) {
            // app://albums 不处理
        } else if (url.startsWith("app://online_service")) {
            // The fixed value 2 is passed through openChat(int), which forwards it to
            // openChatPage.
            openChat(2);
        } else if (url.startsWith("app://users/beauty_properties")) {
            // This link calls onFocus and opens no page of its own.
            onFocus();
        } else if (url.startsWith("app://users/profile")) {
            ClientUrl clientUrl = new ClientUrl(url);
            String user_id = clientUrl.getQuery("user_id");
            String open = clientUrl.getQuery("open");
            if (!TextUtils.isEmpty(open)) {
                getActivityManager().put("open", open);
            }
            if (!TextUtils.isEmpty(user_id)) {
                int userId = Integer.parseInt(user_id);
                openUserDetailPage(userId);
            }
        } else if (url.startsWith("app://users/complete_profile")) {
            openPerfectInformation();
            //跳转完善资料
        } else if (url.startsWith("app://users/mobile_auth")) {
            openBindingPhoneNumber();
            //手机号授权
        } else if (url.startsWith("app://users/setting")) {
            openMySetting();
            //设置
        } else if (url.startsWith("app://users/auth_info")) {
            openAuthInfo();
        } else if (url.startsWith("app://users/edit_profile")) {
            // Without an open value the plain edit page opens; otherwise the value selects the
            // overload that takes it.
            ClientUrl clientUrl = new ClientUrl(url);
            String open = clientUrl.getQuery("open");
            if (TextUtils.isEmpty(open)) {
                openEditInfo();
            } else {
                openEditInfo(open);
            }
            //个人编辑页面
        } else if (url.startsWith("app://users/charm")) {
            openCharmLevel();
            //魅力值
        } else if (url.startsWith("app://users/fortune")) {
            openFortuneLevel();
            //财富
        } else if (url.startsWith("app://users/visitors")) {
            openSeen();
            //访客列表
        } else if (url.startsWith("app://groups/list")) {
            openGroupChatList();
            //群列表
        } else if (url.startsWith("app://followings")) {
            // A missing type reaches openSettingFollow as null.
            ClientUrl clientUrl = new ClientUrl(url);
            String type = clientUrl.getQuery("type");
            openSettingFollow(type);
            //关注列表
        } else if (url.startsWith("app://friends")) {
            openFriends();
            //好友
        } else if (url.startsWith("app://chats/send")) {
            ClientUrl clientUrl = new ClientUrl(url);
            String receiver_id = clientUrl.getQuery("receiver_id");
            // A chat link without receiver_id is reported as handled but opens nothing.
            if (TextUtils.isEmpty(receiver_id)) {
                return true;
            }
            String open = clientUrl.getQuery("open");
            // The form is tagged with the source string "url"; open may be null here.
            UserForm userForm = new UserForm(Integer.parseInt(receiver_id), open, "url");
            openChat(userForm);
        } else if (url.startsWith("app://advises")) {
            //意见反馈
            openFeedBack();
        } else if (url.startsWith("app://guards/ranking")) {
            ClientUrl clientUrl = new ClientUrl(url);
            String user_id = clientUrl.getQuery("user_id");
            if (!TextUtils.isEmpty(user_id)) {

            }
        } else if (url.startsWith("app://guards")) {
            openGuardian();
        } else if (url.startsWith("app://invite")) {
            ClientUrl clientUrl = new ClientUrl(url);
            String type = clientUrl.getQuery("type");
            String[] array = url.split("app://invite");
            String remark = "";
            if (array.length > 1 && !TextUtils.isEmpty(array[1])) {
                remark = array[1].substring(1);//为了去除/符号
            }
            if (!TextUtils.isEmpty(type)) {
                showInviteShare(type, remark);
            }
        } else if (url.startsWith("app://users/noble_setting")) {
            openNobleSetting();
        } else if (url.startsWith("app://dialogs/fast")) {
            // change may be null; the speed page opens only when type is present.
            ClientUrl clientUrl = new ClientUrl(url);
            String type = clientUrl.getQuery("type");
            String change = clientUrl.getQuery("change");
            if (!TextUtils.isEmpty(type)) {
                openSpeedPage(change, type);
            }
        } else if (url.startsWith("app://dialogs/call")) {
            // The confirm query value is passed as the charge_type argument. Unlike most branches,
            // a link missing user_id or type returns false, which reports it as not handled.
            ClientUrl clientUrl = new ClientUrl(url);
            String user_id = clientUrl.getQuery("user_id");
            String type = clientUrl.getQuery("type");
            String charge_type = clientUrl.getQuery("confirm");
            if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(type)) {
                return false;
            }
            User user = new User();
            user.setId(Integer.parseInt(user_id));
            // The call goes through the shared service from AppApi, not through this router's
            // abstract callUser.
            AppApi.getAppServiceImpl().callUser(user, type, charge_type);
            return true;
        } else if (url.startsWith("app://go_back")) {
            // Finishes the top activity when it is still usable, and then reports false even
            // though an activity was closed.
            Activity topActivity = RuntimeData.getInstance().getCurrentActivity();
            if (Util.isActivityUseable(topActivity)) {
                topActivity.finish();
            }
            return false;
        } else if (url.startsWith("app://toast")) {
            handleToast(url);
        } else if (url.startsWith("app://daily_bonus/vip")) {
            // app://daily_bonus/vip
            showVipBonus(null);
        } else if (url.startsWith("app://daily_bonus")) {
            // app://daily_bonus
            // 每日奖励
            showDailyBonus(null);
        } else if (url.startsWith("app://about_us")) {
            // app://about_us
            // 关于我们
            openAboutMe();
        } else if (url.startsWith("app://users/cancellation")) {
            // app://users/cancellation
            // 注销账号
            cancelAccount();
        } else if (url.startsWith("app://ring_messages")) {
            // app://ring_messages
            openNewsSteward();
        } else if (url.startsWith("app://blacks")) {
            // app://blacks
            // 黑名单列表
            openBlackList();
        } else if (url.startsWith("url://m/bills")) {
            // url://m/bills 不处理
        } else if (url.startsWith("app://users/idcard_auth")) {
            // app://users/idcard_auth
            // 身份证认证页面
            openAliRealNameAuthentication();
        } else if (url.startsWith("app://users/alipay_auth ")) {
            // app://users/alipay_auth 不处理
        } else if (url.startsWith("app://fans")) {
            // app://fans
            // 粉丝列表
            openFollowMe();
        } else if (url.startsWith("app://users/golden")) {
            // app://users/golden
            openWantChat();
        } else if (url.startsWith("app://users/real_person_auth")) {
            // app://users/real_person_auth
            // 真人认证页面
            openRealPeopleAuthentication();
        } else if (url.startsWith("app://chats/list")) {
            // app://chats/list
            ClientUrl clientUrl = new ClientUrl(url);
            String page = clientUrl.getQuery("key");
            openMain(page);
        } else if (url.startsWith("app://feeds")) {
            // app://feeds
            // 动态列表
            ClientUrl clientUrl = new ClientUrl(url);
            // user_id is required: if it is missing, Integer.parseInt(null) throws
            // NumberFormatException. The title depends on whose feed it is: the logged-in user's
            // own id gives "我的动态", sex=0 gives "她的动态", any other sex value gives "他的动态", and no
            // sex leaves the title unset.
            String user_id = clientUrl.getQuery("user_id");
            String sex = clientUrl.getQuery("sex");
            User user = new User();
            user.setId(Integer.parseInt(user_id));
            UserTa userTa = new UserTa();
            userTa.setUser(user);
            if (BaseRuntimeData.getInstance().getUser().getId() == user.getId()) {
                userTa.setTitle("我的动态");
            } else if (!TextUtils.isEmpty(sex)) {
                if (Integer.parseInt(sex) == 0) {
                    userTa.setTitle("她的动态");
                } else {
                    userTa.setTitle("他的动态");
                }
            }
            openTaUserDynamic(userTa);
        } else if (url.startsWith("app://users/send/feed")) {
            // app://users/send/feed
            // 发表动态页面
            openCreateDynamic();
        } else if (url.startsWith("app://groups/enter")) {
            // app://groups/enter
            // 进入群聊
            ClientUrl clientUrl = new ClientUrl(url);
            // id and name are passed on without any checks and may be null.
            String id = clientUrl.getQuery("id");
            String name = clientUrl.getQuery("name");
            enterGroupChat(id, name);
        } else if (url.startsWith("app://users/audio_price")) {
            // app://users/audio_price
            openFeeSetting();
        } else if (url.startsWith("app://users/privacy_settings")) {
            // app://users/privacy_settings
            // 隐私设置
            openPrivacySetting();
        } else if (url.startsWith("app://chats/match")) {
            // app://chats/match
            showChatTelriNexDialog();
        } else if (url.startsWith("app://users/complete_reward")) {
            // app://users/complete_reward
            openPerfect();
        } else if (url.startsWith("app://users/chat_settings")) {
            // app://users/chat_settings
            openNotificationSetting();
        } else if (url.startsWith("app://fast_messages/audio")) {
            // app://fast_messages/audio
            ClientUrl clientUrl = new ClientUrl(url);
            // The four fast_messages sub-paths each pass only the id query value, which may be
            // null, to their own page.
            String id = clientUrl.getQuery("id");
            openAudioChat(id);
        } else if (url.startsWith("app://fast_messages/image")) {
            // app://fast_messages/image
            ClientUrl clientUrl = new ClientUrl(url);
            String id = clientUrl.getQuery("id");
            openImageChat(id);
        } else if (url.startsWith("app://fast_messages/text")) {
            // app://fast_messages/text
            ClientUrl clientUrl = new ClientUrl(url);
            String id = clientUrl.getQuery("id");
            openTextChat(id);
        } else if (url.startsWith("app://fast_messages/transfer")) {
            // app://fast_messages/transfer
            ClientUrl clientUrl = new ClientUrl(url);
            String id = clientUrl.getQuery("id");
            openTransferChat(id);
        } else if (url.startsWith("app://fast_messages")) {
            // app://fast_messages
            // 快捷消息页面
            openRespondChat();
        } else if (url.startsWith("app://video/home")) {
            // app://video/home 不处理
        } else if (url.startsWith("app://gifts/list")) {
            // app://gifts/list
            // 礼物列表
            ClientUrl clientUrl = new ClientUrl(url);
            String user_id = clientUrl.getQuery("user_id");
            User user = new User();
            user.setId(Integer.parseInt(user_id));
            openPrinoLia(user);
        } else {
            // Only links that match no prefix reach this line and return false. Every matched
            // branch that does not return early falls through to the true below, including
            // branches with empty bodies.
            return false;
        }
        return true;
    }

    public final void handleToast(String url) {
        ClientUrl clientUrl = new ClientUrl(url);
        String content = clientUrl.getQuery("content");
        String close_popup = clientUrl.getQuery("close_popup");
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity instanceof CoreActivity && TextUtils.equals("2", close_popup) && !activity.getClass().getSimpleName().equalsIgnoreCase(RuntimeData.getInstance().getAppConfig().mainActivity.getSimpleName())) {
            activity.finish();
        }
        // The toast uses the delayed showToast, so it appears on whatever activity is on top after
        // the finish above.
        if (!TextUtils.isEmpty(content)) {
            showToast(content);
        }
    }

    /**
     * Reads camera_is_used through ServiceHolder's app helper. A missing value, a null value, or
     * any exception while reading or casting it, such as a non-Boolean value, all give false.
     */
    public boolean isCameraUsed() {
        Boolean isUsed = false;
        try {
            isUsed = (Boolean) ServiceHolder.getAppHelper().get("camera_is_used", false);
            if (isUsed == null) {
                isUsed = false;
            }
        } catch (Exception e) {
            isUsed = false;
        }
        return isUsed;
    }

    public WeexFragment getWeexFragment() {
        return weexFragment;
    }

    public PageHost getWeexHost() {
        return host;
    }

    public RtcConfig getRtcConfig() {
        return rtcConfig;
    }

    /**
     * True exactly when rtcConfig has been assigned; nothing in this class assigns it.
     */
    public boolean isFaceUnityEnabled() {
        return rtcConfig != null;
    }

    public boolean handleApiUrl(String url) {
        AppApi.getUserApi().request(url, protocolCallback);
        return false;
    }

    /**
     * Returns true on every path. It does nothing when the top activity is unusable or is not a
     * SimpleCoreActivity, because the dialog needs that activity's support FragmentManager.
     */
    public boolean openWebViewDialog(String url) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return true;
        }
        if (!(activity instanceof SimpleCoreActivity)) {
            return true;
        }
        SimpleCoreActivity simpleCompatActivity = (SimpleCoreActivity) activity;
        // A dialog that is still added or visible is dismissed with state loss allowed, so this
        // call does not fail after the activity has saved its state.
        if (webViewDialog != null && (webViewDialog.isVisible() || webViewDialog.isAdded())) {
            webViewDialog.dismissAllowingStateLoss();
        }
        MLog.e("openWebViewDialog", "url " + url);
        try {
            // The listener must be set before show so that the dialog sees it from the start. The
            // activity's progress indicator is switched on after the dialog is shown.
            webViewDialog = WebViewDialog.newInstance(url);
            webViewDialog.setListener(webViewCallback);
            webViewDialog.show(simpleCompatActivity.getSupportFragmentManager(), "WebViewDialogFragment");
            simpleCompatActivity.showProgress(true);
        } catch (Exception ex) {
            // If building or showing the dialog throws, the url is kept under popup_dialog rather
            // than being lost.
            getActivityManager().put("popup_dialog", url);
        }
        return true;
    }

    public void setWebViewCallback(ItemListener webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    /**
     * Delegates to WechatPayManager and returns whatever its pay call reports.
     */
    @Override
    public boolean handleWeixinSdkPay(PayForm payForm) {
        MLog.i("ansen", "3333 开启微信支付");
        return WechatPayManager.getInstance().pay(payForm);
    }

    /**
     * Sets the API version to "2.0" and loads user info before camera tracking starts.
     */
    @Override
    public void initialize() {
        RuntimeData.getInstance().getAppConfig().getDebug();
        getActivityManager().getAppConfig2().api_version = "2.0";
        BaseRuntimeData.getInstance().initUserInfo();
        cameraManager = (CameraManager) RuntimeData.getInstance().getContext().getSystemService(Context.CAMERA_SERVICE);
        // With a null Handler, camera events are delivered on the Looper of the calling thread, so
        // this method must run on a thread that has one. Pair it with unregisterCameraCallback.
        cameraManager.registerAvailabilityCallback(cameraCallback, null);
    }

    @Override
    public void queryPayments(String token, RequestDataCallback<PaymentsP> callback) {
        AppApi.getPaymentApi().fetchPayments(token, callback);
    }

    /**
     * Delegates to AlipayManager and returns whatever its pay call reports.
     */
    @Override
    public boolean handleAlipaySdkPay(PayForm payForm) {
        MLog.i("ansen", "开启支付宝支付");
        return AlipayManager.getInstance().pay(payForm);
    }

    /**
     * Guards against duplicate downloads by using the url as a key in the shared store: a
     * non-empty value means a download is already running, so the user sees "正在下载中" and nothing
     * starts. The key is set to "exist" before the task starts, so a second call made before the
     * task finishes is refused.
     */
    @Override
    public void downloadApk(String url, String path, String title, boolean downloadUrl) {
        DialogData dialogData = new DialogData();
        dialogData.setUrl(url);
        String exist = (String) getActivityManager().get(url, false);
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!TextUtils.isEmpty(exist)) {
            if (null != activity && activity instanceof CoreActivity) {
                ((CoreActivity) activity).showToast("正在下载中");
            }
            return;
        }
        if (null != activity && activity instanceof CoreActivity) {
            ((CoreActivity) activity).showToast("开始下载");
        }
        getActivityManager().put(url, "exist");
        ApkDownloadTask task = new ApkDownloadTask(dialogData, new ApkDownloadTask.DownloadCallback() {
            @Override
            public void onStart(DialogData dialogData) {
                dialogData.setTitle("应用");
            }

            @Override
            public void onComplete(DialogData dialogData) {
                // On completion, if an apk_fish_click Fish is stored, its id and click source are
                // reported as feedback tagged "apk". The APK installer then opens whether or not
                // that report succeeds.
                Fish fish = (Fish) ServiceHolder.getAppHelper().get("apk_fish_click", true);
                if (null != fish) {
                    AppApi.getUserApi().submitFeedback(String.valueOf(fish.getId()), fish.getClick_from(), "apk", new RequestDataCallback<GeneralResultP>() {
                        @Override
                        public void dataCallback(GeneralResultP entity) {
                            super.dataCallback(entity);
                        }
                    });
                }
                Util.openAPK(RuntimeData.getInstance().getContext(), dialogData.getFilePath());
                // Reads the url key again with the flag true, the same call that onCancel makes,
                // once the download has ended.
                getActivityManager().get(url, true);
            }

            @Override
            public void onCancel() {
                getActivityManager().get(url, true);
            }
        });
        // Only the url goes into DialogData; path, title and downloadUrl are not read, and the
        // title is set to "应用" in onStart.
        task.execute();
    }

    @Override
    public void loadGeneralResult(RequestDataCallback<GeneralResultP> callback) {
        AppApi.getUserApi().fetchGeneral(callback);
    }

    /**
     * Both mini-program pay types go to MiniPayManager, and every other type goes to the
     * superclass. payType must be non-null, because equals is called on it.
     */
    @Override
    public boolean handleOtherPay(PayForm payForm) {
        if (payForm.payType.equals("netpay_alipay_xcx")) {
            return MiniPayManager.getInstance().pay(payForm);
        }
        if (payForm.payType.equals("netpay_weixin_xcx")) {
            return MiniPayManager.getInstance().pay(payForm);
        }
        return super.handleOtherPay(payForm);
    }

    @Override
    public String convertUrl(String url) {
        String final_url = "";
        if (url.startsWith("browser://")) {
            if (WeexUtil.hasDomainName(url)) {
                // String.replace rewrites every occurrence of the scheme text in the url, not only
                // the leading one.
                final_url = url.replace("browser://", "http://");
            } else {
                String old_url = url.replace("browser://", "");
                final_url = getActivityManager().getStringResource(old_url);
            }
        } else if (url.startsWith("browsers://")) {
            if (WeexUtil.hasDomainName(url)) {
                final_url = url.replace("browsers://", "https://");
            } else {
                String old_url = url.replace("browsers://", "");
                final_url = getActivityManager().getStringResource(old_url);
            }
        } else if (url.startsWith("url://")) {
            if (WeexUtil.hasDomainName(url)) {
                final_url = url.replace("url://", "http://");
            } else {
                String old_url = url.replace("url://", "");
                final_url = getActivityManager().getStringResource(old_url);
            }
        } else if (url.startsWith("urls://")) {
            if (WeexUtil.hasDomainName(url)) {
                final_url = url.replace("urls://", "https://");
            } else {
                String old_url = url.replace("urls://", "");
                final_url = getActivityManager().getStringResource(old_url);
            }
        } else if (url.startsWith("task://")) {
            final_url = url.replace("task://", "js://");
        }
        return final_url;
    }

    @Override
    public void openDatabase(String userId) {
        MLog.i("ansen", "BaseFunctionRouterImpl openDb 11111 context:" + getActivityManager().getContext2() + " userId:" + userId);
        // The database opens only for a non-empty userId, so empty input leaves any current
        // database untouched.
        if (!TextUtils.isEmpty(userId)) {
            DaoManager.instance().open(getActivityManager().getContext2(), userId, null);
        }
    }

    /**
     * Logs the user out only when the server reply reports success. A null or failed reply changes
     * nothing and gives no feedback.
     */
    public void cancelAccount() {
        AppApi.getUserApi().fetchGeneralResult(new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP entity) {
                if (entity == null) {
                    return;
                }
                if (entity.isSuccess()) {
                    logoutUser(null, "");
                }
            }
        });
    }

    /**
     * False when no auth_version object is stored.
     */
    public boolean isAuthVersion() {
        AuthVersion authVersion = (AuthVersion) getActivityManager().get("auth_version", false);
        return authVersion != null && authVersion.isIs_auth_version();
    }

    /**
     * Waits 350 ms on the main thread and looks up the top activity only when the delay ends, so
     * the toast lands on the screen that is current after any finish or transition. Nothing is
     * shown if that activity is not a CoreActivity.
     */
    @Override
    public void showToast(String message) {
        ThreadManager.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity topActivity = RuntimeData.getInstance().getCurrentActivity();
                if (topActivity instanceof CoreActivity) {
                    ((CoreActivity) topActivity).showToast(message);
                }
            }
        }, 350);
    }

    /**
     * Sends the client id with a null callback, so the reply is ignored.
     */
    @Override
    public void uploadCid() {
        AppApi.getUserApi().submitByName(RuntimeData.getInstance().getCid(), null);
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Reconnects messaging first, then merges the saved launcher_start_debug preference into
        // the config. A config debug flag that is already true is never cleared, so the result is
        // config OR preference.
        MessageManager.getInstance().reconnectIfNeeded();
        boolean debug = SPManager.getInstance().getBoolean("launcher_start_debug");
        if (!getActivityManager().getAppConfig2().getDebug()) {
            getActivityManager().getAppConfig2().setDebug(debug);
        }
    }

    @Override
    public void submitPayment(String first, String second, String third, String fourth, RequestDataCallback<GeneralResultP> callback) {
        AppApi.getPaymentApi().submitPayment(first, second, third, fourth, callback);
    }

    /**
     * A null reply is ignored and the page callback never fires. A reply with error 0 sends sid,
     * user_id, mobile and is_profile_complete back under callbackId. Any other error shows
     * error_reason in a layout toast instead.
     */
    @Override
    public void loginByThirdParty(ThirdLogin thirdLogin, String callbackId, WeexCallback weexCallback) {
        AppApi.getUserApi().loginThird(thirdLogin, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (user == null) {
                    return;
                }
                if (user.getError() == 0) {
                    MLog.i("ansen", "第三方登录成功 sid:" + user.getSid() + " callback:" + String.valueOf(weexCallback));
                    if (weexCallback != null) {
                        WeexResult result = new WeexCallbackDataB();
                        try {
                            result.put("sid", user.getSid());
                            result.put("user_id", user.getId());
                            result.put("mobile", user.getMobile());
                            result.put("is_profile_complete", user.isIs_profile_complete());
                            MLog.i("ansen", "设置sid");
                        } catch (WeexException e) {
                            // If a put fails, the exception is only logged and the callback below
                            // still fires with the keys that were added before the failure.
                            e.printStackTrace();
                        }
                        MLog.i("ansen", "回掉。。。。");
                        weexCallback.weexCallback(callbackId, result);
                    }
                } else {
                    ToastUtil.getInstance().showLayoutToast(RuntimeData.getInstance().getCurrentActivity(), user.getError_reason(),
                            R.layout.toast_msg, R.id.txt_toast_message);
                }
            }
        });
    }

    /**
     * Page-specific UI and page state are supplied by concrete routers through the abstract
     * methods below.
     */
    public abstract void clearPage();

    public abstract void showBanner(String data);

    public abstract void showTipPopup(TipPopup tipPopup);

    public abstract void showRedPacket(RedPacket redPacket);

    public abstract void sendGift(Gift gift);

    /**
     * Called by protocolCallback when error code -2 arrives.
     */
    public abstract void showErrorPopup(TipPopup tipPopup);

    public abstract void showTipPopupXu(TipPopup tipPopup);

    public abstract void showTaskDialog(InterAction interAction);

    public abstract void showNoticeDialog(InterAction interAction);

    public abstract void showTodayFateDialog(InterAction interAction);

    public abstract void showSpeedPushDialog(InterAction interAction);

    public abstract void showTipPopupDialog(InterAction interAction);

    public abstract void showMaleChatDialog(InterAction interAction);

    public abstract void showRedBaoDialog(InterAction interAction);

    public abstract void showGrowthUpgradeDialog(InterAction interAction);

    public abstract void showTipDialog(InterAction interAction);

    public abstract void showMatchBootDialog(InterAction interAction);

    public abstract void showInterActionDialog(InterAction interAction);

    public abstract void showInteractionExchangeDialog(InterAction interAction);

    public abstract void showPopupTipDialog(InterAction interAction);

    public abstract void showGroupChatDialog(InterAction interAction);

    public abstract void showBecomeGuardDialog(InterAction interAction);

    public abstract void showActionListDialog(InterAction interAction);

    public abstract void showMakeMoneyDialog(InterAction interAction);

    public abstract void showNewUserDialog(InterAction interAction);

    public abstract void showAudioSpeedDialog(InterAction interAction);

    public abstract void showLogoutConfirmDialog(InterAction interAction);

    public abstract void showChatMessage(ChatMsgDM dm);

    public abstract void showChatMessages(List<ChatMsgDM> dms);

    public abstract void showDialogMessage(String title, String bodys);

    /**
     * Reached from protocolCallback for codes -401 and -402 and from openRecharge.
     */
    public abstract void showRecharge(Recharge recharge);

    public abstract String getPageTitle();

    public abstract boolean isPageVisible();

    public abstract void onLoginCheck();

    public abstract void playRing(Ring ring, boolean isPlay);

    public abstract void showGift(Gift gift, GiftView.GiftCallback giftCallback);

    /**
     * The daily_bonus links call these two methods with null, so implementations must accept a
     * null InterAction.
     */
    public abstract void showVipBonus(InterAction inter);

    public abstract void showDailyBonus(InterAction inter);

    public abstract void callUser(User user, String type, String charge_type);

    public abstract void showAgoraCall(AgoraDialog agoraDialog);

    public abstract void showAgoraDialog(AgoraDialog agoraDialog);

    public abstract void hideLoading();

    public abstract void handleOperation(Operation operation);

    public abstract void onPageLoaded();

    /**
     * Returns null here; getCachedDynamic delegates to it, so overriding getDynamic changes both
     * methods.
     */
    public Dynamic getDynamic(String content) {
        return null;
    }

    public Dynamic getCachedDynamic(String key) {
        return getDynamic(key);
    }

    /**
     * Opens url as a web page, with the loading bar when showLoadingBar is true.
     */
    public void openUrl(String url, boolean showLoadingBar) {
        openWebPage(url, showLoadingBar);
    }

    public void openRecharge(Recharge recharge) {
        showRecharge(recharge);
    }

    /**
     * These four user entry points all open the same detail page through openUserDetailPage.
     */
    public void showUserDetail(int userId) {
        openUserDetailPage(userId);
    }

    public void openUserDetail(int userId) {
        openUserDetailPage(userId);
    }

    public void openUser(int userId) {
        openUserDetailPage(userId);
    }

    public void openUserProfile(int userId) {
        openUserDetailPage(userId);
    }

    public void openChat(int userId) {
        openChatPage(userId);
    }

    public void openPublishDynamic() {
        openCreateDynamicPage();
    }

    public void openReport(int userId) {
        reportUser(userId);
    }

    public void openCreateDynamic() {
        openCreateDynamicPage();
    }

    /**
     * Despite the name, this opens the dynamic detail page with the given form.
     */
    public void sendForm(UserForm form) {
        openDynamicDetail(form);
    }

    public void playVideo(VideoForm videoForm) {
        openFullScreenPlay(videoForm);
    }

    public void post(AlbumPickEvent event) {
        openPicturePreview(event);
    }

    /**
     * Forwards to the abstract playRing with the same arguments.
     */
    public void showRing(Ring ring, boolean isPlay) {
        playRing(ring, isPlay);
    }

    /**
     * Default no-op; a subclass may override it.
     */
    public void onDynamicUpdate(String content, Dynamic dynamic) {

    }

    /**
     * Returns null by default, so callers must handle a missing map.
     */
    public Map<String, Dynamic> getDynamics() {
        return null;
    }

    /**
     * Status changes are ignored by default.
     */
    @Override
    public void onStatusChanged(int status, String message) {

    }

    /**
     * Each of the UserActions entry points below passes this router to a different static
     * Dispatcher method: index for openUserPolicy, then resume, detach, attach, release and pause.
     */
    @Override
    public void openUserPolicy(int index) {
        Dispatcher.dispatch(this, index);
    }

    @Override
    public void openPerfect() {
        Dispatcher.resume(this);
    }

    @Override
    public void openSeen() {
        Dispatcher.detach(this);
    }

    @Override
    public void openFortuneLevel() {
        Dispatcher.attach(this);
    }

    @Override
    public void openGuardian() {
        Dispatcher.release(this);
    }

    @Override
    public void openCharmLevel() {
        Dispatcher.pause(this);
    }

    /**
     * Safe to call before initialize, because a null manager is skipped.
     */
    @Override
    public void unregisterCameraCallback() {
        if (cameraManager != null) {
            cameraManager.unregisterAvailabilityCallback(cameraCallback);
        }
    }

    /**
     * Posts to the upgrade endpoint with no parameters and parses the reply as UpdateP for the
     * caller. The check flag does not change the request.
     */
    @Override
    public void checkUpdate(boolean check, RequestDataCallback<UpdateP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/soft_versions/upgrade");
        HTTPCaller.Instance().post(UpdateP.class, url,
                null, callback);
    }

    public void clearFragmentCallback() {
        fragmentCallback = null;
    }

    public void setFragmentCallback(ItemListener itemListener) {
        fragmentCallback = itemListener;
    }

    @Override
    public void dispatchRequest(String url, String nav, String navHide, WeexCallback weexCallback, boolean modal, boolean close) {
        MLog.i("ansen", "openWeex:" + url + "  callback:" + weexCallback);
        if (TextUtils.isEmpty(url)) {
            activityManager.getCurrentActivity().finish();
            return;
        }
        if (url.startsWith("tab://")) {
            String hash_url = RuntimeData.getInstance().getWeexAdapter().resolveTabUrl(url);
            if (!TextUtils.isEmpty(hash_url)) {
                url = hash_url;
            }
        }
        if (url.startsWith("www.") || url.startsWith("http://") || url.startsWith("https://")) {
            if (getWeexHost() != null) {
                getWeexHost().openUrl(url, nav, modal);
            } else {
                openWebPage(url, url.startsWith("http://"));
            }
        } else if (url.startsWith("apk://")) {
            downloadApk(url.replace("apk://", "http://"), "", "", false);
        } else if (url.startsWith("apks://")) {
            downloadApk(url.replace("apks://", "https://"), "", "", false);
        } else if (url.startsWith("browser://")) {
            openExternalUrl(convertUrl(url));
        } else if (url.startsWith("browsers://")) {
            openExternalUrl(convertUrl(url));
        } else if (url.startsWith("url://")) {
            if (url.equals("url://m/products/diamond")) {
                openWebPageByType(url, true);
            } else if (url.equals("url://m/users/wallet")) {
                openVipWebPage(url, true);
            } else {
                openWebPage(url, true);
            }
        } else if (url.startsWith("urls://")) {
            openWebPage(url, false);
        } else if (url.startsWith("app://")) {
            // navHide is passed as the text argument, and the handled flag that comes back is
            // discarded.
            handleAppScheme(url, navHide, weexCallback);
        } else if (url.startsWith("js://") || url.endsWith(".js")) {
            // A .js suffix is tested only here, so a web link ending in .js has already gone to
            // the web branch above. Without a page host the link is dropped.
            if (getWeexHost() != null) {
                getWeexHost().openUrl(url, nav, modal);
            }
        } else if (url.startsWith("tabbar://")) {
            // Handled by openTabbarUrl.
            openTabbarUrl(url);
        } else if (url.startsWith("task://")) {
            if (getWeexHost() != null) {
                getWeexHost().runTask(convertUrl(url), nav, true, true);
            }
        } else if (url.startsWith("view://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startIntentActivity(intent);
        } else if (url.startsWith("api://")) {
            handleApiUrl(url);
        } else if (url.startsWith("popup://")) {
            openWebViewDialog(url);
        } else if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("geo:")) {
            // tel:, mailto: and geo: links go to the system's matching apps through ACTION_VIEW.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startIntentActivity(intent);
        } else {
            // Any unrecognized url shows the qr_invalid string as a toast, but only on a
            // SimpleCoreActivity; otherwise it is dropped without feedback.
            AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
            if (RuntimeData.getInstance().getCurrentActivity() != null && currentActivity instanceof SimpleCoreActivity) {
                SimpleCoreActivity activity = (SimpleCoreActivity) currentActivity;
                activity.showToast(com.app.core.R.string.qr_invalid);
            }
        }
    }

}
