package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConstants;
import com.security.ireport.util.IReportMgrUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scheduled report tasks (IREPORT_TASK), their report conditions or templates
 * (IREPORT_TASK_CONDITION) and the logs of their runs (IREPORT_TASK_LOG). A task is in use (state
 * 1), hung up (0) or past its end (2); the tasks in use run in IRTimeTaskMgr.
 */
public class TimeTaskServiceImpl implements TimeTaskService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final String TASK_COLUMNS = "SELECT PKID,TASK_NAME,TASK_DESC,USERNAME,AUTH_ID,SCHEDULE,RUN_TIME,"
        + "START_DATE,END_DATE,STATE,RESULT_TYPE,LOCALE,REPORT_ID,REPORT_CONDITION,START_TIME,END_TIME FROM IREPORT_TASK ";

    private static final String CONDITION_COLUMNS = "SELECT PKID,TASK_ID,REPORT_ID,TEMPLATE_ID,REPORT_CONDITION "
        + "FROM IREPORT_TASK_CONDITION ";

    private static final String FAIL = "fail";

    private static TimeTask createTimeTask(Object[] row) {
        int i = 0;
        TimeTask task = new TimeTask();
        task.setTaskId(IReportConfCheckUtil.getInteger(row[i++]));
        task.setTaskName(IReportConfCheckUtil.getObjectStr(row[i++]));
        task.setTaskDesc(IReportConfCheckUtil.getObjectStr(row[i++]));
        task.setUserName(IReportConfCheckUtil.getObjectStr(row[i++]));
        task.setAuthId(IReportConfCheckUtil.getObjectStr(row[i++]));
        task.setSchedule(IReportConfCheckUtil.getInteger(row[i++]));
        task.setRunTime(IReportConfCheckUtil.getObjectStr(row[i++]));
        task.setStartDate(getLong(row[i++]));
        task.setEndDate(getLong(row[i++]));
        task.setState(IReportConfCheckUtil.getInteger(row[i++]));
        task.setResultType(IReportConfCheckUtil.getObjectStr(row[i++]));
        task.setLocale(null == row[i] ? null : row[i].toString());
        i++;
        task.setReportId(null == row[i] ? null : row[i].toString());
        i++;
        task.setCondition(null == row[i] ? null : row[i].toString());
        i++;
        task.setStartTime(getLong(row[i++]));
        task.setEndTime(getLong(row[i]));
        return task;
    }

    private static long getLong(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    @Override
    public Integer addTimeTask(TimeTask task) {
        String sql = "INSERT INTO IREPORT_TASK(TASK_NAME,TASK_DESC,USERNAME,AUTH_ID,SCHEDULE,RUN_TIME,START_DATE,END_DATE,"
            + "STATE,RESULT_TYPE,LOCALE,REPORT_ID,REPORT_CONDITION,START_TIME,END_TIME) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try {
            DBConnPool.save(sql, new Object[] {task.getTaskName(), task.getTaskDesc(), task.getUserName(),
                task.getAuthId(), task.getSchedule(), task.getRunTime(), task.getStartDate(), task.getEndDate(),
                task.getState(), task.getResultType(), task.getLocale(), task.getReportId(), task.getCondition(),
                task.getStartTime(), task.getEndTime()});
        } catch (SQLException e) {
            LOGGER.error("add time task " + task.getTaskName() + " failed", e);
            return 0;
        }
        return DBConnPool.findCount("SELECT MAX(PKID) FROM IREPORT_TASK WHERE TASK_NAME=?",
            new Object[] {task.getTaskName()});
    }

    @Override
    public Integer addExeTimeTask(TimeTask task) {
        task.setSchedule(IReportConstants.TIME_TASK_RUN_SCHEDULE_IMMEDIATELY);
        task.setStartDate(IReportMgrUtil.getCurrentTimeMill() / 1000L + 1);
        task.setState(IReportConstants.TIME_TASK_STATE_INUSE);
        Integer taskId = addTimeTask(task);
        if (taskId > 0) {
            task.setTaskId(taskId);
            IRTimeTaskMgr.getInstance().addTimeTask(task);
        }
        return taskId;
    }

    @Override
    public String updateTimeTask(TimeTask timeTask, Integer taskId) {
        String sql = "UPDATE IREPORT_TASK SET TASK_NAME=?,TASK_DESC=?,AUTH_ID=?,SCHEDULE=?,RUN_TIME=?,START_DATE=?,"
            + "END_DATE=?,STATE=?,RESULT_TYPE=?,LOCALE=? WHERE PKID=?";
        try {
            DBConnPool.update(sql, new Object[] {timeTask.getTaskName(), timeTask.getTaskDesc(), timeTask.getAuthId(),
                timeTask.getSchedule(), timeTask.getRunTime(), timeTask.getStartDate(), timeTask.getEndDate(),
                timeTask.getState(), timeTask.getResultType(), timeTask.getLocale(), taskId});
        } catch (SQLException e) {
            LOGGER.error("update time task " + taskId + " failed", e);
            return FAIL;
        }
        if (IReportConstants.TIME_TASK_STATE_INUSE != timeTask.getState()) {
            IRTimeTaskMgr.getInstance().delTimeTask(taskId);
        }
        return "success";
    }

    @Override
    public TimeTask getTimeTask(Integer taskId) {
        List<Object[]> rows = DBConnPool.find(TASK_COLUMNS + "WHERE PKID=?", new Object[] {taskId});
        return rows.isEmpty() ? null : createTimeTask(rows.get(0));
    }

    @Override
    public List<TimeTask> getTimeTasks(String taskIds) {
        List<TimeTask> tasks = new ArrayList<TimeTask>();
        Integer[] ids = toIds(taskIds);
        if (ids.length > 0) {
            for (Object[] row : DBConnPool.find(TASK_COLUMNS + "WHERE PKID IN (" + DBConnPool.createInParameters(ids)
                + ") ORDER BY PKID", ids)) {
                tasks.add(createTimeTask(row));
            }
        }
        return tasks;
    }

    @Override
    public List<TimeTask> getTaskByState(Integer state) {
        List<TimeTask> tasks = new ArrayList<TimeTask>();
        for (Object[] row : DBConnPool.find(TASK_COLUMNS + "WHERE STATE=? ORDER BY PKID", new Object[] {state})) {
            tasks.add(createTimeTask(row));
        }
        return tasks;
    }

    @Override
    public PageInfo queryTask(ParamPage paramPage, TimeTask timeTask) {
        StringBuilder where = new StringBuilder("WHERE 1=1");
        List<Object> params = new ArrayList<Object>();
        if (null != timeTask.getTaskName()) {
            where.append(" AND TASK_NAME LIKE ?");
            params.add("%" + timeTask.getTaskName() + "%");
        }
        addEqual(where, params, "USERNAME", timeTask.getUserName());
        addEqual(where, params, "AUTH_ID", timeTask.getAuthId());
        addEqual(where, params, "STATE", timeTask.getState());
        addEqual(where, params, "SCHEDULE", timeTask.getSchedule());
        int total = DBConnPool.findCount("SELECT COUNT(0) FROM IREPORT_TASK " + where, params.toArray());
        params.add(paramPage.getStart());
        params.add(paramPage.getLimit());
        List<TimeTask> tasks = new ArrayList<TimeTask>();
        for (Object[] row : DBConnPool.find(TASK_COLUMNS + where + " ORDER BY PKID DESC LIMIT ?,?", params.toArray())) {
            tasks.add(createTimeTask(row));
        }
        return new PageInfo<TimeTask>(tasks, paramPage, total);
    }

    static void addEqual(StringBuilder where, List<Object> params, String column, Object value) {
        if (null != value) {
            where.append(" AND ").append(column).append("=?");
            params.add(value);
        }
    }

    @Override
    public boolean checkName(String taskName) {
        return DBConnPool.findCount("SELECT COUNT(0) FROM IREPORT_TASK WHERE TASK_NAME=?", new Object[] {taskName}) > 0;
    }

    @Override
    public String changeState(Integer taskId) {
        TimeTask task = getTimeTask(taskId);
        if (null == task) {
            return "error";
        }
        int state = IReportConstants.TIME_TASK_STATE_INUSE == task.getState() ? IReportConstants.TIME_TASK_SATE_HANGUP
            : IReportConstants.TIME_TASK_STATE_INUSE;
        try {
            DBConnPool.update("UPDATE IREPORT_TASK SET STATE=? WHERE PKID=?", new Object[] {state, taskId});
        } catch (SQLException e) {
            LOGGER.error("change state of time task " + taskId + " failed", e);
            return FAIL;
        }
        if (IReportConstants.TIME_TASK_STATE_INUSE == state) {
            task.setState(state);
            IRTimeTaskMgr.getInstance().addTimeTask(task);
        } else {
            IRTimeTaskMgr.getInstance().delTimeTask(taskId);
        }
        return String.valueOf(state);
    }

    @Override
    public boolean updateTaskState(int taskId) {
        try {
            return DBConnPool.update("UPDATE IREPORT_TASK SET STATE=? WHERE PKID=?",
                new Object[] {IReportConstants.TIME_TASK_STATE_OVERDUE, taskId}) > 0;
        } catch (SQLException e) {
            LOGGER.error("set time task " + taskId + " overdue failed", e);
            return false;
        }
    }

    @Override
    public OperateResult delTimeTask(Integer taskId) {
        try {
            DBConnPool.delete("DELETE FROM IREPORT_TASK_CONDITION WHERE TASK_ID=?", new Object[] {taskId});
            DBConnPool.delete("DELETE FROM IREPORT_TASK WHERE PKID=?", new Object[] {taskId});
        } catch (SQLException e) {
            LOGGER.error("delete time task " + taskId + " failed", e);
            return IReportMgrUtil.getOperateResult(String.valueOf(taskId), String.valueOf(taskId), false,
                "del.time.task.fail");
        } finally {
            IRTimeTaskMgr.getInstance().delTimeTask(taskId);
        }
        return null;
    }

    @Override
    public List<OperateResult> delTimeTask(List<Integer> taskIds) {
        List<OperateResult> failures = new ArrayList<OperateResult>();
        for (Integer taskId : taskIds) {
            OperateResult result = delTimeTask(taskId);
            if (null != result) {
                failures.add(result);
            }
        }
        return failures;
    }

    @Override
    public String addTaskCondition(List<TaskCondition> taskCondition) {
        StringBuilder ids = new StringBuilder();
        String sql = "INSERT INTO IREPORT_TASK_CONDITION(TASK_ID,REPORT_ID,TEMPLATE_ID,REPORT_CONDITION) VALUES(?,?,?,?)";
        try {
            for (TaskCondition condition : taskCondition) {
                DBConnPool.save(sql, new Object[] {condition.getTaskId(), condition.getReportId(),
                    null == condition.getTemplateId() ? 0 : condition.getTemplateId(), condition.getReportCondition()});
                int id = DBConnPool.findCount("SELECT MAX(PKID) FROM IREPORT_TASK_CONDITION WHERE TASK_ID=?",
                    new Object[] {condition.getTaskId()});
                ids.append(ids.length() > 0 ? "," : "").append(id);
            }
        } catch (SQLException e) {
            LOGGER.error("add task condition failed", e);
            return "error";
        }
        return ids.toString();
    }

    @Override
    public List<TaskCondition> getTaskCondition(Integer taskId) throws SQLException {
        List<TaskCondition> conditions = new ArrayList<TaskCondition>();
        for (Object[] row : DBConnPool.find(CONDITION_COLUMNS + "WHERE TASK_ID=? ORDER BY PKID", new Object[] {taskId})) {
            TaskCondition condition = new TaskCondition();
            condition.setPkId(IReportConfCheckUtil.getInteger(row[0]));
            condition.setTaskId(IReportConfCheckUtil.getInteger(row[1]));
            condition.setReportId(null == row[2] ? null : row[2].toString());
            condition.setTemplateId(IReportConfCheckUtil.getInteger(row[3]));
            condition.setReportCondition(null == row[4] ? null : row[4].toString());
            conditions.add(condition);
        }
        return conditions;
    }

    @Override
    public List<OperateResult> delTaskCondition(List<Integer> conditionId) {
        return delete("DELETE FROM IREPORT_TASK_CONDITION WHERE PKID=?", conditionId.toArray());
    }

    @Override
    public List<OperateResult> delTaskConditionByReportId(String reportId) {
        return delete("DELETE FROM IREPORT_TASK_CONDITION WHERE REPORT_ID=?", new Object[] {reportId});
    }

    @Override
    public List<OperateResult> delTaskConditionByTemId(String temId) {
        return delete("DELETE FROM IREPORT_TASK_CONDITION WHERE TEMPLATE_ID=?", toIds(temId));
    }

    private List<OperateResult> delete(String sql, Object[] ids) {
        List<OperateResult> failures = new ArrayList<OperateResult>();
        for (Object id : ids) {
            try {
                DBConnPool.delete(sql, new Object[] {id});
            } catch (SQLException e) {
                LOGGER.error("delete task condition " + id + " failed", e);
                failures.add(IReportMgrUtil.getOperateResult(String.valueOf(id), String.valueOf(id), false,
                    "del.task.condition.fail"));
            }
        }
        return failures;
    }

    @Override
    public void delTaskAndLogByReportId(String reportId) {
        List<Object[]> rows = DBConnPool.find("SELECT DISTINCT TASK_ID FROM IREPORT_TASK_CONDITION WHERE REPORT_ID=?",
            new Object[] {reportId});
        for (Object[] row : rows) {
            Integer taskId = IReportConfCheckUtil.getInteger(row[0]);
            delTimeTask(taskId);
            try {
                DBConnPool.delete("DELETE FROM IREPORT_TASK_LOG WHERE TASK_ID=?", new Object[] {taskId});
            } catch (SQLException e) {
                LOGGER.error("delete logs of time task " + taskId + " failed", e);
            }
        }
    }

    @Override
    public List<TaskLogVO> getLogInfo(Integer taskId) {
        return ResultReportServiceImpl.find("WHERE TASK_ID=? ORDER BY PKID DESC", new Object[] {taskId});
    }

    @Override
    public List<String> getLogPathInfo(List<Integer> taskIds) {
        List<String> files = new ArrayList<String>();
        for (Integer taskId : taskIds) {
            for (TaskLogVO log : getLogInfo(taskId)) {
                if (!IReportConfCheckUtil.isStringEmpty(log.getResultFile())) {
                    files.add(log.getResultFile());
                }
            }
        }
        return files;
    }

    /**
     * @return the ids of a comma separated list
     */
    static Integer[] toIds(String ids) {
        List<Integer> result = new ArrayList<Integer>();
        for (String id : IReportMgrUtil.getList(ids, ",")) {
            if (!id.trim().isEmpty()) {
                result.add(Integer.valueOf(id.trim()));
            }
        }
        return result.toArray(new Integer[result.size()]);
    }
}
