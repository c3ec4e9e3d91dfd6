package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;

import java.util.List;

/**
 * Reads the system settings (bean "pageSizeConfigService").
 */
public interface PageSizeConfigService {
    /**
     * @param sysVar name of the setting
     * @return the settings of that name, empty when there is none
     */
    List<PageSizeConfig> findPageSizeNum(String sysVar);
}
