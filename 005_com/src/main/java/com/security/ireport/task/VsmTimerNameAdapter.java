package com.security.ireport.task;

import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.task.adapter.ITimerNameAdapter;
import com.security.ireport.util.IReportConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The engine's own naming of template report files: the template's name and the period before the
 * run, as the schedule covers it (the day, the week's first day, the month or the year).
 */
public class VsmTimerNameAdapter implements ITimerNameAdapter {
    @Override
    public boolean useTimeTaskTemplateName() {
        return true;
    }

    @Override
    public String productTimeName(Locale locale, int schedule, Calendar cal, Map<String, JsonValueObj> reportCond) {
        Calendar period = (Calendar) cal.clone();
        String pattern;
        switch (schedule) {
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_WEEK:
                period.add(Calendar.DAY_OF_MONTH, -IReportConstants.DAY_OF_WEEK);
                pattern = "yyyyMMdd";
                break;
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_MONTH:
                period.add(Calendar.MONTH, -1);
                pattern = "yyyyMM";
                break;
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_YEAR:
                period.add(Calendar.YEAR, -1);
                pattern = "yyyy";
                break;
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_IMMEDIATELY:
                pattern = "yyyyMMddHHmmss";
                break;
            default:
                period.add(Calendar.DAY_OF_MONTH, -1);
                pattern = "yyyyMMdd";
                break;
        }
        return "_" + new SimpleDateFormat(pattern).format(period.getTime());
    }
}
