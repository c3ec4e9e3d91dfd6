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
 * 替换安装xml中IP
 */
public class WriteLegoInstallxml extends Task
{
	
    private static final Logger LOGGER = LoggerFactory.getLogger(WriteLegoInstallxml.class);
    
    private String newIp = null;

    private String newServerIp = null;

    /**
     * Serves as the search text in the JDBC URL, where each occurrence is replaced by newIp.
     */
    private String oldIp = null;

    private String oldServerIp = null;
	
    @Override
    public void execute()
    {
        try
        {
        	LOGGER.debug(newIp, "##----newIp----##");
            InstallContext context = ToolsHelper.getContext();
            // 替换installip
            ContextPropVal con = context.getPropertyMap().getProp("lego.base.installIpAddress");
            con.setValue(newIp);
            // 替换serverip
            ContextPropVal con1 = context.getPropertyMap().getProp("lego.base.serverIpAddress");
            con1.setValue(newServerIp);
            // 替换DBip
            ContextPropVal con2 = context.getPropertyMap().getProp("lego.db.ipaddress");
            if (!"127.0.0.1".equals(con2.getValue())) {
                con2.setValue(newIp);
            }
            // 替换DBurl
            ContextPropVal con3 = context.getPropertyMap().getProp("lego.db.url");
            String dbIpURL = con3.getValue().toString();
            if (!dbIpURL.contains("127.0.0.1")) {
                dbIpURL = dbIpURL.replace(oldIp, newIp);
                con3.setValue(dbIpURL);
            }
        
            ContextUtil.saveSearalizeValue2Ctx("lego.base.iplist", OSUtil.getLocalAllIps());
            
            
            context.getEnvirments().setPropertyMap(context.getPropertyMap());
            ContextUtil.removePorp4Context("lego.db.password");
            ContextUtil.removePorp4Context("esight.db.nmsdbpassword");
            
            context.getEnvirments().writePropMap();
        }
        catch (Exception e)
        {
            LOGGER.error("##----replaceLegoPlatInstalledIp----##", e);
            // Unlike the collector task, the BuildException wraps the cause with no message of its
            // own.
            throw new BuildException(e);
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
    
    public String getNewServerIp()
    {
        return newServerIp;
    }

    public void setNewServerIp(String newServerIp)
    {
        this.newServerIp = newServerIp;
    }
    
    public String getOldIp()
    {
        return oldIp;
    }

    public void setOldIp(String oldIp)
    {
        this.oldIp = oldIp;
    }
    
    public String getOldServerIp()
    {
        return oldServerIp;
    }

    public void setOldServerIp(String oldServerIp)
    {
        this.oldServerIp = oldServerIp;
    }
    
    
}
