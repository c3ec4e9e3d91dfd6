package com.security.ireport.util;

import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskLogVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers and operation logs of the report actions.
 */
public final class ActionUtil {
    private ActionUtil() {
    }

    /**
     * @return "success" when nothing failed, else the failures' information, one per line
     */
    public static String setDeleteResult(List<OperateResult> failures) {
        if (null == failures || failures.isEmpty()) {
            return "success";
        }
        StringBuilder answer = new StringBuilder();
        for (OperateResult failure : failures) {
            answer.append(answer.length() > 0 ? "\n" : "").append(failure.getObjName()).append(": ")
                .append(LocaleUtil.getProperty(failure.getResultInfo()));
        }
        return answer.toString();
    }

    public static String setDeleteResult(OperateResult failure) {
        List<OperateResult> failures = new ArrayList<OperateResult>();
        if (null != failure) {
            failures.add(failure);
        }
        return setDeleteResult(failures);
    }

    /**
     * Logs the operation once for each task log, the log's report as target.
     */
    public static void printSysLog(List<TaskLogVO> logs, String module, String operation, int result, String detail,
        String userName, int level) {
        for (TaskLogVO log : logs) {
            IReportLogManager.getInstance().printSysLog(
                new SysOptLog(module, operation, log.getReportName(), result, detail, userName, level));
        }
    }
}
