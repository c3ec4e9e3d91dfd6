/*
 * Reads, pages and deletes OutboundDivertTactics rows through HQL run by the inherited
 * CommonDaoImpl helpers. Single-row lookups build a positional parameter map keyed from 0, pass it
 * to findByHql and return the first hit or null, while most list lookups turn a null result into
 * an empty list. queryByPage builds one filtered HQL string whose ? slots are numbered by a shared
 * running index. It reuses that string to count the matching rows, then appends an optional order
 * clause before fetching the page. Deletes go straight to HibernateTemplate.bulkUpdate.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.util.IPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class OutboundDivertTacticsDao extends CommonDaoImpl {



    public OutboundDivertTactics get(Long id) {
        String hql = "from OutboundDivertTactics where id = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // id is turned into a string for the parameter map, so a null id throws
        // NullPointerException before any query runs; when several rows match, only the first one
        // returned is used.
        param.put(0, id.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (OutboundDivertTactics)result.get(0);
        }
        return null;
    }


    public OutboundDivertTactics getByDeviceId(Long deviceId) {
        String hql = "from OutboundDivertTactics where deviceId = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Same first-hit pattern keyed on deviceId: a null deviceId fails in toString, and any
        // further rows for the device are ignored.
        param.put(0, deviceId.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (OutboundDivertTactics)result.get(0);
        }
        return null;
    }


    public List<OutboundDivertTactics> getBySourceIp(String sourceIp) {
        String hql = "from OutboundDivertTactics where sourceIp = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, sourceIp);
        List<?> result = findByHql(hql, param);
        // Unlike getDivertListByZoneId, an empty match yields null rather than an empty list, so
        // callers have to check for null.
        if (result != null && !result.isEmpty()) {
            return (List<OutboundDivertTactics>)result;
        }
        return null;
    }



    public void remove(Long id) {
        String hql = "delete from OutboundDivertTactics where id = ? ";
        // The delete runs directly as HQL without loading the entity, and an id that matches no
        // row is not an error.
        getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
    }

    /***删除全部*/
    public void deleteAll() {
        String hql = "delete from OutboundDivertTactics";
        // An empty parameter array is passed because the statement has no ? slots; every tactics
        // row is removed.
        getHibernateTemplate().bulkUpdate(hql, new Object[0]);
    }

    /**
     * getDistinctDevIds:(查询联动引流表中区分开的设备id). <br/>
     * @return  设备id列表
     */
    public List<Long> getDistinctDevIds() {
        String hql = "select distinct deviceId from OutboundDivertTactics";
        List<?> result = findByHql(hql);
        // A null result becomes an empty list, so callers can iterate without a null check.
        if(result == null){
            return new ArrayList<Long>();
        }
        return (List<Long>)result;
    }

    /**
     * getDivertListByZoneId:( 根据组id查询所有联动引流).
     * @param zoneId 组id
     */
    public List<OutboundDivertTactics> getDivertListByZoneId(Long zoneId) {
        // A null zoneId returns an empty list here instead of failing in toString below.
        if (zoneId == null) {
            return new ArrayList<OutboundDivertTactics>();
        }
        String hql = "from OutboundDivertTactics where zoneId=?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneId.toString());
        List<?> result = findByHql(hql, param);
        if (result != null) {
            return (List<OutboundDivertTactics>)result;
        }
        return new ArrayList<OutboundDivertTactics>();
    }

    /**
     * 根据组ip和设备id获取源IP策略表的数据
     *
     * @param zoneIp 组ip
     * @param deviceId 设备Id
     * @return 联动引流源IP策略表对象
     */
    public OutboundDivertTactics getDivertTacticsByZoneIp(Long deviceId, String zoneIp) {
        // Both inputs are required; a blank zoneIp or a null deviceId returns null without
        // querying.
        if (AticUtil.isNull(zoneIp) || null == deviceId) {
            return null;
        }
        String hql = "from OutboundDivertTactics where "
                + "deviceId=? and sourceIp=?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        if(IPUtil.isIpv4(zoneIp)){
            param.put(1, zoneIp + "/32");
        }else{
            param.put(1, zoneIp + "/128");
        }

        List<?> result = findByHql(hql, param);
        if (null != result && !result.isEmpty()) {
            return (OutboundDivertTactics)result.get(0);
        }
        return null;
    }

    /**
     * 查询所有综合联动引流源IP策略表中的数据
     *
     * @return 引流出源IP策略表中的多个数据
     */
    public List<OutboundDivertTactics> queryAll() {
        String hql = "from OutboundDivertTactics";
        List<OutboundDivertTactics> result = findByHql(hql);
        // A null from findByHql becomes an empty list.
        if (null == result) {
            return new ArrayList<OutboundDivertTactics>();
        }
        return result;
    }

    /**
     * queryByPage:(分组分页查询联动引流源IP策略). <br/>
     * @param conditionMap 条件map
     * @param start 起始页数
     * @param pageSize 页面大小
     * @return 分页引流出源IP策略表
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // (1=1) lets each optional filter below begin with and, whichever filters are present.
        String hql = "from OutboundDivertTactics where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        // index numbers the ? slots in the order their clauses are appended, so each put has to
        // follow its own hql append; with deviceId and sourceIp set and zoneId blank, deviceId
        // fills slot 0 and sourceIp slot 1.
        int index = 0;

        /** 权限控制 */
        String userId = conditionMap.get("currentUserId");
        String isAdmin = conditionMap.get("currentUserIsAdmin");
        // Only a caller flagged as non-admin with a userId is limited to the devices returned by
        // CheckChildrenMoUtil as an HQL subquery; admins or missing flags see all rows, and a
        // non-numeric userId throws NumberFormatException.
        if (!AticUtil.isNull(userId) && !AticUtil.isNull(isAdmin) && "false".equalsIgnoreCase(isAdmin)) {
            long uid = Long.parseLong(userId);
            String authSql = CheckChildrenMoUtil.getInstanse().getHql(uid);
            hql += (" and deviceId in (" + authSql + ")");
        }

        String deviceId = conditionMap.get("deviceId");
        // A deviceId of 0 means no device filter, the same as blank; startTime and endTime below
        // treat 0 the same way.
        if (!AticUtil.isNull(deviceId) && !"0".equals(deviceId)) {
            hql += " and deviceId = ? ";
            queryMap.put(index++, deviceId.trim());
        }

        String zoneId = conditionMap.get("zoneId");
        if (!AticUtil.isNull(zoneId)) {
            hql += " and zoneId = ? ";
            queryMap.put(index++, zoneId.trim());
        }

        String sourceIp = conditionMap.get("sourceIp");
        if (!AticUtil.isNull(sourceIp)) {
            hql += " and sourceIp = ? ";
            queryMap.put(index++, sourceIp);
        }

        String startTime = conditionMap.get("startTime");
        if (!AticUtil.isNull(startTime) && !"0".equals(startTime)) {
            hql += " and createTime >= ? ";
            queryMap.put(index++, startTime.trim());
        }

        String endTime = conditionMap.get("endTime");
        if (!AticUtil.isNull(endTime) && !"0".equals(endTime)) {
            hql += " and createTime <= ? ";
            queryMap.put(index++, endTime.trim());
        }

        String divertMode = conditionMap.get("divertMode");
        if (!AticUtil.isNull(divertMode)) {
            hql += " and divertMode = ? ";
            queryMap.put(index++, divertMode.trim());
        }

        String divertStatus = conditionMap.get("divertStatus");
        if (!AticUtil.isNull(divertStatus)) {
            hql += " and divertStatus = ? ";
            queryMap.put(index++, divertStatus.trim());
        }

        // Prefixing the select onto the finished filter gives the count query, for example select
        // count(*) as rowCount from OutboundDivertTactics where (1=1) and zoneId = ?, with the
        // same parameters; it is built before any ordering is added.
        hql4Count += hql;

        Long count = getTotalCount(hql4Count, queryMap);

        // 设置排序
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // sortName is spliced into the HQL, so it is accepted only if it is letters, digits, |
            // and _, and sortType only if it reads asc or desc; otherwise the page stays
            // unordered.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)) {
                if (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")) {
                    hql += (" order by " + sortName + " " + sortType);
                }
            }
        }

        List<?> result = findPage(hql, start, pageSize, queryMap);
        // The total comes from the count query, not from the fetched page, so it covers every
        // matching row.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 根据组Id获取联动引流端源IP策略表的数据
     *
     * @param zoneId 组Id
     * @return 联动引流端源IP策略表对象
     */
    public OutboundDivertTactics getDivertTacticsByZoneId(Long zoneId) {
        String hql = "from OutboundDivertTactics where "
                + "zoneId=?";
        // zoneId is passed as a Long in an object array instead of a string map; the first
        // matching row is returned, or null if none.
        List<?> result = findByHql(hql, new Object[] {zoneId});
        if (null != result && !result.isEmpty()) {
            return (OutboundDivertTactics) result.get(0);
        }
        return null;
    }
}
