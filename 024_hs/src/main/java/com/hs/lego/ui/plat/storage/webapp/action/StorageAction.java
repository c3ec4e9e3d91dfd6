/*
 * Web action for viewing and editing two periodic storage tasks, listing and deleting their result
 * files, and downloading one file. taskType 1 selects the "log_bk" task and taskType 2 the
 * "alarm_bk" task. Each public entry point sets taskType and then calls a shared private handler,
 * so taskType is the state those handlers read. sysOptStorage loads the existing task through
 * ITaskService, or fills in defaults, into the bean fields the page reads; saveSysOptStorSet pads
 * and checks the submitted values, then updates that task or creates it. The file handlers
 * normalize and check the requested name before asking the service to check, delete or stream the
 * file.
 */
package com.hs.lego.ui.plat.storage.webapp.action;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskCategory;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletResponse;

public class StorageAction extends BaseAction {

    private static final long serialVersionUID = -5574565332623620816L;

    /**
     * Minimum width of each hour, minute and second part when saveSysOptStorSet pads the time.
     */
    private static final int TWO = 2;

    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    /**
     * Period in days as submitted or loaded; it becomes the task period and must lie in 1..120.
     */
    private String cycleDate;

    private String defaultCycleDate = "30";

    /**
     * Number of reserve days, kept in task parameter2 and checked against 1..120.
     */
    private String reserDate;

    private String defaultReserDate = "90";

    private List<LangPair> listFilestyle;

    private String filestyleLab;

    private String filestyleValue;

    /**
     * File style code kept in parameter1; the page offers "1" and "2".
     */
    private String defaultFilestyle = "1";

    /**
     * 1 for the system operation task, 2 for the event task; every shared handler branches on it.
     */
    private int taskType = 1;

    private String sysOptType = "log_bk";

    private String eventType = "alarm_bk";

    private String filePath;

    private String lang;

    private String lastReserDate;

    /**
     * Time of day "HH:mm:ss" at which the task runs, kept in parameter4; sysOptStorage resets it
     * to defaultTime before loading.
     */
    private String time = "02:00:00";

    private String defaultTime = "02:00:00";

    private TaskResult taskResult;

    private List<LangPair> listLang;

    private String langLab;

    private String langValue;

    private List<TaskResult> taskRecordList;

    /**
     * Result record ids chosen on the page; deleteTaskResults pairs box[i] with boxNames[i].
     */
    private Long[] box = {};

    private String[] boxNames = {};

    private long taskId;

    private String fileName;

    private String title;

    /**
     * File name requested for the existence check and for download; it is normalized and checked
     * before use.
     */
    private String downFileName;

    private ITaskService taskService;

    /**
     * Entry points that fix taskType to 1 or 2 before running the shared loader; the test actions
     * below do the same.
     */
    public String preSaveSysOptStorage() {
        this.taskType = 1;
        this.sysOptStorage();
        return "success";
    }

    public String preSaveEventOptStorage() {
        this.taskType = 2;
        this.sysOptStorage();
        return "success";
    }

    /**
     * 测试
     * 
     * @return success
     */
    public String testActionOne() {
        this.taskType = 1;
        this.sysOptStorage();
        return "success";
    }

    /**
     * 测试
     * 
     * @return success
     */
    public String testActionTwo() {
        this.taskType = 2;
        this.sysOptStorage();
        return "success";
    }

