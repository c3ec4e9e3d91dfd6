/*
 * Sends block and unblock notices for IPs and subnets to a configured REST endpoint off the
 * caller's thread. The public sendBlackholeIp wraps the form in a SendTask, whose isOpen loads the
 * stored config (type 1) and checks that a usable URL exists for the form's type. It then makes
 * sure the shared pool and connections exist and queues the task. The task logs in through
 * LoginClient, builds JSON from ip, subnet and type plus optional fields switched on by
 * properties, and posts it to the attack or release URL, retrying and logging in again on 401.
 * Success writes a normal operation log; failure to log in raises an alarm, and running out of
 * retries raises an alarm and writes a warning log.
 */
package com.hs.atic.restful.client;

import com.hs.atic.notify.restful.dao.RestfulConfigDao;
import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.atic.restful.client.model.NotifyBlackholeForm;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.util.JSONUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;

/**
 * 发送客户端
 */
public class NotifyBlackholeIp extends BaseRestClient {

    /**
     * 默认 防攻击url
     */
    private static final String DEFAULT_ATTACK_IP_URL = "https://host:port/v1/cad/attackip";

    /** 默认 释放url */
    private static final String DEFAULT_RELEASE_URL = "http://host:port/release/blackhole";

    /** 解黑洞 */
    private static final String UNBLOCK = "unblock";

    /** 黑洞 */
    private static final String BLOCK = "block";

    /** notifyTime 通告访问时间 2为带，1为不带 */
    private final String notifyTime;

    /** 解黑洞时间 */
    private final String notifyReleaseTime;

    /** 黑洞类型 */
    private final String notifyBlackholeType;

    /** 黑洞时长 */
    private final String notifyBlackholeTime;

    /** 日志时间 */
    private final String notifyLogTime;

    /** 静态黑洞 */
    private final String notifyStaticBlackhole;

    /**
     * Injected collaborators; nothing here checks them for null before use.
     */
    private LoginClient loginClient;

    private ISysOptLog sysOptLog;

    private RestfulConfigDao restfulConfigDao;

    /**
     * prop is already loaded by the base constructor; a missing key or a missing file gives null,
     * which the TRUE_STRING checks treat as off.
     */
    public NotifyBlackholeIp() {
        notifyTime = prop.getProperty("notifyTime");
        notifyReleaseTime = prop.getProperty("notifyReleaseTime");
        notifyBlackholeType = prop.getProperty("notifyBlackholeType");
        notifyBlackholeTime = prop.getProperty("notifyBlackholeTime");
        notifyLogTime = prop.getProperty("notifyLogTime");
        notifyStaticBlackhole = prop.getProperty("notifyStaticBlackhole");
    }

    /**
     * 黑洞IP 通告
     * 
     * @param form 待通告数据
     */
    public void sendBlackholeIp(NotifyBlackholeForm form) {
        // isOpen must run before queueing: it fills the task's config and URLs, which send uses
        // later.
        SendTask task = new SendTask(form);
        if (!task.isOpen()) { return; }

        try {
            // The first call also builds the connection manager; any exception ends this notice
            // after a log entry.
            createExecutor();
        }
        catch (Exception e) {
            LOGGER.error("get connection error. send type : " + form.getType() + " ,send json : " + form.getIp(),
                    e);
            return;
        }
        // Runs on a pool thread; the caller gets no result. SendTask is used only as a Runnable
        // here, so its own thread name never appears in logs.
        executor.execute(task);
    }

    /**
     * Returns SUCCESS, TOKEN_ILLEGAL or "". "" covers any other status, a null response or an
     * encoding failure.
     */
    private String sendBlackholeIp(String url, String json, Map<String, String> headers) {
        CloseableHttpResponse response = null;
        String result = "";
        HttpPost httpPost = new HttpPost(url);

        try {
            LOGGER.info("thread : " + Thread.currentThread().getName() + " ,sendRequest() start . json : " + json);

            response = sendRequest(httpPost, json, url, headers);

            LOGGER.info("thread : " + Thread.currentThread().getName() + " ,sendRequest() end . ");
            result = dealResponse(response);

        }
        catch (UnsupportedEncodingException e) {
            LOGGER.error("send request error. ", e);
        }
        finally {
            // The response is not closed here, so releasing the request returns the pooled
            // connection.
            httpPost.releaseConnection();
        }
        return result;
    }

