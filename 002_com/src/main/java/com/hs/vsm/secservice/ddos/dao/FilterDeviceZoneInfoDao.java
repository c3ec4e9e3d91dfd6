/*
 * Reads, writes and deletes the persisted bindings that tie a filter to a device, a zone and a
 * direction, where zoneId 0 marks a Glo binding and other zones are ordinary zone bindings.
 * Queries are built as HQL strings with positional ? markers. They run either through the
 * Hibernate template directly or through the inherited queryByHql and executeHql, which take a map
 * from marker position to value. Removal is either immediate or two-step: updateDeleteFlag sets
 * deleteFlag to 1, and delFilterRelationAferUno later deletes the flagged direction-1 rows.
 * saveForZone assigns a preference that orders bindings within a zone, and queryByZoneId returns
 * them in that order.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the DAO to FilterDeviceZoneInfo entities keyed by Long ids; queryByHql, executeHql,
 * createOrUpdate, persistentClass and the Hibernate template all come from BaseDao.
 */
public class FilterDeviceZoneInfoDao extends BaseDao<FilterDeviceZoneInfo, Long> {

    /**
     * Hands the entity class to BaseDao, which keeps it as persistentClass; deleteByFilterId
     * builds its entity name from that field.
     */
    public FilterDeviceZoneInfoDao() {
        super(FilterDeviceZoneInfo.class);
    }