    /**
     * @return success
     */
    public String sysOptStorage() {
        // Fills the form for the task chosen by taskType and returns "success". With a taskType
        // other than 1 or 2, no condition is put and the query runs with an empty map. If tasks
        // are found, taskExtractHandler supplies the values and the last run date. Otherwise
        // defaults are used and the first run date is computed, and failure to compute it raises
        // error 205. Both paths end by building the file style and language option lists.
        Date lastReDate = null;
        // Reset first so that a stored task without parameter4 shows the default time, and so that
        // getFirstStorageTime uses 02:00:00.
        this.time = defaultTime;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> condition = new HashMap<String, Object>();
        if (this.taskType == 1) {
            this.title = "lego.lab.storage.sysoptset";
            condition.put("taskType", this.sysOptType);
        }
        else if (this.taskType == 2) {
            this.title = "lego.lab.storage.eventset";
            condition.put("taskType", this.eventType);
        }
        List<Task> taskList = this.taskService.queryTasks(condition);
        // Preset so that taskExtractHandler keeps English ("1") when parameter3 is empty, and its
        // equals call on langValue has a non-null value.
        this.langValue = "1";
        if (null != taskList && !taskList.isEmpty()) {
            lastReDate = taskExtractHandler(taskService, taskList);
        }
        else {
            this.cycleDate = this.defaultCycleDate;
            this.reserDate = this.defaultReserDate;
            this.filestyleValue = this.defaultFilestyle;
            this.filestyleLab = getText("lego.lab.storage.filestyle." + this.defaultFilestyle);
            this.langLab = getText("lego.lab.com.lang.en");
            this.langValue = "1";
            // With no task yet, the date shown is tomorrow at the default time, for example
            // tomorrow 02:00:00.
            lastReDate = getFirstStorageTime();
            if (null == lastReDate) {
                throw new LegoCheckedException(205L, new String[] {
                    getText("lego.lab.storage.cycleDate")
                });
            }
            this.taskRecordList = new ArrayList<TaskResult>();
        }
        // Shown as the last storage date: the task's preTime, else its baseTime, else the computed
        // first run time.
        this.lastReserDate = dateFormat.format(lastReDate);
        this.listFilestyle = new ArrayList<LangPair>();
        LangPair filestyle1 = new LangPair("1", getText("lego.lab.storage.filestyle.1"));
        LangPair filestyle2 = new LangPair("2", getText("lego.lab.storage.filestyle.2"));
        this.listFilestyle.add(filestyle1);
        this.listFilestyle.add(filestyle2);
        this.listLang = new ArrayList<LangPair>();
        LangPair langEn = new LangPair("1", getText("lego.lab.com.lang.en"));
        LangPair langZh = new LangPair("2", getText("lego.lab.com.lang.zh"));
        this.listLang.add(langEn);
        this.listLang.add(langZh);
        return "success";
    }

    /**
     * Uses only the first task in the list. It records taskId, pages its results using the
     * inherited start and pageSize, and reads the latest result. It then maps parameters to
     * fields: 1 is file style, 2 is reserve days (90 if empty), 3 is language, 4 is time and 5 is
     * file path. Returns preTime, or baseTime when preTime is null.
     */
    private Date taskExtractHandler(ITaskService tempTaskService, List<Task> taskList) {
        Task task = taskList.get(0);
        this.taskId = task.getTaskId();
        Paging paging = tempTaskService.queryTaskResultList(task.getTaskId(), this.start, this.pageSize);
        this.taskRecordList = paging.getData();
        this.total = paging.getCount();
        this.taskResult = tempTaskService.readTaskResult(task.getTaskId());
        String parameter1 = task.getParameter().getParameter1();
        this.filestyleValue = null;
        if (this.isParaNotEmpty(parameter1)) {
            this.filestyleValue = parameter1;
        }
        // When parameter1 is empty, filestyleValue stays null and the key becomes
        // "lego.lab.storage.filestyle.null" by string concatenation.
        this.filestyleLab = getText("lego.lab.storage.filestyle." + this.filestyleValue);
        String parameter2 = task.getParameter().getParameter2();
        if (this.isParaNotEmpty(parameter2)) {
            this.reserDate = parameter2;
        }
        else {
            this.reserDate = this.defaultReserDate;
        }
        String parameter3 = task.getParameter().getParameter3();
        if (this.isParaNotEmpty(parameter3)) {
            this.langValue = parameter3;
        }
        // Only "1" gives the English label; any other language value gives the Chinese label.
        if (this.langValue.equals("1")) {
            this.langLab = getText("lego.lab.com.lang.en");
        }
        else {
            this.langLab = getText("lego.lab.com.lang.zh");
        }
        String parameter4 = task.getParameter().getParameter4();
        if (this.isParaNotEmpty(parameter4)) {
            this.time = parameter4;
        }
        Date lastReDate;
        if (null != task.getPreTime()) {
            lastReDate = task.getPreTime();
        }
        else {
            lastReDate = task.getBaseTime();
        }
        this.filePath = task.getParameter().getParameter5();
        // The integer period is turned into text so the form shows it in the cycle field.
        this.cycleDate = task.getPeriod() + "";
        return lastReDate;
    }

