package com.sun.jmx.snmp;

import org.snmp4j.PDU;

/**
 * Stand-in for the JDK's former com.sun.jmx.snmp.SnmpPdu (gone from JDK 17): the decoded PDU's
 * type and variable bindings.
 */
public class SnmpPdu {
    public int type;

    public SnmpVarBind[] varBindList = new SnmpVarBind[0];

    /**
     * @return the name of a PDU type tag, e.g. "GET" or "TRAP"
     */
    public static String pduTypeToString(int type) {
        return PDU.getTypeString(type);
    }
}
