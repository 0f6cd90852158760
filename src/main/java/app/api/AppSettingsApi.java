/*
 * Declares, without implementing, the calls the rest of the app makes into its router. They are
 * grouped as start-up and session, server data, pages and urls, payment, per-page dynamics and
 * server-driven dialogs. Results fetched from the server come back through a RequestDataCallback
 * rather than as return values. Calls that start from a Weex page carry a WeexCallback, and
 * sometimes a callback id, so the implementation can answer that page.
 */
package app.api;

import android.app.Notification;

import com.app.model.ShareB;
import com.app.model.form.PayForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.ReplyMessage;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.Operation;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.User;

import java.util.Map;

import app.event.AlbumPickEvent;
import callback.WeexCallback;

/**
 * The app's function router as the rest of the code sees it: opening pages and urls, the app://
 * schemes, payments, session and login handling, themes, and the server-driven dialogs
 * (InterAction). Implemented by UrlHandler and its subclasses (ActivityNavigator).
 */
public interface AppSettingsApi {

    // --- start-up and session ---

    void initialize();

    void onPostInit();

    void clearSession();

    /**
     * The new sid is answered asynchronously through the WeexCallback, not through a return value.
     */
    void updateSid(String sid, WeexCallback callback);

    /**
     * Receives the url to return to after login together with a sign string.
     */
    void onNeedLogin(String return_url, String sign);

    void onLoginCheck();

    void logoutUser(String showUiModel, String content);

    /**
     * The callbackId and the WeexCallback travel with the third-party login data so the calling
     * page can be answered later.
     */
    void loginByThirdParty(ThirdLogin thirdLogin, String callbackId, WeexCallback weexCallback);

    void openDatabase(String userId);

    void uploadCid();

    /**
     * The status arrives as an int, with a text message beside it.
     */
    void onStatusChanged(int status, String message);

    void onPauseHook();

    void onFocus();

    void restoreCallDialog();

    boolean isMainActivityCurrent();

    boolean isInWebActivity();

    /**
     * Gives access to the locally stored settings through LocalSettingsApi.
     */
    LocalSettingsApi getLocalSettings();

    /**
     * Asynchronous: the position arrives through the callback.
     */
    void getLocation(RequestDataCallback<Location> callback);

    // --- server data ---

    void loadGeneralResult(RequestDataCallback<GeneralResultP> callback);

    /**
     * Takes the callback that receives the loaded list of protocol urls.
     */
    void onUrlListLoaded(RequestDataCallback<ProtocolUrlListP> urlListCallback);

    /**
     * Takes the callback that receives the client themes.
     */
    void onThemesLoaded(RequestDataCallback<ClientThemesP> themesCallback);

    /**
     * The Boolean handed to the callback is the only result of the theme request.
     */
    void requestThemeUpdate(boolean isUpdate, RequestDataCallback<Boolean> callback);

    /**
     * The update information comes back as an UpdateP through the callback.
     */
    void checkUpdate(boolean check, RequestDataCallback<UpdateP> callback);

    void downloadApk(String url, String path, String title, boolean downloadUrl);

    // --- pages and urls ---

    void openUrl(String url);

    void openExternalUrl(String locationUrl);

    /**
     * Returns a url string derived from the one given; callers use the returned value.
     */
    String convertUrl(String url);

    boolean handleUrlOverride(String URL);

    /**
     * Besides its boolean result, it can answer the calling page later through the WeexCallback.
     */
    boolean handleAppScheme(String url, String param, WeexCallback callback);

    boolean isPaymentResultUrl(String location);

    void logRedirect(String URL);

    void openWebPage(String url, boolean showLoadingBar);

    void openVipWebPage(String url, boolean showLoadingBar);

    void openWebPageByType(String url, boolean showLoadingBar);

    /**
     * PrinoLiaAdapter calls this with the profile's user when its gift wall row is tapped.
     */
    void openPrinoLia(User user);

    void openPicturePreview(AlbumPickEvent pickEvent);

    void openGroupChat(GroupChat groupChat);

    void openUserPolicy(int index);

    void openMySetting();

    void openEditAccosstingReply();

    /**
     * RalvavelReplyPresenter's Uploader calls this from uploadVoice.
     */
    void openUpLoad();

    /**
     * The no-argument form that the Uploader's uploadText calls.
     */
    void openUpLoadText();

    /**
     * Overload that receives an existing ReplyMessage to open the page with.
     */
    void openUpLoadText(ReplyMessage replyMessage);

    void onCustomEvent(String params, WeexCallback callback);

    void onShare(ShareB shareB);

    void showToast(String message);

    void onNotification(Notification notification);

    // --- payment ---

    boolean handleOtherPay(PayForm payForm);

    void queryPayments(String token, RequestDataCallback<PaymentsP> callback);

    /**
     * Four plain strings passed in order; the result comes back as a GeneralResultP.
     */
    void submitPayment(String first, String second, String third, String fourth, RequestDataCallback<GeneralResultP> callback);

    // --- dynamics kept per page ---

    Dynamic getDynamic(String page);

    Map<String, Dynamic> getDynamics();

    void onDynamicUpdate(String page, Dynamic dynamic);

    // --- server-driven dialogs ---

    void handleOperation(Operation operation);

    /**
     * Every show method below takes the same InterAction payload, so one server description can be
     * shown by whichever dialog the caller picks.
     */
    void showActionListDialog(InterAction interAction);

    void showAudioSpeedDialog(InterAction interAction);

    void showBecomeGuardDialog(InterAction interAction);

    void showGroupChatDialog(InterAction interAction);

    void showGrowthUpgradeDialog(InterAction interAction);

    void showInterActionDialog(InterAction interAction);

    void showInteractionExchangeDialog(InterAction interAction);

    void showLogoutConfirmDialog(InterAction interAction);

    void showMakeMoneyDialog(InterAction interAction);

    void showMaleChatDialog(InterAction interAction);

    void showMatchBootDialog(InterAction interAction);

    void showNewUserDialog(InterAction interAction);

    void showNoticeDialog(InterAction interAction);

    void showPopupTipDialog(InterAction interAction);

    void showRedBaoDialog(InterAction interAction);

    void showSpeedPushDialog(InterAction interAction);

    void showTaskDialog(InterAction interAction);

    void showTipDialog(InterAction interAction);

    void showTipPopupDialog(InterAction interAction);

    void showTodayFateDialog(InterAction interAction);
}
