package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneDeployResult;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A zone deploy run: its zones, progress bar and thread pool, the configuration read for it, the features to deploy by device and zone, and the results.
 */
public class ZoneDeployData {
    private List<Long> zoneIdList;
    private ProgressBar progressBar;
    private Long progressBarId;
    private ThreadPoolExecutor threadPool;
    private ZoneConfigData zoneConfigData;
    private Map<LogicDev, Map<Long, List<IFeature>>> toDeployData;
    private ZoneDeployResult result = new ZoneDeployResult();

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public void setThreadPool(ThreadPoolExecutor threadPool) {
        this.threadPool = threadPool;
    }

    public ZoneConfigData getZoneConfigData() {
        return zoneConfigData;
    }

    public void setZoneConfigData(ZoneConfigData zoneConfigData) {
        this.zoneConfigData = zoneConfigData;
    }

    public Map<LogicDev, Map<Long, List<IFeature>>> getToDeployData() {
        return toDeployData;
    }

    public void setToDeployData(Map<LogicDev, Map<Long, List<IFeature>>> toDeployData) {
        this.toDeployData = toDeployData;
    }

    public ZoneDeployResult getResult() {
        return result;
    }
}
