/*
 * Serves report requests from the web layer: it finds or creates a ReportSession tied to the
 * caller's HTTP session, checks the request fields, prepares the report data and lays its
 * components out into a grid for the view. It also pages a single table, drills down into a new
 * session, exports one or several sessions to a file, exports into a zip and emails it, and turns
 * a running query into a background task. Request values reach the fields through the setters,
 * each public action method reads them, and the view reads the results back through the getters
 * (sessionId, exportList, elementList, tableObj, tableObjList). In queryReport the order matters:
 * checkCyclomatic runs before the session lookup, handleFirstQuery prepares the session before
 * drawReport reads it, and a session that carries a background task id is never drawn.
 */
package com.security.ireport.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.ImageObj;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.CRCCheckUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.ireport.validator.ReportValidatorFactory;
import com.security.logserver.module.condition.common.BaseAction;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Holds one request's inputs and outputs, so the lists below start empty and are filled only by
 * the action method that runs for that request.
 */
public class QueryReport extends BaseAction
{
    
    /**
     * Separator used to build the "sessionId,type" reply, to split sessionIds and exportTypes, and
     * to join condition values in getConditionsById.
     */
    public static final String COMMA = ",";
    
    public static final String USERS = "users";
    
    public static final String DEPARTMENT = "department";
    
    public static final String OPERA_OBJECT = "operaObject";
    
    public static final String OEPRA_USER_ALL = "0";
    
    public static final String OEPRA_USER = "1";
    
    public static final String OEPRA_IP = "2";
    
    public static final String OEPRA_DEPARTMENT = "3";
    
    public static final String NETWORK = "network";
    
    public static final String NE_ALL = "0";
    
    public static final String SELECT_NE_GROUP = "1";
    
    public static final String SELECT_NE = "2";
    
    public static final String STATISTICCONTENT = "statistictcontent";
    
    public static final String URLTYPESWITCHOPTION = "urlTypeSwitchOption";
    
    public static final String SELECT_URLTYPES = "1";
    
    public static final String SELECT_URLSUBTYPES = "2";
    
    public static final String URLTYPES = "urlTypes";
    
    public static final String URLSUBTYPES = "urlSubTypes";
    
    public static final String NE_GROUP = "group";
    
    public static final String DEVICE_ID = "DEVICE_ID";
    
    public static final String SWITCH_OPTION = "switchOption";
    
    public static final String SWITCH_APP_TYPE = "1";
    
    public static final String SWITCH_APP_SUBTYPE = "2";
    
    public static final String SWITCH_APP = "3";
    
    public static final String APP = "app";
    
    public static final String APP_TYPE = "appType";
    
    public static final String APP_SUBTYPE = "appSubType";
    
    public static final String STARTIP = "ipMark1";
    
    public static final String ENDIP = "ipMark2";
    
    private static final long serialVersionUID = 3956659634267591563L;
    
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * May be null; then checkCyclomatic and validateQueryReport treat the request as a paging call
     * and require numeric pageSize and pageNum. getReportSession overwrites it with the id of the
     * report held by an existing session.
     */
    private String reportId;
    
    /**
     * Page of the only table, filled by queryTable when the report shows exactly one table for the
     * current switch option.
     */
    private TableObj tableObj = new TableObj();
    
    /**
     * First page of each table, filled by drawReport when the report shows more than one table.
     */
    private List<TableObj> tableObjList = new ArrayList<TableObj>();
    
    /**
     * Id of the report session; it comes from the request, and each method that creates a session
     * replaces it with the new session's id.
     */
    private Long sessionId;
    
    /**
     * Comma-separated session ids read only by exportAllReport; spaces around each id are trimmed
     * before parsing.
     */
    private String sessionIds;
    
    /**
     * Grid cells produced by provideReportData, including filler cells that pad a row up to
     * columnNumber.
     */
    private List<ComponentElement> elementList = new ArrayList<ComponentElement>();
    
    /**
     * Starts at 1 and is replaced by the report definition's column count in provideReportData.
     */
    private int columnNumber = 1;
    
    /**
     * Export formats offered by the view; the report's own list is copied in only while this list
     * is empty.
     */
    private List<String> exportList = new ArrayList<String>();
    
    /**
     * Condition string; validateCrc requires it to start with "[" and end with "]", and
     * commDirillReport rebuilds it from the request parameters.
     */
    private String conditionStr;
    
    /**
     * Expected CRC32 of conditionStr in decimal, compared in validateCheckCode.
     */
    private String checkCode;
    
    /**
     * Built on first read by getExportCountAlert and kept afterwards.
     */
    private String exportCountAlert;
    
    /**
     * Recomputed from configuration on each getMaxExportCount call, so the setter's value does not
     * last past the next read.
     */
    private int maxExportCount;
    
    private String templateName;
    
    /**
     * When non-null, handleFirstQuery passes the first-query conditions to splitTask.
     */
    private String templateId = null;
    
    private boolean saveCond = false;
    
    /**
     * Its nextDouble value names the temporary directory for each emailed export.
     */
    private SecureRandom secureRandom = new SecureRandom();
    
    private String theme;
    
    private String mainAddressees;
    
    private String ccAddressee;
    
    private String content;
    
    private String exportTypes;
    
    private String type;
    
    private String pageSize;
    
    private String pageNum;
    
    /**
     * Only the exact string "true" marks a first query.
     */
    private String firstQuery;
    
    /**
     * Only "true" makes getReportSession look up, or recreate, the session of a background task.
     */
    private String checkBackTaskReport;
    
    private String dataDrillTitle;
    
    /**
     * Parsed to a Long in dataDrillReport; a missing or non-numeric value ends in "error".
     */
    private String reportSessionId;
    
    private String orderField;
    
    private String orderType;
    
    /**
     * Starts a drill-down that has no parent report session: every request parameter becomes a
     * condition of a new session for reportId, and commDirillReport returns the view name. Any
     * failure after the title check is logged and gives "error".
     */
    public String dataDrillWithNoSession()
    {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
        // The title check runs before the try block, so its LegoSecurityException reaches the
        // caller instead of turning into "error". A title such as a&b is rejected, while an empty
        // or null title passes.
        if (StringUtils.isNotEmpty(dataDrillTitle)
            && (dataDrillTitle.contains("<") || dataDrillTitle.contains(">") || dataDrillTitle.contains("\"") || dataDrillTitle.contains("&")))
        {
            throw new LegoSecurityException(206L);
        }
        try
        {
            response.setContentType("text/html; charset=UTF-8");
            PrintWriter pw = response.getWriter();
            
            // Copies each parameter name with all of its values, so a name sent twice keeps both
            // values for createParaMap.
            Map<String, String[]> paramMap = new HashMap<String, String[]>();
            Enumeration<String> stringParams = request.getParameterNames();
            String valueStr = null;
            while(stringParams.hasMoreElements())
            {
                valueStr = stringParams.nextElement();
                paramMap.put(valueStr, request.getParameterValues(valueStr));
            }
            
            Map<String, JsonValueObj> newParaMap = JSONUtil.createParaMap(paramMap);
            // The new session is keyed by the HTTP session id and uses the current user's locale.
            ReportSession newReportSession = ReportSessionManager.getInstance().createNewSessionForDataDrill(reportId,
                request.getSession().getId(), newParaMap, LocaleUtil.getCurrentUserLocale());
            
            return commDirillReport(newReportSession, pw, request);
        }
        catch (Exception e)
        {
            LOGGER.error("dataDrill with no Session failed!", e);
            return "error";
        }
    }
    
