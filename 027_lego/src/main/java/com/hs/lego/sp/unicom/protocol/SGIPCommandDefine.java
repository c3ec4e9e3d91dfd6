package com.hs.lego.sp.unicom.protocol;

import java.util.Arrays;

/**
 * The command ids of SGIP 1.2 and the body lengths of the commands whose body is fixed.
 */
public final class SGIPCommandDefine {
    public static final byte[] SGIP_BIND = {0, 0, 0, 1};

    public static final byte[] SGIP_BIND_RESP = {(byte) 0x80, 0, 0, 1};

    public static final byte[] SGIP_UNBIND = {0, 0, 0, 2};

    public static final byte[] SGIP_UNBIND_RESP = {(byte) 0x80, 0, 0, 2};

    public static final byte[] SGIP_SUBMIT = {0, 0, 0, 3};

    public static final byte[] SGIP_SUBMIT_RESP = {(byte) 0x80, 0, 0, 3};

    private SGIPCommandDefine() {
    }

    /**
     * @return the name of the command, for the logs
     */
    public static String getCommandName(byte[] commandId) {
        if (Arrays.equals(SGIP_BIND, commandId)) {
            return "Bind";
        } else if (Arrays.equals(SGIP_BIND_RESP, commandId)) {
            return "Bind_Resp";
        } else if (Arrays.equals(SGIP_UNBIND, commandId)) {
            return "Unbind";
        } else if (Arrays.equals(SGIP_UNBIND_RESP, commandId)) {
            return "Unbind_Resp";
        } else if (Arrays.equals(SGIP_SUBMIT, commandId)) {
            return "Submit";
        } else if (Arrays.equals(SGIP_SUBMIT_RESP, commandId)) {
            return "Submit_Resp";
        }
        return "Unknown";
    }

    /**
     * @return the length of the body of the command, 0 for those without a fixed one
     */
    public static int getBodyLength(byte[] commandId) {
        if (Arrays.equals(SGIP_BIND, commandId)) {
            return 41;
        } else if (Arrays.equals(SGIP_BIND_RESP, commandId) || Arrays.equals(SGIP_SUBMIT_RESP, commandId)) {
            return 9;
        }
        return 0;
    }
}
