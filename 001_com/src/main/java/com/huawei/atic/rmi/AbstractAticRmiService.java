package com.huawei.atic.rmi;

import java.rmi.Remote;

/**
 * Creates the exported object once, on the first getService call, through createService.
 */
public abstract class AbstractAticRmiService<T extends Remote> implements AticRmiService<T> {
    private T service;

    @Override
    public synchronized T getService() throws Exception {
        if (null == service) {
            service = createService();
        }
        return service;
    }

    protected abstract T createService() throws Exception;
}
