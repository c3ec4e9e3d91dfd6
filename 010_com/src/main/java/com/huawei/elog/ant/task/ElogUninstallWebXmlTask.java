/*
 * During uninstall, passes web.xml under installPath to CommonUtil.replacedKeyWithParamersOnDel
 * with findKey and a comment-wrapped copy of it. The returned content is then written back to the
 * same file.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.CommonUtil;

import java.io.File;

import org.apache.tools.ant.Task;

/**
 * <br>
 * <p>
 * Description: 卸载时从web.xml中删除findKey对应的内容
 * </p>
 * <br>
 */
public class ElogUninstallWebXmlTask extends Task
{
    private String installPath;

    private String findKey;

    /**
     * Has no setter; each execute rebuilds it from findKey.
     */
    private String replaceKey;

    /**
     * {@inheritDoc}
     */
    public void execute()
    {
        // Example: findKey "elog" gives "<!--elog-->".
        this.replaceKey = "<!--" + this.findKey + "-->";
        
        // Example: installPath D:\app on Windows gives
        // D:\app\Runtime/Tomcat6/Lego-UI-Plat/WEB-INF/web.xml, mixing both separators.
        String webXmlPath = this.installPath
                + File.separator + "Runtime/Tomcat6/Lego-UI-Plat/WEB-INF/web.xml";

        String webXmlContent = CommonUtil.replacedKeyWithParamersOnDel(webXmlPath,
                this.findKey,
                this.replaceKey);
        CommonUtil.writeToWebFile(webXmlPath, webXmlContent);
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
