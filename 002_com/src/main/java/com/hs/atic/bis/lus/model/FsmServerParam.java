package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;

/**
 * The address and port of the library update server. Texts are NUL-terminated UTF-8 in fixed arrays, as the update library takes them.
 */
@Structure.FieldOrder({"szRemoteAddr", "usRemotePort"})
public class FsmServerParam extends Structure {
    public byte[] szRemoteAddr = new byte[256];

    public short usRemotePort;

    public void setSzRemoteAddr(String value) throws UnsupportedEncodingException {
        copy(value, szRemoteAddr);
    }

    public void setUsRemotePort(short port) {
        this.usRemotePort = port;
    }

    private static void copy(String text, byte[] target) throws UnsupportedEncodingException {
        byte[] bytes = null == text ? new byte[0] : text.getBytes("UTF-8");
        java.util.Arrays.fill(target, (byte) 0);
        System.arraycopy(bytes, 0, target, 0, Math.min(bytes.length, target.length - 1));
    }

    /**
     * The structure passed by reference.
     */
    public static class ByReference extends FsmServerParam implements Structure.ByReference {
    }
}
