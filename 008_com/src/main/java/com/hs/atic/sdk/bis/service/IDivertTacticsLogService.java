package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;
import java.util.List;
import java.util.Map;

/**
 * 引流策略日志
 */
public interface IDivertTacticsLogService {
    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    void respondMsgDelDevice(List<AticDeviceForm> deviceList);

    int deleteLog(Long endTime);

    List<DivertTacticsLogForm> getLogsByDivertTacticsLogIdS(String logIds);

    DivertTacticsLog getLogDetail(Long logId);
}
