/*
 * Maps navigation requests to concrete screens and dialogs, mostly through helpers inherited from
 * ChatRoomBase. openPage does a plain start. startActivityWithData and startActivityWithParam pass
 * one string. openFormPage and openFormForResult pass a form object, and startActivityForResult
 * waits for a result under a request code. A few methods check or fetch something first: openChat
 * ignores the signed-in user and routes ids 1 and 2 to a system chat, enterGroupChat fetches the
 * group before opening it, and openSpeedPage counts visits in SPManager. The recharge, tip, share
 * and chat-banner methods attach dialogs to whatever RuntimeData reports as the current activity,
 * and most return quietly when that activity is not usable.
 */
package app.navigation;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.api.AppApi;
import app.api.ChatApi;

import app.chat2.ChatRoomBase;

import com.app.dialog.ChatTelriNexDialog;
import com.app.model.AppConfig;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.VideoForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ReplyMessage;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;
import com.app.model.protocol.bean.UserTa;
import com.app.util.BaseConst;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.tencent.bugly.crashreport.CrashReport;
import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.AboutMeActivity;
import com.bravatro.assemble.activity.AddCommWordActivity;
import com.bravatro.assemble.activity.AlbumActivity;
import com.bravatro.assemble.activity.AliRealNameAuthenticationActivity;
import com.bravatro.assemble.activity.AudioChatActivity;
import com.bravatro.assemble.activity.AudioTagActivity;
import com.bravatro.assemble.activity.AuthInfoActivity;
import com.bravatro.assemble.activity.BindingPhoneNumberActivity;
import com.bravatro.assemble.activity.BlackListActivity;
import com.bravatro.assemble.activity.CardIdAuthActivity;
import com.bravatro.assemble.activity.CharmLevelActivity;
import com.bravatro.assemble.activity.ChatActivity;
import com.bravatro.assemble.activity.JallaViaActivity;
import com.bravatro.assemble.activity.CoverVideoActivity;
import com.bravatro.assemble.activity.CreateDynamicActivity;
import com.bravatro.assemble.activity.DynamicDetailActivity;
import com.bravatro.assemble.activity.PelvoFenActivity;
import com.bravatro.assemble.activity.EditAccosstingActivity;
import com.bravatro.assemble.activity.EditAccosstingReplyActivity;
import com.bravatro.assemble.activity.EditInfoActivity;
import com.bravatro.assemble.activity.FeeSettingActivity;
import com.bravatro.assemble.activity.FeedBackActivity;
import com.bravatro.assemble.activity.FollowMeActivity;
import com.bravatro.assemble.activity.FortuneLevelActivity;
import com.bravatro.assemble.activity.FriendsActivity;
import com.bravatro.assemble.activity.FullScreenPlayActivity;
import com.bravatro.assemble.activity.PrinoLiaActivity;
import com.bravatro.assemble.activity.GroupChatActivity;
import com.bravatro.assemble.activity.GroupChatListActivity;
import com.bravatro.assemble.activity.GroupMembersActivity;
import com.bravatro.assemble.activity.GuardianActivity;
import com.bravatro.assemble.activity.ImageChatActivity;
import com.bravatro.assemble.activity.LivingCameraAcitivity;
import com.bravatro.assemble.activity.LoginActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.MineDynamicActivity;
import com.bravatro.assemble.activity.MonologueActivity;
import com.bravatro.assemble.activity.MySettingActivity;
import com.bravatro.assemble.activity.NewsStewardActivity;
import com.bravatro.assemble.activity.NickNameActivity;
import com.bravatro.assemble.activity.NobleSettingActivity;
import com.bravatro.assemble.activity.NotificationSettingActivity;
import com.bravatro.assemble.activity.OccupationActivity;
import com.bravatro.assemble.activity.PerfectActivity;
import com.bravatro.assemble.activity.PerfectInformationActivity;
import com.bravatro.assemble.activity.PhoneLoginActivity;
import com.bravatro.assemble.activity.PicturePreviewActivity;
import com.bravatro.assemble.activity.PrivacySettingActivity;
import com.bravatro.assemble.activity.RealPeopleAuthenticationActivity;
import com.bravatro.assemble.activity.RealResultActivity;
import com.bravatro.assemble.activity.ReportActivity;
import com.bravatro.assemble.activity.RespondChatActivity;
import com.bravatro.assemble.activity.SeenActivity;
import com.bravatro.assemble.activity.SettingFollow;
import com.bravatro.assemble.activity.TelriNexActivity;
import com.bravatro.assemble.activity.TelriNexHistoryActivity;
import com.bravatro.assemble.activity.SystemChatActivity;
import com.bravatro.assemble.activity.TaUserDynamicActivity;
import com.bravatro.assemble.activity.TagActivity;
import com.bravatro.assemble.activity.TextChatActivity;
import com.bravatro.assemble.activity.TotalRankingActivity;
import com.bravatro.assemble.activity.TransferChatActivity;
import com.bravatro.assemble.activity.UpLoadActivity;
import com.bravatro.assemble.activity.UpLoadTextActivity;
import com.bravatro.assemble.activity.UploadPhotoActivity;
import com.bravatro.assemble.activity.UserDetailActivity;
import com.bravatro.assemble.activity.UserPolicyActivity;
import com.bravatro.assemble.activity.VideoHomePlayActivity;
import com.bravatro.assemble.activity.VideoSpeedActivity;
import com.bravatro.assemble.activity.WantChatAccostActivity;
import com.bravatro.assemble.activity.WantChatActivity;
import com.bravatro.pelsaro.dialog.RechargeDialog;
import com.bravatro.pelsaro.dialog.WebRechargeDialog;
import com.bravatro.pelsaro.view.TopTipView;

