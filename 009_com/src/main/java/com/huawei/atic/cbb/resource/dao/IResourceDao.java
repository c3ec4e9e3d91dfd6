package com.huawei.atic.cbb.resource.dao;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;

/**
 * 管理对象的存取
 */
public interface IResourceDao {

    /**
     * @param clazz 管理对象的类
     * @param moId 管理对象ID
     * @param type 管理对象的类型，为null时不限
     * @return 管理对象，没有时为null
     */
    <T extends ManagedObject> T getMoByIdAndType(Class<T> clazz, Long moId, String type);

    /**
     * 更新管理对象，不发送资源变更消息
     */
    void updateMoWithoutMsg(ManagedObject mo);
}
