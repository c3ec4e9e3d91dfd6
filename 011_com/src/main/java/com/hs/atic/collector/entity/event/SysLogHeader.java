package com.hs.atic.collector.entity.event;

/**
 * The fixed head of the collector's syslog messages: "<PRI>time host %%01ATIC/4/LOG(l):".
 */
public final class SysLogHeader {
    private static final SysLogHeader INSTANCE = new SysLogHeader();

    /** facility local0, severity warning */
    private final String preFix = "<132>";

    private final String flag = "%%";

    private final String version = "01";

    private final String modelName = "ATIC";

    private final String logLevel = "/4/";

    private final String descriptor = "LOG";

    private final String logType = "(l)";

    private SysLogHeader() {
    }

    public static SysLogHeader getInstance() {
        return INSTANCE;
    }

    public String getPreFix() {
        return preFix;
    }

    public String getFlag() {
        return flag;
    }

    public String getVersion() {
        return version;
    }

    public String getModelName() {
        return modelName;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getLogType() {
        return logType;
    }
}
