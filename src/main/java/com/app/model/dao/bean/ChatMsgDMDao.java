/*
 * Maps ChatMsgDM to the CHAT_MSG_DM table for greenDAO. Properties defines each column's index,
 * type and name, and createTable and dropTable run the DDL. bindValues writes an entity into a
 * statement, and readEntity fills one from a cursor. The sender and receiver Users are stored as
 * JSON text: toJson converts them when writing and toUser parses them back when reading. ID and
 * GROUP_ID are indexed, and no column apart from _id is unique.
 */
package com.app.model.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.model.protocol.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import json.JsonUtil;

/**
 * DAO for table "CHAT_MSG_DM" (greenDAO): the chat messages; sender and receiver are kept as JSON.
 */
public class ChatMsgDMDao extends AbstractDao<ChatMsgDM, Long> {

    /**
     * The table name the SQL below uses.
     */
    public static final String TABLENAME = "CHAT_MSG_DM";

    /**
     * Properties of entity ChatMsgDM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is both the cursor column offset in readEntity and bind slot n + 1 in
         * bindValues.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        /**
         * Text id; IDX_CHAT_MSG_DM_ID indexes it for lookups.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Action = new Property(2, String.class, "action", false, "ACTION");
        public final static Property Action_chat_id = new Property(3, String.class, "action_chat_id", false, "ACTION_CHAT_ID");
        public final static Property Content_type = new Property(4, String.class, "content_type", false, "CONTENT_TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        /**
         * The message time. ChatListDM.updateByMsgs sorts on it, and updateByMsg compares it with
         * a conversation's updatedAt.
         */
        public final static Property Created_at = new Property(8, long.class, "created_at", false, "CREATED_AT");
        /**
         * Indexed by IDX_CHAT_MSG_DM_GROUP_ID.
         */
        public final static Property GroupId = new Property(9, int.class, "groupId", false, "GROUP_ID");
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public final static Property Sender_id = new Property(11, int.class, "sender_id", false, "SENDER_ID");
        public final static Property Read_status = new Property(12, int.class, "read_status", false, "READ_STATUS");
        public final static Property Message_id = new Property(13, String.class, "message_id", false, "MESSAGE_ID");
        /**
         * Stored as INTEGER 1 or 0.
         */
        public final static Property Re_send = new Property(14, boolean.class, "re_send", false, "RE_SEND");
        /**
         * Sender and Receiver hold the JSON text of a whole User, not an id.
         */
        public final static Property Sender = new Property(15, String.class, "sender", false, "SENDER");
        public final static Property Receiver = new Property(16, String.class, "receiver", false, "RECEIVER");
    }

    public ChatMsgDMDao(DaoConfig config) {
        super(config);
    }

    public ChatMsgDMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, both the table and its indexes are created only when missing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MSG_DM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"ID\" TEXT," + // 1: id
                "\"ACTION\" TEXT," + // 2: action
                "\"ACTION_CHAT_ID\" TEXT," + // 3: action_chat_id
                "\"CONTENT_TYPE\" TEXT," + // 4: content_type
                "\"CONTENT\" TEXT," + // 5: content
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 8: created_at
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 9: groupId
                "\"DESCRIPTION\" TEXT," + // 10: description
                "\"SENDER_ID\" INTEGER NOT NULL ," + // 11: sender_id
                "\"READ_STATUS\" INTEGER NOT NULL ," + // 12: read_status
                "\"MESSAGE_ID\" TEXT," + // 13: message_id
                "\"RE_SEND\" INTEGER NOT NULL ," + // 14: re_send
                "\"SENDER\" TEXT," + // 15: sender
                "\"RECEIVER\" TEXT);"); // 16: receiver
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHAT_MSG_DM_ID ON \"CHAT_MSG_DM\" (\"ID\" ASC);");
        // The indexes follow the same IF NOT EXISTS choice as the table, so rerunning creation
        // with true changes nothing.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHAT_MSG_DM_GROUP_ID ON \"CHAT_MSG_DM\" (\"GROUP_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also drops both of its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MSG_DM\"";
        db.execSQL(sql);
    }

    /**
     * Serializes with JsonUtil. A null user stays null, so its column is left unbound and stored
     * as NULL.
     */
    private static String toJson(User user) {
        return user == null ? null : JsonUtil.toJSONString(user);
    }

    /**
     * Reverses toJson. Null text and JSON that fails to parse both give a null User, so one bad
     * row does not stop a query.
     */
    private static User toUser(String json) {
        if (json == null) {
            return null;
        }
        try {
            return JsonUtil.parseObject(json, User.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMsgDM entity) {
        // Clears earlier bindings, so nullable slots left unbound below are NULL rather than a
        // previous entity's values.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        // A null localId leaves slot 1 NULL, so SQLite assigns the next id on insert.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(3, action);
        }
        String action_chat_id = entity.getAction_chat_id();
        if (action_chat_id != null) {
            stmt.bindString(4, action_chat_id);
        }
        String content_type = entity.getContent_type();
        if (content_type != null) {
            stmt.bindString(5, content_type);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        // status, type and the other NOT NULL ints are always bound.
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCreated_at());
        stmt.bindLong(10, entity.getGroupId());
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        stmt.bindLong(12, entity.getSender_id());
        stmt.bindLong(13, entity.getRead_status());
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(14, message_id);
        }
        // Booleans are written as 1 or 0.
        stmt.bindLong(15, entity.isRe_send() ? 1L : 0L);
        // The sender is converted to JSON on every bind. A null sender leaves slot 16 NULL.
        String sender = toJson(entity.getSender());
        if (sender != null) {
            stmt.bindString(16, sender);
        }
        String receiver = toJson(entity.getReceiver());
        if (receiver != null) {
            stmt.bindString(17, receiver);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMsgDM entity) {
        // Same slot layout as the DatabaseStatement overload; both must change together.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(3, action);
        }
        String action_chat_id = entity.getAction_chat_id();
        if (action_chat_id != null) {
            stmt.bindString(4, action_chat_id);
        }
        String content_type = entity.getContent_type();
        if (content_type != null) {
            stmt.bindString(5, content_type);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCreated_at());
        stmt.bindLong(10, entity.getGroupId());
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        stmt.bindLong(12, entity.getSender_id());
        stmt.bindLong(13, entity.getRead_status());
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(14, message_id);
        }
        stmt.bindLong(15, entity.isRe_send() ? 1L : 0L);
        String sender = toJson(entity.getSender());
        if (sender != null) {
            stmt.bindString(16, sender);
        }
        String receiver = toJson(entity.getReceiver());
        if (receiver != null) {
            stmt.bindString(17, receiver);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, counted from the offset. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMsgDM readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below.
        ChatMsgDM entity = new ChatMsgDM();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMsgDM entity, int offset) {
        // offset is where this entity's columns start in the cursor row. Nullable columns become
        // null; NOT NULL columns are read directly.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAction(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAction_chat_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setCreated_at(cursor.getLong(offset + 8));
        entity.setGroupId(cursor.getInt(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSender_id(cursor.getInt(offset + 11));
        entity.setRead_status(cursor.getInt(offset + 12));
        entity.setMessage_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Any non-zero value reads as true.
        entity.setRe_send(cursor.getShort(offset + 14) != 0);
        // A null sender can come from a NULL column or from JSON that toUser failed to parse.
        entity.setSender(cursor.isNull(offset + 15) ? null : toUser(cursor.getString(offset + 15)));
        entity.setReceiver(cursor.isNull(offset + 16) ? null : toUser(cursor.getString(offset + 16)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMsgDM entity, long rowId) {
        // Copies the SQLite row id into localId, so later updates and deletes address this row.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMsgDM entity) {
        if (entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMsgDM entity) {
        // False until the entity has a localId, which updateKeyAfterInsert supplies.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that entities of this type accept changes, such as the key set after insert.
        return true;
    }

}
