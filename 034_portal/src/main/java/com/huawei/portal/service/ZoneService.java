package com.huawei.portal.service;

import com.huawei.portal.model.User;
import com.huawei.portal.model.ZoneInfo;

/**
 * Login, password and contact data of the portal's users.
 */
public interface ZoneService
{
    User validate(String username, String pwd) throws Exception;

    void updatePwd(String username, String pwd) throws Exception;

    ZoneInfo getZoneInfo(String username) throws Exception;

    void updateZoneInfo(ZoneInfo zoneInfo) throws Exception;
}
