/*
 * Drives one chat conversation screen: it keeps the in-memory message list for the user set by
 * setChatUserId, feeds the view, and sends, uploads, resends, recalls and read-reports messages
 * through ChatMsgApi. Incoming messages arrive from MessageManager in onMessages, which keeps only
 * this conversation, whose group id is the negative of chatUserId, the same value sendNewMessage
 * stamps on outgoing messages. Outgoing messages are appended and persisted first with status 0,
 * then set to 1 or -1 by sendMessage's callback; audio passes through uploadAndSend first.
 * setReceiver and setChatUserId must run before sending, because sendNewMessage silently does
 * nothing without a receiver.
 */
package app.presenter;

import android.text.TextUtils;
import android.view.View;

import app.api.AppApi;
import app.api.ChatMsgApi;
import app.api.UserApi;
import app.event.MessageListener;
import app.event.MessageManager;
import app.presenter2.DataPresenter;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.FastWord;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.Recall;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.bravatro.pelsaro.R;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;
import app.json.WeexResult;
import callback.WeexCallback;
import helper.ClipboardUtil;
import threading.ThreadManager;
import app.view2.BaseView;
import app.view3.ChatPresenterView;

/**
 * 聊天页面相关接口
 */
public class ChatPresenter extends DataPresenter implements MessageListener {

    public ChatPresenterView view;
    public List<FastWord> fastWords;//快捷语
    public int chatUserId;//当前聊天用户id
    /**
     * Shared list behind the view; positions passed in by the view index into it, and new messages
     * are appended at the end, so the last element is the one reportReadStatus checks.
     */
    public List<ChatMsgDM> messages;//消息列表
    public ChatMsgApi chatModel;//聊天接口
    public UserApi dataModel;//业务接口
    /**
     * created_at of the last message whose read report succeeded; reports for messages no newer
     * than this are skipped.
     */
    public long lastReportedTime;//最近上报的时间
    public User receiver;
    /**
     * Index into messages of the newest self-sent message known to be read, or -1 when none has
     * been found; recomputed by markAsRead.
     */
    public int lastReadIndex = -1;//最后一条被阅读的

    public List<FastWord> getFastWords() {
        return fastWords;
    }

    public int getChatUserId() {
        return chatUserId;
    }

