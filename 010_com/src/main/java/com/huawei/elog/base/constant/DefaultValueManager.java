/*
 * Loads the installer's DefaultValues.properties once, keeps it in memory and lets callers read,
 * change and write back its entries. getInstance lazily builds the single instance, whose
 * constructor resolves the file under the install base path, shows an error dialog and shuts the
 * JVM down if the base path is null or the file is missing, and then loads it through
 * setDefaultValuePath. getDefaultValue re-decodes and trims entries; setDefaultValue changes only
 * the in-memory copy, so writePropertiesToFile must follow for edits to reach disk.
 */
package com.huawei.elog.base.constant;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultValueManager
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultValueManager.class);
    private String defaultValuePath;
    private Properties defaultValues;
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static DefaultValueManager dvmgr;

    private DefaultValueManager()
    {

        String path = InstallContext.getInstance().getEnvirments().getBasePath();

        // The relative path is appended straight onto the base path with no separator between, so
        // the base path has to end in one: base /opt/elog/ gives
        // /opt/elog/etc/config/DefaultValues.properties.
        String cfgFilePath = "etc" + File.separator + "config" + File.separator + "DefaultValues.properties";

        if (null == path)
        {
            OptionPane.showErrorDialog("basepath is null...");
            CommonUtil.shutDownJvm(0);
        }

        path = path + cfgFilePath;
        File cfgFile = new File(path);

        if (!(cfgFile.exists()))
        {
            OptionPane.showErrorDialog("esight default value config file is not exist...");
            CommonUtil.shutDownJvm(0);

        }

        // Loads the file; a read failure is only logged and leaves an empty property set.
        setDefaultValuePath(path);
    }

    /**
     * Synchronized so that two threads making the first call together cannot both run the
     * constructor and its file checks.
     */
    public static synchronized DefaultValueManager getInstance() {
        if (dvmgr == null) {
            dvmgr = new DefaultValueManager();
        }

        return dvmgr;
    }

    public String getDefaultValue(String key)
    {
        // A missing key yields the empty string, not null, so the null test below does not match
        // for this lookup.
        String tmp = this.defaultValues.getProperty(key, "");
        try
        {
            // Properties.load decodes the file as ISO-8859-1, so UTF-8 text is re-decoded here.
            // Values that hold escaped non-Latin-1 characters or are not valid UTF-8 stay as loaded.
            if (StandardCharsets.ISO_8859_1.newEncoder().canEncode(tmp))
            {
                tmp = StandardCharsets.UTF_8.newDecoder()
                    .decode(ByteBuffer.wrap(tmp.getBytes("ISO-8859-1"))).toString();
            }
        } catch (CharacterCodingException e) {
            LOGGER.debug("Value is not UTF-8 encoded, kept as loaded , getDefaultValue");
        } catch (UnsupportedEncodingException e) {
            LOGGER.warn("Encoding ISO-8859-1 is not supported for key value , getDefaultValue");
        }
        // Empty values come back as they are; any other value has leading and trailing whitespace
        // stripped, so "  8080 " returns as "8080".
        if ((tmp == null) || (tmp.equals(""))) {
            return tmp;
        }

        return tmp.trim();
    }

    /**
     * Properties rejects a null key or value with an exception, which is caught and logged at
     * debug level, so such a call leaves the values unchanged.
     */
    public void setDefaultValue(String key, String value)
    {
        try {
            this.defaultValues.setProperty(key, value);
        } catch (Exception e) {
            LOGGER.debug("set default value  in DefaultValues.propertis failed!", "setDefaultValue");
        }
    }

    /**
     * Overwrites the file at defaultValuePath with every current entry; store adds a timestamp
     * line and no other comment, and writes keys in hash order, so the file's original comments
     * and key order are lost. IO failures are logged, not thrown.
     */
    public void writePropertiesToFile()
    {
        FileOutputStream fis = null;
        try
        {
            fis = new FileOutputStream(this.defaultValuePath);
            this.defaultValues.store(fis, null);
            fis.close();
        } catch (IOException e) {
            LOGGER.warn("Exception while loading default values source.");
        }
        finally
        {
            if (fis != null)
                try
                {
                    fis.close();
                } catch (IOException e1) {
                    LOGGER.debug("IOException while closing the file.");
                }
        }
    }

    /**
     * A null path is ignored and the current path and values stay. Otherwise the values are
     * replaced by a fresh Properties before loading, so a failed load leaves no entries and every
     * getDefaultValue call then returns the empty string.
     */
    public void setDefaultValuePath(String path)
    {
        if (null == path)
        {
            return;
        }

        this.defaultValuePath = path;
        this.defaultValues = new Properties();

        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(this.defaultValuePath);
            this.defaultValues.load(fis);
            fis.close();
        } catch (Exception e) {
            LOGGER.error("setDefaultValuePath", e);
        }
        finally
        {
            if (fis != null)
                try
                {
                    fis.close();
                } catch (IOException e1) {
                    LOGGER.debug("IOException while closing the file ", "setDefaultValuePath");
                }
        }
    }

    public String getDefaultValuePath()
    {
        return this.defaultValuePath;
    }
}
