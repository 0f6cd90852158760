/*
 * Manages the local chat database as one shared instance. It creates the message and conversation
 * tables, hands out a cached greenDAO session and trims old data. cropData runs the trim on a
 * background thread at most once every 24 hours per user. It deletes conversations and messages
 * older than 15 days once their tables pass size limits, then always reports 100 to the callback
 * and asks the message layer to reconnect. close tears down both the database and the session, so
 * the next call builds a fresh session.
 */
package com.app.model.dao;

import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatListDMDao;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.dao.bean.ChatMsgDMDao;
import com.app.model.dao.bean.DaoMaster;
import com.app.model.dao.bean.DaoSession;
import com.app.util.MLog;
import com.app.util.SPManager;

import app.api.ServiceHolder;
import app.db.DbManager;
import app.db.QueryCondition;

import threading.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import app.event.MessageManager;

public class DaoManager extends DbManager {

    private int MAX_MSG_COUNT = 50000;

    /**
     * 删除指定时间之前的消息，并只保留最近的5w条
     */
    private void cropChat(long count, final int time) {

        MLog.i("db", "time:" + time + " count:" + count);

        ChatMsgDM.dbOperator().deleteBy(new QueryCondition() {
            @Override
            public void setWhereOrOrder(QueryBuilder queryBuilder) {
                queryBuilder.where(ChatMsgDMDao.Properties.Created_at.lt(time));
            }
        });

        count = ChatMsgDM.dbOperator().count();
        MLog.i("db", "has count:" + count);

        // 保留最近5w条
        final long maxCount = MAX_MSG_COUNT;
        if (count > maxCount) {
            ChatMsgDM lastMsg = (ChatMsgDM) ChatMsgDM.dbOperator().findFirstBy(new QueryCondition() {
                @Override
                public void setWhereOrOrder(QueryBuilder qb) {
                    qb.orderDesc(ChatMsgDMDao.Properties.LocalId);
                }
            });
            final long localId = lastMsg.getLocalId() - maxCount;

            ChatMsgDM.dbOperator().deleteBy(new QueryCondition() {
                @Override
                public void setWhereOrOrder(QueryBuilder qb) {
                    qb.where(ChatMsgDMDao.Properties.LocalId.lt(localId));
                }
            });

        }

    }

    /**
     * 会话数超过500时，删除指定时间之前更新的会话
     */
    private void cropChatList(final long time) {
        // Conversations are only pruned when more than 500 exist, and the cache is reloaded
        // afterwards so it no longer holds the deleted rows.
        long count = ChatListDM.dbOperator().count();

        if (count > 500) {
            ChatListDM.deleteByUpdatedAt(time);
            ChatListDM.loadCache();
        }
    }

    /**
     * 消息数超过5w条时，删除指定时间之前更新的消息
     */
    private void cropChatMsg(final long time) {
        // Messages are only pruned when more than 50000 exist; time is the cutoff from
        // getCropTime, in seconds since the epoch.
        long count = ChatMsgDM.dbOperator().count();
        if (count > 50000) {
            ChatMsgDM.deleteByUpdatedAt(time);
        }
    }

    @Override
    public void createAllTables(Database db, boolean ifNotExists) {
        ChatMsgDMDao.createTable(db, ifNotExists);
        ChatListDMDao.createTable(db, ifNotExists);
    }

