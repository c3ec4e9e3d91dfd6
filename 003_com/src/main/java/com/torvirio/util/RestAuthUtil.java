/*
 * Keeps a shared static registry of REST login tokens and checks incoming requests against it, and
 * also checks passwords against the user security policy and makes random hex strings. The
 * registry map is installed through setRestAuths and read by isLegalToken, which matches the
 * client IP and the X-Auth-Token header to an entry, checks its age against the session effective
 * time from the userMgr service and then renews it. removeTimeoutToken drops entries by key.
 * validatePassword applies fixed length limits first, then the policy's minimum length and
 * complexity level.
 */
package com.torvirio.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.UserSecPolicy;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AESUtil;
import com.torvirio.model.RestAuthInfo;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

public final class RestAuthUtil {
    /**
     * Shared by every caller; its keys must contain the client IP, because isLegalToken matches
     * them with contains rather than equals. It stays null until setRestAuths is called.
     */
    private static Map<String, RestAuthInfo> restAuths;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_USER);
    private RestAuthUtil() {

    }

    public static String getRequestURL(HttpServletRequest request, String url) {
        String path = "/rest/openapi/" + url;
        return request.getScheme() + "://" + //$NON-NLS-1$
                request.getServerName() + ":" + //$NON-NLS-1$
                request.getServerPort() + path + "/"; //$NON-NLS-1$
    }

    /**
     * 判断restful请求token是否合法
     *
     * @param request
     * @return
     */
    public static String isLegalToken(HttpServletRequest request, String url) {
        // Each failure path returns null, so callers must treat null as "not authorised".
        if (null == request) {
            logger.error("isLegalToken: request is null");
            return null;
        }
        String restUrl = "restful request url : " + getRequestURL(request, url) + ". ";
        if (null == request.getHeader("X-Auth-Token")) {
            logger.error("isLegalToken: request.getHeader(RestConstants.X_AUTH_TOKEN) is null. " + restUrl);
            return null;
        }

        StringBuffer token = new StringBuffer(request.getHeader("X-Auth-Token"));
        String clientIp = request.getRemoteAddr();
        // Without a registry, no token can match.
        if (null == restAuths || restAuths.isEmpty()) {
            return null;
        }
        Iterator<Map.Entry<String, RestAuthInfo>> iterator = restAuths.entrySet().iterator();

        IUserMgr userMgr = ServiceContext.getInstance().getService("userMgr", IUserMgr.class);
        long tokenLegalTime = userMgr.getSessionEffectiveTime();
        while (iterator.hasNext()) {
            Map.Entry<String, RestAuthInfo> entry = iterator.next();
            long authTime = entry.getValue().getAuthTime();
            // A match needs the key to contain the caller's IP and the trimmed header to equal the
            // stored token exactly. The first such entry that has not expired decides the result.
            if (entry.getKey().contains(clientIp)
                    && token.toString().trim().equals(entry.getValue().getToken().toString())) {
                // Sliding expiry: if the effective time is 600000 and the last use was 300000 ms
                // ago, the token is accepted and its clock restarts. Once a gap reaches the limit,
                // the loop moves on and returns null if nothing else matches.
                if (tokenLegalTime > System.currentTimeMillis() - authTime) {
                    entry.getValue().setAuthTime(System.currentTimeMillis());
                    return entry.getValue().getUsername();
                }
            }
        }
        return null;
    }

    /**
     * 校验密码
     *
     * @param password
     * @return
     */
    public static boolean validatePassword(String password) throws UnsupportedEncodingException {
        // 密码为空
        if (AticUtil.isNull(password)) {
            return false;
        }
        // 密码是否超过最大长度
        if (password.length() > 64) {
            // The 64-character cap is checked before the policy service is looked up.
            return false;
        }
        // 获取密码策略
        IUserMgr userMgr = ServiceContext.getInstance().getService("userMgr", IUserMgr.class);
        UserSecPolicy usrPolicy = userMgr.getUserSecPolicy();
        // 校验密码长度
        if (password.length() < usrPolicy.getPswLenth()) {
            return false;
        }
        // 判断是否有中文
        Pattern pattern = Pattern.compile("[^x00-xff]+");
        Matcher matcher = pattern.matcher(password);
        // A password fails here only if both conditions hold: its UTF-8 form has more bytes than
        // it has chars, which means a non-ASCII char, and the pattern also finds a match.
        if ((password.length() != password.getBytes("UTF-8").length) && matcher.find()) {
            return false;
        }
        // 判断是否有字母
        pattern = Pattern.compile("[a-zA-Z]+");
        matcher = pattern.matcher(password);
        boolean enFlag = matcher.find();

        // 判断是否有数字
        pattern = Pattern.compile("[0-9]+");
        matcher = pattern.matcher(password);
        boolean numFlag = matcher.find();

        // 判断是否有特殊字符
        pattern = Pattern.compile(
                "[=|\\-|_|`|~|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
        matcher = pattern.matcher(password);
        boolean strFlag = matcher.find();

        // Complexity "2" needs a letter and a digit, "3" needs only a special character, and "4"
        // needs all three. With "4", the password "abc123" fails because strFlag is false. Any
        // other value adds no rule.
        if ("2".equals(usrPolicy.getComplex()) && !(enFlag && numFlag)) {
            return false;
        } else if ("3".equals(usrPolicy.getComplex()) && !(strFlag)) {
            return false;
        } else if ("4".equals(usrPolicy.getComplex()) && !(enFlag && numFlag && strFlag)) {
            return false;
        }
        return true;
    }

    /**
     * 生成32字节随机数的十六进制字符串
     *
     * @return
     */
    public static String genRandomString() {
        byte[] bytes = new byte[32];
        // The 32 bytes come from SecureRandom, so the result can serve as an unguessable token.
        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);
        return AESUtil.parseByte2HexStr(bytes);
    }

    public static Map<String, RestAuthInfo> getRestAuths() {
        return restAuths;
    }

    public static void setRestAuths(Map<String, RestAuthInfo> restAuths) {
        RestAuthUtil.restAuths = restAuths;
    }

    /**
     * 移除超时的token
     *
     * @param toDel
     */
    public static synchronized void removeTimeoutToken(List<String> toDel) {
        // Keys absent from the map are ignored by Map.remove.
        if (null == restAuths || restAuths.isEmpty() || toDel.isEmpty()) {
            return;
        }
        for (String toDelToken : toDel) {
            restAuths.remove(toDelToken);
        }
    }
}
