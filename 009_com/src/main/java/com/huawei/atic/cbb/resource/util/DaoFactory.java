package com.huawei.atic.cbb.resource.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.cbb.resource.dao.IResourceDao;

/**
 * 资源模块的DAO（Spring中的bean）
 */
public final class DaoFactory {

    private static final DaoFactory INSTANCE = new DaoFactory();

    private DaoFactory() {
    }

    public static DaoFactory getInstance() {
        return INSTANCE;
    }

    public IResourceDao getResourceDao() {
        return ServiceContext.getInstance().getService("resourceDao", IResourceDao.class);
    }
}
