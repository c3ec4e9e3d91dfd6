package com.huawei.atic.sdk.bis.service;

import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;

import java.util.List;

/**
 * 防护组管理：一组检测/清洗设备及其上下游联动关系
 */
public interface IDefendGroupService {

    DefendGroupForm findById(Long id);

    List<DefendGroupForm> getAll();

    /**
     * 防护组数量
     */
    int getCounts();

    /**
     * 设备所在的防护组
     */
    List<DefendGroupForm> getDefendGroupFormListByDevId(long deviceId);

    /**
     * 与设备同组的清洗设备
     */
    List<AticDevice> getGroupCleanDevices(AticDevice device);

    /**
     * 与设备联动的清洗设备
     */
    List<AticDevice> getLinkageCleanDevices(AticDevice device);

    /**
     * 上游防护组的清洗设备
     */
    List<AticDevice> getUpGroupCleanDevices(AticDevice device);

    /**
     * 下游防护组的清洗设备
     */
    List<AticDevice> getDownGroupCleanDevices(AticDevice device);
}
