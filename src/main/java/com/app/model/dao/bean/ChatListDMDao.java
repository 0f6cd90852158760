/*
 * Maps ChatListDM to the CHAT_LIST_DM table for greenDAO. Properties names each column with its
 * index, and createTable and dropTable issue the DDL. The two bindValues overloads write an entity
 * into an insert or update statement, and readEntity fills one from a cursor row. Column index n
 * in Properties and in the cursor is bind slot n + 1 in the statements, so all of these must
 * change together when a column is added.
 */
package com.app.model.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_LIST_DM" (greenDAO): one row per conversation.
 */
public class ChatListDMDao extends AbstractDao<ChatListDM, Long> {

    /**
     * The table name the SQL below uses.
     */
    public static final String TABLENAME = "CHAT_LIST_DM";

    /**
     * Properties of entity ChatListDM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments: ordinal, Java type, field name, primary-key flag and column name. The ordinal
         * is the cursor column offset that readEntity reads.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        /**
         * The only UNIQUE column, so inserting a second row with the same userId fails with a
         * constraint error.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property GroupId = new Property(2, int.class, "groupId", false, "GROUP_ID");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar_url = new Property(4, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property MsgType = new Property(8, int.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgStatus = new Property(9, int.class, "msgStatus", false, "MSG_STATUS");
        /**
         * Stored as INTEGER 1 or 0.
         */
        public final static Property Is_self_send = new Property(10, boolean.class, "is_self_send", false, "IS_SELF_SEND");
        public final static Property UnReadCount = new Property(11, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property UpdatedAt = new Property(13, long.class, "updatedAt", false, "UPDATED_AT");
        public final static Property Family = new Property(14, boolean.class, "family", false, "FAMILY");
        /**
         * Nullable TEXT holding the ExtInfo JSON.
         */
        public final static Property Ext_info = new Property(15, String.class, "ext_info", false, "EXT_INFO");
    }

    public ChatListDMDao(DaoConfig config) {
        super(config);
    }

    public ChatListDMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creation does nothing on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_LIST_DM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 1: userId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: groupId
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"AVATAR_URL\" TEXT," + // 4: avatar_url
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"REMARK\" TEXT," + // 6: remark
                "\"CONTENT\" TEXT," + // 7: content
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 8: msgType
                "\"MSG_STATUS\" INTEGER NOT NULL ," + // 9: msgStatus
                "\"IS_SELF_SEND\" INTEGER NOT NULL ," + // 10: is_self_send
                "\"UN_READ_COUNT\" INTEGER NOT NULL ," + // 11: unReadCount
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 13: updatedAt
                "\"FAMILY\" INTEGER NOT NULL ," + // 14: family
                "\"EXT_INFO\" TEXT);"); // 15: ext_info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every stored conversation. IF EXISTS avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_LIST_DM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatListDM entity) {
        // Clears earlier bindings first, so a value from a previous entity cannot stay in a
        // nullable slot left unbound here; an unbound slot writes NULL.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        // A null localId leaves slot 1 NULL, so SQLite assigns the next id on insert.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        // Slots are one-based: Properties index 1 goes to slot 2.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGroupId());
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(5, avatar_url);
        }
        stmt.bindLong(6, entity.getSex());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getMsgType());
        stmt.bindLong(10, entity.getMsgStatus());
        // Booleans are written as 1 or 0 to match the INTEGER columns.
        stmt.bindLong(11, entity.getIs_self_send() ? 1L : 0L);
        stmt.bindLong(12, entity.getUnReadCount());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getUpdatedAt());
        stmt.bindLong(15, entity.isFamily() ? 1L : 0L);
        String ext_info = entity.getExt_info();
        if (ext_info != null) {
            stmt.bindString(16, ext_info);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatListDM entity) {
        // Same bindings as the DatabaseStatement overload, here for a raw SQLiteStatement. Both
        // must stay identical.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGroupId());
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(5, avatar_url);
        }
        stmt.bindLong(6, entity.getSex());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getMsgType());
        stmt.bindLong(10, entity.getMsgStatus());
        stmt.bindLong(11, entity.getIs_self_send() ? 1L : 0L);
        stmt.bindLong(12, entity.getUnReadCount());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getUpdatedAt());
        stmt.bindLong(15, entity.isFamily() ? 1L : 0L);
        String ext_info = entity.getExt_info();
        if (ext_info != null) {
            stmt.bindString(16, ext_info);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, counted from the offset. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatListDM readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below.
        ChatListDM entity = new ChatListDM();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatListDM entity, int offset) {
        // offset is where this entity's columns start in the cursor row. Nullable columns become
        // null; NOT NULL columns are read directly.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setGroupId(cursor.getInt(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsgType(cursor.getInt(offset + 8));
        entity.setMsgStatus(cursor.getInt(offset + 9));
        // Any non-zero value reads as true.
        entity.setIs_self_send(cursor.getShort(offset + 10) != 0);
        entity.setUnReadCount(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setUpdatedAt(cursor.getLong(offset + 13));
        entity.setFamily(cursor.getShort(offset + 14) != 0);
        entity.setExt_info(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatListDM entity, long rowId) {
        // Copies the SQLite row id into localId, so later updates and deletes address this row.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatListDM entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatListDM entity) {
        // False until the entity has a localId, which updateKeyAfterInsert supplies.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that entities of this type accept changes, such as the key set by
        // updateKeyAfterInsert.
        return true;
    }

}
