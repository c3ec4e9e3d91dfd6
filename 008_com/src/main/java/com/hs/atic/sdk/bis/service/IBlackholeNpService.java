package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import java.util.List;

/**
 * 黑洞NP配置：保存、查询、删除，以及按告警启动NP黑洞引流和向采集器同步
 */
public interface IBlackholeNpService {
    void batchSaveNP(List<BlackholeNpForm> blackholeNpForms);

    BlackholeNpForm getBlackholeNPFormByIp(String ip);

    List<BlackholeNpForm> queryBlackholeNPFormByIps(List<String> ips);

    void deleteBlackholeNpByIp(String ip);

    void deleteCollectorFailedBlackholeNP();

    List<DivertBlackholeForm> blackholeNpByEnableStatus();

    void startDivertBlackholeNp(BlackholeNpForm blackholeNpForm);

    boolean isBlackholeThresholdTransfinite(DivertBlackholeForm divertBlackholeForm);

    void synchronizationBalckholeNP();
}
