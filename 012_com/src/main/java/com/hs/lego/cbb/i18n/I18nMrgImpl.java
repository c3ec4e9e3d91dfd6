/*
 * Looks up localized strings in ResourceBundles grouped by Locale. When Spring calls
 * afterPropertiesSet, it registers bundles for every classpath *_*.properties name containing _en
 * or _zh, then every name listed in the i18n property of each classpath module.conf under both
 * English and zh_CN. Lookups walk that locale's list in registration order and fall back to the
 * key itself, which the args overloads use to decide whether to format.
 */
package com.hs.lego.cbb.i18n;

import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;

public class I18nMrgImpl implements I18nMrg, InitializingBean {
    /**
     * An underscore at index 0, or no underscore at all (index -1), makes afterPropertiesSet skip
     * the file.
     */
    private static final int PREFIX_LENTH = 0;

    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Keys are compared with Locale.equals, so only Locale("en") and Locale("zh", "CN") ever find
     * a list here.
     */
    private Map<Locale, List<ResourceBundle>> resMap = new HashMap<Locale, List<ResourceBundle>>();

    @Override
    public String getString(String key, Locale local) {
        String value = key;
        if (null == resMap || resMap.isEmpty()) {
            return value;
        }
        // Locale("zh") or en_US finds no list and gets the key back.
        List<ResourceBundle> list = resMap.get(local);
        if (null == list || list.isEmpty()) {
            return value;
        }
        // The first bundle holding the key wins, so bundles registered earlier shadow later ones.
        for (ResourceBundle resourceBundle : list) {
            if (resourceBundle.containsKey(key)) {
                value = resourceBundle.getString(key.trim());
                break;
            }
        }
        return value;
    }

    @Override
    public String getString(String key) {
        Locale local = new Locale("en");
        return getString(key, local);
    }

    @Override
    public String getString(String key, Locale local, String[] agrs) {
        String oldValue = getString(key, local);
        // A value equal to the key, ignoring case, is treated as not found and is not formatted.
        // For example, a value "Hello {0}" with args ["Bob"] gives "Hello Bob".
        if (!oldValue.equalsIgnoreCase(key)) {
            oldValue = MessageFormat.format(oldValue, (Object[]) agrs);
        }
        return oldValue;
    }

    @Override
    public String getString(String key, String[] agrs) {
        String oldValue = getString(key);
        if (!oldValue.equalsIgnoreCase(key)) {
            oldValue = MessageFormat.format(oldValue, (Object[]) agrs);
        }
        return oldValue;
    }

    @Override
    public void afterPropertiesSet() {
        ResourcePatternResolver resourcePatternResolver = new PathMatchingResourcePatternResolver();
        String fileName;
        Locale locale;
        Resource[] resources;
        try {
            resources = resourcePatternResolver.getResources("classpath*:/*_*.properties");
            for (Resource r : resources) {
                locale = null;
                fileName = r.getFilename();
                // For example, user_zh_CN.properties gives c = 4, base name user and Locale zh_CN.
                int c = fileName.indexOf("_");

                if (c <= PREFIX_LENTH) {
                    continue;
                }
                // The _en test comes first, so a name containing both _en and _zh loads as
                // English, and a name with neither is ignored.
                if (fileName.contains("_en")) {
                    log.info("Reading i18 file " + r.toString());
                    fileName = fileName.substring(0, c);// Modify filename for load
                    locale = new Locale("en");
                    setResourceBundle(fileName, locale);
                } else if (fileName.contains("_zh")) {
                    log.info("Reading i18 file " + r.toString());
                    locale = new Locale("zh", "CN");
                    fileName = fileName.substring(0, c);// Modify filename for load
                    setResourceBundle(fileName, locale);
                }
            }
            // then the parts' bundles that module.conf names for Struts (ProxyServlet), such as i18n/user
            for (Resource conf : resourcePatternResolver.getResources("classpath*:/module.conf")) {
                Properties modules = new Properties();
                try (InputStream in = conf.getInputStream()) {
                    modules.load(in);
                }
                // A missing i18n property gives "", and blank items are skipped, so "a, ,b"
                // registers a and b.
                for (String name : modules.getProperty("i18n", "").split(",")) {
                    name = name.trim();
                    if (name.isEmpty()) {
                        continue;
                    }
                    setResourceBundle(name, new Locale("en"));
                    setResourceBundle(name, new Locale("zh", "CN"));
                }
            }

        } catch (IOException e) {
            // An IOException ends the whole scan, and bundles registered before it stay in resMap.
            log.warn("I18nMrg get locale's properties file failed!" + e.toString());
        }
    }

    private void setResourceBundle(String fileName, Locale locale) {
        // getBundle throws the unchecked MissingResourceException when no bundle exists for the
        // name, and the IOException catch does not take it.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(fileName, locale);
        List<ResourceBundle> bundleLst = resMap.get(locale);
        // Bundles are appended in call order, which sets their lookup priority; loading the same
        // base name twice adds a second entry.
        if (null == bundleLst) {
            bundleLst = new ArrayList<ResourceBundle>();
            bundleLst.add(resourceBundle);
            resMap.put(locale, bundleLst);
        } else {
            bundleLst.add(resourceBundle);
            resMap.put(locale, bundleLst);
        }
    }

}
