/*
 * Serves the report pages. It fills the export form (schedule periods, compare and file-type
 * radios, years, device dropdowns) and answers AJAX lookups for devices, zones and collector
 * state. It turns posted fields into ReportCondModel conditions, prepares one ReportSession per
 * device, and either streams the export or zips it and mails it. For all-device selections,
 * processAllDeviceReport writes each device into the same systemDeviceId/zoneDeviceId and name
 * fields that processSingleReport then reads, so those fields are working state within one
 * request. A static map keyed by the browser's session id carries the export status, which
 * ajaxReportExportStatus polls and removes once delivered. Company name and logo configuration is
 * validated, saved, deleted and recorded in the operation log.
 */
package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.RadioGroupVO;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.ZoneListForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.Pair;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * <功能详细描述> 报表层action
 *
 */
public class SystemReportAction extends BaseAction {
    /**
     * Static, so it is shared by every instance of the action and every request. The key is the
     * session id the browser sent, and the values written here are "", "finished" and
     * "exportError". synchronizedMap makes each single get, put or remove atomic, but
     * ajaxReportExportStatus reads and removes in separate calls. An entry stays until a poll
     * removes it.
     */
    private static Map<String, String> reportExportStatus =
        Collections.synchronizedMap(new HashMap<String, String>());
    
    private static final long serialVersionUID = 7498278516139199774L;
    
    /**
     * initDeviceList compares the device count with this value: with exactly one device the
     * dropdown holds only that device and gets no "all" entries.
     */
    private final static int DEVICE_NUM = 1;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * "system" or "zone"; it selects whether the system or the zone device fields feed the query.
     * Most checks compare it ignoring case, but validateReportIds compares exactly, and calls of
     * equalsIgnoreCase on it need it non-null.
     */
    private String synthesisReportType;
    
    /**
     * Device id for getZoneList. checkDeviceId and getZoneList both cut a combined "id_…" value
     * down to the part before the first underscore and write that back here.
     */
    private String deviceId;
    
    /**
     * Combined device id for the system report. "0", "-1" and "-2" are the all-devices, all-clean
     * and all-detect choices; a single device arrives as "moId_type_model", as built by
     * getDeviceList and initDeviceList. processAllDeviceReport overwrites it once per device.
     */
    private String systemDeviceId;
    
    /**
     * Same encoding as systemDeviceId, for the zone report. generalSystemReport4SelectInte
     * replaces it with deviceListForm's value when that form is posted.
     */
    private String zoneDeviceId;
    
    /**
     * Device id for checkCollectorStatus; validateCheckStatusDeviceId trims it in place to the
     * part before the first underscore.
     */
    private String checkStatusDeviceId;
    
    /**
     * Display name put into the query; when it is blank, deviceName looks the name up from the id.
     */
    private String systemDeviceName;
    
    private String zoneDeviceName;
    
    /**
     * Set by showSystemReport to the "all devices" label.
     */
    private String defaultDeviceName;
    
    /**
     * Filled by initDeviceList: the only device's name and combined id when exactly one device
     * exists, otherwise the "all" label and "0".
     */
    private String defaultDevice;
    
    private String defaultDeviceId;
    
    private String deviceType;
    
    /**
     * Nullable. When set, the moid behind it joins the permission check, and it narrows getDevlist
     * and getDeviceListByZoneId to that zone's devices; validateZoneId accepts null or any value
     * from 0 up.
     */
    private Long zoneId;
    
    private String zoneName;
    
    // 时间参数（Fw,各个安全域的报表共用）
    private String startTime;
    
    /**
     * With startTime, a "yyyy-MM-dd HH:mm:ss" string; the pair is copied into the query only when
     * isSchedule is 0.
     */
    private String endTime;
    
    // 导出报表的类型
    private String formType;

    // fw报表参数
    private String directionSystem;
    
    // 安全域报表参数
    private String directionZone;
    
    /**
     * Comma-separated report names that the validators expect to end with one trailing comma,
     * which they drop before splitting: "AttackTrend,FlowTopN," yields two names.
     */
    private String reportIds;
    
    // 取值范围1--50之间 对应的报表 AbnormalOrAttackTopN(异常或遭受攻击最多主机)，AttackEventTopN(攻击事件TopN)，FlowTopN(占用带宽或流量最多主机)，IpLocationTopN(攻击来源IP地理位置TopN)
    // 取值0 AttackDisCount(攻击分布)，FluxCompareBPS(带宽/流量对比)，AttackTrend(攻击趋势)，ConnCompare(新建连接数对比)
    private String topNValues;
    
    private String queryDeviceId;
    
    /**
     * Setting it also updates the shared AnalysisConstants report type; sendEmail4ReportFileInit
     * treats "system" in any case as the system report and anything else as the zone report.
     */
    private String reportType;
    
    /**
     * Mirrors reportType; in this class it is written through setReportType.
     */
    private String useReportType;
    
    // 导出报表的定制对比图下拉框
    private List<RadioGroupVO> scheduleTypeList;
    // 导出报表设备下拉框初始化
    private List<DeviceListForm> initDeviceList;
    // 导出报表的定制对比图标示(页面单选按钮使用)
    private int isSchedule;
    
    // 导出报表的定制对比图日字段
    private List<TaskScheduleForm> taskScheduleList;
    
    /**
     * Selected period: 1 day, 2 week, 3 month, 4 year, the same codes processScheduleType switches
     * on. When bound, it takes precedence over schedule.
     */
    private TaskScheduleForm taskScheduleForm;
    
    private DeviceListForm deviceListForm;
    
    /**
     * "yyyy-MM-dd" date that anchors day and week reports.
     */
    private String scheduleTime;
    
    /**
     * Month value joined with selectYear for a month report; initSelectYearList defaults it to
     * "1".
     */
    private SelectForm selectMonth;
    
    /**
     * Five years ending with the current one, built only when the request did not supply a list.
     */
    private List<SelectForm> selectYearList;
    
    private SelectForm selectYear;
    
    // 导出报表文件类型
    private List<RadioGroupVO> reportFileTypeList;
    
    /**
     * Posted file-type choice: 2 is html, 3 is excel, and any other value is pdf;
     * processReportType turns it into formType.
     */
    private int formTypeInteger;
    
    // 上传按钮中文件的控件，用于接收上传的文件 
    private File companyLogo;
    
    /**
     * Saved trimmed by reportConfig; processPara allows 1 to 64 characters after trimming.
     */
    private String companyName;
    
    /**
     * Either "noPic" or a web path ending in the logo file name, as showReportConfig sets it and
     * checkLogoPic accepts it. reportConfig and deleteReportConfig read it to tell whether a logo
     * exists.
     */
    private String companyLogoPic;
    
    /**
     * The uploaded file's client-side name; processPara checks only the text after its last dot.
     */
    private String companyLogoName;
    
    /**
     * Period code that processScheduleType uses only when taskScheduleForm is null.
     */
    private int schedule;
    
    /**
     * Fallback year and month strings for month and year reports when selectYear is null.
     */
    private String selectYearValue;
    
    private String selectMonthValue;
    
    // 邮件主题
    private String emailTheme;

    // 主收件人地址，多个以;分隔
    private String mainAddressees;

    // 抄送人地址，多个以;分隔
    private String ccAddressee;

    // 邮件的正文内容
    private String content;

    /**
     * Licence flag, also copied into the HTTP session under the same name so the page can read it.
     */
    private boolean isSupportOutbound;
    
    /**
     * <功能描述> 显示系统报表:synthesisReportForm
     * <功能详细描述>
     *
     * @return
     */
    public String showSynthesisReport() {
        // The licence flag is read and stored in the session here, then showSystemReport reads and
        // stores it again before building the page lists; the result name is whatever
        // showSystemReport returns.
        ILicenseOutboundService licenseOutboundService = ReportBisUtil.getLicenseOutboundService();
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
        request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        
        // the shared page: its devices, formats and schedules as the system report's
        return showSystemReport();
    }
    
    /**
     * <功能描述> 显示系统报表,systemReportForm
     * <功能详细描述>
     *
     * @return
     */
    public String showSystemReport() {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
        request.setAttribute("isTask", "0");
        // the shared page shows the direction when the licence supports outbound traffic
        isSupportOutbound = ReportBisUtil.getLicenseOutboundService().isSupportOutbound();
        request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        // The report type comes from the process-wide AnalysisConstants singleton that
        // setReportType changes. Both branches show the "all devices" label; only the isIps
        // attribute differs, "1" for ips and "0" otherwise.
        if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
            //ips报表设备框显示“全部”
            defaultDeviceName = getText("ips.analysis.common.netdevice.all");
            request.setAttribute("isIps", "1");
        } else {
            defaultDeviceName = getText("ips.analysis.common.netdevice.all");
            request.setAttribute("isIps", "0");
        }
        
        // initTaskScheduleList and initSelectYearList keep lists bound from the request and fill
        // only nulls. initReportTypeList and initDeviceList rebuild on every call, resetting
        // isSchedule, formTypeInteger and the default device.
        initTaskScheduleList();
        // 初始化对比图和导出文件类型列表
        initReportTypeList();        
        // 初始化已选择年份的列表
        initSelectYearList();
        
        //初始化设备列表
        initDeviceList();
        
