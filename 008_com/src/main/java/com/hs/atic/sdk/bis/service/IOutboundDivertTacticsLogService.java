package com.hs.atic.sdk.bis.service;

/**
 * 出方向引流策略日志
 */
public interface IOutboundDivertTacticsLogService {
    /**
     * 删除设备的出方向引流日志
     */
    void respondMsgDelDevice(Long deviceId);
}
