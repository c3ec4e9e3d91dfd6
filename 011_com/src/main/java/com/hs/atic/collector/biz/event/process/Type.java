package com.hs.atic.collector.biz.event.process;

/**
 * A grouping key of events: implementations compare by value.
 */
public interface Type {
}
