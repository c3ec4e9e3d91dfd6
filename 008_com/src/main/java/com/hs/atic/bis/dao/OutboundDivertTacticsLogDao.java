/*
 * Stores, queries and trims the change log of outbound divert tactics. saveDivertLog takes the
 * field values of a tactics object into a new log row and stamps it with the current time in epoch
 * seconds. queryByPage filters those rows the same way as the tactics query, counting first and
 * only then adding a checked order clause. Cleanup takes several forms: bulk deletes by a time
 * cutoff, by device or of all rows, and queryAndDeleteLog, which cuts the table at an id chosen by
 * logTime order once the row count passes a threshold.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * OutboundDivertTacticsLogDao .<br/>
 * OutboundDivertTacticsLogDao(操作联动引流日志表).
 *
 */
public class OutboundDivertTacticsLogDao extends CommonDaoImpl {

    /**
     * 根据id查询
     */
    public OutboundDivertTacticsLog get(long id) {
        String hql= "from OutboundDivertTacticsLog where id = ? ";
        Map<Integer,String> param = new HashMap<Integer, String>();
        // The primitive id cannot be null; it is passed as a string in the positional map, and
        // only the first matching log is returned.
        param.put(0, String.valueOf(id));
        List<?> logList =  findByHql(hql, param);
        if (logList!= null && !logList.isEmpty()) {
            return (OutboundDivertTacticsLog) logList.get(0);
        }
        return null;
    }

    /**
     * saveDivertLog:(保存联动引流日志).
     */
    public void saveDivertLog(OutboundDivertTactics outboundDivertTactics, Integer operType,
            String remark, Integer level) {
        OutboundDivertTacticsLog divertLog = new OutboundDivertTacticsLog();
        // logTime is whole seconds since the epoch (12,345 ms becomes 12), so the time bounds in
        // queryByPage and betchDelete are compared against seconds.
        divertLog.setLogTime(System.currentTimeMillis() / 1000L);
        // outboundDivertTactics must not be null, since its getters are called directly.
        divertLog.setAction(outboundDivertTactics.getAction());
        divertLog.setClientIp(outboundDivertTactics.getClientIp());
        divertLog.setDesIp(outboundDivertTactics.getDesIp());
        divertLog.setDesPort(outboundDivertTactics.getDesPort());
        divertLog.setDeviceId(outboundDivertTactics.getDeviceId());
        divertLog.setDeviceName(outboundDivertTactics.getDeviceName());
        divertLog.setDivertMode(outboundDivertTactics.getDivertMode());
        divertLog.setDivertStatus(outboundDivertTactics.getDivertStatus());
        divertLog.setNextHop(outboundDivertTactics.getNextHop());
        divertLog.setOperator(outboundDivertTactics.getOperator());
        divertLog.setProtocol(outboundDivertTactics.getProtocol());
        divertLog.setSourceIp(outboundDivertTactics.getSourceIp());
        divertLog.setSourcePort(outboundDivertTactics.getSourcePort());
        divertLog.setThreshold(outboundDivertTactics.getThreshold());
        divertLog.setZoneDesc(outboundDivertTactics.getZoneDesc());
        divertLog.setZoneId(outboundDivertTactics.getZoneId());
        // operType, remark and level come from the caller rather than from the tactics object;
        // save then persists the new row.
        divertLog.setOperType(operType);
        divertLog.setRemark(remark);
        divertLog.setLevel(level);
        save(divertLog);
    }

