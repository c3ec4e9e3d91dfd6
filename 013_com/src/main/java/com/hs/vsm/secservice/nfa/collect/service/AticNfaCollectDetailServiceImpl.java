package com.hs.vsm.secservice.nfa.collect.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.nfa.collect.dao.AticNfaCollectDetailDao;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetail;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectDetailService;

import java.util.List;
import java.util.Map;

/**
 * Nfa日志采集记录子表业务实现类.
 */
public class AticNfaCollectDetailServiceImpl implements IAticNfaCollectDetailService {

    /**
     * Injected through the setter. Every method delegates to it, so it must be set before any
     * call.
     */
    private AticNfaCollectDetailDao aticNfaCollectDetailDao;

    /**
     * @return the aticNfaCollectDetailDao
     */
    public AticNfaCollectDetailDao getAticNfaCollectDetailDao() {
        return aticNfaCollectDetailDao;
    }

    /**
     * @param aticNfaCollectDetailDao the aticNfaCollectDetailDao to set
     */
    public void setAticNfaCollectDetailDao(AticNfaCollectDetailDao aticNfaCollectDetailDao) {
        this.aticNfaCollectDetailDao = aticNfaCollectDetailDao;
    }

    /**
     * 新增或到更新日志采集子表记录.
     * @param aticNfaCollectDetail AticNfaCollectDetail
     */
    @Override
    public void saveOrUpdate(AticNfaCollectDetail aticNfaCollectDetail) {
        // For a detail row, pkid is the owning task id. Saving never creates a task.
        aticNfaCollectDetailDao.saveOrUpdate(aticNfaCollectDetail);
    }

    /**
     * 删除指定ID的任务.
     * @param pkid 任务ID
     */
    @Override
    public void deleteByPkid(Long pkid) {
        // Removes all detail rows of the task. The task row itself is deleted separately.
        aticNfaCollectDetailDao.deleteByPkid(pkid);
    }

    /**
     * 根据ID查询任务.
     * @param pkid 任务ID
     * @return List<AticNfaCollectDetail>
     */
    @Override
    public List<AticNfaCollectDetail> findByPkid(Long pkid) {
        // Never null. No rows gives an empty list.
        return aticNfaCollectDetailDao.findByPkid(pkid);
    }

    /**
     * 根据ID返回IP地址.
     * @param pkid 采集任务ID
     * @return List<String>
     */
    @Override
    public List<String> findIPsByPkid(Long pkid) {
        // Raw IP strings of devices that already have a detail row for the task.
        return aticNfaCollectDetailDao.findIPsByPkid(pkid);
    }

    /**
     * 根据查询条件得到其采集任务详细.
     * @param conditionMap 所有查询参数
     * @param start 开始下标
     * @param pageSize 页容量
     */
    @Override
    public Paging getDetailByPage(Map<String, String> conditionMap, int start, int pageSize) {
        // When no row matches, the Paging has no data and no count.
        return aticNfaCollectDetailDao.queryDetailByPage(conditionMap, start, pageSize);
    }

}
