/*
 * Undeploys each of a list of features from one logical device on its own thread. It records a
 * success or failure per zone pair in a shared result object and advances a progress bar. For each
 * feature it builds a zone pair from the device id and feature id, skips devices already marked
 * unreachable, and handles packet capture tasks first. It then honours cancellation, calls the
 * feature's undeploy and checks each echoed line. Every outcome passes through dealResult, which
 * advances the bar and counts steps, so the finally block can advance the bar for features that
 * never got a result.
 */
package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.atic.sdk.util.ZonePairCopy;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.service.data.ZoneUndeployResult;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.huawei.atic.policy.third.service.IPacketTaskService;

import java.util.ArrayList;
import java.util.List;

/**
 * <解绑区域线程>
 *
 */
public class ZoneUndeployThread extends Thread
{
    /**
     * Static, so one value is shared by every instance through the static accessors.
     */
    private static boolean bThreadrun = true;

    /**
     * Pairs listed here have their capture task stopped when undoZoneDeviceRel is not true;
     * matching uses List.contains, so it depends on ZonePair equality.
     */
    private List<ZonePair> zonePairListHasEnableCaptureTasks = new ArrayList<ZonePair>();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private LogicDev logicDev;

    private List<IFeature> features;

    private ProgressBar progressBar;

    /**
     * Counts dealResult calls, not features; one feature can add several steps when undeploy
     * echoes several lines.
     */
    private int currentStep = 0;

    /**
     * Set to the feature count in run; for example, 5 features with 3 recorded results leave the
     * finally block calling next(2).
     */
    private int totalStep = 0;

    /**
     * Holds the last key written by dealResult; the unreachable-device branch reuses it, so the
     * first skipped pair gets "--", stored as "lego.err.--".
     */
    private String errorMsgKey = "--";

    private IPacketTaskService packetTaskService;// 策略模块-取证服务

    /**
     * Device ids that failed during undeploy; when null, no failure is recorded here and later
     * features are still attempted.
     */
    private List<Long> unConnDevices;

    /**
     * A null value is handled like false in dealPacketTask.
     */
    private Boolean undoZoneDeviceRel;

    public ZoneUndeployThread(LogicDev logicDev, List<IFeature> features,
            ProgressBar progressBar, ZoneUndeployResult result)
    {
        this.features = features;
        this.logicDev = logicDev;
        this.progressBar = progressBar;
        this.result = result;
        // Runs at the highest thread priority.
        setPriority(MAX_PRIORITY);
    }

    public Boolean getUndoZoneDeviceRel()
    {
        return undoZoneDeviceRel;
    }

    public List<Long> getUnConnDevices()
    {
        return unConnDevices;
    }

    public void setUnConnDevices(List<Long> unConnDevices)
    {
        this.unConnDevices = unConnDevices;
    }

    public IPacketTaskService getPacketTaskService()
    {
        return packetTaskService;
    }

    public void setPacketTaskService(IPacketTaskService packetTaskService)
    {
        this.packetTaskService = packetTaskService;
    }

    public List<ZonePair> getZonePairListHasEnableCaptureTasks()
    {
        return zonePairListHasEnableCaptureTasks;
    }

    public void setZonePairListHasEnableCaptureTasks(
            List<ZonePair> zonePairListHasEnableCaptureTasks)
    {
        this.zonePairListHasEnableCaptureTasks = zonePairListHasEnableCaptureTasks;
    }

    private ZoneUndeployResult result;

    public ZoneUndeployResult getResult()
    {
        return result;
    }

    public void setResult(ZoneUndeployResult result)
    {
        this.result = result;
    }

    public LogicDev getLogicDev()
    {
        return logicDev;
    }

    public void setLogicDev(LogicDev logicDev)
    {
        this.logicDev = logicDev;
    }

    public List<IFeature> getFeatures()
    {
        return features;
    }

