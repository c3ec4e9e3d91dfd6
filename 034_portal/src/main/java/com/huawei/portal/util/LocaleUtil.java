/*
 * Picks a locale for the current user: the one held by the XWork action context, or, failing that,
 * one derived from the JVM's user.language property.
 */
package com.huawei.portal.util;

import com.opensymphony.xwork2.ActionContext;

import java.util.Locale;

public class LocaleUtil {

    /**
     * getCurrentUserLocale.
     * 
     * @return Locale
     */
    public static Locale getCurrentUserLocale(){
        Locale locale = null;
        // Outside an action invocation there is no context, so the system-property fallback is
        // used.
        if (null != ActionContext.getContext()) {
            locale = ActionContext.getContext().getLocale();
        }
        if (null == locale) {
            locale = getLanguage();
        }
        return locale;
    }

    public static Locale getLanguage() {
        Locale locale = null;
        String language = System.getProperty("user.language");

        // Only Chinese, Finnish and Russian get a region; any other or missing language falls back
        // to plain English.
        if ("zh".equalsIgnoreCase(language)) {
            locale = new Locale("zh", "CN");
        }
        else if("fi".equalsIgnoreCase(language)) {
            locale = new Locale("fi","fi");
        }
        else if("ru".equalsIgnoreCase(language)) {
            locale = new Locale("ru","ru");
        }
        else {
            locale = new Locale("en");
        }

        return locale;
    }
}
