/*
 * Represents one chat message row stored through greenDAO and holds the rules that turn an
 * incoming server message into local state. Incoming messages pass through process(), which first
 * handles action messages (the server echo of a self-sent message, recall, read receipt, exchange
 * agreement, description update, giveback) by editing earlier rows and returning false. Otherwise
 * it maps content_type to a numeric type, fills sender_id and groupId, and returns true. Lifecycle
 * hooks keep the static maxCreatedAt and the conversation list in ChatListDM current after inserts
 * and updates. Message bodies are JSON in content, parsed on demand into typed objects and
 * memoized in obj_content until setContent clears it.
 */
package com.app.model.dao.bean;

import android.database.Cursor;
import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.DaoManager;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.ChatSimpleDialog;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.ContentMention;
import com.app.model.protocol.bean.ExchangeInfo;
import com.app.model.protocol.bean.ExchangeLocationInfo;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.ImageMap;
import com.app.model.protocol.bean.Recall;
import com.app.model.protocol.bean.TipContent;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserCard;
import com.app.model.protocol.bean.UserDynamic;
import com.app.model.protocol.bean.Video;
import com.app.util.MLog;
import com.app.util.ModelCache;

import app.db.BaseDao;
import app.db.BaseModel;
import app.db.QueryCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import json.JsonUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChatMsgDM extends BaseModel<ChatMsgDM> {

    /**
     * Newest created_at known locally. loadCache seeds it, and process, beforeUpdate and
     * afterCreate raise it. recall compares a target's created_at with it to decide whether the
     * conversation list must be refreshed.
     */
    public static long maxCreatedAt;

    /**
     * Server action verb that process() dispatches on, such as "read", "recall", "agree",
     * "update_desc", "giveback" or a call verb. It defaults to an empty string, which matches none
     * of them.
     */
    private String action = "";
    /**
     * Id of the earlier message an action applies to; recall, giveback, updateExchangeStatus and
     * updateTextDescription load that row through findById.
     */
    private String action_chat_id;

    /**
     * Local auto-increment key. afterCreate uses its string form as the selfSendCache key for
     * self-sent rows that have no server id yet.
     */
    private Long localId;
    private User sender;//发送端
    private User receiver;//接收端

    private String id;
    private String content_type;
    private String content;
    private int status;
    private int type;
    private long created_at;
    /**
     * Conversation key: the negated id of the other user in private chats, or the negated family
     * id for family chats. Zero means getGroupId has not computed it yet.
     */
    private int groupId;
    private String description;
    private int sender_id;
    /**
     * readMessage treats 0 as unread and sets ChatStatus.READ (3).
     */
    private int read_status;//阅读状态
    /**
     * Key that duplicate() looks up in selfSendCache, so an echo matches only when it equals the
     * string form of the localId stored by afterCreate.
     */
    private String message_id;
    private boolean prompts;//是否显示提示
    private boolean re_send;//是否需要重新发送
    private boolean is_sound;//是否需要播放音视频提示

    /**
     * 自己刚刚发送的消息缓存
     */
    private static Hashtable<String, ChatMsgDM> selfSendCache = null;

    private List<Gift> receiver_recommend_gifts;

    /**
     * 缓存对象
     */
    private Object obj_content;
    public int batchUnReadCount = 0;

    /**
     * Sets the persisted columns directly. content_type is not set here, so getContent_type later
     * derives it from type, and sender and receiver stay null until their getters look them up.
     */
    public ChatMsgDM(Long localId, String id, String action, String content, int status, int type,
                     long created_at, int groupId, int sender_id, int read_status, String description) {
        this.localId = localId;
        this.id = id;
        this.action = action;
        this.content = content;
        this.status = status;
        this.type = type;
        this.created_at = created_at;
        this.groupId = groupId;
        this.sender_id = sender_id;
        this.read_status = read_status;
        this.description = description;
    }

    /**
     * Builds a family-chat message from a protocol Chat. groupId is the negated family id, so
     * family 42 gives -42. The receiver is a User filled from the family's name, avatar, level and
     * id, or left empty when the chat has no family.
     */
    public ChatMsgDM(Chat chat) {
        this.id = chat.getId();
        this.created_at = chat.getCreated_at();
        this.groupId = -chat.getFamily_id();
        this.content_type = chat.getContent_type();
        this.content = chat.getContent();
        this.action = chat.getAction();
        this.action_chat_id = chat.getAction_chat_id();

        User receiver = new User();
        Family family = chat.getFamily();
        if (family != null) {
            receiver.setNickname(family.getName());
            receiver.setAvatar_url(family.getAvatar_url());
            receiver.setLive_level_info(family.getLevel_info());
            receiver.setId(family.getId());
        }
        this.sender = chat.getSender();
        this.receiver = receiver;
    }

    public ChatMsgDM() {
    }

    /**
     * Shared DAO instance used by every static query below; it is created on the first call
     * through the holder class.
     */
    public static BaseDao<ChatMsgDM> dbOperator() {
        return DBInstanceHoler.dbOperator;
    }

    /**
     * Holder idiom: the JVM initializes dbOperator only when this class is first touched, giving
     * one lazily built instance without explicit locking.
     */
    public static class DBInstanceHoler {
        private static BaseDao<ChatMsgDM> dbOperator = new ChatMsgDM();

        private DBInstanceHoler() {
        }
    }

    /**
     * Deletes every row of one conversation. The key is passed as a string and compared against
     * the integer GroupId column.
     */
    public static void deleteByGroupId(final String groupId) {
        ChatMsgDM.dbOperator().deleteBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(groupId));
            }
        });
    }

    /**
     * Deletes all rows whose created_at is strictly less than the given value, whatever their
     * conversation.
     */
    public static void deleteByUpdatedAt(final long createdAt) {
        ChatMsgDM.dbOperator().deleteBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.Created_at.lt(createdAt));
            }
        });

    }

    /**
     * Keeps only the conversation with one user. For userId 205, rows with groupId 205 or -205
     * survive and every other row is deleted.
     */
    public static void deleteExcept(final int userId) {
        ChatMsgDM.dbOperator().deleteBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.notEq(userId), ChatMsgDMDao.Properties.GroupId.notEq(-userId));
            }
        });
    }

    /**
     * Answers only from ModelCache, which loadCache fills with the newest 500 ids. A message
     * outside the cache returns null without any database query.
     */
    public static ChatMsgDM findFirstById(String id) {
        Object cacheObj = ModelCache.instance().get(ChatMsgDM.class, String.valueOf(id));
        if (cacheObj != null) {
            return (ChatMsgDM) cacheObj;
        }
        return null;
    }

    /**
     * Database lookup by server id, used by the action handlers to find the message an action
     * targets.
     */
    private ChatMsgDM findById(final String aId) {
        return findFirstBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.Id.eq(aId));
            }
        });
    }

    private static List<ChatMsgDM> getAllImageMessages(final int id) {
        List<ChatMsgDM> list = ChatMsgDM.dbOperator().findAll(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                // Type 2 is ChatType.TYPE_IMAGE, so only image messages of the conversation are
                // returned, in the DAO's default order.
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(id),
                        ChatMsgDMDao.Properties.Type.eq(2));
            }
        });
        return list;
    }

    public static List<ChatMsgDM> getAllImageMessagesByUserId(int userId) {
        // Private conversations are stored under the negated user id, so user 205 is queried as
        // groupId -205.
        return getAllImageMessages(-userId);
    }

    private <T> T getContentObject(Class<T> tClass) {
        return getContentObject(content, true, tClass);
    }

    /**
     * Pages a conversation newest-first in blocks of 20 and returns the page oldest-first. For
     * example, offset 20 skips the 20 newest rows and returns the 21st to 40th newest in ascending
     * time.
     */
    public static List<ChatMsgDM> getGroupMessages(final int groupId, final int offset) {
        List<ChatMsgDM> list = ChatMsgDM.dbOperator().findBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(groupId));
                qb.orderDesc(ChatMsgDMDao.Properties.Created_at);
                qb.limit(20);
                // Offset is applied only when positive; zero or a negative value yields the newest
                // page.
                if (offset > 0) {
                    qb.offset(offset);
                }
            }
        });
        if (list.size() > 0) {
            // The query sorts descending to take the newest rows, so reversing puts the page back
            // into chronological order for display.
            Collections.reverse(list);
        }
        return list;
    }

    public static List<ChatMsgDM> getUserMessages(int userId, int offset) {
        // Same paging as getGroupMessages, with the user id negated to form the private
        // conversation key.
        return getGroupMessages(-userId, offset);
    }

    /**
     * For a "giveback" action, marks the target message OPERATED and clears its description.
     * Processing of this message continues afterwards, and afterUpdate skips the chat list refresh
     * for OPERATED rows.
     */
    private void giveback() {
        if (!isGiveback()) {
            return;
        }
        ChatMsgDM msgDM = findById(action_chat_id);
        if (msgDM != null) {
            msgDM.setStatus(ChatStatus.OPERATED);
            msgDM.setDescription("");
            msgDM.update();
        }
    }

    /**
     * Rebuilds the id cache from the database. It must run before findFirstById can return
     * anything, and it is synchronized so concurrent reloads do not interleave the clear and
     * refill.
     */
    public static synchronized void loadCache() {
        ModelCache.instance().removeAll(ChatMsgDM.class);
        // Registers caching keyed on the id field, using the same 500 figure as the key query
        // below.
        ModelCache.instance().cacheOnField(ChatMsgDM.class, "id", 500, true);

        ChatMsgDM msg = ChatMsgDM.dbOperator().findFirstBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.orderDesc(ChatMsgDMDao.Properties.Created_at);
            }
        });
        if (msg != null) {
            // Seeds maxCreatedAt from the newest stored row; with an empty table it keeps its
            // previous value.
            maxCreatedAt = msg.created_at;
        }
        final List<String> keys = new ArrayList<String>();
        // Raw SQL that reads only the id column of the 500 newest rows, avoiding loading full
        // entities.
        String sql = "select id" + " from " + ChatMsgDM.dbOperator().dao().getTablename() + " order by created_at desc limit " + 500;
        Cursor cursor = ChatMsgDM.dbOperator().dataBase().rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    keys.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }

        ModelCache.instance().addCacheOnlyKey(ChatMsgDM.class, keys);
    }

    /**
     * For a "read" receipt, marks every unread row in this message's conversation as READ and
     * returns true so the receipt itself is not stored.
     */
    private boolean readMessage() {
        if (!TextUtils.equals(action, "read")) {
            return false;
        }
        try {
            // Works in batches of 100. Updated rows no longer match read_status 0, so each pass
            // takes the next batch, and the loop ends when a query returns nothing.
            while (true) {
                List<ChatMsgDM> list = dbOperator().findAll(new QueryCondition() {
                    @Override
                    public void setWhereOrOrder(QueryBuilder qb) {
                        qb.where(ChatMsgDMDao.Properties.GroupId.eq(getGroupId()),
                                ChatMsgDMDao.Properties.Read_status.eq(0));

                        qb.limit(100);
                    }
                });

                if (list == null || list.size() == 0) {
                    break;
                }
                for (ChatMsgDM msg : list) {
                    msg.setRead_status(ChatStatus.READ);
                }
                update(list);
            }
        } catch (Exception e) {

        }
        // Returns true even if a batch threw, because the exception is swallowed above.
        return true;
    }

    /**
     * For a "recall" action, turns the target into a tip whose content wraps this message's text
     * with the target's original content and type. It returns true so the recall message itself is
     * not stored.
     */
    private boolean recall() {
        if (!TextUtils.equals(action, "recall")) {
            return false;
        }
        ChatMsgDM msgDM = findById(action_chat_id);
        if (msgDM != null) {
            msgDM.setAction("recall");
            msgDM.setContent(JsonUtil.toJSONString(new Recall(getTextContent(), msgDM.getContent(), msgDM.getType())));
            // TYPE_TEXT_TIP is set after setContent, so the recalled row shows as a tip while
            // getRecall can still parse its original body.
            msgDM.type = ChatType.TYPE_TEXT_TIP;
            msgDM.update();

            // When the recalled message is the newest one known, this message's afterCreate runs
            // so ChatListDM.updateByMsg receives this message and the conversation preview is
            // refreshed.
            if (msgDM.created_at == maxCreatedAt) {
                afterCreate();
            }
        }
        return true;
    }

    /**
     * Maps a call action to a status. Any action other than cancel, reject, call or timeout,
     * including an empty one, counts as CALL_ACCEPT.
     */
    private void updateCallState() {
        if (TextUtils.equals(action, "cancel")) {
            status = ChatStatus.CALL_CANCEL;
            return;
        }
        if (TextUtils.equals(action, "reject")) {
            status = ChatStatus.CALL_REJECT;
            return;
        }
        if (TextUtils.equals(action, "call")) {
            status = ChatStatus.CALL;
            return;
        }
        if (TextUtils.equals(action, "timeout")) {
            status = ChatStatus.CALL_TIMEOUT;
            return;
        }

        status = ChatStatus.CALL_ACCEPT;
    }

    /**
     * For an "agree" action, sets the status of the target's ExchangeInfo to 1 and saves it. It
     * returns nothing, so process() continues and the agree message is stored too.
     */
    private void updateExchangeStatus() {
        if (!isAgree()) {
            return;
        }
        ChatMsgDM msgDM = findById(action_chat_id);
        if (msgDM != null) {
            ExchangeInfo info = msgDM.getExchangeInfo();
            info.setStatus(1);//已同意
            msgDM.setContent(JsonUtil.toJSONString(info));
            msgDM.update();
        }
    }

    /**
     * For an "update_desc" action, copies this message's description onto the target and returns
     * true so the action message is not stored.
     */
    private boolean updateTextDescription() {
        if (!isUpdateDesc()) {
            return false;
        }
        ChatMsgDM msgDM = findById(action_chat_id);
        if (msgDM != null) {
            msgDM.setDescription(description);
            msgDM.update();
        }
        return true;
    }

    /**
     * Batch insert hook: hands the whole list to ChatListDM so the conversation list is updated
     * once for all items.
     */
    @Override
    public boolean afterCreate(List<ChatMsgDM> items) {
        return ChatListDM.updateByMsgs(items);
    }

    /**
     * Messages marked OPERATED by giveback skip the conversation refresh; every other update
     * refreshes the list from this message.
     */
    @Override
    public boolean afterUpdate() {
        //已处理的消息不刷新会话列表
        if (status == ChatStatus.OPERATED) {
            return true;
        }
        return ChatListDM.updateByMsg(this, false);
    }

    /**
     * Runs before an insert so the lazily derived fields are computed and stored with the row.
     */
    @Override
    public boolean beforeCreate() {
        // The getter calls are made for their side effects: they fill receiver, sender and
        // content_type when these are missing.
        getReceiver();
        getSender();
        getContent_type();
        // A sender object with sender_id still 0 supplies the id; an explicit non-zero sender_id
        // is kept.
        if (sender != null && sender_id == 0) {
            sender_id = sender.getId();
        }

        return super.beforeCreate();
    }

    /**
     * Keeps maxCreatedAt in step when an existing row with a newer timestamp is saved.
     */
    @Override
    public boolean beforeUpdate() {
        if (created_at > maxCreatedAt) {
            maxCreatedAt = created_at;
        }
        return super.beforeUpdate();
    }

    /**
     * True within 120 seconds of created_at, assuming millisecond timestamps. For example,
     * created_at 1,000,000 and a current time of 1,100,000 give a difference of 100,000, which is
     * below 120,000, so the message can still be recalled.
     */
    public boolean canRecall() {
        return System.currentTimeMillis() - created_at < 120 * 1000;

    }

    /**
     * 显示在会话列表里面的临时文字内容
     */
    public String chatListContent() {
        // Picks the preview text by testing the type predicates in order, so the first matching
        // branch wins. Text messages put the sub-title prefix in front of the body when one is
        // present.
        if (isText()) {
            if (!TextUtils.isEmpty(getTextSubTitle())) {
                return getTextSubTitle() + getTextContent();
            } else {
                return getTextContent();
            }
        } else if (isTip()) {
            return getTextContent();
        } else if (isAudio()) {
            return "[语音]";
        } else if (isImage()) {
            return "[图片]";
        } else if (isDialogVideo() || isDialogAudio()) {
            // For calls, the stored status from updateCallState decides the label. An accepted
            // call falls through to the dialog source check below.
            if (status == ChatStatus.CALL) {
                return isDialogVideo() ? "[未接视频通话]" : "[未接语音通话]";
            } else if (status == ChatStatus.CALL_REJECT) {
                return "[已拒绝]";
            } else if (status == ChatStatus.CALL_CANCEL) {
                return "[已取消]";
            } else if (status == ChatStatus.CALL_TIMEOUT) {
                return "[对方未接听]";
            } else {
                ChatSimpleDialog dialog = getSimpleDialog();
                // The dialog_fr field of the parsed dialog content distinguishes the two ball-game
                // variants from ordinary calls.
                if (TextUtils.equals("throw_ball", dialog.getDialog_fr())) {
                    return "[抛绣球]";
                } else if (TextUtils.equals("rob_ball", dialog.getDialog_fr())) {
                    return "[抢绣球]";
                } else {
                    return isDialogVideo() ? "[视频通话]" : "[语音通话]";
                }
            }
        } else if (isGift()) {
            if (isFamily()) {
                // In family chats, a gift addressed to the current user gets the received label;
                // any other gift names the sender and the gift text.
                if (getGift().getReceiver_id() == BaseRuntimeData.getInstance().getUser().getId()) {
                    return "[收到对方礼物]";
                } else {
                    return sender.getNickname() + " 送出了[" + getTextContent() + "]";
                }
            } else {
                // Private-chat gifts are labelled only by direction, based on whether the current
                // user sent them.
                if (isSelfSend()) {
                    return "[赠送礼物]";
                } else {
                    return "[收到礼物] ";
                }
            }

        } else if (isNotify()) {
            return "";
        } else if (isImageMap()) {
            return "[位置]";
        } else if (isTextGift()) {
            if (isSelfSend()) {
                return "[送出搭讪礼物]";
            } else {
                return "[对方发来搭讪礼物]";
            }
        } else if (isGameFinger()) {
            return "[猜拳]";
        } else if (isGameDice()) {
            return "[骰子]";
        } else if (isDynamic()) {
            return "[动态]";
        } else if (isExchangeWechat()) {
            return "[交换微信]";
        } else if (isExchangeLocation()) {
            return "[交换位置]";
        } else if (isExchangeLocationMap()) {
            return "[交换位置]";
        } else if (isMentionText()) {
            return getTextContent();
        } else if (isUsercard()) {
            return "[个人资料]";
        } else if (isTipContent()) {
            return getTextContent();
        } else {
            // Any type not matched above, including TYPE_UNSUPPORT, shows the prompt to upgrade
            // the client.
            return "暂不支持此类消息，请升级客户端";
        }
    }

    /**
     * 会话列表的key值
     */
    public String chatListKey() {
        // The conversation list is keyed by the string form of the signed groupId, so private and
        // family conversations share one key space.
        return String.valueOf(getGroupId());
    }

    /**
     * Returns the user shown for this conversation: the family profile built in the Chat
     * constructor for family chats, otherwise the other party.
     */
    public User chatListUser() {
        if (isFamily()) {
            return receiver;
        } else {
            if (isSelfSend()) {
                return receiver;
            } else {
                return sender;
            }
        }
    }

    /**
     * Returns null when DaoManager has no open session, so callers get no DAO until a session
     * exists.
     */
    @Override
    public AbstractDao dao() {
        DaoSession session = DaoManager.instance().getDaoSession();
        if (session == null) {
            return null;
        }
        return session.getChatMsgDMDao();
    }

    /**
     * Detects the server echo of a message this device already inserted. When the echo matches, it
     * is written over the local row instead of being inserted again.
     */
    public boolean duplicate() {
        if (!isSelfSend()) {
            return false;
        }
        // Without a cached self-sent message or a message_id, there is nothing to match and the
        // message is processed as new.
        if (selfSendCache == null || selfSendCache.size() == 0 || TextUtils.isEmpty(message_id)) {
            return false;
        }
        // remove() both finds and consumes the entry, so a second echo with the same message_id is
        // not treated as a duplicate again.
        ChatMsgDM duplicateMsg = selfSendCache.remove(message_id);
        if (duplicateMsg == null) {
            return false;
        }
        // Caches this message under its server fields before it replaces the local row.
        ModelCache.instance().addCache(this);

        // Taking the local row's key makes update() overwrite that row with the server data
        // instead of inserting a new one.
        localId = duplicateMsg.localId;
        return this.update();
    }

    public String getAction() {
        return action;
    }

    public String getAction_chat_id() {
        return action_chat_id;
    }

    public Audio getAudio() {
        return getContentObject(Audio.class);
    }

    /**
     * Strips the sign from groupId. For example, a private conversation with user 205 is stored as
     * -205 and returns 205.
     */
    public int getChatUserId() {
        return Math.abs(getGroupId());
    }

    public String getContent() {
        return content;
    }

    /**
     * Derives content_type from type when it is empty, as happens for rows loaded through the
     * column constructor. The result is memoized in the field.
     */
    public String getContent_type() {
        if (TextUtils.isEmpty(content_type)) {
            if (type == ChatType.TYPE_TEXT) {
                content_type = "text/normal";
            } else if (type == ChatType.TYPE_TEXT_TIP) {
                content_type = "tip/normal";
            } else if (type == ChatType.TYPE_IMAGE) {
                content_type = "image/normal";
            } else if (type == ChatType.TYPE_AUDIO) {
                content_type = "audio/normal";
            } else if (type == ChatType.TYPE_GIFT_FULL) {
                content_type = "gift/full";
            } else if (type == ChatType.TYPE_GIFT_NORMAL) {
                content_type = "gift/normal";
            } else if (type == ChatType.TYPE_NOTIFY_NORMAL) {
                content_type = "notify/normal";
            } else if (type == ChatType.TYPE_IMAGE_MAP) {
                content_type = "image/map";
            } else if (type == ChatType.TYPE_TEXT_GIFT) {
                content_type = "text/gift";
            } else if (type == ChatType.TYPE_GAME_FINGER) {
                content_type = "game/finger";
            } else if (type == ChatType.TYPE_GAME_DICE) {
                content_type = "game/dice";
            } else if (type == ChatType.TYPE_WEIXIN) {
                content_type = "exchange/weixin";
            } else if (type == ChatType.TYPE_LOCATION) {
                content_type = "exchange/location";
            } else if (type == ChatType.TYPE_LOCATION_MAP) {
                content_type = "map/image";
            } else if (type == ChatType.TYPE_MENTION) {
                content_type = "text/mention";
            } else if (type == ChatType.TYPE_USER_CARD) {
                content_type = "user/card";
            } else if (type == ChatType.TIP_CONTENT) {
                content_type = "tip/content";
            } else {
                // Types not listed above, including dialog audio and video, dynamic and
                // unsupported, fall back to "text/tip".
                content_type = "text/tip";
            }
        }
        return content_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public UserDynamic getDynamic() {
        return getContentObject(UserDynamic.class);
    }

    public ExchangeInfo getExchangeInfo() {
        return getContentObject(ExchangeInfo.class);
    }

    public ExchangeLocationInfo getExchangeLocationInfo() {
        return getContentObject(ExchangeLocationInfo.class);
    }

    public Game getGame() {
        return getContentObject(Game.class);
    }

    /**
     * Attaches this message's sender and receiver to the parsed gift. Because the parsed object is
     * memoized, the same Gift instance is changed on each call.
     */
    public Gift getGift() {
        Gift gift = getContentObject(Gift.class);
        if (gift != null) {
            gift.setSender(getSender());
            gift.setReceiver(getReceiver());
        }
        return gift;
    }

    /**
     * Computes the conversation key lazily. If the current user is the sender, the receiver's id
     * is negated; otherwise the sender's is. With current user 100, a message from 100 to 205 and
     * one from 205 to 100 both get -205.
     */
    public int getGroupId() {
        if (groupId == 0) {
            if (sender != null && sender.getId() == BaseRuntimeData.getInstance().getUser().getId()) {
                groupId = -receiver.getId();
            } else {
                groupId = -sender.getId();
            }
        }
        return groupId;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return getContentObject(Image.class);
    }

    public ImageMap getImageMap() {
        return getContentObject(ImageMap.class);
    }

    public Long getLocalId() {
        return localId;
    }

    public String getMessage_id() {
        return message_id;
    }

    public int getRead_status() {
        return read_status;
    }

    public Recall getRecall() {
        return getContentObject(Recall.class);
    }

    /**
     * Looks up the receiver lazily when it is not set. Self-sent rows resolve it from groupId, and
     * others from sender_id.
     */
    public User getReceiver() {
        if (receiver == null) {
            if (sender_id == Integer.valueOf(RuntimeData.getInstance().getUserId())) {
                receiver = ChatListDM.getChatUser(groupId);
            } else {
                receiver = ChatListDM.getChatUser(sender_id);

            }
        }
        return receiver;
    }

    public List<Gift> getReceiver_recommend_gifts() {
        return receiver_recommend_gifts;
    }

    /**
     * Looks up the sender only for a positive sender_id, so a zero id leaves it null.
     */
    public User getSender() {
        if (sender == null && sender_id > 0) {
            sender = ChatListDM.getChatUser(sender_id);
        }

        return sender;
    }

    public int getSender_id() {
        return sender_id;
    }

    public ChatSimpleDialog getSimpleDialog() {
        return getContentObject(ChatSimpleDialog.class);
    }

    public int getStatus() {
        return status;
    }

    public Content getText() {
        Content content = getContentObject(Content.class);
        if (content == null) {
            return null;
        } else {
            return content;
        }
    }

    /**
     * Returns the body of the parsed Content, or the raw content string when it cannot be parsed
     * into Content.
     */
    public String getTextContent() {
        Content simpleText = getContentObject(Content.class);
        if (simpleText == null) {
            return content;
        } else {
            return simpleText.getContent();
        }
    }

    /**
     * Returns the parsed sub-title prefix; when parsing gives nothing it returns the raw content
     * instead.
     */
    public String getTextSubTitle() {
        Content simpleText = getContentObject(Content.class);
        if (simpleText == null) {
            return content;
        } else {
            return simpleText.getSub_title_prefix();
        }
    }

    public TipContent getTipContent() {
        return getContentObject(TipContent.class);
    }

    public int getType() {
        return type;
    }

    public UserCard getUserCard() {
        return getContentObject(UserCard.class);
    }

    public Video getVideo() {
        return getContentObject(Video.class);
    }

    public boolean isAgree() {
        return TextUtils.equals(action, "agree");
    }

    /**
     * Parses the content as a mention and compares each mentioned id as a string with the given
     * user id. It returns false when there are no mentions.
     */
    public boolean isAtOwn(int userId) {
        ContentMention mention = getContentObject(ContentMention.class);
        if (mention != null && mention.getMention_ids() != null && mention.getMention_ids().length > 0) {
            String[] userIds = mention.getMention_ids();
            for (String id : userIds) {
                if (TextUtils.equals(id, userId + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAudio() {
        return type == ChatType.TYPE_AUDIO;
    }

    /**
     * 是否为呼叫中的音视频通话
     */
    public boolean isCall() {
        // A call is still ringing only when its type is a dialog type and its action is exactly
        // "call".
        return (isDialogAudio() || isDialogVideo()) && TextUtils.equals(action, "call");
    }

    /**
     * 是否为来源为 cupid 或 free_cupid 的文本消息
     */
    public boolean isCupid() {
        // Only text messages are checked; their parsed fr field must equal "cupid" or
        // "free_cupid".
        if (isText()) {
            Content content = getText();
            if (content == null) {
                return false;
            }
            if (!TextUtils.isEmpty(content.getFr())) {
                if (TextUtils.equals(content.getFr(), "cupid") || TextUtils.equals(content.getFr(), "free_cupid")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isDialogAudio() {
        return type == ChatType.TYPE_DIALOG_AUDIO;
    }

    public boolean isDialogVideo() {
        return type == ChatType.TYPE_DIALOG_VIDEO;
    }

    public boolean isDynamic() {
        return type == ChatType.TYPE_DYNAMIC_NORMAL;
    }

    public boolean isExchangeLocation() {
        return type == ChatType.TYPE_LOCATION;
    }

    public boolean isExchangeLocationMap() {
        return type == ChatType.TYPE_LOCATION_MAP;
    }

    public boolean isExchangeWechat() {
        return type == ChatType.TYPE_WEIXIN;
    }

    /**
     * Family messages are recognised by a server id starting with "f"; an empty id is never a
     * family message.
     */
    public boolean isFamily() {
        return !TextUtils.isEmpty(id) && id.startsWith("f");
    }

    public boolean isGameDice() {
        return type == ChatType.TYPE_GAME_DICE;
    }

    public boolean isGameFinger() {
        return type == ChatType.TYPE_GAME_FINGER;
    }

    public boolean isGift() {
        return type == ChatType.TYPE_GIFT_NORMAL || type == ChatType.TYPE_GIFT_FULL;
    }

    public boolean isGiveback() {
        return TextUtils.equals(action, "giveback");
    }

    public boolean isImage() {
        return type == ChatType.TYPE_IMAGE;
    }

    public boolean isImageMap() {
        return type == ChatType.TYPE_IMAGE_MAP;
    }

    public boolean isIs_sound() {
        return is_sound;
    }

    public boolean isMentionText() {
        return type == ChatType.TYPE_MENTION;
    }

    public boolean isNotify() {
        return type == ChatType.TYPE_NOTIFY_NORMAL;
    }

    public boolean isOpenVip() {
        return TextUtils.equals(action, "open_vip");
    }

    public boolean isPrompts() {
        return prompts;
    }

    public boolean isRe_send() {
        return re_send;
    }

    public boolean isRead() {
        return TextUtils.equals(action, "read");
    }

    public boolean isRecall() {
        return TextUtils.equals(action, "recall");
    }

    public boolean isRing() {
        return TextUtils.equals(action, "ring");
    }

    public boolean isSee() {
        return TextUtils.equals(action, "see");
    }

    /**
     * Compares sender_id with the logged-in user id. It returns false when that id is empty or not
     * numeric instead of throwing.
     */
    public boolean isSelfSend() {
        String userId = RuntimeData.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        try {
            return sender_id == Integer.valueOf(userId);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isText() {
        return type == ChatType.TYPE_TEXT;
    }

    public boolean isTextGift() {
        return type == ChatType.TYPE_TEXT_GIFT;
    }

    public boolean isTextMention() {
        return TextUtils.equals(action, "mention");
    }

    public boolean isTip() {
        return type == ChatType.TYPE_TEXT_TIP;
    }

    public boolean isTipContent() {
        return type == ChatType.TIP_CONTENT;
    }

    public boolean isUpdateDesc() {
        return TextUtils.equals(action, "update_desc");
    }

    public boolean isUsercard() {
        return type == ChatType.TYPE_USER_CARD;
    }

    /**
     * Main entry for an incoming message. A false result means the message was handled as an
     * action on other rows and must not be stored; true means it is ready to insert.
     */
    public boolean process() {
        // The echo check runs first, so a server copy of a local send only updates the local row
        // and goes through no other handler.
        if (duplicate()) {
            MLog.i("msgdebug", "duplicate=>" + id);
            return false;
        }
        if (recall()) {
            MLog.i("recalldebug", "撤回消息");
            return false;
        }
        if (readMessage()) {
            return false;
        }
        // Exchange agreement and giveback edit their target but let processing continue, unlike
        // recall, read and description updates.
        updateExchangeStatus();
        if (updateTextDescription()) {
            return false;
        }
        giveback();

        // Maps the server content_type string to the numeric type. This is the reverse of
        // getContent_type, and it also covers dialog and dynamic types.
        if (TextUtils.equals(content_type, "text/normal")) {
            type = ChatType.TYPE_TEXT;
        } else if (TextUtils.equals(content_type, "tip/normal")) {
            type = ChatType.TYPE_TEXT_TIP;
        } else if (TextUtils.equals(content_type, "image/normal")) {
            type = ChatType.TYPE_IMAGE;
        } else if (TextUtils.equals(content_type, "audio/normal")) {
            type = ChatType.TYPE_AUDIO;
            // Received voice messages start as UNREAD so the listening state can be tracked;
            // self-sent ones keep their status.
            if (!isSelfSend()) {
                status = ChatStatus.UNREAD;
            }
        } else if (TextUtils.equals(content_type, "gift/full")) {
            type = ChatType.TYPE_GIFT_FULL;
        } else if (TextUtils.equals(content_type, "gift/normal")) {
            type = ChatType.TYPE_GIFT_NORMAL;
        } else if (TextUtils.equals(content_type, "dialog/video")) {
            type = ChatType.TYPE_DIALOG_VIDEO;
            // Call messages also take their status from the action via updateCallState.
            updateCallState();
        } else if (TextUtils.equals(content_type, "dialog/audio")) {
            type = ChatType.TYPE_DIALOG_AUDIO;
            updateCallState();
        } else if (TextUtils.equals(content_type, "notify/normal")) {
            type = ChatType.TYPE_NOTIFY_NORMAL;
        } else if (TextUtils.equals(content_type, "image/map")) {
            type = ChatType.TYPE_IMAGE_MAP;
        } else if (TextUtils.equals(content_type, "text/gift")) {
            type = ChatType.TYPE_TEXT_GIFT;
        } else if (TextUtils.equals(content_type, "game/finger")) {
            type = ChatType.TYPE_GAME_FINGER;
        } else if (TextUtils.equals(content_type, "game/dice")) {
            type = ChatType.TYPE_GAME_DICE;
        } else if (TextUtils.equals(content_type, "dynamic/normal")) {
            type = ChatType.TYPE_DYNAMIC_NORMAL;
        } else if (TextUtils.equals(content_type, "exchange/weixin")) {
            type = ChatType.TYPE_WEIXIN;
        } else if (TextUtils.equals(content_type, "exchange/location")) {
            type = ChatType.TYPE_LOCATION;
        } else if (TextUtils.equals(content_type, "map/image")) {
            type = ChatType.TYPE_LOCATION_MAP;
        } else if (TextUtils.equals(content_type, "text/mention")) {
            type = ChatType.TYPE_MENTION;
        } else if (TextUtils.equals(content_type, "user/card")) {
            //类型保持不变
        } else if (TextUtils.equals(content_type, "tip/content")) {
            type = ChatType.TIP_CONTENT;
        } else {
            // Unknown content types are stored as unsupported, with the body replaced by a Content
            // holding the upgrade prompt.
            type = ChatType.TYPE_UNSUPPORT;
            this.content = JsonUtil.toJSONString(new Content("暂不支持此类消息，请升级客户端"));
        }
        // A sender object from the server overrides sender_id so the stored column matches it.
        if (sender != null) {
            sender_id = sender.getId();
        }
        // Called for its side effect of fixing groupId before the row is written.
        getGroupId();
        if (created_at > maxCreatedAt) {
            maxCreatedAt = created_at;
        }

        // Reaching here means the message is a regular one that the caller should insert.
        return true;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_chat_id(String action_chat_id) {
        this.action_chat_id = action_chat_id;
    }

    /**
     * Clearing obj_content stops getContentObject from returning an object parsed from the old
     * content.
     */
    public void setContent(String content) {
        this.content = content;
        this.obj_content = null;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_sound(boolean is_sound) {
        this.is_sound = is_sound;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setPrompts(boolean prompts) {
        this.prompts = prompts;
    }

    public void setRe_send(boolean re_send) {
        this.re_send = re_send;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_recommend_gifts(List<Gift> receiver_recommend_gifts) {
        this.receiver_recommend_gifts = receiver_recommend_gifts;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Relies on the numeric order of ChatStatus: any status above UNREAD (2), such as READ, PAID,
     * the call states or OPERATED, counts as read.
     */
    public boolean stateIsRead() {
        return status > ChatStatus.UNREAD;
    }

    /**
     * Parses content as JSON into the requested class and returns null for empty content or a
     * parse failure.
     */
    private <T> T getContentObject(String content, boolean needCache, Class<T> tClass) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // The memo is reused only when its simple class name matches the requested one. A request
        // for another class parses again and replaces the memo.
        if (needCache && this.obj_content != null && this.obj_content.getClass().getSimpleName().equals(tClass.getSimpleName())) {
            return (T) this.obj_content;
        }

        T t = null;
        try {
            // Only a successful parse updates the memo; on an exception the previous memo stays
            // and null is returned.
            t = JsonUtil.parseObject(content, tClass);
            this.obj_content = t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Single-row insert hook: records self-sent messages so their echo can be matched, raises
     * maxCreatedAt, and refreshes the conversation list from this row.
     */
    @Override
    public boolean afterCreate() {
        // Only self-sent rows without a server id are remembered, keyed by the string form of
        // localId, which the echo's message_id must equal for duplicate() to match.
        if (TextUtils.isEmpty(id) && isSelfSend()) {
            MLog.i("msgdebug", "我自己发送的消息:" + id);
            if (selfSendCache == null) {
                selfSendCache = new Hashtable<>();
            }
            MLog.i("msgdebug", "消息的自增长localId:" + localId);
            selfSendCache.put(String.valueOf(localId), this);
        }
        MLog.i("msgdebug", "本地消息最大maxCreatedAt:" + maxCreatedAt);
        // Raises the newest-timestamp marker after each insert so recall can tell whether a
        // message is the latest.
        if (created_at > maxCreatedAt) {
            maxCreatedAt = created_at;
        }
        return ChatListDM.updateByMsg(this, false);
    }

    /**
     * Numeric status codes. Their order matters because stateIsRead compares against UNREAD.
     */
    public static class ChatStatus {
        /**
         * 发送状态
         */
        public static final int SEND_DELIVERING = 0;
        public static final int SEND_SUCCESS = 1;
        public static final int SEND_FAIL = -1;

        /**
         * 已读未读状态
         */
        public static final int UNREAD = 2;
        public static final int READ = 3;
        public static final int PAID = 4;

        /**
         * 音视频通话状态
         */
        public static final int CALL_ACCEPT = 5;
        public static final int CALL_CANCEL = 6;
        public static final int CALL_REJECT = 7;
        public static final int CALL = 8;
        public static final int CALL_TIMEOUT = 9;

        /**
         * 其它状态
         */
        public static final int OPERATED = 10;
        /**
         * Exchange agreement shares the value 1 with SEND_SUCCESS, so the two are told apart only
         * by where they are used.
         */
        public static final int EXCHANGE_AGREE = 1;
    }

    //消息类型
    public static class ChatType {
        public static final int TYPE_TEXT = 0;//纯文本
        public static final int TYPE_TEXT_TIP = 1;//tip提示
        public static final int TYPE_IMAGE = 2;
        public static final int TYPE_AUDIO = 4;
        public static final int TYPE_VIDEO = 5;//视频
        public static final int TYPE_GIFT_FULL = 7;
        public static final int TYPE_GIFT_NORMAL = 8;
        public static final int TYPE_DIALOG_VIDEO = 10;//视频通话
        public static final int TYPE_DIALOG_AUDIO = 11;//音频通话
        public static final int TYPE_RECALL = 12;//消息撤回
        /**
         * Type codes are not contiguous and are not listed in numeric order; values such as 3 and
         * 6 are unused here.
         */
        public static final int TYPE_NOTIFY_NORMAL = 9;//通知
        public static final int TYPE_IMAGE_MAP = 13;//位置图片
        public static final int TYPE_TEXT_GIFT = 14;//搭讪礼物
        public static final int TYPE_GAME_FINGER = 15;//游戏
        public static final int TYPE_GAME_DICE = 16;//游戏
        public static final int TYPE_DYNAMIC_NORMAL = 17;//动态
        public static final int TYPE_WEIXIN = 18;//微信交换
        public static final int TYPE_LOCATION = 19;//位置交换
        public static final int TYPE_LOCATION_MAP = 20;//大地图位置信息
        public static final int TYPE_MENTION = 21;//@消息
        public static final int TYPE_USER_CARD = 22;//个人资料卡片消息
        public static final int TIP_CONTENT = 23;//提示内容消息
        /**
         * Assigned by process() to any content_type it does not recognise.
         */
        public static final int TYPE_UNSUPPORT = -1;//未支持
    }
}
