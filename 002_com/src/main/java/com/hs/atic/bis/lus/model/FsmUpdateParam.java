package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;

/**
 * What to update: the library item (and for the IPS engine its name, version and P2S type) and the local folder files are written to. Texts are NUL-terminated UTF-8 in fixed arrays, as the update library takes them.
 */
@Structure.FieldOrder({"szLocalPath", "szSdbCtrlItem", "szEngName", "szEngVer", "ulP2sType"})
public class FsmUpdateParam extends Structure {
    public byte[] szLocalPath = new byte[512];

    public byte[] szSdbCtrlItem = new byte[64];

    public byte[] szEngName = new byte[64];

    public byte[] szEngVer = new byte[64];

    public int ulP2sType;

    public void setSzLocalPath(String value) throws UnsupportedEncodingException {
        copy(value, szLocalPath);
    }

    public void setSzSdbCtrlItem(String value) throws UnsupportedEncodingException {
        copy(value, szSdbCtrlItem);
    }

    public void setSzEngName(String value) throws UnsupportedEncodingException {
        copy(value, szEngName);
    }

    public void setSzEngVer(String value) throws UnsupportedEncodingException {
        copy(value, szEngVer);
    }

    public void setUlP2sType(int type) {
        this.ulP2sType = type;
    }

    private static void copy(String text, byte[] target) throws UnsupportedEncodingException {
        byte[] bytes = null == text ? new byte[0] : text.getBytes("UTF-8");
        java.util.Arrays.fill(target, (byte) 0);
        System.arraycopy(bytes, 0, target, 0, Math.min(bytes.length, target.length - 1));
    }

    /**
     * The structure passed by reference.
     */
    public static class ByReference extends FsmUpdateParam implements Structure.ByReference {
    }
}
