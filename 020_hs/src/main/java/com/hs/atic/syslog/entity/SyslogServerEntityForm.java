package com.hs.atic.syslog.entity;

/**
 * A syslog server as the list page shows it: the stored server and the text of what it is sent.
 */
public class SyslogServerEntityForm extends SyslogServerEntity {
    private static final long serialVersionUID = 2314170305873052376L;

    private String showTransmitType;

    public String getShowTransmitType() {
        return showTransmitType;
    }

    public void setShowTransmitType(String showTransmitType) {
        this.showTransmitType = showTransmitType;
    }
}
