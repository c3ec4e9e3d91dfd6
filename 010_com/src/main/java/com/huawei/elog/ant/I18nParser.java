/*
 * Builds a locale-keyed map of message texts from property files in the directories listed in the
 * static i18nFiles field. Callers take the shared instance from getInstance and call initI18nFile,
 * which walks each directory, sorts files into Chinese or English entries by a _zh or _en marker
 * in the file name and stores the results under Locale.CHINESE and Locale.ENGLISH.
 */
package com.huawei.elog.ant;

import com.huawei.elog.util.PropertyUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 国际化一个通用的对象，全局只存在一个对象
 */
public final class I18nParser {
    /** 日志信息 */
    private static final Logger LOGGER = LoggerFactory.getLogger(I18nParser.class);

    /** i18n存放资源文件的路径 */
    private static final String I18N_PATH = File.separator + "resource"
            + File.separator + "i18n" + File.separator;

    /** 英文资源文件后缀 */
    private static final String EN_FILE = "_en";

    /** 中文资源文件后缀 */
    private static final String CN_FILE = "_zh";

    /** i18n资源文件对象 */
    private static List<String> i18nFiles;
    
    /** parser instance */
    private static I18nParser parser = new I18nParser();
    
    /**
     * Returns the eagerly created shared instance; the field is set during class initialization,
     * so no locking is involved.
     */
    public static I18nParser getInstance(){
        return parser;
    }

    /**
     * 初始化国际化资源文件<br>
     *
     * @return 资源文件对象
     */
    public Map<Locale, Map<String, String>> initI18nFile() {
        Map<Locale, Map<String, String>> map = new HashMap<Locale, Map<String, String>>();
        // A null or empty directory list yields an empty map, never null.
        if (null != i18nFiles && !i18nFiles.isEmpty()) {
            for (String i18nPath : i18nFiles) {
                File dir = new File(i18nPath);
				// listFiles returns null for a missing path or a non-directory, so such entries
				// are skipped and add no locale.
				File[] files = dir.listFiles();
                if (null != files && files.length > 0) {
                Map<String, String> enMap = new HashMap<String, String>();
                Map<String, String> cnMap = new HashMap<String, String>();
                    for (File file : files) {
                        // The _zh test comes first, so a name containing both markers goes to the
                        // Chinese map; names with neither are ignored, and a key found in several
                        // files keeps the value from the last file listed.
                        if (file.getName().contains(CN_FILE)) {
                            PropertyUtil cnProperties = new PropertyUtil(file);
                        Properties cnpro = cnProperties.getProp();
                        Set<Map.Entry<Object, Object>> entrySet = cnpro.entrySet();
                            for (Map.Entry<Object, Object> entry : entrySet) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            cnMap.put(key, value);
                        }
                    } else if (file.getName().contains(EN_FILE)) {
                            PropertyUtil enpropertes = new PropertyUtil(file);
                        Properties enpro = enpropertes.getProp();
                        Set<Map.Entry<Object, Object>> entrySet = enpro.entrySet();
                            for (Map.Entry<Object, Object> entry : entrySet) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            enMap.put(key, value);
                        }
                    }
                }
                // Each directory with files replaces both locale entries, so with directories A
                // then B only B's texts remain.
                map.put(Locale.CHINESE, cnMap);
                map.put(Locale.ENGLISH, enMap);
                }
            }
            return map;
        } else {
            return map;
        }
    }
}
