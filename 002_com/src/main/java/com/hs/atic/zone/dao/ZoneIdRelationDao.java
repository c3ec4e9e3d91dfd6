/*
 * Reads and deletes ZoneIdRelation rows by zoneId or superZoneId, using BaseDao's single-parameter
 * findByHql for lookups and a bulk HQL delete for removal.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneIdRelation;

import java.util.List;

/**
 * 功能描述: ZoneIdRelationDao层处理
 * 注意事项: Sig分区、Aic分区关系
 */
public class ZoneIdRelationDao
    extends BaseDao<ZoneIdRelation, Long>
{
    
    public ZoneIdRelationDao()
    {
        super(ZoneIdRelation.class);
    }
    
    /**
     * 根据sig分区id查询的方法注释
     */
    public List<ZoneIdRelation> findByZoneId(Long zoneId)
    {
        return findByHql("from ZoneIdRelation where zoneId = ? ", zoneId);
    }
    
    /**
     * 根据aic分区id查询的方法注释
     */
    public List<ZoneIdRelation> findBySuperZoneId(Long superZoneId)
    {
        return findByHql("from ZoneIdRelation where superZoneId = ? ", superZoneId);
    }
    
    /**
     * AIC分区删除的方法注释
     * 
     * @param zoneId 分区ID，为null时不做处理
     */
    public void deleteByAticZoneId(Long zoneId)
    {
        // A null id skips the delete, so no rows are touched.
        if (null != zoneId)
        {
            StringBuffer hql = new StringBuffer();
            // The entity name comes from persistentClass, giving "delete from ZoneIdRelation where
            // zoneId = ? ".
            hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ");
            super.getHibernateTemplate().bulkUpdate(hql.toString(), new Object[] {zoneId});
        }
    }
    
}
