/*
 * Data access for backup records stored as ConfigBackupDBBean rows, built on the HQL helpers
 * inherited from CommonDaoImpl. It offers single-row lookups by id or file name, a filtered page
 * query, and a count of all rows. It also offers a list of rows whose fileSource is
 * 'file_recovery', and one native SQL aggregate over a slave MO table whose name comes from a
 * BackupConfig. The page query and the recovery list split rows by that fileSource value: one
 * excludes 'file_recovery' and the other returns only those rows.
 */
package com.hs.atic.backup.dao;

import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

public class BackupConfigDao extends CommonDaoImpl {

    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);

    /**
     * Bulk HQL delete with one positional parameter; an id that matches no row deletes nothing and
     * raises no error.
     */
    public void remove(int id) {
        String hql = "delete from ConfigBackupDBBean where id = ? ";
        getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
    }

    public ConfigBackupDBBean get(long id) {
        String hql = "from ConfigBackupDBBean where id = ? ";
        
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The id goes in as its decimal string under position 0, the same positional map shape the
        // other finders pass to findByHql.
        param.put(0, String.valueOf(id));
        List<?> result = findByHql(hql, param);
        // Only the first row is used; a null or empty result gives null, so callers must check for
        // null.
        if (result != null && !result.isEmpty()) {
            return (ConfigBackupDBBean) result.get(0);
        } else {
            return null;
        }
    }
    
    /**
     * Nothing here enforces unique file names, so with duplicates the row returned is whichever
     * the query lists first.
     */
    public ConfigBackupDBBean getByName(String fileName) {
        String hql = "from ConfigBackupDBBean where fileName = ? ";
        
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, fileName);
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (ConfigBackupDBBean) result.get(0);
        } else {
            return null;
        }
    }

    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // Recovery entries are always left out of the page, whatever the conditions.
        String hql = "from ConfigBackupDBBean where fileSource != 'file_recovery' ";
        String hql4Count = "select count(* ) as rowCount ";
        String isAdmin = conditionMap.get("isAdmin");
        String userName = conditionMap.get("userName");
        // The owner filter applies only when both values are present and isAdmin equals "false" in
        // any case. For example, isAdmin "FALSE" with userName " bob " binds "bob". Any other
        // isAdmin value, or a missing one, returns every user's rows.
        if (!AticUtil.isNull(isAdmin) && !AticUtil.isNull(userName)) {
            if (isAdmin.equalsIgnoreCase("false")) {
                hql = hql + " and admin = ? ";
                queryMap.put(0, userName.trim());
            }
        }
        // The count query reuses the filtered clause before "order by" is added, so count and page
        // share the same WHERE and parameters.
        hql4Count = hql4Count + hql;
        Long count = getTotalCount(hql4Count, queryMap);
        hql = hql + " order by id desc";
        List<?> result = findPage(hql, start, pageSize, queryMap);
        // The Long count is narrowed to int.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    public int queryTotalCount() {
        // Counts every row, including 'file_recovery' rows that queryByPage leaves out.
        String hql = "select count(* ) as rowCount from ConfigBackupDBBean";
        Long count = getTotalCount(hql);
        return count.intValue();
    }

    /**
     * Returns null when the query gives no row, its first column is not 1 or the slave MO table is
     * empty (no maximum moid); otherwise the maximum
     * and count of moid, narrowed to int. The casts require BigInteger values from the native
     * query.
     */
    public BackupMoInfo getBackupMoInfo(final BackupConfig backupConfig) {

        List<Object> result = null;
        log.info("getBackupMoInfo");
        result = (List<Object>) getHibernateTemplate().execute(new InnerClass(backupConfig));
        BackupMoInfo backupMoInfo = null;
        if (!BackupConfigUtil.isCollectionEmpty(result)) {
            Object[] objects = (Object[]) result.get(0);
            if (((BigInteger) objects[0]).intValue() == 1 && objects[1] != null) {
                Integer lgmaxMoid = ((BigInteger) objects[1]).intValue();
                Integer lgcountMoid = ((BigInteger) objects[2]).intValue();
                backupMoInfo = new BackupMoInfo();
                backupMoInfo.setMaxMOId(lgmaxMoid);
                backupMoInfo.setMoCount(lgcountMoid);
            }
        }
        return backupMoInfo;
    }

    /**
     * Callback run through getHibernateTemplate().execute; it appends the slave MO table name from
     * the config directly into the SQL text and returns the raw row list.
     */
    private static class InnerClass implements HibernateCallback {
        private BackupConfig backupConfig;

        public InnerClass(BackupConfig backupConfig) {
            this.backupConfig = backupConfig;
        }

        @Override
        public Object doInHibernate(Session session) {
            StringBuffer sqlbuff = new StringBuffer();
            // The aggregate always yields one row; the constant 1 marks it, and MAX(moid) is null
            // when the table is empty, which getBackupMoInfo checks.
            sqlbuff.append(
                    "SELECT 1, MAX(moid) "
                    + "maxMoid ,COUNT(moid) countMoid FROM "
                    +backupConfig.getSlaveMoTable());
            return session.createSQLQuery(sqlbuff.toString()).list();
        }

    }

    @SuppressWarnings("unchecked")
    public List<ConfigBackupDBBean> getBackupRecovery() {
        // Newest rows come first, since ids are sorted descending.
        String hql = "from ConfigBackupDBBean where fileSource = 'file_recovery' order by id desc";
        List<?> result = findByHql(hql);

        // A null result becomes an empty list, so callers never receive null.
        if (result == null) {
            result = new ArrayList<ConfigBackupDBBean>();
        }
        return (List<ConfigBackupDBBean>) result;
    }

}
