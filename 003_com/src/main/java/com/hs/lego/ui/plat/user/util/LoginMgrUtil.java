package com.hs.lego.ui.plat.user.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts failed logins by client address and by user name, and failed re-authentications by user
 * name. After FAILS_FOR_CODE failed logins from an address, or of a user, the login needs the
 * verification code; after FAILS_FOR_LOGOUT failed re-authentications the user's session ends.
 */
public final class LoginMgrUtil {
    private static final int FAILS_FOR_CODE = 3;

    private static final int FAILS_FOR_LOGOUT = 5;

    private static final LoginMgrUtil INSTANCE = new LoginMgrUtil();

    private final Map<String, Integer> ipFails = new ConcurrentHashMap<String, Integer>();

    private final Map<String, Integer> userFails = new ConcurrentHashMap<String, Integer>();

    private final Map<String, Integer> authFails = new ConcurrentHashMap<String, Integer>();

    private LoginMgrUtil() {
    }

    public static LoginMgrUtil getInstance() {
        return INSTANCE;
    }

    public boolean needVerifyCode(String ip, String userName) {
        return count(ipFails, ip) >= FAILS_FOR_CODE || count(userFails, userName) >= FAILS_FOR_CODE;
    }

    public void loginFail(String ip, String userName) {
        increase(ipFails, ip);
        increase(userFails, userName);
    }

    public void loginSuccess(String ip, String userName) {
        ipFails.remove(ip);
        userFails.remove(userName);
    }

    public void authSuccess(String userName) {
        authFails.remove(userName);
    }

    public void authFail(String userName) {
        increase(authFails, userName);
    }

    public boolean needLogout(String userName) {
        return count(authFails, userName) >= FAILS_FOR_LOGOUT;
    }

    private static int count(Map<String, Integer> fails, String key) {
        Integer n = (null == key || key.isEmpty()) ? null : fails.get(key);
        return null == n ? 0 : n;
    }

    private static void increase(Map<String, Integer> fails, String key) {
        if (null != key && !key.isEmpty()) {
            fails.merge(key, 1, Integer::sum);
        }
    }
}
