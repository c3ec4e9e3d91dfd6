package com.hs.lego.cbb.i18n.sdk;

import java.util.Locale;

/**
 * Looks up the platform's translated texts by key.
 */
public interface I18nMrg {
    String getString(String key, Locale local);

    String getString(String key);

    String getString(String key, Locale local, String[] agrs);

    String getString(String key, String[] agrs);
}
