/*
 * Runs an endless loop that polls the clock once a second and calls MonitorCollector.monitor()
 * each time the minute field changes. One collector instance is reused for every run, and errors
 * are logged without ending the loop.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.util.LogManager;

import java.util.Calendar;

import org.apache.log4j.Logger;

public class MonitorCollectorThread implements Runnable{
    private static final int ONE_SECOND = 1000;
    private Logger logger = LogManager.getInstance().getMonitorLog();
    
public MonitorCollectorThread() {
        
    }

    @Override
    public void run() {
        Calendar rightNow = Calendar.getInstance();
        // Starting from the current minute means the first monitor run happens at the next minute
        // change, not when the thread starts.
        int minuteOld = rightNow.get(Calendar.MINUTE);
        MonitorCollector monitorCollector = new MonitorCollector();
        while(true){
            try{
                Calendar currentTime = Calendar.getInstance();
                int minuteNew = currentTime.get(Calendar.MINUTE);
                if(minuteNew!=minuteOld){
                    //每进入新的一分钟执行一次监控
                   minuteOld=  minuteNew;
                   monitorCollector.monitor();
                }
            }catch(Exception e){
                logger.error("When monitor collector thread run,some errors happend", e);
            }
            try {
                // An interrupt is logged, and the loop carries on, since nothing breaks out of it.
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException e) {
                logger.error("Monitor thread InterruptedException happened", e);
            }
        }
       
    }
}
