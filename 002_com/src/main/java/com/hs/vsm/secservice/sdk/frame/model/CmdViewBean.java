package com.hs.vsm.secservice.sdk.frame.model;

import java.util.Map;

/**
 * A view command (its command id in the template file and its parameters) that is sent before a feature's
 * commands.
 */
public class CmdViewBean {

    private String cmdID;

    private Map<String, String> params;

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
