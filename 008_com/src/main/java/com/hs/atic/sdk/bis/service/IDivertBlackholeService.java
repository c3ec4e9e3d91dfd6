package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;
import java.util.List;
import java.util.Map;

/**
 * 黑洞引流：建立、下发、启停与删除设备上的黑洞路由（NULL 0静态路由），以及运营商黑洞API
 */
public interface IDivertBlackholeService {
    DivertBlackholeForm createDivertBlackhole(DivertBlackholeForm divertBlackholeForm);

    BatchOperationResult stopAndDeleteDivertBlackholes(List<BatchOperation> boList);

    DivertBlackholeForm createAndDeployDivertBlackhole(DivertBlackholeForm divertBlackholeForm);

    DivertBlackholeForm createAndDeployDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm);

    boolean isExist(DivertBlackholeForm divertBlackholeForm);

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    BatchOperationResult startDivertBlackholes(List<BatchOperation> boList);

    DivertBlackholeForm stopAndDeleteDivertBlackhole(DivertBlackholeForm divertBlackholeForm);

    DivertBlackholeForm stopAndDeleteDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm);

    BatchOperationResult stopDivertBlackholes(List<BatchOperation> boList);

    DivertBlackholeForm stopSingleDivertBlackhole(DivertBlackholeForm divertBlackholeForm);

    DivertBlackholeForm getDivertBlackholeById(Long id);

    DivertBlackholeForm startDivertBlackhole(DivertBlackholeForm divertBlackholeForm);

    DivertBlackholeForm startDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm);

    List<DivertBlackholeForm> getDivertByBlackHoleMode(Map<String, String> conditionMap);

    void respondMsgDelDevice(List<AticDeviceForm> deviceList);

    List<DivertBlackholeForm> getTimeoutDiversionList(Map<String, Integer> blackHoleTimeOutMap);

    List<DivertBlackholeForm> getEnableDiversionList();

    DivertBlackholeForm removeBlackholeNpOfDeployFail(DivertBlackholeForm startDivertBlackholeForm);
}
