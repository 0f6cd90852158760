/*
 * Keeps one process-wide receiver for typed websocket pushes and turns each batch into in-app
 * dialogs, notifications, chat-list database changes and EventBus posts. The private constructor
 * registers this object for twelve message types. onMessages then branches on the type string, and
 * most branches act only on the first element of the batch. For the base class, the parse,
 * getType, getPayload, getStatusCode and getReportId overrides decode a raw string into a MessageP
 * and read its parts. Connecting runs through connectIfLoggedIn and then requestCometUrl, which
 * fetches a websocket URL and calls connect. The shared flags needLogin and fetchingUrl decide
 * whether a fetch may start, and they are reset by stopConnection, onMessageStatus and the retry
 * paths.
 */
package app.event;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.app.activity.CoreActivity;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.NotificationForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.CometUrl;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Headline;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.MessageP;
import com.app.model.protocol.bean.Operation;
import com.app.model.protocol.bean.Popup;
import com.app.model.protocol.bean.RedPacket;
import com.app.util.MLog;
import com.app.util.Util;

import app.api.AppApi;
import app.api.ServiceHolder;
import audio.AudioRecorder;
import threading.ThreadManager;
import json.JsonUtil;
import app.update.SocketService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 即时通讯管理(接收websocket 服务器消息通道的广播)
 * websocket 管理类
 */

public class MessageManager extends BaseSocketManager implements MessageListener
{
    //===============================================静态变量===============================================
    public static class SingletonHolder
    {
        /**
         * Created when SingletonHolder is first touched, so the private constructor and its
         * subscribe calls run once per process.
         */
        public static MessageManager instance = new MessageManager();

        public static MessageManager getInstance()
        {
            return instance;
        }
    }

    public static MessageManager getInstance()
    {
        return SingletonHolder.getInstance();
    }
    /**
     * 是否需要登录
     **/
    private boolean needLogin=false;
    /**
     * 正在获取Url
     */
    private boolean fetchingUrl=false;

    /**
     * Only status 2 acts. It clears fetchingUrl first so that a stale in-flight flag cannot make
     * requestCometUrl return early, then connects if a user id is present.
     */
    @Override
    public void onMessageStatus(int what)
    {
        if (what == 2)
        {
            MLog.i("ws","messageStatus");
            fetchingUrl =false;
            connectIfLoggedIn();
        }
    }


