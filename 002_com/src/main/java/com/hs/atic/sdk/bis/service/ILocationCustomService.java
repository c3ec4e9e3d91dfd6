package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 自定义地域管理
 */
public interface ILocationCustomService {

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    List<LocationCustom> queryByDeployStatus(String deployStatus);

    Long saveLocationCustom(LocationCustomForm locationCustomForm);

    boolean isExists(String locationName);

    int getLocCustomCount();

    BatchOperationResult batchDelLocationCustom(List<BatchOperation> boList);

    List<LocationCustomForm> findByDeviceIp(String deviceIp);

    LocationCustomForm findByIdFromDev(Long id);

    Long findIdByIdFromDev(Long id, String deviceIp);

    LocationCustomForm findById(Long locationCustomId);

    List<LocationCustomForm> findAll();

    LocationCustomForm findByName(String locationName);

    List<LocationCustomForm> getListByPkIds(Long[] objectIds);

    List<String> checkIsZoneOccupy(List<String> locationIds);

    void delById(Long id);
}
