package com.huawei.elog.base.exception;

/**
 * 参数解析异常
 */
public class ParseParmeterException extends Exception
{
    /**
     * Checked exception: callers must catch or declare it. Uses the same serialVersionUID value as
     * EnvException.
     */
    private static final long serialVersionUID = -4366190233710092543L;
    
    /**
     * Constructor
     */
    public ParseParmeterException()
    {
        super();
    }
    
    /**
     * Constructor
     * 
     * @param msg String
     */
    public ParseParmeterException(String msg)
    {
        super(msg);
    }
    
    /**
     * Constructor
     * 
     * @param cause Throwable
     */
    public ParseParmeterException(Throwable cause)
    {
        super(cause);
    }
    
    /**
     * Constructor
     * 
     * @param msg String
     * @param cause Throwable
     */
    public ParseParmeterException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
    
}