    @Override
    public void onMessages(String type, List messages)
    {
        // Null or empty batches stop here, which is what lets the gift, popup, red, interaction
        // and family branches read messages.get(0) without a size check.
        if (messages == null || messages.size() == 0)
        {
            return;
        }
        if (TextUtils.equals(type, "dialog"))
        {
            for (Object msg : messages){
                // Because && binds tighter than ||, the condition below reads (neither call nor
                // accept) OR (app not in background). handleDialog is reached only for a call or
                // accept while the app is in the background, and its return then ends the whole
                // batch.
                AgoraDialog message = (AgoraDialog) msg;
                //非呼叫/接听消息或应用在前台时，先检查当前页面
                if(!message.isCall()&&!message.isAccept()||!BaseRuntimeData.getInstance().isBack()){
                    CoreActivity currentActivity = RuntimeData.getInstance().getCurrentCoreActivity();
                    if(Util.isActivityUseable(currentActivity)){
                        // A null ActivityManager or a null top activity abandons the rest of the
                        // batch, not only this message.
                        ActivityManager manager = getActivityManager(currentActivity);
                        if(manager==null){
                            return;
                        }
                        ComponentName info =manager.getRunningTasks(1).get(0).topActivity;
                        if(info==null) return;
                        // A video dialog that arrives while the beauty settings screen is on top
                        // is dropped.
                        if (message.isVideo()&&TextUtils.equals(info.getClassName(), "com.faceunity.app.activity.BeautyOptionsSettingActivity")) {//在美颜页面直接拦截
                            MLog.i("zhaoliu","在设置美颜拦截");
                            return;
                        }
                        // On the speed-match screen, a dialog whose fr is "fast_match" is dropped.
                        // Any other dialog first sends a "close" action through the call API and
                        // then continues.
                        if (TextUtils.equals(info.getClassName(), "com.bravatro.assemble.activity.GeneralSpeedActivity")) {
                            if (TextUtils.equals(message.getFr(), "fast_match")) {
                                return;
                            }
                            AppApi.getCallApi().sendAction("close", "", null);
                        }
                    }
                    // Only full dialogs are shown in-app. Others are skipped by the continue, so
                    // in the foreground a non-full call produces nothing.
                    if(message.isFull()){
                        AppApi.getAppServiceImpl().showAgoraDialog(message);
                    }
                    continue;
                }
                handleDialog(message);
                return;
            }
        }
        else if (TextUtils.equals(type, "chat"))
        {
            for (Object msg : messages)
            {
                // Every chat message is shown. The sound, VIP refresh and read marking below are
                // independent checks, so one message can trigger all three.
                ChatMsgDM chatMessage = (ChatMsgDM) msg;
                AppApi.getAppServiceImpl().showChatMessage(chatMessage);
                //需要提示音
                if (chatMessage.isIs_sound())
                {
                    playChatTipSound();
                }
                //如果开通会员
                if(chatMessage.isOpenVip()){
                    // Re-fetches the user with empty arguments and no callback when the message
                    // reports that VIP was opened.
                    AppApi.getUserApi().fetchUserBy("", "", null);
                }
                //如果双方已读
                if(chatMessage.isRead()){
                    // Marks the conversation row keyed by the sender's id with msgStatus 3 and
                    // writes it back. A missing row is skipped.
                    ChatListDM chatListDM = ChatListDM.findByUserId(chatMessage.getSender().getId());
                    if(chatListDM!=null){
                        chatListDM.setMsgStatus(3);
                        chatListDM.update();
                    }
                }
            }

        }
        else if (TextUtils.equals(type, "gift"))
        {
            // Gift, popup and red packet pushes use only the first element. Any further elements
            // in the batch are ignored.
            Gift giftMessage = (Gift) messages.get(0);
            AppApi.getAppServiceImpl().sendGift(giftMessage);

        }else if("operation".equals(type)){
            Operation operation = (Operation) messages.get(0);
            if(operation ==null){
                return;
            }
            if(operation.isDeleteChatUser()){//删除聊天，支持多个用户id
                String userIds = operation.getUser_id();
                // user_id is a comma-separated list, so "12,34" deletes the rows for users 12 and
                // 34. A part that is not an integer makes Integer.parseInt throw
                // NumberFormatException and stops the loop.
                String[] strings = userIds.split(",");
                for (int i=0;i<strings.length;i++) {
                    ChatListDM beTargetUser = ChatListDM.findByUserId(Integer.parseInt(strings[i]));//用户之间的单聊
                    MLog.i("lisi", "chatListDM：" + beTargetUser);
                    if (beTargetUser != null) {
                        beTargetUser.delete();
                    }
                }
                // Posts the integer 24, the same event that the family kick and disband branches
                // post after deleting chat-list rows.
                EventBus.getDefault().post(24);


            }else if(operation.isClientUserLog()){
                AppApi.getAppServiceImpl().handleOperation(operation);
            }

        }else if(TextUtils.equals(type,"popup")){
            Popup popup = (Popup) messages.get(0);
            // A popup with an empty or null url does nothing.
            if(!TextUtils.isEmpty(popup.getUrl())){
                AppApi.getAppServiceImpl().openUrl(popup.getUrl());
            }
        }else if(TextUtils.equals(type,"red")){
            RedPacket redPacket= (RedPacket) messages.get(0);
            AppApi.getAppServiceImpl().showRedPacket(redPacket);
        }else if(TextUtils.equals(type,"interaction")){//新推送的处理
            InterAction interAction = (InterAction) messages.get(0);
            if(interAction ==null){
                return;
            }
            CoreActivity currentActivity = RuntimeData.getInstance().getCurrentCoreActivity();
            // While the current activity already shows a dialog, an interaction that carries a
            // report url is only reported and not displayed. Without a report url, it falls
            // through to the chain below.
            if(currentActivity!=null&&currentActivity.isCurrentShowDialog()&&!TextUtils.isEmpty(interAction.getReport_url())){
                MLog.i("zhaoliu", "CurrentShowDialog = true");
                //不显示弹窗，上报
                AppApi.getPaymentApi().requestBase(interAction.getReport_url(), null);
                return;
            }
            // The flags are tested in order and the first match wins. Dialog and reward popups
            // share showSpeedPushDialog, growth-level and level popups share
            // showGrowthUpgradeDialog, and recharge shares showTipDialog with the "tip" style
            // common popup.
            if(interAction.isDailyBonus()){//每日奖励
                AppApi.getAppServiceImpl().showDailyBonus(interAction);
            }else if(interAction.isVipDailyBonus()){//VIP每日领取
                AppApi.getAppServiceImpl().showVipBonus(interAction);
            }else if(interAction.isTodayFate()){//每日推荐
                AppApi.getAppServiceImpl().showTodayFateDialog(interAction);
            }else if(interAction.isBlockLogin()){//当触发风控时
                AppApi.getAppServiceImpl().showLogoutConfirmDialog(interAction);
            } else if(interAction.isNewUserReward()){//新用户奖励
                AppApi.getAppServiceImpl().showNewUserDialog(interAction);
            } else if(interAction.isChatMatch()){//社交的聊天模块
                AppApi.getAppServiceImpl().showMatchBootDialog(interAction);
            } else if(interAction.isGroupChat()){//社交的群聊模块
                AppApi.getAppServiceImpl().showGroupChatDialog(interAction);
            } else if(interAction.isAudioSpeed()){//语音速配模块
                AppApi.getAppServiceImpl().showAudioSpeedDialog(interAction);
            } else if(interAction.isGroupNight()){//群组夜聊
                AppApi.getAppServiceImpl().showInterActionDialog(interAction);
            } else if(interAction.isExchangeWx()){//交换微信弹窗通知
                AppApi.getAppServiceImpl().showInteractionExchangeDialog(interAction);
            } else if(interAction.isCertification()){//认证服务
                AppApi.getAppServiceImpl().showTipPopupDialog(interAction);
            } else if(interAction.isTask()){//任务接口
                AppApi.getAppServiceImpl().showTaskDialog(interAction);
            } else if(interAction.isDialogPopup()){
                AppApi.getAppServiceImpl().showSpeedPushDialog(interAction);
            } else if(interAction.isRewardPopup()){//奖励弹窗
                AppApi.getAppServiceImpl().showSpeedPushDialog(interAction);
            } else if(interAction.isGrowthLevelPopup()){//成长值升级
                AppApi.getAppServiceImpl().showGrowthUpgradeDialog(interAction);
            } else if(interAction.isRedPacket()){//红包类型
                AppApi.getAppServiceImpl().showRedBaoDialog(interAction);
            }  else if(interAction.isGuardPopup()){//守护弹窗
                AppApi.getAppServiceImpl().showBecomeGuardDialog(interAction);
            }  else if(interAction.isRechangePopup()){//充值
                AppApi.getAppServiceImpl().showTipDialog(interAction);
            }  else if(interAction.isFreePopup()){//免费相关弹窗
                AppApi.getAppServiceImpl().showMaleChatDialog(interAction);
            }  else if(interAction.isLevelPopup()){//等级弹窗
                AppApi.getAppServiceImpl().showGrowthUpgradeDialog(interAction);
            }  else if(interAction.isMakeMoney()){//赚钱模式弹窗
                AppApi.getAppServiceImpl().showMakeMoneyDialog(interAction);
            } else if(interAction.isCommonPopup()){//公共弹窗
                // A common popup with a null tip_popup, or a style other than "tip" or "guide",
                // shows nothing.
                if(interAction.getTip_popup()!=null){
                    if(TextUtils.equals(interAction.getTip_popup().getStyle(),"tip")){//纯文字弹窗
                        AppApi.getAppServiceImpl().showTipDialog(interAction);
                    }else if(TextUtils.equals(interAction.getTip_popup().getStyle(),"guide")){//开通vip或会员引导弹窗
                        AppApi.getAppServiceImpl().showPopupTipDialog(interAction);
                    }
                }
            } else if(interAction.isAgain()||interAction.isAgainVideo()){//音视频的下一位弹窗
                AppApi.getAppServiceImpl().showActionListDialog(interAction);
            }else if(interAction.isNewUser()){//取消新用户标识
                // Clears the local new-user flag on the cached user without showing any UI.
                BaseRuntimeData.getInstance().getUser().setNew_user(false);
            }else if(interAction.isNoticeConfrim()){//弹窗+确定通知类型
                AppApi.getAppServiceImpl().showNoticeDialog(interAction);
            }
        }else if(TextUtils.equals(type,"family")){
            MemberGroup memberGroup = (MemberGroup) messages.get(0);
            // Kick and disband are handled the same way: the chat-list row whose user id equals
            // the family id is deleted, and 24 is posted.
            if(memberGroup.isKick()){//被踢
                ChatListDM.deleteByUserId(memberGroup.getFamily_id());
                EventBus.getDefault().post(24);
            }else if(memberGroup.isDisband()){//房间已解散
                ChatListDM.deleteByUserId(memberGroup.getFamily_id());
                EventBus.getDefault().post(24);
            }
        }else if(TextUtils.equals(type,"chat_dialog")){
            // chat_dialog hands the whole list over at once rather than one message at a time.
            AppApi.getAppServiceImpl().showChatMessages(messages);
        }else if(TextUtils.equals(type,"headlines")){
            for (Object msg : messages) {
                // Each headline is posted as its own EventBus event, in list order.
                EventBus.getDefault().post((Headline) msg);
            }
        }else if(TextUtils.equals(type,"reverse_dialog")){//逆向音视频
            for (Object msg : messages){
                // Uses the same foreground/background gate as "dialog", but the page check covers
                // only video and has no speed-match case. Full messages go to showAgoraCall
                // instead of showAgoraDialog.
                AgoraDialog message = (AgoraDialog) msg;
                //非呼叫/接听消息或应用在前台时，视频先检查当前页面
                if(!message.isCall()&&!message.isAccept()||!BaseRuntimeData.getInstance().isBack()){
                    if(message.isVideo()){
                        CoreActivity currentActivity = RuntimeData.getInstance().getCurrentCoreActivity();
                        if(Util.isActivityUseable(currentActivity)){
                            ActivityManager manager = getActivityManager(currentActivity);
                            if(manager==null){
                                return;
                            }
                            ComponentName info =manager.getRunningTasks(1).get(0).topActivity;
                            if(info==null) return;
                            if (TextUtils.equals(info.getClassName(), "com.faceunity.app.activity.BeautyOptionsSettingActivity")) {//在美颜页面直接拦截
                                MLog.i("zhaoliu","在设置美颜拦截");
                                return;
                            }
                        }
                    }
                    if(message.isFull()){
                        AppApi.getAppServiceImpl().showAgoraCall(message);
                    }
                    continue;
                }
                handleDialog(message);
                return;
            }
        }

    }

