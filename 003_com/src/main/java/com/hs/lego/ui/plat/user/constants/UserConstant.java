package com.hs.lego.ui.plat.user.constants;

/**
 * Error codes of the user pages; the message of code N is "lego.err.N".
 */
public final class UserConstant {
    /** the number of users has reached its maximum */
    public static final Long ERR_NUMBER_OVER = 361L;

    /** the initial (default) password may not be used */
    public static final Long ERR_MODIFYPASSWORD_INITPWD = 286L;

    /** the password is too simple: it holds or mirrors the user name */
    public static final Long ERR_PASSWORD_SIMPLEVALUE = 287L;

    /** the password and its confirmation differ */
    public static final Long ERR_PASSWORD_INCONSISTENT = 288L;

    /** the new password is the current one, or is empty */
    public static final Long ERR_PASSWORD_SAMEERROR = 289L;

    /** the old password is wrong */
    public static final Long ERR_PASSWORD_OLDERROR = 283L;

    /** the administrators' role may not be edited */
    public static final Long ERR_DEL_ADMINISTARTOR_ROLE = 298L;

    /** only the administrator may set another user's password */
    public static final Long ERR_PASSWORD_NOPERMISSION = 300L;

    /** the old password was wrong too often: the session ends */
    public static final Long ERR_MODIFYPASSWORD_ERRINPUT = 2831L;

    /** one more wrong old password ends the session */
    public static final Long ERR_MODIFYPASSWORD_ERRINPUT_PRE = 2832L;

    private UserConstant() {
    }
}
