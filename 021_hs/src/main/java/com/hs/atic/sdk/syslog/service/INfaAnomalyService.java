package com.hs.atic.sdk.syslog.service;

import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * The NFA anomalies received by syslog (bean "nfaAnomalyService").
 */
public interface INfaAnomalyService {
    /**
     * @return a page of NfaAnomalyEntity
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @param ids comma-separated ids
     */
    List<NfaAnomalyEntity> getLogsByIdS(String ids);
}
