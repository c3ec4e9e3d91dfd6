/*
 * Deploys zone configuration to devices and tracks progress on a shared progress bar. doDeploy
 * first has initData build the per-device map of zone ids to features and a cached thread pool. It
 * then runs one ZoneDeployThread per device, waits for them all, and runs the follow-up steps in
 * order: filter deploy, policy deploy, status update, refresh notifications and the restful error
 * check. The threads and the filter step write into the same result object in ZoneDeployData, and
 * the later steps read it. Every collaborator comes in through a setter and must be set before
 * doDeploy or deployEachZone runs.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ConfigDataTools;
import com.hs.vsm.secservice.ddos.service.data.UpdateDeployStatusTools;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneToDeployData;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.nfa.restful.deploy.DeployNfaPolicy;
import com.hs.vsm.secservice.sdk.common.util.Pair;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ZoneDeployCtrl {
    /**
     * Pause in milliseconds after each lookup attempt in getFoundDefaultIdService, including a
     * successful one.
     */
    private static final int SLLEEP_TIME = 1000;
    /**
     * Cap on lookup attempts; with the 1000 ms pause, an unavailable service makes the caller wait
     * about 100 seconds before getting null.
     */
    private static final int LOOP_COUNT = 100;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private ConfigDataTools configDataTools;
    private IAticDeviceService aticDeviceService;
    /**
     * Has no setter; getFoundDefaultIdService fills it lazily and keeps it once it is non-null.
     */
    private IFoundDefaultIdService foundDefaultIdService;
    private ZoneDeviceDao zoneDeviceDao;
    private UpdateDeployStatusTools updateDeployStatusTools;
    private FilterDeployCtrl filterDeployCtrl;
    private IZoneService zoneService;
    private DeployNfaPolicy deployNfaPolicy;
    public ZoneDeviceDao getZoneDeviceDao() {
        return zoneDeviceDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public FilterDeployCtrl getFilterDeployCtrl() {
        return filterDeployCtrl;
    }

    public void setFilterDeployCtrl(FilterDeployCtrl filterDeployCtrl) {
        this.filterDeployCtrl = filterDeployCtrl;
    }
    
    public UpdateDeployStatusTools getUpdateDeployStatusTools() {
        return updateDeployStatusTools;
    }

    public void setUpdateDeployStatusTools(UpdateDeployStatusTools updateDeployStatusTools) {
        this.updateDeployStatusTools = updateDeployStatusTools;
    }

    /**
     * Fills deployData with the zone config data, the device-to-zone-to-features map, the progress
     * bar total and a thread pool, all of which doDeploy reads afterwards, so it must run first.
     */
    private void initData(ZoneDeployData deployData, List<String> features, List<String> zoneIp) {
    	logger.info("enter initData");
        ZoneConfigData zoneConfigData = configDataTools.initZoneConfigData(deployData.getZoneIdList(), 
                deployData.getProgressBar(), features, zoneIp);
        deployData.setZoneConfigData(zoneConfigData);
        ZoneToDeployData zoneToDeployData = new ZoneToDeployData();
        zoneToDeployData.initToDeployData(zoneConfigData, features, zoneIp);
        Map<LogicDev, Map<Long, List<IFeature>>> toDeployData = zoneToDeployData.getToDeployData();
        deployData.setToDeployData(toDeployData);
        // The total is the feature count plus six; for example, feature lists of sizes 2, 3 and 1
        // give 6, so setTotalStep receives 12.
        int totalStep = calcTotalSteps(toDeployData);
        logger.info("initData totalStep:"+totalStep);
        if (null != deployData.getProgressBar()) {
            deployData.getProgressBar().setTotalStep(totalStep + 6);
        }       
        // A cached pool has no thread limit, so each device task submitted later can get its own
        // thread.
        ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        deployData.setThreadPool(threadPool);
    	logger.info("leave initData");
    }

    /**
     * Retries the lookup until it returns non-null or LOOP_COUNT attempts have passed; an
     * exception from a lookup is logged and the loop goes on, and the method returns null if every
     * attempt fails.
     */
    private IFoundDefaultIdService getFoundDefaultIdService() {
        for (int i = 0; null == foundDefaultIdService; i++) {
            if (i >= LOOP_COUNT) {
                break;
            }
            try {
                foundDefaultIdService = ZoneReferUtil.getFoundDefaultIdService();
                Thread.sleep(SLLEEP_TIME);
            } catch (Exception e) {
                logger.error("", e);
            }
        }
        return foundDefaultIdService;
    }
    
    /**
     * Runs a full deploy cycle; a null features list means all features, and a non-null zoneIp
     * turns recorded device errors into a thrown LegoCheckedException at the end.
     */
    public void doDeploy(List<Long> zoneIdList, Long progressBarId, List<String> features, List<String> zoneIp) {
    	logger.info("enter doDeploy");
        ZoneDeployData deployData = new ZoneDeployData();
        deployData.setZoneIdList(zoneIdList);
    	logger.info("params zoneIdList:"+zoneIdList);
        ProgressBar progressBar = null;
        if (null == progressBarId) {
            // Without a caller id, the id is the current time in seconds; for example, 12345678 ms
            // gives 12345.
            progressBarId = System.currentTimeMillis() / 1000;
        }
        progressBar = ProgressMgr.getInstance().createProgressBar(100, progressBarId);
        deployData.setProgressBar(progressBar);
        deployData.setProgressBarId(progressBarId);
    	logger.info("params progressBarId:"+progressBarId);
        
        logger.info("---------------------------deployAllZone------------------------ :  initData start ");
        initData(deployData, features, zoneIp);
        logger.info("---------------------------deployAllZone------------------------ :  initData end ");

        // The pairs are only gathered for the log line below and take no part in the deploy.
        List<Pair> pairs = new ArrayList<Pair>();
        try {
            getToDeployAdminPairs(pairs, deployData);
            logger.info("current pairs : " + getcleanedMessage(pairs.toString()));
            
            logger.info("=====submit thread start time : ===== " + System.currentTimeMillis());
            if (null != deployData.getToDeployData() && !deployData.getToDeployData().isEmpty()) {
                for (Entry<LogicDev, Map<Long, List<IFeature>>> deviceData : deployData.getToDeployData().entrySet()) {
                	
                    // Devices that escapeNFADevice matches get no deploy task and no entry from
                    // this stage.
                    if(escapeNFADevice(deviceData.getKey().getDeviceId())) {
                        continue;
                    }
                    // All tasks share the one progress bar and the result object, which the later
                    // steps read.
                    ZoneDeployThread task = new ZoneDeployThread(deviceData.getKey(), deviceData.getValue(), 
                            progressBar, deployData.getResult());
                    task.setServicePairToFeaturePairMap(deployData.getZoneConfigData().getServicePair2FeaturePair());
                    deployData.getThreadPool().submit(task);
                }
                // shutdown accepts no further tasks, and awaitTermination blocks for up to 1800
                // minutes (30 hours). On timeout the running tasks are interrupted and the
                // IllegalStateException skips every later step, though the finally block still
                // completes the progress bar.
                deployData.getThreadPool().shutdown();
                try {
                    if (deployData.getThreadPool().awaitTermination(1800, TimeUnit.MINUTES)) {
                        logger.info("zone deploy thread execute finished.");
                    } else {
                        deployData.getThreadPool().shutdownNow();
                        throw new IllegalStateException("zone deploy thread execute timeout.");
                    }
                } catch (InterruptedException e1) {
                    logger.error("zone deploy thread execute interrupted.", e1);
                    deployData.getThreadPool().shutdownNow();
                    // Restores the interrupt flag cleared by awaitTermination before rethrowing,
                    // so callers can still see the interruption.
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("zone deploy thread execute interrupted.", e1);
                }
            }
            logger.info("=====submit thread end time : ===== " + System.currentTimeMillis());

            // The filter stage runs for a full deploy (features null) or when either filter
            // feature is requested.
            if (null == features || features.contains(Constant.Feature.FilterData.toString()) 
                    || features.contains(Constant.Feature.FilterZoneData.toString())) {
                try {
                    deployFilter(deployData);
                } catch (Exception e) {
                    // A failed filter deploy advances the bar to its total and is only logged, so
                    // the policy deploy and the notifications still run.
                    ProgressBar pbr = deployData.getProgressBar();
                    if (null != pbr && pbr.getTotalStep() > pbr.getCurrentStep()) {
                        pbr.next(pbr.getTotalStep() - pbr.getCurrentStep());
                    }
                    logger.error("deploy filter exception!", e);
                }
            }
            
            try {
            	// A failure here is only logged, so the status update and notifications go ahead.
            	deployNfaPolicy.deployNfaPolicy(zoneIdList);
            } catch (Exception e) {
            	logger.error("deployNfaPoliy error is" + e.getMessage(),e);
            }
            
            // Runs after the device threads and the filter stage have finished writing their
            // results.
            updateDeployStatusTools.updateDeployStatus(deployData);

            notifyRefeshDefaultZoneData(deployData);
            notifyRefeshDivertZone(deployData);

            // Runs last, so a thrown error leaves statuses and notifications already done.
            dealRestfulDeployError(zoneIp, deployData);
        } finally {
            // Completes the bar on every exit path, including exceptions; for example, total 12
            // and current 7 call next(5).
            if (null != deployData.getProgressBar()) {
                int totalStep = deployData.getProgressBar().getTotalStep();
                int currentStep = deployData.getProgressBar().getCurrentStep();
                if (totalStep > currentStep) {
                    progressBar.next(totalStep - currentStep);
                }
            }        
        }
        
    	logger.info("leave doDeploy");
    }

    /**
     * Throws on the first result entry whose error detail is neither null nor "--", so at most one
     * error surfaces, and which one depends on the map's iteration order. A detail with exactly
     * three dot-separated parts throws its third part as a numeric code; for example, "a.b.1234"
     * gives 1234, and a non-numeric third part throws NumberFormatException instead. Any other
     * detail is thrown as the whole string.
     */
    private void dealRestfulDeployError(List<String> zoneIp, ZoneDeployData deployData) {
        if (null != zoneIp) {
            Map<ZonePair, String> errorDetail = deployData.getResult().getErrorDetail();
            for (Entry<ZonePair, Boolean> deviceResult : deployData.getResult().getZoneDeployResult().entrySet()) {
                String errorMsgKey = errorDetail.get(deviceResult.getKey());
                if (null != errorMsgKey && !"--".equals(errorMsgKey)) {
                    
                    String[] split = errorMsgKey.split("\\.");
        	        if (split.length == 3) {
        	        	
        	            // Gives the same value as split[2].
        	            String string = errorMsgKey.split("\\.")[2];
        	            throw new LegoCheckedException(Long.parseLong(string));
        	        } else {
        	        	throw new LegoCheckedException(errorMsgKey);
        	        }
                }
            }
        }
    }
    
    /**
     * Replaces CR and LF with underscores so the logged value stays on one log line; null yields
     * an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Deploys filters for the same zone list, with the other three arguments null, and copies
     * failures into the shared result so that updateDeployStatus and dealRestfulDeployError see
     * them.
     */
    private void deployFilter(ZoneDeployData deployData) {
    	logger.info("enter deployFilter");
        FilterDeployInfo filterDeployInfo =
                filterDeployCtrl.doDeployWithZone(deployData.getZoneIdList(), null, null, null);
        Map<FilterDeviceZonePair, String> zoneDeviceDeployMap = 
        filterDeployCtrl.getZoneDeviceDeployMap(filterDeployInfo.getFilterZoneDeployResult(), 
                filterDeployInfo.getFilterZoneUnDeployResult());
        for (Entry<FilterDeviceZonePair, String> zoneDeviceDeployMapEntry : zoneDeviceDeployMap.entrySet()) {
            FilterDeviceZonePair filterDeviceZonePair = zoneDeviceDeployMapEntry.getKey();
            String errorCode = zoneDeviceDeployMapEntry.getValue();
            // Only an empty string counts as success, and a null code is also recorded as a
            // failure; successes are left unchanged, and a failure overwrites whatever the device
            // threads recorded for that pair.
            if (!"".equals(errorCode)) {
                ZonePair zonePair = new ZonePair(filterDeviceZonePair.getDeviceId(), filterDeviceZonePair.getZoneId());
                deployData.getResult().getZoneDeployResult().put(zonePair, false);
            }
        }
        Util.getInstance().processNext(deployData);     
    	logger.info("leave deployFilter");
    }

    /**
     * Calls synchronizDivert for every result pair whose zone has the default zone type, whether
     * that pair succeeded or failed. The first exception is logged and the remaining pairs are
     * skipped.
     */
    private void notifyRefeshDivertZone(ZoneDeployData deployData) {
        ISynchronizDivertService synchronizDivertService = ZoneReferUtil.getSynchronizDivertService();
        try {
            Map<Long, ZoneInfoForm> zoneInfoMap = deployData.getZoneConfigData().getZoneInfoMap();
            Map<ZonePair, Boolean> resultMap = deployData.getResult().getZoneDeployResult();
            for (Entry<ZonePair, Boolean> entry : resultMap.entrySet()) {
                ZonePair zonePair = entry.getKey();
                Long zoneId = zonePair.getZoneId();
                Long devId = zonePair.getDeviceId();
                // Scans the whole zone info map for each pair, so the call runs only when the
                // pair's zone id is a configured zone.
                for (Entry<Long, ZoneInfoForm> zoneInfo : zoneInfoMap.entrySet()) {
                    if (zoneId.equals(zoneInfo.getKey())
                            && Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getValue().getZoneType())) {
                        synchronizDivertService.synchronizDivert(zoneId, devId, 3);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("RefeshDivertZoneData error : " + e);
        }
    }
    
    /**
     * Triggers one refresh if any configured zone has the default type; a lookup that returns null
     * ends in the catch below and is only logged.
     */
    private void notifyRefeshDefaultZoneData(ZoneDeployData deployData) {
        try {
            Boolean hasDefaultZone = false;
            Map<Long, ZoneInfoForm> zoneInfoMap = deployData.getZoneConfigData().getZoneInfoMap();
            for (Entry<Long, ZoneInfoForm> entry : zoneInfoMap.entrySet()) {
                if (Constant.ZONE_TYPE_OF_DEFAULT.equals(entry.getValue().getZoneType())) {
                    hasDefaultZone = true;
                }
            }
            if (hasDefaultZone) {
                getFoundDefaultIdService().refeshDefaultZoneData();
            }
        } catch (Exception e) {
            logger.error("refeshDefaultZoneData error : " + e);
        }
    }

    /**
     * Looks up the device by id and returns true only for device types 5 and 7; a device not found
     * returns false and is still deployed.
     */
    private Boolean escapeNFADevice(Long deviceId) {
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if(null != device) {
        	if(5 == device.getDeviceType() || 7 == device.getDeviceType()) {
                return true;
        	}
        }
        return false;
    }
    
    /**
     * Adds each distinct (zone id, device id) pair; duplicates are detected through Pair equality,
     * and devices with a null or empty zone map add nothing.
     */
    private void getToDeployAdminPairs(List<Pair> pairs, ZoneDeployData deployData) {
        if (null != deployData.getToDeployData() && !deployData.getToDeployData().isEmpty()) {
            for (Entry<LogicDev, Map<Long, List<IFeature>>> deviceData : 
                deployData.getToDeployData().entrySet()) {
                if (null != deviceData.getValue() && !deviceData.getValue().isEmpty()) {
                    for (Entry<Long, List<IFeature>> zoneData : deviceData.getValue().entrySet()) {
                        Pair pair = new Pair(zoneData.getKey(), deviceData.getKey().getDeviceId());
                        if (!pairs.contains(pair)) {
                            pairs.add(pair);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Sums the sizes of all feature lists over all devices and zones. For example, device A with
     * zones {1:[f1,f2], 2:[f3]} and device B with {1:[f1]} give 4.
     */
    private int calcTotalSteps(Map<LogicDev, Map<Long, List<IFeature>>> toDeployData) {
        logger.info("enter calcTotalSteps");
        int steps = 0;
        for (Entry<LogicDev, Map<Long, List<IFeature>>> deviceData : toDeployData.entrySet()) {
            int zoneCount = 0;
            for (Entry<Long, List<IFeature>> zoneData : deviceData.getValue().entrySet()) {
                zoneCount += zoneData.getValue().size();
            }
            steps += zoneCount;
        }
        logger.info("leave calcTotalSteps");
        return steps;
    }

    public ConfigDataTools getConfigDataTools() {
        return configDataTools;
    }

    public void setConfigDataTools(ConfigDataTools configDataTools) {
        this.configDataTools = configDataTools;
    }

    /**
     * Deploys all zones the DAO reports as having devices, with all features and no zoneIp, so
     * device errors are recorded but not thrown. An exception from doDeploy is logged and not
     * rethrown, while one from the DAO lookup above the try reaches the caller.
     */
    public void deployEachZone(Long progressBarId) {
        logger.info("deployEachZone start: " + new Date(System.currentTimeMillis()));
        List<Long> allZoneId = zoneDeviceDao.getZoneIdHaveDevice();
        try {
            try {
                doDeploy(allZoneId, progressBarId, null, null);
            } catch (Exception e) {
                logger.error("doDeploy each zone error", e);
                logger.error("---------------------------deployAllZone------------------------ : ", e);
            }
            logger.info("deployEachZone end: " + new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            logger.error("deployEachZone total error", e);
        }
    }

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public DeployNfaPolicy getDeployNfaPolicy() {
		return deployNfaPolicy;
	}

	public void setDeployNfaPolicy(DeployNfaPolicy deployNfaPolicy) {
		this.deployNfaPolicy = deployNfaPolicy;
	}
}