        return "list";
    }
    
    /**
     * Keys must match what the rest of the action reads. The compare radio's 0 or 1 lands in
     * isSchedule, where 0 makes processSingleReport use the explicit start and end times. The file
     * radio's 1, 2 or 3 lands in formTypeInteger, which processReportType maps to pdf, html and
     * excel.
     */
    private void initReportTypeList() {
        scheduleTypeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO noCompareRadio = new RadioGroupVO();
        noCompareRadio.setKey(0);
        noCompareRadio.setLabel(getText("atic.analysis.common.noShowcompare"));
        
        RadioGroupVO showCompareRadio = new RadioGroupVO();
        showCompareRadio.setKey(1);
        showCompareRadio.setLabel(getText("atic.analysis.common.showcompare"));
        
        scheduleTypeList.add(noCompareRadio);
        scheduleTypeList.add(showCompareRadio);
        // Reset on every call, so a value bound from the request is replaced by 0 before the page
        // renders.
        isSchedule = 0;
        
        reportFileTypeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO pdf = new RadioGroupVO();
        pdf.setKey(1);
        pdf.setLabel("PDF");
        
        RadioGroupVO html = new RadioGroupVO();
        html.setKey(2);
        html.setLabel("HTML");
        
        RadioGroupVO excel = new RadioGroupVO();
        excel.setKey(3);
        excel.setLabel("Excel");
        reportFileTypeList.add(pdf);
        reportFileTypeList.add(html);
        reportFileTypeList.add(excel);
        // 默认选择pdf
        formTypeInteger = 1;
    }
    
    @SuppressWarnings("deprecation")
    private void initSelectYearList() {
        // For year Y the list holds Y, Y-1, Y-2, Y-3 and Y-4, newest first, with name and value
        // equal; selectYear defaults to Y itself.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        
        if (null == selectYearList) {
            selectYearList = new ArrayList<SelectForm>();
            // 默认是当前年及前4年的集合
            for (int i = 0; i < 5; i++) {
                SelectForm temp = new SelectForm();
                temp.setSelectName((year - i) + "");
                temp.setSelectValue((year - i) + "");
                selectYearList.add(temp);
            }
        }
        
        if (null == selectYear) {
            selectYear = new SelectForm();
            selectYear.setSelectName(year + "");
            selectYear.setSelectValue(year + "");
        }
        
        // Month defaults to "1"; for year Y the month report later builds "Y-1-01" from it.
        if (null == selectMonth) {
            selectMonth = new SelectForm();
            selectMonth.setSelectName("1");
            selectMonth.setSelectValue("1");
        }
    }
    
    /**
     * Built only when the request supplied no list; the four codes 1 to 4 are the ones
     * processScheduleType switches on.
     */
    private void initTaskScheduleList() {
        if (null == taskScheduleList) {
            taskScheduleList = new ArrayList<TaskScheduleForm>();
            TaskScheduleForm scheduleForm1 = new TaskScheduleForm();
            scheduleForm1.setName(getText("report.type.schedule.day"));
            scheduleForm1.setSchedule(1);
            taskScheduleList.add(scheduleForm1);
            
            TaskScheduleForm scheduleForm2 = new TaskScheduleForm();
            scheduleForm2.setName(getText("report.type.schedule.week"));
            scheduleForm2.setSchedule(2);
            taskScheduleList.add(scheduleForm2);
            
            TaskScheduleForm scheduleForm3 = new TaskScheduleForm();
            scheduleForm3.setName(getText("report.type.schedule.month"));
            scheduleForm3.setSchedule(3);
            taskScheduleList.add(scheduleForm3);
            
            TaskScheduleForm scheduleForm4 = new TaskScheduleForm();
            scheduleForm4.setName(getText("report.type.schedule.year"));
            scheduleForm4.setSchedule(4);
            taskScheduleList.add(scheduleForm4);
        }
        
        // Defaults the selection to the day report, code 1.
        if (null == taskScheduleForm) {
            taskScheduleForm = new TaskScheduleForm();
            taskScheduleForm.setName(getText("report.type.schedule.day"));
            taskScheduleForm.setSchedule(1);
        }
    }

    /**
     * <功能描述> 检查设备对应采集器的状态
     * <功能详细描述>
     *
     */
    public void checkCollectorStatus() {
        // 创建查询表单
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        // processDeviceInfo fills the form from the posted id. Afterwards a positive getDeviceId
        // means one device; anything else means the aggregate device set fetched below.
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, checkStatusDeviceId);
        
        List<Long> moIDList = new ArrayList<Long>();
        // Only a positive parsed id goes into the permission list, so aggregate selections hand an
        // empty list to checkUserSecurity.
        if (StringUtils.isNotBlank(checkStatusDeviceId) && ReportConditionUtil.getLongDeviceId(checkStatusDeviceId) > 0) {
            moIDList.add(ReportConditionUtil.getLongDeviceId(checkStatusDeviceId));
        }
        
        ReportBisUtil.checkUserSecurity(moIDList);
        
        // 如果是单一设备的话，判断其对应的采集器是否存在，是否在线
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        List<AticDevice> neList = new ArrayList<AticDevice>();
        
        // A single device is looked up by moid. Otherwise the clean/detect device set is fetched
        // with the fixed user id 1, where getDevlist uses the session user.
        if (datastatConditionForm.getDeviceId() > 0) {
            // 根据设备id查询设备信息
            AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
            neList.add(firewall);
        } else {
            neList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, 1L);
        }
        
        // Each device must exist and have an IP, or the whole check throws NODEVICE. A device with
        // no collector id or no collector record is only logged and skipped. An offline collector
        // throws, so the "success" body below is written only when no device raised an exception.
        for (AticDevice firewall : neList) {
            if (null == firewall || null == firewall.getIpAddress()) {
                logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
            }
            
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId || null == collectorService.getCollectorInfo(collectorId)) {
                logger.error("no collector exist,devId = " + firewall.getMoId());
                continue;
            }
            // 采集器状态2表示离线
            if (2 == collectorService.getCollectorInfo(collectorId.longValue()).getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + collectorService.getCollectorInfo(collectorId.longValue()).getIpAddress());
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
            }
        }
        
        HttpServletResponse response = (HttpServletResponse)ActionContext.getContext().get(
            ServletActionContext.HTTP_RESPONSE);
        // The body is the plain text "success" under an XML content type; a write failure is
        // logged and the client gets no body.
        response.setContentType("application/xml;charset=UTF-8");
        try {
            response.getWriter().write("success");
        } catch (IOException e) {
            logger.error("checkCollectorStatus  response.getWriter().write error", e);
        }
    }
    
    /**
     * <功能描述> 选择指标导出fw和所有安全域报表
     * <功能详细描述>
     *
     */
    public String generalSystemReport4SelectInte() {
        logger.info("Begin SystemReportAction generalSystemReport4SelectInte function");
        String pageName = "";
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
        // The session id the browser sent keys the export status. It is reset to "" here, so a
        // status left over from an earlier export in the same session is replaced before this one
        // starts.
        String requestSessionId = request.getRequestedSessionId();
        setReportExportStatus(requestSessionId, "");
        
        try {
            // 导出类型处理
            processReportType();
            
            // reportFileName, the localized report title, becomes the download name; reportId4Inte
            // is the report id handed to ReportSessionManager.createReportSession.
            String reportFileName = "";
            String reportId4Inte = "";
            // Any type other than "system" (ignoring case) takes the zone branch. A null type
            // throws here and ends in the RuntimeException handler below, which records
            // exportError.
            if (synthesisReportType.equalsIgnoreCase("system")) {
                pageName = "system";
                // 获取报表名称作为文件名
                reportFileName = getText("atic.report.task.systemReport");
                reportId4Inte = "systemReport";
            } else {
                pageName = "zone";
                // 获取报表名称作为文件名
                reportFileName = getText("atic.report.task.zoneReport");
                reportId4Inte = "zoneReport";
                
                // 如果是安全域报表的话，设备描述框需要完全赋值，因为批量获取不到
                if (null != deviceListForm) {
                    zoneDeviceId = deviceListForm.getZoneDeviceId();
                    zoneDeviceName = deviceListForm.getZoneDeviceName();
                }
            }
            
            // Ids checked for the user: the zone device and the system device, each only when it
            // parses to a positive id, plus the moid behind zoneId.
            List<Long> moIDList = new ArrayList<Long>();
            if (StringUtils.isNotBlank(zoneDeviceId) && ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0) {
                moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
            }
            if (StringUtils.isNotBlank(systemDeviceId) && ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0) {
                moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
            }
            if (null != zoneId) {
                moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
            }
            ReportBisUtil.checkUserSecurity(moIDList);

            List<ReportSession> reportSessionList = new ArrayList<ReportSession>();

            // checkSelectAllDevice true means an aggregate id was chosen. One session is then
            // prepared per matching device instead of one for the posted device.
            if (!checkSelectAllDevice()) {
                processSingleReport(reportSessionList, reportId4Inte, false);
            } else {
                // Zone reports over all devices switch to the "zoneReportNoSupplement" report id;
                // the system report id stays the same.
                if ("zoneReport".equals(reportId4Inte)) {
                    //支持全部设备时，使用不带弹层的报表
                    reportId4Inte = "zoneReportNoSupplement";
                }
                processAllDeviceReport(reportSessionList, reportId4Inte);
            }
            HttpServletResponse response = (HttpServletResponse)ctx.get(ServletActionContext.HTTP_RESPONSE);
            
            // ExportReport gets the full session list and writes the export into the response in
            // formType format under reportFileName.
            ExportReport exportReport = new ExportReport(reportSessionList, request, response);
            
            Boolean exportStatus = null;
            
            // Status outcomes: TRUE sets "finished"; FALSE sets "finished", overwrites it with
            // "exportError" and returns; null leaves the "" written at the start.
            exportStatus = exportReport.export(formType, reportFileName);
            
            if (null != exportStatus) {
                setReportExportStatus(requestSessionId, "finished");
                if (!exportStatus.booleanValue()) {
                    setReportExportStatus(requestSessionId, "exportError");
                    logger.error("exportReport error!");
                    return pageName;
                }
            }
            
        } catch (LegoCheckedException legoException) {
            // Checked errors are recorded as exportError and rethrown to the framework. Any other
            // exception is recorded the same way and swallowed, and pageName is still returned.
            setReportExportStatus(requestSessionId, "exportError");
            logger.error("generalSystemReport4SelectInte LegoCheckedException", legoException);
            throw legoException;
        } catch (RuntimeException e) {
            setReportExportStatus(requestSessionId, "exportError");
            logger.error("unknow error!");
            return pageName;
        } catch (Exception e) {
            setReportExportStatus(requestSessionId, "exportError");
            logger.error("unknow error!");
            return pageName;
        }
        
        logger.info("end SystemReportAction generalSystemReport4SelectInte function");
        return pageName;
    }
    
    public boolean validateDate(String date) {
        // True when the text fits "yyyy-MM-dd HH:mm:ss" as AticUtil.checkDateFormat judges it.
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }
    
    /**
     * 查询设备列表
     * 
     * @return
     */
    private List<AticDevice> getDevlist() {
        List<AticDevice> devList = new ArrayList<AticDevice>();

        // Without an ActionContext the lookup runs as user id 1 with admin rights. With one, the
        // "currentUser" session attribute supplies both values and must be present.
        ActionContext ctx = ActionContext.getContext();
        Long currentLogUserId = (long)1;
        Boolean isAdmin = true;
        if (null != ctx) {
            HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
            User currentUser = (User)request.getSession().getAttribute("currentUser");
            currentLogUserId = currentUser.getUserID();
            isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;
        }
        
        // The chosen report type's id is parsed as a plain long, so it must be a bare number such
        // as "0", "-1" or "-2"; a combined "id_type_model" string throws NumberFormatException.
        Long devId = 0l;
        
        if (synthesisReportType.equalsIgnoreCase("system")) {
            devId = Long.parseLong(systemDeviceId);
        } else if (synthesisReportType.equalsIgnoreCase("zone")) {
            devId = Long.parseLong(zoneDeviceId);
        }
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        datastatConditionForm.setDeviceId(devId);
        
        // "-2" fetches detect devices and "-1" clean devices; the form's deviceId tells
        // getFireWallOfCleanOrDetect which set to return. Each device is tagged with ddosType 1 or
        // 0, which processAllDeviceReport turns into a name suffix.
        if (-2 == devId) {
            
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    // ddos检测设备type为1
                    temp.setDdosType(1);
                }
            }
        } else if (-1 == devId) {
            
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    // ddos清洗设备type为0
                    temp.setDdosType(0);
                }
            }
        } else if (0 == devId) {
            // For "0" both sets are fetched by switching the form id to -1 and then -2, and the
            // result lists clean devices first, then detect devices. Any other id leaves devList
            // empty.
            datastatConditionForm.setDeviceId(-1L);
            List<AticDevice> cleanDevList =
                ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            datastatConditionForm.setDeviceId(-2L);
            List<AticDevice> detectDevList =
                ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!cleanDevList.isEmpty()) {
                for (AticDevice temp : cleanDevList) {
                    // ddos清洗设备type为0
                    temp.setDdosType(0);
                    devList.add(temp);
                }
            }
            if (!detectDevList.isEmpty()) {
                for (AticDevice temp : detectDevList) {
                    // ddos检测设备type为1
                    temp.setDdosType(1);
                    devList.add(temp);
                }
            }
        }
        
        // For zone reports only devices whose moId the zone service returns for this user are
        // kept, in devList's order. An empty devList returns as is, without calling the service.
        if (synthesisReportType.equalsIgnoreCase("zone")) {
            if (!devList.isEmpty()) {
                List<AticDevice> zoneDevList = new ArrayList<AticDevice>();
                // 进一步获取属于指定安全域的设备列表
                IZoneDeviceDeployStatusService zoneDeviceDeployStatusService =
                    ServiceContext.getInstance().getService(
                        "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
                List<Long> lstDevId =
                    zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId, isAdmin, currentLogUserId);
                for (AticDevice aticDevice : devList) {
                    Long devIdTemp = aticDevice.getMoId();
                    if (lstDevId.contains(devIdTemp)) {
                        zoneDevList.add(aticDevice);
                    }
                }
                return zoneDevList;
            }
        }
        
        return devList;
    }
    
    /**
     * Builds one report session per device by reusing processSingleReport. For each non-Syslog
     * device it writes the combined id "moId_type_model" and the name with its clean or detect
     * suffix into systemDeviceId/systemDeviceName or the zone pair; moId 12, ddosType 0 and model
     * M give "12_0_M". processSingleReport then reads those fields. After the loop the fields keep
     * the last device's values, and report types other than system and zone add nothing.
     */
    private void processAllDeviceReport(List<ReportSession> reportSessionList, String reportId4Inte) {
        // 获取当前所有设备列表
        List<AticDevice> devList = getDevlist();

        if (synthesisReportType.equalsIgnoreCase("system")) {
            if (!devList.isEmpty()) {
                for (AticDevice aticDevice : devList) {
                    // Devices whose model is "Syslog" get no report.
                    if ("Syslog".equals(aticDevice.getDeviceModel())) {
                        continue;
                    }
                    String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                    String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
                    // 设备类型
                    int devType = aticDevice.getDdosType();
                    deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                    systemDeviceId = deviceIdTemp;
                    String name = "";
                    // ddosType 0 gets the clean suffix, 1 the detect suffix, and any other value
                    // no suffix.
                    if (0 == devType) {
                        name = getText("atic.analysis.common.clean");
                    } else if (1 == devType) {
                        name = getText("atic.analysis.common.detect");
                    }
                    systemDeviceName = aticDevice.getName() + name;
                    processSingleReport(reportSessionList, reportId4Inte, true);
                }
            }
        } else if (synthesisReportType.equalsIgnoreCase("zone")) {
            if (!devList.isEmpty()) {
                for (AticDevice aticDevice : devList) {
                    if ("Syslog".equals(aticDevice.getDeviceModel())) {
                        continue;
                    }
                	String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                    String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
                    // 设备类型
                    int devType = aticDevice.getDdosType();
                    deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                    zoneDeviceId = deviceIdTemp;
                    String name = "";
                    if (0 == devType) {
                        name = getText("atic.analysis.common.clean");
                    } else if (1 == devType) {
                        name = getText("atic.analysis.common.detect");
                    }
                    zoneDeviceName = aticDevice.getName() + name;
                    processSingleReport(reportSessionList, reportId4Inte, true);
                }
            }
        }
    }
    
    /**
     * Turns the action's current fields into one ReportCondModel, prepares a ReportSession for
     * reportId4Inte and appends it to reportSessionList. A null session or a failed prepare adds
     * nothing, so the list can stay empty without any error.
     */
    private void processSingleReport(List<ReportSession> reportSessionList, String reportId4Inte, boolean isSelectAllDevice) {
        // 获取系统默认语言
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        
        // 将界面提交的参数封装成查询条件对象
        ReportCondModel queryCond = new ReportCondModel();
        
        queryCond.setSelectAllDevice(isSelectAllDevice);
        
        if (synthesisReportType.equalsIgnoreCase("system")) {
            queryCond.setDeviceId(systemDeviceId);
            queryCond.setDeviceName(deviceName(systemDeviceId, systemDeviceName));
            String deviceTypeStr = ReportConditionUtil.getDeviceTypeByCombId(systemDeviceId);
            queryCond.setDeviceType(deviceTypeStr);

            int directionId;
            // Direction ids: a value other than null or "Inbound" gives 2, otherwise 1. The zone
            // branch below writes the same rule as its negation, so both report types map
            // identically.
            if (AticUtil.isNull(directionSystem) || directionSystem.equals("Inbound")) {
                directionId = 1;
            } else {
                directionId = 2;
            }
            queryCond.setDirectionId(directionId);
        } else {
            queryCond.setDeviceId(zoneDeviceId);
            queryCond.setDeviceName(deviceName(zoneDeviceId, zoneDeviceName));
            String deviceTypeStr = ReportConditionUtil.getDeviceTypeByCombId(zoneDeviceId);
            queryCond.setDeviceType(deviceTypeStr);

            int directionId;
            if (!AticUtil.isNull(directionZone) && !directionZone.equals("Inbound")) {
                directionId = 2;
            } else {
                directionId = 1;
            }
            queryCond.setDirectionId(directionId);
        }
        
        queryCond.setZoneId(zoneId);
        
        queryCond.setZoneName(zoneName);
        
        queryCond.setIsSchedule(isSchedule);
        
        // When isSchedule is 0 the posted start and end times are copied. Any other value lets
        // processScheduleType derive them from the chosen period and name it "day", "week",
        // "month" or "year", or "" when no code matched.
        if (isSchedule == 0) {
            queryCond.setStartTime(startTime);
            
            queryCond.setEndTime(endTime);

        } else {
            String scheduleType = processScheduleType(queryCond);
            
            queryCond.setScheduleType(scheduleType);
        }
        // fw报表需要的参数
        queryCond.setTopNValues(topNValues);
        queryCond.setReportIds(reportIds);
        
        // The condition map is built from queryCond only after every field above has been set.
        Map<String, JsonValueObj> conditionMap = ReportConditionUtil.prepareReportList4SelectInte(queryCond);
        ReportSession reportSession = ReportSessionManager.getInstance().createReportSession(reportId4Inte, null, locale);
        
        if (null == reportSession) {
            return;
        }
        
        // prepareJasper runs only after prepare succeeds, and only then is the session kept.
        if (reportSession.prepare(conditionMap, true)) {
            
            reportSession.prepareJasper();
            reportSessionList.add(reportSession);
            
        }
    }

    /**
     * @return the device's name as the form posts it, else the name of the single device of the id (the
     *         screen's device list posts only the id)
     */
    private String deviceName(String comboId, String name) {
        // The posted name wins. Only a blank name with a positive id triggers a device lookup, and
        // if that device is not found the blank name is returned unchanged.
        long moId = ReportConditionUtil.getLongDeviceId(comboId);
        if (AticUtil.isNull(name) && moId > 0) {
            AticDevice device = ReportBisUtil.getIFirewallService().getDeviceByMoid(moId);
            return null == device ? name : device.getName();
        }
        return name;
    }

    private boolean checkSelectAllDevice() {
        // Aggregate ids are "0", "-1" and "-2"; each "-2" test sits outside the report-type
        // condition, as the parentheses show.
        if ((synthesisReportType.equalsIgnoreCase("system") && ("0".equals(systemDeviceId) || "-1".equals(systemDeviceId))) || "-2".equals(systemDeviceId)) {
            return true;
        } else if ((synthesisReportType.equalsIgnoreCase("zone") && ("0".equals(zoneDeviceId) || "-1".equals(zoneDeviceId))) || "-2".equals(zoneDeviceId)) {
            return true;
        }
        return false;
    }
    
    /**
     * formType is always overwritten from formTypeInteger, so a formType bound from the request is
     * discarded; pdf covers 1 and any unexpected value.
     */
    private void processReportType() {
        // 导出类型处理
        if (2 == formTypeInteger) {
            formType = "html";
        } else if (3 == formTypeInteger) {
            formType = "excel";
        } else {
            formType = "pdf";
        }
    }
    
    @SuppressWarnings("deprecation")
    private String processScheduleType(ReportCondModel queryCond) {

        // A bound taskScheduleForm overrides schedule. A code outside 1 to 4 leaves queryCond's
        // times untouched and returns "".
        int scheduleInt = schedule;
        if (null != taskScheduleForm) {
            scheduleInt = taskScheduleForm.getSchedule();
        }
        String scheduleType = "";
        // 判断选择的是日、周、月还是年报表
        if (1 == scheduleInt) {
            // 日报表
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AticUtil.convertTimeString(scheduleTime + " 00:00:00") * 1000L);
            // The day report spans the whole given day, taken straight from the scheduleTime
            // string: "D 00:00:00" to "D 23:59:59".
            queryCond.setStartTime(scheduleTime + " 00:00:00");
            queryCond.setEndTime(scheduleTime + " 23:59:59");
            scheduleType = "day";
            
        } else if (2 == scheduleInt) {
            // 周报表
            Calendar calendar = Calendar.getInstance();
            // convertTimeString's result is multiplied by 1000 before use as milliseconds, so it
            // is in seconds.
            calendar.setTimeInMillis(AticUtil.convertTimeString(scheduleTime + " 00:00:00") * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // 判断是星期天的话从上周一开始
            
            int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Sunday is DAY_OF_WEEK 1. Stepping back to Saturday keeps a Sunday in the week that
            // starts on the Monday before it, once Monday is made the first day below.
            if (1 == dayWeek) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            // 获得当前日期是一个星期的第几天
            
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            // Worked case: a Wednesday has DAY_OF_WEEK 4, so adding MONDAY (2) minus 4, that is -2
            // days, reaches Monday, and adding 6 reaches Sunday. For a Sunday input, the step back
            // to Saturday (7) gives 2 - 7 = -5, the Monday six days earlier, and the end is the
            // given Sunday.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
            calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);
            // Only the date part is kept; the full-day times are appended when queryCond is set.
            String imptimeBegin = sdf.format(calendar.getTime());
            // 星期一+6=星期天
            calendar.add(Calendar.DATE, 6);
            String imptimeEnd = sdf.format(calendar.getTime());
            
            queryCond.setStartTime(imptimeBegin + " 00:00:00");
            queryCond.setEndTime(imptimeEnd + " 23:59:59");
            scheduleType = "week";
            
        } else if (3 == scheduleInt) {
            // 月报表
            String timeStrTemp = "";
            // Uses selectYear with selectMonth, so selectMonth must be set whenever selectYear is;
            // otherwise the plain fallback strings are used. Year Y and month "2" give "Y-2-01".
            if (null != selectYear) {
                timeStrTemp = selectYear.getSelectValue() + "-" + selectMonth.getSelectValue() + "-01 00:00:00";
            } else {
                timeStrTemp = selectYearValue + "-" + selectMonthValue + "-01 00:00:00";
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AticUtil.convertTimeString(timeStrTemp + " 00:00:00") * 1000L);
            String startStr = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            
            // Start is day 1 of the month. The end is found by going to day 1, adding one month
            // and stepping back a day: month 2 of a leap year ends on the 29th, month 4 on the
            // 30th and month 12 on the 31st.
            calendar.set(Calendar.DATE, 1);
            startStr = sdf.format(calendar.getTime());
            // 本月的第一天
            String endStr = "";
            calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
            calendar.add(Calendar.MONTH, 1);// 下个月第一天
            calendar.add(Calendar.DATE, -1);// 减去一天，也就是本月最后一天
            endStr = sdf.format(calendar.getTime());
            
            queryCond.setStartTime(startStr + " 00:00:00");
            queryCond.setEndTime(endStr + " 23:59:59");
            scheduleType = "month";
            
        } else if (4 == scheduleInt) {
            // 年报表
            String startTimeStr = "";
            String endTimeStr = "";
            // The year report covers the whole calendar year and is built as strings only, so the
            // year value is not parsed here.
            if (null != selectYear) {
                startTimeStr = selectYear.getSelectValue() + "-01-01 00:00:00";
                endTimeStr = selectYear.getSelectValue() + "-12-31 23:59:59";
            } else {
                startTimeStr = selectYearValue + "-01-01 00:00:00";
                endTimeStr = selectYearValue + "-12-31 23:59:59";
            }
            
            queryCond.setStartTime(startTimeStr);
            queryCond.setEndTime(endTimeStr);
            scheduleType = "year";
            
        }
        
        return scheduleType;
    }
    
    /**
     * 描述 AJAX方法，轮询报表导出状态，并将报表导出状态写到界面
     * 
     *
     */
    public void ajaxReportExportStatus() {
        // Delivers each status once: a status that AticUtil.isNull does not treat as missing is
        // written and then removed. Later polls write nothing until the next export sets a new
        // status.
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
        String requestSessionId = request.getRequestedSessionId();
        
        if (!AticUtil.isNull(getReportExportStatus(requestSessionId))) {
            responseResult(getReportExportStatus(requestSessionId));
            removeReportExportStatus(requestSessionId);
        }
    }
    
    protected void responseResult(String string) {
        PrintWriter writer = null;
        try {
            ServletActionContext.getResponse().setCharacterEncoding("UTF-8");
            ServletActionContext.getResponse().setHeader("Pragma", "no-cache");
            ServletActionContext.getResponse().setHeader("Cache-Control", "no-store");
            ServletActionContext.getResponse().setDateHeader("Expires", 0);
            writer = ServletActionContext.getResponse().getWriter();
            writer.write(string);
            writer.flush();
        } catch (Exception e) {
            logger.error("write response:" + string, e);
        } finally {
            if (null != writer) {
                writer.close();
            }
        }
    }
    
    /**
     * The three aggregate ids are choices, not devices, and must not get the type and model
     * suffix.
     */
    private boolean checkSingleDev(String devId) {
        if ("-1".equals(devId) || "-2".equals(devId) || "0".equals(devId)) {
            return false;
        }
        return true;
    }
    
    /**
     * 描述 异步从后台获取设备列表
     * 
     *
     */
    public String getDeviceList() {
        // Puts the three aggregate entries at the front of the list the stub returns; add(0, …)
        // needs that list to be modifiable. Each real device key is then rewritten: a key already
        // holding "_" gets the model appended ("12_0" becomes "12_0_M"), and a bare key gets type
        // and model ("12" becomes "12_T_M"). The forms are returned as JSON through
        // getOperateResult.
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listDevice = dataSourceStub.getDeviceListAndNFA();
        List<DeviceListForm> deviceList = new ArrayList<DeviceListForm>();

        Pair<String, String> pairClean = new Pair<String, String>();
        Pair<String, String> allClean = new Pair<String, String>();
        Pair<String, String> alldetect = new Pair<String, String>();

        pairClean.setKey(String.valueOf(0));
        pairClean.setValue(getText("ips.analysis.common.netdevice.all"));
        allClean.setKey(String.valueOf(-1));
        allClean.setValue(getText("ips.analysis.common.netdevice.clean.nobracket"));
        alldetect.setKey(String.valueOf(-2));
        alldetect.setValue(getText("ips.analysis.common.netdevice.detect.nobracket"));

        listDevice.add(0, pairClean);
        listDevice.add(1, allClean);
        listDevice.add(2, alldetect);
        for (Pair<String, String> device : listDevice) {
            String devId = device.getKey();
            if (checkSingleDev(devId)) {
                String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
                if (devId.contains("_")) {
                    devId = devId + '_' + devModel;
                } else {
                    String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                    devId = devId + '_' + devType + '_' + devModel;
                }
            }
            // Aggregate labels are set again by key. For "-1" and "-2" this replaces the ips.*
            // labels set above with atic.* ones, while "0" keeps the ips.* "all" label.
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
            // Any type other than "system", null included, fills the zone fields instead.
            if ("system".equalsIgnoreCase(synthesisReportType)) {
                deviceForm.setSystemDeviceId(devId);
                deviceForm.setSystemDeviceName(device.getValue());
            } else {
                deviceForm.setZoneDeviceId(devId);
                deviceForm.setZoneDeviceName(device.getValue());
            }
            deviceList.add(deviceForm);
        }
        
        getOperateResult().setData(deviceList);
        return "jsonResult";
    }
    
    /**
     * With exactly one device the list holds only that device and it becomes the default.
     * Otherwise the three aggregates lead the list and "0", the "all" entry, is the default. Only
     * the system id and name fields are filled, whatever the report type.
     */
    private void initDeviceList() {
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listDevice = dataSourceStub.getDeviceListAndNFA();
        initDeviceList = new ArrayList<DeviceListForm>();
        if (listDevice.size() == DEVICE_NUM) {
            String devId = listDevice.get(0).getKey();
            String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
            if (devId.contains("_")) {
                devId = devId + '_' + devModel;
            } else {
                String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                devId = devId + '_' + devType + '_' + devModel;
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
            
            listDevice.add(0, pairClean);
            listDevice.add(1, allClean);
            listDevice.add(2, alldetect);
            for (Pair<String, String> device : listDevice) {
                String devId = device.getKey();
                if (checkSingleDev(devId)) {
                    String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
                    if (devId.contains("_")) {
                        devId = devId + '_' + devModel;
                    } else {
                        String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                        devId = devId + '_' + devType + '_' + devModel;
                    }
                }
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
     * 描述 根据zoneId获取设备列表
     * 
     *
     */
    public void getDeviceListByZoneId() {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
        // Requires a "currentUser" in the session. Without zoneId no device is fetched and the
        // reply is "[]"; ids the firewall service cannot resolve are dropped.
        User currentUser = (User)request.getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;
        
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        List<AticDevice> fwList = new ArrayList<AticDevice>();
        
        if (null != zoneId) {
            // 进一步获取属于指定安全域的设备列表
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService =
                ServiceContext.getInstance().getService(
                    "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
            List<Long> lstDevId =
                zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId, isAdmin, currentUser.getUserID());
            for (Long devId : lstDevId) {
                // 根据设备id查询设备信息
                AticDevice firewall = firewallService.getDeviceByMoid(devId);
                if (null != firewall) {
                    fwList.add(firewall);
                }
            }

        }
        
        // The reply is hand-built array text, for example "[['-1','<all
        // clean>'],['7_0','A<clean>'],['8_0','B<clean>']]", with ids and names inserted as they
        // are.
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        if (fwList.isEmpty()) {
            lds.append(']');
        }else{
            // 设备列表部分单独拼接，最后追加到全部选项之后
            StringBuffer lds4DevList = new StringBuffer();
            
            boolean hasCleanDev = false;
            boolean hasDetectDev = false;
            for (int i = 0; i < fwList.size(); i++) {
                AticDevice firewall = fwList.get(i);
                String fireName = firewall.getName();
                String moId = String.valueOf(firewall.getMoId());
                
                // 添加ddos设备类型中清洗或检测类型后缀
                int deviceTypeStr = ReportAnalysisUtil.getDeviceDdos(firewall);
                if (0 == deviceTypeStr) {
                    fireName = fireName + getText("atic.analysis.common.clean");
                    moId = moId + "_" + "0";
                    hasCleanDev = true;
                } else if (1 == deviceTypeStr) {
                    fireName = fireName + getText("atic.analysis.common.detect");
                    moId = moId + "_" + "1";
                    hasDetectDev = true;
                } else if (2 == deviceTypeStr) {
                    // clean和detect都有
                    String fireNameClean = fireName + getText("atic.analysis.common.clean");
                    String moIdClean = moId + "_" + "0";
                    lds4DevList.append("['").append(moIdClean).append("','").append(fireNameClean).append("'],");
                    fireName = fireName + getText("atic.analysis.common.detect");
                    moId = moId + "_" + "1";
                    hasCleanDev = true;
                    hasDetectDev = true;
                }
                
                lds4DevList.append("['").append(moId).append("','").append(fireName).append("'],");
            }
            // Every device appends at least one entry ending in a comma, so with a non-empty
            // fwList there is always a final comma to remove before closing.
            lds4DevList.deleteCharAt(lds4DevList.length() - 1);
            lds4DevList.append(']');
            
            // 确定≥2台设备的时候，设备下拉框见包含全部，全是清洗设备时包含全部清洗设备类型，全是检测设备时包含全部检测设备类型。
            processIdsJsonStr(lds, hasCleanDev, hasDetectDev, fwList.size());
            // processIdsJsonStr has already written the aggregate entries into lds, so they come
            // before the device entries.
            lds.append(lds4DevList);
        }
        
        responseResult(lds.toString());
    }
    
    /**
     * A mix of clean and detect adds "all", "all clean" and "all detect", even for a single device
     * of type 2. When only one kind is present, the matching aggregate is added only for two or
     * more devices, so one single-type device gets none. Each entry ends with a comma because
     * device entries always follow.
     */
    private void processIdsJsonStr(StringBuffer lds, boolean hasCleanDev, boolean hasDetectDev, int size) {
        if (hasCleanDev && hasDetectDev) {
            // clean和detect都有，添加全部选项
            lds.append("['0','" + getText("ips.analysis.common.netdevice.all") + "'],");
            lds.append("['-1','" + getText("atic.analysis.common.netdevice.clean.nobracket") + "'],");
            lds.append("['-2','" + getText("atic.analysis.common.netdevice.detect.nobracket") + "'],");
        } else {
            if (size > 1) {
                // clean和detect只有一个，且设备个数不是一个，添加单个选项
                if (hasCleanDev && !hasDetectDev) {
                    lds.append("['-1','" + getText("atic.analysis.common.netdevice.clean.nobracket") + "'],");
                } else if (!hasCleanDev && hasDetectDev) {
                    lds.append("['-2','" + getText("atic.analysis.common.netdevice.detect.nobracket") + "'],");
                }
            }
        }
    }
    
    /**
     * 描述 根据设备id获取安全域
     * 
     *
     */
    public String getZoneList() {
        // listZone starts empty, so when no zone is found the data is an empty list; both return
        // paths answer "jsonResult".
        List<ZoneListForm> listZone = new ArrayList<ZoneListForm>();
        
        List<ZoneInfoForm> lstZone = null;
        HttpServletRequest request =
            (HttpServletRequest)ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
        User currentUser = (User)request.getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;
        
        // Only the part before the first underscore is the moid: "12_0_M" becomes "12". A
        // non-numeric remainder throws NumberFormatException below.
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        
        // "-1" asks for zones of clean devices (type 0) and "-2" for zones of detect devices (type
        // 1). Any other value, "0" included, is treated as one device's id.
        if (Long.parseLong(deviceId) == -1L) {
            //根据设备类型查询安全域
            lstZone =
                ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentUser.getUserID(), isAdmin, 0);
        } else if (Long.parseLong(deviceId) == -2L) {
            //根据设备类型查询安全域
            lstZone =
                ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentUser.getUserID(), isAdmin, 1);
        } else {
            // 根据设备id查询设备绑定的安全域信息
            lstZone =
                ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceId(currentUser.getUserID(), isAdmin,
                    Long.parseLong(deviceId));
        }
        if (null != lstZone && !lstZone.isEmpty()) {
            for (ZoneInfoForm zoneForm : lstZone) {
                ZoneListForm tempForm = new ZoneListForm();
                // 安全域id
                tempForm.setZoneId(zoneForm.getZoneId().toString());
                // 安全域名称
                tempForm.setZoneName(zoneForm.getZoneDesc());
                listZone.add(tempForm);
            }
            getOperateResult().setData(listZone);
            return "jsonResult";
        }
        getOperateResult().setData(listZone);
        return "jsonResult";
    }
    
    /**
     * 设置报表类型，并同步分析常量中的报表类型
     * 
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
        setUseReportType(reportType);
        // AnalysisConstants is a process-wide singleton, so this setter changes the report type
        // seen by later requests, such as the branch in showSystemReport. "ips" in any case
        // selects "ips"; any other value, null included, selects "atic". The singleton is written
        // only when its value differs.
        if ("ips".equalsIgnoreCase(reportType)) {
            if (!"ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                AnalysisConstants.getInstance().setReportType("ips");
            }
        } else {
            if (!"atic".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                AnalysisConstants.getInstance().setReportType("atic");
            }
        }
    }
    
    /**
     * 描述 显示报表配置页面
     * 
     *
     */
    public String showReportConfig() {
        ServiceContext context = ServiceContext.getInstance();
        IDataStatService dataStatService =
            context.getService("dataStatService", IDataStatService.class);
        
        // A stored logo file name becomes a path under the report template folder; otherwise
        // companyLogoPic is "noPic". Those are the two forms checkLogoPic accepts.
        Map<String, String> parameter = dataStatService.getReportConfig();
        companyName = parameter.get("companyName");
        if (!AticUtil.isNull(parameter.get("companyLogo"))) {
            companyLogoPic = "/iReport/iReportBiz/jasperTemplete/" + parameter.get("companyLogo");
        } else {
            companyLogoPic = "noPic";
        }
        
        return "list";
    }
    
    /**
     * Writes one info-level operation log. On success the detail is a message key with companyName
     * as its parameter; on failure errorInfo becomes the detail and no parameter is set. The
     * target is "--" only for an empty companyName. Without a request the operator stays unset and
     * a fixed default terminal IP is used.
     */
    private void processOpeLog(Boolean sucess, String operation, String detail, String errorInfo) {
        // 初始化lego日志类
        ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request =
            (HttpServletRequest)ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
        
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setTarget("".equals(companyName) ? "--" : companyName);
        
        if (sucess) {
            // 成功
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail(detail);
            String[] para = { companyName };
            sysOptLogLego.setDetailPara(para);
        } else {
            // 失败
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }
        String terminalIp = "127.0.0.1";
        
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User)request.getSession().getAttribute("currentUser");
            sysOptLogLego.setOperator(currentUser.getUserName());
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }
    
    private void checkCompanyLogo() {
        // Logo图片大小限制在2M以内
        int logoPicSize = (int)(companyLogo.length() / 1024 + 1);
        if (logoPicSize > 2048) {
            processOpeLog(false, "atic.report.task.ReportConfig", "", getText("lego.err.571918"));
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOGO_MORE_BIG);
        }
        // logo图片类型限制在jpg以内
        if (!AticUtil.checkFileType(companyLogo, "FFD8FF")) {
            processOpeLog(false, "atic.report.task.ReportConfig", "", getText("lego.err.571920"));
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOGO_NOT_IMAGE);
        }
        // logo图片长宽比例限制在5倍以内
        BufferedImage image = null;
        try {
            image = ImageIO.read(companyLogo);
        } catch (IOException e) {
            // 读取文件失败,非正常退出.只记录错误日志.
            logger.error("ImageIO.read error");
        }
        // ImageIO.read returns null when no reader can decode the file. That case and a caught
        // read error both end here as "not an image".
        if (null == image) {
            processOpeLog(false, "atic.report.task.ReportConfig", "", getText("lego.err.571920"));
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOGO_NOT_IMAGE);
        }
        int logoPicWidth = image.getWidth();
        int logoPicHeight = image.getHeight();
        // One side may be at most five times the other: 500×100 passes because 500 is not greater
        // than 500, while 501×100 fails. The next test covers the upright orientation.
        if (logoPicWidth > logoPicHeight && logoPicWidth > 5 * logoPicHeight) {
            processOpeLog(false, "atic.report.task.ReportConfig", "", getText("lego.err.571919"));
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOGO_WIDTH_HEIGHT);
        }
        if (logoPicHeight > logoPicWidth && logoPicHeight > 5 * logoPicWidth) {
            processOpeLog(false, "atic.report.task.ReportConfig", "", getText("lego.err.571919"));
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOGO_WIDTH_HEIGHT);
        }
    }
    
    /**
     * 描述 保存报表配置
     * 
     *
     */
    public void reportConfig() {
        logger.info("enter reportConfig ");
        // Each rejection above writes its own failure log before throwing; reportConfig's handler
        // then writes another one for the same upload.
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse)ctx.get(ServletActionContext.HTTP_RESPONSE);
        response.setContentType("text/html");
        // Logo files live in the report template folder under the web application's real path.
        String importPath =
            request.getSession().getServletContext().getRealPath("")
                + File.separator + "iReport"
                + File.separator + "iReportBiz"
                + File.separator + "jasperTemplete";
        
        // 将companyName和companyLogo存入配置参数
        
        Map<String, String> parameter = new HashMap<String, String>();
        // companyName must be non-null here; it is stored trimmed.
        parameter.put("companyName", companyName.trim());

        String fileNameTmp = "logo_atic_carrier.jpg";
        
        // With an upload the steps are: validate, make sure the folder exists, remove the old
        // logo, save the new file under the fixed name, then record that name. If the folder
        // cannot be made or the save fails, the method returns without saving the config or
        // writing a log.
        if (null != companyLogo) {
            try {
                checkCompanyLogo();
            } catch (LegoCheckedException e) {
                // The original error code is kept when rethrowing, so callers map it to the same
                // "lego.err.<code>" message.
                processOpeLog(false, "atic.report.task.ReportConfig", "atic.report.task.ReportLogoConfigDetail",
                    getText("lego.err." + e.getErrorCode()));
                    throw new LegoCheckedException(e.getErrorCode(), e);
            } catch (Exception e) {
                logger.error("reportConfig ImageIO.read", e);
                processOpeLog(false, "atic.report.task.ReportConfig", "atic.report.task.ReportLogoConfigDetail",
                    getText("lego.err.570507"));
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION, e);
            }
            
            if (!createFile(importPath)) {
                return;
            }
            // 先删除默认的logo图片
            File oldFile = new File(importPath + File.separator + "logo_atic_carrier.JPG");
            // A failed delete is only logged; saving the new file still goes ahead.
            if (oldFile.exists()) {
                // 删除旧的图片，失败时写日志
                if (!oldFile.delete()) {
                    logger.error("delete() failed");
                }
            }
            
            // 新建一个文件
            String filePath = importPath + File.separator + fileNameTmp;
            
            if (!AticUtil.saveFile(companyLogo, filePath)) {
                return;
            }
            
            // 将文件名存入配置文件
            parameter.put("companyLogo", fileNameTmp);
        } else if (!AticUtil.isNull(companyLogoPic) && !"noPic".equalsIgnoreCase(companyLogoPic)) {
            // 未上传新logo但已有logo时，保留logo配置
            parameter.put("companyLogo", fileNameTmp);
        }
        
        // 调用service
        ReportAnalysisUtil.getDataStatService().saveReportConfig(parameter);

        // The success log detail depends on whether a logo was uploaded in this request.
        if (null != companyLogo) {
            processOpeLog(true, "atic.report.task.ReportConfig", "atic.report.task.ReportLogoConfigDetail",
                "");
        } else {
            processOpeLog(true, "atic.report.task.ReportConfig", "atic.report.task.ReportConfigDetail",
                "");
        }
    }
    
    /**
     * 对提交上来的参数进行校验 
     * 企业名称的长度和格式验证； 
     * logo文件后缀名验证；
     * 
     * 
     */
    public boolean processPara() {
        // companyName and companyLogoName must be non-null. The trimmed name must be 1 to 64
        // characters long and match the pattern below.
        String companeNameTemp = companyName.trim();
        if (AticUtil.isNull(companeNameTemp) || companeNameTemp.length() > 64) {
            return false;
        }
        
        // The lookahead rejects the bare word "null" in any letter case. Inside the brackets '|'
        // is a literal, so the allowed set is word characters, the CJK range, '|', and - ! @ # $ ^
        // . + } {.
        String nameRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
        if ( !companeNameTemp.matches(nameRegex)) {
            return false;
        }
        
        String compameLogoName = companyLogoName.trim();
        // 取最后一个点之后的后缀名
        int iLast = compameLogoName.lastIndexOf(".");
        String logoType = compameLogoName.substring(iLast + 1, compameLogoName.length());
        // 判断后缀名是否为jpg
        if ( !"JPG".equalsIgnoreCase(logoType)) {
            // Only a bad extension writes an operation log; name failures just return false.
            processOpeLog(false, "atic.report.task.ReportConfig", "", getText("lego.err.571920"));
            return false;
        }
        
        // 文件经过验证完成
        return true;
    }
    
    /**
     * 删除报表配置
     * 
     * 
     */
    public void deleteReportConfig() {
        logger.info("enter deleteReportConfig ");
        // The log detail depends on companyLogoPic as posted with the request, which tells whether
        // a logo was configured.
        ReportAnalysisUtil.getDataStatService().deleteReportConfig();
        if (AticUtil.isNull(companyLogoPic) || "noPic".equalsIgnoreCase(companyLogoPic)) {
            processOpeLog(true, "atic.report.task.DeleteReportConfig", "atic.report.task.DeleteReportConfigDetail", "");
        } else {
            processOpeLog(true, "atic.report.task.DeleteReportConfig", "atic.report.task.DeleteReportLogoConfigDetail", "");
        }
    }
    
    // 新建目录
    private boolean createFile(String downloadPath) {
        File file = new File(downloadPath);
        // mkdir creates a single level, so the parent folders must already exist; a path that
        // already exists counts as success.
        if ( !file.exists()) {
            return file.mkdir();
        }
        return true;
    }
    
    /**
     * 初始化发送邮件页面的邮件主题
     * 
     * 
     */
    public String sendEmail4ReportFileInit() {
        String reportFileName = "";
        // reportType must be non-null. The subject is the report title plus a timestamp, cleaned
        // the same way as a file name.
        if (reportType.equalsIgnoreCase("system")) {
            // 获取报表名称作为文件名
            reportFileName = getText("atic.report.task.systemReport");
        } else {
            // 获取报表名称作为文件名
            reportFileName = getText("atic.report.task.zoneReport");
        }
        emailTheme = getChangeFileName(reportFileName);
        return "list";
    }

    /**
     * <功能描述> 导出fw和安全域报表并通过邮件发送
     * <功能详细描述>
     *
     */
    public void sendEmail4ReportFile() {
        logger.info("Begin SystemReportAction sendEmail4ReportFile function");
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest)ctx.get(ServletActionContext.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse)ctx.get(ServletActionContext.HTTP_RESPONSE);
        
        // Same preparation as generalSystemReport4SelectInte, except that deviceListForm is not
        // applied and the export status map is not touched. The result text is written straight to
        // the response.
        try {
            // 导出类型处理
            processReportType();
            
            String reportFileName = "";
            String reportId4Inte = "";
            if (synthesisReportType.equalsIgnoreCase("system")) {
                // 获取报表名称作为文件名
                reportFileName = getText("atic.report.task.systemReport");
                reportId4Inte = "systemReport";
            } else {
                // 获取报表名称作为文件名
                reportFileName = getText("atic.report.task.zoneReport");
                reportId4Inte = "zoneReport";
            }
            List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
            
            if (!checkSelectAllDevice()) {
                processSingleReport(reportSessionList, reportId4Inte, false);
            } else {
                if ("zoneReport".equals(reportId4Inte)) {
                    //支持全部设备时，使用不带弹层的报表
                    reportId4Inte = "zoneReportNoSupplement";
                }
                processAllDeviceReport(reportSessionList, reportId4Inte);
            }
            
            List<Long> moIDList = new ArrayList<Long>();
            if (StringUtils.isNotBlank(zoneDeviceId) && ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0) {
                moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
            }
            if (StringUtils.isNotBlank(systemDeviceId) && ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0) {
                moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
            }
            if (null != zoneId) {
                moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
            }
            ReportBisUtil.checkUserSecurity(moIDList);
            
            ExportReport exportReport = new ExportReport(reportSessionList, request, response);
            
            // processSendEmail returns "success" or an error text, and that text becomes the
            // response body unchanged.
            String returnStr = processSendEmail(exportReport, reportFileName, request);

            logger.info("reportFile sendEmail resultInfo:" + getcleanedMessage(returnStr));
            
            response.getWriter().write(returnStr);
            
        } catch (LegoCheckedException legoException) {
            // The log's "result" is the exception label, which writeSysLog records as a failure
            // because it is not "success". The client gets the localized message for the error
            // code.
            writeSysLog("sendEmail4ReportFile LegoCheckedException", new String[] { mainAddressees });
            logger.error("sendEmail4ReportFile LegoCheckedException", legoException);
            try {
                response.getWriter().write(getText("lego.err." + legoException.getErrorCode()));
            } catch (IOException e1) {
                // 写日志
                logger.error("sendEmail4ReportFile LegoCheckedException", e1);
            }
        } catch (Exception e) {
            // Any other failure replies with the generic message key lego.err.570507.
            writeSysLog("export and send Email failed!", new String[] { mainAddressees });
            logger.error("export and send Email failed!" + getcleanedMessage(e.toString()));
            try {
                response.getWriter().write(getText("lego.err.570507"));
            } catch (IOException e1) {
                // 写日志
                logger.error("IOException", e1);
            }
        }
        
        logger.info("end SystemReportAction sendEmail4ReportFile function");
    }
    
    public boolean validateStartTime() {
        // A value that AticUtil.isNullForVpn treats as missing passes; otherwise it must fit the
        // full date-time format.
        if (!AticUtil.isNullForVpn(startTime)) {
            if (!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", startTime)) {
                return false;
            }
        }
        return true;
    }
    
    public boolean validateEndTime() {
        if (!AticUtil.isNullForVpn(endTime)) {
            if (!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", endTime)) {
                return false;
            }
        }
        
        // Both times are then trimmed and parsed, leniently by SimpleDateFormat's default. A
        // missing value throws and is answered false, so this check passes only when both parse
        // and start is not after end; equal times pass.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate;
        Date endDate;
        try {
            startDate = format.parse(startTime.trim());
            endDate = format.parse(endTime.trim());
            if (startDate.getTime() > endDate.getTime()) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
        
        return true;
    }
    
    /**
     * 记录发送邮件的操作日志
     * 
     *
     */
    @SuppressWarnings("deprecation")
    private void writeSysLog(String returnStr, String[] emailAddress) {
        logger.info("In the writeSysLog. The returnStr is " + getcleanedMessage(returnStr));
        // 初始化lego日志类
        ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request =
            (HttpServletRequest)ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
        String terminalIp = "127.0.0.1";
        String operator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User)request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation("report.commom.sysLog");
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTerminalIp(terminalIp);
        StringBuffer target = new StringBuffer();
        for (String s : emailAddress) {
            target.append(s + ";");
        }
        sysOptLogLego.setTarget(target.toString());
        if ("success".equals(returnStr)) {
            // 成功
            sysOptLogLego.setDetail("report.commom.sysLog.success");
            sysOptLogLego.setDetailPara(emailAddress);
            sysOptLogLego.setResult(1);
        } else {
            // 失败
            sysOptLogLego.setDetail("report.commom.sysLog.failure");
            sysOptLogLego.setDetailPara(emailAddress);
            sysOptLogLego.setResult(0);
        }
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    private static String getcleanedMessage(String message) {
        // Line breaks become '_' so logged text stays on one line; null becomes "".
        if (message == null) {
            return "";
        }
        
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 导出报表文件，压缩后通过邮件发送给主收件人和抄送人
     *
     * @param exportReport
     *            导出报表对象
     * @param reportFileName
     *            报表文件名
     * @param request
     *            请求
     * @return 发送结果
     */

    private String processSendEmail(ExportReport exportReport, String reportFileName, HttpServletRequest request) {
        // 多收件人
        String[] totalAddressees = null;
        // Each array element may itself hold several ';'-separated addresses; the cc string is
        // added only when present.
        if (!AticUtil.isNull(ccAddressee)) {
            totalAddressees = new String[] { mainAddressees, ccAddressee };
        } else {
            totalAddressees = new String[] { mainAddressees };
        }
        String exportTypes = formType;
        if ( !AticUtil.isNull(exportTypes)) {
            
            // formType may list several types separated by commas. Each is exported under the same
            // base name with its own suffix.
            String[] exportTypeArray = exportTypes.split(",");
            String fileName = getChangeFileName(reportFileName);
            // 导出有一个随机目录，在这个目录下存储导出的文件
            String randomPath = IReportUtil.getIReportTempImagePath() + File.separator + Math.random() + File.separator;
            String realPath = randomPath + File.separator + fileName + File.separator;
            
            //  根据保存文件路径realPath新建一个File
            File realPathFile = new File(realPath);
            if ( !realPathFile.exists()) {
                if (!realPathFile.mkdirs()) {
                    logger.error("mkdirs() failed");
                }
            }
            String result = null;
            int num = exportTypeArray.length;
            
            // The first type that returns a non-null message stops the loop; that message is
            // logged, recorded as a failure and returned.
            for (int index = 0; index < num; index++) {
                result =
                    exportReport.timeExport(exportTypeArray[index], realPath, fileName
                        + getSuffixName(exportTypeArray[index]));
                if (null != result) {
                    logger.error("export failed , the failed message is:" + getcleanedMessage(result));
                    writeSysLog(result, totalAddressees);
                    return result;
                }
            }
            // The mail attachment path expects the zip as "<fileName>.zip" inside randomPath.
            IReportMgrUtil.exportToZipFile(randomPath, fileName);
            // 发送的时候，找到上一级目录
            String sendReturnMessage =
            		ProductFaceUtil.getInstance().notifySendEmail(totalAddressees, emailTheme, content,
                randomPath + File.separator + fileName + ".zip");

            // A null reply or "success" in any case counts as sent.
            if (!AticUtil.isNull(sendReturnMessage) && !sendReturnMessage.equalsIgnoreCase("success")) {
                writeSysLog(sendReturnMessage, totalAddressees);
                return sendReturnMessage;
            }
        } else {
            // With no export type the fixed message is recorded as a failure and returned.
            String returnStr = "no reportType select";
            writeSysLog(returnStr, totalAddressees);
            return returnStr;
        }
        writeSysLog("success", totalAddressees);
        return "success";
    }

    /**
     * 获得文件名
     *
     * @param reportFileName
     *            报表名称
     * @return 带时间戳并去除特殊字符后的文件名
     */
    private String getChangeFileName(String reportFileName) {

        String fileName = reportFileName;
        // The timestamp has only digits and underscores, e.g. "(yyyyMMdd_HH_mm_ss)", so the
        // replacement below leaves it intact. The class replaces / : - ~ ` * ? " < > | with '_'
        // and keeps parentheses, so "Rep-A" becomes "Rep_A(…)".
        String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
        fileName = fileName + "(" + tmpTime + ")";
        
        // 对导出的文件名中的特征字符进行处理
        fileName = fileName.replaceAll("[/\\:\\-~`*?\"<>|]", "_");
        // 去除文件名称中包含的所有的空白字符，包括换行符、空格、制表符等
        fileName = IReportMgrUtil.replaceAllBlank(fileName);
        return fileName;
    }
    
    private String getSuffixName(String fileType) {
        // 文件导出后缀名
        String suffixName = "";
        // Matching ignores case. Html maps to ".zip", and unknown types get no suffix.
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
    
    // 校验安全域id
    public boolean validateZoneId() {
        // null passes, 0 and above pass, and negative ids fail.
        if (null == zoneId) {
            return true;
        }
        try {
            if (zoneId >= 0) {
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
    
    // 校验设备id
    public boolean validateZoneDeviceId() {
        if (!AticUtil.isNullForVpn(zoneDeviceId)) {
            // Only digits, '-' and '_' are allowed, so "12_0_3" passes and any letter fails; a
            // value that isNullForVpn treats as missing passes.
            return zoneDeviceId.matches("^[-0-9_]+$");
        } 
        return true;
    }
    
    // 校验设备id
    public boolean validateDeviceListFormZoneDeviceId() {
        // Same rule as validateZoneDeviceId, applied to the posted deviceListForm's id.
        if (null != deviceListForm) {
            String formZoneDeviceId = deviceListForm.getZoneDeviceId();
            if (!AticUtil.isNullForVpn(formZoneDeviceId)) {
                return formZoneDeviceId.matches("^[-0-9_]+$");
            } 
        }
       
        return true;
    }
    
    // 校验状态的设备id
    public boolean validateCheckStatusDeviceId() {
        // Side effect: the field is cut before the number test, so later readers see the bare id.
        // Values from -200 up pass; non-numbers fail.
        if (!AticUtil.isNullForVpn(checkStatusDeviceId)) {
            // 只取下划线前的设备id部分
            if (checkStatusDeviceId.contains("_")) {
                checkStatusDeviceId = checkStatusDeviceId.split("_")[0];
            }
            
            try {
                if (Long.parseLong(checkStatusDeviceId) >= -200) {
                    return true;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        } else {
            return true;
        }
        return false;
    }
    
    // 校验设备名称
    public boolean validateDeviceName() {
        if (CommonUtil.isNull(zoneDeviceName)) {
            return true;
        }
        // The trimmed name may have at most 32 characters. "fw-01.a" passes, while "-fw" fails on
        // its first character.
        String name = zoneDeviceName.trim();
        if (name.length() > 32) {
            return false;
        }
        // 首位必须是字母、数字、下划线或汉字，后续可包含字母、数字、下划线、“-”、汉字和“.”
        String nameRegex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if ( !name.matches(nameRegex)) {
            return false;
        }
        return true;
    }
    
    // 校验提交过来的dto
    public boolean validateDeviceListFormDeviceName() {
        if (null != deviceListForm) {
            String formZoneDeviceName = deviceListForm.getZoneDeviceName();
            if (CommonUtil.isNull(formZoneDeviceName)) {
                return true;
            }
            String name = formZoneDeviceName.trim();
            // Only the part before the first '-' counts towards the 32-character limit.
            if (name.contains("-")) {
                name = name.substring(0, name.indexOf("-"));
            }
            if (name.length() > 32) {
                return false;
            }
            // 首位必须是字母、数字、下划线或汉字，后续可包含字母、数字、下划线、“-”、汉字和“.”
            String nameRegex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            if ( !formZoneDeviceName.matches(nameRegex)) {
                return false;
            }
        }
        return true;
    }
    
    public boolean validateReportIds() {
        // The type is matched exactly, case included; any other type fails.
        if (AticUtil.isNull(synthesisReportType)) {
            return false;
        }
        if ("system".equals(synthesisReportType)) {
            return validateSystemReportIds();
        } else if ("zone".equals(synthesisReportType)) {
            return validateZoneReportIds();
        }
        return false;
    }
    
    /**
     * Drops the final character, the trailing comma, before splitting, and every name must be one
     * of the eight known ids. "AttackTrend,FlowTopN," passes; without the trailing comma the last
     * name loses its last letter and fails.
     */
    public boolean validateSystemReportIds() {
        String[] allReports =
            { "AttackDisCount", "FluxCompareBPS", "AttackTrend", "AbnormalOrAttackTopN", "AttackEventTopN",
                "FlowTopN", "ConnCompare", "IpLocationTopN" };
        ArrayList<String> allReportsList = new ArrayList<String>(Arrays.asList(allReports));
        
        if (AticUtil.isNull(reportIds)) {
            return false;
        } else {
            String[] testReports = reportIds.substring(0, reportIds.length() - 1).split(",");
            if (testReports.length == 0) {
                return false;
            } else {
                return allReportsList.containsAll(new ArrayList<String>(Arrays.asList(testReports)));
            }
        }
    }
    
    /**
     * Same list and rules as validateSystemReportIds, used for zone reports.
     */
    public boolean validateZoneReportIds() {
        String[] allReports =
            { "AttackDisCount", "FluxCompareBPS", "AttackTrend", "AbnormalOrAttackTopN", "AttackEventTopN",
                "FlowTopN", "ConnCompare", "IpLocationTopN" };
        ArrayList<String> allReportsList = new ArrayList<String>(Arrays.asList(allReports));
        
        if (AticUtil.isNull(reportIds)) {
            return false;
        } else {
            String[] testReports = reportIds.substring(0, reportIds.length() - 1).split(",");
            if (testReports.length == 0) {
                return false;
            } else {
                return allReportsList.containsAll(new ArrayList<String>(Arrays.asList(testReports)));
            }
        }
    }
    
    /**
     * Both strings drop their last character and are split. The counts must match, and names pair
     * with values by position. The four chart reports must carry 0 and the four TopN reports 1 to
     * 50: names "AttackTrend,FlowTopN," with values "0,10," pass, and with "0,51," fail. Names in
     * neither list are not checked, and a repeated name keeps its last value.
     */
    public boolean validateTopNValues() {
        String[] reportValue0 = { "AttackDisCount", "FluxCompareBPS", "AttackTrend", "ConnCompare" };
        String[] reportValue50 = { "AbnormalOrAttackTopN", "AttackEventTopN", "FlowTopN", "IpLocationTopN" };
        
        if (AticUtil.isNull(reportIds)) {
            return false;
        }
        String[] testReportNames = reportIds.substring(0, reportIds.length() - 1).split(",");
        
        if (testReportNames.length == 0) {
            return false;
        }
        
        if (AticUtil.isNull(topNValues)) {
            return false;
        }
        String[] testTopNValuess = topNValues.substring(0, topNValues.length() - 1).split(",");
        if (testTopNValuess.length == 0) {
            return false;
        }
        
        if (testReportNames.length != testTopNValuess.length) {
            return false;
        }
        
        Map<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < testReportNames.length; i++) {
            try {
                map.put(testReportNames[i], Integer.valueOf(testTopNValuess[i]));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        
        for (String keyStr : reportValue0) {
            if ((null != map.get(keyStr) && map.get(keyStr).intValue() != 0)) {
                return false;
            }
        }
        
        for (String keyStr : reportValue50) {
            Integer testValue = map.get(keyStr);
            if (null != testValue && ((testValue.intValue() < 1) || (testValue.intValue() > 50))) {
                return false;
            }
        }
        return true;
    }
    
    @SuppressWarnings("deprecation")
    public boolean validateParams() {
        // isSchedule written as text must be "0" or "1".
        String isScheduleRegex = "^(0|1)?$";
        if ( !String.valueOf(isSchedule).matches(isScheduleRegex)) {
            return false;
        }
        
        // 日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy-MM-dd");
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over, though parse still ignores text after a valid prefix. All three dates must parse;
        // a null throws and is answered false.
        dateFormat.setLenient(false);
        dateFormats.setLenient(false);
        
        try {
            dateFormat.parse(startTime);
            dateFormat.parse(endTime);
            dateFormats.parse(scheduleTime);
        } catch (ParseException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
        
        // The optional group also lets an empty string through.
        String isReportType = "^(system|zone)?$";
        if ( !synthesisReportType.matches(isReportType)) {
            return false;
        }
        
        if ( !AticUtil.validateSpecialStr(topNValues)) {
            return false;
        }
        
        if ( !AticUtil.validateSpecialStr(reportIds)) {
            return false;
        }
        
        // selectYear must be bound for this check.
        if ( !AticUtil.validateSpecialStr(selectYear.getSelectValue())) {
            return false;
        }
        
        return true;
    }
    
    public boolean validateEmailThem() {
        // 邮件主题(允许为空,汉字,特殊字符,中文字符,数字,字母)
        String regex =
            "^(?!(?i)null$)[\\u4e00-\\u9fa5|\\。|\\，|\\：|\\；|\\！|\\？|\\、|\\《|\\》|\\“|\\”|\\‘|\\’|\\￥|"
                + "\\（|\\）|\\【|\\】|\\…|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\(|\\)]*$";
        // A null or blank subject passes. Otherwise the lookahead rejects "null" in any case, and
        // every character must come from the CJK range, the listed full-width punctuation, word
        // characters, space or ! : ; ? . , ( ) and '|'.
        if (null == emailTheme || "".equals(emailTheme.trim())) {
            return true;
        }
        
        return emailTheme.matches(regex);
    }
    
    public boolean validateMainAddressees() {
        String[] each = mainAddressees.split(";");
        for (String tempeach : each) {
            if ( !tempeach.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$")) {
                return false;
            }
        }
        return true;
    }

    public boolean validateccAddressee() {
        // 抄送地址(允许为空,邮箱地址格式)
        if (AticUtil.isNullForVpn(ccAddressee)) {
            return true;
        }
        String[] each = ccAddressee.split(";");
        for (String tempeach : each) {
            if ( !tempeach.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$")) {
                return false;
            }
        }
        return true;
    }
    
    @SuppressWarnings("deprecation")
    public boolean checkScheduleTime() {
        // 日期格式
        SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy-MM-dd");
        // Strict parsing, but text after a valid date is not rejected.
        dateFormats.setLenient(false);
        try {
            dateFormats.parse(scheduleTime);
        } catch (ParseException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
        return true;
    }
    
    public boolean checkDeviceId() {
        try {
            // Order: the special-character check, then the cut at the first underscore written
            // back to deviceId, then the number test. Values from -2 up pass, so "-2", "-1", "0"
            // and positive ids are accepted.
            if ( !AticUtil.validateSpecialStr(deviceId)) {
                return false;
            }
            if (deviceId.contains("_")) {
                String[] dev = deviceId.split("_");
                deviceId = dev[0];
            }
            if (Long.parseLong(deviceId) >= -2) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
    
    public boolean checkLogoPic() {
        // companyLogoPic must be non-null. It must be "noPic" or a 1 to 5000 character path of
        // CJK, letters, digits, '/', '_' and '-' ending in ".jpg" in any case.
        String fileNameReg = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\/\\_\\-]{1,5000}\\.(?i)jpg$";
        if ( !("noPic".equals(companyLogoPic)) && !(companyLogoPic.matches(fileNameReg))) {
            return false;
        }
        return true;
    }
    
    public String getStartTime() {
        return startTime;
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
    
    public String getFormType() {
        return formType;
    }
    
    public void setFormType(String formType) {
        this.formType = formType;
    }
    
    public String getTopNValues() {
        return topNValues;
    }
    
    public void setTopNValues(String topNValues) {
        this.topNValues = topNValues;
    }
    
    public Long getZoneId() {
        return zoneId;
    }
    
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
    
    public String getDeviceType() {
        return deviceType;
    }
    
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    
    public String getZoneName() {
        return zoneName;
    }
    
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getReportIds() {
        return reportIds;
    }
    
    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }
    
    public String getSynthesisReportType() {
        return synthesisReportType;
    }
    
    public void setSynthesisReportType(String synthesisReportType) {
        this.synthesisReportType = synthesisReportType;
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
    
    public void setSystemDeviceId(String systemDeviceId) {
        this.systemDeviceId = systemDeviceId;
    }
    
    public void setZoneDeviceId(String zoneDeviceId) {
        this.zoneDeviceId = zoneDeviceId;
    }
    
    public String getDefaultDeviceName() {
        return defaultDeviceName;
    }
    
    public void setDefaultDeviceName(String defaultDeviceName) {
        this.defaultDeviceName = defaultDeviceName;
    }
    
    public String getDeviceId() {
        return deviceId;
    }
    
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    public String getCheckStatusDeviceId() {
        return checkStatusDeviceId;
    }
    
    public void setCheckStatusDeviceId(String checkStatusDeviceId) {
        this.checkStatusDeviceId = checkStatusDeviceId;
    }
    
    public String getSystemDeviceId() {
        return systemDeviceId;
    }
    
    public String getZoneDeviceId() {
        return zoneDeviceId;
    }
    
    public String getQueryDeviceId() {
        return queryDeviceId;
    }
    
    public void setQueryDeviceId(String queryDeviceId) {
        this.queryDeviceId = queryDeviceId;
    }
    
    public String getReportType() {
        return reportType;
    }
    
    public String getUseReportType() {
        return useReportType;
    }
    
    public void setUseReportType(String useReportType) {
        this.useReportType = useReportType;
    }
    
    public List<RadioGroupVO> getScheduleTypeList() {
        return scheduleTypeList;
    }
    
    public void setScheduleTypeList(List<RadioGroupVO> scheduleTypeList) {
        this.scheduleTypeList = scheduleTypeList;
    }
    
    public List<TaskScheduleForm> getTaskScheduleList() {
        return taskScheduleList;
    }
    
    public void setTaskScheduleList(List<TaskScheduleForm> taskScheduleList) {
        this.taskScheduleList = taskScheduleList;
    }
    
    public TaskScheduleForm getTaskScheduleForm() {
        return taskScheduleForm;
    }
    
    public void setTaskScheduleForm(TaskScheduleForm taskScheduleForm) {
        this.taskScheduleForm = taskScheduleForm;
    }
    
    public int getIsSchedule() {
        return isSchedule;
    }
    
    public void setIsSchedule(int isSchedule) {
        this.isSchedule = isSchedule;
    }
    
    public String getScheduleTime() {
        return scheduleTime;
    }
    
    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }
    
    public SelectForm getSelectMonth() {
        return selectMonth;
    }
    
    public void setSelectMonth(SelectForm selectMonth) {
        this.selectMonth = selectMonth;
    }
    
    public List<SelectForm> getSelectYearList() {
        return selectYearList;
    }
    
    public void setSelectYearList(List<SelectForm> selectYearList) {
        this.selectYearList = selectYearList;
    }
    
    public SelectForm getSelectYear() {
        return selectYear;
    }
    
    public void setSelectYear(SelectForm selectYear) {
        this.selectYear = selectYear;
    }
    
    public List<RadioGroupVO> getReportFileTypeList() {
        return reportFileTypeList;
    }
    
    public void setReportFileTypeList(List<RadioGroupVO> reportFileTypeList) {
        this.reportFileTypeList = reportFileTypeList;
    }
    
    public int getFormTypeInteger() {
        return formTypeInteger;
    }
    
    public void setFormTypeInteger(int formTypeInteger) {
        this.formTypeInteger = formTypeInteger;
    }
    
    public File getCompanyLogo() {
        return companyLogo;
    }
    
    public void setCompanyLogo(File companyLogo) {
        this.companyLogo = companyLogo;
    }
    
    public String getCompanyName() {
        return companyName;
    }
    
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    
    public String getCompanyLogoPic() {
        return companyLogoPic;
    }
    
    public void setCompanyLogoPic(String companyLogoPic) {
        this.companyLogoPic = companyLogoPic;
    }
    
    public static String getReportExportStatus(String httpSessionId) {
        // Static accessors over the shared status map, keyed by the browser's session id.
        return reportExportStatus.get(httpSessionId);
    }
    
    public static String removeReportExportStatus(String httpSessionId) {
        return reportExportStatus.remove(httpSessionId);
    }

    public static void setReportExportStatus(String httpSessionId, String reportExportStatusStr) {
        reportExportStatus.put(httpSessionId, reportExportStatusStr);
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public String getSelectYearValue() {
        return selectYearValue;
    }

    public void setSelectYearValue(String selectYearValue) {
        this.selectYearValue = selectYearValue;
    }

    public String getSelectMonthValue() {
        return selectMonthValue;
    }

    public void setSelectMonthValue(String selectMonthValue) {
        this.selectMonthValue = selectMonthValue;
    }

    public String getEmailTheme() {
        return emailTheme;
    }
    
    public void setEmailTheme(String emailTheme) {
        this.emailTheme = emailTheme;
    }
    
    public DeviceListForm getDeviceListForm() {
        return deviceListForm;
    }
    
    public void setDeviceListForm(DeviceListForm deviceListForm) {
        this.deviceListForm = deviceListForm;
    }

    public String getMainAddressees() {
        return mainAddressees;
    }
    
    public void setMainAddressees(String mainAddressees) {
        this.mainAddressees = mainAddressees;
    }

    public String getCcAddressee() {
        return ccAddressee;
    }
    
    public void setCcAddressee(String ccAddressee) {
        this.ccAddressee = ccAddressee;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCompanyLogoName() {
        return companyLogoName;
    }

    public void setCompanyLogoName(String companyLogoName) {
        this.companyLogoName = companyLogoName;
    }

    public boolean validateBatchEmailTheme() {
        if (null == emailTheme) {
            return false;
        }
        try {
            String ms = "[/\\:\\-~`*?\"<>|]";
            if ( !emailTheme.matches(ms)) {
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }

    public boolean validateBatchScheduleTime() {
        // Checks shape only: a 4-digit year, a 1 or 2 digit month and day, then HH:mm:ss, so a
        // month of 99 still passes.
        if (null == scheduleTime) {
            return false;
        }
        try {            
            if (scheduleTime.matches("\\d{4}-\\d{1,2}-\\d{1,2}\\s\\d{2}:\\d{2}:\\d{2}")) {
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
    
    public boolean validateBatchCompanyLogo() {
        // A missing upload fails; otherwise the same header signature test as checkCompanyLogo
        // decides.
        if (null == companyLogo) {
            return false;
        }
        try {
            if (AticUtil.checkFileType(companyLogo, "FFD8FF")) {
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
    
    public boolean validateBatchSystemDeviceId() {
        // Same character rule as validateZoneDeviceId, applied to systemDeviceId.
        if (AticUtil.isNullForVpn(systemDeviceId)) {
            return true;
        } else {
            return systemDeviceId.matches("^[-0-9_]+$");
        }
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