    /**
     * 保存聊天消息到数据库
     */
    @Override
    public void saveMessages(String type, Object message)
    {
        // Only chat and chat_dialog are persisted, and message must then be a List of ChatMsgDM.
        // Each item runs beforeCreate, is kept only if process() returns true, and the kept items
        // are written in one create call.
        if (TextUtils.equals(type, "chat") || TextUtils.equals(type, "chat_dialog"))
        {
            List<ChatMsgDM> list = (List<ChatMsgDM>) message;
            List<ChatMsgDM> newList = new ArrayList<ChatMsgDM>();
            for (ChatMsgDM chatMsg : list)
            {
                chatMsg.beforeCreate();
                if (chatMsg.process())
                {
                    newList.add(chatMsg);
                }
            }
            ChatMsgDM.dbOperator().create(newList);
        }
    }
    /**
     * 播放私聊消息提示音
     */
    private void playChatTipSound(){
        // No tip sound is played while the shared player is already playing.
        if (AudioRecorder.getInstance().getPlayer().isPlaying()){//在播放不提示音
            return;
        }
        AudioRecorder.getInstance().play("anchor_chat_tip.mp3", false, 1);
    }

    @Override
    public void stopConnection()
    {
        // needLogin set to true makes requestCometUrl refuse to run until connectIfLoggedIn clears
        // it. Clearing fetchingUrl lets that later fetch start.
        super.stopConnection();
        needLogin=true;
        fetchingUrl =false;
    }

