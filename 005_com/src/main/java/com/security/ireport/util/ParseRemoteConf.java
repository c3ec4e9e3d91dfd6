package com.security.ireport.util;

/**
 * Whether the report engine reaches the log server's services at the address its settings name
 * (iReport.conf key remote.useRemoteIp) rather than through the local service context.
 */
public final class ParseRemoteConf {
    private static final ParseRemoteConf INSTANCE = new ParseRemoteConf();

    private ParseRemoteConf() {
    }

    public static ParseRemoteConf getInstance() {
        return INSTANCE;
    }

    public boolean isUseRemoteIp() {
        return Boolean.parseBoolean(IReportConfigUtil.getInstance().getConfig("remote.useRemoteIp"));
    }
}
