/*
 * Builds the DAOs for one session. Each DAO's config is cloned from the master's map, given its
 * own identity scope of the requested type, and then used to construct the DAO, which is
 * registered against its entity class. Cloning keeps entity caches per session rather than shared
 * through the master's configs. The getters return the same two DAO instances for the life of the
 * session.
 */
package com.app.model.dao.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMsgDMDaoConfig;
    private final DaoConfig chatListDMDaoConfig;

    private final ChatMsgDMDao chatMsgDMDao;
    private final ChatListDMDao chatListDMDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If the master did not register ChatMsgDMDao, get returns null and clone throws a
        // NullPointerException.
        chatMsgDMDaoConfig = daoConfigMap.get(ChatMsgDMDao.class).clone();
        // The scope must go on the clone, after cloning, so the master's config stays untouched.
        chatMsgDMDaoConfig.initIdentityScope(type);

        chatListDMDaoConfig = daoConfigMap.get(ChatListDMDao.class).clone();
        chatListDMDaoConfig.initIdentityScope(type);

        chatMsgDMDao = new ChatMsgDMDao(chatMsgDMDaoConfig, this);
        chatListDMDao = new ChatListDMDao(chatListDMDaoConfig, this);

        // Registering by entity class lets the base session's generic entity methods find the
        // matching DAO.
        registerDao(ChatMsgDM.class, chatMsgDMDao);
        registerDao(ChatListDM.class, chatListDMDao);
    }

    public void clear() {
        // Drops cached entities, so later loads read from the database again.
        chatMsgDMDaoConfig.clearIdentityScope();
        chatListDMDaoConfig.clearIdentityScope();
    }

    public ChatMsgDMDao getChatMsgDMDao() {
        return chatMsgDMDao;
    }

    public ChatListDMDao getChatListDMDao() {
        return chatListDMDao;
    }

}
