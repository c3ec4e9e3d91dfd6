/*
 * Holds the service and proxy references that ICollectorRmiProxyService exposes, each filled in
 * through a public setter and returned unchanged by its getter. Nothing here is created, checked
 * or defaulted. Every getter therefore returns null until its matching setter has run, and callers
 * see whatever reference was stored last. Because all wiring goes through setters, the object must
 * be populated before portal code asks it for services. It also carries a ZoneBaseLineStudyDao
 * that the interface does not expose, reachable only through this class's own getter.
 */
package com.huawei.portal.service.impl;

import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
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
import com.huawei.portal.service.ICollectorRmiProxyService;

/**
 * 
 * RmiProxyService层的获取service接口的实现类
 */

public class CollectorRmiProxyServiceImpl implements ICollectorRmiProxyService {

    // 引流
    private IDivertTacticsService divertTacticsService;
    /**
     * Not part of ICollectorRmiProxyService, so code typed against the interface cannot reach it
     * and must use this class directly.
     */
    private ZoneBaseLineStudyDao zoneBaseLineStudyDao;
    /**
     * Like every field here, this starts as null and changes only through its setter; there is no
     * constructor injection.
     */
    private ICommonUtilService commonUtilService;
    private ICollectorDeviceService collectorDeviceService;
    private ICollectorService collectorService;
    private IDataStatService dataStatService;
    private IDefendGroupService defendGroupService;
    private IAttackTypeInfoService attackTypeInfoService;
    private IZoneDeviceService zoneDeviceService;
    private IAttackDataService attackDataService;
    private IZoneFeatureStatusService zoneFeatureStatusService;
    private IZoneServiceService zoneServiceService;
    private IZoneMgrNorthSerice zoneMgrNorthSerice;
    /**
     * No null check guards any of these fields, so a missing setter call surfaces later as a null
     * from the getter rather than as an error here.
     */
    private IFilterService filterService;
    // 采集器上报日志
    private ReportCollectorRMIProxy reportCollectorRMIProxy;
    private IAticDeviceService aticDeviceService;
    
    @Override
    public IAticDeviceService getAticDeviceService() {
        // Returns the stored reference itself, so every caller shares the one service instance
        // that was injected.
        return this.aticDeviceService;
    }
    
    /**
     * Replacing the reference after wiring affects all later getter calls, while earlier callers
     * keep the object they already received.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    @Override
    public ReportCollectorRMIProxy getReportCollectorRMIProxy() {
        return reportCollectorRMIProxy;
    }
    
    public void setReportCollectorRMIProxy(ReportCollectorRMIProxy reportCollectorRMIProxy) {
        this.reportCollectorRMIProxy = reportCollectorRMIProxy;
    }
    
    /**
     * Public but outside the interface, so only callers holding the concrete class can fetch the
     * DAO.
     */
    public ZoneBaseLineStudyDao getZoneBaseLineStudyDao() {
        return zoneBaseLineStudyDao;
    }
    
    /**
     * Assigns without a check, so passing null simply clears the DAO reference.
     */
    public void setZoneBaseLineStudyDao(ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
        this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
    }
    
    @Override
    public ICommonUtilService getCommonUtilService() {
        return this.commonUtilService;
    }
    
    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }
    
    @Override
    public ICollectorDeviceService getCollectorDeviceService() {
        return this.collectorDeviceService;
    }
    
    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }
    
    @Override
    public ICollectorService getCollectorService() {
        return this.collectorService;
    }
    
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }
    
    @Override
    public IDataStatService getDataStatService() {
        return this.dataStatService;
    }
    
    public void setDataStatService(IDataStatService dataStatService) {
        this.dataStatService = dataStatService;
    }
    
    @Override
    public IDefendGroupService getDefendGroupService() {
        return this.defendGroupService;
    }
    
    public void setDefendGroupService(IDefendGroupService defendGroupService) {
        // Each setter only assigns, so nothing stops two fields from being given the same object
        // or from being reassigned at any time.
        this.defendGroupService = defendGroupService;
    }
    
    @Override
    public IAttackTypeInfoService getAttackTypeInfoService() {
        return this.attackTypeInfoService;
    }
    
    public void setAttackTypeInfoService(IAttackTypeInfoService attackTypeInfoService) {
        this.attackTypeInfoService = attackTypeInfoService;
    }
    
    @Override
    public IZoneDeviceService getZoneDeviceService() {
        return this.zoneDeviceService;
    }
    
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }
    
    @Override
    public IAttackDataService getAttackDataService() {
        return this.attackDataService;
    }
    
    public void setAttackDataService(IAttackDataService attackDataService) {
        this.attackDataService = attackDataService;
    }
    
    @Override
    public IZoneFeatureStatusService getZoneFeatureStatusService() {
        return this.zoneFeatureStatusService;
    }
    
    public void setZoneFeatureStatusService(IZoneFeatureStatusService zoneFeatureStatusService) {
        this.zoneFeatureStatusService = zoneFeatureStatusService;
    }
    
    @Override
    public IZoneServiceService getZoneServiceService() {
        return this.zoneServiceService;
    }
    
    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }
    
    @Override
    public IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        return this.zoneMgrNorthSerice;
    }
    
    public void setZoneMgrNorthSerice(IZoneMgrNorthSerice zoneMgrNorthSerice) {
        this.zoneMgrNorthSerice = zoneMgrNorthSerice;
    }
    
    @Override
    public IFilterService getFilterService() {
        return this.filterService;
    }
    
    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }
    
    @Override
    public IDivertTacticsService getDivertTacticsService() {
        // Returns the divert-tactics service assigned through setDivertTacticsService, or null if
        // that setter has not run.
        return this.divertTacticsService;
    }
    
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        // Like the other setters, this stores the argument exactly as given, so passing null
        // clears the reference.
        this.divertTacticsService = divertTacticsService;
    }
    
}
