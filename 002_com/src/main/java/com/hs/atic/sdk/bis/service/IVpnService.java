package com.hs.atic.sdk.bis.service;

import com.hs.lego.core.sdk.comm.Paging;

public interface IVpnService {

    boolean isVpnExist(Long deviceId, String vpnName);

    Paging queryPagingVpnByMoId(Long deviceId, String vpnName, Integer start, Integer pageSize);
}
