package com.hs.atic.sdk.syslog.form;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A device command log line as the pages and exports show it, with its times as text.
 */
public class DevSendSysLogForm {
    private Long id;

    private Long aticTime;

    private String logTime;

    private String devIp;

    private Long deviceId;

    private String terminalIp;

    private String task;

    private String user;

    private String vrf;

    private String command;

    private String detail;

    /**
     * @return aticTime as yyyy-MM-dd HH:mm:ss, empty when it is not set
     */
    public String getAticTimeString() {
        return null == aticTime ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(aticTime * 1000));
    }

    /**
     * @return the device's own time of the line
     */
    public String getLogTimeString() {
        return null == logTime ? "" : logTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAticTime() {
        return aticTime;
    }

    public void setAticTime(Long aticTime) {
        this.aticTime = aticTime;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getVrf() {
        return vrf;
    }

    public void setVrf(String vrf) {
        this.vrf = vrf;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
