/*
 * Implements the NFA device service over an injected AticDeviceNfaDao, mostly passing calls
 * straight through. findByMoid turns a missing record into a new empty AticDeviceNfa, so it never
 * returns null, while findByFlowspec returns the DAO result as it is. The DAO must be set through
 * its setter before any call.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;

public class AticDeviceNfaServiceImpl implements IAticDeviceNfaService {
    
    private AticDeviceNfaDao aticDeviceNfaDao;

    private IDataProtectService dataProtectService;

    @Override
    public void deleteByMoid(Long moid) {
        this.aticDeviceNfaDao.deleteByMoid(moid);
    }

    @Override
    public void saveOrUpdate(AticDeviceNfa aticDeviceNfa) {
        this.aticDeviceNfaDao.saveOrUpdate(aticDeviceNfa);
    }

    @Override
    public AticDeviceNfa findByMoid(Long moid) {
        AticDeviceNfa nfa = aticDeviceNfaDao.findByMoid(moid);
        // With no device for this moid, callers get a default-constructed object rather than null,
        // so they must inspect its fields to detect the miss.
        if(null == nfa) {
            return new AticDeviceNfa();
        }
        return nfa;
    }
    
    @Override
    public Boolean isActiveFlowspecNfaDevice(Long moid) {
        return this.aticDeviceNfaDao.isActiveFlowspecNfaDevice(moid);
    }

    public AticDeviceNfaDao getAticDeviceNfaDao() {
        return aticDeviceNfaDao;
    }

    public void setAticDeviceNfaDao(AticDeviceNfaDao aticDeviceNfaDao) {
        this.aticDeviceNfaDao = aticDeviceNfaDao;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    @Override
    public AticDeviceNfa findByFlowspec(Boolean enable) {
        AticDeviceNfa aticDeviceNfa = aticDeviceNfaDao.findByFlowspec(enable);
       return aticDeviceNfa;
    }
}
