package com.security.ireport.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Texts of the report engine in the user's language: the engine's bundles (ireport.resource.baseName
 * of iReport.conf) and each report plugin's own texts, its file i18n/report_&lt;locale&gt;.properties.
 * A key without a text is its own text.
 */
public final class LocaleUtil {
    private static final Map<String, Properties> PLUGIN_TEXTS = new ConcurrentHashMap<String, Properties>();

    private LocaleUtil() {
    }

    /**
     * @return the language of the logged-in user, as the product tells
     */
    public static Locale getCurrentUserLocale() {
        Locale locale = null;
        try {
            locale = ProductFaceUtil.getInstance().getUserLocale();
        } catch (RuntimeException e) {
            locale = null;
        }
        return null == locale ? Locale.getDefault() : locale;
    }

    public static String getProperty(String key) {
        return getProperty(key, getCurrentUserLocale());
    }

    /**
     * @return the engine's text of the key in the language
     */
    public static String getProperty(String key, Locale locale) {
        String baseNames = IReportConfigUtil.getInstance().getConfig("ireport.resource.baseName");
        if (null != baseNames && null != key) {
            for (String name : baseNames.split(",")) {
                try {
                    ResourceBundle bundle = ResourceBundle.getBundle(name.trim(), locale);
                    if (bundle.containsKey(key)) {
                        return bundle.getString(key);
                    }
                } catch (MissingResourceException e) {
                    continue;
                }
            }
        }
        return key;
    }

    /**
     * @return the report plugin's text of the key in the language, else the engine's
     */
    public static String getProperty(String key, String reportId, Locale locale) {
        Locale lang = null == locale ? getCurrentUserLocale() : locale;
        for (String suffix : new String[] {lang.toString(), lang.getLanguage()}) {
            Properties texts = getPluginTexts(reportId, suffix);
            if (texts.containsKey(key)) {
                return texts.getProperty(key);
            }
        }
        return getProperty(key, lang);
    }

    private static Properties getPluginTexts(String reportId, String suffix) {
        String file = IReportUtil.getPluginPath() + reportId + "/i18n/report_" + suffix + ".properties";
        Properties texts = PLUGIN_TEXTS.get(file);
        if (null == texts) {
            texts = new Properties();
            if (new File(file).isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    texts.load(new java.io.InputStreamReader(in, "UTF-8"));
                } catch (IOException e) {
                    texts = new Properties();
                }
            }
            PLUGIN_TEXTS.put(file, texts);
        }
        return texts;
    }

    public static String getLocaleText(String key) {
        return getProperty(key);
    }

    public static String getLocaleText(Locale locale, String key) {
        return getProperty(key, locale);
    }

    /**
     * @return the text with its {0}, {1} … replaced by the values
     */
    public static String replaceParamValue(String text, Object... values) {
        return MessageFormat.format(text, values);
    }
}
