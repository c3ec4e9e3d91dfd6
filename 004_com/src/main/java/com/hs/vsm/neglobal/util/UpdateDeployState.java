package com.hs.vsm.neglobal.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;

/**
 * Marks a global feature of a device as changed since its last deploy (PART_DEPLOY), after one of
 * its lists was edited.
 */
public final class UpdateDeployState {
    private static final String CHANGED = "PART_DEPLOY";

    private UpdateDeployState() {
    }

    public static void setDeployBlistState(String deviceId) {
        FWDefenceAbnormalForm form = query(deviceId);
        if (null != form) {
            form.setBlistDeployState(CHANGED);
            save(form);
        }
    }

    public static void setDeployBypassState(String deviceId) {
        FWDefenceAbnormalForm form = query(deviceId);
        if (null != form) {
            form.setBypassDeployState(CHANGED);
            save(form);
        }
    }

    public static void setDeployCdnIplistState(String deviceId) {
        FWDefenceAbnormalForm form = query(deviceId);
        if (null != form) {
            form.setProxyIpDeployState(CHANGED);
            save(form);
        }
    }

    public static void setDomainDeployState(String deviceId) {
        FWDefenceAbnormalForm form = query(deviceId);
        if (null != form) {
            form.setDomainDeployState(CHANGED);
            save(form);
        }
    }

    public static void setDeployFilterState(String deviceId) {
        FWDefenceAbnormalForm form = query(deviceId);
        if (null != form) {
            form.setFilterDeployState(CHANGED);
            save(form);
        }
    }

    private static IFWDefenceAbnormalService service() {
        return ServiceContext.getInstance().getService("iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);
    }

    private static FWDefenceAbnormalForm query(String deviceId) {
        return null == deviceId ? null : service().queryByDeviceId(Long.valueOf(deviceId.trim()));
    }

    private static void save(FWDefenceAbnormalForm form) {
        service().saveDeployState(form);
    }
}
