/*
 * Decides from an install-time XML properties file whether the cloud cleaning permission rows
 * should exist, and brings the role permission tables into line with that. The constructor reads
 * the flag once into isOpen. Each later call to controlUnicomScript asks the permission service
 * whether the rows are present, then adds them or removes them.
 */
package com.hs.atic.bis.unicom;

import com.hs.atic.sdk.bis.unicom.service.UnicomPermissionScriptService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 是否展示联通云清洗页面
 */
public final class ControlUnicomScript
{
    /**
     * Path relative to the install directory returned by AticInstallUtil; initConf puts that
     * directory in front of it before opening the file.
     */
    private static final String UNICOMPATH = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator
        + "unicom" + File.separator + "unicom.xml";

    private static Log log = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * Stays false unless the file loads and its atic.unicom.isOpen entry parses as true, so a
     * missing or unreadable file leads controlUnicomScript to delete the rows.
     */
    private boolean isOpen = false;

    public ControlUnicomScript()
    {
        initConf();
    }

    /**
     * 注入or删除角色权限表
     */
    public void controlUnicomScript()
    {
        log.info("ControlUnicomScript unicom isOpen is :" + isOpen);

        boolean hasPermissionScript = getService().isHasPermissionScript();

        if (isOpen)
        {

            // Inserting only when the rows are reported absent keeps the same operation rows from
            // being added twice.
            if (!hasPermissionScript)
            {
                getService().savePermissionScript();
            }
        }
        else
        {
            getService().deletePermissionScript();
        }
    }

    private void initConf()
    {
        InputStream iStream = null;
        try
        {
            String pathName = AticInstallUtil.getInstance().getAticInstallPath() + UNICOMPATH;
            Properties properties = new Properties();
            iStream = new FileInputStream(pathName);
            properties.loadFromXML(iStream);
            // Boolean.parseBoolean yields true only for "true" in any letter case; an absent
            // property gives null and therefore false.
            isOpen = Boolean.parseBoolean(properties.getProperty("atic.unicom.isOpen"));
            log.info("ControlUnicomScript unicom path is :" + pathName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (null != iStream)
                {
                    iStream.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    private UnicomPermissionScriptService getService()
    {
        return ServiceContext.getInstance().getService("unicomPermissionScriptService",
            UnicomPermissionScriptService.class);
    }
}
