package com.hs.vsm.secservice.ddos.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the deploy makes of a device's answers: each key, a regular expression matched against an
 * answer in lower case, gives the message key of the failure. A device answers a command it refuses
 * with a line beginning "Error:".
 */
public class ErrorMsg2ResKey {
    private Map<String, String> errorMsgKeyMapping;
    private static final ErrorMsg2ResKey INSTANCE = new ErrorMsg2ResKey();

    private ErrorMsg2ResKey() {
        Map<String, String> mapping = new LinkedHashMap<String, String>();
        mapping.put("^\\s*error:", "lego.err.630005");
        errorMsgKeyMapping = Collections.unmodifiableMap(mapping);
    }

    public static ErrorMsg2ResKey getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getErrorMsgKeyMapping() {
        return errorMsgKeyMapping;
    }
}
