/*
 * Holds the certificate-job settings as a singleton created when the class is initialized. The
 * constructor reads CertValidity.properties under the directory given by the Atic.install.base
 * system property, once only. The getters return configured values, or the defaults 30, 1 and
 * "03:00" when a key is absent.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Dvsm task configure 
 */
public class TaskConfig {
    private static final Object LOCK = new Object();
    private static final String CERT_THRESHOLD = "certificate.fault.threshold";
    private static final String CERT_PERIOD = "certificate.fault.period";
    private static final String CERT_RUN_TIME = "certificate.fault.time";
    /**
     * Created eagerly at class initialization, so the file is read once and later edits are not
     * seen until the class is loaded again.
     */
    private static TaskConfig instance = new TaskConfig();
    protected Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP); 
    private Properties prop = new Properties(); 
    
    private TaskConfig() {
        InputStream in = null;
        // If this property is unset or empty, no file is read and every getter returns its
        // default.
        String rootPath = System.getProperty("Atic.install.base");
        String path = null;
        if (null != rootPath && !rootPath.isEmpty()){
            path = rootPath + "/Runtime/vsm_conf/CertValidity.properties";
        }
        try {
            // A missing or unreadable file is only logged, leaving the properties empty.
            if (path != null) {
                in = new FileInputStream(path);
                prop.load(in);
                
            } else {
                logger.error("Failed to get product certificates from CertValidity.properties");
            }
        } catch (FileNotFoundException e) {
            logger.error("file not found exception");
        } catch (IOException e) {
            logger.error("IOException error"); 
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error("IOException error"); 
                }
            }
        }
    }
    
    /**
     * Always returns the same eagerly created instance; the locking adds no creation step.
     */
    public synchronized static TaskConfig getInstance(){
        synchronized (LOCK) {
            return instance;
        }
    }
    
    /**
     * get threshold
     * @return the number of threshold
     */
    public Integer getThreshold()
    {
        // A present but non-numeric value makes Integer.valueOf throw NumberFormatException. For
        // example, "certificate.fault.threshold=15" yields 15.
        if (prop.containsKey(CERT_THRESHOLD))
        {
            return Integer.valueOf(prop.getProperty(CERT_THRESHOLD));
        }
        else
        {
            return 30;
        }
    }
    
    /**
     * get period
     * @return the number of period
     */
    public Integer getPeriod()
    {
        // Parsed like the threshold, defaulting to 1 when the key is absent.
        if (prop.containsKey(CERT_PERIOD))
        {
            return Integer.valueOf(prop.getProperty(CERT_PERIOD));
        }
        else
        {
            return 1;
        }
    }
    
    /**
     * get runtime
     * @return a string of runtime
     */
    public String getRunTime()
    {
        if (prop.containsKey(CERT_RUN_TIME))
        {
            // Surrounding whitespace is trimmed from the configured value.
            return prop.getProperty(CERT_RUN_TIME).trim();
        }
        else
        {
            return "03:00";
        }
    }
}
