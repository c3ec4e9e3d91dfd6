/*
 * Resolves localized text for code that may run with or without an XWork ActionContext. When a
 * context is present, lookups go through a TextProvider built over this class, using the context's
 * locale. Without a context, the locale comes from the JVM's user.language property and lookups
 * use LocalizedTextUtil's default resource bundles, returning the key itself when nothing is
 * found. The single INSTANCE also serves as the LocaleProvider for its own TextProvider, which is
 * why getLocale mirrors getCurrentUserLocale.
 */
package com.hs.vsm.secservice.unicom.util;

import com.hs.atic.util.AticUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.LocaleProvider;
import com.opensymphony.xwork2.TextProvider;
import com.opensymphony.xwork2.TextProviderFactory;
import com.opensymphony.xwork2.util.LocalizedTextUtil;

import java.util.Locale;

/**
 * 系统国际化工具类
 */
public final class LocaleUtil implements LocaleProvider {

    /**
     * 工具类实例
     */
    public static final LocaleUtil INSTANCE = new LocaleUtil();

    /**
     * 管理类
     */
    private final transient TextProvider textProvider;

    private LocaleUtil() {
        // Passing this as the LocaleProvider lets the provider obtain its locale through
        // getLocale, so the context locale and the OS fallback both apply to its lookups.
        this.textProvider = (new TextProviderFactory()).createInstance(
                getClass(), this);
    }

    /**
     * 获取当前用户语言环境
     * 
     * @return 语言环境信息
     */
    public Locale getCurrentUserLocale() {
        Locale locale = null;
        // The ActionContext is bound to the current thread, so it is null outside request
        // handling, and that case falls through to the OS language.
        if (null != ActionContext.getContext()) {
            locale = ActionContext.getContext().getLocale();
        }
        if (null == locale) {
            locale = getOSLanguage();
        }
        return locale;
    }

    /**
     * 获取国际化字符串
     * 
     * @param textName 资源名称
     * @return 国际化字符串
     */
    public String getText(String textName) {
        Locale locale = null;

        if (null != ActionContext.getContext()) {
            // With a context, the TextProvider's result is returned as is, without the fallback to
            // textName applied below.
            return this.textProvider.getText(textName);
        } else {
            locale = getOSLanguage();
        }

        // 无Action上下文时按操作系统语言查找
        String returnStr = getText(textName, locale);

        // When the default lookup finds nothing, the key itself is returned, so a missing entry
        // shows up as its own name.
        if (AticUtil.isNull(returnStr)) {
            returnStr = textName;
        }

        return returnStr;
    }

    /**
     * 获取国际化字符串
     * 
     * @param textName 资源名称
     * @param locale 请求的语言环境
     * @return 对应语言包文件中文本内容
     */
    public String getText(String textName, Locale locale) {
        return LocalizedTextUtil.findDefaultText(textName, locale);
    }

    /**
     * 格式化资源文本
     * 
     * @param textName 资源名称
     * @param params 资源参数列表
     * @return 资源文本
     */
    public String getText(String textName, String[] params) {
        Locale locale = null;

        if (null != ActionContext.getContext()) {
            // The provider applies params as message arguments for the current locale.
            return this.textProvider.getText(textName, params);
        } else {
            locale = getOSLanguage();
        }

        // 无Action上下文时按操作系统语言查找
        String returnStr = getText(textName, locale, params);
        if (AticUtil.isNull(returnStr)) {
            returnStr = textName;
        }

        return returnStr;
    }

    /**
     * 格式化国际化资源文本
     * 
     * @param textName 资源名称
     * @param locale 语言环境
     * @param params 资源参数
     * @return 格式化后的资源文本
     */
    public String getText(String textName, Locale locale, String[] params) {
        // The params fill numbered placeholders; for example, the pattern "{0} devices" with
        // params {"3"} yields "3 devices" in the given locale.
        return LocalizedTextUtil.findDefaultText(textName, locale, params);
    }

    /**
     * Same resolution as getCurrentUserLocale; this is the LocaleProvider method that the
     * TextProvider calls.
     */
    @Override
    public Locale getLocale() {
        Locale locale = null;
        if (null != ActionContext.getContext()) {
            locale = ActionContext.getContext().getLocale();
        }
        if (null == locale) {
            locale = getOSLanguage();
        }
        return locale;
    }

    /**
     * 获取操作系统当前语言
     * 
     * @return 语言环境信息
     */
    public Locale getOSLanguage() {
        Locale locale = null;
        String language = System.getProperty("user.language");
        // Only "zh", in any letter case, maps to zh_CN. Every other value, including an unset
        // property (null), maps to plain English: "ZH" gives zh_CN, "fr" gives en.
        if ("zh".equalsIgnoreCase(language)) {
            locale = new Locale("zh", "CN");
        } else {
            locale = new Locale("en");
        }
        return locale;
    }
}
