package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import java.util.List;

/**
 * The system settings (ATIC_SYSTEM_CONF) by name.
 */
public interface PageSizeDao {
    List<PageSizeConfig> findSysValue(String sysVar);

    int updateSysValue(String sysVar, String sysValue);
}
