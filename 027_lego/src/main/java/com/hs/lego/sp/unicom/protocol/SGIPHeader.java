package com.hs.lego.sp.unicom.protocol;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The 20-byte SGIP header: message length, command id and the 12-byte sequence number (source
 * node id, time MMddHHmmss, serial). A header made for sending gets the next serial of this SP; one
 * answering a request takes the request's sequence number (setUnicomSN).
 */
public class SGIPHeader {
    private static final AtomicInteger SERIAL = new AtomicInteger();

    private int totalmsglen = 20;

    private byte[] commandId = new byte[4];

    /**
     * The sequence number given by setUnicomSN or read; null for a new command, which gets its own
     * when written.
     */
    private byte[] unicomSN;

    public SGIPHeader() {
    }

    public SGIPHeader(byte[] commandId) {
        this.commandId = commandId.clone();
        this.totalmsglen = 20 + SGIPCommandDefine.getBodyLength(commandId);
    }

    /**
     * @return the header bytes; a command without a sequence number gets one from nodeId, the
     *         time and the next serial
     */
    public byte[] getCommandHeadBytes(String nodeId) {
        if (null == unicomSN) {
            unicomSN = new byte[12];
            long node = null == nodeId || nodeId.trim().isEmpty() ? 0L : Long.parseLong(nodeId.trim());
            SGIPCommand.longToBytes4(node, unicomSN);
            byte[] time = SGIPCommand.intToBytes4(Integer.parseInt(new SimpleDateFormat("MMddHHmmss").format(new Date())));
            System.arraycopy(time, 0, unicomSN, 4, 4);
            System.arraycopy(SGIPCommand.intToBytes4(SERIAL.incrementAndGet()), 0, unicomSN, 8, 4);
        }
        byte[] head = new byte[20];
        System.arraycopy(SGIPCommand.intToBytes4(totalmsglen), 0, head, 0, 4);
        System.arraycopy(commandId, 0, head, 4, 4);
        System.arraycopy(unicomSN, 0, head, 8, 12);
        return head;
    }

    /**
     * Reads a header from the stream.
     */
    public void readHead(InputStream in) throws IOException {
        byte[] head = new byte[20];
        int read = 0;
        while (read < head.length) {
            int count = in.read(head, read, head.length - read);
            if (count < 0) {
                throw new EOFException("message header incomplete: " + read + "/20");
            }
            read += count;
        }
        byte[] length = new byte[4];
        System.arraycopy(head, 0, length, 0, 4);
        totalmsglen = SGIPCommand.bytes4ToInt(length);
        System.arraycopy(head, 4, commandId, 0, 4);
        unicomSN = new byte[12];
        System.arraycopy(head, 8, unicomSN, 0, 12);
    }

    public int getTotalmsglen() {
        return totalmsglen;
    }

    public void setTotalmsglen(int totalmsglen) {
        this.totalmsglen = totalmsglen;
    }

    public byte[] getCommandId() {
        return commandId.clone();
    }

    public byte[] getUnicomSN() {
        return null == unicomSN ? null : unicomSN.clone();
    }

    public void setUnicomSN(byte[] unicomSN) {
        this.unicomSN = null == unicomSN ? null : unicomSN.clone();
    }

    /**
     * @return the sequence number as hex text, empty before it is set
     */
    public String getSequenceNumber() {
        return null == unicomSN ? "" : SGIPCommand.bytesToHexString(unicomSN);
    }
}
