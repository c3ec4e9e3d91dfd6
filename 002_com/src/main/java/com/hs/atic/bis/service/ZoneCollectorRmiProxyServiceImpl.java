package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.common.service.impl.FoundDefaultIdCommonServiceImpl;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.system.SysConfigManager;
import com.hs.vsm.secservice.hcc.model.HccAttackBuffer;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

/**
 * The services and buffers that the RMI services called by the collectors work with, as Spring sets them.
 */
public class ZoneCollectorRmiProxyServiceImpl implements IZoneCollectorRmiProxyService {
    private IZonePolicyCustomService zonePolicyCustomService;

    private IZoneService zoneService;

    private IAticDeviceService aticDeviceService;

    private ICommonUtilService commonUtilService;

    private IServiceLearningParamService serviceLearningParamService;

    private IFilterService filterService;

    private INpFilterService npFilterService;

    private LocationDevEntityDao locationDevEntityDao;

    private ZoneBaseLineStudyDao zoneBaseLineStudyDao;

    private SysConfigManager sysConfigManager;

    private FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl;

    private ZoneAlarmEntityBuffer alarmEntityBuffer;

    private HccAttackBuffer hccAttackBuffer;

    @Override
    public IZonePolicyCustomService getZonePolicyCustomService() {
        return zonePolicyCustomService;
    }

    public void setZonePolicyCustomService(IZonePolicyCustomService zonePolicyCustomService) {
        this.zonePolicyCustomService = zonePolicyCustomService;
    }

    @Override
    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    @Override
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    @Override
    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    @Override
    public IServiceLearningParamService getServiceLearningParamService() {
        return serviceLearningParamService;
    }

    public void setServiceLearningParamService(IServiceLearningParamService serviceLearningParamService) {
        this.serviceLearningParamService = serviceLearningParamService;
    }

    @Override
    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    @Override
    public INpFilterService getNpFilterService() {
        return npFilterService;
    }

    public void setNpFilterService(INpFilterService npFilterService) {
        this.npFilterService = npFilterService;
    }

    @Override
    public LocationDevEntityDao getLocationDevEntityDao() {
        return locationDevEntityDao;
    }

    public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao) {
        this.locationDevEntityDao = locationDevEntityDao;
    }

    @Override
    public ZoneBaseLineStudyDao getZoneBaseLineStudyDao() {
        return zoneBaseLineStudyDao;
    }

    public void setZoneBaseLineStudyDao(ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
        this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
    }

    @Override
    public SysConfigManager getSysConfigManager() {
        return sysConfigManager;
    }

    public void setSysConfigManager(SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }

    @Override
    public FoundDefaultIdCommonServiceImpl getFoundDefaultIdCommonServiceImpl() {
        return foundDefaultIdCommonServiceImpl;
    }

    public void setFoundDefaultIdCommonServiceImpl(FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl) {
        this.foundDefaultIdCommonServiceImpl = foundDefaultIdCommonServiceImpl;
    }

    @Override
    public ZoneAlarmEntityBuffer getAlarmEntityBuffer() {
        return alarmEntityBuffer;
    }

    public void setAlarmEntityBuffer(ZoneAlarmEntityBuffer alarmEntityBuffer) {
        this.alarmEntityBuffer = alarmEntityBuffer;
    }

    @Override
    public HccAttackBuffer getHccAttackBuffer() {
        return hccAttackBuffer;
    }

    public void setHccAttackBuffer(HccAttackBuffer hccAttackBuffer) {
        this.hccAttackBuffer = hccAttackBuffer;
    }
}
