/*
 * Runs one scheduled report task and writes its reports to zipped files. The constructor loads the
 * task's conditions, export types, locale and export folder. exportToReportFile then handles each
 * condition in order: a plain condition exports a single plugin report, and a templated condition
 * exports all reports of its template as one combined file. Each export writes every requested
 * type into its own folder, zips that folder and saves a TaskLog row. Successful exports queue
 * mail data in sendMailList, so sendEmail only has work to do after the exports have run.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.CreateReportResult;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLog;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.IReportProductAdapter;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.adapter.ITimerNameAdapter;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.File;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class is for time task to execute.According incoming task condition.
 * create report and export to file.
 */
public class TimeTaskExportReport {
    private static final Log LOGGER = LogFactory.getInstance(
            Module.ATIC_CBB_REPORT);
    /**
     * Shared by all instances. It stays null if the configured class cannot be loaded or
     * instantiated; each notify call in sendEmail then throws, and that exception is only logged.
     */
    private static IReportProductAdapter adapter = null;
    private static String adapterClassName = null;
    /**
     * pluginIdList, pluginConList, conditionIdList and templateIdList are filled together from the
     * same task conditions, so index i in each list refers to the same condition.
     */
    private List<String> pluginIdList = new ArrayList<String>();
    private List<String> exportFileTypeList = new ArrayList<String>();
    private List<Integer> templateIdList = new ArrayList<Integer>();
    /**
     * Holds one slot per task condition: null when the condition has no template, otherwise that
     * template's TemplateCondition list, or an empty list if reading it failed.
     */
    private Object[] templateConditionListArray = null;
    /**
     * Becomes false when a templated condition has no template conditions; callers read it through
     * isNeedHandle.
     */
    private boolean needHandle = true;
    private List<Integer> conditionIdList = new ArrayList<Integer>();
    private List<String> pluginConList = new ArrayList<String>();
    private transient TimeTaskService timeTaskService =
            new TimeTaskServiceImpl();
    private transient ResultReportService resultReportService =
            new ResultReportServiceImpl();
    private transient ReportTemplateService reportTemplateService =
            new ReportTemplateServiceImpl();
    /**
     * Each entry holds auth id, task id, condition id and result file, in that order, matching the
     * casts in sendEmail.
     */
    private List<Object[]> sendMailList = new ArrayList<Object[]>();
    /**
     * Fallback name adapter, used only when ProductFaceUtil supplies none.
     */
    private ITimerNameAdapter vsmTimeNameAdapter = new VsmTimerNameAdapter();
    /**
     * Task locale. When it is null, createReportTypeFile falls back to the locale passed by its
     * caller.
     */
    private Locale locale = null;
    private int taskId = 0;
    private String exportFilePath = null;
    private String taskLocaleLang = "en";
    private TimeTask myTimeTask = null;
    /**
     * Reference time passed to changCondition and to the name adapter when conditions and names
     * are rewritten for the schedule.
     */
    private Calendar cal;
    
    static {
        // Runs once when the class loads. The class name is read from configuration and
        // instantiated by reflection through its no-arg constructor.
        adapterClassName = IReportConfigUtil.getInstance()
                .getConfig("adapterClassName");

        try {
            adapter = (IReportProductAdapter) Class.forName(adapterClassName)
                    .newInstance();
        } catch (Exception e) {
            LOGGER.error("initial IReportProductAdapter fail", e);
        }
    }
    
    /**
     * Task details are loaded only when the task has an id. Otherwise every list stays empty, and
     * exportToReportFile returns an empty list.
     */
    public TimeTaskExportReport(TimeTask myTimeTask,Calendar cal) {
        this.myTimeTask = myTimeTask;
        this.cal=cal;
        if (myTimeTask.getTaskId() != null) {
            initTaskBaseInfo();
        }
    }
    
    /**
     * Reads only the export folder. myTimeTask, locale and the condition lists stay unset, so only
     * the public createAndExportRptFile methods fit this form.
     */
    public TimeTaskExportReport() {
        exportFilePath = IReportMgrUtil.getExportPath();
    }

    /**
     * Clears the lists before reloading them. A SQL failure is logged and leaves the cleared lists
     * empty.
     */
    private void getAllTaskConditions(int tId) {
        pluginIdList.clear();
        pluginConList.clear();
        templateIdList.clear();

        try {
            List<TaskCondition> taskConList = timeTaskService.getTaskCondition(
                    tId);
            // The lists are filled before the template array is built, so both share the same
            // indexing by condition position.
            getTaskConditionList(taskConList);
            setTemplateConditionListArray(taskConList);
        } catch (SQLException e) {
            LOGGER.error("Get all task conditions error:", e);
        }
    }

