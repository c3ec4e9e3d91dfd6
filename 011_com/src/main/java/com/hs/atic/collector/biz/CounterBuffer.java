package com.hs.atic.collector.biz;

import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;

import java.util.List;

/**
 * A buffer that also reports how much is waiting and how fast it is taken.
 */
public class CounterBuffer<T> extends Buffer<T> {
    private long resolvedCount;

    private long lastRateTime = System.currentTimeMillis();

    public CounterBuffer(int size) {
        super(size);
    }

    public CounterBuffer() {
        super();
    }

    @Override
    public List<T> getPackets() {
        List<T> packets = super.getPackets();
        synchronized (this) {
            resolvedCount += packets.size();
        }
        return packets;
    }

    public int getUnresolvedPacketCount() {
        return getPacketsNum();
    }

    /**
     * @return the bytes of the waiting packets
     */
    public long getUnresolvedPacketMemory() {
        long memory = 0;
        lock.lock();
        try {
            for (T each : list) {
                if (each instanceof TimeDatagramPacket) {
                    memory += ((TimeDatagramPacket) each).getData().length;
                }
            }
        } finally {
            lock.unlock();
        }
        return memory;
    }

    /**
     * @return the packets taken per second since the last call
     */
    public synchronized long getPacketResolvedRate() {
        long now = System.currentTimeMillis();
        long seconds = Math.max(1, (now - lastRateTime) / 1000);
        long rate = resolvedCount / seconds;
        resolvedCount = 0;
        lastRateTime = now;
        return rate;
    }
}
