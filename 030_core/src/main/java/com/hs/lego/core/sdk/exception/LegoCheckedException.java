package com.hs.lego.core.sdk.exception;

/**
 * The platform's business exception. It carries an error code, shown to the user through the
 * message key "lego.err.&lt;code&gt;", and the parameters that fill that message's placeholders.
 * Callers throw it without a throws clause, so it is a RuntimeException.
 */
public class LegoCheckedException extends RuntimeException {
    /**
     * The <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = -2418374660311405167L;

    /**
     * Error code; 0 when the exception was built from a message alone.
     */
    private final long errorCode;

    /**
     * Parameters of the error message, or null when it has none.
     */
    private final String[] parameters;

    /**
     * @param errorCode error code; the message is the code itself
     */
    public LegoCheckedException(long errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
        this.parameters = null;
    }

    /**
     * @param errorCode error code; the message is the code itself
     * @param cause the exception that caused this one
     */
    public LegoCheckedException(long errorCode, Throwable cause) {
        super(String.valueOf(errorCode), cause);
        this.errorCode = errorCode;
        this.parameters = null;
    }

    /**
     * @param errorCode error code; the message is the code itself
     * @param parameters parameters of the error message
     */
    public LegoCheckedException(long errorCode, String[] parameters) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
        this.parameters = parameters;
    }

    /**
     * @param errorCode error code
     * @param message message that describes the failure for the log
     */
    public LegoCheckedException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.parameters = null;
    }

    /**
     * @param message message, with no error code
     */
    public LegoCheckedException(String message) {
        super(message);
        this.errorCode = 0L;
        this.parameters = null;
    }

    /**
     * @param message message, with no error code
     * @param cause the exception that caused this one
     */
    public LegoCheckedException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 0L;
        this.parameters = null;
    }

    public long getErrorCode() {
        return errorCode;
    }

    /**
     * The array itself is returned, so a caller that translates its entries in place passes the
     * translated values on to later readers.
     * 
     * @return the message parameters, or null
     */
    public String[] getParameters() {
        return parameters;
    }
}
