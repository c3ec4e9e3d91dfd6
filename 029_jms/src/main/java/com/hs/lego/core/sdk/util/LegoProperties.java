package com.hs.lego.core.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The platform's settings: the classpath file lego.properties, when it is there. A key that it
 * lacks gives the caller's default.
 */
public final class LegoProperties {
    private static final LegoProperties INSTANCE = new LegoProperties();

    private final Properties props = new Properties();

    private LegoProperties() {
        try (InputStream in = LegoProperties.class.getResourceAsStream("/lego.properties")) {
            if (null != in) {
                props.load(in);
            }
        } catch (IOException e) {
            props.clear();
        }
    }

    public static LegoProperties getInstance() {
        return INSTANCE;
    }

    public String getProperty(String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }
}
