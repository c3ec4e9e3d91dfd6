/*
 * Builds the SGIP unbind reply, either echoing a request's sequence bytes or reusing a received
 * command's header.
 */
package com.hs.lego.sp.unicom.protocol;

public class UnbindResp extends SGIPCommand {
    public UnbindResp(byte[] seqbytes) {
        header = new SGIPHeader(SGIPCommandDefine.SGIP_UNBIND_RESP);
        header.setUnicomSN(seqbytes);
    }
    
    public UnbindResp(SGIPCommand cmd) {
        this.header = cmd.header;
    }
}
