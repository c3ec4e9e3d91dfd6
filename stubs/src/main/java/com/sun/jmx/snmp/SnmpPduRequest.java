package com.sun.jmx.snmp;

/**
 * Stand-in for the JDK's former com.sun.jmx.snmp.SnmpPduRequest (gone from JDK 17): a get, set,
 * response or v2 trap PDU.
 */
public class SnmpPduRequest extends SnmpPdu {
    public int requestId;

    public int errorStatus;

    public int errorIndex;
}