    /**
     * get a boolean value about handle export report is need.
     * 
     * @return needHandle the boolean value.
     */
    public boolean isNeedHandle() {
        return needHandle;
    }

    private void setTemplateConditionListArray(List<TaskCondition> taskConditionList) {
        if (null != taskConditionList) {
            TaskCondition taskCondition = null;
            Integer tmpId = null;
            // Sized to the number of conditions, so index i lines up with the per-condition lists.
            templateConditionListArray = new Object[taskConditionList.size()];
            List<TemplateCondition> templateConditionList = null;
            int n = taskConditionList.size();

            for (int index = 0; index < n; index++) {
                taskCondition = taskConditionList.get(index);
                tmpId = taskCondition.getTemplateId();

                // A null or 0 template id marks a plain plugin condition, which needs no template
                // data.
                if ((null == tmpId) || (0 == tmpId)) {
                    templateConditionListArray[index] = null;
                } else {
                    try {
                        templateConditionList = reportTemplateService.getConditionByTemId(
                                "" + tmpId);

                        if ((null == templateConditionList) ||
                                (templateConditionList.isEmpty())) {
                            // A template without conditions ends the scan. needHandle becomes
                            // false, and the slots after this one stay null.
                            needHandle = false;

                            return;
                        }

                        templateConditionListArray[index] = templateConditionList;
                    } catch (SQLException e) {
                        LOGGER.error("get template condition fail:" + tmpId, e);
                        // On a read error the slot gets an empty list, so createFile later loops
                        // over an empty list rather than over null.
                        templateConditionListArray[index] = new ArrayList<>();
                    }
                }
            }
        }
    }

    /**
     * Appends one entry per condition to each of the four lists. A null or 0 template id is stored
     * as 0, which createFile reads as "no template".
     */
    private void getTaskConditionList(List<TaskCondition> taskConList) {
        if (null != taskConList) {
            Integer tmpId = null;

            for (TaskCondition taskCond : taskConList) {
                pluginIdList.add(taskCond.getReportId());
                pluginConList.add(taskCond.getReportCondition());
                conditionIdList.add(taskCond.getPkId());
                tmpId = taskCond.getTemplateId();

                if ((null == tmpId) || (0 == tmpId)) {
                    templateIdList.add(0);
                } else {
                    templateIdList.add(tmpId);
                }
            }
        }
    }

    private void initTaskBaseInfo() {
        try {
            taskId = myTimeTask.getTaskId();

            String fileTypes = myTimeTask.getResultType();

            // The export types are taken from the comma-separated result type only when it is
            // non-empty. Otherwise the list stays empty and exportToReportFile produces nothing.
            if ((null != fileTypes) && !fileTypes.equals("")) {
                exportFileTypeList = IReportMgrUtil.getList(fileTypes, ",");
            }

            getAllTaskConditions(taskId);
            
            // For any schedule other than 5, the plugin conditions are rewritten against cal by
            // changCondition. Schedule 5 keeps the conditions as stored.
            if(pluginConList!=null&&myTimeTask.getSchedule()!=5)
            pluginConList=IReportMgrUtil.changCondition(pluginConList,myTimeTask.getSchedule(),cal);

            taskLocaleLang = myTimeTask.getLocale();

            if (null == taskLocaleLang) {
                taskLocaleLang = "en";
            }

            locale = getLocale(taskLocaleLang);
            exportFilePath = IReportMgrUtil.getExportPath();
        } catch (Exception e) {
            // Any failure, such as a deleted task, is only logged. Fields set before the failure
            // keep their values, and the rest keep their defaults.
            LOGGER.error("Get time task base information failed,may task id:" +
                    taskId + " has been deleted!", e);
        }
    }

    /**
     * The value is NFKC-normalized before the prefix test. "zh..." maps to zh_CN, and anything
     * else to en.
     */
    private Locale getLocale(String curLang) {
        Locale ret = null;
        String normalizeCurLang = Normalizer.normalize(curLang, Normalizer.Form.NFKC);
        // Example: "zh_TW" also yields zh_CN, while "fr" yields en.
        if (normalizeCurLang.startsWith("zh")) {
            ret = new Locale("zh", "CN");
        } else {
            ret = new Locale("en", "");
        }

        return ret;
    }