import app.videocall2.CallDialogManager;

import app.dialog.RechargeBannerDialog;
import app.dialog.TipPopupDialog;

import invite.share.PosterShareDialog;
import invite.share.ShareLinkDialog;

import app.dialog2.TipDialog;

import callback.WeexCallback;

import app.event.AlbumPickEvent;

import threading.ThreadManager;

/**
 * Opens the screens and dialogs that UserActions names. Each method only picks a target activity,
 * a payload and, for some, a request code.
 */
public class ActivityNavigator extends ChatRoomBase {
    /**
     * Banner for the latest incoming chat message, created in showChatMessage. It is kept so that
     * a new message is dropped while an earlier banner is still showing.
     */
    public TopTipView topTipView;

    /**
     * Last web recharge dialog that showWebRecharge created. It is checked before a new one is
     * built, so at most one of them is showing at a time.
     */
    public WebRechargeDialog webRechargeDialog;
    /**
     * Last dialog built by showErrorPopup. Each call overwrites this reference with a new dialog;
     * the earlier one is not dismissed here.
     */
    public TipPopupDialog tipPopupDialog;


    @Override
    public void openPerfect() {
        openPage(PerfectActivity.class);
    }

    @Override
    public void openMonologue(String titleName) {
        // The title goes in as the screen's string parameter, and a result is requested under
        // EDIT_MONOLOGUE so the caller's result handling can match it.
        startActivityWithParam(MonologueActivity.class, titleName, BaseConst.RequestCode.EDIT_MONOLOGUE);
    }

    @Override
    public void openPelvoFen() {
        openPage(PelvoFenActivity.class);
    }

    @Override
    public void openTextChat(String imgUrl) {
        startActivityWithData(TextChatActivity.class, imgUrl);
    }

    @Override
    public void openGroupChatList() {
        openPage(GroupChatListActivity.class);
    }

