package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;

/**
 * The product asking for updates: its name, version and ESN. Texts are NUL-terminated UTF-8 in fixed arrays, as the update library takes them.
 */
@Structure.FieldOrder({"szPrdName", "szPrdVer", "szDevEsn"})
public class FsmProductParam extends Structure {
    public byte[] szPrdName = new byte[64];

    public byte[] szPrdVer = new byte[64];

    public byte[] szDevEsn = new byte[128];

    public void setSzPrdName(String value) throws UnsupportedEncodingException {
        copy(value, szPrdName);
    }

    public void setSzPrdVer(String value) throws UnsupportedEncodingException {
        copy(value, szPrdVer);
    }

    public void setSzDevEsn(String value) throws UnsupportedEncodingException {
        copy(value, szDevEsn);
    }
    private static void copy(String text, byte[] target) throws UnsupportedEncodingException {
        byte[] bytes = null == text ? new byte[0] : text.getBytes("UTF-8");
        java.util.Arrays.fill(target, (byte) 0);
        System.arraycopy(bytes, 0, target, 0, Math.min(bytes.length, target.length - 1));
    }

    /**
     * The structure passed by reference.
     */
    public static class ByReference extends FsmProductParam implements Structure.ByReference {
    }
}