    public ChatPresenter(ChatPresenterView view) {
        this.view = view;
        messages = new ArrayList<>();
        chatModel = AppApi.getChatMsgApi();
        dataModel = AppApi.getUserApi();
        // Only the "chat" topic is handled in onMessages; deliveries for the other three
        // subscriptions reach it but are ignored there.
        MessageManager.getInstance().subscribe(ChatPresenter.class, "chat", true, this);
        MessageManager.getInstance().subscribe(ChatPresenter.class, "dialog", false, this);
        MessageManager.getInstance().subscribe(ChatPresenter.class, "interaction", false, this);
        MessageManager.getInstance().subscribe(ChatPresenter.class, "order", false, this);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void showMessageAt(int position) {
        view.onFastWordClick(position);
    }

    public List<ChatMsgDM> getMessages() {
        return messages;
    }

    public ChatMsgDM getMessageAt(int position) {
        return messages.get(position);
    }

    public int getLastReadIndex() {
        return lastReadIndex;
    }

    /**
     * Scans the whole list without stopping early; TextUtils.equals treats two nulls as equal, so
     * a null id matches any local message that has no server id yet.
     */
    public final boolean messageExist(String id) {
        boolean exist = false;
        for (int j = 0; j < messages.size(); j++) {//排除消息重复
            if (TextUtils.equals(id, messages.get(j).getId())) {
                exist = true;
            }
        }
        return exist;
    }

    /**
     * When a read notice arrives (readMsg non-null), every message in the list gets read_status 3,
     * and the loop leaves lastReadIndex at the highest index of a self-sent audio, text, image or
     * gift message that is read and delivered (status 1). If no message qualifies, lastReadIndex
     * keeps its old value.
     */
    public final void markAsRead(ChatMsgDM readMsg) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMsgDM msg = messages.get(i);
            if (readMsg != null) {
                msg.setRead_status(3);
            }
            if (msg.isSelfSend() &&
                    (msg.isAudio() || msg.isText() || msg.isImage() || msg.isGift())
                    && msg.getRead_status() == 3 &&
                    msg.getStatus() == 1
                    ) {
                lastReadIndex = i;
            }
        }
    }

    /**
     * A time label goes on the first message and on any message more than 300000 ms (five minutes)
     * after the previous one; e.g. previous at 1000000 and current at 1300001 gives true, at
     * 1300000 gives false. The i == 0 test short-circuits before position i - 1 is read.
     */
    public boolean needsTimeLabel(int i) {
        ChatMsgDM msgDM = getMessageAt(i);
        return i == 0 || (msgDM != null && msgDM.getCreated_at() - getMessageAt(i - 1).getCreated_at() > 300000);
    }

    @Override
    public void onMessages(String type, List list) {
        if ("chat".equals(type)) {
            for (int i = 0; i < list.size(); i++) {
                ChatMsgDM msg = (ChatMsgDM) list.get(i);
                // Messages from other conversations are dropped; this conversation's group id is
                // -chatUserId.
                if (msg.getGroupId() == -chatUserId) {
                    if (msg.isRecall() || msg.isSee()) {//撤回消息不显示过滤
                        continue;
                    }
                    // Read receipts only update statuses and are never added as list entries.
                    if (msg.isRead()) {
                        markAsRead(msg);
                    } else {
                        // Resend echoes, description updates and ids already in the list are not
                        // appended again.
                        if (!msg.isRe_send() && !msg.isUpdateDesc() && !messageExist(msg.getId())) {
                            messages.add(msg);
                        }
                    }
                }
            }
            // Runs after every "chat" batch, even when nothing matched, so the view refreshes and
            // the newest message is offered to reportReadStatus.
            view.onMessagesChanged(messages.isEmpty());
            reportReadStatus();
        }
    }

    @Override
    public void onMessageStatus(int state) {

    }

    /**
     * Besides storing the id, registers it with ChatListDM as the open conversation and resets its
     * unread counter, so it should be called before messages for this user are handled.
     */
    public void setChatUserId(int chatUserId) {
        this.chatUserId = chatUserId;
        MLog.i("casey", "当前聊天用户：" + chatUserId);
        ChatListDM.setCurrentChatUserId(chatUserId);
        clearUnreadCount();
    }

    public void loadFastWords() {
        dataModel.fetchFastWords(new RequestDataCallback<FastWordListP>() {
            @Override
            public void dataCallback(FastWordListP data) {
                if (data != null) {
                    fastWords = data.getFast_words();
                    view.onFastWordsLoaded();
                }
            }
        });
    }

    /**
     * Does nothing when no chat-list row exists for chatUserId or its count is already zero.
     */
    public void clearUnreadCount() {
        ChatListDM chatListDM = ChatListDM.findByUserId(chatUserId);
        if (chatListDM != null && chatListDM.getUnReadCount() > 0) {
            chatListDM.resetUnReadCount();
        }
    }

    public void sendText(String text) {
        // Type 0 is text; sendAudio uses type 4.
        sendNewMessage(0, text, "", 0, "");
    }

    public void sendInteractionText(String text) {
        // Commands go through reportMessage with the type as a string, 0 for interaction and 1 for
        // dialog, and are never added to the message list.
        sendChatCommand(0,text);
    }

    public void sendDialogText(String text) {
        sendChatCommand(1,text);
    }

    public void sendAudio(String audio_url, long duration) {
        sendNewMessage(4, "", audio_url, duration, "");
    }

    /**
     * Builds a pending message (status 0), appends and shows it, persists it with create(), then
     * hands it to uploadAndSend for audio or straight to sendMessage for any other type.
     */
    public void sendNewMessage(int what, String text, String audio_url, long duration, String sequence_id) {
        if (receiver == null) {
            return;
        }
        final ChatMsgDM dm = new ChatMsgDM();
        dm.setStatus(0);

        dm.setType(what);
        if (dm.isText()) {
            Content content = new Content();
            content.setContent(text);
            dm.setContent(JsonUtil.toJSONString(content));
        } else if (dm.isAudio()) {
            Audio audio = new Audio();
            audio.setAudio_url(audio_url);
            // Duration is taken in milliseconds and stored in whole seconds, at least 1: 2500
            // becomes 2, while 1000 and 800 both become 1.
            audio.setDuration(duration > 1000 ? duration / 1000 : 1);
            dm.setContent(JsonUtil.toJSONString(audio));
        }
        dm.setGroupId(-chatUserId);
        dm.setSender_id(getCurrentUser().getId());
        dm.setCreated_at(System.currentTimeMillis());
        dm.setSender(getCurrentUser());
        dm.setReceiver(receiver);

        MLog.i("jordan", "插入数据库前的chat：" + dm.toString());

        // The message is shown before the server accepts it; sendMessage later sets status to 1 or
        // -1 on this same object.
        messages.add(dm);
        view.onMessageAdded();
        dm.create();

        if (messages != null && messages.size() == 1) {
            MLog.i("jordan", "getLocalId:" + dm.getLocalId());
            dm.getLocalId().longValue();
            dm.getCreated_at();
        }

        if (dm.isAudio()) {
            uploadAndSend(dm);//异步上传
        } else {
            if (dm.isGameDice() || dm.isGameFinger()) {
                // The progress dialog opened for dice and finger games is closed at the end of
                // sendMessage's callback.
                view.showProgress(R.string.loading, false, true);
            }
            sendMessage(dm);
        }

    }


    /**
     * Uploads the local image or audio file named in the message, then sends the message with the
     * uploaded URL stored in its content. When no local path is found it returns without a
     * callback and the message stays at status 0.
     */
    public void uploadAndSend(final ChatMsgDM dm) {
        String oss_float_url = "";
        if (dm.isImage()) {
            oss_float_url = dm.getImage().getBig_url();
        } else if (dm.isAudio()) {
            oss_float_url = dm.getAudio().getAudio_url();
        }
        if (TextUtils.isEmpty(oss_float_url)) {
            return;
        }
        AppApi.getPaymentApi().uploadFile(oss_float_url, "chat", new WeexCallback() {
            @Override
            public void weexCallback(String oss_url, WeexResult result) {
                if (TextUtils.isEmpty(oss_url)) {
                    // Upload failure marks the message failed (-1) and persists it so
                    // resendMessage can retry; the view updates are posted to the main executor.
                    dm.setStatus(-1);

                    dm.update();
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.refreshList(messages.isEmpty(), true);
                            view.showToast("上传失败");
                        }
                    });
                } else {
                    MLog.i("jordan", "阿里云文件1：" + oss_url);
                    if (dm.isImage()) {
                        Image image = dm.getImage();
                        // file_oss_url is the field resendMessage checks to decide whether an
                        // upload is still needed.
                        image.setFile_oss_url(oss_url);
                        dm.setContent(JsonUtil.toJSONString(image));
                    } else if (dm.isAudio()) {
                        Audio audio = dm.getAudio();
                        audio.setFile_oss_url(oss_url);
                        dm.setContent(JsonUtil.toJSONString(audio));
                    }
                    sendMessage(dm);
                }
            }
        }, null);
    }


    /**
     * Retries the message at position: resets status to 0, flags it re_send and redraws that row,
     * then re-uploads media that never got a file_oss_url or sends everything else directly.
     */
    public void resendMessage(int position) {
        final ChatMsgDM message = getMessageAt(position);
        message.setStatus(0);
        message.setRe_send(true);

        view.onPositionChanged(position);

        if ((message.isAudio() && TextUtils.isEmpty(message.getAudio().getFile_oss_url()))
                || (message.isImage() && TextUtils.isEmpty(message.getImage().getFile_oss_url()))
                ) {
            uploadAndSend(message);
        } else {
            sendMessage(message);
        }
    }

    public void onItemClick(View view, int position) {
        this.view.onItemClick(view, position);
    }

    public void sendChatCommand(int type, String text) {
        chatModel.reportMessage(chatUserId, "" + type, text, null);
    }

    /**
     * On error 0 the server's id, created_at and, for audio, audio URL replace the local values
     * and the cached diamond balance takes the returned amount; otherwise status becomes -1. In
     * both branches the message is persisted with update() and the list is redrawn.
     */
    public final void sendMessage(final ChatMsgDM dm) {
        //发消息
        chatModel.saveChatMsg(dm, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat data) {
                checkCallbackData(data, true);
                if (data != null && data.getError() == 0) {
                    dm.setStatus(1);
                    dm.setCreated_at(data.getCreated_at());
                    dm.setId(data.getId());
                    if (dm.isAudio()) {
                        Audio audio = dm.getAudio();
                        audio.setAudio_url(data.getAudio().getAudio_url());
                        dm.setContent(JsonUtil.toJSONString(audio));
                    }
                    if (getCurrentUser().getDiamond_info() != null) {
                        getCurrentUser().getDiamond_info().setAmount(data.getDiamond());
                    }

                    view.onMessageSent(data);
                } else {
                    dm.setStatus(-1);
                    if (data != null) {
                        if (dm != null) {
                            dm.setCreated_at(data.getCreated_at());
                        }
                    }

                    view.refreshList(messages.isEmpty(), true);
                    if (data != null) {
                        // The server's reason is shown only for error_code -1.
                        if (data.getError_code() == -1) {
                            view.showToast(data.getError_reason());
                        }
                    }
                }
                dm.update();
                view.refreshList(messages.isEmpty(), true);
                if (dm.isGameDice() || dm.isGameFinger()) {
                    view.hideProgress();
                }
            }
        });
    }

    public void updateMessage(int position) {
        ChatMsgDM message = getMessageAt(position);
        message.update(false);
    }

    /**
     * Only the newest message is reported, and it is skipped while the app is in the background,
     * when it has no server id, when it is not newer than lastReportedTime, when already read, or
     * when sent by the current user. The report goes through chatModel.deleteMessage; on success
     * lastReportedTime and status 3 are stored so the same message is not reported twice.
     */
    public void reportReadStatus() {
        if (RuntimeData.getInstance().isBack()) {
            return;
        }
        if (messages != null && messages.size() > 0) {
            final ChatMsgDM last = messages.get(messages.size() - 1);
            if (TextUtils.isEmpty(last.getId())) {
                return;
            }
            if (last.getCreated_at() <= lastReportedTime) {
                return;
            }
            if (last.stateIsRead()) {
                MLog.i("jordan", "已读消息 已经上报");
                return;

            }

            if (last.isSelfSend()) {
                MLog.i("jordan", "自己发送的不上报");
                return;
            }

            chatModel.deleteMessage(last.getId(), new RequestDataCallback<GeneralResultP>() {
                @Override
                public void dataCallback(GeneralResultP data) {
                    if (checkCallbackData(data, true)) {
                        if (data.getError() == 0) {
                            lastReportedTime = last.getCreated_at();
                            last.setStatus(3);
                            last.update(false);
                        } else {
                            view.showToast(data.getError_reason());
                        }
                    }
                }
            });
        }
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }


    /**
     * The parameter named messages is one message; for copy, only text content is copied, but the
     * success toast is shown for any type.
     */
    public void handleMenuAction(String action, ChatMsgDM messages) {
        if (action.equals("recall")) {
            recallMessage(messages);
        } else if (TextUtils.equals(action, "copy")) {
            if (messages.isText()) {
                ClipboardUtil.copy(messages.getTextContent());
            }
            view.showToast(R.string.copy_success);
        }
    }

    /**
     * A message without a server id is recalled locally with the default notice text and the view
     * is refreshed at once. Otherwise the server copy is fetched; requestDataFinish always runs,
     * and the message is marked recalled and the list refreshed only when the reply has error 0.
     */
    public void recallMessage(final ChatMsgDM messages) {
        if (messages == null) {
            return;
        }
        if (TextUtils.isEmpty(messages.getId())) {
            markRecalled(messages, null);
            view.requestDataFinish();
            view.onMessagesChanged(this.messages.isEmpty());
            return;
        }
        //fetch object from server
        chatModel.fetchChat(messages.getId(), new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat data) {
                view.requestDataFinish();
                if (checkCallbackData(data, false)) {
                    if (data.getError() == 0) {
                        markRecalled(messages, data);
                        view.onMessagesChanged(ChatPresenter.this.messages.isEmpty());
                    } else {
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });

    }

    /**
     * Turns a message into a recall notice: content becomes a Recall JSON holding the notice text
     * plus the old content and type, the type becomes 1, and the change is persisted.
     */
    public final void markRecalled(ChatMsgDM message, Chat new_message) {
        if (new_message == null) {
            message.setContent(JsonUtil.toJSONString(new Recall("您撤回了一条消息", message.getContent(), message.getType())));
            message.setAction("recall");
        } else {
            message.setContent(JsonUtil.toJSONString(new Recall(new_message.getContent(), message.getContent(), message.getType())));
            message.setAction(new_message.getAction());
        }
        message.setType(1);
        message.update();
    }
}