    @Override
    public void openGroupMembers(int groupChatId, String from) {
        // The group id travels as a string inside a UserForm, together with the caller's source
        // tag. For example, groupChatId 42 is stored as "42". The result comes back under
        // GROUPCHATMEMBERS.
        UserForm form = new UserForm();
        form.setFrom(from);
        form.setGroupChatId(String.valueOf(groupChatId));
        openFormForResult(GroupMembersActivity.class, form, BaseConst.RequestCode.GROUPCHATMEMBERS);
    }

    @Override
    public void openBindingPhoneNumber() {
        openPage(BindingPhoneNumberActivity.class);
    }

    @Override
    public void openWantChat() {
        openPage(WantChatActivity.class);
    }

    @Override
    public void openUserDetailPage(int userId) {
        // Only the user id matters here; the two other constructor arguments are empty strings,
        // and the form then goes through openUserDetail.
        openUserDetail(new UserForm(userId, "", ""));
    }


    @Override
    public void openCardIdAuth() {
        openPage(CardIdAuthActivity.class);
    }

    @Override
    public void openOccupation() {
        // Waits for a result under EDIT_OCCUPATION, so the edited value can be picked up when the
        // screen closes.
        startActivityForResult(OccupationActivity.class, BaseConst.RequestCode.EDIT_OCCUPATION);
    }

    @Override
    public void openEditInfo() {
        // Requests a result under EDIT_INFO. The string overload of openEditInfo uses the same
        // code, so both results reach the same handling.
        startActivityForResult(EditInfoActivity.class, BaseConst.RequestCode.EDIT_INFO);
    }

    @Override
    public void openMain(String firstPageTag) {
        startActivityWithData(MainActivity.class, firstPageTag);
    }

    @Override
    public void openAudioChat(String text) {
        startActivityWithData(AudioChatActivity.class, text);
    }

    /**
     * The index is sent as its decimal string, so index 2 arrives as "2" and must be parsed back
     * by the receiving screen.
     */
    @Override
    public void openUserPolicy(int index) {
        startActivityWithData(UserPolicyActivity.class, String.valueOf(index));
    }

    @Override
    public void openNobleSetting() {
        openPage(NobleSettingActivity.class);
    }

    @Override
    public void openWantChatAccost(String groupZoneName) {
        startActivityWithData(WantChatAccostActivity.class, groupZoneName);
    }


    @Override
    public void reportUser(int userId) {
        // The form is tagged with the source "report_user" and handed to openReport, which opens
        // the report screen with it.
        UserForm form = new UserForm();
        form.setUserid(userId);
        form.setFrom("report_user");
        openReport(form);
    }

    @Override
    public void onNotification(Notification notification) {

    }

    @Override
    public void openGroupChat(GroupChat groupChat) {
        // The group is handed over through the activity manager under the key "groupChat", not
        // through the intent. It has to be stored before the screen opens, and each call replaces
        // the entry left by the last one.
        getActivityManager().put("groupChat", groupChat);
        openPage(GroupChatActivity.class);
    }

    @Override
    public void openPrinoLia(User user) {
        openFormPage(PrinoLiaActivity.class, user);
    }

    @Override
    public void openChatPage(int userId) {
        // Goes through openChat, so a chat with the signed-in user is ignored and the system ids
        // are routed there.
        openChat(new UserForm(userId, "", ""));
    }

    @Override
    public void openTransferChat(String itemId) {
        startActivityWithData(TransferChatActivity.class, itemId);
    }

    @Override
    public void openNotificationSetting() {
        openPage(NotificationSettingActivity.class);
    }

    @Override
    public void openMySetting() {
        openPage(MySettingActivity.class);
    }

    @Override
    public void openImageChat(String channelName) {
        startActivityWithData(ImageChatActivity.class, channelName);
    }

    @Override
    public void openFollowMe() {
        openPage(FollowMeActivity.class);
    }

    @Override
    public void openCoverVideo() {
        // Requests a result with the literal code 20, so the result handler has to match that
        // number rather than a BaseConst code.
        startActivityForResult(CoverVideoActivity.class, 20);
    }