    @Override
    public void cropData(final CustomerCallback callback) {
        // With no logged-in user the callback still gets 100 and no background work starts.
        if (!RuntimeData.getInstance().isLogin) {
            callback.customerCallback(100);
            return;
        }
        // The current user's database is opened before the task is queued, so the crop queries on
        // the worker thread have a database to run on.
        if (!isDbOpened()) {
            ServiceHolder.getAppHelper().getAppSettings().openDatabase(RuntimeData.getInstance().getUserId());
        }

        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The last crop time is stored per user, under the user id followed by _crop_data,
                // so each account keeps its own schedule.
                String key = RuntimeData.getInstance().getUserId() + "_crop_data";
                long lastClear = SPManager.getInstance().getLong(key);
                long curTime = System.currentTimeMillis();
                // 24小时
                if (curTime - lastClear > 1 * 24 * 3600 * 1000) {
                    // Runs only when more than 86,400,000 ms (24 hours) have passed since the
                    // stored time, and the new time is saved only after both crops return.
                    int time = getCropTime();

                    cropChatList(time);
                    cropChatMsg(time);

                    SPManager.getInstance().putLong(key, curTime);
                }
                // The callback and the reconnect happen on every run, whether or not cropping was
                // due.
                callback.customerCallback(100);

                MessageManager.getInstance().reconnectIfNeeded();
            }
        });
    }

    /**
     * Returns the cutoff as whole seconds, 15 days before now. Example: with now at 2,000,000,000
     * ms, 2,000,000,000 - 1,296,000,000 = 704,000,000 ms, which is returned as 704,000.
     */
    private int getCropTime() {
        // 默认只保存本地15天的记录
        long curTime = System.currentTimeMillis();
        long week = 15 * 24 * 3600 * 1000L;
        int time = (int) ((curTime - week) / 1000);
        return time;
    }

    /**
     * 获取数据库连接
     *
     * @return daoSession
     */
    public synchronized DaoSession getDaoSession() {
        // If building the session throws, the user's database is reopened and one retry is made; a
        // second exception goes to the caller.
        try {
            return getSubDaoSession();
        } catch (Exception e) {
            ServiceHolder.getAppHelper().getAppSettings().openDatabase(RuntimeData.getInstance().getUserId());
            return getSubDaoSession();
        }
    }

    private DaoSession daoSession = null;

    /**
     * The session is built once the database is open and reused until close() clears it.
     */
    private synchronized DaoSession getSubDaoSession() {
        if (daoSession == null) {
            // When the writable database is not ready, it waits through up to two 100 ms pauses
            // and then builds the master anyway.
            if (getWritableDb() == null) {
                for (int i = 0; i < 2; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (getWritableDb() != null) {
                        break;
                    }
                }
            }
            DaoMaster master = new DaoMaster(getWritableDb());
            // If the master has no database, it returns a new session without caching it, so
            // daoSession stays null and a later call tries again.
            if (master.getDatabase() == null) {
                return master.newSession();
            }
            daoSession = master.newSession();
        }
        return daoSession;
    }

    /**
     * The holder class is only initialised on first access, so the single instance is created
     * lazily under the JVM's class-initialisation locking.
     */
    public static DaoManager instance() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadCache() {
        ChatListDM.loadCache();
        ChatMsgDM.loadCache();
    }

    public static class InstanceHolder {
        private static DaoManager instance = new DaoManager();

        private InstanceHolder() {

        }
    }

    private DaoManager() {

    }

    private void testMsg(ChatMsgDM fromMsg) {
        List<ChatMsgDM> sendMsgs = new ArrayList<>();
        long unique = 0;
        int msgCount = 20000;


        for (int i = 0; i < msgCount; i++) {
            final ChatMsgDM msgDM = new ChatMsgDM();
            msgDM.setSender_id(fromMsg.getSender_id());
            msgDM.setType(0);

            msgDM.setContent("{\"content\":\"test->" + unique + "\"}");
            msgDM.setGroupId(fromMsg.getGroupId());
            msgDM.setCreated_at(fromMsg.getCreated_at());
            msgDM.setStatus(2);

            sendMsgs.add(msgDM);

            if (sendMsgs.size() > 100) {
                ChatMsgDM.dbOperator().create(sendMsgs);
                MLog.i("add msgs:" + unique);
                sendMsgs.clear();
            }


        }

        // 保存
        if (sendMsgs.size() > 0) {
            ChatMsgDM.dbOperator().create(sendMsgs);
            MLog.i("add msgs:" + unique);
            sendMsgs.clear();
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        // The parent closes first. Then the session's database is closed and the session is
        // cleared and dropped, so getSubDaoSession builds a new one next time.
        super.close();
        if (daoSession != null) {
            Database db = daoSession.getDatabase();
            db.close();

            daoSession.clear();
            daoSession = null;
        }
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