    /**
     * 根据条件获取引流日志
     *
     * @param conditionMap 封裝了查詢條件的map
     *            startTime 起始时间
     *            endTime 截止时间
     *            deviceId 设备id
     *            sourceIp 源ip
     *            zoneId 分组id
     *            divertMode 联动引流方式
     *            level 日志等级
     *            operator 操作人
     *            clientIp 客户端ip
     *            sortType 排序方式
     *            sortName 按哪个字段进行排序
     * @param start 起始页
     * @param pageSize 页面大小
     * @return 分页引流日志记录
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from OutboundDivertTacticsLog where (1=1) ";
        String hql4Count = "select count(* ) as rowCount ";
        int index = 0;


        //封装数据权限
        String userId = conditionMap.get("currentUserId");
        String isAdmin = conditionMap.get("currentUserIsAdmin");
        // This check tests only for null: an empty userId with isAdmin false still reaches
        // Long.parseLong and throws NumberFormatException.
        if (null != userId && isAdmin != null && isAdmin.equalsIgnoreCase("false")) {
            //统计不是管理员的  再做数据权限要求
            long uid = Long.parseLong(userId);
            String authHql = CheckChildrenMoUtil.getInstanse().getHql(uid);

            // The subquery restricts rows to the devices CheckChildrenMoUtil reports for this
            // user.
            hql += (" and deviceId in (" + authHql + ") ");
        }

        //开始时间
        String startTime = conditionMap.get("startTime");
        if (!AticUtil.isNull(startTime) && !startTime.equals("0")) {
            hql += " and logTime >= ? ";
            // Each ? slot is numbered by index in append order, so the put has to stay beside its
            // clause; a value of 0 for either time bound disables that bound.
            queryMap.put(index++, startTime.trim());
        }

        //结束时间
        String endTime = conditionMap.get("endTime");
        if (!AticUtil.isNull(endTime) && !endTime.equals("0")) {
            hql += " and logTime <= ? ";
            queryMap.put(index++, endTime.trim());
        }

        //设备id
        String deviceId = conditionMap.get("deviceId");
        // A deviceId of 0 is treated as no device filter.
        if (!AticUtil.isNull(deviceId) && !"0".equals(deviceId)) {
            hql += " and deviceId = ? ";
            queryMap.put(index++, deviceId.trim());
        }

        //源IP
        String sourceIp = conditionMap.get("sourceIp");
        if (!AticUtil.isNull(sourceIp)) {
            hql += " and sourceIp = ? ";
            queryMap.put(index++, sourceIp.trim());
        }

        //引流组id
        String zoneId = conditionMap.get("zoneId");
        if (!AticUtil.isNull(zoneId)) {
            hql += " and zoneId = ? ";
            queryMap.put(index++, zoneId.trim());
        }

        //联动引流模式
        String divertMode = conditionMap.get("divertMode");
        if (!AticUtil.isNull(divertMode)) {
            hql += " and divertMode = ? ";
            queryMap.put(index++, divertMode.trim());
        }

        //日志等级
        String level = conditionMap.get("level");
        if (!AticUtil.isNull(level)) {
            hql += " and level = ? ";
            queryMap.put(index++, level.trim());
        }

        //操作人
        String operPerson = conditionMap.get("operator");
        if (!AticUtil.isNull(operPerson)) {
            hql += " and operator = ? ";
            queryMap.put(index++, operPerson.trim());
        }

        //客户端ip
        String clientIp = conditionMap.get("clientIp");
        if (!AticUtil.isNull(clientIp)) {
            // This clause has no leading space and still joins correctly because every earlier
            // fragment ends in one; keep that true if clauses are reordered.
            hql += "and clientIp = ? ";
            queryMap.put(index++, clientIp.trim());
        }

        // The count reuses the filter text and the same parameters before any order by is added.
        hql4Count += hql;

        Long count = getTotalCount(hql4Count, queryMap);
        // 设置排序
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        // Ordering is applied only when checkParams accepts both values, because sortName is
        // spliced into the HQL as text.
        if (checkParams(sortName, sortType)) {
            hql += (" order by " + sortName + " " + sortType);
        }

        List<?> logList = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(logList);
        return page;
    }


    /**
     *  check params (安全检查).<br/>
     * @param name 待检查的字符串
     * @param type 待检查的字符串
     * @return boolean true通过 false不通过
     */
    private boolean checkParams(String name, String type) {
        // If either value is blank, no ordering is applied.
        if (AticUtil.isNull(type) || AticUtil.isNull(name)) {
            return false;
        }
        // name may contain only ASCII letters, digits, | and _, so logTime passes and "log time"
        // fails on the space; type has to read asc or desc, in any case, after trimming.
        String regular = "^[A-Za-z0-9|_]+$";
        if (Pattern.matches(regular, name)) {
            if (type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc")) {
                return true;
            }
        }
        return false;
    }


    /**
     * betchDelete:(批量删除联动引流日志). <br/>
     * @param endTime 结束时间
     */
    public int betchDelete(Long endTime) {
        String hql = "delete from OutboundDivertTacticsLog where logTime <= ?";
        // Returns the number of rows bulkUpdate removed; the bound is inclusive, so a log stamped
        // exactly at endTime is deleted, and endTime is in seconds to match logTime.
        return getHibernateTemplate().bulkUpdate(hql, new Object[] {endTime});
    }

    /**
     * 清空所有数据
     */
    public int deleteAll() {
        String hql = "delete from OutboundDivertTacticsLog";
        // Returns the number of deleted rows reported by bulkUpdate.
        return getHibernateTemplate().bulkUpdate(hql, new Object[0]);
    }

    /**
     * deleteByDeviceId:(根据设备id删除日志). <br/>
     */
    public void deleteByDeviceId(Long deviceId) {
        String hql = "delete from OutboundDivertTacticsLog where deviceId = ?";
        // Removes every log for the device; the deleted count is discarded.
        getHibernateTemplate().bulkUpdate(hql, new Object[] {deviceId});
    }

    /**
     * queryAndDeleteLog:(查询引流日志表的大小以及删除日志). <br/>
     * @return 是否删过日志
     */
    public boolean queryAndDeleteLog(int total, int limit) {
        String hql = "select count(* ) as rowCount from OutboundDivertTacticsLog";
        long count = getTotalCount(hql);
        // Trimming starts only when count is strictly greater than total: with total 1000, 1000
        // rows do nothing and 1001 trigger deleteByTime; true means a delete was attempted, even
        // if deleteByTime then finds no row.
        if (count > total) {
            deleteByTime(limit);
            return true;
        }
        return false;
    }

    /**
     * deleteByTime:(以时间排序删除几条日志). <br/>
     */
    private void deleteByTime(int limit) {
        String hql = "from OutboundDivertTacticsLog where 1=1 order by logTime asc";
        // limit is passed as findPage's start and 1 as the page size, so at most one row comes
        // back from that position of the oldest-first order.
        List<OutboundDivertTacticsLog> list = findPage(hql, limit, 1);
        if (null != list && !list.isEmpty()) {
            String delHql = "delete from OutboundDivertTacticsLog where id < ?";
            // Rows whose id is below the chosen row's id are deleted, so the cut is made by id,
            // not by logTime, and the chosen row itself stays; if no row was found, nothing is
            // deleted.
            this.updateByHql(delHql, new Object[] {list.get(0).getId()});
        }
    }
}
