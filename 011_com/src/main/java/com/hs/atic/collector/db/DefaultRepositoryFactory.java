/*
 * Maps an event type to a Repository instance. The class name for each type comes from a
 * properties file loaded when the factory is built. The repository is created by reflection on the
 * first request and reused from the cache after that.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class DefaultRepositoryFactory extends RepositoryFactory {
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    private Properties properties = new Properties();
    private Map<String, Repository> cache = new HashMap<String, Repository>();
    private String file = "conf" + File.separator + "RepositoryMapping.properties";

    public DefaultRepositoryFactory() {
        properties = CommonUtil.openPropertyFile(file);
    }

    @Override
    public Repository getRepository(String type) {
        Repository repository = cache.get(type);

        if (null != repository) {
            return repository;
        }
        return findBaiscType(type);
    }

    private Repository findBaiscType(String type) {
        String className = properties.getProperty(type);
        try {
            // The class needs a public no-argument constructor. An unmapped type, or a class that
            // cannot be loaded, cast or built, ends in the catch and returns null; nothing is
            // cached, so the lookup runs again on the next call.
            Repository value = (Repository) Class.forName(className).newInstance();
            cache.put(type, value);
            return value;
        } catch (Exception e) {
            LOGGER.error("get relative repository fail. the event type is " + type
                    + " and the relative repository classname is " + className, e);
        }
        return null;
    }
}
