/*
 * Loads Chinese and English key-value texts from properties files into two static pools keyed by
 * locale, and serves strings, images and icons for the current locale. The static block runs init
 * once, on first use of the class: it picks the locale, then fills the language pool from the i18n
 * folder and the package pool from its package subfolder. getString reads the language pool, which
 * addI18NMap can also extend, and getResString reads the package pool. Image and icon lookups try
 * a path relative to the working directory first, then the same path under the base path.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.model.EnvirmentProps;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import javax.swing.ImageIcon;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统一资源管理工具类，统一管理安装界面、程序中使用的字符串、图片、国际化文件
 */
public abstract class ResourceManager {
    /**
     * Locale used by every lookup; init sets it only while it is still null, and setLocale
     * replaces it. Any value other than Locale.CHINESE, null included, reads the English maps.
     */
    private static Locale resourceLocale = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(ResourceManager.class);

    /**
     * Language pool with at most a CHINESE and an ENGLISH entry; registerLaugFile replaces both
     * entries, while addI18NMap merges into them.
     */
    private static final Map<Locale, Map<String, String>> LAUG_POOL = new HashMap<Locale, Map<String, String>>();

    /**
     * Package pool; registerResFile replaces its two entries only when the package folder lists at
     * least one file, otherwise it stays as it was.
     */
    private static final Map<Locale, Map<String, String>> PACKAGE_RES_POOL = new HashMap<Locale, Map<String, String>>();

    /**
     * Read once at class load and joined straight onto the relative folders, so it is expected to
     * end with a separator; image and icon lookups use it as their second search root.
     */
    private static final String BASE_PATH = EnvirmentProps.getInstance().getBasePath();

    private static final String I18N_FILE = "etc/resource/i18n";

    private static final String I18N_ESIGHTPACKAGE_FILE = "etc/resource/i18n/package";

    private static final String IMAGES_PATH_PREFIX = "etc/resource/images/";

    /**
     * Matched with contains on the file name, so "a_en.properties" and "a_en_US.properties" both
     * load as English; a name holding both markers loads as Chinese because that check comes
     * first.
     */
    private static final String EN_FILE = "_en";

    private static final String CN_FILE = "_zh";

    static {
        // Static initializers run in textual order, so LOGGER, BASE_PATH and a null resourceLocale
        // are all in place before init reads them.
        init();
    }

    /**
     * 加载package目录下的中英文资源文件到资源池
     */
    public static void registerResFile() {
        // Resolves the package folder from the base path, falls back to the project path, then to
        // the working directory, and loads its files by name marker.
        String filePath = null;
        String basePath = EnvirmentProps.getInstance().getBasePath();
        // An empty or blank base path is treated like a missing one and replaced by the project
        // path.
        if (basePath == null || basePath.trim().isEmpty()) {
            basePath = JarFileUtil.getProjectPath();
        }
        filePath = basePath + I18N_ESIGHTPACKAGE_FILE;
        // Reached only when the project path is null as well; the base-path text is not consulted
        // again here.
        if (basePath == null) {
            String languageFile = System.getProperty("user.dir");
            // NFKC normalization folds compatibility characters before the name checks below.
            languageFile = Normalizer.normalize(languageFile, Normalizer.Form.NFKC);
            if (languageFile.contains("elogcollector") && !languageFile.contains("uninstall")) {
                // Keeps user.dir up to its last separator, i.e. the parent directory. For example,
                // "C:\app\elogcollector\bin" gives "C:\app\elogcollector".
                String languagePath = languageFile.substring(0, System.getProperty("user.dir").lastIndexOf(File.separator));
                filePath = languagePath + "/" + I18N_ESIGHTPACKAGE_FILE;
            } else {
                // A bare relative path, resolved by File against the working directory.
                filePath = I18N_ESIGHTPACKAGE_FILE;
            }
        }

        File dir = new File(filePath);

        // listFiles gives null when the path is not a folder or cannot be read; the guard below
        // then leaves the pool untouched.
        File[] files = dir.listFiles();
        PropertyUtil propertyUtil;
        if (null != files && files.length > 0) {
            Map<String, String> enMap = new HashMap<String, String>();
            Map<String, String> cnMap = new HashMap<String, String>();
            for (File file : files) {
                if (file.getName().contains(CN_FILE)) {
                    propertyUtil = new PropertyUtil(file);
                    Properties cnpro = propertyUtil.getProp();
                    Set<Entry<Object, Object>> entrSet = cnpro.entrySet();
                    for (Iterator<Entry<Object, Object>> iter = entrSet.iterator(); iter.hasNext();) {
                        java.util.Map.Entry<Object, Object> entry = iter.next();
                        // The casts expect string keys and values; a non-string entry would throw
                        // ClassCastException here.
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        // Files are read in listing order, which File does not guarantee, so a key
                        // present in two Chinese files keeps whichever value is read last.
                        cnMap.put(key, value);
                    }
                } else if (file.getName().contains(EN_FILE)) {
                    propertyUtil = new PropertyUtil(file);
                    Properties enpro = propertyUtil.getProp();
                    Set<Entry<Object, Object>> entrSet = enpro.entrySet();
                    for (Iterator<Entry<Object, Object>> iter = entrSet.iterator(); iter.hasNext();) {
                        java.util.Map.Entry<Object, Object> entry = iter.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        enMap.put(key, value);
                    }
                }
            }
            // Fresh maps replace the old entries, so keys from an earlier call are dropped; a
            // locale with no matching file gets an empty map.
            PACKAGE_RES_POOL.put(Locale.CHINESE, cnMap);
            PACKAGE_RES_POOL.put(Locale.ENGLISH, enMap);
        }
    }