    @Override
    public void openUploadPhoto() {
        openPage(UploadPhotoActivity.class);
    }

    @Override
    public void openPhoneLogin(String orderNo) {
        startActivityWithData(PhoneLoginActivity.class, orderNo);
    }

    @Override
    public void openCharmLevel() {
        openPage(CharmLevelActivity.class);
    }

    @Override
    public void openRespondChat() {
        openPage(RespondChatActivity.class);
    }

    @Override
    public void openLogin() {
        SPManager.getInstance().putBoolean("complete_profile", false);
        // The login screen opens in a new task that replaces the old one. The "complete_profile"
        // flag is cleared before it opens, so the profile counts as incomplete until it is set
        // again.
        openPageWithFlags(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void openEditAccosstingReply() {
        openPage(EditAccosstingReplyActivity.class);
    }

    @Override
    public void openTaUserDynamic(UserTa userTa) {
        openFormPage(TaUserDynamicActivity.class, userTa);
    }

    @Override
    public void openUpLoadText() {
        openPage(UpLoadTextActivity.class);
    }

    @Override
    public void openAboutMe() {
        openPage(AboutMeActivity.class);
    }

    @Override
    public void openFullScreenPlay(VideoForm videoForm) {
        // When a call is in progress, toastIfCallBusy returns true and the player is not opened,
        // so video playback does not start over an active call.
        if (CallDialogManager.getInstance().toastIfCallBusy()) return;
        openFormPage(FullScreenPlayActivity.class, videoForm);
    }

    public void openUserDetail(UserForm userForm) {
        openFormPage(UserDetailActivity.class, userForm);
    }


    @Override
    public void openFeedBack() {
        openPage(FeedBackActivity.class);
    }

    @Override
    public void enterGroupChat(String id, final String name) {
        ChatApi api = AppApi.getChatApi();
        // The id is parsed before the request is sent. A non-numeric id throws
        // NumberFormatException and nothing is fetched. The parsed value becomes the id of the
        // rebuilt group.
        final int groupId = Integer.parseInt(id);
        api.fetchGroupChat(id, new RequestDataCallback<GroupChat>() {
            @Override
            public void dataCallback(GroupChat result) {
                if (result.isSuccess()){
                    // A new GroupChat is built rather than passing the reply on. Its name comes
                    // from the caller, and only the listed fields are copied from the reply. Any
                    // other field the reply carries is dropped before openGroupChat stores it
                    // under "groupChat".
                    GroupChat gc = new GroupChat();
                    gc.setId(groupId);
                    gc.setPoster_url(result.getPoster_url());
                    gc.setName(name);
                    gc.setSystem_notice(result.getSystem_notice());
                    gc.setRole(result.getRole());
                    gc.setTop_price_text(result.getTop_price_text());
                    gc.setCharm_user(result.getCharm_user());
                    gc.setFortune_user(result.getFortune_user());
                    openGroupChat(gc);
                }else{
                    // On failure the server's error reason is shown as a toast and no screen
                    // opens.
                    showToast(result.getError_reason());
                }

            }
        });

    }

    @Override
    public boolean handleAppScheme(String appSchemeUrl, String method, WeexCallback callback) {
        // The base class gets the first chance. Any scheme it rejects falls back to opening
        // MainActivity, so this method returns true in every case and callers never see an
        // unhandled scheme.
        if (super.handleAppScheme(appSchemeUrl, method, callback)) {
            return true;
        }

        openPage(MainActivity.class);
        return true;
    }

    @Override
    public void openGuardian() {
        openPage(GuardianActivity.class);
    }

    @Override
    public void openFortuneLevel() {
        openPage(FortuneLevelActivity.class);
    }

    @Override
    public void onFocus() {
        // Regaining focus only runs the call-busy check; its boolean result is not used here.
        CallDialogManager.getInstance().toastIfCallBusy();
    }

    // Bring back a pending call dialog that is still open and not already shown
    @Override
    public void restoreCallDialog() {
        AgoraDialog dialog = CallDialogManager.getInstance().getCurrentCall();
        if (dialog != null && !dialog.isClose() && !dialog.isCancel() && !dialog.isReject()
                && !CallDialogManager.getInstance().isBusy()) {
            CallDialogManager.getInstance().showCall(dialog);
        }
    }

    @Override
    public boolean isMainActivityCurrent() {
        // Checks the current activity by type, so a subclass of MainActivity also counts, and a
        // null current activity gives false.
        return RuntimeData.getInstance().getCurrentActivity() instanceof MainActivity;
    }

    @Override
    public void openSettingFollow(String auditionText) {
        startActivityWithData(SettingFollow.class, auditionText);
    }

    @Override
    public void openSpeedPage(String action, String auditionItemId) {
        // Only auditionItemId picks the screen. "video" raises the stored videonumber counter and
        // opens the video screen, and "audio" raises audionumber and opens TelriNexActivity. Any
        // other value, null included, does nothing.
        if (TextUtils.equals(auditionItemId, "video")) {
            int videonumber = SPManager.getInstance().getInt("videonumber", 0);
            // A missing key reads as 0, so the first video visit stores 1. If 3 is stored, the +=
            // writes 4 before the screen opens.
            SPManager.getInstance().putInt("videonumber", videonumber += 1);
            openVideoSpeed();
        } else if (TextUtils.equals(auditionItemId, "audio")) {
            int audionumber = SPManager.getInstance().getInt("audionumber", 0);
            SPManager.getInstance().putInt("audionumber", audionumber += 1);
            openTelriNex();
        }
    }

    public void openVideoSpeed() {
        openPage(VideoSpeedActivity.class);
    }

    public void openTelriNex() {
        openPage(TelriNexActivity.class);
    }

    @Override
    public void openAddCommonWord() {
        // The result comes back under ADD_COMMOND_WORD.
        startActivityForResult(AddCommWordActivity.class, BaseConst.RequestCode.ADD_COMMOND_WORD);
    }

    @Override
    public void openJallaVia() {
        // The result comes back under SELECT_COMMONWORDS.
        startActivityForResult(JallaViaActivity.class, BaseConst.RequestCode.SELECT_COMMONWORDS);
    }

    @Override
    public void openDynamicDetailById(String dynamicId) {
        // Wraps the id in a UserForm with a false flag and then follows the same path as
        // openDynamicDetail.
        openDynamicDetail(new UserForm(dynamicId,false));
    }

    @Override
    public void openDynamicDetail(UserForm form) {
        openFormPage(DynamicDetailActivity.class, form);
    }

    @Override
    public void openChat(UserForm form) {
        // A chat whose target is the signed-in user is ignored. The id is compared with
        // BaseRuntimeData's current user, so that user must already be set when this runs.
        if (form.userid == BaseRuntimeData.getInstance().getUser().getId()) {
            return;
        }
        // Ids 1 and 2 open SystemChatActivity with the id as a string, so id 2 arrives as "2".
        // Every other id opens ChatActivity with the whole form.
        switch (form.userid) {
            case 1:
            case 2:
                startActivityWithData(SystemChatActivity.class, String.valueOf(form.userid));
                break;
            default:
                openFormPage(ChatActivity.class, form);
                break;
        }
    }

    public void openReport(UserForm form) {
        openFormPage(ReportActivity.class, form);
    }

    @Override
    public void openEditInfo(String str) {
        // Same screen and request code as the no-argument openEditInfo, but with a string
        // parameter passed in.
        startActivityWithParam(EditInfoActivity.class, str, BaseConst.RequestCode.EDIT_INFO);
    }

    @Override
    public void openMineDynamic() {
        openPage(MineDynamicActivity.class);
    }

    @Override
    public void openVideoHomePlay(int userId) {
        // Concatenating with "" turns the int into its decimal string, so user 7 arrives as "7".
        startActivityWithData(VideoHomePlayActivity.class, "" + userId);
    }

    @Override
    public void openTag() {
        // The result comes back under EDIT_TAGS.
        startActivityForResult(TagActivity.class, BaseConst.RequestCode.EDIT_TAGS);
    }

    @Override
    public void openUpLoad(String text) {
        startActivityWithData(UpLoadActivity.class, text);
    }

    @Override
    public void openAuthInfo() {
        openPage(AuthInfoActivity.class);
    }

    @Override
    public void openPerfectInformation() {
        openPage(PerfectInformationActivity.class);
    }

    @Override
    public void openCreateDynamicPage() {
        openPage(CreateDynamicActivity.class);
    }

    @Override
    public void openLivingCamera() {
        // The result comes back under LIVING_PHOTO.
        startActivityForResult(LivingCameraAcitivity.class, BaseConst.RequestCode.LIVING_PHOTO);
    }

    @Override
    public void openUpLoadText(ReplyMessage replyMessage) {
        // Opens the same screen as openUpLoadText(), but with the reply message passed as its
        // form.
        openFormPage(UpLoadTextActivity.class, replyMessage);
    }

    @Override
    public void openTelriNexHistory(String type) {
        startActivityWithData(TelriNexHistoryActivity.class, type);
    }

    @Override
    public void openEditAccossting() {
        openPage(EditAccosstingActivity.class);
    }

    @Override
    public void openUpLoad() {
        openPage(UpLoadActivity.class);
    }

    @Override
    public void openPrivacySetting() {
        openPage(PrivacySettingActivity.class);
    }

    @Override
    public void openTotalRanking() {
        openPage(TotalRankingActivity.class);
    }

    @Override
    public void openSeen() {
        openPage(SeenActivity.class);
    }

    @Override
    public void openAlbum() {
        // The result comes back under EDIT_ALBUM.
        startActivityForResult(AlbumActivity.class, BaseConst.RequestCode.EDIT_ALBUM);
    }

    @Override
    public void openAliRealNameAuthentication() {
        openPage(AliRealNameAuthenticationActivity.class);
    }

    @Override
    public void openAudioTag() {
        // The result comes back under EDIT_AUDIO_TAG.
        startActivityForResult(AudioTagActivity.class, BaseConst.RequestCode.EDIT_AUDIO_TAG);
    }

    @Override
    public void openBlackList() {
        openPage(BlackListActivity.class);
    }
    @Override
    public void openFeeSetting() {
        openPage(FeeSettingActivity.class);
    }
    @Override
    public void openFriends() {
        openPage(FriendsActivity.class);
    }


    @Override
    public void openRealPeopleAuthentication() {
        openPage(RealPeopleAuthenticationActivity.class);
    }

    @Override
    public void openNickName(String nickName) {
        // The current nickname is passed as the parameter, and the result comes back under
        // EDIT_NICKNAME.
        startActivityWithParam(NickNameActivity.class, nickName, BaseConst.RequestCode.EDIT_NICKNAME);
    }

    @Override
    public void openNewsSteward() {
        openPage(NewsStewardActivity.class);
    }


    public final void showWebRecharge(Recharge recharge) {
        // The dialog attaches to whichever activity is current at call time. If that activity is
        // not usable, or the previous web recharge dialog is still showing, nothing new is shown,
        // so repeated taps do not stack dialogs.
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(ac)) return;
        if (webRechargeDialog != null && webRechargeDialog.isShowing()) return;
        webRechargeDialog = new WebRechargeDialog(ac);
        webRechargeDialog.fillRecharge(recharge);
        // The dialog's actions are reported to fragmentCallback, which comes from the base class.
        webRechargeDialog.setCallback(fragmentCallback);
        webRechargeDialog.show();
    }


    /***
     * Android 原生充值界面
     */
    public final void showNativeRecharge(final Recharge recharge, String type) {
        // A null recharge or an unusable current activity returns before any dialog is built. Only
        // "diamond" and "vip" show something; any other type string shows nothing.
        if (recharge == null) {
            return;
        }
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(ac)) return;
        if (TextUtils.equals(type, "diamond")) {
            final RechargeDialog dialog = new RechargeDialog(ac);
            //define listeners
            dialog.setListener(fragmentCallback);
            dialog.setRecharge(recharge);
            //show dialog
            dialog.show();
            // The key listener is set after show(). On back it dismisses the dialog itself and
            // asks CallDialogManager to refresh, so the call dialog state is updated when recharge
            // is abandoned.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        CallDialogManager.getInstance().refreshDialog();
                    }
                    // Returning false leaves the key event unconsumed, so the dialog's default key
                    // handling still runs after this listener.
                    return false;
                }
            });
        } else if (TextUtils.equals(type, "vip")) {
            RechargeBannerDialog rechargeBannerDialog = new RechargeBannerDialog(ac, recharge);
            rechargeBannerDialog.show();
        }


    }

    // Pick the recharge screen that matches the recharge type
    @Override
    public void showRecharge(Recharge recharge) {
        if (recharge == null) {
            return;
        }
        // The checks run in this order and the first match wins: normal web, native diamond, web
        // page by URL, native vip. A recharge that matches none of them does nothing.
        if (recharge.isRechargeNormalWeb()) {
            showWebRecharge(recharge);
        } else if (recharge.isRechargeAndroidDiamond()) {
            showNativeRecharge(recharge, "diamond");
            // The statistics event is recorded after showNativeRecharge returns, even when that
            // method returned early because the activity was unusable.
            RuntimeData.getInstance().addStatisticalEvent("diamond_recharge", recharge.getFee_fr());
        } else if (recharge.isRechargeWeb()) {
            openWebPage(recharge.getRecharge_url(), true);
        } else if (recharge.isRechargeAndroidVip()) {
            showNativeRecharge(recharge, "vip");
            RuntimeData.getInstance().addStatisticalEvent("vip_recharge", recharge.getFee_fr());
        }
    }

    @Override
    public void showChatMessage(ChatMsgDM chatMsgDM) {
        // No banner is shown while RuntimeData reports the app as being in the background.
        if (RuntimeData.getInstance().isBack()) {
            return;
        }
        // A message whose isPrompts() is false is logged and skipped, so a flag on the message
        // itself decides whether a banner may appear.
        if (!chatMsgDM.isPrompts()) {
            MLog.i("coder", "showChatTip 顶部不显示(服务器控制)");
            return;
        }
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        // The banner appears only over MainActivity, and not while that activity is in chat mode.
        if (!(ac instanceof MainActivity)) {
            return;
        }
        if (ac instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) ac;
            if (mainActivity.isChatMode()) {
                return;
            }
        }

        // A banner already on screen takes priority; the new message is logged and dropped, not
        // queued.
        if (topTipView != null && topTipView.isShowing()) {
            MLog.i("coder", "showChatTip 正在显示中");
            return;
        }
        // A new TopTipView is built for each message and added to the current activity with the
        // chat top-tip layout.
        topTipView = new TopTipView(ac);
        topTipView.addToActivity(R.layout.layout_chat_top_tip, ac);
        topTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is posted to the view's queue, so it runs after this handler. The
                // isShowing check below therefore still sees the banner, and the chat for the
                // message's sender opens.
                topTipView.post(new Runnable() {
                    @Override
                    public void run() {
                        topTipView.removeFromParent();
                    }
                });
                if (topTipView.isShowing()) {
                    //打开当前消息对应的聊天界面
                    openChat(chatMsgDM.getSender().getId());
                }
            }
        });
        // Filling in the message happens after the view is attached and the click listener is set.
        topTipView.showMessage(chatMsgDM);

    }

    @Override
    public void openRealResult(RealPersonAuth realPersonAuth) {
        openFormPage(RealResultActivity.class, realPersonAuth);
    }

    @Override
    public void showTipPopupXu(TipPopup tipPopup) {
        // Shows the same dialog as showErrorPopup, with the same guards.
        showErrorPopup(tipPopup);
    }

    @Override
    public void showChatTelriNexDialog() {
        // The dialog is built on whatever activity RuntimeData reports as current when this runs.
        new ChatTelriNexDialog(RuntimeData.getInstance().getCurrentActivity()).show();
    }

    @Override
    public void openPicturePreview(AlbumPickEvent pickEvent) {
        // The pick event goes to the preview screen as its form, and the result comes back under
        // PREVIEW_IMAGE.
        openFormForResult(PicturePreviewActivity.class, pickEvent, BaseConst.RequestCode.PREVIEW_IMAGE);
    }


    @Override
    public void showTipPopup(TipPopup tipPopup) {
        // Uses getCurrentCoreActivity, not getCurrentActivity as the other dialogs here do.
        new TipDialog(RuntimeData.getInstance().getCurrentCoreActivity(), tipPopup).show();
    }

    /**************************分享海报*****************************/

    @Override
    public void showInviteShare(final String type, final String link) {
        // The current activity is looked up inside the task, when it runs, not at call time. A
        // type other than "poster" or "link" shows nothing. The dialogs are built and shown on the
        // main thread.
        ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The activity is read at run time, so if the screen changed before the task ran,
                // the dialog attaches to the newer activity.
                AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
                if (!Util.isActivityUseable(ac)) return;
                // The two checks are separate ifs, but a single type string can match at most one
                // of them.
                if (TextUtils.equals(type, "poster")) {
                    PosterShareDialog posterShareDialog = new PosterShareDialog(ac, type);
                    posterShareDialog.show();
                }
                if (TextUtils.equals(type, "link")) {
                    // Only the link dialog receives the link; the poster dialog gets just the
                    // type.
                    ShareLinkDialog shareLinkDialog = new ShareLinkDialog(ac, type, link);
                    shareLinkDialog.show();
                }
            }
        });
    }


    @Override
    public void showErrorPopup(TipPopup tipPopup) {
        // An unusable activity or a null popup returns before construction, so nothing is shown
        // and tipPopupDialog keeps its previous value.
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(ac)) return;
        if (tipPopup == null) return;
        tipPopupDialog = new TipPopupDialog(ac, tipPopup);
        // Button actions in the popup go to the base class's fragmentCallback.
        tipPopupDialog.setListener(fragmentCallback);
        tipPopupDialog.show();
    }

    @Override
    public void onPostInit() {
        // The base class's post-init work runs first, and crash reporting is set up after it.
        super.onPostInit();
        initBugly();
    }


    public final void initBugly() {
        AppConfig appConfig = RuntimeData.getInstance().getAppConfig();
        // Crash reporting starts only when the app config has a non-empty buglyId; otherwise this
        // method does nothing.
        if (!TextUtils.isEmpty(appConfig.buglyId)) {
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(RuntimeData.getInstance().getContext());
            // Appending "" turns version_name into a String whatever its declared type, so the
            // library always receives text.
            userStrategy.setAppVersion(appConfig.version_name + "");
            userStrategy.setAppPackageName(RuntimeData.getInstance().getContext().getPackageName());
            userStrategy.setAppChannel(appConfig.channel);
            // The config's debug flag is passed straight through as the library's debug setting,
            // and the strategy carries the version, package name and channel.
            CrashReport.initCrashReport(RuntimeData.getInstance().getContext(),
                    appConfig.buglyId, appConfig.getDebug(), userStrategy);
        }
    }

}
