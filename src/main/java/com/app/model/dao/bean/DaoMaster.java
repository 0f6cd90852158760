/*
 * Defines the greenDAO schema for the chat message and chat list tables. createAllTables and
 * dropAllTables run each DAO's table statement, and the constructors register both DAO classes
 * against the database at schema version 2. Each session built by newSession clones the configs
 * registered here, so a DAO must be registered before any session can use it.
 */
package com.app.model.dao.bean;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag lets this run on a database that already holds the tables without failing.
        ChatMsgDMDao.createTable(db, ifNotExists);
        ChatListDMDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatMsgDMDao.dropTable(db, ifExists);
        ChatListDMDao.dropTable(db, ifExists);
    }

    /**
     * Wrapping the raw Android database lets both constructors share one path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, and DaoSession looks up each DAO class there.
        registerDaoClass(ChatMsgDMDao.class);
        registerDaoClass(ChatListDMDao.class);
    }

    public DaoSession newSession() {
        // A Session scope caches entities per session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
