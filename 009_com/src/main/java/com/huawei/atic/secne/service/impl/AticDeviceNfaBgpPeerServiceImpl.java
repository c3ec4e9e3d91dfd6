/*
 * Implements the BgpPeer service by passing each call unchanged to an injected
 * AticDeviceNfaBgpPeerDao, which does all persistence and querying. Both collaborators arrive
 * through setters, so the DAO setter must run before any service method, or the first call throws
 * a NullPointerException.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.BgpPeer;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaBgpPeerDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaBgpPeerService;

import java.util.List;

public class AticDeviceNfaBgpPeerServiceImpl implements IAticDeviceNfaBgpPeerService {

    private AticDeviceNfaBgpPeerDao aticDeviceNfaBgpPeerDao;

    private IDataProtectService dataProtectService;

    @Override
    public void deleteById(Long id) {
        aticDeviceNfaBgpPeerDao.deleteById(id);
    }

    @Override
    public void saveOrUpdate(BgpPeer bgpPeer) {
        aticDeviceNfaBgpPeerDao.saveOrUpdate(bgpPeer);
    }

    @Override
    public Paging findById(Long id, int page, int count) {
        return aticDeviceNfaBgpPeerDao.findById(id, page, count);
    }

    @Override
    public List<BgpPeer> findByPeerId(Long id) {
        return aticDeviceNfaBgpPeerDao.findByPeerId(id);
    }

    @Override
    public List<BgpPeer> findByPeerIp(String nfaIp, long moid) {
        return aticDeviceNfaBgpPeerDao.findByPeerIp(nfaIp, moid);
    }
    
    public AticDeviceNfaBgpPeerDao getAticDeviceNfaBgpPeerDao() {
        return aticDeviceNfaBgpPeerDao;
    }

    public void setAticDeviceNfaBgpPeerDao(AticDeviceNfaBgpPeerDao aticDeviceNfaBgpPeerDao) {
        this.aticDeviceNfaBgpPeerDao = aticDeviceNfaBgpPeerDao;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
}