    /**
     * Starts a drill-down from the existing report session named by reportSessionId, with the
     * request parameters as the new conditions, and returns the view chosen by commDirillReport.
     */
    public String dataDrillReport()
    {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
        
        // Same title rule as dataDrillWithNoSession; the exception is thrown outside the try
        // block.
        if (StringUtils.isNotEmpty(dataDrillTitle)
            && (dataDrillTitle.contains("<") || dataDrillTitle.contains(">") || dataDrillTitle.contains("\"") || dataDrillTitle.contains("&")))
        {
            throw new LegoSecurityException(206L);
        }
        
        try
        {
            response.setContentType("text/html; charset=UTF-8");
            PrintWriter pw = response.getWriter();
            
            // sessionId is set here first and then replaced inside commDirillReport by the id of
            // the drill session.
            sessionId = Long.valueOf(reportSessionId);
            
            Map<String, JsonValueObj> newParaMap = JSONUtil.createParaMap(request.getParameterMap());
            ReportSession newReportSession = ReportSessionManager.getInstance().createSessionForDataDrill(reportId,
                sessionId, request.getSession().getId(), newParaMap);
            
            return commDirillReport(newReportSession, pw, request);
        }
        catch (IOException e)
        {
            LOGGER.error("dataDrill failed!", e);
            return "error";
        }
        catch (Exception e)
        {
            LOGGER.error("dataDrill failed!", e);
            return "error";
        }
    }
    
    /**
     * Shared end of both drill-down actions: it checks the request, lays out the new session and
     * picks the view, returning "error" when no session was created, a check result other than
     * "checkOk", "reportViewSp" for a single-table report, or "success".
     */
    private String commDirillReport(ReportSession newReportSession, PrintWriter pw, HttpServletRequest request)
        throws ProviderException
    {
        // The context path goes into shared configuration before any data is provided.
        IReportConfigUtil.getInstance().setContextPath(request.getContextPath());
        if (null == newReportSession)
        {
            LOGGER.error("create reportSession failure");
            return "error";
        }
        
        // From here on sessionId names the drill session, so the view and later calls address it
        // rather than its parent.
        sessionId = newReportSession.getSessionId();
        
        Map<String, String[]> paramMap = new HashMap<String, String[]>();
        Enumeration<String> stringParams = request.getParameterNames();
        String valueStr = null;
        while(stringParams.hasMoreElements())
        {
            valueStr = stringParams.nextElement();
            paramMap.put(valueStr, request.getParameterValues(valueStr));
        }
        // conditionStr is rebuilt from the current parameters so that checkCyclomatic checks the
        // drill conditions against reportId.
        conditionStr = JSONUtil.mapToJson(JSONUtil.createParaMap(paramMap));
        
        // The check runs after the session has been created, so a request that fails it still
        // leaves the new session behind.
        String checkCycl = checkCyclomatic();
        if (!checkCycl.equals("checkOk"))
        {
            return checkCycl;
        }
        provideReportData(newReportSession, pw);
        request.setAttribute("dataDrillTitle", dataDrillTitle);
        
        // exportList is filled only while it is empty, so formats bound from the request take
        // priority over the report's own list.
        if (exportList.isEmpty())
        {
            IReport report = newReportSession.getIReport();
            exportList.addAll(report.getExportList());
            request.setAttribute("refresh", report.getRefresh());
        }
        
        // A report with exactly one table for the current switch option is paged directly into
        // tableObj and shown on the dedicated view.
        if (1 == newReportSession.getIReport().getIRTableList(newReportSession.getSwitchOption()).size())
        {
            queryTable(newReportSession, request);
            return "reportViewSp";
        }
        
        return "success";
    }
    
    /**
     * Creates a new report session for reportId, splits the parsed conditions into a task and
     * answers with plain text: "sessionId,type" on success, or "error" when the session could not
     * be created or splitTask returned false.
     */
    public void importTurnBackTaskPage()
        throws ParaException
    {
        // A failing check records an operation log and calls secoOptWithAttack.
        validateImportTurnBackTaskPage();
        
        Map<String, JsonValueObj> reportCond = null;
        boolean createReportSessionSuccess = true;
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
        Locale locale = LocaleUtil.getCurrentUserLocale();
        ReportSession reportSession =
            ReportSessionManager.getInstance().createReportSession(reportId, request.getSession().getId(), locale);
        
        if (null == reportSession)
        {
            createReportSessionSuccess = false;
            LOGGER.error("create reportSession failure");
        }
        else
        {
            sessionId = reportSession.getSessionId();
        }
        
        PrintWriter writer = null;
        HttpServletResponse response = ServletActionContext.getResponse();
        try
        {
            // The parse runs before the writer is opened, so a ParaException leaves the response
            // without a body.
            reportCond = JSONUtil.transformKeyValueObjMap(conditionStr);
            writer = response.getWriter();
            if (null != reportSession)
            {
                boolean result = reportSession.splitTask(reportCond);
                if (createReportSessionSuccess && result)
                {
                    // For a session id 42 the reply is "42," followed by the value from
                    // getShowQueryReportType.
                    writer.write(sessionId.toString() + COMMA + getShowQueryReportType());
                }
                else
                {
                    writer.write("error");
                }
            }
            else
            {
                writer.write("error");
            }
            writer.flush();
        }
        catch (ParaException e)
        {
            LOGGER.error("conditionStr value is invalid , and redirect to attack process. conditionStr: "
                + conditionStr, e);
            writeOptLog();
            secoOptWithAttack();
            return;
        }
        catch (Exception e)
        {
            LOGGER.error(e);
            return;
        }
        finally
        {
            // The writer is closed on every path where it was opened, including both early returns
            // in the catch blocks.
            if (null != writer)
            {
                writer.close();
            }
        }
    }
    
