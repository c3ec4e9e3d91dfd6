package com.huawei.atic.policy.third.service;

import java.util.Map;
import com.hs.lego.core.sdk.comm.Paging;

public interface IOutboundDivertForPolicy {

    int getZoneDivertState(long zoneId);

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);
}
