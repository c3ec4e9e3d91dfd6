/*
 * Resolves localized text and the current user's locale. One shared instance builds a text
 * provider tied to this class and passes itself as the locale provider, so lookups use the request
 * locale from the action context when there is one and the JVM's language setting otherwise.
 * getText chooses between the request-bound provider and a static default-text lookup, depending
 * on whether an action context exists.
 */
package com.hs.vsm.ireportadapter.util;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.LocaleProvider;
import com.opensymphony.xwork2.TextProvider;
import com.opensymphony.xwork2.TextProviderFactory;
import com.opensymphony.xwork2.util.LocalizedTextUtil;

import java.util.Locale;

/**
 * 获取locale
 */
public final class LocaleUtil implements LocaleProvider
{

    /** 实例 */
    public static final LocaleUtil INSTANCE = new LocaleUtil();

    private final transient TextProvider textProvider;

    /**
     * 私有构造函数
     */
    private LocaleUtil()
    {
        /**
         * 获取国际化文件
         */
        textProvider = new TextProviderFactory().createInstance(getClass(), this);
    }

    /**
     * 获取当前用户的locale
     * @return 当前用户的locale
     */
    public Locale getCurrentUserLocale()
    {
        Locale locale = null;
        // Uses the same resolution as getLocale: request locale first, then the OS language.
        if (null != ActionContext.getContext())
        {
            locale = ActionContext.getContext().getLocale();
        }
        if (null == locale)
        {
            locale = getOSLanguage();
        }

        return locale;
    }
    
    /**
     * 获取国际化内容,
     * @return 返回国际化内容
     * @param textName textName
     */
    public String getText(String textName)
    {
        Locale locale = null;
        // With an action context, the provider resolves the key. Otherwise default text is
        // searched in the OS locale, and the key itself is returned when the result is null, blank
        // or "null".
        if (null != ActionContext.getContext())
        {
            return textProvider.getText(textName);
        }
        else
        {
            locale = getOSLanguage();
            String returnStr = getText(textName, locale);
            if(AdapterUtil.isNull(returnStr))
            {
            	returnStr = textName;
            }
            return returnStr;
        }
    }
    
    /**
     * 重载国际化内容方法,
     * @return 返回国际对象
     * @param aTextName 国际化名称
     * @param locale locale
     */
    public String getText(String aTextName, Locale locale)
    {
        // Searches only the bundles registered as defaults with LocalizedTextUtil, not the
        // provider bound to this class.
        return LocalizedTextUtil.findDefaultText(aTextName, locale);
    }
    
    /**
     * 国际化转换 如'AAA {0} BBB'类型的国际化字符串。调用方法： getText("key", new String[]{"args"});
     * @return 返回国际化内容
     * @param textName 国际化名称
     * @param args 参数
     */
    public String getText(String textName, String[] args)
    {
        // Arguments fill placeholders such as {0}. Unlike getText(String), this always uses the
        // provider, even when there is no action context.
        return textProvider.getText(textName, args);
    }
    
    /**
     * {@inheritDoc}
     */
    public Locale getLocale()
    {
        Locale locale = null;
        if (null != ActionContext.getContext())
        {
            locale = ActionContext.getContext().getLocale();
        }
        
        if (null == locale)
        {
            locale = getOSLanguage();
        }
        
        return locale;
    }
    
    /**
     * 获取操作系统语言
     * @return 返回操作系统语言
     */
    public Locale getOSLanguage()
    {
        Locale locale = null;
        String language = System.getProperty("user.language");
        // Only a "zh" language, in any case, maps to zh_CN. Every other value, including a missing
        // property, maps to English.
        if ("zh".equalsIgnoreCase(language))
        {
        	locale = new Locale("zh", "CN");
        }
        else
        {
        	locale = new Locale("en");
        }
        return locale;
    }
}