    /**
     * export one report to one file.
     * 
     * @param reportId
     *            the plugin report Id.
     * @param qryCondition
     *            the report query condition.
     * @param exportTypeList
     *            the export file type list.pdf,html,excel,csv,rtf
     * @return createRptResult the export return code.
     */
    public CreateReportResult createAndExportRptFile(String reportId,
            String qryCondition, List<String> exportTypeList) {
        // Wraps the single id and condition in one-element lists, so the shared multi-report path
        // can be reused.
        List<String> rptIdList = new ArrayList<String>();
        rptIdList.add(reportId);

        List<String> qryCondList = new ArrayList<String>();
        qryCondList.add(qryCondition);
        // Uses the current user's locale. The task locale field still takes priority inside
        // createReportTypeFile when it is set.
        Locale lang = LocaleUtil.getCurrentUserLocale();

        // The file is named from the English plugin name, whatever the user's locale.
        String reportName = IReportMgrUtil.getPluginNameFromProperty(reportId,
                Locale.ENGLISH);
        OperateResult oprResult = createReportTypeFile(reportName, rptIdList,
                qryCondList, lang, exportTypeList);
        CreateReportResult createRptResult = new CreateReportResult();
        createRptResult.setResult(oprResult.isResult());
        createRptResult.setResultInfo(oprResult.getResultInfo());

        return createRptResult;
    }

    /**
     * Builds the failure result shared by the four argument checks of the list-based
     * createAndExportRptFile.
     */
    private CreateReportResult emptyResult() {
        CreateReportResult createRptResult = new CreateReportResult();
        String retInfo = LocaleUtil.getProperty("time.task.import.param.null");
        createRptResult.setResult(Boolean.FALSE);
        createRptResult.setResultInfo(retInfo);

        return createRptResult;
    }

    /**
     * the method will export one report file with many report content.
     * 
     * @param reportName
     *            the name of exported report file.
     * @param reportIdList
     *            the plugin ids of exported report file.
     * @param conditionList
     *            the query conditions of plugins of exported report file.
     * @param exportTypeList
     *            the export types of exported report file.
     * @return createRptResult the CreateReportResult include all export
     *         information.
     */
    public CreateReportResult createAndExportRptFile(String reportName,
            List<String> reportIdList, List<String> conditionList,
            List<String> exportTypeList) {
        CreateReportResult createRptResult = new CreateReportResult();

        // Each argument must be non-null and non-empty; the first one that is not returns
        // emptyResult before any session is made. List sizes are not compared here. A
        // conditionList shorter than reportIdList makes createReportTypeFile throw while indexing,
        // and that ends in its error.createReportFail result.
        if ((null == reportName) || reportName.isEmpty()) {
            return emptyResult();
        }

        if ((null == reportIdList) || reportIdList.isEmpty()) {
            return emptyResult();
        }

        if ((null == conditionList) || conditionList.isEmpty()) {
            return emptyResult();
        }

        if ((null == exportTypeList) || exportTypeList.isEmpty()) {
            return emptyResult();
        }

        Locale lang = LocaleUtil.getCurrentUserLocale();
        OperateResult oprResult = createReportTypeFile(reportName, reportIdList,
                conditionList, lang, exportTypeList);
        createRptResult.setResult(oprResult.isResult());
        createRptResult.setResultInfo(oprResult.getResultInfo());

        return createRptResult;
    }

    /**
     * to export all report files according all task conditions.
     */
    public List<String[]> exportToReportFile() throws ParaException {
        // Returns one [pluginId, result] pair for each condition whose createFile result is
        // non-blank. An empty list therefore means every condition succeeded, or that nothing was
        // configured.
        List<String[]> result = null;

        if((null == pluginIdList) || (null == pluginConList) ||
                (null == exportFileTypeList) || pluginIdList.isEmpty() ||
                pluginConList.isEmpty() || exportFileTypeList.isEmpty()){
            result = new ArrayList<String[]>();
        } else{
            result = createReportFile(pluginIdList, pluginConList,
                    exportFileTypeList, conditionIdList, locale, myTimeTask.getSchedule());
        }

        return result;
    }

    /**
     * Notify the product adapter of every collected report result so that
     * mails are sent to users.
     */
    public void sendEmail() {
        // Every queued entry is tried even if an earlier one fails; each failure is only logged.
        // The list is not cleared afterwards, so a second call notifies the same entries again.
        if ((null != sendMailList) && (sendMailList.size() > 0)) {
            for (Object[] mailInfo : sendMailList) {
                try {
                    adapter.notifyReport((String) mailInfo[0],
                            (Integer) mailInfo[1], (Integer) mailInfo[2],
                            (String) mailInfo[3]);
                    LOGGER.debug("Send email ……");
                } catch (Exception e) {
                    LOGGER.error("Send email fail", e);
                }
            }
        }
    }

