package com.hs.lego.sp.unicom.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A properties file whose values must all be present.
 */
public class Configuration {
    private final Properties properties = new Properties();

    /**
     * @throws ConfigurationException when the file can not be read
     */
    public Configuration(String path) throws ConfigurationException {
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            throw new ConfigurationException("can not read " + path + ": " + e.getMessage());
        }
    }

    /**
     * @return the trimmed value of key
     * @throws ConfigurationException when the file does not hold key
     */
    public String getValue(String key) throws ConfigurationException {
        String value = properties.getProperty(key);
        if (null == value) {
            throw new ConfigurationException("no value of " + key);
        }
        return value.trim();
    }
}
