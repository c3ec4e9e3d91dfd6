package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskLog;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The results of scheduled report tasks: the logs of their runs (IREPORT_TASK_LOG) and their report
 * files (zips in the export folder). Logs stay when their task is deleted, marked TASK_DELETED.
 */
public class ResultReportServiceImpl implements ResultReportService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final String LOG_COLUMNS = "SELECT PKID,REPORT_NAME,RUN_TIME,END_TIME,RESULT_FILE,RESULT_INFO,"
        + "AUTH_ID,USERNAME FROM IREPORT_TASK_LOG ";

    static List<TaskLogVO> find(String where, Object[] params) {
        List<TaskLogVO> logs = new ArrayList<TaskLogVO>();
        for (Object[] row : DBConnPool.find(LOG_COLUMNS + where, params)) {
            TaskLogVO log = new TaskLogVO();
            log.setPkId(IReportConfCheckUtil.getInteger(row[0]));
            log.setReportName(IReportConfCheckUtil.getObjectStr(row[1]));
            log.setRunTime(toTime(row[2]));
            log.setEndTime(toTime(row[3]));
            log.setResultFile(IReportConfCheckUtil.getObjectStr(row[4]));
            log.setResultInfo(IReportConfCheckUtil.getObjectStr(row[5]));
            log.setAuthId(IReportConfCheckUtil.getObjectStr(row[6]));
            log.setUserName(IReportConfCheckUtil.getObjectStr(row[7]));
            logs.add(log);
        }
        return logs;
    }

    /**
     * @return seconds as "yyyy-MM-dd HH:mm:ss", "" for none
     */
    private static String toTime(Object seconds) {
        long value = seconds instanceof Number ? ((Number) seconds).longValue() : 0L;
        return value <= 0 ? "" : IReportUtil.transTimeStr(value * 1000L);
    }

    /**
     * Stores the log of a run.
     */
    @Override
    public void saveLogToDBFile(TaskLog taskLog) {
        String sql = "INSERT INTO IREPORT_TASK_LOG(TASK_ID,CONDITION_ID,REPORT_NAME,RUN_TIME,END_TIME,AUTH_ID,USERNAME,"
            + "RESULT_FILE,RESULT_INFO,SCHEDULE,TASK_DELETED) VALUES(?,?,?,?,?,?,?,?,?,?,0)";
        try {
            DBConnPool.save(sql, new Object[] {taskLog.getTaskId(), taskLog.getConditionId(), taskLog.getReportName(),
                taskLog.getRunTime(), taskLog.getEndTime(), taskLog.getAuthId(), taskLog.getUserName(),
                taskLog.getResultFile(), taskLog.getResultInfo(), taskLog.getSchedule()});
        } catch (SQLException e) {
            LOGGER.error("save log of time task " + taskLog.getTaskId() + " failed", e);
        }
    }

    @Override
    public OperateResult delResultReport(String[] logIds) {
        List<TaskLogVO> logs = getResults(logIds);
        try {
            for (TaskLogVO log : logs) {
                DBConnPool.delete("DELETE FROM IREPORT_TASK_LOG WHERE PKID=?", new Object[] {log.getPkId()});
                if (!IReportConfCheckUtil.isStringEmpty(log.getResultFile())) {
                    IReportUtil.deleteFile(IReportMgrUtil.getExportPath() + File.separator + log.getResultFile());
                }
            }
        } catch (SQLException e) {
            LOGGER.error("delete task logs failed", e);
            return IReportMgrUtil.getOperateResult("", "", false, "del.task.log.fail");
        }
        return null;
    }

    @Override
    public TaskLogVO getResult(String logId) {
        List<TaskLogVO> logs = getResults(new String[] {logId});
        return logs.isEmpty() ? null : logs.get(0);
    }

    @Override
    public List<TaskLogVO> getResults(String[] logIds) {
        List<Integer> ids = new ArrayList<Integer>();
        for (String id : logIds) {
            ids.add(Integer.valueOf(id.trim()));
        }
        if (ids.isEmpty()) {
            return new ArrayList<TaskLogVO>();
        }
        Object[] params = ids.toArray();
        return find("WHERE PKID IN (" + DBConnPool.createInParameters(params) + ") ORDER BY PKID", params);
    }

    @Override
    public PageInfo queryTask(ParamPage page, TaskLogVO condition) {
        StringBuilder where = new StringBuilder("WHERE 1=1");
        List<Object> params = new ArrayList<Object>();
        if (null != condition.getReportName()) {
            where.append(" AND REPORT_NAME LIKE ?");
            params.add("%" + condition.getReportName() + "%");
        }
        TimeTaskServiceImpl.addEqual(where, params, "USERNAME", condition.getUserName());
        TimeTaskServiceImpl.addEqual(where, params, "AUTH_ID", condition.getAuthId());
        int total = DBConnPool.findCount("SELECT COUNT(0) FROM IREPORT_TASK_LOG " + where, params.toArray());
        params.add(page.getStart());
        params.add(page.getLimit());
        return new PageInfo<TaskLogVO>(find(where + " ORDER BY PKID DESC LIMIT ?,?", params.toArray()), page, total);
    }

    @Override
    public void updateResultReportByTaskId(List<Integer> taskIds) {
        for (Integer taskId : taskIds) {
            try {
                DBConnPool.update("UPDATE IREPORT_TASK_LOG SET TASK_DELETED=1 WHERE TASK_ID=?", new Object[] {taskId});
            } catch (SQLException e) {
                LOGGER.error("mark logs of deleted time task " + taskId + " failed", e);
            }
        }
    }
}
