package com.sun.jmx.snmp;

/**
 * Stand-in for the JDK's former com.sun.jmx.snmp.SnmpStatusException (gone from JDK 17): a message
 * that cannot be decoded.
 */
public class SnmpStatusException extends Exception {
    private static final long serialVersionUID = 1L;

    public SnmpStatusException(String message) {
        super(message);
    }
}
