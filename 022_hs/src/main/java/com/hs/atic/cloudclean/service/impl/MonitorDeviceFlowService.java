package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.sdk.cloudclean.service.IMonitorDeviceFlowService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the devices whose flow the cloud-clean configuration watches, with their thresholds. A
 * refresh replaces the whole list; an entry without a device id fails it (631052) and the old list
 * stays.
 */
public class MonitorDeviceFlowService implements IMonitorDeviceFlowService {

    public static final int REFRESH_SUCCESS = 631051;

    public static final int REFRESH_FAIL = 631052;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    private volatile List<CloudCleanConfigDevFlowForm> monitoredList = Collections.emptyList();

    @Override
    public int refreshDevFlowList(List<CloudCleanConfigDevFlowForm> devFlowList) {
        List<CloudCleanConfigDevFlowForm> list = new ArrayList<CloudCleanConfigDevFlowForm>();
        if (null != devFlowList) {
            for (CloudCleanConfigDevFlowForm form : devFlowList) {
                if (null == form || null == form.getDeviceId()) {
                    logger.error("refreshDevFlowList: a device without id");
                    return REFRESH_FAIL;
                }
                list.add(form);
            }
        }
        monitoredList = Collections.unmodifiableList(list);
        logger.info("refreshDevFlowList: " + list.size() + " devices monitored");
        return REFRESH_SUCCESS;
    }

    public List<CloudCleanConfigDevFlowForm> getMonitoredList() {
        return monitoredList;
    }
}