    /**
     * export the report of an existing session to a file under the result path.
     * 
     * @param sessionId
     *            the report session id.
     * @return the value parsed from the export result, 0 on failure.
     * @throws ParaException
     *             Exception param error.
     */
    public long exportToSigReportFile(long sessionId, String resultPath,
            String pathTime) throws ParaException {
        // Overwrites this instance's export types and export path with task values, so later calls
        // on the same object use them too.
        exportFileTypeList = IReportMgrUtil.getList(myTimeTask.getResultType(),
                ",");

        // Unlike the constructor, this uses the task's locale string directly as the language,
        // with no zh/en mapping.
        Locale localeNew = new Locale(myTimeTask.getLocale());

        exportFilePath = resultPath;

        return createFileForSig(myTimeTask.getReportId(),
                myTimeTask.getCondition(), exportFileTypeList, localeNew,
                sessionId, resultPath, pathTime);
    }
    
    private List<String[]> createReportFile(List<String> reportIdList,
            List<String> conditionList, List<String> exportTypeList,
            List<Integer> conditionIdListNew, Locale lang,int schedule)
            throws ParaException {
        // i follows the position in reportIdList, so createFile can read the matching condition,
        // template and condition id at the same index.
        int i = 0;
        List<String[]> executeList = new ArrayList<String[]>();
        String[] tempStrs = null;
        String resultStr = null;

        for (String pluginId : reportIdList) {
            resultStr = createFile(i, pluginId, exportTypeList, conditionList,
                    conditionIdListNew, lang,schedule);
            i++;

            if ((null != resultStr) && (resultStr.trim().length() != 0)) {
                tempStrs = new String[2];
                tempStrs[0] = pluginId;
                tempStrs[1] = resultStr;
                executeList.add(tempStrs);
            }
        }

        return executeList;
    }

    /**
     * Reuses an existing session from ReportSessionManager instead of creating a new one. Returns
     * 0 when the condition string is empty, when any step throws, or when the export fails.
     */
    private long createFileForSig(String reportId, String reportCondition,
            List<String> exportFileTypeListNew, Locale localeNew,
            long sessionId, String resultPath, String pathTime)
            throws ParaException {
        long result = 0;
        Map<String, JsonValueObj> reportCond = null;
        List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
        ReportSession reportSession = null;
        ExportReport exportReport = null;
        OperateResult optResult = null;
        String reportName = "";

        if ((null != reportCondition) && !reportCondition.equals("")) {
            reportCond = JSONUtil.transformKeyValueObjMap(reportCondition);
        }

        try {
            reportSession = ReportSessionManager.getInstance()
                    .getSessionBySessionId(sessionId, "iReportSessionId");

            if (null != reportCond) {
                reportSession.prepare(reportCond, false);
                reportSession.setJsonValueStr(reportCondition);
                reportSession.prepareJasper();
                reportSessionList.add(reportSession);
                exportReport = new ExportReport(reportSessionList, null, null);

                // reportName stays empty when the task's plugin cannot be found; the export still
                // runs with that empty name.
                if (reportId != null) {
                    IReport tempIreport = PluginManager.getInstance().getReportPlugin(
                            myTimeTask.getReportId());

                    if (null != tempIreport) {
                        reportName = IReportUtil.getProperty(tempIreport.getName(),
                                myTimeTask.getReportId(), localeNew);
                    }
                }

                // Converts the numeric type codes in place before exporting, so the caller's list,
                // here the instance field, changes as well.
                changeExportForSig(exportFileTypeListNew);
                optResult = exportToFileForSig(exportReport,
                        exportFileTypeListNew, reportName, resultPath, pathTime);
            }
        } catch (Exception e) {
            String rt = "Create report session failed!";
            LOGGER.error(rt, e);
        } finally {
            // The session is cleaned whether or not the export worked.
            if (null != reportSession) {
                reportSession.clean();
            }
        }

        // This parse runs outside the try. An object name that is not numeric text throws
        // NumberFormatException straight to the caller.
        if ((optResult != null) && (optResult.isResult() == true)) {
            result = Long.parseLong(optResult.getObjName());
        }

        return result;
    }

    // type codes "3" and "4" are mapped to the pdf and csv export types
    private void changeExportForSig(List<String> exportFileTypeListNew) {
        for (int i = 0; i < exportFileTypeListNew.size(); i++) {
            if ("3".equals(exportFileTypeListNew.get(i))) {
                exportFileTypeListNew.set(i, "pdf");
            } else if ("4".equals(exportFileTypeListNew.get(i))) {
                exportFileTypeListNew.set(i, "csv");
            }
        }
    }

