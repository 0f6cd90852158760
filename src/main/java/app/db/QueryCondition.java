/*
 * Lets callers add filters or ordering to a greenDAO query builder.
 */
package app.db;

import org.greenrobot.greendao.query.QueryBuilder;

public interface QueryCondition {

	/**
	 * 构造查询的过滤条件
	 */
	void setWhereOrOrder(QueryBuilder<?> qb);
}
