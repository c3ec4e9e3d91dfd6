/*
 * Declares one getter for each collaborator: policy, zone, device, common-utility,
 * learning-parameter and two filter services, two DAOs, the system configuration manager, a
 * default-id service and two buffers. Every method takes no arguments, and the interface holds no
 * state, so callers reach each dependency through whatever implementation is wired in rather than
 * holding the instances themselves.
 */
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

public interface IZoneCollectorRmiProxyService {

	IZonePolicyCustomService getZonePolicyCustomService();

	IZoneService getZoneService();

	IAticDeviceService getAticDeviceService();

	ICommonUtilService getCommonUtilService();

	IServiceLearningParamService getServiceLearningParamService();

	IFilterService getFilterService();

	INpFilterService getNpFilterService();

	LocationDevEntityDao getLocationDevEntityDao();

	ZoneBaseLineStudyDao getZoneBaseLineStudyDao();

	SysConfigManager getSysConfigManager();

	FoundDefaultIdCommonServiceImpl getFoundDefaultIdCommonServiceImpl();

	/**
	 * The two buffer accessors hand out one zone-alarm buffer and one attack buffer; the interface
	 * does not say whether these are shared instances.
	 */
	ZoneAlarmEntityBuffer getAlarmEntityBuffer();

	HccAttackBuffer getHccAttackBuffer();

}
