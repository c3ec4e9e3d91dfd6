/*
 * Shared static helpers for resource queries. One builds an HQL subquery that selects the
 * managed-object ids linked to a user; the device type DAO embeds it to limit results to that
 * user's domain. Another maps raw five-column SQL rows into ManagedObject beans. A third runs a
 * native SQL query in its own transaction on a session the caller supplies, and closes that
 * session afterwards.
 */
package com.hs.lego.cbb.resource.common;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 资源管理器全局常量定义.
 */
public abstract class ResourceConstDefine {
    
	/**
	 * 日志对象.
	 */
	private static final Log LOG = LogFactory
			.getInstance(Module.ATIC_CORE_BASE);
	
	/**
     * 根据用户ID获取用户对应域内的对象.
     */
    public static String getHQueryStringbyUserId(Long userId) {
    	StringBuilder sql = new StringBuilder();
    	sql.append("select u.id.moId from UserRelMoInfo u ");
        sql.append("where u.id.userId = ");
        // The id is appended as decimal text, so userId 42 yields "... where u.id.userId = 42"; a
        // null id would append the text null.
        sql.append(userId);
    	return sql.toString();
    }
    
    /**
     * 将createSQLQuery返回的数据封装成List<ManagedObject>.
     * @param sqlResult
     *            查询结果
     * @return List<ManagedObject>
     */
    public static List<ManagedObject> getListManagedObjectBySqlResult(
    		final List<Object[]> sqlResult) {
        List<ManagedObject> result = new ArrayList<ManagedObject>();
        // 取出结果,封装成ManagedObject
        int indexOfMoId = 0;
        int indexofName = 1;
        int indexOfIsGroup = 2;
        int indexOfType = 3;
        int indexOfStatus = 4;
        // Column positions are fixed: 0 moId, 1 name, 2 isGroup, 3 type, 4 status. Only moId goes
        // through toString and Long.valueOf, so any numeric type whose text is an integer works
        // there; the other columns are cast directly and must already be String, Boolean and
        // Integer. An empty input gives an empty list.
        for (Object[] obj : sqlResult) {
            ManagedObject mo = new ManagedObject();
            mo.setMoId(Long.valueOf(obj[indexOfMoId].toString()));
            mo.setName((String) obj[indexofName]);
            mo.setIsGroup((Boolean) obj[indexOfIsGroup]);
            mo.setType((String) obj[indexOfType]);
            mo.setStatus((Integer) obj[indexOfStatus]);
            result.add(mo);
        }
        return result;
    }
    /**
     * The method takes ownership of the session and closes it in finally on success and on failure
     * alike, so the caller must not reuse it. A HibernateException rolls back the open transaction
     * and is rethrown translated. A failure while closing is only logged, so it cannot replace the
     * query result or the original exception.
     */
    public static List<?> queryDataBySesson(Session session,final String sql) {
    	Transaction tx = null;
		try {
			tx = session.beginTransaction();
			Query query = session.createSQLQuery(sql);
			List<?> result = query.list();
			tx.commit();
			return result;
		} catch (HibernateException e) {
			if (null != tx) {
				tx.rollback();
			}
			throw LegoExceptionTranslator.convert(e);
		} finally {
			try {
				if (null != session) {
					session.close();
				}
			} catch (HibernateException e) {
				LOG.error(e);
			}
		}
    }
}
