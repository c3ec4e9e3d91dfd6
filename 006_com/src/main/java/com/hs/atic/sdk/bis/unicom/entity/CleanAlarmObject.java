package com.hs.atic.sdk.bis.unicom.entity;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Alarm upload: each warn data line is ip|0|0||time|level|0|1|CLEAN_SYS| CLEAN_SYS |5200|text.
 */
public class CleanAlarmObject {
    @JsonProperty("command")
    private String command;
    @JsonProperty("warn_datas")
    private List<String> warnDatas;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List<String> getWarnDatas() {
        return warnDatas;
    }

    public void setWarnDatas(List<String> warnDatas) {
        this.warnDatas = warnDatas;
    }

    public CleanAlarmObject(String command, List<String> warnDatas) {
        this.command = command;
        this.warnDatas = warnDatas;
    }

    @Override
    public String toString() {
        return "CleanAlarmObject[command=" + command + ", warnDatas=" + warnDatas + "]";
    }
}
