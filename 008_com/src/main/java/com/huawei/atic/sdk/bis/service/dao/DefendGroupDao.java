package com.huawei.atic.sdk.bis.service.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.sdk.bis.model.DefendGroup;

import java.util.List;

/**
 * 防御组
 */
public class DefendGroupDao extends CommonDaoImpl {

    public List<DefendGroup> getAll() {
        return findByHql("from DefendGroup");
    }
}
