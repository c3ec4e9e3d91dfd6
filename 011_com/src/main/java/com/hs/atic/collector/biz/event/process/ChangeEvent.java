package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;

import java.util.List;

/**
 * Tells the repository threads that an abnormal event changed (began, went on or ended).
 */
public class ChangeEvent<T extends Event> extends Event {
    private static final long serialVersionUID = 1L;

    private final T source;

    public ChangeEvent(T source) {
        super(source.getIdentifier());
        this.source = source;
    }

    public T getSource() {
        return source;
    }

    @Override
    public void merge(List<? extends Event> events) {
    }

    @Override
    public void average(int number) {
    }
}
