/*
 * Singleton that reports the current request's locale from the XWork action context and looks up
 * localized texts. Lookups go through a text provider bound to this class, or through the default
 * text lookup for an explicit locale.
 */
package com.huawei.atic.secne.common;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.LocaleProvider;
import com.opensymphony.xwork2.TextProvider;
import com.opensymphony.xwork2.TextProviderFactory;
import com.opensymphony.xwork2.util.LocalizedTextUtil;

import java.util.Locale;

public final class LocaleUtil implements LocaleProvider
{
    public static final LocaleUtil INSTANCE = new LocaleUtil();

    private final transient TextProvider textProvider;

    private LocaleUtil()
    {
        // The provider receives this instance as its locale provider, so its lookups take the
        // locale from getLocale. That method needs an action context on the current thread.
        this.textProvider = new TextProviderFactory().createInstance(getClass(), this);
    }

    public Locale getCurrentUserLocale()
    {
        return ActionContext.getContext().getLocale();
    }

    public String getText(String textName)
    {
        return textProvider.getText(textName);
    }

    public String getText(String aTextName, Locale locale)
    {
        // This overload bypasses the class-bound provider and uses only the default resource
        // bundles for the given locale.
        return LocalizedTextUtil.findDefaultText(aTextName, locale);
    }

    public String getText(String key, String[] args)
    {
        return textProvider.getText(key, args);
    }

    public Locale getLocale()
    {
        return ActionContext.getContext().getLocale();
    }
}
