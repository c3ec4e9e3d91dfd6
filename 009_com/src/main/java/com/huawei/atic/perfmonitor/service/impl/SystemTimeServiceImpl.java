/*
 * Reads system parameters of one managed device over SNMP: it fetches the device service from the
 * service context and sends a single get for three fixed OIDs.
 */
package com.huawei.atic.perfmonitor.service.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.sdk.perfmonitor.service.ISystemTimeService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

public class SystemTimeServiceImpl implements ISystemTimeService{
    @Override
    public List<String> getSysParam(long moId) {
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService(
                "aticDeviceService", IAticDeviceService.class);
        //求出uptime、cpu限值、内存限值
        List<String> sysOids = new ArrayList<String> ();
        sysOids.add("1.3.6.1.2.1.1.3.0");
        sysOids.add("1.3.6.1.4.1.2011.5.25.31.1.1.13.1.3.1");
        sysOids.add("1.3.6.1.4.1.2011.5.25.31.1.1.13.1.4.1");
        List<String> systeResult = aticDeviceService.snmpGet(sysOids, moId);
        // A null or empty reply becomes a new empty list, so callers always get a list and must
        // check its size before indexing into it.
        if(null != systeResult && !systeResult.isEmpty()){
            return systeResult;
        }else{
            return new ArrayList<String>();
        }

    }
}
