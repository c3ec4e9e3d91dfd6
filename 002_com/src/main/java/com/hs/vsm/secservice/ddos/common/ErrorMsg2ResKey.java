package com.hs.vsm.secservice.ddos.common;

import java.util.Map;

public class ErrorMsg2ResKey {
    private Map<String, String> errorMsgKeyMapping;
    private static final ErrorMsg2ResKey INSTANCE = new ErrorMsg2ResKey();

    public static ErrorMsg2ResKey getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getErrorMsgKeyMapping() {
        return errorMsgKeyMapping;
    }
}
