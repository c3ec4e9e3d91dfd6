package com.huawei.elog.base.exception;

/**
 * StartException
 * 
 */
public class StartException extends RuntimeException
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
    public StartException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Constructor
     * 
     * @param message String Object
     */
    public StartException(String message)
    {
        super(message);
    }
    
    /**
     * Constructor
     * 
     * @param errorCode long Object
     */
    public StartException(long errorCode)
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
    public StartException(String message, long errorCode)
    {
        super(message);
        this.errorCode = errorCode;
    }
    
    /**
     * Constructor
     * 
     * @param cause Throwable Object
     */
    public StartException(Throwable cause)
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
