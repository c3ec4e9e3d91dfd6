package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;

import java.util.List;
import java.util.Map;

/**
 * The global settings of the DDoS devices (abnormal-packet defence and the deploy state of each
 * global feature) and the commands that deploy them.
 */
public interface IFWDefenceAbnormalService {
    /**
     * @return a page of FWDefenceAbnormalForm; conditions devName, isDdosType, adminId, isAdmin
     */
    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    FWDefenceAbnormalForm query(Long id);

    /**
     * Saves the settings and sets the deploy state from their CRC.
     */
    void save(FWDefenceAbnormalForm form);

    void update(FWDefenceAbnormalForm form);

    Long create(FWDefenceAbnormalForm form);

    void delete(FWDefenceAbnormalForm form);

    void createOrUpdate(FWDefenceAbnormalForm form);

    /**
     * @return the device's settings, or null
     */
    FWDefenceAbnormalForm queryByDeviceId(Long deviceId);

    void refreshByDeviceId(Long deviceId);

    void deleteByDeviceId(List<Long> deviceIdList);

    /**
     * @return the deploy state of the device
     */
    Map<Long, String> deploy(FWDefenceAbnormalForm abnormalForm);

    /**
     * Saves the running configuration of the devices.
     *
     * @return the error key of each device, "--" when it succeeded
     */
    Map<Long, String> deploySaveCmd(List<Long> deviceIdList, User currentUser);

    Boolean lockDevice(Long deviceId);

    void unlockDevice(Long deviceId);

    /**
     * Stores the settings as given.
     */
    void saveDeployState(FWDefenceAbnormalForm form);

    void deployOneDevice(FWDefenceAbnormalForm form, Map<Long, String> result, Map<Long, String> errorDetail);

    void deployHelloCmd(FWDefenceAbnormalForm form, Map<Long, String> result, Map<Long, String> errorDetail);

    void updateDeployStatus(FWDefenceAbnormalForm form, Map<Long, String> result, Map<Long, String> errorDetail);

    /**
     * @return the devices whose settings are not deployed
     */
    List<Long> queryAllNeedDeployDeviceId();

    /**
     * Starts the source-IP location statistics on the devices.
     *
     * @return the error key of each device, "--" when it succeeded
     */
    Map<Long, String> startLocationCmd(List<Long> deviceIdList, User currentUser);

    /**
     * Stops the source-IP location statistics on the devices.
     *
     * @return the error key of each device, "--" when it succeeded
     */
    Map<Long, String> stopLocationCmd(List<Long> deviceIdList, User currentUser);

    /**
     * Records the result of deploying the global filters to the device.
     */
    void updateFilterErrorMsg(String errorCode, String filterErrorParam, Long deviceId);
}
