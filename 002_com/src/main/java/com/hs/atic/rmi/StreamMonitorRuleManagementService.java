package com.hs.atic.rmi;

import java.rmi.Remote;

/**
 * The RMI service through which the stream-monitor rules of the zones are managed; it is published with the
 * other zone services.
 */
public interface StreamMonitorRuleManagementService extends Remote {
}
