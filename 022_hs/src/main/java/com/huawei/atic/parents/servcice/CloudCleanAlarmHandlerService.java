package com.huawei.atic.parents.servcice;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.huawei.atic.device.model.AticDevice;

/**
 * 云清洗相关告警的产生与恢复：设备流量异常、策略打开/失败/解除，静态路由下发或撤销失败。
 */
public interface CloudCleanAlarmHandlerService {

    void cloudCleanAbnormalAlarm(CloudCleanConfigDevFlow thresholdFlow);

    void cloudCleanAbnormalAlarmClear(CloudCleanConfigDevFlow thresholdFlow);

    void cloudCleanAlarmCancel(CloudClean info, CloudCleanConfigForm form, CloudCleanConfigDevFlow deviceInfo);

    void staticRouterCreate(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice);

    void staticRouterDelete(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice);

    void cloudCleanAlarmStart(CloudCleanConfigDevFlow deviceInfo, CloudCleanConfigForm form, CloudClean info);

    void cloudCleanAlarmEnd(CloudClean info, CloudCleanConfigForm form, CloudCleanConfigDevFlow deviceInfo);

    void cloudCleanAlarmStartFailed(CloudCleanConfigDevFlow deviceInfo, CloudCleanConfigForm form, CloudClean info);
}
