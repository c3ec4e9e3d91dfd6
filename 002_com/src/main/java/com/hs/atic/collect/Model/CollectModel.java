package com.hs.atic.collect.Model;

import com.hs.lego.cbb.user.sdk.model.User;

import java.util.Map;

/**
 * What the one-key collection page posts: the device (0: all of the operator's devices), the FTP account the device files are fetched with, and
 * the parameters of each command by command key; the action adds the operator, the log target and the web
 * folder that results are written under.
 */
public class CollectModel {
    private Map<String, CollectParam> collectParam;
    private long deviceId;
    private String ftpUsername;
    private String module;
    private String password;
    private String remoteAddr;
    private String target;
    private User user;
    private String webPath;

    public Map<String, CollectParam> getCollectParam() {
        return collectParam;
    }

    public void setCollectParam(Map<String, CollectParam> collectParam) {
        this.collectParam = collectParam;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getFtpUsername() {
        return ftpUsername;
    }

    public void setFtpUsername(String ftpUsername) {
        this.ftpUsername = ftpUsername;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }
}
