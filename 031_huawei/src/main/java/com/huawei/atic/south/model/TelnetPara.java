package com.huawei.atic.south.model;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;

import java.io.Serializable;

/**
 * How to log in to a device's command line, as a row of T_telnetpara holds it: protocol type 0
 * is Telnet, any other value SSH2. The login password is stored encrypted; the timeouts are in
 * seconds.
 */
public class TelnetPara implements Serializable {
    private static final long serialVersionUID = 2718201930485712011L;

    private int authMode;

    private String loginUser;

    private String loginPwd;

    private int protocolVersion;

    private boolean isEnable;

    private String privilegePwd;

    private long privilegeLevel;

    private long loginTimeout;

    private long responseTimeout;

    private int port;

    private int protocolType;

    private String userPrivateKey;

    private String hostKey;

    /** The device these parameters log in to; its IP address is the host to connect to. */
    private TopoObject node;

    public int getAuthMode() {
        return authMode;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setPrivilegePwd(String privilegePwd) {
        this.privilegePwd = privilegePwd;
    }

    public void setPrivilegeLevel(long privilegeLevel) {
        this.privilegeLevel = privilegeLevel;
    }

    public long getLoginTimeout() {
        return loginTimeout;
    }

    public void setLoginTimeout(long loginTimeout) {
        this.loginTimeout = loginTimeout;
    }

    public long getResponseTimeout() {
        return responseTimeout;
    }

    public void setResponseTimeout(long responseTimeout) {
        this.responseTimeout = responseTimeout;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getUserPrivateKey() {
        return userPrivateKey;
    }

    public void setUserPrivateKey(String userPrivateKey) {
        this.userPrivateKey = userPrivateKey;
    }

    public String getHostKey() {
        return hostKey;
    }

    public TopoObject getNode() {
        return node;
    }

    public void setNode(TopoObject node) {
        this.node = node;
    }

    /** The passwords and keys are left out, so the parameters can be logged. */
    @Override
    public String toString() {
        return "TelnetPara[protocolType=" + protocolType + ", port=" + port + ", user=" + loginUser + ", authMode="
            + authMode + ", protocolVersion=" + protocolVersion + ", isEnable=" + isEnable + ", privilegeLevel="
            + privilegeLevel + ", loginTimeout=" + loginTimeout + ", responseTimeout=" + responseTimeout + "]";
    }
}
