package com.huawei.atic.resource.sdk.service;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;

/**
 * 管理对象（设备）资源查询与更新
 */
public interface IResourceService {

    ManagedObject getMoByIp(String ip);

    ManagedObject getMoByMoId(Long moId, boolean isCache);

    void updateMo(ManagedObject mo);
}
