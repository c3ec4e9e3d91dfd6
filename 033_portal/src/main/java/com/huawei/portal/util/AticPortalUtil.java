/*
 * Static helpers for time-window queries where times are epoch seconds. getTimeSpanType sorts a
 * span into under one day, one to seven days, or seven days and more, and getGapTime turns that
 * class into a grouping step in milliseconds. getRealStartTime uses the same thresholds to round a
 * start time down to a bucket boundary, and hands spans of seven days or more to processStartTime
 * for local midnight. Date strings use the pattern "yyyy-MM-dd HH:mm:ss" in the JVM default time
 * zone, and parse failures give 0.
 */
package com.huawei.portal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AticPortalUtil
{
    
    /**
     * Span class codes: getTimeSpanType returns 0, 1 or 2, and getGapTime maps them to a step.
     */
    public static final Integer MORE_THAN_SEVEN_DAYS = 2;
    
    
    public static final Integer LESS_THAN_ONE_DAY = 0;
    
    
    public static final Integer LESS_THAN_SEVEN_DAYS = 1;
    
    
    public static final int GAP_TIME_FIVE_MINUTE_IN_MILLISECOND = 5 * 60 * 1000;
    
    
    /**
     * 86,400,000 milliseconds still fits in an int.
     */
    public static final int GAP_TIME_ONE_DAY_MILLISECOND = 24 * 60 * 60 * 1000;
    
    
    public static final int GAP_TIME_ONE_HOUR_IN_MILLISECOND = 60 * 60 * 1000;
    
    
    public static final Integer ONE_DAY_BY_SECOND = 24 * 60 * 60;
    
    
    private static final Integer SEVEN_DAY_BY_SECOND = 7 * 24 * 60 * 60;
    
    
    /**
     * Bucket widths in seconds used by getRealStartTime: 300 is five minutes, 3600 is one hour.
     */
    private static final long NUM_300L = 300L;
    
    
    private static final long NUM_3600L = 3600L;
    
    /**
     * 构造
     */
    private AticPortalUtil()
    {
        
    }
    
    /**
     * 获取分组开始时间
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 返回结果
     */
    public static long getRealStartTime(long startTime, long endTime)
    {
        long spanTime = endTime - startTime;
        long gra = 0;
        // A span under one day rounds to five-minute buckets. A negative span matches no branch,
        // so gra stays 0 and startTime comes back unchanged.
        if (spanTime < ONE_DAY_BY_SECOND && spanTime >= 0)
        {
            gra = NUM_300L;
        }
        else if (spanTime < SEVEN_DAY_BY_SECOND && spanTime >= ONE_DAY_BY_SECOND)
        {
            gra = NUM_3600L;
        }
        else if (spanTime >= SEVEN_DAY_BY_SECOND)
        {
            return processStartTime(startTime);
        }
        
        if (gra == 0)
        {
            return startTime;
        }
        
        // Rounds down to the bucket start. For example, startTime 1000 with gra 300 gives 1000 %
        // 300 = 100, so the result is 900.
        return startTime - (startTime % gra);
    }
    
    /**
     * 与系统当前时间比较，如果比系统当前时间大，返回系统当前时间
     * @param time 到秒的时间
     * @return 比较过后的时间
     */
    public static Long compareSystemCurrentTime(Long time)
    {
        if (null != time)
        {
            Date date = new Date();
            // Milliseconds are divided by 1000 so that the cap compares seconds with seconds.
            Long currentTime = date.getTime() / 1000;
            
            if (time > currentTime)
            {
                return currentTime;
            }
            else
            {
                return time;
            }
        }
        else
        {
            return 0L;
        }
    }
    
    /**
     * 将开始时间处理为当天零点
     * @param startTime 开始时间
     * @return 时间
     */
    public static long processStartTime(long startTime)
    {
        if (Long.valueOf(startTime) == null)
        {
            return 0L;
        }
        long timeLong = 0L;
        try
        {
            
            SimpleDateFormat fromate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(startTime * 1000);
            
            String timeString = fromate.format(date);
            // Keeps only the date part of the formatted text and appends midnight. Reparsing it
            // gives local midnight of that day in seconds.
            StringBuffer bufferTime = new StringBuffer(timeString.split(" ")[0]);
            bufferTime.append(" 00:00:00");
            Date startDate = fromate.parse(bufferTime.toString().trim());
            
            timeLong = startDate.getTime() / 1000;
            
        }
        catch (ParseException e)
        {
            return 0L;
        }
        return timeLong;
    }
    
    /**
     * 获得时间间隔
     * 
     * @param timeSpanType 时间跨度类型
     * @return 毫秒数
     */
    public static int getGapTime(int timeSpanType)
    {
        
        // The int is compared with the unboxed Integer code. Any value other than 0 or 1 falls
        // through to the one-day step.
        if (timeSpanType == LESS_THAN_ONE_DAY)
        {
            return GAP_TIME_FIVE_MINUTE_IN_MILLISECOND;
        }
        else if (timeSpanType == LESS_THAN_SEVEN_DAYS)
        {
            return GAP_TIME_ONE_HOUR_IN_MILLISECOND;
        }
        else
        {
            return GAP_TIME_ONE_DAY_MILLISECOND;
        }
    }
    
    /**
     * 将时间字符串转换成秒数
     * @param timeString 时间字符串
     * @return 时刻秒数
     */
    public static long convertTimeString(String timeString)
    {
        if (timeString == null || timeString.length() == 0)
        {
            return 0L;
        }
        
        SimpleDateFormat fromate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try
        {
            date = fromate.parse(timeString.trim());
            return date.getTime() / 1000;
        }
        catch (Exception ex)
        {
            // Any failure, such as text that does not match the pattern, gives 0 instead of
            // throwing.
            return 0L;
        }
    }
    
    /**
     * 返回时间跨度类型
     * @param timeEnd 时间 秒
     * @param timeStart 时间 秒
     * @return 时间跨度类型
     */
    public static Integer getTimeSpanType(long timeEnd, long timeStart)
    {
        Long spanTime = timeEnd - timeStart;
        // A negative span is below one day, so it counts as LESS_THAN_ONE_DAY. Exactly 86400
        // seconds is not below one day, so it is classed as LESS_THAN_SEVEN_DAYS.
        if (spanTime < ONE_DAY_BY_SECOND)
        {
            return AticPortalUtil.LESS_THAN_ONE_DAY;
        }
        else if (spanTime < SEVEN_DAY_BY_SECOND && spanTime >= ONE_DAY_BY_SECOND)
        {
            return AticPortalUtil.LESS_THAN_SEVEN_DAYS;
        }
        else
        {
            return AticPortalUtil.MORE_THAN_SEVEN_DAYS;
        }
    }
    
}
