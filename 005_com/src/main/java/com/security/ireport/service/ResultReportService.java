package com.security.ireport.service;

import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskLog;
import com.security.ireport.model.vo.TaskLogVO;

import java.util.List;

/**
 * Results (run logs and report files) of scheduled report tasks.
 */
public interface ResultReportService {
    /**
     * Deletes the results with the given log ids and their files.
     */
    OperateResult delResultReport(String[] logIds);

    TaskLogVO getResult(String logId);

    /**
     * @return a page of the results that match the non-null fields of the condition
     */
    PageInfo queryTask(ParamPage page, TaskLogVO condition);

    List<TaskLogVO> getResults(String[] logIds);

    /**
     * Marks the results of the tasks as belonging to deleted tasks.
     */
    void updateResultReportByTaskId(List<Integer> taskIds);

    /**
     * Stores the log of a run of a scheduled task.
     */
    void saveLogToDBFile(TaskLog taskLog);
}
