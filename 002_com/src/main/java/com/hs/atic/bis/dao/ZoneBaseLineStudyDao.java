/*
 * Persists ZoneBaseLineStudyInfo records, the baseline study tasks of zones, on top of the generic
 * BaseDao. The methods create and update tasks, run caller-supplied HQL, and delete tasks by zone
 * or by study and zone. Paged queries and zone deletes run through small HibernateCallback classes
 * on a new HibernateTemplate. Other queries join ZoneDeviceInfo, CollectorDevice, Collector and
 * Firewall to find a device's tasks with status '1', count such tasks, and list the collector IPs
 * of the other devices in a zone.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

/**
 * 域基线学习info对应数据操作
 *
 */
public class ZoneBaseLineStudyDao extends BaseDao<ZoneBaseLineStudyInfo, Long>
{
    /**
     * 默认构造
     */
    public ZoneBaseLineStudyDao()
    {
        // This ties the generic DAO to the ZoneBaseLineStudyInfo entity class.
        super(ZoneBaseLineStudyInfo.class);
    }
    
    /**
     * @param persistentClass persistentClass
     */
    public ZoneBaseLineStudyDao(Class<ZoneBaseLineStudyInfo> persistentClass)
    {
      super(persistentClass);
    }

    /**
     * 更新ZoneBaseLineStudyInfo
     * @param object 基线学习信息
     */
    @Override
    public void update(ZoneBaseLineStudyInfo object)
    {
        // Clearing the session first stops the update from clashing with another instance of the
        // same id already in the session; it also drops any unflushed changes to other entities.
        getHibernateTemplate().clear();
        getHibernateTemplate().update(object);
    }

    /**
     * 创建ZoneBaseLineStudyInfo
     * @param object 基线学习信息
     * @return 主键
     */
    @Override
    public Serializable create(ZoneBaseLineStudyInfo object)
    {
        // save returns the generated primary key.
        return getHibernateTemplate().save(object);
    }

    /**
     * 根据hql查询
     * @param hql hql语句
     * @return 查询结果
     */
    public List<ZoneBaseLineStudyInfo> queryByHql(String hql)
    {
        // The caller supplies the complete HQL, and the raw result list is cast without checking
        // element types.
        return (List) super.getHibernateTemplate().find(hql);
    }

    /**
     * 根据hql查询
     * @param hql hql语句
     * @param object 查询参数
     * @return 查询结果
     */
    public List<ZoneBaseLineStudyInfo> queryByHqlAndParam(String hql, Object object)
    {
        // The single argument fills the only positional parameter in the HQL.
        return (List) super.getHibernateTemplate().find(hql, new Object[]{object});
    }

    /**
     * 按照分页查询
     * @return list
     */
    public List<ZoneBaseLineStudyInfo> queryPageByHql(String hql, int start, int pageSize)
    {
        // A new HibernateTemplate on the same SessionFactory runs the paging callback below.
        return (List<ZoneBaseLineStudyInfo>) new HibernateTemplate(getSessionFactory()).execute(new PageQueryCallback(hql, start, pageSize));
    }

    private static class PageQueryCallback implements HibernateCallback
    {
        private String hql;
        private int start;
        private int pageSize;

        public PageQueryCallback(String hql, int start, int pageSize)
        {
            this.hql = hql;
            this.start = start;
            this.pageSize = pageSize;
        }

        public Object doInHibernate(Session session)
        {
            Query query = session.createQuery(hql);
            // start is a zero-based row offset.
            query.setFirstResult(start);

            // pageSize 0 means no limit, so start 20 with pageSize 0 returns every row from the
            // 21st on.
            if (0 != pageSize)
            {
                query.setMaxResults(pageSize);
            }
            return query.list();
        }
    }
    
    /**
     * 
     * 处理查询语句
     * 
     * @param queryMap 查询参数
     * @param hql hql语句
     * @return 将hql的参数和值以List形式返回
     */
    protected List<Object> conditionHql(Map<String, String> queryMap, StringBuffer hql)
    {
        List<Object> param = new ArrayList<Object>();

        String zoneId = queryMap.get("zoneId");
        // The where clause is added only for a non-empty zoneId, so the caller's hql must not
        // already contain one; a non-numeric zoneId makes Long.valueOf throw
        // NumberFormatException.
        if(!(null == zoneId || "".equals(zoneId)))
        {
            hql.append(" where zoneId = ? ");
            param.add(Long.valueOf(zoneId));
        }

        return param;
    }
    
    public void deleteByZoneId(long zoneId)
    {
        // This deletes every study task of the zone in one HQL statement; the row count returned
        // by the callback is discarded.
        new HibernateTemplate(getSessionFactory()).execute(new DeleteZoneCallback(zoneId));
    }
    
    private static class DeleteZoneCallback implements HibernateCallback
    {
        private long zoneId;
        
        public DeleteZoneCallback(long zoneId)
        {
            this.zoneId = zoneId;
        }

