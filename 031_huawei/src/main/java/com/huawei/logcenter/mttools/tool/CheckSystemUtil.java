/*
 * Lazily created singleton that reports whether Installed.xml exists as a regular file in the
 * directory given by WindowUtil.getInstallPath, treating any exception during the check as absent.
 */
package com.huawei.logcenter.mttools.tool;

import com.huawei.elog.util.WindowUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CheckSystemUtil
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(CheckSystemUtil.class);
    
    private static CheckSystemUtil instance = null;
    
    private CheckSystemUtil()
    {
    }
    
    public static CheckSystemUtil getInstance()
    {
        // Creates the instance on first call; later calls return the same one.
        if (null == instance)
        {
            instance = new CheckSystemUtil();
        }
        return instance;
    }
    
    public boolean isExistInstallXmlFile()
    {
        try
        {
            File file = new File(WindowUtil.getInstallPath() + "/" + "Installed.xml");
            // isFile is false both for a missing path and for a directory with that name.
            if (!file.isFile())
            {
                return false;
            }
        }
        catch (Exception e)
        {
            LOGGER.error("The legoPlatInstalled.xml Is Not Exist. " + e, "isExistInstallXmlFile");
            return false;
        }
        return true;
    }
    
}
