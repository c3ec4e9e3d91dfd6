package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.persistance.dao.ICommonDao;

import java.util.List;

/**
 * Reads the system settings through the common DAO.
 */
public class PageSizeConfigServiceImpl implements PageSizeConfigService {
    private ICommonDao commonDao;

    @Override
    public List<PageSizeConfig> findPageSizeNum(String sysVar) {
        return commonDao.find("from PageSizeConfig where sysVar = ?", sysVar);
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }
}
