/*
 * Maps request URLs to the operator ids tied to them, through a shared instance whose urlAuthMap
 * is supplied by the setter. getAuthOperator merges the entries for a bare URL with those for the
 * URL plus its query string.
 */
package com.hs.lego.ui.plat.user.util;

import com.hs.lego.cbb.user.sdk.model.User;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UserUrlAuthUtil {

    private static UserUrlAuthUtil instance = new UserUrlAuthUtil();

    /**
     * Returns a new set, which is empty when nothing matches or the map is null. For url "/a.do"
     * and queryStr "x=1", ids under both "/a.do" and "/a.do?x=1" are added; a null queryStr skips
     * the second lookup.
     */
    public Set<String> getAuthOperator(String url,String queryStr) {
        // An unset or empty map leads to a call to initUrlAuthMap before every lookup.
        if (urlAuthMap == null || urlAuthMap.isEmpty()) {
            initUrlAuthMap();
        }
        Set<String> result = new HashSet<String>();
        Set<String> tmpSet = null;
        if (null != urlAuthMap) {
            tmpSet = urlAuthMap.get(url);
            if (tmpSet != null && !tmpSet.isEmpty()) {
                result.addAll(tmpSet);
            }
            if (queryStr != null) {
                tmpSet = urlAuthMap.get(url + "?" + queryStr);
                if (tmpSet != null && !tmpSet.isEmpty()) {
                    result.addAll(tmpSet);
                }
            }
        }
        return result;
    }

    public Set<String> getUserAllOperator(User userInfo) {
        Set<String> operator = null;
        return operator;
    }

    private void initUrlAuthMap() {
    }

    public static UserUrlAuthUtil getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance returned by getInstance for all later callers.
     */
    public static void setInstance(UserUrlAuthUtil instance) {
        UserUrlAuthUtil.instance = instance;
    }

    private Map<String, Set<String>> urlAuthMap = null;

    public Map<String, Set<String>> getUrlAuthMap() {
        return urlAuthMap;
    }

    public void setUrlAuthMap(Map<String, Set<String>> urlAuthMap) {
        this.urlAuthMap = urlAuthMap;
    }

}
