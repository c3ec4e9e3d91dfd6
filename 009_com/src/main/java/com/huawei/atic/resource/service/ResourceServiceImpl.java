package com.huawei.atic.resource.service;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.huawei.atic.cbb.resource.dao.ResourceDao;
import com.huawei.atic.resource.sdk.service.IResourceService;

/**
 * 管理对象的查询与更新（bean resourceService）；isCache不起作用，总是读数据库
 */
public class ResourceServiceImpl implements IResourceService {

    private ResourceDao resourceDao;

    @Override
    public ManagedObject getMoByIp(String ip) {
        return resourceDao.getMoByIp(ip);
    }

    @Override
    public ManagedObject getMoByMoId(Long moId, boolean isCache) {
        return resourceDao.getMoByIdAndType(ManagedObject.class, moId, null);
    }

    @Override
    public void updateMo(ManagedObject mo) {
        resourceDao.update(mo);
    }

    public void setResourceDao(ResourceDao resourceDao) {
        this.resourceDao = resourceDao;
    }
}
