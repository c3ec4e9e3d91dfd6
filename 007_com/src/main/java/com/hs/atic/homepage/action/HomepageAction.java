/*
 * Runs the per-user dashboard of a DDoS traffic console as a web action. It lists and lays out
 * dashboard panels, validates and saves new panel definitions, and renders each panel's live data
 * as chart or table text written straight to the HTTP response. Panels are HomePageEntityForm
 * records whose flow type, 1 to 8, picks the branch taken almost everywhere. Request values reach
 * instance fields through setters, and the add, delete and report entry points read them. Helpers
 * also write fields such as firewallList, deviceId and isSupportOutbound, so call order matters.
 * Static fields hold chart colours, refresh intervals and per-CPU capacity figures shared by all
 * instances.
 */
package com.hs.atic.homepage.action;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.homepage.vo.VSMPlot;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CommonUtil;
import com.huawei.secsyslog.IpTransformer;
import com.opensymphony.xwork2.ActionContext;
import com.security.logserver.module.condition.util.Pair;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import javax.servlet.http.HttpServletRequest;
import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Instance fields hold request parameters (zone, device, interface, TopN, direction and unit
 * choices) and the lists built for the add-panel page. Several entry points share them, so a
 * helper that overwrites one, such as deviceId in processInterfaceDeviceJson, changes what later
 * helpers in the same call see.
 */
public class HomepageAction extends BaseAction {
    /**
     * 图表颜色列表
     */
    private static List<String> color = new ArrayList<String>();

    private static final long serialVersionUID = -524748711607597122L;

    /**
     * ANTIDDOS_8000
     */
    private static final String ANTIDDOS_8000 = "AntiDDoS8000";
    /**
     * ANTIDDOS_1600
     */
    private static final String ANTIDDOS_1600 = "AntiDDoS1600";
    /**
     * search IP or interval all
     */
    private static final String PARA_ONE = "-1";
    /**
     * search IP or flow unit all
     */
    private static final String PARA_TWO = "-2";
    /**
     * 锁对象
     */
    private static final Object LOCK = new Object();
    /**
     * 清洗设备刷新间隔
     */
    private static int interval = 10000;
    /**
     * Static and shared by every instance. It is read and written only through getInterval4ZoneCom
     * and setInterval4ZoneCom, so a change made through the setter applies to every user at once.
     */
    private static int interval4ZoneCom = 70000;
    /**
     * Page size of the uncleared-fault query built in createCondition. The alarm panel therefore
     * lists at most this many faults, taken newest modification time first and then re-sorted by
     * severity.
     */
    private static int faultNum = 10;
    /**
     * Sent as the fault source type when an alarm panel's type is 1. createCondition converts it
     * with Byte.parseByte, so it must stay within the byte range -128 to 127.
     */
    private static int alarmDdosValue = 6;
    /**
     * Sent as the fault source type when an alarm panel's type is 2. For type 0 no source type is
     * set at all. Like alarmDdosValue, it goes through Byte.parseByte and must fit in a byte.
     */
    private static int alarmOtherValue = -1;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
    /**
     * Fallback per-CPU capacity used by readDevConfFile, both before parsing and when a key is
     * missing from the properties file. getReportFlowJson4Device multiplies whichever figure is
     * chosen by one million.
     */
    private static double defaultCpu = 15D;
    /**
     * Static, so it is shared by all instances. It is 0.0 until readDevConfFile first opens the
     * properties file. Each device-monitor refresh rewrites it under LOCK, and every later chart
     * uses the new value.
     */
    private static double singleCpuOf8000;
    /**
     * Per-CPU figure used for every model that does not match the prefix tested in
     * getReportFlowJson4Device. Unlike the other figure, it is not multiplied by the device's CPU
     * count.
     */
    private static double singleCpuOf1600;
    /**
     * Static Properties filled by readDevConfFile. load() adds to the existing entries and does
     * not clear them, so keys read earlier stay present even if a later file omits them.
     */
    private static Properties config = new Properties();
    /**
     * Built by processGetFirewallList, which appends to it and creates it when null, or replaced
     * wholesale by getFireWall4AjaxZoneFlowCompare. Its first element supplies the default device
     * id and name for the interface panel.
     */
    List<AticDevice> firewallList;
    /**
     * Filled by processDDoSDeviceList with the user's devices except those of device type 3. It
     * feeds both the device-monitor list and the per-IP report list.
     */
    List<AticDevice> antiDDoSDeviceList;
    private Boolean isSnap = false;

    /**
     * 首页图片
     */
    private String image;

    /**
     * VSM流量折线图
     */
    private transient List<VSMPlot> vsmPlotList;

    /**
     * 请求类型
     */
    private String requestType;

    /**
     * portal列表
     */
    private List<HomePagePortalForm> listHomePagePortal;

    /**
     * 容器列表页面
     */
    private transient List<HomePageView> homePageList;

    /**
     * the current passcode in session
     */
    private String currentPassCode;

    /**
     * the input passcode
     */
    private String passcode;

    /**
     * 流量类型
     */
    private int flowType4Interval;

    /**
     * portal个数
     */
    private int portalNum;

    /**
     * 链路域ID
     */
    private Long zoneId;

    /**
     * 设备名称（上次选择）
     */
    private String defDeviceName;

    /**
     * 设备ID（上次选择）
     */
    private String defDeviceId;

    /**
     * 接口名称列表
     */
    private List<LangPair> ifDeviceList;

    /**
     * 默认接口设备名称
     */
    private String defDevName4DevMonitor;

    /**
     * 默认接口设备ID
     */
    private String defDevId4DevMonitor;

    /**
     * 清洗设备ID
     */
    private Long devId4DevMonitor;

    /**
     * 清洗设备列表
     */
    private List<LangPair> devList4DevMonitor;

    /**
     * 流量DDoS防御设备列表
     */
    private List<LangPair> ddosList4SecReport;

    /**
     * 流量DDoS防御设备id
     */
    private String devId4SecReport;

    /**
     * topn链路列表
     */
    private List<LangPair> topnDeviceList;

    /**
     * 统计类型
     */
    private String allQueryDisplay;

    /**
     * 设备ID
     */
    private Long deviceId;
    /**
     * 接口列表
     */
    private List<LangPair> ifList;

    /**
     * 页面最大显示数量
     */
    private int pageMaxNum = 25;

    /**
     * topN值
     */
    private int topNValue = 10;

    /**
     * 类型(0: 入流量 ,1: 出流量, 2: 攻击流量)
     */
    private int flowTypeValue;

    /**
     * 0: 入流量; 1: 出流量;(-2: 流量方向，默认0 如果有出站license为1，或者AntiDDoS上有出向链路,链路统计可选)
     */
    private int directionValue;

    /**
     * Alarm panel type copied into the entity's deviceType: 0 for all, 1 for DDoS, 2 for other.
     * getAlarmTypeStr throws for any other value.
     */
    private int alarmType;

    /**
     * Zone filter for an alarm panel. processDataForm4Alarm turns null into 0, and 0 is shown as
     * the "all" text.
     */
    private Long alarmZoneId;

    /**
     * Alarm severity from 1 to 4. processDataForm4Alarm stores it in the entity's flowUnit, which
     * is why unit display skips flow type 3.
     */
    private int severity;

    /**
     * Interface index stored with an interface-comparison panel. Only ifName is checked against
     * the device's monitored interfaces; the index is not checked.
     */
    private int ifIndex;

    /**
     * Interface name from the request. When adding an interface or device-monitor panel, it must
     * equal "All" or the description of an interface that getIfNeedMonitor returns; a null value
     * fails that check.
     */
    private String ifName;

    /**
     * 指标
     */
    private int flowUnitValue;

    /**
     * 链路域设备名称
     */
    private String zoneDeviceId;

    /**
     * 链路域IP
     */
    private String zoneIp;

    /**
     * IP comb Ip (save attacker ip or attacked ip)
     */
    private String secReportIp;

    /**
     * 设备攻击类型
     */
    private int topnTypeValue;

    /**
     * 设备名称
     */
    private String topnDeviceId;

    /**
     * 链路域名称
     */
    private Long topnZoneId;

    /**
     * TOPN统计类型
     */
    private int statisticTypeValue;

    /**
     * 入出流量
     */
    private int inOrDropValue;

    /**
     * 新建连接数||并发连接数
     */
    private int newOrCurConnValue;

    /**
     * 统计维度
     */
    private String statisticalDimensionType;

    /**
     * 统计维度
     */
    private String statisticalDimensionTypeValue = "";

    /**
     * 协议类型
     */
    private int protocolValue;

    /**
     * ids
     */
    private Long[] ids;

    /**
     * flowtypes
     */
    private Integer[] flowTypes;

    /**
     * ifnames
     */
    private String[] ifNames;

    /**
     * DeviceIps
     */
    private String[] deviceIps;

    /**
     * zoneids
     */
    private Long[] zoneIds;

    /**
     * portalIds
     */
    private String[] portalIds;

    /**
     * 容器ID
     */
    private Long homePageEntityId;

    /**
     * 排序字段
     */
    private String sortField;

    /**
     * 排序类型
     */
    private String sortType;

    /**
     * Passed through unchanged into every portal URL that showHomePage builds. This class reads it
     * nowhere else.
     */
    private int refreshButtonState;

    /**
     * Overwritten from licenseOutboundService by processDirectionPara, addHomePageEntityInit,
     * saveHomePageEntity and getHomePageReportData. Its value depends on whichever of these ran
     * last.
     */
    private boolean isSupportOutbound;

    /**
     * Set by showHomePageReport to "true" or "false", the string form of the licence check.
     */
    private String isSupportOutboundStr;

    /**
     * Rewritten for each portal inside showHomePage's loop. After the loop it holds the last
     * portal's value, and it defaults to 1 when the entity has no positive statistic type.
     */
    private int statisticType4IpTopn;

    /**
     * Defaults to 10. saveHomePageEntity copies it into new entities, and showHomePage overwrites
     * it per portal with the entity's stored value.
     */
    private int topnNum = 10;


    /**
     * homePageService
     */
    private IHomePageService homePageService;

    /**
     * aticDeviceService
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Source of the outbound-licence flag. getHomePageReportData checks it for null before use;
     * the other callers do not.
     */
    private ILicenseOutboundService licenseOutboundService;

    private IZoneService zoneService;

    /**
     * Together with collectorDeviceService, maps a device id to its collector and then to the
     * collector's IP. The attack panel and processFlowTopNObj both query per collector.
     */
    private ICollectorService collectorService;

    private ICollectorDeviceService collectorDeviceService;

    /**
     * Supplies the per-interface and per-device traffic samples read by
     * getReportFlowJson4Interface and getReportFlowJson4Device.
     */
    private IDevIfTrafficService devIfTrafficService;

    /**
     * dataSourceStub
     */
    private DataSourceStub dataSourceStub;

    /**
     * Looked up by getDivertStatus with device id, zone id and zone IP to report whether traffic
     * diversion is started or stopped.
     */
    private IDivertTacticsService divertTacticsService;

    private IFilterService filterService;

    /**
     * queryAttackTypes checks this service for null. When it is absent, attack codes of 80000 and
     * above fall back to one generic translated text.
     */
    private INpFilterService npFilterService;

    static {
        // Ten RGB triples. The TopN chart wraps entry i in rgb(...) for bar i, and the chart path
        // draws at most ten bars, so indexes 0 to 9 cover every case.
        color.add("0,102,204");
        color.add("204,153,255");
        color.add("85,176,219");
        color.add("51,153,102");
        color.add("228,200,87");
        color.add("236,162,55");
        color.add("236,116,97");
        color.add("204,204,255");
        color.add("153,204,0");
        color.add("0,204,255");
    }

    /**
     * Prepares the dashboard page. It first makes sure the user owns a recent-attacks panel (flow
     * type 6), then builds one report URL per saved portal. Returns "success" even when the first
     * step fails, because that failure is only logged.
     */
    public String showHomePage() {
        User currentUser = null;
        try {
            currentUser = (User) getSession().getAttribute("currentUser");
            boolean hasAttackReport = false;
            // Fetches the flow-type-6 entities and searches them for one owned by the current
            // user. Setting the abnormal-monitoring flag on a match only changes the fetched
            // object.
            List<HomePageEntityForm> attackReport = homePageService.getHomePageEntityByFlowType(6);
            if (null != attackReport && !attackReport.isEmpty()) {
                for (HomePageEntityForm homePageEntityForm : attackReport) {
                    if (homePageEntityForm.getUserId().longValue() == currentUser.getUserID()) {
                        hasAttackReport = true;
                        homePageEntityForm.setIsAbnormalConditionMonitoring("true");
                        break;
                    }
                }
            }
            // With no match, a default attack panel is saved with direction 1 (inbound) and the
            // current topnNum. Every user therefore gets one attack panel on the first visit.
            if (!hasAttackReport) {
                HomePageEntityForm form = new HomePageEntityForm();
                form.setFlowType(6);
                form.setUserId(currentUser.getUserID());
                form.setDirection(1);
                form.setIsAbnormalConditionMonitoring("true");
                form.setTopnNum(topnNum);
                homePageService.saveHomePageEntity(form);
            }
        } catch (Exception e) {
            // The catch covers every exception in the attack-panel step. A failure such as a
            // missing session user is logged, and the portal listing below still runs.
            logger.error("add attack homepage error:", e);
        }

        // 根据用户查询所有信息
        listHomePagePortal = homePageService.getAllPortal(createQueryMap());
        // Each portal is paired with its entity through findById. Portals whose entity is missing
        // are skipped with an error log instead of aborting the page.
        for (HomePagePortalForm form : listHomePagePortal) {
            // 组合页面URL
            HomePageEntityForm entityForm = homePageService.findById(form.getHomePageEntityId(), createQueryMap());
            if (null == entityForm) {
                logger.error("HomePageEntityForm is null, HomePagePortalForm id = " + form.getHomePageEntityId());
                continue;
            }
            // The portal title is the "portal" variant of the parameter summary, so it includes
            // TopN metric units but not the list-only unit text.
            String parameter = getHomePagePara(entityForm, "portal");
            if (entityForm.getFlowType() == 6) {
                form.setIsAbnormalConditionMonitoring("true");
            }
            form.setTitle(parameter);
            // topnType defaults to 0 and statisticType4IpTopn to 1 when the entity lacks them.
            // topnNum falls back to topNValue (10) when the entity has no stored TopN count.
            int topnType = null == entityForm.getTopnType() ? 0 : entityForm.getTopnType();
            statisticType4IpTopn = 1;
            if (null != entityForm.getStatisticType() && entityForm.getStatisticType() > 0) {
                statisticType4IpTopn = entityForm.getStatisticType();
            }
            topnNum = entityForm.getTopnNum() != null ? entityForm.getTopnNum() : topNValue;
            // Example: entity 42 with flow type 5 among 3 portals, topn type 2, statistic 1,
            // topnNum 20 and refresh state 0 yields
            // showHomePageReport.do?homePageEntityId=42&flowType4Interval=5&portalNum=3&topnTypeValue=2&statisticType4IpTopn=1&topnNum=20&refreshButtonState=0.
            form.setUrl("showHomePageReport.do?homePageEntityId=" + form.getHomePageEntityId() + "&flowType4Interval="
                    + entityForm.getFlowType() + "&portalNum=" + listHomePagePortal.size() + "&topnTypeValue="
                    + topnType + "&statisticType4IpTopn=" + statisticType4IpTopn + "&topnNum=" + topnNum + "&refreshButtonState=" + refreshButtonState);
        }

        return "success";
    }

    /**
     * Maps a flow type from 1 to 8 to its localized panel-kind text for the configuration list. A
     * null entity or any other type yields an empty string.
     */
    private String getHomePageContent(HomePageEntityForm entityForm) {
        String homePageContent = "";
        if (null == entityForm) {
            return homePageContent;
        }

        if (1 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.interface");
        } else if (2 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.zoneFlowCompare");
        } else if (3 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.alarmDis");
        } else if (4 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.zoneFlowDis");
        } else if (5 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.flowTopn");
        } else if (6 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.attack");
        } else if (7 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.deviceMonitor");
        } else if (8 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.ipFlowSecReport");
        }

        return homePageContent;
    }

    /**
     * 获取首页日志内容
     *
     * @param entityForm 页面实体
     * @return 日志内容
     */
    private String getHomePageContent4OperaLog(HomePageEntityForm entityForm) {
        String homePageContent = "";
        if (null == entityForm) {
            return homePageContent;
        }
        if (1 == entityForm.getFlowType()) {
            homePageContent = entityForm.getIfName() + "(" + entityForm.getDeviceIp() + ")";
        } else if (2 == entityForm.getFlowType()) {
            homePageContent = processZoneName(entityForm);
        } else if (3 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.alarmDis");
        } else if (7 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.deviceMonitor");
        }

        return homePageContent;
    }

    /**
     * Builds the human-readable parameter summary of a panel as "label: value; " fragments. type
     * "list" is for the configuration table and "portal" for panel titles. Types 2, 4 and 5 share
     * processParameter4ZoneCompare.
     */
    private String getHomePagePara(HomePageEntityForm homePageEntityForm, String type) {
        String parameter = "";
        if (null == homePageEntityForm) {
            return parameter;
        }

        if (1 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4InterfaceCompare(homePageEntityForm, parameter);
        } else if (2 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4ZoneCompare(homePageEntityForm, parameter, type);
        } else if (3 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4AlarmMonitor(homePageEntityForm, parameter, type);
        } else if (4 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4ZoneCompare(homePageEntityForm, parameter, type);
        } else if (5 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4ZoneCompare(homePageEntityForm, parameter, type);
        } else if (6 == homePageEntityForm.getFlowType()) {
            parameter = getText("atic.homepage.common.flowType.attack") + "; ";
        } else if (7 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4DeviceMonitor(homePageEntityForm, parameter);
        } else if (8 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4SecReport(homePageEntityForm, parameter);
        }

        // 列表页面显示单位,告警分布除外
        if (type.equalsIgnoreCase("list")) {
            // Flow type 3 is excluded because alarm panels keep the alarm severity in flowUnit,
            // not a traffic unit.
            if (null != homePageEntityForm.getFlowUnit() && 3 != homePageEntityForm.getFlowType()) {
                String unit = getUnitStr(homePageEntityForm.getFlowUnit());
                parameter += getText("atic.analysis.common.unit") + unit + "; ";
            }
        }

        // 流量比较增加协议类型
        if (2 == homePageEntityForm.getFlowType() && null != homePageEntityForm.getProtocol()) {
            // The protocol label appears only for zone-comparison panels (type 2) with a stored
            // protocol; getProtocolStr maps codes 1 to 10 to names.
            parameter += getText("atic.bis.datastat.flowcompare.label.protocol") + getText("atic.public.punctuation.colon")
                    + getProtocolStr(homePageEntityForm.getProtocol(), false) + "; ";
        }

        // Each fragment ends with "; ". Trimming removes the final space and substring drops the
        // final semicolon. Example: "Zone: A; Unit: (kbps); " becomes "Zone: A; Unit: (kbps)". An
        // all-blank summary returns "".
        parameter = parameter.trim();
        if (AticUtil.isNull(parameter)) {
            return "";
        } else {
            return parameter.substring(0, parameter.length() - 1);
        }
    }

    /**
     * 设置查看页面参数
     *
     * @param homePageEntityForm 页面实体
     * @param parameter          页面参数
     * @param type               页面类型
     * @return 页面参数
     */
    private String processParameter4AlarmMonitor(HomePageEntityForm homePageEntityForm, String parameter, String type) {
        // The list view shows alarm type, zone (DDoS alarms only) and severity. The portal view
        // shows the zone for DDoS alarms and the alarm type for other kinds.
        if (type.equalsIgnoreCase("list")) {
            // 创建列表页面显示
            if (null != homePageEntityForm.getDeviceType()) {
                String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
                parameter += getText("atic.homepage.common.alarmType") + getText("atic.public.punctuation.colon") + " "
                        + alarmTypeStr + "; ";
            }
            // Zone text is added only for DDoS alarms (type 1). A positive id is resolved to a
            // name, and 0 shows the "all" text; negative ids add nothing.
            if (1 == homePageEntityForm.getDeviceType() && null != homePageEntityForm.getZoneId()) {
                // 查询对应的链路域名称
                if (homePageEntityForm.getZoneId() > 0L) {
                    String zoneName = processZoneName(homePageEntityForm);
                    parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
                } else if (0L == homePageEntityForm.getZoneId()) {
                    parameter += getText("atic.analysis.common.zone") + getText("atic.analysis.common.all") + "; ";
                }
            }
            // For alarm panels flowUnit holds severity 1 to 4. getAlarmSeverity throws for any
            // other value, which aborts building the list.
            if (null != homePageEntityForm.getFlowUnit()) {
                String severityStr = getAlarmSeverity(homePageEntityForm.getFlowUnit());
                parameter += getText("atic.homepage.common.severity") + getText("atic.public.punctuation.colon")
                        + severityStr + "; ";
            }
        } else {
            // 创建报表页面显示
            if (null != homePageEntityForm.getDeviceType()) {
                // In the portal title a DDoS alarm shows its zone instead of its alarm type; types
                // 0 and 2 show the alarm-type text.
                if (1 == homePageEntityForm.getDeviceType()) {
                    if (null != homePageEntityForm.getZoneId()) {
                        if (homePageEntityForm.getZoneId() > 0L) {
                            String zoneName = processZoneName(homePageEntityForm);
                            parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
                        } else if (0L == homePageEntityForm.getZoneId()) {
                            parameter += getText("atic.analysis.common.zone") + getText("atic.analysis.common.all") + "; ";
                        }
                    }
                } else {
                    String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
                    parameter += getText("atic.homepage.common.alarmType") + getText("atic.public.punctuation.colon")
                            + " " + alarmTypeStr + "; ";
                }
            }
        }
        return parameter;
    }