    /**
     * Registers the current report session as a background task: it builds a BackTask from the
     * session, stores it through ProductFaceUtil and saves the returned id on the session. From
     * then on queryReport marks the task instead of drawing the report.
     */
    public synchronized void changeToBackTask()
    {
        // Declared outside the try block so that the failure log can still name the report and
        // time once they are known.
        String operationObj = "";
        try
        {
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
            // The lookup needs both the report session id and the HTTP session id, so only a
            // session opened by the same HTTP session is found.
            ReportSession reportSession =
                ReportSessionManager.getInstance().getSessionBySessionId(sessionId, request.getSession().getId());
            IReport mReport = PluginManager.getInstance().getReportPlugin(reportSession.getIReport().getId());
            
            String reportName = "";
            // A report id with no registered plugin still gives a task, only with an empty name.
            if (null != mReport)
            {
                reportName = mReport.getName();
            }
            
            BackTask backTask = new BackTask();
            backTask.setCreateDate(new Date().getTime());
            backTask.setSessionId(sessionId);
            backTask.setReportId(reportSession.getIReport().getId());
            backTask.setReportName(reportName);
            backTask.setReportCondition(conditionStr);
            // A session whose data is already prepared is stored as finished (state 1) with its
            // end time; otherwise it is stored as pending (state 0).
            if (reportSession.isPrepare())
            {
                backTask.setState(1);
                backTask.setEndDate(new Date().getTime());
            }
            else
            {
                backTask.setState(0);
            }
            
            long backTaskId = 0;
            
            Date startDate = new Date(backTask.getCreateDate());
            // For example, a task created at 09:05:03 records its createTime as yyyy-MM-dd
            // followed by 09:05:03.
            SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startDateStr = smpDateFormat.format(startDate);
            operationObj = "reportName:" + backTask.getReportName() + " createTime:" + startDateStr;
            
            backTaskId = ProductFaceUtil.getInstance().addBackTask(backTask, sessionId);
            // A backTaskId above zero is what makes queryReport and drawReport skip drawing for
            // this session.
            reportSession.setBackTaskId(backTaskId);
            
            // SIG V2 不记录系统日志
            String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
            // The success entry is written for every product name except the one tested here,
            // compared case-insensitively.
            if (!productName.equalsIgnoreCase("SIG V2"))
            {
                IReportLogManager.getInstance().printSysLog(
                    new SysOptLog(LocaleUtil.getProperty("backTask.manager"), LocaleUtil
                        .getProperty("backTask.log.add"), operationObj + " ", LocaleUtil.getProperty("backTask.log.add")
                        + " " + LocaleUtil.getProperty("backTask.log.success") + " " + operationObj));
            }
        }
        catch (RuntimeException e)
        {
            LOGGER.error("failed to BackTask! ", e);
            String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
            if (!productName.equalsIgnoreCase("SIG V2"))
            {
                IReportLogManager.getInstance().printSysLog(
                    new SysOptLog(LocaleUtil.getProperty("backTask.manager"), LocaleUtil
                        .getProperty("backTask.log.add"), operationObj + "", 1, LocaleUtil
                        .getProperty("backTask.log.add") + " " + LocaleUtil.getProperty("backTask.log.failed")
                        + e.toString()));
            }
        }
    }
    
    /**
     * Main query action: it checks the request, gets or creates the report session, prepares it on
     * the first query and draws it. It returns a view name, "error", a check result, or null when
     * the session belongs to a background task.
     */
    public String queryReport()
        throws ProviderException
    {
        LOGGER.info("start queryReport");
        // Runs before any session is created, so a bad request gets "validateError" with no side
        // effects on report sessions.
        String checkCycl = checkCyclomatic();
        if (!checkCycl.equals("checkOk"))
        {
            LOGGER.error("checkCycl="+checkCycl);
            return checkCycl;
        }
        
        HttpServletRequest request = fetchRequest();
        HttpServletResponse response = getResponse();
        // The content type is set before any branch writes to the response.
        response.setContentType("text/html; charset=UTF-8");
        try
        {
            IReportConfigUtil.getInstance().setContextPath(request.getContextPath());
            ReportSession reportSession = null;
            String result = "success";
            
            boolean isFirstQuery = false;
            // Any value other than the exact string "true", including null, counts as a follow-up
            // query that does not prepare data again.
            if ("true".equals(firstQuery))
            {
                isFirstQuery = true;
            }
            
            LOGGER.info("get reportSession");
            reportSession = getReportSession(request.getSession().getId(), sessionId, checkBackTaskReport);
            
            if (null == reportSession)
            {
                LOGGER.error("create reportSession failure");
                return "error";
            }
            LOGGER.info("get reportSession sucess");
            // The raw condition string is stored on the session before handleFirstQuery prepares
            // it.
            reportSession.setJsonValueStr(conditionStr);
            
            // 如果是从任务页面查看任务报表，需要先把backTaskId重新设置为0
            boolean checkReport = "true".equals(checkBackTaskReport) && "true".equals(firstQuery);
            if (checkReport)
            {
                reportSession.setBackTaskId(0);
            }
            // Taken from the session because getReportSession may have created a new one with a
            // new id.
            sessionId = reportSession.getSessionId();
            LOGGER.info("get reportSession sessionId="+sessionId);

            handleFirstQuery(isFirstQuery, reportSession, request, checkBackTaskReport);
            LOGGER.info("after handleFirstQuery");
            
            // After handleFirstQuery, a session bound to a background task is only marked as
            // prepared; returning null makes Struts render no view for this request.
            if (reportSession.getBackTaskId() > 0)
            {
                ProductFaceUtil.getInstance().setBaskTaskIsPrepare(reportSession.getBackTaskId());
                LOGGER.error("reportSession.getBackTaskId() > 0 return null");
                return null;
            }
            
            result = drowReport(reportSession, response, request);
            LOGGER.info("return result="+result);
            return result;
        }
        catch (ParaException e)
        {
            LOGGER.error("conditionStr value is invalid , and redirect to attack process. conditionStr: "
                + conditionStr, e);
            writeOptLog();
            secoOptWithAttack();
            return "error";
        }
        catch (Exception e)
        {
            LOGGER.error("failed to queryReport", e);
            ProductFaceUtil pfUtil = ProductFaceUtil.getInstance();
            if (pfUtil.isBusinessException(e))
            {
                pfUtil.throwProductException(e.getMessage(), "INFO", e);
            }
            return "error";
        }
        
    }
    
    /**
     * Returns "checkOk" when both checks pass, otherwise "validateError". Without a reportId the
     * request is treated as paging: pageSize and pageNum must be present and all digits after NFKC
     * normalization, so full-width "１０" becomes "10" and passes while "10a" fails. With a reportId
     * the conditions are checked by the validator registered for that report.
     */
    private String checkCyclomatic()
    {
        boolean isValidateQueryReport = validateQueryReport();
        if (!isValidateQueryReport)
        {
            LOGGER.error("old validate query report param error");
            return "validateError";
        }
        
        if (null == reportId)
        {
            boolean checkPage = null == pageSize || null == pageNum;
            if (checkPage)
            {
                return "validateError";
            }
            // The normalized values are written back to the fields, so queryTable later parses the
            // ASCII form.
            pageSize = Normalizer.normalize(pageSize, Normalizer.Form.NFKC);
            pageNum = Normalizer.normalize(pageNum, Normalizer.Form.NFKC);
            checkPage = !pageSize.matches("\\d+") || !pageNum.matches("\\d+");
            if (checkPage)
            {
                return "validateError";
            }
        }
        else
        {
            boolean isValidate = ReportValidatorFactory.getInstance().validate(this.reportId, this.conditionStr);
            if (!isValidate)
            {
                LOGGER.error("new validate query report param error");
                return "validateError";
            }
        }
        return "checkOk";
    }
    
