package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import java.util.List;
import java.util.Map;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;

public interface IBlackWhiteListService {

    void batchDelAllZoneBlackWhiteList(ZoneBlackWhiteForm blackWhiteForm);

    BatchOperationResult batchDelZoneBlackWhiteList(Long zoneId, Integer blackWhiteType, List<BatchOperation> batchOpList);

    void deleteBlackWhiteByForm(List<ZoneBlackWhiteForm> needDeleteblackWhiteForms);

    List<ZoneBlackWhiteForm> queryAllByType(Integer blackWhiteType);

    List<ZoneBlackWhiteForm> queryBlackWhiteListByZoneIdAndType(Long zoneId, Integer blackWhiteType);

    Paging queryByPage(Map<String,String> queryMap, Integer start, Integer pageSize);

    List<ZoneBlackWhiteForm> queryConfigBlackWhiteListByZoneIdAndType(Long zoneId, Integer blackWhiteType);

    List<ZoneWhiteForm> queryDoWhiteListByZoneIdAndDeviceId(Long zoneId, Long deviceId);

    List<ZoneDeviceForm> queryZoneDeviceByZoneName(String zoneName);

    Integer saveZoneBlackWhiteList(ZoneBlackWhiteForm blackWhiteForm);

    void singleDeleteUnDeployStatus(ZoneBlackWhiteForm zoneBlackWhiteForm);

    void singleSaveDoDeployStatus(ZoneBlackWhiteForm zoneBlackWhiteForm, String deployState);
}
