package com.hs.atic.sdk.cloudclean.service;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.form.DeviceIpTopN;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.Map;

/**
 * 云清洗策略与防护IP的管理：保存、分页查询、在清洗服务上打开和关闭策略、
 * 在回注设备上下发和撤销静态路由，以及告警后按TopN IP自动创建策略。
 */
public interface ICloudCleanService {

    void saveCloudClean(CloudCleanForm cloudCleanForm);

    Long saveProtectIp(CloudCleanProtectIpForm cloudCleanProtectIpForm);

    void saveProtectIpDevice(List<CloudCleanProtectIpDeviceForm> protectIpDeviceFormList);

    void batchDeteleProtectIpForm(List<CloudCleanProtectIpForm> listIpForms);

    CloudCleanForm getById(Long id);

    Boolean canBeDeleted(Long cloudCleanProtectIpId);

    void deleteCloudCleanProtectIpDevice(Long deviceId);

    void deteleByForm(List<CloudCleanForm> cloudCleanFormList);

    void updateCloudClean(CloudCleanForm cloudCleanForm);

    void updateCloudCleanProtectIp(CloudCleanProtectIpForm cloudCleanProtectIpForm);

    List<DeviceIpTopN> getTopNIPFlow(Long deviceId, Map<String, String> map);

    CloudCleanConfigForm getCloudCleanConf();

    CloudCleanConfigDevFlowForm getCloudCleanConfDevByDeviceId(Long deviceId);

    List<CloudClean> queryNotStatic();

    void deteleByInfo(List<CloudClean> cloudCleanList);

    void disableCloudClean4CTCC(List<CloudCleanForm> cloudCleanFormList);

    void disableCloudClean4HW(List<CloudCleanForm> cloudCleanFormList);

    void enableCloudClean4CTCC(List<CloudCleanForm> cloudCleanFormList);

    void enableCloudClean4HW(List<CloudCleanForm> cloudCleanFormList);

    List<CloudClean> autoCreateCloudClean(Long deviceId);

    Boolean deployDivert(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback);

    void deleteGroupDeviceDivert(CloudCleanForm ccfo);

    Boolean undoDeployDivert(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback);

    void undoDeployDivert300(CloudCleanForm cloudCleanForm);

    CloudCleanForm getByIpMaskAndPolicyType(String ipMask, String sp, String policyType);

    CloudCleanProtectIpForm getProtectIpByIp(String ipMask);

    CloudCleanProtectIpForm getByProtectIpMask(String ipMask);

    CloudCleanProtectIpForm getIpById(Long id);

    Paging queryByPage(Map<String, String> queryMap, int iStart, int iLength);

    Paging queryIpByPage(Map<String, String> queryMap, int iStart, int iLength);

    CloudClean queryCloudClean(String ipMask, String sp, Long deviceId);

    Integer getByStaticPolicy();

    Integer getProtectIpNum();
}