    public void setFeatures(List<IFeature> features)
    {
        this.features = features;
    }

    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }

    public static boolean isbThreadrun()
    {
        return bThreadrun;
    }

    public static void setbThreadrun(boolean bThreadruns)
    {
        ZoneUndeployThread.bThreadrun = bThreadruns;
    }

    @Override
    public void run()
    {
        try
        {
            // Fixes the expected progress step count before any result is recorded.
            totalStep = features.size();
            for (IFeature feature : features)
            {
                ZonePair zonePair = new ZonePair(logicDev.getDeviceId(),
                        feature.getFeatureId());

                // All features share the same device id, so once a catch below adds the device,
                // every remaining feature is recorded as failed without an undeploy call.
                if (null != unConnDevices
                        && unConnDevices.contains(logicDev.getDeviceId()))
                {
                    logger.info("inUnConnDevice branch");
                    logger.info("unConnDevices : " + unConnDevices.toString()
                            + "deviceId : " + logicDev.getDeviceId()
                            + "isNotConn : " + unConnDevices
                                    .contains(logicDev.getDeviceId()));
                    dealResult(zonePair, false, errorMsgKey);
                    continue;
                }

                // A false return means dealPacketTask has already recorded the failure for this
                // pair.
                if (!dealPacketTask(zonePair))
                {
                    continue;
                }

                // Cancellation is checked after the capture tasks are handled, so a cancelled pair
                // may still have had its capture task stopped or deleted.
                if (progressBar.isCancled())
                {
                    logger.info("progressbar in isCanceled branch: "
                            + progressBar.toString());
                    dealResult(zonePair, false,
                            String.valueOf(SecServiceErrorCodeDef.VSM_POLICY_TASK_CANCLEED));
                    logger.info("zonePair : [" + zonePair.getZoneId() + ","
                            + zonePair.getDeviceId() + "]" + "    errorMsgKey : "
                            + errorMsgKey);
                    continue;
                }

                try
                {
                    logger.info("timeBeforeUndeployFeature : "
                            + System.currentTimeMillis());
                    //解绑区域和设备关系
                    // 执行解绑请求
                    List<String> cmdResult = (List<String>) feature
                            .doUndeploy(logicDev, null);
                    // Each echoed line records its own result for the same pair; a line flagged by
                    // AticUtil.judgmentEcho is a failure with code 571217, any other line is a
                    // success; an empty list records nothing and leaves the step to the finally
                    // block.
                    for (String results : cmdResult)
                    {
                        if (AticUtil.judgmentEcho(results))
                        {
                            dealResult(zonePair, false, String.valueOf(571217));
                            continue;
                        }
                        dealResult(zonePair, true, "--");
                    }
                }
                catch (LegoCheckedException legoException)
                {
                    // A checked error is recorded with its numeric error code, and the device is
                    // marked unreachable so later features are skipped.
                    logger.error(legoException);
                    logger.info("timeAftUnconn : " + System.currentTimeMillis());
                    dealResult(zonePair, false,
                            Long.valueOf(legoException.getErrorCode())
                                    .toString());

                    addUnConnDevices(logicDev.getDeviceId());
                }
                catch (Exception e)
                {
                    // Any other failure from undeploy is recorded with code 630006 and also marks
                    // the device unreachable.
                    logger.error(e);
                    dealResult(zonePair, false,
                            String.valueOf(630006));

                    addUnConnDevices(logicDev.getDeviceId());
                }
            }
        }
        catch (RuntimeException e)
        {
            // Runtime errors thrown outside the inner try, for example from dealPacketTask, end
            // the loop; the finally block still fills the progress bar.
            logger.error(e);
        }
        finally
        {
            // Advances the bar only by the steps not yet counted; when several echo lines pushed
            // currentStep past totalStep, nothing is added.
            if (totalStep > currentStep)
            {
                progressBar.next(totalStep - currentStep);
            }
        }
    }

    /**
     * Returns false after recording a failure. The pair is copied into a ZonePairCopy for the
     * service calls. With the undo flag true, every task for the pair is stopped and deleted, and
     * any failed count gives code 570627, while a null batch result counts as success. Otherwise
     * only listed pairs are stopped, and any reply other than "success" becomes the error code.
     */
    private Boolean dealPacketTask(ZonePair zonePair)
    {
        ZonePairCopy zonePairCopy = new ZonePairCopy();
        VsmUtil.getInstance().copyProperties(zonePair, zonePairCopy);

        if (null != getUndoZoneDeviceRel() && getUndoZoneDeviceRel())
        {
            BatchOperationResult batchDelPacketResult = packetTaskService
                    .stopAndDelPacketTaskByZonePair(zonePairCopy);
            if (batchDelPacketResult != null
                    && batchDelPacketResult.getFailCount() > 0)
            {
                dealResult(zonePair, false,
                        String.valueOf(570627L));
                return false;
            }
        }
        else
        {
            List<ZonePair> zonePairListHasEnableCaptureTask = getZonePairListHasEnableCaptureTasks();
            if (null != zonePairListHasEnableCaptureTask
                    && !zonePairListHasEnableCaptureTask.isEmpty()
                    && zonePairListHasEnableCaptureTask.contains(zonePair))
            {
                String errordetail = packetTaskService
                        .stopPacketTaskByZonePair(zonePairCopy);
                if (!"success".equals(errordetail))
                {

                    logger.info(
                            "progressbar in stopPacketTaskByZonePair branch: "
                                    + getcleanedMessage(
                                            progressBar.toString()));
                    dealResult(zonePair, false, errordetail);
                    logger.info("zonePair : [" + zonePair.getZoneId() + ","
                            + zonePair.getDeviceId() + "]" + "    errorMsgKey : "
                            + errorMsgKey);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces CR and LF with underscores so the progress bar text stays on a single log line;
     * null gives an empty string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
            return "";
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Does nothing when the list is null or already holds the id, so each id appears at most once.
     */
    private void addUnConnDevices(Long deviceId)
    {
        if (null != unConnDevices && !unConnDevices.contains(deviceId))
        {
            unConnDevices.add(deviceId);
        }
    }

    /**
     * Advances the bar by one and counts the step. A success stores the code unchanged, and a
     * failure gets the "lego.err." prefix unless it already has it, so "570627" becomes
     * "lego.err.570627". Outcome and key are stored under the same pair.
     */
    private void dealResult(ZonePair zonePair, boolean isSuccess,
            String errorCode)
    {
        progressBar.next();
        currentStep++;
        if (isSuccess)
        {
            errorMsgKey = errorCode;
        }
        else
        {
            errorMsgKey = errorCode.startsWith("lego.err.") ? errorCode
                    : "lego.err." + errorCode;
        }
        result.addZoneDeviceResult(zonePair, isSuccess);
        result.addErrorDetail(zonePair, errorMsgKey);
    }

    /**
     * Must be set before start, as dealPacketTask reads it for every feature.
     */
    public void setUndoZoneDeviceRel(Boolean undoZoneDeviceRel)
    {
        this.undoZoneDeviceRel = undoZoneDeviceRel;
    }
}
