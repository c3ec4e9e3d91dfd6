package com.huawei.elog.base.exception;

/**
 * 环境异常
 */
public class EnvException extends RuntimeException
{
    /**
     * Unchecked, unlike ParseParmeterException, so callers need not declare it. It carries no
     * error code.
     */
    private static final long serialVersionUID = -4366190233710092543L;
    
    /**
     * Constructor
     */
    public EnvException()
    {
        super();
    }
    
    /**
     * Constructor
     * 
     * @param msg String
     */
    public EnvException(String msg)
    {
        super(msg);
    }
    
    /**
     * Constructor
     * 
     * @param cause Throwable
     */
    public EnvException(Throwable cause)
    {
        super(cause);
    }
    
    /**
     * Constructor
     * 
     * @param msg String
     * @param cause Throwable
     */
    public EnvException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
    
}
