package com.security.ireport;

import static org.junit.Assert.assertEquals;

import com.security.ireport.util.IReportMgrUtil;

import java.util.Calendar;

import org.junit.Test;

/**
 * When scheduled report tasks run next (IReportMgrUtil.getTaskNextRunTime, as IRTimeTaskMgr and the
 * task pages use it).
 */
public class ReportScheduleTest {
    private static final long DAY = 24 * 3600 * 1000L;

    private static Calendar at(int daysFromNow, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, daysFromNow);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    @Test
    public void dailyTaskRunsAtItsNextTimeWithinItsLife() {
        long now = System.currentTimeMillis();
        long next = IReportMgrUtil.getTaskNextRunTime(1, "3:05:00", now, now + 10 * DAY);
        Calendar expected = at(0, 3, 5);
        if (expected.getTimeInMillis() <= now) {
            expected = at(1, 3, 5);
        }
        assertEquals(expected.getTimeInMillis(), next);
        // a life that begins later starts the search at its beginning
        Calendar start = at(5, 12, 0);
        assertEquals(at(6, 3, 5).getTimeInMillis(),
            IReportMgrUtil.getTaskNextRunTime(1, "3:05:00", start.getTimeInMillis(), now + 10 * DAY));
        // past its end the task runs no more
        assertEquals(0, IReportMgrUtil.getTaskNextRunTime(1, "3:05:00", now - 10 * DAY, now - DAY));
    }

    @Test
    public void weeklyMonthlyAndYearlyTasksRunOnTheirDay() {
        long now = System.currentTimeMillis();
        long end = now + 800 * DAY;
        Calendar weekly = Calendar.getInstance();
        weekly.setTimeInMillis(IReportMgrUtil.getTaskNextRunTime(2, "1,10:30:00", now, end));
        assertEquals("Monday is 1", Calendar.MONDAY, weekly.get(Calendar.DAY_OF_WEEK));
        assertEquals(10, weekly.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, weekly.get(Calendar.MINUTE));
        Calendar sunday = Calendar.getInstance();
        sunday.setTimeInMillis(IReportMgrUtil.getTaskNextRunTime(2, "7,10:30:00", now, end));
        assertEquals("Sunday is 7", Calendar.SUNDAY, sunday.get(Calendar.DAY_OF_WEEK));
        Calendar monthly = Calendar.getInstance();
        monthly.setTimeInMillis(IReportMgrUtil.getTaskNextRunTime(3, "28,23:55:00", now, end));
        assertEquals(28, monthly.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, monthly.get(Calendar.HOUR_OF_DAY));
        Calendar yearly = Calendar.getInstance();
        yearly.setTimeInMillis(IReportMgrUtil.getTaskNextRunTime(4, "2,14,8:00:00", now, end));
        assertEquals(Calendar.FEBRUARY, yearly.get(Calendar.MONTH));
        assertEquals(14, yearly.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void badRunTimesNeverRun() {
        long now = System.currentTimeMillis();
        assertEquals(0, IReportMgrUtil.getTaskNextRunTime(2, "3:05:00", now, now + 30 * DAY));
        assertEquals(0, IReportMgrUtil.getTaskNextRunTime(1, "three", now, now + 30 * DAY));
    }
}