    /**
     * 组 装 attack Ip Json
     * 
     * @param form 待通告数据
     * @return Json 字符串
     */
    private String assemblyAttackIpJson(NotifyBlackholeForm form) {
        Map<String, Object> content = new HashMap<String, Object>();
        content.put("ip", form.getIp());
        content.put("subnet", form.getSubnet());
        content.put("type", form.getType());

        // 以下参数均为可选参数
        assemblyOptionalParams(content, form);

        String json = JSONUtil.getInstance().toJSON(content);
        return json;
    }

    /**
     * 组装可选参数
     */
    private void assemblyOptionalParams(Map<String, Object> content, NotifyBlackholeForm form) {
        // Each optional field is added only when its property equals "2" (TRUE_STRING); "1", a
        // missing key or any other value leaves it out.
        if (TRUE_STRING.equals(notifyBlackholeTime)) {
            content.put("blackhole_time", form.getBlackholeTime());
        }
        if (TRUE_STRING.equals(notifyBlackholeType)) {
            content.put("blackhole_type", form.getBlackholeType());
        }
        if (TRUE_STRING.equals(notifyLogTime)) {
            content.put("log_time", form.getLogTime());
        }

    }

    /**
     * 写日志
     * 
     * @param blackholeIps 黑洞IP
     * @param type 黑洞/或解黑洞
     * @param result success or false 1或0
     */
    private void writeSysLog(List<String> blackholeIps, String type, int result) {

        SysOptLog sysLog = new SysOptLog();
        sysLog.setDate(new Date());
        sysLog.setTerminalIp("127.0.0.1");
        sysLog.setOperator("system");
        // 0 gives warning level and 1 gives normal level; any other value leaves the level unset.
        if (result == 0) {
            sysLog.setLevel(SysoplogLevel.warning.getValue());
        }
        else if (result == 1) {
            sysLog.setLevel(SysoplogLevel.normal.getValue());
        }
        sysLog.setOperation("atic.bis.blackhole.operate");
        sysLog.setModule("lego.dic.module.restful");
        // The first list entry is both the target and the detail parameter; an empty list throws
        // IndexOutOfBoundsException.
        sysLog.setTarget(blackholeIps.get(0));
        // Any type other than "block" is logged as a release.
        if (BLOCK.equals(type)) {
            sysLog.setDetail("atic.bis.blackhole.operate.notify");
        }
        else {
            sysLog.setDetail("atic.bis.blackhole.operate.release");
        }
        sysLog.setDetailPara(new String[] {blackholeIps.get(0)});
        sysLog.setResult(result);
        // 写日志
        sysOptLog.writeOptLog(sysLog);
    }

    /**
     * The task's fields are filled by isOpen/readConfig on the caller's thread and then read by
     * send on a pool thread.
     */
    private class SendTask extends Thread {
        private NotifyBlackholeForm form;
        private RestfulConfigForm config;
        private String attackIpUrl;

        private String releaseUrl;

        public SendTask(NotifyBlackholeForm form) {
            super(form.getType() + "Thread-" + System.currentTimeMillis());
            this.form = form;
        }

        @Override
        public void run() {
            LOGGER.info("begin to send black hole ip, blackhole ip is " + form.getIp());
            try {
                // Only Error is caught here, so a RuntimeException from send escapes run.
                send();
            }
            catch (Error e) {
                LOGGER.error("send error , blackhole ip is " + form.getIp(), e);
            }
        }

        private boolean readConfig() {
            // Always loads the config stored under type 1; a null result marks the task as not
            // open.
            config = restfulConfigDao.getRestfulConfigByType(1);
            if (null == config) { return false; }
            attackIpUrl = config.getAttackUrl();
            releaseUrl = config.getReleaseUrl();
            return true;
        }

