/*
 * Works out the installation base directory and OS name from the location of the archive holding
 * Main. It keeps a PropertyMap of loaded properties, saves it as XML, and reloads it through
 * ContextLoader. initialize runs in the constructor and sets the static basePath and osName;
 * getInstance builds the instance lazily under the class lock. getBasePath falls back to the
 * working directory when basePath is empty, and in install mode readPropMap marks the system as
 * installed when an installed-information file exists.
 */
package com.huawei.elog.base.model;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.Main;
import com.huawei.elog.base.context.ContextLoader;
import com.huawei.elog.base.sdk.IDefaultProperty;
import com.huawei.elog.base.sdk.IPropertyMap;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ResourceManager;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 环境变量信息<br/>
 */
public class EnvirmentProps
{
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvirmentProps.class);
    
    /**
     * Static, so the instance setter and the static setter write one value shared by every
     * instance.
     */
    private static String basePath = null;
    
    private static String osName = null;
    
    private static EnvirmentProps instance = null;
    
    private boolean ifSystemInstalled = false;
    
    private PropertyMap propertyMap = new PropertyMap();
    
    /**
     * Constructor
     */
    protected EnvirmentProps()
    {
        // Runs on every construction, including through subclasses, and may call
        // CommonUtil.shutDownJvm when the archive path is rejected.
        initialize();
    }
    
    public static void setBasePathValue(String baseaPath)
    {
        EnvirmentProps.basePath = baseaPath;
    }
    
    public void setBasePath(String baseaPath)
    {
        EnvirmentProps.setBasePathValue(baseaPath);
    }
    
    /**
     * 获取osName
     * 
     * @return 返回 osName
     */
    public String getOsName()
    {
        return osName;
    }
    
    public boolean isSystemInstalled()
    {
        return this.ifSystemInstalled;
    }
    
    /**
     * Creates the instance on first use; synchronized so that concurrent first calls build only
     * one.
     */
    public synchronized static EnvirmentProps getInstance()
    {
        if (null == instance)
        {
            instance = new EnvirmentProps();
        }
        
        return instance;
    }
    
    /**
     * 获取环境信息<br/>
     */
    private static void initialize()
    {
        String jarPath = Main.class.getProtectionDomain().getCodeSource().getLocation().toString();
        jarPath = Normalizer.normalize(jarPath, Normalizer.Form.NFKC);
        
        /*
         * 添加解压打包目录中特殊字符判断
         */
        if (jarPath.contains("+"))
        {
            // The plus check comes before URL decoding because URLDecoder turns '+' into a space,
            // and the character could no longer be detected afterwards.
            OptionPane.showErrorDialog(ResourceManager.getString("LEGO.PATH.ISNTALL.ERROR.CHAR"));
            CommonUtil.shutDownJvm(0);
        }
        try
        {
            jarPath = URLDecoder.decode(jarPath, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // If decoding fails, the undecoded string is used from here on.
            LOGGER.error("decode error:" + e.getMessage(), "initialize");
        }
        if (jarPath.contains("Rar$"))
        {
            OptionPane.showErrorDialog(ResourceManager.getString("LEGO.PATH.ISNTALL.ERROR.RAR"));
            CommonUtil.shutDownJvm(0);
        }
        
        basePath = "";
        // Both conditions must hold for this branch. Worked example: file:/C:/app/lib/main.jar is
        // cut after the first slash and before the last slash to C:/app/lib, and then to C:/app/.
        if (-1 != jarPath.indexOf(":")
            && Normalizer.normalize(System.getProperty("os.name"), Normalizer.Form.NFKC).contains("Windows"))
        {
            basePath = jarPath.substring(jarPath.indexOf("/") + 1, jarPath.lastIndexOf("/"));
            basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
            osName = "windows";
        }
        else
        {
            // On other systems the leading slash is kept: file:/opt/app/lib/main.jar gives
            // /opt/app/lib and then /opt/app/, the parent of the archive's folder, with a trailing
            // slash.
            basePath = jarPath.substring(jarPath.indexOf("/"), jarPath.lastIndexOf("/"));
            basePath = Normalizer.normalize(basePath, Normalizer.Form.NFKC);
            basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
            osName = "linux";
        }
        
    }
    
    /**
     * @param propMap IPropertyMap
     */
    public void setPropertyMap(IPropertyMap propMap)
    {
        // Replaces the props map held here with the argument's serial properties.
        propertyMap.setPropsMap(propMap.getAllSerialProps());
    }
    
    /**
     * @return IPropertyMap <br/>
     */
    public IPropertyMap getPropertyMap()
    {
        return propertyMap;
    }
    
    /**
     * 写入属性map<br/>
     */
    public void writePropMap()
    {
        XStream xstream = new XStream(new DomDriver("utf8"));
        FileOutputStream ops = null;
        // Example: installpath /opt/lc with install type legoPlat writes
        // /opt/lc/legoPlatInstalled.xml.
        String path =
            propertyMap.getProp("lego.base.installpath").getValue().toString() + File.separator
                + (InstallContext.getInstance().getInstallType()) + "Installed.xml";
        
        try
        {
            File file = new File(path);
            ops = new FileOutputStream(file);
            // Any failure opening or writing is logged and rethrown.
            xstream.toXML(propertyMap, ops);
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), "writePropMap");
            throw new IllegalStateException("writePropMap failed.", e);
        }
        finally
        {
            // A failure on close is only logged, so it never replaces an exception already thrown
            // from the try block.
            if (null != ops)
            {
                try
                {
                    ops.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close io occrus error.", e);
                }
            }
        }
        LOGGER.info("writePropMap success.");
        
    }
    
    /**
     * 读取属性map<br/>
     */
    public void readPropMap()
    {
        // The parsed map reaches this class only through InstallContext's environment object; a
        // missing file produces just a log line there.
        ContextLoader.loadConetext();
        LOGGER.info("Successfully loaded context.");
        
        // The flag is set only in install mode (compared without regard to case) when the
        // installed-information file exists; nothing here ever resets it to false.
        if ("install".equalsIgnoreCase(InstallContext.getInstance().getInstallMode()))
        {
            String coreCfgPath = IDefaultProperty.INSTALLED_INFOMATION_FILE;
            File coreCfgFile = new File(coreCfgPath);
            if (coreCfgFile.exists())
            {
                ifSystemInstalled = true;
            }
        }
    }
    
    /**
     * @param flag boolean
     */
    public void setSystemInstalled(boolean flag)
    {
        this.ifSystemInstalled = flag;
    }
    
    /**
     * 返回BasePath
     * 
     * @return BasePath <br/>
     */
    public String getBasePath()
    {
        // An empty or null basePath falls back to user.dir, or to its parent directory when the
        // install type contains Collector; e.g. user.dir /opt/lc/bin then gives /opt/lc.
        if (StringUtils.isEmpty(basePath))
        {
            String userDir = System.getProperty("user.dir");
            setBasePath(userDir);
            if (InstallContext.getInstance().getInstallType().contains("Collector"))
            {
                setBasePath((new File(userDir)).getParent());
            }
            LOGGER.info("EnvirmentProps basepath is empty.");
        }
        return basePath;
    }
}
