package com.huawei.portal.frame;

import com.huawei.portal.dao.SysManageDao;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Puts the portal's settings (p_sysconfig) into the application scope at start, where the pages
 * read them and SysManageAction.updateSysConfig keeps them current.
 */
public class SysConfigListener implements ServletContextListener
{
    @Override
    public void contextInitialized(ServletContextEvent event)
    {
        event.getServletContext().setAttribute("sysConfig", SysManageDao.getSysConfig());
    }

    @Override
    public void contextDestroyed(ServletContextEvent event)
    {
    }
}
