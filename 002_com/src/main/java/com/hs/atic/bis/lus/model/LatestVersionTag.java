package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

/**
 * The latest versions the update server offers: the library and the IPS engine. Texts are NUL-terminated UTF-8 in fixed arrays, as the update library takes them.
 */
@Structure.FieldOrder({"szLatestVer", "szIpsEngineVer"})
public class LatestVersionTag extends Structure {
    public byte[] szLatestVer = new byte[64];

    public byte[] szIpsEngineVer = new byte[64];

    public byte[] getSzLatestVer() {
        return szLatestVer.clone();
    }

    public byte[] getSzIpsEngineVer() {
        return szIpsEngineVer.clone();
    }

    /**
     * The structure passed by reference.
     */
    public static class ByReference extends LatestVersionTag implements Structure.ByReference {
    }
}
