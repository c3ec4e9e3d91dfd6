package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.OperateResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Report management helpers: the export folder and its zip files, the run times of scheduled tasks
 * and the time range of their conditions.
 */
public final class IReportMgrUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final int MINUTES_STEP = 5;

    /** the days a scheduled search for the next run time looks ahead (a leap year and a day) */
    private static final int SEARCH_DAYS = 367 * 4;

    private IReportMgrUtil() {
    }

    /**
     * @return the folder that scheduled tasks export their reports to
     */
    public static String getExportPath() {
        return IReportUtil.getRealPath() + IReportConstants.TIME_TASK_EXPORT_REPORT_PATH;
    }

    public static long getCurrentTimeMill() {
        return System.currentTimeMillis();
    }

    /**
     * @return the parts of the text between the separators, empty for null
     */
    public static List<String> getList(String text, String separator) {
        List<String> list = new ArrayList<String>();
        if (null != text && !text.isEmpty()) {
            list.addAll(Arrays.asList(text.split(separator)));
        }
        return list;
    }

    /**
     * @return the text with each run of blanks replaced by "_", as in file names
     */
    public static String replaceAllBlank(String text) {
        return null == text ? null : text.replaceAll("\\s+", "_");
    }

    /**
     * @return whether the folder exists or was made
     */
    public static boolean createExportPath(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    public static OperateResult getOperateResult(String reportName, String objName, boolean result, String info) {
        OperateResult operateResult = new OperateResult();
        operateResult.setObjName(objName);
        operateResult.setResult(result);
        operateResult.setResultInfo(info);
        if (!result) {
            LOGGER.error("report " + reportName + ": " + info);
        }
        return operateResult;
    }

    /**
     * @return the plugin's name in the language, null when there is no such plugin
     */
    public static String getPluginNameFromProperty(String reportId, Locale locale) {
        IReport report = PluginManager.getInstance().getReportPlugin(reportId);
        return null == report ? null : IReportUtil.getProperty(report.getName(), reportId, locale);
    }

    /**
     * @return the name of a report file made from a template
     */
    public static String getReportNameFromTemplate() {
        return LocaleUtil.getProperty("time.task.template.report");
    }

    /**
     * Zips the folder parent/name into parent/name.zip and deletes the folder.
     * 
     * @return null on success, else the error
     */
    public static String exportToZipFile(String parent, String name) {
        String folder = parent + File.separator + name;
        try {
            ZipUtil.zip(folder, parent + File.separator + name + IReportConstants.ZIP_SUFFIX, name);
        } catch (java.io.IOException e) {
            LOGGER.error("zip " + folder + " failed", e);
            return LocaleUtil.getProperty("time.task.zip.fail") + ":" + name;
        } finally {
            IReportUtil.deleteDirectory(folder);
        }
        return null;
    }

    /**
     * As exportToZipFile, for the result folder of a signature task.
     */
    public static String exportToZipFileForSig(String resultPath, String name) {
        return exportToZipFile(resultPath, name);
    }

    /**
     * The next run of a task after now, within its life [startMillis, endMillis]. The run time is
     * "H:mm:ss" for daily tasks (schedule 1), "weekday,H:mm:ss" for weekly ones (2, Monday 1 to
     * Sunday 7), "day,H:mm:ss" for monthly ones (3) and "month,day,H:mm:ss" for yearly ones (4); a
     * task to run at once (5) runs at its start.
     * 
     * @return the next run time in milliseconds, 0 when there is none within the task's life
     */
    public static long getTaskNextRunTime(int schedule, String runTime, long startMillis, long endMillis) {
        long now = getCurrentTimeMill();
        if (IReportConstants.TIME_TASK_RUN_SCHEDULE_IMMEDIATELY == schedule) {
            return startMillis >= now && startMillis <= endMillis ? startMillis : 0;
        }
        int[] parts;
        try {
            String[] texts = runTime.trim().split("[,:]");
            parts = new int[texts.length];
            for (int i = 0; i < texts.length; i++) {
                parts[i] = Integer.parseInt(texts[i].trim());
            }
        } catch (RuntimeException e) {
            LOGGER.error("invalid run time: " + runTime);
            return 0;
        }
        // the clock (hour, minute, second) after the weekday, the day or the month and the day
        int fields = IReportConstants.TIME_TASK_RUN_SCHEDULE_DAY == schedule ? 3
            : IReportConstants.TIME_TASK_RUN_SCHEDULE_YEAR == schedule ? 5 : 4;
        if (schedule < IReportConstants.TIME_TASK_RUN_SCHEDULE_DAY || schedule > IReportConstants.TIME_TASK_RUN_SCHEDULE_YEAR
            || parts.length != fields) {
            return 0;
        }
        int hour = parts[parts.length - 3];
        int minute = parts[parts.length - 2];
        int second = parts[parts.length - 1];
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Math.max(now, startMillis));
        cal.set(Calendar.MILLISECOND, 0);
        for (int day = 0; day < SEARCH_DAYS; day++) {
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, second);
            long time = cal.getTimeInMillis();
            if (time > endMillis) {
                return 0;
            }
            if (time > now && time >= startMillis && isRunDay(schedule, parts, cal)) {
                return time;
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return 0;
    }

    private static boolean isRunDay(int schedule, int[] parts, Calendar cal) {
        switch (schedule) {
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_WEEK:
                // Calendar counts Sunday 1 to Saturday 7; the task counts Monday 1 to Sunday 7
                int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
                return parts[0] == (0 == weekday ? IReportConstants.DAY_OF_WEEK : weekday);
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_MONTH:
                return parts[0] == cal.get(Calendar.DAY_OF_MONTH);
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_YEAR:
                return parts[0] == cal.get(Calendar.MONTH) + 1 && parts[1] == cal.get(Calendar.DAY_OF_MONTH);
            default:
                return true;
        }
    }

    /**
     * @return whether the minute of the time is a multiple of five, when task run times fall
     */
    public static boolean isIntMultipleWithFive(Calendar cal) {
        return 0 == cal.get(Calendar.MINUTE) % MINUTES_STEP;
    }

    /**
     * Sets the time range ("dateRange" conditions) of a task's conditions to the period before cal
     * that the schedule covers: the day before for daily tasks, the seven days before for weekly
     * ones, the month before for monthly ones and the year before for yearly ones. A condition that
     * is no report condition stays as it is.
     * 
     * @return the conditions as JSON, in the same order
     */
    public static List<String> changCondition(List<String> conditions, int schedule, Calendar cal) {
        Calendar end = (Calendar) cal.clone();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        Calendar start = (Calendar) end.clone();
        switch (schedule) {
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_WEEK:
                start.add(Calendar.DAY_OF_MONTH, -IReportConstants.DAY_OF_WEEK);
                break;
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_MONTH:
                end.set(Calendar.DAY_OF_MONTH, 1);
                start = (Calendar) end.clone();
                start.add(Calendar.MONTH, -1);
                break;
            case IReportConstants.TIME_TASK_RUN_SCHEDULE_YEAR:
                end.set(Calendar.DAY_OF_YEAR, 1);
                start = (Calendar) end.clone();
                start.add(Calendar.YEAR, -1);
                break;
            default:
                start.add(Calendar.DAY_OF_MONTH, -1);
                break;
        }
        long startSeconds = start.getTimeInMillis() / 1000L;
        long endSeconds = end.getTimeInMillis() / 1000L - 1;
        List<String> result = new ArrayList<String>();
        for (String condition : conditions) {
            result.add(changConditionForSig(condition, startSeconds, endSeconds));
        }
        return result;
    }

    /**
     * Sets the time range ("dateRange" conditions) of a condition to [startSeconds, endSeconds].
     * 
     * @return the condition as JSON; a condition that is no report condition stays as it is
     */
    public static String changConditionForSig(String condition, long startSeconds, long endSeconds) {
        if (IReportConfCheckUtil.isStringEmpty(condition)) {
            return condition;
        }
        Map<String, JsonValueObj> conds;
        try {
            conds = JSONUtil.transformKeyValueObjMap(condition);
        } catch (ParaException e) {
            LOGGER.error("not a report condition: " + condition);
            return condition;
        }
        for (JsonValueObj cond : conds.values()) {
            if ("dateRange".equals(cond.getType())) {
                List<JsonValueItem> range = new ArrayList<JsonValueItem>();
                range.add(new JsonValueItem(String.valueOf(startSeconds),
                    IReportUtil.transTimeStr(startSeconds * 1000L, TIME_FORMAT)));
                range.add(new JsonValueItem(String.valueOf(endSeconds),
                    IReportUtil.transTimeStr(endSeconds * 1000L, TIME_FORMAT)));
                cond.setValueList(range);
            }
        }
        return JSONUtil.mapToJson(conds);
    }
}
