/*
 * During uninstall, passes menuConfig.xml and then pageConfig.xml from the help folder under
 * installPath to CommonUtil.replacedKeyWithParamersOnDel, with findKey and a key derived from it.
 * Each result is written back to its file before the next file is read.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.CommonUtil;

import java.io.File;

import org.apache.tools.ant.Task;

/**
 * <br>
 * <p>
 * Description: 卸载时从帮助的menuConfig.xml和pageConfig.xml中删除findKey对应的内容
 * </p>
 * <br>
 */
public class ElogUninstallHelpXmlTask extends Task
{
    private String installPath;

    private String findKey;

    /**
     * Has no setter; execute always derives it from findKey.
     */
    private String replaceKey;
    
    @Override
    public void execute()
    {
        // Example: findKey "elog" gives "<!--elog-->"; a null findKey gives "<!--null-->".
        this.replaceKey = "<!--" + this.findKey + "-->";
        
        // The path joins File.separator with forward slashes. Example: "/opt/app" gives
        // "/opt/app/Runtime/Tomcat6/Lego-UI-Plat/help/".
        String helpPath = this.installPath
                + File.separator + "Runtime/Tomcat6/Lego-UI-Plat/help/";
        
        String menuContent = CommonUtil.replacedKeyWithParamersOnDel(helpPath + "menuConfig.xml",
                this.findKey, this.replaceKey);
        CommonUtil.writeToWebFile(helpPath + "menuConfig.xml", menuContent);
        String pageContent = CommonUtil.replacedKeyWithParamersOnDel(helpPath + "pageConfig.xml",
                this.findKey, this.replaceKey);
        CommonUtil.writeToWebFile(helpPath + "pageConfig.xml", pageContent);
    }

    /**
     * @return the installPath
     */
    public String getInstallPath()
    {
        return installPath;
    }

    /**
     * @param installPath
     *            the installPath to set
     */
    public void setInstallPath(String installPath)
    {
        this.installPath = installPath;
    }

    /**
     * @return the findKey
     */
    public String getFindKey()
    {
        return findKey;
    }

    /**
     * @param findKey
     *            the findKey to set
     */
    public void setFindKey(String findKey)
    {
        this.findKey = findKey;
    }

}