    private MessageManager()
    {
        MLog.i("zhangsan","MessageManager 注册dialog,notify,chat");

        // Only chat and chat_dialog pass true here, and they are also the only types that
        // saveMessages persists.
        subscribe(MessageManager.class, "dialog", false, this);
        subscribe(MessageManager.class, "chat", true, this);
        subscribe(MessageManager.class, "gift", false, this);//礼物推送
        subscribe(MessageManager.class, "popup", false, this);//弹窗推送
        subscribe(MessageManager.class, "red", false, this);//红包推送
        subscribe(MessageManager.class, "interaction", false, this);//新的活动推送
        subscribe(MessageManager.class, "operation", false, this);//删除会话列表用户
        subscribe(MessageManager.class, "family_chats", false, this);//群消息
        subscribe(MessageManager.class, "family", false, this);//群处理

        subscribe(MessageManager.class, "chat_dialog", true, this);//聊天dialog
        subscribe(MessageManager.class, "headlines", false, this);//跑马灯
        subscribe(MessageManager.class, "reverse_dialog", false, this);//逆向音视频
    }

    /**
     * Returns null if getSystemService throws. The dialog branches treat null as a reason to stop
     * processing.
     */
    public ActivityManager getActivityManager(Activity activity) {
        ActivityManager activityManager = null;
        try {
            activityManager =
                    (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activityManager;
    }

    @Override
    public void sendReport(String reportUrl, RequestDataCallback<GeneralResultP> requestDataCallback) {
        // A report url is sent as a status update through the chat message API.
        AppApi.getChatMsgApi().updateStatus(reportUrl,requestDataCallback);
    }

    @Override
    public int getStatusCode(Object object) {
        // This and the accessors below cast to MessageP, so the object must come from parse.
        // Anything else throws ClassCastException.
        return ((MessageP) object).getError_code();
    }

    @Override
    public Object parse(String content) {
        // Deserializes the raw socket text into MessageP with JsonUtil. The base class reads that
        // result through the accessors here.
        return (MessageP) JsonUtil.parseObject(content,MessageP.class);
    }

    @Override
    public Object getPayload(Object object) {
        return ((MessageP) object).getMessages();
    }

    @Override
    public String getType(Object object) {
        return ((MessageP) object).getModel();
    }
    @Override
    public String getReportId(Object object) {
        MessageP msgP =(MessageP) object;
        MLog.i("zhangsan","上报的url："+msgP.getReport_url());
        return msgP.getReport_url();
    }

    /**
     * 处理首页的弹窗
     */
    public void handleDialog(AgoraDialog message)
    {
        // Only call or accept messages are handled. Any other dialog kind returns without a
        // notification.
        if (message == null || (!message.isCall()&&!message.isAccept()))
        {
            return;
        }
        // In full mode the client url is opened. If there is no current activity, the home route
        // is also opened. The notification is shown in every case that passes the first check.
        if (TextUtils.equals(message.getMode(), "full"))//全屏，跳全屏页
        {
            AppApi.getAppServiceImpl().openUrl(message.getClient_url());
            Activity coreActivity = RuntimeData.getInstance().getCurrentActivity();
            if (coreActivity==null) {
                AppApi.getAppServiceImpl().openUrl("app://main/home");
            }
        }
        showNotification(message);
    }

    /**
     * Requires a non-empty user id. needLogin is cleared only here, so this is the only path that
     * reopens fetching after a need-login response or stopConnection.
     */
    private synchronized void connectIfLoggedIn()
    {
        if (TextUtils.isEmpty(RuntimeData.getInstance().getUserId()))
        {
            MLog.i("Message", "没有用户登录");
            return;
        }
        needLogin=false;
        requestCometUrl();
    }

    /**
     * Both guards run under the instance lock, and fetchingUrl is set before the asynchronous
     * call, so a concurrent caller returns instead of starting a second fetch.
     */
    private synchronized void requestCometUrl(){
        if (needLogin) {
            return;
        }
        if (fetchingUrl) {
            MLog.r("ws", "已启动取url");
            return;
        }
        fetchingUrl=true;
        AppApi.getUserApi().fetchCometUrl(new RequestDataCallback<CometUrl>(true) {
            @Override
            public void dataCallback(int status, CometUrl comet) {
                MLog.e("ws","getWSUrl:"+status);
                if (comet != null) {
                    if (comet.isErrorNone()) {
                        // fetchingUrl takes the value returned by connect. true keeps further
                        // fetches blocked, and false lets the next call fetch again.
                        fetchingUrl=connect(comet.getWs_client_url());
                    } else if (comet.isNeedLogin()) {
                        // A need-login response blocks fetching until connectIfLoggedIn runs
                        // again.
                        needLogin=true;
                        fetchingUrl = false;
                    }
                    return;
                }
                // A null result is retried. For status -3 the retry waits 5 seconds on an executor
                // thread. Otherwise it sleeps 1 second on the callback thread. Both paths clear
                // fetchingUrl before recursing so that the guard lets the retry through.
                try {
                    if (status==-3){//延时5秒后在子线程重试
                        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(5000);
                                }catch (Exception e){
                                }
                                fetchingUrl = false;
                                requestCometUrl();
                            }
                        });
                        return;
                    }
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }
                fetchingUrl = false;
                requestCometUrl();
            }
        },1);
    }

    public void reconnectIfNeeded()
    {
        // Reconnects when a login is pending, when no connection exists, or when the user is
        // logged in but the connection is not running. startProcessing runs in every case.
        if (needLogin || connection == null|| (AppApi.getUserApi().isLoggedIn() && !connection.isRunning()))
        {
            connectIfLoggedIn();
        }
        startProcessing();
    }


    /**
     * 显示通知栏
     */
    public void showNotification(AgoraDialog message)
    {

        // Close, cancel, timeout and reject messages produce no notification.
        if (message != null && (message.isClose() || message.isCancel() || message.isTimeout() || message.isReject()))
        {
            return;
        }
        MLog.i("lisi", "显示通知栏:" + message.toString());
        NotificationForm form = new NotificationForm();
        form.setClient_url(message.getClient_url());
        form.setContent(message.getBody());
        form.setTitle(message.getTitle());
        // The id is parsed as an int for the notification id and kept as a string for the push id.
        // A non-numeric id throws NumberFormatException before sendNotification.
        form.setId(Integer.parseInt(message.getId()));
        form.setPushId(message.getId());
        sendNotification(form);
    }



    /**
     * 停止websocket
     */
    public void stopSocketService(){
        // Cancels through the SocketService instance obtained with the runtime application
        // context.
        SocketService.getInstance(RuntimeData.getInstance().getContext()).cancelAll();
    }

}
