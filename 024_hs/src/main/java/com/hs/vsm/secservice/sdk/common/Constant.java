package com.hs.vsm.secservice.sdk.common;

/**
 * Texts shared by the secservice modules.
 */
public final class Constant {
    /**
     * The message of the error logs of a failed file operation.
     */
    public static final String LOG_CODE = "file operation failed";

    private Constant() {
    }
}
