package com.huawei.elog.base.exception;

/**
 * AccessException
 * 
 */
public class AccessException extends RuntimeException
{
    /**
     * Unchecked failure that may carry a numeric code passed in at the throw site.
     */
    private static final long serialVersionUID = -2831359127003596226L;
    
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
    public AccessException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Constructor
     * 
     * @param message String Object
     */
    public AccessException(String message)
    {
        super(message);
    }
    
    /**
     * Constructor
     * 
     * @param errorCode long Object
     */
    public AccessException(long errorCode)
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
    public AccessException(String message, long errorCode)
    {
        super(message);
        this.errorCode = errorCode;
    }
    
    /**
     * Constructor
     * 
     * @param cause Throwable Object
     */
    public AccessException(Throwable cause)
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
