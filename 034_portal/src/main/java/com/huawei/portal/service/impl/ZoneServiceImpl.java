/*
 * Authenticates logins and updates passwords and zone info through static ZoneDao calls, routing
 * the exact username "admin" to manager validation and every other name to zone validation, and
 * logging each login and password-change outcome.
 */
package com.huawei.portal.service.impl;

import com.huawei.portal.dao.ZoneDao;
import com.huawei.portal.model.User;
import com.huawei.portal.model.ZoneInfo;
import com.huawei.portal.service.ZoneService;

import org.apache.log4j.Logger;

/**
 * 租户登录、修改密码服务引用类
 */
public class ZoneServiceImpl implements ZoneService
{
    private static final Logger LOG = Logger.getLogger("portal");
    private static final String ADMIN = "admin";
    
    @Override
    public User validate(String username, String pwd) throws Exception
    {
        User user = null;
        // The comparison is case-sensitive and null-safe, so "Admin" or a null username goes to
        // validateZone.
        if (ADMIN.equals(username))
        {
            user = ZoneDao.validateManager(username, pwd);
        }
        else
        {
            user = ZoneDao.validateZone(username, pwd);
        }
        
        // A null user means the login failed; it is still returned, leaving the caller to reject
        // it.
        if (null != user)
        {
            LOG.info("login success, username=" + username);
        }
        else
        {
            LOG.error("login failed, username=" + username);
        }
        return user;
    }

    @Override
    public void updatePwd(String username, String pwd) throws Exception
    {
        int n = ZoneDao.updatePassword(username, pwd);
        // Success requires a count of exactly 1; a count of 0 or 2 only logs an error, and no
        // exception reaches the caller.
        if (n == 1)
        {
            LOG.info("modify password success, username=" + username);
        }
        else
        {
            LOG.error("modify password failed, username=" + username);
        }
    }

    @Override
    public ZoneInfo getZoneInfo(String username) throws Exception
    {
        return ZoneDao.getZoneInfo(username);
    }

    @Override
    public void updateZoneInfo(ZoneInfo zoneInfo) throws Exception
    {
        ZoneDao.updateZoneInfo(zoneInfo);
    }
}
