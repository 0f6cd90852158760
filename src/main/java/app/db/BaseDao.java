/*
 * Declares the data-access contract for an entity type T: the greenDAO dao and database it runs
 * on, counting, batch insert, raw SQL, and deletes and lookups filtered by a QueryCondition that
 * shapes a greenDAO query builder.
 */
package app.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public interface BaseDao<T> {

	/**
	 * 获取dao对象,由此操作数据库
	 */
	public abstract AbstractDao dao();

	/**
	 * 数据库对象
	 */
	public Database dataBase();

	/**
	 * 返回数量
	 * 
	 */
	public long count();

	boolean create(List<T> list);

	/**
	 * 通过条件删除(未内置删除缓存)
	 */
	public boolean deleteBy(QueryCondition queryCondition);

	/**
	 * 清空数据库记录
	 * @return true:success
	 */
	public boolean deleteAll();

	public boolean executeSQL(String sql);

	public List<T> findAll(QueryCondition queryCondition);

	/**
	 * 取条件匹配的第一个结果
	 */
	public T findFirstBy(QueryCondition queryCondition);

	/**
	 * 取条件匹配的所有结果
	 */
	public List<T> findBy(QueryCondition queryCondition);
}
