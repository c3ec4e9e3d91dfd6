/*
 * Computes schedule dates for a Task from its base time, period, repeat count and period type
 * (day, week or month, matched against TaskPeriodType values). getEndDateWithCount gives the end
 * of a counted schedule. getTaskNextTime advances a given run time by one period, and uses
 * nextTimeIsAfterCurrentDate to shorten the day offset when that time falls on a later day than
 * today. All arithmetic goes through a Calendar in the default time zone, so month steps follow
 * real month lengths.
 */
package com.hs.lego.cbb.task.sdk;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 定时器时间计算工具类.
 *
 */
public final class TaskTimeUtil {

    /**
     * LOG.
     */
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static final int SEVEN = 7;

    private static final int HOUNDRED = 100;

    private TaskTimeUtil() {
        //nothing
    }

    /**
     * calculateCountDate.
     *
     * @param task task
     * @return Date
     */
    public static Date getEndDateWithCount(Task task) {
        // 将周期次数、基础周期相乘, 结果 n
        // 如果周期类型为“天”，那么结束时间 = 基础时间 + n 天
        Date endDate = null;
        // The span is repeat times period. For example, 3 repeats of a 2-week period give 6 weeks,
        // which is 42 days. A negative repeat, or a negative product (which int overflow can also
        // cause), returns null. A period type that matches none of the three leaves the base time
        // unchanged, so the result is the base time plus 100 ms.
        int repeat = task.getPeriodtimes();
        int period = task.getPeriod();
        int internal = repeat * period;
        // check boundary
        if (repeat < 0 || internal < 0) {
            return endDate;
        }
        // 否则如果周期类型为“周”，那么结束时间 = 基础时间 + n 周
        // 否则 周期类型为“月”，那么结束时间 = 基础时间 + n 月
        Calendar cal = Calendar.getInstance();
        cal.setTime(task.getBaseTime());
        if (TaskPeriodType.date.getValue() == task.getPeriodType().intValue()) {
            cal.add(Calendar.DAY_OF_MONTH, internal);
        } else if (TaskPeriodType.week.getValue() == task.getPeriodType().intValue()) {
            cal.add(Calendar.DAY_OF_MONTH, internal * SEVEN);
        } else if (TaskPeriodType.month.getValue() == task.getPeriodType().intValue()) {
            cal.add(Calendar.MONTH, internal);
        }
        // 最终结束时间为基础时间 + internal 之后再加 100 毫秒
        endDate = cal.getTime();
        endDate.setTime(endDate.getTime() + HOUNDRED);
        return endDate;
    }

    /**
     * getCountNextTime.
     *
     * @param nextTime nextTime
     * @param task task
     * @return Date
     */
    public static Date getTaskNextTime(Date nextTime, Task task) {
        // If the period is null or below 1, nextTime is returned unchanged. Only the day case
        // subtracts one when nextTime is on a later day. With period 3, a nextTime of tomorrow
        // adds 2 days, and a nextTime of today or earlier adds 3. Week and month always step
        // period minus one, so a period of 1 for those leaves the time as it is.
        Date next = nextTime;
        boolean nextTimeIsAfter = nextTimeIsAfterCurrentDate(nextTime);
        if (null != task.getPeriod() && task.getPeriod() >= 1) {
            LOG.info("task.getPeriod() is " +task.getPeriod());
            // 下次执行时间晚于当天时, 按天计算的偏移少加一个周期
            int taskPeriod = task.getPeriod();
            if (nextTimeIsAfter) {
                taskPeriod = task.getPeriod() - 1;
            }

            Calendar nextCal = Calendar.getInstance();
            nextCal.setTime(nextTime);
            nextCal.getTime();
            // 周期类型为“天”: 加 taskPeriod 天
            if (TaskPeriodType.date.getValue() == task.getPeriodType().intValue()) {
                nextCal.add(Calendar.DAY_OF_MONTH, taskPeriod);
            } else if (TaskPeriodType.week.getValue() == task.getPeriodType().intValue()) {
                // 周期类型为“周”: 加 (周期 - 1) 周
                nextCal.add(Calendar.DAY_OF_MONTH, (task.getPeriod() - 1) * SEVEN);
            } else if (TaskPeriodType.month.getValue() == task.getPeriodType().intValue()) {
                // 周期类型为“月”: 加 (周期 - 1) 月
                nextCal.add(Calendar.MONTH, task.getPeriod() - 1);
            }

            next = nextCal.getTime();
        }
        LOG.info("the last of count nextime is " + next);
        return next;
    }

    /**
     * nextTimeIsAfterCurrentDate.
     *
     * @param nextTime nextTime
     * @return whether the day of nextTime is after the current day
     */
    public static Boolean nextTimeIsAfterCurrentDate(Date nextTime) {
        // Both dates are formatted to yyyy-MM-dd and parsed back, which drops the time of day. A
        // later hour on the same day therefore gives false, and only a later calendar day gives
        // true. A ParseException is logged and yields false. The formatter is created per call and
        // is not shared.
        Date time = null;
        Date curretTime = null;
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 只比较日期部分(年 月 日), 以天为特征值
            time = formatDay.parse(formatDay.format(nextTime));
            curretTime = formatDay.parse(formatDay.format(new Date()));
        } catch (ParseException e) {
            LOG.error("ParseException", e);
            return false;
        }
        if (time.after(curretTime)) {
            return true;
        }
        return false;
    }
}
