/*
 * Keeps one cloud-cleaning configuration row with its per-device flow thresholds, converts between
 * form and entity objects both ways, and carries out policy side effects when device traffic
 * changes or devices go away. Saving checks the unblock time for provider "HW", merges the form
 * into the first stored row and sets a flag on the shared thread-deal object, which
 * isChangeFlowValue reads and changeFalseFlowValue clears. A flow notification updates the device
 * row, has the cloud-clean service create policies and raises alarms for automatic ones; device
 * deletion first closes remote cleaning through CloudCleanUtil with decrypted keys, then removes
 * policies and flow rows. All collaborators arrive through setters.
 */
package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.cloudclean.dao.CloudCleanConfigDao;
import com.hs.atic.cloudclean.dao.CloudCleanConfigDevFlowDao;
import com.hs.atic.cloudclean.dao.CloudCleanDao;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfig;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.cloudclean.util.CloudCleanAlarmHandler;
import com.hs.atic.cloudclean.util.CloudCleanThreadDeal;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CloudCleanConfigService implements ICloudCleanConfigService {
    /**
     * Inclusive bounds on the HW unblock time: "0" and "1200" pass, "-1" and "1201" are rejected.
     */
    private static final int DELAYTIME_MIN = 0;

    private static final int DELAYTIME_MAX = 1200;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    private CloudCleanConfigDao cloudCleanConfigDao;

    private CloudCleanConfigDevFlowDao cloudCleanConfigDevFlowDao;

    private CloudCleanDao cloudCleanDao;

    private ICloudCleanService cloudCleanService;

    private CloudCleanAlarmHandler cloudCleanAlarmHandler;

    /**
     * Shared holder of the flow-change flag and the working policy list; the save, flag and
     * deletion paths below all go through it.
     */
    private CloudCleanThreadDeal cloudCleanThreadDeal;

    private FaultService iFaultService;

    private IDataProtectService dataProtectService;

    /**
     * A null form skips validation and saving but still sets the flag. Only provider "HW" is
     * range-checked; a null, blank or non-numeric unblock time such as "5m" makes parseInt throw,
     * and that becomes the same parameter error, so nothing is saved.
     */
    @Override
    public void saveCloudCleanConfig(CloudCleanConfigForm form, boolean isChangeFlowValue) {
        if (null != form) {
            String serviceProviderStr = form.getServiceProvider();
            if (StringUtils.equals("HW", serviceProviderStr)) {
                String unblockTime = form.getUnblockTime();
                try {
                    int num = Integer.parseInt(unblockTime);
                    if (num < DELAYTIME_MIN || num > DELAYTIME_MAX) {
                        // unblockTime 取值范围不符合要求
                        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
                    }
                } catch (NumberFormatException e) {
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR, e);
                }
            }
            logger.info("save configFormToConfigInfo to database; info.id=" + form.getId() + ";info.serviceProvider" + form.getServiceProvider());

            // The entity is the first stored row merged with the form, or a new one when the table
            // is empty, so repeated saves rewrite one row.
            cloudCleanConfigDao.save(this.configFormToConfigInfo(form));
        }

        logger.info("isChangeFlowValue is " + isChangeFlowValue + " in the saveCloudCleanConfig");
        // Set only after the save, so a rejected form leaves the flag as it was.
        cloudCleanThreadDeal.setChangeFlowValue(isChangeFlowValue);

    }

    /**
     * Only the first stored row is used, so one configuration row is kept and updated in place, with
     * its own id.
     * Keys that are null in the form keep their stored values. The device-flow list is replaced as
     * a whole and is empty when the form has none.
     */
    public CloudCleanConfig configFormToConfigInfo(CloudCleanConfigForm form) {
        List<CloudCleanConfig> infoList = cloudCleanConfigDao.getAll();
        CloudCleanConfig info = null;
        if (null != infoList && !infoList.isEmpty()) {
            info = infoList.get(0);
        } else {
            info = new CloudCleanConfig();
        }

        if (null != form) {
            // A new entity takes the form's id, which may be null; a stored row keeps its own.
            if (null == info.getId()) {
                info.setId(form.getId());
            }
            info.setServiceProvider(form.getServiceProvider());
            info.setMode(form.getMode());
            info.setIpStatus(form.getIpStatus());
            info.setIpFlowTopn(form.getIpFlowTopn());
            info.setIpFlowValue(form.getIpFlowValue());
            info.setDefaultPolicy(form.getDefaultPolicy());
            info.setUnblockTime(form.getUnblockTime());
            info.setUrl(form.getUrl());
            if (null != form.getPrivateKey()) {
                info.setPrivateKey(form.getPrivateKey());
            }
            if (null != form.getPublicKey()) {
                info.setPublicKey(form.getPublicKey());
            }

            info.setDefendAction(form.getDefendAction());
            info.setIpWhiteList(form.getIpWhiteList());
            List<CloudCleanConfigDevFlow> cloudCleanConfigDevFlows = new ArrayList<CloudCleanConfigDevFlow>();
            if (null != form.getCloudCleanConfigDevFlows() && !form.getCloudCleanConfigDevFlows().isEmpty()) {
                for (CloudCleanConfigDevFlowForm devForm : form.getCloudCleanConfigDevFlows()) {
                    cloudCleanConfigDevFlows.add(this.devFormToDevInfo(devForm));
                }
            }
            // the stored row keeps its collection, which Hibernate watches for orphans
            if (null == info.getCloudCleanConfigDevFlows()) {
                info.setCloudCleanConfigDevFlows(cloudCleanConfigDevFlows);
            } else {
                info.getCloudCleanConfigDevFlows().clear();
                info.getCloudCleanConfigDevFlows().addAll(cloudCleanConfigDevFlows);
            }

        }
        return info;
    }

    /**
     * A null form yields an empty entity rather than null, so the list built in
     * configFormToConfigInfo has one element per form entry. The id and config id are copied as
     * given.
     */
    public CloudCleanConfigDevFlow devFormToDevInfo(CloudCleanConfigDevFlowForm form) {
        CloudCleanConfigDevFlow info = new CloudCleanConfigDevFlow();
        if (null != form) {
            info.setId(form.getId());
            info.setConfigId(form.getConfigId());
            info.setDevFlowValue(form.getDevFlowValue());
            info.setDeviceId(form.getDeviceId());
            info.setDeviceIp(form.getDeviceIp());
            info.setDeviceName(form.getDeviceName());
            info.setCurFlowValue(form.getCurFlowValue());
        }
        return info;
    }

    /**
     * Reads only the first row, matching configFormToConfigInfo. Null means no configuration, and
     * the callers in this class skip remote closing or alarms in that case.
     */
    @Override
    public CloudCleanConfigForm findCloudCleanConfig() {
        logger.info("get configFormToConfigInfo from database ");
        List<CloudCleanConfig> list = cloudCleanConfigDao.getAll();
        if (null != list && !list.isEmpty()) {
            CloudCleanConfig info = list.get(0);
            if (null != info) {
                logger.info("get configFormToConfigInfo from database SUCCESS; info.id=" + info.getId());
                return this.configInfoToConfigForm(info);
            }
        }
        logger.info("get configFormToConfigInfo from database FAIL: return null ");
        return null;
    }

    /**
     * Mirror of configFormToConfigInfo with no merging: keys are copied as stored, and the device
     * list is always set, empty when the entity has none. A null entity gives an empty form.
     */
    public CloudCleanConfigForm configInfoToConfigForm(CloudCleanConfig info) {

        CloudCleanConfigForm form = new CloudCleanConfigForm();

        if (null != info) {
            form.setId(info.getId());
            form.setServiceProvider(info.getServiceProvider());
            form.setMode(info.getMode());
            form.setIpStatus(info.getIpStatus());
            form.setIpFlowTopn(info.getIpFlowTopn());
            form.setIpFlowValue(info.getIpFlowValue());
            form.setDefaultPolicy(info.getDefaultPolicy());
            form.setUnblockTime(info.getUnblockTime());
            form.setUrl(info.getUrl());
            form.setPrivateKey(info.getPrivateKey());
            form.setPublicKey(info.getPublicKey());
            form.setDefendAction(info.getDefendAction());
            form.setIpWhiteList(info.getIpWhiteList());
            List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlowForms = new ArrayList<CloudCleanConfigDevFlowForm>();
            if (null != info.getCloudCleanConfigDevFlows() && !info.getCloudCleanConfigDevFlows().isEmpty()) {
                for (CloudCleanConfigDevFlow devInfo : info.getCloudCleanConfigDevFlows()) {
                    cloudCleanConfigDevFlowForms.add(this.devInfoToDevForm(devInfo));
                }
            }
            form.setCloudCleanConfigDevFlows(cloudCleanConfigDevFlowForms);
        }
        return form;
    }

    /**
     * Mirror of devFormToDevInfo; a null entity gives an empty form.
     */
    public CloudCleanConfigDevFlowForm devInfoToDevForm(CloudCleanConfigDevFlow info) {
        CloudCleanConfigDevFlowForm form = new CloudCleanConfigDevFlowForm();
        if (null != info) {
            form.setId(info.getId());
            form.setConfigId(info.getConfigId());
            form.setDevFlowValue(info.getDevFlowValue());
            form.setDeviceId(info.getDeviceId());
            form.setDeviceIp(info.getDeviceIp());
            form.setDeviceName(info.getDeviceName());
            form.setCurFlowValue(info.getCurFlowValue());
        }
        return form;
    }

    /**
     * Unlike saveCloudCleanConfig there is no unblock-time check and the change flag is not
     * touched. The form must be non-null because the log line reads it, although the merge itself
     * would accept null.
     */
    @Override
    public void updateCloudCleanConfig(CloudCleanConfigForm form) {

        logger.info("update configFormToConfigInfo :form.id" + form.getId() + "form.ServiceProvider" + form.getServiceProvider());
        cloudCleanConfigDao.update(this.configFormToConfigInfo(form));
    }

    /**
     * Lists flow rows for all devices, not only those under the stored configuration; the result
     * is never null and is empty when no rows exist.
     */
    public List<CloudCleanConfigDevFlowForm> queryDevFlowList() {
        logger.info("get CloudCleanConfigDevFlowForm from database");
        List<CloudCleanConfigDevFlow> list = cloudCleanConfigDevFlowDao.getAll();
        List<CloudCleanConfigDevFlowForm> formList = new ArrayList<CloudCleanConfigDevFlowForm>();
        if (null != list && !list.isEmpty()) {
            for (CloudCleanConfigDevFlow info : list) {

                formList.add(this.devInfoToDevForm(info));
                logger.info("get CloudCleanConfigDevFlowForm from database;info.deviceid :" + info.getDeviceId());
            }
        }

        return formList;
    }

    /**
     * Copies only the current flow value from the argument onto the stored row found by its device
     * id; thresholds and names on the stored row stay as they are. A device with no stored row is
     * ignored, and a null device id throws NullPointerException at toString.
     */
    public void notifyDevFlowList(CloudCleanConfigDevFlow cloudCleanConfigDevFlow) {
        logger.info("save CurFlowValue to database");

        Long deviceId = cloudCleanConfigDevFlow.getDeviceId();
        List<CloudClean> list = null;
        CloudCleanConfigDevFlow deviceInfo = cloudCleanConfigDevFlowDao.findByDeviceId(deviceId.toString());
        if (deviceInfo != null) {
            deviceInfo.setCurFlowValue(cloudCleanConfigDevFlow.getCurFlowValue());

            CloudCleanConfigForm form = this.findCloudCleanConfig();

            // 策略没有 策略需要下发需要写入数据库
            logger.info("policy is null:create policy;deviceId=" + deviceId);
            // The row is saved before policies are created; saveDeviceAndStartPolicy saves it
            // again when policies come back.
            cloudCleanConfigDevFlowDao.save(deviceInfo);
            list = cloudCleanService.autoCreateCloudClean(deviceId);
            // Alarms run only when at least one policy came back and a configuration exists.
            if (null != list && !list.isEmpty() && null != form) {
                this.saveDeviceAndStartPolicy(list, form, deviceInfo);
            }
        }

    }

    /**
     * Only policies with type "auto" raise an alarm: status "enable" starts it and any other
     * status, null included, reports a failed start. For example a list of an auto/enable, an
     * auto/disable and a manual policy gives one start alarm and one failed-start alarm.
     */
    public void saveDeviceAndStartPolicy(List<CloudClean> list, CloudCleanConfigForm form,
            CloudCleanConfigDevFlow deviceInfo) {
        logger.info("clean manual save deviceInfo.deviceId=" + deviceInfo.getDeviceId() + " to database;");
        cloudCleanConfigDevFlowDao.save(deviceInfo);

        for (CloudClean info : list) {
            String policyType = info.getPolicyType();
            String status = info.getStatus();
            if ("auto".equals(policyType)) {
                logger.info("cloud clean policy auto start, alarm start");
                if ("enable".equals(status)) {
                    cloudCleanAlarmHandler.cloudCleanAlarmStart(deviceInfo, form, info);
                } else {
                    cloudCleanAlarmHandler.cloudCleanAlarmStartFailed(deviceInfo, form, info);
                }
                logger.info("cloud clean policy auto start, alarm end");
            }
        }
    }

    /**
     * ipMask is always present. With no device row the map holds only ipMask and form is not read;
     * otherwise curFlow gets a "G" suffix, so "12" becomes "12G", or stays null, and defendAction
     * comes from form, which must then be non-null.
     */
    @Override
    public Map<String, String> getStartCloudCleanParams(CloudCleanConfigForm form, CloudClean info,
            CloudCleanConfigDevFlow deviceInfo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ipMask", info.getIpMask());
        if (null == deviceInfo) {
            return map;
        }

        String flowValue = deviceInfo.getCurFlowValue();
        if (null == flowValue) {
            map.put("curFlow", null);
        } else {
            map.put("curFlow", flowValue + "G");
        }
        map.put("defendAction", form.getDefendAction());

        return map;
    }

    /**
     * The argument is matched against device ids, not row ids.
     */
    @Override
    public CloudCleanConfigDevFlow queryDevFlowById(String id) {
        logger.info("get CloudCleanConfigDevFlow by device id;id=" + id);
        return cloudCleanConfigDevFlowDao.findByDeviceId(id);
    }

    /**
     * Each device is handled alone: when it has policies, remote cleaning is closed for each one
     * only if both its flow row and the configuration exist, then the policies are deleted,
     * dropped from the shared working list, and the flow row is deleted. A device without policies
     * only loses its flow row. The configuration is read once before the loop, and closing comes
     * first while the policy records are still present.
     */
    @Override
    public void deletePolicyByDeviceId(List<Long> deviceIds) {
        logger.info("when delete device delete policy");
        if (null != deviceIds && !deviceIds.isEmpty()) {
            CloudCleanConfigForm cloudCleanConfigForm = this.findCloudCleanConfig();
            for (Long id : deviceIds) {
                CloudCleanConfigDevFlow cloudCleanConfigDevFlow = queryDevFlowById(id + "");
                List<CloudClean> list = cloudCleanDao.queryByDeviceId(id);
                if (null != list && !list.isEmpty()) {
                    if (null != cloudCleanConfigDevFlow && null != cloudCleanConfigForm) {
                        for (CloudClean info : list) {
                            logger.info("when delete device delete policy:close cloud clean;policy.id=" + info.getId()
                                    + "configForm.id" + cloudCleanConfigForm.getId() + "deviceFlow.deviceId="
                                    + cloudCleanConfigDevFlow.getDeviceId());

                            this.closeCloudClean(info, cloudCleanConfigForm);
                        }
                    }
                    cloudCleanService.deteleByInfo(list);
                    cloudCleanThreadDeal.removeDeleteList(list);
                    cloudCleanConfigDevFlowDao.deleteByDeviceId(id);
                    logger.info("when delete device delete policy:end");
                } else {
                    cloudCleanConfigDevFlowDao.deleteByDeviceId(id);
                }
            }
        } else {
            logger.info("when delete device delete policy: deviceids is null ");
        }
    }

    /**
     * Providers other than "CTCC" and "HW" do nothing. CTCC is addressed by the address part of
     * the policy mask and HW by the policy's event id.
     */
    private void closeCloudClean(CloudClean info, CloudCleanConfigForm configForm) {
        String serviceProvider = configForm.getServiceProvider();
        if ("CTCC".equals(serviceProvider)) {
            String ip = info.getIpMask();

            if (null != ip) {
                ip = ip.split("/")[0];
            }
            logger.info("when delete device delete policy:close cloud clean  ctcc;");
            CloudCleanUtil.disableCloudClean4CTCC(configForm.getUrl(),
                    DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPublicKey()), DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPrivateKey()), ip);
        } else if ("HW".equals(serviceProvider)) {
            logger.info("when delete device delete policy:close cloud clean  hw;");
            CloudCleanUtil.getInstance().disableCloudClean4HW(configForm.getUrl(),
                    DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPublicKey()), DataProtectServiceConst.sdpDecryptLocalBuffer(configForm.getPrivateKey()),
                    info.getEventId());
        }

    }

    /**
     * Unlike getStartCloudCleanParams, ip here is the device address rather than the policy mask.
     * zone is built by string concatenation, so a null scope becomes "null". deviceInfo must be
     * non-null.
     */
    @Override
    public Map<String, String> getStartCTTCCloudCleanParams(CloudClean info, CloudCleanConfigDevFlow deviceInfo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ip", deviceInfo.getDeviceIp());
        map.put("zone", info.getDefendScope() + "");
        map.put("unblockTime", info.getUnblockTime());

        return map;
    }

    /**
     * Both keys are decrypted before use, and null keys throw at toString. Providers other than
     * "HW" and "CTCC" give null.
     */
    @Override
    public Map<String, String> testCloudCleanConfig(String serviceProvider, String url, StringBuffer publicKey,
            StringBuffer privateKey) {
        Map<String, String> map = null;
        StringBuffer pubPWD = DataProtectServiceConst.sdpDecryptLocalBuffer(publicKey.toString());
        StringBuffer prvPWD = DataProtectServiceConst.sdpDecryptLocalBuffer(privateKey.toString());

        if ("HW".equals(serviceProvider)) {
            map = CloudCleanUtil.getInstance().getAccountInfo4HW(url, pubPWD, prvPWD);
        } else if ("CTCC".equals(serviceProvider)) {
            map = CloudCleanUtil.getInstance().getAccountInfo4CTCC(url, pubPWD, prvPWD);
        }
        return map;
    }

    /**
     * The DAO deletes the device's policies and returns them; nothing else happens when it returns
     * none. One operation-log entry per deleted policy is recorded as done by "system" from the
     * local address with result 1, naming the policy mask as target and detail parameter; entries
     * are built but not written when no log service is available.
     */
    public void deleteByAlarm(long deviceId) {
        List<CloudClean> delCloudCleanList = cloudCleanDao.deleteByAlarm(deviceId);
        if (null != delCloudCleanList && !delCloudCleanList.isEmpty()) {
            ISysOptLog sysOptLogMgr = CloudCleanUtil.getSysOptLog();
            for (CloudClean ccdel : delCloudCleanList) {
                SysOptLog sysOptLog = new SysOptLog();
                sysOptLog.setOperation("atic.bis.cloud.clean.operation.delete");
                sysOptLog.setModule("lego.dic.module.AticBis");
                sysOptLog.setTerminalIp("127.0.0.1");
                sysOptLog.setOperator("system");
                sysOptLog.setLevel(SysoplogLevel.normal.getValue());
                sysOptLog.setResult(1);
                sysOptLog.setTarget(ccdel.getIpMask());
                sysOptLog.setDetail("atic.bis.cloudclean.delete.policy.success.oplog.autocreate");
                String[] detailPara = new String[1];
                detailPara[0] = ccdel.getIpMask();
                sysOptLog.setDetailPara(detailPara);

                if (null != sysOptLogMgr) {

                    sysOptLogMgr.writeOptLog(sysOptLog);
                }
            }

            // The deleted policies are then removed from the working list by equals; a null or
            // empty list is left alone.
            List<CloudClean> ccThreadDealList = cloudCleanThreadDeal.getList();
            if (null != ccThreadDealList && !ccThreadDealList.isEmpty()) {
                logger.info("ccThreadDealList size is " + ccThreadDealList.size());
                ccThreadDealList.removeAll(delCloudCleanList);
                cloudCleanThreadDeal.setList(ccThreadDealList);
            }
        }
    }

    /**
     * Reads the flag saveCloudCleanConfig sets; changeFalseFlowValue clears it.
     */
    @Override
    public boolean isChangeFlowValue() {
        return cloudCleanThreadDeal.isIsChangeFlowValue();
    }

    @Override
    public void changeFalseFlowValue() {
        cloudCleanThreadDeal.setChangeFlowValue(false);
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    public CloudCleanConfigDao getCloudCleanConfigDao() {
        return cloudCleanConfigDao;
    }

    public void setCloudCleanConfigDao(CloudCleanConfigDao cloudCleanConfigDao) {
        this.cloudCleanConfigDao = cloudCleanConfigDao;
    }

    public CloudCleanConfigDevFlowDao getCloudCleanConfigDevFlowDao() {
        return cloudCleanConfigDevFlowDao;
    }

    public void setCloudCleanConfigDevFlowDao(CloudCleanConfigDevFlowDao cloudCleanConfigDevFlowDao) {
        this.cloudCleanConfigDevFlowDao = cloudCleanConfigDevFlowDao;
    }

    public CloudCleanDao getCloudCleanDao() {
        return cloudCleanDao;
    }

    public void setCloudCleanDao(CloudCleanDao cloudCleanDao) {
        this.cloudCleanDao = cloudCleanDao;
    }

    public ICloudCleanService getCloudCleanService() {
        return cloudCleanService;
    }

    public void setCloudCleanService(ICloudCleanService cloudCleanService) {
        this.cloudCleanService = cloudCleanService;
    }

    /**
     * Same field as getCloudCleanAlarmHandler and setCloudCleanAlarmHandler; whichever setter runs
     * last wins.
     */
    public CloudCleanAlarmHandler getAlarmHandler() {
        return cloudCleanAlarmHandler;
    }

    public void setAlarmHandler(CloudCleanAlarmHandler alarmHandler) {
        this.cloudCleanAlarmHandler = alarmHandler;
    }

    public CloudCleanThreadDeal getCloudCleanThreadDeal() {
        return cloudCleanThreadDeal;
    }

    public void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal) {
        this.cloudCleanThreadDeal = cloudCleanThreadDeal;
    }

    public FaultService getiFaultService() {
        return iFaultService;
    }

    public void setiFaultService(FaultService iFaultServices) {
        this.iFaultService = iFaultServices;
    }

    public CloudCleanAlarmHandler getCloudCleanAlarmHandler() {
        return cloudCleanAlarmHandler;
    }

    public void setCloudCleanAlarmHandler(CloudCleanAlarmHandler cloudCleanAlarmHandler) {
        this.cloudCleanAlarmHandler = cloudCleanAlarmHandler;
    }

}
