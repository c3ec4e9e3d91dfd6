/*
 * Runs forever as a background task that wakes about once a minute and checks the clock. When the
 * hour of day changes, it loads every partition rule through PartitionUtil and has each rule apply
 * its partition operations. Once per day, at or after 3 a.m., it also runs the database table
 * check, but only if the config switch allows it. The hour marker moves forward only after all
 * rules succeed, so a failed pass is retried on the next tick. An interrupt during the sleep ends
 * the loop.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 自动增加和删除分区的线程
 */

public class PartitionThread implements Runnable {

    /**
     * Pause between loop passes in milliseconds, which is one minute.
     */
    private static final int SLEEP_FOR_A_WHILE = 60000;

    private static final Logger LOGGER = LogManager.getInstance().getPartitionLog();
    
    /**
     * Static, so it is shared by every instance; it is set once at the start of run and falls back
     * to true when reading the config throws.
     */
    private static boolean checkDBTableSwitch = true;

    /**
     * 时间修改标记
     */
    int oldHour = -1;


    @Override
    public void run() {
    	initCheckDBTableSwitch();
        while (true) {
            // 每小时执行一次分区规则
            int newHour = Calendar.getInstance().get(
                    Calendar.HOUR_OF_DAY);
            // The initial -1 never equals an hour in 0..23, so the rules run on the very first
            // pass after start.
            if (oldHour != newHour) {
                try {
                    List<PartitionRule> rules = PartitionUtil
                            .getAllPartitionRules();
                    for (PartitionRule rule : rules) {
                    	rule.doPartitionOperate();
                    }
                    oldHour = newHour;
                } catch (Exception e) {
                    LOGGER.error(
                            "When create table thread run,some errors happend",
                            e);
                }
            }
            
            if(checkDBTableSwitch && isTime2Run(getCurrentDay())){
            	try{
                	CheckDbTableUtil.checkDb();	
            	}catch(Exception e){
            		LOGGER.error("checkDb some errors happend", e);
            	}
            }
            
            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);      
            } catch (InterruptedException e) {
                LOGGER.error(
                        "Monitor thread InterruptedException happened", e);
                // The interrupt flag is restored before returning so the caller can still see it.
                Thread.currentThread().interrupt();
                return;
            }

        }

    }

    
    private int getCurrentDay() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_YEAR);
    }
    
    
    private int beforeDay = 0;
    
    /**
     * Returns true at most once per day of year: the first call at hour 3 or later records that
     * day in beforeDay. For example, on day 45 a call at 02:59 gives false, a call at 03:00 gives
     * true, and later calls that day give false. Because beforeDay starts at 0 and DAY_OF_YEAR
     * starts at 1, the first day qualifies.
     */
    private Boolean isTime2Run(int currentDay) {
        Calendar cal = Calendar.getInstance();
        // 1.判断当天是否没有运行过此方法，即一天只运行此方法一次
        if (currentDay != beforeDay) {
            // 2.获取当前时间到点时,时3点
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (hour >= 3) {
                // 3.保存已执行的时间，下次检查不再运行
                beforeDay = currentDay;
                return true;
            }
        }
        return false;
    }
    
    /**
     * 读取 checkDbTableUtilSwitch 配置项
     */
    private static void initCheckDBTableSwitch(){
    	try{
    		// Boolean.valueOf yields true only for the text true in any letter case; null or any
    		// other text yields false and turns the check off.
    		checkDBTableSwitch = Boolean.valueOf(EventUtil.getEventConfigProperty("checkDbTableUtilSwitch"));
    		LOGGER.error("initCheckDBTableSwitch "+"checkDBTableSwitch = " + checkDBTableSwitch);
    	}catch(Exception e){
    		checkDBTableSwitch = true;
    		LOGGER.error("initCheckDBTableSwitch error "+"set checkDBTableSwitch = " + true + " ",e);
    	}
    }

}
