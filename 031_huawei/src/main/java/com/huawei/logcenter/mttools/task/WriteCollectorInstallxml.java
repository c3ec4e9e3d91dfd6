/*
 * Ant task that sets the install IP in the shared install context to newIp, saves the current list
 * of local addresses under lego.base.iplist, drops the two database password entries from the
 * context and then writes the property map back. Any exception is logged and rethrown as a
 * BuildException.
 */
package com.huawei.logcenter.mttools.task;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 替换采集安装xml中IP
 */
public class WriteCollectorInstallxml extends Task
{
	
    private static final Logger LOGGER = LoggerFactory.getLogger(WriteCollectorInstallxml.class);
    
    /**
     * 新的安装 ip
     */
    private String newIp = null;

	
    @Override
    public void execute()
    {
        try
        {
        	LOGGER.debug(newIp, "##----newIp----##");
            InstallContext context = ToolsHelper.getContext();
            // 替换installip
            ContextPropVal con = context.getPropertyMap().getProp("lego.base.installIpAddress");
            // newIp is stored as given, with no format check.
            con.setValue(newIp);
      
        	ContextUtil.saveSearalizeValue2Ctx("lego.base.iplist", OSUtil.getLocalAllIps());
            
            
            // Hands the edited map to the environment; writePropMap below persists that
            // environment's map after the password entries are removed.
            context.getEnvirments().setPropertyMap(context.getPropertyMap());
            ContextUtil.removePorp4Context("lego.db.password");
            ContextUtil.removePorp4Context("esight.db.nmsdbpassword");
            
            context.getEnvirments().writePropMap();
        }
        catch (Exception e)
        {
            LOGGER.error("##----replaceCollectorInstalledIp----##", e);
            throw new BuildException("replaceCollectorInstalledIp failed", e);
        }
    }

    public String getNewIp()
    {
        return newIp;
    }

    public void setNewIp(String newIp)
    {
        this.newIp = newIp;
    }
    
}
