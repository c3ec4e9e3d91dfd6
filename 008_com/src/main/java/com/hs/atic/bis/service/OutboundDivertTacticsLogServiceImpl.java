package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsLogService;

/**
 * 出方向引流策略日志
 */
public class OutboundDivertTacticsLogServiceImpl implements IOutboundDivertTacticsLogService {

    private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;

    @Override
    public void respondMsgDelDevice(Long deviceId) {
        outboundDivertTacticsLogDao.deleteByDeviceId(deviceId);
    }

    public void setOutboundDivertTacticsLogDao(OutboundDivertTacticsLogDao outboundDivertTacticsLogDao) {
        this.outboundDivertTacticsLogDao = outboundDivertTacticsLogDao;
    }
}
