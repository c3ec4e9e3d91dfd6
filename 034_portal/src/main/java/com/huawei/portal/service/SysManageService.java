package com.huawei.portal.service;

import com.huawei.portal.model.SysConfig;

/**
 * The portal's settings and the administrator's password resets.
 */
public interface SysManageService
{
    SysConfig getSysConfig() throws Exception;

    /**
     * @return the users whose password was not reset
     */
    String[] resetPwd(String[] usernames, String pwd) throws Exception;

    void resetAllPwd(String pwd) throws Exception;

    void updateSysConfig(SysConfig sysConfig) throws Exception;
}
