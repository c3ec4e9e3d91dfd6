package com.hs.atic.bis.service;

import com.hs.atic.util.AticUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * 防护组：表t_atic_defend_group的组及其设备。组内检测设备发现的异常由组内清洗设备（ddosType 0清洗，
 * 2清洗兼检测）引流，故联动的清洗设备即同组的清洗设备；表中没有组间的上下游关系，上下游组的清洗设备为空。
 */
public class DefendGroupServiceImpl implements IDefendGroupService {
    private DefendGroupDao defendGroupDao;

    private IAticDeviceService aticDeviceService;

    @Override
    public DefendGroupForm findById(Long id) {
        for (DefendGroupForm form : getAll()) {
            if (form.getId().equals(id)) {
                return form;
            }
        }
        return null;
    }

    @Override
    public List<DefendGroupForm> getAll() {
        List<DefendGroupForm> forms = new ArrayList<DefendGroupForm>();
        for (DefendGroup group : defendGroupDao.getAll()) {
            forms.add(AticUtil.copyProperties(group, new DefendGroupForm()));
        }
        return forms;
    }

    @Override
    public int getCounts() {
        return defendGroupDao.getAll().size();
    }

    @Override
    public List<DefendGroupForm> getDefendGroupFormListByDevId(long deviceId) {
        List<DefendGroupForm> forms = new ArrayList<DefendGroupForm>();
        for (DefendGroupForm form : getAll()) {
            if (form.getFirewallIds().contains(deviceId)) {
                forms.add(form);
            }
        }
        return forms;
    }

    @Override
    public List<AticDevice> getGroupCleanDevices(AticDevice device) {
        List<Long> ids = new ArrayList<Long>();
        for (DefendGroupForm form : getDefendGroupFormListByDevId(device.getMoId())) {
            for (Long id : form.getFirewallIds()) {
                if (!id.equals(device.getMoId()) && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        List<AticDevice> devices = new ArrayList<AticDevice>();
        for (Long id : ids) {
            AticDevice member = aticDeviceService.getDeviceByMoid(id);
            if (null != member && (0 == member.getDdosType() || 2 == member.getDdosType())) {
                devices.add(member);
            }
        }
        return devices;
    }

    @Override
    public List<AticDevice> getLinkageCleanDevices(AticDevice device) {
        return getGroupCleanDevices(device);
    }

    @Override
    public List<AticDevice> getUpGroupCleanDevices(AticDevice device) {
        return new ArrayList<AticDevice>();
    }

    @Override
    public List<AticDevice> getDownGroupCleanDevices(AticDevice device) {
        return new ArrayList<AticDevice>();
    }

    public void setDefendGroupDao(DefendGroupDao defendGroupDao) {
        this.defendGroupDao = defendGroupDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
