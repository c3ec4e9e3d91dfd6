package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The web platform's heartbeat: answers "hello".
 */
public interface HeartBeatService extends Remote {
    String sayHello() throws RemoteException;
}
