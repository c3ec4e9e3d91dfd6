package com.hs.vsm.secservice.nfa.collect.service;

import com.hs.vsm.secservice.nfa.collect.dao.AticNfaCollectDao;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollect;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectService;

import java.io.Serializable;
import java.util.List;

/**
 * Nfa日志采集记录业务实现类.
 */
public class AticNfaCollectServiceImpl implements IAticNfaCollectService {
    /**
     * Injected through the setter, and every method delegates to it.
     */
    private AticNfaCollectDao aticNfaCollectDao;

    /**
     * 保存或是更新采集任务.
     * @param nfaCollect 采集任务实体类
     */
    @Override
    public void saveOrUpdate(AticNfaCollect nfaCollect) {
        aticNfaCollectDao.saveOrUpdate(nfaCollect);
    }

    /**
     * 保存采集任务.
     * @param nfaCollect 采集任务实体类
     * @return 新记录的ID
     */
    @Override
    public Serializable save(AticNfaCollect nfaCollect) {

        // Returns the generated id. CollectNFALogServiceImpl casts it to Long and stops the run on
        // null.
        return aticNfaCollectDao.save(nfaCollect);
    }

    /**
     * 删除采集任务.
     * @param pkid 任务ID
     */
    @Override
    public void deleteById(Long pkid) {
        // Deletes only the task row. Its detail rows go through
        // IAticNfaCollectDetailService.deleteByPkid.
        aticNfaCollectDao.deleteById(pkid);

    }

    /**
     * 根据ID查询采集任务.
     * @param pkid 任务ID
     * @return AticNfaCollect
     */
    @Override
    public AticNfaCollect findById(Long pkid) {
        // null when no row has this id.
        return aticNfaCollectDao.findById(pkid);
    }

    /**
     * 取得系统中所有采集任务.
     * @return List<AticNfaCollect>
     */
    @Override
    public List<AticNfaCollect> getAll() {
        return aticNfaCollectDao.getAll();
    }

    /**
     * 根据status 查询任务 status=0(只有一个正在采集时的情况) status=2(已经触发下载操作，但是还没有存入数据库压缩文件的情况).
     * @return List<AticNfaCollect>
     */
    @Override
    public List<AticNfaCollect> getAllByStatus() {
        // A non-empty result means a run is in progress. creatThread then refuses to start
        // another.
        return aticNfaCollectDao.getAllByStatus();
    }

    /**
     * 查询所有任务并按开始时间倒序排序.
     * @return List<AticNfaCollect>
     */
    @Override
    public List<AticNfaCollect> getAllSortTime() {
        return aticNfaCollectDao.getAllSortTime();
    }

    /**
     * @return the aticNfaCollectDao
     */
    public AticNfaCollectDao getAticNfaCollectDao() {
        return aticNfaCollectDao;
    }

    /**
     * @param aticNfaCollectDao the aticNfaCollectDao to set
     */
    public void setAticNfaCollectDao(AticNfaCollectDao aticNfaCollectDao) {
        this.aticNfaCollectDao = aticNfaCollectDao;
    }

}
