package com.hs.vsm.secservice.ddos.common;

/**
 * Key of one deployed command: the zone, the device, the type of the deployed object (its class
 * simple name, e.g. ZoneListIpInfo) and the object's id. Two keys with the same four values are
 * equal.
 */
public class CommandPair {
    private final Long zoneId;

    private final Long deviceId;

    private final String commandType;

    private final Long commandId;

    public CommandPair(Long zoneId, Long deviceId, String commandType, Long commandId) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.commandType = commandType;
        this.commandId = commandId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getCommandType() {
        return commandType;
    }

    public Long getCommandId() {
        return commandId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandPair)) {
            return false;
        }
        CommandPair other = (CommandPair) obj;
        return same(zoneId, other.zoneId) && same(deviceId, other.deviceId) && same(commandType, other.commandType)
            && same(commandId, other.commandId);
    }

    @Override
    public int hashCode() {
        int result = 17;
        for (Object value : new Object[] {zoneId, deviceId, commandType, commandId}) {
            result = 31 * result + (null == value ? 0 : value.hashCode());
        }
        return result;
    }

    private static boolean same(Object a, Object b) {
        return null == a ? null == b : a.equals(b);
    }
}
