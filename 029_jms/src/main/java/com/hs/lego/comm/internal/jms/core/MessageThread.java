/*
 * Runs MessageCollecter on a single-thread pool and blocks the caller, polling every ten seconds
 * until the collecter finishes or the poll limit is reached, then shuts the pool down.
 */
package com.hs.lego.comm.internal.jms.core;

import com.hs.lego.comm.internal.jms.messagemanager.MessageCollecter;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class MessageThread{
    private static final int SLEEP_FOR_A_WHILE = 10000;
    private ExecutorService threadPool = null;
    private transient Log log = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);
    public MessageThread(){}
    
    public void startMessageThread(){
        this.threadPool = Executors.newFixedThreadPool(1);
        MessageCollecter mcer = new MessageCollecter();
        Future threadResult = this.threadPool.submit(mcer);
        int i = 0;
        while(!threadResult.isDone()) {
            log.error("----------threadPool.submit isnt Done");
            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            }
            catch (InterruptedException e) {
                // An interrupt is printed, its status is restored, and waiting stops.
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
            // The check follows each sleep, so the caller waits at most eleven sleeps, about 110
            // seconds, and i is 10 in the final log.
            if (i >= 10) break;
            i++;
        }
        
        // shutdown refuses new tasks but lets a running collecter continue, so initialization may
        // finish after this method returns.
        this.threadPool.shutdown();
        log.info("----------threadPool.submit is Done:" + i);
    }
}
