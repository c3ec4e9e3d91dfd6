package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * An entry that the device put on (or took off) a zone's black list.
 */
public class ZoneBlackListEvent extends Event {
    private String blackIp = "";
    private int blackListMode;
    private int blackListType;
    private int enable;
    private int status;
    private boolean invalid;
    private int protocol;
    private int port;

    public ZoneBlackListEvent(EventIdentifier identifer) {
        super(identifer);
    }

    @Override
    public void merge(List<? extends Event> events) {
    }

    @Override
    public void average(int number) {
    }

    public String getBlackIp() {
        return blackIp;
    }

    public void setBlackIp(String blackIp) {
        this.blackIp = blackIp;
    }

    public int getBlackListMode() {
        return blackListMode;
    }

    public void setBlackListMode(int blackListMode) {
        this.blackListMode = blackListMode;
    }

    public int getBlackListType() {
        return blackListType;
    }

    public void setBlackListType(int blackListType) {
        this.blackListType = blackListType;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
