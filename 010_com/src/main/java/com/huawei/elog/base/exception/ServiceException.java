package com.huawei.elog.base.exception;

/**
 * ServiceException: a service the start check needs is missing or in the wrong state.
 */
public class ServiceException extends RuntimeException
{
    private static final long serialVersionUID = -3361934455917265802L;

    /**
     * Constructor
     * 
     * @param message String Object
     */
    public ServiceException(String message)
    {
        super(message);
    }
}
