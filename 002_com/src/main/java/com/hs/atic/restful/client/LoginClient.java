/*
 * Gets an auth token by posting credentials to a configured login URL and caches it in a volatile
 * field for all users of this instance. needLogin copies the URL, user, decrypted password, domain
 * and project from a config form. doLogin calls needLogin and then tries login up to RETRY_TIMES
 * times. login lets one thread at a time run token() under a lock, and token() sends the
 * hand-built JSON through sendRequest and reads the X-Subject-Token header from a 201 reply.
 * Callers force a fresh token with setToken(null).
 */
package com.hs.atic.restful.client;

import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;

/**
 * rest login 客户端
 */
public class LoginClient extends BaseRestClient {

    private IDataProtectService dataProtectService;
    private String user;
    private String password;
    private String domainName;
    private String projectName;
    private String loginUrl;
    /**
     * Volatile so that threads spinning in login see a token written by the thread holding the
     * lock.
     */
    private volatile String token;

    /**
     * Per-instance lock that keeps token requests from running at the same time.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Any cached token is treated as valid without a check; only setToken(null) makes it request
     * again.
     */
    private boolean login() {
        if (null != token) {
            LOGGER.info("token is not null.");
            return true;
        }
        LOGGER.info("try lock... ");
        // while if get lock,get token
        while (!lock.tryLock()) {
            if (null != token) { return true; }
        }
        try {
            LOGGER.info("get lock success.get token now .");
            token();
        }
        catch (IOException e) {
            LOGGER.error("getToken error. ", e);
            return false;
        }
        finally {
            lock.unlock();
        }

        // false when the request went through but produced no token: null response, a status other
        // than 201, or no token header.
        if (null != token) { return true; }

        return false;
    }

    /**
     * 通过用户信息和project domain获取令牌
     */
    private void token() throws IOException {
        // Checked again because another thread may have stored a token between login's check and
        // taking the lock.
        if (null != token) { return; }
        String json = assemblyLoginJson();

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json;charset=utf8");
        LOGGER.info("begin to connect loginUrl . loginUrl : " + loginUrl);

        HttpPost httpPost = new HttpPost(loginUrl);
        try {
            CloseableHttpResponse response = sendRequest(httpPost, json, loginUrl, headers);
            if (response != null) {
                int httpCode = response.getStatusLine().getStatusCode();
                // Only 201 counts as success here, unlike dealResponse, which expects 200.
                if (httpCode == GET_TOKEN_SUCCESS) {
                    Header[] tokenHeaders = response.getHeaders(TOKEN_HEADER);
                    boolean isGet = false;
                    // getHeaders returns only headers named X-Subject-Token, and the first one
                    // with a non-null name wins.
                    for (Header header : tokenHeaders) {
                        if (null != header.getName()) {
                            token = header.getValue();
                            isGet = true;
                            break;
                        }
                    }
                    if (!isGet) {
                        LOGGER.error("get Token error. httpCode : 200 . header does not have token. please check.");
                    }
                }
                else {
                    LOGGER.warn("get token error. httpCode : " + httpCode);
                }
            }
        }
        finally {
            // Runs even when sendRequest or header parsing throws, so the pooled connection goes
            // back.
            httpPost.releaseConnection();
        }
    }

    /**
     * 组装 登录 Json
     * 
     * @return json
     */
    private String assemblyLoginJson() {
        // Without a domain: {"name":"u","password":"p"}. With domain d and project pr:
        // {"auth":{"identity":{"methods":["password"],"password":{"user":{"name":"u","password":"p","domain":{"name":"d"}}}},"scope":{"project":{"name":"pr","domain":{"name":"d"}}}}}.
        // With a domain but no project, the scope holds only {"domain":{"name":"d"}}. A null user
        // or password is appended as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // 是否有 domain
        if (hasDomain()) {
            sb.append("\"auth\":{\"identity\":{\"methods\":[\"password\"],\"password\":{\"user\":{");
        }
        sb.append("\"name\":");
        sb.append("\"");
        sb.append(escapeJson(user));
        sb.append("\"");
        sb.append(",");
        sb.append("\"password\":");
        sb.append("\"");
        sb.append(escapeJson(password));
        sb.append("\"");
        if (hasDomain()) {
            sb.append(",");
            sb.append("\"domain\":{\"name\":");
            sb.append("\"");
            sb.append(escapeJson(domainName));
            sb.append("\"");
            sb.append("}}}},");
            sb.append("\"scope\":{");
            if (hasProject()) {
                sb.append("\"project\":{\"name\":\"");
                sb.append(escapeJson(projectName));
                sb.append("\"");
                sb.append(",");
            }
            sb.append("\"domain\":{\"name\":");
            sb.append("\"");
            sb.append(escapeJson(domainName));
            sb.append("\"");
            if (hasProject()) {
                sb.append("}");
            }
            sb.append("}}}}");
        }
        else {
            sb.append("}");
        }
        return sb.toString();
    }

    /**
     * 是否有domain
     * 
     * @return flag
     */
    private boolean hasDomain() {
        // Null, empty and the literal text "domainName" all count as no domain; hasProject applies
        // the same rule with "projectName".
        if (null == domainName || "".equals(domainName) || "domainName".equals(domainName)) { return false; }
        return true;
    }

    /**
     * 是否有project
     * 
     * @return flag
     */
    private boolean hasProject() {
        if (null == projectName || "".equals(projectName) || "projectName".equals(projectName)) { return false; }
        return true;
    }

    /**
     * 转义 json 字符串中的反斜杠和引号
     */
    private static String escapeJson(String value) {
        if (null == value) { return null; }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Side effect: it overwrites the instance's credential fields from the form. If the URL is
     * null or empty it returns false, having changed only loginUrl.
     */
    protected final boolean needLogin(RestfulConfigForm form) {
        // 是否 填写 登陆地址
        loginUrl = form.getLoginUrl();
        if (null == loginUrl || "".equals(loginUrl)) { return false; }
        user = form.getUserName();
        // 获取输入的password
        String inputPwd = form.getPassword();
        // 解密
        password = dataProtectService.sdpDecrypt(0L, inputPwd);
        domainName = form.getDomainName();
        projectName = form.getProjectName();
        return true;
    }

    /**
     * 执行登录操作
     * 
     * @return 是否登录成功
     */
    protected final boolean doLogin(RestfulConfigForm form) {
        boolean isLogin = false;
        // No login URL counts as success, so the caller goes on without a token.
        if (!needLogin(form)) {
            LOGGER.info("do not need login.");
            return true;
        }
        // At most RETRY_TIMES (3) tries in a row with no pause, stopping at the first success.
        for (int i = 0; i < RETRY_TIMES; i++) {
            isLogin = login();
            if (isLogin) {
                isLogin = true;
                break;
            }
            else {
                LOGGER.info("login faild . begin to retry. retry : " + i);
            }
        }
        return isLogin;
    }

    /**
     * Passing null clears the cache so the next login requests a new token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
}