    /**
     * 加载i18n目录下的中英文资源文件到资源池
     */
    public static synchronized void registerLaugFile() {
        String filePath = null;
        String basePath = EnvirmentProps.getInstance().getBasePath();
        filePath = basePath + I18N_FILE;
        if (basePath == null) {
            String languageFile = System.getProperty("user.dir");
            languageFile = Normalizer.normalize(languageFile, Normalizer.Form.NFKC);
            // Matches any working directory containing "collector", a looser test than the one in
            // registerResFile.
            if (languageFile.contains("collector") && !languageFile.contains("uninstall")) {
                String languagePath = languageFile.substring(0, System.getProperty("user.dir").lastIndexOf(File.separator));
                filePath = languagePath + "/" + I18N_FILE;
            } else {
                filePath = I18N_FILE;
            }
        }

        File dir = new File(filePath);

        File[] files = dir.listFiles();
        PropertyUtil propertyUtil;
        // The maps are created before the listing check, so the pool entries below are replaced
        // even when the folder is missing, which clears entries merged earlier by addI18NMap.
        Map<String, String> enMap = new HashMap<String, String>();
        Map<String, String> cnMap = new HashMap<String, String>();
        if (null != files && files.length > 0) {
            for (File file : files) {
                if (file.getName().contains(CN_FILE)) {
                    propertyUtil = new PropertyUtil(file);
                    Properties cnpro = propertyUtil.getProp();
                    Set<Entry<Object, Object>> entrSet = cnpro.entrySet();
                    for (Iterator<Entry<Object, Object>> iter = entrSet.iterator(); iter.hasNext();) {
                        java.util.Map.Entry<Object, Object> entry = iter.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        cnMap.put(key, value);
                    }
                } else if (file.getName().contains(EN_FILE)) {
                    propertyUtil = new PropertyUtil(file);
                    Properties enpro = propertyUtil.getProp();
                    Set<Entry<Object, Object>> entrSet = enpro.entrySet();
                    for (Iterator<Entry<Object, Object>> iter = entrSet.iterator(); iter.hasNext();) {
                        java.util.Map.Entry<Object, Object> entry = iter.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        enMap.put(key, value);
                    }
                }
            }
        }
        LAUG_POOL.put(Locale.CHINESE, cnMap);
        LAUG_POOL.put(Locale.ENGLISH, enMap);
    }

    /**
     * 按照key取得期望的资源值
     * <p>
     * @param key 资源key
     * @param param 需要替换的参数
     * @return 资源值
     */
    public static String getString(String key, String param) {
        // Wraps the single parameter; a null parameter is skipped by the array version, so "{0}"
        // stays in the text.
        String[] params = {param};
        return getString(key, params);
    }

