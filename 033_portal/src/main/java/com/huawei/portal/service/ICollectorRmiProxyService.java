/*
 * Declares no-argument accessors through which portal code obtains collector, device, zone,
 * attack, filter and divert-tactic service interfaces, plus the collector report proxy, all from a
 * single object. Each method just hands back a dependency. The interface sets no rule on whether a
 * result may be null, so that depends on the implementation and how it was wired.
 */
package com.huawei.portal.service;

import com.hs.atic.rmi.ReportCollectorRMIProxy;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IAttackTypeInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

public interface ICollectorRmiProxyService {

    IAticDeviceService getAticDeviceService();

    ICommonUtilService getCommonUtilService();

    ICollectorDeviceService getCollectorDeviceService();

    ICollectorService getCollectorService();

    IDataStatService getDataStatService();

    IDefendGroupService getDefendGroupService();

    IAttackTypeInfoService getAttackTypeInfoService();

    IZoneDeviceService getZoneDeviceService();

    IAttackDataService getAttackDataService();

    IZoneFeatureStatusService getZoneFeatureStatusService();

    IZoneServiceService getZoneServiceService();

    /**
     * Implementations must override this under exactly this name; a method spelled any other way
     * would not satisfy the interface.
     */
    IZoneMgrNorthSerice getZoneMgrNorthSerice();

    IFilterService getFilterService();

    IDivertTacticsService getDivertTacticsService();
    
    /**
     * 获取远程调用接口
     */
    ReportCollectorRMIProxy getReportCollectorRMIProxy();
}