    /**
     * On a first query it picks the conditions, adjusts daylight-saving times, and prepares the
     * session with them. The conditions come from the session's parameter map if it is non-empty,
     * else from parsed conditionStr, else from the CUSTOM_CONDITION request attribute. It returns
     * the chosen conditions, or null when isFirstQuery is false, in which case nothing is done.
     */
    private Map<String, JsonValueObj> handleFirstQuery(boolean isFirstQuery, ReportSession reportSession,
        HttpServletRequest request, String checkBackTaskReportM)
        throws ParaException
    {
        Map<String, JsonValueObj> reportCond = null;
        if (isFirstQuery)
        {
            if (!reportSession.getParameterMap().isEmpty())
            {
                reportCond = reportSession.getParameterMap();
            }
            else if (!IReportConfCheckUtil.isStringEmpty(conditionStr))
            {
                reportCond = JSONUtil.transformKeyValueObjMap(this.conditionStr);
            }
            else
            {
                // Only conditions taken from the request attribute are split into a task at this
                // point.
                reportCond = getProductCond(request);
                reportSession.splitTask(reportCond);
            }
            
            // 夏令时切换时刻的时间值修正
            if (TimeZone.getDefault().useDaylightTime() && null != reportCond && reportCond.get("dateRange") != null)
            {
                JsonValueObj valueObj = reportCond.get("dateRange");
                List<JsonValueItem> valueList = valueObj.getValueList();
                // Values in dateRange are epoch seconds, hence the multiplication by 1000; values
                // that are not all digits are left as they are.
                for (JsonValueItem jsonValueItem : valueList)
                {
                    String valueH = jsonValueItem.getValue();
                    
                    if (valueH.matches("\\d+"))
                    {
                        Date baseTime = new Date(Long.parseLong(valueH) * 1000);
                        Calendar base = Calendar.getInstance();
                        base.setTime(baseTime);
                        Calendar pre = Calendar.getInstance();
                        Calendar after = Calendar.getInstance();
                        pre.setTime(baseTime);
                        after.setTime(baseTime);
                        pre.add(Calendar.HOUR_OF_DAY, -1);
                        after.add(Calendar.HOUR_OF_DAY, 1);
                        // During a fall-back hour the same hour-of-day occurs twice; if one hour
                        // earlier shows the same hour, the value is moved to that earlier instant.
                        // For example, a value at the second 01:30 of the repeated hour becomes
                        // the first 01:30.
                        if (pre.get(Calendar.HOUR_OF_DAY) == base.get(Calendar.HOUR_OF_DAY))
                        {
                            LOGGER.info("transform1 DST:" + baseTime + " to " + pre.getTime());
                            jsonValueItem.setValue(String.valueOf(pre.getTime().getTime() / 1000));
                        }
                        if (after.get(Calendar.HOUR_OF_DAY) == base.get(Calendar.HOUR_OF_DAY))
                        {
                            LOGGER.info("transform2 DST:" + baseTime + " to " + after.getTime());
                            jsonValueItem.setValue(String.valueOf(baseTime.getTime() / 1000));
                        }
                    }
                }
            }
            
            // A non-null templateId passes the conditions to splitTask before they are prepared.
            if (this.templateId != null)
            {
                reportSession.splitTask(reportCond);
            }
            if (!"SIG V2".equalsIgnoreCase(IReportConfigUtil.getInstance().getProductName()))
            {
                // For products other than the one named in the test, a background task view also
                // passes the conditions to splitTask.
                if ("true".equals(checkBackTaskReportM))
                {
                    reportSession.splitTask(reportCond);
                }
            }
            
            try
            {
                // NumberFormatException is the only exception handled here; any other exception
                // from prepare reaches queryReport.
                reportSession.prepare(reportCond, false);
            }
            catch (NumberFormatException e)
            {
                // The current user must be in the HTTP session; without one a
                // LegoSecurityException is thrown at once.
                User user = (User) fetchRequest().getSession().getAttribute("currentUser");
                if(user == null){
                    throw new LegoSecurityException(206L);
                }
                LOGGER.error("conditionStr value is invalid, make NumberFormatException!");
                getSysOptLog().setOperation("lego.err.error");
                getSysOptLog().setModule("lego.dic.module.user");
                getSysOptLog().setLevel(SysoplogLevel.warning.getValue());
                // The warning entry records the user name and the IP address taken from the same
                // session user object, with result 0.
                getSysOptLog().setOperator(user.getUserName().trim());
                getSysOptLog().setTargetLocal(true);
                getSysOptLog().setTarget("lego.dic.module.user");
                getSysOptLog().setTerminalIp(((User) fetchRequest().getSession().getAttribute("currentUser")).getIpAdr());
                getSysOptLog().setResult(0);
                getSysOptLog().setDetail("lego.err.dataerror");
                ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
                sysOptLog.writeOptLog(getSysOptLog());
                // The HTTP session is invalidated after the log is written, so the user must log
                // in again before any further request.
                fetchRequest().getSession().invalidate();
                throw new LegoSecurityException(206L, "conditionStr");
            }
            
            
        }
        return reportCond;
    }
    
    private String drowReport(ReportSession reportSession, HttpServletResponse response, HttpServletRequest request)
    {
        String result = null;
        result = drawReport(reportSession, response, request);
        
        return result;
        
    }
    
    /**
     * Fills the view from a prepared session and returns "reportViewSp" for a single table,
     * "success" otherwise, or "error" after a failure. An unprepared session or one bound to a
     * background task gets "success" with no data, so the page shows empty.
     */
    private String drawReport(ReportSession reportSession, HttpServletResponse response, HttpServletRequest request)
    {
        String result = "success";
        try
        {
            if (reportSession.isPrepare() && reportSession.getBackTaskId() <= 0)
            {
                provideReportData(reportSession, response.getWriter());
                if (exportList.isEmpty())
                {
                    IReport report = reportSession.getIReport();
                    
                    // For the appFlow report the csv format depends on the first value of the
                    // reportType condition: "1" removes csv from the report's export list, and any
                    // other value adds it back if missing. The chosen conditions must therefore
                    // contain reportType with at least one value.
                    if (null != reportId && "appFlow".equalsIgnoreCase(reportId))
                    {
                        Map<String, JsonValueObj> reportCond = null;
                        if (!reportSession.getParameterMap().isEmpty())
                        {
                            reportCond = reportSession.getParameterMap();
                        }
                        else if (!IReportConfCheckUtil.isStringEmpty(conditionStr))
                        {
                            
                            reportCond = JSONUtil.transformKeyValueObjMap(this.conditionStr);
                        }
                        else
                        {
                            reportCond = getProductCond(request);
                            reportSession.splitTask(reportCond);
                        }
                        JsonValueObj valueObj = reportCond.get("reportType");
                        String reportType = valueObj.getValueList().get(0).getValue();
                        
                        if ("appFlow".equalsIgnoreCase(reportId) && "1".equals(reportType))
                        {
                            report.getExportList().remove("csv");
                        }
                        else if (!report.getExportList().contains("csv"))
                        {
                            report.getExportList().add("csv");
                        }
                    }
                    
                    // The copy is made after the appFlow change, so the view gets the adjusted
                    // format list.
                    exportList.addAll(report.getExportList());
                    request.setAttribute("refresh", report.getRefresh());
                }
                
                if (1 == reportSession.getIReport().getIRTableList(reportSession.getSwitchOption()).size())
                {
                    queryTable(reportSession, request);
                    result = "reportViewSp";
                }
                else
                {
                    // the report page shows each of its tables, a page of each
                    for (IRTable table : reportSession.getIReport().getIRTableList(reportSession.getSwitchOption()))
                    {
                        // Each table gets page 1 with page size 0 and no ordering.
                        tableObjList.add(reportSession.getTableData(table, 1, 0, null, false));
                    }
                }
            }
            return result;
        }
        catch (RuntimeException e)
        {
            LOGGER.error("failed to drawReport! ", e);
            ProductFaceUtil pfUtil = ProductFaceUtil.getInstance();
            if (pfUtil.isBusinessException(e))
            {
                pfUtil.throwProductException(e.getMessage(), "INFO", e);
            }
        }
        catch (Exception e)
        {
            LOGGER.error("failed to drawReport! ", e);
            ProductFaceUtil pfUtil = ProductFaceUtil.getInstance();
            if (pfUtil.isBusinessException(e))
            {
                pfUtil.throwProductException(e.getMessage(), "INFO", e);
            }
        }
        
        return "error";
    }
    