    /**
     * 设置查看页面参数
     *
     * @param homePageEntityForm 页面实体
     * @param parameter          页面参数
     * @return 页面参数
     */
    private String processParameter4InterfaceCompare(HomePageEntityForm homePageEntityForm, String parameter) {
        // Interface-comparison summary: device name (via processDeviceIpStr) and interface name,
        // each added only when present.
        if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
            String deviceIpStr = processDeviceIpStr(homePageEntityForm);
            parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
        }
        if (!AticUtil.isNull(homePageEntityForm.getIfName())) {
            parameter += getText("atic.homepage.common.interface") + getText("atic.public.punctuation.colon")
                    + " " + homePageEntityForm.getIfName() + "; ";
        }
        return parameter;
    }

    /**
     * 设置查看页面参数
     *
     * @param homePageEntityForm 页面实体
     * @param parameter          页面参数
     * @param type               页面类型
     * @return 页面参数
     */
    private String processParameter4ZoneCompare(HomePageEntityForm homePageEntityForm, String parameter, String type) {
        // 链路流量TopN,流量分布排行，流量比较，显示Top类型
        if (null != homePageEntityForm.getTopnType()) {
            // A positive TopN type is rendered through getTopnTypeStr, which throws outside 1 to
            // 4. Zero or null adds nothing.
            if (homePageEntityForm.getTopnType() > 0) {
                String topnTypeStr = getTopnTypeStr(homePageEntityForm.getTopnType());
                parameter += topnTypeStr + "; ";
            }
        }
        // The zone IP is passed through IPUtil4Atic.compressIP before display, and the same call
        // is used for the attack table and the TopN ticks.
        if (!AticUtil.isNull(homePageEntityForm.getZoneIp())) {
            parameter += getText("atic.homepage.common.ip") + getText("atic.public.punctuation.colon")
                    + IPUtil4Atic.compressIP(homePageEntityForm.getZoneIp()) + "; ";
        }
        if (null != homePageEntityForm.getZoneId() && homePageEntityForm.getZoneId() > 0L) {
            String zoneName = processZoneName(homePageEntityForm);
            parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
        }
        if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
            // 设备IP不为空，设置设备名称
            String deviceIpStr = processDeviceIpStr(homePageEntityForm);
            parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
        }
        // inOrDrop 1 gives the inbound text and 2 the attack text. Any other value, including 0,
        // gives the outbound text.
        if (!AticUtil.isNull(String.valueOf(homePageEntityForm.getInOrDrop()))) {
            // 入流量/出流量
            if (homePageEntityForm.getInOrDrop() == 1) {
                parameter += getText("atic.homepage.common.in") + "; ";
            } else if (homePageEntityForm.getInOrDrop() == 2) {
                parameter += getText("atic.analysis.common.flux.attack") + "; ";
            } else {
                parameter += getText("atic.homepage.common.out") + "; ";
            }
        }

        // The TopN metric label is added only in portal titles, and only for units 3 and 4
        // (connection counts). Kbps and pps TopN panels show no unit there.
        if (null != homePageEntityForm.getTopnType() && homePageEntityForm.getTopnType() > 0 && type.equalsIgnoreCase("portal")
                && (homePageEntityForm.getFlowUnit() == 3 || homePageEntityForm.getFlowUnit() == 4)) {
            // 获取带宽TOPN指标
            parameter += getUnitStr4Top10(homePageEntityForm.getFlowUnit()) + "; ";
        }

        parameter += processDirectionPara(homePageEntityForm);

        parameter += processTopnNum4IpTopN(homePageEntityForm);

        return parameter;
    }

    /**
     * Adds "Top N; " only for IP TopN panels (flow type 5, TopN type 2). For example, a stored
     * topnNum of 20 gives "Top 20; ".
     */
    private String processTopnNum4IpTopN(HomePageEntityForm homePageEntityForm) {
        String parameter = "";
        if (5 == homePageEntityForm.getFlowType() && 2 == homePageEntityForm.getTopnType()) {
            parameter = "Top " + homePageEntityForm.getTopnNum() + "; ";
        }

        return parameter;
    }

    private String processDirectionPara(HomePageEntityForm homePageEntityForm) {
        String parameter = "";
        // Queries the licence on every call and stores it in the shared field. Without the
        // outbound licence no direction text is shown, even when the entity has a direction.
        this.isSupportOutbound = licenseOutboundService.isSupportOutbound();
        if (isSupportOutbound && null != homePageEntityForm.getDirection() && homePageEntityForm.getDirection() > 0) {
            // 获取流量方向
            String directionStr = getDirectionStr(homePageEntityForm.getDirection());
            parameter += getText("atic.analysis.common.direction") + directionStr + "; ";
        }
        return parameter;
    }

    /**
     * 设置查看页面参数
     *
     * @param homePageEntityForm 页面参数
     * @param parameter          页面参数
     * @return 页面参数
     */
    private String processParameter4DeviceMonitor(HomePageEntityForm homePageEntityForm, String parameter) {
        // Device-monitor summary: the device name only, with no clean or detect suffix, because
        // processDeviceIpStr adds suffixes only for flow types 2, 4, 5 and 8.
        if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
            // 设备IP不为空，设置设备名称
            String deviceIpStr = processDeviceIpStr(homePageEntityForm);
            parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
        }
        return parameter;
    }

    /**
     * 设置查看页面参数
     *
     * @param homePageEntityForm 页面参数
     * @param parameter          页面参数
     * @return 页面参数
     */
    private String processParameter4SecReport(HomePageEntityForm homePageEntityForm, String parameter) {
        // 流量DDoS安全报表
        if (!AticUtil.isNull(homePageEntityForm.getZoneIp())) {
            parameter += getText("atic.homepage.common.ip") + getText("atic.public.punctuation.colon")
                    + IPUtil4Atic.compressIP(homePageEntityForm.getZoneIp()) + "; ";
        }
        if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
            // 设备IP不为空，设置设备名称
            String deviceIpStr = processDeviceIpStr(homePageEntityForm);
            parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
        }
        return parameter;
    }

    /**
     * 处理链路域名称,如果不存在，则显示为“全部";
     *
     * @param homePageEntityForm 页面参数
     * @return 链路域名称
     */
    private String processZoneName(HomePageEntityForm homePageEntityForm) {
        // Null and 0 both mean "all zones". A zone that no longer exists, or one with an empty
        // description, is shown as the unknown-zone text followed by its id; for example, id 42
        // shows as that text plus "42".
        if (null == homePageEntityForm.getZoneId() || 0 == homePageEntityForm.getZoneId()) {
            return getText("atic.analysis.common.all");
        }
        ZoneInfoForm zoneForm = zoneService.getById(homePageEntityForm.getZoneId());
        String zoneName = "";
        if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
            zoneName = getText("atic.analysis.common.unknownZone") + homePageEntityForm.getZoneId();
        } else {
            zoneName = zoneForm.getZoneDesc();
        }
        return zoneName;
    }

    /**
     * Resolves a stored device IP to the device name. An IP no device matches, such as the
     * aggregate markers "-1" and "-2", is returned unchanged.
     */
    private String processDeviceIpStr(HomePageEntityForm homePageEntityForm) {
        String deviceIp = homePageEntityForm.getDeviceIp();
        AticDevice secne = aticDeviceService.getDeviceByIp(deviceIp);
        if (null == secne) {
            return deviceIp;
        } else {
            deviceIp = secne.getName();
            if (2 == homePageEntityForm.getFlowType() || 4 == homePageEntityForm.getFlowType()
                    || 5 == homePageEntityForm.getFlowType() || 8 == homePageEntityForm.getFlowType()) {
                // Device type 0 adds the clean suffix and 1 the detect suffix. Other device types,
                // and flow types 1, 3, 6 and 7, add nothing.
                if (0 == homePageEntityForm.getDeviceType()) {
                    deviceIp += getText("atic.analysis.common.clean");
                }
                if (1 == homePageEntityForm.getDeviceType()) {
                    deviceIp += getText("atic.analysis.common.detect");
                }
            }
            return deviceIp;
        }
    }

    /**
     * 处理DeviceIp选中项，如果为空，则显示为"--";
     *
     * @param homePageEntityForm 页面参数
     * @return the device ip
     */
    private String processDeviceIpStr4OpraLog(HomePageEntityForm homePageEntityForm) {
        // Operation logs use the raw device IP, with "--" when it is null, empty or blank. Unlike
        // processDeviceIpStr, it does not look the device up.
        String deviceIp = homePageEntityForm.getDeviceIp();
        if (StringUtils.isNotBlank(deviceIp)) {
            return deviceIp;
        } else {
            return "--";
        }
    }

    /**
     * 首页容器列表页面
     *
     * @return 结果
     */
    public String listHomePageConfig() {
        // Fills homePageList with one view row per entity for the current page of the user's
        // panels. Negative paging values throw before any query, and a null page or empty data
        // returns "success" with an empty list.
        homePageList = new ArrayList<HomePageView>();
        if (getStart() < 0 || getPageSize() < 0) {
            logger.error("pageQuery is error!");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }

        // 根据用户查询所有信息
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
        if (null == page) {
            return "success";
        }
        // Stores the current page size and start in the session. getPageSize reads the session
        // value back when a later request carries a pageSize parameter.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
        List<HomePageEntityForm> homePage = page.getData();
        if (null == homePage || homePage.isEmpty()) {
            return "success";
        }

        // Each row carries the raw id, type, device IP, interface and zone for the delete form,
        // plus the localized kind and "list" summary for display.
        for (HomePageEntityForm homePageEntityForm : homePage) {
            HomePageView temp = new HomePageView();
            // Flow Type
            String homePageContent = getHomePageContent(homePageEntityForm);
            // 首页参数
            String parameter = getHomePagePara(homePageEntityForm, "list");
            // set parameter
            temp.setId(homePageEntityForm.getId());
            temp.setFlowType(homePageEntityForm.getFlowType());
            temp.setDeviceIp(homePageEntityForm.getDeviceIp());
            temp.setIfName(homePageEntityForm.getIfName());
            temp.setZoneId(homePageEntityForm.getZoneId());
            temp.setHomePageContent(homePageContent);
            temp.setParameter(parameter);
            homePageList.add(temp);
        }
        return "success";
    }

    /**
     * Stores the value in the session instead of the field, and getPageSize reads it back from
     * there.
     */
    public void setPageSize(int pageSize){
        getSession().setAttribute("pageSize", pageSize);
    }

    public int getPageSize() {
        // When the request has a pageSize parameter, the result is the session attribute that
        // setPageSize stored. Otherwise it is the inherited pageSize field.
        int size = null == fetchRequest().getParameter("pageSize") ? this.pageSize : (Integer) getSession()
                .getAttribute("pageSize");
        return size;
    }


    /**
     * @return query数据
     */
    private Map<String, String> createQueryMap() {
    	// Builds the filter map handed to homePageService: "isAdmin" is "true" or "false" from the
    	// user's admin flag, compared case-insensitively, and "userId" is the user id as a string.
    	// A missing session user throws a NullPointerException.
    	Map<String, String> queryMap = new HashMap<String, String>();
    	User currentUser = (User) this.getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;
        queryMap.put("isAdmin", String.valueOf(isAdmin));
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        return queryMap;
    }

    /** 获取防火墙设备列表 . */
    public void getDeviceList() {
    	// Order matters. processGetFirewallList fills firewallList before
    	// processInterfaceDeviceJson takes its first entry as the default, and the TopN list is
    	// built with the extra device list included.
    	processGetFirewallList();
        processInterfaceDeviceJson();
        processTopnDeviceJson(true);
    }

    /**
     * DDoS设备列表（安全域分析流量，IP流量秒级报表使用）.
     */
    public void getDDoSDeviceList() {
        // Loads the user's DDoS devices once, then derives two views from them: the plain id list
        // for device monitoring and the suffixed id list for per-IP reports.
        processDDoSDeviceList();
        processDDosDeviceJson();
        processDDosDeviceJson4SecReport();
    }

    private void processDDosDeviceJson4SecReport() {
        if (null == antiDDoSDeviceList) {
            antiDDoSDeviceList = new ArrayList<AticDevice>();
        }
        ddosList4SecReport = processJson4SecReport();
    }

    /**
     * 组装design device json 数据.防火墙设备 （安全域分析流量）
     *
     * @return json数据
     */
    private List<LangPair> processJson4SecReport() {
        // Produces "moId_type" keys with a clean or detect suffix on the name. A device of ddos
        // type 2 yields two entries: moId 7 gives "7_0" with the clean suffix and "7_1" with the
        // detect suffix. Other types keep the bare moId and name.
        List<LangPair> json4SecReport = new ArrayList<LangPair>();
        for (int i = 0; i < antiDDoSDeviceList.size(); i++) {
            AticDevice ddosDevice = antiDDoSDeviceList.get(i);
            if (null != ddosDevice) {
                String moId = String.valueOf(ddosDevice.getMoId());
                String deviceName = ddosDevice.getName();
                int deviceType = ddosDevice.getDdosType();
                if (0 == deviceType) {
                    deviceName += getText("atic.analysis.common.clean");
                    moId += "_0";
                } else if (1 == deviceType) {
                    deviceName += getText("atic.analysis.common.detect");
                    moId += "_1";
                } else if (2 == deviceType) {
                    String deviceNameClean = deviceName + getText("atic.analysis.common.clean");
                    String moIdClean = moId + "_" + 0;
                    json4SecReport.add(new LangPair(moIdClean, deviceNameClean));
                    deviceName += getText("atic.analysis.common.detect");
                    moId += "_1";
                }
                json4SecReport.add(new LangPair(moId, deviceName));
            }
        }
        return json4SecReport;
    }

    /**
     * 创建防火墙桌面数据.
     */
    private void processDDoSDeviceList() {
        // Devices whose device type is 3 are left out, and a null service result is treated as an
        // empty list. Matches are appended to antiDDoSDeviceList rather than replacing it.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        List<AticDevice> ddosDevicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        if (null == antiDDoSDeviceList) {
            antiDDoSDeviceList = new ArrayList<AticDevice>();
        }
        if (null == ddosDevicesList) {
            ddosDevicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : ddosDevicesList) {
            if (3 != temp.getDeviceType()) {
                antiDDoSDeviceList.add(temp);
            }
        }
    }

    /**
     * 处理防火墙设备列表.
     */
    private void processDDosDeviceJson() {
        // When the list is non-empty, its first device becomes the default selection:
        // defDevId4DevMonitor, defDevName4DevMonitor and devId4DevMonitor all take its moId and
        // name.
        if (null != antiDDoSDeviceList && !antiDDoSDeviceList.isEmpty()) {
            AticDevice fw = antiDDoSDeviceList.get(0);
            if (null != fw) {
                defDevId4DevMonitor = String.valueOf(fw.getMoId());
                defDevName4DevMonitor = fw.getName();
                devId4DevMonitor = fw.getMoId();
            }
            devList4DevMonitor = processDDListToJson();
        }
    }

    /**
     * 组装design device json 数据.防火墙设备 （设备流量监控）
     *
     * @return json数据
     */
    private List<LangPair> processDDListToJson() {
        // Uses the bare moId as the key, without the "_0"/"_1" suffix used by
        // processJson4SecReport, so device monitoring selects a whole device.
        List<LangPair> ddosDevListJson = new ArrayList<LangPair>();
        for (int i = 0; i < antiDDoSDeviceList.size(); i++) {
            AticDevice ddosDevice = antiDDoSDeviceList.get(i);
            if (null != ddosDevice) {
                ddosDevListJson.add(new LangPair(String.valueOf(ddosDevice.getMoId()), ddosDevice.getName()));
            }
        }
        return ddosDevListJson;
    }

    /**
     * 处理防火墙设备列表.
     */
    private void processInterfaceDeviceJson() {
        // The first firewall also overwrites deviceId. Any deviceId sent with the request is
        // replaced before getDeviceInterfaceList uses it.
        if (null != firewallList && !firewallList.isEmpty()) {
            AticDevice fw = firewallList.get(0);
            if (null != fw) {
                defDeviceId = String.valueOf(fw.getMoId());
                defDeviceName = fw.getName();
                deviceId = fw.getMoId();
            }
            ifDeviceList = processFirewallListToJson();
        }
    }

    /**
     * 下发的设备.(topn,用户等级资源（包含防火墙设备，探测器设备，以及下发的设备）)
     *
     * @param needNfa
     *            true : get device and nfa list;false:get device only
     * @return 设备列表json字符串
     */
    private String processTopnDeviceJson(boolean needNfa) {
        // Fills topnDeviceList and also returns the same pairs as a bracketed string. needNfa
        // picks dataSourceStub.getDeviceListAndNFA over getDeviceList.
        topnDeviceList = new ArrayList<LangPair>();
        List<Pair<String, String>> listDevice = null;
        if (needNfa) {
            listDevice = dataSourceStub.getDeviceListAndNFA();
        } else {
            listDevice = dataSourceStub.getDeviceList();
        }
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        LangPair deviceItem = null;
        for (Pair<String, String> device : listDevice) {
            String devId= device.getKey();
            String devName= device.getValue();
            // Each pair is written as "['id','name']," with a trailing comma. Two devices give
            // "[['1','a'],['2','b']]" after the last comma is removed, and no devices give "[]".
            lds.append("['").append(devId).append("','").append(devName).append("'],");
            deviceItem = new LangPair(devId, devName);
            topnDeviceList.add(deviceItem);
        }
        // 去掉最后一个逗号，空列表时保留'['
        if (lds.length() > 1) {
            lds.deleteCharAt(lds.length() - 1);
        }
        lds.append(']');
        return new String(lds);
    }

    /**
     * 组装design device json 数据.防火墙设备 （流量统计）
     *
     * @return json数据
     */
    private List<LangPair> processFirewallListToJson() {
        // Turns firewallList into id/name pairs for the interface panel's device selector,
        // skipping null entries.
        List<LangPair> ifDeviceLists = new ArrayList<LangPair>();
        for (int i = 0; i < firewallList.size(); i++) {
            AticDevice firewall = firewallList.get(i);
            if (null != firewall) {
                ifDeviceLists.add(new LangPair(String.valueOf(firewall.getMoId()), firewall.getName()));
            }
        }
        return ifDeviceLists;
    }

    /**
     * 创建防火墙桌面数据.
     */
    private void processGetFirewallList() {
        // Combines two sources for the current user: the DDoS device list without device type 3,
        // then every device of the second privilege list from aticDeviceService. Both are appended
        // to firewallList.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        List<AticDevice> devicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        if (null == firewallList) {
            firewallList = new ArrayList<AticDevice>();
        }
        if (null == devicesList) {
            devicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : devicesList) {
            if (temp.getDeviceType() != 3) {
                firewallList.add(temp);
            }
        }
        List<AticDevice> nfaList = aticDeviceService.getNFA2000VDevicePrivilege(currentUser.getUserID());
        if (null != nfaList && !nfaList.isEmpty()) {
            firewallList.addAll(nfaList);
        }
    }

    /**
     * Fills ifList for the current deviceId and discards the JSON string; the Ajax variant writes
     * that string to the response instead.
     */
    public void getDeviceInterfaceList() {
        getInterfaceListJson();
    }

    /**
     * 检查首页实体数量.
     */
    public void checkHomePageEntityNum() {
        // Writes "false" when the user already has pageMaxNum (25) or more panels, otherwise
        // "true". saveHomePageEntity enforces the same cap on save.
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
        if (page.getCount() >= pageMaxNum) {
            responseResult("false");
        } else {
            responseResult("true");
        }
    }

    /**
     * 进入添加实体页面.
     *
     * @return goto addHomePageEntityPage
     */
    public String addHomePageEntityInit() {
        // Stores the licence flag in the session for the add page, then loads device lists.
        // getDeviceList must run before getDeviceInterfaceList because it sets deviceId to the
        // first firewall.
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        this.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        getDeviceList();
        getDDoSDeviceList();
        getDeviceInterfaceList();
        return "success";
    }

    /**
     * 添加首页实体；被拒绝时（如实体已存在）应答其原因
     */
    public void addHomePageEntity() {
        // Only LegoCheckedException is turned into a response, the localized text of "lego.err."
        // plus the error code. Other exceptions propagate to the caller.
        try {
            saveHomePageEntity();
        } catch (LegoCheckedException e) {
            responseResult(getText("lego.err." + e.getErrorCode()));
        }
    }

    /**
     * Validates the request fields for the chosen flow type, fills a new entity through the
     * matching processDataForm4* helper, and rejects duplicates and users at the panel cap. It
     * deploys the device command for per-IP reports, then saves and writes "success". Each
     * rejection throws a LegoCheckedException, and most also log a failed operation.
     */
    private void saveHomePageEntity() {
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        // Without the outbound licence, only direction 1 is accepted. For example, directionValue
        // 3 throws before the session user is even read.
        if (!isSupportOutbound && directionValue != 1) {
        	logger.error("direction is not support outbound");
            throw new LegoCheckedException(570505L);
        }
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        HomePageEntityForm form = new HomePageEntityForm();
        // The statistical dimension is stored only for location TopN panels (flow type 5, TopN
        // type 3); checkProvince later filters by it.
        if (5 == flowTypeValue && 3 == topnTypeValue) {
            form.setStatisticalDimensionType(statisticalDimensionTypeValue);
        }
        form.setFlowType(flowTypeValue);
        form.setUserId(currentUser.getUserID());
        form.setTopnNum(topnNum);
        // At this point the form holds only flow type, user and TopN count, so the device part of
        // the failure detail is "--".
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = this.getHomePageContent4OperaLog(form);
        String unit = "(kbps)";
        String[] detailPara = { deviceIpStr, "--", unit };
        // 处理实体
        if (1 == flowTypeValue) {
            // Interface panels (type 1) must be inbound. Types 3, 7 and 8 apply the same rule
            // below.
            if (1 != directionValue) {
                logger.error("directionValue is not 1, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            processDataForm4InterfaceCompare(form, aticDeviceService);
        } else if (2 == flowTypeValue) {
            // Zone comparison (type 2) has no direction check here beyond the licence rule above,
            // so directions 1, 2 and 3 all pass.
            processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
        } else if (3 == flowTypeValue) {
            if (1 != directionValue) {
                logger.error("directionValue is not inbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            processDataForm4Alarm(form);
        } else if (4 == flowTypeValue) {
            // Zone distribution and TopN (types 4 and 5) accept inbound or outbound but not
            // direction 3.
            if (3 == directionValue) {
                logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
        } else if (5 == flowTypeValue) {
            if (3 == directionValue) {
                logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            // Location TopN (TopN type 3) is refused for outbound traffic (direction 2).
            if (2 == directionValue && 3 == topnTypeValue) {
                logger.error("topnTypeValue is locationTopN when directionValue is outbound");
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
        } else if (7 == flowTypeValue) {
            if (1 != directionValue) {
                String[] para = { processDeviceIpStr4OpraLog(form) };
                logger.error("directionValue is not inbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", para);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            processDataForm4DeviceMonitor(form, aticDeviceService, flowTypeValue);
        } else if (8 == flowTypeValue) {
            if (1 != directionValue) {
                String[] para =
                    { processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString() };
                logger.error("directionValue is not inbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIpFlowSecReport.failed", para);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            // At most 1000 per-IP report panels may exist. getNum returns 0 when the count query
            // throws, so in that case the check passes.
            if (getNum(homePageService, 8) >= 1000) {
                logger.error("the num for ip flow second report is too much");
                throw new LegoCheckedException(AticErrorCodeDef.HOME_PAGE_REACH_MAX_NUM);
            }
            processDataForm4IPFlowSecReport(form, aticDeviceService, flowTypeValue);
        } else {
            // Flow type 6 also lands here, so the attack panel can only be created by showHomePage
            // and not through this form.
            logger.error("flowTypeValue is not in 1 to 8, flowTypeValue=" + flowTypeValue);
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIfSummary.failed", detailPara);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        // 检查首页实体数量是否小于最大值
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
        Long homePageEntityIdLong = null;
        unit = form.getFlowUnit() == null || flowUnitValue != 1 ? "(pps)" : "(kbps)";
        deviceIpStr = processDeviceIpStr4OpraLog(form);
        homePageType = this.getHomePageContent4OperaLog(form);
        unit = "(kbps)";
        String[] newdetailPara = { deviceIpStr, "--", unit };
        // 首页实体是否已经存在
        if (homePageService.isExists(form)) {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIfSummary.failed", newdetailPara);
            throw new LegoCheckedException(AticErrorCodeDef.HOME_PAGE_EXISTS);
        }
        if (page.getCount() >= pageMaxNum) {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIfSummary.failed", newdetailPara);
            throw new LegoCheckedException(AticErrorCodeDef.HOME_PAGE_NUM_MAX);
        }

        // The device command is sent only after every validation has passed, so a rejected panel
        // never touches the device. Nothing here undoes the command if the save below fails.
        if (8 == flowTypeValue) {
            // 部署
            deployCmd(form, aticDeviceService);
        }
        homePageEntityIdLong = homePageService.saveHomePageEntity(form);
        // A non-positive id from saveHomePageEntity counts as a failed save and is logged and
        // thrown; success writes "success" to the response.
        if (homePageEntityIdLong <= 0) {
            // 保存失败，记录操作日志
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIfSummary.failed", newdetailPara);
            throw new LegoCheckedException(571805L);
        }
        responseResult("success");
    }

    /**
     * Returns the number of stored entities of a flow type, or 0 when the query throws. The
     * exception is logged without its stack trace.
     */
    private int getNum(IHomePageService iHomePageService, int flowType) {
        int num = 0;
        try {
            num = iHomePageService.getNum(flowType);
        } catch (Exception e) {
             logger.error("get num for flowType " + flowType + " failed");
        }
        return num;
    }

    /**
     * 处理设备流量监控.
     *
     * @param form
     *            form
     * @param deviceService
     *            deviceService
     * @param flowTypeValueInt
     *            flowType
     */
    private void processDataForm4DeviceMonitor(HomePageEntityForm form, IAticDeviceService deviceService,
            int flowTypeValueInt) {
        // Checks the user's rights to the selected device, requires that device to exist, then
        // stores its IP with interface -1 "All", unit 2 (pps) and the chosen direction.
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(devId4DevMonitor);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice aticDevice = deviceService.getDeviceByMoid(devId4DevMonitor);
        if (null == aticDevice) {
            throw new LegoCheckedException(201L);
        }
        form.setDeviceIp(deviceService.getDeviceByMoid(devId4DevMonitor).getIpAddress());
        form.setIfIndex(-1);
        form.setIfName("All");
        form.setFlowUnit(2);
        form.setDirection(directionValue);
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = this.getHomePageContent4OperaLog(form);
        String unit = "(pps)";
        String[] detailPara = { deviceIpStr, unit };
        // The operation-log entry is written before the interface check below, so it is written
        // even when that check throws.
        getOperateLog().normal("atic.homepage.common.add.title",
                "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addDeviceMonitor", detailPara);
        // A null or non-positive device id is rejected. Otherwise the request's ifName must be
        // "All" or a description returned by getIfNeedMonitor; the entity itself always stores
        // "All".
        if (null != devId4DevMonitor && devId4DevMonitor >= 1) {
            List<String> ifNameList = new ArrayList<String>();
            ifNameList.add("All");
            List<Interface> interfaceList = deviceService.getIfNeedMonitor(devId4DevMonitor);
            if (null != interfaceList) {
                for (Interface item : interfaceList) {
                    ifNameList.add(item.getIfDescr());
                }
            }
            if (!ifNameList.contains(ifName)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
    }

    /**
     * Parses devId4SecReport, then fills device IP, device type, monitored IP, unit and direction.
     * An id with "_", such as "12_1", gives device 12 and type 1; a bare id takes its type from
     * AnalysisUtil.getDeviceDdos.
     */
    private void processDataForm4IPFlowSecReport(HomePageEntityForm form, IAticDeviceService deviceService,
            int flowTypeValueInt) {
        String deviceIp = "";
        Long deviceIdLong;
        int deviceType = 0;
        // 获取设备ip
        if (devId4SecReport.contains("_")) {
            deviceIdLong = Long.parseLong(devId4SecReport.split("_")[0]);
            deviceType = Integer.parseInt(devId4SecReport.split("_")[1]);
            deviceIp = deviceService.getDeviceByMoid(deviceIdLong).getIpAddress();
        } else {
            deviceIdLong = Long.parseLong(devId4SecReport);
            AticDevice firewall = deviceService.getDeviceByMoid(deviceIdLong);
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
            deviceIp = deviceService.getDeviceByMoid(deviceIdLong).getIpAddress();
        }
        form.setDeviceIp(deviceIp);
        form.setDeviceType(deviceType);
        form.setZoneIp(secReportIp);
        form.setFlowUnit(flowUnitValue);
        form.setDirection(directionValue);
        String homePageType = this.getHomePageContent4OperaLog(form);
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String unit = this.getUnitStr(flowUnitValue);
        String[] detailPara = { deviceIpStr, form.getZoneIp(), unit };
        // The rights check runs only after the device lookups, and checkSelectIp then throws for a
        // missing or malformed IP, logging a failed operation first.
        checkDevice4Security(deviceIdLong);
        checkSelectIp(homePageType, form.getZoneIp(), detailPara);
    }

    /**
     * 向设备下发实时统计命令.
     *
     * @param form
     *            page form
     * @param deviceService
     *            deviceService
     */
    private void deployCmd(HomePageEntityForm form, IAticDeviceService deviceService) {
        // Picks the IPv4 or IPv6 form of the real-time statistics command for the monitored IP and
        // sends it through homePageService. Result 1 is a telnet error, 2 a command error and 3
        // the IP-count limit, and each throws after a failed-operation log.
        String[] detailPara = { processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString() };
        String homePageType = this.getHomePageContent4OperaLog(form);
        String cmd = null;
        String ip = form.getZoneIp();
        // An IP that is neither IPv4 nor IPv6 leaves cmd null. No command is sent and result stays
        // 0, which falls through to the success log.
        if (IPUtil.isIpv4(ip)) {
            cmd = "anti-ddos real-time-statistics ip " + ip;
        } else if (IPUtil.isIpv6(ip)) {
            cmd = "anti-ddos real-time-statistics ipv6 " + ip;
        }
        AticDevice device = deviceService.getDeviceByIp(form.getDeviceIp());
        int result = 0;
        if (null != cmd) {
            result = homePageService.deployCmd(device, cmd);
        }
        if (result == 1) {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                    + ", telnet connection error.");
            throw new LegoCheckedException(AticErrorCodeDef.CHECK_TELNET_CONFIG_INFO);
        } else if (result == 2) {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                    + ", command deploy error.");
            throw new LegoCheckedException(571806L);
        } else if (result == 3) {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                    + ", The IP number configured has reached the upper limit.");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_IP_REACH_UPPER_LIMIT);
        }
        logger.info("successful to deploy command " + cmd + " on device " + device.getName());
    }

    /**
     * Copies alarm type, direction, zone and severity into the entity. Severity goes into
     * flowUnit, which is why other code treats flowUnit as severity for flow type 3.
     */
    private void processDataForm4Alarm(HomePageEntityForm form) {
        form.setDeviceType(alarmType);
        form.setDirection(directionValue);
        if (null == alarmZoneId) {
            alarmZoneId = 0L;
        }
        ArrayList<Long> moIdList = new ArrayList<Long>();
        // A positive zone id contributes its zone's moId to the rights check, or 0 when the zone
        // is missing. Zone 0 (all zones) leaves the list empty.
        if (alarmZoneId > 0) {
            Long moId = 0L;
            ZoneInfoForm zoneInfoForm = zoneService.getById(alarmZoneId);
            if (null != zoneInfoForm) {
                moId = zoneInfoForm.getMoId();
            }
            moIdList.add(moId);
        }
        BisUtil.checkUserSecurity(moIdList);
        form.setZoneId(alarmZoneId);
        form.setFlowUnit(severity);
        String homePageType = this.getHomePageContent4OperaLog(form);
        String alarmTypeStr = this.getAlarmTypeStr(alarmType);
        String zoneName = processZoneName(form);
        // getAlarmSeverity and getAlarmTypeStr throw for out-of-range values. These run after the
        // setters, so an invalid request still fails before anything is saved.
        String severityStr = this.getAlarmSeverity(severity);
        String[] detailPara = { alarmTypeStr, zoneName, severityStr };
        getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                "atic.homepage.common.addAlarmSummary", detailPara);
    }

    /**
     * 获得严重级别：1警告 2次要 3重要 4紧急
     *
     * @param severityInt
     * @return String
     */
    private String getAlarmSeverity(int severityInt) {

        String returnStr = "";

        switch (severityInt) {
            case 1:
                returnStr = getText("lego.fault.severity.warning");
                break;
            case 2:
                returnStr = getText("lego.fault.severity.minor");
                break;
            case 3:
                returnStr = getText("lego.fault.severity.major");
                break;
            case 4:
                returnStr = getText("lego.fault.severity.critical");
                break;
            // Any value outside 1 to 4 throws. getReportFlowJson4Alam relies on this method too,
            // so an unexpected stored severity ends that panel's output early.
            default:
                logger.error("alarm severity is not in 1 to 4");
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }

        return returnStr;
    }

    /**
     * Ddos定义为1,其他为2,全部为0
     *
     * @param alarmTypeInt
     * @return String
     */
    private String getAlarmTypeStr(int alarmTypeInt) {

        // Returns the text for 1 (DDoS), 2 (other) or 0 (all), and throws for anything else.
        // createCondition uses the same 1/2 codes to choose the fault source type.
        if (1 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.ddos");
        } else if (2 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.other");
        } else if (0 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.all");
        } else {
            logger.error("alarmType is not in 0 to 2");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
    }

    /**
     * 接口对比面板 处理
     *
     * @param form
     * @param deviceService
     */
    private void processDataForm4InterfaceCompare(HomePageEntityForm form, IAticDeviceService deviceService) {
        // Checks rights on deviceId, requires the device to exist, and stores its IP, interface
        // index and name, unit and direction. The operation log is written before the
        // interface-name check.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice aticDevice = deviceService.getDeviceByMoid(deviceId);
        if(null == aticDevice){
            throw new LegoCheckedException(201L);
        }
        // 防火墙设备
        form.setDeviceIp(deviceService.getDeviceByMoid(deviceId).getIpAddress());
        // 接口index
        form.setIfIndex(ifIndex);
        // 接口名称
        form.setIfName(ifName);
        // 流量单位
        form.setFlowUnit(flowUnitValue);
        form.setDirection(directionValue);

        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        // Unit 1 is logged as kbps and any other value as pps.
        String unit = form.getFlowUnit() == 1 ? "(kbps)" : "(pps)";
        String[] detailPara = {deviceIpStr, form.getIfName(), unit};
        getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addIfSummary", detailPara);

        // 检测 判断请求的 接口是不是合法的
        if (null != deviceId && deviceId >= 1) {
            // "All" is accepted together with every monitored interface description. A name
            // outside that set, or a null or non-positive deviceId, throws the common parameter
            // error.
            List<String> ifNameList = new ArrayList<String>();
            ifNameList.add("All");
            List<Interface> interfaceList = deviceService.getIfNeedMonitor(deviceId);
            if (null != interfaceList) {
                for (Interface item : interfaceList) {
                    ifNameList.add(item.getIfDescr());
                }
            }
            // 判断接口名称是不是合法的
            if (!ifNameList.contains(ifName)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
    }

    /**
     * zone流量对比面板 处理表单数据流
     *
     * @param form
     * @param deviceService
     * @param flowTypeValueInt
     * @return void
     */
    private void processDataForm4ZoneCompare(HomePageEntityForm form, IAticDeviceService deviceService, int flowTypeValueInt) {
        // Fills an entity for zone comparison (2), zone distribution (4) or TopN (5). It parses
        // the device selector, checks rights, stores zone, IP, unit and direction, and adds the
        // fields specific to each type, writing operation logs along the way.
        String deviceIp = "";
        Long zoneDeviceIdLong = 0L;
        int deviceType = 0;
        int statisticType = 0;

        // TopN panels use their own selectors, so their device and zone are copied into
        // zoneDeviceId and zoneId. The rest of the method, and checkZoneFlow4Security, read those
        // fields.
        if (5 == flowTypeValueInt) {
            zoneDeviceId = topnDeviceId;
            zoneId = topnZoneId;
        }

        // Example: "12_1" gives device 12 with type 1. Only the first two parts are read, so
        // "12_1_9" behaves the same.
        if (zoneDeviceId.contains("_")) { // 格式：设备id_设备类型
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId.split("_")[0]);
            deviceType = Integer.parseInt(zoneDeviceId.split("_")[1]);
            deviceIp = deviceService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        } else if (-2 == Long.parseLong(zoneDeviceId)){ //Ddos设备求和 流量
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 1;
            deviceIp =String.valueOf(-2);
        } else if (-1 == Long.parseLong(zoneDeviceId)) { //非Ddos设备求和 流量
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 0;
            deviceIp = String.valueOf(-1);
        } else { // 有效设备id
            // A plain numeric id takes its clean/detect type from AnalysisUtil.getDeviceDdos. Text
            // that is not a number throws NumberFormatException from parseLong.
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            AticDevice firewall = deviceService.getDeviceByMoid(zoneDeviceIdLong);
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
            deviceIp = deviceService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        }
        statisticType = statisticTypeValue;
        // 设置 防火墙ip地址
        form.setDeviceIp(deviceIp);
        // 设置 防火墙设备类型
        form.setDeviceType(deviceType);
        // 设置 防火墙清洗统计类型
        form.setStatisticType(statisticType);

        // Aggregate selectors (-1, -2) are not added to the rights check because only positive
        // device ids are. A positive zoneId adds its zone's moId.
        this.checkZoneFlow4Security(zoneDeviceIdLong);
        // 设置 Zoneid
        form.setZoneId(zoneId);
        // 设置 ZoneIP
        form.setZoneIp(zoneIp);
        // 设置 选择的type的值 1：kbps 2：pps
        form.setFlowUnit(flowUnitValue);
        // 设置 流量分布 入方向 进出类型
        form.setDirection(directionValue);

        String inOrDrop = "";
        // Only distribution and TopN panels store inOrDrop; the log text for them uses the inbound
        // label.
        if (4 == flowTypeValueInt || 5 == flowTypeValueInt) {
            // 设置 InOrDrop
            form.setInOrDrop(inOrDropValue);
            // 操作日志部分参数
            inOrDrop = getText("atic.homepage.common.in");
        }
        // For connection TopN (TopN type 4) the unit is replaced by newOrCurConnValue, so flowUnit
        // then holds 3 or 4 instead of kbps or pps.
        if (5 == flowTypeValue && topnTypeValue == 4) {
            form.setFlowUnit(newOrCurConnValue);
        }

        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        String zoneName = processZoneName(form);
        String unit = getUnitStr(flowUnitValue);

        if (4 == flowTypeValueInt) {
            this.checkFlowDistributeZoneIp(inOrDrop, deviceIpStr, homePageType, zoneName, unit);
        } else if (2 == flowTypeValueInt) {
            // 设置 协议类型
            form.setProtocol(protocolValue);
            // When no IP was chosen and the zone holds exactly one address with mask 32 or 128,
            // that single host address is stored as the zone IP. A missing zone throws a
            // NullPointerException here.
            if (AticUtil.isNull(zoneIp)) {
                ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
                List<ZoneIpForm> zoneIpList = zoneInfoForm.getZoneIpFormList();
                if (1 == zoneIpList.size()) {
                    if (32 == zoneIpList.get(0).getMask() || 128 == zoneIpList.get(0).getMask()) {
                        form.setZoneIp(zoneIpList.get(0).getZoneIp());
                    }
                }

            }
            this.checkPageZoneZoneIp(deviceIpStr, homePageType, zoneName, unit, protocolValue);
        } else if (5 == flowTypeValueInt) {
            // The TopN type is stored and checked through getTopnTypeStr, which throws outside 1
            // to 4. Zone TopN (type 1) logs without a zone name, while the other types include it.
            form.setTopnType(topnTypeValue);
            String topnType = getTopnTypeStr(topnTypeValue);
            if (topnTypeValue == 1) {
                String[] detailPara = {topnType, deviceIpStr, inOrDrop, unit};
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addFlowTopNoZoneSummary", detailPara);
            } else {
                String[] detailPara = {topnType, deviceIpStr, zoneName, inOrDrop, unit};
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addFlowTopSummary", detailPara);
            }
            // Connection TopN on a single device is refused when the device's upper-cased version
            // contains the specific version string tested here. Aggregate selectors skip this
            // check.
            if(zoneDeviceIdLong > 0 && topnTypeValue == 4){
                AticDevice tempDevice = deviceService.getDeviceByMoid(zoneDeviceIdLong);
                if(null != tempDevice && tempDevice.getVersion().toUpperCase(Locale.getDefault()).contains("V100R001C00SPC500")){
                    throw new LegoCheckedException(AticErrorCodeDef.HOME_PAGE_DEVICE_UNSUPPORT);
                }
            }
        }
    }

    /**
     * Collects the mo ids the user must be allowed to use: the zone's moId when zoneId is positive
     * (0 if the zone is missing), and the device id when it is positive. The list goes to
     * BisUtil.checkUserSecurity even when it is empty.
     */
    private void checkZoneFlow4Security(long zoneDeviceIdLong) {
        List<Long> moIdList = new ArrayList<Long>();
        if (zoneId > 0) {
            Long moId = 0L;
            ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
            if (null != zoneInfoForm) {
                moId = zoneInfoForm.getMoId();
            }
            moIdList.add(moId);
        }
        if (zoneDeviceIdLong > 0) {
            moIdList.add(zoneDeviceIdLong);
        }
        BisUtil.checkUserSecurity(moIdList);
    }

    /**
     * Passes only a positive device id to the rights check, otherwise an empty list.
     */
    private void checkDevice4Security(long zoneDeviceIdLong) {
        List<Long> moIdList = new ArrayList<Long>();
        if (zoneDeviceIdLong > 0) {
            moIdList.add(zoneDeviceIdLong);
        }
        BisUtil.checkUserSecurity(moIdList);
    }

    /**
     * 验证zoneId是否为空或大于0
     *
     * @return
     */
    public boolean validateZoneId() {
        // Null counts as valid because some panel types send no zone. Any value below 1, including
        // 0, is invalid.
        if (null == zoneId) {
            return true;
        } else if (zoneId < 1) {
            return false;
        }
        return true;
    }

    /**
     * 验证SecReportIp是否为空或合法IP
     *
     * @return
     */
    public boolean validateSecReportIp() {
        // An empty value is accepted here (as judged by AticUtil.isNullForVpn); checkSelectIp
        // rejects it later when a per-IP report is actually saved.
        if (AticUtil.isNullForVpn(secReportIp)) {
            return true;
        }
        return IPUtil.isIpv4(secReportIp) || IPUtil.isIpv6(secReportIp);
    }

    /**
     * 验证ZoneIp是否为空或合法IP
     *
     * @return
     */
    public boolean validateZoneIp() {
        if (AticUtil.isNullForVpn(zoneIp)) {
            return true;
        }
        return IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp);
    }

    /**
     * 验证ZoneDeviceId是否符合格式
     *
     * @return
     */
    public boolean validateZoneDeviceId() {
        return validateDeviceId(zoneDeviceId);
    }

    /**
     * 验证TopnDeviceId是否符合格式
     *
     * @return
     */
    public boolean validateTopnDeviceId() {
        return validateDeviceId(topnDeviceId);
    }

    /**
     * 验证设备id是否为空或符合规则
     *
     * @param zeviceIdStr
     * @return
     */
    private boolean validateDeviceId(String zeviceIdStr) {
        // Accepts only digits, '-' and '_', so "12_1", "-1" and "-2" pass. The rule does not
        // enforce order, so "1-2" also passes and later fails in Long.parseLong.
        if (AticUtil.isNullForVpn(zeviceIdStr)) {
            return true;
        }

        return zeviceIdStr.matches("^[-0-9_]+$");
    }

    /**
     * 根据页面请求协议参数获取 协议的英文字符的具体实现
     *
     * @param protocol
     * @param isOpeLog
     * @return
     */
    private String getProtocolStr(Integer protocol, boolean isOpeLog) {
        // Null becomes 0, and 0 or any code outside 1 to 10 maps to "all". For operation logs
        // (isOpeLog true) that case returns the untranslated key instead of the translated text.
        if (null == protocol) {
            protocol = 0;
        }
        String returnProtocol = "";
        switch (protocol) {
            case 1:
                returnProtocol = "TCP";
                break;
            case 2:
                returnProtocol = "UDP";
                break;
            case 3:
                returnProtocol = "ICMP";
                break;
            case 4:
                returnProtocol = "OTHER";
                break;
            case 5:
                returnProtocol = "TCP Fragment";
                break;
            case 6:
                returnProtocol = "UDP Fragment";
                break;
            case 7:
                returnProtocol = "SYN";
                break;
            case 8:
                returnProtocol = "SYN-ACK";
                break;
            case 9:
                returnProtocol = "ACK";
                break;
            case 10:
                returnProtocol = "FIN/RST";
                break;
            default:
                returnProtocol = getText("atic.analysis.common.all");
                if (isOpeLog) {
                    returnProtocol = "atic.analysis.common.all";
                }
                break;
        }
        return returnProtocol;
    }


    /**
     * zone流量 操作日志记录，zoneIp不为空时校验其格式
     *
     * @param deviceIpStr
     * @param homePageType
     * @param zoneName
     * @param unit
     * @param protocol
     */
    private void checkPageZoneZoneIp(String deviceIpStr, String homePageType, String zoneName, String unit, int protocol) {
        // Logs the zone-comparison addition with or without the compressed IP. A non-empty IP that
        // is neither IPv4 nor IPv6 throws, but only after its log entry is written.
        String protocolStr = getProtocolStr(protocol, true);

        if (AticUtil.isNull(zoneIp)) {
            String[] detailPara = {zoneName, deviceIpStr, unit, protocolStr};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneNoIpSummary", detailPara);
        } else {
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), unit, protocolStr};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneSummary", detailPara);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                // 抛出异常信息
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        }
    }

    /**
     * 流量分布 操作日志记录，zoneIp不为空时校验其格式
     *
     * @param inOrDrop
     * @param deviceIpStr
     * @param homePageType
     * @param zoneName
     * @param unit
     */
    private void checkFlowDistributeZoneIp(String inOrDrop, String deviceIpStr, String homePageType, String zoneName, String unit) {
        // 操作日志部分参数
        if (AticUtil.isNull(zoneIp)) {
            // Same pattern for zone distribution: the log detail gains the compressed IP when one
            // was given, and a malformed IP throws after logging.
            String[] detailPara = {zoneName, deviceIpStr, inOrDrop, unit};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneDisNoIpSummary", detailPara);
        } else {
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), inOrDrop, unit};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneDisSummary", detailPara);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                // 抛出异常信息
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        }
    }


    /**
     * 校验ip
     *
     * @param homePageType
     * @param ip
     *            ip
     * @param detailPara
     *            记录日志的参数
     */
    private void checkSelectIp(String homePageType, String ip, String[] detailPara) {
        // The per-IP report needs a real address. An empty value throws HOME_PAGE_IP_IS_NULL, and
        // a non-IPv4/IPv6 value throws HOME_PAGE_IP_IS_INVALID. Each failure logs first, and
        // success writes the normal addition log.
        if (AticUtil.isNull(ip)) // ip为空
        {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            throw new LegoCheckedException(AticErrorCodeDef.HOME_PAGE_IP_IS_NULL);
        } else if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) // ip格式错误
        {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            throw new LegoCheckedException(AticErrorCodeDef.HOME_PAGE_IP_IS_INVALID);
        } else {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addIpFlowSecReport", detailPara);
        }
    }

    /**
     * 根据int获取流量单位的具体描述
     *
     * 1kbps 2pps 3当前连接数 4 新建连接数
     *
     * @param unit
     * @return
     */
    private String getUnitStr(int unit) {
        // The override reads this request's flowTypeValue and topnTypeValue fields, not the entity
        // being described. Otherwise 1 gives "(kbps)", 2 "(pps)", 3 and 4 connection texts, and
        // anything else "".
        if (5 == flowTypeValue && topnTypeValue == 4) {
            unit = newOrCurConnValue;
        }
        String unitStr = "";
        if (unit == 1) {
            unitStr = "(kbps)";
        } else if (unit == 2) {
            unitStr = "(pps)";
        } else if (unit == 3) {
            unitStr = getText("atic.homepage.common.currConn");
        } else if (unit == 4) {
            unitStr = getText("atic.homepage.common.newConn");
        }

        return unitStr;
    }

    /**
     * 根据int获取流量单位的具体描述
     *
     * 1Kbps 2pps
     *
     * @param unit
     * @return
     */
    private String getUnitStr4Top10OnlyKbpsAndPps(int unit) {
        // Used for the TopN report legend when no magnitude prefix applies; note the capital
        // "Kbps", unlike getUnitStr4Top10.
        String unitStr = "";
        if (unit == 1) {
            unitStr = "Kbps";
        } else if (unit == 2) {
            unitStr = "pps";
        }

        return unitStr;
    }

    /**
     * 根据int获取流量单位的具体描述
     *
     * 1kbps 2pps 3当前连接数 4 新建连接数
     *
     * @param unit
     * @return
     */
    private String getUnitStr4Top10(int unit) {
        // Same mapping as getUnitStr but without brackets or the connection-TopN override. It is
        // used for the portal metric label and the empty TopN chart.
        String unitStr = "";
        if (unit == 1) {
            unitStr = "kbps";
        } else if (unit == 2) {
            unitStr = "pps";
        } else if (unit == 3) {
            unitStr = getText("atic.homepage.common.currConn");
        } else if (unit == 4) {
            unitStr = getText("atic.homepage.common.newConn");
        }

        return unitStr;
    }

    /**
     * 根据int获取topn流量类型的具体描述
     *
     * zone1 ip2 地域3 连接数 4
     *
     * @param topnType
     * @return
     */
    private String getTopnTypeStr(int topnType) {
        // Maps TopN types 1 to 4 to zone, IP, location and connection texts, and throws for any
        // other value.
        String topnTypeStr = "";
        if (topnType == 1) {
            topnTypeStr = getText("atic.homepage.common.zoneTopn");
        } else if (topnType == 2) {
            topnTypeStr = getText("atic.homepage.common.ipTopn");
        } else if (topnType == 3) {
            topnTypeStr = getText("atic.homepage.common.locationTopn");
        } else if (topnType == 4) {
            topnTypeStr = getText("atic.homepage.common.connectionTopn");
        } else {
            logger.error("topnTypeValue is not in 1 to 4");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }

        return topnTypeStr;
    }

    /**
     * 根据int获取进出类型的具体描述 1 入方向 2 出方向 3 出入方向
     *
     * @param direction
     * @return
     */
    private String getDirectionStr(int direction) {
        // Maps directions 1, 2 and 3 to inbound, outbound and both, and throws for any other
        // value.
        String directionStr = "";
        if (1 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inbound");
        } else if (2 == direction) {
            directionStr = getText("atic.homepage.common.directionType.outbound");
        } else if (3 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inboundAndOutbound");
        } else {
            logger.error("directionValue is not in 1 to 3");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }

        return directionStr;
    }

    /**
     * 获取设备接口列表 Ajax 入口
     *
     */
    public void getDeviceInterfaceList4Ajax() {
        // Writes the interface list for the current deviceId as a bracketed string, or an empty
        // body when deviceId is null or below 1.
        responseResult(getInterfaceListJson());
    }

    /**
     * 获取TOPN类型面板 deviceList id&ip 变更 Ajax 入口
     *
     *
     */
    public void getDeviceList4AjaxTopnType() {
        // TopN types outside 1 to 4 throw. Location and connection TopN (3 and 4) exclude the
        // extra device list, so their selector is built from dataSourceStub.getDeviceList.
        boolean needNfa = true;
        if (topnTypeValue < 1 || topnTypeValue > 4) {
            logger.error("topnTypeValue is not in 1 to 3");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }

        if (topnTypeValue == 3 || topnTypeValue == 4) {
            needNfa = false;
        }

        responseResult(processTopnDeviceJson(needNfa));
    }

    /**
     * 根据zoneId 判断zone是否只有一条主机ip
     */
    public void checkZoneHasOneIp() {
        // Writes "true" only when the zone has exactly one address with mask 32 or 128. In any
        // other case it writes nothing, and a missing zone throws a NullPointerException.
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        List<ZoneIpForm> zoneIpList = zoneInfoForm.getZoneIpFormList();
        if (1 == zoneIpList.size()) {
            if (32 == zoneIpList.get(0).getMask() || 128 == zoneIpList.get(0).getMask()) {
                responseResult("true");
            }
        }
    }

    /**
     * 根据Ajax传入的zoneId 获取对应的防火墙信息
     *
     */
    public void getFireWall4AjaxZoneFlowCompare() {
        // Checks rights on the zone's moId (0 if the zone is missing), then replaces firewallList
        // with the zone's deployed devices visible to this user. It writes them as
        // "['id_type','name']" pairs.
        User currentUser = (User)getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        List<Long> moIdList = new ArrayList<Long>();
        Long moId = 0L;
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        if (null != zoneInfoForm) {
            moId = zoneInfoForm.getMoId();
        }
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        // A null zoneId keeps whatever firewallList already holds. Device ids that no longer
        // resolve to a device are dropped.
        if(null != zoneId){
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance().getService(
                    "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
            List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId, isAdmin, currentUser.getUserID());
            List<AticDevice> fwList = new ArrayList<AticDevice>();
            for (Long devId : lstDevId) {
                AticDevice firewall = aticDeviceService.getDeviceByMoid(devId);
                if (null != firewall) {
                    fwList.add(firewall);
                }
            }
            firewallList = fwList;
        }

        // 拼接防火墙列表json
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        // With no devices the output is "[]". Otherwise each pair ends with a comma, and the last
        // one is removed before closing the bracket.
        if ((null == firewallList) || (firewallList.isEmpty())) {
            lds.append(']');
        } else { // 处理当有防火墙的情况
            for (int i = 0; i < firewallList.size(); i++) {
                processIdsStr4SingleFireWall(lds, firewallList.get(i));
            }
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
        }

        responseResult(lds.toString());
    }

    /**
     * 对单个防火墙 ids和name 的处理，考虑到可能属于双模一体
     *
     * @param lds
     * @param firewall
     */
    private void processIdsStr4SingleFireWall(StringBuffer lds, AticDevice firewall) {
        // Uses the same "_0"/"_1" scheme as processJson4SecReport. A dual-mode device (type 2)
        // contributes two entries, clean first, so device 7 gives "['7_0',...],['7_1',...],".
        // Other types keep the bare moId.
        if (null == firewall) {
            return;
        }
        String fireName = firewall.getName();
        String moId = String.valueOf(firewall.getMoId());

        int deviceType = AnalysisUtil.getDeviceDdos(firewall);

        if (0 == deviceType) { // 清洗
            fireName = fireName + getText("atic.analysis.common.clean");
            moId = moId + "_0";
        } else if (1 == deviceType) { // 检测
            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_1";
        } else if (2 == deviceType) { // 双模一体
            String fireNameClean = fireName + getText("atic.analysis.common.clean");
            String moIdClean = moId + "_" + 0;
            lds.append("['").append(moIdClean).append("','").append(fireNameClean).append("'],");

            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_" + 1;
        }
        lds.append("['").append(moId).append("','").append(fireName).append("'],");
    }

    /**
     * 调用 JSON 返回Ajax 设备接口定义的业务逻辑实现
     *
     *
     * @return String
     */
    private String getInterfaceListJson() {
        // Resets ifList, checks the user's rights on deviceId, and builds
        // "[['-1','All'],['ifIndex','descr'],...]". ifList receives the same pairs for operation
        // logs.
        ifList = new ArrayList<LangPair>();
        if(null == deviceId || deviceId < 1){
            return "";
        }
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        List<Interface> interfaceList = aticDeviceService.getIfNeedMonitor(deviceId);

        StringBuffer lds = new StringBuffer();
        lds.append('[');
        // All 选项
        lds.append("['-1','All'],");
        LangPair allIf = new LangPair("-1", "All");
        ifList.add(allIf);

        // 查询列表返回结果处理
        if ((null == interfaceList) || (interfaceList.isEmpty())) {
            // With no interfaces, the trailing comma after the All entry is removed, giving
            // "[['-1','All']]".
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
        } else { // 处理接口列表
            LangPair ifItem = null;
            for (int i = 0; i < interfaceList.size(); i++) {
                Interface interfaceItem = interfaceList.get(i);
                // 特别保护判断
                if (null != interfaceItem) {
                    // The last interface closes both its pair and the outer list with "']]";
                    // earlier ones end with a comma.
                    if (i == interfaceList.size() - 1) {
                        lds.append("['").append(interfaceItem.getIfIndex()).append("','")
                                .append(interfaceItem.getIfDescr()).append("']]");
                    } else {
                        lds.append("['").append(interfaceItem.getIfIndex()).append("','")
                                .append(interfaceItem.getIfDescr()).append("'],");
                    }

                    // 存储接口ID选项列表 便于后期的操作日志记录
                    ifItem = new LangPair(String.valueOf(interfaceItem.getIfIndex()), interfaceItem.getIfDescr());
                    ifList.add(ifItem);
                }
            }
        }
        return lds.toString();
    }
    /*
     * check user privilege when operation by ids
     */

    private void checkHomePageSecurity(List<Long> homePageIds) {
        // Loads every panel of the user in one page and allows only ids of panels other than the
        // attack panel (type 6). Any requested id outside that set throws. When the user has no
        // panels the check is skipped.
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), 0, Integer.MAX_VALUE);
        List<HomePageEntityForm> homePage = page.getData();
        List<Long> allHomePageIds = null;
        if (null == homePage || homePage.isEmpty()) {
            logger.info("taskList is null ");
        } else {
            allHomePageIds = new ArrayList<Long>();
            for (HomePageEntityForm temp : homePage) {
                if (6 != temp.getFlowType()) {
                    allHomePageIds.add(temp.getId());
                }
            }
            for (Long tempId : homePageIds) {
                if (!allHomePageIds.contains(tempId)) {
                    logger.info("yue quan operation");
                    throw new LegoCheckedException(630114L);
                }
            }
        }
    }

    public void deleteHomePageEntity() {
        // Logs the delete, checks ownership, and builds one batch operation per id whose parallel
        // flow type is not 6. The ids, flowTypes, deviceIps, ifNames and zoneIds arrays are read
        // at the same index, so each must be at least as long as ids.
        getOperateLog().warning("atic.homepage.common.delete.title", "lego.dic.module.custom");
        checkHomePageSecurity(Arrays.asList(ids));
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (int i = 0; i < ids.length; i++) {
            if (6 != flowTypes[i]) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(ids[i]);
                HomePageEntityForm entityForm = new HomePageEntityForm();
                entityForm.setFlowType(flowTypes[i]);
                entityForm.setDeviceIp(deviceIps[i]);
                entityForm.setIfName(ifNames[i]);
                entityForm.setZoneId(zoneIds[i]);
                String typyStr = getHomePageContent4OperaLog(entityForm);
                bo.setTargetName(typyStr);
                batchOpList.add(bo);
            }
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        // The service result is stored in the inherited batchOperationResult and passed to
        // bathResult, which produces the response.
        batchOperationResult = homePageService.batchDelHomePageEntity(batchOpList, currentUser.getUserID());
        bathResult(batchOperationResult);
    }

    public boolean validateIfNames() {
        if (null == ifNames) {
            return false;
        }
        // Allows word characters and the listed punctuation; inside the character class the '|'
        // characters are literal too. For example, "GE0/0/1" passes and a name containing a space
        // fails. Blank names are skipped.
        String regex = "^[\\w|0-9|=|\\-|/|!|@|#|$|*|^|:|,|.|+|}|{]*$";
        for (String checkIfName : ifNames) {
            if (!StringUtils.isBlank(checkIfName)) {
                if (!checkIfName.matches(regex)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean validateDeleteHomePageZoneIds() {
        // Null and empty arrays are accepted, and null entries are allowed; only negative zone ids
        // fail.
        if (null == zoneIds || zoneIds.length == 0) {
            return true;
        }
        for (Long checkId : zoneIds) {
            if (null != checkId && checkId < 0) {
                return false;
            }
        }
        return true;
    }

    public boolean validateIds() {
        // A null array fails; otherwise each id must be zero or more. Entries are unboxed to long,
        // so a null entry throws a NullPointerException.
        if (null == this.ids) {
            return false;
        }
        for (long testId : this.ids) {
            if (testId < 0) {
                return false;
            }
        }
        return true;
    }

    public boolean validateDeviceIps() {
        if (null == deviceIps) {
            return false;
        }
        for (String testIp : deviceIps) {
            if (StringUtils.isNotEmpty(testIp)) {
                // Empty entries and the aggregate markers "-1" and "-2" pass; anything else must
                // be an IPv4 address.
                if (!"-1".equals(testIp) && !"-2".equals(testIp)) {
                    if (!IPUtil.isIpv4(testIp)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean validateFlowTypes() {
        if (null == flowTypes) {
            return false;
        }
        for (Integer flowType : flowTypes) {
            // Every flow type must be between 1 and 8; the first value out of range is logged and
            // fails the whole array.
            if (flowType < 1 || flowType > 8) {
                logger.error("flowType is not in 1 to 8, " + "flowType=" + flowType);
                return false;
            }
        }
        return true;
    }

 // homepage
    public void saveHomePagePortal() {
        // Each portal id has the form "id-x-y-collapsed". For example, "5-0-2-true" gives portal 5
        // at column 0, row 2, collapsed. Nothing is written to the response when the array is null
        // or empty.
        if (portalIds != null && portalIds.length > 0) {
            getOperateLog().normal("atic.homepage.common.saveLayOut", "lego.dic.module.custom",
                    "lego.ver.custom.homepageLayout", true,
                    "lego.ver.custom.saveLayout", null);
            List<HomePagePortalForm> portals = new ArrayList<HomePagePortalForm>();
            
            int part = 0;
            int j = portalIds.length;
            for (int i = 0; i < j; i++) {
                HomePagePortalForm homePagePortalForm = new HomePagePortalForm();
                
                part = 0;
                String[] idArray = portalIds[i].split("-");
                homePagePortalForm.setId(Long.valueOf(idArray[part++]));
                homePagePortalForm.setX(Integer.valueOf(idArray[part++]));
                homePagePortalForm.setY(Integer.valueOf(idArray[part++]));
                // Boolean.valueOf is true only for "true" in any case, so any other fourth part
                // stores false.
                homePagePortalForm.setCollapsed(Boolean.valueOf(idArray[part]));
                
                portals.add(homePagePortalForm);
            }
            // update
            homePageService.updataPortal(portals);

            responseResult("success");
        }
    }
    
    public boolean validatePortalIds() {
        // Requires exactly four dash-separated parts with a non-negative id, x and y. Negative
        // numbers are ruled out by the split as well: "5--1-2-true" yields five parts and fails.
        // The fourth part is not checked.
        if (portalIds == null || portalIds.length == 0) {
            return false;
        }

        for (String thePortalId : portalIds) {
            String[] idArray = thePortalId.split("-");
            
            if (idArray.length != 4) {
                return false;
            }
            // type check
            try {
                long portalFormId = Long.parseLong(idArray[0]);
                if (portalFormId < 0) {
                    return false;
                }
                long portalFormX = Integer.parseInt(idArray[1]);
                if (portalFormX < 0) {
                    return false;
                }
                long portalFormY = Integer.parseInt(idArray[2]);
                if (portalFormY < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            
        }
        return true;
    }
 // show home page
    public String showHomePageReport() {
        // currentPassCode is set to the HTTP session id when an action context exists, and
        // isSupportOutboundStr to the licence flag as "true" or "false".
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = null;
        if (null != ctx) {
            request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
            currentPassCode = request.getSession().getId();
        }
        isSupportOutboundStr = licenseOutboundService.isSupportOutbound() + "";
        return "success";
    }

 // get data
    public void getHomePageReportData() {

        try {
            // When the licence service is missing, isSupportOutbound keeps its current value,
            // false by default.
            if (null != licenseOutboundService) {
                isSupportOutbound = licenseOutboundService.isSupportOutbound();
            }
            String flowData = "";
            HomePageEntityForm homePageEntity = homePageService.findById(homePageEntityId, createQueryMap());
            // Without the outbound licence, only inbound panels (direction 1) produce data. Other
            // panels get an empty body.
            if (null != homePageEntity && (isSupportOutbound || homePageEntity.getDirection() == 1)) {
                flowData = processHomePageData(homePageEntity);
            }
            // Any exception from the lookup or the renderers is logged and the write is skipped,
            // so the client receives an empty body.
            ServletActionContext.getResponse().getWriter().write(flowData);
        } catch (Exception e) {
            logger.error("unknow exception" + e);
        }
    }
    
    private String processHomePageData(HomePageEntityForm homePageEntity) {
        String flowData = "";
        // Dispatches to the renderer for flow types 1 to 8. Type 6 ignores the entity and lists
        // recent attacks for the session user, and an unknown type returns "".
        if (1 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4Interface(homePageEntity);
        } else if (2 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4ZoneCompare(homePageEntity);

        } else if (3 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4Alam(homePageEntity);

        } else if (4 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4ZoneDis(homePageEntity);
        } else if (5 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4FlowTop(homePageEntity);
        } else if (6 == homePageEntity.getFlowType()) {

            flowData = getReportFlowJson4Attack();

        } else if (7 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4Device(homePageEntity);
        } else if (8 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4IpFlowSecReport(homePageEntity);
        }
        return flowData;
    }
    
    /**
     * Collects the ids of zones deployed on clean devices (type 0), then adds detect-device zones
     * (type 1) not already present, so each zone id appears once.
     */
    private List<Long> getZoneIdList(long userId, boolean isAdmin) {
        List<Long> zoneIdList = new ArrayList<Long>();

        List<ZoneInfoForm> tempCleanZone = zoneService.getDeployZoneInfoByDeviceType(userId,
                isAdmin, 0);

        if (null != tempCleanZone && !tempCleanZone.isEmpty()) {
            for (ZoneInfoForm zoneInfoForm : tempCleanZone) {
                zoneIdList.add(zoneInfoForm.getZoneId());
            }
        }

        List<ZoneInfoForm> tempDetectZone = zoneService.getDeployZoneInfoByDeviceType(userId,
                isAdmin, 1);

        if (null != tempDetectZone && !tempDetectZone.isEmpty()) {
            for (ZoneInfoForm zoneInfoForm : tempDetectZone) {
                if (!zoneIdList.contains(zoneInfoForm.getZoneId())) {
                    zoneIdList.add(zoneInfoForm.getZoneId());
                }
            }
        }
        
        return zoneIdList;
    }

// Most recent attacks
    @SuppressWarnings("PMD.ExcessiveMethodLength")
    private String getReportFlowJson4Attack() {

        // Builds the recent-attacks table for the session user. It gathers the user's devices,
        // finds their online collectors, asks each collector for recent attack logs, optionally
        // sorts them, and appends one '#'-separated row per log whose device is known. A
        // LegoCheckedException returns the rows built so far; other exceptions propagate to
        // getHomePageReportData.
        String flowData = "";
        
        /*
         * 1.get devices in user 
         * the user is admin, the devices is all devices
         * user is others, the devices is belong to the user 
         */
        try {
            //get all device by user, then gather the collector ip
            List<String> deviceIpList = new ArrayList<String>();
            List<Long> zoneIdList = new ArrayList<Long>();
            User currentUser = (User) getSession().getAttribute("currentUser");
            // Admins skip the device-IP and zone filters, so empty lists are passed to
            // getCur10AttackIpLog for them.
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;

            List<AticDevice> antiDDosDevicesList = aticDeviceService
                    .getAntiDDoSDevice(currentUser.getUserID());
            List<AticDevice> nfaDevicesList = aticDeviceService.getClusterAndNfa(currentUser.getUserID());

            List<AticDevice> devicesList = new ArrayList<AticDevice>();

            if (null != antiDDosDevicesList && !antiDDosDevicesList.isEmpty()) {
                for (AticDevice device : antiDDosDevicesList) {
                    devicesList.add(device);
                }
            }

            if (null != nfaDevicesList && !nfaDevicesList.isEmpty()) {
                for (AticDevice device : nfaDevicesList) {
                    devicesList.add(device);
                }
            }

            // With neither DDoS nor cluster devices, the table is empty and no collector is
            // queried.
            if (devicesList.isEmpty()) {
                return "";
            }

            // get zone Id
            if (!isAdmin) {
                // Non-admin users are limited to their own device IPs and deployed zones; with no
                // deployed zone the table is empty.
                for (AticDevice device : devicesList) {
                    deviceIpList.add(device.getIpAddress());
                }
                
                zoneIdList = getZoneIdList(currentUser.getUserID(), isAdmin);
                if (zoneIdList.isEmpty()) {
                    return "";
                }
            } 

            //get collectorIDs

            List<String> collectorIps = new ArrayList<String>();
            for (AticDevice device : devicesList) {

                // Devices without a collector are logged and skipped. Collectors with status 2 are
                // skipped, and collector IPs shared by several devices are queried once.
                Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
                if (null != collectorId && null != collectorService.getCollectorInfo(collectorId)) {
                    String colletorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
                    // status 2: collector offline
                    if (2 == collectorService
                            .getCollectorInfo(collectorId.longValue()).getStatus()) {
                        logger.error("collector Status is offLine, collectorId: " + collectorId
                                + ",collectorIp: " + colletorIp);
                        continue;
                    }

                    if (!collectorIps.contains(colletorIp)) {
                        collectorIps.add(colletorIp);
                    }
                } else {
                    logger.warn("no collector found, device is : " + device.getName());
                }
            }

            IDataStatService dataStatService = ServiceContext
                    .getInstance().getService("dataStatService", IDataStatService.class);

            AticDevice secNE = null;

            for (String collectorIp : collectorIps) {

                // Each collector is queried separately, and its rows are sorted within that
                // collector only. Rows from different collectors are concatenated in collector
                // order.
                List<AttackLogForm> attackLogFormList = dataStatService.getCur10AttackIpLog(
                        deviceIpList, zoneIdList, collectorIp);

                for (AttackLogForm form : attackLogFormList) {
                    long durationCompare = 0;
                    // The duration string is parsed into durationCompare so sorting can compare it
                    // numerically; null or empty becomes 0, and non-numeric text throws
                    // NumberFormatException.
                    if (null != form.getDuration() && !"".equals(form.getDuration())) {
                        durationCompare = Long.parseLong(form.getDuration()); 
                    }
                    
                    form.setDurationCompare(durationCompare);
                }

                // Sorting happens only when both sortField and sortType are non-empty; sortField
                // names an AttackLogForm bean property.
                if (!sortField.isEmpty() && !sortType.isEmpty()) {
                    attackLogFormList = sortAttackLogList(attackLogFormList);
                }
                
                for (AttackLogForm form : attackLogFormList) {

                    String zoneName = "";

                    // The zone text is the zone description, or the unknown-zone text plus the id,
                    // as in processZoneName.
                    ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
                    if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                        zoneName = zoneForm.getZoneDesc();
                    } else {
                        logger.info("the zone not exist,zoneId = " + form.getZoneId());
                        zoneName = getText("atic.analysis.common.unknownZone") + form.getZoneId();
                    }
                    // Direction 1 shows inbound, 2 outbound, and anything else "-".
                    String direction = "-";
                    if (1 == form.getDirection()) {
                        direction = getText("atic.homepage.common.directionType.inbound");
                    } else if (2 == form.getDirection()) {
                        direction = getText("atic.homepage.common.directionType.outbound");
                    }
                    secNE = aticDeviceService.getDeviceByIp(form.getDeviceIp());
                    String secName = "";
                    String deviceIdStr = "";
                    if (null != secNE) {
                        // The report link uses "moId_type", and type 2 is treated as 1: moId 7
                        // with device type 2 gives "7_1". Type 2 adds no clean or detect suffix to
                        // the name.
                        deviceIdStr = secNE.getMoId() + "_"
                                + (form.getDeviceType() == 2 ? 1 : form.getDeviceType());
                        secName = secNE.getName();
                        if (0 == form.getDeviceType()) {
                            secName += getText("atic.analysis.common.clean");
                        }
                        if (1 == form.getDeviceType()) {
                            secName += getText("atic.analysis.common.detect");
                        }

                        String switchOption = getSwitchOptionValue(form.getDeviceType(), secNE);

                        // The end time is the current time in seconds, so the drill-down report
                        // covers the abnormal period up to now.
                        String reportUrl = "/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent"
                                + "&direction_combobox=" + form.getDirection() + "&switchOption="
                                + switchOption + "&netDevice_combobox=" + deviceIdStr + "&zone_ip="
                                + form.getZoneIp() + "&zone_combobox=" + form.getZoneId()
                                + "&startTime=" + form.getAbnormalTime() + "&endTime="
                                + (System.currentTimeMillis() / 1000L)
                                + "&dataDrillTitle=&IREPORT_WOS_CODE=";

                        String statusKey = getText(AnalysisUtil.getLogAttackStatus().get(
                                form.getStatus()));

                        String divertStatus = getDivertStatus(secNE.getMoId(), form);

                        String divertUrl = "/atic/business/listDivertTactics.do?dashBoardZoneId="
                                + form.getZoneId() + "&dashBoardDeviceId=" + secNE.getMoId()
                                + "&dashBoardDivertIp=" + form.getZoneIp() + "&showDivertType=";
                        // Detect logs (device type 1) have no diversion, so both status and link
                        // show "--", replacing the "-" that getDivertStatus returns for them.
                        if (1 == form.getDeviceType()) {
                            divertStatus = "--";
                            divertUrl = "--";
                        }
                        String pcapstatus = getPcapStatus(form.getZoneId());
                        String pcapUrl = "/atic/business/listPacketTask.do?dashBoardZoneId="
                                + form.getZoneId() + "&dashBoardDeviceId=" + secNE.getMoId();
                        // Devices of type 5 or 7 get "--" for packet capture status and link.
                        if (5 == secNE.getDeviceType() || 7 == secNE.getDeviceType()) {
                            pcapstatus = "--";
                            pcapUrl = "--";
                        }
                        
                        logger.info("start attack flow flowData ");
                        
                        String dropFlowPps = "--";
                        String dropFlowKbps = "--";
                        // Drop figures apply only to non-detect logs. They are scaled by the same
                        // rules as the inbound peaks; detect logs show "--".
                        if (1 != form.getDeviceType()) {
                            dropFlowPps = getAttackTableInFlowShowValue4Pps(longFromLong(form
                                    .getIpAttackPeakPps()));
                            dropFlowKbps = getAttackTableInFlowShowValue(longFromLong(form
                                    .getIpAttackPeakKbps()));
                        }
                         // Row fields in order: IP, zone, device, status, in kbps, in pps, divert
                         // status, capture status, report URL, divert URL, capture URL, direction,
                         // drop kbps, drop pps, new connections, current connections, attack
                         // types, attack time, duration. Each row ends with "##". Attack time is
                         // in seconds and formatted with the server's default zone.
                         flowData += IPUtil4Atic.compressIP(form.getZoneIp())
                                + "#"
                                + zoneName
                                + "#"
                                + secName
                                + "#"
                                + statusKey
                                + "#"
                                + getAttackTableInFlowShowValue(longFromLong(form.getIpInPeakKbps()))
                                + "#"
                                + getAttackTableInFlowShowValue4Pps(longFromLong(form.getIpInPeakPps()))
                                + "#" + divertStatus + "#" + pcapstatus + "#" + reportUrl + "#"
                                + divertUrl + "#" + pcapUrl + "#" + direction + "#" 
                                + dropFlowKbps
                                + "#" + dropFlowPps
                                + "#"
                                + longFromLong(form.getTcpNewConnNum()) + "#"
                                + longFromLong(form.getTcpCurConnNum()) + "#"
                                + queryAttackTypes(form.getAttackType())
                                + "#"
                                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                                        new Date(form.getAttackTime() * 1000L)) + "#" + queryDuration(form.getDurationCompare()) + "#" + "#";
                         logger.info("attack flow flowData:" + flowData);
                    }
                }
            }
        } catch (LegoCheckedException e) {
            logger.error("unknow excepton", e);
        }
        return flowData;
    }
    
    private String queryDuration(Long duration) {
        // Splits seconds into hours, minutes and seconds, omitting zero parts. 3725 gives "1h 2m
        // 5s ", 60 gives "1m ", and 0 gives "". A null duration throws a NullPointerException on
        // unboxing.
        String druations = (duration / 3600 > 0 ? duration / 3600 + "h " : "") + 
                ((duration % 3600) / 60 > 0 ? (duration % 3600) / 60 + "m " : "")
                + ((duration % 3600) % 60 > 0 ? ((duration % 3600) % 60) + "s " : "");
        
        return druations;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private List<AttackLogForm> sortAttackLogList(List<AttackLogForm> attackLogFormList) {
        
        // Compares by the named bean property; "DESC" or "desc" reverses the order, and any other
        // text, including "Desc", sorts ascending. The list is sorted in place and returned.
        Comparator<AttackLogForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC") || sortType.equals("desc")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(attackLogFormList, comparator);
        
        return attackLogFormList;
    }

    //query attack type names
    private String queryAttackTypes(String attackTypes) {
        // Translates a comma-separated list of attack codes into names joined by commas. Codes
        // from 2001 to 79999 are filter ids offset by 2000, codes from 80000 are offset by 80000,
        // and the rest use text keys. "2005,3" gives filter 5's name, then the text for key
        // atic.attack.type.0.
        StringBuilder sb = new StringBuilder();
        if (attackTypes.isEmpty()) {
            return "";
        }
        String[] str = attackTypes.split(",");
        for (int i = 0; i < str.length; i++) {
            int attackTypeValue = Integer.parseInt(str[i]);
            long filterId = 0;
            String attackType = "";
            // Exactly 2000 falls into the text-key branch, and an unknown filter shows as "Unknown
            // Filter " plus its id.
            if (attackTypeValue > 2000 && attackTypeValue < 80000) {
                filterId = attackTypeValue - 2000;
                FilterForm filterTemp = filterService.queryFilterName(filterId);
                if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName())) {
                    attackType = filterTemp.getFilterName();
                } else {
                    attackType = "Unknown Filter " + filterId;
                }
            } else if (attackTypeValue >= 80000) {
                if (npFilterService != null) {
                    filterId = attackTypeValue - 80000;
                    NPFilterForm npfilterTemp = npFilterService.queryNPFilterFormByfilterId(filterId);
                    if (null != npfilterTemp && !AticUtil.isNull(npfilterTemp.getFilterName())) {
                        attackType = npfilterTemp.getFilterName();
                    } else {
                        attackType = getText("com.hs.atic.alart.attack.attackType.80000");
                    }
                    logger.info("npfilterTemp attackTypeValue : " + attackTypeValue
                            + ";attackType: " + attackType);
                } else {
                    logger.error("npFilterService service is null!");
                    attackType = getText("com.hs.atic.alart.attack.attackType.80000");
                }

            } else {
                // codes under 10 are the zone's user-defined attacks (as the capture files name them)
                attackType = getText("atic.attack.type." + (attackTypeValue < 10 ? 0 : attackTypeValue));
            }

            sb.append(attackType).append(",");
        }
        // Removes the trailing comma. Non-numeric codes throw NumberFormatException from parseInt
        // before this point.
        return sb.substring(0, sb.length() - 1);
    }
    
    /**
     * Treats a missing counter as 0 so the formatting helpers always receive a number.
     */
    private long longFromLong(Long attackFlow) {
        if (attackFlow == null) {
            return 0L;
        }
        return attackFlow;
    }

    private String getSwitchOptionValue(int deviceType, AticDevice secNE) {
        // Detect devices (type 1) use the detect option and every other type the clean option.
        // When CommonUtil.includesV1R1 reports true for this one device, the 2-day variant
        // replaces the 1-day one.
        String switchOption = "clean_less1day_pps";
        if (1 == deviceType) {
            switchOption = "detect_less1day_pps";
        } else {
            switchOption = "clean_less1day_pps";
        }

        List<AticDevice> devList = new ArrayList<AticDevice>();
        devList.add(secNE);
        if (CommonUtil.includesV1R1(devList)) {
            if (1 == deviceType) {
                switchOption = "detect_less2day_pps";
            } else {
                switchOption = "clean_less2day_pps";
            }
        }
        return switchOption;
    }
    
         
    private String getAttackTableInFlowShowValue(long kbps)
      {
        // Scales by the same thresholds as getUnit4Kbps, using integer division. 9999 gives
        // "9999kbps", 25000 gives "25Mbps", and 25999 also gives "25Mbps" because the remainder is
        // dropped.
        long changeValue = getChangeValue(kbps,1);
        String unit = getUnit4Kbps(kbps);
        if (AticUtil.isNull(unit))
          {
            unit = "kbps";
          }
        String returnKbps = (kbps / changeValue) + unit ;
        return returnKbps;
      }
      
    private String getAttackTableInFlowShowValue4Pps(long pps){
      // Scales pps the same way with kpps, Mpps and Gpps. 123456789 gives changeValue 1,000,000
      // and "123Mpps"; values below 10,000 keep "pps".
      long changeValue = getChangeValue(pps,2);
      String unit = getAttackUnit4Pps(pps);
    	
    	 if (AticUtil.isNull(unit))
         {
           unit = "pps";
         }
       String returnKbps = (pps / changeValue) + unit;
       return returnKbps;
    }  
    
    /**
     * 根据域ID获取抓包任务状态
     * @param zoneID 域id
     * @return 抓包状态描述
     */
    private String getPcapStatus(long zoneID)
      {
        // Status 1 shows started, 0 stopped, and any other value the "no capture task" text.
        String pcapStatusStr = getText("atic.homepage.common.attack.table.noPcapTask");
        IPacketTaskService packetTaskService = ServiceContext.getInstance().getService(
                "packetTaskService", IPacketTaskService.class);
        int pcapStatus = packetTaskService.getZoneCaputreStauts(zoneID);
        if (1 == pcapStatus)
          {
            pcapStatusStr = getText("atic.bis.packet.task.state.start");
          }
        else if (0 == pcapStatus)
          {
            pcapStatusStr = getText("atic.bis.packet.task.state.stop");
          }
        return pcapStatusStr;
      }
    /**
     * 获取引流状态
     * @param deviceID，设备id
     * @param form，攻击日志实体
     * return 引流状态
     */
    private String getDivertStatus(Long deviceID,AttackLogForm form)
      {
        // Detect logs return "-". Otherwise the diversion policy found for device, zone and IP
        // decides: status 1 shows started, 0 stopped, and a missing policy or other status the "no
        // diversion" text.
        String divertStatus = getText("atic.homepage.common.attack.table.noDivert");
        if (1 == form.getDeviceType()) {
        	return "-";
        	}
        DivertTacticsForm divertForm = divertTacticsService.getDivertTacticsByZoneIp(deviceID,form.getZoneId(),form.getZoneIp());
        if (null != divertForm)
          {
            if (1 == divertForm.getDivertStatus())
              {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.start");
              }
            else if (0 == divertForm.getDivertStatus())
              {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.stop");
              }
          }
        return divertStatus;
      }
    	
    private String getReportFlowJson4FlowTop(HomePageEntityForm homePageEntity)
      {
        // Produces the TopN output. With ten or fewer entries it is chart series separated by '#'
        // and followed by "@@unit"; with more it is '#'-separated table rows. Values come from the
        // collector query for one device, or from all clean or detect devices merged.
        List<FlowTopNForm> flowTopNList = new ArrayList<FlowTopNForm>();
        IDataStatService dataStatService = ServiceContext.getInstance().getService(
                "dataStatService", IDataStatService.class);
        User currentUser = (User) getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        List<Long> zoneIdList = new ArrayList<Long>();
        // Admins pass an empty zone list; other users are limited to zones deployed on their
        // devices.
        if(!isAdmin) {
        	zoneIdList = getZoneIdList(currentUser.getUserID(),isAdmin);
        }
        //选择了单台设备时直接查询；-1时汇总全部清洗设备，-2时汇总全部检测设备
        if (!homePageEntity.getDeviceIp().equals("-1") && !homePageEntity.getDeviceIp().equals("-2"))
          {
            flowTopNList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity), isAdmin,zoneIdList);
          //省份statisticalDimensionType
            flowTopNList = checkProvince(flowTopNList,homePageEntity);
          }
        
        else {
        	// "-1" expands to the user's clean devices and "-2" to the detect devices. The
        	// entity's device IP is overwritten per device, so after the loop it holds the last
        	// device's IP.
        	List<AticDevice> devicesList = new ArrayList<AticDevice>();
        	if (homePageEntity.getDeviceIp().equals("-1")) {
            	devicesList.addAll(aticDeviceService.getCleanDevice(currentUser.getUserID()));
            }else {
            	devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService,currentUser.getUserID());
            }
            for (AticDevice firewall : devicesList)
            {
              homePageEntity.setDeviceIp(firewall.getIpAddress());
              List<FlowTopNForm> tempList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity),
                      isAdmin,zoneIdList);
              if(null!=tempList && !tempList.isEmpty()) {
            	  flowTopNList.addAll(tempList);
              }
            }
            //省份
            flowTopNList = checkProvince(flowTopNList,homePageEntity);
            // Only the aggregate path merges entries of the same zone or location, because results
            // from different devices can repeat them.
            processAddSameData(homePageEntity.getTopnType(), flowTopNList);
        }

      //产生一个空的数据矩阵
        if (flowTopNList.isEmpty())
        {
            // No data yields an empty chart plus a unit from getUnitStr4Top10, e.g. "{data: [],
            // ticks: []}@@kbps".
            return "{data: [], ticks: []}@@" + getUnitStr4Top10(homePageEntity.getFlowUnit());
        }
                
        // Sorted largest first by the metric selected for the first entry, so element 0 sets the
        // scale below.
        sortTopnDataList(flowTopNList);
        
        // IP TopN uses the entity's topnNum and connection TopN is fixed at 5; the others use
        // topNValue (10). count is the smaller of that limit and the list size.
        int tonpNTemp = topNValue;
        if (2 == homePageEntity.getTopnType())
          {
            tonpNTemp = homePageEntity.getTopnNum();
          }
        if (4 == homePageEntity.getTopnType())
         {
           tonpNTemp = 5;
         }
        int count = tonpNTemp < flowTopNList.size() ? tonpNTemp : flowTopNList.size();
      //取前N条
        flowTopNList = flowTopNList.subList(0,count);
        
        long lessFlowValue = 0;
        String unit4BigValue = "";
        long changeValue = 1;
        if (!flowTopNList.isEmpty())
          {
            // The largest value picks one divisor and prefix for every entry. For example, a top
            // value of 25,000 kbps divides all values by 1000 and labels them in Mbps.
            lessFlowValue = getTopNValue(flowTopNList.get(0));
            unit4BigValue = getUnit4BigValue(lessFlowValue,homePageEntity.getFlowUnit());
            changeValue = getChangeValue(lessFlowValue,homePageEntity.getFlowUnit());
          }
        
        String unit = getUnit4ReportShow(unit4BigValue, homePageEntity.getFlowUnit());
        
        StringBuffer buf = new StringBuffer();
        String json = "";
              
        for (int i = 0;i<flowTopNList.size();i++)
          {
            FlowTopNForm flowTopNObj = flowTopNList.get(i);
            long flowValue = getTopNValue(flowTopNObj);
            String tickStr = getTopNTick(flowTopNObj);
            // Keeps only the text after the last '/', and this applies to every tick, so a zone
            // description "A/B" appears as "B".
            tickStr = tickStr != null ? tickStr.substring(tickStr.lastIndexOf("/") + 1) : null; // 对于Ip 只取后面的值
            
            double doubleValue = getDoubleValue(flowValue, changeValue);
            
            if (tonpNTemp <= topNValue)
            {
            buf.append("{label: '");
            buf.append(tickStr);
            buf.append("', color: 'rgb(");
            buf.append(color.get(i));
            buf.append(")', data: [");
            buf.append('[');
            buf.append(i);
            buf.append(',');
            buf.append(doubleValue);
            buf.append(']');
            buf.append("], ticks: [");
            buf.append('[');
            buf.append(i);
            buf.append(",'");
            buf.append(tickStr);
            buf.append("']");
            buf.append("]}#");
          }
            else
            {
              buf.append((i + 1) + "#" + tickStr + "#" + doubleValue + unit + "##");
            }
        }
        if (tonpNTemp <= topNValue)
        {
            json = buf.toString();
            // 小于N 条的话要补充 由于jqflot的bar只能显示间隔只能是1 所以补充数据的话中间会有空隙
            if (!flowTopNList.isEmpty() && flowTopNList.size() < topNValue)
            {
                // With fewer than ten bars, an empty bar at position 9 pads the axis to ten slots.
                // Connection TopN, capped at 5, therefore always gets this padding.
                json += "{label: '', color: '', data: [[9,0]], ticks: [[9,'']]}#";
            }
            
            // 1.去尾 
            json = json.substring(0, json.length() - 1);
            //2 拼接单位 @@ 作为分隔符
            json = json + "@@" + unit;
          }
        else
          {
            json = buf.toString();
          }
        return json;
      }


    private List<FlowTopNForm> checkProvince(List<FlowTopNForm> flowTopNList, HomePageEntityForm homePageEntity) {
    	// Applies only to location TopN panels (flow type 5, TopN type 3). Dimension "1" keeps
    	// locationId above 512, "0" keeps 512 and below, and null or empty keeps all. Any other
    	// dimension value drops every entry, and a null input list returns an empty list.
    	List<FlowTopNForm> temp = new ArrayList<FlowTopNForm>();
    	if(null == flowTopNList) {
    		return temp;
    	}
    	if(homePageEntity.getFlowType() == 5 && null!=homePageEntity.getTopnType() && homePageEntity.getTopnType() == 3) {
    		for(FlowTopNForm flowTopNForm : flowTopNList) {
    			if(null == flowTopNForm) {
    				continue;
    			}
    			if(flowTopNForm.getLocationId()>512 && "1".equalsIgnoreCase(homePageEntity.getStatisticalDimensionType())) {
    				temp.add(flowTopNForm);
        		}else if(flowTopNForm.getLocationId()<=512 && "0".equalsIgnoreCase(homePageEntity.getStatisticalDimensionType())) {
        			temp.add(flowTopNForm);
        		}else if(null == homePageEntity.getStatisticalDimensionType() || "".equals(homePageEntity.getStatisticalDimensionType())) {
        			temp.add(flowTopNForm);
        		}
    			
        	}
    		return temp;
    	}else {
    		return flowTopNList;
    	}
	}

	/**
	 * Divides as double and rounds half-up to two decimals through BigDecimal. 12346 with divisor
	 * 1000 gives 12.35. The BigDecimal holds the exact binary value, so a quotient stored just
	 * under a .xx5 boundary rounds down.
	 */
	private double getDoubleValue(long flow, long changeValue) {
    	double doubleValue = 0.00;
    	
    	double divideDoubleValue = (double)flow / changeValue;
        BigDecimal b = new BigDecimal(divideDoubleValue);  
        doubleValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); 
        return doubleValue;
	}

	/**
	 * Without a prefix, the legend is "Kbps" or "pps". With one, kbps gets the full prefix unit
	 * such as "Mbps", pps gets prefix plus "pps" such as "Kpps", and connection counts get the
	 * bare prefix such as "K".
	 */
	private String getUnit4ReportShow(String unit4BigValue, int flowUnit) {
    	String unit = "";
        if (AticUtil.isNull(unit4BigValue))
        {
            unit = getUnitStr4Top10OnlyKbpsAndPps(flowUnit);
        }
        else
        {
            if (flowUnit == 1)
            {
                unit = unit4BigValue;
            }
            else if (flowUnit == 2)
            {
                unit = unit4BigValue + getUnitStr4Top10(flowUnit);
            }
            else
            {
                unit = unit4BigValue;
            }
        }
		return unit;
	}

	/**
	 * kbps values use the kbps unit names and every other unit, connections included, uses the
	 * bare K/M/G prefixes.
	 */
	private String getUnit4BigValue(long lessFlowValue, int flowUnit) {
		String unit4BigValue = "";
		if (flowUnit == 1)
          {
            unit4BigValue = getUnit4Kbps(lessFlowValue);
          }
        else
          {
            unit4BigValue = getUnit4Pps(lessFlowValue);
          }
		return unit4BigValue;
	}
	
	/**
	 * Thresholds are 10,000, 10,000,000 and 10,000,000,000 kbps. 9,999 gives "", 25,000 gives
	 * "Mbps", 50,000,000 gives "Gbps", and anything from ten billion gives "Tbps". These match
	 * getChangeValue's divisors.
	 */
	private String getUnit4Kbps(long lessFlowValue) {
		 String unit4BigValue = "";
		 if (lessFlowValue < 10000)
	      {
	        unit4BigValue = "";
	      }
	      // 小于10 000 kbps就用mbps表示 10 K kbps
	      else if (lessFlowValue < 10000000)
	      {
	        unit4BigValue = "Mbps";
	      }
	      // 小于10 000 K kbps就用gbps表示
	      else if (lessFlowValue < 10000000000L)
	      {
	        unit4BigValue = "Gbps";
	      }
	      // 否则用tbps表示
	      else
	      {
	        unit4BigValue = "Tbps";
	      }
	      return unit4BigValue;
	}
	
	/**
	 * Same thresholds as getUnit4Kbps, but the result is a bare prefix, so 25,000 pps gives "K"
	 * and the caller appends "pps".
	 */
	private String getUnit4Pps(long lessFlowValue) {
		 String unit4BigValue = "";
		 if (lessFlowValue < 10000)
	      {
	        unit4BigValue = "";
	      }
	      // 小于10 000 K pps就用k 表示
	      else if (lessFlowValue < 10000000)
	      {
	        unit4BigValue = "K";
	      }
	      // 小于10 000 M pps就用M表示
	      else if (lessFlowValue < 10000000000L)
	      {
	        unit4BigValue = "M";
	      }
	      // 否则用G表示
	      else
	      {
	        unit4BigValue = "G";
	      }
	      return unit4BigValue;
	}
	
    /**
     * Same thresholds with full pps unit names for the attack table. 12,345,678 gives "Mpps".
     */
    private String getAttackUnit4Pps(long lessFlowValue)
      {
        String unit4BigValue = "";
        // 小于10 000 pps不换算单位
        if (lessFlowValue < 10000)
          {
            unit4BigValue = "";
          }
        // 小于10 000 K pps就用kpps 表示
        else if (lessFlowValue < 10000000)
          {
            unit4BigValue = "kpps";
          }
        // 小于10 000 M pps就用Mpps表示
        else if (lessFlowValue < 10000000000L)
          {
            unit4BigValue = "Mpps";
          }
        // 否则用Gpps表示
        else
          {
            unit4BigValue = "Gpps";
          }
        return unit4BigValue;
      }
    
   
    
    
    /**
     * Returns the divisor for display. Values below 10,000 keep 1, below 10,000,000 use 1000,
     * below 10,000,000,000 use 1,000,000, and above that 1,000,000,000. unitNum is 1000 for every
     * unit, and the divisor is never 0.
     */
    private long getChangeValue(long lessFlowValue, int flowUnit)
      {
        long changeValue = 1;
        long unitNum = 1000;
        if(flowUnit==1) {
        	unitNum = 1000;
        }
        if (lessFlowValue < 10*unitNum)
        {
          changeValue = 1;
        }
        else if (10*unitNum <= lessFlowValue && lessFlowValue < 10*unitNum*unitNum)
        {
          changeValue = unitNum;
        }
        else if (10*unitNum*unitNum <= lessFlowValue && lessFlowValue < 10*unitNum*unitNum*unitNum)
        {
          changeValue = unitNum*unitNum;
        }
        else if (lessFlowValue >= 10*unitNum*unitNum*unitNum)
        {
          changeValue = unitNum*unitNum*unitNum;
        }
        
        return changeValue;
      }
    
    /**
     * Zone TopN (1) shows the zone description or the unknown-zone text plus the id. IP and
     * connection TopN (2, 4) show the compressed zone IP. Location TopN (3) shows the name of
     * locationId, and other types give "".
     */
    private String getTopNTick(FlowTopNForm flowTopNObj)
    {
        String tickStr = "";
        int topnType = flowTopNObj.getTopnType();
        // 域
        if (topnType == 1)
        {
            ZoneInfoForm zoneForm = zoneService.getById(flowTopNObj.getZoneId());
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
            {
                tickStr = zoneForm.getZoneDesc();
            }
            else
            {
                logger.info("the zone not exist,zoneId = " + flowTopNObj.getZoneId());
                // 当前信息是未知域 + zoneid 这种组合。
                tickStr = getText("atic.analysis.common.unknownZone") + flowTopNObj.getZoneId();
            }
        }
        else if (topnType == 2 || topnType == 4)
        {
            if (AticUtil.isNull(flowTopNObj.getZoneIp()))
            {
                tickStr = "";
            }
            else
            {
                tickStr = IPUtil4Atic.compressIP(flowTopNObj.getZoneIp());
            }
        }
        // 省份
        else if (topnType == 3)
        {
            tickStr = AnalysisUtil.getIpLocationName(Integer.parseInt(String.valueOf(flowTopNObj.getLocationId())));
        }
        return tickStr;
    }
    
    
    /**
     * inOrDrop 1 reads inbound fields, average when avgOrPeak is 1 and peak otherwise. inOrDrop 3
     * reads peak forward kbps or pps only. Any other value reads drop fields. Units 1 to 4 pick
     * kbps, pps, current and new connections, and an unmatched unit gives 0.
     */
    private long getTopNValue(FlowTopNForm flowTopN)
    {
        // 根据流量方向、均值/峰值和单位取对应的值
        long value = 0;
        if (flowTopN.getInOrDrop() == 1)
        {
            if (flowTopN.getAvgOrPeak() == 1)
            {
                if (flowTopN.getUnit() == 1)
                {
                    value = flowTopN.getInKbps();
                }
                else if (flowTopN.getUnit() == 2)
                {
                    value = flowTopN.getInPps();
                }
                else if (flowTopN.getUnit() == 3)
                {
                    value = flowTopN.getCurrConn();
                }
                else if (flowTopN.getUnit() == 4)
                {
                    value = flowTopN.getNewConn();
                }
            }
            else
            {
                if (flowTopN.getUnit() == 1)
                {
                    value = flowTopN.getMaxInKbps();
                }
                else if (flowTopN.getUnit() == 2)
                {
                    value = flowTopN.getMaxInPps();
                }
                else if (flowTopN.getUnit() == 3)
                {
                    value = flowTopN.getMaxCurrConn();
                }
                else if (flowTopN.getUnit() == 4)
                {
                    value = flowTopN.getMaxNewConn();
                }
            }
        }
        else if (flowTopN.getInOrDrop() == 3)
        {
            if (flowTopN.getUnit() == 1)
            {
                value = flowTopN.getMaxForwardKbps();
            }
            else if (flowTopN.getUnit() == 2)
            {
                value = flowTopN.getMaxForwardPps();
            }
        }
        else
        {
            if (flowTopN.getAvgOrPeak() == 1)
            {
                if (flowTopN.getUnit() == 1)
                {
                    value = flowTopN.getDropKbps();
                }
                else if (flowTopN.getUnit() == 2)
                {
                    value = flowTopN.getDropPps();
                }
                else if (flowTopN.getUnit() == 3)
                {
                    value = flowTopN.getCurrConn();
                }
                else if (flowTopN.getUnit() == 4)
                {
                    value = flowTopN.getNewConn();
                }
            }
            else
            {
                if (flowTopN.getUnit() == 1)
                {
                    value = flowTopN.getMaxDropKbps();
                }
                else if (flowTopN.getUnit() == 2)
                {
                    value = flowTopN.getMaxDropPps();
                }
                else if (flowTopN.getUnit() == 3)
                {
                    value = flowTopN.getMaxCurrConn();
                }
                else if (flowTopN.getUnit() == 4)
                {
                    value = flowTopN.getMaxNewConn();
                }
            }
        }
        return value;
    }
    /**
     * 以域或省份为维度时，合并相同域或省份的流量数据
     * @param topnType
     * @param flowTopNList
     */
    private void processAddSameData(Integer topnType , List<FlowTopNForm> flowTopNList)
      {
        // Merges duplicates in place by summing every counter into the earlier entry and removing
        // the later one. Zone TopN (1) matches on zoneId and location TopN (3) on locationId;
        // other types are left unchanged. A null topnType throws on unboxing.
        if (topnType == 1)
        {
          for (int i = 0; i < flowTopNList.size(); i++)
            {
              // Scanning j from the end lets remove(j) shrink the list without skipping the next
              // candidate. Two entries of zone 3 with inKbps 100 and 50 become one entry of 150.
              for (int j = flowTopNList.size() - 1; j > i; j--)
                {
                  if (flowTopNList.get(i).getZoneId() == flowTopNList.get(j).getZoneId())
                    {
                        flowTopNList.get(i).setInKbps(
                                flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
                        flowTopNList.get(i).setMaxInKbps(
                                flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
                        flowTopNList.get(i).setDropKbps(
                                flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
                        flowTopNList.get(i).setMaxDropKbps(
                                flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
                        flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
                        flowTopNList.get(i).setMaxInPps(
                                flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
                        flowTopNList.get(i).setDropPps(
                                flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
                        flowTopNList.get(i).setMaxDropPps(
                                flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
                        flowTopNList.get(i)
                                .setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
                        flowTopNList.get(i).setMaxCurrConn(
                                flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
                        flowTopNList.get(i).setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
                        flowTopNList.get(i).setMaxNewConn(
                                flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
                        flowTopNList.remove(j);
                    }
                }
            }
        }
        else if (topnType == 3)
        {
          for (int i = 0; i < flowTopNList.size(); i++)
            {
              for (int j = flowTopNList.size() - 1; j > i; j--)
                {
                  if (flowTopNList.get(i).getLocationId() == flowTopNList.get(j).getLocationId())
                    {
                        flowTopNList.get(i).setInKbps(
                                flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
                        flowTopNList.get(i).setMaxInKbps(
                                flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
                        flowTopNList.get(i).setDropKbps(
                                flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
                        flowTopNList.get(i).setMaxDropKbps(
                                flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
                        flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
                        flowTopNList.get(i).setMaxInPps(
                                flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
                        flowTopNList.get(i).setDropPps(
                                flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
                        flowTopNList.get(i).setMaxDropPps(
                                flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
                        flowTopNList.get(i)
                                .setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
                        flowTopNList.get(i).setMaxCurrConn(
                                flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
                        flowTopNList.get(i).setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
                        flowTopNList.get(i).setMaxNewConn(
                                flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
                        flowTopNList.remove(j);
                    }
                }
            }
        }
    }

	
	private void sortTopnDataList( List<FlowTopNForm> flowTopNList )
	{
		// Orders entries largest metric first through InnerClass so the first entry can set the
		// display scale.
		Collections.sort( flowTopNList, new InnerClass<FlowTopNForm>() );

	}

	/**
	 * Descending comparator over FlowTopNForm. The metric is chosen from o1's direction, avg/peak
	 * flag and unit and then read from both objects, so every entry in a list must share those
	 * settings for the order to be consistent.
	 */
	private static class InnerClass<T> implements Comparator<FlowTopNForm>,
			Serializable
	{
		private static final long serialVersionUID = -1831473458738307038L;

		
		public int compare( FlowTopNForm o1, FlowTopNForm o2 )
		{
			long o1Flow = 0l;
			long o2Flow = 0l;

			// Same field selection as getTopNValue, except that forward values (inOrDrop 3) also
			// cover connection units 3 and 4 through the peak connection fields.
			if ( o1.getInOrDrop() == 1 )
			{
				if ( o1.getAvgOrPeak() == 1 )
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getInKbps();
						o2Flow = o2.getInKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getInPps();
						o2Flow = o2.getInPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getCurrConn();
						o2Flow = o2.getCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getNewConn();
						o2Flow = o2.getNewConn();
					}
				}
				else
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getMaxInKbps();
						o2Flow = o2.getMaxInKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getMaxInPps();
						o2Flow = o2.getMaxInPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getMaxCurrConn();
						o2Flow = o2.getMaxCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getMaxNewConn();
						o2Flow = o2.getMaxNewConn();
					}
				}
			}
			else if ( o1.getInOrDrop() == 3 )
			{
				if ( o1.getUnit() == 1 )
				{
					o1Flow = o1.getMaxForwardKbps();
					o2Flow = o2.getMaxForwardKbps();
				}
				else if ( o1.getUnit() == 2 )
				{
					o1Flow = o1.getMaxForwardPps();
					o2Flow = o2.getMaxForwardPps();
				}
				else if ( o1.getUnit() == 3 )
				{
					o1Flow = o1.getMaxCurrConn();
					o2Flow = o2.getMaxCurrConn();
				}
				else if ( o1.getUnit() == 4 )
				{
					o1Flow = o1.getMaxNewConn();
					o2Flow = o2.getMaxNewConn();
				}
			}
			else
			{
				if ( o1.getAvgOrPeak() == 1 )
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getDropKbps();
						o2Flow = o2.getDropKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getDropPps();
						o2Flow = o2.getDropPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getCurrConn();
						o2Flow = o2.getCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getNewConn();
						o2Flow = o2.getNewConn();
					}
				}
				else
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getMaxDropKbps();
						o2Flow = o2.getMaxDropKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getMaxDropPps();
						o2Flow = o2.getMaxDropPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getMaxCurrConn();
						o2Flow = o2.getMaxCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getMaxNewConn();
						o2Flow = o2.getMaxNewConn();
					}
				}
			}

			// Larger values sort first: 500 against 200 gives -1, equal values give 0, and 200
			// against 500 gives 1.
			return o1Flow > o2Flow ? -1 : (o1Flow == o2Flow ? 0 : 1);
		}
	}
	
   private FlowTopNForm processFlowTopNObj(HomePageEntityForm homePageEntity)
    {
        // Builds the TopN query for one device. The device is resolved by IP to its collector and
        // collector IP, then type, device, zone, direction, avg/peak and unit are copied from the
        // entity.
        FlowTopNForm flowTopNObj = new FlowTopNForm();
        
        try
        {
            AticDevice firewall = aticDeviceService.getDeviceByIp(
                homePageEntity.getDeviceIp());
            // A missing collector mapping becomes id 0. When no collector info is found, the bare
            // FlowTopNForm is returned with no fields set.
            Long collId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
            long collectorId = 0l;
            if(null != collId)
            {
                collectorId = collId;
            }
            
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            
            if(null == collectorInfo)
            {
                logger.error("processFlowTopNObj(), collectorInfo is null, collectorId = " + collectorId);
                return flowTopNObj;
            }
            
            flowTopNObj.setCollectorIp(collectorInfo.getIpAddress());
            flowTopNObj.setTopnType(homePageEntity.getTopnType());
            flowTopNObj.setDeviceIp(homePageEntity.getDeviceIp());
            flowTopNObj.setDevType(homePageEntity.getDeviceType());
            flowTopNObj.setZoneId(homePageEntity.getZoneId());
            flowTopNObj.setInOrDrop(homePageEntity.getInOrDrop());
            flowTopNObj.setDirection(homePageEntity.getDirection());
            
            // A missing statistic type means average (1); 2 asks for peak values.
            if(null != homePageEntity.getStatisticType())
            {
                flowTopNObj.setAvgOrPeak(homePageEntity.getStatisticType());
            }
            else
            {
                flowTopNObj.setAvgOrPeak(1);
            }
            flowTopNObj.setUnit(homePageEntity.getFlowUnit());
        }
        catch (Exception e)
        {
            // Any exception, such as an IP that resolves to no device, is logged, and the partly
            // filled form is still returned.
            logger.error("unknow excepton", e);
        }
        
        return flowTopNObj;
    }
		
	private String getReportFlowJson4ZoneDis(HomePageEntityForm homePageEntity)
	{
		// Renders four protocol series (TCP, UDP, ICMP, other) from zone-comparison samples, with
		// time in milliseconds. Detect devices (type 1) show inbound values. Clean devices (type
		// 0) show inbound for inOrDrop 1, attack-drop values for 2 and forwarded values otherwise.
		// Every series ends with '#'.
		String json = "";
		
		String tcpInData = "";
		String tcpDropData = "";
		String tcpForwardData = "";

		String udpInData = "";
		String udpDropData = "";
		String udpForwardData = "";

		String icmpInData = "";
		String icmpDropData = "";
		String icmpForwardData = "";

		String otherInData = "";
		String otherDropData = "";
		String otherForwardData = "";
		List<ZoneCompareTrafficObj> reportData = null;
		
		//实时获取
		ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
		zoneCompareMemoryDataKey.setDeviceIp( homePageEntity.getDeviceIp() );
		zoneCompareMemoryDataKey.setDeviceType( homePageEntity.getDeviceType() );
		zoneCompareMemoryDataKey.setZoneId( homePageEntity.getZoneId());
		zoneCompareMemoryDataKey.setMax(false);
		zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
		// Statistic type 2 asks the traffic service for peak values; anything else, including
		// null, asks for averages.
		if(null != homePageEntity.getStatisticType() && homePageEntity.getStatisticType().intValue() == 2)
		{
		    zoneCompareMemoryDataKey.setMax(true);
		}
        if(!AticUtil.isNull(homePageEntity.getZoneIp()))
        {
            zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
        }
		reportData = getZoneCompareData( zoneCompareMemoryDataKey );
		// Samples are sorted by logTime ascending so each series is drawn left to right. A null
		// result becomes an empty list, giving series with no points.
		reportData = sortListByField( reportData, "logTime", "ASC" );
		
		int flowUnit = homePageEntity.getFlowUnit();
		int deviceType = homePageEntity.getDeviceType();		
		for ( int i = 0; i < reportData.size(); i++ )
		{
			ZoneCompareTrafficObj tempObj = reportData.get( i );
			
			// logTime is in seconds and multiplied by 1000. A sample at time 60 with flowUnit 1
			// and 500 TCP inbound kbps gives "[60000,500]"; any unit other than 1 reads the pps
			// fields.
			tcpInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getTcpInFlowKbps() : tempObj.getTcpInFlowPps()) + "]";
			udpInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getUdpInFlowKbps() : tempObj.getUdpInFlowPps()) + "]";
			icmpInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getIcmpInFlowKbps() : tempObj.getIcmpInFlowPps()) + "]";
			otherInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getOtherInFlowKbps() : tempObj.getOtherInFlowPps()) + "]";
			// A comma goes after every point except the last, so each data array stays well
			// formed.
			if ( i < reportData.size() - 1 )
			{
				tcpInData += ",";
				udpInData += ",";
				icmpInData += ",";
				otherInData += ",";
			}
			
			// Attack-drop series read the protocol "Out" fields.
			tcpDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getTcpOutFlowKbps() : tempObj.getTcpOutFlowPps()) + "]";
			udpDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getUdpOutFlowKbps() : tempObj.getUdpOutFlowPps()) + "]";
			icmpDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getIcmpOutFlowKbps() : tempObj.getIcmpOutFlowPps()) + "]";
			otherDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getOtherOutFlowKbps() : tempObj.getOtherOutFlowPps()) + "]";
			if ( i < reportData.size() - 1 )
			{
				tcpDropData += ",";
				udpDropData += ",";
				icmpDropData += ",";
				otherDropData += ",";
			}
			
			tcpForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getTcpForwardFlowKbps() : tempObj.getTcpForwardFlowPps()) + "]";
			udpForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getUdpForwardFlowKbps() : tempObj.getUdpForwardFlowPps()) + "]";
			icmpForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getIcmpForwardFlowKbps() : tempObj.getIcmpForwardFlowPps()) + "]";
			otherForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getOtherForwardFlowKbps() : tempObj.getOtherForwardFlowPps()) + "]";
			if ( i < reportData.size() - 1 )
			{
				tcpForwardData += ",";
				udpForwardData += ",";
				icmpForwardData += ",";
				otherForwardData += ",";
			}	
		}
		
		String unit = flowUnit == 1 ? "(kbps)" : "(pps)";

		// 流量格式化
		if(1 == deviceType)
		{
			// Detect devices have only inbound traffic, so just the inbound series are emitted.
			json = "{label: 'TCP" + unit
					+ "', color: 'rgb(77,130,249)', data: [" + tcpInData
					+ "]}#";

			json += "{label: 'UDP" + unit
					+ "', color: 'rgb(94,237,79)', data: [" + udpInData
					+ "]}#";

			json += "{label: 'ICMP" + unit
					+ "', color: 'rgb(236,116,97)', data: [" + icmpInData
					+ "]}#";

			json += "{label: 'OTHER" + unit
					+ "', color: 'rgb(204,153,255)', data: [" + otherInData
					+ "]}#";
		}
		
		if(0 == deviceType)
		{
			// inOrDrop is unboxed here, so a clean-device entity without inOrDrop throws a
			// NullPointerException, which getHomePageReportData logs.
			if(homePageEntity.getInOrDrop().intValue() == 1)
			{
				json = "{label: 'TCP" + unit
						+ "', color: 'rgb(77,130,249)', data: [" + tcpInData
						+ "]}#";

				json += "{label: 'UDP" + unit
						+ "', color: 'rgb(94,237,79)', data: [" + udpInData
						+ "]}#";

				json += "{label: 'ICMP" + unit
						+ "', color: 'rgb(236,116,97)', data: [" + icmpInData
						+ "]}#";

				json += "{label: 'OTHER" + unit
						+ "', color: 'rgb(204,153,255)', data: [" + otherInData
						+ "]}#";
			}else if(homePageEntity.getInOrDrop().intValue() == 2)
			{
				json += "{label: 'TCP" + unit
						+ "', color: 'rgb(77,130,249)', data: [" + tcpDropData
						+ "]}#";

				json += "{label: 'UDP" + unit
						+ "', color: 'rgb(94,237,79)', data: [" + udpDropData
						+ "]}#";

				json += "{label: 'ICMP" + unit
						+ "', color: 'rgb(236,116,97)', data: [" + icmpDropData
						+ "]}#";

				json += "{label: 'OTHER" + unit
						+ "', color: 'rgb(204,153,255)', data: [" + otherDropData
						+ "]}#";
				
			}else
			{
				json += "{label: 'TCP" + unit
						+ "', color: 'rgb(77,130,249)', data: [" + tcpForwardData
						+ "]}#";

				json += "{label: 'UDP" + unit
						+ "', color: 'rgb(94,237,79)', data: [" + udpForwardData
						+ "]}#";

				json += "{label: 'ICMP" + unit
						+ "', color: 'rgb(236,116,97)', data: [" + icmpForwardData
						+ "]}#";

				json += "{label: 'OTHER" + unit
						+ "', color: 'rgb(204,153,255)', data: [" + otherForwardData
						+ "]}#";
			}
		}
		return json;
	}

	 /**
	  * Sorts faults by severity in descending order, in place.
	  */
	 private List< Fault > sortAlarmListByseverity( List< Fault > alertList )
	    {
	        Comparator< Fault > comparator = new BeanComparator( "severity" );
	        comparator = new ReverseComparator( comparator );
	        Collections.sort( alertList, comparator );
	        return alertList;
	    }
	private String getReportFlowJson4Alam(HomePageEntityForm homePageEntity)
	{
		// Lists the user's uncleared faults matching the panel's severity floor and source. Each
		// row is "severity#severity text#MM-dd HH:mm:ss#name; brief" and ends with "##". Brief
		// parameters containing '.' are treated as text keys and translated, including each part
		// of a comma-separated list.
		String flowData = "";
		if(null!=homePageEntity)
		{
		try
		{
			FaultService service = ServiceContext.getInstance()
					.getService( "faultService", FaultService.class );
			Paging page = service.listFault( createCondition( homePageEntity ) );
			// Stores the fault count in the inherited total field.
			total = page.getCount();
			List<Fault> faultList = sortAlarmListByseverity( page.getData() );

	             
			String brief = "";
			for ( Fault fault : faultList )
			{
				String[] briefParams = fault.getBriefParams();

				for ( int i = 0; i < briefParams.length; i++ )
				{
					if ( briefParams[ i ].contains( "." ) )
					{
						if ( briefParams[ i ].contains( "," ) )
						{							
							String[] attacktypes = briefParams[ i ].split( "," );
							for ( int j = 0; j < attacktypes.length; j++ )
							{
								if( 0 == j )
								{
									briefParams[ i ] = getText(attacktypes[ j ]).trim();
								}
								else
								{
									briefParams[ i ] += "," + getText(attacktypes[ j ]).trim();
								}
							}
						}
						else
						{
						    briefParams[ i ] = getText(briefParams[ i ]).trim();
						}
					}
				}

				brief = getText( fault.getFaultDefineId() + ".alarm.name" )
						+ "; "
						+ getText( fault.getFaultDefineId() + ".alarm.brief", briefParams);
				
				// getAlarmSeverity throws for a severity outside 1 to 4. The catch below then
				// returns only the rows built before that fault.
				flowData += fault.getSeverity() + "#"+getAlarmSeverity(fault.getSeverity().byteValue())+"#"
						+ new SimpleDateFormat( "MM-dd HH:mm:ss" ).format( fault.getModTime())+"#"
				        + brief + "##";
			}
			
		}
		catch ( LegoCheckedException e )
		{
			logger.error( "unknow excepton", e );
		}}

		return flowData;
	}

	private FaultQueryCondition createCondition(HomePageEntityForm homePageEntity)
	{
		// Severity 2 queries {2,3,4}, 3 queries {3,4}, 4 queries {4}, and any other value,
		// including 1, queries all four, so the panel shows faults at or above its level. At most
		// faultNum faults are fetched, newest modification first, uncleared only.
		int severityInt = homePageEntity.getFlowUnit();
		int sourceType = homePageEntity.getDeviceType();
		FaultQueryCondition queryCond = new FaultQueryCondition();

		switch ( severityInt )
		{
			case 2 :
				queryCond.setSeverity( new Byte[] {
						Byte.parseByte( String.valueOf( 2 ) ),
						Byte.parseByte( String.valueOf( 3 ) ),
						Byte.parseByte( String.valueOf( 4 ) ) } );
				break;
			case 3 :
				queryCond.setSeverity( new Byte[] {
						Byte.parseByte( String.valueOf( 3 ) ),
						Byte.parseByte( String.valueOf( 4 ) ) } );
				break;
			case 4 :
				queryCond.setSeverity( new Byte[] { Byte.parseByte( String
						.valueOf( 4 ) ) } );
				break;
			default :
				queryCond.setSeverity( new Byte[] {
						Byte.parseByte( String.valueOf( 1 ) ),
						Byte.parseByte( String.valueOf( 2 ) ),
						Byte.parseByte( String.valueOf( 3 ) ),
						Byte.parseByte( String.valueOf( 4 ) ) } );
		}

		queryCond.setStart( 0 );
		queryCond.setPageSize( faultNum );
		queryCond.setSortField( "modTime" );
		queryCond.setSortType( "desc" );
		// Type 1 filters on alarmDdosValue and type 2 on alarmOtherValue. Type 0 sets no source
		// type, so faults of every source match.
		if ( 1 == sourceType )
		{
			queryCond.setSourceType( Byte.parseByte( String
					.valueOf( alarmDdosValue ) ) );
		}
		else if ( 2 == sourceType )
		{
			queryCond.setSourceType( Byte.parseByte( String
					.valueOf( alarmOtherValue ) ) );
		}
		// For DDoS alarms with a positive zone id the filter uses the zone's moId, or -1 when the
		// zone is missing. A null zone id throws a NullPointerException on unboxing.
		if ( 1 == sourceType && homePageEntity.getZoneId() > 0l )
		{
			ZoneInfoForm zone = zoneService.getById(
				homePageEntity.getZoneId() );
			if ( null != zone )
			{
				queryCond.setZoneId( zone.getMoId() );
			}
			else
			{
				queryCond.setZoneId( -1l );
			}
		}
		User currentUser = (User)getSession().getAttribute( "currentUser" );
		queryCond.setUserID( currentUser.getUserID() );
		queryCond.setClearStatus( Fault.FaultClearStatus.UNCLEARED.getValue() );
		return queryCond;
	}
	
	/**
	 * Sorts interface samples in place by the named property. Only the exact text "DESC" reverses,
	 * and unlike the two variants below there is no null guard.
	 */
	public List<DevTrafficObj> sortListByField4If(List<DevTrafficObj> beSortedList, String sortFields, String sortTypes)
	{   
		Comparator<DevTrafficObj> comparator = new BeanComparator(sortFields);
	    if (sortTypes.equals("DESC"))
	    { 
	        comparator = new ReverseComparator(comparator);
	    } 
	    Collections.sort(beSortedList, comparator);
	    return beSortedList;
	}
	
	/**
	 * A null list becomes a new empty list. Only exact "DESC" reverses the order, and the sort is
	 * done in place.
	 */
	public List<ZoneCompareTrafficObj> sortListByField(List<ZoneCompareTrafficObj> beSortedList, String sortFields, String sortTypes)
	{
		if(null==beSortedList)
		{
			return new ArrayList<ZoneCompareTrafficObj>();
		}
		
		Comparator<ZoneCompareTrafficObj> comparator = new BeanComparator(sortFields);
	    if (sortTypes.equals("DESC"))
	    { 
	        comparator = new ReverseComparator(comparator);
	    } 
	    Collections.sort(beSortedList, comparator);
	    return beSortedList;
	}
	
	public List<SecReportTrafficObject> sortListByField2(List<SecReportTrafficObject> beSortedList, String sortFields, String sortTypes)
	{   
		if(null==beSortedList)
		{
			return new ArrayList<SecReportTrafficObject>();
		}
		Comparator<SecReportTrafficObject> comparator = new BeanComparator(sortFields);
	    if (sortTypes.equals("DESC"))
	    { 
	        comparator = new ReverseComparator(comparator);
	    } 
	    Collections.sort(beSortedList, comparator);
	    return beSortedList;
	}
	private List<ZoneCompareTrafficObj> getZoneCompareData(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey)
	{
		// The aggregate markers "-1" (clean devices) and "-2" (detect devices, via the cluster
		// helper) query every matching device and merge their samples. Any other value is sent to
		// the service as a single device IP.
		IZoneCompareTrafficService zoneCompareTrafficService =
				ServiceContext.getInstance().getService( "zoneCompareTrafficServiceImpl",IZoneCompareTrafficService.class );
		List<ZoneCompareTrafficObj> zoneCompareFlow = null;
		
		// "-1" and "-2" stand for aggregated data over several devices
		if ( zoneCompareMemoryDataKey.getDeviceIp().equals( "-1" ) || zoneCompareMemoryDataKey.getDeviceIp().equals( "-2" ))
		{
			User currentUser = (User) getSession().getAttribute( "currentUser" );
			List<AticDevice> devicesList = new ArrayList<AticDevice>();
			if(zoneCompareMemoryDataKey.getDeviceIp().equals("-1"))
			{
			    devicesList.addAll(aticDeviceService.getCleanDevice( currentUser.getUserID() ));
			}
			else
			{
			    devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService, currentUser.getUserID());
			}
			zoneCompareFlow = processFinalZoneCompareData(devicesList, zoneCompareMemoryDataKey,
			    zoneCompareTrafficService);
		}
		else
		{
			zoneCompareFlow = zoneCompareTrafficService.
					getZoneCompareTrafficData( zoneCompareMemoryDataKey );
		}
		return zoneCompareFlow;
	}
	
	/**
	 * <合并各设备的区域对比流量数据，相同时间点的记录累加为一条>
	 *
	 * @param devicesList：设备列表
	 * @param zoneCompareMemoryDataKey：查询条件
	 * @param zoneCompareTrafficService：区域对比流量服务
	 * @return 合并后的区域对比流量数据
	 */
	private List<ZoneCompareTrafficObj> processFinalZoneCompareData(List<AticDevice> devicesList,
			ZoneCompareMemoryDataKey zoneCompareMemoryDataKey, IZoneCompareTrafficService zoneCompareTrafficService) {
		// Queries each device with the same key and merges samples that share a logTime. The key's
		// device IP is overwritten per device, so it ends with the last device's IP.
		List<ZoneCompareTrafficObj> zoneCompareFlow = new ArrayList<ZoneCompareTrafficObj>();
		for (AticDevice firewall : devicesList) {
			// 结果数据的候选者列表
			zoneCompareMemoryDataKey.setDeviceIp(firewall.getIpAddress());
			List<ZoneCompareTrafficObj> tempList = zoneCompareTrafficService
					.getZoneCompareTrafficData(zoneCompareMemoryDataKey);
			if (null != tempList && !tempList.isEmpty()) {
				zoneCompareFlow.addAll(tempList);
			}
		}
		// 首先求出总的数据

		for (int i = 0; i < zoneCompareFlow.size(); i++) {
			// For equal logTime, the totals and the TCP, UDP, ICMP and other in/out counters are
			// summed into the earlier sample, and the later one is removed. Forward, fragment and
			// TCP-flag counters are not in the summed set, so the earlier sample's values stay.
			for (int j = zoneCompareFlow.size() - 1; j > i; j--) {

				// 得到的最终结果
				if (zoneCompareFlow.get(i).getLogTime() == zoneCompareFlow.get(j).getLogTime()) {
					// 上行流量
					zoneCompareFlow.get(i)
							.setInKbps(zoneCompareFlow.get(i).getInKbps() + zoneCompareFlow.get(j).getInKbps());
					// 上行包数
					zoneCompareFlow.get(i).setInPps(zoneCompareFlow.get(i).getInPps() + zoneCompareFlow.get(j).getInPps());
					// 下行流量
					zoneCompareFlow.get(i)
							.setOutKbps(zoneCompareFlow.get(i).getOutKbps() + zoneCompareFlow.get(j).getOutKbps());
					// 下行包数
					zoneCompareFlow.get(i)
							.setOutPps(zoneCompareFlow.get(i).getOutPps() + zoneCompareFlow.get(j).getOutPps());

					/** tcp */
					zoneCompareFlow.get(i).setTcpInFlowKbps(
							zoneCompareFlow.get(i).getTcpInFlowKbps() + zoneCompareFlow.get(j).getTcpInFlowKbps());
					zoneCompareFlow.get(i)
							.setTcpInFlowPps(zoneCompareFlow.get(i).getTcpInFlowPps() + zoneCompareFlow.get(j).getTcpInFlowPps());
					zoneCompareFlow.get(i).setTcpOutFlowKbps(
							zoneCompareFlow.get(i).getTcpOutFlowKbps() + zoneCompareFlow.get(j).getTcpOutFlowKbps());
					zoneCompareFlow.get(i).setTcpOutFlowPps(
							zoneCompareFlow.get(i).getTcpOutFlowPps() + zoneCompareFlow.get(j).getTcpOutFlowPps());

					/** udp */
					zoneCompareFlow.get(i).setUdpInFlowKbps(
							zoneCompareFlow.get(i).getUdpInFlowKbps() + zoneCompareFlow.get(j).getUdpInFlowKbps());
					zoneCompareFlow.get(i)
							.setUdpInFlowPps(zoneCompareFlow.get(i).getUdpInFlowPps() + zoneCompareFlow.get(j).getUdpInFlowPps());
					zoneCompareFlow.get(i).setUdpOutFlowKbps(
							zoneCompareFlow.get(i).getUdpOutFlowKbps() + zoneCompareFlow.get(j).getUdpOutFlowKbps());
					zoneCompareFlow.get(i).setUdpOutFlowPps(
							zoneCompareFlow.get(i).getUdpOutFlowPps() + zoneCompareFlow.get(j).getUdpOutFlowPps());

					/** icmp */
					zoneCompareFlow.get(i).setIcmpInFlowKbps(
							zoneCompareFlow.get(i).getIcmpInFlowKbps() + zoneCompareFlow.get(j).getIcmpInFlowKbps());
					zoneCompareFlow.get(i).setIcmpInFlowPps(
							zoneCompareFlow.get(i).getIcmpInFlowPps() + zoneCompareFlow.get(j).getIcmpInFlowPps());
					zoneCompareFlow.get(i).setIcmpOutFlowKbps(
							zoneCompareFlow.get(i).getIcmpOutFlowKbps() + zoneCompareFlow.get(j).getIcmpOutFlowKbps());
					zoneCompareFlow.get(i).setIcmpOutFlowPps(
							zoneCompareFlow.get(i).getIcmpOutFlowPps() + zoneCompareFlow.get(j).getIcmpOutFlowPps());

					/** other */
					zoneCompareFlow.get(i).setOtherInFlowKbps(
							zoneCompareFlow.get(i).getOtherInFlowKbps() + zoneCompareFlow.get(j).getOtherInFlowKbps());
					zoneCompareFlow.get(i).setOtherInFlowPps(
							zoneCompareFlow.get(i).getOtherInFlowPps() + zoneCompareFlow.get(j).getOtherInFlowPps());
					zoneCompareFlow.get(i).setOtherOutFlowKbps(
							zoneCompareFlow.get(i).getOtherOutFlowKbps() + zoneCompareFlow.get(j).getOtherOutFlowKbps());
					zoneCompareFlow.get(i).setOtherOutFlowPps(
							zoneCompareFlow.get(i).getOtherOutFlowPps() + zoneCompareFlow.get(j).getOtherOutFlowPps());

					// 已累加到前面的记录，删除后面重复时间点的记录
					zoneCompareFlow.remove(j);
				}
			}
		}

		return zoneCompareFlow;
	}
    
    /**
     * <获取区域对比图表数据>
     * @param homePageEntity：查询条件
     * @return String[]：图表的计数点的字符串数组
     */
    private String[] getReportData4ZoneCompare(HomePageEntityForm homePageEntity) {
    	// Returns three '#'-free point lists, inbound, attack and forwarded, for one direction.
    	// The fields are chosen by the panel's protocol: 1 to 6 respect the kbps/pps unit, 7 to 10
    	// always use pps, and any other value uses the totals.
    	String[] returnData = new String[3];
		ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
		zoneCompareMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
		zoneCompareMemoryDataKey.setDeviceType(homePageEntity.getDeviceType());
		zoneCompareMemoryDataKey.setZoneId(homePageEntity.getZoneId());
		zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
		zoneCompareMemoryDataKey.setMax(false);
		if(null != homePageEntity.getStatisticType() && homePageEntity.getStatisticType() == 2) {
			zoneCompareMemoryDataKey.setMax(true);
		}
		if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
			zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
		}
		List<ZoneCompareTrafficObj> reportData = sortListByField(
				getZoneCompareData(zoneCompareMemoryDataKey), "logTime",
				"ASC");

		int flowUnit = homePageEntity.getFlowUnit();
		String inData = "";
		String attackData = "";
		String forwardData = "";
		/** 根据协议类型和流量单位进行取值 */
		for (int i = 0; i < reportData.size(); i++) {
			// The protocol is unboxed on every loop pass, so a zone-comparison entity without a
			// protocol throws a NullPointerException once there is at least one sample.
			int protocol = homePageEntity.getProtocol();
			switch (protocol) {
			// tcp
			case 1:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getTcpInFlowKbps() : reportData.get(i)
								.getTcpInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getTcpOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getTcpForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpForwardFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// udp
			case 2:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getUdpInFlowKbps() : reportData.get(i)
								.getUdpInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getUdpOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getUdpForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpForwardFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// icmp
			case 3:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getIcmpInFlowKbps() : reportData.get(i)
								.getIcmpInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getIcmpOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getIcmpOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getIcmpForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getIcmpForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// 其他
			case 4:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getOtherInFlowKbps() : reportData.get(i)
								.getOtherInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getOtherOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getOtherOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getOtherForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getOtherForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// Fragment TCP
			case 5:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getTcpFragInFlowKbps() : reportData.get(i)
								.getTcpFragInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getTcpFragOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpFragOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i)
										.getTcpFragForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpFragForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// Fragment UDP
			case 6:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getUdpFragInFlowKbps() : reportData.get(i)
								.getUdpFragInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getUdpFragOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpFragOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i)
										.getUdpFragForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpFragForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// SYN
			case 7:
				// For SYN the inbound and attack lists both use the SYN inbound pps field, while
				// the other TCP-flag cases read their "Out" fields for attack.
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// SYN/ACK
			case 8:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynAckInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynAckOutFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynAckForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// ACK
			case 9:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getAckInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getAckOutFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getAckForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// FIN/RST
			case 10:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getFinRstInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getFinRstOutFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getFinRstForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			//流量
			default:
				// Protocol 0 ("all") and any unknown code plot the total in, out and forward
				// counters.
				inData = inData
				+ "["
				+ reportData.get(i).getLogTime()
				* 1000L
				+ ","
				+ ((flowUnit == 1) ? reportData.get(i)
						.getInKbps() : reportData.get(i)
						.getInPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getOutKbps() :
								// 流量单位为pps
								reportData.get(i).getOutPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getForwardKbps() :
								// 流量单位为pps
								reportData.get(i).getForwardPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			}
		}
		returnData[0] = inData;
		returnData[1] = attackData;
		returnData[2] = forwardData;
		return returnData;
    }
    
    /**
     * <获取安全报告图表数据>
     * @param homePageEntity：查询条件
     * @return String[]：图表的计数点的字符串数组
     */
    private String[] getReportData4SecReport(HomePageEntityForm homePageEntity) {
    	// Returns inbound and outbound point lists for a per-IP report. The monitored IP is
    	// normalised with IpTransformer.formatIpAddress before querying the homepage service.
    	String[] returnData = new String[2];
		SecReportDataKey secReportDataKey = new SecReportDataKey();
		secReportDataKey.setDeviceIp(homePageEntity.getDeviceIp());
		secReportDataKey.setDeviceType(homePageEntity.getDeviceType());
		secReportDataKey.setDirection(homePageEntity.getDirection());
		if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
			secReportDataKey.setZoneIp(IpTransformer.formatIpAddress(homePageEntity.getZoneIp()));
		}
		List<SecReportTrafficObject> data=homePageService.getSecReportData(secReportDataKey);
		List<SecReportTrafficObject> reportData = sortListByField2(
				data, "logTime",
				"ASC");

		int flowUnit = homePageEntity.getFlowUnit();
		StringBuffer inDataBuffer=new StringBuffer();
		StringBuffer outDataBuffer=new StringBuffer();
		String inData = "";
		String outData = "";
		/** 根据流量单位进行取值 */
		for (int i = 0; i < reportData.size(); i++) {
			// Each point is "[logTime*1000,value]", using kbps fields when flowUnit is 1 and pps
			// fields otherwise, with commas between points.
			inData = "["
					+ reportData.get(i).getLogTime()
					* 1000L
					+ ","
					+ ((flowUnit == 1) ? reportData.get(i).getInKbps()
							: reportData.get(i).getInPps()) + "]";
			// 不是最后一个数值点则加逗号
			if (i < (reportData.size() - 1)) {
				inData = inData + ",";
			}
			inDataBuffer.append(inData);
			outData = "["
					+ reportData.get(i).getLogTime()
					* 1000L
					+ ","
					+ ((flowUnit == 1) ? reportData.get(i).getOutKbps()
							: reportData.get(i).getOutPps()) + "]";
			// 不是最后一个数值点则加逗号
			if (i < (reportData.size() - 1)) {
				outData = outData + ",";
			}
			outDataBuffer.append(outData);
		}
		returnData[0] = inDataBuffer.toString();
		returnData[1] = outDataBuffer.toString();
		return returnData;
    }


    /**
     * 区域对比报表数据格式化
     *
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    @SuppressWarnings({ "unused", "restriction" })
    private String getReportFlowJson4ZoneCompare(
                                                    HomePageEntityForm homePageEntity) {
    	//3表示流量类型为流入和流出的情况下，需要发两个请求
        if (3 == homePageEntity.getDirection()) {
            // Direction 3 is drawn as two queries, inbound then outbound, on the same entity. The
            // entity is left with direction 2 afterwards.
            homePageEntity.setDirection(1);
            //入口流量
            String[] inboundReportData = getReportData4ZoneCompare(homePageEntity);
            //出口流量
            homePageEntity.setDirection(2);
            String[] outboundReportData = getReportData4ZoneCompare(homePageEntity);
            //流量单位 1:kbps 其他:pps
            int flowUnit = homePageEntity.getFlowUnit();
            //所选设备类型：0：防火墙，1：交换机
            int deviceType = homePageEntity.getDeviceType();
            String json = "";
            //入口流量所有数据 0正常流量 1攻击流量 2转发流量
            String inboundInData = inboundReportData[0];
            String inboundAttackData = inboundReportData[1];
            String inboundForwardData = inboundReportData[2];
          //出口流量所有数据 0正常流量 1攻击流量 2转发流量
            String outboundInData = outboundReportData[0];
            String outboundAttackData = outboundReportData[1];
            String outboundForwardData = outboundReportData[2];

            //前台显示 正常流量 攻击流量 转发流量 流量单位
            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
            
            // Detect devices give two inbound series (one per direction); clean devices give six,
            // in, attack and forward for each direction. Any other device type yields "".
            if (1 == deviceType) { //交换机（无攻击流量、转发流量）
                String inboundDetectFluxStr = "";
                inboundDetectFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                       + getText("atic.homepage.common.in") + " " + unit;
                String outboundDetectFluxStr = "";
                outboundDetectFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                       + getText("atic.homepage.common.in") + " " + unit;
                json = "{label: '" + inboundDetectFluxStr
                       + "', color: 'rgb(77,130,249)', data: [" + inboundInData
                       + "]}#";
                // Unlike the zone-distribution renderer, the last series here carries no trailing
                // '#'.
                json += "{label: '" + outboundDetectFluxStr
                        + "', color: 'rgb(255,0,255)', data: [" + outboundInData
                        + "]}";
            }
            if (0 == deviceType) {//防火墙（入报文、攻击报文、限速报文）
                String inboundInFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                          + getText("atic.homepage.common.in") + " " + unit;
                String inboundAttackFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                              + getText("atic.homepage.common.attack") + " " + unit;
                String inboundForwardFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                               + getText("atic.homepage.common.out") + " " + unit;
                String outboundInFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                           + getText("atic.homepage.common.in") + " " + unit;
                String outboundAttackFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                               + getText("atic.homepage.common.attack") + " " + unit;
                String outboundForwardFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                                + getText("atic.homepage.common.out") + " " + unit;

                json = "{label: '" + inboundInFluxStr
                       + "', color: 'rgb(77,130,249)', data: [" + inboundInData + "]}#";
                json += "{label: '" + inboundAttackFluxStr
                        + "', color: 'rgb(209,78,57)', data: [" + inboundAttackData + "]}#";
                json += "{label: '" + inboundForwardFluxStr
                        + "', color: 'rgb(94,237,79)', data: [" + inboundForwardData + "]}#";
                json += "{label: '" + outboundInFluxStr
                       + "', color: 'rgb(0,255,255)', data: [" + outboundInData + "]}#";
                json += "{label: '" + outboundAttackFluxStr
                       + "', color: 'rgb(255,0,255)', data: [" + outboundAttackData + "]}#";
                json += "{label: '" + outboundForwardFluxStr
                     + "', color: 'rgb(255,255,0)', data: [" + outboundForwardData + "]}";
           }
            return json;
        } else {
            String[] reportData = getReportData4ZoneCompare(homePageEntity);
            int flowUnit = homePageEntity.getFlowUnit();
            int deviceType = homePageEntity.getDeviceType();
            String json = "";
            String inData = reportData[0];
            String attackData = reportData[1];
            String forwardData = reportData[2];

            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
            
            // Single direction: detect devices give one inbound series ending in '#'; clean
            // devices give in, attack and forward, the last without '#'.
            if (1 == deviceType){ //交换机（无攻击流量、转发流量）
                String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
                json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
            }
            if (0 == deviceType){ //防火墙（入报文、攻击报文、限速报文）
                String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
                String attackFluxStr = getText("atic.homepage.common.attack") + " " + unit;
                String forwardFluxStr = getText("atic.homepage.common.out") + " " + unit;

                json = "{label: '" + inFluxStr
                       + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
                json += "{label: '" + attackFluxStr
                        + "', color: 'rgb(209,78,57)', data: [" + attackData + "]}#";
                json += "{label: '" + forwardFluxStr
                        + "', color: 'rgb(94,237,79)', data: [" + forwardData + "]}";
           }
            return json;
        }
    }
    
    /**
     * 接口流量数据格式化
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    private String getReportFlowJson4Interface(HomePageEntityForm homePageEntity ) {
    	// Reads the interface's samples, sorts them by monitorTime, and renders outbound then
    	// inbound series in kbps or pps.
    	IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
    	ifMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
    	ifMemoryDataKey.setIfIndex(homePageEntity.getIfIndex());

    	List<DevTrafficObj> reportData = sortListByField4If(devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime","ASC");
        int flowUnit = homePageEntity.getFlowUnit();
        String json = "";
        String inData = "";
        String outData = "";
        
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
		
        for(int i = 0; i < reportData.size(); i++){
			
			buf1.append('[');
			// monitorTime is appended as stored, without the seconds-to-milliseconds conversion
			// used for the zone series.
			buf1.append(reportData.get(i).getMonitorTime());
			buf1.append(',');
			buf1.append(flowUnit == 1 ? reportData.get(i).getInKbps() : reportData.get(i).getInPps());
			buf1.append(']');
			
			if(i < (reportData.size() -1)){
				buf1.append(',');
			}
			
			buf.append('[');
			buf.append(reportData.get(i).getMonitorTime());
			buf.append(',');
			buf.append(flowUnit == 1 ? reportData.get(i).getOutKbps() : reportData.get(i).getOutPps());
			buf.append(']');
			
			if(i < (reportData.size() -1)){
				buf.append(',');
			}
		}
	
        inData = buf1.toString();
        outData =  buf.toString();

        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
        json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: [" + outData + "]}#";
        json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}";
        return json;
	}
    /**
     * 获取设备实时报表数据（入报文、设备性能）
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    private String getReportFlowJson4Device(HomePageEntityForm homePageEntity ) {
    	// Plots the device's inbound pps (interface -1) against a flat line of estimated capacity.
    	// The capacity comes from per-CPU figures that readDevConfFile reloads from disk on every
    	// call.
    	IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
    	ifMemoryDataKey.setDeviceIp( homePageEntity.getDeviceIp() );
    	ifMemoryDataKey.setIfIndex( -1 );
        readDevConfFile();
        AticDevice device = aticDeviceService.getDeviceByIp(homePageEntity.getDeviceIp());
        String deviceModel = device.getDeviceModel(); 
        //根据型号计算设备性能
        int deviceCpu = device.getCpuNumber();
        double performance = 0;
        // Models with the tested prefix use CPU count × per-CPU figure × 1,000,000, so 4 CPUs at
        // the default 15 give 60,000,000. Every other model uses the single per-CPU figure ×
        // 1,000,000 regardless of CPU count.
        if(deviceModel.startsWith( "AntiDDoS8" )) {
        	performance = deviceCpu * singleCpuOf8000 * 1000 * 1000;
        } else {
        	performance =  singleCpuOf1600 * 1000 * 1000;
        }
        // The int cast drops the fraction and caps large values at 2,147,483,647. For example, 200
        // CPUs at 15 would give 3,000,000,000 before the cast.
        performance = (int)performance;
        List<DevTrafficObj> reportData = sortListByField4If(devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime" ,"ASC");
        String json = "";
        String inData = "";
        String outData = "";
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
		
        for(int i = 0; i < reportData.size(); i++){			
			buf1.append('[');
			buf1.append(reportData.get(i).getMonitorTime());
			buf1.append(',');
			buf1.append(reportData.get(i).getInPps());
			buf1.append(']');
			
			if(i < (reportData.size() -1)){
				buf1.append(',');
			}
			
			buf.append('[');
			buf.append(reportData.get(i).getMonitorTime());
			buf.append(',');
			// performance is a double, so it is appended in Double.toString form; 60,000,000
			// appears as "6.0E7".
			buf.append(performance);
			buf.append(']');
			
			if(i < (reportData.size() -1)){
				buf.append(',');
			}
		}

        inData = buf1.toString();
        outData =  buf.toString();
        
        String unit = "(pps)";
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.deviceperf") + " " + unit;
        json = "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
        json += "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: [" + outData + "]}";
        return json;
	}
    
    /**
     * 读取AntiDDoS8000和AntiDDoS1600的单CPU性能配置
     */
    public void readDevConfFile() {
        // Reloads the two per-CPU capacity figures from devConf.properties under the install path.
        // LOCK serialises the reads, since the figures and the Properties object are static and
        // shared.
        FileInputStream fin = null;
        synchronized (LOCK) {
            try {
                String currentPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime"
                                     + File.separator + "devconfig" + File.separator + "devConf.properties";
                logger.info("readDevConfFile OK");

                // If the file cannot be opened, the exception skips both setters. The figures then
                // keep their previous values, 0.0 before any successful read.
                fin = new FileInputStream(currentPath);
                config.load(fin);
                // Both figures are reset to the default before parsing. A bad first value leaves
                // both at the default, and a bad second value leaves the first parsed and the
                // second at the default.
                setSingleCpuOf8000(defaultCpu);
                setSingleCpuOf1600(defaultCpu);
                setSingleCpuOf8000(Double.parseDouble(config.getProperty("AntiDDoS8000", String.valueOf(defaultCpu))));
                setSingleCpuOf1600(Double.parseDouble(config.getProperty("AntiDDoS1600", String.valueOf(defaultCpu))));
                logger.info("read conf file finished, the singleCpuOf8000 is " + singleCpuOf8000 + " and the singleCpuOf1600 is " + singleCpuOf1600);
            } catch (IOException e) {
                logger.error("readDevConfFile exception.");
            } catch (NumberFormatException e) {
                logger.error("NumberFormatException", e);
            } catch (Exception e) {
                logger.error("readDevConfFile exception.", e);
            } finally {
                // The stream is closed on every path; a failure to close is only logged.
                try {
                    if (null != fin) {
                        fin.close();
                    }
                } catch (IOException ex) {
                    logger.error("readDevConfFile close FileInputStream error.");
                }
            }
        }
    }

    /**
     * 安全分析请求数据格式化
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    private String getReportFlowJson4IpFlowSecReport(HomePageEntityForm homePageEntity) {
        // Detect devices (type 1) give one inbound series ending in '#'. Clean devices (type 0)
        // give outbound, then inbound. Any other type yields "".
        String[] reportData = getReportData4SecReport(homePageEntity);
        int flowUnit = homePageEntity.getFlowUnit();
        int deviceType = homePageEntity.getDeviceType();
        String json = "";
        String inData = reportData[0];
        String outData = reportData[1];

        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";

        if (1 == deviceType) { //交换机（无攻击流量、转发流量）
            String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
            json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
        } else if (0 == deviceType) { //防火墙（入报文、攻击报文、限速报文）
            String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
            String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
            json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: [" + outData + "]}#";
            json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}";
        }

        return json;
    }
    /**
     * 获取timeseries实时数据间隔
     * @return 间隔
     */
    public static int getInterval() {
        // Static and shared; the code here only stores and returns it through this getter and
        // setInterval.
        return interval;
    }
    /**
     * 获取安全域对比interval
     * @return interval4ZoneCom
     */
    public static int getInterval4ZoneCom() {
        return interval4ZoneCom;
	}
    /**
     * 设置安全域对比interval
     * @param interval4ZoneCom
     */
    public static void setInterval4ZoneCom(int interval4ZoneCom) {
        HomepageAction.interval4ZoneCom = interval4ZoneCom;
    }
    /**
     * 设置timeseries实时数据间隔
     * @param interval
     */
    public static void setInterval(int interval) {
        HomepageAction.interval = interval;
    }
    /**
     * 获取首页实体Id
     * @return 首页实体Id
     */
    public Long getHomePageEntityId() {
		return homePageEntityId;
	}
    /*
     * 设置首页实体Id
     * @param homePageEntityId
     */
	public void setHomePageEntityId(Long homePageEntityId) {
		this.homePageEntityId = homePageEntityId;
	}
	 /**
     * iFrame ID数组
     *
     * @return 获取iFrame ID数组
     */
    public String[] getPortalIds() {
        // Returns a copy so callers cannot change the stored array, or an empty array when none is
        // set. The other array getters below follow the same rule.
        return null != portalIds ? portalIds.clone() :new String[0];
    }
    /**
     * 设置iFrame ID数组
     *
     * @param portalIds iFrame ID数组
     */
    public void setPortalIds(String[] portalIds) {
        if(null != portalIds ){
            // Stores a copy of the incoming array, or null. validatePortalIds then treats null as
            // invalid.
            this.portalIds = portalIds.clone();
        }else {
            this.portalIds = null;
        }
    }
    /**
     * ID数组
     *
     * @return 获取ID数组
     */
    public Long[] getIds() {
        return null != ids ? ids.clone() :new Long[0];
    }
    /**
     * 设置ID数组
     *
     * @param ids ID数组
     */
    public void setIds(Long[] ids) {
        if(null != ids ){
            // ids is copied on the way in. deleteHomePageEntity walks it in step with flowTypes,
            // deviceIps, ifNames and zoneIds.
            this.ids = ids.clone();
        }else {
            this.ids = null;
        }
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
    /**
     * VSMPlot列表
     *
     * @return vsmPlotList
     */
    public List<VSMPlot> getVsmPlotList() {
        return vsmPlotList;
    }
    /**
     * 设置VSMPlot列表
     *
     * @param vsmPlotList VSMPlot列表
     */
    public void setVsmPlotList(List<VSMPlot> vsmPlotList) {
        this.vsmPlotList = vsmPlotList;
    }
    /**
     * 请求类型
     *
     * @return 请求类型
     */
    public String getRequestType() {
        return requestType;
    }
    /**
     * 设置请求类型
     *
     * @param requestType 请求类型
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * 获取isSnap标志
     *
     * @return isSnap
     */
    public Boolean getIsSnap() {
		return isSnap;
	}

    /**
     * 设置isSnap标志
     *
     * @param isSnap
     */
	public void setIsSnap(Boolean isSnap) {
		this.isSnap = isSnap;
	}
	/**
     * iFrame配置信息
     *
     * @return iFrame配置信息
     */
    public List<HomePagePortalForm> getListHomePagePortal() {
        return listHomePagePortal;
    }

    /**
     * 设置iFrame配置
     *
     * @param listHomePagePortal iFrame配置信息
     */
    public void setListHomePagePortal(List<HomePagePortalForm> listHomePagePortal) {
        this.listHomePagePortal = listHomePagePortal;
    }
    
    /**
	 * 首页配置信息
	 * 
	 * @return 首页数据
	 */
	public List<HomePageView> getHomePageList() {
		return homePageList;
	}
	/**
	 * 设置首页配置信息
	 * 
	 * @param homePageList 首页配置信息
	 */
	public void setHomePageList(List<HomePageView> homePageList) {
		this.homePageList = homePageList;
	}
	
	/**
	 * 获得防火墙列表
	 * 
	 * @return 防火墙列表
	 */
	public List<AticDevice> getFirewallList() {
		return firewallList;
	}
	
	/**
	 * 设置防火墙列表
	 * @param firewallList 防火墙列表
	 */
	public void setFirewallList(List<AticDevice> firewallList) {
		this.firewallList = firewallList;
	}
	
	/**
	 * 获取zoneId
	 *
	 * @return zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * 设置zoneId
	 *
	 * @param zoneId zoneId
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getDefDeviceName() {
		return defDeviceName;
	}

	public void setDefDeviceName(String defDeviceName) {
		this.defDeviceName = defDeviceName;
	}

	public String getDefDeviceId() {
		return defDeviceId;
	}

	public void setDefDeviceId(String defDeviceId) {
		this.defDeviceId = defDeviceId;
	}

	/**
     * 获取设备列表
     *
     * @return 设备列表
     */
    public List<LangPair> getIfDeviceList() {
		return ifDeviceList;
	}

    /**
     * 设置设备列表
     *
     * @param ifDeviceList 设备列表
     */
	public void setIfDeviceList(List<LangPair> ifDeviceList) {
		this.ifDeviceList = ifDeviceList;
	}

	/**
     * 获取区域查询对象集合
     *
     * @return allQueryDisplay allQueryDisplay
     */
	public String getAllQueryDisplay() {
		return allQueryDisplay;
	}
	/**
     * 设置区域查询对象集合
     *
     * @param allQueryDisplay
     */
	public void setAllQueryDisplay(String allQueryDisplay) {
		this.allQueryDisplay = allQueryDisplay;
	}

	/**
     * 获取设备Id
     *
     * @return 设备Id
     */
	public Long getDeviceId() {
		return deviceId;
	}
	  /**
     * 设置设备Id
     *
     * @param deviceId 设备Id
     */
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	/**
     * 获取接口列表
     *
     * @return 接口列表
     */
	public List<LangPair> getIfList() {
		return ifList;
	}

	 /**
     * 设置接口列表
     *
     * @param ifList 接口列表
     */
	public void setIfList(List<LangPair> ifList) {
		this.ifList = ifList;
	}

	/**
     * 获取流量类型
     *
     * @return 流量类型
     */
	public int getFlowTypeValue() {		
		return flowTypeValue;
	}

	/**
     * 设置流量类型
     *
     * @param flowTypeValue 流量类型
     */
	public void setFlowTypeValue(int flowTypeValue) {
		this.flowTypeValue = flowTypeValue;
	}

	/**
	 * 获取接口Id
	 * 
	 * @return 接口Id
	 */
	public int getIfIndex() {
		return ifIndex;
	}

	/**
     * 设置接口Id
     *
     * @param ifIndex 接口Id
     */
	public void setIfIndex(int ifIndex) {
		this.ifIndex = ifIndex;
	}

	/**
     * 获取流量单位
     *
     * @return 流量单位
     */
	public int getFlowUnitValue() {
		return flowUnitValue;
	}

	/**
     * 设置流量单位
     *
     * @param flowUnitValue 流量单位
     */
	public void setFlowUnitValue(int flowUnitValue) {
		this.flowUnitValue = flowUnitValue;
	}

	/**
     * 获取接口名称
     *
     * @return 接口名称
     */
	public String getIfName() {
		return ifName;
	}
	/**
     * 设置接口名称
     *
     * @param ifName 接口名称
     */
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	/**
     * 获取对比防火墙Id
     *
     * @return 获取对比防火墙Id
     */
	public String getZoneDeviceId() {
		return zoneDeviceId;
	}
	/**
     * 设置防火墙Id
     *
     * @param zoneDeviceId 设置防火墙Id
     */
	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}
	/**
     * 获取安全分析请求IP
     *
     * @return IP地址
     */
	public String getSecReportIp() {
		return secReportIp;
	}

	  /**
     * 设置安全分析请求IP
     *
     * @param secReportIp IP地址
     */
	public void setSecReportIp(String secReportIp) {
		this.secReportIp = secReportIp;
	}

	  /**
     * 获取zone设备ip
     *
     * @return IP地址
     */
	public String getZoneIp() {
		return zoneIp;
	}
	/**
     * 设置zone设备ip
     *
     * @param zoneIp IP地址
     */
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public int getFlowType4Interval() {
		return flowType4Interval;
	}

	public void setFlowType4Interval(int flowType4Interval) {
		this.flowType4Interval = flowType4Interval;
	}

	/**
     * iFrame 接口Name数组
     *
     * @return 获取接口Name数组
     */
    public String[] getIfNames() {
        // Copy-on-read like the other array getters; an empty array stands in for null.
        return null != ifNames ? ifNames.clone() :new String[0];
    }
    /**
     * 设置iFrame 接口Name数组
     *
     * @param ifNames 接口Name数组
     */
    public void setIfNames(String[] ifNames) {
        if(null != ifNames ){
            // The copy keeps the deletion arrays independent of the request's arrays.
            // validateIfNames fails when this stays null.
            this.ifNames = ifNames.clone();
        }else {
            this.ifNames = null;
        }
    }
    /**
     * iFrame 设备ip数组
     *
     * @return 获取设备ip数组
     */
    public String[] getDeviceIps() {
        // validateDeviceIps reads the field directly, so a null field fails validation even though
        // this getter returns an empty array.
        return null != deviceIps ? deviceIps.clone() :new String[0];
    }
    /**
     * 设置iFrame 设备ip数组
     *
     * @param deviceIps 设备ip数组
     */
    public void setDeviceIps(String[] deviceIps) {
        if(null != deviceIps ){
            this.deviceIps = deviceIps.clone();
        }else {
            this.deviceIps = null;
        }
    }
    /**
     * iFrame 安全域id数组
     *
     * @return 获取安全域id数组
     */
    public Long[] getZoneIds() {
        return null != zoneIds ? zoneIds.clone() :new Long[0];
    }
    /**
     * 设置iFrame 安全域id数组
     *
     * @param zoneIds 安全域id数组
     */
    public void setZoneIds(Long[] zoneIds) {
        if(null != zoneIds ){
            this.zoneIds = zoneIds.clone();
        }else {
            this.zoneIds = null;
        }
    }
    /**
     * iFrame 流量类型数组
     *
     * @return 获取流量类型数组
     */
    public Integer[] getFlowTypes() {
        // deleteHomePageEntity unboxes flowTypes[i], so every entry used there must be non-null.
        return null != flowTypes ? flowTypes.clone() :new Integer[0];
    }
    /**
     * 设置iFrame 流量类型数组
     *
     * @param flowTypes 流量类型数组
     */
    public void setFlowTypes(Integer[] flowTypes) {
        if(null != flowTypes ){
            this.flowTypes = flowTypes.clone();
        }else {
            this.flowTypes = null;
        }
    }

	/**
	 * 仪表板Portal数量
	 * @return 仪表板Portal数量
	 */
	public int getPortalNum() {
		return portalNum;
	}
	/**
	 * 仪表板Portal数量
	 * @param portalNum 仪表板Portal数量
	 */
	public void setPortalNum(int portalNum) {
		this.portalNum = portalNum;
	}

	/**
	 * 仪表板queryInfopasscode
	 * @return passcode
	 */
    public String getPasscode() {
        return passcode;
    }
    /**
     * 设置queryInfopasscode
     * @param passcode the passcode to set
     */
    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }
    
    /**
     * 获取当前Passcode
     * @return 当前Passcode
     */
    public String getCurrentPassCode() {
        return currentPassCode;
    }
    
    /**
     * 设置当前Passcode
     * @param currentPassCode
     */
    public void setCurrentPassCode(String currentPassCode) {
        this.currentPassCode = currentPassCode;
    }

    /**
     * 告警类型
     *
     * @return alarmType 告警类型
     */
    public int getAlarmType() {
        return alarmType;
    }

    /**
     * 设置告警类型
     *
     * @param alarmType 告警类型
     */
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * 告警安全域
     *
     * @return alarmZoneId 告警安全域
     */
    public Long getAlarmZoneId() {
        return alarmZoneId;
    }

    /**
     * 设置选择的安全域
     *
     * @param alarmZoneId 告警安全域
     */
    public void setAlarmZoneId(Long alarmZoneId) {
        this.alarmZoneId = alarmZoneId;
    }

    /**
     * 严重级别
     *
     * @return severity 严重级别
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * 设置告警级别
     *
     * @param severity 严重级别
     */
    public void setSeverity(int severity) {
        this.severity = severity;
    }

    /**
     * TopN type of the current request, 1 to 4. getUnitStr also reads it to decide whether
     * connection units replace the stored unit.
     */
    public void setTopnTypeValue(int topnTypeValue) {
        this.topnTypeValue = topnTypeValue;
    }
    public int getTopnTypeValue() {
        return topnTypeValue;
    }
    public String getTopnDeviceId() {
        return topnDeviceId;
    }

    public void setTopnDeviceId(String topnDeviceId) {
        this.topnDeviceId = topnDeviceId;
    }

    public Long getTopnZoneId() {
        return topnZoneId;
    }

    public void setTopnZoneId(Long topnZoneId) {
        this.topnZoneId = topnZoneId;
    }

    public int getInOrDropValue() {
        return inOrDropValue;
    }

    public void setInOrDropValue(int inOrDropValue) {
        this.inOrDropValue = inOrDropValue;
    }

    public List<LangPair> getTopnDeviceList() {
        return topnDeviceList;
    }

    public void setTopnDeviceList(List<LangPair> topnDeviceList) {
        this.topnDeviceList = topnDeviceList;
    }

    public int getRefreshButtonState() {
        return refreshButtonState;
    }

    public void setRefreshButtonState(int refreshButtonState) {
        this.refreshButtonState = refreshButtonState;
    }

    public int getStatisticTypeValue() {
        return statisticTypeValue;
    }

    public void setStatisticTypeValue(int statisticTypeValue) {
        this.statisticTypeValue = statisticTypeValue;
    }

    public static double getSingleCpuOf8000() {
        return singleCpuOf8000;
    }

    /**
     * Static setter, so a call changes the capacity figure used for every user's device-monitor
     * chart. readDevConfFile calls it on each refresh.
     */
    public static void setSingleCpuOf8000(double singleCpuOf8000) {
        HomepageAction.singleCpuOf8000 = singleCpuOf8000;
    }

    public static double getSingleCpuOf1600() {
        return singleCpuOf1600;
    }

    public static void setSingleCpuOf1600(double singleCpuOf1600) {
        HomepageAction.singleCpuOf1600 = singleCpuOf1600;
    }

    public List<AticDevice> getAntiDDoSDeviceList() {
        return antiDDoSDeviceList;
    }

    public void setAntiDDoSDeviceList(List<AticDevice> antiDDoSDeviceList) {
        this.antiDDoSDeviceList = antiDDoSDeviceList;
    }

    public String getDefDevName4DevMonitor() {
        return defDevName4DevMonitor;
    }

    public void setDefDevName4DevMonitor(String defDevName4DevMonitor) {
        this.defDevName4DevMonitor = defDevName4DevMonitor;
    }

    public String getDefDevId4DevMonitor() {
        return defDevId4DevMonitor;
    }

    public void setDefDevId4DevMonitor(String defDevId4DevMonitor) {
        this.defDevId4DevMonitor = defDevId4DevMonitor;
    }

    public Long getDevId4DevMonitor() {
        return devId4DevMonitor;
    }

    public void setDevId4DevMonitor(Long devId4DevMonitor) {
        this.devId4DevMonitor = devId4DevMonitor;
    }

    public List<LangPair> getDevList4DevMonitor() {
        return devList4DevMonitor;
    }

    public void setDevList4DevMonitor(List<LangPair> devList4DevMonitor) {
        this.devList4DevMonitor = devList4DevMonitor;
    }

    /**
     * Getter and setter for ddosList4SecReport, whose entries use the "moId_type" keys built by
     * processJson4SecReport.
     */
    public List<LangPair> getDDoSList4SecReport() {
        return ddosList4SecReport;
    }

    public void setDDoSList4SecReport(List<LangPair> dDoSList4SecReport) {
        ddosList4SecReport = dDoSList4SecReport;
    }

    public String getDevId4SecReport() {
        return devId4SecReport;
    }

    /**
     * Expected as "moId_type" or a bare numeric moId; processDataForm4IPFlowSecReport throws
     * NumberFormatException for anything else.
     */
    public void setDevId4SecReport(String devId4SecReport) {
        this.devId4SecReport = devId4SecReport;
    }

    public int getDirectionValue() {
        return directionValue;
    }

    /**
     * 1 inbound, 2 outbound, 3 both. Without the outbound licence, saveHomePageEntity accepts only
     * 1.
     */
    public void setDirectionValue(int directionValue) {
        this.directionValue = directionValue;
    }

    public String getIsSupportOutboundStr() {
        return isSupportOutboundStr;
    }

    public void setIsSupportOutboundStr(String isSupportOutboundStr) {
        this.isSupportOutboundStr = isSupportOutboundStr;
    }

    public int getStatisticType4IpTopn() {
        return statisticType4IpTopn;
    }

    public void setStatisticType4IpTopn(int statisticType4IpTopn) {
        this.statisticType4IpTopn = statisticType4IpTopn;
    }

    public int getTopnNum() {
        return topnNum;
    }

    public void setTopnNum(int topnNum) {
        this.topnNum = topnNum;
    }

    public IHomePageService getHomePageService() {
        return homePageService;
    }

    public void setHomePageService(IHomePageService homePageService) {
        this.homePageService = homePageService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public ILicenseOutboundService getLicenseOutboundService() {
        return licenseOutboundService;
    }

    public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService) {
        this.licenseOutboundService = licenseOutboundService;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }

    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    public IDevIfTrafficService getDevIfTrafficService() {
        return devIfTrafficService;
    }

    public void setDevIfTrafficService(IDevIfTrafficService devIfTrafficService) {
        this.devIfTrafficService = devIfTrafficService;
    }

    public DataSourceStub getDataSourceStub() {
        return dataSourceStub;
    }

    public void setDataSourceStub(DataSourceStub dataSourceStub) {
        this.dataSourceStub = dataSourceStub;
    }

    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }

    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    public String getStatisticalDimensionTypeValue() {
        return statisticalDimensionTypeValue;
    }

    /**
     * Copied into a new entity only for location TopN; checkProvince compares it with "0" and "1".
     */
    public void setStatisticalDimensionTypeValue(String statisticalDimensionTypeValue) {
        this.statisticalDimensionTypeValue = statisticalDimensionTypeValue;
    }

    public String getStatisticalDimensionType() {
        return statisticalDimensionType;
    }

    public void setStatisticalDimensionType(String statisticalDimensionType) {
        this.statisticalDimensionType = statisticalDimensionType;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public String getSortField() {
        return sortField;
    }

    /**
     * Names an AttackLogForm property for BeanComparator. getReportFlowJson4Attack calls isEmpty
     * on it, so it must be set, even to "", for attack data.
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * "DESC" or "desc" gives descending order for the attack table; any other non-empty value
     * gives ascending order.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getNewOrCurConnValue() {
        return newOrCurConnValue;
    }

    /**
     * For connection TopN, 3 or 4 replaces the stored unit and is used by getUnitStr when
     * describing it.
     */
    public void setNewOrCurConnValue(int newOrCurConnValue) {
        this.newOrCurConnValue = newOrCurConnValue;
    }

    public int getProtocolValue() {
        return protocolValue;
    }

    /**
     * Protocol code 0 to 10 for zone comparison. getProtocolStr names 1 to 10, and
     * getReportData4ZoneCompare uses the code to choose counters.
     */
    public void setProtocolValue(int protocolValue) {
        this.protocolValue = protocolValue;
    }

    public INpFilterService getNpFilterService() {
        return npFilterService;
    }

    public void setNpFilterService(INpFilterService npFilterService) {
        this.npFilterService = npFilterService;
    }
}
