/*
 * Declares the operations for saving, deleting and querying BgpPeer records, including paged
 * lookup by id and lookup by peer IP.
 */
package com.huawei.atic.secne.sdk.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.BgpPeer;

import java.util.List;

public interface IAticDeviceNfaBgpPeerService {

    void saveOrUpdate(BgpPeer bgpPeer);

    void deleteById(Long id);

    Paging findById(Long id, int page, int count);

    List<BgpPeer> findByPeerId(Long id);

    List<BgpPeer> findByPeerIp(String peerIp, long id);

}
