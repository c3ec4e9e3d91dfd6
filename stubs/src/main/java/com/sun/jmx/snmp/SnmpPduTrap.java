package com.sun.jmx.snmp;

/**
 * Stand-in for the JDK's former com.sun.jmx.snmp.SnmpPduTrap (gone from JDK 17): an SNMPv1 trap.
 */
public class SnmpPduTrap extends SnmpPdu {
    public Object enterprise;

    public Object agentAddr;

    public int specificTrap;

    public long timeStamp;
}
