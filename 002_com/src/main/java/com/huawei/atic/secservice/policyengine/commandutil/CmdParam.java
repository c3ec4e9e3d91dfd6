package com.huawei.atic.secservice.policyengine.commandutil;

import java.util.HashMap;
import java.util.Map;

/**
 * 命令模板参数：cmdID为模板中的命令编号，params为占位符的取值
 */
public class CmdParam {

    private String cmdID;
    private Map<String, String> params = new HashMap<String, String>();

    public String getCmdID() {
        return cmdID;
    }

    public void setCmdID(String cmdID) {
        this.cmdID = cmdID;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
