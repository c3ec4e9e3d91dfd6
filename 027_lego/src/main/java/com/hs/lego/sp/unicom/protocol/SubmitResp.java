package com.hs.lego.sp.unicom.protocol;

/**
 * The gateway's answer to a Submit: result 0 when the message was taken, else the error code.
 */
public class SubmitResp extends SGIPCommand {
    private final byte result;

    public SubmitResp(SGIPCommand command) {
        this.header = command.header;
        this.bodybytes = command.bodybytes;
        this.result = command.bodybytes.length > 0 ? command.bodybytes[0] : -1;
    }

    public int getResult() {
        return result;
    }
}
