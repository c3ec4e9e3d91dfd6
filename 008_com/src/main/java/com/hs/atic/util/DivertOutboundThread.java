/*
 * Runs one background worker per device that takes outbound diversion requests from a shared queue
 * in batches and either starts or stops diversion for each zone IP. Other threads add work through
 * addDivertData or replayData4Thread, and both lock the nowProcessing list, which getBatchData
 * also locks when it takes up to 20 items. An item with policy 98 goes to stopDivert and any other
 * policy goes to startDivert. Both look up the stored tactic by device ID and zone IP before
 * calling the tactics service. A failure that escapes either path writes a divert log entry and
 * may also write a system operation log, and the loops end once setActive(false) is called.
 */
package com.hs.atic.util;

import com.hs.atic.bis.dao.OutboundDivertTacticsDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DivertOutboundThread extends Thread {

    /**
     * Thread sleep time
     */
    private static final int I_WANNA_SLEEP_FOR_A_WHILE = 100;
    /**
     * Num on each batch
     */
    private static final int BATCH_SIZE = 20;

    /**
     * Passed to the log DAO as its second limit, and recorded as the detail parameter of the
     * auto-delete system log.
     */
    private static final int TEN_THOUSAND = 10000;

    /**
     * Passed to the log DAO as its first limit whenever a processing failure is logged.
     */
    private static final int FIVE_MILLION = 5000000; // 5 million

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    /**
     * divert Processing List
     */
    private List<OutboundDivertData> nowProcessing = new ArrayList<OutboundDivertData>();

    private AticDevice device;

    /**
     * Volatile so that setActive(false) from another thread is seen by the loops in run and
     * startOrStopDivertFromQueue, which both test it on every pass.
     */
    private volatile boolean active = true;

    private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;
    /**
     * OutboundDivert Tactics Dao
     */
    private OutboundDivertTacticsDao outboundDivertTacticsDao;

    private IOutboundDivertTacticsService outboundDivertTacticsService;

    private IZonePolicyApplyService zonePolicyApplyService;

    /**
     * Not set by the constructor; writeSyslog uses it, so it has to be supplied through
     * setSysLogService first.
     */
    private ISysOptLog sysLogService;

    public DivertOutboundThread(AticDevice device,
                                OutboundDivertTacticsLogDao divertTacticsLogDao,
                                OutboundDivertTacticsDao divertTacticsDao,
                                IOutboundDivertTacticsService divertTacticsService,
                                IZonePolicyApplyService zonePolicyApplyService) {
        // The thread name carries the device IP, so log lines from each worker can be told apart.
        this.setName("DivertThread_" + device.getIpAddress());
        this.device = device;
        this.outboundDivertTacticsLogDao = divertTacticsLogDao;
        this.outboundDivertTacticsDao = divertTacticsDao;
        this.outboundDivertTacticsService = divertTacticsService;
        this.zonePolicyApplyService = zonePolicyApplyService;
        logger.info("construct a divert thread, deviceIp=" + getcleanedMessage(device.getIpAddress()));
    }

    /**
     * Replaces carriage returns and line feeds with underscores so a logged value stays on one
     * line, e.g. "a\nb" becomes "a_b"; null gives an empty string.
     */
    private String getcleanedMessage(String message) {
        if(message == null){
            return "" ;
        }
        String cleanedMesegae = message.replace('\n','_').replace('\r','_');;
        return cleanedMesegae ;
    }

    @Override
    public void run() {
        // An exception from a processing pass is logged, and after a 100 ms pause a new pass
        // begins, so the worker keeps running while active.
        while (active) {
            try {
                startOrStopDivertFromQueue();
            } catch (Exception e) {
                logger.error(e);
            }
            try {
                Thread.sleep(I_WANNA_SLEEP_FOR_A_WHILE);
            } catch (Exception e) {
                logger.error(e);
            }
        }
    }

    /**
     * Returns only when active turns false or an exception escapes the batch loop; batches keep
     * being taken even while the queue is empty.
     */
    private void startOrStopDivertFromQueue() {
        while (active) {
            List<OutboundDivertData> result = getBatchData();
            while (!result.isEmpty()) {
                // Items are taken from the front, so each batch is handled in the order it was
                // queued.
                OutboundDivertData outboundDivertData = result.remove(0);
                logger.info("begin to process, zoneIp=" + outboundDivertData.getDevDivert().getSourceIp() + ", zoneId=" + outboundDivertData.getDevDivert().getZoneId()
                        + ", deviceIp=" + getcleanedMessage(device.getIpAddress()));
                try {
                    // Policy 98 selects stopping; every other policy value starts diversion.
                    if (98 == outboundDivertData.getPolicy()) {
                        this.stopDivert(outboundDivertData);
                    } else {
                        this.startDivert(outboundDivertData);
                    }
                } catch (Exception e) {
                    // Only exceptions thrown out of stopDivert or startDivert reach here, because
                    // the deploy and stop calls inside them catch their own. The item is not
                    // queued again; it is recorded as a divert log with remark firewall.exception
                    // and the value 3.
                    logger.error(e);
                    String remark = "firewall.exception";
                    try {
                        // When the log DAO returns true for limits 5,000,000 and 10,000, an
                        // auto-delete system log is written before the new entry is saved; a
                        // failure in either step is only logged.
                        if (outboundDivertTacticsLogDao.queryAndDeleteLog(FIVE_MILLION, TEN_THOUSAND)) {
                            writeSyslog(outboundDivertData.getDevDivert(), TEN_THOUSAND);
                        }
                        outboundDivertTacticsLogDao.saveDivertLog(
                                outboundDivertData.getDevDivert(), outboundDivertData.getPolicy(),
                                remark, 3);
                    } catch (Exception ex) {
                        logger.error(ex);
                    }
                }
            }
        }
    }

    /**
     * Builds a successful operation log at normal level whose terminal IP and operator come from
     * the failed tactic, and whose single detail parameter is the limit as text, e.g. 10000
     * becomes "10000".
     */
    private void writeSyslog(OutboundDivertTactics outboundDivertTactics, int limit) {
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.divert.tactics.log.auto.delete");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(outboundDivertTactics.getClientIp());
        sysLog.setTarget("atic.bis.divert.tactics.log.auto.tactics.divertlog");
        sysLog.setTargetLocal(true);
        sysLog.setOperator(outboundDivertTactics.getOperator());
        sysLog.setDetail("atic.bis.divert.tactics.log.auto.delete.success");

        String[] para = new String[1];
        para[0] = String.valueOf(limit);
        sysLog.setDetailPara(para);
        sysLog.setResult(1);
        this.sysLogService.writeOptLog(sysLog);
    }

    /**
     * read data Batch
     */
    private List<OutboundDivertData> getBatchData() {
        List<OutboundDivertData> result;
        // Copying and clearing under the same lock means no item queued at the same moment is lost
        // or taken twice. With 45 queued, 20 are taken and 25 remain; with 15, or exactly 20, all
        // are taken and the queue is emptied.
        synchronized (nowProcessing) {
            result = new ArrayList<OutboundDivertData>();
            if (nowProcessing.size() > BATCH_SIZE) {
                result.addAll(nowProcessing.subList(0, BATCH_SIZE));
                // Clearing the subList view removes those first 20 elements from the backing list
                // itself.
                nowProcessing.subList(0, BATCH_SIZE).clear();
            } else {
                result.addAll(nowProcessing);
                nowProcessing.clear();
            }
        }
        return result;
    }

    /**
     * start diversion
     */
    private void startDivert(OutboundDivertData outboundDivertData) {
        OutboundDivertTactics outboundDivertTactics = outboundDivertData.getDevDivert();
        long deviceId = outboundDivertTactics.getDeviceId();

        String zoneIp = outboundDivertTactics.getSourceIp();
        logger.info("startDivert, deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneIp=" + zoneIp);

        if (IPUtil.isIpv4(zoneIp)) {
            outboundDivertTactics.setSourceIp(zoneIp + "/32");
        } else {
            outboundDivertTactics.setSourceIp(zoneIp + "/128");
        }
        // The lookup uses the zone IP as received, without the prefix just appended.
        OutboundDivertTactics divertInDB = this.outboundDivertTacticsDao.getDivertTacticsByZoneIp(deviceId, zoneIp);
        /**
         * Determine whether there is a repeat task
         */
        if (null != divertInDB) {
            // A stored tactic with a nonzero status, or with mode 2, ends the request; only a
            // stored tactic with status 0 and another mode goes on to be deployed again.
            if (divertInDB.getDivertStatus().intValue() != 0 || divertInDB.getDivertMode().intValue() == 2) {
                logger.info("Repeated divert task and return, deviceIp="
                        + getcleanedMessage(device.getIpAddress()) + ", zoneIp=" + outboundDivertTactics.getSourceIp()
                        + ", RAM divertMode =" + outboundDivertTactics.getDivertMode() + ", DB divertMode ="
                        + divertInDB.getDivertMode() + ", divertStatus=" + divertInDB.getDivertStatus());
                return;
            }
            logger.info("start exist off divert , deviceIp="
                    + getcleanedMessage(device.getIpAddress()) + ", zoneIp=" + outboundDivertTactics.getSourceIp()
                    + ", RAM divertMode =" + outboundDivertTactics.getDivertMode() + ", DB divertMode ="
                    + divertInDB.getDivertMode() + ", divertStatus=" + divertInDB.getDivertStatus());
        }

        outboundDivertTactics.setOperator("system");
        // The client IP comes from the nms.server.host system property and is null if that
        // property is unset.
        String clientIp = System.getProperty("nms.server.host");
        outboundDivertTactics.setClientIp(clientIp);
        outboundDivertTactics.setProtocol(0);


        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(outboundDivertTactics.getZoneId());
        // Without a zone policy for this zone ID, the tactic keeps its queued values for
        // description, device name, next hop, action and threshold.
        if (null != zonePolicyApplyForm) {
            outboundDivertTactics.setZoneDesc(zonePolicyApplyForm.getZoneDesc());
            outboundDivertTactics.setZoneId(zonePolicyApplyForm.getZoneId());
            outboundDivertTactics.setDeviceName(zonePolicyApplyForm.getDeviceNames());
            outboundDivertTactics.setNextHop(zonePolicyApplyForm.getOutBoundNextHop());
            outboundDivertTactics.setAction(zonePolicyApplyForm.getOutBoundFilterAction());
            outboundDivertTactics.setThreshold(zonePolicyApplyForm.getOutBoundFilterLimit());
        }

        // Deployment happens only when a mode is set, and tactics built by composeDivertTactics
        // always carry mode 1. Deploy errors are logged here and never reach the failure log in
        // the batch loop.
        if (null != outboundDivertTactics.getDivertMode()) {
            try {
                logger.info("outbounddivert mode is auto, deploy and save it");
                OutboundDivertTacticsForm form = AticUtil.copyProperties(outboundDivertTactics, new OutboundDivertTacticsForm());
                this.outboundDivertTacticsService.deployAndSaveOutboundDivertTactics(form, true);

            } catch (Exception e) {
                logger.error("start divert failed, zoneIp = " + outboundDivertTactics.getSourceIp(), e);
            }
        }

    }

    /**
     * stop diversion
     */
    private void stopDivert(OutboundDivertData outboundDivertData) {
        OutboundDivertTactics outboundDivertTactics = outboundDivertData.getDevDivert();

        String zoneIp = outboundDivertTactics.getSourceIp();
        logger.info("stopDivert, deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneId=" + outboundDivertTactics.getZoneId() + ", zoneIp=" + zoneIp);

        // Unlike startDivert, the source IP is used unchanged, so the stored tactic has to match
        // it exactly.
        OutboundDivertTactics outboundDivertInDB = this.outboundDivertTacticsDao.getDivertTacticsByZoneIp(outboundDivertTactics.getDeviceId(),
                zoneIp);
        if (outboundDivertInDB == null) {
            logger.info("Cannot find outbounddivertTask and return, deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneId=" + outboundDivertTactics.getZoneId()
                    + ", zoneIp=" + zoneIp);
            return;
        }

        // Mode 2 tactics are left untouched, as in startDivert.
        if (outboundDivertInDB.getDivertMode().intValue() == 2) {
            return;
        }
        outboundDivertInDB.setOperator("system");
        String clientIp = System.getProperty("nms.server.host");
        outboundDivertInDB.setClientIp(clientIp);
        OutboundDivertTacticsForm outboundDivertTacticsForm = AticUtil.copyProperties(outboundDivertInDB, new OutboundDivertTacticsForm());

        // Only a tactic with status 1 is stopped; any other status leaves it in place.
        if (1 == outboundDivertTacticsForm.getDivertStatus().intValue()) {
            try {
                logger.info("divert status is on, stop it first.");
                outboundDivertTacticsForm = this.outboundDivertTacticsService.stopSigleDivertTactics(outboundDivertTacticsForm, true);
                // Removal follows only if the service reports status 0 after stopping.
                if (0 == outboundDivertTacticsForm.getDivertStatus().intValue()) {
                    this.outboundDivertTacticsService.removeDivertTactics(outboundDivertTacticsForm);
                    logger.info("remove the divert : " + outboundDivertTactics + " by thread.");
                }
            } catch (LegoCheckedException e) {
                Long errorCode = e.getErrorCode();
                // Error code 571212 still leads to removal. Other checked error codes are logged.
                if (AticErrorCodeDef.VSM_DDOS_DIVERT_POLICY_NOT_EXIST == errorCode.intValue()) {
                    // The form here is still the copy made before the stop call, because that
                    // assignment never completed.
                    this.outboundDivertTacticsService.removeDivertTactics(outboundDivertTacticsForm);
                } else {
                    logger.error("stop divert failed, zoneIp = " + outboundDivertTactics.getSourceIp(), e);
                }
            } catch (Exception e) {
                logger.error("stop divert failed, zoneIp = " + outboundDivertTactics.getSourceIp(), e);
            }
        }

    }

    private OutboundDivertTactics composeDivertTactics(long deviceId, long zoneId, String zoneIp, String vpnName) {
        OutboundDivertTactics divertTactics = new OutboundDivertTactics();
        divertTactics.setDeviceId(deviceId);
        divertTactics.setZoneId(zoneId);
        // Creation time is stored in whole seconds since the epoch.
        divertTactics.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
        divertTactics.setSourceIp(zoneIp);
        // Mode 1 is what makes startDivert deploy this tactic.
        divertTactics.setDivertMode(1);
        return divertTactics;
    }

    private void replayDivertData(OutboundDivertData divertData) {
        logger.info("replay to nowProcessing, pkId=" + divertData.getDevDivert().getId() + ", zoneIp=" + divertData.getDevDivert().getSourceIp());
        String zoneIp = divertData.getDevDivert().getSourceIp();
        // Duplicates are checked by exact source IP string, and only against items still waiting;
        // an item already taken into a batch does not block a new copy.
        synchronized (this.nowProcessing) {
            for (OutboundDivertData nowData : nowProcessing) {
                if (nowData.getDevDivert().getSourceIp().equals(zoneIp)) {
                    return; // already in queue
                }
            }
            nowProcessing.add(divertData);
        }
    }

    /**
     * Unlike replayDivertData, bulk adds skip the duplicate check, so the same zone IP may be
     * queued more than once.
     */
    public void addDivertData(List<OutboundDivertData> divertDataList) {
        logger.info("Add divertDataList to nowProcessing, size=" + divertDataList.size());
        synchronized (nowProcessing) {
            nowProcessing.addAll(divertDataList);
        }
    }

    /**
     * Builds a mode 1 tactic for this device's moId from the zone ID and start IP, then queues it
     * unless the same IP is already waiting; policy 98 makes it a stop request.
     */
    public void replayData4Thread(DivertTactics divertTactics, int policy, int replayNum) {
        Long zoneId = divertTactics.getZoneId();
        String zoneIp = divertTactics.getStartIp();
        String vpnName = divertTactics.getVpnName();

        OutboundDivertTactics divertT = composeDivertTactics(device.getMoId(), zoneId, zoneIp, vpnName);
        replayDivertData(new OutboundDivertData(divertT, policy, replayNum));
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AticDevice getDevice() {
        return device;
    }

    public void setDevice(AticDevice device) {
        this.device = device;
    }


    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

}
