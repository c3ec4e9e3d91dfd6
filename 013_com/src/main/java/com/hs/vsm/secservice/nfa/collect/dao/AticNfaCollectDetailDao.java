/*
 * Reads and deletes the per-device detail rows of a collect task; each detail row carries the
 * task's pkid, so one pkid maps to many rows. Queries by pkid return a fresh empty list rather
 * than null when nothing matches, findIPsByPkid reads the ip_address column of
 * t_atic_nfa_log_collect_detail through native SQL, and queryDetailByPage builds a Paging result
 * from an optional pkid filter.
 */
package com.hs.vsm.secservice.nfa.collect.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nfa日志采集记录子表.
 */

@SuppressWarnings({"unchecked", "deprecation"})
public class AticNfaCollectDetailDao extends CommonDaoImpl {

    /**
     * 删除指定ID的任务.
     * @param pkid 任务ID
     */
    public void deleteByPkid(Long pkid) {
        String hql = "delete from AticNfaCollectDetail where pkid = ?";
        // Removes every detail row of the task in one statement; CollectNFALogServiceImpl calls it
        // when an old task is pruned.
        this.getHibernateTemplate().bulkUpdate(hql, pkid);
    }

    /**
     * 根据ID查询任务.
     * @param pkid 任务ID
     * @return List<AticNfaCollectDetail>
     */
    public List<AticNfaCollectDetail> findByPkid(Long pkid) {
        String hql = "from AticNfaCollectDetail where pkid = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Bound as a String under index 0, the form findByHql takes.
        param.put(0, String.valueOf(pkid));
        List list = this.findByHql(hql, param);
        if (list != null && !list.isEmpty()) {
            // Callers get a new empty ArrayList when there are no rows, so they can iterate
            // without a null check.
            return list;
        }
        return new ArrayList<AticNfaCollectDetail>();
    }

    /**
     * 根据ID返回IP地址.
     * @param pkid 采集任务ID
     * @return List<String>
     */
    public List<String> findIPsByPkid(Long pkid) {
        // Selects a single column, so each result element is one ip_address value;
        // CollectNFALogServiceImpl.checkIp uses this list to find devices that have no detail row
        // yet.
        String sql = "select ip_address from t_atic_nfa_log_collect_detail where pkid=" + pkid;
        List list = this.findBySql(sql);
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return new ArrayList<String>();
    }

    /**
     * 根据查询条件得到其采集任务详细.
     * @param conditionMap 所有查询参数
     * @param start 开始下标
     * @param pageSize 页容量
     */
    public Paging queryDetailByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from AticNfaCollectDetail where (1=1)";
        int i = 0;
        // Only the pkid key of conditionMap is read; without it the query covers all detail rows.
        String pkid = conditionMap.get("pkid");
        if (pkid != null) {
            hql += " and (pkid = ?)";
            queryMap.put(i, pkid);
        }

        // The unpaged result is loaded first and its size becomes the total count; findPage is
        // then asked for up to pageSize rows from index start with the same HQL and parameters.
        // When nothing matches, the freshly constructed Paging is returned with no data or count
        // set.
        List deviceList = this.findByHql(hql, queryMap);

        if (deviceList != null && !deviceList.isEmpty()) {
            int count = deviceList.size();

            List<AticNfaCollectDetail> tempList = this.findPage(hql, start, pageSize, queryMap);

            page.setData(tempList);
            page.setCount(count);
        }
        return page;
    }

}