    /**
     * Returns "" on success, otherwise a code or a localized message that createReportFile records
     * against the plugin id. Plain conditions go through exportToFileAndWriteLog. Templated
     * conditions are exported as one combined file and logged here.
     */
    private String createFile(int i, String pluginId,
            List<String> exportTypeList, List<String> conditionList,
            List<Integer> conditionIdListNew, Locale lang,int schedule)
            throws ParaException {
        OperateResult operateResult = null;
        String ret = "";
        List<String> commonIdList = new ArrayList<String>();
        List<String> commonConditionList = new ArrayList<String>();
        long startTime = IReportMgrUtil.getCurrentTimeMill();
        Integer templateId = templateIdList.get(i);

        // 0 is the value getTaskConditionList stores for conditions without a template.
        if (0 == templateId) {
            commonIdList.clear();
            commonConditionList.clear();
            commonIdList.add(pluginId);
            commonConditionList.add(conditionList.get(i));
            ret = exportToFileAndWriteLog(pluginId, lang, commonIdList,
                    commonConditionList, conditionIdListNew.get(i),
                    exportTypeList, startTime);
        } else {
            String templateName = "";
            String tmpName = "";
            List<TemplateCondition> templateConditionList;

            try {
                // Raw cast of the slot that setTemplateConditionListArray filled for this same
                // index.
                templateConditionList = (List) (templateConditionListArray[i]);
                // templateName starts as a generated report name and tmpName is the stored
                // template name. Which one ends up in the file and in the log depends on the
                // configured product name.
                templateName = IReportMgrUtil.getReportNameFromTemplate();
                tmpName = reportTemplateService.getTemNameByTemId(
                        templateId);
            } catch (SQLException e) {
                LOGGER.error("Get template name with id failed:", e);
                // A lookup failure returns a localized error without writing any TaskLog or
                // queuing mail.
                ret = LocaleUtil.getProperty("error.createReportFail");

                return ret;
            }

            for (TemplateCondition tem : templateConditionList) {
                commonIdList.add(tem.getReportId());
                commonConditionList.add(tem.getReportCondition());
            }

            // Template conditions are rewritten against cal for the same schedules as plugin
            // conditions in initTaskBaseInfo.
            if(schedule!=5)
            commonConditionList = IReportMgrUtil.changCondition(commonConditionList,schedule,cal);
            
            String productName = IReportConfigUtil.getInstance()
                    .getProductName();
            templateName=getTemplateNameForProduct(tmpName,templateName,schedule,
                    commonConditionList);
            operateResult = createReportTypeFile(templateName, commonIdList,
                    commonConditionList, lang, exportTypeList);

            TaskLog timeTaskLog = null;
            timeTaskLog = new TaskLog();

            // For one configured product the log shows the adapted file name; for all others it
            // shows the stored template name.
            if ("VSM V2".equalsIgnoreCase(productName)) {
                timeTaskLog.setReportName(templateName);
            } else {
                timeTaskLog.setReportName(tmpName);
            }

            // Times are stored in whole seconds. For example, 12345678 ms becomes 12345.
            timeTaskLog.setRunTime(startTime / 1000);
            timeTaskLog.setEndTime(IReportMgrUtil.getCurrentTimeMill() / 1000);
            timeTaskLog.setTaskId(taskId);
            timeTaskLog.setAuthId(myTimeTask.getAuthId());
            timeTaskLog.setUserName(myTimeTask.getUserName());
            timeTaskLog.setConditionId(conditionIdListNew.get(i));

            if (operateResult.isResult()) {
                timeTaskLog.setResultFile(operateResult.getResultInfo());
                timeTaskLog.setResultInfo("0");
                ret = "";
            } else {
                timeTaskLog.setResultFile("");
                timeTaskLog.setResultInfo(operateResult.getResultInfo());
                // Template failures return "1", which is distinct from the "2" and "3" codes used
                // by exportToFileAndWriteLog.
                ret = "1";
            }

            timeTaskLog.setSchedule(myTimeTask.getSchedule());
            resultReportService.saveLogToDBFile(timeTaskLog);

            try {
                // Mail is queued only after a successful export, and it carries the zip name saved
                // as the result file.
                if (!"1".equals(ret)) {
                    makeUpMail(myTimeTask.getAuthId(), taskId,
                            conditionIdListNew.get(i),
                            timeTaskLog.getResultFile());
                }
            } catch (Exception e) {
                LOGGER.error("Send email fail", e);
                ret = LocaleUtil.getProperty("error.sendEmailFail");

                return ret;
            }
        }

        return ret;
    }

