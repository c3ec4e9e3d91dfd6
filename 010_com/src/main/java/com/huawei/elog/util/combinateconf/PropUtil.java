package com.huawei.elog.util.combinateconf;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Read the install configuration file, Then store its key/value pairs<br>
 */
public class PropUtil
{

    private static final Logger LOGGER = LoggerFactory.getLogger(PropUtil.class);

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static PropUtil sInstance = null;

    /**
     * Static and shared: each constructed PropUtil loads into this same map, and later entries
     * replace earlier ones with the same key.
     */
    private static Map<String, String> sPropertiesMap = new HashMap<String, String>();

    /**
     * The leading slash makes the resource resolve from the classpath root, not from this package.
     */
    private static final String PROPERTIES_FILE_PATH = "/installConf.properties";

    PropUtil()
    {
        init();
    }

    public static synchronized PropUtil getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new PropUtil();
        }
        return sInstance;
    }

    /**
     * Get the configured value of the key
     * @param key
     * @return String
     */
    public String getValue(String key)
    {
        // null for a key the file lacks, or for any key when the file could not be read.
        return sPropertiesMap.get(key);
    }

    /**
     * Call the initialization properties file method
     */
    private void init()
    {

        initPropertiesKeyValue(PROPERTIES_FILE_PATH);

    }

    /**
     * Read the properties file and store its entries
     * @param filePath
     */
    private void initPropertiesKeyValue(String filePath)
    {

        Set<Map.Entry<Object, Object>> entrySet = getEntrySet(filePath);
        if (null == entrySet)
        {
            // A read failure leaves the map empty instead of failing construction.
            return;
        }
        for (Map.Entry<Object, Object> entry : entrySet)
        {
            // Properties.load only produces String keys and values, so these casts hold.
            String servKey = (String) entry.getKey();
            String servValue = (String) entry.getValue();
            sPropertiesMap.put(servKey, servValue);
        }
    }

    /**
     * Properties file reading method
     * @param filePath resource path of the properties file
     * @return the entries, null if the file could not be read
     */
    private Set<Map.Entry<Object, Object>> getEntrySet(String filePath)
    {

        InputStream inSteam = PropUtil.class.getResourceAsStream(filePath);
        if (null == inSteam)
        {
            LOGGER.error("properties file not found.");
            return null;
        }
        Properties serviceProp = new Properties();
        Set<Map.Entry<Object, Object>> entrySet = null;
        try
        {
            serviceProp.load(inSteam);
            entrySet = serviceProp.entrySet();
        }
        catch (IOException e)
        {
            LOGGER.error("get entryset occurs error.", e);
        }
        finally
        {
            if (inSteam != null)
            {
                try
                {
                    inSteam.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
        return entrySet;
    }

}
