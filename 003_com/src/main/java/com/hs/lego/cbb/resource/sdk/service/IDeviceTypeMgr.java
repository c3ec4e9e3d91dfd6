package com.hs.lego.cbb.resource.sdk.service;

import com.hs.lego.core.sdk.util.tree.RootDataElement;

/**
 * The device-type tree (types, subtypes and the devices a user may reach).
 */
public interface IDeviceTypeMgr {
    RootDataElement getDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild);
}
