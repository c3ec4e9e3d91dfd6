package com.hs.atic.util;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.huawei.atic.device.model.AticDevice;

/**
 * 一台启用了REST接口的清洗设备的一批引流启停，引流服务按设备的REST开关经REST下发
 */
public class DivertByRestThread extends DivertThread {

    public DivertByRestThread(AticDevice device, DivertTacticsLogDao divertTacticsLogDao,
            DivertTacticsDao divertTacticsDao, IDivertTacticsService divertTacticsService, int action) {
        super(device, divertTacticsLogDao, divertTacticsDao, divertTacticsService, null, action);
        setName("DivertByRestThread_" + device.getIpAddress() + "_" + action);
    }
}
