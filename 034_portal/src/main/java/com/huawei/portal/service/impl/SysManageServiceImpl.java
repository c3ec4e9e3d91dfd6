/*
 * Delegates system configuration reads and writes and user password resets to static DAO calls,
 * adding info-level logging around the two reset operations.
 */
package com.huawei.portal.service.impl;

import com.huawei.portal.dao.SysManageDao;
import com.huawei.portal.dao.ZoneDao;
import com.huawei.portal.model.SysConfig;
import com.huawei.portal.service.SysManageService;

import org.apache.log4j.Logger;

/**
 * 非租户管理系统服务实现类
 * 
 */
public class SysManageServiceImpl implements SysManageService
{
    /** 日志记录 **/
    private static Logger logger = Logger.getLogger("portal");
    
    @Override
    public SysConfig getSysConfig() throws Exception
    {
        return SysManageDao.getSysConfig();
    }
    
    @Override
    public String[] resetPwd(String[] usernames, String pwd) throws Exception
    {
        // The DAO's result array is logged and then returned unchanged to the caller.
        String[] result = ZoneDao.updatePassword(usernames, pwd);

        // The message is built only when info logging is on and the DAO returned a non-null array;
        // each entry gets a trailing ", ", so ["a","b"] logs "a, b, ".
        if (logger.isInfoEnabled() && null != result)
        {
            StringBuffer info = new StringBuffer();
            for (int i = 0; i < result.length; i++)
            {
                info.append(result[i]).append(", ");
            }

            logger.info(info.toString());
        }

        return result;
    }
    
    @Override
    public void resetAllPwd(String pwd) throws Exception
    {
        ZoneDao.updateAllPassword(pwd);
        // Only the fact of the reset is logged, not the new password.
        if (logger.isInfoEnabled())
        {
            logger.info("Reset all user password.");
        }
        
    }

    @Override
    public void updateSysConfig(SysConfig sysConfig) throws Exception
    {
        SysManageDao.updateSysConfig(sysConfig);
        
    }
    
}
