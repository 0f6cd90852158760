/*
 * Presents a group chat screen: it keeps the group's messages in an OrderList keyed by creation
 * time and drives a GroupChatView from that list. The list is filled by paged server fetches
 * through chatListCallback and by pushed "group_chats" messages from MessageManager. Outgoing
 * messages go from sendChatMessage, through uploadMedia for images and audio, to sendChatToServer,
 * whose reply re-keys the local entry with the server's id and time. atPositions holds list
 * indices of messages that mention the current user. setGroupChat must run before sending or
 * loading, because sendChatMessage, loadLatestChats and loadOlderChats use groupChat without a
 * null check.
 */
package app.groupchat;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.api.AppApi;
import app.api.ChatApi;

import callback.WeexCallback;

import com.app.model.RuntimeData;
import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.Recall;
import com.app.model.protocol.bean.RedBao;
import com.app.model.protocol.bean.RedBaoInfo;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserInfo;
import com.app.util.FileUtil;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.OrderList;
import com.app.util.SPManager;
import com.app.util.WLog;
import com.pelsaro.ranks.R;
import com.luck.picture.lib.entity.LocalMedia;

import helper.ClipboardUtil;
import threading.ThreadManager;
import app.presenter2.DataPresenter;
import menu.MenuItem;
import json.JsonUtil;
import app.json.WeexResult;
import app.dialog2.RedBaoDialog;
import app.dialog2.RedBaoDialog3;
import app.event.MessageListener;
import app.event.MessageManager;
import app.view2.BaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupChatPresenter extends DataPresenter implements MessageListener {
    public GroupChatView view;
    /**
     * Holds every message shown, keyed by created_at; server pages, pushed chats and local sends
     * all write into this one list.
     */
    public OrderList<Chat> chatList;
    public List<MenuItem> menuItems;
    /**
     * Last page received; when its group_chats is null, the next chatListCallback treats its
     * response as a first page and clears chatList.
     */
    public GroupChatMessageListP chatListResponse;
    /**
     * List indices of messages that mention the current user; the first entry is the one
     * getFirstAtPosition returns and applyRecall compares against.
     */
    public List<Integer> atPositions;
    public GroupChat groupChat;
    public ChatApi groupChatApi;
    public AbilitiesP abilities;
    /**
     * Preferences key built in setGroupChat from the group id and the current user id;
     * saveLastChatTime writes under it.
     */
    public String lastChatKey;
    /**
     * Time of the newest chat saved on an earlier visit; on a first page, only mentions created
     * after it are recorded.
     */
    public long lastChatTime;
    /**
     * Audio URLs with a download in flight; downloadAudio adds them and its handlers remove them.
     */
    public List<String> downloadingUrls;

    /**
     * Subscribes this presenter to three MessageManager keys that onMessages dispatches on;
     * onDestroy removes every subscription by class.
     */
    public GroupChatPresenter(GroupChatView view) {
        this.view = view;
        chatList = new OrderList<>();
        menuItems = new ArrayList<>();
        chatListResponse = new GroupChatMessageListP();
        atPositions = new ArrayList<>();
        groupChatApi = AppApi.getChatApi();
        downloadingUrls = new ArrayList<>();
        MessageManager.getInstance().subscribe(GroupChatPresenter.class, "group", true, this);
        MessageManager.getInstance().subscribe(GroupChatPresenter.class, "group_chats", true, this);
        MessageManager.getInstance().subscribe(GroupChatPresenter.class, "gift", false, this);
    }

    public GroupChat getGroupChat() {
        return groupChat;
    }

    /**
     * Returns the first ability whose type equals key, or null when abilities is unset, has no
     * list, or has no match.
     */
    public GroupAbilitie findAbility(String key) {
        if (abilities == null) {
            return null;
        }
        List<GroupAbilitie> list = abilities.getAbilities();
        if(list != null){
            for (GroupAbilitie ability : list) {
                if (TextUtils.equals(key, ability.getType())) {
                    return ability;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 when no mention is recorded, the same value as a mention at index 0.
     */
    public int getFirstAtPosition() {
        if (atPositions != null && atPositions.size() != 0) {
            return atPositions.get(0);
        } else {
            return 0;
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void onMessages(String key, List mList) {
        if (TextUtils.equals(key, "group")) {
            for (int i = 0; i < mList.size(); i++) {
                MemberGroup group = (MemberGroup) mList.get(i);
                MLog.i("lumen",group.getSender().getSex()+"");
                view.showMemberGroup(group);
            }
        } else if (TextUtils.equals(key, "group_chats")) {
            // Pushed chats are dropped until setGroupChat has set the group.
            if (groupChat == null) {
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                Chat chat = (Chat) mList.get(i);
                if (chat.getGroup_id() == groupChat.getId()) {
                    // Every chat of this group updates the view's status, including chats that are
                    // pinned or are recalls.
                    view.updateChatStatus(chat, chat.isTopPast());
                    if (chat.isRecall()) {
                        applyRecall(chat);
                    } else if (!chat.isTop()) {
                        // Skips a chat whose id already sits in the list within 10 seconds before
                        // its time, such as the server copy of a message this client already
                        // inserted.
                        if (!isDuplicateChat(chat)) {
                            chatList.add(chat.getCreated_at(), chat);
                            if(chat.isTextMention() && chat.isAtOwn(getCurrentUser().getId())){
                                // Records size() - 1, the last index of the list.
                                atPositions.add(chatList.size() - 1);
                                // clearMessages runs only for the first recorded mention, not for
                                // later ones.
                                if(atPositions.size() == 1){
                                    view.clearMessages();
                                }
                            }
                        }
                    }
                }
            }
            view.setLoading(chatList.isEmpty());
        } else if (TextUtils.equals(key, "gift")) {
            // Only the first element of a gift list is read.
            Gift gift = (Gift) mList.get(0);
            // Forwards the gift only while the screen is stopped (active is false between onStop
            // and onStart) and only for this group.
            if (gift.isGroupGift() && !active && groupChat != null && gift.getGroup_id() == groupChat.getId()) {
                AppApi.getAppServiceImpl().sendGift(gift);
            }
        }
    }

    public void openUser(User sender) {
        this.view.onUserSelected(sender);
    }

    public void initMenuItems() {
        menuItems.add(new MenuItem("guessing_game", R.mipmap.icon_guessing_game, R.string.guessing_game));
        menuItems.add(new MenuItem("dice", R.mipmap.icon_dice, R.string.dice));
    }

    public void muteMember(int userId) {
        if (groupChat == null) {
            return;
        }
        // Sends group id and user id as strings; when the response passes checkCallbackData, its
        // error_reason is shown as a toast.
        groupChatApi.deleteChat("" + groupChat.getId(), "" + userId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, true)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void unmuteMember(int userId) {
        if (groupChat == null) {
            return;
        }
        // Same request shape as muteMember, with the same toast of error_reason on a response that
        // passes the check.
        groupChatApi.muteGroup("" + groupChat.getId(), "" + userId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, true)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void sendTextMessage(String text, int top) {
        sendMessageOfType("text/normal", text, "", 0, "", top);
    }

    /**
     * Goes straight to sendChatMessage so the mention ids reach the chat; the other senders pass
     * an empty id string.
     */
    public void sendTextMentionMessage(String text, int top, String mentionIds) {
        sendChatMessage("text/normal", text, "", 0, "", top, mentionIds);
    }

    public void sendImageMessage(String url, String size) {
        sendMessageOfType("image/normal", "", url, 0, size, 0);
    }

    /**
     * Checks for a local file at the path FileUtil derives from the URL; empty URLs count as not
     * cached.
     */
    public boolean isFileCached(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return new File(getCachePath(url)).exists();
    }

    public String getCachePath(String url) {
        return FileUtil.getCacheFilePath(url);
    }

    /**
     * Marks the chat as pending (status 0), refreshes its row, then sends it again from the step
     * where it failed.
     */
    public void resendMessage(int position) {
        Chat chatAt = getChatAt(position);
        if (chatAt == null) {
            return;
        }
        chatAt.setStatus(0);
        view.showNotice(position);
        MLog.i("rowan", "onResendMsg updateItem position:" + position);
        MLog.i("rowan", "重发消息");
        // Because && binds tighter than ||, this means audio without an uploaded file URL or image
        // without an uploaded file URL; such chats go back through uploadMedia, all others are
        // only resubmitted.
        if (chatAt.isAudio() && TextUtils.isEmpty(chatAt.getAudio().getFile_oss_url())
                || chatAt.isImage() && TextUtils.isEmpty(chatAt.getImage().getFile_oss_url())) {
            uploadMedia(chatAt);
        } else {
            sendChatToServer(chatAt);
        }
    }

    public List<Integer> getAtPositions() {
        return atPositions;
    }


    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void sendEmptyMessage(String type) {
        sendMessageOfType(type, "", "", 0, "", 0);
    }

    /**
     * Pages backwards: the id of the oldest chat, index 0, is the anchor for the next fetch.
     */
    public void loadOlderChats() {
        view.hideProgress2();
        // A previous page with no chats means the history is exhausted, so only the loading state
        // is ended.
        if (chatListResponse.getGroup_chats() != null && chatListResponse.getGroup_chats().size() > 0) {
            // With nothing loaded yet, the newest page is fetched instead of an older one.
            if (chatList == null || chatList.isEmpty()) {
                loadLatestChats();
            } else {
                Chat firstChat = chatList.get(0);
                String lastId = firstChat != null ? firstChat.getId() : "";
                groupChatApi.fetchGroupMessages(groupChat.getId() + "", lastId, chatListCallback);
            }
        } else {
            view.requestDataFinish();
        }
    }

    /**
     * Shared callback for newest-page and older-page fetches; the two are told apart by whether
     * chatListResponse held chats before this reply.
     */
    public RequestDataCallback<GroupChatMessageListP> chatListCallback = new RequestDataCallback<GroupChatMessageListP>() {
        @Override
        public void dataCallback(final GroupChatMessageListP response) {
            view.requestDataFinish();
            if (checkCallbackData(response, true)) {
                if (response.getError() == 0) {
                    boolean isFirstRequest = false;

                    if (chatListResponse.getGroup_chats() == null) {
                        chatList.clear();
                        isFirstRequest = true;
                    }
                    chatListResponse = response;
                    Chat topChat = null;
                    if (response.getGroup_chats() != null) {
                        for (Chat chat : response.getGroup_chats()) {
                            chatList.add(chat.getCreated_at(), chat);
                            // Records at most one mention, and only on a first page, only after
                            // lastChatTime, and only if it mentions the current user.
                            if (atPositions.size() == 0 && isFirstRequest
                                    && chat.isTextMention()
                                    && chat.getCreated_at() > lastChatTime
                                    && chat.isAtOwn(getCurrentUser().getId())) {
                                atPositions.add(chatList.size() - 1);
                            }
                            // The last chat in the page with a non-zero top is the one reported to
                            // the status bar.
                            if (chat.getTop() != 0) {
                                topChat = chat;
                            }
                        }
                        if (topChat != null) {
                            view.updateChatStatus(topChat, topChat.isTopPast());
                        }
                        if (atPositions.size() > 0) {
                            view.clearMessages();
                        }
                    }
                    // A first page refreshes the whole view; a later page reports the first n rows
                    // as changed, since older chats sort before those already loaded.
                    if (isFirstRequest) {
                        view.setRefreshing(chatList.isEmpty(), true);
                    } else {
                        if (response.getGroup_chats() != null) {
                            view.onRangeChanged(0, response.getGroup_chats().size());
                        }
                    }
                } else {
                    view.showToast(response.getError_reason());
                }
            }
        }
    };

    public OrderList<Chat> getChatList() {
        return chatList;
    }


    /**
     * Position 0 always shows a time label; any other row shows one only when more than 300000 ms
     * passed since the previous row, e.g. 360000 ms shows and 240000 ms hides; a missing row hides
     * it.
     */
    public boolean isTimeGapVisible(int position) {
        Chat chat = getChatAt(position);
        boolean shouldShow = true;
        if (position != 0) {
            if (chat != null && getChatAt(position - 1) != null && chat.getCreated_at() - getChatAt(position - 1).getCreated_at() > 5 * 60 * 1000) {
                //如果和前一条消息的时间间隔大于5分钟，显示
                shouldShow = true;
            } else {
                shouldShow = false;
            }
        }

        return shouldShow;
    }

    public void sendMessageOfType(String type, String txt, String mediaUrl, long duration, String imageSize, int topStatus) {
        sendChatMessage(type, txt, mediaUrl, duration, imageSize, topStatus, "");
    }

    /**
     * Keeps the selection and sends the image at mediaIndex; the rest are sent one by one from
     * sendChatToServer's reply. The list must not be empty.
     */
    public void sendSelectedMedia(List<LocalMedia> selectList) {

        this.selectedMedia = selectList;
        LocalMedia chooseMedia = selectList.get(mediaIndex);
        String imageSize = formatMediaSize(chooseMedia);
        sendImageMessage(chooseMedia.getPath(), imageSize);
    }

    /**
     * Builds "widthXheight", e.g. "1080X1920"; when either dimension is 0 the size is read from
     * the image file instead.
     */
    public final String formatMediaSize(LocalMedia chooseMedia) {
        if (chooseMedia.getWidth() == 0 || chooseMedia.getHeight() == 0) {
            return ImageUtil.getBitmapSize(chooseMedia.getPath());
        } else {
            return chooseMedia.getWidth() + "X" + chooseMedia.getHeight();
        }
    }

    /**
     * Index of the selected image being sent; reset to 0 after the last one.
     */
    public int mediaIndex = 0;
    public List<LocalMedia> selectedMedia;
    /**
     * True between onStart and onStop; gates gift forwarding in onMessages.
     */
    public boolean active = false;

    /**
     * Clearing group_chats makes chatListCallback treat the reply as a first page, which clears
     * chatList and may record a mention.
     */
    public void loadLatestChats() {
        chatListResponse.setGroup_chats(null);
        groupChatApi.fetchGroupMessages(groupChat.getId() + "", "", chatListCallback);
    }

    public void onItemLongClick(final View textView, int position) {
        view.updateItemView(position, textView);
    }

    /**
     * Replaces the recalled message with the recall notice at the same index, then updates the
     * pending mention list if that message was the first mention.
     */
    public final void applyRecall(Chat chat) {
        if (chat == null || !chat.isRecall()) {
            return;
        }

        // Scans from the newest entry backwards, since recalls usually target recent messages.
        for (int i = chatList.size() - 1; i >= 0; i--) {
            Chat chatTemp = chatList.get(i);
            if (chatTemp == null) {
                continue;
            }
            if (!TextUtils.equals(chatTemp.getId(), chat.getAction_chat_id())) {
                continue;
            }

            // When the current user sent the recall, the notice keeps the original content.
            if (chat.getSender() != null && getCurrentUser() != null && chat.getSender().getId() == getCurrentUser().getId()) {
                chat.setContent(chatTemp.getContent());
            }
            chatList.update(i, chatTemp.getCreated_at(), chat);
            view.showProgress2();
            // Returns unless the replaced message was a mention of the current user sitting at
            // atPositions[0].
            if (!chatTemp.isTextMention() || atPositions.size() <= 0 || !chatTemp.isAtOwn(getCurrentUser().getId()) || atPositions.get(0) != i) {
                return;
            }

            atPositions.remove(0);
            if (atPositions.size() > 0) {
                return;
            }
            // hideProgress2 runs only when the last pending mention has been removed.
            view.hideProgress2();
            return;
        }
    }

    /**
     * Own gifts open the receiver; received gifts open the sender only if the current user was the
     * receiver; in any other case addFriend gets null.
     */
    public void onGiftClick(int position) {
        Chat chat = getChatAt(position);
        if (chat == null || chat.getGift() == null) {
            return;
        }
        Gift gift = chat.getGift();
        User user = null;
        if (chat.isSelfSend()) {
            user = gift.getReceiver();
        } else {
            if (gift.getReceiver().getId() == getCurrentUser().getId()) {
                user = chat.getSender();
            }
        }
        view.addFriend(user);
    }

    /**
     * Swallows the error for a bad position and returns null, so callers check for null rather
     * than catch.
     */
    public Chat getChatAt(int position) {
        Chat chat = null;
        try {
            chat = chatList.get(position);
        } catch (Exception e) {
            WLog.e("miro", "position " + position + "; list.size " + chatList.size());
            WLog.e("miro", e.getMessage());
        }
        return chat;
    }

    /**
     * Stores the newest chat's time under lastChatKey; setGroupChat reads it back as lastChatTime
     * on the next visit.
     */
    public void saveLastChatTime() {
        Chat lastChat = chatList.get(chatList.size() - 1);
        if (lastChat != null) {
            SPManager.getInstance().putLong(lastChatKey, lastChat.getCreated_at());
        }
    }

    public void sendAudioMessage(String localCacheUrl, long duration) {
        sendMessageOfType("audio/normal", "", localCacheUrl, duration, "", 0);
    }

    public boolean isDownloading(String url) {
        return downloadingUrls.contains(url);
    }

    /**
     * Downloads a chat's audio into the cache path and refreshes or removes its row once done.
     */
    public void downloadAudio(final int position) {
        Chat chat = getChatAt(position);
        if (chat == null) {
            return;
        }
        final Chat temp = chat;

        if (!downloadingUrls.contains(temp.getAudio().getAudio_url())) {
            downloadingUrls.add(temp.getAudio().getAudio_url());
        }

        HTTPCaller.Instance().downloadFile(temp.getAudio().getAudio_url(), new DownloadFileHandler(temp.getAudio().getAudio_url(), getCachePath(temp.getAudio().getAudio_url()), false, null) {
            @Override
            public void onFailure(int statusCode, byte[] errorResponse) {
                super.onFailure(statusCode, errorResponse);
                downloadingUrls.remove(temp.getAudio().getAudio_url());
                Chat chat = getChatAt(position);
                // The row is touched only if the same chat, compared by id, is still at that
                // position; otherwise the list changed meanwhile.
                if (chat == null || !TextUtils.equals(chat.getId(), temp.getId())) {
                    return;

                }
                // Results are posted through handler so view calls run on the handler's thread,
                // not the download callback's thread.
                Message message = handler.obtainMessage();
                message.what = 1003;
                message.obj = position;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                downloadingUrls.remove(temp.getAudio().getAudio_url());
                Chat chat = getChatAt(position);
                if (chat == null || !TextUtils.equals(chat.getId(), temp.getId())) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1002;
                message.obj = position;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Dispatches view updates by what: 1001 refreshes the whole list, 1002 redraws the row in obj,
     * 1003 removes the row in obj.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                view.setRefreshing(chatList.isEmpty(), true);
            } else if (msg.what == 1002) {
                int position = (int) msg.obj;
                view.notifyItemChanged(position);
            } else if (msg.what == 1003) {
                int position = (int) msg.obj;
                view.removeMessage(position);
            }
        }
    };

    /**
     * Builds a Chat from the arguments, inserts it locally unless it is a game or pinned, then
     * uploads or submits it.
     */
    public void sendChatMessage(String contentType, String text, String mediaUrl, long mediaDuration, String imageSize, int topStatus, String atIds) {
        Chat chat = new Chat();
        chat.setTop(topStatus);
        chat.setContent_type(contentType);
        chat.setMention_ids(atIds);
        // Content is stored as JSON whose shape depends on the content type: Content for text,
        // Image for images, Audio for audio.
        if (chat.isText() || chat.isTextMention()) {
            Content content = new Content();
            content.setContent(text);
            chat.setContent(JsonUtil.toJSONString(content));
        } else if (chat.isImage()) {
            Image image = new Image();
            // The local path fills all three image URLs until the upload and server reply replace
            // them.
            image.setBig_url(mediaUrl);
            image.setPreview_url(mediaUrl);
            image.setLocal_url(mediaUrl);
            image.setSize(imageSize);
            chat.setContent(JsonUtil.toJSONString(image));
        } else if (chat.isAudio()) {
            Audio audio = new Audio();
            audio.setAudio_url(mediaUrl);
            // Converts milliseconds to whole seconds with a floor of 1, e.g. 3500 gives 3 and 800
            // gives 1.
            audio.setDuration(mediaDuration > 1000 ? mediaDuration / 1000 : 1);
            chat.setContent(JsonUtil.toJSONString(audio));
        }
        // Game types replace any content set above with a fixed Game body; the server supplies the
        // result.
        if (chat.isGameFinger()) {
            Game game = new Game();
            game.setContent("猜拳");
            chat.setContent(JsonUtil.toJSONString(game));
        } else if (chat.isGameDice()) {
            Game game = new Game();
            game.setContent("骰子");
            chat.setContent(JsonUtil.toJSONString(game));
        }
        chat.setCreated_at(System.currentTimeMillis());
        chat.setSender(getCurrentUser());
        chat.setGroup_id(groupChat.getId());
        MLog.i("rowan", "插入数据库前的chat：" + chat.toString());
        if (chat.getCreated_at() == 0) {
            chat.setCreated_at(System.currentTimeMillis());
        }
        // Games and pinned chats (top 1) are not inserted now; pinned chats are added after the
        // server confirms them.
        if (!chat.isGameDice() && !chat.isGameFinger() && topStatus != 1) {
            chatList.add(chat.getCreated_at(), chat);
        }
        view.onMessageResend(chat);
        if (!chat.isGameDice() && !chat.isGameFinger()) {
            view.setLoading(chatList.isEmpty());

        }
        // Images and audio must be uploaded first so the server receives a file URL.
        if (chat.isImage() || chat.isAudio()) {
            uploadMedia(chat);
        } else {
            if (chat.isGameDice() || chat.isGameFinger()) {
                // Games show a blocking progress until sendChatToServer's reply hides it.
                view.showProgress(R.string.loading, false, true);
            }
            sendChatToServer(chat);
        }
    }

    /**
     * Uploads the local file of an image or audio chat and submits the chat once a URL comes back.
     */
    public void uploadMedia(final Chat chat) {
        String url = "";
        if (chat.isImage()) {
            url = chat.getImage().getBig_url();
        } else if (chat.isAudio()) {
            url = chat.getAudio().getAudio_url();
        }

        // With no local path the method returns and the chat stays at its current status.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppApi.getPaymentApi().uploadFile(url, "chat", new WeexCallback() {
            @Override
            public void weexCallback(String url, WeexResult weexIn) {
                // An empty URL means the upload failed; the chat is marked failed (status -1) and
                // the view is updated on the main executor.
                if (TextUtils.isEmpty(url)) {
                    MLog.i("rowan", "阿里云上传失败");
                    chat.setStatus(-1);
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.setRefreshing(chatList.isEmpty(), true);
                            view.showToast("上传失败");
                        }
                    });

                    return;
                }
                MLog.i("rowan", "阿里云文件1：" + url);
                // The uploaded file URL goes into the content JSON so a resend skips the upload.
                if (chat.isImage()) {
                    Image image = chat.getImage();
                    image.setFile_oss_url(url);
                    chat.setContent(JsonUtil.toJSONString(image));
                } else if (chat.isAudio()) {
                    Audio audio = chat.getAudio();
                    audio.setFile_oss_url(url);
                    chat.setContent(JsonUtil.toJSONString(audio));
                }
                sendChatToServer(chat);
            }
        }, null);
    }

    /**
     * Submits the chat and updates the local copy from the reply: failed (status -1) on error, or
     * sent (status 1) with the server's id, time and media URLs.
     */
    public final void sendChatToServer(final Chat chat) {
        groupChatApi.updateChat(chat, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat chatResponse) {
                checkCallbackData(chatResponse, true);
                if (chatResponse == null || chatResponse.getError() != 0) {
                    chat.setStatus(-1);
                    chat.setCreated_at(chat.getCreated_at());
                    view.setRefreshing(chatList.isEmpty(), true);
                    if (chatResponse != null && chatResponse.getError_code() == -1) {
                        view.showToast(chatResponse.getError_reason());
                    }
                    view.showEmptyView();
                } else {
                    chat.setStatus(1);
                    // Keeps the local key before it is overwritten by the server's created_at.
                    long localCreatedAt = chat.getCreated_at();
                    chat.setCreated_at(chatResponse.getCreated_at());
                    chat.setId(chatResponse.getId());
                    if (chat.isAudio()) {
                        Audio audio = chat.getAudio();
                        // The reply's audio and image URLs replace the local paths set by
                        // sendChatMessage.
                        audio.setAudio_url(chatResponse.getAudio().getAudio_url());
                        chat.setContent(JsonUtil.toJSONString(audio));
                    } else if (chat.isImage()) {
                        Image image = chat.getImage();
                        Image imageRes = chatResponse.getImage();
                        image.setPreview_url(imageRes.getPreview_url());
                        image.setBig_url(imageRes.getBig_url());
                        chat.setContent(JsonUtil.toJSONString(image));
                    } else if (chat.isGameFinger() || chat.isGameDice()) {
                        Game game = chat.getGame();
                        Game gameTemp = chatResponse.getGame();
                        game.setContent(gameTemp.getContent());
                        game.setResult(gameTemp.getResult());
                        chat.setContent(JsonUtil.toJSONString(game));
                    }
                    // Pinned chats were not inserted in sendChatMessage, so they are added here
                    // with the server's time.
                    if (chat.getTop() == 1) {
                        chatList.add(chat.getCreated_at(), chat);
                    } else {
                        // The local copy was inserted keyed by its local send time, so it is
                        // re-keyed here from that local time (localCreatedAt) to the server's created_at;
                        // using the new time alone would not find the entry.
                        chatList.update(localCreatedAt, chat.getCreated_at(), chat);
                    }
                    view.onNewMessage(chatResponse);
                    RuntimeData.getInstance().addStatisticalEvent("enter_group", "发出消息");
                }
                view.setRefreshing(chatList.isEmpty(), true);

                if (chat.isGameDice() || chat.isGameFinger()) {
                    view.hideProgress();
                }

                // Runs after both success and failure, so one failed image does not stop the rest
                // of a selection.
                if (chat.isImage()) {
                    // Ends the chain after the last image, e.g. with three images the indices sent
                    // are 0, 1, 2 and index 2 resets it.
                    if (selectedMedia == null || mediaIndex >= selectedMedia.size() - 1) {
                        selectedMedia = null;
                        mediaIndex = 0;
                        return;
                    }
                    mediaIndex += 1;

                    LocalMedia localMedia = selectedMedia.get(mediaIndex);
                    String path = localMedia.getPath();
                    String imageSize = formatMediaSize(selectedMedia.get(mediaIndex));
                    sendImageMessage(path, imageSize);
                }
            }
        });
    }

    /**
     * Reports whether a chat with the same id exists from the ltPos position for 10 seconds before
     * the chat's time to the end of the list.
     */
    public final boolean isDuplicateChat(Chat chat) {
        if (chat == null) {
            return false;
        }
        boolean isDuplicate = false;
        int start = chatList.ltPos(chat.getCreated_at() - 10 * 1000);
        int end = chatList.size();
        for (int i = start; i < end; i++) {
            // Skips negative indices, so a negative result from ltPos still scans from index 0.
            if (i < 0) {
                continue;
            }
            Chat temp = chatList.get(i);
            if (temp != null && TextUtils.equals(temp.getId(), chat.getId())) {
                isDuplicate = true;
            }
        }
        return isDuplicate;
    }

    /**
     * Both input-mode helpers pass through to setInputState, with 0 here and 1 in setInputMode.
     */
    public void resetInputMode(String mode) {
        setInputState(0, mode);
    }

    public void setInputMode(String mode) {
        setInputState(1, mode);
    }

    /**
     * Has no body; calls through it take no action here.
     */
    public void setInputState(int input, String mode) {

    }

    /**
     * Marks the screen active, which stops onMessages from forwarding group gifts.
     */
    @Override
    public void onStart() {
        resetInputMode("text");
        active = true;
        AppApi.getAppServiceImpl().hideLoading();
        super.onStart();
    }

    @Override
    public void onMessageStatus(int state) {
        if (getCurrentUser().isAnchor()) {
            if (getCurrentUser().getSex() == 1 && state > 4) {
                state = 4;
            }
            // States 0 and 3 report disconnect and reconnect, 4 through 7 pick a network tip, and
            // any other state is ignored.
            if (state == 0) {
                view.onNetDisconnected();
            } else if (state == 3) {
                view.onNetConnected();
            } else if (state == 4) {
                view.showNetTip(-1);
            } else if (state == 5) {
                view.showNetTip(R.string.ws_connect_tip_net_bad);
            } else if (state == 6) {
                view.showNetTip(R.string.ws_connect_tip_net_too_bad);
            } else if (state == 7) {
                view.showNetTip(R.string.ws_connect_tip_net_wobble);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.getInstance().unsubscribeClass(GroupChatPresenter.class);
        AppApi.getAppServiceImpl().hideLoading();
    }

    public boolean isActive() {
        return active;
    }

    public void showUserDetail(User user) {
        view.showUserInfo(user);
    }

    public final String stripHtml(String html) {
        Pattern p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        return m.replaceAll("").trim();
    }

    /**
     * 依据从消息列表menu选中的动作对对应的chat对象进行相应的操作
     */
    public void onChatMenuAction(String menuAction, Chat chat) {
        if (menuAction.equals("recall")) {//撤回
            recallMessage(chat);
        } else if (TextUtils.equals(menuAction, "copy")) {
            // Mention text is stored with markup, so it is stripped before copying; plain text is
            // copied as stored.
            if (chat.isText()) {
                if (chat.isTextMention() || !TextUtils.isEmpty(chat.getMention_ids())) {
                    ClipboardUtil.copy(stripHtml(chat.getContentObject().getContent()));
                } else {
                    ClipboardUtil.copy(chat.getContentObject().getContent());
                }
            }
            // The success toast is shown even when the chat is not text and nothing was copied.
            view.showToast(R.string.copy_success);
        } else if (TextUtils.equals(menuAction, "delete")) {
            // Removal needs both the created_at key and the chat object.
            chatList.remove(chat.getCreated_at(), chat);
            view.setLoading(chatList.isEmpty());
        }
    }

    /**
     * 撤回
     */
    public void recallMessage(final Chat chatToRecall) {
        // Asks the server to recall the chat and, on success, turns chatToRecall into a recall tip
        // in place.
        if (chatToRecall == null || groupChat == null) {
            return;
        }
        groupChatApi.sendChat(groupChat.getId() + "", chatToRecall.getId(), new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat chat) {
                view.requestDataFinish();
                if (checkCallbackData(chat, false)) {
                    if (chat.getError() == 0) {
                        // Flattens the reply's content JSON to its text, which buildRecallTip then
                        // uses as the tip.
                        chat.setContent(chat.getContentObject().getContent());
                        buildRecallTip(chatToRecall, chat);
                        view.setLoading(chatList.isEmpty());
                    } else {
                        WLog.e("miro", "groupChat.getId() " + groupChat.getId());
                        WLog.e("miro", "mChat.getId()" + chatToRecall.getId());
                        view.showToast(chat.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Wraps the tip and the original content in a Recall JSON and switches the type to tip/normal
     * so the row renders as a tip; a null reply uses a fixed tip and the action "recall".
     */
    public final void buildRecallTip(Chat chat, Chat chatResponse) {
        if (chatResponse == null) {
            String string = JsonUtil.toJSONString(new Recall("您撤回了一条消息", chat.getContent(), 1));
            chat.setContent(string);
            chat.setAction("recall");
        } else {
            String tip = chatResponse.getContent();
            String string = JsonUtil.toJSONString(new Recall(tip, chat.getContent(), 1));
            chat.setContent(string);
            chat.setAction(chatResponse.getAction());
        }
        chat.setContent_type("tip/normal");
    }

    /**
     * Sends the group id with a null callback, so no reply is handled here.
     */
    public void loadGroupMembers() {
        if (groupChat == null) {
            return;
        }
        groupChatApi.leaveGroup(String.valueOf(groupChat.getId()), null);
    }

    /**
     * Fetches one member's info in this group and opens it on success; other replies show their
     * error_reason.
     */
    public void loadUserInfo(int userId) {
        if (groupChat == null) {
            return;
        }
        groupChatApi.fetchUserInfo(String.valueOf(groupChat.getId()), String.valueOf(userId), new RequestDataCallback<UserInfo>() {
            @Override
            public void dataCallback(final UserInfo userInfo) {
                if (checkCallbackData(userInfo, true)) {
                    if (userInfo.isSuccess()) {
                        view.onUserAvatarClick(userInfo.getUser());
                    } else {
                        view.showToast(userInfo.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Fetches the red packet of the chat at position; the chat must exist, since getChatAt returns
     * null for a bad position.
     */
    public void openRedBao(final int position) {
        groupChatApi.fetchRedBao(getChatAt(position).getRedBao().getRed_packet_id() + "", new RequestDataCallback<RedBaoInfo>() {
            @Override
            public void dataCallback(RedBaoInfo redBaoInfo) {
                if (checkCallbackData(redBaoInfo, true)) {
                    if (!redBaoInfo.isErrorNone()) {
                        return;
                    }
                    new RedBao();
                    // Status 0 opens the openable dialog, 1 opens RedBaoDialog3 with the packet
                    // id, 2 opens RedBaoDialog in mode 1.
                    if (redBaoInfo.getStatus() == 0) {
                        RedBaoDialog dialog = new RedBaoDialog(view.getContext(), redBaoInfo, 0, "group");
                        dialog.show();
                        dialog.setListener(new RedBaoDialog.RedBaoOpenListener() {
                            @Override
                            public void onStatusChanged(int status) {
                                try {
                                    Chat chat = chatList.get(position);
                                    RedBao redBao = chat.getRedBao();
                                    redBao.setStatus(status);
                                    chat.setContent(JsonUtil.toJSONString(redBao));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                view.setLoading(chatList.isEmpty());
                            }
                        });
                    } else if (redBaoInfo.getStatus() == 1) {
                        RedBaoDialog3 dialog = new RedBaoDialog3(view.getContext(), redBaoInfo.getRed_packet_id());
                        dialog.show();
                    } else if (redBaoInfo.getStatus() == 2) {
                        RedBaoDialog dialog = new RedBaoDialog(view.getContext(), redBaoInfo, 1, "group");
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Must run before sending or loading; it also loads lastChatTime, which limits which mentions
     * a first page records.
     */
    public void setGroupChat(GroupChat groupChat) {
        this.groupChat = groupChat;
        lastChatKey = groupChat.getId() + "GroupRedLastChat" + getCurrentUser().getId();
        lastChatTime = SPManager.getInstance().getLong(lastChatKey);
        initMenuItems();
    }
}
