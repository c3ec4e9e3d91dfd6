package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

/**
 * The proxy to the update server (none when the address is empty). Texts are NUL-terminated UTF-8 in fixed arrays, as the update library takes them.
 */
@Structure.FieldOrder({"szProxyAddr", "usProxyPort", "szUserName", "szPassword"})
public class FsmProxyParam extends Structure {
    public byte[] szProxyAddr = new byte[256];

    public short usProxyPort;

    public byte[] szUserName = new byte[64];

    public byte[] szPassword = new byte[64];

    /**
     * The structure passed by reference.
     */
    public static class ByReference extends FsmProxyParam implements Structure.ByReference {
    }
}
