/*
 * Runs one one-to-one conversation: it keeps the in-memory message list for the partner identified
 * by chatUserId, stores each message as a ChatMsgDM row, and drives a ChatView through network
 * calls. Outgoing messages are built locally with status 0 and inserted into the database and the
 * list. They are then either sent at once through sendMessage (after uploadMedia for images and
 * audio) or queued in pendingMessages for one batched sendPendingMessages call. Replies set status
 * 1 or -1 and rewrite the stored content. Incoming pushes reach onMessages through the
 * MessageManager subscriptions made in the constructor and dropped in onDestroy, and
 * switchChatUser must run before loading or sending because the queries, group ids and menu all
 * read chatUserId.
 */
package app.chat;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.api.AppApi;
import app.api.ChatMsgApi;
import app.api.GiftApi;
import app.api.UserApi;

import callback.WeexCallback;

import helper.ClipboardUtil;

import app.db.QueryCondition;

import app.event.MessageListener;
import app.event.MessageManager;

import menu.MenuItem;

import app.presenter2.DataPresenter;

import threading.ThreadManager;

import app.util.JSONUtil;
import app.json.WeexResult;

import app.view2.BaseView;

import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.dao.bean.ChatMsgDMDao;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.Remark;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LoversGift;
import com.app.model.protocol.bean.Recall;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserCard;
import com.app.model.protocol.bean.UserDynamic;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.WLog;
import com.pelsaro.chat.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatPresenter extends DataPresenter implements MessageListener {
    public ChatView view;
    /**
     * Older pages are prepended and new messages appended, so positions coming from the view index
     * straight into this list.
     */
    public List<ChatMsgDM> messages;
    public List<MenuItem> menuItems;
    /**
     * Messages built by addLocalMessage and not yet sent; sendPendingMessages takes a snapshot of
     * them and removes that snapshot once its reply arrives.
     */
    public List<ChatMsgDM> pendingMessages;
    public UserApi userApi;
    public ChatMsgApi chatApi;
    public GiftApi giftApi;
    /**
     * Partner profile; null until loadUserCard succeeds, and sendMessageOfType, addLocalMessage
     * and the toggles return early while it is null.
     */
    public User chatUser;
    public Recharge recharge;
    /**
     * Gift sent by sendGift; it has to be set through setGiftId beforehand.
     */
    public String giftId;
    /**
     * Partner id; its negation is the groupId of every row in this conversation, e.g. 42 gives
     * groupId -42.
     */
    public int chatUserId;
    public AbilitiesP abilities;
    public List<GroupAbilitie> groupAbilities;
    /**
     * Replaced by the response's greet list on each successful loadUserCard that carries one.
     */
    public List<String> greetings;
    /**
     * Images picked in one selection; imageIndex points at the one being sent, and each image
     * reply advances it to send the next until the last, after which both reset.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * created_at of the last message reported by reportLastMessageRead; messages at or before this
     * time are not reported again.
     */
    public long lastReportedAt;
    public int imageIndex = 0;
    /**
     * Paging markers taken from the oldest loaded row in reloadMessages and loadMoreMessages, or
     * from the first message added to an empty list.
     */
    public long minCreateAt = 0;
    public long minLocalId = 0;

    /**
     * Channel names used both to subscribe in the constructor and to dispatch in onMessages.
     */
    public static final String TYPE_CHAT = "chat";//消息频道 字段type值
    public static final String TYPE_DIALOG = "dialog";//消息频道 字段type值
    public static final String TYPE_POPULARITY = "interaction";//消息频道 字段type值
    public final static String TYPE_ORDER = "order";//消息频道 字段type值

    /**
     * Fetches the API singletons and subscribes to the four channels under the key
     * ChatPresenter.class, the same key onDestroy's unsubscribeClass releases; chatUserId is still
     * 0 at this point, so switchChatUser has to follow.
     */
    public ChatPresenter(ChatView view) {
        super();
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    ChatPresenter.this.view.setInputEnabled(messages.isEmpty(), true);
                }
            }

        };
        this.view = view;
        messages = new ArrayList<>();
        menuItems = new ArrayList<>();
        userApi = AppApi.getUserApi();
        chatApi = AppApi.getChatMsgApi();
        AppApi.getPaymentApi();
        giftApi = AppApi.getGiftApi();
        groupAbilities = new ArrayList<>();
        new ArrayList<>();
        greetings = new ArrayList<>();
        pendingMessages = new ArrayList<>();
        MessageManager.getInstance().subscribe(ChatPresenter.class, TYPE_CHAT, true, this);
        MessageManager.getInstance().subscribe(ChatPresenter.class, TYPE_DIALOG, false, this);
        MessageManager.getInstance().subscribe(ChatPresenter.class, TYPE_POPULARITY, false, this);
        MessageManager.getInstance().subscribe(ChatPresenter.class, TYPE_ORDER, false, this);
    }

    public void clearInput() {
        view.clearInput();
    }

    public List<String> getGreetings() {
        return greetings;
    }

    /**
     * Maps a null greeting to ""; an index outside the list still throws from List.get.
     */
    public String getGreeting(int index) {
        return greetings.get(index) == null ? "" : greetings.get(index);
    }

    /**
     * True while the partner profile is absent or its chat notice is null or empty.
     */
    public boolean isChatNoticeEmpty() {
        if (chatUser == null) {
            return true;
        }
        return TextUtils.isEmpty(chatUser.getChat_notice());
    }

    public boolean isSpecialUserChat() {
        return 1 == chatUserId;
    }

    public boolean isGroupChat() {
        return 2 == chatUserId;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * Adds the two game entries unless chatUserId is 1 or 2; the list is not cleared first, so
     * each call appends the pair again.
     */
    public void buildMenuItems() {
        if (isGroupChat() || isSpecialUserChat()) {
            return;
        }
        menuItems.add(new MenuItem("guessing_game", R.mipmap.icon_guessing_game, R.string.guessing_game));
        menuItems.add(new MenuItem("dice", R.mipmap.icon_dice, R.string.dice));
    }

    /**
     * Rows whose sender id is 1 or 2 are left in place; for other rows only the view removes the
     * item, and this method leaves the list and the database as they are.
     */
    public void removeMessageAt(int position) {
        ChatMsgDM message = getMessageAt(position);
        if (message.getSender_id() == 1 || message.getSender_id() == 2) {
            return;
        }
        view.removeMessage(position);
    }

    /**
     * Builds, stores and sends one outgoing message of the given type. The content JSON depends on
     * the type: text wraps the content, image stores the path as big, preview and local url, audio
     * stores the path and a duration in seconds, and the two game types store fixed labels. The
     * row is added to messages and inserted with create() before any network call, so it is
     * visible with status 0 while in flight. Images and audio go through uploadMedia first; other
     * types go straight to sendMessage.
     */
    public void sendMessageOfType(int type, String content, String path, long time, String size) {
        if (chatUser == null) {
            return;
        }
        ChatMsgDM chat = new ChatMsgDM();
        chat.setStatus(0);
        chat.setType(type);
        if (chat.isText()) {
            Content result = new Content();
            result.setContent(content);
            chat.setContent(JSONUtil.toJSONString(result));
        } else if (chat.isImage()) {
            Image image = new Image();
            image.setBig_url(path);
            image.setPreview_url(path);
            image.setLocal_url(path);
            image.setSize(size);
            chat.setContent(JSONUtil.toJSONString(image));
        } else if (chat.isAudio()) {
            Audio audio = new Audio();
            audio.setAudio_url(path);
            // Integer seconds with a one-second floor: 3500 gives 3, while 800 and exactly 1000
            // both give 1.
            audio.setDuration(time > 1000 ? time / 1000 : 1);
            chat.setContent(JSONUtil.toJSONString(audio));
        } else if (chat.isGameFinger()) {
            Game game = new Game();
            game.setContent("猜拳");
            chat.setContent(JSONUtil.toJSONString(game));
        } else if (chat.isGameDice()) {
            Game game = new Game();
            game.setContent("骰子");
            chat.setContent(JSONUtil.toJSONString(game));
        }
        // The negative partner id ties the row to this conversation; onMessages and
        // saveUserCardMessage match on the same value.
        chat.setGroupId(-chatUserId);
        chat.setSender_id(getCurrentUser().getId());
        chat.setCreated_at(System.currentTimeMillis());
        chat.setSender(getCurrentUser());
        chat.setReceiver(chatUser);
        MLog.i("felix", "插入数据库前的chat：" + chat.toString());
        messages.add(chat);
        view.finishChat();
        // Game messages skip setLoading and show a progress dialog further down instead, which the
        // reply handling in sendMessage hides.
        if (!chat.isGameDice() && !chat.isGameFinger()) {
            view.setLoading(messages.isEmpty());
        }
        // create() inserts the row, and only after that is getLocalId read for the paging markers.
        chat.create();
        // With only this message in the list it is also the oldest, so the paging markers start
        // from it.
        if (messages != null && messages.size() == 1) {
            MLog.i("felix", "getLocalId:" + chat.getLocalId());
            minLocalId = chat.getLocalId();
            minCreateAt = chat.getCreated_at();
        }

        if (chat.isImage() || chat.isAudio()) {
            uploadMedia(chat);
        } else {
            if (chat.isGameDice() || chat.isGameFinger()) {
                view.showProgress(R.string.loading, false, true);
            }
            sendMessage(chat);
        }
    }

    /**
     * Sends every queued message in one request. The reply's chats are matched to pendingMessages
     * by index, so element i of the reply updates pendingMessages[i]. The sent messages are removed
     * from the queue whether the send succeeds or fails.
     */
    public void sendPendingMessages() {
        // The snapshot keeps messages queued while the request is in flight from being updated by
        // this reply or removed by removeAll at the end.
        final List<ChatMsgDM> batch = new ArrayList<>(pendingMessages);
        chatApi.syncMessages(batch, new RequestDataCallback<ChatP>() {

            @Override
            public void dataCallback(ChatP chat) {
                // The local name shadows the field, so every loop below walks the snapshot and not
                // the live queue.
                List<ChatMsgDM> pendingMessages = batch;
                checkCallbackData(chat, true);
                if (chat != null && chat.getError() == 0) {
                    // On success each element gets status 1 and takes its created_at, id and
                    // type-specific server fields from reply entry i. Entry i is read for every
                    // snapshot index, so the reply must hold at least as many chats as were sent.
                    for (int i = 0; i < pendingMessages.size(); i++) {
                        ChatMsgDM dm = pendingMessages.get(i);
                        dm.setStatus(1);
                        dm.setCreated_at(chat.getChats().get(i).getCreated_at());
                        dm.setId(chat.getChats().get(i).getId());
                        if (dm.isAudio()) {
                            Audio a = dm.getAudio();
                            a.setAudio_url(chat.getChats().get(i).getAudio().getAudio_url());
                            dm.setContent(JSONUtil.toJSONString(a));
                        } else if (dm.isImage()) {
                            Image a = dm.getImage();
                            Image serverImage = chat.getChats().get(i).getImage();
                            // Server image urls replace the local ones only when non-empty, so a
                            // blank preview or big url keeps the local path for display.
                            if (!TextUtils.isEmpty(serverImage.getPreview_url())) {
                                a.setPreview_url(serverImage.getPreview_url());
                            }
                            if (!TextUtils.isEmpty(serverImage.getBig_url())) {
                                a.setBig_url(serverImage.getBig_url());
                            }
                            dm.setContent(JSONUtil.toJSONString(a));
                        } else if (dm.isGameFinger() || dm.isGameDice()) {
                            Game g = dm.getGame();
                            Game serverGame = chat.getChats().get(i).getGame();
                            g.setContent(serverGame.getContent());
                            g.setResult(serverGame.getResult());
                            dm.setContent(JSONUtil.toJSONString(g));
                        }

                        // The diamond balance is overwritten from each reply entry in turn, so the
                        // last entry's value is the one that remains.
                        if (getCurrentUser().getDiamond_info() != null) {
                            getCurrentUser().getDiamond_info().setAmount(chat.getChats().get(i).getDiamond());
                        }
                        view.showChatInfo(chat.getChats().get(i));
                    }
                    // Rows are persisted in a second pass, after all their fields have been
                    // copied.
                    for (int i = 0; i < pendingMessages.size(); i++) {
                        pendingMessages.get(i).update();
                    }

                    view.setInputEnabled(messages.isEmpty(), true);
                    for (int i = 0; i < pendingMessages.size(); i++) {
                        ChatMsgDM chatMsg = pendingMessages.get(i);
                        if (chatMsg.isGameDice() || chatMsg.isGameFinger()) {
                            view.hideProgress();
                        }
                        // Chains multi-image sending: with 3 selected images and imageIndex 0, a
                        // sent image triggers index 1, the next triggers index 2, and at index 2
                        // (size - 1) the selection and index reset.
                        if (chatMsg.isImage()) {
                            if (selectedMedia != null && imageIndex < selectedMedia.size() - 1) {
                                imageIndex++;
                                String url = selectedMedia.get(imageIndex).getPath();
                                String cropSize = formatMediaSize(selectedMedia.get(imageIndex));
                                sendImage(url, cropSize);
                            } else {
                                selectedMedia = null;
                                imageIndex = 0;
                            }
                        }
                    }
                } else {
                    // On failure each row is marked -1; the server created_at is applied only
                    // where the reply has a matching entry, which the bounds check guards.
                    for (int i = 0; i < pendingMessages.size(); i++) {
                        ChatMsgDM chat1 = pendingMessages.get(i);
                        chat1.setStatus(-1);
                        if (chat != null && chat.getChats() != null && i < chat.getChats().size()) {
                            chat1.setCreated_at(chat.getChats().get(i).getCreated_at());
                        }
                        chat1.update();
                    }
                    view.setInputEnabled(messages.isEmpty(), true);
                    if (chat != null && chat.getError_code() == -1) {
                        view.showToast(chat.getError_reason());
                    }
                }
                // Removes exactly the snapshot from the live queue, whichever branch ran.
                ChatPresenter.this.pendingMessages.removeAll(batch);
            }

        });

    }

    /**
     * Sends one message and reconciles it with the reply. On error 0 the row takes status 1 and
     * the server id and created_at, then merges the server audio url, image urls or game result
     * into its content JSON, and the diamond balance is refreshed. Otherwise it gets status -1
     * plus the server created_at when a reply exists. Both paths then persist the row, re-enable
     * input, hide game progress and advance the image chain in the same way sendPendingMessages
     * does.
     */
    public final void sendMessage(final ChatMsgDM chat) {
        chatApi.saveChatMsg(chat, new RequestDataCallback<Chat>() {

            @Override
            public void dataCallback(Chat chatResponse) {
                checkCallbackData(chatResponse, true);
                if (chatResponse != null && chatResponse.getError() == 0) {
                    chat.setStatus(1);
                    chat.setCreated_at(chatResponse.getCreated_at());
                    chat.setId(chatResponse.getId());
                    if (chat.isAudio()) {
                        Audio a = chat.getAudio();
                        a.setAudio_url(chatResponse.getAudio().getAudio_url());
                        chat.setContent(JSONUtil.toJSONString(a));
                    } else if (chat.isImage()) {
                        Image a = chat.getImage();
                        Image serverImage = chatResponse.getImage();
                        if (!TextUtils.isEmpty(serverImage.getPreview_url())) {
                            a.setPreview_url(serverImage.getPreview_url());
                        }
                        if (!TextUtils.isEmpty(serverImage.getBig_url())) {
                            a.setBig_url(serverImage.getBig_url());
                        }
                        chat.setContent(JSONUtil.toJSONString(a));
                    } else if (chat.isGameFinger() || chat.isGameDice()) {
                        Game g = chat.getGame();
                        Game serverGame = chatResponse.getGame();
                        g.setContent(serverGame.getContent());
                        g.setResult(serverGame.getResult());
                        chat.setContent(JSONUtil.toJSONString(g));
                    }

                    if (getCurrentUser().getDiamond_info() != null) {
                        getCurrentUser().getDiamond_info().setAmount(chatResponse.getDiamond());
                    }
                    view.showChatInfo(chatResponse);
                } else {
                    chat.setStatus(-1);
                    if (chatResponse != null) {
                        ChatMsgDM dm = chat;
                        if (dm != null) {
                            dm.setCreated_at(chatResponse.getCreated_at());
                        }
                    }
                    view.setInputEnabled(messages.isEmpty(), true);
                    if (chatResponse != null && chatResponse.getError_code() == -1) {
                        view.showToast(chatResponse.getError_reason());
                    }
                }
                // update() runs in both branches, so the stored status matches the one the list
                // shows.
                chat.update();
                view.setInputEnabled(messages.isEmpty(), true);

                if (chat.isGameDice() || chat.isGameFinger()) {
                    view.hideProgress();
                }
                if (chat.isImage()) {
                    if (selectedMedia != null && imageIndex < selectedMedia.size() - 1) {
                        imageIndex++;
                        String url = selectedMedia.get(imageIndex).getPath();
                        String cropSize = formatMediaSize(selectedMedia.get(imageIndex));
                        sendImage(url, cropSize);
                    } else {
                        selectedMedia = null;
                        imageIndex = 0;
                    }
                }
            }
        });
    }

    /**
     * Keeps one profile card row (type 22) at the head of the conversation. It reads the row with
     * the smallest created_at for this group; if that row is already a card, its content is
     * replaced. Otherwise a new card is inserted with created_at -1, so the ascending query finds
     * it first next time, and the list is reloaded. The return value is the earliest row that
     * existed before the call, or null when there was none, not the card that may have been
     * inserted.
     */
    public synchronized ChatMsgDM saveUserCardMessage(final UserCard card) {
        //取第一条显示动态内容
        ChatMsgDM dm = (ChatMsgDM) ChatMsgDM.dbOperator().findFirstBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder q) {
                q.where(ChatMsgDMDao.Properties.GroupId.eq(-chatUserId)).orderAsc(ChatMsgDMDao.Properties.Created_at).limit(1);
            }
        });
        if (dm != null) {
            MLog.i("user_card", dm.toString());
            if (dm.getType() == 22) {
                MLog.i("nora", "动态卡片已存在，不再添加");
                //更新卡片中的动态内容
                if (card != null) {
                    // Reset to -1 so the refreshed card stays first in ascending created_at order.
                    dm.setCreated_at(-1);
                    dm.setContent(JSONUtil.toJSONString(card));
                    dm.update();
                    view.setInputEnabled(messages.isEmpty(), true);
                }
            } else {
                ChatMsgDM chat = new ChatMsgDM();
                chat.setContent(JSONUtil.toJSONString(card));
                chat.setStatus(1);
                chat.setType(22);
                chat.setCreated_at(-1);
                chat.setGroupId(-chatUserId);
                chat.setSender_id(chatUserId);
                chat.setSender(chatUser);
                chat.setReceiver(getCurrentUser());
                chat.setRead_status(3);
                chat.create();
                // Clearing first means reloadMessages receives a list size of 0.
                messages.clear();
                reloadMessages();
                view.updateCounter(0, messages.size());
            }
        } else {
            ChatMsgDM chat = new ChatMsgDM();
            chat.setContent(JSONUtil.toJSONString(card));
            chat.setStatus(1);
            chat.setType(22);
            chat.setCreated_at(-1);
            chat.setGroupId(-chatUserId);
            chat.setSender_id(chatUserId);
            chat.setSender(chatUser);
            chat.setReceiver(getCurrentUser());
            chat.setRead_status(3);
            chat.create();
            messages.clear();
            reloadMessages();
            view.updateCounter(0, messages.size());
        }
        return dm;
    }

    /**
     * Fetches the partner's profile with the "chat_card" tag. On success it stores recharge and
     * chatUser, mirrors the user into the chat list row, replaces the greetings when the response
     * has any, shows the card, and saves the card message unless the user hides it;
     * view.addMessage(null) runs afterwards in either case.
     */
    public void loadUserCard(final boolean showLoading) {
        if (showLoading) {
            view.showProgress();
        }
        userApi.fetchUserBy(String.valueOf(chatUserId), "chat_card", new RequestDataCallback<User>(false, false, ChatPresenter.this) {

            @Override
            public void dataCallback(User user) {
                view.requestDataFinish();
                if (checkCallbackData(user, true)) {
                    if (user.getError() == 0) {
                        recharge = user.getRecharge();
                        chatUser = user;
                        ChatListDM.updateUserInfo(chatUser);
                        if (user.getGreet() != null) {
                            if (greetings.size() > 0) {
                                greetings.clear();
                            }
                            greetings.addAll(user.getGreet());
                        }
                        view.showUserCard(chatUser);
                        final UserCard card = buildUserCard();
                        if (!chatUser.isHidden_card()) {
                            saveUserCardMessage(card);
                        }
                        view.addMessage(null);
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }

        });
    }

    /**
     * Reads chatUser's id directly, so the profile must already be loaded.
     */
    public void loadChatUserInfo() {
        loadAbilities(chatUser.getId());
    }

    /**
     * On success the result is cached for findPopupAbility and getAbilities and handed to the
     * view.
     */
    public void loadAbilities(int uid) {
        chatApi.fetchAbilities("chat", uid, new RequestDataCallback<AbilitiesP>() {

            @Override
            public void dataCallback(AbilitiesP abilitiesP) {
                if (checkCallbackData(abilitiesP, true)) {
                    if (abilitiesP.isErrorNone()) {
                        abilities = abilitiesP;
                        view.showAbilities(abilitiesP);
                    }
                    getCache().showToast(abilitiesP.getError_reason());
                }
            }

        });
    }

    /**
     * Returns the first cached ability whose type equals the argument and that carries a tip
     * popup; null when abilities are not loaded or nothing matches.
     */
    public GroupAbilitie findPopupAbility(String type) {
        if (abilities == null) {
            return null;
        }
        List<GroupAbilitie> list = abilities.getAbilities();
        if (list != null) {
            for (GroupAbilitie ability : list) {
                if (ability.getTip_popup() != null && TextUtils.equals(type, ability.getType())) {
                    return ability;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the list with rows from ChatMsgDM.getUserMessages, passing the list size as it
     * stood before clearing. When rows come back, the first one becomes the paging marker;
     * markReadStatus(null) leaves read statuses unchanged.
     */
    public void reloadMessages() {
        List<ChatMsgDM> chats = ChatMsgDM.getUserMessages(chatUserId, messages.size());
        messages.clear();
        if (chats != null && chats.size() > 0) {
            minCreateAt = chats.get(0).getCreated_at();
            minLocalId = chats.get(0).getLocalId();
            messages.addAll(chats);
        }
        markReadStatus(null);
        view.setInputEnabled(messages.isEmpty(), true);
    }

    /**
     * Fetches with the current list size as the second argument and prepends the result, so
     * existing positions shift by the number of rows added, which updateCounter(0, n) passes to
     * the view; requestDataFinish runs even when nothing came back.
     */
    public void loadMoreMessages() {
        MLog.i("dario","minCreateAt:" + minCreateAt + "---minLocalId:" + minLocalId);
        List<ChatMsgDM> chats = ChatMsgDM.getUserMessages(chatUserId, messages.size());
        if (chats != null && chats.size() > 0) {
            minCreateAt = chats.get(0).getCreated_at();
            minLocalId = chats.get(0).getLocalId();
            messages.addAll(0, chats);
            view.updateCounter(0, chats.size());
        }
        view.requestDataFinish();
    }

    public void showItemMenu(View p, int position) {
        view.showPopup(p, position);
    }

    public List<ChatMsgDM> getMessages() {
        return messages;
    }

    public int getChatUserId() {
        return chatUserId;
    }

    /**
     * Indexes the live list directly; positions outside it throw.
     */
    public ChatMsgDM getMessageAt(int position) {
        return messages.get(position);
    }

    public AbilitiesP getAbilities() {
        if (abilities == null) {
            return null;
        }
        return abilities;
    }

    public User getChatUser() {
        return chatUser;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /**
     * Shows a time header on the first row, after a gap of more than five minutes (1000 * 60 * 5 =
     * 300000 ms), or on the second row when the first is the user card. For example, rows at
     * 1,000,000 and 1,301,000 ms differ by 301,000, so the header shows; at position 0 the check
     * short-circuits before any previous row is read.
     */
    public boolean shouldShowTime(int position) {
        ChatMsgDM chat = getMessageAt(position);
        return position == 0 || (chat != null && chat.getCreated_at() - getMessageAt(position - 1).getCreated_at() > 1000 * 60 * 5)
                || (
                position == 1 && getMessageAt(position - 1).isUsercard());
    }

    public List<GroupAbilitie> getGroupAbilities() {
        return groupAbilities;
    }

    public List<ChatMsgDM> getImageMessages() {
        return ChatMsgDM.getAllImageMessagesByUserId(chatUserId);
    }

    /**
     * A row with status 1 is unpinned; a row with any other status is pinned, each followed by a
     * fixed toast.
     */
    public void toggleTopChat(ChatListDM dm) {
        if (dm == null) {
            return;
        }
        if (dm.getStatus() == 1) {
            dm.cancelTopChatListDM();
            view.showToast("取消置顶成功");
        } else {
            dm.setTopChatListDM();
            view.showToast("置顶成功");
        }
    }

    public void selectImage() {
        PictureSelectUtil.selectImage(1, false, false, true, 15);
    }

    public void sendMediaSelection(List<LocalMedia> medias) {
        sendMediaList(medias, false);
    }

    /**
     * Stores the selection and sends the element at the current imageIndex; later elements go out
     * one by one from the send callbacks. With enableAlbum true, sendImageMessage sends nothing,
     * though the selection is still stored.
     */
    public void sendMediaList(List<LocalMedia> medias, boolean enableAlbum) {
        selectedMedia = medias;
        LocalMedia selectMedia = selectedMedia.get(imageIndex);
        String cropSize = formatMediaSize(selectMedia);
        sendImageMessage(selectMedia.getPath(), cropSize, enableAlbum);
    }

    /**
     * Formats "widthXheight" with a capital X, e.g. 1080 and 1920 give "1080X1920"; if either
     * dimension is 0, the size is read from the file through ImageUtil.getBitmapSize.
     */
    public final String formatMediaSize(LocalMedia selectMedia) {
        String cropSize = "";
        if (selectMedia.getWidth() != 0 && selectMedia.getHeight() != 0) {
            cropSize = selectMedia.getWidth() + "X" + selectMedia.getHeight();
        } else {
            cropSize = ImageUtil.getBitmapSize(selectMedia.getPath());
        }
        return cropSize;
    }

    /**
     * Text passed here, like audio from sendAudioMessage, goes to the pending queue through
     * addLocalMessage and reaches the server only when sendPendingMessages runs.
     */
    public void sendTextMessage(String value, boolean enableAlbum) {
        addLocalMessage(0, value, "", 0, "", enableAlbum);
    }

    public void sendAudioMessage(String url, long time, boolean enableAlbum) {
        addLocalMessage(4, "", url, time, "", enableAlbum);
    }

    /**
     * Sends audio at once as type 4, so the file is uploaded before the message request.
     */
    public void sendAudio(String url, long time) {
        sendMessageOfType(4, "", url, time, "");
    }

    /**
     * Sends only when enableAlbum is false, as type 2 with the crop size.
     */
    public void sendImageMessage(String path, String size, boolean enableAlbum) {
        if (!enableAlbum) {
            sendMessageOfType(2, "", path, 0, size);
        }
    }

    public void sendImageLocal(String path, String size, boolean isSend, boolean enableAlbum) {
        if (!isSend) {
            addLocalMessage(2, "", path, 0, size, enableAlbum);
        }
    }

    /**
     * Same construction as sendMessageOfType, except that the media path is also stored as
     * file_oss_url and the row is queued in pendingMessages instead of being sent. Because
     * file_oss_url is filled, resendMessage sends such a row directly rather than uploading it,
     * unless the path was empty.
     */
    public void addLocalMessage(int type, String content, String path, long time, String size, boolean enableAlbum) {
        if (chatUser == null) {
            return;
        }
        ChatMsgDM chat = new ChatMsgDM();
        chat.setStatus(0);
        chat.setType(type);
        if (chat.isText()) {
            Content result = new Content();
            result.setContent(content);
            chat.setContent(JSONUtil.toJSONString(result));
        } else if (chat.isImage()) {
            Image image = new Image();
            image.setBig_url(path);
            image.setPreview_url(path);
            image.setLocal_url(path);
            image.setFile_oss_url(path);
            image.setSize(size);
            chat.setContent(JSONUtil.toJSONString(image));
        } else if (chat.isAudio()) {
            Audio audio = new Audio();
            audio.setAudio_url(path);
            audio.setFile_oss_url(path);
            audio.setDuration(time > 1000 ? time / 1000 : 1);
            chat.setContent(JSONUtil.toJSONString(audio));
        } else if (chat.isGameFinger()) {
            Game game = new Game();
            game.setContent("猜拳");
            chat.setContent(JSONUtil.toJSONString(game));
        } else if (chat.isGameDice()) {
            Game game = new Game();
            game.setContent("骰子");
            chat.setContent(JSONUtil.toJSONString(game));
        }
        chat.setGroupId(-chatUserId);
        chat.setSender_id(getCurrentUser().getId());
        chat.setCreated_at(System.currentTimeMillis());
        chat.setSender(getCurrentUser());
        chat.setReceiver(chatUser);
        MLog.i("felix", "插入数据库前的chat：" + chat.toString());
        messages.add(chat);
        view.finishChat();
        if (!chat.isGameDice() && !chat.isGameFinger()) {
            view.setLoading(messages.isEmpty());
        }
        chat.create();
        if (messages != null && messages.size() == 1) {
            MLog.i("felix", "getLocalId:" + chat.getLocalId());
            minLocalId = chat.getLocalId();
            minCreateAt = chat.getCreated_at();
        }

        // The progress shown for game messages is hidden by the reply handling in
        // sendPendingMessages.
        if (chat.isGameDice() || chat.isGameFinger()) {
            view.showProgress(R.string.loading, false, true);
        }
        // queued here, sent later in one batch by sendPendingMessages
        pendingMessages.add(chat);
    }

    /**
     * Calls requestByStatus for the partner; only on error 0 does the local blacking flag become
     * true, and the server's error_reason is toasted in both outcomes.
     */
    public void blockUser() {
        userApi.requestByStatus(chatUserId, new RequestDataCallback<BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true)) {
                    if (baseProtocol.getError() == 0) {
                        chatUser.setBlacking(true);
                        view.showToast(baseProtocol.getError_reason());
                    } else {
                        view.showToast(baseProtocol.getError_reason());
                    }
                }
            }

        });
    }

    /**
     * Counterpart of blockUser through requestByCount, clearing the blacking flag on error 0.
     */
    public void unblockUser() {
        userApi.requestByCount(chatUserId, new RequestDataCallback<BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true)) {
                    if (baseProtocol.getError() == 0) {
                        chatUser.setBlacking(false);
                        view.showToast(baseProtocol.getError_reason());
                    } else {
                        view.showToast(baseProtocol.getError_reason());
                    }
                }
            }

        });
    }

    /**
     * Chooses by the cached following flag, which only the success paths of followUser and
     * unfollowUser change.
     */
    public void toggleFollow() {
        if (chatUser == null) {
            return;
        }
        if (chatUser.isFollowing()) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    public void toggleBlack() {
        if (chatUser == null) {
            return;
        }
        if (chatUser.isBlacking()) {
            unblockUser();
        } else {
            blockUser();
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Reports a "text" message of type 0 through sendPlainText before the base class start runs.
     */
    @Override
    public void onStart() {
        sendPlainText("text");
        super.onStart();
    }

    /**
     * Toasts the reply's reason first and sets following to true only on error 0.
     */
    public void followUser() {
        userApi.requestByFlag(chatUserId, new RequestDataCallback<BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true)) {
                    view.showToast(baseProtocol.getError_reason());
                    if (baseProtocol.getError() == 0) {
                        chatUser.setFollowing(true);
                    }
                }
            }

        });
    }

    /**
     * Counterpart of followUser through requestByType, clearing the following flag on error 0.
     */
    public void unfollowUser() {
        userApi.requestByType(chatUserId, new RequestDataCallback<BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true)) {
                    view.showToast(baseProtocol.getError_reason());
                    if (baseProtocol.getError() == 0) {
                        chatUser.setFollowing(false);
                    } else {
                        view.showToast(baseProtocol.getError_reason());
                    }
                }
            }

        });
    }

    /**
     * The base dataCallback runs first; the gift is shown only when the response is non-null and
     * isSuccess.
     */
    public void loadLoversGift() {
        userApi.fetchLoversGift(String.valueOf(chatUserId), new RequestDataCallback<LoversGift>() {
            @Override
            public void dataCallback(LoversGift loversGift) {
                super.dataCallback(loversGift);
                if (loversGift != null && loversGift.isSuccess()) {
                    view.showLoversGift(loversGift);
                }
            }
        });

    }

    /**
     * Sends one unit of the stored giftId to the partner; hideProgress runs before the reply is
     * checked, and success also records a "send_gift" statistics event.
     */
    public void sendGift(String text) {
        giftApi.sendGiftWithCount("normal",String.valueOf(chatUserId), giftId, 1, "",new RequestDataCallback<Gift>() {

            @Override
            public void dataCallback(Gift gift) {
                view.hideProgress();
                if (checkCallbackData(gift, true)) {
                    WLog.i("nora", "sendGift ErrorCode " + gift.getError_code());
                    WLog.i("nora", "sendGift Error_reason " + gift.getError_reason());
                    if (gift.getError() == 0) {
                        view.showGift(gift);
                        RuntimeData.getInstance().addStatisticalEvent("send_gift", "送礼物");
                    } else {
                       view.showToast(gift.getError_reason());
                    }
                }
            }

        });
    }

    /**
     * Reports the string with type 0 through sendTextWithType; sendSpecialText does the same with
     * type 1.
     */
    public void sendPlainText(String type) {
        sendTextWithType(0, type);
    }

    public void sendSpecialText(String type) {
        sendTextWithType(1, type);
    }

    /**
     * The argument becomes the text content of a type 0 message that is sent immediately.
     */
    public void sendShortText(String type) {
        sendMessageOfType(0, type, "", 0, "");
    }

    /**
     * Sends one image immediately as type 2; the multi-image chain calls this for each following
     * image.
     */
    public void sendImage(String path, String crop) {
        sendImageMessage(path, crop, false);
    }

    /**
     * Queues the image locally through sendImageLocal with enableAlbum true.
     */
    public void sendImageWithHint(String path, String crop, int type) {
        sendImageLocal(path, crop, false, true);
    }

    /**
     * Sends a message of the given type with empty content, path and size.
     */
    public void sendSystemMessage(int type) {
        sendMessageOfType(type, "", "", 0, "");
    }

    /**
     * Resets the row to status 0 with the resend flag set, then uploads again only for audio or
     * image rows that lack file_oss_url; rows whose upload already finished go straight to
     * sendMessage.
     */
    public void resendMessage(int position) {
        ChatMsgDM message = getMessageAt(position);
        message.setStatus(0);
        message.setRe_send(true);
        view.setPlaceholderIcon(position);
        if ((message.isAudio() && TextUtils.isEmpty(message.getAudio().getFile_oss_url())) || (message.isImage() && TextUtils.isEmpty(message.getImage().getFile_oss_url()))) {
            uploadMedia(message);
        } else {
            sendMessage(message);
        }
    }

    public void dialVoice(String type) {
        view.startDialogCall(type);
        RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
    }

    /**
     * Marks the call source as "single_chat" before handing the partner to the app service;
     * nothing happens without a loaded partner.
     */
    public void startVideoCall(String text, String guardians) {
        if (chatUser == null) {
            return;
        }
        chatUser.setChild_fr("single_chat");
        MLog.i("nora", "拨打类型:video");
        AppApi.getAppServiceImpl().callUser(chatUser, text, guardians);
    }

    /**
     * Passes the type as its decimal string, e.g. 1 becomes "1", with no callback.
     */
    public void sendTextWithType(int type, String text) {
        chatApi.reportMessage(chatUserId, type + "", text, null);
    }

    /**
     * Uploads the local file of an image row (big_url) or audio row (audio_url). An empty method
     * string in the callback means failure: the row is marked -1 and saved, and the UI reset is
     * posted to the main executor. Otherwise the returned string is stored as file_oss_url in the
     * content JSON, and the row continues to sendMessage.
     */
    public void uploadMedia(final ChatMsgDM message) {
        String path = "";
        if (message.isImage()) {
            path = message.getImage().getBig_url();
        } else if (message.isAudio()) {
            path = message.getAudio().getAudio_url();
        }
        // With no local path the row keeps its current status and nothing is sent.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        AppApi.getPaymentApi().uploadFile(path, "chat", new WeexCallback() {

            @Override
            public void weexCallback(String method, WeexResult weexResult) {
                if (TextUtils.isEmpty(method)) {
                    message.setStatus(-1);
                    message.update();
                    // The failure UI updates are posted to the main thread rather than run inline
                    // in the callback.
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {

                        @Override
                        public void run() {
                            if (message.isImage()) {
                                // A failed image also ends the multi-image chain, so the remaining
                                // selected images are not sent.
                                selectedMedia = null;
                                imageIndex = 0;
                            }
                            view.setInputEnabled(messages.isEmpty(), true);
                            view.showToast("上传失败");
                        }
                    });
                } else {
                    MLog.i("felix", "阿里云文件1：" + method);
                    if (message.isImage()) {
                        Image image = message.getImage();
                        image.setFile_oss_url(method);
                        message.setContent(JSONUtil.toJSONString(image));
                    } else if (message.isAudio()) {
                        Audio audio = message.getAudio();
                        audio.setFile_oss_url(method);
                        message.setContent(JSONUtil.toJSONString(audio));
                    }
                    sendMessage(message);
                }

            }
        }, null);
    }

    /**
     * Scans the whole list; TextUtils.equals matches two nulls, so a message without an id counts
     * as contained whenever any loaded message also lacks one.
     */
    public final boolean containsMessageId(String messageId) {
        boolean contains = false;
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messageId, messages.get(i).getId())) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Handles pushes by channel. Chat messages are kept only when their groupId is -chatUserId and
     * they are neither recall nor see messages. Read receipts go to markReadStatus, while new
     * messages that are not resends or description updates get ring-gift handling and are appended
     * unless their id is already loaded. Interaction and order pushes read only element 0 of the
     * list.
     */
    @Override
    public void onMessages(String type, List messages1) {
        if (TYPE_CHAT.equals(type)) {
            for (int i = 0; i < messages1.size(); i++) {
                ChatMsgDM dm = (ChatMsgDM) messages1.get(i);
                if (dm.getGroupId() == -chatUserId && !dm.isRecall() && !dm.isSee()) {
                    if (dm.isRead()) {
                        markReadStatus(dm);
                    } else {
                        if (!dm.isRe_send() && !dm.isUpdateDesc()) {
                            // Cupid messages are also passed to view.addMessage, and they still go
                            // through the id check below, so they can be appended as well.
                            if (dm.isCupid()) {
                                view.addMessage(dm);
                            }

                            handleRingGift(dm);

                            if (!containsMessageId(dm.getId())) {
                                messages.add(dm);
                                view.dismissGiftDialog();
                                view.hideKeyboard();
                            }
                        }
                    }
                }
            }
            // After the batch the loading state is refreshed and the last message may be reported
            // as read.
            view.setLoading(messages.isEmpty());
            reportLastMessageRead();
        } else if (TextUtils.equals(type, TYPE_DIALOG)) {
            // dialog messages need no handling here
        } else if (TextUtils.equals(type, TYPE_POPULARITY)) {
            InterAction interaction = (InterAction) messages1.get(0);
            if (interaction.getUser_id() != chatUserId) {//不属于 当前的
                return;
            }
            MLog.i("nora", interaction.toString());
            view.showInteraction(interaction);
        } else if (type.equals(TYPE_ORDER)) {
            RechargeOrder order = (RechargeOrder) messages1.get(0);
            if (order == null) {
                return;
            }
            // A diamond balance passes its amount to setUnreadCount, a vip balance marks the
            // current user as vip and scrolls to the bottom, and other balance types do nothing.
            if (TextUtils.equals(order.getBalance().getType(),"diamond")){
                view.setUnreadCount(order.getBalance().getAmount());
            }else if (TextUtils.equals(order.getBalance().getType(),"vip")){
                getCurrentUser().setVip(true);
                view.scrollToBottom();
            }
        }
    }

    @Override
    public void onMessageStatus(int success) {

    }

    /**
     * Shows the gift's image as a ring only for ring gifts whose receiver is the current user; a
     * missing gift or receiver ends the method silently.
     */
    public final void handleRingGift(ChatMsgDM dm) {
        if (dm == null) {
            return;
        }
        if (dm.isGift() && dm.isRing()) {
            if (dm.getGift() == null) {
                return;
            }

            User receiver = dm.getGift().getReceiver();
            if (receiver == null) {
                return;
            }
            if (receiver.getId() != (getCurrentUser().getId())) {
                return;
            }

            Ring ring = new Ring();
            ring.setImage_url(dm.getGift().getImage_url());
            getCache().showRing(ring, true);
        }
    }

    /**
     * With a non-null argument every loaded message is set to read status 3 in memory only; the
     * argument's own fields are not read and nothing is persisted.
     */
    public final void markReadStatus(ChatMsgDM dm) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMsgDM m = messages.get(i);
            if (dm != null) {
                m.setRead_status(3);
            }
            if (m.isSelfSend() && (m.isAudio() || m.isText() || m.isImage() || m.isGift())) {
                if (m.getRead_status() == 3) {
                    m.getStatus();
                }
            }
        }
    }

    /**
     * Persists the row at that position with update(false).
     */
    public void updateMessageAt(int position) {
        ChatMsgDM chat = getMessageAt(position);
        chat.update(false);
    }

    /**
     * Resets the chat list row's unread count only when it is above zero; when no row exists
     * nothing changes.
     */
    public void clearUnreadCount() {
        ChatListDM chatListDM = ChatListDM.findByUserId(chatUserId);
        if (chatListDM != null && chatListDM.getUnReadCount() > 0) {
            //设置为已读
            chatListDM.resetUnReadCount();
        }
    }

    public void notifyItemUpdated(int position) {
        view.updateItem(position);
    }

    // reports the last received message as read
    public void reportLastMessageRead() {
        // Guards run in this order: app in background, empty list, last row without a server id,
        // created_at already reported, already read, and sent by the current user.
        if (RuntimeData.getInstance().isBack()) return;//应用在后台
        if (messages == null || messages.size() <= 0) {
            return;
        }
        final ChatMsgDM lastMessage = messages.get(messages.size() - 1);
        if (TextUtils.isEmpty(lastMessage.getId())) {
            return;
        }

        if (lastMessage.getCreated_at() <= lastReportedAt) {
            return;
        }

        if (lastMessage.stateIsRead()) {//已经读过不需要上报
            MLog.i("felix", "已读消息 已经上报");
            return;
        }
        if (lastMessage.isSelfSend()) {
            MLog.i("felix", "自己发送的不上报");
            return;
        }

        // Audio rows are not reported here; other rows are sent by id through
        // chatApi.deleteMessage, and only error 0 moves lastReportedAt forward and stores status
        // 3.
        if (!lastMessage.isAudio()) {
            chatApi.deleteMessage(lastMessage.getId(), new RequestDataCallback<GeneralResultP>() {

                @Override
                public void dataCallback(GeneralResultP generalResultP) {
                    if (checkCallbackData(generalResultP, true)) {
                        if (generalResultP.getError() == 0) {
                            // Advancing the marker only on success lets a failed report be tried
                            // again on the next push.
                            lastReportedAt = lastMessage.getCreated_at();
                            lastMessage.setStatus(3);
                            lastMessage.update(false);
                        } else {
                            view.showToast(generalResultP.getError_reason());
                        }
                    }
                }

            });
        }
    }

    public void dismissNotice(String notice) {
        AppApi.getAppServiceImpl().openUrl(notice);
    }

    /**
     * Rows without a server id are recalled locally with default text and no request; otherwise
     * the server's chat supplies the recall text and action. requestDataFinish runs on both paths.
     */
    public void recallMessage(ChatMsgDM message) {
        if(message == null){
            return;
        }
        if (TextUtils.isEmpty(message.getId())) {
            applyRecall(message, null);
            view.requestDataFinish();
            view.setLoading(messages.isEmpty());
            return;
        }
        chatApi.fetchChat(message.getId(), new RequestDataCallback<Chat>() {

            @Override
            public void dataCallback(Chat chat) {
                view.requestDataFinish();
                if (checkCallbackData(chat, false)) {
                    if (chat.getError() == 0) {
                        applyRecall(message, chat);
                        view.setLoading(messages.isEmpty());
                    } else {
                        view.showToast(chat.getError_reason());
                    }
                }
            }

        });
    }

    /**
     * Dereferences chatUser, so the profile must be loaded; on success the view receives the new
     * remark through showImage and the cached user keeps it.
     */
    public void updateRemark(final String change) {
        userApi.fetchRemark("" + chatUser.getId(), change, new RequestDataCallback<Remark>() {

            @Override
            public void dataCallback(Remark remark) {
                if (checkCallbackData(remark, true)) {
                    if (remark.isErrorNone()) {
                        view.showImage(change);
                        chatUser.setRemark(change);
                    } else {
                        view.showToast(remark.getError_reason());
                    }
                }
            }

        });
    }

    /**
     * Turns the row into a type 1 recall notice whose content is a Recall holding the notice text
     * plus the original content and type, so the original is kept inside it. The action becomes
     * "recall" for local recalls or the server's action otherwise, and the row is persisted.
     */
    public final void applyRecall(ChatMsgDM dm, Chat chat) {
        if (chat == null) {
            dm.setContent(JSONUtil.toJSONString(new Recall("您撤回了一条消息", dm.getContent(), dm.getType())));
            dm.setAction("recall");
        } else {
            dm.setContent(JSONUtil.toJSONString(new Recall(chat.getContent(), dm.getContent(), dm.getType())));
            dm.setAction(chat.getAction());
        }
        dm.setType(1);
        dm.update();
    }

    //菜单点击事件
    public void onMenuAction(String id, ChatMsgDM dm) {
        if (id.equals("recall")) {
            recallMessage(dm);
        } else if (TextUtils.equals(id, "copy")) {
            if (dm.isText()) {
                ClipboardUtil.copy(dm.getTextContent());
            }
            // The copy toast appears for any row, although only text rows reach the clipboard.
            view.showToast(R.string.copy_success);
        } else if (TextUtils.equals(id, "report")) {
            // Uses the loaded partner's id, so chatUser must not be null here.
            getCache().reportUser(getChatUser().getId());
        } else if (TextUtils.equals(id, "change_black")) {
            toggleBlack();
        } else if (TextUtils.equals(id, "change_follow")) {
            toggleFollow();
        }
    }

    /**
     * Inserts a dynamic card (type 17) at most once per dynamic id, since an existing row with
     * that id stops it. A local system notice is added just before, and then the card row is
     * created with the dynamic's id and click url, marked sent and read, and appended to the list.
     */
    public void addDynamicMessage(final UserDynamic dynamic) {
        if (dynamic == null) {
            return;
        }

        ChatMsgDM dm = (ChatMsgDM) ChatMsgDM.dbOperator().findFirstBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder q) {
                q.where(ChatMsgDMDao.Properties.Id.eq(dynamic.getId()));
            }
        });

        if (dm != null) {
            MLog.i("felix", "动态已存在，不再添加");
            return;
        }

        addLocalSystemMessage("对方发布了动态");
        ChatMsgDM chat = new ChatMsgDM();
        chat.setId(dynamic.getId());
        chat.setAction(dynamic.getClick_url());
        chat.setContent(JSONUtil.toJSONString(dynamic));
        chat.setStatus(1);
        chat.setType(17);
        chat.setCreated_at(System.currentTimeMillis());
        chat.setGroupId(-chatUserId);
        chat.setSender_id(getCurrentUser().getId());
        chat.setSender(getCurrentUser());
        chat.setReceiver(chatUser);
        chat.setRead_status(3);
        chat.create();
        messages.add(chat);
        view.setLoading(messages.isEmpty());
    }

    /**
     * Local-only notice row of type 1, status 1 and read status 3, stored and appended but never
     * sent; it does not refresh the view itself.
     */
    public final void addLocalSystemMessage(String content) {
        ChatMsgDM chat = new ChatMsgDM();
        chat.setContent(JSONUtil.toJSONString(new Content(content)));
        chat.setStatus(1);
        chat.setType(1);
        chat.setCreated_at(System.currentTimeMillis());
        chat.setGroupId(-chatUserId);
        chat.setSender_id(getCurrentUser().getId());
        chat.setSender(getCurrentUser());
        chat.setReceiver(chatUser);
        chat.setRead_status(3);
        chat.create();
        messages.add(chat);
    }

    /**
     * Sends the id as a string with the "chat" tag and clears the view's input on error 0.
     */
    public void deleteChat(int cid) {
        userApi.requestJoin(String.valueOf(cid), "chat", new RequestDataCallback<BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true) && baseProtocol.isErrorNone()) {
                    view.clearInput();
                }
            }

        });
    }

    /**
     * Copies the partner's profile fields; chatUser and its personal tags are both dereferenced,
     * so neither may be null.
     */
    public UserCard buildUserCard() {
        UserCard userCard = new UserCard();
        userCard.setAge(chatUser.getAge());
        userCard.setId(chatUser.getId());
        userCard.setNickname(chatUser.getNickname());
        userCard.setSex(chatUser.getSex());
        userCard.setOccupation(chatUser.getOccupation());
        userCard.setPersonal_tags(chatUser.getPersonal_tags().getList());
        userCard.setAlbums(chatUser.getAlbums());
        return userCard;
    }

    /**
     * Order matters: chatUserId has to be set before buildMenuItems, which reads it, and before
     * clearUnreadCount looks up the chat list row by it.
     */
    public void switchChatUser(int mCurrentChatUserId) {
        chatUserId = mCurrentChatUserId;
        buildMenuItems();
        MLog.i("dario", "当前聊天用户：" + mCurrentChatUserId);
        ChatListDM.setCurrentChatUserId(mCurrentChatUserId);//当前处于聊天页面 设置当前用户是谁 必须
        clearUnreadCount();
    }

    /**
     * Drops every subscription registered under this class and resets the global current chat user
     * id to 0.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
        ChatListDM.setCurrentChatUserId(0);//退出聊天页面，
    }
}