        private void send() {
            String url;
            Map<String, String> headers;

            // IPs come before subnets, so the entry used for alarms and logs is the first IP, or
            // the first subnet when there are no IPs.
            List<String> blackholeIps = new ArrayList<String>();

            blackholeIps.addAll(form.getIp());
            blackholeIps.addAll(form.getSubnet());

            // doLogin also loads the config's credentials into the shared loginClient. On failure
            // an alarm is raised and no operation log is written.
            boolean login = loginClient.doLogin(config);
            if (!login) {
                LOGGER.error("getToken error. ");
                // "block" selects one alarm ID and every other type selects the other.
                String alarmId = BLOCK.equals(form.getType()) ? "0x10010014" : "0x10010015";
                alarmService.callAlarmQueue(generateAlarm(alarmId, blackholeIps));
                return;
            }

            String json = assemblyAttackIpJson(form);
            LOGGER.info("json : " + json);

            headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/json;charset=utf-8");
            headers.put("Accept", "application/json;charset=utf-8");
            if (BLOCK.equals(form.getType())) {
                url = attackIpUrl;
            }
            else {
                url = releaseUrl;
            }
            // Called again only to learn whether a login URL exists; this re-reads the form and
            // decrypts the password again. With no URL, no token header is sent.
            if (loginClient.needLogin(config)) {
                headers.put("X-Auth-Token", loginClient.getToken());
            }

            // i runs from 0 through RETRY_TIMES inclusive, so there are 4 attempts when
            // RETRY_TIMES is 3. Each failed attempt, the last one included, is followed by a 1 s
            // pause.
            for (int i = 0; i <= RETRY_TIMES; i++) {
                String retryResult = sendBlackholeIp(url, json, headers);
                if (SUCCESS.equals(retryResult)) {
                    LOGGER.info("thread : " + Thread.currentThread().getName() + " ,send blackhole ip success. json : "
                            + json);
                    // 写日志
                    writeSysLog(blackholeIps, form.getType(), 1);
                    return;
                }
                else if (TOKEN_ILLEGAL.equals(retryResult)) {
                    LOGGER.warn("thread : " + Thread.currentThread().getName()
                            + " ,token is error. begin to get token again.");
                    // Clears the cached token so doLogin really requests a new one, then replaces
                    // the header for the next attempt.
                    loginClient.setToken(null);
                    loginClient.doLogin(config);
                    headers.put("X-Auth-Token", loginClient.getToken());
                }
                LOGGER.info("thread : " + Thread.currentThread().getName() + " ,send faild. begin to retry. retry times : "
                        + i);
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e) {
                    LOGGER.error("sleep error.", e);
                }
            }

            // Reached only after every attempt failed: a warning, an alarm and an operation log
            // with result 0.
            LOGGER.warn("thread : " + Thread.currentThread().getName() + " ,retry " + RETRY_TIMES
                    + " times . can't connect service. json : " + json);
            // 报告告警
            String alarmId = BLOCK.equals(form.getType()) ? "0x10010014" : "0x10010015";
            alarmService.callAlarmQueue(generateAlarm(alarmId, blackholeIps));
            // 写日志
            writeSysLog(blackholeIps, form.getType(), 0);
        }

        /**
         * 此次发送是否开启
         * 
         * @return true/false
         */
        protected boolean isOpen() {
            // Side effect: readConfig fills config, attackIpUrl and releaseUrl, which send needs
            // later.
            boolean flag = readConfig();
            LOGGER.info(flag);
            if (flag) {
                if (BLOCK.equals(form.getType())) {
                    // Block needs an attack URL that is non-empty and not DEFAULT_ATTACK_IP_URL.
                    // Unblock needs the same of the release URL against DEFAULT_RELEASE_URL. Any
                    // other type is refused.
                    if (null == attackIpUrl || "".equals(attackIpUrl) || DEFAULT_ATTACK_IP_URL.equals(attackIpUrl)) {
                        flag = false;
                    }
                }
                else {
                    if (UNBLOCK.equals(form.getType())) {
                        if ((null == releaseUrl || DEFAULT_RELEASE_URL.equals(releaseUrl)) || "".equals(releaseUrl)) {
                            flag = false;
                        }
                    }
                    else {
                        LOGGER.warn("send type is illegal. type : " + form.getType());
                        flag = false;
                    }
                }
            }
            return flag;
        }
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

    public void setLoginClient(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    public ISysOptLog getSysOptLog() {
        return sysOptLog;
    }

    public void setSysOptLog(ISysOptLog sysOptLog) {
        this.sysOptLog = sysOptLog;
    }

    public RestfulConfigDao getRestfulConfigDao() {
        return restfulConfigDao;
    }

    public void setRestfulConfigDao(RestfulConfigDao restfulConfigDao) {
        this.restfulConfigDao = restfulConfigDao;
    }

    /**
     * Returns the raw property text, or null when the key is absent.
     */
    public String getNotifyTime() {
        return notifyTime;
    }
    
    public String getNotifyReleaseTime(){
        return notifyReleaseTime;
    }

    public String getNotifyStaticBlackhole() {
        return notifyStaticBlackhole;
    }

}
