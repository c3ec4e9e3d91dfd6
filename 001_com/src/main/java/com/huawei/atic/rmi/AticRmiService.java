package com.huawei.atic.rmi;

import java.rmi.Remote;

/**
 * A remote service that a part hands to AticRmiServiceRegisterUtil: the name it is bound under and
 * the exported object.
 */
public interface AticRmiService<T extends Remote> {
    String getServiceName();

    /**
     * @return the exported object, created on the first call
     */
    T getService() throws Exception;
}
