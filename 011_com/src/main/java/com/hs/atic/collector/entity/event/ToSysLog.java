package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Something that can be sent as a syslog message.
 */
public interface ToSysLog {
    /**
     * @return the key=value items of the message body
     */
    List<String> getSysLogInfo();

    String getHostName();

    /**
     * @return the time (ms) the message is about
     */
    long getTime();
}
