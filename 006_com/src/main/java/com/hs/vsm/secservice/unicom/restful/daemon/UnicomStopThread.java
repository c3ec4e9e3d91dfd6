/*
 * Per-device worker thread that passes queued UnicomData items, one per pass, to the
 * divert-tactics service's stop call and keeps the newest result for the device in the shared
 * stopResult map. addDivertData appends under the nowProcessing lock. Each pass of run takes the
 * whole queue, handles its first item and returns the rest to the front, so earlier items stay
 * ahead of later ones. With nothing queued the thread sleeps 50 ms between checks. After 1800000
 * ms without taking an item, it removes itself through UnicomDivertThreadPool, which clears active
 * and ends the loop.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.unicom.service.IUnicomDivertTacticsService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Title: UnicomStopThread<br>
 * Description: 联通单位监控批量停止分流线程 <br>
 *  
 */
public class UnicomStopThread extends Thread {
    /**
     * constant : DESTROY_TIME - 线程空闲时间阈值
     */
    private static final long DESTROY_TIME = 1800000;

    /**
     * field : logger - 启动的日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * 处理结果
     */
    private Map<String, BatchOperationResult> stopResult;

    /**
     * field : deviceIp - 处理的deviceIp
     */
    private String deviceIp;
    /**
     * field : active - stop线程是否活跃
     */
    private volatile boolean active = true;
    /**
     * field : nowProcessing - 当前处理的数据列表
     */
    private List<UnicomData> nowProcessing = new ArrayList<UnicomData>();
    /**
     * field : threadWorkMillis - 线程最近一次处理数据的时间
     */
    private long threadWorkMillis = System.currentTimeMillis();

    /**
     * field : unicomDivertTacticsService - 批量业务处理接口
     */
    private IUnicomDivertTacticsService unicomDivertTacticsService;

    /**
     * Description: 构造方法 <br>
     *
     * @param deviceIp
     * @param unicomDivertTacticsService
     * @param stopResult
     */
    public UnicomStopThread(String deviceIp, IUnicomDivertTacticsService unicomDivertTacticsService,
        Map<String, BatchOperationResult> stopResult) {
        // Only names and wires the thread; run begins when the creator calls start().
        setName("UnicomStopThread_" + deviceIp);
        this.deviceIp = deviceIp;
        this.unicomDivertTacticsService = unicomDivertTacticsService;
        this.stopResult = stopResult;
        logger.info("construct a unicom stop divert thread, deviceIp=" + deviceIp);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        while (active) {
            List<UnicomData> divertDataList = getBatchData();
            // 处理批量数据，先处理取出的第一条，其余放回队列
            if (null != divertDataList && !divertDataList.isEmpty()) {
                // Reset whenever an item is taken, so idle time counts from the last item taken.
                threadWorkMillis = System.currentTimeMillis();
                BatchOperationResult result = null;
                // One item per pass; the remainder goes back to the head of the queue. For
                // example, if [A, B, C] is taken, A runs and [B, C] is restored ahead of any newer
                // item.
                UnicomData divertData = divertDataList.remove(0);
                synchronized (nowProcessing) {
                    nowProcessing.addAll(0, divertDataList);
                }
                try {
                    result = unicomDivertTacticsService.stopUnicomDivertTactics(divertData.getTaskId(), deviceIp,
                        divertData.getBatchMapValue(), divertData.getUserName(), divertData.getTerminalIp());
                    // The newest result overwrites the one stored for this device. If the call
                    // throws, nothing is stored and the previous result remains.
                    stopResult.put(deviceIp, result);
                } catch (Exception e) {
                    logger.error(e);
                }
            } else {
                // 当线程空闲时间大于销毁时间时，移除该线程
                if (DESTROY_TIME < (System.currentTimeMillis() - threadWorkMillis)) {
                    // The pool removes this thread and clears active, which stops the loop at its
                    // next check.
                    UnicomDivertThreadPool.removeStop(deviceIp);
                    logger.info("construct a unicom stop divert thread is destroyed by pool, deviceIp=" + deviceIp);
                }
                try {
                    sleep(50);
                } catch (Exception e) {
                    logger.error(e);
                }
            }
        }
    }

    /**
     * Description: 获取一批待处理的数据 <br>
     *
     * @return List<UnicomData> - 等待处理的数据列表
     *
     */
    private List<UnicomData> getBatchData() {
        // Copies and clears the queue under its lock. Returns null, not an empty list, when
        // nothing is queued.
        synchronized (nowProcessing) {
            if (nowProcessing.size() > 0) {
                List<UnicomData> result = new ArrayList<UnicomData>();
                result.addAll(nowProcessing);
                nowProcessing.clear();
                return result;
            }
            return null;
        }
    }

    /**
     * Description: 添加数据到等待队列中 <br>
     *
     * @param divertDataList
     *
     */
    public void addDivertData(List<UnicomData> divertDataList) {
        // Appends behind anything already queued, including items that run has returned to the
        // head.
        synchronized (nowProcessing) {
            nowProcessing.addAll(divertDataList);
        }
    }

    /**
     * @return the stopResult
     */
    public Map<String, BatchOperationResult> getStopResult() {
        return stopResult;
    }

    /**
     * @param stopResult the stopResult to set
     */
    public void setStopResult(Map<String, BatchOperationResult> stopResult) {
        this.stopResult = stopResult;
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return the unicomDivertTacticsService
     */
    public IUnicomDivertTacticsService getUnicomDivertTacticsService() {
        return unicomDivertTacticsService;
    }

    /**
     * @param unicomDivertTacticsService the unicomDivertTacticsService to set
     */
    public void setUnicomDivertTacticsService(IUnicomDivertTacticsService unicomDivertTacticsService) {
        this.unicomDivertTacticsService = unicomDivertTacticsService;
    }

}
