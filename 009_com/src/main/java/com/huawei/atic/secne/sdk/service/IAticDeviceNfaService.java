/*
 * Declares the operations for saving, deleting and finding AticDeviceNfa records by moid or by
 * flowspec flag, plus a flowspec-activity check.
 */
package com.huawei.atic.secne.sdk.service;

import com.huawei.atic.device.model.AticDeviceNfa;

public interface IAticDeviceNfaService {
    
    void saveOrUpdate(AticDeviceNfa AticDeviceNfa);
    
    void deleteByMoid(Long moid);
    
    AticDeviceNfa findByMoid(Long moid);
    
    Boolean isActiveFlowspecNfaDevice(Long moid);

    AticDeviceNfa findByFlowspec(Boolean enableFlowspec);

}
