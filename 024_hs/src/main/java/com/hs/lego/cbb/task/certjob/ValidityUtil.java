package com.hs.lego.cbb.task.certjob;

import java.util.Date;

/**
 * 
 * Validity Time of certificate which will expire soon.
 * 
 */
public class ValidityUtil
{
    
    
    /**
     * Days from now until the given date.
     * 
     * @param date
     * @return checkIntervalDays
     */
    public static int checkIntervalDays(Date date){
        // Positive when the date is still ahead, zero within the same 24 hours, negative once it
        // has passed.
        Date nowDate = new Date();
        return calculateIntervalDays(nowDate, date);
    }
    
    /**
     * calculateIntervalDays of two data
     * 
     * @param currentDate
     * @param checkDate
     * @return calculateIntervalDays
     * 
     */
    public static int calculateIntervalDays(Date currentDate, Date checkDate){
        
        long nowTime = currentDate.getTime();
        long expiredTime = checkDate.getTime();
        
        // Millisecond parts are dropped, then integer division truncates toward zero: 36 hours
        // ahead gives 1 day, 12 hours ago gives 0.
        int days = (int) ((expiredTime/1000 - nowTime/1000)/3600/24);
        return days;
    }
    
 
}