    /**
     * Polling action that writes "success" when the session's data is prepared and "fail" when it
     * is not. It passes "true", so a missing session is recreated as a background task session for
     * reportId. Nothing is written when no session is found or an exception is caught.
     */
    public void isPrepare()
    {
        ReportSession reportSession = null;
        try
        {
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
            HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
            
            reportSession = getReportSession(request.getSession().getId(), this.sessionId, "true");
            
            if (null == reportSession)
            {
                LOGGER.error("create reportSession failure");
            }
            else
            {
                if (reportSession.isPrepare())
                {
                    response.getWriter().write("success");
                }
                else
                {
                    response.getWriter().write("fail");
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error("failed to prePare! ", e);
        }
    }
    
    /**
     * Returns the map stored in the CUSTOM_CONDITION request attribute without copying it, or a
     * new empty map, so the result is never null.
     */
    private Map<String, JsonValueObj> getProductCond(HttpServletRequest request)
    {
        Map<String, JsonValueObj> reportCond = null;
        Object obj = request.getAttribute("CUSTOM_CONDITION");
        if (null != obj)
        {
            reportCond = (Map<String, JsonValueObj>) obj;
        }
        else
        {
            reportCond = new HashMap<String, JsonValueObj>();
        }
        return reportCond;
    }
    
    /**
     * Resolves the report session in one of three ways. With "true" it looks up the id and, if
     * absent, creates a background task session with that same id. Otherwise a given id is looked
     * up and a missing session triggers writeOptLog and secoOptWithAttack and returns null, while
     * a null id creates a new session for reportId. Every lookup is keyed by both ids, so a
     * session from another HTTP session is never returned.
     */
    private ReportSession getReportSession(String httpSessionId, Long reportSessionIdI, String checkBackTaskReportM)
    {
        ReportSession reportSession = null;
        Locale locale = LocaleUtil.getCurrentUserLocale();
        if ("true".equals(checkBackTaskReportM))
        {
            // 判断任务ID对应的REPORTSESSION是否存在，不存在则为任务生成新的ReportSession
            if (ReportSessionManager.getInstance().hasReportSession(reportSessionIdI,httpSessionId)) {
                reportSession = ReportSessionManager.getInstance().getSessionBySessionId(reportSessionIdI,httpSessionId);
            } else {
                reportSession =
                        ReportSessionManager.getInstance().createSessionForBackTask(reportId, reportSessionIdI,
                        httpSessionId, locale);
            }
        }
        else
        {
            if (null != reportSessionIdI)
            {
                reportSession =
                        ReportSessionManager.getInstance().getSessionBySessionId(reportSessionIdI,
                        httpSessionId);
                if (null == reportSession)
                {
                    writeOptLog();
                    secoOptWithAttack();
                }
                else
                {
                    LOGGER.info("--------------reportSession: "+reportSession);
                    // reportId is replaced by the session's report id, so later checks and the
                    // appFlow branch in drawReport use the report that was actually opened.
                    reportId = reportSession.getIReport().getId();
                }
            }
            else
            {
                reportSession =
                        ReportSessionManager.getInstance().createReportSession(reportId, httpSessionId, locale);
            }
        }
        return reportSession;
    }
    
    /**
     * Exports the current session in the requested type straight to the response; null tells
     * Struts that the response is already written, and "error" is returned when the export reports
     * failure.
     */
    public String exportReport()
    {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
        
        ReportSession reportSession = getReportSession(request.getSession().getId(), sessionId, "false");
        if (null == reportSession)
        {
            return null;
        }
        
        // prepareJasper runs before the ExportReport is built from the session list.
        reportSession.prepareJasper();
        
        List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
        reportSessionList.add(reportSession);
        
        ExportReport exportReport = new ExportReport(reportSessionList, request, response);
        if (!exportReport.export(type, ""))
        {
            return "error";
        }
        
        return null;
    }
    
    /**
     * Fills the mail form: the session id and type as given, the report's export formats, and a
     * default subject from getChangeFileName. Returns an empty view name when the session is not
     * found.
     */
    public String sendMailPage()
    {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
        
        request.setAttribute("sessionId", sessionId);
        request.setAttribute("type", type);
        
        ReportSession reportSession = getReportSession(request.getSession().getId(), sessionId, "false");
        if (null == reportSession)
        {
            return "";
        }
        List<String> exeportList = reportSession.getIReport().getExportList();
        request.setAttribute("exeportList", exeportList);
        String themeLocal = getChangeFileName(reportSession);
        request.setAttribute("mailTheme", themeLocal);
        
        return "success";
    }
    
    /**
     * Exports the session in each type listed in exportTypes into a temporary directory, zips it
     * and emails the zip, writing "success" or the error text to the response. For exportTypes
     * "pdf,excel" and file name X, the files X.pdf and X.xls are written under a random directory,
     * and the mail gets the path of that directory's X.zip. When exportTypes is null or empty
     * nothing is exported, sent or written.
     */
    public void exportAndSendEmail()
    {
        try
        {
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
            HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
            response.setCharacterEncoding("UTF-8");
            ReportSession reportSession = getReportSession(request.getSession().getId(), sessionId, "false");
            if (null == reportSession)
            {
                return;
            }
            
            reportSession.prepareJasper();
            
            List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
            reportSessionList.add(reportSession);
            String[] totalAddressees = null;
            // The cc list is added as a second array element only when it is non-empty; each
            // element keeps its own ';' separated addresses.
            if (null != ccAddressee && ccAddressee.length() > 0)
            {
                totalAddressees = new String[] {mainAddressees, ccAddressee};
            }
            else
            {
                totalAddressees = new String[] {mainAddressees};
            }
            
            ExportReport exportReport = new ExportReport(reportSessionList, request, response);
            if (null != exportTypes && exportTypes.length() > 0)
            {
                String[] exportTypeArray = exportTypes.split(COMMA);
                
                String fileName = getChangeFileName(reportSession);
                
                // nextDouble gives each call its own directory under the temporary image path, so
                // parallel exports with the same file name do not share files.
                String randomPath =
                    IReportUtil.getIReportTempImagePath() + File.separator + secureRandom.nextDouble() + File.separator;
                
                String realPath = randomPath + File.separator + fileName + File.separator;
                File realPathFile = new File(realPath);
                
                if (!realPathFile.exists())
                {
                    boolean mkdirs = realPathFile.mkdirs();
                    if (!mkdirs)
                    {
                        LOGGER.error("mkdirs:" + mkdirs);
                    }
                }
                
                String result = "";
                for (int index = 0, num = exportTypeArray.length; index < num; index++)
                {
                    // A non-null result from timeExport is an error message; the first failing
                    // type stops the loop, and nothing is zipped or sent.
                    result =
                        exportReport.timeExport(exportTypeArray[index], realPath, fileName
                            + getSuffixName(exportTypeArray[index]));
                    if (null != result)
                    {
                        response.getWriter().write(result);
                        
                        LOGGER.error("export failed , the failed message is:" + result);
                        
                        processSendEmailLog(result, totalAddressees);
                        return;
                    }
                }
                
                // The zip is made only after every type has been exported.
                IReportMgrUtil.exportToZipFile(randomPath, fileName);
                
                String sendReturnMessage =
                    ProductFaceUtil.getInstance().notifySendEmail(totalAddressees, theme, content,
                        randomPath + File.separator + fileName + ".zip");
                
                // A null, empty or "success" reply from the mail service all count as sent.
                if (null == sendReturnMessage || "".equals(sendReturnMessage)
                    || "success".equals(sendReturnMessage))
                {
                    processSendEmailLog("success", totalAddressees);
                    response.getWriter().write("success");
                }
                else
                {
                    processSendEmailLog(result, totalAddressees);
                    response.getWriter().write(sendReturnMessage);
                    return;
                }
            }
            return;
        }
        catch (IOException e)
        {
            // Both catch blocks write the same failure entry with mainAddressees as its target.
            String userName = ProductFaceUtil.getInstance().getUserName();
            SysOptLog sog = new SysOptLog("report.manager", "report.commom.sysLog", mainAddressees, 1,
                    "lego.err.570507", userName, SysoplogLevel.normal.getValue());
            IReportLogManager.getInstance().printSysLog(sog);
            LOGGER.error("export and send Email failed!", e);
        }
        catch (RuntimeException e)
        {
            String userName = ProductFaceUtil.getInstance().getUserName();
            SysOptLog sog = new SysOptLog("report.manager", "report.commom.sysLog", mainAddressees, 1,
                    "lego.err.570507", userName, SysoplogLevel.normal.getValue());
            IReportLogManager.getInstance().printSysLog(sog);
            LOGGER.error("export and send Email failed!", e);
        }
    }
    
    /**
     * Writes one operation log entry for a mail attempt: the first address is its target, the full
     * address array fills the detail parameters, and result is 0 only for "success" and 1 for
     * anything else. The array must have at least one element; the caller always passes one or
     * two.
     */
    private void processSendEmailLog(String returnStr, String[] emailAddress)
    {
        String userName = ProductFaceUtil.getInstance().getUserName();
        SysOptLog sysOptLog = new SysOptLog("report.manager", "report.commom.sysLog", emailAddress[0], 1,
            "report.commom.sysLog.failure", userName, SysoplogLevel.normal.getValue());
        sysOptLog.setDetailPara(emailAddress);
        if ("success".equals(returnStr))
        {
            sysOptLog.setDetail("report.commom.sysLog.success");
            sysOptLog.setResult(0);
        }
        else
        {
            sysOptLog.setDetail("report.commom.sysLog.failure");
            sysOptLog.setResult(1);
        }
        
        sysOptLog.setTarget(emailAddress[0]);
        
        IReportLogManager.getInstance().printSysLog(sysOptLog);
    }
    
    /**
     * Builds the export and mail file name from the report title localized for the current user,
     * followed by the current time in brackets; the listed characters are then replaced so the
     * name can be used as a file name. For a title "Top-10 Users" this gives "Top_10
     * Users(yyyyMMdd_HH_mm_ss)" with the actual time before replaceAllBlank is applied.
     */
    private String getChangeFileName(ReportSession reportSession)
    {
        IReport report = reportSession.getIReport();
        String fileName =
            IReportUtil.getProperty(report.getIRDefine().getTitle(), report.getId(),
                LocaleUtil.getCurrentUserLocale());// 生成的文件名称
        String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
        fileName = fileName + "(" + tmpTime + ")";
        // 将 / : - ~ ` * ? " < > | 替换为下划线，确保文件名称合法
        fileName = fileName.replaceAll("[/\\:\\-~`*?\"<>|]", "_");
        fileName = IReportMgrUtil.replaceAllBlank(fileName);
        return fileName;
    }
    
    /**
     * Maps an export type to its file suffix, ignoring case, so "PDF" gives ".pdf". The html
     * export is written as ".zip", and any other type gives "", which validateExportType treats as
     * invalid.
     */
    private String getSuffixName(String fileType)
    {
        String suffixName = "";
        if ("pdf".equalsIgnoreCase(fileType))
        {
            suffixName = ".pdf";
        }
        else if ("excel".equalsIgnoreCase(fileType))
        {
            suffixName = ".xls";
        }
        else if ("html".equalsIgnoreCase(fileType))
        {
            suffixName = ".zip";
        }
        else if ("csv".equalsIgnoreCase(fileType))
        {
            suffixName = ".csv";
        }
        else if ("rtf".equalsIgnoreCase(fileType))
        {
            suffixName = ".rtf";
        }
        else
        {
            suffixName = "";
        }
        return suffixName;
    }
    
    /**
     * Exports several sessions, named by comma-separated ids, into one output using templateName.
     * " 12, 15" gives the two sessions 12 and 15. If any id has no session, null is returned
     * before anything is exported. A non-numeric id throws NumberFormatException out of the
     * method.
     */
    public String exportAllReport()
    {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
        String[] sessionIdArray = sessionIds.split(COMMA);
        List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
        for (String id : sessionIdArray)
        {
            ReportSession reportSession = getReportSession(request.getSession().getId(), Long.valueOf(id.trim()),"false");
            if (null == reportSession)
            {
                return null;
            }
            reportSession.prepareJasper();
            reportSessionList.add(reportSession);
        }
        ExportReport exportReport = new ExportReport(reportSessionList, request, response);
        // templateName passes through replaceAllBlank before it is used in the export.
        templateName = IReportMgrUtil.replaceAllBlank(templateName);
        if (!exportReport.export(type, templateName))
        {
            return "error";
        }
        return null;
    }
    
    /**
     * Lays the report's components out row by row on a grid of columnNumber columns and appends
     * them to elementList. When the next element does not fit in the current row, the row is
     * padded with an empty filler cell and a new row starts. With 2 columns and colspans 1, 2, 1
     * the cells are: (0,0), a filler at (0,1), the wide element at (1,0), then (2,0) and a final
     * filler at (2,1).
     */
    private void provideReportData(ReportSession reportSession, PrintWriter pw)
        throws ProviderException
    {
        IReport report = reportSession.getIReport();
        columnNumber = report.getIRDefine().getColumnNumber();
        int row = 0;
        int column = 0;
        
        // Chart image paths are fetched once for all charts, keyed by chart id, before the loop.
        Map<String, String[]> imagePaths = reportSession.getAllChartsImgPath(pw);
        
        for (ComponentElement componentElement : report.getElementList())
        {
            // An element wider than the grid is narrowed to the full width, so it takes a row of
            // its own.
            if (componentElement.getColspan() > columnNumber)
            {
                componentElement.setColspan(columnNumber);
            }
            if (columnNumber < column + componentElement.getColspan())
            {
                if (columnNumber > column)
                {
                    ComponentElement empty = new ComponentElement();
                    empty.setRow(row);
                    empty.setColumn(column);
                    empty.setColspan(columnNumber - column);
                    elementList.add(empty);
                }
                row++;
                column = 0;
            }
            
            // Charts are wrapped in a new ImageObj with their image paths and legends. Tables and
            // text fields are added as they are, after their row and column have been set.
            if (componentElement instanceof IRChart)
            {
                IRChart iChart = (IRChart) componentElement;
                
                ImageObj imageObj = new ImageObj();
                imageObj.setShowLegend(iChart.isLegend());
                imageObj.setImagePath(imagePaths.get(iChart.getId()));
                imageObj.setLegendList(reportSession.getImgLegendMap(iChart.getId()));
                imageObj.setRow(row);
                imageObj.setColumn(column);
                imageObj.setNum(iChart.getNum());
                imageObj.setColspan(iChart.getColspan());
                elementList.add(imageObj);
            }
            if (componentElement instanceof IRTable)
            {
                IRTable iTable = (IRTable) componentElement;
                iTable.setRow(row);
                iTable.setColumn(column);
                
                // The table's title is replaced in place by its localized text.
                iTable.setTitle(IReportUtil.getProperty(iTable.getTitle(), report.getId(),
                    LocaleUtil.getCurrentUserLocale()));
                elementList.add(iTable);
            }
            if (componentElement instanceof IRTextField)
            {
                IRTextField temp = (IRTextField) componentElement;
                temp.setRow(row);
                temp.setColumn(column);
                elementList.add(temp);
            }
            // Elements of any other type still take up their colspan, but no cell is added for
            // them.
            column += componentElement.getColspan();
        }
        // Pads the last row so that each row has columnNumber columns.
        if (column < columnNumber)
        {
            ComponentElement empty = new ComponentElement();
            empty.setRow(row);
            empty.setColumn(column);
            empty.setColspan(columnNumber - column);
            elementList.add(empty);
        }
        
    }
    
    /**
     * Loads one page of the first table for the session's switch option into tableObj. pageNum
     * defaults to 1 and pageSize to 0 when absent, and both must parse as int. The ordering is
     * stored under the table's id in the session, so a request without an order field stores null.
     */
    public void queryTable(ReportSession reportSession, HttpServletRequest request)
    {
        IRTable iRTable = reportSession.getIReport().getIRTableList(reportSession.getSwitchOption()).get(0);
        int pageNumM = 1;
        if (null != pageNum)
        {
            pageNumM = Integer.parseInt(pageNum);
        }
        
        int pageSizeM = 0;
        if (null != pageSize)
        {
            pageSizeM = Integer.parseInt(pageSize);
        }
        
        OrderInfo orderInfo = null;
        // Missing, empty, or the literal text "null" all mean no ordering.
        if (null == orderField || orderField.isEmpty() || orderField.equals("null"))
        {
        }
        else
        {
            orderInfo = new OrderInfo();
            orderInfo.setOrderField(orderField);
            orderInfo.setOrderType(orderType);
        }
        reportSession.getOrderInfoMap().put(iRTable.getId(), orderInfo);
        tableObj = reportSession.getTableData(iRTable, pageNumM, pageSizeM, orderInfo, false);
    }
    
    public String getReportId()
    {
        return reportId;
    }
    
    public void setReportId(String reportId)
    {
        this.reportId = reportId;
    }
    
    public Long getSessionId()
    {
        return sessionId;
    }
    
    public void setSessionId(Long sessionId)
    {
        this.sessionId = sessionId;
    }
    
    public List<String> getExportList()
    {
        return exportList;
    }
    
    public void setExportList(List<String> exportList)
    {
        this.exportList = exportList;
    }
    
    /**
     * Reads maxExportCount from configuration and uses 2000 when the value is missing or empty; a
     * non-numeric value throws NumberFormatException.
     */
    public int getMaxExportCount()
    {
        
        IReportConfigUtil reportCfg = IReportConfigUtil.getInstance();
        String maxExportStr = reportCfg.getConfig("maxExportCount");
        if (null != maxExportStr && !maxExportStr.isEmpty())
        {
            maxExportCount = Integer.parseInt(maxExportStr);
        }
        else
        {
            maxExportCount = 2000;
        }
        
        return maxExportCount;
    }
    
    public void setMaxExportCount(int maxExportCount)
    {
        this.maxExportCount = maxExportCount;
    }
    
    /**
     * Formats the localized message once with the maximum export count. MessageFormat applies the
     * locale's number format, so 2000 can appear as "2,000".
     */
    public String getExportCountAlert()
    {
        if (null == exportCountAlert || exportCountAlert.isEmpty())
        {
            String maxReportAlert = LocaleUtil.getLocaleText("export.confirm.datacountExceed");
            exportCountAlert =
                MessageFormat.format(maxReportAlert, getMaxExportCount());
        }
        return exportCountAlert;
    }
    
    public void setExportCountAlert(String exportCountAlert)
    {
        this.exportCountAlert = exportCountAlert;
    }
    
    public String getConditionStr()
    {
        return conditionStr;
    }
    
    public void setConditionStr(String conditionStr)
    {
        this.conditionStr = conditionStr;
    }
    
    public List<ComponentElement> getElementList()
    {
        return elementList;
    }
    
    public void setElementList(List<ComponentElement> elementList)
    {
        this.elementList = elementList;
    }
    
    public TableObj getTableObj()
    {
        return tableObj;
    }
    
    public void setTableObj(TableObj tableObj)
    {
        this.tableObj = tableObj;
    }
    
    public List<TableObj> getTableObjList()
    {
        return tableObjList;
    }
    
    public String getSessionIds()
    {
        return sessionIds;
    }
    
    public void setSessionIds(String sessionIds)
    {
        this.sessionIds = sessionIds;
    }
    
    public String getTemplateName()
    {
        return templateName;
    }
    
    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }
    
    public int getColumnNumber()
    {
        return columnNumber;
    }
    
    public void setColumnNumber(int columnNumber)
    {
        this.columnNumber = columnNumber;
    }
    
    /**
     * Reads showQueryReportType from configuration and passes it to
     * IReportUtil.parseShowQueryReportType.
     */
    public String getShowQueryReportType()
    {
        String showQueryReport = IReportConfigUtil.getInstance().getConfig("showQueryReportType");
        return IReportUtil.parseShowQueryReportType(showQueryReport);
    }
    
    public String getTemplateId()
    {
        return this.templateId;
    }
    
    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }
    
