/*
 * Polls the remote cleaning service for the state of every non-static policy and tears down
 * policies whose state stays "stop" or "pending" for too many polls in a row.
 * listenAndDeletePolicy drives one poll round over list. If the configured unblock time is 0,
 * cancelCloudCleanList closes cleaning, undoes LoopBack100 on each device and deletes the record.
 * Otherwise process4DelayCancel deploys LoopBack200, stamps a start time and parks the policy in
 * delayCancelList and create200SuccessMap. A later monitorCancelDelay run finishes the teardown
 * once the delay has passed. list must be loaded through getCloudCleanFromDataBase or setList
 * before the first round, and the two static counter maps carry state from one round to the next.
 */
package com.hs.atic.cloudclean.util;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudCleanThreadDeal {

    //stop状态连续查询次数上限，达到后删除策略
    public static final String CLOUD_CLEAN_STATUS_STOP = "stop";
    /**
     * Reached on the third consecutive stop result: the counter goes 1, 2, and a third stop finds
     * 2 == STOP_MAX - 1.
     */
    public static final int STOP_MAX = 3;

    //pending状态连续查询次数上限，达到后删除策略
    public static final String CLOUD_CLEAN_STATUS_PENDING = "pending";
    /**
     * Reached on the sixth consecutive pending result, because the counter stops at PENDING_MAX -
     * 1 = 5.
     */
    public static final int PENDING_MAX = 6;

    //云清洗进行中状态
    public static final String CLOUD_CLEAN_STATUS_ONGOING = "ongoing";

    /**
     * Passed as the result argument of writeSysLog and stored in SysOptLog.setResult.
     */
    private static final int SUCCESS = 1 ;
    private static final int FAIL = 0 ;

    /**
     * Both counter maps are static, so every instance shares them. checkStatus writes them as a
     * pair, so a run of one status always zeroes the other counter.
     */
    private static Map<String,Integer> pendingMap = new HashMap<String,Integer>();  //key:eventId, value的值为status为pending情况下遍历一次加1的值
    private static Map<String,Integer> stopMap = new HashMap<String,Integer>(); //key:eventId, value的值为status为stop情况下的遍历一次加1的值

    /**
     * Shared instance, registered from outside through setCloudCleanThreadDeal; it stays null
     * until that call.
     */
    private static CloudCleanThreadDeal cloudCleanTDeal = null;

    /**
     * Reloaded at the start of listenAndDeletePolicy and monitorCancelDelay and lazily loaded
     * elsewhere when null. Its unblock time is parsed as whole seconds.
     */
    private volatile CloudCleanConfigForm cloudCleanConfigForm = null;


    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    /**
     * Normally injected through the setters; several methods look services up in ServiceContext
     * only when these are still null.
     */
    private ICloudCleanService cloudCleanService;
    private IAticDeviceService aticDeviceService;
    private ICloudCleanConfigService cloudCleanConfigService;

    /**
     * Policies polled each round. getCloudCleanFromDataBase replaces the list, setList merges into
     * it, and listenAndDeletePolicy removes every entry it hands to a cancel path.
     */
    private List<CloudClean> list;

    /**
     * Guarded by synchronizing on this list object, both in updateDelayList and in
     * monitorCancelDelay.
     */
    private List<CloudClean> delayCancelList = new ArrayList<CloudClean>();//延时解除列表

    /**
     * For each parked policy, the devices where the LoopBack200 deploy succeeded.
     * monitorCancelDelay looks it up with the same CloudClean object that was added to
     * delayCancelList, and undoes only those devices.
     */
    private Map<CloudClean, List<AticDevice>> create200SuccessMap = new ConcurrentHashMap<CloudClean, List<AticDevice>>();

    /**
     * Overwritten with the flow record of whichever policy was handled last and passed to the
     * alarm handler.
     */
    private CloudCleanConfigDevFlow cloudCleanConfigDevFlow;

    /**
     * cloudCleanAlarmEnd is called when a teardown succeeds; cloudCleanAlarmCancel is called when
     * it fails.
     */
    private CloudCleanAlarmHandler cloudCleanAlarmHandler;

    /**
     * Supplies the LoopBack300 switch and its delay, which decide whether undoDeployDivert300 runs
     * during teardown.
     */
    private IDateTableFileService dateTableFileService;

    private boolean isChangeFlowValue;


    /**
     * Returns null until setCloudCleanThreadDeal has been called.
     */
    public static CloudCleanThreadDeal getCloudCleanThreadDeal(){
        return cloudCleanTDeal;
    }

    public static void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal){
        cloudCleanTDeal = cloudCleanThreadDeal;
    }

    /**
     * Replaces the whole in-memory list, so entries merged earlier through setList are dropped.
     */
    public void getCloudCleanFromDataBase() {

        list = cloudCleanService.queryNotStatic();
    }

    /**
     * 监听是否有策略(不包含static)需要删除，进而进行删除操作
     */

    public void listenAndDeletePolicy(){
        logger.info("cloud clean:listenAndDeletePolicy");
        // Reloaded every round so that a change to the unblock time applies to the next decision.
        // If this returns null, getDeleteList reloads once, then returns an empty list, so the
        // null form is never dereferenced below.
        cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        List<CloudClean> deleteList = getDeleteList();
        // Every entry of deleteList is removed from list afterwards, whatever its cancel outcome,
        // so it is not polled again unless it is put back by setList or a reload.
        if (!deleteList.isEmpty()) {
            String delayTime = cloudCleanConfigForm.getUnblockTime();
            // "0" selects immediate teardown and any other number, e.g. "60", selects the delayed
            // path. A non-numeric value makes parseInt throw NumberFormatException.
            if (Integer.parseInt(delayTime) == 0) {
                cancelCloudCleanList(deleteList);
            } else {
                process4DelayCancel(deleteList);
            }
            //处理完将deleteList在list中删掉
            list.removeAll(deleteList);
        } else {
            logger.info(" cloud clean :deleteList is empty");
        }
    }

    /**
     * 从list中获取需要删除的policy-list
     */
    private List<CloudClean> getDeleteList() {
        // Dereferences list, so list must already be loaded.
        logger.info("start to get DELETE-LIST from LIST, the size of LIST is " + list.size());
        List<CloudClean> deleteList = new ArrayList<CloudClean>();
        if(null == cloudCleanConfigForm){
            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        }
        if(null == cloudCleanConfigForm){
            logger.error("can't not get cloudCleanConfigForm");
            return deleteList;
        }
        // Reset for each entry so that one policy's decision never carries over to the next.
        Boolean needDelete = false ;

        for (CloudClean form : list) {
            needDelete = false;
            // Policies without a status are skipped and their counters are left untouched.
            if (null == form.getStatus()) {
                logger.info(" cloud clean : form.getStatus() is null, ip is " + form.getIpMask());
                continue;
            }
            // Static policies are never counted or deleted here.
            if ("static".equals(form.getPolicyType())) {
                logger.info(" cloud clean : form.getStatus() is static, ip is " + form.getIpMask());
                continue;
            }

            // Only enabled policies are queried; entries with any other status are neither queried
            // nor added.
            if ("enable".equals(form.getStatus())) {
                // Stays null when the query fails; checkStatus then takes its fallback branch and
                // resets both counters for this event.
                String cloudCleanStatus = null;


                //查询云清洗状态
                cloudCleanStatus = getStatus(form,cloudCleanConfigForm);
                //根据状态确定是否要删除
                needDelete = checkStatus(form.getEventId(), cloudCleanStatus) ;
            }
            if (needDelete) {
                deleteList.add(form);
            }
        }
        if (!deleteList.isEmpty()) {
            // Builds a comma-separated list of IP masks for the log line only.
            StringBuffer sb = new StringBuffer();
            for (CloudClean cloudClean : deleteList) {
                sb.append(cloudClean.getIpMask()).append(", ");
            }
            logger.info("get DELETE-LIST from LIST end, the size of DELETE-LIST is " + deleteList.size()
                    + " and the content of DELETE-LIST is " + sb.toString());
        } else {
            logger.info("get DELETE-LIST from LIST end, but the DELETE-LIST is empty");
        }

        return deleteList;
    }

    /**
     * 调用第三方接口获取状态
     */
    private String getStatus(CloudClean cloudClean,CloudCleanConfigForm config){
        // Returns null instead of throwing when the remote query raises LegoCheckedException, so
        // one failing policy does not stop the loop in getDeleteList.
        String status = null ;
        try {
            // The public and private keys are stored protected in the config and are decrypted
            // with sdpDecryptLocalBuffer on every query.
            status = CloudCleanUtil.getInstance().getCloudCleanStatus4HW(config.getUrl(), DataProtectServiceConst.sdpDecryptLocalBuffer(config.getPublicKey()),
                    DataProtectServiceConst.sdpDecryptLocalBuffer(config.getPrivateKey()), cloudClean.getEventId());
        }catch (LegoCheckedException e){
            logger.error("get status error for " + cloudClean.getIpMask(), e);
        }
        return status ;
    }

    /**
     * 根据状态看是否满足了删除策略，stop或pending状态连续出现次数达到上限时删除
     */
    private Boolean checkStatus(String eventId, String cloudCleanStatus){
        // Trace for one event returning stop three times: the first call stores stop=1 and
        // pending=0, the second finds 1 and stores 2, and the third finds 2 == STOP_MAX - 1,
        // removes both entries and returns true.
        if(CLOUD_CLEAN_STATUS_STOP.equals(cloudCleanStatus)){
            //判断包含的字符串值为status 为stop的遍历次数
            Integer count = stopMap.get(eventId);
            logger.info("the status for " + eventId + " is " + cloudCleanStatus + " and the num is " + count);

            //一开始目标为null的时候，首次将状态赋值为stop对应的值
              if(null == count){
                  // The first stop also zeroes pending, so an earlier pending run is broken.
                  pendingMap.put(eventId,0);
                  stopMap.put(eventId,1);
              }else if(count == (STOP_MAX -1)){
                  //如果stop状态对应的次数达到最大值，则清除计数并返回需要删除
                  pendingMap.remove(eventId);
                  stopMap.remove(eventId);
                  // Clearing both entries means a later stop for the same eventId starts counting
                  // from 1 again.
                  return true ;
              }else if(count<(STOP_MAX -1)){
                  //如果stop状态<最大值，则将stop对应的值+1,pending对应的值置为0
                  pendingMap.put(eventId,0);
                  // stopMap.get(eventId) equals count here, so this adds one to the current stop
                  // run.
                  stopMap.put(eventId,stopMap.get(eventId) +1);
              }

        }else if (CLOUD_CLEAN_STATUS_PENDING.equals(cloudCleanStatus)){
            //判断包含的字符串值为status为pending的遍历次数
            Integer count = pendingMap.get(eventId);
            logger.info("the status for " + eventId + " is " + cloudCleanStatus + " and the num is " + count);
            //一开始目标为null的时候，首次将状态赋值为pending对应的值
            if(null == count){
                pendingMap.put(eventId,1);
                stopMap.put(eventId,0);
            }else if(count == (PENDING_MAX-1)){
                //如果pending状态对应的次数达到最大值，则清除计数并返回需要删除
                pendingMap.remove((eventId));
                stopMap.remove(eventId);
                // Returned on the sixth consecutive pending, after both counters are dropped.
                return true ;
            }else if(count < (PENDING_MAX-1) ){
                //如果pending状态<最大值，则将pending对应的值+1,stop对应的值置为0
                stopMap.put(eventId,0);
                pendingMap.put(eventId,pendingMap.get(eventId)+1);
            }
        }else{
            //其他状态下，map中的值都要置为0
            logger.info("the status for " + eventId + " is " + cloudCleanStatus );
            // Any other value resets both runs to 0, including null from a failed query. So one
            // other result is enough to restart the count towards deletion.
            pendingMap.put(eventId,0);
            stopMap.put(eventId,0);
        }
        return false;
    }

    /**
     * 执行停止策略，先停策略，后解除LoopBack100(所有部署该IP的接口都需要解除)
     */
    private void cancelCloudCleanList(List<CloudClean> deleteList) {
        logger.info("start cancel cloud clean list when delay-time is 0, the size of DELETE-LIST is "
                + deleteList.size());
        // Collects only the policies whose teardown succeeded; only these are deleted from the
        // store and logged as deleted afterwards.
        List<CloudClean> successList = new ArrayList<CloudClean>();
        // Lazy lookup for the case where the setter was never called.
        if (null == cloudCleanConfigService) {
            cloudCleanConfigService = ServiceContext.getInstance().getService("cloudCleanConfigService",
                    ICloudCleanConfigService.class);
        }
        if(null == cloudCleanConfigForm){
            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        }
        // Each policy is torn down on its own; cancelSingleCloudClean appends it to successList
        // only when undoing LoopBack100 succeeded on at least one device.
        for (CloudClean info : deleteList) {
            cancelSingleCloudClean(info, successList);

        }
        //delay time 为0
        cloudCleanService.deteleByInfo(successList);

        StringBuffer sb = new StringBuffer();
        for (CloudClean ccdel : successList) {
            sb.append(ccdel.getIpMask()).append(", ");
            String[] detailParas = new String[]{ccdel.getIpMask()};
            writeSysLog("atic.bis.cloud.clean.operation.delete", ccdel.getIpMask(), "atic.bis.cloudclean.delete.policy.success.oplog.autocreate", detailParas, SUCCESS);
        }
        logger.info("cancel cloud clean list end when delay-time is 0, the size of SUCCESS-LIST is " + successList.size()
                + " and the content of SUCCESS-LIST is " + sb.toString());

    }

    /**
     * Tears down one policy: it optionally undoes LoopBack300, closes cleaning at the provider,
     * then undoes LoopBack100 on every device of the protected IP. Success is recorded through
     * successList, and the outcome is reported through op logs and alarms.
     */
    private void cancelSingleCloudClean(CloudClean info, List<CloudClean> successList) {
        logger.info("cancel single cloud clean start for " + info.getIpMask());
        if (null == cloudCleanService) {
            cloudCleanService = ServiceContext.getInstance().getService("cloudCleanService",
                    ICloudCleanService.class);
        }
        if (null == aticDeviceService) {
            aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",
                    IAticDeviceService.class);
        }
        // A null status only logs; a status other than "enable" does nothing. Neither case is
        // added to successList.
        if (AticUtil.isNull(info.getStatus())) {
            logger.info("cloudClean status for " + info.getIpMask() + " is null");
        } else if ("enable".equals(info.getStatus())) {
            try {
                CloudCleanForm form = new CloudCleanForm();
                // Copies the policy into the form type that the divert calls of the service take.
                AticUtil.copyProperties(info, form);

                boolean isOpenLoopBack300 = dateTableFileService.isOpenLoopBack300();
                int loopBack300DelayTime = dateTableFileService.getLoopBack300DelayTime();
                // LoopBack300 is undone here only when it is switched on and its own delay is 0.
                if (isOpenLoopBack300 && (loopBack300DelayTime == 0)) {
                    cloudCleanService.undoDeployDivert300(form);
                }

                // Runs before any LoopBack100 undo. If it throws, control jumps to the
                // RuntimeException handler and no device divert is touched.
                closeCloudClean(info,cloudCleanConfigForm);
                Boolean result = false;
                Long protectIpId = info.getProtectIpId();
                CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
                List<CloudCleanProtectIpDeviceForm> forms = protectIpForm.getIpDevs();
                for(CloudCleanProtectIpDeviceForm ipDevform:forms){
                    AticDevice reInjectDevice = null;
                    // Null device entries are skipped.
                    if(null != ipDevform){
                        reInjectDevice = aticDeviceService.getDeviceByMoid(ipDevform.getDevId());

                        // result turns true if any single device succeeds, so a partial success
                        // still counts as success for the policy.
                        Boolean res = cloudCleanService.undoDeployDivert(form, reInjectDevice, "LoopBack100");
                        String[] detailParas = new String[] { form.getIpMask(), "LoopBack100", reInjectDevice.getName() };
                        if (!res) {
                            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", form.getIpMask(),
                                    "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", detailParas, FAIL);
                        } else {
                            result = true;
                            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", form.getIpMask(),
                                    "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert",
                                    detailParas, SUCCESS);
                        }
                    }
                }
                // Reached false when every device failed or the device list was empty; the else
                // branch then logs failure and raises the cancel alarm.
                if (result) {
                    successList.add(info);

                    if(null == cloudCleanConfigForm){
                        cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                    }
                    String delayTime = cloudCleanConfigForm.getUnblockTime();
                    // Re-reads the unblock time; the disable log and the alarm end are written
                    // only when it is 0.
                    if (Integer.parseInt(delayTime) == 0) {
                        logger.info("cancel single cloud clean success for " + info.getIpMask());
                        String[] detailParas = new String[] { form.getIpMask() };
                        writeSysLog("atic.bis.cloud.clean.operation.disable", form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.success.oplog.autocreate", detailParas, SUCCESS);

                        cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String
                                .valueOf((info.getDeviceId())));
                        logger.info("cloud clean close, alarm recovery start");
                        // The alarm is ended only when a flow record exists for the device id.
                        if (null != cloudCleanConfigDevFlow) {

                            cloudCleanAlarmHandler.cloudCleanAlarmEnd(info, cloudCleanConfigForm,
                                    cloudCleanConfigDevFlow);
                        }
                        logger.info("cloud clean close, alarm recovery end");
                    }

                } else {
                    logger.error("cancel single cloud clean failed for " + info.getIpMask()
                            + ", because undo LoopBack100 failed on all reInjectDevices.");
                    String[] detailParas = new String[] { form.getIpMask() };
                    writeSysLog("atic.bis.cloud.clean.operation.disable", form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate", detailParas, FAIL);

                    if(null == cloudCleanConfigForm){
                        cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                    }
                    cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String.valueOf((info
                            .getDeviceId())));
                    cloudCleanAlarmHandler.cloudCleanAlarmCancel(info, cloudCleanConfigForm, cloudCleanConfigDevFlow);
                }
            } catch (RuntimeException e) {
                String[] detailParas = new String[] { info.getIpMask() };
                writeSysLog("atic.bis.cloud.clean.operation.disable", info.getIpMask(),
                        "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate", detailParas, FAIL);
                logger.error("cancel single cloud clean failed for " + info.getIpMask()
                        + ", because close cloud clean failed");

                if(null == cloudCleanConfigForm){
                    cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                }
                cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String.valueOf((info.getDeviceId())));
                cloudCleanAlarmHandler.cloudCleanAlarmCancel(info, cloudCleanConfigForm, cloudCleanConfigDevFlow);
            }
        }
    }


    /**
     * 当延时时间不为0的时候的处理，将delete-list发送200解除，延时时间到时取消200
     */
    private void process4DelayCancel(List<CloudClean> deleteList) {
        logger.info("start to get CANCEL-DELAY-LIST from DELETE-LIST when delay-time is not 0, the size of DELETE-LIST is "
                + deleteList.size());
        // Holds the policies whose LoopBack200 deploy succeeded on at least one device; only these
        // are parked for delayed teardown.
        List<CloudClean> tempList = new ArrayList<CloudClean>();
        if (null == cloudCleanService) {
            cloudCleanService = ServiceContext.getInstance().getService("",
                    ICloudCleanService.class);
        }
        if (null == aticDeviceService) {
            aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",
                    IAticDeviceService.class);
        }
        for (CloudClean info : deleteList) {
            CloudCleanForm form = new CloudCleanForm();
            AticUtil.copyProperties(info, form);
            Boolean result = false;
            Long protectIpId = info.getProtectIpId();
            CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
            List<CloudCleanProtectIpDeviceForm> forms = protectIpForm.getIpDevs();
            List<AticDevice> create200SuccessList = new ArrayList<AticDevice>();
            for(CloudCleanProtectIpDeviceForm ipDevform:forms){
                AticDevice reInjectDevice = null;
                if (null != ipDevform) {
                    reInjectDevice = aticDeviceService.getDeviceByMoid(ipDevform.getDevId());
                    // Deploys LoopBack200 on each device of the protected IP, before LoopBack100
                    // is undone later by monitorCancelDelay.
                    Boolean res = cloudCleanService.deployDivert(form, reInjectDevice, "LoopBack200");
                    String[] detailParas = new String[] { form.getIpMask(), "LoopBack200", reInjectDevice.getName() };
                    if (!res) {
                        writeSysLog("atic.bis.cloud.clean.operation.deploy", form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert", detailParas, FAIL);
                    } else {
                        result = true;
                        // Only devices that succeeded are remembered, so monitorCancelDelay later
                        // undoes LoopBack100 and LoopBack200 on exactly these.
                        create200SuccessList.add(reInjectDevice);
                        writeSysLog("atic.bis.cloud.clean.operation.deploy", form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert", detailParas, SUCCESS);
                    }
                }
            }

            if (result) {

                // Same LoopBack300 rule as in cancelSingleCloudClean: it is undone now only when
                // switched on with a delay of 0.
                boolean isOpenLoopBack300 = dateTableFileService.isOpenLoopBack300();
                int loopBack300DelayTime = dateTableFileService.getLoopBack300DelayTime();
                if (isOpenLoopBack300 && (loopBack300DelayTime == 0)) {
                    cloudCleanService.undoDeployDivert300(form);
                }

                // The start of the delay is stored in milliseconds as a string and persisted
                // through updateCloudClean. monitorCancelDelay subtracts it from the clock.
                long currentTime = System.currentTimeMillis();
                info.setUnblockTime(String.valueOf(currentTime));
                AticUtil.copyProperties(info, form);
                cloudCleanService.updateCloudClean(form);
                tempList.add(info);
                create200SuccessMap.put(info, create200SuccessList);
            } else {
                // No device took LoopBack200, so the policy is not parked. Because
                // listenAndDeletePolicy still removes it from list, it is not polled again.
                logger.error("cancel single cloud clean failed for " + info.getIpMask()
                        + ", because undo LoopBack200 failed on all reInjectDevices.");
                String[] detailParas = new String[] { form.getIpMask() };
                writeSysLog("atic.bis.cloud.clean.operation.disable", form.getIpMask(),
                        "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate", detailParas, FAIL);

                if(null == cloudCleanConfigForm){
                    cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                }
                cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String.valueOf((info.getDeviceId())));
                cloudCleanAlarmHandler.cloudCleanAlarmCancel(info, cloudCleanConfigForm, cloudCleanConfigDevFlow);

            }
        }
        // The shared list is locked only when there is something to add.
        if (!tempList.isEmpty()) {
            updateDelayList(tempList);
        } else {
            logger.info("skip update CANCEL-DELAY-LIST, because the tempList is empty.");
        }
    }

    /**
     * 新创建的延时解除策略，写入延时解除列表
     */
    private void updateDelayList(List<CloudClean> tempList) {
        logger.info("start update CANCEL-DELAY-LIST");
        // The same lock as monitorCancelDelay, so appends never interleave with a scan and its
        // removal step.
        synchronized (delayCancelList) {
            delayCancelList.addAll(tempList);
            if (!delayCancelList.isEmpty()) {
                StringBuffer sb = new StringBuffer();
                for (CloudClean cloudClean : delayCancelList) {
                    sb.append(cloudClean.getIpMask()).append(", ");
                }
                logger.info("after update, the size of CANCEL-DELAY-LIST is " + delayCancelList.size()
                        + " and the content of CANCEL-DELAY-LIST is " + sb.toString());
            } else {
                logger.info("after update, the size of CANCEL-DELAY-LIST is 0");
            }
        }
    }

    /**
     * 判断延时解除列表的ip是否已经到达延时解除的时间,到了解除200，100，关闭清洗服务，并且策略表删除数据
     */
    public void monitorCancelDelay() {
        if (null == cloudCleanConfigService) {
            cloudCleanConfigService = ServiceContext.getInstance().getService("cloudCleanConfigService",
                    ICloudCleanConfigService.class);
        }
        // Reloaded on every run; a null config returns before anything is touched, so parked
        // policies stay parked.
        cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        if(null == cloudCleanConfigForm){
            logger.error("cloudCleanConfigForm is null");
            return;
        }
        List<CloudClean> successList = new ArrayList<CloudClean>();
        List<CloudClean> processedList = new ArrayList<CloudClean>();

        String delayTime = cloudCleanConfigForm.getUnblockTime();
        // Captured once, so every parked policy in this run is compared with the same instant.
        long currentTime = System.currentTimeMillis();
        synchronized (delayCancelList) {
            logger.info("monitor cancel delay cloudclean task, the current time is " + currentTime
                    + ", and the delay time is " + delayTime + ", and the size of DELAY-CANCEL-LIST is "
                    + delayCancelList.size());
            for (CloudClean info : delayCancelList) {
                logger.info("the delay start time for " + info.getIpMask() + " is " + info.getUnblockTime());
                // With a start of 1,000,000 ms and an unblock time of "60", the policy becomes due
                // only when now exceeds 1,060,000. Exactly 60,000 ms elapsed is not enough.
                if ((currentTime - Long.parseLong(info.getUnblockTime())) > Long.parseLong(delayTime) * 1000) {
                    // Recorded before the close attempt, so a due policy leaves delayCancelList
                    // whether or not its teardown succeeds.
                    processedList.add(info);
                    try {
                        // Cleaning is closed at the provider first. If that fails, the map entry
                        // is dropped, failure is logged and alarmed, and no divert is undone for
                        // this policy.
                        closeCloudClean(info, cloudCleanConfigForm);
                    } catch (RuntimeException e) {
                        create200SuccessMap.remove(info);
                        String[] detailParas = new String[] { info.getIpMask() };
                        writeSysLog("atic.bis.cloud.clean.operation.disable", info.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate", detailParas, FAIL);
                        logger.error("cancel single cloud clean failed for " + info.getIpMask()
                                + ", because close cloud clean failed");

                        if(null == cloudCleanConfigForm){
                            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                        }
                        cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String.valueOf((info
                                .getDeviceId())));
                        cloudCleanAlarmHandler.cloudCleanAlarmCancel(info, cloudCleanConfigForm,
                                cloudCleanConfigDevFlow);
                        continue;
                    }
                    List<AticDevice> cancel100SuccessList = new ArrayList<AticDevice>();
                    // Looked up with the same object that process4DelayCancel stored, since both
                    // lists hold the same CloudClean instance.
                    List<AticDevice> create200SuccessList = create200SuccessMap.get(info);
                    CloudCleanForm form = new CloudCleanForm();
                    AticUtil.copyProperties(info, form);
                    Boolean result = false;
                    // Phase one: undo LoopBack100 on every device where LoopBack200 was deployed.
                    for (AticDevice reInjectDevice : create200SuccessList) {
                        Boolean res = cloudCleanService.undoDeployDivert(form, reInjectDevice, "LoopBack100");
                        String[] detailParas = new String[] { form.getIpMask(), "LoopBack100", reInjectDevice.getName() };
                        if (!res) {
                            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", form.getIpMask(),
                                    "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", detailParas, FAIL);
                        } else {
                            result = true;
                            cancel100SuccessList.add(reInjectDevice);
                            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", form.getIpMask(),
                                    "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert",
                                    detailParas, SUCCESS);
                        }
                    }
                    // The device record is dropped whatever the outcome, because the policy leaves
                    // the delay list in this run anyway.
                    create200SuccessMap.remove(info);
                    if (!result) {
                        logger.error("cancel single cloud clean failed for " + info.getIpMask()
                                + ", because undo LoopBack100 failed on all reInjectDevices.");
                        String[] detailParas = new String[] { form.getIpMask() };
                        writeSysLog("atic.bis.cloud.clean.operation.disable", form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate", detailParas, FAIL);
                        if(null == cloudCleanConfigForm){
                            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                        }
                        cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String.valueOf((info
                                .getDeviceId())));
                        cloudCleanAlarmHandler.cloudCleanAlarmCancel(info, cloudCleanConfigForm,
                                cloudCleanConfigDevFlow);
                    } else {
                        // result is reused for phase two: LoopBack200 is undone only on devices
                        // where the LoopBack100 undo succeeded.
                        result = false;
                        for (AticDevice reInjectDevice : cancel100SuccessList) {
                            Boolean res = cloudCleanService.undoDeployDivert(form, reInjectDevice, "LoopBack200");
                            String[] detailParas = new String[] { form.getIpMask(), "LoopBack200",
                                    reInjectDevice.getName() };
                            if (!res) {
                                writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", form.getIpMask(),
                                        "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", detailParas, FAIL);
                            } else {
                                result = true;
                                writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", form.getIpMask(),
                                        "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert",
                                        detailParas, SUCCESS);
                            }
                        }
                        // One successful LoopBack200 undo is enough for the policy to count as
                        // torn down and be deleted below.
                        if (result) {
                            successList.add(info);
                            logger.info("cancel single cloud clean success for " + info.getIpMask());
                            String[] detailParas = new String[] { form.getIpMask() };
                            writeSysLog("atic.bis.cloud.clean.operation.disable", form.getIpMask(),
                                    "atic.bis.cloudclean.disable.policy.success.oplog.autocreate", detailParas, SUCCESS);
                            cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String.valueOf((info
                                    .getDeviceId())));
                            logger.info("cloud clean close, alarm recovery start");
                            if (null != cloudCleanConfigDevFlow) {
                                cloudCleanAlarmHandler.cloudCleanAlarmEnd(info, cloudCleanConfigForm,
                                        cloudCleanConfigDevFlow);
                            }
                            logger.info("cloud clean close, alarm recovery end");
                        } else {
                            logger.error("cancel single cloud clean failed for " + info.getIpMask()
                                    + ", because undo LoopBack200 failed on all reInjectDevices.");
                            String[] detailParas = new String[] { form.getIpMask() };
                            writeSysLog("atic.bis.cloud.clean.operation.disable", form.getIpMask(),
                                    "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate", detailParas, FAIL);
                            if(null == cloudCleanConfigForm){
                                cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                            }
                            cloudCleanConfigDevFlow = cloudCleanConfigService.queryDevFlowById(String.valueOf((info
                                    .getDeviceId())));
                            cloudCleanAlarmHandler.cloudCleanAlarmCancel(info, cloudCleanConfigForm,
                                    cloudCleanConfigDevFlow);
                        }
                    }
                }
            }
            StringBuffer sb = new StringBuffer();
            // Only fully torn-down policies are deleted from the store and logged as deleted.
            cloudCleanService.deteleByInfo(successList);
            for (CloudClean ccdel : successList) {
                sb.append(ccdel.getIpMask()).append(", ");
                String[] detailParas = new String[]{ccdel.getIpMask()};
                writeSysLog("atic.bis.cloud.clean.operation.delete", ccdel.getIpMask(), "atic.bis.cloudclean.delete.policy.success.oplog.autocreate", detailParas, SUCCESS);
            }
            logger.info("cancel cloud clean delay list end when delay-time is not 0, the size of SUCCESS-LIST is "
                    + successList.size() + " and the content of SUCCESS-LIST is " + sb.toString());
            // Removal happens after the for-each loop; removing inside it would make the list
            // iterator throw ConcurrentModificationException.
            delayCancelList.removeAll(processedList);
        }
    }

    /**
     * 获取日志服务
     */
    public ISysOptLog getSysOptLog() {
        // Returns null when the context or the log service is missing, logging an error in both
        // cases.
        ServiceContext context = ServiceContext.getInstance();
        if (context != null) {
            ISysOptLog sysOptLog = context.getService("sysLogService", ISysOptLog.class);
            if (sysOptLog != null) {
                return sysOptLog;
            } else {
                logger.error("get system/sysLogService service error");
            }
        }
        logger.error("get system/sysLogService service error");
        return null;
    }

    /**
     * Builds an operation-log record with fixed module, local terminal IP, "system" operator and
     * normal level.
     */
    private void writeSysLog(String operation, String target, String detail, String[] detailPara, int result) {
        ISysOptLog sysOptLogMgr = CloudCleanUtil.getSysOptLog();

        // 写入系统日志
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(operation);
        sysOptLog.setModule("atic.bis.cloudClean");
        sysOptLog.setTerminalIp("127.0.0.1");
        sysOptLog.setOperator("system");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(result);
        sysOptLog.setTarget(target);
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
        // Skips writing when no log service is available, so a missing log service never fails the
        // caller.
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLog);
        }
    }

    /**
     * Chooses the provider-specific close call from the configured provider. For a provider value
     * matching neither branch, nothing is called and nothing is thrown.
     */
    private void closeCloudClean(CloudClean info, CloudCleanConfigForm  configForm) {
        String serviceProvider = configForm.getServiceProvider();
        if("CTCC".equals(serviceProvider)){
            String ip = info.getIpMask();
            if(null != ip){
                ip = ip.split("/")[0];
            }
            logger.info("close cloud clean CTCC");
            CloudCleanUtil.disableCloudClean4CTCC(configForm.getUrl(), DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPublicKey()),
                    DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPrivateKey()), ip);
        }else if("HW".equals(serviceProvider)){
            logger.info("close cloud clean :hw");
            // The second provider is addressed by eventId. Any exception is wrapped in
            // LegoCheckedException, which the callers catch as a RuntimeException.
            try {
                CloudCleanUtil.getInstance().disableCloudClean4HW(configForm.getUrl(), DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPublicKey()),
                        DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPrivateKey()), info.getEventId());
            } catch (Exception e) {
                logger.error("close cloud clean fail for " + info.getIpMask());
                throw new LegoCheckedException("" ,e);
            }
        }
    }

    /**
     * No-op when list is null or empty.
     */
    public void removeDeleteList(List<CloudClean> deleteList){
        if(null != list && !list.isEmpty()){
            list.removeAll(deleteList);
        }
    }


    public List<CloudClean> getList() {
        return list;
    }

    /**
     * Merges by id: existing entries whose id matches an incoming one are replaced. With list ids
     * [1, 2] and addList ids [2, 3], list becomes [1, new 2, 3]. Ids of existing entries must be
     * non-null for equals to be called.
     */
    public void setList(List<CloudClean> addList) {
        if(null == list){
            list = new ArrayList<CloudClean>();
        }
        List<CloudClean> deleteList = new ArrayList<CloudClean>();
        for(CloudClean cloudClean:addList){
            logger.info("auto create policy :cloudClean.id=" +cloudClean.getId());
            for(CloudClean cloudClean1:list){
                if(cloudClean1.getId().equals(cloudClean.getId())){
                    deleteList.add(cloudClean1);
                }
            }
        }
        // Removal comes after the nested loops so that list is not changed while it is being
        // iterated.
        list.removeAll(deleteList);
        list.addAll(addList);
    }

    public CloudCleanConfigForm getCloudCleanConfigForm() {
        return cloudCleanConfigForm;
    }


    public void setCloudCleanConfigForm(CloudCleanConfigForm cloudCleanConfigForm) {
        this.cloudCleanConfigForm = cloudCleanConfigForm;
    }

    public CloudCleanConfigDevFlow getCloudCleanConfigDevFlow() {
        return cloudCleanConfigDevFlow;
    }

    public void setCloudCleanConfigDevFlow(CloudCleanConfigDevFlow cloudCleanConfigDevFlow) {
        this.cloudCleanConfigDevFlow = cloudCleanConfigDevFlow;
    }



    public ICloudCleanService getCloudCleanService() {
        return cloudCleanService;
    }

    public void setCloudCleanService(ICloudCleanService cloudCleanService) {
        this.cloudCleanService = cloudCleanService;
    }


    public ICloudCleanConfigService getCloudCleanConfigService() {
        return cloudCleanConfigService;
    }

    public void setCloudCleanConfigService(ICloudCleanConfigService cloudCleanConfigService) {
        this.cloudCleanConfigService = cloudCleanConfigService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IDateTableFileService getDateTableFileService() {
        return dateTableFileService;
    }

    public void setDateTableFileService(IDateTableFileService dateTableFileService) {
        this.dateTableFileService = dateTableFileService;
    }

    public boolean isIsChangeFlowValue() {
        return isChangeFlowValue;
    }

    public void setChangeFlowValue(boolean isChangeFlowValues) {
        this.isChangeFlowValue = isChangeFlowValues;
    }

    /**
     * Returns the live list, not a copy. The scan and append methods lock on the list object
     * itself, not on this instance.
     */
    public synchronized List<CloudClean> getDelayCancelList() {
        return delayCancelList;
    }

    public void setDelayCancelList(List<CloudClean> delayCancelList) {
        this.delayCancelList = delayCancelList;
    }

    public CloudCleanAlarmHandler getCloudCleanAlarmHandler() {
        return cloudCleanAlarmHandler;
    }

    public void setCloudCleanAlarmHandler(CloudCleanAlarmHandler cloudCleanAlarmHandler) {
        this.cloudCleanAlarmHandler = cloudCleanAlarmHandler;
    }


}