    /**
     * The name changes for only one configured product. The adapter from ProductFaceUtil, or the
     * built-in one when none is registered, may swap in the stored template name. A suffix built
     * from locale, schedule, cal and the parsed condition is then always appended.
     */
    private String getTemplateNameForProduct(String tmpName, String templateName,int schedule,
            List<String> commonConditionList) throws ParaException {
        String productName = IReportConfigUtil.getInstance()
                .getProductName();
        if ("VSM V2".equalsIgnoreCase(productName)) {
            Map<String, JsonValueObj> reportCond = null;
            ITimerNameAdapter tempTimeNameAdapter = ProductFaceUtil.getInstance()
                    .getTimerNameAdapter();
            // With the fallback adapter, reportCond stays null. With a supplied adapter,
            // reportCond is parsed from the first condition, or set to an empty map when there are
            // no conditions.
            if (null == tempTimeNameAdapter) {
                tempTimeNameAdapter = vsmTimeNameAdapter;
            } else {
                if(!commonConditionList.isEmpty()){
                    reportCond = JSONUtil.transformKeyValueObjMap(commonConditionList.get(0));
                } else{
                    reportCond = new HashMap<>();
                }
            }
            if (tempTimeNameAdapter.useTimeTaskTemplateName()) {
                templateName = tmpName;
            }

            templateName = templateName + tempTimeNameAdapter.productTimeName(
                    locale,schedule,cal,reportCond);
        }

        return templateName;
    }

    /**
     * Returns "" on success and "3" when the plugin has no English name; that case is logged and
     * nothing is exported. Returns "2" when the export fails, or the localized mail-error text if
     * queuing the mail throws.
     */
    private String exportToFileAndWriteLog(String pluginId, Locale lang,
            List<String> commonIdList, List<String> commonConditionList,
            Integer commonConditionId, List<String> exportTypeList,
            long startTime) {
        OperateResult operateResult = null;
        String ret = "";
        // The English name (reportName) names the file, while the name in lang (tmpName) goes into
        // the log.
        String reportName = IReportMgrUtil.getPluginNameFromProperty(pluginId,
                Locale.ENGLISH);
        String tmpName = IReportMgrUtil.getPluginNameFromProperty(pluginId,
                lang);
        TaskLog timeTaskLog = null;
        timeTaskLog = new TaskLog();
        timeTaskLog.setReportName(tmpName);
        timeTaskLog.setRunTime(startTime / 1000);
        timeTaskLog.setTaskId(taskId);
        timeTaskLog.setAuthId(myTimeTask.getAuthId());
        timeTaskLog.setUserName(myTimeTask.getUserName());
        timeTaskLog.setConditionId(commonConditionId);

        if (IReportConfCheckUtil.isStringEmpty(reportName)) {
            ret = "Can not get plugin Id:" + pluginId +
                    " name normaly,so can not export file!";
            timeTaskLog.setResultFile("");
            timeTaskLog.setResultInfo(ret);
            timeTaskLog.setSchedule(myTimeTask.getSchedule());
            resultReportService.saveLogToDBFile(timeTaskLog);

            // On this path the log gets no end time, and no mail is queued.
            return "3";
        }

        operateResult = createReportTypeFile(reportName, commonIdList,
                commonConditionList, lang, exportTypeList);

        if (operateResult.isResult()) {
            timeTaskLog.setResultFile(operateResult.getResultInfo());
            timeTaskLog.setResultInfo("0");
            ret = "";
        } else {
            timeTaskLog.setResultFile("");
            timeTaskLog.setResultInfo(operateResult.getResultInfo());
            ret = "2";
        }

        timeTaskLog.setEndTime(IReportMgrUtil.getCurrentTimeMill() / 1000);
        resultReportService.saveLogToDBFile(timeTaskLog);

        try {
            // Only the failure code "2" can reach this point besides success, so mail is queued
            // only for exports that worked.
            if (!"2".equals(ret)) {
                makeUpMail(myTimeTask.getAuthId(), taskId, commonConditionId,
                        timeTaskLog.getResultFile());
            }

            return ret;
        } catch (Exception e) {
            LOGGER.error("Send email fail", e);
            ret = LocaleUtil.getProperty("error.sendEmailFail");

            return ret;
        }
    }

