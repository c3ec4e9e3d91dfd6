package com.hs.lego.integrate.optlog.service;

import com.hs.lego.integrate.optlog.sdk.service.IOptLogIntegrateService;

/**
 * Holds the service that writes operation logs; Spring sets it at start (factory method
 * getInstance).
 */
public final class OptLogIntegrateFactory
{
    private static final OptLogIntegrateFactory INSTANCE = new OptLogIntegrateFactory();

    private IOptLogIntegrateService optLogService;

    private OptLogIntegrateFactory()
    {
    }

    public static OptLogIntegrateFactory getInstance()
    {
        return INSTANCE;
    }

    public IOptLogIntegrateService getOptLogService()
    {
        return optLogService;
    }

    public void setOptLogService(IOptLogIntegrateService optLogService)
    {
        this.optLogService = optLogService;
    }
}
