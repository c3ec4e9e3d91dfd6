/*
 * Runs one monitor in a loop on its own thread, named after that monitor. Each round calls
 * monitor(), queues the monitor on the Manager when its action type is non-zero, then sleeps for
 * the monitor's cycle.
 */
package com.hs.ha;

import com.hs.ha.monitor.BasicMonitor;

import org.apache.log4j.Logger;

public class MonitorThread extends Thread {
	
    protected final Logger logger = LogManager.getInstance().getHaLog();
    
    private BasicMonitor monitor;

    /**
     * volatile so that setStop called from another thread is seen by the loop, which ends after
     * the current check and sleep.
     */
    private volatile boolean isRun = true;

    public MonitorThread(BasicMonitor monitor){
        
        this.monitor = monitor;
        
        this.setName(monitor.getName());
    	        
    }
    
    public void setStop(){
        
        isRun = false;
        
    }
    
    public void setStart(){
    	
    	isRun = true;
    	
    }
    
    public BasicMonitor getMonitor(){
    	
    	return this.monitor;
    	
    }
   
    public void run(){
        
    	while(isRun){

        	try{

        		this.monitor.monitor();

                if (this.monitor.getActionType() != 0){

                    Manager.getInstance().addAction(monitor);

                }

            }catch(Exception ex){

        		logger.error("error", ex);

            }        	
        	
            try{
                
                // An interrupt here is only logged; the loop goes on while isRun is true.
                Thread.sleep(this.monitor.getCycle());
                
            }catch (InterruptedException ex){
                
                logger.error("error", ex);
                
            }
            
        }

    	logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(3), "over", this.monitor.getName()));
    	
    }
    
}
