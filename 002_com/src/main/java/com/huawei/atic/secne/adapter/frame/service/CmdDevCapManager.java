package com.huawei.atic.secne.adapter.frame.service;

/**
 * Gives the command template file for a device (relative to the ATIC install folder). All the anti-DDoS
 * devices take the same command set, so they share one file.
 */
public final class CmdDevCapManager {
    private static final CmdDevCapManager INSTANCE = new CmdDevCapManager();

    private static final String DDOS_COMMAND_FILE = "conf/ddosCommands.xml";

    private CmdDevCapManager() {
    }

    public static CmdDevCapManager getInstance() {
        return INSTANCE;
    }

    public String getCmdDevCapaFileDir(Long deviceId) {
        return DDOS_COMMAND_FILE;
    }
}
