package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudCleanConfig;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

/**
 * 云清洗配置（只有一条）；其设备流量行随配置一起保存。
 */
public class CloudCleanConfigDao extends BaseDao<CloudCleanConfig, Long> {

    public CloudCleanConfigDao() {
        super(CloudCleanConfig.class);
    }

    public void update(CloudCleanConfig config) {
        getHibernateTemplate().update(config);
    }
}