    /**
     * 通用校验
     * 
     * @return true是合法的,false非法
     */
    public boolean validateCommon() {
        // Returns false unless all four values are present, at most three characters long, and in
        // range. Cycle and reserve must lie in 1..120, and file style and language in 1..2. The
        // null and length check runs first, so parseInt only sees strings of one to three
        // characters; for example "120" passes and "121" fails the range.
        if (this.checkParamNull(this.cycleDate) || this.checkParamNull(this.reserDate) || this.checkParamNull(this.filestyleValue)
            || this.checkParamNull(this.langValue)) {
            return false;
        }
        if (this.checkParamErrorRange(Integer.parseInt(this.cycleDate), 1, 120) || this.checkParamErrorRange(Integer.parseInt(this.reserDate), 1, 120)
            || this.checkParamErrorRange(Integer.parseInt(this.filestyleValue), 1, 2) || this.checkParamErrorRange(Integer.parseInt(this.langValue), 1, 2)) {
            return false;
        }
        return true;
    }

    /**
     * True for null, blank after trimming, or longer than three characters, for example "1000".
     */
    private boolean checkParamNull(String value) {
        if (null == value || "".equals(value.trim()) || value.length() > 3) {
            return true;
        }
        return false;
    }

    /**
     * Both bounds are inclusive: with 1..120, the values 1 and 120 pass while 0 and 121 are out of
     * range.
     */
    private boolean checkParamErrorRange(int icheck, int min, int max) {
        if (min <= icheck && max >= icheck) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the value is present and non-empty.
     */
    private boolean isParaNotEmpty(String value) {
        // A whitespace-only string counts as present here, because no trim is done.
        return null != value && !value.equalsIgnoreCase("");
    }

    /**
     * Save entry points: they set taskType, then share one save routine.
     */
    public String saveSysOptStorage() {
        this.taskType = 1;
        this.saveSysOptStorSet();
        return "success";
    }

    public String saveEventOptStorage() {
        this.taskType = 2;
        this.saveSysOptStorSet();
        return "success";
    }

    /**
     * Logs the edit, pads the time and checks cycle and reserve days, raising error 205 on a bad
     * range. It then looks up the task of the chosen type. An existing task gets its period, base
     * time, next time and parameters 1 to 4 updated. Otherwise a new recurring task is built and
     * added, and its id is stored in taskId.
     */
    private void saveSysOptStorSet() {
        this.getOperateLog().normal("lego.lab.storage.parameters.edit", "lego.dic.module.system");
        // Each colon-separated part shorter than two characters gets a leading zero, and a colon
        // follows every part except index 2; for example "2:5:0" becomes "02:05:00".
        String[] timeList = this.time.split(":");
        StringBuffer middleTime = new StringBuffer();
        for (int i = 0; i < timeList.length; i++) {
            String setTime = timeList[i];
            if (setTime.length() < TWO) {
                middleTime.append('0').append(setTime);
            }
            else {
                middleTime.append(setTime);
            }
            if (i != 2) {
                middleTime.append(':');
            }
        }
        this.time = middleTime.toString();
        try {
            // A non-numeric cycle is only logged here; it fails later where cycleDate is parsed
            // again. A non-numeric reserDate is rejected below.
            if (Integer.parseInt(this.cycleDate) < 1 || Integer.parseInt(this.cycleDate) > 120) {
                throw new LegoCheckedException(205L, new String[] {
                    getText("lego.lab.storage.cycleDate")
                });
            }
        }
        catch (NumberFormatException e) {
            this.logger.error("ERROR IN StorageAction saveSysOptStorSet", e);
        }
        try {
            // A non-numeric value and an out-of-range value both end in error 205 with the
            // reserve-days label.
            if (Integer.parseInt(this.reserDate) < 1 || Integer.parseInt(this.reserDate) > 120) {
                throw new LegoCheckedException(205L, new String[] {
                    getText("lego.lab.storage.reserDate")
                });
            }
        }
        catch (NumberFormatException e) {
            this.logger.error("ERROR IN StorageAction saveSysOptStorSet", e);
            throw new LegoCheckedException(205L, new String[] {
                getText("lego.lab.storage.reserDate")
            });
        }
        Map<String, Object> condition = new HashMap<String, Object>();
        // Start value; the taskType branch below replaces it with sysOptType or eventType.
        condition.put("taskType", "log_bk");
        // Detail arguments for the operation log: the time, the cycle and reserve days with a
        // leading space, and message keys for file style and language.
        String[] param = new String[] {
            this.time, " " + cycleDate, " " + reserDate, "lego.lab.storage.filestyle." + this.filestyleValue, this.langValue.equals("1") ? "lego.lab.com.lang.en" : "lego.lab.com.lang.zh"
        };
        if (this.taskType == 1) {
            condition.put("taskType", this.sysOptType);
            this.getOperateLog().normal("lego.lab.storage.parameters.edit", "lego.dic.module.system", "lego.lab.storage.sysOptLog", true, "lego.lab.storage.log.detail", param);
        }
        else if (this.taskType == 2) {
            condition.put("taskType", this.eventType);
            this.getOperateLog().normal("lego.lab.storage.parameters.edit", "lego.dic.module.system", "lego.lab.storage.event", true, "lego.lab.storage.log.detail", param);
        }
        List<Task> taskList = this.taskService.queryTasks(condition);
        Task task = null;
        if (null != taskList && !taskList.isEmpty()) {
            Date latelyTime = null;
            task = taskList.get(0);
            Date baseTime = task.getBaseTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            int taskPeriod = task.getPeriod();
            int newtaskPeriod = Integer.parseInt(this.cycleDate);
            // A changed period reschedules from now with a shift of "0" days and clears nextTime.
            // For example, at 15:00 with time "02:00:00", today 02:00 has passed, so the base time
            // becomes tomorrow 02:00.
            if (taskPeriod != newtaskPeriod) {
                task.setPeriod(Integer.valueOf(this.cycleDate));
                latelyTime = new Date();
                task.setBaseTime(getBaseTime(latelyTime, this.time, "0"));
                task.setNextTime(null);
            }
            else if (!this.time.equalsIgnoreCase(dateFormat.format(baseTime))) {
                if (null != task.getNextTime()) {
                    latelyTime = task.getNextTime();
                }
                else {
                    latelyTime = task.getBaseTime();
                }
                Date nextDate = getBaseTime(latelyTime, this.time);
                if (null != task.getNextTime()) {
                    task.setNextTime(nextDate);
                }
                task.setBaseTime(nextDate);
            }
            // Parameters 1 to 4 take the submitted values; parameter5, the file path, keeps its
            // stored value.
            TaskParameter taskParameter = task.getParameter();
            taskParameter.setParameter1(this.filestyleValue);
            taskParameter.setParameter4(this.time);
            taskParameter.setParameter2(this.reserDate);
            taskParameter.setParameter3(this.langValue);
            task.setParameter(taskParameter);
            // 设置最后修改时间
            task.setLastModifyTime(new Date());
            taskService.updateTask(task);

        }
        else {
            // New task: name and task type follow taskType, and the base time is tomorrow at the
            // submitted time. Period type is date and category is system, with idle status,
            // creator 1 and every notification flag false. The id returned by addTask is kept in
            // taskId.
            task = new Task();
            TaskType taskTypeTemp = null;
            if (this.taskType == 1) {
                taskTypeTemp = this.taskService.readTaskType(this.sysOptType);
                task.setTaskName("SystemOptStorage");
            }
            else if (this.taskType == 2) {
                task.setTaskName("EventOptStorage");
                taskTypeTemp = this.taskService.readTaskType(this.eventType);
            }
            Date currentDate = new Date();
            Date date = getFirstStorageTime();
            // getFirstStorageTime returns null only when the time cannot be parsed; the error is
            // raised before any task is added.
            if (null == date) {
                throw new LegoCheckedException(205L, new String[] {
                    getText("lego.lab.storage.cycleDate")
                });
            }
            task.setBaseTime(date);
            task.setCreateTime(currentDate);
            task.setExecuteType(2);
            task.setIsNotifyFail(false);
            task.setPeriod(Integer.valueOf(this.cycleDate));
            task.setPeriodtimes(-1);
            task.setPeriodType(TaskPeriodType.date.getValue());
            task.setLastModifyTime(currentDate);
            task.setTaskType(taskTypeTemp);
            task.setCreateUser(1L);
            task.setTaskCategory(TaskCategory.system.getValue());
            task.setTaskStatus(TaskStatus.idle.getValue());
            TaskParameter taskParameter = new TaskParameter();
            taskParameter.setParameter1(this.filestyleValue);
            taskParameter.setParameter2(this.reserDate);
            taskParameter.setParameter3(this.langValue);
            taskParameter.setParameter4(this.time);
            task.setParameter(taskParameter);
            task.setIsNotifyFail(false);
            task.setIsNotifySuccess(false);
            task.setIsSendMail(false);
            task.setIsSendNote(false);
            // Links the parameter object back to its task.
            taskParameter.setTask(task);
            taskId = this.taskService.addTask(task);
        }
    }

    /**
     * 校验下载文件名称
     * 
     * @return true是合法的,false非法
     */
    public boolean validateBox() {
        // An empty or null array passes. box may hold at most 100 ids, none negative. boxNames may
        // hold at most 100 names, each no longer than 32 characters and fully matching the
        // pattern, which takes either a zip file name or the no-exist message key.
        if (null != this.box && box.length > 0) {
            if (this.box.length > 100) {
                return false;
            }
            for (int i = 0; i < this.box.length; i++) {
                if (this.box[i] < 0L) {
                    return false;
                }
            }
        }
        if (null != this.boxNames && boxNames.length > 0) {
            if (this.boxNames.length > 100) {
                return false;
            }
            for (int i = 0; i < this.boxNames.length; i++) {
                if (!this.boxNames[i].matches("^([\\d-_]+.zip|lego.dic.warningaralm.noexist)$") || this.boxNames[i].length() > 32) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 系统操作日志删除处理.
     * 
     */
    public void deleteTaskResult() {
        // Entry points that set taskType to 1 or 2 and then delete the selected results.
        this.taskType = 1;
        deleteTaskResults();
    }

    /**
     * 事件日志删除处理.
     * 
     */
    public void deleteEventResult() {
        this.taskType = 2;
        deleteTaskResults();
    }

    /**
     * 日志删除处理.
     * 
     */
    private void deleteTaskResults() {
        // Needs boxNames to have at least as many entries as box, since both are read at index i.
        // Files are deleted first, then the records. A non-null batch result is passed to the
        // inherited bathResult.
        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
        for (int i = 0; i < this.box.length; i++) {
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetId(box[i]);
            tempBatch.setTargetName(boxNames[i]);
            bathOprLst.add(tempBatch);
        }
        this.deleteTaskResultsFile(this.taskType);
        this.batchOperationResult = this.taskService.deleteTaskResultList(bathOprLst, this.taskType);
        if (this.batchOperationResult != null) {
            bathResult(this.batchOperationResult);
        }
    }

    /**
     * 删除文件.
     *
     */
    public void deleteTaskResultsFile(int type) {
        // The warning text is picked from the taskType field, while deletion uses the type
        // argument; deleteTaskResults passes the same value for both. Each file name becomes a
        // batch entry that carries only the target name.
        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();

        if (this.taskType == 1) {
            this.getOperateLog().warning("lego.lab.storage.dellog", "lego.dic.module.system");
        }
        else {
            this.getOperateLog().warning("lego.lab.storage.delalarm", "lego.dic.module.system", "lego.dic.warningaralm.noexist", true, "", null);
        }
        // 批量操作
        for (int i = 0; i < this.boxNames.length; i++) {
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetName(boxNames[i]);
            bathOprLst.add(tempBatch);
        }

        this.taskService.deleteFile(type, bathOprLst);
    }

    /**
     * 系统操作日志文件存在否校验.
     * 
     */
    public void isExitDownFile() {
        // Entry points that set taskType to 1 or 2 before checking the requested file.
        this.taskType = 1;
        isExitDwFile();
    }

    /**
     * 事件文件存在否校验.
     * 
     */
    public void isExitEventDownFile() {
        this.taskType = 2;
        isExitDwFile();
    }

    /**
     * 文件存在否校验处理.
     * 
     */
    private void isExitDwFile() {
        // A null name is treated as empty. NFKC normalization runs before the checks, so
        // compatibility forms such as the fullwidth solidus become '/' and are rejected. A name
        // with more than one dot or any slash or backslash fails with 1291; for example "a.zip"
        // passes while "a.b.zip" and "../a.zip" do not. A missing file also gives 1291, and a
        // failed size check gives 1297.
        String dwFileName = "";
        if (getDownFileName() != null) {
            dwFileName = getDownFileName();
        }
        dwFileName = Normalizer.normalize(dwFileName, Normalizer.Form.NFKC);
        if (dwFileName.indexOf(".") != dwFileName.lastIndexOf(".") || dwFileName.contains("/") || dwFileName.contains("\\")) {
            throw new LegoCheckedException(1291L);
        }
        else if (!this.taskService.checkFile(this.taskType, dwFileName)) {
            throw new LegoCheckedException(1291L);
        }
        else if (!this.taskService.checkFileSize(this.taskType, dwFileName)) {
            throw new LegoCheckedException(1297L);
        }
    }

    /**
     * 系统操作日志文件下载.
     */
    public void downloadFile() {
        this.taskType = 1;
        downFile();
    }

    /**
     * 事件文件下载.
     * 
     */
    public void downloadEventFile() {
        this.taskType = 2;
        downFile();
    }

    /**
     * 文件下载处理.
     * 
     */
    private void downFile() {
        // 获取请求文件名称
        String tfileName = "";
        String dwFileName = "";
        if (getDownFileName() != null) {
            dwFileName = getDownFileName();
            tfileName = dwFileName;
        }
        dwFileName = Normalizer.normalize(dwFileName, Normalizer.Form.NFKC);
        if (dwFileName.indexOf(".") != dwFileName.lastIndexOf(".") || dwFileName.contains("/") || dwFileName.contains("\\")) {
            throw new LegoCheckedException(1291L);
        }
        else if (!this.taskService.checkFile(this.taskType, dwFileName)) {
            throw new LegoCheckedException(1291L);
        }
        if (this.taskType == 1) {
            this.getOperateLog().info("lego.lab.storage.downlog", "lego.dic.module.system", dwFileName);
        }
        else {
            this.getOperateLog().info("lego.lab.storage.downevent", "lego.dic.module.system", dwFileName);
        }
        HttpServletResponse response = this.getResponse();
        // The header uses the name as sent (tfileName), not the normalized dwFileName.
        responseSet(tfileName, response);

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(response.getOutputStream());
            List<byte[]> dataList = this.taskService.downLoadLarge(this.taskType, dwFileName);
            for (byte[] data : dataList) {
                bos.write(data);
            }
            bos.flush();
        }
        catch (LegoCheckedException le) {
            this.logger.error("ERROR IN StorageAction downFile", le);
        }
        catch (IOException e) {
            this.log.error("StorageAction downFile IOException error653110170615808");
        }
        finally {
            if (bos != null) {
                try {
                    bos.close();
                }
                catch (IOException e) {
                    this.log.error("StorageAction downFile IOException error653110170615808");
                }
                bos = null;
            }
        }
    }

    /**
     * 设置response头.
     * 
     * @param tfileName 文件名.
     * @param response HttpServletResponse
     */
    private void responseSet(String tfileName, HttpServletResponse response) {
        // reset clears any buffered content and headers first. If the name holds CR, LF, '=' or
        // ':', the method returns without setting the content type or the attachment header.
        response.reset();
        if (!checkHeaderStr(tfileName)) {
            this.log.error("responseSet error,tfileName is inValid.653110170615808");
            return;
        }
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename=" + tfileName);
    }

    /**
     * 检查字符串.
     * 
     * @param value 待检查字符串.
     */
    private boolean checkHeaderStr(String value) {
        // Returns false when the value contains any of the four listed characters, for example
        // "a:b.zip".
        char[] unsafeChar = {
            '\n', '\r', '=', ':'
        };
        for (char c : unsafeChar) {
            if (value.indexOf(c) != -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param date
     * @param timeStr
     * @param cycle
     * @return base time
     */
    private Date getBaseTime(Date date, String timeStr, String cycle) {
        // If the date has passed, it is first moved forward by cycle days. Its time of day is then
        // replaced with timeStr, and one day is added if the result is still in the past. If
        // parsing fails, the error is logged and the shifted date keeps its own time of day.
        Calendar nextCal = Calendar.getInstance();
        nextCal.setTime(date);
        if (date.before(new Date())) {
            nextCal.add(Calendar.DATE, Integer.parseInt(cycle));
        }
        Date baseTime = nextCal.getTime();
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            baseTime = dateFormat.parse(formatDay.format(baseTime) + " " + timeStr);
        }
        catch (ParseException e) {
            this.log.error("StorageAction getBaseTime:" + e.getMessage() + 653110170615808L);
        }
        if (baseTime.before(new Date())) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(baseTime);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            baseTime = cal.getTime();
        }
        return baseTime;
    }

    /**
     * @param date
     * @param timeStr
     * @return base time
     */
    private Date getBaseTime(Date date, String timeStr) {
        // Same as the three-argument form without the cycle shift: it takes the date of the given
        // day at timeStr and adds at most one day when that moment is already past.
        Calendar nextCal = Calendar.getInstance();
        nextCal.setTime(date);
        Date baseTime = nextCal.getTime();
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            baseTime = dateFormat.parse(formatDay.format(baseTime) + " " + timeStr);
        }
        catch (ParseException e) {
            this.log.error("StorageAction getBaseTime:" + e.getMessage() + 653110170615808L);
        }
        if (baseTime.before(new Date())) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(baseTime);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            baseTime = cal.getTime();
        }
        return baseTime;
    }

    /**
     * @return String
     */
    public String queryTaskResult() {
        // Pages the results of the task whose id came with the request, using the inherited start
        // and pageSize.
        Paging paging = this.taskService.queryTaskResultList(taskId, this.start, this.pageSize);
        this.taskRecordList = paging.getData();
        this.total = paging.getCount();
        return "success";
    }

    /**
     * 模拟策略，获取下一个执行日期.
     * 
     * @return Date
     */
    private Date getFirstStorageTime() {
        // Tomorrow's date combined with this.time; returns null when the time cannot be parsed,
        // for example "abc".
        Date fristRunTime = null;
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 当前日期的第二天
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        Date nextDay = cal.getTime();
        try {
            fristRunTime = dateFormat.parse(formatDay.format(nextDay) + " " + this.time);
        }
        catch (ParseException e) {
            this.log.error("StorageAction getFirstStorageTime:" + e.getMessage() + 653110170615808L);
        }
        return fristRunTime;
    }

    public String getCycleDate() {
        return this.cycleDate;
    }

    public void setCycleDate(String cycleDate) {
        this.cycleDate = cycleDate;
    }

    public String getReserDate() {
        return this.reserDate;
    }

    public void setReserDate(String reserDate) {
        this.reserDate = reserDate;
    }

    public List<LangPair> getListFilestyle() {
        return this.listFilestyle;
    }

    public void setListFilestyle(List<LangPair> listFilestyle) {
        this.listFilestyle = listFilestyle;
    }

    public String getFilestyleLab() {
        return this.filestyleLab;
    }

    public void setFilestyleLab(String filestyleLab) {
        this.filestyleLab = filestyleLab;
    }

    public String getFilestyleValue() {
        return this.filestyleValue;
    }

    public void setFilestyleValue(String filestyleValue) {
        this.filestyleValue = filestyleValue;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getSysOptType() {
        return this.sysOptType;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLang() {
        return this.lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLastReserDate() {
        return this.lastReserDate;
    }

    public void setLastReserDate(String lastReserDate) {
        this.lastReserDate = lastReserDate;
    }

    public TaskResult getTaskResult() {
        return this.taskResult;
    }

    public void setTaskResult(TaskResult taskResult) {
        this.taskResult = taskResult;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<LangPair> getListLang() {
        return this.listLang;
    }

    public void setListLang(List<LangPair> listLang) {
        this.listLang = listLang;
    }

    public String getLangLab() {
        return this.langLab;
    }

    public void setLangLab(String langLab) {
        this.langLab = langLab;
    }

    public String getLangValue() {
        return this.langValue;
    }

    public void setLangValue(String langValue) {
        this.langValue = langValue;
    }

    public List<TaskResult> getTaskRecordList() {
        return this.taskRecordList;
    }

    public void setTaskRecordList(List<TaskResult> taskRecordList) {
        this.taskRecordList = taskRecordList;
    }

    public Long[] getBox() {
        return (Long[]) ArrayDeepClone.deepClone(this.box);
    }

    public void setBox(Long[] box) {
        this.box = (Long[]) ArrayDeepClone.deepClone(box);
    }

    public String[] getBoxNames() {
        return (String[]) ArrayDeepClone.deepClone(this.boxNames);
    }

    public void setBoxNames(String[] boxNames) {
        this.boxNames = (String[]) ArrayDeepClone.deepClone(boxNames);
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * When the default time zone uses daylight time, the search starts at hour 0 today; minutes
     * and seconds stay as now. It walks day by day, up to 364 days, for a day outside daylight
     * time whose next day is inside it. It then steps hour by hour on that day and returns the
     * hour after pre where the switch happens. In a zone that jumps from 02:00 to 03:00, pre at 01
     * and after at 03 return 2. Otherwise it returns -1.
     */
    public int getDstChangeHour() {
        Calendar pre = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone.useDaylightTime()) {
            pre.setTime(new Date());
            pre.set(Calendar.HOUR_OF_DAY, 0);
            // 逐日查找进入夏令时的那一天
            for (int i = 0; i < 364; i++) {
                if (!timeZone.inDaylightTime(pre.getTime())) {
                    Calendar after = Calendar.getInstance();
                    after.setTime(pre.getTime());
                    after.add(Calendar.DAY_OF_YEAR, 1);
                    if (timeZone.inDaylightTime(after.getTime())) {
                        after.setTime(pre.getTime());
                        // 逐小时查找跳变的时刻
                        for (int j = 0; j < 23; j++) {
                            after.add(Calendar.HOUR_OF_DAY, 1);
                            if (!timeZone.inDaylightTime(pre.getTime()) && timeZone.inDaylightTime(after.getTime())) {
                                return pre.get(Calendar.HOUR_OF_DAY) + 1;
                            }
                            pre.add(Calendar.HOUR_OF_DAY, 1);
                        }
                        return -1;
                    }
                }
                pre.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return -1;
    }

    public String getDownFileName() {
        return this.downFileName;
    }

    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    public ITaskService getTaskService() {
        return taskService;
    }

    public void setTaskService(ITaskService taskService) {
        this.taskService = taskService;
    }

}
