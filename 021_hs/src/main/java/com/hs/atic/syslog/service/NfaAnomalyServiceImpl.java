package com.hs.atic.syslog.service;

import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.dao.NfaAnomalyDao;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Reads the NFA anomalies through NfaAnomalyDao.
 */
public class NfaAnomalyServiceImpl implements INfaAnomalyService {
    private NfaAnomalyDao nfaAnomalyDao;

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        return nfaAnomalyDao.queryByPage(conditionMap, start, pageSize);
    }

    @Override
    public List<NfaAnomalyEntity> getLogsByIdS(String ids) {
        return nfaAnomalyDao.getByIds(ids);
    }

    public void setNfaAnomalyDao(NfaAnomalyDao nfaAnomalyDao) {
        this.nfaAnomalyDao = nfaAnomalyDao;
    }
}
