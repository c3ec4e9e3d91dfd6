package com.hs.atic.collector.biz.event.process;

/**
 * A received (and decrypted) device packet with the time it arrived and the device it came from.
 */
public class TimeDatagramPacket {
    private final byte[] data;

    private final long time;

    private final String address;

    public TimeDatagramPacket(byte[] data, long time, String address) {
        this.data = data;
        this.time = time;
        this.address = address;
    }

    public byte[] getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    /**
     * @return the device IP
     */
    public String getAddress() {
        return address;
    }
}