    /**
     * 按照key取得期望的资源值
     * <p>
     * @param key 资源key
     * @return 资源值
     */
    public static String getString(String key) {
        // Only the exact Locale.CHINESE selects Chinese; for example Locale.CHINA ("zh_CN") is not
        // equal to it and reads the English map.
        Locale locale = resourceLocale;
        if (!Locale.CHINESE.equals(locale)) {
            locale = Locale.ENGLISH;
        }
        Map<String, String> pro = LAUG_POOL.get(locale);

        String value = pro == null ? null : pro.get(key);
        // A missing pool, a missing key and an empty value all yield "" after a warning, so
        // callers never get null from here.
        if (StringUtils.isEmpty(value)) {
            LOGGER.warn("retrieve resource of key[{}], the return value is empty.", key);
            return "";
        }
        return value;
    }

    /**
     * 按照key取得期望的资源值
     * <p>
     * @param key 资源key
     * @return 资源值
     */
    public static String getResString(String key) {
        // Same locale rule as getString, applied to the package pool filled by registerResFile.
        Locale locale = resourceLocale;
        if (!Locale.CHINESE.equals(locale)) {
            locale = Locale.ENGLISH;
        }
        Map<String, String> pro = PACKAGE_RES_POOL.get(locale);

        String value = pro == null ? null : pro.get(key);
        if (StringUtils.isEmpty(value)) {
            LOGGER.warn("retrieve resource of key[{}], the return value is empty.", key);
            return "";
        }
        return value;
    }

    /**
     * 按照key取得期望的资源值
     * <p>
     * @param key 资源key
     * @param params 要替换的参数
     * @return 资源值
     */
    public static String getString(String key, String[] params) {
        // Placeholders are numbered by non-null parameters only: {"a", null, "b"} puts "a" in
        // "{0}" and "b" in "{1}". replace swaps every occurrence of a placeholder. params must not
        // be null, since the loop iterates it directly.
        String value = getString(key);
        int count = 0;
        for (String param : params) {
            if (null == param) {
                continue;
            }
            String location = "{" + count++ + "}";
            // getString never returns null, so every parameter is applied in turn.
            if (null != value) {
                value = value.replace(location, param);
            } else {
                LOGGER.warn("retrieve resource of key[{}], the return value is empty.", key);
            }
        }
        return value;
    }

    /**
     * 按照图片名和locale取得图片
     * 
     * @param imageName 图片名
     * @param locale locale
     * @return 图片，找不到时为null
     */
    public static Image getImage(String imageName, Locale locale) {
        // With locale the name gains "_" plus locale.toString(), so "logo" and Locale.CHINESE give
        // "etc/resource/images/logo_zh.gif" and then ".png"; with null locale no suffix is added.
        Image image = null;
        String imagefilename1 = null;
        String imagefilename2 = null;
        if (null != locale) {
            imagefilename1 = IMAGES_PATH_PREFIX + imageName + "_" + locale.toString() + ".gif";
            imagefilename2 = IMAGES_PATH_PREFIX + imageName + "_" + locale.toString() + ".png";
        } else {
            imagefilename1 = IMAGES_PATH_PREFIX + imageName + ".gif";
            imagefilename2 = IMAGES_PATH_PREFIX + imageName + ".png";
        }
        // The gif is preferred, and the png is tried only when no gif exists.
        if (new File(imagefilename1).exists()) {
            image = Toolkit.getDefaultToolkit().createImage(imagefilename1);
        } else if (new File(imagefilename2).exists()) {
            image = Toolkit.getDefaultToolkit().createImage(imagefilename2);
        }

        // Second attempt under BASE_PATH, made only when neither relative file exists; null is
        // returned if this fails too.
        if (null == image) {
            if (null != locale) {
                imagefilename1 = BASE_PATH + IMAGES_PATH_PREFIX + imageName + "_" + locale.toString() + ".gif";
                imagefilename2 = BASE_PATH + IMAGES_PATH_PREFIX + imageName + "_" + locale.toString() + ".png";
            } else {
                imagefilename1 = BASE_PATH + IMAGES_PATH_PREFIX + imageName + ".gif";
                imagefilename2 = BASE_PATH + IMAGES_PATH_PREFIX + imageName + ".png";
            }
            if (new File(imagefilename1).exists()) {
                image = Toolkit.getDefaultToolkit().createImage(imagefilename1);
            } else if (new File(imagefilename2).exists()) {
                image = Toolkit.getDefaultToolkit().createImage(imagefilename2);
            }
        }

        return image;
    }

