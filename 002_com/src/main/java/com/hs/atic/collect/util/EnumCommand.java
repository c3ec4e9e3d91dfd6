package com.hs.atic.collect.util;

/**
 * The display commands of the one-key collection. The index is the key of the command's parameters in the
 * collect model and the name of its result; ${name} takes the parameter of that name, and a %{...}% part whose
 * parameter is empty is left out. A command that considers address families runs once per family.
 */
public enum EnumCommand {
    TCP_SESSION("tcpSession",
        "display firewall session table verbose protocol tcp%{ source ${sourceIp}}%%{ destination ${destIp}}%",
        new String[] {"ip", "ipv6"}),
    UDP_SESSION("udpSession",
        "display firewall session table verbose protocol udp%{ source ${sourceIp}}%%{ destination ${destIp}}%",
        new String[] {"ip", "ipv6"}),
    ZONE_STATISTIC("zoneStatistic", "display anti-ddos statistics zone%{ ${zoneName}}%", null);

    private final String index;

    private final String command;

    private final String[] consider;

    EnumCommand(String index, String command, String[] consider) {
        this.index = index;
        this.command = command;
        this.consider = consider;
    }

    public String getIndex() {
        return index;
    }

    public String getCommand() {
        return command;
    }

    public String[] isConsider() {
        return null == consider ? null : consider.clone();
    }
}
