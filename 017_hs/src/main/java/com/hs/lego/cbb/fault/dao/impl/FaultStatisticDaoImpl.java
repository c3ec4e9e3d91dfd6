/*
 * Keeps a FaultStatistic table in step with the Fault table and counts active faults per severity
 * from it. addFault, updateFault and clearFault change single rows keyed by faultId.
 * deleteAllFault followed by addAllFault rebuilds the whole table from uncleared faults.
 * deleteAllAlarmsByMoIds drops rows for faults on given managed objects. getStatistic then reads
 * the counts, either over all rows or only over objects linked to a user.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.FaultStatisticDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultStatistic;

import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 告警统计DaoImpl
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class FaultStatisticDaoImpl extends HibernateDaoSupport implements FaultStatisticDao {

    /**
     * 告警产生
     * 
     * @param fault 告警产生
     */
    @Override
    public void addFault(Fault fault) {
        // Copies only the fields the counters filter on, keyed by the fault's id, so updateFault
        // and clearFault can find the row by faultId. A fault cleared by hand but not acknowledged
        // keeps its row, which a new raise takes over (merge) instead of adding a second.
        FaultStatistic faultStatistic = new FaultStatistic();
        faultStatistic.setFaultDefineId(fault.getFaultDefineId());
        faultStatistic.setFaultId(fault.getId());
        faultStatistic.setMoId(fault.getMoId());
        faultStatistic.setExtendMoId(fault.getExtendMoId());
        faultStatistic.setSeverity(fault.getSeverity());
        getHibernateTemplate().merge(faultStatistic);
    }

    /**
     * 告警更新
     * 
     * @param fault 告警更新
     */
    @Override
    public void updateFault(Fault fault) {
        // Bulk HQL update matched on faultId. If no statistic row has that faultId, nothing
        // changes and no row is created.
        String hql = "update FaultStatistic set faultDefineId = ?, moId = ?, extendMoId = ?, severity = ? where faultId=?";
        getHibernateTemplate().bulkUpdate(hql,
                new Object[] { fault.getFaultDefineId(), fault.getMoId(), fault.getExtendMoId(),
                        fault.getSeverity(), fault.getId() });
    }

    /**
     * 告警清除
     * 
     * @param fault 告警清除
     */
    @Override
    public void clearFault(Fault fault) {
        // Removes the row for this fault; a fault with no row is a no-op.
        String hql = "delete from FaultStatistic where faultId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { fault.getId() });
    }

    /**
     * 获取告警资源统计结果
     * 
     * @param userid 用户id
     */
    @Override
    public long[] getStatistic(Long userid) {
        // Slots 0 to 3 hold the counts for severity 1 to 4. Slots 4 to 7 are filled further down
        // as copies of them.
        long[] faultData = new long[8];
        // Comparing 1L with the Long parameter unboxes it, so a null userid throws
        // NullPointerException here. User 1 counts every row, with no per-user filter.
        if (1L == userid) {
            // A count query always yields one Long row, so get(0) and the cast are safe from an
            // empty list.
            faultData[0] = (Long) getHibernateTemplate()
                    .find("select count(faultId) from FaultStatistic where severity=1").get(0);
            faultData[1] = (Long) getHibernateTemplate()
                    .find("select count(faultId) from FaultStatistic where severity=2").get(0);
            faultData[2] = (Long) getHibernateTemplate()
                    .find("select count(faultId) from FaultStatistic where severity=3").get(0);
            faultData[3] = (Long) getHibernateTemplate()
                    .find("select count(faultId) from FaultStatistic where severity=4").get(0);
        } else {
            // Counts only rows whose moId is linked to the user in UserRelMoInfo. The extendMoId
            // must also be linked, or be 0 or null. userid is bound twice, once per subquery.
            // Example: a user linked to moId 5 counts a fault with moId 5 and extendMoId 0, but
            // not one with moId 5 and extendMoId 9 if 9 is unlinked.
            faultData[0] = (Long) getHibernateTemplate().find(
                    "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?)) and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?)  or extendMoId = 0 or extendMoId is null) and (severity=1)",
                    new Object[] { userid, userid }).get(0);
            faultData[1] = (Long) getHibernateTemplate().find(
                    "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?)) and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?)  or extendMoId = 0 or extendMoId is null) and (severity=2)",
                    new Object[] { userid, userid }).get(0);
            faultData[2] = (Long) getHibernateTemplate().find(
                    "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?)) and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?)  or extendMoId = 0 or extendMoId is null) and (severity=3)",
                    new Object[] { userid, userid }).get(0);
            faultData[3] = (Long) getHibernateTemplate().find(
                    "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?)) and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?)  or extendMoId = 0 or extendMoId is null) and (severity=4)",
                    new Object[] { userid, userid }).get(0);
        }

        // The second half repeats the first four counts, so both halves of the returned array are
        // equal.
        faultData[4] = faultData[0];
        faultData[5] = faultData[1];
        faultData[6] = faultData[2];
        faultData[7] = faultData[3];

        return faultData;
    }

    /**
     * 清空表
     */
    @Override
    public void deleteAllFault() {
        // Run this before addAllFault. The insert below does not skip faults that already have a
        // row.
        String hqlDelete = "delete from FaultStatistic";
        getHibernateTemplate().bulkUpdate(hqlDelete);
    }

    /**
     * 根据Fault表 填充数据到FaultStatistic表
     */
    @Override
    public void addAllFault() {
        // A single HQL insert-select copies every fault with clearStatus=0, mapping Fault.id to
        // faultId. It does not go through the entity-by-entity path.
        String hqlSelect = "insert into FaultStatistic(faultId,faultDefineId,moId,extendMoId,severity) select id,faultDefineId,moId,extendMoId,severity from Fault where clearStatus=0";
        getHibernateTemplate().bulkUpdate(hqlSelect);
    }

    // Turns a comma list of object ids into bound parameters. Each entry must parse as a long, and
    // a spaced entry such as " 7" throws NumberFormatException. Example: "3,7" yields placeholders
    // "?,?" and parameters [3,7,3,7]. A null string returns without touching the database.
    @Override
    public void deleteAllAlarmsByMoIds(final String moIds) {
        String[] ids = null;
        StringBuffer sbBuffer = new StringBuffer();
        List<Long> param = new ArrayList<Long>();
        if (null != moIds) {
            ids = moIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                param.add(Long.valueOf(ids[i]));
                if (0 == i) {
                    sbBuffer.append('?');
                } else {
                    sbBuffer.append(',').append('?');
                }
            }
            // The ids are added a second time because the placeholder list is used twice, once for
            // moId and once for extendMoId. Parameter order must match that.
            for (int i = 0; i < ids.length; i++) {
                param.add(Long.valueOf(ids[i]));
            }
        }

        // Only a null moIds leaves the list empty; this avoids building an "in ()" clause.
        if (param.isEmpty()) {
            return;
        }

        // The subquery reads the Fault table. The matching Fault rows must still exist when this
        // runs, or no statistic rows are found.
        String faultStatisticHql = "delete from FaultStatistic where faultId in ( select id"
                + " from Fault where (moId in (" + sbBuffer.toString() + ")) or (extendMoId in ("
                + sbBuffer.toString() + ")))";
        getHibernateTemplate().bulkUpdate(faultStatisticHql, param.toArray());
    }
}
