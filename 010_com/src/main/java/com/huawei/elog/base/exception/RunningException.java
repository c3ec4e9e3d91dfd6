package com.huawei.elog.base.exception;

/**
 * RunningException
 * 
 */
public class RunningException extends RuntimeException
{
    /**
     * Unchecked failure that may carry a numeric code passed in at the throw site.
     */
    private static final long serialVersionUID = -4989166947798000858L;
    
    /*
     * 异常码(该编码由异常抛出点传入)
     */
    private long errorCode;
    
    /**
     * Constructor
     * 
     * @param message String Object
     * @param cause Throwable Object
     */
    public RunningException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Constructor
     * 
     * @param message String Object
     */
    public RunningException(String message)
    {
        super(message);
    }
    
    /**
     * Constructor
     * 
     * @param errorCode long Object
     */
    public RunningException(long errorCode)
    {
        // Message and cause stay null here. Every constructor that takes no code leaves
        // getErrorCode at 0.
        this.errorCode = errorCode;
    }
    
    /**
     * Constructor
     * 
     * @param message String Object
     * @param errorCode long Object
     */
    public RunningException(String message, long errorCode)
    {
        super(message);
        this.errorCode = errorCode;
    }
    
    /**
     * Constructor
     * 
     * @param cause Throwable Object
     */
    public RunningException(Throwable cause)
    {
        super(cause);
    }
    
    /**
     * getErrorCode
     * 
     * @return long
     */
    public long getErrorCode()
    {
        return errorCode;
    }
    
}