    public boolean isSaveCond()
    {
        return saveCond;
    }
    
    public void setSaveCond(boolean saveCond)
    {
        this.saveCond = saveCond;
    }
    
    /**
     * Valid only when getSuffixName knows the type: "excel" passes, "doc" fails.
     */
    public boolean validateExportType()
    {
        String suffixName = getSuffixName(type);
        if ("".equals(suffixName))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Accepts exactly "print" or "email", matching case; type must not be null here.
     */
    public boolean validateType()
    {
        String regex = "^(print|email)$";
        
        if (!type.matches(regex))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Checks that a plugin exists for reportId and that conditionStr is valid JSON. Each failed
     * check records an operation log and calls secoOptWithAttack.
     */
    private boolean validateImportTurnBackTaskPage()
    {
        IReport report = PluginManager.getInstance().getReportPlugin(reportId);
        if (null == report)
        {
            getSysOptLog().setDetail("elog.report.err.reportobject.not.exist");
            getSysOptLog().setDetailPara(new String[] {reportId});
            writeOptLog();
            secoOptWithAttack();
        }
        
        boolean jsonValidFlag = JSONUtil.isValidJsonStr(this.conditionStr);
        if (!jsonValidFlag)
        {
            LOGGER.error("conditionStr is invalid jsonstr, and redirect to attack process. conditionStr: "
                + conditionStr);
            writeOptLog();
            secoOptWithAttack();
        }
        
        return true;
    }
    
    /**
     * The report session named by sessionId must exist in this HTTP session. If it does and
     * reportId is null, the result depends only on pageSize and pageNum being digits after NFKC
     * normalization. In every other case the report plugin and the JSON syntax of conditionStr are
     * checked, with writeOptLog and secoOptWithAttack on each failure.
     */
    private boolean validateQueryReport()
    {
        ReportSession reportSession = ReportSessionManager.getInstance().getSessionBySessionId(this.sessionId, fetchRequest().getSession().getId());
        if (null == reportSession)
        {
            writeOptLog();
            secoOptWithAttack();
        }
        else
        {
            if (this.reportId == null)
            {
                if (this.pageSize == null)
                {
                    return false;
                }
                if (this.pageNum == null)
                {
                    return false;
                }
                
                this.pageSize = Normalizer.normalize(this.pageSize, Normalizer.Form.NFKC);
                this.pageNum = Normalizer.normalize(this.pageNum, Normalizer.Form.NFKC);
                if (pageSize.matches("\\d+") && pageNum.matches("\\d+"))
                {
                    return true;
                }
                return false;
            }
        }
        
        IReport report = PluginManager.getInstance().getReportPlugin(reportId);
        
        if (null == report)
        {
            getSysOptLog().setDetail("elog.report.err.reportobject.not.exist");
            getSysOptLog().setDetailPara(new String[] {reportId});
            writeOptLog();
            secoOptWithAttack();
        }
        
        boolean jsonValidFlag = JSONUtil.isValidJsonStr(this.conditionStr);
        if (!jsonValidFlag)
        {
            LOGGER.error("conditionStr is invalid jsonstr, and redirect to attack process. conditionStr: "
                + conditionStr);
            writeOptLog();
            secoOptWithAttack();
        }
        
        return true;
    }
    
    /**
     * Accepts a null or blank subject. Otherwise the subject may hold only CJK ideographs, the
     * listed full-width punctuation, spaces, word characters and a few ASCII punctuation marks,
     * and may not be "null" in any case. "Weekly report." passes, while "a<b" and "NULL" fail.
     */
    public boolean validateEmailThem()
    {
        String regex =
            "(?im-)^(?!null$)[\\u4e00-\\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\(|\\)]*$";
        if (null == theme || "".equals(theme.trim()))
        {
            return true;
        }
        else
        {
            
            return theme.matches(regex);
        }
    }
    
    /**
     * Joins the values of condition id with commas: values a and b give "a,b". A null or empty
     * value list gives null. reportCond must contain id.
     */
    public static String getConditionsById(String id, Map<String, JsonValueObj> reportCond)
    {
        List<JsonValueItem> valueItems = reportCond.get(id).getValueList();
        if (null != valueItems && !valueItems.isEmpty())
        {
            StringBuffer sb = new StringBuffer();
            for (JsonValueItem jsonValueItem : valueItems)
            {
                sb.append(jsonValueItem.getValue());
                sb.append(COMMA);
            }
            // Drops the trailing comma added after the last value.
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }
    
    /**
     * Checks the request in cheap-to-costly order. A given reportId must be 1 to 30 ASCII letters
     * or digits. An empty or null conditionStr passes without any check code. Otherwise it must be
     * bracketed, valid JSON, parsable into conditions, and must match checkCode.
     */
    public boolean validateCrc()
    {
        if (null != this.reportId && !this.reportId.isEmpty() && !this.reportId.matches("^[a-zA-Z0-9]{1,30}$"))
        {
            return false;
        }
        if (null == this.conditionStr || this.conditionStr.isEmpty())
        {
            return true;
        }
        if (!this.conditionStr.startsWith("[") || !this.conditionStr.endsWith("]"))
        {
            return false;
        }
        boolean jsonValidFlag = JSONUtil.isValidJsonStr(this.conditionStr);
        if (!jsonValidFlag)
        {
            return false;
        }
        try
        {
            JSONUtil.transformKeyValueObjMap(this.conditionStr);
        }
        catch (ParaException e)
        {
            return false;
        }
        return validateCheckCode(conditionStr, checkCode);
    }
    
    /**
     * Compares the decimal CRC32 of the condition string with the given code as text, so a code
     * with leading zeros such as "0012" never matches, and a null code fails.
     */
    private boolean validateCheckCode(String conditionStrCh, String checkCodeCh)
    {
        long code = CRCCheckUtil.getCrc32Code(conditionStrCh);
        if (!String.valueOf(code).equals(checkCodeCh))
        {
            LOGGER.error("conditionStr has been modified");
            return false;
        }
        return true;
    }
    
    public boolean validateMainAddressees()
    {
        String[] each = mainAddressees.split(";");
        for (String tempeach : each)
        {
            if (!tempeach.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$"))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Same rule as validateMainAddressees, except that an empty or blank cc list is accepted.
     */
    public boolean validateccAddressee()
    {
        if (null == ccAddressee || "".equals(ccAddressee.trim()))
        {
            return true;
        }
        String[] each = ccAddressee.split(";");
        for (String tempeach : each)
        {
            if (!tempeach.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$"))
            {
                return false;
            }
        }
        
        return true;
    }
    
    public String getCheckCode()
    {
        return checkCode;
    }
    
    public void setCheckCode(String checkCode)
    {
        this.checkCode = checkCode;
    }
    
    public String getTheme()
    {
        return theme;
    }
    
    public void setTheme(String theme)
    {
        this.theme = theme;
    }
    
    public String getMainAddressees()
    {
        return mainAddressees;
    }
    
    public void setMainAddressees(String mainAddressees)
    {
        this.mainAddressees = mainAddressees;
    }
    
    public String getCcAddressee()
    {
        return ccAddressee;
    }
    
    public void setCcAddressee(String ccAddressee)
    {
        this.ccAddressee = ccAddressee;
    }
    
    public String getContent()
    {
        return content;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
    
    public String getExportTypes()
    {
        return exportTypes;
    }
    
    public void setExportTypes(String exportTypes)
    {
        this.exportTypes = exportTypes;
    }
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public String getPageSize()
    {
        return pageSize;
    }
    
    public void setPageSize(String pageSize)
    {
        this.pageSize = pageSize;
    }
    
    public String getPageNum()
    {
        return pageNum;
    }
    
    public void setPageNum(String pageNum)
    {
        this.pageNum = pageNum;
    }
    
    public String getCheckBackTaskReport()
    {
        return checkBackTaskReport;
    }
    
    public void setCheckBackTaskReport(String checkBackTaskReport)
    {
        this.checkBackTaskReport = checkBackTaskReport;
    }
    
    public String getFirstQuery()
    {
        return firstQuery;
    }
    
    public void setFirstQuery(String firstQuery)
    {
        this.firstQuery = firstQuery;
    }
    
    public String getDataDrillTitle()
    {
        return dataDrillTitle;
    }
    
    public void setDataDrillTitle(String dataDrillTitle)
    {
        this.dataDrillTitle = dataDrillTitle;
    }
    
    public String getReportSessionId()
    {
        return reportSessionId;
    }
    
    public void setReportSessionId(String reportSessionId)
    {
        this.reportSessionId = reportSessionId;
    }
    
    public String getOrderField()
    {
        return orderField;
    }
    
    public void setOrderField(String orderField)
    {
        this.orderField = orderField;
    }
    
    public String getOrderType()
    {
        return orderType;
    }
    
    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }
}
