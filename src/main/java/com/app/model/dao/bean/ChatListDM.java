/*
 * Keeps the chat-list conversations in the greenDAO table and also in a static in-memory window,
 * cache, which holds a run of table rows sorted by status, then updatedAt, both descending. The
 * paging methods (firstPage, nextPage, previousPage, refresh) query the table through page() and
 * rewrite cache and preOffset under a lock on cache. updateByMsg folds a message into its
 * conversation and persists it with create or update, and the afterCreate, afterUpdate and
 * afterDelete overrides move or drop the row in cache through placeInCache and removeFromCache.
 * The window is deduplicated by userId, and the table declares that column unique.
 */
package com.app.model.dao.bean;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.dao.DaoManager;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.db.BaseDao;
import app.db.BaseModel;
import app.db.QueryCondition;
import json.JsonUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * One conversation of the chat list (a user, or a family when groupId is a family's): the other
 * side's name and avatar, the last message shown, its type and state, the unread count and the
 * pinned flag (status 1). The list itself is paged from the database into {@link #cache}, pinned
 * conversations first, then the most recent.
 */
public class ChatListDM extends BaseModel<ChatListDM> {

    /**
     * Rows fetched per page. placeInCache also uses it as the threshold below which the window may
     * hold the whole table.
     */
    public static final int PAGE_SIZE = 20;

    /** The loaded part of the list, in display order; rows [preOffset, preOffset + size) of the table. */
    public static final List<ChatListDM> cache = new ArrayList<>();
    /** Table position of the first row in cache. */
    public static int preOffset = 0;
    /** The user whose chat is open: their messages add nothing to the unread count. */
    private static int currentChatUserId = 0;

    /**
     * Primary key (_id). It is null until ChatListDMDao.updateKeyAfterInsert copies the row id
     * into it.
     */
    private Long localId;
    /**
     * Conversation key, used for the cache lookups and by the unique USER_ID column. updateByMsg
     * takes it from msg.getChatUserId().
     */
    private int userId;
    private int groupId;
    private String nickname;
    private String avatar_url;
    private int sex;
    private String remark;
    private String content;
    private int msgType;
    private int msgStatus;
    private boolean is_self_send;
    private int unReadCount;
    /**
     * 1 when pinned and 0 otherwise, as written by setTopChatListDM and cancelTopChatListDM. It is
     * the first sort key, descending, so pinned rows come first.
     */
    private int status;
    /**
     * Created-at time of the last message shown. It is the second sort key, descending, and the
     * value deleteByUpdatedAt compares against.
     */
    private long updatedAt;
    private boolean family;
    /**
     * JSON of an ExtInfo holding the sender nickname and the @ count. It is read through
     * getExtInfo and written back with toJsonString.
     */
    private String ext_info;

    /**
     * In-memory copy of the order that order() gives the query. Example: status 1 with updatedAt 5
     * sorts before status 0 with updatedAt 9, and with equal status, updatedAt 9 sorts before 5.
     */
    private static final Comparator<ChatListDM> ORDER = new Comparator<ChatListDM>() {
        @Override
        public int compare(ChatListDM a, ChatListDM b) {
            if (a.status != b.status) {
                // Descending status: with a.status 0 and b.status 1 the result is 1, so a goes
                // after b.
                return b.status - a.status;
            }
            // The arguments are swapped to get newest first; 0 means both keys are equal.
            return Long.compare(b.updatedAt, a.updatedAt);
        }
    };

    public ChatListDM() {
    }

    /**
     * Shared BaseDao for the static queries. Class initialization of the holder creates the
     * ChatListDM instance on first access.
     */
    public static BaseDao<ChatListDM> dbOperator() {
        return DBInstanceHolder.dbOperator;
    }

    public static class DBInstanceHolder {
        private static BaseDao<ChatListDM> dbOperator = new ChatListDM();

        private DBInstanceHolder() {
        }
    }

    @Override
    public AbstractDao dao() {
        // Without an open session the DAO is null instead of an exception.
        DaoSession session = DaoManager.instance().getDaoSession();
        if (session == null) {
            return null;
        }
        return session.getChatListDMDao();
    }

    /** Conversations are held in {@link #cache}, not in ModelCache. */
    @Override
    public boolean isUseCache() {
        return false;
    }

    private static void order(QueryBuilder qb) {
        // The table order mirrored by ORDER. The paging offsets only match positions in cache
        // while both orders agree.
        qb.orderDesc(ChatListDMDao.Properties.Status, ChatListDMDao.Properties.UpdatedAt);
    }

    /**
     * Reads rows [offset, offset + limit) in table order. A null result or any exception gives an
     * empty list, so callers see an error the same way as the end of the table.
     */
    private static List<ChatListDM> page(final int offset, final int limit) {
        try {
            List<ChatListDM> list = dbOperator().findBy(new QueryCondition() {
                @Override
                public void setWhereOrOrder(QueryBuilder qb) {
                    order(qb);
                    qb.limit(limit);
                    qb.offset(offset);
                }
            });
            return list == null ? new ArrayList<ChatListDM>() : list;
        } catch (Exception e) {
            MLog.e("chatlist", "page: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    public static int size() {
        synchronized (cache) {
            return cache.size();
        }
    }

    /**
     * A position outside the loaded rows gives null instead of an exception.
     */
    public static ChatListDM get(int position) {
        synchronized (cache) {
            if (position < 0 || position >= cache.size()) {
                return null;
            }
            return cache.get(position);
        }
    }

    /**
     * Also resets preOffset, so the window restarts at table row 0.
     */
    public static void clear() {
        synchronized (cache) {
            cache.clear();
            preOffset = 0;
        }
    }

    /** Loads the first page; true when it holds any conversation. */
    public static boolean firstPage() {
        // The query runs outside the lock. Only the swap of the contents is guarded, so readers
        // never see a half-filled list.
        List<ChatListDM> list = page(0, PAGE_SIZE);
        synchronized (cache) {
            cache.clear();
            preOffset = 0;
            cache.addAll(list);
        }
        return !list.isEmpty();
    }

    /** Appends the page after the loaded rows; false when there is none. */
    public static boolean nextPage() {
        int offset;
        synchronized (cache) {
            // First table row after the window. With preOffset 20 and 40 loaded rows, the query
            // starts at row 60.
            offset = preOffset + cache.size();
        }
        List<ChatListDM> list = page(offset, PAGE_SIZE);
        if (list.isEmpty()) {
            return false;
        }
        synchronized (cache) {
            for (ChatListDM dm : list) {
                // Skips conversations already in cache, so a row that moved since the window was
                // read is not listed twice.
                if (indexOf(dm.userId) == -1) {
                    cache.add(dm);
                }
            }
        }
        return true;
    }

    /** Puts the page before the loaded rows in front of them; false when the first row is loaded. */
    public static boolean previousPage() {
        int offset;
        int limit;
        synchronized (cache) {
            // preOffset 0 means table row 0 is already loaded, so there is nothing before it.
            if (preOffset <= 0) {
                return false;
            }
            // Takes up to one page just before the window. preOffset 30 gives offset 10 and limit
            // 20; preOffset 5 gives offset 0 and limit 5.
            offset = Math.max(0, preOffset - PAGE_SIZE);
            limit = preOffset - offset;
        }
        List<ChatListDM> list = page(offset, limit);
        synchronized (cache) {
            List<ChatListDM> fresh = new ArrayList<>();
            for (ChatListDM dm : list) {
                if (indexOf(dm.userId) == -1) {
                    fresh.add(dm);
                }
            }
            // Prepends the new rows in table order, then moves preOffset back to the start of the
            // fetched range.
            cache.addAll(0, fresh);
            preOffset = offset;
        }
        return true;
    }

    /**
     * Whole pages of loaded rows left after (next) or before (previous) the position.
     */
    public static int pageRemainingCount(boolean next, int position) {
        synchronized (cache) {
            // Counts rows after the position when next is true, rows before it otherwise. With 45
            // rows, position 4 and next true give 40 rows, so 2 whole pages. A negative count
            // becomes 0.
            int rows = next ? cache.size() - 1 - position : position;
            return Math.max(0, rows) / PAGE_SIZE;
        }
    }

    /** Reloads from the table as many rows as are loaded now (at least a page). */
    public static void refresh() {
        int count;
        synchronized (cache) {
            // Covers every row up to the end of the window, not just its size. preOffset 20 with
            // 30 loaded rows reloads 50 rows from row 0; an empty window still reloads 20.
            count = Math.max(PAGE_SIZE, preOffset + cache.size());
        }
        List<ChatListDM> list = page(0, count);
        synchronized (cache) {
            cache.clear();
            preOffset = 0;
            cache.addAll(list);
        }
    }

    /** Called when the database is opened: the first page of the new user's list. */
    public static void loadCache() {
        // The boolean result of firstPage is discarded.
        firstPage();
    }

    /**
     * Linear search by userId; -1 means not loaded. Every caller already holds the cache lock.
     */
    private static int indexOf(int userId) {
        for (int i = 0; i < cache.size(); i++) {
            if (cache.get(i).userId == userId) {
                return i;
            }
        }
        return -1;
    }

    /** Puts the changed conversation at its place in the loaded list. */
    private static void placeInCache(ChatListDM dm) {
        synchronized (cache) {
            // The old copy is removed first, so the row can move when a new message or pinning
            // changes its sort keys.
            int index = indexOf(dm.userId);
            if (index != -1) {
                cache.remove(index);
            }
            int position = 0;
            // Stops at the first loaded row that sorts after dm, so rows equal to dm stay in front
            // of it.
            while (position < cache.size() && ORDER.compare(cache.get(position), dm) <= 0) {
                position++;
            }
            // A row that sorts after every loaded row belongs to a page not loaded yet, unless the
            // whole table is loaded.
            if (position < cache.size() || index != -1 || cache.size() < PAGE_SIZE) {
                // Example: with 20 loaded rows, a new row older than all of them is left out; with
                // 12 rows it is appended at position 12.
                cache.add(position, dm);
            }
        }
    }

    /**
     * Changes only the in-memory window; the table row is left as it is.
     */
    private static void removeFromCache(int userId) {
        synchronized (cache) {
            int index = indexOf(userId);
            if (index != -1) {
                cache.remove(index);
            }
        }
    }

    public static ChatListDM findByUserId(final int userId) {
        // A loaded row is returned as the cached instance itself, so changes made to it show in
        // the list at once.
        synchronized (cache) {
            int index = indexOf(userId);
            if (index != -1) {
                return cache.get(index);
            }
        }
        // Conversations outside the window come from the table. Errors are logged and give null,
        // the same as not found.
        try {
            return dbOperator().findFirstBy(new QueryCondition() {
                @Override
                public void setWhereOrOrder(QueryBuilder qb) {
                    qb.where(ChatListDMDao.Properties.UserId.eq(userId));
                }
            });
        } catch (Exception e) {
            MLog.e("chatlist", "findByUserId: " + e.getMessage());
            return null;
        }
    }

    public static void deleteByUserId(final int userId) {
        // The cache entry goes first, so the list stops showing the conversation even if the table
        // delete throws.
        removeFromCache(userId);
        try {
            dbOperator().deleteBy(new QueryCondition() {
                @Override
                public void setWhereOrOrder(QueryBuilder qb) {
                    qb.where(ChatListDMDao.Properties.UserId.eq(userId));
                }
            });
        } catch (Exception e) {
            MLog.e("chatlist", "deleteByUserId: " + e.getMessage());
        }
    }

    /** Removes the conversations whose last message is older than the time. */
    public static void deleteByUpdatedAt(final long time) {
        // Deletes by query on the table only, comparing the time with updatedAt. Exceptions reach
        // the caller.
        dbOperator().deleteBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatListDMDao.Properties.UpdatedAt.lt(time));
            }
        });
    }

    /** The other side of the conversation as a User (id, nickname, avatar, sex), or null. */
    public static User getChatUser(int userId) {
        // The id is looked up as its absolute value, so -5 and 5 find the same conversation.
        ChatListDM dm = findByUserId(Math.abs(userId));
        if (dm == null) {
            return null;
        }
        User user = new User();
        user.setId(dm.userId);
        user.setNickname(dm.nickname);
        user.setAvatar_url(dm.avatar_url);
        user.setSex(dm.sex);
        return user;
    }

    /** Takes the user's new name, avatar and sex into their conversation. */
    public static void updateUserInfo(User user) {
        if (user == null) {
            return;
        }
        // Only an existing conversation is updated; a user with no chat row is ignored.
        ChatListDM dm = findByUserId(user.getId());
        if (dm == null) {
            return;
        }
        dm.nickname = user.getNickname();
        dm.avatar_url = user.getAvatar_url();
        dm.sex = user.getSex();
        dm.update();
    }

    /**
     * updateByMsg compares chat ids against this value. The default 0 matches no conversation,
     * because updateByMsg rejects chat id 0.
     */
    public static void setCurrentChatUserId(int userId) {
        currentChatUserId = userId;
    }

    /**
     * Makes the message the last one of its conversation (creating the conversation when there is
     * none). Unless silent, a message from the other side, outside the open chat, adds to the
     * unread count.
     */
    public static synchronized boolean updateByMsg(ChatMsgDM msg, boolean silent) {
        if (msg == null) {
            return false;
        }
        int chatUserId = msg.getChatUserId();
        // A message without a chat user is dropped, since 0 is never a conversation key.
        if (chatUserId == 0) {
            return false;
        }
        // This may be the cached instance, so the assignments below change the loaded row in
        // place.
        ChatListDM dm = findByUserId(chatUserId);
        boolean isNew = dm == null;
        if (isNew) {
            dm = new ChatListDM();
            dm.userId = chatUserId;
        }
        // groupId and family always follow the message being processed, even when its content is
        // older than the one shown.
        dm.groupId = msg.getGroupId();
        dm.family = msg.isFamily();
        User user = msg.chatListUser();
        if (user != null) {
            // An empty name or avatar in the message keeps the stored one. Sex is overwritten
            // whenever a user is present.
            if (!TextUtils.isEmpty(user.getNickname())) {
                dm.nickname = user.getNickname();
            }
            if (!TextUtils.isEmpty(user.getAvatar_url())) {
                dm.avatar_url = user.getAvatar_url();
            }
            dm.sex = user.getSex();
        }
        // an older message (the profile card kept first in a chat) leaves the last one shown
        if (isNew || msg.getCreated_at() >= dm.updatedAt) {
            // Example: with a stored updatedAt of 100, a message created at 90 changes none of
            // these fields, and one created at 100 or later replaces them.
            dm.content = msg.chatListContent();
            dm.msgType = msg.getType();
            dm.msgStatus = msg.getStatus();
            dm.is_self_send = msg.isSelfSend();
            dm.updatedAt = msg.getCreated_at();
        }
        ExtInfo extInfo = dm.getExtInfo();
        if (dm.family) {
            User sender = msg.getSender();
            // Only family chats record a sender name. It is blank when the last shown message was
            // self sent or the message has no sender.
            extInfo.setSendNickname(sender == null || dm.is_self_send ? "" : sender.getNickname());
        }
        // Example: a message for user 7 while user 7's chat is open leaves unReadCount unchanged,
        // and so does a silent or self-sent one.
        if (!silent && !msg.isSelfSend() && chatUserId != currentChatUserId) {
            dm.unReadCount++;
            // In a family chat, the @ count also grows when the message mentions the current user.
            if (dm.family && isMe(msg)) {
                extInfo.setAtCount(extInfo.getAtCount() + 1);
            }
        }
        // ext_info is rewritten even when nothing in ExtInfo changed.
        dm.ext_info = extInfo.toJsonString();
        // create for a new row, update for an existing one; their result is returned.
        return isNew ? dm.create() : dm.update();
    }

    private static boolean isMe(ChatMsgDM msg) {
        try {
            // The current user's id is held as a string. A missing or non-numeric id lands in the
            // catch and counts as not mentioned.
            return msg.isAtOwn(Integer.parseInt(RuntimeData.getInstance().getUserId()));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean updateByMsgs(List<ChatMsgDM> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return false;
        }
        // Sorts a copy, oldest first, so the caller's list keeps its order and each conversation
        // ends with its newest message shown.
        List<ChatMsgDM> sorted = new ArrayList<>(msgs);
        Collections.sort(sorted, new Comparator<ChatMsgDM>() {
            @Override
            public int compare(ChatMsgDM a, ChatMsgDM b) {
                return Long.compare(a.getCreated_at(), b.getCreated_at());
            }
        });
        boolean result = false;
        for (ChatMsgDM msg : sorted) {
            // The non-short-circuit |= keeps processing every message and returns true if any
            // update succeeded.
            result |= updateByMsg(msg, false);
        }
        return result;
    }

    @Override
    public boolean afterCreate() {
        // Inserts the created row at its sorted place in the loaded window.
        placeInCache(this);
        return true;
    }

    @Override
    public boolean afterUpdate() {
        // Moves the updated row to its new sorted place in the window.
        placeInCache(this);
        return true;
    }

    @Override
    public boolean afterDelete() {
        // Only the userId is needed to drop the cached row.
        removeFromCache(userId);
        return true;
    }

    public void setTopChatListDM() {
        // Status 1 makes the row sort before every unpinned conversation.
        status = 1;
        update();
    }

    public void cancelTopChatListDM() {
        status = 0;
        update();
    }

    public void resetUnReadCount() {
        // Clears both the unread count and the @ count kept in ext_info, then saves.
        unReadCount = 0;
        ExtInfo extInfo = getExtInfo();
        extInfo.setAtCount(0);
        ext_info = extInfo.toJsonString();
        update();
    }

    public String getShowName() {
        // A non-empty remark takes precedence over the nickname.
        return TextUtils.isEmpty(remark) ? nickname : remark;
    }

    public String getName() {
        return getShowName();
    }

    public String getShowCount() {
        // Example: 100 shows as "99+" and 99 shows as "99".
        return unReadCount > 99 ? "99+" : String.valueOf(unReadCount);
    }

    /**
     * Parses ext_info on every call. Empty, unparsable or null-parsing JSON gives a fresh ExtInfo,
     * so the result is never null. A change to it is kept only after its toJsonString is written
     * back to ext_info.
     */
    public ExtInfo getExtInfo() {
        ExtInfo extInfo = null;
        if (!TextUtils.isEmpty(ext_info)) {
            try {
                extInfo = JsonUtil.parseObject(ext_info, ExtInfo.class);
            } catch (Exception e) {
                MLog.e("chatlist", "ext_info: " + e.getMessage());
            }
        }
        return extInfo == null ? new ExtInfo() : extInfo;
    }

    public int getAtCount() {
        return getExtInfo().getAtCount();
    }

    /** A family chat shows who sent the last message before it. */
    public boolean canAddNickName() {
        return family && !is_self_send && !TextUtils.isEmpty(getExtInfo().getSendNickname());
    }

    public boolean isMissCall() {
        // A missed call is an incoming audio or video dialog message whose status is CALL.
        return !is_self_send && (msgType == ChatMsgDM.ChatType.TYPE_DIALOG_AUDIO || msgType == ChatMsgDM.ChatType.TYPE_DIALOG_VIDEO)
                && msgStatus == ChatMsgDM.ChatStatus.CALL;
    }

    public boolean isTextGift() {
        return msgType == ChatMsgDM.ChatType.TYPE_TEXT_GIFT;
    }

    public boolean isGift() {
        return msgType == ChatMsgDM.ChatType.TYPE_GIFT_NORMAL || msgType == ChatMsgDM.ChatType.TYPE_GIFT_FULL;
    }

    public boolean isFamily() {
        return family;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public boolean getIs_self_send() {
        return is_self_send;
    }

    public void setIs_self_send(boolean is_self_send) {
        this.is_self_send = is_self_send;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setFamily(boolean family) {
        this.family = family;
    }

    public String getExt_info() {
        return ext_info;
    }

    public void setExt_info(String ext_info) {
        this.ext_info = ext_info;
    }

    @Override
    public String toString() {
        return "ChatListDM{userId=" + userId + ", groupId=" + groupId + ", nickname='" + nickname + "', content='" + content
                + "', msgType=" + msgType + ", msgStatus=" + msgStatus + ", unReadCount=" + unReadCount + ", status=" + status
                + ", updatedAt=" + updatedAt + "}";
    }
}