    /**
     * Creates one session per report id, and all of them are exported together into a single file.
     * Every created session is cleaned in the finally block, on success and on failure.
     */
    private OperateResult createReportTypeFile(String reportName,
            List<String> reportIdList, List<String> conditionStrList,
            Locale lang, List<String> exportTypeList) {
        OperateResult operateResult = null;
        String ret = "";
        List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
        ReportSession reportSession;

        try {
            ExportReport exportReport = null;
            Map<String, JsonValueObj> reportCond = null;
            boolean status = true;
            int i = 0;

            for (String reportId : reportIdList) {
                // reportCond is declared outside the loop. An empty condition string keeps the map
                // parsed for the previous report, and reports before the first non-empty condition
                // get no session.
                if ((null != conditionStrList.get(i)) &&
                        !conditionStrList.get(i).equals("")) {
                    reportCond = JSONUtil.transformKeyValueObjMap(
                            conditionStrList.get(i));
                }

                // The task locale takes priority over lang. It is passed to the report as the
                // hidden ireportTaskLocale value and set on the session, while the session itself
                // is created with lang.
                Locale taskLocale = (null != locale) ? locale : lang;
                JsonValueObj tempJsonObj = new JsonValueObj("",
                        taskLocale.toString(),taskLocale.toString());
                tempJsonObj.setShowInfo("false");

                if (null != reportCond) {
                    reportCond.put("ireportTaskLocale", tempJsonObj);
                    reportSession = ReportSessionManager.getInstance()
                            .createReportSession(reportId, null, lang);

                    if (null != reportSession) {
                        reportSessionList.add(reportSession);
                        status = reportSession.prepare(reportCond, true);
                        reportSession.setJsonValueStr(conditionStrList.get(i));
                        reportSession.prepareJasper();
                        reportSession.setLocale(taskLocale);

                        // Stops at the first report whose prepare fails, and the whole export is
                        // then reported as failed.
                        if (!status) {
                            break;
                        }
                    }
                }

                i++;
            }

            if (!status) {
                ret = "Prepare data with query condition is failed!";
                LOGGER.error(ret);
                ret = LocaleUtil.getProperty("time.task.prepare.data.fail");
                operateResult = IReportMgrUtil.getOperateResult(reportName,
                        reportName, Boolean.FALSE, ret);

                return operateResult;
            }

            exportReport = new ExportReport(reportSessionList, null, null);
            operateResult = exportToFile(exportReport, exportTypeList,
                    reportName);

            return operateResult;
        } catch (Exception e) {
            String rt = "Create report session failed!";
            LOGGER.error(rt, e);
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    reportName, Boolean.FALSE,
                    LocaleUtil.getProperty("error.createReportFail"));

            return operateResult;
        } finally {
            if (!reportSessionList.isEmpty()) {
                for (ReportSession item : reportSessionList) {
                    item.clean();
                }
            }
        }
    }

    private OperateResult exportToFile(ExportReport exportReport,
            List<String> exportTypeList, String reportName) {
        OperateResult operateResult = null;
        String rtn = "";
        String filePath = null;
        String fileName = null;
        String rptName = "";
        StringBuffer sbf = new StringBuffer();
        String pathTime = String.valueOf(IReportMgrUtil.getCurrentTimeMill());
        String reportReplacedName = IReportMgrUtil.replaceAllBlank(reportName);
        String productName = IReportConfigUtil.getInstance()
                .getProductName();
        String rptReplacedName = null;

        // The folder name depends on the configured product. It is either the task name plus a
        // timestamp and the task id, or the blank-replaced report name alone, or the name followed
        // by the millisecond time and the task id. Example for the last case: "Daily" with time
        // 1700 and task 12 gives "Daily170012".
        if ("ATIC".equalsIgnoreCase(productName)) {
            rptName = myTimeTask.getTaskName() + "_" +
                    IReportUtil.transTimeStr(IReportMgrUtil.getCurrentTimeMill(),
                            "yyyy-MM-dd-HH-mm-ss") + "_" + taskId;
            rptReplacedName = rptName;
        } else if ("VSM V2".equalsIgnoreCase(productName)) {
            rptReplacedName = reportReplacedName;
            rptName = reportName;
        } else {
            rptReplacedName = reportReplacedName + pathTime + taskId;
            rptName = reportName + pathTime + taskId;
        }

        // Every export type is written into exportFilePath/<name>/. That folder is then zipped,
        // and the success result carries <name>.zip, which is later stored as the log's result
        // file.
        filePath = exportFilePath + File.separator + rptReplacedName +
                File.separator;

        if (!IReportMgrUtil.createExportPath(filePath)) {
            rtn = LocaleUtil.getProperty("time.task.create.path") + ":" +
                    filePath +
                    LocaleUtil.getProperty("time.task.create.path.fail") + ";";
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    reportName, Boolean.FALSE, sbf.toString());

            return operateResult;
        }

        boolean createFileOk = true;

        // Stops at the first type whose export returns a non-empty message. The whole folder is
        // then deleted, so no partial output remains.
        for (String exportType : exportTypeList) {
            fileName = rptName + getSuffixName(exportType);
            rtn = exportReport.timeExport(exportType, filePath, fileName);

            if (IReportConfCheckUtil.isStringEmpty(rtn)) {
                continue;
            }

            LOGGER.error("Create " + exportType + " report file failed:" + rtn);
            rtn = LocaleUtil.getProperty("time.task.export.to.file") + ":" +
                    exportType +
                    LocaleUtil.getProperty("time.task.export.file.fail") + ";";
            sbf.append(rtn);
            createFileOk = false;

            break;
        }

        if (!createFileOk) {
            IReportUtil.deleteDirectory(filePath);
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    reportName, Boolean.FALSE, rtn);

            return operateResult;
        }

        rtn = IReportMgrUtil.exportToZipFile(exportFilePath + File.separator,
                rptReplacedName);

        if (!IReportConfCheckUtil.isStringEmpty(rtn)) {
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    reportName, Boolean.FALSE, sbf.toString());
        } else {
            operateResult = IReportMgrUtil.getOperateResult("", "",
                    Boolean.TRUE, rptReplacedName + ".zip");
        }

        return operateResult;
    }

    /**
     * Follows the same steps as exportToFile, but the folder name is resultPath + name + "_" +
     * pathTime. No separator is added after resultPath, so resultPath must already end with one.
     * Example: resultPath "/out/", name "Sales" and pathTime "123" give the folder
     * "/out/Sales_123/" and files such as "Sales_123.pdf".
     */
    private OperateResult exportToFileForSig(ExportReport exportReport,
            List<String> exportTypeList, String reportName,
            String resultPath, String pathTime) {
        OperateResult operateResult = null;
        String rtn = "";
        String filePath = null;
        String fileName = null;
        String rptName = "";
        StringBuffer sbf = new StringBuffer();
        String reportReplacedName = IReportMgrUtil.replaceAllBlank(reportName);
        String rptReplacedName = reportReplacedName + "_" + pathTime;
        rptName = reportName + "_" + pathTime;
        filePath = resultPath + rptReplacedName + File.separator;

        if (!IReportMgrUtil.createExportPath(filePath)) {
            rtn = LocaleUtil.getProperty("time.task.create.path") + ":" +
                    filePath +
                    LocaleUtil.getProperty("time.task.create.path.fail") + ";";
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    rptName, Boolean.FALSE, sbf.toString());

            return operateResult;
        }

        boolean createFileOk = true;

        for (String exportType : exportTypeList) {
            fileName = rptName + getSuffixName(exportType);
            rtn = exportReport.timeExport(exportType, filePath, fileName);

            if (IReportConfCheckUtil.isStringEmpty(rtn)) {
                continue;
            }

            LOGGER.error("Create " + exportType + "report file failed:" + rtn);
            rtn = LocaleUtil.getProperty("time.task.export.to.file") + ":" +
                    exportType +
                    LocaleUtil.getProperty("time.task.export.file.fail") + ";";
            sbf.append(rtn);
            createFileOk = false;

            break;
        }

        if (!createFileOk) {
            IReportUtil.deleteDirectory(filePath);
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    rptName, Boolean.FALSE, rtn);

            return operateResult;
        }

        rtn = IReportMgrUtil.exportToZipFileForSig(resultPath, rptReplacedName);

        if (!IReportConfCheckUtil.isStringEmpty(rtn)) {
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    rptName, Boolean.FALSE, sbf.toString());
        } else {
            operateResult = IReportMgrUtil.getOperateResult(reportName,
                    pathTime, Boolean.TRUE, rptReplacedName + ".zip");
        }

        return operateResult;
    }

    /**
     * html maps to .zip. Any unrecognised type, including numeric codes that changeExportForSig
     * leaves unconverted, gets an empty suffix.
     */
    private String getSuffixName(String fileType) {
        String suffixName = "";

        if ("pdf".equalsIgnoreCase(fileType)) {
            suffixName = ".pdf";
        } else if ("excel".equalsIgnoreCase(fileType)) {
            suffixName = ".xls";
        } else if ("html".equalsIgnoreCase(fileType)) {
            suffixName = ".zip";
        } else if ("csv".equalsIgnoreCase(fileType)) {
            suffixName = ".csv";
        } else if ("rtf".equalsIgnoreCase(fileType)) {
            suffixName = ".rtf";
        } else {
            suffixName = "";
        }

        return suffixName;
    }

    /**
     * get a condition id of this export.
     * 
     * @return conditionId the condition id of task.
     */
    public List<Integer> getConditionId() {
        return conditionIdList;
    }

    /**
     * set condition id to export.
     * 
     * @param conditionId
     *            the condition id.
     */
    public void setConditionId(List<Integer> conditionId) {
        // Replaces the list reference itself, without copying it. exportToReportFile passes this
        // list to createReportFile, so it must stay index-aligned with pluginIdList.
        this.conditionIdList = conditionId;
    }

    /**
     * Only queues one mail entry; nothing is sent until sendEmail runs.
     */
    private void makeUpMail(Object authId, Object taskIdNew, Object condition,
            Object resultFile) {
        Object[] mailObj = new Object[4];
        mailObj[0] = authId;
        mailObj[1] = taskIdNew;
        mailObj[2] = condition;
        mailObj[3] = resultFile;
        sendMailList.add(mailObj);
    }
}
