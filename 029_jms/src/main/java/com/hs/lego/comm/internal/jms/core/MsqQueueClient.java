/*
 * Contract for a named JMS topic client that MessageCenter connects, fits with a listener, sends
 * MessageUnits through and disconnects.
 */
package com.hs.lego.comm.internal.jms.core;

import com.hs.lego.comm.internal.jms.MessageUnit;

import javax.jms.MessageListener;

public interface MsqQueueClient {
    /*
     * the property key of the JMS Server URL
     */
    public static final String KEY_JMS_SERVER = "jms.server";

    public static final String KEY_JMS_FILTER = "filter";

    public void setFilter(String filter);

    public void setName(String name);

    /**
     * MessageCenter calls this before setListener for each client.
     */
    public void connect(String url);

    public void disconnect();

    public void setListener(MessageListener listener);

    public void sendObj(MessageUnit message);

    public void closeRecv();
}