    /**
     * 按照图片名取得图片
     * 
     * @param imageName 图片名
     * @return 图片，找不到时为null
     */
    public static Image getImage(String imageName) {
        // Same two-root, gif-before-png search as the locale version, without any locale suffix.
        Image image = null;
        String imagefilename1 = null;
        String imagefilename2 = null;
        imagefilename1 = IMAGES_PATH_PREFIX + imageName + ".gif";
        imagefilename2 = IMAGES_PATH_PREFIX + imageName + ".png";

        if (new File(imagefilename1).exists()) {
            image = Toolkit.getDefaultToolkit().createImage(imagefilename1);
        } else if (new File(imagefilename2).exists()) {
            image = Toolkit.getDefaultToolkit().createImage(imagefilename2);
        }

        if (null == image) {
            imagefilename1 = BASE_PATH + IMAGES_PATH_PREFIX + imageName + ".gif";
            imagefilename2 = BASE_PATH + IMAGES_PATH_PREFIX + imageName + ".png";
            if (new File(imagefilename1).exists()) {
                image = Toolkit.getDefaultToolkit().createImage(imagefilename1);
            } else if (new File(imagefilename2).exists()) {
                image = Toolkit.getDefaultToolkit().createImage(imagefilename2);
            }
        }

        return image;
    }

    /**
     * 按照图标名和locale取得图标
     * 
     * @param iconName 图标名
     * @param locale locale
     * @return 图标，找不到时为null
     */
    public static ImageIcon getIcon(String iconName, Locale locale) {
        // Same search order as getImage, but builds a Swing ImageIcon from the file path instead
        // of a Toolkit image.
        ImageIcon imageIcon = null;
        String iconfilename1 = null;
        String iconfilename2 = null;
        if (null != locale) {
            iconfilename1 = IMAGES_PATH_PREFIX + iconName + "_" + locale.toString() + ".gif";
            iconfilename2 = IMAGES_PATH_PREFIX + iconName + "_" + locale.toString() + ".png";
        } else {
            iconfilename1 = IMAGES_PATH_PREFIX + iconName + ".gif";
            iconfilename2 = IMAGES_PATH_PREFIX + iconName + ".png";
        }

        if (new File(iconfilename1).exists()) {
            imageIcon = new ImageIcon(iconfilename1);
        } else if (new File(iconfilename2).exists()) {
            imageIcon = new ImageIcon(iconfilename2);
        }

        // Falls back to BASE_PATH only when neither relative file exists; null means no candidate
        // file was found.
        if (null == imageIcon) {
            if (null != locale) {
                iconfilename1 = BASE_PATH + IMAGES_PATH_PREFIX + iconName + "_" + locale.toString() + ".gif";
                iconfilename2 = BASE_PATH + IMAGES_PATH_PREFIX + iconName + "_" + locale.toString() + ".png";
            } else {
                iconfilename1 = BASE_PATH + IMAGES_PATH_PREFIX + iconName + ".gif";
                iconfilename2 = BASE_PATH + IMAGES_PATH_PREFIX + iconName + ".png";
            }
            if (new File(iconfilename1).exists()) {
                imageIcon = new ImageIcon(iconfilename1);
            } else if (new File(iconfilename2).exists()) {
                imageIcon = new ImageIcon(iconfilename2);
            }
        }
        return imageIcon;
    }