        public Object doInHibernate(Session session)
        {
            Query q = session.createQuery("delete from ZoneBaseLineStudyInfo zblsi where zblsi.zoneId = :zoneId");
            // zoneId is bound as a named parameter, and executeUpdate returns the number of rows
            // deleted.
            q.setLong("zoneId", zoneId);
            return q.executeUpdate();
        }
    }

    
    /**
     * 获取设备关联的域基线学习任务
     * @param devId 设备ID
     * @return 启动中的基线学习任务
     */
    public List<ZoneBaseLineStudyInfo> getBaseLineTaskByDevId(long devId)
    {
        // Tasks are matched through the zones that contain the device, so a device in two zones
        // yields the tasks with status '1' of both zones.
        String hql = "SELECT baseline FROM ZoneDeviceInfo info,ZoneBaseLineStudyInfo baseline where info.zoneId =baseline.zoneId and baseline.status = '"
        + "1" + "' and info.deviceId = ? ";
        return (List) getHibernateTemplate().find(hql, devId);
    }
    
    /**
     * 获取域下的收集器IP
     * @param zoneId 域ID
     * @param deviceId 需排除的设备ID
     * @return 收集器IP列表
     */
    public List<String> getCollectorIpByZoneId(long zoneId, long deviceId)
    {
        // These are the collector IPs of every other device in the zone; the same IP appears once
        // per device when devices share a collector.
        String hql = "SELECT c.ipAddress FROM ZoneDeviceInfo dev " 
            + ",CollectorDevice cdev,Collector c where dev.deviceId = cdev.deviceId and cdev.collectorId = c.moId " 
            +  "and dev.zoneId = ?  and dev.deviceId <> ? ";
        return (List) getHibernateTemplate().find(hql, zoneId, deviceId);
    }
    
    /**
     * 根据域ID获取域下防火墙设备对应的采集器IP
     * @param zoneId 域ID
     * @param deviceId 需排除的设备ID
     * @return 采集器IP列表
     */
    public List<String> getCollectorIpNoSigByZoneId(long zoneId, long deviceId)
    {
        // This is the same as getCollectorIpByZoneId, limited to devices whose id also exists as a
        // Firewall moId.
        String hql = "SELECT c.ipAddress FROM ZoneDeviceInfo dev " 
            + ",CollectorDevice cdev,Collector c where dev.deviceId = cdev.deviceId "
            + "and EXISTS (SELECT moId FROM Firewall WHERE moId = dev.deviceId) " 
            + " and cdev.collectorId = c.moId and dev.zoneId = ?  and dev.deviceId <> ? ";
        return (List) getHibernateTemplate().find(hql, zoneId, deviceId);
    }
    
    /**
     * 获取启动中的基线学习任务
     * @param zoneIds 逗号分隔的域ID
     * @return 启动中的任务数
     */
    public int getStartedBaselineZoneNum(String zoneIds)
    {
        // "3,7" builds "in ( ?,? )" with parameters 3 and 7; an empty string or a value with
        // spaces such as "3, 7" makes Long.valueOf throw NumberFormatException.
        String[] zoneIdList = zoneIds.split(",");
        List<Object> zoneIdArrayList = new ArrayList<Object>();
        StringBuffer hql = new StringBuffer();
        
        hql.append("select count(*) From ZoneBaseLineStudyInfo baseline where baseline.status='"
            + "1"
            + "' and baseline.zoneId in ( ");
        
        for (int i=0; i < zoneIdList.length; i++)
        {
            zoneIdArrayList.add(Long.valueOf(zoneIdList[i]));
            
            if (0 == i)
            {
                hql.append('?');
            }
            else
            {
                hql.append(",? ");
            }
        }
        hql.append(')');
        
        // The ids are passed as Long values, in the same order as their placeholders.
        return getRowCountByHsql(hql.toString(), zoneIdArrayList.toArray());
    }
    
    /**
     * 查询单个任务
     * 
     * @param studyId 学习任务ID
     * @param zoneId 域ID
     * @return 基线学习任务
     */
    public ZoneBaseLineStudyInfo querySingleTask(long studyId, long zoneId)
    {
        // Both the study id and the zone id must match; the method returns the first row, or null
        // when there is none.
        String hql = "from ZoneBaseLineStudyInfo where studyId = ? and zoneId = ? ";
        List<ZoneBaseLineStudyInfo> list = (List) getHibernateTemplate().find(hql, studyId, zoneId);
        if (null != list && !list.isEmpty())
        {
            return list.get(0);
        }
        return null;
    }

    /**
     * 删除单个任务
     * 
     * @param studyId 学习任务ID
     * @param zoneId 域ID
     */
    public void deleteSingleTask(long studyId, long zoneId)
    {
        String hql = "delete from ZoneBaseLineStudyInfo where studyId = ? and zoneId = ? ";
        // This is an HQL bulk delete, so entities already loaded in the session are not removed
        // from it.
        this.getHibernateTemplate().bulkUpdate(hql, studyId, zoneId);
    }

}
