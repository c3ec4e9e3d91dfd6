/*
 * Adds, checks and removes the menu permission rows for cloud cleaning: operations 300, 301 and
 * 2015 in t_operations, each granted to roles 1 and 2 in t_operation_r_role. Every statement is
 * native SQL run through the HibernateTemplate by a small HibernateCallback, one callback per
 * statement. getPermissionScript reports which of the three operations exist. savePermissionScript
 * inserts them with their role links, and deletePermissionScript removes the links before the
 * operations.
 */
package com.hs.atic.bis.unicom.dao;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * 联通云清洗黑洞权限脚本
 * 
 */
public class UnicomPermissionScriptDao extends CommonDaoImpl
{
    /**
     * 获取角色权限脚本信息
     * 
     * @return
     */
    @SuppressWarnings({"unchecked"})
    public List<OperationInfo> getPermissionScript()
    {

        // The query runs inside a callback so it gets a Hibernate session; its rows are mapped to
        // OperationInfo entities.
        List<OperationInfo> operations = (List<OperationInfo>) getHibernateTemplate()
            .execute(new UnicomPermissionScriptDao.QueryPermissionScriptCallback());
        if (null != operations && !operations.isEmpty())
        {
            return operations;
        }

        // No matching operation gives null, not an empty list, so callers must check for null.
        return null;
    }

    /**
     * HibernateCallback的实现类，查询联通云安全清洗角色权限表
     *
     */
    private static class QueryPermissionScriptCallback implements HibernateCallback
    {

        @Override
        public Object doInHibernate(Session session)
        {
            // Selects only the three operation ids this class inserts and deletes, so even a
            // partial set of rows comes back non-empty.
            String sql = "select * from t_operations where opt_id in (300,301,2015)";
            return session.createSQLQuery(sql).addEntity(OperationInfo.class).list();
        }
    }

    /**
     * 插入角色权限表，启动联通清洗功能时调用
     *
     */
    public void savePermissionScript()
    {
        try
        {
            // Each operation row is inserted before the role links that refer to it.
            String sqlInsert1 =
                "INSERT INTO t_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) VALUES(300, 'atic.bis.unicom', '/atic/business/queryTaskList.do', '', 0, '6500-100-41')";
            // Each statement runs in its own execute call; if one throws DataAccessException the
            // rest are skipped, and only the stack trace is printed, with no rethrow.
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert1));
            String sqlInsert2 = "INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (1, 300)";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert2));
            String sqlInsert3 = "INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (2, 300)";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert3));

            String sqlInsert4 =
                "INSERT INTO t_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) VALUES(301, 'atic.bis.unicom.search', '', '', 1, '6500-100-41-5')";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert4));
            String sqlInsert5 = "INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (1, 301)";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert5));
            String sqlInsert6 = "INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (2, 301)";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert6));

            String sqlInsert7 =
                "insert into t_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) values(2015, 'secne.detall.group.value.nexthop', '', '', 0, '6500-50-10-40')";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert7));
            String sqlInsert8 = "INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (1, 2015)";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert8));
            String sqlInsert9 = "INSERT INTO t_operation_r_role (role_id, opt_id) VALUES (2, 2015)";
            getHibernateTemplate().execute(new UnicomPermissionScriptDao.SaveSqlCallback(sqlInsert9));
        }
        catch (DataAccessException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * HibernateCallback的实现类，添加cui页面权限菜单
     * 
     */
    private static class SaveSqlCallback implements HibernateCallback
    {
        /**
         * The complete native SQL statement, fixed at construction and run once per execute.
         */
        private String sqlInsert;

        public SaveSqlCallback(String sqlInsert)
        {
            this.sqlInsert = sqlInsert;
        }

        @Override
        public Object doInHibernate(Session session)
        {
            SQLQuery q = session.createSQLQuery(sqlInsert);
            // The row count from executeUpdate is discarded, and the callback returns null as the
            // result of execute.
            q.executeUpdate();
            return null;
        }
    }

    /**
     * 删除角色权限表，停止联通清洗功能时调用
     *
     */
    public void deletePermissionScript()
    {
        // 1.删除联通清洗一级菜单
        String sqlDelete1 = "delete from t_operation_r_role where opt_id = 300";
        // For each id the role links are removed before the operation row, the reverse of the
        // insert order. Unlike savePermissionScript, no exception is caught here, so a failure
        // propagates to the caller.
        getHibernateTemplate().execute(new UnicomPermissionScriptDao.DeleteSqlCallback(sqlDelete1));
        String sqlDelete2 = "delete from t_operations where opt_id = 300";
        getHibernateTemplate().execute(new UnicomPermissionScriptDao.DeleteSqlCallback(sqlDelete2));

        // 2.删除联通清洗查询二级菜单
        String sqlDelete3 = "delete from t_operation_r_role where opt_id = 301";
        getHibernateTemplate().execute(new UnicomPermissionScriptDao.DeleteSqlCallback(sqlDelete3));
        String sqlDelete4 = "delete from t_operations where opt_id = 301";
        getHibernateTemplate().execute(new UnicomPermissionScriptDao.DeleteSqlCallback(sqlDelete4));

        // 3.删除下一跳菜单
        String sqlDelete5 = "delete from t_operation_r_role where opt_id = 2015";
        getHibernateTemplate().execute(new UnicomPermissionScriptDao.DeleteSqlCallback(sqlDelete5));
        String sqlDelete6 = "delete from t_operations where opt_id = 2015";
        getHibernateTemplate().execute(new UnicomPermissionScriptDao.DeleteSqlCallback(sqlDelete6));

    }

    /**
     * HibernateCallback的实现类，删除cui页面权限菜单
     * 
     */
    private static class DeleteSqlCallback implements HibernateCallback
    {
        private String sqlDelete;

        public DeleteSqlCallback(String sqlDelete)
        {
            this.sqlDelete = sqlDelete;
        }

        @Override
        public Object doInHibernate(Session session)
        {
            // Runs its one native statement like SaveSqlCallback and ignores the affected row
            // count.
            SQLQuery q = session.createSQLQuery(sqlDelete);
            q.executeUpdate();
            return null;
        }
    }

}
