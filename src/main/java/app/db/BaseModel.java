/*
 * Gives an entity T active-record style persistence on top of its greenDAO dao. Instance create,
 * update and delete pass through before and after hooks and keep ModelCache in step, while the
 * list and QueryCondition methods build queries on the same dao. A before hook returning true
 * cancels the operation, and after hooks run only once the dao call has succeeded. Most write
 * methods log dao exceptions under the "db" tag and return false, whereas deleteBy and the query
 * methods let exceptions propagate.
 */
package app.db;

import com.app.util.MLog;
import com.app.util.ModelCache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class BaseModel<T> implements BaseDao<T> {
    /**
     * Returning true vetoes create() before anything is written; the default lets it proceed.
     */
    public boolean beforeCreate() {
        return false;
    }

    public boolean beforeUpdate() {
        return false;
    }

    public boolean beforeDelete() {

        return false;
    }

    public abstract boolean afterCreate();

    public boolean afterCreate(List<T> list) {

        return false;
    }

    public abstract boolean afterUpdate();

    public boolean afterUpdate(List<T> list) {

        return false;
    }

    public boolean afterDelete() {
        return false;
    }

    public boolean create() {

        if (beforeCreate())
            return false;

        long pk;
        try {
            pk = dao().insert(this);
        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }

        // insert returns the new row id, and any id below 1 is treated as a failed insert.
        if (pk < 1)
            return false;

        if (isUseCache())
            ModelCache.instance().addCache(this);

        // The hook's return value is ignored; create() reports true once the row and its cache
        // entry exist.
        afterCreate();

        return true;
    }

    @Override
    public Database dataBase() {
        return dao().getDatabase();
    }

    public boolean delete() {

        if (beforeDelete())
            return false;

        try {
            dao().delete(this);

            // The cache entry is dropped only after the dao delete succeeded, so a throwing delete
            // leaves both the row and the cache as they were.
            if (isUseCache())
                ModelCache.instance().remove(this);

        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }

        afterDelete();

        return true;
    }

    @Override
    public boolean deleteAll() {
        try {
            dao().deleteAll();

            if (isUseCache())
                ModelCache.instance().removeAll(getClass());

            return true;
        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }
    }

    @Override
    public boolean deleteBy(QueryCondition queryCondition) {
        // With a null condition no where clause is added, so every row is deleted. Entities stay
        // attached in the dao's identity scope and ModelCache is not touched; the result is true
        // unless the builder throws.
        QueryBuilder<T> qb = dao().queryBuilder();
        if (queryCondition != null) {
            queryCondition.setWhereOrOrder(qb);
        }
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    public boolean deleteByKey(long key, long... keys) {
        try {
            // 合并为同一批主键
            Long[] allKeys = new Long[keys.length + 1];
            allKeys[0] = key;
            for (int i = 0; i < keys.length; i++) {
                allKeys[i + 1] = keys[i];
            }
            // For example deleteByKey(5, 7, 9) builds [5, 7, 9] and removes all three in one
            // transaction.
            dao().deleteByKeyInTx(allKeys);

            // The whole class cache is cleared rather than just the deleted keys.
            if (isUseCache())
                ModelCache.instance().removeAll(getClass());

            return true;
        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }
    }

    @Override
    public boolean executeSQL(String sql) {
        try {
            dao().getDatabase().execSQL(sql);
            return true;
        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }
    }

    @Override
    public List<T> findAll(QueryCondition queryCondition) {
        return findBy(queryCondition);
    }

    public List<T> findAllByOrder(Property obyProperty, boolean asc) {
        // No filter is added, so every row is returned, sorted by the given property.
        QueryBuilder qb = dao().queryBuilder();
        if (asc) {
            qb.orderAsc(obyProperty);
        } else {
            qb.orderDesc(obyProperty);
        }

        return qb.list();
    }

    public T findFirstByLocalId(long _id) {
        // load looks the row up by primary key and yields null when it is absent.
        Object obj = dao().load(_id);
        if (obj != null) {
            return (T) obj;
        }
        return null;
    }

    @Override
    public List<T> findBy(QueryCondition queryCondition) {
        QueryBuilder<T> qb = dao().queryBuilder();
        if (queryCondition != null) {
            queryCondition.setWhereOrOrder(qb);
        }


        return qb.list();
    }

    @Override
    public T findFirstBy(QueryCondition queryCondition) {
        QueryBuilder<T> qb = dao().queryBuilder();
        if (queryCondition != null) {
            queryCondition.setWhereOrOrder(qb);
        }

        // limit(1) keeps unique() from failing when several rows match; with no match it returns
        // null.
        qb.limit(1);

        return qb.unique();
    }

    public boolean update() {
        return update(true);
    }

    public long count(QueryCondition condition) {
        QueryBuilder<T> qb = dao().queryBuilder();
        if (condition != null) {
            condition.setWhereOrOrder(qb);
        }

        return qb.count();
    }

    @Override
    public long count() {
        // A null condition counts every row in the table.
        return count(null);
    }

    public boolean update(List<T> t) {
        try {
            dao().updateInTx(t);
        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }

        // Batch updates skip beforeUpdate and ModelCache; afterUpdate(list) runs only after the
        // whole transaction succeeded.
        afterUpdate(t);

        return true;
    }

    public boolean create(List<T> t, boolean isAsync) {
        try {
            dao().insertInTx(t);
        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }

        // afterCreate(list) fires only when isAsync is true; neither path calls beforeCreate or
        // touches ModelCache.
        if (isAsync) {
            afterCreate(t);
        }

        return true;
    }

    @Override
    public boolean create(List<T> t) {
        return create(t, true);
    }

    public boolean update(boolean isAsync) {

        if (beforeUpdate())
            return false;

        try {
            dao().update(this);
        } catch (Exception e) {
            MLog.e("db", e.getMessage());
            return false;
        }
        // With isAsync false the row is written without calling afterUpdate(); this path never
        // updates ModelCache.
        if (isAsync) {
            afterUpdate();
        }
        return true;
    }

    /**
     * Subclasses return false to keep create, delete, deleteAll and deleteByKey from touching
     * ModelCache.
     */
    public boolean isUseCache() {
        return true;
    }

    @Override
    public abstract AbstractDao dao();
}
