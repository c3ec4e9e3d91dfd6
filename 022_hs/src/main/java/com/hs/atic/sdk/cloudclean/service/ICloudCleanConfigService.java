package com.hs.atic.sdk.cloudclean.service;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;

import java.util.List;
import java.util.Map;

/**
 * 云清洗配置（供应商、模式、阈值、密钥、白名单）与设备流量行的读写，
 * 以及删除设备时关闭并删除其策略。
 */
public interface ICloudCleanConfigService {

    void saveCloudCleanConfig(CloudCleanConfigForm form, boolean isChangeFlowValue);

    CloudCleanConfigForm findCloudCleanConfig();

    void updateCloudCleanConfig(CloudCleanConfigForm form);

    Map<String, String> getStartCloudCleanParams(CloudCleanConfigForm form, CloudClean info, CloudCleanConfigDevFlow deviceInfo);

    CloudCleanConfigDevFlow queryDevFlowById(String id);

    void deletePolicyByDeviceId(List<Long> deviceIds);

    Map<String, String> getStartCTTCCloudCleanParams(CloudClean info, CloudCleanConfigDevFlow deviceInfo);

    Map<String, String> testCloudCleanConfig(String serviceProvider, String url, StringBuffer publicKey, StringBuffer privateKey);

    boolean isChangeFlowValue();

    void changeFalseFlowValue();
}
