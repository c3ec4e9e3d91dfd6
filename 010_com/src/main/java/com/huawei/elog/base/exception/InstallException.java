package com.huawei.elog.base.exception;

/**
 * InstallException: an install step that failed, thrown by the executors and the ant runs.
 */
public class InstallException extends Exception
{
    private static final long serialVersionUID = 2210379356170398437L;

    /**
     * Constructor
     * 
     * @param message String Object
     * @param cause Throwable Object
     */
    public InstallException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