    /**
     * 按照图标名取得图标
     * 
     * @param iconName 图标名
     * @return 图标，找不到时为null
     */
    public static ImageIcon getIcon(String iconName) {
        // Locale-free icon lookup: relative gif, relative png, then both again under BASE_PATH.
        ImageIcon imageIcon = null;
        String iconfilename1 = null;
        String iconfilename2 = null;
        iconfilename1 = IMAGES_PATH_PREFIX + iconName + ".gif";
        iconfilename2 = IMAGES_PATH_PREFIX + iconName + ".png";

        if (new File(iconfilename1).exists()) {
            imageIcon = new ImageIcon(iconfilename1);
        } else if (new File(iconfilename2).exists()) {
            imageIcon = new ImageIcon(iconfilename2);
        }

        if (null == imageIcon) {
            iconfilename1 = BASE_PATH + IMAGES_PATH_PREFIX + iconName + ".gif";
            iconfilename2 = BASE_PATH + IMAGES_PATH_PREFIX + iconName + ".png";
            if (new File(iconfilename1).exists()) {
                imageIcon = new ImageIcon(iconfilename1);
            } else if (new File(iconfilename2).exists()) {
                imageIcon = new ImageIcon(iconfilename2);
            }
        }
        return imageIcon;
    }

    /**
     * 取得当前locale
     * <p>
     * @return locale
     */
    public static Locale getLocale() {
        return resourceLocale;
    }

    /**
     * 设置当前locale
     * <p>
     * @param locale locale
     */
    public static void setLocale(Locale locale) {
        // Only switches which already loaded map the lookups read; nothing is reloaded, because
        // both locales are loaded by init.
        resourceLocale = locale;
    }

    /**
     * 将i18nMap中的信息合并到资源池
     * 
     * @param i18nMap i18n map
     */
    public static void addI18NMap(Map<Locale, Map<String, String>> i18nMap) {
        // Sorts incoming maps by substring of the locale text: "zh_CN" merges into CHINESE,
        // "en_US" into ENGLISH, and "fr" is only logged. i18nMap must not be null.
        Iterator<Map.Entry<Locale, Map<String, String>>> iterator = i18nMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<Locale, Map<String, String>> enrty = iterator.next();
            Locale locale = enrty.getKey();
            Map<String, String> map = enrty.getValue();
            if (locale.toString().indexOf("zh") > -1) {
                if (LAUG_POOL.containsKey(Locale.CHINESE)) {
                    Map<String, String> m = LAUG_POOL.get(Locale.CHINESE);
                    // putAll lets incoming keys override the loaded values for the same key.
                    m.putAll(map);
                } else {
                    // The caller's map object itself is stored, so later changes the caller makes
                    // to it show up in lookups.
                    LAUG_POOL.put(Locale.CHINESE, map);
                }
            } else if (locale.toString().indexOf("en") > -1) {
                if (LAUG_POOL.containsKey(Locale.ENGLISH)) {
                    Map<String, String> m = LAUG_POOL.get(Locale.ENGLISH);
                    m.putAll(map);
                } else {
                    LAUG_POOL.put(Locale.ENGLISH, map);
                }
            } else {
                LOGGER.error("addI18NMap occurs error, not matched i18n file name：{} ", locale);
            }
        }
    }

    /**
     * Chooses the locale, then loads both pools; it runs once, from the static block.
     */
    private static void init() {

        if (resourceLocale == null) {
            // An "install.lang" value from the context takes priority over the OS default locale.
            String lang = ContextUtil.getStrValueFromCtx("install.lang");
            if (null == lang) {
                Locale osDefaultLocale = Locale.getDefault();
                LOGGER.debug("install.lang is null , and get osDefaultLocale: " + osDefaultLocale,
                        "init");
                // Compares by reference against the two constants; any other default locale
                // selects English.
                if ((osDefaultLocale == Locale.CHINA) || (osDefaultLocale == Locale.CHINESE)) {
                    resourceLocale = Locale.CHINESE;
                } else {
                    resourceLocale = Locale.ENGLISH;
                }
            } else if (lang.contains("zh")) {
                resourceLocale = Locale.CHINESE;
            } else {
                resourceLocale = Locale.ENGLISH;
            }
            LOGGER.debug("resourceLocale: " + resourceLocale, "init");
        }
        // The language pool loads first; an exception there skips the package pool, and the catch
        // logs it so class initialization still completes.
        try {
            registerLaugFile();
            registerResFile();
        } catch (Exception e) {
            LOGGER.error("init resource manger occurs error.", e);
        }

    }
}
