/*
 * Static cache of configuration values and translated strings, filled once by the static
 * initializer. init sets the locale to the JVM default, loads every .properties file from
 * etc/config/conf into PROP_POOL and the i18n files into LAUG_POOL under Locale.CHINA and
 * Locale.US. Lookups use the Chinese map only when the locale is exactly Locale.CHINA and the
 * English one otherwise. Icons are searched as .gif then .png, first relative to the working
 * directory, then under the base install path.
 */
package com.huawei.logcenter.mttools.tool;

import com.huawei.common.entity.PropertyUtil;
import com.huawei.elog.base.model.EnvirmentProps;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ResMgr {
    
    /**
     * Read once at class load; it is the second search root for icons.
     */
    private static final String BASE_PATH = EnvirmentProps.getInstance().getBasePath();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ResMgr.class);
    
    private static final Map<Locale, Map<String, String>> LAUG_POOL = new HashMap<Locale, Map<String, String>>();
    
    private static final Map<String, String> PROP_POOL = new HashMap<String, String>();
    
    private static final String I18N_FILE = "etc/resource/i18n";
    
    private static final String EN_FILE = "_en";
    
    private static final String CN_FILE = "_zh";
    
    private static final String CONFIG_FILE = "etc/config/conf";
    
    private static Locale ilocale = null;
    
    static {
        init();
    }
    
    /**
     * register property
     */
    public synchronized static void registerPropertyFile() {
        // getABSPATH is joined without a separator, so it must end with one.
        String path = ToolsHelper.getABSPATH();
        File dir = new File(path + CONFIG_FILE);
        // listFiles gives null for a missing or unreadable directory; PROP_POOL is then left as it
        // was.
        File[] files = dir.listFiles();
        if (null == files) {
            return;
        }
        // Files are read in listing order, so a key present in two files keeps the value from the
        // one read last.
        for (File file : files) {
            if (file.getName().endsWith(".properties")) {
                PropertyUtil enProperties = new PropertyUtil(file);
                Properties pro = enProperties.getProp();
                Set<Map.Entry<Object, Object>> set = pro.entrySet();
                for (Map.Entry<Object, Object> entry : set) {
                    PROP_POOL.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
    }
    
    /**
     * 国际化信息存入缓存
     */
    public synchronized static void registerLaugFile() {
        File dir = new File(ToolsHelper.getABSPATH() + I18N_FILE);
        File[] files = dir.listFiles();
        Map<String, String> enMap = new HashMap<String, String>();
        Map<String, String> cnMap = new HashMap<String, String>();
        // On a missing or empty directory the method returns before the maps are installed, so
        // LAUG_POOL keeps what it held.
        if(null ==files || files.length ==0){
            LOGGER.error("i18n dir is empty.");
            return;
        }
        for (File file : files) {
            // The _zh test comes first, so a name holding both markers goes to the Chinese map;
            // e.g. msg_zh_CN.properties fills cnMap, msg_en_US.properties fills enMap, and other
            // names are skipped.
            if (file.getName().contains(CN_FILE)) {
                PropertyUtil cnProperties = new PropertyUtil(file);
                Properties cnpro = cnProperties.getProp();
                Set<Map.Entry<Object, Object>> entrSet = cnpro.entrySet();
                for (Map.Entry<Object, Object> entry : entrSet) {
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();
                    cnMap.put(key, value);
                }
            }
            else if (file.getName().contains(EN_FILE)) {
                PropertyUtil enProperties = new PropertyUtil(file);
                Properties enpro = enProperties.getProp();
                Set<Map.Entry<Object, Object>> entrSet = enpro.entrySet();
                for (Map.Entry<Object, Object> entry : entrSet) {
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();
                    enMap.put(key, value);
                }
            }
        }
        // Both maps replace the earlier ones together, even if one of them is empty.
        LAUG_POOL.put(Locale.CHINA, cnMap);
        LAUG_POOL.put(Locale.US, enMap);
    }
    
    /**
     * get icon
     * 
     * @param iconName
     *            icon name
     * @return imageIcon
     */
    public static ImageIcon getIcon(String iconName) {
        ImageIcon imageIcon = null;
        String iconfilename1 = null;
        String iconfilename2 = null;
        // Relative paths resolve against the working directory, which is searched before
        // BASE_PATH.
        iconfilename1 = "etc/resource/images/" + iconName + ".gif";
        iconfilename2 = "etc/resource/images/" + iconName + ".png";
        if (new File(iconfilename1).exists()) {
            imageIcon = new ImageIcon(iconfilename1);
        }
        else if (new File(iconfilename2).exists()) {
            imageIcon = new ImageIcon(iconfilename2);
        }
        if (null == imageIcon) {
            //查找基础安装目录
            iconfilename1 = BASE_PATH + "etc/resource/images/" + iconName + ".gif";
            iconfilename2 = BASE_PATH + "etc/resource/images/" + iconName + ".png";
            if (new File(iconfilename1).exists()) {
                imageIcon = new ImageIcon(iconfilename1);
            }
            else if (new File(iconfilename2).exists()) {
                imageIcon = new ImageIcon(iconfilename2);
            }
        }
        return imageIcon;
    }
    
    /**
     * get String
     * 
     * @param key
     *            key
     * @param param
     *            param
     * @return string
     */
    public static String getString(String key, String param) {
        // Wraps the single value so it fills the {0} placeholder.
        String[] params = new String[1];
        params[0] = param;
        return getString(key, params);
    }
    
    /**
     * get property value
     * 
     * @param key
     *            key
     * @return string
     */
    public static String getProValue(String key) {
        String value = (PROP_POOL.get(key)).trim();
        return value;
    }
    
    /**
     * get string
     * 
     * @param key
     *            key
     * @return string
     */
    public static String getString(String key) {
        Map<String, String> pro = null;
        // The locale is read under the Locale.class lock and the map under the ResMgr.class lock,
        // the same lock the synchronized register methods hold while filling LAUG_POOL.
        synchronized (Locale.class) {
            Locale locale = ilocale;
            // Any locale other than exactly Locale.CHINA, including Locale.CHINESE or null, falls
            // back to Locale.US.
            if (!Locale.CHINA.equals(locale)) {
                locale = Locale.US;
            }
            synchronized (ResMgr.class) {
                pro = LAUG_POOL.get(locale);
            }
        }
        String value = pro.get(key);
        // A missing key gives an empty string rather than null.
        if (null == value) {
            value = "";
        }
        return value;
    }
    
    /**
     * get string
     * 
     * @param key
     *            key
     * @param params
     *            params
     * @return string
     */
    public static String getString(String key, String[] params) {
        String value = ResMgr.getString(key);
        int count = 0;
        for (String param : params) {
            // Placeholders are numbered by position: for Hello {0} from {1} with params [a, b],
            // {0} becomes a, then {1} becomes b, giving Hello a from b; each pass replaces every
            // occurrence, including ones inserted by earlier passes.
            String location = "{" + count++ + "}";
            value = value.replace(location, param);
        }
        return value;
    }
    
    /**
     * get locale
     * 
     * @return locale
     */
    public static Locale getLocale() {
        return ilocale;
    }
    
    /**
     * set locale
     * 
     * @param locale
     *            locale
     */
    public static void setLocale(Locale locale) {
        ilocale = locale;
    }
    
    private static void init() {
        synchronized (Locale.class) {
            if (null == ilocale) {
                // Takes the JVM default locale as it is when the class loads.
                ilocale = Locale.getDefault();
            }
        }
        try {
            registerPropertyFile();
            registerLaugFile();
        }
        catch (Exception ex) {
            LOGGER.error("ERROR IN ChangeResMgrDbInforInJar init", ex);
        }
    }
}
