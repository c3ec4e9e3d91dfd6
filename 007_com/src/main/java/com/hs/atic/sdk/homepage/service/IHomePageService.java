package com.hs.atic.sdk.homepage.service;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.Map;

/**
 * 首页（大屏）监控实体与门户的服务。queryMap含"userId"与"isAdmin"，实体与门户按用户保存
 */
public interface IHomePageService {
    Paging getAllHomePageEntity(Map<String, String> queryMap, int start, int pageSize);

    HomePageEntityForm findById(Long id, Map<String, String> queryMap);

    List<HomePageEntityForm> getHomePageEntityByFlowType(int flowType);

    /**
     * 保存实体并为其建立门户
     *
     * @return 实体ID，失败时为0
     */
    Long saveHomePageEntity(HomePageEntityForm form);

    boolean isExists(HomePageEntityForm form);

    int getNum(int flowType);

    BatchOperationResult batchDelHomePageEntity(List<BatchOperation> batchOpList, long userId);

    void delByZoneId(List<Long> zoneIds);

    List<HomePagePortalForm> getAllPortal(Map<String, String> queryMap);

    void updataPortal(List<HomePagePortalForm> portals);

    /**
     * 在设备上下发命令
     *
     * @return 0成功，1连接失败，2命令执行失败，3配置的IP数量已达上限
     */
    int deployCmd(AticDevice device, String cmd);

    List<SecReportTrafficObject> getSecReportData(SecReportDataKey secReportDataKey);
}
