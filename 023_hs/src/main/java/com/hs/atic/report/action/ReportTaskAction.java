package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.report.model.ReportFileType;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.TaskLogForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.TaskStateForm;
import com.hs.atic.report.model.TaskWeekForm;
import com.hs.atic.report.model.TimeTaskForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.report.util.ReportConstants;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.util.ActionUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.util.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Struts sets these fields per request through the public setters, and the action methods below
 * read them rather than taking parameters, so a method's input is whatever the request posted plus
 * what earlier helpers in the same call stored.
 */
public class ReportTaskAction extends BaseAction {
    private static final long serialVersionUID = -474216707739491939L;

	/**
	 * Stored as the description of a template holding system-wide conditions;
	 * processReportTypeName and getReportIdAndTopN compare a template's description with this
	 * value to decide which side a saved condition belongs to.
	 */
	private static final String SYSTEM_REPORT = "system";

    /**
     * Description written on templates holding zone conditions; any template description other
     * than this one is treated as the system side when a task is reloaded.
     */
    private static final String ZONE_REPORT = "zone";
	
	/**
	 * Appears only in checkTaskNum's log text; the check itself rejects a total above 9999, which
	 * is the same limit of 10000 tasks.
	 */
	private static final int TASK_MAX_LIST_NUM = 10000;

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
	/**
	 * Optional task-name filter for queryReportTask. It is trimmed before use, and a non-blank
	 * value that fails AticUtil.isValidReportTaskName aborts the query.
	 */
	private String queryReportTaskName;

    /**
     * Optional result-name filter for queryReportResult. Unlike the task filter, an invalid value
     * is silently ignored there instead of rejected.
     */
    private String queryContent;

    /**
     * Filter object rebuilt on every queryReportResult call; it carries the session user and the
     * authorization id that restrict the result list.
     */
    private transient TaskLogVO taskLogVO=null;

    /**
     * One page of result-log records as returned by resultReportService.queryTask, exposed to the
     * list page unchanged.
     */
    private transient List<TaskLogVO> tempResults;

    /**
     * Rows for the run history of one task, created lazily and filled by showTaskResult.
     */
    private transient List<TaskLogForm> taskLog;

    /**
     * Page rows for the task list; queryReportTask creates it if absent and appends to it.
     */
    private transient List<TimeTaskForm> tempTasks;

    /**
     * Schedule choices shown in a drop-down. Values 1 to 4 map to the day, week, month and year
     * labels built in initTaskScheduleList.
     */
    private transient List<TaskScheduleForm> taskScheduleList;

    /**
     * Selected schedule. When it comes from the list filter, -1 means no schedule filter;
     * setSelectValue overwrites it when an edit page is loaded.
     */
    private transient TaskScheduleForm taskScheduleForm;

    /**
     * Drop-down entries for the devices of one zone, filled once by initTaskDevList and then given
     * summary entries by processDevList4DevType.
     */
    private transient List<DeviceListForm> zoneDeviceList;
    
    private transient  DeviceListForm deviceListForm;

    /**
     * Localized label of the chosen schedule filter, set in queryReportTask's finally block.
     */
    private String taskSchedule;

    private transient TaskStateForm taskStateForm;

    /**
     * Holds a localized state label after queryReportTask, but batchChangeTaskState and
     * processOpeLog compare it to a task's numeric state as a string, so there it must be a raw
     * state value such as "0".
     */
    private String taskState;

    /**
     * Weekday choices in the order Sunday (7) then Monday (1) through Saturday (6), built by
     * initTaskWeekList.
     */
    private transient List<TaskWeekForm> taskWeekList;

    private transient List<ReportFileType> reportFileTypeList;

    /**
     * Device choices for the system report drop-down, rebuilt on every initDeviceList call.
     */
    private List<DeviceListForm> initDeviceList;

    /**
     * Display name of the preselected system device; initDeviceList and processReportTypeName set
     * it.
     */
    private String defaultDevice;

    /**
     * Id of the preselected system device, either a summary value "0" or an id extended with type
     * and model by initDeviceList.
     */
    private String defaultDeviceId;

    private transient TaskWeekForm taskWeekForm;

    private String startTime;
    
    private String endTime;
    
    /**
     * Task validity start, text in the form yyyy-MM-dd HH:mm:ss (checkParams enforces this). It is
     * turned into a stored time by AticUtil.convertTimeString when saving.
     */
    private String taskStartTime;
    
    /**
     * Task validity end, in the same text format as taskStartTime.
     */
    private String taskEndTime;

    private String synthesisReportType;

    /**
     * System-side device selection. "0", "-1" and "-2" are the summary choices the drop-downs add;
     * any other value is a single device id, possibly extended with "_type_model".
     */
    private String systemDeviceId;
    
    /**
     * Zone-side device selection, with the same summary values as systemDeviceId.
     * processZoneReport overwrites it per device while expanding a summary choice.
     */
    private String zoneDeviceId;
    
    private String systemDeviceName;

    private String zoneDeviceName;

    /**
     * Traffic direction for the system report. Only the exact text "Inbound" maps to direction id
     * 1 when saving; any other value maps to 2.
     */
    private String directionSystem;

    /**
     * Traffic direction for the zone report, mapped like directionSystem.
     */
    private String directionZone;

    /**
     * Comma-separated report ids chosen for the system side. The validators strip the last
     * character before splitting, so they expect a trailing comma.
     */
    private String systemReportIds;
    
    /**
     * Comma-separated report ids for the zone side, in the same format as systemReportIds.
     */
    private String zoneReportIds;

    /**
     * Comma-separated TOPN values aligned by position with systemReportIds.
     */
    private String systemTopNValues;

    /**
     * Comma-separated TOPN values aligned by position with zoneReportIds.
     */
    private String zoneTopNValues;

    private String deviceType;

    /**
     * Zone id of the zone report; zone conditions are built only when it is greater than zero.
     */
    private Long zoneId;

    private String zoneName;
    
    /**
     * Comma-separated export formats. checkParams accepts only "pdf", "html", "excel" or empty
     * tokens, matching the values offered by initExportFileTypeList.
     */
    private String reportForm;

    /**
     * Id of the task being edited, deleted or inspected. A null value tells
     * addOperaLogForAddAndEditTask that a new task is being added.
     */
    private Integer taskId;

    /**
     * Comma-separated task ids for batch operations.
     */
    private String batchTaskId;

    /**
     * Comma-separated task names read by index together with batchTaskId, so both lists must list
     * the same tasks in the same order.
     */
    private String batchTaskName;

    private String taskName;

    private String taskDesc;

    /**
     * Run-time spec whose shape depends on the schedule. validateRunTime gives the accepted
     * patterns, for example "8:30:00" for daily or "2,8:30:00" for weekly.
     */
    private String runTime;

    /**
     * Minute drop-down state. setSelectValue fills it, together with the hour, day and month
     * selects below, from a stored runTime.
     */
    private transient  SelectForm selectMinute;
    
    private transient  SelectForm selectHour;
    
    private transient  SelectForm selectDay;
    
    private transient  SelectForm selectMonth;

    /**
     * Report-id/TOPN list for the system side, shaped as "[{'reportId':'x','topN':'n'},...]" for
     * the edit page.
     */
    private String systemReportIdTopNs;

    /**
     * Zone-side counterpart of systemReportIdTopNs.
     */
    private String zoneReportIdTopNs;

    /**
     * Schedule code: 1 day, 2 week, 3 month, 4 year. It is unboxed in many places, so it must be
     * set before add, edit or log methods run.
     */
    private Integer schedule;

    /**
     * Task loaded by the edit-init methods and exposed to the page.
     */
    private transient TimeTask timeTaskVO=null;

    /**
     * Service instances are created with each action object instead of being looked up from a
     * container.
     */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();

    private transient ResultReportService resultReportService = new ResultReportServiceImpl();

    private String defaultDeviceName;

    private List<LangPair> taskScheduleData;

    private List<LangPair> reportStatusData;
    
    /**
     * License flag copied into the session by the init methods, so later pages can read it.
     */
    private boolean isSupportOutbound;
    
    /**
     * Email-info service taken from ReportAnalysisUtil when the action is built; it saves, finds
     * and removes per-condition email rows.
     */
    private transient IReportEmailInfoService reportEmailInfoService = ReportAnalysisUtil.getReportEmailInfoService();

    /**
     * Semicolon-separated addresses for the system report. checkParams validates each address with
     * checkEmail.
     */
    private String systemEmailInfo;

    /**
     * Semicolon-separated extra addresses for the zone report. They are stored only when
     * checkOtherEmail is 1.
     */
    private String otherEmailInfo;
    
    /**
     * 1 stores the zone id on the zone email row and 0 stores 0; checkIsSend rejects any other
     * value.
     */
    private int checkZoneEmail;
    
    /**
     * 1 stores otherEmailInfo on the zone email row and 0 stores an empty string; checkIsSend
     * rejects any other value.
     */
    private int checkOtherEmail;
    
    private String reportType;

    /**
     * getQueryCondition4Inte unboxes this flag, so it must be set before that method runs.
     * processReportTypeName sets it to true when a zone condition is loaded.
     */
    private Boolean zoneReportEnable;

    /**
     * System-side counterpart of zoneReportEnable, unboxed in the same way.
     */
    private Boolean systemReportEnable;

    /**
     * Start of the sample data range, written by getQueryCondition4SelectInte and read by
     * processZoneReportIdAndQuery and processSystemReportIdAndQuery.
     */
    private String dateStartTime;

    /**
     * End of the sample data range: the same day for a daily schedule, otherwise shifted forward
     * by AnalysisConstants.SEVEN_DAY_BY_SECOND.
     */
    private String dateEndTime;

    /**
     * Schedule word ("day", "week", "month", "year" or empty) passed into every condition model
     * built in the same request.
     */
    private String scheduleType;

    /**
     * Start of the validity range for addTimeTaskValidate, parsed as yyyy-MM-dd HH:mm:ss.
     */
    private String startDate;

    private String endDate;

    /**
     * Result-log ids as strings. The accessors copy the array, and the action methods parse each
     * entry with Integer.parseInt.
     */
    private String[] logId;

