package com.sun.jmx.snmp;

/**
 * Stand-in for the JDK's former com.sun.jmx.snmp.SnmpVarBind (gone from JDK 17): one variable
 * binding, decoded by SNMP4J.
 */
public class SnmpVarBind {
    private final Object oid;

    private final Object snmpValue;

    SnmpVarBind(Object oid, Object snmpValue) {
        this.oid = oid;
        this.snmpValue = snmpValue;
    }

    public Object getOid() {
        return oid;
    }

    public Object getSnmpValue() {
        return snmpValue;
    }
}
