/*
 * Builds an SGIP unbind command, fresh or from a received command's header and body bytes.
 */
package com.hs.lego.sp.unicom.protocol;

public class Unbind extends SGIPCommand {
    public Unbind() {
        header = new SGIPHeader(SGIPCommandDefine.SGIP_UNBIND);
    }
    
    public Unbind(SGIPCommand cmd) {
        this.header = cmd.header;
        this.bodybytes = cmd.bodybytes;
    }
}
