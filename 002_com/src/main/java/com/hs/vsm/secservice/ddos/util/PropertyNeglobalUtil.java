/*
 * Loads a properties resource from the classpath once, when the class is first loaded, into a
 * shared table, and answers trimmed lookups that fall back to a default or to an empty string.
 * checkVersion reads a comma-separated list through getPropertyValue and matches a version against
 * it. If the resource is missing or fails to load, the table stays empty and every lookup returns
 * its fallback.
 */
package com.hs.vsm.secservice.ddos.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Description:<br>
 * 读取neglobal.properties配置
 */
public class PropertyNeglobalUtil
{
    private static final Properties PROPS = new Properties();
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /**
     * Runs once at class load. A missing class loader or resource leaves PROPS empty without an
     * error, and a load failure is only logged, so callers never see an exception from here.
     */
    static
    {
        InputStream instream = null;
        try
        {
            ClassLoader loader = PropertyNeglobalUtil.class.getClassLoader();
            if (null != loader)
            {
                instream = loader.getResourceAsStream("neglobal.properties");
                if (null != instream)
                {
                    PROPS.load(instream);
                }
            }
        }
        catch (IOException e)
        {
            LOGGER.error("read neglobal.properties failed.");
        }
        finally
        {
            if (null != instream)
            {
                try
                {
                    instream.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close InputStream of dneglobal.properties fail");
                }
            }
        }
    }

    /**
     * A missing or blank value is replaced by defaultValue, and whichever string is chosen is
     * trimmed, so a value of " 30 " comes back as "30".
     */
    public static String getPropertydefaultValue(String key, String defaultValue)
    {
        String result = (String) PROPS.get(key);
        if (null == result || result.trim().isEmpty())
        {
            result = defaultValue;
        }
        return result.trim();
    }

    /**
     * <根据key值，获取properties文件中的value值>
     * @param key 配置项名称
     * @return 去除首尾空格的配置值，不存在时为空串
     */  
    public static String getPropertyValue(String key)
    {
        String result = (String) PROPS.get(key);
        if (null == result || result.trim().isEmpty())
        {
            result = "";
        }
        return result.trim();
    }
    
    
    /**
     * 是否存在设备版本
     * @param version 设备版本
     * @return 版本在device_version1配置中时返回true
     */
     public static boolean checkVersion(String version)
     {
         String deviceVersions =  PropertyNeglobalUtil.getPropertyValue("device_version1");
         if (null == version || deviceVersions.isEmpty())
         {
             return false;
         }
         // For the setting "V1, ,v2" the split gives "V1", " " and "v2". The blank piece is
         // skipped, and "V2" matches "v2" because case is ignored.
         String[] deviceVs = deviceVersions.split(",");
         String propertyVersion = "";
         for(int i=0;i<deviceVs.length;i++)
         {
             propertyVersion = deviceVs[i].trim();
             if(propertyVersion.isEmpty())
             {
                 continue;
             }
             if(version.equalsIgnoreCase(propertyVersion))
             {
                 return true;
             }             
         }
         return false;
    }

}