    /**
     * The direction is bound to the second marker, so the result holds the filter's rows in that
     * one direction across every device and zone.
     */
    public List<FilterDeviceZoneInfo> getByFilterId(final Long filterId, int direction) {
        String hql = "from FilterDeviceZoneInfo where filterId = ? and direction = ?";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, direction });
    }

    /**
     * Returns all of the filter's rows regardless of direction, zone, deleteFlag or gloApplyFlag.
     */
    public List<FilterDeviceZoneInfo> getByFilterId(final Long filterId) {
        String hql = "from FilterDeviceZoneInfo where filterId = ?";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { filterId });
    }

    /**
     * 查询filter的Glo绑定关系(zoneId为0且gloApplyFlag为1)，globalApplyFlag参数未使用
     * 
     * @param filterId
     * @param globalApplyFlag
     * @return
     */
    public List<FilterDeviceZoneInfo> getByFilterIdForGlo(final Long filterId, int globalApplyFlag) {
        // Only Glo rows already applied match, so Glo rows whose gloApplyFlag was reset to 0 by
        // updateGlobalApplyFlag are left out.
        String hql = "from FilterDeviceZoneInfo where filterId = ? and zoneId = 0 and  gloApplyFlag = 1";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { filterId });
    }
    
    /**
     * 授权信息查询
     * @param queryMap
     * @return 
     */
    public List<FilterDeviceZoneInfo> getByFilterIdAuthority(Map<String, String> queryMap) {
        // Both ids are parsed before the admin check, so queryMap must hold "userId" and
        // "filterId" as decimal strings even for admins; a missing or non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        Long userId = Long.valueOf(queryMap.get("userId"));
        Long filterId = Long.valueOf(queryMap.get("filterId"));
        StringBuffer hql = new StringBuffer();
        List<Object> params = new ArrayList<Object>();
        hql.append("from FilterDeviceZoneInfo f where filterId = ? ");
        params.add(filterId);
        // The zone restriction applies only when "isAdmin" is present and Boolean.valueOf yields
        // false, which is any value other than a case-insensitive "true"; without the key every
        // zone of the filter is returned. For a non-admin the query becomes: from
        // FilterDeviceZoneInfo f where filterId = ? and f.zoneId IN(SELECT info.zoneId FROM
        // ZoneInfo info,<grant fragment> WHERE info.moId = u.id.moId and u.id.userId = ? ), with
        // parameters filterId then userId.
        if (queryMap.containsKey("isAdmin") && 
                false == Boolean.valueOf(queryMap.get("isAdmin")) ) {
            hql.append(" and f.zoneId IN(SELECT info.zoneId FROM ZoneInfo info");
        	// The fragment from CheckChildrenMoUtil joins the subquery's FROM list. It has to
        	// declare the alias u, because the WHERE clause appended below reads u.id.moId and
        	// u.id.userId.
        	hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
        }
        // Uses the same test as the block above, so the subquery is opened and closed together;
        // changing one condition without the other leaves an unbalanced parenthesis or an extra
        // marker.
        if (queryMap.containsKey("isAdmin") && 
                false == Boolean.valueOf(queryMap.get("isAdmin")) ) {
        	hql.append(" WHERE info.moId = u.id.moId");
            hql.append(" and u.id.userId = ? )");
            // userId is added after filterId, matching the order of the two markers in the built
            // string.
            params.add(userId);
        }
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql.toString(), params.toArray());
    }

    /**
     * Matches every row in the zone, deleted-flagged ones included, in no set order; queryByZoneId
     * returns the same rows sorted by preference.
     */
    public List<FilterDeviceZoneInfo> getByZoneId(final Long zoneId) {
        String hql = "from FilterDeviceZoneInfo where zoneId = ?";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }

    public void deleteByFilterId(final long filterId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // The entity name comes from persistentClass, which the constructor sets to
        // FilterDeviceZoneInfo. The bulk delete removes the filter's rows on all devices, zones
        // and directions, Glo rows included.
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where filterId = ? ");
        condition.put(0, filterId);
        executeHql(hql.toString(), condition);
    }

    /**
     * 覆盖Filter 查询Zone或Device下面的所有FilterId
     * 
     * @param deviceId
     * @param _filterId
     * @return
     */
    public List<FilterDeviceZoneInfo> getByDeviceIdExceptionFilterId(Long deviceId, Long _filterId) {
        StringBuffer hql = null;
        // A null _filterId drops the exclusion and returns all of the device's rows; otherwise
        // only rows of that one filter are left out.
        if (null != _filterId) {
            hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
            hql.append(" and info.deviceId= ? ");
            hql.append(" and info.filterId<> ? ");
            return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql.toString(), new Object[] { deviceId, _filterId });
        } else {
            hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
            hql.append(" and info.deviceId= ? ");
            return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql.toString(), new Object[] { deviceId });
        }
    }

    /**
     * 查询某个Device下面不在指定filterList中的Filter绑定关系，按filterId分组
     * 
     * @param deviceId
     * @param filterIds
     * @return
     */
    public List<FilterDeviceZoneInfo> getByDeviceIdExceptionFilterIdGroupByFilterIds(Long deviceId, List<Long> filterIds) {
        StringBuffer hql = null;
        // A null or empty list skips the not-in clause entirely and groups all of the device's
        // rows by filterId.
        if (null != filterIds && !filterIds.isEmpty()) {
            hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
            hql.append(" and info.deviceId= ? ");
            hql.append(" and info.filterId not in( ");
            // Slot 0 holds deviceId and slots 1 to n hold the filter ids, matching the markers.
            // For filterIds [3, 8] the clause reads "not in( ?,? )" and the array is {deviceId, 3,
            // 8}.
            Object[] objs = new Object[filterIds.size() + 1];
            objs[0] = deviceId;
            for (int i = 0; i < filterIds.size(); i++) {
                objs[i + 1] = filterIds.get(i);
                // The first id gets a bare marker and each later one a leading comma, so n ids
                // produce n markers with no trailing comma.
                if (0 == i) {
                    hql.append('?');
                } else {
                    hql.append(",?");
                }
            }
            hql.append(" ) group by info.filterId");
            return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql.toString(), objs);

        } else {
            hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
            hql.append(" and info.deviceId= ? ");
            hql.append(" group by info.filterId");
            return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql.toString(), new Object[] { deviceId });
        }
    }

    /**
     * 覆盖Filter 查询Zone下面指定方向上除指定filter外的所有绑定关系
     * 
     * @param zoneId
     * @param filterId
     * @param direction
     * @return
     */
    public List<FilterDeviceZoneInfo> getByZoneIdExceptionFilterId(Long zoneId, Long filterId, int direction) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.zoneId= ? ");
        condition.put(0, zoneId);
        hql.append(" and info.direction= ? ");
        condition.put(1, direction);
        // Device is not part of the condition, so rows come from every device in the zone.
        // saveForZone relies on this to find the highest preference other filters already use in
        // that zone and direction.
        hql.append(" and info.filterId <> ? ");
        condition.put(2, filterId);
        return super.queryByHql(hql.toString(), condition);
    }

    /**
     * Returns whole binding rows rather than ids, limited to rows with deleteFlag 0 for the given
     * device, zone and direction.
     */
    public List<FilterDeviceZoneInfo> getFilteIds(Long deviceId, Long zoneId, int direction) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.deviceId= ?");
        condition.put(0, deviceId);
        hql.append(" and info.zoneId= ? ");
        condition.put(1, zoneId);
        hql.append(" and info.direction= ? ");
        condition.put(2, direction);
        hql.append(" and info.deleteFlag= 0 ");
        return super.queryByHql(hql.toString(), condition);
    }

    /**
     * 获取一个Zone下除指定filter外的所有filter绑定关系，按filterId分组
     * 
     * @param zoneId
     * @param _filterId
     * @return
     */
    public List<FilterDeviceZoneInfo> getByZoneIdExceptionFilterIdGroupByFilterId(Long zoneId, Long _filterId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Mirrors getByDeviceIdExceptionFilterId: without _filterId every filter bound to the zone
        // is grouped, and the condition map holds only key 0.
        if (_filterId != null) {
            hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
            hql.append(" and info.zoneId= ? ");
            condition.put(0, zoneId);
            hql.append(" and info.filterId <> ? ");
            condition.put(1, _filterId);
            hql.append(" group by info.filterId");
            return super.queryByHql(hql.toString(), condition);
        } else {
            hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
            hql.append(" and info.zoneId= ? ");
            condition.put(0, zoneId);
            hql.append(" group by info.filterId");
            return super.queryByHql(hql.toString(), condition);
        }

    }

    /**
     * Covers every direction and zone of the pair; the overload below narrows it to one direction.
     */
    public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterId(Long deviceId, Long filterId) {
        String hql = "from FilterDeviceZoneInfo where deviceId = ? and filterId = ?";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { deviceId, filterId });
    }

    public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterId(Long deviceId, Long filterId, int direction) {
        String hql = "from FilterDeviceZoneInfo where deviceId = ? and filterId = ? and direction = ?";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { deviceId, filterId, direction });
    }

    /**
     * Both overloads of this name take deviceId before filterId, the reverse of
     * getByFilterIdAndDeviceIdAndZoneId further down, so arguments must follow the order each
     * signature declares.
     */
    public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterIdAndZoneId(Long deviceId, Long filterId, Long zoneId) {
        String hql = "from FilterDeviceZoneInfo where deviceId = ? and filterId = ? and zoneId = ?";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { deviceId, filterId, zoneId });
    }

    /**
     * 按deviceId、filterId、zoneId和方向查询绑定关系
     * 
     * @param deviceId
     * @param filterId
     * @param zoneId
     * @param direction
     * @return
     */
    public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterIdAndZoneId(Long deviceId, Long filterId, Long zoneId, int direction) {
        // Unlike getByFilterIdAndDeviceIdAndZoneId, this returns matching rows whatever their
        // deleteFlag and gloApplyFlag.
        String hql = "from FilterDeviceZoneInfo where deviceId = ? and filterId = ? and zoneId = ? and direction = ?";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { deviceId, filterId, zoneId, direction });
    }

    /**
     * 根据ZoneId，DeviceIdList,FilterIdList,删除绑定关系的FilterId,注意必需要有DeviceId与FilterId
     * 
     * @param _zoneId
     * @param _deviceIdList
     * @param _filterIdList
     * @param direction
     */
    public void deleteByZoneIdExceptionDeviceIdAndFilterId(Long _zoneId, List<Long> _deviceIdList, List<Long> _filterIdList, int direction) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 0;
        // The zone and direction bounds always apply. The device and filter lists narrow the
        // delete only when both are non-empty and the first filter id is non-null; otherwise every
        // row of the zone in that direction is removed.
        hql = new StringBuffer("delete from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.zoneId= ? ");
        hql.append(" and info.direction= ?");
        // index starts at 0 for zone and 1 for direction and then keeps counting. With two devices
        // and one filter, the device ids take keys 2 and 3 and the filter id takes 4, in the same
        // order as their markers.
        condition.put(index++, _zoneId);
        condition.put(index++, direction);
        // A row survives only when both its device and its filter appear in the lists, and it is
        // deleted if either is absent. Example with devices [5, 6] and filters [10]: (5, 10)
        // stays, while (7, 10) and (5, 11) are deleted.
        if (null != _deviceIdList && null != _filterIdList && !_deviceIdList.isEmpty() && !_filterIdList.isEmpty() && _filterIdList.get(0) != null) {
            hql.append(" and (info.deviceId not in ( ");
            for (int i = 0; i < _deviceIdList.size(); i++) {
                condition.put(index++, _deviceIdList.get(i));
                if (0 == i) {
                    hql.append('?');
                } else {
                    hql.append(",?");
                }
            }
            hql.append(')');
            hql.append(" or info.filterId not in ( ");
            for (int i = 0; i < _filterIdList.size(); i++) {
                condition.put(index++, _filterIdList.get(i));
                if (0 == i) {
                    hql.append('?');
                } else {
                    hql.append(",?");
                }
            }
            hql.append("))");
        }
        executeHql(hql.toString(), condition);
    }

    /**
     * 删除某个filterId下面不在指定列表中的zoneId绑定关系,不包括Glo的(zoneId为0)。
     * 
     * @param filterId
     * @param unZoneIdList
     */
    public void deleteByFilterIdExceptionZoneId(Long filterId, List<Long> unZoneIdList) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 0;
        hql = new StringBuffer("delete from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.filterId= ? ");
        condition.put(index++, filterId);
        // Glo rows (zoneId 0) are excluded by a literal, so they survive. When unZoneIdList is
        // null or empty, every other zone binding of the filter is deleted.
        hql.append(" and info.zoneId <> 0 ");
        if (null != unZoneIdList && !unZoneIdList.isEmpty()) {
            hql.append(" and info.zoneId not in ( ");
            // Example: unZoneIdList [4, 9] yields "not in ( ?,? )" with keys 1 and 2, so the
            // filter's rows in zones 4, 9 and 0 are kept.
            for (int i = 0; i < unZoneIdList.size(); i++) {
                condition.put(index++, unZoneIdList.get(i));
                if (0 == i) {
                    hql.append('?');
                } else {
                    hql.append(",? ");
                }
            }
            hql.append(')');
        }
        executeHql(hql.toString(), condition);

    }

    /**
     * @param filterId
     * @param deviceId
     * @param zoneId
     */
    public void deleteByFilterIdDeviceIdZoneId(Long filterId, Long deviceId, Long zoneId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Deletes every direction of the device, filter and zone triple;
        // deleteByFilterIdAndDeviceIdAndZoneId does the same through bulkUpdate, with markers in
        // filter, device, zone order.
        hql = new StringBuffer("delete from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, deviceId);
        hql.append(" and info.filterId= ? ");
        condition.put(1, filterId);
        hql.append(" and info.zoneId= ? ");
        condition.put(2, zoneId);
        executeHql(hql.toString(), condition);

    }

    /**
     * @param deviceId
     * @param zoneId
     */
    public void delete(Long deviceId, Long zoneId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Removes the bindings of every filter on the device in that zone, in all directions.
        hql = new StringBuffer("delete from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, deviceId);
        hql.append(" and info.zoneId= ? ");
        condition.put(1, zoneId);
        executeHql(hql.toString(), condition);
    }

    public void deleteByDeviceFilterId(Long deviceId, Long filterId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Removes the pair's rows across all zones and directions, Glo rows included.
        hql = new StringBuffer("delete from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, deviceId);
        hql.append(" and info.filterId= ? ");
        condition.put(1, filterId);
        executeHql(hql.toString(), condition);
    }

    /**
     * Zone filter绑定保存
     * 
     * @param filterDeviceZoneInfo
     */
    public void saveForZone(FilterDeviceZoneInfo filterDeviceZoneInfo) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // The lookup keys on device, filter, zone and direction, so an existing row with the same
        // four values is reused instead of being duplicated.
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, filterDeviceZoneInfo.getDeviceId());
        hql.append(" and info.filterId= ? ");
        condition.put(1, filterDeviceZoneInfo.getFilterId());
        hql.append(" and info.zoneId= ? ");
        condition.put(2, filterDeviceZoneInfo.getZoneId());
        hql.append(" and info.direction= ? ");
        condition.put(3, filterDeviceZoneInfo.getDirection());
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        // A new row is created only for a non-zero zone. When no row exists and zoneId is 0, the
        // else branch finds an empty list and writes nothing.
        if (filterDeviceZoneInfoList.size() < 1 && filterDeviceZoneInfo.getZoneId() != 0) {
            // A preference supplied by the caller is kept; only a null one is computed.
            if (filterDeviceZoneInfo.getPreference() == null) {
                // The search covers all devices in the zone, not just this binding's device, so
                // preferences are ranked across the whole zone for each direction.
                List<FilterDeviceZoneInfo> list = this.getByZoneIdExceptionFilterId(filterDeviceZoneInfo.getZoneId(),
                        filterDeviceZoneInfo.getFilterId(), filterDeviceZoneInfo.getDirection());
                if (list != null && !list.isEmpty()) {
                    // Example: other filters in the zone and direction have preferences 2 and 5,
                    // so the new binding gets 5 plus Constant.NUM_1L. With no other filters it
                    // gets Constant.NUM_1L.
                    Long maxPreference = 0L;
                    for (int i = 0; i < list.size(); i++) {
                        if (maxPreference < list.get(i).getPreference()) {
                            maxPreference = list.get(i).getPreference();
                        }
                    }
                    filterDeviceZoneInfo.setPreference(maxPreference + Constant.NUM_1L);
                } else {
                    filterDeviceZoneInfo.setPreference(Constant.NUM_1L);
                }
            }
            createOrUpdate(filterDeviceZoneInfo);
        } else {
            // When a row exists, only the first match is used. Its id is copied onto the incoming
            // object so createOrUpdate receives the stored row's identity, and its stored
            // preference is kept unless the caller supplied one.
            if (!filterDeviceZoneInfoList.isEmpty()) {
                Long preference = 0L;
                if (filterDeviceZoneInfo.getPreference() == null) {
                    preference = filterDeviceZoneInfoList.get(0).getPreference();
                } else {
                    preference = filterDeviceZoneInfo.getPreference();
                }
                Long id = filterDeviceZoneInfoList.get(0).getId();
                filterDeviceZoneInfo.setId(id);
                filterDeviceZoneInfo.setPreference(preference);
                createOrUpdate(filterDeviceZoneInfo);
            }
        }
    }

    /**
     * Glo保存
     * 
     * @param filterDeviceZoneInfo
     */
    public void saveForGlo(FilterDeviceZoneInfo filterDeviceZoneInfo) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, filterDeviceZoneInfo.getDeviceId());
        hql.append(" and info.filterId= ? ");
        condition.put(1, filterDeviceZoneInfo.getFilterId());
        hql.append(" and info.zoneId= ? ");
        condition.put(2, filterDeviceZoneInfo.getZoneId());
        hql.append(" and info.direction= ? ");
        condition.put(3, filterDeviceZoneInfo.getDirection());
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        FilterDeviceZoneInfo temp = null;
        if (!filterDeviceZoneInfoList.isEmpty()) {
            temp = filterDeviceZoneInfoList.get(0);
        }
        // An existing row is changed in place. gloApplyFlag is raised to 1 when the incoming flag
        // is 1 but never lowered by this method, deleteFlag is copied, and every other field of
        // the incoming object is ignored.
        if (null != temp) {
            if (filterDeviceZoneInfo.getGloApplyFlag() == 1) {
                temp.setGloApplyFlag(filterDeviceZoneInfo.getGloApplyFlag());
            }
            temp.setDeleteFlag(filterDeviceZoneInfo.getDeleteFlag());
        } else {
            // With no match, the incoming object is persisted as given, with no preference
            // computed, unlike saveForZone.
            temp = filterDeviceZoneInfo;
        }
        createOrUpdate(temp);
    }

    /**
     * 根据zoneId的ID从DB中取得filter zone绑定关系
     * 
     * @param _zoneId
     * @return
     */
    public List<FilterDeviceZoneInfo> queryByZoneId(Long _zoneId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.zoneId= ? ");
        condition.put(0, _zoneId);
        // Ascending preference puts the lowest number first; saveForZone appends new filters after
        // the current maximum, so they come last.
        hql.append(" order by preference");
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        return filterDeviceZoneInfoList;
    }

    /**
     * 根据zoneId的ID从DB中取得filter zone绑定关系
     * 
     * @param _zoneId
     * @param direction
     * @return
     */
    public List<FilterDeviceZoneInfo> queryByZoneId(Long _zoneId, int direction) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.zoneId= ? ");
        // Same ordering as the overload above, narrowed to one direction.
        hql.append(" and info.direction = ? ");
        condition.put(0, _zoneId);
        condition.put(1, direction);
        hql.append(" order by preference");
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        return filterDeviceZoneInfoList;
    }

    public void deleteByDeviceId(Long deviceId) {
        String hql = "delete from FilterDeviceZoneInfo where deviceId = ?";
        // A bulk delete across all filters, zones and directions of the device, with no deleteFlag
        // marking step.
        getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceId });
    }

    public void deleteByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
        String hql = "delete from FilterDeviceZoneInfo where filterId = ? and deviceId = ? and zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId, deviceId, zoneId });
    }

    /**
     * 标记绑定关系为已删除
     * 
     * @param filterId
     * @param deviceId
     * @param zoneId
     */
    public void updateDeleteFlag(Long filterId, Long deviceId, Long zoneId) {
        // Flags rows of every direction. delFilterRelationAferUno later removes only the flagged
        // rows in direction 1, so flagged rows in other directions remain until deleted another
        // way.
        String hql = "update FilterDeviceZoneInfo " + " set deleteFlag= 1"
                             + " where filterId = ? and deviceId = ? and zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {filterId, deviceId, zoneId });
    }
    
    /**
     * 
     * 更新 deployState，与 gloApplyFlag
     * @param deployState
     * @param filterId
     * @param deviceId
     * @param zoneId
     * @param gloApplyFlag
     */
    public void updateFilterRelationDeployState(final String deployState, Long filterId, 
    		Long deviceId, Long zoneId, final int gloApplyFlag) {
        // Only live direction-1 rows (deleteFlag 0) are touched. gloApplyFlag takes whatever the
        // caller passes, so this method can also clear it.
        String hql = "update FilterDeviceZoneInfo " + " set deployState = ? , gloApplyFlag = ? where filterId = ? and deviceId = ? and zoneId = ?" +
        		" and direction = 1 and deleteFlag = 0";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {deployState, gloApplyFlag, filterId, deviceId, zoneId });
    }

    /**
     * 更新 glo filterDefineState
     * @param deployState
     * @param filterId
     * @param deviceId
     * @param zoneId
     */
    public void updateFilterDeployStateForGlo(boolean deployState, Long filterId, Long deviceId, Long zoneId) {
        // This overload takes a boolean and sets filterDefineState; the String overload below sets
        // deployState on zone 0 instead, so the argument type decides which column changes.
        String hql = "update FilterDeviceZoneInfo " + " set filterDefineState = ?" +
        		" where filterId = ? and deviceId = ? and zoneId = ? and direction = 1 and deleteFlag = 0";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {deployState, filterId, deviceId, zoneId });
    }
    
    /**
     * 标记glo filter define 为false
     * @param filterId
     * @param deviceId
     * @param zoneId
     */
    public void updateFilterDefineDeployStateForGlo(Long filterId, Long deviceId, Long zoneId) {
        // Has the same effect as updateFilterDeployStateForGlo with false; rows already flagged
        // for deletion keep their current state.
        String hql = "update FilterDeviceZoneInfo " + " set filterDefineState = false" +
                " where filterId = ? and deviceId = ? and zoneId = ? and direction = 1 and deleteFlag = 0";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {filterId, deviceId, zoneId });
    }

    /**
     * 标记，glo filter define 为true
     * @param filterId
     * @param deviceId
     * @param zoneId
     */
    public void updateFilterDefineStateForGlo(Long filterId, Long deviceId, Long zoneId) {
        // Unlike the false variant, there is no deleteFlag test, so rows already flagged deleted
        // are also set to true.
        String hql = "update FilterDeviceZoneInfo " + " set filterDefineState = true" +
                " where filterId = ? and deviceId = ? and zoneId = ? and direction = 1";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {filterId, deviceId , zoneId  });
    }

    /**
     * 删除已标记删除的关联关系。
     * @param filterId
     * @param deviceId
     * @param zoneId
     */
    public void delFilterRelationAferUno(Long filterId, Long deviceId, Long zoneId) {
        // Second step of the two-step removal: only rows flagged by updateDeleteFlag in direction
        // 1 are deleted, so live bindings with the same keys survive.
        String hql = "delete from FilterDeviceZoneInfo " +
                "where filterId = ? and deviceId = ? and zoneId = ? AND direction = 1 and deleteFlag = 1";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {filterId, deviceId,zoneId });
    }

    public void updateFilterDeployStateForGlo(Long filterId, Long deviceId, String deployState) {
        // Targets the pair's Glo row (zoneId 0, direction 1) regardless of deleteFlag. deployState
        // comes first in the parameter array because its marker precedes the WHERE clause.
        String hql = "update FilterDeviceZoneInfo " + " set deployState = ?" + " where filterId = ? and deviceId = ? and zoneId = 0 and direction = 1";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { deployState, filterId, deviceId });
    }

    /**
     * @param filterId
     * @param deviceId
     * @return
     */
    public List<FilterDeviceZoneInfo> getDeployedDefineForGloByFilterIdAndDeviceId(Long filterId, Long deviceId) {
        // Only Glo rows whose filterDefineState was set true match, as done by
        // updateFilterDefineStateForGlo or the boolean overload; deleteFlag is not checked.
        String hql = "from FilterDeviceZoneInfo where filterId = ? and deviceId = ? and zoneId = 0 and direction = 1 and filterDefineState = true";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId });
    }

    /**
     * @param filterId
     * @param deviceId
     * @param _zoneId
     * @param _direction
     * @return
     */
    public Long queryFilterPerference(Long filterId, Long deviceId, Long _zoneId, int _direction) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Returns 0L when no row matches, so callers cannot tell a missing binding from a stored
        // 0; with several matches the first one returned is used.
        Long preference = 0L;
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.filterId= ? ");
        condition.put(0, filterId);
        hql.append(" and info.deviceId= ? ");
        condition.put(1, deviceId);
        hql.append(" and info.zoneId= ? ");
        condition.put(2, _zoneId);
        hql.append(" and info.direction= ? ");
        condition.put(3, _direction);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        if (filterDeviceZoneInfoList != null && !filterDeviceZoneInfoList.isEmpty()) {
            preference = filterDeviceZoneInfoList.get(0).getPreference();
        }
        return preference;
    }

    /**
     * 根据filterId和deviceId查询除指定zoneId外的fiter绑定关系
     * 
     * @param filterId
     * @param deviceId
     * @param zoneId
     * @return
     */
    public List<FilterDeviceZoneInfo> getByFilterIdAndDeviceIdExceptZoneId(Long filterId, Long deviceId, Long zoneId) {
        StringBuffer hql = null;
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.filterId= ? ");
        hql.append(" and info.deviceId= ? ");
        hql.append(" and info.zoneId<> ? ");
        return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(), new Object[] { filterId, deviceId, zoneId });
    }

    /**
     * 根据DeviceId的ID从DB中取得filter zone绑定关系
     * 
     * @param _deviceId
     * @return
     */
    public List<FilterDeviceZoneInfo> queryByDeviceId(Long  _deviceId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Only live, applied Glo rows in direction 1 are returned, sorted by preference. An empty
        // result is replaced by a new empty list, so callers can iterate without a null check.
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and info.deleteFlag = 0 and info.direction = 1 and info.gloApplyFlag = 1 ");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, _deviceId);
        hql.append(" order by preference");
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
            return filterDeviceZoneInfoList;
            
        } else {
            return new ArrayList<FilterDeviceZoneInfo>();
        }
    }
    
    /**
     *  根据deviceId和filterId查询是否有glo策略的绑定关系
     * @param _deviceId
     * @param filterId
     * @return
     */
    public List<FilterDeviceZoneInfo> queryFilterForGlo(Long  _deviceId, Long filterId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Same live direction-1 Glo filter but without the gloApplyFlag test, so bindings not yet
        // applied also count; an empty list means the pair has no such binding.
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and info.deleteFlag = 0 and info.direction = 1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, _deviceId);
        hql.append(" and info.filterId= ? ");
        condition.put(1, filterId);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
            return filterDeviceZoneInfoList;
            
        } else {
            return new ArrayList<FilterDeviceZoneInfo>();
        }
    }
    
    /**
     * 需要下发的filter，没有记录时返回null
     * @param _deviceId
     */
    public List<FilterDeviceZoneInfo> queryNeedDeployData(Long  _deviceId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // There is no deleteFlag or direction test here, so flagged-deleted rows and applied Glo
        // rows in any direction are included. An empty result returns null, unlike
        // queryByDeviceId.
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and gloApplyFlag = 1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, _deviceId);
        hql.append(" order by preference");
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
                return filterDeviceZoneInfoList;
        } else {
            return null;
        }
    }
    
    /**
     * 根据条件取得最大优先级序号 ，没有记录默认为0
     * @param _deviceId
     * @param zoneId
     * @param direction
     * @return
     */
    public Long queryPreference(Long  _deviceId, Long zoneId, int direction) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, _deviceId);
        hql.append(" and info.zoneId= ? ");
        condition.put(1, zoneId);
        hql.append(" and info.direction = ?");
        condition.put(2, direction);
        // Descending order makes the first row the one with the highest preference, and the result
        // is 0L when the device has no rows there. Unlike the search in saveForZone, this one is
        // limited to a single device.
        hql.append(" order by preference desc");
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        Long preference = 0L;
        if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
                preference = filterDeviceZoneInfoList.get(0).getPreference();
        } 
        return preference;
    }
    
    /**
     * 查询设备上filter define已下发的Glo绑定关系，没有记录时返回null
     * @param _deviceId
     * @return
     */
    public List<FilterDeviceZoneInfo> queryDeploydDefineFilter(Long  _deviceId) {
        StringBuffer hql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Returns null rather than an empty list when nothing matches, so callers must check for
        // null before iterating.
        hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and info.filterDefineState = true ");
        hql.append(" and info.deviceId= ? ");
        condition.put(0, _deviceId);
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(hql.toString(), condition);
        if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
            return filterDeviceZoneInfoList;
        } else {
            return null;
        }
    }
    
    /**
     * 逐条保存或更新绑定关系
     * @param list
     */
    public void saveAll(List<FilterDeviceZoneInfo> list) {
        // Each element is saved or updated on its own through the template; a null list throws
        // NullPointerException from the loop.
        for (FilterDeviceZoneInfo filterDeviceZoneInfo : list) {
            super.getHibernateTemplate().saveOrUpdate(filterDeviceZoneInfo);
        }
    }
    
    /**
     * 获取全局防护的filterDeviceZone绑定关系
     * @param filterId
     * @param deviceId
     * @return
     */
    public List<FilterDeviceZoneInfo> getFilterDefineDeployedForGlo(Long filterId, Long deviceId) {
        // There is no deleteFlag, filterDefineState or gloApplyFlag test, so every direction-1 Glo
        // row of the pair is returned.
        String hql = "from FilterDeviceZoneInfo where filterId = ? and deviceId = ? and zoneId= 0" + " and direction= 1";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId });
    }
    
    /**
     * @param filterId
     * @param deviceId
     * @param zoneId
     * @param direction
     * @return
     */
    public FilterDeviceZoneInfo getByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId, int direction) { 
        List<FilterDeviceZoneInfo> list = null;
        // Parameters here run filter, device, zone, direction, the reverse of
        // getByDeviceIdAndFilterIdAndZoneId for the first two ids. Only live, applied rows match,
        // and only the first is returned, or null when none does.
        StringBuffer hql = new StringBuffer("from FilterDeviceZoneInfo where filterId = ? and deviceId = ? and zoneId =? and direction =? " +
                "and deleteFlag = 0 and gloApplyFlag = 1");
        list =  (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql.toString(), new Object[] { filterId, deviceId, zoneId, direction });
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * @param filterId
     * @return
     */
    public List<FilterDeviceZoneInfo> getDeployedGloFilterByFilterId(Long filterId) {
        // Compares against the literal 'SUCCESS', so rows must hold that exact deployState string,
        // as written by updateFilterRelationDeployState or the String overload of
        // updateFilterDeployStateForGlo.
        String hql = "from FilterDeviceZoneInfo where filterId = ? and zoneId = 0 and direction = 1 and deployState = 'SUCCESS'";
        return (List<FilterDeviceZoneInfo>) getHibernateTemplate().find(hql, new Object[] { filterId });
    }
    
    public void updateGlobalApplyFlag(Long filterId, Long deviceId) {
        // Clearing gloApplyFlag removes the pair's direction-1 Glo row from the results of
        // queryByDeviceId, queryNeedDeployData and getByFilterIdForGlo, while the row itself
        // stays.
        String hql = "update FilterDeviceZoneInfo " + " set gloApplyFlag = 0" +
                " where filterId = ? and deviceId = ? and zoneId = 0 and direction = 1" ;
        getHibernateTemplate().bulkUpdate(hql, new Object[] {filterId, deviceId });
        
    }
}
