package com.hs.lego.sp.unicom.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The short messages waiting for the SGIP gateway, each a "gwsmip" request of
 * AticSmsSgipServiceImpl; ClientReqMonitorThread takes them.
 */
public final class SGIPXmlQueue {
    private static final BlockingQueue<String> QUEUE = new LinkedBlockingQueue<String>();

    private SGIPXmlQueue() {
    }

    public static void addSGIPXml(String xml) {
        QUEUE.add(xml);
    }

    /**
     * @return the next request, or null when none came within the wait
     */
    public static String pollSGIPXml(long millis) throws InterruptedException {
        return QUEUE.poll(millis, TimeUnit.MILLISECONDS);
    }
}
