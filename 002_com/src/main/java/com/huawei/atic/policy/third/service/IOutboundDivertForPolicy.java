package com.huawei.atic.policy.third.service;

import java.util.Map;
import com.hs.lego.core.sdk.comm.Paging;

public interface IOutboundDivertForPolicy {

    Integer getZoneDivertState(Long zoneId);

    Paging queryByPage(Map<String,String> queryMap, Integer start, Integer pageSize);
}
