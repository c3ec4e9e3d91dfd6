/*
 * Runs a single background thread that probes the RMI HeartBeatService once a minute and publishes
 * the result through a volatile flag. Each round looks up the remote stub if it has none and then
 * calls sayHello. The flag is set true only when the reply is exactly "hello". Any exception
 * clears both the flag and the cached stub, so the next round looks the service up again.
 */
package com.hs.atic.collector.conn;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.HeartBeatService;

import org.apache.log4j.Logger;

/**
 * Periodically checks the RMI heartbeat service and records whether it is reachable.
 */
public final class ConnectionRmiThread extends Thread {
    /**
     * singleton.
     */
    private static ConnectionRmiThread instance = new ConnectionRmiThread();
    /**
     * SERVICE_NAME.
     */
    private static final String SERVICE_NAME = "HeartBeatService";
    /**
     * TIME_INTERVAL.
     */
    private static final long TIME_INTERVAL = 1*60*1000;

    /**
     * RETURN_STR.
     */
    private static final String RETURN_STR = "hello";
    /**
     * remote object.
     */
    private HeartBeatService heartBeatService;
    /**
     * Logger.
     */
    private Logger logger;
    /**
     * This starts as false, so getRmiConnection reports false until the first successful
     * heartbeat. It is volatile so that other threads see each update from run().
     */
    private volatile Boolean rmiConnected = false;

    /**
     * Private constructor.
     */
    private ConnectionRmiThread() {
        super();
        logger = LogManager.getInstance().getRMILog();
    }

    /**
     * @return ConnectionRmiThread
     */
    public static ConnectionRmiThread getInstance() {
        // The instance is created when the class loads, so this branch only runs if that field is
        // null.
        if (null == instance) {
            instance = new ConnectionRmiThread();
        }
        return instance;
    }
    
    /**
     * @return whether the last heartbeat succeeded
     */
    public Boolean getRmiConnection(){
        return rmiConnected;
    }
    
    @Override
    public void run() {

        do {
            try {
                // The lookup is retried on every round until it returns a stub.
                if (heartBeatService == null) {

                    heartBeatService = (HeartBeatService) CommonUtil
                            .retreiveAticRmiService(SERVICE_NAME);
                    if (logger.isDebugEnabled()) {
                        logger.debug("SERVICE_NAME is" + heartBeatService);
                    }

                }

                if (null == heartBeatService) {
                   
                    rmiConnected = false;
                    
                    if (logger.isDebugEnabled()) {
                        logger.debug("RMI CONNECTION false!!");
                    }
                    
                } else {

                    String backStr = heartBeatService.sayHello();
                    // A null reply or any reply other than "hello" counts as disconnected.
                    if (null != backStr && backStr.equals(RETURN_STR)) {
                        rmiConnected = true;                    
                    } else {
                        rmiConnected = false;
                    }
                    
                    if (logger.isDebugEnabled()) {
                        logger.debug("RMI CONNECTION true!!");
                    }
                }
            } catch (Exception e) {
                // Dropping the stub forces a fresh lookup on the next round, instead of reusing a
                // broken reference.
                logger.error("RMI CONNECTION false!!", e);
                rmiConnected = false;
                heartBeatService = null;
            }

            try {
                // TIME_INTERVAL is 60,000 ms, which is one minute between probes. If the thread is
                // interrupted, the interrupt is logged and the loop continues.
                Thread.sleep(TIME_INTERVAL);
            } catch (InterruptedException e) {
                logger.error("Thread.sleep InterruptedException", e);
            }
        } while (true);
    }

}
