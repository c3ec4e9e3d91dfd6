/*
 * Struts action behind the zone baseline-study pages. It lists, creates, starts, stops and deletes
 * study tasks for a zone, shows the learned baseline values per device and service, and writes
 * confirmed values back to the zone services before redeploying the zone policy. Request
 * parameters are bound into fields such as zoneId, studyId, studyIds, deviceIp, serviceType and
 * baseLineStudyForm through the setters. Each public entry method reads those fields and calls the
 * baseline, zone and device services fetched from ZoneReferUtil. It then either fills fields for
 * the page (gridList, deviceList, the radio lists) and returns SUCCESS, or hands a short result
 * code to responseResult. Viewing data runs initDeviceList, then queryBaselineData,
 * dealServiceBaseline and transMetaData, which builds, sorts and pages the grid rows; most entry
 * methods first pass the zone's managed-object id to BisUtil.checkUserSecurity.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.StudyResultBean;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.nfa.util.NfaClusterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.opensymphony.xwork2.ActionContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

public class ZoneBaselineAction extends BaseAction
{
    /**
     * Orders LangPair entries by label, ignoring case. Lowercasing with Locale.ENGLISH keeps the
     * order the same whatever the server's default locale is, so "beta" sorts before "Gamma".
     * initDeviceList uses it to sort the device pull-down.
     */
    static Comparator<LangPair> comparator = new Comparator<LangPair>()
        {
            public int compare(LangPair o1, LangPair o2)
            {
                return o1.getLabel()
                        .toLowerCase(Locale.ENGLISH)
                    .compareTo(o2.getLabel()
                        .toLowerCase(Locale.ENGLISH));
            }
        };

    private static final long serialVersionUID = 6242391611179352705L;

    /**
     * 365 days in milliseconds, 31,536,000,000. saveBaselineTask rejects a defined end more than
     * this after the start. The int product 60*60*24*365 is 31,536,000, which still fits in an
     * int, and the trailing 1000L makes the last step long arithmetic.
     */
    private static final Long ONE_YEAR_MILLIS = 60 * 60 * 24 * 365 * 1000L;

    /**
     * 86,400,000 ms. It is multiplied by the task's cycle in days to give the shortest allowed
     * study span, so a cycle of 2 needs at least 172,800,000 ms between start and end.
     */
    private static final Long ONE_DAY_MILLIS = 60 * 60 * 24 * 1000L;

    /**
     * Factors nfaNowVaule uses to turn a bps threshold into Kbps: 3 Mbps becomes 3 * 1024 = 3072
     * Kbps, and 2 Gbps becomes 2 * 1048576 = 2097152 Kbps.
     */
    private static final int KBPS_PER_MBPS = 1024;
    private static final int KBPS_PER_GBPS = 1024 * 1024;

    /**
     * Prefix for the i18n keys of policy item labels. transMetaData appends the matching key from
     * Constant.getPolicyItemMap and resolves the result with getText.
     */
    private static final String POLICY_ITEM_PREFIX =
        "com.hs.vsm.secservice.ddos.policy.baseline.";

    /**
     * Policy item keys that filterBaseLineResult keeps when the device type is 1;
     * NFA_DEVICE_POLICYS is the set kept for every other device type. Both lists are filled once
     * in the static block below and only read afterwards.
     */
    private static final List<String> DDOS_DEVICE_POLICYS = new ArrayList<String>();

    private static final List<String> NFA_DEVICE_POLICYS = new ArrayList<String>();

    static
    {
        // The first list gets five alert or speed items. The second gets ten: a pps and a bps
        // threshold each for SYN flood, TCP fragment, UDP, UDP fragment and ICMP floods.
        DDOS_DEVICE_POLICYS.add("synfloodAlertRate");
        DDOS_DEVICE_POLICYS.add("tcpFragAlertRate");
        DDOS_DEVICE_POLICYS.add("udpMaxSpeed");
        DDOS_DEVICE_POLICYS.add("udpFragMaxSpeed");
        DDOS_DEVICE_POLICYS.add("icmpMaxSpeed");

        NFA_DEVICE_POLICYS.add("tcpSynFloodPpsThreshold");
        NFA_DEVICE_POLICYS.add("tcpSynFloodBpsThreshold");
        NFA_DEVICE_POLICYS.add("tcpFragmentFloodPpsThreshold");
        NFA_DEVICE_POLICYS.add("tcpFragmentFloodBpsThreshold");
        NFA_DEVICE_POLICYS.add("udpFloodPpsThreshold");
        NFA_DEVICE_POLICYS.add("udpFloodBpsThreshold");
        NFA_DEVICE_POLICYS.add("udpFragmentFloodPpsThreshold");
        NFA_DEVICE_POLICYS.add("udpFragmentFloodBpsThreshold");
        NFA_DEVICE_POLICYS.add("icmpFloodPpsThreshold");
        NFA_DEVICE_POLICYS.add("icmpFloodBpsThreshold");
    }

    /**
     * Radio options for the effect, start and stop modes, each holding keys 0 and 1. The init
     * methods fill them before the add and config pages render.
     */
    List<RadioGroupVO> effectModeList;

    List<RadioGroupVO> startTimeList;

    List<RadioGroupVO> endTimeList;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Optional service-name filter. queryBaselineData sends it trimmed as serviceName, and
     * validateServiceName limits the characters it may contain.
     */
    private String queryServiceName;

    private String serviceTypeName;

    private Long zoneId;

    /**
     * Rows for the baseline grid. transMetaData replaces it with the current page of sorted rows,
     * and the early exits in queryBaselineData and dealServiceBaseline set it to an empty list.
     */
    private List<StudyResultBean> gridList;

    private Boolean hasStart = false;

    private List<LangPair> deviceList;

    private List<LangPair> protocolTypeList;

    private List<RadioGroupVO> stuTypeList; // study type

    /**
     * IP of the device whose baselines are shown. initDeviceList defaults it to the first sorted
     * device when no deviceName came in, and an empty value makes dealServiceBaseline return an
     * empty grid.
     */
    private String deviceIp;

    /**
     * Each entry has the form "serviceId;fieldName;voteValue", for example "12;udpMaxSpeed;3000".
     * confBaselineData applies the entries and validateConfirmInfo checks their shape.
     */
    private List<String> confirmInfo;

    /**
     * Label of the chosen device. transMetaData writes it into each row's relateNe, and a null
     * value lets initDeviceList pick the first device in the zone.
     */
    private String deviceName;

    /**
     * Protocol whose baselines are shown. An empty value becomes DEFAULT, and transMetaData keeps
     * only services whose protocol equals it.
     */
    private String serviceType;

    private Boolean isHasNoSupport;

    /**
     * Task form shared by most methods. It is bound from the request on save, replaced by the
     * stored task in the view, start and stop flows, and read by the logging helpers, so those
     * helpers must run after it has been set.
     */
    private ZoneBaseLineStudyForm baseLineStudyForm;

    /**
     * IP picked in the device pull-down; changeDevice looks the device up by it.
     */
    private String selectDevice;

    private String noSupportDeviceName;

    /**
     * Current page of tasks, filled by showMutliBaseline.
     */
    private List<ZoneBaseLineStudyForm> zoneBaseLineStudyFormList;

    /**
     * Task id for single-task views. getStudyId and setStudyId use a primitive long, so the getter
     * needs this field to be non-null.
     */
    private Long studyId;

    /**
     * Sent with every baseline data query. The value 2 also makes dealServiceBaseline filter the
     * rows down to the device's supported policy keys.
     */
    private int direction;

    private String sortType;

    private String sortField;

    /**
     * Ids for batch start, stop and delete. The accessors clone the array in both directions, so a
     * caller's array and this field never share storage.
     */
    private Long[] studyIds;

    /**
     * Start and stop time of the viewed task, copied from the stored task by queryBaselineData for
     * the page.
     */
    private String startTime;

    private String stopTime;

    /**
     * Set by viewBaselinePage from the license service, which also publishes it as the string
     * request attribute isSupportOutbound.
     */
    private boolean supportOutbound = false;

    /**
     * Key 0 labels the start-now choice and key 1 the defined-time choice. saveBaselineTask reads
     * startMode the same way: 0 stamps the current time, 1 parses a user start.
     */
    private void initStartTimeMode()
    {
        startTimeList = new ArrayList<RadioGroupVO>();

        RadioGroupVO radio1 = new RadioGroupVO();
        radio1.setKey(0);
        radio1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now"));

        RadioGroupVO radio2 = new RadioGroupVO();
        radio2.setKey(1);
        radio2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define"));

        startTimeList.add(radio1);
        startTimeList.add(radio2);
    }

    /**
     * Key 0 labels manual stop and key 1 a defined end. saveBaselineTask treats stopMode 0 as
     * having no end time and stopMode 1 as having a parsed end time.
     */
    private void initStopTimeMode()
    {
        endTimeList = new ArrayList<RadioGroupVO>();

        RadioGroupVO radio1 = new RadioGroupVO();
        radio1.setKey(0);
        radio1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual"));

        RadioGroupVO radio2 = new RadioGroupVO();
        radio2.setKey(1);
        radio2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define"));

        endTimeList.add(radio1);
        endTimeList.add(radio2);
    }

    /**
     * Key 0 labels the all-values effect mode and key 1 the max mode. The logging helpers pick
     * their last detail parameter from effectMode 0 versus 1.
     */
    private void initEffectModeTypes()
    {
        effectModeList = new ArrayList<RadioGroupVO>();

        RadioGroupVO radio1 = new RadioGroupVO();
        radio1.setKey(0);
        radio1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.all"));

        RadioGroupVO radio2 = new RadioGroupVO();
        radio2.setKey(1);
        radio2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.max"));

        effectModeList.add(radio1);
        effectModeList.add(radio2);
    }

    /**
     * Fills deviceList with the zone's devices as name/IP pairs and picks the first one when no
     * device was chosen yet. It needs either studyId and zoneId, or a baseLineStudyForm already
     * bound with a zone id. In the first case it checks the user's rights on the zone and loads
     * the task into baseLineStudyForm; in the second the bound zone is checked instead.
     * queryBaselineData relies on baseLineStudyForm being set here.
     */
    private void initDeviceList()
    {
        // for device list pulldown
        deviceList = new ArrayList<LangPair>();
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        if (null != studyId && null != zoneId)
        {
            // The zone's managed-object id is what BisUtil.checkUserSecurity checks, and the check
            // runs before any task data of that zone is read.
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);

            baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(studyId,
                zoneId);
        }
        else
        {
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(ZoneBisUtil.getMoidByZoneid(baseLineStudyForm.getZoneId()));
            BisUtil.checkUserSecurity(moIdList);
        }

        // The current user comes from the session. Its id and its admin flag, a string compared
        // with "true" ignoring case, both go to the zone device query.
        User currentUser = (User) ServletActionContext.getRequest()
            .getSession()
            .getAttribute("currentUser");
        List<ZoneDeviceForm> forms = ZoneReferUtil.getZoneDeviceService()
            .queryZoneDeviceFormsByZoneID(baseLineStudyForm.getZoneId(),
                currentUser.getUserID(), "true".equalsIgnoreCase(currentUser.getIsAdmin()));
        if (!forms.isEmpty())
        {
            for (ZoneDeviceForm form : forms)
            {
                Long devId = form.getDeviceId();
                AticDevice device = ZoneReferUtil.getDevice(devId);
                // The label is the device name and the value its IP address, so the pull-down
                // shows names and submits IPs.
                LangPair deviceDesc = new LangPair(device.getName(),
                    device.getIpAddress());
                deviceList.add(deviceDesc);
            }
        }
        // sort
        Collections.sort(deviceList, comparator);
        // Only a null deviceName triggers the default, so a device chosen on an earlier request
        // keeps its name and IP. With an empty zone nothing is chosen and deviceIp stays as bound.
        if (!deviceList.isEmpty() && null == deviceName)
        {
            deviceIp = deviceList.get(0)
                .getValue();
            deviceName = deviceList.get(0)
                .getLabel();
        }
    }

    /**
     * * the entry of view baseline study page.
     * 
     * @return SUCCESS
     */
    public String viewBaselinePage()
    {
        // Echoes zoneId and studyId into the request for the page.
        HttpServletRequest request = fetchRequest();
        request.setAttribute("zoneId", zoneId);
        request.setAttribute("studyId", studyId);

        // Outbound support is read from the license service and kept both in the field and as a
        // string request attribute.
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        this.supportOutbound = licenseOutboundService.isSupportOutbound();
        request.setAttribute("isSupportOutbound", String.valueOf(supportOutbound));
        // the service whose baselines show first, as queryBaselineData takes it
        if (StringUtils.isEmpty(serviceType))
        {
            serviceType = "DEFAULT";
        }

        return SUCCESS;
    }

    /**
     * 
     * * execute action every time refresh or after click the document which
     * have the action will execute
     * 
     * @return SUCCESS
     */
    public String viewBaselineData()
    {        
        // initDeviceList must run first, because it loads baseLineStudyForm and chooses deviceIp,
        // and queryBaselineData reads both.
        initDeviceList();
        queryBaselineData();

        return SUCCESS;
    }

    /**
     * 
     * * execute action every time refresh or after click the document which
     * have the action will execute
     * 
     * @return SUCCESS
     */
    public String viewBaselineDataOutBound()
    {
        // Runs exactly the same steps as viewBaselineData.
        initDeviceList();
        queryBaselineData();

        return SUCCESS;
    }

    /**
     * * the entry of show mulit base study page.
     * 
     * @return SUCCESS
     */
    public String showMutliBaseline()
    {
        logger.info("showMutliBaseline start");

        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        Map<String, String> queryMap = createQueryMap();
        // queryByPage gets the filter map built from deviceIp and zoneId together with the page
        // start and size. It returns the page of tasks and the total count in one Paging object.
        Paging page = baseLineStudyService.queryByPage(queryMap, getStart(),
            getPageSize());

        // The cast relies on queryByPage putting ZoneBaseLineStudyForm items in its data list.
        zoneBaseLineStudyFormList = (List<ZoneBaseLineStudyForm>) page.getData();

        // Store the pageSize
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());

        logger.info("showMutliBaseline end");

        return SUCCESS;
    }

    /**
     * * create query map for show page and page info store
     */
    private Map<String, String> createQueryMap()
    {
        // Adds filters only for values that are present. A blank deviceIp is left out and a
        // non-blank one is trimmed. zoneId is added only after the security check on that zone,
        // and with neither value the map stays empty.
        Map<String, String> queryMap = new HashMap<String, String>();
        if ((null != deviceIp) && (!deviceIp.trim()
            .equals("")))
        {
            queryMap.put("deviceIp", deviceIp.trim());
        }
        if (null != zoneId)
        {
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);

            queryMap.put("zoneId", String.valueOf(zoneId));
        }
        return queryMap;
    }

    /**
     * * the entry of add baseline study task page.
     * 
     * @return SUCCESS
     */
    public String addBaselineTask()
    {
        // Prepares the add-task page: the three radio lists are built first so the form's modes
        // can be shown through them. The form then gets its defaults, including start-now and
        // manual stop.
        logger.info("addBaseTask start");

        // init mode
        initStartTimeMode();
        initStopTimeMode();
        initEffectModeTypes();

        baseLineStudyForm = new ZoneBaseLineStudyForm();
        // 默认不自动生效
        baseLineStudyForm.setAutoInure(false);
        // 默认全部生效
        baseLineStudyForm.setEffectMode(0);
        // 默认周期为1天
        baseLineStudyForm.setCyc(1);
        // 默认历史基线成分为0%
        baseLineStudyForm.setHistoryHeft(0);
        // starts now and is stopped by hand until the user picks times
        baseLineStudyForm.setStartMode(0);
        baseLineStudyForm.setStopMode(0);
        return SUCCESS;
    }

    /**
     * * respond with the default task start time.
     */
    public void setTaskStartTime()
    {
        logger.info("addBaseTask set startTime");

        // The new form only carries the default start through the string conversion. Nothing is
        // saved, and the text goes to responseResult as the answer.
        baseLineStudyForm = new ZoneBaseLineStudyForm();
        // 默认StartTime有个五分钟的延时
        baseLineStudyForm.setNewStartTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis()
            + (1000L * 60L * 5L)));

        String startTimeStr = baseLineStudyForm.getNewStartTime();
        responseResult(startTimeStr);
    }

    /**
     * * respond with the default task end time.
     */
    public void setTaskEndTime()
    {
        logger.info("addBaseTask set endTime");

        // 默认endTime在开始时间后五分钟，无开始时间时为当前时间后十分钟
        String endTimeStr = "";
        // Needs baseLineStudyForm bound from the request. convertString2Long's result is
        // multiplied by 1000 before 300,000 ms are added, so it is treated as seconds: a start of
        // 10:00:00 gives an end of 10:05:00.
        if (null != baseLineStudyForm.getNewStartTime())
        {
            baseLineStudyForm.setNewEndTime(TimeTransferUtil.transferlong2String(
                TimeTransferUtil.convertString2Long(baseLineStudyForm.getNewStartTime())
                    * 1000L + (1000L * 60L * 5L)));

            endTimeStr = baseLineStudyForm.getNewEndTime();

        }
        else
        {
            baseLineStudyForm.setNewEndTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis()
                + (1000L * 60L * 10L)));
            endTimeStr = baseLineStudyForm.getNewEndTime();
        }

        responseResult(endTimeStr);
    }

    /**
     * * the entry of view base study config page.
     * 
     * @return SUCCESS
     */
    public String viewBaselineTaskConfig()
    {
        logger.info("viewBaseTaskConfig start");

        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();

        // init mode
        initStartTimeMode();

        initStopTimeMode();

        initEffectModeTypes();

        // The zone is checked before the stored task is loaded into baseLineStudyForm for the
        // config page.
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(studyId,
            zoneId);

        return SUCCESS;
    }

    /**
     * * create and save study task.
     */
    public void saveBaselineTask()
    {
        // Validates and creates one study task for zoneId from the bound baseLineStudyForm and
        // answers with a short code through responseResult. Every rejection logs a failure or just
        // returns after answering. The one exception is a zone whose policy deployment is not
        // "SUCCESS": that case throws. Checks run in a fixed order: start and end times, span
        // length, deploy state, overlap with the zone's existing tasks, and finally the save.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();

        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        // check time uniqueness here
        List<ZoneBaseLineStudyForm> queryBaselineTasks = baseLineStudyService.queryBaselineTaskByZoneId(zoneId);

        // startMode and stopMode are expected to be 0 or 1. Any other value skips the matching
        // branches below and leaves the related times at 0.
        Integer startMode = baseLineStudyForm.getStartMode();
        Integer stopMode = baseLineStudyForm.getStopMode();
        baseLineStudyForm.setZoneId(zoneId);
        // Only presence matters here: a null flag becomes false, and any non-null value, even
        // false, becomes true.
        if (baseLineStudyForm.getAutoInure() == null)
        {
            baseLineStudyForm.setAutoInure(false);
        }
        else
        {
            baseLineStudyForm.setAutoInure(true);
        }
        // 0 means "no time" throughout. The range checks below run only when both start and end
        // are non-zero.
        long startServiceTimeMills = 0;
        long endServiceTimeMills = 0;
        // The current time is read once, so every comparison in this call uses the same instant.
        long currentTimeMills = getCurrentTimeMills();

        // Start now stamps the start with the current time and saves the task as running (status
        // 1). The start only takes part in the range checks when the end is defined too.
        if (startMode.intValue() == 0)
        {
            DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            baseLineStudyForm.setNewStartTime(dataFormat.format(new Date(
                currentTimeMills)));
            baseLineStudyForm.setStatus(1);

            // 立即开始，定义结束
            if (stopMode.intValue() == 1)
            {
                startServiceTimeMills = currentTimeMills;
            }
        }
        else if (startMode.intValue() == 1)
        {
            baseLineStudyForm.setNewEndTime(baseLineStudyForm.getNewEndTime());
            // A defined start earlier than now is rejected at once with starttimelessthancurrent.
            // An unparseable start parses as 0 and is rejected the same way.
            startServiceTimeMills = getTimeInMillis(baseLineStudyForm.getNewStartTime());
            if (startServiceTimeMills < currentTimeMills)
            {
                logger.error("newStartTime:" + startServiceTimeMills + " currentTime:"
                    + currentTimeMills);
                responseResult("starttimelessthancurrent");
                return;
            }
        }

        // 时间合法性判断:不能小于当前时间 结束时间必须大于开始时间，且最小单位为天 结束时间与开始时间之差最大为一年
        if (stopMode.intValue() == 0)
        {
            // Manual stop keeps no end time, so newEndTime parses to 0 in the overlap checks
            // further down.
            baseLineStudyForm.setNewEndTime("");
        }
        else if (stopMode.intValue() == 1)
        {
            baseLineStudyForm.setNewEndTime(baseLineStudyForm.getNewEndTime());
            // A defined end is parsed here; an empty or malformed value gives 0, which turns the
            // range checks off.
            endServiceTimeMills = getTimeInMillis(baseLineStudyForm.getNewEndTime());
        }

        // Example with cycle 1: a start of 10:00 one day and an end of 09:00 the next day give 23
        // hours, under 86,400,000 ms, so the answer is cyclelessthanbegintoend. An end 400 days
        // after the start exceeds ONE_YEAR_MILLIS and gives endtimegreaterthanstart.
        if ((startServiceTimeMills != 0) && (endServiceTimeMills != 0))
        {
            if (startServiceTimeMills < currentTimeMills)
            {
                logger.error("newStartTime:" + startServiceTimeMills + " currentTime:"
                    + currentTimeMills);
                responseResult("starttimelessthancurrent");
                return;
            }
            else if (startServiceTimeMills > endServiceTimeMills)
            {
                logger.error("newStartTime:" + startServiceTimeMills + " newEndTime:"
                    + endServiceTimeMills);
                responseResult("starttimelessthanend");
                return;
            }
            else if ((endServiceTimeMills - startServiceTimeMills) < (baseLineStudyForm.getCyc()
                .intValue() * ONE_DAY_MILLIS))
            {
                logger.error("newStartTime:" + startServiceTimeMills + " newEndTime:"
                    + endServiceTimeMills + " cycle:" + baseLineStudyForm.getCyc());
                responseResult("cyclelessthanbegintoend");
                return;
            }
            else if (endServiceTimeMills > (startServiceTimeMills + ONE_YEAR_MILLIS))
            {
                // 结束时间与开始时间之差最大为一年
                logger.error("newEndTime:" + startServiceTimeMills + " newStartTime:"
                    + endServiceTimeMills);
                responseResult("endtimegreaterthanstart");
                return;
            }
        }

        if ((startMode.intValue() == 1)
            && ((stopMode.intValue() == 0) || (stopMode.intValue() == 1)))
        {
            // 一致性判断：如果定义打开，新开任务的时候应该定义的是未来的某个时间点或时间段，所以基线任务的状态应该是停止
            baseLineStudyForm.setStatus(0);
        }

        // startTime copies newStartTime after the branches above, so it holds either the current
        // time or the user's defined start.
        baseLineStudyForm.setStartTime(baseLineStudyForm.getNewStartTime());

        // 定义结束时，学习时长不能少于5分钟
        if (((startMode.intValue() == 0) && (stopMode.intValue() == 1))
            || ((startMode.intValue() == 1) && (stopMode.intValue() == 1)))
        {
            // Minutes are whole numbers after the integer division. A start of 10:00:00 and an end
            // of 10:04:59 differ by 299,000 ms, which is 4 minutes, so the answer is less5min.
            // Only the two defined-end combinations are tested, because a manual stop has no end.
            if (((getTimeInMillis(baseLineStudyForm.getNewEndTime()) - getTimeInMillis(baseLineStudyForm.getNewStartTime())) / (1000L * 60L)) < 5L)
            {
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
                    null);
                responseResult("less5min");
                return;
            }
        }

        // 添加生效前判断策略方案的下发结果是否为 "下发成功"
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        // The zone's policy deployment must be in the state "SUCCESS". Unlike the other checks,
        // this one logs a failure and throws instead of answering with a code.
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.query(baseLineStudyForm.getZoneId());        
        if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState()))
        {
            getOperateLog().info(
                "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                "lego.dic.module.ddosApp", null,
                false,
                "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
                null);
            throw new LegoCheckedException(630147L);
        }

        // New and existing ranges are compared as epoch milliseconds, with 0 standing for a
        // missing or unparseable time, so an open-ended task has an end of 0.
        long newStartTime = getTimeInMillis(baseLineStudyForm.getNewStartTime());
        long newEndTime = getTimeInMillis(baseLineStudyForm.getNewEndTime());
        Integer status = baseLineStudyForm.getStatus();
        // 开始时间，结束时间去重复
        for (ZoneBaseLineStudyForm zoneBaseLineStudyForm : queryBaselineTasks)
        {
            // The two ranges conflict unless the new task has no times at all, ends before the
            // existing one starts, or starts after it ends. Example: an existing 1st 00:00 to 3rd
            // 00:00 and a new 2nd 00:00 to 4th 00:00 overlap and give TimeRangeConflict. A new
            // manual-stop task has an end of 0, which is below any real start, so it passes this
            // test and is caught by the next ones.
            long startTimeL = getTimeInMillis(zoneBaseLineStudyForm.getNewStartTime());
            long endTime = getTimeInMillis(zoneBaseLineStudyForm.getNewEndTime());

            // 两个时间段有交集
            if (!(((newEndTime == 0) && (newStartTime == 0))
                || (newEndTime < startTimeL) || (newStartTime > endTime)))
            {
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
                    null);
                responseResult("TimeRangeConflict");
                return;
            }
            // 定义开始，手动结束
            if ((startMode.intValue() != 0) && (stopMode.intValue() == 0)
                && (newStartTime > startTimeL) && (newStartTime < endTime))
            {
                // Reached when a new task with a defined start and manual stop starts strictly
                // inside an existing task's range. A start equal to the existing start does not
                // count as inside here.
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
                    null);
                responseResult("TimeRangeConflict");
                return;
            }
            // 已有任务手动结束的时候由于结束时间为空，需单独判断
            if ((zoneBaseLineStudyForm.getStopMode()
                .intValue() == 0)
                && ("".equals(zoneBaseLineStudyForm.getNewEndTime())))
            {
                // The existing task has an end of 0 here. A new task with any time set and an end
                // at or after the existing start is refused. A new manual-stop task, whose end is
                // 0, is refused instead when it starts at or after the existing start.
                if (((newEndTime != 0) || (newStartTime != 0)) && (newEndTime >= startTimeL))
                {
                    responseResult("alreadyManualStopTask");
                    getOperateLog().info(
                        "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                        "lego.dic.module.ddosApp", null,
                        false,
                        "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
                        null);
                    return;
                }
                else if (newStartTime >= startTimeL)
                {
                    responseResult("alreadyManualStopTask");
                    getOperateLog().info(
                        "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                        "lego.dic.module.ddosApp", null,
                        false,
                        "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
                        null);
                    return;
                }
            }
            // 二者都处于运行状态
            if ((status.intValue() == 1)
                && (zoneBaseLineStudyForm.getStatus()
                    .intValue() != 0)
                && (zoneBaseLineStudyForm.getStatus()
                    .intValue() == 1))
            {
                // Reached when the new task would start running now while an existing task of the
                // zone has status 1; only one running task per zone is allowed through.
                responseResult("alreadyOpenTask");
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
                    null);
                return;
            }

        }

        // create a new task
        Long studyID = baseLineStudyService.startBaselineTask(baseLineStudyForm);
        try
        {
            // Only a task saved as running is also registered with the baseline data service,
            // using the id the save returned. A failure there is logged and rethrown as error code
            // 630155 with the cause attached.
            if (baseLineStudyForm.getStatus()
                .intValue() == 1)
            {
                baseLineDataService.modifyBaseLineTask(
                    baseLineStudyForm.getZoneId(),
                    true,
                    TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                    baseLineStudyForm.getCyc(),
                    studyID);
            }
        }
        catch (LegoCheckedException e)
        {
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask", 
                "lego.dic.module.ddosApp", null, false,
                "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed", null);
            throw new LegoCheckedException(630155L, e);
        }

        // operation log
        addOperationLog(baseLineStudyForm);

        // success is answered only after the operation log has been written.
        responseResult("success");
    }

    /**
     * * create operation log.
     */
    private void addOperationLog(ZoneBaseLineStudyForm zoneBaseLineStudyForm)
    {
        // Turns the numeric modes into i18n keys for the log. Mode 0 maps to the now or manual
        // key; anything else, null included (its text is "null"), maps to the defined key.
        String startTimeMode = "0".equals(String.valueOf(zoneBaseLineStudyForm.getStartMode()))? 
            "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now"
            : "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define"; 

        String stopTimeMode = "0".equals(String.valueOf(zoneBaseLineStudyForm.getStopMode()))? 
            "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual"
            : "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define";          

        // 记录操作日志
        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zoneBaseLineStudyForm.getZoneId());
        String zoneName = zoneInfoForm.getZoneDesc();        
        // Auto effect on with effectMode 0 logs the always key, and with any other effectMode the
        // suggestion key. Auto effect off or null logs unautoInure. The other seven detail
        // parameters are the same in all three branches.
        if (zoneBaseLineStudyForm.getAutoInure() != null && zoneBaseLineStudyForm.getAutoInure())
        {
            if (zoneBaseLineStudyForm.getEffectMode().intValue() == 0)
            {
                String[] detailPara = { 
                    zoneBaseLineStudyForm.getName(), 
                    zoneBaseLineStudyForm.getCyc() + "",             
                    zoneBaseLineStudyForm.getHistoryHeft() + "",
                    startTimeMode,
                    zoneBaseLineStudyForm.getNewStartTime(), 
                    stopTimeMode,
                    zoneBaseLineStudyForm.getNewEndTime(), 
                    "com.hs.vsm.secservice.ddos.policy.operation.params.always" };

                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                    "lego.dic.module.ddosApp", zoneName,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask",
                    detailPara);
            }
            else
            {
                String[] detailPara = { 
                    zoneBaseLineStudyForm.getName(), 
                    zoneBaseLineStudyForm.getCyc() + "",
                    zoneBaseLineStudyForm.getHistoryHeft() + "",
                    startTimeMode, 
                    zoneBaseLineStudyForm.getNewStartTime(), 
                    stopTimeMode,
                    zoneBaseLineStudyForm.getNewEndTime(), 
                    "com.hs.vsm.secservice.ddos.policy.operation.params.suggestion" };

                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                    "lego.dic.module.ddosApp", zoneName,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask",
                    detailPara);
            }
        }
        else
        {
            String[] detailPara = { 
                zoneBaseLineStudyForm.getName(), 
                zoneBaseLineStudyForm.getCyc() + "",
                zoneBaseLineStudyForm.getHistoryHeft() + "", 
                startTimeMode,
                zoneBaseLineStudyForm.getNewStartTime(), 
                stopTimeMode,
                zoneBaseLineStudyForm.getNewEndTime(), 
                "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" };

            getOperateLog().info(
                "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
                "lego.dic.module.ddosApp", zoneName,
                false,
                "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask",
                detailPara);
        }
    }

    /**
     * * all steps of query base line data.
     */
    private void queryBaselineData()
    {
        // Reloads the task by the studyId and zoneId held in baseLineStudyForm, so initDeviceList
        // or a bound form must have set them. The loaded task then replaces the form.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();

        // get study task info
        baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(baseLineStudyForm.getStudyId(),
            baseLineStudyForm.getZoneId());
        // return empty data since no stop time
        if (((null == baseLineStudyForm.getStopTime()) || ("".equals(baseLineStudyForm.getStopTime())))
            && (baseLineStudyForm.getStatus()
                .intValue() == 0))
        {
            // A stopped task (status 0) without a stop time yields an empty grid, and no data
            // query is made.
            gridList = new ArrayList<StudyResultBean>();
            return;
        }

        this.startTime = baseLineStudyForm.getStartTime();
        this.stopTime = baseLineStudyForm.getStopTime();

        // data condition info
        Map<String, String> map = new HashMap<String, String>();
        // The filter map always holds zone, study and direction. A trimmed serviceName is added
        // only when given, and dealServiceBaseline adds device, version, type and paging.
        map.put("zoneId", baseLineStudyForm.getZoneId()
            .toString());
        map.put("studyId", baseLineStudyForm.getStudyId()
            .toString());
        map.put("direction", direction + "");

        // fuzzy query
        if (!StringUtils.isEmpty(queryServiceName))
        {
            map.put("serviceName", queryServiceName.trim());
        }

        // An empty serviceType falls back to DEFAULT and its display name; transMetaData later
        // keeps only rows whose service protocol equals this type.
        if ((null == serviceType) || "".equals(serviceType))
        {
            serviceType = "DEFAULT";
            setServiceTypeName(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"));
        }

        dealServiceBaseline(map);
    }

    /**
     * * deal service baseline.
     */
    private void dealServiceBaseline(Map<String, String> map)
    {
        // Without a device there is nothing to query and the grid is left empty. Otherwise the
        // device's DDoS version is looked up and sent with the query.
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();

        if (!StringUtils.isEmpty(deviceIp))
        {
            String version = dealDeviceInfo(deviceIp);
            map.put("version", version);
            map.put("deviceIp", deviceIp);
            map.put("serviceType", serviceType);
            map.put("start", start + "");
            map.put("pageSize", pageSize + "");
            List<BaselineMetaDataForm> result = baseLineDataService.queryByPage(map);
            // Direction 2 narrows a non-empty result to the policy keys supported by the device
            // type before the rows are built.
            if ((2 == direction) && (!result.isEmpty()))
            {
                result = filterBaseLineResult(result);
            }
            transMetaData(result, serviceType);
        }
        else
        {
            // no device
            gridList = new ArrayList<StudyResultBean>();
        }
    }

    /**
     * 
     * * apply the confirmed baseline values to the zone services and deploy.
     */
    public void confBaselineData()
    {
        // Applies user-confirmed baseline values to zone services and writes one system log entry
        // per value, then deploys the zone once. It needs zoneId and a non-null confirmInfo; an
        // empty list only answers success, with no log and no deploy.
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zoneId);
        String zoneName = zoneInfoForm.getZoneDesc(); 

        List<Long> zoneIds = new ArrayList<Long>();
        // 配置确认值
        if (!confirmInfo.isEmpty())
        {
            ISysOptLog sysOptLogMgr = ZoneReferUtil.getSysOptLog();
            // The request is taken from the XWork action context by its dispatcher key. It
            // supplies the session user as operator and the remote address as terminal IP for
            // every log entry.
            HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            User currentUser = (User) request.getSession()
                .getAttribute("currentUser");
            String terminalIp = request.getRemoteAddr();
            for (String info : confirmInfo)
            {
                SysOptLog sysOptLogLego = new SysOptLog();
                sysOptLogLego.setDate(new Date());
                sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
                sysOptLogLego.setModule("lego.dic.module.ddosApp");
                sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask");
                sysOptLogLego.setOperator(currentUser.getUserName());

                // Each entry is split on ';' into service id, field name and vote value; the
                // service is loaded by id, and its value is set below.
                Long serviceId = Long.parseLong(info.split(";")[0]);
                ZoneServiceForm form = ZoneReferUtil.getZoneServiceService()
                    .query(serviceId);
                String fieldName = info.split(";")[1];
                String voteValue = info.split(";")[2];
                Map<String, String> serviceItemMap = Constant.getPolicyItemMap();
                // TCP新建头要根据周期来赋值
                if ("httpDestQpsAlertRate".equals(fieldName))
                {
                    // httpDestQpsAlertRate is stored under its own name instead of going through
                    // the policy item map.
                    form.setCurrentValue(fieldName, Integer.parseInt(voteValue));
                }
                else if ("tcpNewSrctipRate".equals(fieldName))
                {
                    // tcpNewSrctipRate is stored as vote times tcpNewSrctipInterval, the inverse
                    // of the division transMetaData uses for display. A vote of 50 with interval
                    // 10 stores 500; interval 0 stores the vote unchanged.
                    int nowVoteValue = Integer.parseInt(voteValue);
                    int interval = form.getCurrentValue("tcpNewSrctipInterval");
                    if (0 != interval)
                    {
                        nowVoteValue = interval * nowVoteValue;
                    }
                    form.setCurrentValue(serviceItemMap.get(fieldName),
                        nowVoteValue);
                }
                else
                {
                    // Other fields are translated to the service's item name through
                    // Constant.getPolicyItemMap before being set.
                    form.setCurrentValue(serviceItemMap.get(fieldName),
                        Integer.parseInt(voteValue));
                }

                // The log target is the zone name followed by the service name in brackets, for
                // example "zoneA(web)".
                StringBuffer opObject = new StringBuffer(zoneName);
                opObject.append('(')
                    .append(form.getServiceName())
                    .append(')');
                sysOptLogLego.setTarget(opObject.toString());
                sysOptLogLego.setTerminalIp(terminalIp);
                // A failed save does not stop the loop. It marks this log entry as failed, with
                // "lego.err." plus the error code as detail, and the remaining entries are still
                // applied and the zone is still deployed.
                try
                {
                    ZoneReferUtil.getZoneServiceService()
                        .create(form);
                    sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask");
                    sysOptLogLego.setDetailPara(new String[] { fieldName, voteValue });
                    sysOptLogLego.setResult(1);
                }
                catch (LegoCheckedException e)
                {
                    sysOptLogLego.setResult(0);
                    sysOptLogLego.setDetail(new StringBuffer("lego.err.").append(e.getErrorCode())
                        .toString());
                }

                sysOptLogMgr.writeOptLog(sysOptLogLego);
            }
            // deploy
            zoneIds.add(zoneId);
            // Deploys once for the zone after all entries, passing the current time in whole
            // seconds.
            ZoneReferUtil.getZonePolicyMgrService()
                .deploy(zoneIds, System.currentTimeMillis() / 1000L);
        }
        responseResult("success");
    }

    /**
     * 
     * * keep only the policy items supported by the device type.
     */
    private List<BaselineMetaDataForm> filterBaseLineResult(
        List<BaselineMetaDataForm> resultList)
    {
        // Keeps only the rows whose policy key is in the list for the device type. An empty input
        // returns a new empty list; otherwise the list passed in is changed in place and returned.
        List<BaselineMetaDataForm> resultTemp = new ArrayList<BaselineMetaDataForm>();
        if (!resultList.isEmpty())
        {
            // The device is looked up from the first row's IP and used for every row, which relies
            // on all rows coming from one device, as the deviceIp filter in dealServiceBaseline
            // gives.
            BaselineMetaDataForm baselineMetaDataForm = resultList.get(0);
            AticDevice device = ZoneReferUtil.getDeviceByIp(baselineMetaDataForm.getDeviceIp());
            if (1 == device.getDeviceType())
            {
                // Removing from the end keeps the indices of rows not yet visited valid.
                for (int i = resultList.size() - 1; i >= 0; i--)
                {
                    BaselineMetaDataForm form = resultList.get(i);
                    if (!DDOS_DEVICE_POLICYS.contains(form.getKey()))
                    {
                        resultList.remove(i);
                    }
                }
            }
            else
            {
                for (int i = resultList.size() - 1; i >= 0; i--)
                {
                    BaselineMetaDataForm form = resultList.get(i);
                    if (!NFA_DEVICE_POLICYS.contains(form.getKey()))
                    {
                        resultList.remove(i);
                    }
                }
            }

            resultTemp = resultList;
        }

        return resultTemp;
    }

    /**
     * * transfer metaData list to grid list.
     */
    private void transMetaData(List<BaselineMetaDataForm> result, String serviceTypeStr)
    {
        // Builds one grid row for each metadata entry whose zone service and device both exist and
        // whose service protocol equals serviceTypeStr, or DEFAULT when that is empty. It then
        // sorts the rows and cuts out the current page. total counts every kept row, not only the
        // page, and goes to setTotal.
        int total = 0;
        gridList = new ArrayList<StudyResultBean>();

        if (!result.isEmpty())
        {
            IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
            for (BaselineMetaDataForm form : result)
            {
                ZoneServiceForm zoneServiceForm = ZoneReferUtil.getZoneServiceService()
                    .query(form.getServiceId());
                AticDevice device = ZoneReferUtil.getDeviceByIp(form.getDeviceIp());
                // A device of type 7 is replaced by the record NfaClusterUtil.getNfaDeviceInfo
                // returns for its moId before any of the checks below.
                if (null != device && device.getDeviceType() == 7)
                {
                    device = NfaClusterUtil.getNfaDeviceInfo(device.getMoId());
                }
                if (zoneServiceForm != null
                    && null != device
                    && (serviceTypeStr != null && !"".equals(serviceTypeStr) ? serviceTypeStr.equals(zoneServiceForm.getProtocol())
                        : "DEFAULT".equals(zoneServiceForm.getProtocol())))
                {
                    // DevCapUtil is set up for this device and protocol before hasParasDiff is
                    // asked for parameter units further down.
                    DevCapUtil devCapUtil = DevCapUtil.getInstance();
                    devCapUtil.initContext(Long.valueOf(device.getMoId()),
                        zoneServiceForm.getProtocol());
                    Map<String, String> serviceItemMap = Constant.getPolicyItemMap();

                    StudyResultBean row = new StudyResultBean();
                    row.setRelateNe(deviceName);
                    // Row numbers follow insertion order from 0, since total is incremented only
                    // after a row is added.
                    row.setNo(total);
                    row.setName(zoneServiceForm.getServiceName());
                    row.setDirection(direction);
                    // Type 5 devices read current values from the service's NFA policy forms;
                    // other devices read them from the service by policy item name.
                    if (device.getDeviceType() == 5)
                    {
                        evaluateNfaNowValue(form, zoneServiceForm, row);
                    }
                    else
                    {
                        // Maps the metadata key to an item name. Both http QPS keys share
                        // httpDestQpsAlertRate, and keys without a map entry are used as they are.
                        String policyItem = serviceItemMap.get(form.getKey());
                        if ("httpDestQpsAlertRate".equals(form.getKey())
                            || "httpQpsAlertRate".equals(form.getKey()))
                        {
                            policyItem = "httpDestQpsAlertRate";
                        }
                        else if (null == policyItem)
                        {
                            policyItem = form.getKey();
                        }
                        // TCP新建头要根据周期来算出现在值
                        if ("tcpNewSrctipRate".equals(policyItem))
                        {
                            int currentValue = zoneServiceForm.getCurrentValue(policyItem);
                            int interval = zoneServiceForm.getCurrentValue("tcpNewSrctipInterval");
                            // The shown current value for tcpNewSrctipRate is the stored value
                            // divided by the interval and rounded up: 505 with interval 10 gives
                            // 51. Interval 0 shows the stored value.
                            if (0 != interval)
                            {
                                currentValue = (int) Math.ceil(Double.valueOf(currentValue)
                                    / interval);
                            }
                            row.setNowValue(currentValue);
                        }
                        else
                        {
                            row.setNowValue(zoneServiceForm.getCurrentValue(policyItem));
                        }

                    }

                    row.setServiceId(zoneServiceForm.getPkid());
                    ParaBean paraBean = null;
                    // The first map entry whose key or value equals the metadata key sets the
                    // row's policy item, label and unit, and the loop stops there. With no match
                    // the row gets no policy item, and paraBean stays null.
                    for (Map.Entry<String, String> entry : serviceItemMap.entrySet())
                    {
                        if (form.getKey()
                            .equals(entry.getValue())
                            || form.getKey()
                                .equals(entry.getKey()))
                        {
                            row.setPolicyItem(entry.getKey());

                            row.setDisplayField(getText(POLICY_ITEM_PREFIX
                                + entry.getKey()));
                            // This type test uses a fresh lookup by moId, not the device above, so
                            // a device replaced for type 7 is judged by what this lookup returns.
                            AticDevice aticDevice = ZoneReferUtil.getDevice(device.getMoId());
                            if (aticDevice.getDeviceType() == 5)
                            {
                                paraBean = devCapUtil.hasParasDiff(entry.getValue(),
                                    Long.valueOf(device.getMoId()),
                                    zoneServiceForm.getProtocol());

                                if (null != paraBean)
                                {
                                    // For type 5, entries whose map key contains Pps get the unit
                                    // pps on paraBean, which later becomes the row's paraUnit. The
                                    // row's now unit was already set by nfaNowVaule.
                                    if (entry.getKey()
                                        .contains("Pps"))
                                    {
                                        paraBean.setParaUnit("pps");
                                    }
                                }
                                else
                                {
                                    logger.error("paraBean is null");
                                }
                            }
                            // ddos device
                            // 大包比例指标设备不存在该参数，不查询其单位
                            else if (!"bigPacketRatio".equals(entry.getKey()))
                            {
                                // Other devices query the unit from device capabilities, except
                                // for bigPacketRatio, and the unit found is used for the now
                                // column as well.
                                paraBean = devCapUtil.hasParasDiff(entry.getValue(),
                                    Long.valueOf(device.getMoId()),
                                    zoneServiceForm.getProtocol());
                                if (null != paraBean)
                                {
                                    row.setNowParaUnit(paraBean.getParaUnit());
                                }
                            }
                            break;
                        }
                    }
                    // synratioLimitPackets baselines are rescaled by synratioDuration as value /
                    // 10 * duration, rounded up. 25 with duration 4 gives 10, and 33 with duration
                    // 3 gives ceil(9.9) = 10; duration 0 keeps the value.
                    if ("synratioLimitPackets".equals(form.getKey()))
                    {
                        long baseValue = form.getValue();
                        // 根据synratioDuration换算基线值
                        int interval = zoneServiceForm.getCurrentValue("synratioDuration");
                        if (0 != interval)
                        {
                            baseValue = (int) Math.ceil(Double.valueOf(baseValue) / 10.0 * interval);
                        }
                        row.setBaseValue((int) baseValue);
                    }
                    else
                    {
                        row.setBaseValue((int) form.getValue());
                    }

                    // The suggested (vote) value comes from the baseline data service. It is given
                    // the row's baseline and current values, the task's history weight, the item
                    // key, the device and the protocol.
                    BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean = new BaseLineGetSuggestionValueQueryBean();
                    baseLineGetSuggestionValueQueryBean.setBaselineValue(row.getBaseValue());
                    baseLineGetSuggestionValueQueryBean.setCurrentValue(row.getNowValue());
                    baseLineGetSuggestionValueQueryBean.setCurrentValueWeight(baseLineStudyForm.getHistoryHeft());
                    baseLineGetSuggestionValueQueryBean.setPolicyItem(form.getKey());
                    baseLineGetSuggestionValueQueryBean.setDevice(device);
                    baseLineGetSuggestionValueQueryBean.setServiceType(zoneServiceForm.getProtocol());

                    int suggestionValue = (int) baseLineDataService.getSuggestionValue(baseLineGetSuggestionValueQueryBean);

                    row.setVoteValue(suggestionValue);
                    
                    row.setType(form.getServiceType());

                    row.setRealBizId(form.getRealBizId());
                    row.setRealdevIp(form.getReadDevIp());
                    row.setRealZoneId(form.getRealZoneId());
                    row.setRealDevType(form.getRealDevType());

                    // Connection-count keys get fixed unit keys in both unit columns, replacing
                    // any unit found above. Other keys take paraBean's unit when one was found.
                    if ("tcpDesttipNum".equals(form.getKey())
                        || "tcpSrctipNum".equals(form.getKey()))
                    {
                        row.setParaUnit("com.hs.vsm.secservice.ddos.connections");
                        row.setNowParaUnit("com.hs.vsm.secservice.ddos.connections");
                    }
                    else if ("tcpNewSrctipRate".equals(form.getKey()))
                    {
                        row.setParaUnit("com.hs.vsm.secservice.ddos.connections.second");
                        row.setNowParaUnit("com.hs.vsm.secservice.ddos.connections.second");
                    }
                    else
                    {
                        // ddos device
                        if (null != paraBean)
                        {
                            row.setParaUnit(paraBean.getParaUnit());
                        }
                    }

                    gridList.add(row);
                    total++;
                }
            }
        }
        // 排序并分页
        Collections.sort(gridList);
        // Pages after sorting. With 25 rows, start 20 and page size 10, end is 25 and rows 20 to
        // 24 remain. With start 30, both bounds become 25 and the page is empty instead of
        // failing.
        int end = getStart() + getPageSize() > total ? total : getStart()
            + getPageSize();
        gridList = gridList.subList(Math.min(getStart(), end), end);
        setTotal(total);
    }

    /**
     * 
     * *get nfa device's now value
     */
    private void evaluateNfaNowValue(BaselineMetaDataForm form,
        ZoneServiceForm zoneServiceForm, StudyResultBean row)
    {
        // Picks the NFA policy form for the metadata key by substring. Every test runs in order,
        // so a key matching several patterns gets the last match; for example
        // tcpSynFloodPpsThreshold selects getTcpSynFlood.
        NfaPolicyEditForm nfaPolicyEditForm = zoneServiceForm.getNfaPolicyEditForm();
        NfaPolicyForm nfaPolicyForm = null;
        // sip
        if (form.getKey()
            .contains("sipFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
        }

        // dns
        if (form.getKey()
            .contains("dnsQueryFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
        }
        if (form.getKey()
            .contains("dnsReplyFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
        }

        // http
        if (form.getKey()
            .contains("httpFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
        }
        if (form.getKey()
            .contains("httpsFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
        }
        // icmpFlood
        if (form.getKey()
            .contains("icmpFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
        }

        // other
        if (form.getKey()
            .contains("otherFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
        }

        // tcp
        if (form.getKey()
            .contains("tcpAckFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
        }
        if (form.getKey()
            .contains("tcpFragment"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
        }
        if (form.getKey()
            .contains("tcpRstFin"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
        }
        if (form.getKey()
            .contains("tcpSynFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
        }

        // udp
        if (form.getKey()
            .contains("udpFlood"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
        }

        if (form.getKey()
            .contains("udpFragment"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
        }
        // host
        if (form.getKey()
            .contains("hostTotal"))
        {
            nfaPolicyForm = nfaPolicyEditForm.getHostTotal();
        }

        // 记录不存在时显示0
        if (null != nfaPolicyForm)
        {
            nfaNowVaule(form, row, nfaPolicyForm);
        }
        else
        {
            // A key that matches no pattern is read from an empty NfaPolicyForm.
            nfaNowVaule(form, row, new NfaPolicyForm());
        }
    }

    private void nfaNowVaule(BaselineMetaDataForm form, StudyResultBean row,
        NfaPolicyForm nfaPolicyForm)
    {
        // Keys containing Pps show the pps threshold with the form's pps unit, or 0 when it is
        // unset. All other keys show the bps threshold converted to Kbps, or 0 when unset.
        if (form.getKey()
            .contains("Pps"))
        {
            row.setNowValue(nfaPolicyForm.getPpsThreshold() == null ? 0
                : nfaPolicyForm.getPpsThreshold().intValue());
            row.setNowParaUnit(nfaPolicyForm.getPpsUnit());
        }
        else
        {
            int nowValue = 0;
            if (nfaPolicyForm.getBpsThreshold() != null)
            {
                nowValue = nfaPolicyForm.getBpsThreshold();
                String paraUnit = nfaPolicyForm.getBpsUnit();
                // Units are compared ignoring case, and any other unit, Kbps included, is used as
                // it is: 4 Mbps shows as 4096 Kbps.
                if ("Mbps".equalsIgnoreCase(paraUnit))
                {
                    nowValue = nowValue * KBPS_PER_MBPS;
                }
                else if ("Gbps".equalsIgnoreCase(paraUnit))
                {
                    nowValue = nowValue * KBPS_PER_GBPS;
                }
            }
            row.setNowValue(nowValue);
            row.setNowParaUnit("Kbps");
        }
    }

    public String getServiceType()
    {
        return serviceType;
    }

    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }

    /**
     * * getDeviceName
     * 
     * @return String
     */
    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    private long getTimeInMillis(String time)
    {
        // Null, empty or unparseable input returns 0, which callers treat as "no time". A new
        // SimpleDateFormat is made per call because that class is not thread-safe, and parsing
        // uses the server's default time zone.
        if ((time == null) || (time.length() == 0))
        {
            return 0;
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            Date date = formate.parse(time.trim());
            return date.getTime();
        }
        catch (ParseException ex)
        {
            return 0;
        }
    }

    /**
     * start the selected study tasks
     */
    public void startBaselineTask()
    {
        // Restarts each selected task in turn for zoneId and stamps its start with the current
        // time. Every check answers a code and returns at once, so tasks earlier in studyIds that
        // already started stay started. success is answered only when every id got through.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
        for (int i = 0; i < studyIds.length; i++)
        {
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);

            baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(studyIds[i],
                zoneId);
            // task not found
            if (null == baseLineStudyForm)
            {
                responseResult("taskIsNull");
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
                return;
            }

            // A task that is already running is refused without writing an operation log.
            if (baseLineStudyForm.getStatus()
                .equals(1))
            {
                responseResult("alreadyOpenTask");
                return;
            }

            // 判断是否是定义结束的开放
            if ((!(null == baseLineStudyForm.getStopTime() || ""
                .equals(baseLineStudyForm.getStopTime()))
                && (getTimeInMillis(baseLineStudyForm.getStartTime()) < getTimeInMillis(baseLineStudyForm.getStopTime()))))
            {
                // Reopening is refused when the task has a stop time later than its start time.
                // Tasks with no stop time, or one not after the start, go on to the next check.
                responseResult("noOpenAgain");
                return;
            }

            // check whether the zone already has a running task
            List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService.queryBaselineTaskByZoneId(zoneId);
            // Any task of the zone with status 1 blocks the restart.
            if (!((null == zoneBaseLineStudyForms) || (zoneBaseLineStudyForms.isEmpty())))
            {
                for (int j = 0; j < zoneBaseLineStudyForms.size(); j++)
                {
                    // 发现不应该打开的时间段
                    if (zoneBaseLineStudyForms.get(j)
                        .getStatus()
                        .equals(1))
                    {
                        responseResult("alreadyOpenTask");
                        getOperateLog().info(
                            "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                            "lego.dic.module.ddosApp", null,
                            false,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                            null);
                        return;
                    }
                }
            }

            // The old start times and status are kept so they can be written back if registering
            // with the data service fails.
            String oldNewStartTime = baseLineStudyForm.getNewStartTime();
            String oldStartTime = baseLineStudyForm.getStartTime();
            Integer oldStatus = baseLineStudyForm.getStatus();
            baseLineStudyForm.setNewStartTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis()));
            baseLineStudyForm.setStartTime(baseLineStudyForm.getNewStartTime());

            // 添加生效前判断策略方案的下发结果是否为 "下发成功"
            ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(baseLineStudyForm.getZoneId());
            String zoneName = zoneInfoForm.getZoneDesc();
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
            ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.query(baseLineStudyForm.getZoneId());
            
            if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState()))
            {
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
                throw new LegoCheckedException(630147L);
            }

            // 根据数据库中的最新值计算新的开始和结束时间
            long startServiceTimeMills = getTimeInMillis(baseLineStudyForm.getNewStartTime());
            // The end is the stored defined end, with 0 meaning none. A start of now later than
            // that end is refused with starttimelessthanend.
            long endServiceTimeMills = getTimeInMillis(baseLineStudyForm.getNewEndTime());
            // 判断结束时间
            if ((0 != endServiceTimeMills)
                && (startServiceTimeMills > endServiceTimeMills))
            {
                logger.error("newStartTime:" + startServiceTimeMills + " newEndTime:"
                    + endServiceTimeMills);
                responseResult("starttimelessthanend");
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
                return;
            }

            // 记录操作日志
            startBlistTaskOpt(zoneName);

            // sync to database
            baseLineStudyForm.setStatus(1);

            // Status 1 is persisted before the data service is told. If the data service refuses,
            // the old values are persisted again and the code 630155 is answered instead of
            // thrown.
            baseLineStudyService.startBaselineTask(baseLineStudyForm);

            if (!baseLineDataService.modifyBaseLineTask(
                baseLineStudyForm.getZoneId(),
                true,
                TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                baseLineStudyForm.getCyc(),
                baseLineStudyForm.getStudyId()))
            {
                // 调用失败，需要恢复任务原有的时间和状态
                baseLineStudyForm.setNewStartTime(oldNewStartTime);
                baseLineStudyForm.setStartTime(oldStartTime);
                baseLineStudyForm.setStatus(oldStatus);
                baseLineStudyService.startBaselineTask(baseLineStudyForm);
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                    "lego.dic.module.ddosApp", null,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
                responseResult("630155");
                return;
            }
        }

        responseResult("success");
    }

    /**
     * delete the selected study tasks
     */
    public void deleteBaselineTask()
    {
        // Deletes each selected task after the security check. The success log is written before
        // deletion because deleteOperationLog reads the task to fill the log. If deletion throws,
        // a failure log is written and the error is rethrown as code 630170.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();

        for (int i = 0; i < studyIds.length; i++)
        {
            try
            {
                Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
                ArrayList<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                BisUtil.checkUserSecurity(moIdList);

                // write the operate log first
                deleteOperationLog(studyIds[i], zoneId, 1);
                baseLineStudyService.deleteSingeBaselineTask(studyIds[i], zoneId);
            }
            catch (LegoCheckedException e)
            {
                deleteOperationLog(studyIds[i], zoneId, 0);
                throw new LegoCheckedException(630170L, e);
            }
        }

        responseResult("success");
    }

    /**
     * write the operation log for deleting a study task.
     * 
     * @param studyID
     *            the id of the study task
     */
    private void deleteOperationLog(Long studyID, Long zoneID, int flag)
    {
        // Loads the task to fill the log details. When it is missing, taskIsNull is answered and
        // nothing is logged, while the caller still goes on to delete.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        ISysOptLog sysOptLogService = ZoneReferUtil.getSysOptLog();
        ZoneBaseLineStudyForm zonebaseLineStudyForm = baseLineStudyService.querySingleBaselineTask(studyID,
            zoneID);
        if (null == zonebaseLineStudyForm)
        {
            responseResult("taskIsNull");
        }
        else
        {
            String startTimeMode = "0".equals(String.valueOf(zonebaseLineStudyForm.getStartMode()))? 
                "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now"
                : "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define"; 

            String stopTimeMode = "0".equals(String.valueOf(zonebaseLineStudyForm.getStopMode()))? 
                "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual"
                : "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define";        

            // The terminal IP comes from the user object in the session. The operator name comes
            // from the same session attribute, read again through getSession.
            User currentUser = (User) ServletActionContext.getRequest()
                .getSession()
                .getAttribute("currentUser");
            ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zonebaseLineStudyForm.getZoneId());
            String zoneName = zoneInfoForm.getZoneDesc();
            SysOptLog sysOptLog = new SysOptLog();
            // Same three-way choice of the last detail parameter as addOperationLog: always,
            // suggestion or unautoInure.
            if (zonebaseLineStudyForm.getAutoInure() != null && zonebaseLineStudyForm.getAutoInure())
            {
                if (zonebaseLineStudyForm.getEffectMode().intValue() == 0)
                {
                    String[] detailPara = { 
                        zonebaseLineStudyForm.getName(), 
                        zonebaseLineStudyForm.getCyc() +"",
                        zonebaseLineStudyForm.getHistoryHeft() +"", 
                        startTimeMode,
                        zonebaseLineStudyForm.getNewStartTime(), 
                        stopTimeMode, 
                        zonebaseLineStudyForm.getNewEndTime(),
                        "com.hs.vsm.secservice.ddos.policy.operation.params.always" };
                    sysOptLog.setDetailPara(detailPara);
                }
                else
                {
                    String[] detailPara = { 
                        zonebaseLineStudyForm.getName(), 
                        zonebaseLineStudyForm.getCyc() +"",
                        zonebaseLineStudyForm.getHistoryHeft() +"", 
                        startTimeMode,
                        zonebaseLineStudyForm.getNewStartTime(), 
                        stopTimeMode, 
                        zonebaseLineStudyForm.getNewEndTime(),
                        "com.hs.vsm.secservice.ddos.policy.operation.params.suggestion" };
                    sysOptLog.setDetailPara(detailPara);
                }
            }
            else
            {
                String[] detailPara = { 
                    zonebaseLineStudyForm.getName(), 
                    zonebaseLineStudyForm.getCyc() +"",
                    zonebaseLineStudyForm.getHistoryHeft() +"", 
                    startTimeMode,
                    zonebaseLineStudyForm.getNewStartTime(), 
                    stopTimeMode, 
                    zonebaseLineStudyForm.getNewEndTime(),
                    "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" };
                sysOptLog.setDetailPara(detailPara);
            }            
            sysOptLog.setDate(new Date());
            sysOptLog.setLevel(SysoplogLevel.info.getValue());
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.zoneservice.detail.delete.BaselineTask");
            sysOptLog.setModule("lego.dic.module.ddosApp");
            // flag becomes the log result: 1 from the call made before deletion, 0 from the
            // failure path.
            sysOptLog.setResult(flag);
            sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.deleteTask");
            User user = (User) getSession().getAttribute("currentUser");
            sysOptLog.setOperator(user.getUserName());
            sysOptLog.setTarget(zoneName);
            sysOptLog.setTerminalIp(currentUser.getIpAdr());

            sysOptLogService.writeOptLog(sysOptLog);
        }
    }

    /**
     * * get current time as millionSeconds.
     */
    private long getCurrentTimeMills()
    {
        // Returns the current instant in epoch milliseconds through a Calendar set to now.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.getTimeInMillis();
    }

    /**
     * 记录启动日志.
     */
    private void startBlistTaskOpt(String zoneName)
    {
        // Writes the start log from baseLineStudyForm with name, cycle, start time, history weight
        // and an effect key. With auto effect on, only effectMode 0 and 1 are logged; any other
        // mode writes nothing.
        if (baseLineStudyForm.getAutoInure() != null && baseLineStudyForm.getAutoInure())
        {
            if (baseLineStudyForm.getEffectMode().intValue() == 0)
            {
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                    "lego.dic.module.ddosApp", zoneName,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask",
                    new String[] {
                        baseLineStudyForm.getName(), 
                        baseLineStudyForm.getCyc() +"",
                        baseLineStudyForm.getStartTime(),
                        baseLineStudyForm.getHistoryHeft() +"",
                        "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always" });
            }
            else if (baseLineStudyForm.getEffectMode().intValue() == 1)
            {
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                    "lego.dic.module.ddosApp", zoneName,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask",
                    new String[] { 
                        baseLineStudyForm.getName(), 
                        baseLineStudyForm.getCyc() +"",
                        baseLineStudyForm.getStartTime(), 
                        baseLineStudyForm.getHistoryHeft()+"",
                        "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion" });
            }
        }
        else
        {
            getOperateLog().info(
                "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
                "lego.dic.module.ddosApp", zoneName,
                false,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask",
                new String[] { 
                    baseLineStudyForm.getName(), 
                    baseLineStudyForm.getCyc() +"",
                    baseLineStudyForm.getStartTime(),
                    baseLineStudyForm.getHistoryHeft() +"",
                    "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" });
        }
    }

    /**
     * stop the selected study tasks.
     */
    public void stopBaselineTask()
    {
        // Stops each selected task. It sets status 0 and the stop and end times to now, logs,
        // tells the data service, then persists through stopBaselineTask. A missing task answers
        // taskIsNull and returns. A data service refusal throws code 630132 before this task is
        // persisted, and tasks earlier in studyIds stay stopped.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
        for (int i = 0; i < studyIds.length; i++)
        {

            Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);

            baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(studyIds[i],
                zoneId);

            if (null == baseLineStudyForm)
            {
                responseResult("taskIsNull");
                return;
            }

            // newEndTime is set equal to the stop time, so the stopped task has a closed range
            // that saveBaselineTask's overlap checks can compare against.
            baseLineStudyForm.setStatus(0);
            baseLineStudyForm.setStopTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis()));
            baseLineStudyForm.setNewEndTime(baseLineStudyForm.getStopTime());

            // 记录操作日志
            optLog();

            // The log is already written at this point, so it exists even when this call fails and
            // the exception below is thrown.
            if (!baseLineDataService.modifyBaseLineTask(
                baseLineStudyForm.getZoneId(),
                false,
                TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                baseLineStudyForm.getCyc(),
                studyIds[i]))
            {
                throw new LegoCheckedException(630132L);
            }

            // The returned form replaces baseLineStudyForm for the next round of the loop.
            baseLineStudyForm = baseLineStudyService.stopBaselineTask(baseLineStudyForm);
        }

        responseResult("success");
    }

    /**
     * * record optlog.
     */
    private void optLog()
    {
        // 记录操作日志
        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(baseLineStudyForm.getZoneId());
        // Same structure as startBlistTaskOpt, but with the stop keys and the stop time as third
        // parameter; with auto effect on, an effectMode other than 0 or 1 writes nothing.
        String zoneName = zoneInfoForm.getZoneDesc();
        
        if (baseLineStudyForm.getAutoInure() != null && baseLineStudyForm.getAutoInure())
        {
            if (baseLineStudyForm.getEffectMode().intValue() == 0)
            {
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask",
                    "lego.dic.module.ddosApp", zoneName,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask",
                    new String[] { 
                        baseLineStudyForm.getName(), 
                        baseLineStudyForm.getCyc() +"",
                        baseLineStudyForm.getStopTime(), 
                        baseLineStudyForm.getHistoryHeft() +"",
                        "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always" });
            }
            else if (baseLineStudyForm.getEffectMode().intValue() == 1)
            {
                getOperateLog().info(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask",
                    "lego.dic.module.ddosApp", zoneName,
                    false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask",
                    new String[] { 
                        baseLineStudyForm.getName(), 
                        baseLineStudyForm.getCyc() +"",
                        baseLineStudyForm.getStopTime(), 
                        baseLineStudyForm.getHistoryHeft() +"",
                        "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion" });
            }
        }
        else
        {
            getOperateLog().info(
                "com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask",
                "lego.dic.module.ddosApp", zoneName,
                false,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask",
                new String[] { 
                    baseLineStudyForm.getName(), 
                    baseLineStudyForm.getCyc() +"",
                    baseLineStudyForm.getStopTime(), 
                    baseLineStudyForm.getHistoryHeft() +"",
                    "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" });
        }
    }

    /**
     * * chagne the service type when chagne the device of pull down linst.
     */
    public void changeDevice()
    {

        // Answers the service-type options for the device in selectDevice as object-literal text.
        // DEFAULT always comes first; only for devices whose DDoS version is "4" is one option
        // added per comma-separated name in the customServiceProtocol parameter range. A range
        // "HTTP,DNS" gives three options. serviceTypeName is then set to the chosen type, or the
        // default label for DEFAULT.
        String defaultServiceName = getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
        StringBuffer json = new StringBuffer("{data : [{label : '" + defaultServiceName
            + "', value : 'DEFAULT'}");

        // An unknown IP gives null and leaves only the DEFAULT option.
        AticDevice ne = ZoneReferUtil.getDeviceByIp(selectDevice);

        if (null != ne)
        {
            if ("4".equals(ZoneReferUtil.getCommonUtilService()
                .getDDoSVersion(ne.getIpAddress())))
            {
                DevCapUtil devCapUtil = DevCapUtil.getInstance();
                devCapUtil.initContext(Long.valueOf(ne.getMoId()), "DEFAULT");
                // No ParaBean, or an empty range, adds nothing beyond DEFAULT.
                ParaBean paraBean = devCapUtil.hasParasDiff("customServiceProtocol",
                    Long.valueOf(ne.getMoId()), "DEFAULT");
                String serviceTypeStr = "";
                if (null != paraBean)
                {
                    serviceTypeStr = paraBean.getParaRange();
                }
                if (null != serviceTypeStr && !"".equals(serviceTypeStr))
                {
                    String[] service = serviceTypeStr.split(",");
                    for (int i = 0; i < service.length; i++)
                    {
                        json.append(',')
                            .append('{')
                            .append("label : '")
                            .append(service[i])
                            .append("',")
                            .append("value : '")
                            .append(service[i])
                            .append("'}");
                    }
                }
            }
        }
        json.append("]}");

        // 如果选择的不是默认值，显示的是其他取值
        if (!"DEFAULT".equals(this.serviceType))
        {
            setServiceTypeName(this.serviceType);
        }
        else
        {
            setServiceTypeName(defaultServiceName);
        }

        responseResult(json.toString());
    }

    public Boolean getHasStart()
    {
        return hasStart;
    }

    public void setHasStart(Boolean hasStart)
    {
        this.hasStart = hasStart;
    }

    public List<StudyResultBean> getGridList()
    {
        return gridList;
    }

    public void setGridList(List<StudyResultBean> gridList)
    {
        this.gridList = gridList;
    }

    public List<RadioGroupVO> getStuTypeList()
    {
        return stuTypeList;
    }

    public void setStuTypeList(List<RadioGroupVO> stuTypeList)
    {
        this.stuTypeList = stuTypeList;
    }

    public ZoneBaseLineStudyForm getBaseLineStudyForm()
    {
        return baseLineStudyForm;
    }

    public void setBaseLineStudyForm(ZoneBaseLineStudyForm baseLineStudyForm)
    {
        this.baseLineStudyForm = baseLineStudyForm;
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public List<LangPair> getDeviceList()
    {
        return deviceList;
    }

    public void setDeviceList(List<LangPair> deviceList)
    {
        this.deviceList = deviceList;
    }

    public List<LangPair> getProtocolTypeList()
    {
        return protocolTypeList;
    }

    public void setProtocolTypeList(List<LangPair> protocolTypeList)
    {
        this.protocolTypeList = protocolTypeList;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public String getQueryServiceName()
    {
        return queryServiceName;
    }

    public void setQueryServiceName(String queryServiceName)
    {
        this.queryServiceName = queryServiceName;
    }

    public String getSelectDevice()
    {
        return selectDevice;
    }

    public void setSelectDevice(String selectDevice)
    {
        this.selectDevice = selectDevice;
    }

    public String getServiceTypeName()
    {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName)
    {
        this.serviceTypeName = serviceTypeName;
    }

    public String getNoSupportDeviceName()
    {
        return noSupportDeviceName;
    }

    public void setNoSupportDeviceName(String noSupportDeviceName)
    {
        this.noSupportDeviceName = noSupportDeviceName;
    }

    public Boolean getIsHasNoSupport()
    {
        return isHasNoSupport;
    }

    public void setIsHasNoSupport(Boolean isHasNoSupport)
    {
        this.isHasNoSupport = isHasNoSupport;
    }

    public List<RadioGroupVO> getEffectModeList()
    {
        return effectModeList;
    }

    public void setEffectModeList(List<RadioGroupVO> effectModeList)
    {
        this.effectModeList = effectModeList;
    }

    public List<RadioGroupVO> getStartTimeList()
    {
        return startTimeList;
    }

    public void setStartTimeList(List<RadioGroupVO> startTimeList)
    {
        this.startTimeList = startTimeList;

    }

    public List<RadioGroupVO> getEndTimeList()
    {
        return endTimeList;
    }

    public void setEndTimeList(List<RadioGroupVO> endTimeList)
    {
        this.endTimeList = endTimeList;
    }

    public List<ZoneBaseLineStudyForm> getZoneBaseLineStudyFormList()
    {
        return zoneBaseLineStudyFormList;
    }

    public void setZoneBaseLineStudyFormList(
        List<ZoneBaseLineStudyForm> zoneBaseLineStudyFormList)
    {
        this.zoneBaseLineStudyFormList = zoneBaseLineStudyFormList;
    }

    public long getStudyId()
    {
        return studyId;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public void setStudyId(long studyId)
    {
        this.studyId = studyId;
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    public String getSortField()
    {
        return sortField;
    }

    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    public Long[] getStudyIds()
    {
        // Returns a copy, or an empty array when unset, so this getter never returns null.
        if (null != studyIds)
        {
            return studyIds.clone();
        }
        return new Long[0];
    }

    public void setStudyIds(Long[] studyIds)
    {
        if (null != studyIds)
        { // 保存数组的拷贝
            this.studyIds = studyIds.clone();
        }
        else
        {
            this.studyIds = null;
        }
    }

    /**
     * @return the startTime
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * @return the stopTime
     */
    public String getStopTime()
    {
        return stopTime;
    }

    /**
     * @param stopTime
     *            the stopTime to set
     */
    public void setStopTime(String stopTime)
    {
        this.stopTime = stopTime;
    }

    private String dealDeviceInfo(String deviceIP)
    {
        // The DDoS version string for the IP, which dealServiceBaseline sends with the baseline
        // data query as version.
        return ZoneReferUtil.getCommonUtilService()
            .getDDoSVersion(deviceIP);
    }

    public List<String> getConfirmInfo()
    {
        return confirmInfo;
    }

    public void setConfirmInfo(List<String> confirmInfo)
    {
        this.confirmInfo = confirmInfo;
    }

    public boolean isSupportOutbound()
    {
        return supportOutbound;
    }

    public void setSupportOutbound(boolean supportOutbound)
    {
        this.supportOutbound = supportOutbound;
    }

    public static void validateIsBoolean(String parameterName)
    {
        // Only the exact lower-case strings true and false pass. A missing parameter, "TRUE" or
        // "1" throws the common parameter error instead of returning false.
        HttpServletRequest request = ServletActionContext.getRequest();
        String viewPage = request.getParameter(parameterName);
        if (!("true".equals(viewPage) || "false".equals(viewPage)))
        {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
    }

    public boolean validateStopTime()
    {
        // 停止时间可以为空
        if ((null != baseLineStudyForm)
            && (null == baseLineStudyForm.getStopTime() || "".equals(baseLineStudyForm.getStopTime())))
        {
            return true;
        }

        String date = "";
        if (null != baseLineStudyForm)
        {
            date = baseLineStudyForm.getStopTime();
        }
        if (AticUtil.isNull(date))
        {
            return true;
        }

        // Otherwise the stop time must match yyyy-MM-dd HH:mm:ss as AticUtil.checkDateFormat
        // judges it, the same pattern getTimeInMillis parses.
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    public boolean validateStartTime()
    {
        // 启动时间可以为空
        if ((null != baseLineStudyForm)
            && (null == baseLineStudyForm.getStartTime() || "".equals(baseLineStudyForm.getStartTime())))
        {
            return true;
        }

        String date = "";
        if (null != baseLineStudyForm)
        {
            date = baseLineStudyForm.getStartTime();
        }
        if (AticUtil.isNull(date))
        {
            return true;
        }

        // Same rule as validateStopTime, applied to startTime.
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    public boolean validateNewStartTime()
    {
        // 启动时间可以为空
        if ((null != baseLineStudyForm)
            && ("".equals(baseLineStudyForm.getNewStartTime()) || null == baseLineStudyForm.getNewStartTime()))
        {
            return true;
        }

        String date = "";
        if (null != baseLineStudyForm)
        {
            date = baseLineStudyForm.getNewStartTime();
        }
        if (AticUtil.isNull(date))
        {
            return true;
        }

        // Same rule, applied to newStartTime, which saveBaselineTask parses when the start is
        // defined.
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    public boolean validateNewEndTime()
    {
        // 停止时间可以为空
        if ((null != baseLineStudyForm)
            && ("".equals(baseLineStudyForm.getNewEndTime()) || null == baseLineStudyForm.getNewEndTime()))
        {
            return true;
        }

        String date = "";
        if (null != baseLineStudyForm)
        {
            date = baseLineStudyForm.getNewEndTime();
        }
        if (AticUtil.isNull(date))
        {
            return true;
        }

        // Same rule, applied to newEndTime, which saveBaselineTask parses when the end is defined.
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    public boolean validateNewStartTimeMayNull()
    {
        // 启动时间可以为空
        if ((null != baseLineStudyForm)
            && (null == baseLineStudyForm.getNewStartTime() || "".equals(baseLineStudyForm.getNewStartTime())))
        {
            return true;
        }

        String date = "";
        if (null != baseLineStudyForm)
        {
            date = baseLineStudyForm.getNewStartTime();
        }

        // Unlike validateNewStartTime there is no AticUtil.isNull step, so without a form the
        // format check runs on the empty date directly.
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    public boolean validateStudyIds()
    {
        // Every id must be 1 or more; a single id of 0 or below fails the whole batch.
        for (int i = 0; i < studyIds.length; i++)
        {
            if (studyIds[i] < 1)
            {
                return false;

            }
        }
        return true;
    }

    /**
     * * validate Id is legal or not.
     */
    public boolean validateId(String parameterName)
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String idTemp = request.getParameter(parameterName);
        // An empty value fails, a missing one passes, and otherwise the value must parse as a long
        // of at least 1: "7" passes, while "0", "-3" and "abc" fail.
        if ("".equals(idTemp))
        {
            return false;
        }
        // studyId可以为null
        if (null == idTemp)
        {
            return true;
        }

        long id = 0;
        try
        {
            id = Long.parseLong(idTemp);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        if (id < 1)
        {
            return false;
        }

        return true;
    }

    public boolean validateDeviceIp()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        // A missing value passes, an empty one fails, and otherwise IPUtil must accept it as IPv4
        // or IPv6.
        String ip = request.getParameter("deviceIp");
        // 找不到ip可以为空
        if (null == ip)
        {
            return true;
        }
        if ("".equals(ip))
        {
            return false;
        }
        return IPUtil.isIpv4(ip) || IPUtil.isIpv6(ip);
    }

    public boolean validateServiceName()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String name = request.getParameter("queryServiceName");
        if ((null == name) || "".equals(name))
        {
            return true;
        }

        // The first character is a word character or '*', the rest word characters only. "web_1"
        // and "*web" pass; "a*b" and "web-1" fail.
        String regex = "^[\\w*]{1}\\w*$";

        return name.matches(regex);
    }

    public boolean validateDeviceName()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String name = request.getParameter("deviceName");
        // 找不到name，可以为空
        if (null == name)
        {
            return true;
        }

        // The first character is a letter, digit, underscore or a character in the escaped range.
        // After it come word characters, hyphens, dots and the same range. "fw-01.a" passes; "-fw"
        // and an empty value fail.
        String regex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";

        return name.matches(regex);
    }

    public boolean validateServiceType()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String type = request.getParameter("serviceType");
        // 找不到type，可以为空
        if (null == type)
        {
            return true;
        }
        if ("".equals(type))
        {
            return false;
        }

        // Only the exact listed names pass, case included, so "TCP" passes and "tcp" fails. An
        // empty value fails and a missing one passes.
        String regex = "^(DEFAULT|ALL|TCP|UDP|ICMP|HTTP|HTTPS|DNS|TCP_DNS|UDP_DNS|SIP|Other|WILD|DESTZONE|TOPNSTUDY|FIRSTPACKETCHECK|INFLOWDETECT|OUTFLOWDETECT)$";

        return type.matches(regex);
    }

    public boolean validateServiceTypeName()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String type = request.getParameter("serviceTypeName");
        // 找不到serviceTypeName，可以为空
        if (null == type)
        {
            return true;
        }
        if ("".equals(type))
        {
            return false;
        }

        // Whitelist of display names; "--" is accepted besides the protocol names.
        String regex = "^(--|TCP|UDP|HTTP|HTTPS|TCP_DNS|UDP_DNS|SIP|Other)$";

        return type.matches(regex);
    }

    public boolean validateStudyId()
    {
        // 假如id为null，则为add
        if ((null != baseLineStudyForm)
            && (null == baseLineStudyForm.getStudyId()))
        {
            return true;
        }
        // A bound id below 1 fails; with no form at all, the check passes.
        if ((null != baseLineStudyForm)
            && (baseLineStudyForm.getStudyId()
                .longValue() < 1))
        {
            return false;
        }
        return true;
    }

    public boolean validatePageSize()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String page = request.getParameter("pageSize");
        if ("".equals(page) || (null == page))
        {
            return true;
        }

        // Sizes 10, 20, 30, 50 and 100 pass, as does a missing or empty value; "25" fails.
        String regex = "^(10|20|30|50|100)$";

        boolean flag = page.matches(regex);
        if (!flag)
        {
            return false;
        }
        return true;
    }

    public boolean validateConfirmInfo()
    {
        // Each entry must have a service id that parses as a non-negative long and a vote that
        // parses as a non-negative int. Its field name must pass AticUtil.isNullForVpn and the
        // character pattern. Parse failures return false instead of throwing, so
        // "12;udpMaxSpeed;-1" and "x;udpMaxSpeed;5" both fail.
        if (!confirmInfo.isEmpty())
        {
            for (String info : confirmInfo)
            {
                try
                {
                    String[] array = info.split(";");
                    // At least three parts are required; any parts after the third are ignored
                    // here, as they are in confBaselineData.
                    if (array.length < 3)
                    {
                        return false;
                    }
                    Long serviceId = Long.parseLong(info.split(";")[0]);
                    String fieldName = info.split(";")[1];
                    String voteValue = info.split(";")[2];
                    
                    // Inside the brackets every listed symbol, the bar included, is an allowed
                    // character. A name may therefore use word characters and = - ! @ % # $ * ^ :
                    // , . + { } |.
                    String nameRegex = "^[\\w|=|\\-|!|@|%|#|$|*|^|:|,|.|+|}|{]+$";
                    
                    if(Integer.parseInt(voteValue) < 0)
                    {
                        return false;
                    }
                    else if(AticUtil.isNullForVpn(fieldName))
                    {
                        return false;
                    }
                    else if(!fieldName.matches(nameRegex))
                    {
                        return false;
                    }
                    else if(serviceId < 0L)
                    {
                        return false;
                    }
                }
                catch (PatternSyntaxException e)
                {
                    return false;
                }
                catch (NumberFormatException e)
                {
                    return false;
                }
            }
        }
        return true;
    }
}
