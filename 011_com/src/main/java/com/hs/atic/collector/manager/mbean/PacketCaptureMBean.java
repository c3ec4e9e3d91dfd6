package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of PacketCapture: each getter is a read-only attribute.
 */
public interface PacketCaptureMBean {
    int getCaptureTaskNum();
}
