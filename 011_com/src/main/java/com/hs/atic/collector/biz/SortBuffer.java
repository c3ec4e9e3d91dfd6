package com.hs.atic.collector.biz;

/**
 * A buffer of the events of one packet, tagged with the packet's sequence number so that
 * consumers can take packets in order.
 */
public class SortBuffer<T> extends Buffer<T> implements Comparable<SortBuffer<T>> {
    private final long tag;

    public SortBuffer(long tag) {
        super();
        this.tag = tag;
    }

    public long getTag() {
        return tag;
    }

    @Override
    public int compareTo(SortBuffer<T> other) {
        return Long.compare(tag, other.tag);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tag);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SortBuffer && tag == ((SortBuffer<?>) obj).tag;
    }
}
