package com.hs.lego.cbb.nms.sdk.service;

import com.hs.lego.cbb.nms.sdk.model.NmsConfig;

import java.util.List;

/**
 * This server as the slave of upper network management systems.
 */
public interface ISlaveService {
    /**
     * @return the active master systems, to which notifications are forwarded as traps
     */
    List<NmsConfig> getAllMasterNms();
}
