package com.hs.lego.ui.plat.common.exception;

import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * A request refused for security reasons, such as an invalid parameter (error 206).
 */
public class LegoSecurityException extends LegoCheckedException {
    private static final long serialVersionUID = -5320947637051437707L;

    public LegoSecurityException(long errorCode) {
        super(errorCode);
    }

    /**
     * @param errorCode error code
     * @param param the name of the offending parameter, the message's parameter
     */
    public LegoSecurityException(long errorCode, String param) {
        super(errorCode, new String[] {param});
    }
}