    /**
     * Returns "" for null and otherwise replaces every carriage return and line feed with an
     * underscore, so a posted value such as "a\nb" is logged as "a_b" on a single line.
     */
    private static String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
         message = message.replace('\n', '_').replace('\r', '_');

        
        return message;
    }

    /**
     * Builds the weekday list only if none exists, so a list posted with the request is kept. The
     * default selection (Sunday, week 7) is set only when no form was posted; setSelectValue needs
     * this form to exist.
     */
    private void initTaskWeekList() {
    	if(null == taskWeekList){
    		taskWeekList=new ArrayList<TaskWeekForm>();
		    TaskWeekForm weeForm7=new TaskWeekForm();
		    weeForm7.setName(getText("atic.report.task.sunday"));
		    weeForm7.setWeek(7);
		    taskWeekList.add(weeForm7);
		    TaskWeekForm weeForm1=new TaskWeekForm();
		    weeForm1.setName(getText("atic.report.task.monday"));
		    weeForm1.setWeek(1);
		    taskWeekList.add(weeForm1);
		    TaskWeekForm weeForm2=new TaskWeekForm();
		    weeForm2.setName(getText("atic.report.task.tuesday"));
		    weeForm2.setWeek(2);
		    taskWeekList.add(weeForm2);
		    TaskWeekForm weeForm3=new TaskWeekForm();
		    weeForm3.setName(getText("atic.report.task.wednesday"));
		    weeForm3.setWeek(3);
		    taskWeekList.add(weeForm3);
		    TaskWeekForm weeForm4=new TaskWeekForm();
		    weeForm4.setName(getText("atic.report.task.thursday"));
		    weeForm4.setWeek(4);
		    taskWeekList.add(weeForm4);
		    TaskWeekForm weeForm5=new TaskWeekForm();
		    weeForm5.setName(getText("atic.report.task.friday"));
		    weeForm5.setWeek(5);
		    taskWeekList.add(weeForm5);
		    TaskWeekForm weeForm6=new TaskWeekForm();
		    weeForm6.setName(getText("atic.report.task.saturday"));
		    weeForm6.setWeek(6);
		    taskWeekList.add(weeForm6);
    	}
    	if(null==taskWeekForm){
    		taskWeekForm=new TaskWeekForm();
    		taskWeekForm.setName(getText("atic.report.task.sunday"));
		    taskWeekForm.setWeek(7);
    	}
    	
    }

    /**
     * Pages through the current user's tasks. The filter always carries the session user and
     * authorization id, adds the trimmed name when given, and adds state and schedule unless they
     * are -1. Each TimeTask is then copied into a TimeTaskForm with dates formatted for display.
     */
    public String queryReportTask(){
    	try {

			TimeTask timeTask=new TimeTask();
			
			// A missing session user makes this line throw a NullPointerException; the
			// RuntimeException handler below logs it and the method still returns "list".
			User currentUser = (User)getSession().getAttribute("currentUser");
			timeTask.setUserName(currentUser.getUserName());
			//支持三权分立，授权资产Id
			timeTask.setAuthId("VSM_ATIC");
			
			
			// A blank or whitespace-only name adds no name filter; a non-blank invalid name stops
			// the query with an error instead of being ignored.
			if(this.queryReportTaskName != null && !this.queryReportTaskName.trim().equals("")) {
                //任务名称查询校验
                boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(this.queryReportTaskName.trim());
                if(!isReportTaskNamePass) {
                    logger.error("queryReportTask failed, because queryReportTaskName is invalid, queryReportTaskName:" + getcleanedMessage(this.queryReportTaskName));
        			throw new LegoCheckedException(570712L);
                }
                timeTask.setTaskName(this.queryReportTaskName.trim());
            }
			// -1 is the "all" choice of the state filter, so the criterion is added only for a
			// real state.
			if(null!=taskStateForm&&taskStateForm.getState()!=-1){
				timeTask.setState(taskStateForm.getState());
			}
			if(null!=taskScheduleForm&&taskScheduleForm.getSchedule()!=-1){
				timeTask.setSchedule(taskScheduleForm.getSchedule());
			}
			// Start offset and page size come from the base action's paging parameters; the total
			// drives the pager on the page.
			PageInfo pageInfo=timeTaskService.queryTask(new ParamPage(this.getStart(),this.getPageSize()), timeTask);
			this.setTotal(pageInfo.getTotal());
			List<TimeTask> taskLists = pageInfo.getResults();
			// The list is created only if absent; rows are appended, so rows already posted are
			// kept ahead of the queried ones.
			if(null==this.tempTasks){
				this.tempTasks=new ArrayList<TimeTaskForm>();
			}
			TimeTaskForm timeTaskForm=null;
			for( int i=0;i< taskLists.size();i++){
				timeTaskForm =new TimeTaskForm();
				timeTaskForm.setTaskId(taskLists.get(i).getTaskId());
				timeTaskForm.setTaskName(taskLists.get(i).getTaskName());
				timeTaskForm.setTaskDesc(taskLists.get(i).getTaskDesc());
				timeTaskForm.setSchedule(taskLists.get(i).getSchedule());
				timeTaskForm.setStartDate(AticUtil.convertTimeLong(taskLists.get(i).getStartDate()));
				timeTaskForm.setEndDate(AticUtil.convertTimeLong(taskLists.get(i).getEndDate()));
				timeTaskForm.setState(taskLists.get(i).getState());
				
				timeTaskForm.setResultType(taskLists.get(i).getResultType());
				tempTasks.add(timeTaskForm);
			}
			
			// Loads the schedule and state drop-down data used by the list page.
			initCombData();
			
			return "list";
		
    }catch(RuntimeException e) {
    	
    	logger.error("unknow error in queryReportTask function: " +e) ;
    	
    } finally{
		// Runs even after the return value is chosen. Both labels are looked up only when both
		// filter forms were posted; if either is missing, both show the "all" label.
		if (null != taskScheduleForm && null != taskStateForm) {
			// ReportConstants maps the numeric schedule and state to message keys, and getText
			// turns each key into a localized label.
			taskSchedule = getText(ReportConstants.getMapReportSchedule().get(taskScheduleForm.getSchedule()));
			taskState = getText(ReportConstants.getMapReportStatus().get(taskStateForm.getState()));
		} else {
			taskSchedule = getText("atic.analysis.common.all");
			taskState = getText("atic.analysis.common.all");
		}
    }
    	return "list";

    }

    /**
     * Accepts an empty filter. It rejects the literal text "null" in any case after trimming, and
     * otherwise applies the same name rule queryReportTask uses.
     */
    public boolean validateQueryReportTaskName(){
        //队列任务名称，不允许特殊字符，不允许null
        if(this.queryReportTaskName != null && !this.queryReportTaskName.trim().equals("")) {
        	if(this.queryReportTaskName.trim().equalsIgnoreCase("null")){
				return false;
        	}
            return AticUtil.isValidReportTaskName(this.queryReportTaskName.trim());
        }
    	return true;
    }

    /**
     * Accepts -1 (all) through 4 (year) or an absent form; for example a posted schedule of 5
     * fails.
     */
    public boolean validateScheduleFormSchedule() {
		if(null!=taskScheduleForm){
			int scheduleNum = taskScheduleForm.getSchedule();
			if (scheduleNum >= -1 && scheduleNum <= 4) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Accepts state -1 (all) through 2 or an absent form.
	 */
	public boolean validateStateFormState() {
		if (null != taskStateForm) {
			int state = taskStateForm.getState();
			if (state >= -1 && state <= 2) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
	
    /**
     * Throws unless the current user owns every id in taskIds; the user named admin skips the
     * check. It loads all of the user's tasks in one unbounded page and compares ids. For example,
     * owning tasks 3 and 5 and asking for [3, 7] throws on 7. A user with no tasks at all is
     * rejected even for an empty request list.
     */
    private void checkReportTaskSecurity(List<Integer> taskIds) {
		String userName = ProductFaceUtil.getInstance().getUserName();
		if("admin".equals(userName)){
			return;
		}
		TimeTask timeTask=new TimeTask();
		timeTask.setUserName(userName);
		//支持三权分立，授权资产Id
		timeTask.setAuthId("VSM_ATIC");
		// Offset 0 with Integer.MAX_VALUE as page size fetches every task of the user in one call.
		PageInfo pageInfo=timeTaskService.queryTask(new ParamPage(0,Integer.MAX_VALUE), timeTask);
		List<TimeTask> taskList = pageInfo.getResults();
		if(null == taskList || taskList.isEmpty()){
			logger.info("taskList is null ");
			throw new LegoCheckedException(630114L);
		}
		List<Integer> allTaskIds = new ArrayList<Integer>();
		for (TimeTask temp : taskList) {
			allTaskIds.add(temp.getTaskId());
		}
		for(Integer taskIdTemp:taskIds){
			if(!allTaskIds.contains(taskIdTemp)){
				logger.info("yue quan operation");
				throw new LegoCheckedException(630114L);
			}
		}
	}
	
	/**
	 * Like checkReportTaskSecurity, but for result-log ids. It collects the log ids of every task
	 * the user owns, issuing one getLogInfo call per task, and throws as soon as a requested id is
	 * not among them.
	 */
	private void checkResultReportSecurity(List<Integer> logIds) {
		String userName = ProductFaceUtil.getInstance().getUserName();
		if("admin".equals(userName)){
			return;
		}
		TimeTask timeTask=new TimeTask();
		timeTask.setUserName(userName);
		//支持三权分立，授权资产Id
		timeTask.setAuthId("VSM_ATIC");
		PageInfo pageInfo=timeTaskService.queryTask(new ParamPage(0,Integer.MAX_VALUE), timeTask);
		List<TimeTask> taskList = pageInfo.getResults();
		List<Integer> allLogIds = new ArrayList<Integer>();
		if(null == taskList || taskList.isEmpty()){
			logger.info("ReportLog is null ");
			throw new LegoCheckedException(630114L);
		}
		// Tasks with no logs add nothing; a user whose tasks have no logs at all fails every
		// non-empty request.
		for (TimeTask temp : taskList) {
			List<TaskLogVO> taskLogVOList = timeTaskService.getLogInfo(temp.getTaskId());
			if(null != taskLogVOList && !taskLogVOList.isEmpty()){
				for(TaskLogVO tempTaskLog:taskLogVOList){
					allLogIds.add(tempTaskLog.getPkId());
				}
			}
		}
		
		for(Integer logIdTemp:logIds){
			if(!allLogIds.contains(logIdTemp)){
				logger.info("yue quan operation");
				throw new LegoCheckedException(630114L);
			}
		}
	}
	
    /**
     * Deletes one task and replies with plain text. A task that no longer exists answers
     * "success". A non-null OperateResult from delTimeTask is treated as a failure and written
     * back with a failure log entry. A null result deletes the task's exported files and answers
     * "success".
     */
    public void delTask(){
		if (taskId < 0) {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
		}

		// Level 2 is the severity passed to every operation-log entry of this method.
		String userName = ProductFaceUtil.getInstance().getUserName();
		int level = 2;

		HttpServletResponse response = (HttpServletResponse) ActionContext.getContext()
				.get(ServletActionContext.HTTP_RESPONSE);
		response.setContentType("application/xml;charset=UTF-8");

		TimeTask delTask = null;
        List<Integer> taskIds=new ArrayList<Integer>();
        taskIds.add(this.taskId);
        // Runs before the task is loaded, so a task the user does not own is rejected even if it
        // was already deleted.
        checkReportTaskSecurity(taskIds);
		try {
			delTask=timeTaskService.getTimeTask(this.taskId);
			if (null == delTask) {
				response.getWriter().write("success");
				return;
			}
			// The file paths are read before delTimeTask so that the files can still be removed
			// once the task and its records are gone.
			List<String> deleteFileNameList = timeTaskService.getLogPathInfo(taskIds);
            
            OperateResult delResult=timeTaskService.delTimeTask(this.taskId);
            // Result-report records of the task are updated by task id whether or not the delete
            // reported a problem.
            resultReportService.updateResultReportByTaskId(taskIds);
			if (null != delResult) {
				List<OperateResult> resultList = new ArrayList<OperateResult>();
				resultList.add(delResult);
				String result = ActionUtil.setDeleteResult(resultList);
				response.getWriter().write(result);

				IReportLogManager.getInstance()
						.printSysLog(new SysOptLog("time.task.module",
								"module.del.time.task", delTask.getTaskName(),
								1, "del.time.task.fail", userName,
								level));
			} else {
				IReportUtil.deleteFile(IReportMgrUtil.getExportPath(), deleteFileNameList);
				response.getWriter().write("success");

				IReportLogManager.getInstance().printSysLog(new SysOptLog("time.task.module",
						"module.del.time.task", delTask.getTaskName(),
						"del.time.task.success", userName, level));
			}

		} catch (IOException e) {
					// Only a failure writing the response reaches this handler; it logs a failure
					// entry even if the delete itself went through.
					logger.error(e);
					IReportLogManager.getInstance()
							.printSysLog(new SysOptLog("time.task.module",
									"module.del.time.task",
									(null != delTask ? delTask.getTaskName() : null), 1,
									"del.time.task.fail", userName, level));
				}
		}
	
	/**
	 * Deletes the chosen result reports and writes the delete summary. Each logId must parse as an
	 * integer (validateLogIds limits them to 0..65535). The ownership check runs on the parsed ids
	 * before anything is read or deleted.
	 */
	public void batchDelReports() {
		List<Integer> logIds = new ArrayList<Integer>();
        for(String logIdTemp:this.logId){
            logIds.add(Integer.parseInt(logIdTemp));
        }
        checkResultReportSecurity(logIds);
        
		String userName = ProductFaceUtil.getInstance().getUserName();
		int level = 2;
		HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(ServletActionContext.HTTP_RESPONSE);
        // The content type carries only a charset, unlike the XML replies of the task deletes.
        response.setContentType("charset=UTF-8");
        
        // The result details are read before deletion so the operation log can still name each
        // removed report.
        List<TaskLogVO> delResultInfo = resultReportService.getResults(this.logId);
		OperateResult delResult = resultReportService.delResultReport(this.logId);
		String deleteResult = ActionUtil.setDeleteResult(delResult);
		String module = "result.report";
		String operation = "del.task.log";
		String detail = "del.task.log.success";
		// 0 marks success in the log; it becomes 1 with a failure detail only when writing the
		// reply fails.
		int result = 0;
		try {
			response.getWriter().write(deleteResult);
		} catch (IOException e) {
			logger.error(e);
	        result = 1;
			detail ="del.task.log.fail";
		}
		
		ActionUtil.printSysLog(delResultInfo, module, operation, result, detail, userName, level);
	}
	
	/**
	 * Batch version of delTask. It validates the id list, loads the tasks that still exist, checks
	 * ownership only for those, deletes them together with their result links, and answers
	 * "success" or the delete summary. When no listed task exists, it answers "success" without a
	 * log entry.
	 */
	public void batchDelTask(){
		boolean checkTaskIds = validateBatchTaskIds();
		if (!checkTaskIds) {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
		}
		
		String userName = ProductFaceUtil.getInstance().getUserName();

		int level = 2;
		
		HttpServletResponse response = (HttpServletResponse) ActionContext.getContext()
				.get(ServletActionContext.HTTP_RESPONSE);
		response.setContentType("application/xml;charset=UTF-8");

		List<Integer> tasksDel=new ArrayList<Integer>();
		List<TimeTask> timeTaskDel = null;
		List<OperateResult> delResult = null;
		try {
			// The raw comma-separated id string goes to the service; ids that match no task simply
			// do not appear in the returned list.
			timeTaskDel = timeTaskService.getTimeTasks(batchTaskId);
			
			if(timeTaskDel.isEmpty()){
				response.getWriter().write("success");
				return;
			}
            for(int i=0;i<timeTaskDel.size();i++){
            	tasksDel.add(timeTaskDel.get(i).getTaskId());
            }
            checkReportTaskSecurity(tasksDel);
            
			List<String> deleteFileNameList = timeTaskService.getLogPathInfo(tasksDel);
            delResult=timeTaskService.delTimeTask(tasksDel);
            resultReportService.updateResultReportByTaskId(tasksDel);
	
			// A non-empty list of OperateResults means at least one delete problem; only an empty
			// or null list deletes the files and answers "success".
			if (null != delResult && !delResult.isEmpty()) {
				String result = ActionUtil.setDeleteResult(delResult);
				response.getWriter().write(result);
			} else {
				IReportUtil.deleteFile(IReportMgrUtil.getExportPath(), deleteFileNameList);
				response.getWriter().write("success");
			}
			

            // After a written reply, every loaded task gets a success entry, whichever of the two
            // branches above ran.
            if (!timeTaskDel.isEmpty()) {
                for (TimeTask timeTask : timeTaskDel) {
                    IReportLogManager.getInstance().printSysLog(
                            new SysOptLog("time.task.module",
                                    "module.del.time.task", timeTask.getTaskName(),
                                    "del.time.task.success", userName, level));
                }
            }
		} catch (IOException e) {
			logger.error(e);
			if (null != timeTaskDel && !timeTaskDel.isEmpty()) {
				for (TimeTask timeTask : timeTaskDel) {
					IReportLogManager.getInstance()
							.printSysLog(new SysOptLog("time.task.module",
									"module.del.time.task", timeTask.getTaskName(),
									1, "del.time.task.fail",
									userName, level));
				}
			}
		}
		
	}

    /**
     * Pages through result logs visible to the session user. A non-blank, valid name filter
     * narrows the list; an invalid one is dropped without error. Any exception, including a
     * missing session user, is logged and the page still renders with whatever was set.
     */
    public String queryReportResult(){
        logger.info("Begin ReportTaskAction queryReportResult function");
    	try {
             taskLogVO=new TaskLogVO();
    		                    
    		//查询参数为空或报告结果名称不合法时不作为查询条件
    		if(this.queryContent != null&& !this.queryContent.trim().equals("")) {
    			
    			boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(this.queryContent.trim());
    			if(isReportTaskNamePass) {
    				taskLogVO.setReportName(this.queryContent.trim());
    			}
    			
            }
    		
    		User currentUser = (User)getSession().getAttribute("currentUser");
    		taskLogVO.setUserName(currentUser.getUserName());
            //支持三权分立，授权资产Id
            taskLogVO.setAuthId("VSM_ATIC");
            	PageInfo pageInfo=resultReportService.queryTask(new ParamPage(this.getStart(),this.getPageSize()), taskLogVO);
            	this.setTotal(pageInfo.getTotal());
            	tempResults=pageInfo.getResults();
                logger.info("End ReportTaskAction queryReportResult function");
		}catch(Exception e) {
			logger.error("ReportTaskAction queryReportResult query is fail: "+e);
		}
        return SUCCESS;
    }

    /**
     * Same rule as validateQueryReportTaskName, applied to the result-name filter.
     */
    public boolean validateQueryContent(){
        //报告结果名称，不允许特殊字符，不允许null
        if(this.queryContent != null && !this.queryContent.trim().equals("")) {
        	if(this.queryContent.trim().equalsIgnoreCase("null")){
    			return false;
        	}
            return AticUtil.isValidReportTaskName(this.queryContent.trim());
        }
        return true;
    }



    /**
     * Builds the four schedule choices (1 day, 2 week, 3 month, 4 year) only when no list exists,
     * and preselects day when no form was posted. setSelectValue relies on that form being
     * non-null.
     */
    private void initTaskScheduleList() {
    	
    	if(null==taskScheduleList){
    		taskScheduleList=new ArrayList<TaskScheduleForm>();
		    TaskScheduleForm scheduleForm1=new TaskScheduleForm();
		    scheduleForm1.setName(getText("atic.report.task.scheduleDay"));
		    scheduleForm1.setSchedule(1);
		    taskScheduleList.add(scheduleForm1);
		    TaskScheduleForm scheduleForm2=new TaskScheduleForm();
		    scheduleForm2.setName(getText("atic.report.task.scheduleWeek"));
		    scheduleForm2.setSchedule(2);
		    taskScheduleList.add(scheduleForm2);
		    TaskScheduleForm scheduleForm3=new TaskScheduleForm();
		    scheduleForm3.setName(getText("atic.report.task.scheduleMonth"));
		    scheduleForm3.setSchedule(3);
		    taskScheduleList.add(scheduleForm3);
		    TaskScheduleForm scheduleForm4=new TaskScheduleForm();
		    scheduleForm4.setName(getText("atic.report.task.scheduleYear"));
		    scheduleForm4.setSchedule(4);
		    taskScheduleList.add(scheduleForm4);
    	}
    	if(null==taskScheduleForm){
    		taskScheduleForm=new TaskScheduleForm();
    		taskScheduleForm.setName(getText("atic.report.task.scheduleDay"));
		    taskScheduleForm.setSchedule(1);
    	}
    	
	}


    /**
     * 初始化防护点下的设备列表，登录用户没有权限时设备集合为空
     * @param zoneID
     */
    private void initTaskDevList(Long zoneID){
        // Runs only while zoneDeviceList is null, so a second call in the same request keeps the
        // first list. For a non-null zone it asks the deploy-status service for the device ids the
        // user may see, skips ids with no device record, and adds one entry per role. For example,
        // device 12 of DDoS type 2 yields "12_0" (name plus clean label) followed by "12_1" (name
        // plus detect label).
        if(null == zoneDeviceList){

            zoneDeviceList = new ArrayList<DeviceListForm>();

            HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                    ServletActionContext.HTTP_REQUEST);
            User currentUser = ((User) request.getSession().getAttribute("currentUser"));
            // Only the exact text "true" in any case counts as admin; the flag and the user id
            // decide which devices the deploy-status service returns.
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");

            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

            List<AticDevice> fwList = new ArrayList<AticDevice>();
            // With no zone the list stays empty, and processDevList4DevType adds no summary
            // entries either, because both flags stay false.
            if(null!=zoneID){
                IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance()
                        .getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
                List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneID ,isAdmin ,currentUser.getUserID() );
                for(Long devId: lstDevId ){
                    AticDevice firewall = firewallService.getDeviceByMoid(devId);
                    if (null != firewall){
                        fwList.add(firewall);
                    }
                }
            }

            boolean hasCleanDev = false;
            boolean hasDetectDev = false;
            DeviceListForm deviceListForms = null;
            for (int i = 0; i < fwList.size(); i++) {
                deviceListForms = new DeviceListForm();
                AticDevice firewall = fwList.get(i);

                if (null != firewall) {
                    String fireName = firewall.getName();
                    String moId = String.valueOf(firewall.getMoId());
                    int deviceTypeInt = ReportAnalysisUtil.getDeviceDdos(firewall);
                    // Type 0 marks a clean-only device, 1 detect-only and 2 both. Any other type
                    // is added with its plain moId and name and raises neither flag.
                    if(0 == deviceTypeInt){
                        fireName += getText("atic.analysis.common.clean");
                        moId += "_0";
                        hasCleanDev = true;

                    }else if(1 == deviceTypeInt){
                        fireName += getText("atic.analysis.common.detect");
                        moId += "_1";
                        hasDetectDev = true;

                    }else if(2 == deviceTypeInt){
                        //清洗检测一体设备：先加入清洗项，再按检测项处理
                        DeviceListForm deviceListFormTemp = new DeviceListForm();
                        String fireNameClean = fireName + getText("atic.analysis.common.clean");
                        String moIdClean = moId + "_" + 0;
                        deviceListFormTemp.setZoneDeviceId(moIdClean);
                        deviceListFormTemp.setZoneDeviceName(fireNameClean);
                        zoneDeviceList.add(deviceListFormTemp);

                        fireName += getText("atic.analysis.common.detect");
                        moId += "_1";
                        hasCleanDev = true;
                        hasDetectDev = true;
                    }
                    deviceListForms.setZoneDeviceId(moId);
                    deviceListForms.setZoneDeviceName(fireName);
                    zoneDeviceList.add(deviceListForms);
                }

            }

            processDevList4DevType(hasCleanDev, hasDetectDev);
        }
    }
    /**
     * 根据是否存在清洗/检测设备，在设备列表头部插入汇总选项
     * @param hasCleanDev
     * @param hasDetectDev
     */
    private void processDevList4DevType(boolean hasCleanDev, boolean hasDetectDev){
        // Puts summary entries at the head of zoneDeviceList depending on which roles were seen:
        // both roles give "0" (all), "-1" (clean) and "-2" (detect) in that order; only clean
        // gives "-1"; only detect gives "-2"; neither adds nothing.
        DeviceListForm deviceListFormAll = new DeviceListForm();
        deviceListFormAll.setZoneDeviceId("0");
        deviceListFormAll.setZoneDeviceName(this.getText("ips.analysis.common.netdevice.all"));
        DeviceListForm deviceListFormClean = new DeviceListForm();
        deviceListFormClean.setZoneDeviceId("-1");
        deviceListFormClean.setZoneDeviceName(this.getText("atic.analysis.common.netdevice.clean.nobracket"));
        DeviceListForm deviceListFormDetect = new DeviceListForm();
        deviceListFormDetect.setZoneDeviceId("-2");
        deviceListFormDetect.setZoneDeviceName(this.getText("atic.analysis.common.netdevice.detect.nobracket"));

        if(hasCleanDev && hasDetectDev){
            zoneDeviceList.add(0, deviceListFormAll);
            zoneDeviceList.add(1, deviceListFormClean);
            zoneDeviceList.add(2, deviceListFormDetect);

        }else if(hasCleanDev && !hasDetectDev){
            zoneDeviceList.add(0, deviceListFormClean);

        }else if(!hasCleanDev && hasDetectDev){
            zoneDeviceList.add(0, deviceListFormDetect);
        }
    }

    /**
     * 初始化添加页面
     */
    public String addReportTaskInit(){

        initTaskWeekList();
        initTaskScheduleList();
        initExportFileTypeList();
        initDeviceList();

        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
        request.setAttribute("isTask", "1");

        ILicenseOutboundService licenseOutboundService=ReportBisUtil.getLicenseOutboundService();
        isSupportOutbound=licenseOutboundService.isSupportOutbound();
        request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);

        defaultDeviceName = getText("ips.analysis.common.netdevice.all");
        return SUCCESS;
    }



    /**
     * 初始化系统报表页面的设备下拉框
     */
    private void initDeviceList() {
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listDevice = dataSourceStub.getDeviceListAndNFA();
        initDeviceList = new ArrayList<DeviceListForm>();
        //如果只有一个设备，则只显示该设备
        if (listDevice.size() == 1) {
            String devId = listDevice.get(0).getKey();
            String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
            //判断该设备是否包含多个类型：如果是内部key转化来的数据，只合并型号即可
            if(devId.contains("_")){
                devId += '_' + devModel;
            }else{
                String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                devId += '_' + devType + '_' + devModel;
            }

            DeviceListForm deviceForm = new DeviceListForm();
            deviceForm.setSystemDeviceId(devId);
            deviceForm.setSystemDeviceName(listDevice.get(0).getValue());
            initDeviceList.add(deviceForm);

            defaultDevice = listDevice.get(0).getValue();
            defaultDeviceId = devId;
        } else {
            Pair<String, String> pairClean = new Pair<String, String>();
            Pair<String, String> allClean = new Pair<String, String>();
            Pair<String, String> alldetect = new Pair<String, String>();
            pairClean.setKey(String.valueOf(0));
            pairClean.setValue(getText("ips.analysis.common.netdevice.all"));
            allClean.setKey(String.valueOf(-1));
            allClean.setValue(getText("ips.analysis.common.netdevice.clean.nobracket"));
            alldetect.setKey(String.valueOf(-2));
            alldetect.setValue(getText("ips.analysis.common.netdevice.detect.nobracket"));
            // Inserting at the head needs listDevice to be a mutable list; the three summary
            // entries keep the order all, clean, detect.
            listDevice.add(0, pairClean);
            listDevice.add(1, allClean);
            listDevice.add(2, alldetect);
            for (Pair<String, String> device : listDevice) {
                String devId = device.getKey();
                if(checkSingleDev(devId)){
                    String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
                    //判断该设备是否包含多个类型：如果是内部key转化来的数据，只合并型号即可
                    if (devId.contains("_")) {
                        devId += '_' + devModel;
                    } else {
                        String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                        devId += '_' + devType + '_' + devModel;
                    }
                }
                // These checks run on the unchanged summary ids and overwrite the names set above,
                // so "-1" and "-2" end up with the atic labels, not the ips ones.
                if ("-1".equals(devId)) {
                    device.setValue(getText("atic.analysis.common.netdevice.clean.nobracket"));
                }
                if ("-2".equals(devId)) {
                    device.setValue(getText("atic.analysis.common.netdevice.detect.nobracket"));
                }
                if ("0".equals(devId)) {
                    device.setValue(getText("ips.analysis.common.netdevice.all"));
                }
                DeviceListForm deviceForm = new DeviceListForm();
                deviceForm.setSystemDeviceId(devId);
                deviceForm.setSystemDeviceName(device.getValue());
                initDeviceList.add(deviceForm);
            }
            defaultDevice = getText("ips.analysis.common.netdevice.all");
            defaultDeviceId = "0";
        }
    }

    /**
    * 判断是否为单个设备（非全部、全部清洗、全部检测汇总项）
    * @param devId
    * @return
    */
    private boolean checkSingleDev(String devId){
        if("-1".equals(devId)
                || "-2".equals(devId)
                || "0".equals(devId)){
            return false;
        }
        return true;
    }

    /**
     * Answers an AJAX check with the localized end-time alert when IReportMgrUtil finds no run
     * time in the range (result 0 or less), and "success" otherwise. A parse failure or a missing
     * parameter is only logged, and nothing is written.
     */
    public void addTimeTaskValidate(){
        HttpServletResponse response= ServletActionContext.getResponse();
        response.setContentType("application/html;charset=UTF-8");
        String alertStr=getText("time.task.validate.endtime");
        try {
            // This formatter is lenient, so an out-of-range field rolls over instead of failing;
            // checkAddTimeParams parses the same strings strictly.
            SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endTimeDate=smpDateFormat.parse(endDate);
            Date startTimeDate=smpDateFormat.parse(startDate);
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule,runTime,startTimeDate.getTime(),endTimeDate.getTime());
            if(nextRunTime<=0){

                response.getWriter().write(alertStr);
            }else{
                response.getWriter().write("success");
            }

        } catch (Exception e) {
            logger.error("addTimeTaskValidate error",e);
        }
    }

    /**
     * Answers "571996" when the task limit is reached, "error" when timeTaskService reports the
     * name as taken, and "success" otherwise. The limit is checked first, so a full system reports
     * that even for a duplicate name.
     */
    public void checkTaskName(){
        HttpServletResponse response= ServletActionContext.getResponse();
        response.setContentType("application/html;charset=UTF-8");
        try {
            if(!checkTaskNum()){
                response.getWriter().write("571996");
            }else if(timeTaskService.checkName(this.taskName)){
                response.getWriter().write("error");
            }else{
                response.getWriter().write("success");
            }
        } catch (Exception e) {
            logger.error("checkTaskName error",e);
        }
    }

    /**
     * Counts tasks across all users, because the filter TimeTask has no user or authorization id.
     * A total above 9999 writes a failed "add.time.task" entry to the system log and returns
     * false. The lookup of the session user here requires a logged-in user.
     */
    public boolean checkTaskNum() {
        HttpServletResponse response = ServletActionContext.getResponse();
        response.setContentType("application/html;charset=UTF-8");
        TimeTask timeTask = new TimeTask();
        PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(this.getStart(), this.getPageSize()), timeTask);
        int sum = pageInfo.getTotal();
        // The total comes from the paging result, so the page size used by the query does not
        // change the count.
        if (9999 < sum) {
            logger.error("task_list_num exceed " + TASK_MAX_LIST_NUM + ", task_list_num=" + sum);
            User currentUser = (User)ServletActionContext.getRequest().getSession().getAttribute("currentUser");

            com.hs.lego.core.system.syslog.sdk.model.SysOptLog oOptLog = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
            oOptLog.setDate(new Date());
            oOptLog.setTarget("add.time.task");
            oOptLog.setTargetLocal(true);
            oOptLog.setLevel(SysoplogLevel.normal.getValue());
            oOptLog.setModule("report.timeTask");
            oOptLog.setOperation("add.time.task");
            oOptLog.setDetail("lego.err.571996");
            oOptLog.setDetailPara(null);
            oOptLog.setResult(SysoplogResultLevel.failed.getValue());
            oOptLog.setOperator(currentUser.getUserName());
            oOptLog.setTerminalIp(currentUser.getIpAdr());

            ISysOptLog sysOpLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            if(null != sysOpLog) {
                sysOpLog.writeOptLog(oOptLog);
            }

            return false;
        }
        return true;
    }

    /**
     * 下载报告结果文件
     */
    public void showReport() {
        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        String userName = ProductFaceUtil.getInstance().getUserName();
        int level = 3;
        String fileName ="";
        // Both a null and an empty logId array skip the download and only log a failure.
        if (this.logId != null && this.logId.length > 0) {
        	List<Integer> logIds = new ArrayList<Integer>();
            for(String logIdTemp:this.logId){
                logIds.add(Integer.parseInt(logIdTemp));
            }
            checkResultReportSecurity(logIds);
        	
            try {
                ActionContext ctx = ActionContext.getContext();
                TaskLogVO tasksLog = resultReportService.getResult(this.logId[0]);
                if (null == tasksLog) {
                    HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
                    String ext = IReportConfigUtil.getInstance().getIReportExtConfig();
                    request.setAttribute("action", "listResultByPage"
                            + ext  );
                    logger.error("logId=" + this.logId[0] + " is not exist.");
                    IReportLogManager.getInstance().printSysLog(
                            new SysOptLog("report.manager",
                                    "report.download", fileName,
                                    1, "report.download.fail",
                                    userName, level));
                    return;
                }
                
                fileName  = tasksLog.getResultFile();
                HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
                response.setContentType("application/x-download");
                // The name is encoded as gb2312 bytes and reread as ISO-8859-1, so that those
                // bytes pass through the header unchanged for clients that decode filenames as
                // gb2312.
                response.setHeader(
                        "Content-Disposition",
                        "attachment;filename="
                                + new String(fileName.getBytes("gb2312"), "ISO-8859-1"));
                String filePath = IReportMgrUtil.getExportPath();
                String filePathAndName = filePath + File.separator + fileName;
                // The full path is checked against the export directory before any file is opened;
                // failure invalidates the whole session.
                if (!AticUtil.checkFilePath(filePath, filePathAndName)) {
                	fetchRequest().getSession().invalidate(); 
                    return;
                }
                input = new BufferedInputStream(new FileInputStream(filePathAndName));
                output = new BufferedOutputStream(response.getOutputStream());
                // Copies the file in blocks of up to 1024 bytes until read returns -1 at end of
                // file.
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = input.read(b)) != -1) {
                    output.write(b, 0, len);
                }
                output.flush();
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager",
                                "report.download", fileName,
                                0, "report.download.success",
                                userName, level));
            } catch (IOException e) {
                logger.error("download report error", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager",
                                "report.download", fileName,
                                1, "report.download.fail",
                                userName, level));
            } finally {
                // Both streams are closed here on every path, including the early returns inside
                // the try block.
                closeInputStream(input);
                closeOutputStream(output);
            }
        } else {
            logger.error("logId is null or isEmpty.");
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("report.manager",
                            "report.download", fileName,
                            1, "report.download.fail",
                            userName, level));
        }
    }
    
    /**
     * True only when the request carries no parameter other than logId, as judged by
     * AticUtil.validateParameterNames.
     */
    public boolean validateShowReport(){
    	String[] whiteList = {"logId"};
    	return AticUtil.validateParameterNames(fetchRequest(),whiteList);
    }
    
    /**
     * 关闭输入流
     *
     * @param input
     */
    private void closeInputStream(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("downloadFile", e);
            } finally {
                input = null;
            }
        }
    }

    /**
     * 关闭输出流
     *
     * @param output
     */
    private void closeOutputStream(OutputStream output) {
        // Closes the stream if present and logs a close error without rethrowing.
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                logger.error("downloadFile", e);
            } finally {
                output = null;
            }
        }
    }

    /**
     * Adds the three export choices once. Their values "pdf", "html" and "excel" are the only
     * tokens checkParams accepts in reportForm.
     */
    private void initExportFileTypeList() {
        if (null == reportFileTypeList) {
            reportFileTypeList = new ArrayList<ReportFileType>();
            ReportFileType fileTypePdf = new ReportFileType();
            fileTypePdf.setExportTypeName("PDF");
            fileTypePdf.setExportTypeValue("pdf");
            reportFileTypeList.add(fileTypePdf);
            ReportFileType fileTypeHtml = new ReportFileType();
            fileTypeHtml.setExportTypeName("HTML");
            fileTypeHtml.setExportTypeValue("html");
            reportFileTypeList.add(fileTypeHtml);
            ReportFileType fileTypeExcel = new ReportFileType();
            fileTypeExcel.setExportTypeName("EXCEL");
            fileTypeExcel.setExportTypeValue("excel");
            reportFileTypeList.add(fileTypeExcel);
        }
    }

    /**
     * Reads the saved report ids and TOPN values of the current task into the caller's four lists:
     * templates described "system" go to the sys lists, any other to the zone lists, and id and
     * TOPN stay aligned by position. A template that cannot be found ends the whole scan early,
     * and any exception is only logged, so the lists may hold fewer entries than the task has.
     */
    private void getReportIdAndTopN(List<String> zoneReportIdList, List<String> sysReportIdList,
                                    List<String> zoneReportTopNList, List<String> sysReportTopNList) {
        try {
            List<TaskCondition> taskConditionLists = timeTaskService.getTaskCondition(this.taskId);
            for (TaskCondition temp : taskConditionLists) {
                ReportTemplate reportTemplate = reportTemplateService.getTemplateById(temp.getTemplateId().toString());
                if(null == reportTemplate) {
                    return;
                }
                List<TemplateCondition> templates = reportTemplateService.getConditionByTemId(temp.getTemplateId().toString());
                for (TemplateCondition templateCondition : templates) {
                    if (reportTemplate.getDesc().equals("system")) {
                        sysReportIdList.add(templateCondition.getReportId());

                        Map<String, JsonValueObj> keyMap = JSONUtil.transformKeyValueObjMap(templateCondition.getReportCondition());
                        // getJsonValueItemList supplies a placeholder item when TOPN is absent, so
                        // get(0) does not fail; processTopNValue then turns a blank value into
                        // "0".
                        String topNValue = getJsonValueItemList(keyMap,"TOPN").get(0).getValue();
                        topNValue = processTopNValue(topNValue);
                        sysReportTopNList.add(topNValue);
                    } else {
                        zoneReportIdList.add(templateCondition.getReportId());

                        Map<String, JsonValueObj> keyMap = JSONUtil.transformKeyValueObjMap(templateCondition.getReportCondition());
                        String topNValue = getJsonValueItemList(keyMap,"TOPN").get(0).getValue();
                        topNValue = processTopNValue(topNValue);
                        zoneReportTopNList.add(topNValue);

                    }
                }
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction getReportIdAndTopN is fail: " + e);
        } catch (Exception e) {
            logger.error("ReportTaskAction getReportIdAndTopN is fail: " + e);
        }
    }

    /**
     * A null or blank TOPN (as AticUtil.isNull judges it) becomes "0", so stored and submitted
     * values compare as strings in checkReportEdit.
     */
    private String processTopNValue(String topNValue){
        if(AticUtil.isNull(topNValue)){
            topNValue = "0";
        }
        return  topNValue;
    }


    /**
     * Returns true when the submitted ids or TOPN values of one side differ from the stored ones.
     * The count must match, and each submitted id must be stored with the same TOPN at the same
     * position in the submitted lists. For example, stored {A:0, B:10} against submitted "A,B,"
     * and "0,20," gives true because B changed. String.split drops trailing empty strings, so a
     * trailing comma does not add an empty id.
     */
    private boolean checkReportEdit(List<String> reportIdList, List<String> reportTopNList, boolean systemReport) {
        boolean checkReportEdit = false;
        String[] reportIds;
        String[] reportTopns;
        if (systemReport) {
            reportIds = this.systemReportIds.split(",");
            reportTopns = this.systemTopNValues.split(",");
        } else {
            reportIds = this.zoneReportIds.split(",");
            reportTopns = this.zoneTopNValues.split(",");
        }
        Map<String, String> zoneReportIdMap = new HashMap<String, String>();
        for (int j = 0; j < reportIdList.size(); j++) {
            zoneReportIdMap.put(reportIdList.get(j), reportTopNList.get(j));
        }
        // A different number of reports counts as an edit even if every remaining pair matches.
        if (reportIds.length != reportIdList.size()) {
            return true;
        }
        for (int i = 0; i < reportIds.length; i++) {
            if (!zoneReportIdMap.containsKey(reportIds[i])) {
                checkReportEdit = true;
                break;
            } else {
                String tempTopN = zoneReportIdMap.get(reportIds[i]);
                if (!reportTopns[i].equals(tempTopN)) {
                    checkReportEdit = true;
                    break;
                }
            }
        }
        return checkReportEdit;
    }

    /**
     * Maps schedule 2, 3 and 4 to the week, month and year message keys; 1 and any other value
     * give the day key.
     */
    private String getTaskScheduleForOperaLog() {
        String taskScheduleStr = "atic.report.task.scheduleDay";
        if (2 == this.schedule) {
            taskScheduleStr = "atic.report.task.scheduleWeek";
        } else if (3 == this.schedule) {
            taskScheduleStr = "atic.report.task.scheduleMonth";
        }else if (4 == this.schedule) {
            taskScheduleStr = "atic.report.task.scheduleYear";
        }else {
            taskScheduleStr = "atic.report.task.scheduleDay";
        }
        return taskScheduleStr;
    }

    /**
     * Writes the add or edit operation log and must run before a task's stored conditions are
     * replaced, because the edit branch compares posted values with what is still saved. A null
     * taskId means add. An id whose task cannot be loaded writes no log.
     */
    private void addOperaLogForAddAndEditTask() {
        String taskScheduleForLog = getTaskScheduleForOperaLog();
    	boolean checkAll = false;
    	// Both report sides count as chosen only when both id strings are non-blank; this picks
    	// the "sysAndZone" wording for an added task.
    	if(!AticUtil.isNull(this.systemReportIds)&&!AticUtil.isNull(this.zoneReportIds)){
    		checkAll = true;
    	}
    	if (null == this.taskId) {
            addOperaLogForAddTask(checkAll, taskScheduleForLog);
        } else {
            TimeTask timeTaskCheck = timeTaskService.getTimeTask(this.taskId);
            if (null != timeTaskCheck) {
                List<String> paraDetailList = new ArrayList<String>();
                checkTaskInfoEdit(paraDetailList, timeTaskCheck, taskScheduleForLog);

                List<String> zoneReportIdList = new ArrayList<String>();
                List<String> sysReportIdList = new ArrayList<String>();
                List<String> zoneReportTopNList = new ArrayList<String>();
                List<String> sysReportTopNList = new ArrayList<String>();

                getReportIdAndTopN(zoneReportIdList, sysReportIdList, zoneReportTopNList, sysReportTopNList);
                boolean checkZoneReportEdit = false;
                boolean checkSysReportEdit = false;
                if (!AticUtil.isNull(this.zoneReportIds)) {
                    checkZoneReportEdit = checkReportEdit(zoneReportIdList, zoneReportTopNList, false);
                }
                if (!AticUtil.isNull(this.systemReportIds)) {
                    checkSysReportEdit = checkReportEdit(sysReportIdList, sysReportTopNList, true);
                }
                addOperaLogForEditTask(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
            }
        }
    }

    /**
     * Appends a pair (message key, new value) for each changed field (name, schedule, duration),
     * so the list ends with 0, 2, 4 or 6 entries. Dates are compared as the formatted text
     * AticUtil.convertTimeLong produces.
     */
    private void checkTaskInfoEdit(List<String> paraDetailList, TimeTask timeTaskCheck, String taskScheduleForLog) {
        if (!this.taskName.equals(timeTaskCheck.getTaskName())) {
            paraDetailList.add("atic.reportTask.editPart.name");
            paraDetailList.add(this.taskName);
        }
        if (!this.schedule.equals(timeTaskCheck.getSchedule())) {
            paraDetailList.add("atic.reportTask.editPart.schedule");
            paraDetailList.add(taskScheduleForLog);
        }
        String checkStartTime =AticUtil.convertTimeLong(timeTaskCheck.getStartDate());
        String checkEndTime = AticUtil.convertTimeLong(timeTaskCheck.getEndDate());
        if (!this.taskStartTime.equals(checkStartTime) || !this.taskEndTime
                .equals(checkEndTime)) {
            paraDetailList.add("atic.reportTask.editPart.duration");
            paraDetailList.add(this.taskStartTime + " - " + this.taskEndTime);
        }
    }

    /**
     * Logs an added task with name, schedule key and duration. The both-sides form adds two
     * report-type keys; otherwise the zone key is used when zone ids were posted and the system
     * key in every other case.
     */
    private void addOperaLogForAddTask(boolean checkAll, String taskScheduleForLog) {
        if (checkAll) {
            String[] paraDetail = new String[]{
                    this.taskName,
                    taskScheduleForLog,
                    this.taskStartTime + " - " + this.taskEndTime,
                    "atic.report.task.systemReport",
                    "atic.report.task.zoneReport"};
            getOperateLog().normal("atic.report.task.addTask",
                    "lego.dic.module.AticAnalysis", this.taskName, false,
                    "atic.reportTask.addTaskSummary.sysAndZone", paraDetail);
        } else {
        	String reportTypeStr = "atic.report.task.systemReport";
        	if(!AticUtil.isNull(this.zoneReportIds)){
        		reportTypeStr = "atic.report.task.zoneReport";
        	}
            String[] paraDetail = new String[]{
                this.taskName, taskScheduleForLog,
                this.taskStartTime + " - " + this.taskEndTime, reportTypeStr};
            getOperateLog().normal("atic.report.task.addTask",
                "lego.dic.module.AticAnalysis", this.taskName, false,
                "atic.reportTask.addTaskSummary", paraDetail);
        }
    }

    /**
     * Chooses the message by how many basic fields changed: 2 entries means one field, 4 two and 6
     * three. For example, a new name and a new duration give 4 entries and the ".two" messages. An
     * empty list goes to addOperaLogForReportEdit.
     */
    private void addOperaLogForEditTask(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
    	if(2 == paraDetailList.size()){
    		addOperaLogForTwoParameterEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
    	}else if(4 == paraDetailList.size()){
    		addOperaLogForFourParameterEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
    	}else if (6 == paraDetailList.size()){
    		addOperaLogForSixParameterEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
    	}else{
    		addOperaLogForReportEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
    	}
    }

	/**
	 * Used when no basic field changed. It names which report sides changed, and when neither did
	 * it still logs the system report key with the sysOrZone message.
	 */
	private void addOperaLogForReportEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
		if (checkSysReportEdit && checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysAndZone", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkSysReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else {
		    paraDetailList.add("atic.report.task.systemReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone", paraDetailList.toArray(new String[paraDetailList.size()]));
		}
	}

	/**
	 * Three basic fields changed. The report-side keys are appended after the six field entries,
	 * and the ".three" message variant matches that parameter count.
	 */
	private void addOperaLogForSixParameterEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
		if (checkSysReportEdit && checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysAndZone.three", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkSysReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone.three", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone.three", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else {
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.three", paraDetailList.toArray(new String[paraDetailList.size()]));
		}
	}

	/**
	 * One basic field changed; the report-side keys follow the two field entries, and the message
	 * uses the ".one" variant.
	 */
	private void addOperaLogForTwoParameterEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
		if (checkSysReportEdit && checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysAndZone.one", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkSysReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone.one", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone.one", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else {
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.one", paraDetailList.toArray(new String[paraDetailList.size()]));
		}
	}

	/**
	 * Two basic fields changed; the report-side keys follow the four field entries, and the
	 * message uses the ".two" variant.
	 */
	private void addOperaLogForFourParameterEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
		if (checkSysReportEdit && checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysAndZone.two", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkSysReportEdit) {
		    paraDetailList.add("atic.report.task.systemReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone.two", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else if (checkZoneReportEdit) {
		    paraDetailList.add("atic.report.task.zoneReport");
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.sysOrZone.two", paraDetailList.toArray(new String[paraDetailList.size()]));
		} else {
		    getOperateLog().normal("atic.report.task.editTask",
		            "lego.dic.module.AticAnalysis", this.taskName, false,
		            "atic.reportTask.editTaskSummary.two", paraDetailList.toArray(new String[paraDetailList.size()]));
		}
	}


    /**
     * 根据关键字获取报表条件转换的JsonValueItem列表
     *
     * @param queryCond
     * @param queryKey
     * @return
     */
    private List<JsonValueItem> getJsonValueItemList(Map<?, ?> queryCond, String queryKey){
        JsonValueObj obj = (JsonValueObj) queryCond.get(queryKey);
        List<JsonValueItem> list = null;
        if(null == obj || obj.getValueList().isEmpty()){
            list = new ArrayList<>();
            list.add(new JsonValueItem());
        }else{
            list = obj.getValueList();
        }
        return list;
    }

    /**
     * Builds at most one condition map per side for the add/edit flows ending in "4Inte". The
     * sample range is today 00:00:00 to 23:59:59 for a daily schedule; for other schedules the end
     * is moved by SEVEN_DAY_BY_SECOND, so a weekly task samples today through seven days later.
     * The system side is built when systemReportEnable is true; the zone side also needs a zone id
     * above 0. Every map carries the current user's locale under "localLanguageType".
     */
    private void getQueryCondition4Inte(List<String> systemReportIdList,
                                        List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> zoneReportIdList,
                                        List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        ReportCondModel systemQueryCond = new ReportCondModel();
        ReportCondModel zoneQueryCond = new ReportCondModel();


        // Seconds since the epoch, the unit AticUtil.convertTime2DayString is given here and that
        // SEVEN_DAY_BY_SECOND is added in.
        long curTime = System.currentTimeMillis() / 1000L;
        //日周期取当天数据，其他周期取从当天起七天的数据
        String dateStartTimeStr = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        String dateEndTimeStr = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        if(!(1 == this.schedule)){
            dateEndTimeStr = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }
        // Stays empty for a schedule outside 1 to 4.
        String scheduleTypeStr = "";
        if (1 == this.schedule) {
            scheduleTypeStr = "day";
        } else if (2 == this.schedule) {
            scheduleTypeStr = "week";
        } else if (3 == this.schedule) {
            scheduleTypeStr = "month";
        }else if (4 == this.schedule) {
            scheduleTypeStr = "year";
        }
        String localLanguageType = LocaleUtil.INSTANCE.getCurrentUserLocale().toString();
		JsonValueObj localeObj = new JsonValueObj("", localLanguageType,
				localLanguageType);
        if (this.systemReportEnable ) {
            systemQueryCond.setZoneId(0L);
            systemQueryCond.setZoneName("");
            systemQueryCond.setStartTime(dateStartTimeStr);
            systemQueryCond.setEndTime(dateEndTimeStr);
            systemQueryCond.setDeviceId(this.systemDeviceId);
            systemQueryCond.setDeviceName(this.systemDeviceName);
            String deviceTypeStr =ReportConditionUtil.getDeviceTypeByCombId(this.systemDeviceId);
            systemQueryCond.setDeviceType(deviceTypeStr);
            systemQueryCond.setScheduleType(scheduleTypeStr);
            Map<String, JsonValueObj> sysConditionMap = ReportConditionUtil
                    .prepareReportList4Inte(systemQueryCond);
            sysConditionMap.put("localLanguageType", localeObj);
            systemReportQueryCondList.add(sysConditionMap);
            // The id list gets one fixed "systemReport" entry per condition map, keeping both
            // lists aligned by index for addReportTaskTemplateAndCondition.
            systemReportIdList.add("systemReport");
        }

        if (this.zoneReportEnable && zoneId != null && zoneId > 0) {
        	
            zoneQueryCond.setZoneName(this.zoneName);
            zoneQueryCond.setZoneId(this.zoneId);
            zoneQueryCond.setStartTime(dateStartTimeStr);
            zoneQueryCond.setEndTime(dateEndTimeStr);
            zoneQueryCond.setDeviceId(this.zoneDeviceId);
            zoneQueryCond.setDeviceName(this.zoneDeviceName);
            String zoneDeviceType =ReportConditionUtil.getDeviceTypeByCombId(this.zoneDeviceId);
            zoneQueryCond.setDeviceType(zoneDeviceType);
            zoneQueryCond.setScheduleType(scheduleTypeStr);
            Map<String, JsonValueObj> zoneConditionMap = ReportConditionUtil
                    .prepareReportList4Inte(zoneQueryCond);
			zoneConditionMap.put("localLanguageType", localeObj);
            zoneReportQueryCondList.add(zoneConditionMap);
            zoneReportIdList.add("zoneReport");

        }
    }

    
    /**
     * Variant for the flows ending in "4SelectInte". It computes the same date range and schedule
     * word but stores them in fields, because the per-device builders called next read them from
     * there; it then fills the system side before the zone side.
     */
    private void getQueryCondition4SelectInte(List<String> systemReportIdList,
            List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> zoneReportIdList,
            List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
    	long curTime = System.currentTimeMillis() / 1000L;
        //日周期取当天数据，其他周期取从当天起七天的数据
        this.dateStartTime = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        this.dateEndTime = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        if(!(1 == this.schedule)){
        	this.dateEndTime = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }
        this.scheduleType = "";
        if (1 == this.schedule) {
        	this.scheduleType = "day";
        } else if (2 == this.schedule) {
        	this.scheduleType = "week";
        } else if (3 == this.schedule) {
        	this.scheduleType = "month";
        }else if (4 == this.schedule) {
        	this.scheduleType = "year";
        }
        
        processSystemReport(systemReportQueryCondList, systemReportIdList);
        
        processZoneReport(zoneReportQueryCondList, zoneReportIdList);
    }

	/**
	 * Adds zone conditions only when zone report ids were posted and the zone id is above 0. A
	 * single device gives one condition. A summary choice ("0", "-1", "-2") is expanded into one
	 * condition per matching device that the deploy-status service lists for the zone and user.
	 * For example, "-1" with clean devices 7 (in the zone) and 9 (not) yields one condition for
	 * "7_0_<model>".
	 */
	private void processZoneReport(List<Map<String, JsonValueObj>> zoneReportQueryCondList, List<String> zoneReportIdList) {
		//未选择防护点报表
		if(AticUtil.isNull(this.zoneReportIds)){
			return;
		}
		
		if (null != zoneId && zoneId > 0) {
            if(!"0".equals(zoneDeviceId) && !"-1".equals(zoneDeviceId) && !"-2".equals(zoneDeviceId)){
            	processZoneReportIdAndQuery(zoneReportQueryCondList,zoneReportIdList,"zoneReport",null);
            }else{
            	// Keeps the original summary selection so that the edit page can later show "all"
            	// instead of the last expanded device.
            	JsonValueObj zoneDev4EditObj = new JsonValueObj("zoneDev4Edit", this.zoneDeviceId,
                        this.zoneDeviceName);
            	List<AticDevice> zoneDevList = getAllCleanOrDetectDevList(this.zoneDeviceId);
            	List<AticDevice> devList = new ArrayList<AticDevice>();
            	User currentUser = (User) this.getSession().getAttribute("currentUser");
				// Without a session user the lookup falls back to user id 1 with admin rights.
				Long currentLogUserId = 1L;
	    		Boolean isAdmin = true;
	    		if(null != currentUser){
	        		currentLogUserId=currentUser.getUserID();
	            	isAdmin=(currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false);
	    		}
	    		IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance()
	    		         .getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
	    		List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId ,isAdmin ,currentLogUserId );

                for(AticDevice aticDevice : zoneDevList){
                	Long devIdTemp = aticDevice.getMoId();
                	if(lstDevId.contains(devIdTemp)){
                		devList.add(aticDevice);
                	}
                }
				if (!devList.isEmpty()) {
					for (AticDevice aticDevice : devList) {
						String deviceIdTemp = String.valueOf(aticDevice.getMoId());
						String devModel =ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
						int devType = aticDevice.getDdosType();
						deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
						// The fields are overwritten for each device because
						// processZoneReportIdAndQuery reads them; after the loop they hold the
						// last device's id and name.
						this.zoneDeviceId = deviceIdTemp;
						String name = "";
						if(0 == devType ){
							name = getText("atic.analysis.common.clean");
						}else if(1 == devType){
							name = getText("atic.analysis.common.detect");
						}
						this.zoneDeviceName = aticDevice.getName() + name;
						processZoneReportIdAndQuery(zoneReportQueryCondList,zoneReportIdList,"zoneReport",zoneDev4EditObj);
					}
				}
			}

        }
	}
	
	/**
	 * Maps a summary id to concrete devices and stamps each with a DDoS type: "-2" yields detect
	 * devices with type 1, "-1" clean devices with type 0, and "0" the clean list followed by the
	 * detect list. Any other id returns an empty list. The id must parse as a long, and the lists
	 * come from ReportAnalysisUtil filtered by the session user's id (1 if there is no session
	 * user).
	 */
	private List<AticDevice> getAllCleanOrDetectDevList(String sysOrZoneDeviceId){
		
		List<AticDevice> devList = new ArrayList<AticDevice>();
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		Long currentLogUserId = 1L;
		if(null != currentUser){
    		currentLogUserId=currentUser.getUserID();
		}
		Long devId =Long.parseLong(sysOrZoneDeviceId);
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		datastatConditionForm.setDeviceId(devId);
		if(-2L == devId.longValue()){
		    devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect( datastatConditionForm,currentLogUserId);
		    if(!devList.isEmpty()){
		        for(AticDevice temp:devList){
		            temp.setDdosType(1);
		        }
		    }
		}else if(-1L == devId.longValue()){
		    devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect( datastatConditionForm,currentLogUserId);
		    if(!devList.isEmpty()){
		        for(AticDevice temp:devList){
		            temp.setDdosType(0);
		        }
		    }
		}else if(0L == devId.longValue()){
		    // The category to fetch is passed through the form's device id, so the same form is
		    // sent twice with -1 and then -2.
		    datastatConditionForm.setDeviceId(-1L);
		    List<AticDevice> cleanDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect( datastatConditionForm,currentLogUserId);
		    datastatConditionForm.setDeviceId(-2L);
            List<AticDevice> detectDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect( datastatConditionForm,currentLogUserId);
            if(!cleanDevList.isEmpty()){
                for(AticDevice temp:cleanDevList){
                    temp.setDdosType(0);
                    devList.add(temp);
                }
            }
            if(!detectDevList.isEmpty()){
                for(AticDevice temp:detectDevList){
                    temp.setDdosType(1);
                    devList.add(temp);
                }
            }
		}
		return devList;
	}

	/**
	 * System-side counterpart of processZoneReport. A single device gives one condition, and a
	 * summary id is expanded to one condition per device returned by getAllCleanOrDetectDevList,
	 * without the per-zone deployment filter.
	 */
	private void processSystemReport(List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> systemReportIdList) {
		if (!AticUtil.isNull(this.systemReportIds)) {
			if(!"0".equals(systemDeviceId) && !"-1".equals(systemDeviceId) && !"-2".equals(systemDeviceId)){
				processSystemReportIdAndQuery(systemReportQueryCondList,systemReportIdList,"systemReport",null);
			}else{
				JsonValueObj sysDev4Edit = new JsonValueObj("sysDev4Edit", this.systemDeviceId,
	                    this.systemDeviceName);
            	List<AticDevice> devList = getAllCleanOrDetectDevList(this.systemDeviceId);
				if (!devList.isEmpty()) {
					for (AticDevice aticDevice : devList) {
						String deviceIdTemp = String.valueOf(aticDevice.getMoId());
						String devModel =ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
						int devType = aticDevice.getDdosType();
						deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
						// The device id gets the form moId_type_model, the same form
						// initDeviceList builds for a single device, and becomes the field value
						// read by processSystemReportIdAndQuery.
						this.systemDeviceId = deviceIdTemp;
						String name = "";
						if(0 == devType ){
							name = getText("atic.analysis.common.clean");
						}else if(1 == devType){
							name = getText("atic.analysis.common.detect");
						}
						this.systemDeviceName = aticDevice.getName() + name;
						processSystemReportIdAndQuery(systemReportQueryCondList,systemReportIdList,"systemReport",sysDev4Edit);
					}
				}
			}

		}
	}
	
	/**
	 * Builds one zone condition map from the current field values (range, schedule word, device,
	 * TOPN values, report ids, direction) and appends it together with reportId. Because both
	 * lists grow together, index i of the id list always describes map i. A non-null
	 * zoneDev4EditObj marks the condition as part of an "all devices" choice and is stored under
	 * "zoneDev4Edit".
	 */
	private void processZoneReportIdAndQuery(List<Map<String, JsonValueObj>> zoneReportQueryCondList,List<String> zoneReportIdList,String reportId,JsonValueObj zoneDev4EditObj){
		String localLanguageType = LocaleUtil.INSTANCE.getCurrentUserLocale().toString();
		JsonValueObj localeObj = new JsonValueObj("", localLanguageType,
				localLanguageType);
		ReportCondModel zoneQueryCond = new ReportCondModel();
		zoneQueryCond.setZoneName(this.zoneName);
		zoneQueryCond.setZoneId(this.zoneId);
		zoneQueryCond.setStartTime(this.dateStartTime);
		zoneQueryCond.setEndTime(this.dateEndTime);
		zoneQueryCond.setDeviceId(this.zoneDeviceId);
		zoneQueryCond.setDeviceName(this.zoneDeviceName);
		String zoneDeviceType =ReportConditionUtil.getDeviceTypeByCombId(this.zoneDeviceId);
		zoneQueryCond.setDeviceType(zoneDeviceType);
		zoneQueryCond.setScheduleType(this.scheduleType);
		
		zoneQueryCond.setTopNValues(this.zoneTopNValues);
		zoneQueryCond.setReportIds(this.zoneReportIds);
		
		int directionId;
        // Only the exact text "Inbound" gives direction 1; every other value, including "1", gives
        // 2.
        if(this.directionZone.equals("Inbound")){
        	directionId = 1;
        }else{
        	directionId = 2;
        }
        
		zoneQueryCond.setDirectionId(directionId);
		//when edit report selec all device, set true;
		if(null != zoneDev4EditObj){
			zoneQueryCond.setSelectAllDevice(true);
		}
		
		Map<String, JsonValueObj> zoneConditionMap = ReportConditionUtil
		        .prepareReportList4SelectInte(zoneQueryCond);
		zoneConditionMap.put("localLanguageType", localeObj);
		
		if(null != zoneDev4EditObj){
			zoneConditionMap.put("zoneDev4Edit", zoneDev4EditObj);
		}
		zoneReportQueryCondList.add(zoneConditionMap);
		zoneReportIdList.add(reportId);
	}
	
	/**
	 * System-side counterpart of processZoneReportIdAndQuery. It fixes zone id 0 and an empty zone
	 * name and stores an expanded summary choice under "sysDev4Edit".
	 */
	private void processSystemReportIdAndQuery(List<Map<String, JsonValueObj>> systemReportQueryCondList,List<String> systemReportIdList,String reportId,JsonValueObj sysDevice){
		String localLanguageType = LocaleUtil.INSTANCE.getCurrentUserLocale().toString();
		JsonValueObj localeObj = new JsonValueObj("", localLanguageType,
				localLanguageType);
		ReportCondModel systemQueryCond = new ReportCondModel();
		systemQueryCond.setZoneId(0L);
		systemQueryCond.setZoneName("");
		systemQueryCond.setStartTime(this.dateStartTime);
		systemQueryCond.setEndTime(this.dateEndTime);
		systemQueryCond.setDeviceId(this.systemDeviceId);
		systemQueryCond.setDeviceName(this.systemDeviceName);
		String deviceTypeStr =ReportConditionUtil.getDeviceTypeByCombId(this.systemDeviceId);
		systemQueryCond.setDeviceType(deviceTypeStr);
		systemQueryCond.setScheduleType(this.scheduleType);
		
		systemQueryCond.setTopNValues(this.systemTopNValues);
		systemQueryCond.setReportIds(this.systemReportIds);
		
		int directionId;
        if(this.directionSystem.equals("Inbound")){
        	directionId = 1;
        }else{
        	directionId = 2;
        }
        
		systemQueryCond.setDirectionId(directionId);
		//when edit report selec all device, set true;
		if(null != sysDevice){
			systemQueryCond.setSelectAllDevice(true);
		}
		
		Map<String, JsonValueObj> sysConditionMap = ReportConditionUtil
		        .prepareReportList4SelectInte(systemQueryCond);
		sysConditionMap.put("localLanguageType", localeObj);
		
		if(null != sysDevice){
			sysConditionMap.put("sysDev4Edit", sysDevice);
		}
		systemReportQueryCondList.add(sysConditionMap);
		systemReportIdList.add(reportId);
	}

	/**
     * 添加新任务报告(国际化)
     */
    public void addReportTask4Inte(){
        logger.info("Begin ReportTaskAction addReportTask function");
        addOperaLogForAddAndEditTask();

        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        getQueryCondition4Inte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);

        TimeTask timeTask=new TimeTask();
        timeTask.setStartDate(AticUtil.convertTimeString(this.taskStartTime));
        timeTask.setEndDate(AticUtil.convertTimeString(this.taskEndTime));
        timeTask.setResultType(this.reportForm);
        timeTask.setRunTime(this.runTime);
        timeTask.setSchedule(this.schedule);
        timeTask.setState(1);
        timeTask.setTaskDesc(this.taskDesc);
        timeTask.setLocale(locale.toString());
        timeTask.setTaskName(this.taskName);
        timeTask.setUserName(ProductFaceUtil.getInstance().getUserName());
        //支持三权分立，授权资产Id
        timeTask.setAuthId("VSM_ATIC");
        // The returned id must be 1 or more; a smaller value aborts before any template is
        // created.
        Integer taskID=timeTaskService.addTimeTask(timeTask);
        timeTask.setTaskId(taskID);
        if(taskID<1){
            throw new LegoCheckedException(571805L);
        }

        List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();

        Map<String,List<String>> idMap = new HashMap<String,List<String>>();
        Map<String,List<Map<String, JsonValueObj>>> condMap = new HashMap<String,List<Map<String, JsonValueObj>>>();
        idMap.put("systemReportIdList", systemReportIdList);
        idMap.put("zoneReportIdList", zoneReportIdList);
        condMap.put("systemReportQueryCondList", systemReportQueryCondList);
        condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
        boolean isSuccess = addReportTaskTemplateAndCondition(idMap,condMap,taskID,emailInfoList);

        reportEmailInfoService.saveReportEmailInfo(emailInfoList);

        if(1==timeTask.getState()&&isSuccess){
            IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
        }
        logger.info("End ReportTaskAction addReportTask function");
    }
    
    /**
     * Same flow as addReportTask4Inte, but the conditions come from getQueryCondition4SelectInte,
     * and the user's access to the chosen devices and zone is checked first. Summary ids parse to
     * values that are not positive, so only real devices and the zone's managed object are
     * checked.
     */
    public void addReportTask4SelectInte(){
        logger.info("Begin ReportTaskAction addReportTask4SelectInte function");
        addOperaLogForAddAndEditTask();
        
        List<Long> moIDList = new ArrayList<Long>();
        if(StringUtils.isNotBlank(zoneDeviceId) && ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0){
        	moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
        }
        if(StringUtils.isNotBlank(systemDeviceId) && ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0){
        	moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
        }
        if(null != zoneId){
        	moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
        }
        ReportBisUtil.checkUserSecurity(moIDList);
        
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        getQueryCondition4SelectInte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);

        TimeTask timeTask=new TimeTask();
        timeTask.setStartDate(AticUtil.convertTimeString(this.taskStartTime));
        timeTask.setEndDate(AticUtil.convertTimeString(this.taskEndTime));
        timeTask.setResultType(this.reportForm);
        timeTask.setRunTime(this.runTime);
        timeTask.setSchedule(this.schedule);
        timeTask.setState(1);
        timeTask.setTaskDesc(this.taskDesc);
        timeTask.setLocale(locale.toString());
        timeTask.setTaskName(this.taskName);
        timeTask.setUserName(ProductFaceUtil.getInstance().getUserName());
        //支持三权分立，授权资产Id
        timeTask.setAuthId("VSM_ATIC");
        Integer taskID=timeTaskService.addTimeTask(timeTask);
        timeTask.setTaskId(taskID);
        if(taskID<1){
            throw new LegoCheckedException(571805L);
        }

        List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();

        Map<String,List<String>> idMap = new HashMap<String,List<String>>();
        Map<String,List<Map<String, JsonValueObj>>> condMap = new HashMap<String,List<Map<String, JsonValueObj>>>();
        idMap.put("systemReportIdList", systemReportIdList);
        idMap.put("zoneReportIdList", zoneReportIdList);
        condMap.put("systemReportQueryCondList", systemReportQueryCondList);
        condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
        boolean isSuccess = addReportTaskTemplateAndCondition(idMap,condMap,taskID,emailInfoList);

        reportEmailInfoService.saveReportEmailInfo(emailInfoList);

        if(1==timeTask.getState()&&isSuccess){
            IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
        }
        logger.info("End ReportTaskAction addReportTask4SelectInte function");
    }

    /**
     * Validates the task name and description. The trimmed name must be 1 to 32 characters from
     * CJK ideographs, Latin letters, digits and @ . _ -, may not contain "..", and may not be the
     * word null. A non-empty description may have at most 255 characters from the listed CJK and
     * ASCII punctuation, word characters, spaces, CR and LF.
     */
    public boolean processPara() {
        String taskNameTemp = taskName.trim();
        if (!AticUtil.isNull(taskNameTemp) && taskNameTemp.length() <= 32) {
            String taskNameRegex = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\@\\.\\_\\-]{1,}$";
            if (!taskNameTemp.matches(taskNameRegex) || taskNameTemp.contains("..") || taskNameTemp.trim().equalsIgnoreCase("null")) {
                return false;
            }
        }else {
            return false;
        }

        if (taskDesc != null && (!"".equals(taskDesc))) {
            if (taskDesc.length() > 255) {
                return false;
            }

            // The lookaheads reject "null" as a separate word at the whole, start, end or middle
            // of the text, so "a null b" fails while "nullable" passes.
            String descRegex = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)"
                    + "[\u4e00-\u9fa5|\\。|\\，|\\：|\\；|\\！|\\？|\\、|\\《|\\》|\\“|\\”|\\‘|\\’|\\￥"
                    + "|\\（|\\）|\\【|\\】|\\…|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\r|\\n|\\-]*$";

            if (!taskDesc.matches(descRegex) || taskDesc.trim().equalsIgnoreCase("null")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks runTime against the pattern of the chosen schedule. The hour is written without a
     * leading zero and must be 3 to 23, minutes come in steps of five, and seconds are always
     * "00". Weekly adds a weekday 1-7, monthly a day 1-28, and yearly a month 1-12 and a day 1-28.
     * For example, "2,8:30:00" is a valid weekly value, while "2,08:30:00" fails on the hour.
     */
    public boolean validateRunTime() {
        if (null == runTime || "".equals(runTime.trim())) {
            return false;
        }
        if(schedule < 0 || schedule > 4){
            return false;
        }

        if(schedule == 1){
            // Days are capped at 28 so that a monthly or yearly run date exists in every month.
            String dayRegex = "^([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            return runTime.matches(dayRegex);
        }else if(schedule == 2){
            String weekRegex = "^([1-7]),([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            return runTime.matches(weekRegex);
        }else if(schedule == 3){
            String monthRegex = "^([1-9]|1[0-9]|2[0-8]),([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            return runTime.matches(monthRegex);
        }else{
            String yearRegex = "^([1-9]|1[0-2]),([1-9]|1[0-9]|2[0-8]),([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            return runTime.matches(yearRegex);
        }
    }

	
	/**
	 * Creates up to two templates for the task. The system template is named "<taskName>_<system
	 * label>" and the zone template "<taskName>_<zone label>_<zoneName>". Each template gets one
	 * TemplateCondition per report id, holding the JSON of the condition map with the same index,
	 * and is then linked to the task. The result starts true and becomes false when a link fails
	 * or an SQLException occurs. A template id of 0 or less skips that side with only a log line,
	 * and the result stays unchanged.
	 */
	private boolean addReportTaskTemplateAndCondition(Map<String,List<String>> idMap,Map<String,List<Map<String, JsonValueObj>>> condMap,Integer taskIdInt,List<ReportEmailInfoForm> emailInfoList) {
		logger.info("start ReportTaskAction addReportTaskTemplateAndCondition function");
		boolean isSuccess = true;
		try {
			List<String> systemReportIdList = idMap.get("systemReportIdList");
			List<String> zoneReportIdList = idMap.get("zoneReportIdList");
			List<Map<String, JsonValueObj>> systemReportQueryCondList = condMap.get("systemReportQueryCondList");
			List<Map<String, JsonValueObj>> zoneReportQueryCondList = condMap.get("zoneReportQueryCondList");
			
			if (null != systemReportIdList && !systemReportIdList.isEmpty()) {
			    ReportTemplate reportTemplate = new ReportTemplate();
			    reportTemplate.setName(taskName+"_"+getText("atic.report.task.systemReport4TaskName"));
			    reportTemplate.setDesc(SYSTEM_REPORT);
			    Integer templateId = 0;
			        templateId = reportTemplateService.addTemplate(reportTemplate);
			    
			    if (templateId > 0) {
					TemplateCondition templateCondition;
					for (int i = 0; i < systemReportIdList.size(); i++) {
					    templateCondition = new TemplateCondition();
					    templateCondition.setReportId(systemReportIdList.get(i));
					    templateCondition.setReportCondition(JSONUtil.mapToJson(systemReportQueryCondList.get(i)));
					    templateCondition.setTemplateId(templateId);
					    reportTemplateService.addReportCondition(templateCondition);
					}
					// isSuccess is passed in and returned, so a failed system link stays false
					// through the zone step.
					isSuccess = addSystemCondition(taskIdInt, emailInfoList, isSuccess, templateId);
					
				} else {
					logger.info("template" + reportTemplate.getName() + " exit");
				}

			}

			if (null != zoneReportIdList && !zoneReportIdList.isEmpty()) {
				ReportTemplate reportTemplate = new ReportTemplate();
				reportTemplate.setName(taskName+"_"+getText("atic.report.task.zoneReport4TaskName")+"_"+zoneName);
				reportTemplate.setDesc(ZONE_REPORT);
				Integer templateId = 0;
				templateId = reportTemplateService.addTemplate(reportTemplate);
				
				if (templateId > 0) {
					TemplateCondition templateCondition ;
					for (int i = 0; i < zoneReportIdList.size(); i++) {
					    templateCondition = new TemplateCondition();
					    templateCondition.setReportId(zoneReportIdList.get(i));
					    templateCondition.setReportCondition(JSONUtil.mapToJson(zoneReportQueryCondList.get(i)));
					    templateCondition.setTemplateId(templateId);
					    reportTemplateService.addReportCondition(templateCondition);
					}
					isSuccess = addZoneCondition(taskIdInt, emailInfoList, isSuccess, templateId);
				} else {
					logger.info("template" + reportTemplate.getName() + " exit");
				}

			}
            logger.info("End ReportTaskAction addReportTaskTemplateAndCondition function");
		} catch (SQLException e) {
		    isSuccess = false;
			logger.error("ReportTaskAction addReportTaskTemplateAndCondition is fail: "+e);
		}
		return isSuccess;
	}

	/**
	 * Links the zone template to the task and queues its email row. checkIsSend first rejects
	 * flags other than 0 and 1 with an exception. A blank or "error" condition id counts as
	 * failure and queues no row. Otherwise the row carries the zone id only when checkZoneEmail is
	 * 1, and otherEmailInfo only when checkOtherEmail is 1.
	 */
	private boolean addZoneCondition(Integer taskIdInt, List<ReportEmailInfoForm> emailInfoList, boolean isSuccess, Integer templateId) {
		checkIsSend();
		
		TaskCondition condition = new TaskCondition();
		condition.setTemplateId(templateId);
		condition.setTaskId(taskIdInt);
		List<TaskCondition> taskConditionList = new ArrayList<TaskCondition>();
		taskConditionList.add(condition);
		String conditionId = timeTaskService.addTaskCondition(taskConditionList);
		
		if (AticUtil.isNull(conditionId) || "error".equals(conditionId)) {
			isSuccess = false;
		} else {
			ReportEmailInfoForm reportEmailInfoForm = new ReportEmailInfoForm();
			reportEmailInfoForm.setTaskId(taskIdInt);
			reportEmailInfoForm.setConditionId(Integer.valueOf(conditionId));
			reportEmailInfoForm.setAuthId("VSM_ATIC");
			if(checkZoneEmail==1){
				reportEmailInfoForm.setZoneId(this.zoneId);
			}else{
				reportEmailInfoForm.setZoneId(0L);
			}
			if(checkOtherEmail==1){
				reportEmailInfoForm.setEmailInfo(otherEmailInfo);
			}else{
				reportEmailInfoForm.setEmailInfo("");
			}
			emailInfoList.add(reportEmailInfoForm);
		}
		return isSuccess;
	}

	/**
	 * Links the system template and queues its email row with zone id 0 and systemEmailInfo as
	 * posted; a blank or "error" condition id returns false.
	 */
	private boolean addSystemCondition(Integer taskIdInt, List<ReportEmailInfoForm> emailInfoList, boolean isSuccess, Integer templateId) {
		TaskCondition condition = new TaskCondition();
		condition.setTemplateId(templateId);
		condition.setTaskId(taskIdInt);
		List<TaskCondition> taskConditionList = new ArrayList<TaskCondition>();
		taskConditionList.add(condition);
		String conditionId = timeTaskService.addTaskCondition(taskConditionList);
		if (AticUtil.isNull(conditionId) || "error".equals(conditionId)) {
			isSuccess = false;
		} else {
			ReportEmailInfoForm reportEmailInfoForm = new ReportEmailInfoForm();
			reportEmailInfoForm.setTaskId(taskIdInt);
			reportEmailInfoForm.setConditionId(Integer.valueOf(conditionId));
			reportEmailInfoForm.setAuthId("VSM_ATIC");
			reportEmailInfoForm.setZoneId(0L);
			reportEmailInfoForm.setEmailInfo(systemEmailInfo);
			emailInfoList.add(reportEmailInfoForm);
		}
		return isSuccess;
	}
	    
   /**
    * Fills the page's time drop-downs from a stored runTime. Daily "8:30:00" sets hour 8 and
    * minute 30. Weekly "2,8:30:00" also sets weekday 2. Monthly "15,8:30:00" sets day 15. Yearly
    * "3,15,8:30:00" sets month 3 and day 15. Selects that do not apply are reset to 1 or Sunday.
    * taskScheduleForm and taskWeekForm must already exist, so callers run initTaskScheduleList and
    * initTaskWeekList first.
    */
   private void setSelectValue(int state,String runTiime){
    	
    	if(null==selectMinute){
    		selectMinute=new SelectForm();
        }
    	if(null==selectHour){
    		selectHour=new SelectForm();
    	}
    	if(null==selectDay){
    		selectDay=new SelectForm();
    	}
    	if(null==selectMonth){
    		selectMonth=new SelectForm();
    	}
    	taskScheduleForm.setSchedule(state);
    	if(state==1){
    		taskScheduleForm.setName(getText("atic.report.task.scheduleDay"));
		    // The daily branch splits the parameter while the other branches split the runTime
		    // field; the edit-init callers pass runTime itself, so both hold the same text.
		    String[] timeStr=runTiime.split(":");
		    selectHour.setSelectValue(timeStr[0]);
		    selectHour.setSelectName(timeStr[0]);
		    selectMinute.setSelectValue(timeStr[1]);
		    selectMinute.setSelectName(timeStr[1]);
		    
		    taskWeekForm.setWeek(7);
		    taskWeekForm.setName(getText("atic.report.task.sunday"));
		    
		    selectDay.setSelectValue("1");
		    selectDay.setSelectName("1");
		    selectMonth.setSelectValue("1");
		    selectMonth.setSelectName("1");
		    
    	}else if(state==2){
    		taskScheduleForm.setName(getText("atic.report.task.scheduleWeek"));
    		 String[] weekStr=runTime.split(",");
    		 String[] timeStr=weekStr[1].split(":");
    		 taskWeekForm.setWeek(Integer.parseInt(weekStr[0]));
		    	processWeekFormName(weekStr[0]);
		    	selectHour.setSelectValue(timeStr[0]);
		    	selectHour.setSelectName(timeStr[0]);
		    	selectMinute.setSelectValue(timeStr[1]);
		    	selectMinute.setSelectName(timeStr[1]);
		    	
		    	selectDay.setSelectValue("1");
		    	selectDay.setSelectName("1");
		    	selectMonth.setSelectValue("1");
		    	selectMonth.setSelectName("1");
		    	
    	}else if(state==3){
    		taskScheduleForm.setName(getText("atic.report.task.scheduleMonth"));
    		String[] monthStr=runTime.split(",");
		    String[] timeStr=monthStr[1].split(":");
		    selectDay.setSelectValue(monthStr[0]);
		    selectDay.setSelectName(monthStr[0]);
		    selectHour.setSelectValue(timeStr[0]);
		    selectHour.setSelectName(timeStr[0]);
		    selectMinute.setSelectValue(timeStr[1]);
		    selectMinute.setSelectName(timeStr[1]);
		   
		    taskWeekForm.setWeek(7);
		    taskWeekForm.setName(getText("atic.report.task.sunday"));
		    
		    selectMonth.setSelectValue("1");
		    selectMonth.setSelectName("1");
		    
    	}else{
    		taskScheduleForm.setName(getText("atic.report.task.scheduleYear"));
    		
    		String[] monthStr=runTime.split(",");
		    String[] timeStr=monthStr[2].split(":");
		    selectMonth.setSelectValue(monthStr[0]);
		    selectMonth.setSelectName(monthStr[0]);

		    selectDay.setSelectValue(monthStr[1]);
		    selectDay.setSelectName(monthStr[1]);
		    
		    selectHour.setSelectValue(timeStr[0]);
		    selectHour.setSelectName(timeStr[0]);
		    selectMinute.setSelectValue(timeStr[1]);
		    selectMinute.setSelectName(timeStr[1]);
		    
		    taskWeekForm.setWeek(7);
		    taskWeekForm.setName(getText("atic.report.task.sunday"));
    	}
    }

    /**
     * Sets the localized weekday name for 1 (Monday) to 6 (Saturday); 7 and any other number give
     * Sunday. The text must parse as an int.
     */
    private void processWeekFormName(String weekStr){
    	switch(Integer.parseInt(weekStr)){
    	case 1:
    		taskWeekForm.setName(getText("atic.report.task.monday"));
    		break;
    	case 2:
    		taskWeekForm.setName(getText("atic.report.task.tuesday"));
    		break;
    	case 3:
    		taskWeekForm.setName(getText("atic.report.task.wednesday"));
    		break;
    	case 4:
    		taskWeekForm.setName(getText("atic.report.task.thursday"));
    		break;
    	case 5:
    		taskWeekForm.setName(getText("atic.report.task.friday"));
    		break;
    	case 6:
    		taskWeekForm.setName(getText("atic.report.task.saturday"));
    		break;
    	default:
    		taskWeekForm.setName(getText("atic.report.task.sunday"));
    		break;
    	}
    }

	/**
	 * Loads a task into the edit page for the "4Inte" flow and throws when it no longer exists.
	 * Each condition with a non-zero template id refills a shared map through
	 * processTaskCondition, then processReportTypeName copies device, zone, direction and email
	 * settings into the fields. Other exceptions are logged, and the page still renders.
	 */
	public String editReportTaskInit4Inte(){
		 logger.info("Begin ReportTaskAction editReportTaskInit function");
		 timeTaskVO=timeTaskService.getTimeTask(taskId);
	        if(null==timeTaskVO){
	            logger.error("timeTask is not exist, id: " + taskId);
	            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_REPORT_TASK_NOT_EXISTS);
	        }
	        try {
				initTaskScheduleList();
				initTaskWeekList();
				initExportFileTypeList();
				HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
	            request.setAttribute("isTask", "1");
				taskName=timeTaskVO.getTaskName();
				taskDesc=timeTaskVO.getTaskDesc();
				reportForm=timeTaskVO.getResultType();
				schedule=timeTaskVO.getSchedule();
				runTime=timeTaskVO.getRunTime();
				
				setSelectValue(schedule,runTime);
				
				
				taskStartTime=AticUtil.convertTimeLong(timeTaskVO.getStartDate());
				taskEndTime=AticUtil.convertTimeLong(timeTaskVO.getEndDate());

				List<TaskCondition> taskCondition =timeTaskService.getTaskCondition(taskId);
				for(TaskCondition taskConditionItem:taskCondition){
					if(taskConditionItem.getTemplateId()!=0){
						Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
						// processTaskCondition clears the map for each template condition, so
						// processReportTypeName sees only the keys of the template's last
						// condition.
						processTaskCondition(condMap,taskConditionItem);
						processReportTypeName(condMap,taskConditionItem);
					}
				}
				// The report type selects both the default device label and the isIps flag the
				// page reads.
				if("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
					defaultDeviceName = getText("ips.analysis.common.netdevice.all");
					request.setAttribute("isIps", "1");
		        } else {
		        	defaultDeviceName = getText("atic.analysis.common.netdevice.clean");
		        	request.setAttribute("isIps", "0");
		        }
				logger.info("End ReportTaskAction editReportTaskInit function");
			} catch (Exception e) {
				logger.error("ReportTaskAction editReportTaskInit is fail: "+e);
			}
	      return SUCCESS;
	}
	
    /**
     * Edit-page loader for the "4SelectInte" flow. It checks ownership before loading, rebuilds
     * the system device list, sets the outbound flag, and turns each template's stored reportIds
     * and reportTopns into the id/TOPN lists. A condition with template id 0 keeps the system
     * default and an empty list. Only SQLException is caught, so other failures propagate.
     */
    public String editReportTaskInit4SelectInte(){
		 logger.info("Begin ReportTaskAction editReportTask4SelectInte function");
        List<Integer> taskIds=new ArrayList<Integer>();
        taskIds.add(this.taskId);
        checkReportTaskSecurity(taskIds);
		 timeTaskVO=timeTaskService.getTimeTask(taskId);
	        if(null==timeTaskVO){
	            logger.error("timeTask is not exist, id: " + taskId);
	            throw new LegoCheckedException(571701L);
	        }
	        try {
				initTaskScheduleList();
				initTaskWeekList();
				initExportFileTypeList();
				initDeviceList();
				
				HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
	            request.setAttribute("isTask", "1");
	            
		        ILicenseOutboundService licenseOutboundService=ReportBisUtil.getLicenseOutboundService();
		        isSupportOutbound=licenseOutboundService.isSupportOutbound();
		        request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
		        
				taskName=timeTaskVO.getTaskName();
				taskDesc=timeTaskVO.getTaskDesc();
				reportForm=timeTaskVO.getResultType();
				schedule=timeTaskVO.getSchedule();
				runTime=timeTaskVO.getRunTime();
				
				setSelectValue(schedule,runTime);
				
				
				taskStartTime=AticUtil.convertTimeLong(timeTaskVO.getStartDate());
				taskEndTime=AticUtil.convertTimeLong(timeTaskVO.getEndDate());

				List<TaskCondition> taskCondition =timeTaskService.getTaskCondition(taskId);
				systemReportIdTopNs = "";
				zoneReportIdTopNs = "";
				for(TaskCondition taskConditionItem:taskCondition){
					String reportTypeName = SYSTEM_REPORT;
					String tempReportIdTopNs = "";
					if(taskConditionItem.getTemplateId()!=0){
						Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
						tempReportIdTopNs = processTaskCondition4SelectInte(condMap,taskConditionItem);
						reportTypeName = processReportTypeName(condMap,taskConditionItem);
					}

					// Later conditions of the same side overwrite earlier ones, so each field ends
					// with the last template found for its side.
					if(reportTypeName.equals(SYSTEM_REPORT)){
						systemReportIdTopNs = tempReportIdTopNs;
					}
					if(reportTypeName.equals(ZONE_REPORT)){
						zoneReportIdTopNs = tempReportIdTopNs;
					}
				}
				defaultDeviceName = getText("ips.analysis.common.netdevice.all");
				logger.info("End ReportTaskAction editReportTask4SelectInte function");
			} catch (SQLException e) {
				logger.error("ReportTaskAction editReportTask4SelectInte is fail: "+e);
			}
			
	      return SUCCESS;
	}

    /**
     * Builds "[{'reportId':'A','topN':'0'},{'reportId':'B','topN':'10'}]" from a template's
     * conditions. The "reportIds" and "reportTopns" values are comma lists aligned by position,
     * for example "A,B" and "0,10". The buffer grows across conditions, but tempJson is cleared at
     * the start of each one, so the text is kept only if the last condition had both keys;
     * otherwise the result is "[]". A database or parameter error returns "".
     */
    private String processTaskCondition4SelectInte(Map<String, JsonValueObj> condMap,
            TaskCondition taskConditionItem) {
        String tempReportIdTopNs = "[";
        
        String tempJson="";
        StringBuffer buf = new StringBuffer();
        try {
            List<TemplateCondition> tempCondition = reportTemplateService
                    .getConditionByTemId(taskConditionItem.getTemplateId().toString());
            if(null != tempCondition ) {
                for(TemplateCondition templateCondition :tempCondition){
                    tempJson = "";
                    String condJson = templateCondition.getReportCondition();
                    condMap.clear();
                    condMap.putAll(JSONUtil
                            .transformKeyValueObjMap(condJson));
                    String[] topNs = null;
                    if(null != condMap.get("reportTopns")){
                        topNs = condMap.get("reportTopns").getValueList().get(0).getValue().split(",");
                    }
                    String[] ids = null;
                    if(null != condMap.get("reportIds")){
                        ids = condMap.get("reportIds").getValueList().get(0).getValue().split(",");
                    }
                    if(null != topNs && null != ids){
                        for(int i = 0; i < ids.length; i++){
                            buf.append("{'reportId':'");
                            buf.append(ids[i]);
                            buf.append("','topN':'");
                            buf.append(topNs[i]);
                            buf.append("'},");
                        }
                        tempJson = buf.toString();
                    }
                }
            }
            if(!AticUtil.isNull(tempJson)){
                // Drops the comma after the last entry before the closing bracket is added.
                tempJson = tempJson.substring(0, tempJson.length()-1);
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction processTaskCondition is fail: ");
            return "";
        } catch (ParaException e) {
            logger.error("ReportTaskAction processTaskCondition is fail: ");
            return "";
        }
        tempReportIdTopNs += tempJson + "]";
        return tempReportIdTopNs;
    }

	/**
	 * Older edit-page loader that reads one TOPN per template condition. processTaskCondition
	 * returns "[" followed by entries that each end with a comma, or "" when there are none, so
	 * after the loop the last character is cut and "]" is appended. For example, "[{...},{...},"
	 * becomes "[{...},{...}]".
	 */
	public String editReportTaskInit(){
		 logger.info("Begin ReportTaskAction editReportTaskInit function");
		 timeTaskVO=timeTaskService.getTimeTask(taskId);
	        if(null==timeTaskVO){
	            logger.error("timeTask is not exist, id: " + taskId);
	            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_REPORT_TASK_NOT_EXISTS);
	        }
	        try {
				initTaskScheduleList();
				initTaskWeekList();
				initExportFileTypeList();
				HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
	            request.setAttribute("isTask", "1");
				taskName=timeTaskVO.getTaskName();
				taskDesc=timeTaskVO.getTaskDesc();
				reportForm=timeTaskVO.getResultType();
				schedule=timeTaskVO.getSchedule();
				runTime=timeTaskVO.getRunTime();
				
				setSelectValue(schedule,runTime);
				
				
				taskStartTime=AticUtil.convertTimeLong(timeTaskVO.getStartDate());
				taskEndTime=AticUtil.convertTimeLong(timeTaskVO.getEndDate());

				List<TaskCondition> taskCondition =timeTaskService.getTaskCondition(taskId);
				systemReportIdTopNs = "";
                zoneReportIdTopNs = "";
                for (TaskCondition taskConditionItem : taskCondition) {
                    String reportTypeName = SYSTEM_REPORT;
                    String tempReportIdTopNs = "";
                    if (taskConditionItem.getTemplateId() != 0) {
                        Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                        tempReportIdTopNs = processTaskCondition(condMap, taskConditionItem);

                        reportTypeName = processReportTypeName(condMap, taskConditionItem);
                    }

                    if (reportTypeName.equals(SYSTEM_REPORT)) {

                        systemReportIdTopNs = tempReportIdTopNs;
                    }
                    if (reportTypeName.equals(ZONE_REPORT)) {
                        zoneReportIdTopNs = tempReportIdTopNs;
                    }
                }
                // An empty value means no condition of that side was found, and it stays "" rather
                // than becoming "[]".
                if (!systemReportIdTopNs.equals("")) {
                    systemReportIdTopNs = systemReportIdTopNs.substring(0, systemReportIdTopNs.length() - 1);
                    systemReportIdTopNs += "]";
                }
                if (!zoneReportIdTopNs.equals("")) {
                    zoneReportIdTopNs = zoneReportIdTopNs.substring(0, zoneReportIdTopNs.length() - 1);
                    zoneReportIdTopNs += "]";
                }

				if("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
					defaultDeviceName = getText("ips.analysis.common.netdevice.all");
					request.setAttribute("isIps", "1");
		        } else {
		        	defaultDeviceName = getText("atic.analysis.common.netdevice.clean");
		        	request.setAttribute("isIps", "0");
		        }
				logger.info("End ReportTaskAction editReportTaskInit function");
			} catch (SQLException e) {
				logger.error("ReportTaskAction editReportTaskInit is fail: "+e);
			}
			
	      return SUCCESS;
	}

    /**
     * Reads each condition's "TOPN" (empty when missing) and returns "[" plus one
     * "{'reportId':..,'topN':..}," entry per condition, without closing it, or "" when the
     * template has no conditions or on any exception. The caller closes the text. condMap is left
     * holding the last condition's map.
     */
    private String processTaskCondition(Map<String, JsonValueObj> condMap,
            TaskCondition taskConditionItem) {
        String tempReportIdTopNs = "[";
        
        try {
            List<TemplateCondition> tempCondition = reportTemplateService
                    .getConditionByTemId(taskConditionItem.getTemplateId().toString());
            

            StringBuffer buf = new StringBuffer();
            for(TemplateCondition templateCondition :tempCondition){
                String condJson = templateCondition.getReportCondition();
                condMap.clear();
                condMap.putAll(JSONUtil
                        .transformKeyValueObjMap(condJson));
                String topN = "";
                if(null != condMap.get("TOPN")){
                    topN=condMap.get("TOPN").getValueList().get(0).getValue();
                }
                buf.append("{'reportId':'");
                buf.append(templateCondition.getReportId());
                buf.append("','topN':'");
                buf.append(topN);
                buf.append("'},");
            }
            tempReportIdTopNs = buf.length() > 0 ? tempReportIdTopNs + buf.toString() : "";
            return tempReportIdTopNs;
        } catch (SQLException e) {
            logger.error("ReportTaskAction processTaskCondition is fail: " + e);
            return "";
        } catch (Exception e) {
            logger.error("ReportTaskAction processTaskCondition is fail: " + e);
            return "";
        }
    }

    /**
     * Copies one saved condition back into the edit fields and returns "zone" or "system". The
     * template description decides the side, and a missing template counts as system. Direction
     * defaults to "1" when absent. The device comes from the saved summary selection
     * ("zoneDev4Edit"/"sysDev4Edit") if present, else from "netDevice_combobox". The zone branch
     * also reads "zone_combobox", builds the zone device list and email flags; the system branch
     * sets the default device and system emails. An SQLException returns the side found so far.
     */
    private String processReportTypeName(Map<String, JsonValueObj> condMap,
            TaskCondition taskConditionItem) {
        String reportTypeName = SYSTEM_REPORT;
        try {
            String templateId = taskConditionItem.getTemplateId().toString();
            String templateType = "";
            if (!AticUtil.isNull(templateId)) {
                ReportTemplate template = reportTemplateService.getTemplateById(templateId);
                if(null != template){
                    templateType = template.getDesc();
                }else{
                    logger.error("templateType is null!");
                    templateType = null;
                }
                if (AticUtil.isNull(templateType)) {
                    templateType = "";
                }
            }

            String sysDeviceConditionName="sysDev4Edit";
            String zoneDeviceConditionName="zoneDev4Edit";
            String sysAndZoneCondtionName="netDevice_combobox";
            String zoneConditionName="zone_combobox";

            
            ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
            emailForm.setTaskId(taskConditionItem.getTaskId());
            emailForm.setConditionId(taskConditionItem.getPkId());
            emailForm.setAuthId("VSM_ATIC");
            // The email row is found by task id, condition primary key and authorization id; it
            // may be null, which both email helpers skip.
            emailForm = reportEmailInfoService.findByCondition(emailForm);
            if (StringUtils.equals(ZONE_REPORT, templateType)) {
                reportTypeName = ZONE_REPORT;
                if(null!=condMap.get("direction_combobox")) {
                    this.directionZone = condMap.get("direction_combobox").getValueList().get(0).getValue();
                }else {
                    this.directionZone = "1";
                }
                JsonValueObj tempZoneItem = condMap.get(zoneDeviceConditionName );
                if(null != tempZoneItem){
                    this.zoneDeviceName = condMap.get(zoneDeviceConditionName ).getValueList().get(0)
                            .getText();
                    this.zoneDeviceId = condMap.get(zoneDeviceConditionName ).getValueList().get(0)
                            .getValue();
                }else{
                    this.zoneDeviceName = condMap.get(sysAndZoneCondtionName).getValueList()
                            .get(0).getText();
                    this.zoneDeviceId = condMap.get(sysAndZoneCondtionName).getValueList().get(0)
                            .getValue();
                }
                this.zoneDeviceName = processDeviceName(this.zoneDeviceId, this.zoneDeviceName);
                this.deviceListForm = new DeviceListForm();
                this.deviceListForm.setZoneDeviceId(this.zoneDeviceId);
                this.deviceListForm.setZoneDeviceName(this.zoneDeviceName);
                this.zoneName = condMap.get(zoneConditionName).getValueList().get(0).getText();
                // The zone value must parse as a long, and the zone's device list is built from it
                // right away.
                this.zoneId = Long.parseLong(condMap.get(zoneConditionName)
                        .getValueList().get(0).getValue());
                initTaskDevList(zoneId);
                modifyZoneEmailInfo(emailForm);
                this.zoneReportEnable = true;
            } else {
                if(null!=condMap.get("direction_combobox")) {
                    this.directionSystem = condMap.get("direction_combobox").getValueList().get(0).getValue();
                }else {
                    this.directionSystem = "1";
                }
                JsonValueObj tempSysItem = condMap.get(sysDeviceConditionName);
                if(null != tempSysItem){
                    this.systemDeviceName = condMap.get(sysDeviceConditionName).getValueList().get(0)
                            .getText();
                    this.systemDeviceId = condMap.get(sysDeviceConditionName).getValueList().get(0)
                            .getValue();
                }else{
                    this.systemDeviceName = condMap.get(sysAndZoneCondtionName).getValueList()
                            .get(0).getText();
                    this.systemDeviceId = condMap.get(sysAndZoneCondtionName).getValueList().get(0)
                            .getValue();
                }
                this.systemDeviceName = processDeviceName(this.systemDeviceId, this.systemDeviceName);
                this.defaultDevice = this.systemDeviceName;
                this.defaultDeviceId = this.systemDeviceId;
                modifySystemEmailInfo(emailForm);
                this.systemReportEnable = true;
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction processReportTypeName is fail: ");
            return reportTypeName;
        }
        return reportTypeName;
    }

    /**
     * Turns a stored device id into a display name. Ids without "_" are summary values: -2 gives
     * the detect label, -1 the all label for IPS and the clean label otherwise, and 0 the all
     * label; other plain ids keep their name. In every case "(" becomes "-" and ")" is removed, so
     * "Dev(clean)" shows as "Dev-clean".
     */
    private String processDeviceName(String deviceId, String deviceName) {
        if (!deviceId.contains("_")) {
            if (-2L == Long.parseLong(deviceId)) {
                deviceName = getText("atic.analysis.common.netdevice.detect.nobracket");
            } else {
                if (-1L == Long.parseLong(deviceId)) {
                    if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                        deviceName = getText("ips.analysis.common.netdevice.all");
                    } else {
                        deviceName = getText("atic.analysis.common.netdevice.clean.nobracket");
                    }
                }
            }
            if (0L == Long.parseLong(deviceId)) {
                deviceName = getText("ips.analysis.common.netdevice.all");
            }
        }
        if (deviceName.contains("(") || deviceName.contains(")")) {
            deviceName = deviceName.replace("(", "-").replace(")", "");
        }

        return deviceName;
    }

	/**
	 * Sets the zone and other-address flags to 1 when the saved row has a positive zone id or a
	 * non-empty address list; it never sets them back to 0.
	 */
	private void modifyZoneEmailInfo(ReportEmailInfoForm emailForm) {
		if(null != emailForm){
			if(emailForm.getZoneId()>0){
				this.checkZoneEmail=1;
			}
			if(StringUtils.isNotEmpty(emailForm.getEmailInfo())){
				this.checkOtherEmail=1;
				this.otherEmailInfo = emailForm.getEmailInfo();
			}
		}
	}
	
	/**
	 * Copies the saved system address list, which may itself be null.
	 */
	private void modifySystemEmailInfo(ReportEmailInfoForm emailForm) {
		if(null != emailForm){
			this.systemEmailInfo = emailForm.getEmailInfo();
		}
	}

	/**
     * 更新综合报表任务(国际化)
     */
    public String editReportTask4Inte() {
    	 Boolean isEditSuccess=true;
        List<Integer> taskIds=new ArrayList<Integer>();
        taskIds.add(this.taskId);
        checkReportTaskSecurity(taskIds);
    	 addOperaLogForAddAndEditTask();
        logger.info("Begin ReportTaskAction editReportTask function");
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        getQueryCondition4Inte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);

        try {

            // Each old template is removed in three steps: its report conditions, the template
            // itself, and the task-to-template link. The email rows are collected for one removal
            // call after the loop.
            List<TaskCondition> taskConditionList = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> delEmailInfoList = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition temp : taskConditionList) {
                reportTemplateService.delConditionByTemId(temp.getTemplateId().toString());
                reportTemplateService.delTemplate(temp.getTemplateId().toString());
                timeTaskService.delTaskConditionByTemId(temp.getTemplateId().toString());
                
                ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                emailForm.setTaskId(temp.getTaskId());
                emailForm.setConditionId(temp.getPkId());
                emailForm.setAuthId("VSM_ATIC");
                delEmailInfoList.add(emailForm);
                
            }
            reportEmailInfoService.removeReportEmailInfo(delEmailInfoList);
            TimeTask timeTask=timeTaskService.getTimeTask(this.taskId);
            if(null == timeTask){
            	throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_REPORT_TASK_NOT_EXISTS);
            }
            timeTask.setStartDate(AticUtil
					.convertTimeString(this.taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(this.taskEndTime));
            // The stored times are in seconds, hence the multiplication by 1000 for the
            // millisecond range that IReportMgrUtil.getTaskNextRunTime takes.
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule,runTime,
            		AticUtil.convertTimeString(this.taskStartTime)*1000L
					, AticUtil.convertTimeString(this.taskEndTime)*1000L);
            // A range with no future run marks the task with state 2, and that state also keeps it
            // out of the task manager below.
            if(nextRunTime<=0){
                timeTask.setState(2);
            }else{
                timeTask.setState(1);
            }
			timeTask.setResultType(this.reportForm);
            timeTask.setRunTime(this.runTime);
            timeTask.setSchedule(this.schedule);
            timeTask.setTaskDesc(this.taskDesc);
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(this.taskName);
            //支持三权分立，授权资产Id
            timeTask.setAuthId("VSM_ATIC");
            timeTaskService.updateTimeTask(timeTask, this.taskId);

            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();

            Map<String,List<String>> idMap = new HashMap<String,List<String>>();
            Map<String,List<Map<String, JsonValueObj>>> condMap = new HashMap<String,List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap,condMap,this.taskId,emailInfoList);

            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            //未启用任务，只添加到数据库中，暂时不添加到任务管理器中
            if(1==timeTask.getState()&&isSuccess){
            	 IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            
            logger.info("End ReportTaskAction editReportTask function");
        } catch (LegoCheckedException legoException) {
        	logger.error("ReportTaskAction editReportTask is fail::" + legoException.getErrorCode(), legoException);
        	throw legoException;
        }catch (Exception e) {
        	logger.error("ReportTaskAction editReportTask is fail: "+e);
        	isEditSuccess = false;
		}
        if(!isEditSuccess) {

       	 throw new LegoCheckedException(571805L);
        }
        return SUCCESS;
    }
    
    /**
     * Selectable-device variant of editReportTask4Inte. The operation log is written before the
     * ownership and device-access checks. The new conditions come from
     * getQueryCondition4SelectInte, which expands summary device choices per device. The
     * delete-and-rebuild steps and the error handling match the "4Inte" edit.
     */
    public String editReportTask4SelectInte() {
    	Boolean isEditSuccess=true;
    	addOperaLogForAddAndEditTask();
        List<Integer> taskIds=new ArrayList<Integer>();
        taskIds.add(this.taskId);
        checkReportTaskSecurity(taskIds);
        
        List<Long> moIDList = new ArrayList<Long>();
        if(StringUtils.isNotBlank(zoneDeviceId) && ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0){
        	moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
        }
        if(StringUtils.isNotBlank(systemDeviceId) && ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0){
        	moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
        }
        if(null != zoneId){
        	moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
        }
        ReportBisUtil.checkUserSecurity(moIDList);
        
        logger.info("Begin ReportTaskAction editReportTask4SelectInte function");
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String,JsonValueObj>>();

        getQueryCondition4SelectInte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);
        try {

            List<TaskCondition> taskConditionList = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> delEmailInfoList = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition temp : taskConditionList) {
                reportTemplateService.delConditionByTemId(temp.getTemplateId().toString());
                reportTemplateService.delTemplate(temp.getTemplateId().toString());
                timeTaskService.delTaskConditionByTemId(temp.getTemplateId().toString());
                
                ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                emailForm.setTaskId(temp.getTaskId());
                emailForm.setConditionId(temp.getPkId());
                emailForm.setAuthId("VSM_ATIC");
                delEmailInfoList.add(emailForm);
                
            }
            reportEmailInfoService.removeReportEmailInfo(delEmailInfoList);
            TimeTask timeTask=timeTaskService.getTimeTask(this.taskId);
            if(null == timeTask){
            	throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_REPORT_TASK_NOT_EXISTS);
            }
            timeTask.setStartDate(AticUtil
					.convertTimeString(this.taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(this.taskEndTime));
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule,runTime,
            		AticUtil.convertTimeString(this.taskStartTime)*1000L
					, AticUtil.convertTimeString(this.taskEndTime)*1000L);
            if(nextRunTime<=0){
                timeTask.setState(2);
            }else{
                timeTask.setState(1);
            }
			timeTask.setResultType(this.reportForm);
            timeTask.setRunTime(this.runTime);
            timeTask.setSchedule(this.schedule);
            timeTask.setTaskDesc(this.taskDesc);
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(this.taskName);
            //支持三权分立，授权资产Id
            timeTask.setAuthId("VSM_ATIC");
            timeTaskService.updateTimeTask(timeTask, this.taskId);

            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();

            Map<String,List<String>> idMap = new HashMap<String,List<String>>();
            Map<String,List<Map<String, JsonValueObj>>> condMap = new HashMap<String,List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap,condMap,this.taskId,emailInfoList);

            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            //未启用任务，只添加到数据库中，暂时不添加到任务管理器中
            if(1==timeTask.getState()&&isSuccess){
            	 IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            logger.info("End ReportTaskAction editReportTask4SelectInte function");
        } catch (LegoCheckedException legoException) {
        	logger.error("ReportTaskAction editReportTask4SelectInte is fail::" + legoException.getErrorCode(), legoException);
        	throw legoException;
        }catch (Exception e) {
        	// The exception text goes through getcleanedMessage so that line breaks in it cannot
        	// split the log line.
        	logger.error("ReportTaskAction editReportTask4SelectInte is fail: "+getcleanedMessage(e.toString()));
        	isEditSuccess = false;
		}
        if(!isEditSuccess) {

       	 throw new LegoCheckedException(571805L);
        }
        return SUCCESS;
    }
    
	/**
	 * 删除任务
	 */
	public String deleteReportTask() {
		logger.info("Begin ReportTaskAction deleteReportTask function");
		List<Integer> taskIds=new ArrayList<Integer>();
		taskIds.add(this.taskId);
		checkReportTaskSecurity(taskIds);
		try {
			List<TaskCondition> taskCond = timeTaskService
					.getTaskCondition(taskId);
			List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
			for (TaskCondition taskCondition : taskCond) {
				if (taskCondition.getTemplateId() != 0) {
					reportTemplateService.delTemplate(taskCondition.getTemplateId().toString());
					ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
	                emailForm.setTaskId(taskCondition.getTaskId());
	                emailForm.setConditionId(taskCondition.getPkId());
	                emailForm.setAuthId("VSM_ATIC");
	                emailInfoList.add(emailForm);
				}
			}
			reportEmailInfoService.removeReportEmailInfo(emailInfoList);
			logger.info("End ReportTaskAction deleteReportTask function");
		} catch (Exception e) {
			logger.error("ReportTaskAction deleteReportTask is fail: "+e);
		}
		return "success";
	}

	/**
	 * True only when taskId is the sole request parameter.
	 */
	public boolean validateDeleteReportTask() {
		String[] whiteList = { "taskId" };
		return AticUtil.validateParameterNames(fetchRequest(), whiteList);
	}

	/**
	 * 全部删除综合任务
	 */
	public String deleteAllReportTask() {
		logger.info("Begin ReportTaskAction deleteAllReportTask function");
		checkChangeStateSecurity();
		try {
			List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
			String[] taskIds = batchTaskId.split(",");
			for (int i = 0; i < taskIds.length; i++) {
				List<TaskCondition> taskCond = timeTaskService
						.getTaskCondition(Integer.parseInt(taskIds[i].trim()));
				for (TaskCondition taskCondition : taskCond) {
					if (taskCondition.getTemplateId() != 0) {
						reportTemplateService.delTemplate(taskCondition
								.getTemplateId().toString());
						ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
		                emailForm.setTaskId(taskCondition.getTaskId());
		                emailForm.setConditionId(taskCondition.getPkId());
		                emailForm.setAuthId("VSM_ATIC");
		                emailInfoList.add(emailForm);
					}
				}
			}
			reportEmailInfoService.removeReportEmailInfo(emailInfoList);
			logger.info("End ReportTaskAction deleteAllReportTask function");
		} catch (SQLException e) {
			logger.error("ReportTaskAction deleteAllReportTask is fail: "+e);
		}
		return "success";
	}

	/**
	 * True only when batchTaskId is the sole request parameter.
	 */
	public boolean validateDeleteAllReportTask() {
		String[] whiteList = { "batchTaskId" };
		return AticUtil.validateParameterNames(fetchRequest(), whiteList);
	}

	/**
	 * 记录变更任务状态的操作日志
	 */
	private void processOpeLog(Boolean sucess,String taskNameStr,String errorInfo){
		ISysOptLog sysOptLogMgr=ReportAnalysisUtil.getSysOptLog();
        com.hs.lego.core.system.syslog.sdk.model.SysOptLog sysOptLogLego=new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
		sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation("atic.reportTask.changeState");
        sysOptLogLego.setTarget(taskNameStr);
        if(sucess){
        	sysOptLogLego.setResult(1);
        	String fromState = "atic.report.task.runState";
        	String toState = "atic.report.task.appendState";
        	if(this.taskState.equals("0")){
        		fromState = "atic.report.task.appendState";
        		toState = "atic.report.task.runState";
        	}
        	sysOptLogLego.setDetail("atic.reportTask.changeState.success");
        	String[] para = new String[]{fromState,toState};
        	sysOptLogLego.setDetailPara(para);
        }else{
        	sysOptLogLego.setResult(0);
        	sysOptLogLego.setDetail(errorInfo);
        }
        String terminalIp = "127.0.0.1";
        if(null != request){
        	terminalIp = request.getRemoteAddr();
        	User currentUser = (User)request.getSession().getAttribute("currentUser");
        	sysOptLogLego.setOperator(currentUser.getUserName());
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
	}
    
    /**
     * Parses every trimmed id of batchTaskId as an int and applies checkReportTaskSecurity to the
     * whole list; a non-numeric id throws NumberFormatException first.
     */
    private void checkChangeStateSecurity() {
        List<Integer> selectTaskIds = new ArrayList<Integer>();
        String[] taskIds = batchTaskId.split(",");
        for (String tempTaskId : taskIds) {
            Integer taskIdInt = Integer.parseInt(tempTaskId.trim());
            selectTaskIds.add(taskIdInt);
        }
        checkReportTaskSecurity(selectTaskIds);
    }
    
	/**
	 * 批量变更综合报表任务状态
	 */
	public void batchChangeTaskState() {
		logger.info("Begin ReportTaskAction batchChangeTaskState function");
		HttpServletResponse response = (HttpServletResponse) ActionContext
				.getContext().get(ServletActionContext.HTTP_RESPONSE);
		response.setContentType("application/xml;charset=UTF-8");
		String batchChangeState = "";
		String[] taskIds = batchTaskId.split(",");
		String[] taskNames = batchTaskName.split(",");
		checkChangeStateSecurity();
		try {
			for (int i = 0; i < taskIds.length; i++) {

				 TimeTask changeTask = timeTaskService.getTimeTask(Integer.parseInt(taskIds[i].trim()));
				 if(null == changeTask ){
					 batchChangeState += getText("atic.reportTask.changeState.fail.notExist")
								+ " : " + taskNames[i].trim();
					 processOpeLog(false,taskNames[i].trim(),"atic.reportTask.changeState.fail.notExist");
					 continue;
				 }
				 // A task whose state already differs from taskState is not changed but is still
				 // logged as a successful change. For example, taskState "1" with task states 1
				 // and 0 toggles only the first.
				 if(!changeTask.getState().toString().equals(this.taskState)){
					 processOpeLog(true,taskNames[i].trim(),"");
					 continue;
				 }
				 String result=timeTaskService.changeState(Integer.parseInt(taskIds[i].trim()));
				 if("fail".equalsIgnoreCase(result)){
					 batchChangeState += getText("atic.reportTask.changeState.SQLError")
								+ " : " + taskNames[i].trim();
					 processOpeLog(false,taskNames[i].trim(),"atic.reportTask.changeState.SQLError");
				 }else if("error".equalsIgnoreCase(result)){
					 batchChangeState += getText("atic.reportTask.changeState.fail.notExist")
								+ " : " + taskNames[i].trim();
					 processOpeLog(false,taskNames[i].trim(),"atic.reportTask.changeState.fail.notExist");
				 }else {
					 batchChangeState += "";
					 processOpeLog(true,taskNames[i].trim(),"");
				 }
			}
			// Success entries append an empty string, so the reply stays empty, and becomes
			// "success", only when no task failed.
			if(AticUtil.isNull(batchChangeState)) {
				batchChangeState = "success"; 
			}
			response.getWriter().write(batchChangeState);
			logger.info("End ReportTaskAction deleteAllReportTask function");
		} catch (IOException e) {
			try {
				response.getWriter().write("error");
			} catch (IOException e1) {
				logger.error("IOException: "+e1);
			}
			logger.error("ReportTaskAction batchChangeTaskState is fail: "+e);
		}
	}

	/**
	 * True only when the request has no parameter other than batchTaskId, batchTaskName and
	 * taskState.
	 */
	public boolean validateBatchChangeTaskState() {
		String[] whiteList = { "batchTaskId","batchTaskName","taskState" };
		return AticUtil.validateParameterNames(fetchRequest(), whiteList);
	}
	
	/**
	 * Builds the run history of one owned task. A run with an end time costs end minus start in
	 * seconds, and its state is 0 when resultInfo is "0", 1 otherwise. A run with an empty end
	 * time is still going: its cost is now minus start and its state 2. For example, a start at
	 * second 1000 and an end at 1060 give 60.
	 */
	public String showTaskResult() {
		List<Integer> taskIds=new ArrayList<Integer>();
        taskIds.add(this.taskId);
        checkReportTaskSecurity(taskIds);
        if(null == this.taskLog){
        	this.taskLog = new ArrayList<TaskLogForm>();
        }
		logger.info("Begin ReportTaskAction showTaskResult function");
		try {
			List<TaskLogVO> taskLogVOList =timeTaskService.getLogInfo(this.taskId);
			
			TaskLogForm taskLogForm=null;
			for(int i=0;i<taskLogVOList.size();i++){
				taskLogForm = new TaskLogForm();
				taskLogForm.setPkId(taskLogVOList.get(i).getPkId());
				taskLogForm.setReportName(taskLogVOList.get(i).getReportName());
				taskLogForm.setResultInfo(taskLogVOList.get(i).getResultInfo());
				taskLogForm.setRunTime(taskLogVOList.get(i).getRunTime());
				if(!"".equals(taskLogVOList.get(i).getEndTime())){
					taskLogForm.setCostTime((AticUtil.convertTimeString(taskLogVOList.get(i).getEndTime())
							- AticUtil.convertTimeString(taskLogVOList.get(i).getRunTime())));
					if ("0".equals(taskLogVOList.get(i).getResultInfo())) {
						taskLogForm.setState(0);
					} else {
						taskLogForm.setState(1);
					}
					
				}else{
					taskLogForm.setCostTime((System.currentTimeMillis() / 1000L) - AticUtil.convertTimeString(taskLogVOList.get(i).getRunTime()));
					taskLogForm.setState(2);
				}
				taskLog.add(taskLogForm);
			}
			
			// The task name is looked up separately for the page header; failures in the loop or
			// here are only logged.
			this.taskName = IReportUtil.getTaskName(this.taskId);
			logger.info("End ReportTaskAction showTaskResult function");
		} catch (Exception e) {
			logger.error("ReportTaskAction showTaskResult query is fail: "+e);
		}
		return SUCCESS;
	}
		
	/**
	 * Loads the two drop-down lists used by the task list filters.
	 */
	private void initCombData(){
		taskScheduleData=ReportConditionUtil.getTaskScheduleCombData();
		reportStatusData=ReportConditionUtil.getReportStateCombData();
	}
	
	/**
	 * Requires at least one id, each an integer from 0 to 65535; an id that does not parse makes
	 * parseInt throw, which is caught and returns false.
	 */
	public boolean validateLogIds(){
        if (null == logId  || logId.length == 0) {
            return false;
        }
        try {
            for (String s : logId) {
                if (Integer.parseInt(s) < 0 || Integer.parseInt(s) > 65535) {
                    return false;
                }
            }
        } catch (RuntimeException e) {
            return false;
        }

		return true;
	}

	/**
	 * Requires a non-null list whose trimmed ids are integers from 0 to 65535. An empty token
	 * fails to parse and is rejected, but String.split drops trailing empty tokens, so "1,2,"
	 * still passes.
	 */
	public boolean validateBatchTaskIds(){
		if (null == batchTaskId)
		{
			return false;
		}

        String[] taskIds = batchTaskId.split(",");
        try {
            for (String id : taskIds) {
                if (Integer.parseInt(id.trim()) < 0 || Integer.parseInt(id.trim()) > 65535) {
                    return false;
                }
            }
        } catch (RuntimeException e) {
            return false;
        }

        return true;
    }
	
	/**
	 * Checks the add/edit parameters. Address lists are checked only when non-blank. Every comma
	 * token of reportForm must be pdf, html, excel or empty, so "pdf,html" passes and "pdf,word"
	 * fails. Schedule must be 1 to 5, both task times must be yyyy-MM-dd HH:mm:ss, and the zone
	 * name, report ids, TOPN values and device ids must pass AticUtil.validateSpecialStr. A null
	 * reportForm fails.
	 */
	public boolean checkParams(){
		if(!AticUtil.isNullForVpn(otherEmailInfo)) {
			if(!checkEmail(otherEmailInfo)){
				return false;
			}
		}
		if(!AticUtil.isNullForVpn(systemEmailInfo)){
			if(!checkEmail(systemEmailInfo)){
				return false;
			}
		}
		if(!AticUtil.validateSpecialStr(this.zoneName)){
			return false;
		}
		String reportFormRegex = "^(pdf|html|excel)?$";
		if (null == this.reportForm) {
			return false;
		}
		String[] reportTypes=this.reportForm.split(",");
		for(int i=0;i<reportTypes.length;i++){
			if (!reportTypes[i].matches(reportFormRegex)) {
				return false;
			}
		}

		if (this.schedule < 1 || this.schedule > 5) {
			return false;
		}
		
		if(!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", this.taskStartTime)){
			return false;
		}
		if(!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", this.taskEndTime)){
			return false;
		}
		if(!AticUtil.validateSpecialStr(this.systemReportIds)){
			return false;
		}
		if(!AticUtil.validateSpecialStr(this.zoneReportIds)){
			return false;
		}
        if(null != this.systemTopNValues && !AticUtil.validateSpecialStr(this.systemTopNValues)){
            return false;
        }
        if(null != this.zoneTopNValues && !AticUtil.validateSpecialStr(this.zoneTopNValues)){
            return false;
        }
        if(!AticUtil.validateSpecialStr(this.systemDeviceId)){
            return false;
        }
        if(!AticUtil.validateSpecialStr(this.zoneDeviceId)){
            return false;
        }
		return true;
	}

	/**
	 * Requires a schedule from 1 to 5 and two strictly parsed yyyy-MM-dd HH:mm:ss times; any parse
	 * or runtime error, such as a null string, returns false.
	 */
	public boolean checkAddTimeParams() {
		if (this.schedule < 1 || this.schedule > 5) {
			return false;
		}
		SimpleDateFormat smpDateFormat = new SimpleDateFormat(
		"yyyy-MM-dd HH:mm:ss");
		// With leniency off, out-of-range fields such as month 13 are rejected instead of being
		// rolled into the next year.
		smpDateFormat.setLenient(false);
		try {
			 smpDateFormat.parse(endDate);
			 smpDateFormat.parse(startDate);
		} catch (ParseException e) {
			return false;
		}catch (RuntimeException e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Requires a non-empty batchTaskId whose comma tokens are all non-negative integers. "1,,2"
	 * fails on the empty middle token, while "1,2," passes because split drops the trailing empty
	 * token.
	 */
	public boolean checkTaskParams(){
		if(StringUtils.isEmpty(this.batchTaskId)){
			return false;
		}
    	String[] taskIds = this.batchTaskId.split(",");
        for (String testTaskIdStr : taskIds) {
        	if(StringUtils.isEmpty(testTaskIdStr)){
        		return false ;
        	}
        	try {
        		if(null == testTaskIdStr){
        			continue;
        		}
				int testTaskId=Integer.parseInt(testTaskIdStr.trim());
	        	if(testTaskId<0){
	        		return false;
	        	}
			} catch (NumberFormatException e) {
				return false;
			}
        }
        return true;
	}
					
		
	private static boolean checkEmail(String otherEmailInfo){
		String[]  each=otherEmailInfo.split(";"); 	
		for(String tempeach:each)
		{
			if(!tempeach.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$")){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Rejects email flags outside 0..1 with a parameter error; addZoneCondition calls this before
	 * storing anything for the zone side.
	 */
	public void checkIsSend(){
		if(this.checkZoneEmail<0 || this.checkZoneEmail>1){
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
		}
		if(this.checkOtherEmail<0 || this.checkOtherEmail>1){
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
		}
	}

	public String getStartTime() {
		return startTime;
	}
	public List<LangPair> getReportStatusData() {
		return reportStatusData;
	}
	public void setReportStatusData(List<LangPair> reportStatusData) {
		this.reportStatusData = reportStatusData;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getTaskStartTime() {
		return taskStartTime;
	}
	public void setTaskStartTime(String taskStartTime) {
		this.taskStartTime = taskStartTime;
	}
	public String getTaskEndTime() {
		return taskEndTime;
	}
	public void setTaskEndTime(String taskEndTime) {
		this.taskEndTime = taskEndTime;
	}
	public String getZoneName() {
		return zoneName;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
	public String getReportForm() {
		return reportForm;
	}
	public void setReportForm(String reportForm) {
		this.reportForm = reportForm;
	}
	public Integer getTaskId() {
		return taskId;
	}
	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskDesc() {
		return taskDesc;
	}
	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}
	public String getRunTime() {
		return runTime;
	}
	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}
	public Integer getSchedule() {
		return schedule;
	}
	public void setSchedule(Integer schedule) {
		this.schedule = schedule;
	}
	public String getBatchTaskId() {
		return batchTaskId;
	}
	public void setBatchTaskId(String batchTaskId) {
		this.batchTaskId = batchTaskId;
	}
	public SelectForm getSelectMinute() {
		return selectMinute;
	}
	public void setSelectMinute(SelectForm selectMinute) {
		this.selectMinute = selectMinute;
	}
	public SelectForm getSelectHour() {
		return selectHour;
	}
	public void setSelectHour(SelectForm selectHour) {
		this.selectHour = selectHour;
	}
	public SelectForm getSelectDay() {
		return selectDay;
	}
	public void setSelectDay(SelectForm selectDay) {
		this.selectDay = selectDay;
	}
	public SelectForm getSelectMonth() {
		return selectMonth;
	}
	public void setSelectMonth(SelectForm selectMonth) {
		this.selectMonth = selectMonth;
	}
	public TimeTask getTimeTaskVO() {
		return timeTaskVO;
	}
	public void setTimeTaskVO(TimeTask timeTaskVO) {
		this.timeTaskVO = timeTaskVO;
	}
	
	/**
	 * Returns the page size kept by the base action, which queryReportTask and checkTaskNum pass
	 * to the paging query.
	 */
	@Override
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public List<TimeTaskForm> getTempTasks() {
		return tempTasks;
	}
	public void setTempTasks(List<TimeTaskForm> tempTasks) {
		this.tempTasks = tempTasks;
	}
	public String getQueryReportTaskName() {
		return queryReportTaskName;
	}
	public void setQueryReportTaskName(String queryReportTaskName) {
		this.queryReportTaskName = queryReportTaskName;
	}
	
	public List<TaskLogVO> getTempResults() {
		return tempResults;
	}
	public void setTempResults(List<TaskLogVO> tempResults) {
		this.tempResults = tempResults;
	}
	public List<TaskLogForm> getTaskLog() {
		return taskLog;
	}
	public void setTaskLog(List<TaskLogForm> taskLog) {
		this.taskLog = taskLog;
	}
	
	
	public TaskScheduleForm getTaskScheduleForm() {
		return taskScheduleForm;
	}
	public void setTaskScheduleForm(TaskScheduleForm taskScheduleForm) {
		this.taskScheduleForm = taskScheduleForm;
	}
	public TaskStateForm getTaskStateForm() {
		return taskStateForm;
	}
	public void setTaskStateForm(TaskStateForm taskStateForm) {
		this.taskStateForm = taskStateForm;
	}
	public List<TaskWeekForm> getTaskWeekList() {
		return taskWeekList;
	}
	public void setTaskWeekList(List<TaskWeekForm> taskWeekList) {
		this.taskWeekList = taskWeekList;
	}
	public TaskWeekForm getTaskWeekForm() {
		return taskWeekForm;
	}
	public void setTaskWeekForm(TaskWeekForm taskWeekForm) {
		this.taskWeekForm = taskWeekForm;
	}
	
	public String getTaskSchedule() {
		return taskSchedule;
	}
	public void setTaskSchedule(String taskSchedule) {
		this.taskSchedule = taskSchedule;
	}
	
	public String getTaskState() {
		return taskState;
	}
	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}
	public String getQueryContent() {
		return queryContent;
	}
	public void setQueryContent(String queryContent) {
		this.queryContent = queryContent;
	}

	public List<TaskScheduleForm> getTaskScheduleList() {
		return taskScheduleList;
	}

	public void setTaskScheduleList(List<TaskScheduleForm> taskScheduleList) {
		this.taskScheduleList = taskScheduleList;
	}

	public List<ReportFileType> getReportFileTypeList() {
		return reportFileTypeList;
	}

	public void setReportFileTypeList(List<ReportFileType> reportFileTypeList) {
		this.reportFileTypeList = reportFileTypeList;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getSynthesisReportType() {
		return synthesisReportType;
	}

	public void setSynthesisReportType(String synthesisReportType) {
		this.synthesisReportType = synthesisReportType;
	}

	public String getSystemDeviceId() {
		return systemDeviceId;
	}

	public void setSystemDeviceId(String systemDeviceId) {
		this.systemDeviceId = systemDeviceId;
	}

	public String getZoneDeviceId() {
		return zoneDeviceId;
	}

	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}

	public String getSystemDeviceName() {
		return systemDeviceName;
	}

	public void setSystemDeviceName(String systemDeviceName) {
		this.systemDeviceName = systemDeviceName;
	}

	public String getZoneDeviceName() {
		return zoneDeviceName;
	}

	public void setZoneDeviceName(String zoneDeviceName) {
		this.zoneDeviceName = zoneDeviceName;
	}

	public String getSystemReportIds() {
		return systemReportIds;
	}

	public void setSystemReportIds(String systemReportIds) {
		this.systemReportIds = systemReportIds;
	}

	public String getZoneReportIds() {
		return zoneReportIds;
	}

	public void setZoneReportIds(String zoneReportIds) {
		this.zoneReportIds = zoneReportIds;
	}

	public String getSystemTopNValues() {
		return systemTopNValues;
	}

	public void setSystemTopNValues(String systemTopNValues) {
		this.systemTopNValues = systemTopNValues;
	}

	public String getZoneTopNValues() {
		return zoneTopNValues;
	}

	public void setZoneTopNValues(String zoneTopNValues) {
		this.zoneTopNValues = zoneTopNValues;
	}


	public String getSystemReportIdTopNs() {
		return systemReportIdTopNs;
	}

	public void setSystemReportIdTopNs(String systemReportIdTopNs) {
		this.systemReportIdTopNs = systemReportIdTopNs;
	}

	public String getZoneReportIdTopNs() {
		return zoneReportIdTopNs;
	}

	public void setZoneReportIdTopNs(String zoneReportIdTopNs) {
		this.zoneReportIdTopNs = zoneReportIdTopNs;
	}

	public String getDefaultDeviceName() {
		return defaultDeviceName;
	}

	public void setDefaultDeviceName(String defaultDeviceName) {
		this.defaultDeviceName = defaultDeviceName;
	}

	public List<LangPair> getTaskScheduleData() {
		return taskScheduleData;
	}

	public void setTaskScheduleData(List<LangPair> taskScheduleData) {
		this.taskScheduleData = taskScheduleData;
	}

	public String getSystemEmailInfo() {
		return systemEmailInfo;
	}

	public void setSystemEmailInfo(String systemEmailInfo) {
		this.systemEmailInfo = systemEmailInfo;
	}

	public String getOtherEmailInfo() {
		return otherEmailInfo;
	}

	public void setOtherEmailInfo(String otherEmailInfo) {
		this.otherEmailInfo = otherEmailInfo;
	}

	public int getCheckZoneEmail() {
		return checkZoneEmail;
	}

	public void setCheckZoneEmail(int checkZoneEmail) {
		this.checkZoneEmail = checkZoneEmail;
	}

	public int getCheckOtherEmail() {
		return checkOtherEmail;
	}

	public void setCheckOtherEmail(int checkOtherEmail) {
		this.checkOtherEmail = checkOtherEmail;
	}

	public String getBatchTaskName() {
		return batchTaskName;
	}

	public void setBatchTaskName(String batchTaskName) {
		this.batchTaskName = batchTaskName;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

    public Boolean getZoneReportEnable() {
        return zoneReportEnable;
    }

    public void setZoneReportEnable(Boolean zoneReportEnable) {
        this.zoneReportEnable = zoneReportEnable;
    }

    public Boolean getSystemReportEnable() {
        return systemReportEnable;
    }

    public void setSystemReportEnable(Boolean systemReportEnable) {
        this.systemReportEnable = systemReportEnable;
    }

    public String getDateStartTime() {
        return dateStartTime;
    }

    public void setDateStartTime(String dateStartTime) {
        this.dateStartTime = dateStartTime;
    }

    public String getDateEndTime() {
        return dateEndTime;
    }

    public void setDateEndTime(String dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

	public List<DeviceListForm> getZoneDeviceList() {
		return zoneDeviceList;
	}

	public void setZoneDeviceList(List<DeviceListForm> zoneDeviceList) {
		this.zoneDeviceList = zoneDeviceList;
	}

	public DeviceListForm getDeviceListForm() {
		return deviceListForm;
	}

	public void setDeviceListForm(DeviceListForm deviceListForm) {
		this.deviceListForm = deviceListForm;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * Hands out a copy, or an empty array instead of null, so callers cannot change the stored
	 * ids; the action methods read the field itself and still see a null.
	 */
	public String[] getLogId() {
		if (null != logId) {
			return logId.clone();
		}
		return new String[0];
	}

	/**
	 * Stores a copy of the posted array so later changes to the caller's array do not reach the
	 * stored ids.
	 */
	public void setLogId(String[] logId) {
		if (null != logId) {
			this.logId = logId.clone();
		} else {
			this.logId = null;
		}
	}

	public IReportEmailInfoService getReportEmailInfoService() {
		return reportEmailInfoService;
	}

	public void setReportEmailInfoService(IReportEmailInfoService reportEmailInfoService) {
		this.reportEmailInfoService = reportEmailInfoService;
	}
	
	/**
	 * Blank input passes. Otherwise the last character is dropped, which expects a trailing comma,
	 * and each remaining id must be one of the eight known report names. For example,
	 * "AttackTrend,FlowTopN," passes, and "AttackTrend,Foo," fails.
	 */
	public boolean validateSystemReportIds(){
		String[] allReports = {"AttackDisCount","FluxCompareBPS","AttackTrend","AbnormalOrAttackTopN"
	          ,"AttackEventTopN","FlowTopN","ConnCompare","IpLocationTopN"}  ;
		
		ArrayList<String> allReportsList = new ArrayList<String>(Arrays.asList(allReports));
		if(AticUtil.isNullForVpn(this.systemReportIds)){  //default value
			return true;
		}
		String[] testReports = this.systemReportIds.substring(0,this.systemReportIds.length()-1).split(",");
		if(testReports.length==0){
			return false;
		}
		
		return allReportsList.containsAll(new ArrayList<String>(Arrays.asList(testReports))); 
	}
	
	/**
	 * Checks system TOPN values against report names, both given with a trailing comma and aligned
	 * by position. The two lists must have equal length and every value must be an integer. The
	 * four trend and compare reports need exactly 0, and the four TopN reports need 1 to 50. For
	 * example, names "AttackTrend,FlowTopN," with values "0,10," pass; "0,60," fails. A repeated
	 * name keeps its last value.
	 */
	public boolean validateSystemTopNValues(){
		String [] reportValue0 = {"AttackDisCount","FluxCompareBPS","AttackTrend","ConnCompare"};
		String [] reportValue50 = {"AbnormalOrAttackTopN"
		          ,"AttackEventTopN","FlowTopN","IpLocationTopN"};
		
		if(AticUtil.isNullForVpn(this.systemReportIds)){  //default value
			return true;
		}
		String[] testReportNames = this.systemReportIds.substring(0,this.systemReportIds.length()-1).split(",");
		if(testReportNames.length==0){
			return false;
		}
		
		// Once report names are present, a blank TOPN list fails instead of defaulting.
		if(AticUtil.isNull(this.systemTopNValues))
		{
			return false;
		}
		String[] testTopNValuess = this.systemTopNValues.substring(0,this.systemTopNValues.length()-1).split(",");
		if(testTopNValuess.length==0){
			return false;
		}
		
		if(testReportNames.length != testTopNValuess.length) {
			return false;
		}
		
		Map<String,Integer> map = new HashMap<String,Integer>();
		for(int i=0;i<testReportNames.length;i++) {
			try {
				map.put(testReportNames[i], Integer.valueOf(testTopNValuess[i]));
			} catch (NumberFormatException e) {
				return false;
			}
		}
		for(String keyStr:reportValue0) {
			if(null != map.get(keyStr) && map.get(keyStr).intValue() != 0) {
				return false;
			}
		}
		for(String keyStr:reportValue50) {
			Integer testValue = map.get(keyStr);
			if(null != testValue && (testValue.intValue()<1 || testValue.intValue() >50)) {
				return false;
			}
		}
		return true;
		
		
	}
	
	/**
	 * Zone-side counterpart of validateSystemReportIds, with the same eight known names and the
	 * same trailing-comma rule.
	 */
	public boolean validateZoneReportIds(){
		String[] allReports = {"AttackDisCount","FluxCompareBPS","AttackTrend","AbnormalOrAttackTopN"
		          ,"AttackEventTopN","FlowTopN","ConnCompare","IpLocationTopN"}  ;
			
			ArrayList<String> allReportsList = new ArrayList<String>(Arrays.asList(allReports));
			if(AticUtil.isNullForVpn(this.zoneReportIds)){  //default value
				return true;
			}
			String[] testReports = this.zoneReportIds.substring(0,this.zoneReportIds.length()-1).split(",");
			if(testReports.length==0){
				return false;
			}
			
			return allReportsList.containsAll(new ArrayList<String>(Arrays.asList(testReports))); 
	}

	/**
	 * Zone-side counterpart of validateSystemTopNValues: 0 for the trend and compare reports, 1 to
	 * 50 for the TopN reports, with aligned lists and trailing commas.
	 */
	public boolean validateZoneTopNValues(){
		String [] reportValue0 = {"AttackDisCount","FluxCompareBPS","AttackTrend","ConnCompare"};
		String [] reportValue50 = {"AbnormalOrAttackTopN"
		          ,"AttackEventTopN","FlowTopN","IpLocationTopN"};
		if(AticUtil.isNullForVpn(this.zoneReportIds)){  //default value
			return true;
		}
		String[] testReportNames = this.zoneReportIds.substring(0,this.zoneReportIds.length()-1).split(",");
		if(testReportNames.length==0){
			return false;
		}
		
		if(AticUtil.isNull(this.zoneTopNValues))
		{
			return false;
		}
		String[] testTopNValuess = this.zoneTopNValues.substring(0,this.zoneTopNValues.length()-1).split(",");
		if(testTopNValuess.length==0){
			return false;
		}
		
		if(testReportNames.length != testTopNValuess.length) {
			return false;
		}
		
		Map<String,Integer> map = new HashMap<String,Integer>();
		for(int i=0;i<testReportNames.length;i++) {
			try {
				map.put(testReportNames[i], Integer.valueOf(testTopNValuess[i]));
			} catch (NumberFormatException e) {
				return false;
			}
		}
		for(String keyStr:reportValue0) {
			if(null != map.get(keyStr) && map.get(keyStr).intValue() != 0) {
				return false;
			}
		}
		for(String keyStr:reportValue50) {
			Integer testValue = map.get(keyStr);
			if(null != testValue && (testValue.intValue()<1 || testValue.intValue() >50)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Requires a non-blank list in which every trimmed name is valid for
	 * AticUtil.isValidReportTaskName and is not the word null in any case.
	 */
	public boolean validateBatchBatchTaskName() {
		if(AticUtil.isNull(this.batchTaskName)){
			return false;
		}
		String[] tempName = this.batchTaskName.split(",");
		for(int i=0;i<tempName.length;i++){
			 if(tempName[i].trim().equalsIgnoreCase("null")){
				 return false;
			 }
			 if (!AticUtil.isValidReportTaskName(tempName[i].trim()))
				{
					return false;
				}
		}
		return true;
	}

	/**
	 * A blank date passes; a non-blank one must match yyyy-MM-dd HH:mm:ss according to
	 * AticUtil.checkDateFormat.
	 */
	public boolean validateDate(String date){
		if (!AticUtil.isNullForVpn(date)&&!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date)) {
			return false;
		}
		return true;
	}

	public String getDirectionSystem() {
		return directionSystem;
	}

	public void setDirectionSystem(String directionSystem) {
		this.directionSystem = directionSystem;
	}

	public String getDirectionZone() {
		return directionZone;
	}

	public void setDirectionZone(String directionZone) {
		this.directionZone = directionZone;
	}

	public List<DeviceListForm> getInitDeviceList() {
		return initDeviceList;
	}

	public void setInitDeviceList(List<DeviceListForm> initDeviceList) {
		this.initDeviceList = initDeviceList;
	}

	public String getDefaultDevice() {
		return defaultDevice;
	}

	public void setDefaultDevice(String defaultDevice) {
		this.defaultDevice = defaultDevice;
	}

	public String getDefaultDeviceId() {
		return defaultDeviceId;
	}

	public void setDefaultDeviceId(String defaultDeviceId) {
		this.defaultDeviceId = defaultDeviceId;
	}

}
