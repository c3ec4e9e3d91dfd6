/*
 * Reads and deletes collect-task rows of AticNfaCollect through the Hibernate support inherited
 * from CommonDaoImpl; saving goes through inherited methods. Lookups by pkid bind one positional
 * parameter, the list queries take none, and findById returns null when nothing matches while the
 * list queries hand back what Hibernate returns.
 */
package com.hs.vsm.secservice.nfa.collect.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nfa日志采集记录数据库操作类.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AticNfaCollectDao extends CommonDaoImpl {

    /**
     * 删除指定ID的任务.
     * @param pkid 任务ID
     */
    public void deleteById(Long pkid) {
        String hql = "delete from AticNfaCollect where pkid = ?";
        // bulkUpdate binds pkid to the single ? and runs the HQL delete as one statement; no
        // matching row is not an error.
        this.getHibernateTemplate().bulkUpdate(hql, pkid);

    }

    /**
     * 根据ID查询任务.
     * @param pkid 任务ID
     * @return AticNfaCollect
     */
    public AticNfaCollect findById(Long pkid) {
        String hql = "from AticNfaCollect where pkid = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The id is bound in its String form under index 0, the Map<Integer, String> form
        // findByHql takes; only the first match is returned.
        param.put(0, String.valueOf(pkid));
        List list = this.findByHql(hql, param);
        if (list != null && !list.isEmpty()) {
            return (AticNfaCollect) list.get(0);
        }
        return null;
    }

    /**
     * 查询所有任务.
     * @return List<AticNfaCollect>
     */
    public List<AticNfaCollect> getAll() {
        // where 1 = 1 adds no filter, so every row comes back in no stated order.
        String hql = "from AticNfaCollect where 1 = 1";

        return (List) this.getHibernateTemplate().find(hql);
    }

    /**
     * 根据status 查询任务 status=0(只有一个正在采集时的情况) status=2(已经触发下载操作，但是还没有存入数据库压缩文件的情况).
     * @return List<AticNfaCollect>
     */
    public List<AticNfaCollect> getAllByStatus() {
        // Status 0 and 2 are the collecting and downloading states set by
        // CollectNFALogServiceImpl; a non-empty result there stops a new collection run from
        // starting.
        String hql = "from AticNfaCollect where status=0 or status=2";

        return (List) this.getHibernateTemplate().find(hql);
    }

    /**
     * 查询所有任务并按开始时间倒序排序.
     * @return List<AticNfaCollect>
     */
    public List<AticNfaCollect> getAllSortTime() {
        // Newest first by startTime; CollectNFALogServiceImpl keeps the first two entries of this
        // order and deletes the rest.
        String hql = "from AticNfaCollect order by startTime desc";

        return (List) this.getHibernateTemplate().find(hql);
    }

}
