package com.hs.atic.homepage.action;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.homepage.vo.VSMPlot;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.apache.commons.lang3.StringUtils;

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
    private static int interval4ZoneCom = 70000;
    private static int faultNum = 10;
    private static int alarmDdosValue = 6;
    private static int alarmOtherValue = -1;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
    private static double defaultCpu = 15D;
    private static double singleCpuOf8000;
    private static double singleCpuOf1600;
    private static Properties config = new Properties();
    List<AticDevice> firewallList;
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

    private int alarmType;

    private Long alarmZoneId;

    private int severity;

    private int ifIndex;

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

    private int refreshButtonState;

    private boolean isSupportOutbound;

    private String isSupportOutboundStr;

    private int statisticType4IpTopn;

    private int topnNum = 10;


    /**
     * homePageService
     */
    private IHomePageService homePageService;

    /**
     * aticDeviceService
     */
    private IAticDeviceService aticDeviceService;

    private ILicenseOutboundService licenseOutboundService;

    private IZoneService zoneService;

    private ICollectorService collectorService;

    private ICollectorDeviceService collectorDeviceService;

    private IDevIfTrafficService devIfTrafficService;

    /**
     * dataSourceStub
     */
    private DataSourceStub dataSourceStub;

    private IDivertTacticsService divertTacticsService;

    private IFilterService filterService;

    private INpFilterService npFilterService;

    static {
        // These are ten chart colors as comma-separated RGB triplets. They are filled once when
        // the class loads and shared by all instances.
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
     * Before building portal URLs this makes sure the current user owns a flow type 6 (attack)
     * home page entity. It creates one only when none of the existing type 6 entities has the
     * user's ID, so repeat visits do not add duplicates.
     */
    public String showHomePage() {
        User currentUser = null;
        // Any failure here is logged and then swallowed, including a missing "currentUser" session
        // attribute. The portal list below is built either way.
        try {
            currentUser = (User) getSession().getAttribute("currentUser");
            boolean hasAttackReport = false;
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
            if (!hasAttackReport) {
                HomePageEntityForm form = new HomePageEntityForm();
                form.setFlowType(6);
                form.setUserId(currentUser.getUserID());
                form.setIsAbnormalConditionMonitoring("true");
                // This uses the topnNum field value as it stands before the loop below. That is
                // the default 10 unless the request set it.
                form.setTopnNum(topnNum);
                homePageService.saveHomePageEntity(form);
            }
        } catch (Exception e) {
            logger.error("add attack homepage error:", e);
        }

        // 根据用户查询所有信息
        listHomePagePortal = homePageService.getAllPortal(createQueryMap());
        // The statisticType4IpTopn and topnNum fields are overwritten on every pass. Each URL
        // therefore carries its own entity's values, but after the loop both fields hold the
        // values of the last portal.
        for (HomePagePortalForm form : listHomePagePortal) {
            // 组合页面URL
            HomePageEntityForm entityForm = homePageService.findById(form.getHomePageEntityId(), createQueryMap());
            // A portal whose entity cannot be found is skipped. Its title and URL are left unset.
            if (null == entityForm) {
                logger.error("HomePageEntityForm is null, HomePagePortalForm id = " + form.getHomePageEntityId());
                continue;
            }
            String parameter = getHomePagePara(entityForm, "portal");
            if (entityForm.getFlowType() == 6) {
                form.setIsAbnormalConditionMonitoring("true");
            }
            form.setTitle(parameter);
            // A null top-N type is sent as 0 in the URL.
            int topnType = null == entityForm.getTopnType() ? 0 : entityForm.getTopnType();
            // Defaults to 1 and is replaced only by a positive statistic type stored on the
            // entity.
            statisticType4IpTopn = 1;
            if (null != entityForm.getStatisticType() && entityForm.getStatisticType() > 0) {
                statisticType4IpTopn = entityForm.getStatisticType();
            }
            // Falls back to topNValue (10 by default) when the entity has no stored top-N count.
            topnNum = entityForm.getTopnNum() != null ? entityForm.getTopnNum() : topNValue;
            // portalNum is the total number of portals, so every URL built in this loop carries
            // the same count.
            form.setUrl("showHomePageReport.do?homePageEntityId=" + form.getHomePageEntityId() + "&flowType4Interval="
                    + entityForm.getFlowType() + "&portalNum=" + listHomePagePortal.size() + "&topnTypeValue="
                    + topnType + "&statisticType4IpTopn=" + statisticType4IpTopn + "&topnNum=" + topnNum + "&refreshButtonState=" + refreshButtonState);
        }

        return "success";
    }

    /**
     * Maps flow types 1 to 8 to their localized labels. Any other value yields an empty string.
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
        // Only flow types 1, 2, 3 and 7 produce log text. All other types log an empty string.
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
     * type is compared with "list" and "portal", so it must not be null. Flow types 1, 7 and 8
     * format the same way for both types.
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
            // Alarm distribution (flow type 3) stores the alarm severity in flowUnit (see
            // processParameter4AlarmMonitor), so that value is not printed as a unit.
            if (null != homePageEntityForm.getFlowUnit() && 3 != homePageEntityForm.getFlowType()) {
                String unit = getUnitStr(homePageEntityForm.getFlowUnit());
                parameter += getText("atic.analysis.common.unit") + unit + "; ";
            }
        }

        // 流量比较增加协议类型
        if (2 == homePageEntityForm.getFlowType() && null != homePageEntityForm.getProtocol()) {
            parameter += getText("atic.bis.datastat.flowcompare.label.protocol") + getText("atic.public.punctuation.colon")
                    + getProtocolStr(homePageEntityForm.getProtocol(), false) + "; ";
        }

        parameter = parameter.trim();
        // If nothing was appended, the result is an empty string rather than a substring of it.
        if (AticUtil.isNull(parameter)) {
            return "";
        } else {
            // Every fragment ends with "; ". The trim drops the final space and the substring
            // drops the final semicolon. For example, "Zone: A; Top 10; " becomes "Zone: A; Top
            // 10".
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
        // The list view shows alarm type, zone and severity. The report view shows the zone for
        // device type 1 and the alarm type for any other device type.
        if (type.equalsIgnoreCase("list")) {
            // 创建列表页面显示
            if (null != homePageEntityForm.getDeviceType()) {
                String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
                parameter += getText("atic.homepage.common.alarmType") + getText("atic.public.punctuation.colon") + " "
                        + alarmTypeStr + "; ";
            }
            // The zone is shown only for device type 1. A zone ID of 0 means all zones, and a
            // negative ID adds nothing.
            if (1 == homePageEntityForm.getDeviceType() && null != homePageEntityForm.getZoneId()) {
                // 查询对应的链路域名称
                if (homePageEntityForm.getZoneId() > 0L) {
                    String zoneName = processZoneName(homePageEntityForm);
                    parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
                } else if (0L == homePageEntityForm.getZoneId()) {
                    parameter += getText("atic.analysis.common.zone") + getText("atic.analysis.common.all") + "; ";
                }
            }
            // For alarm monitoring, flowUnit holds the severity, not a traffic unit.
            if (null != homePageEntityForm.getFlowUnit()) {
                String severityStr = getAlarmSeverity(homePageEntityForm.getFlowUnit());
                parameter += getText("atic.homepage.common.severity") + getText("atic.public.punctuation.colon")
                        + severityStr + "; ";
            }
        } else {
            // 创建报表页面显示
            if (null != homePageEntityForm.getDeviceType()) {
                // In the report view device type 1 shows only the zone, never the alarm type.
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
            if (homePageEntityForm.getTopnType() > 0) {
                String topnTypeStr = getTopnTypeStr(homePageEntityForm.getTopnType());
                parameter += topnTypeStr + "; ";
            }
        }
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
        // Any inOrDrop value other than 1 (inbound) or 2 (attack), including 0, is rendered as
        // outbound.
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

        // The bandwidth top-N metric is shown only on portal pages, only for a positive top-N
        // type, and only for flow unit 3 or 4.
        if (null != homePageEntityForm.getTopnType() && homePageEntityForm.getTopnType() > 0 && type.equalsIgnoreCase("portal")
                && (homePageEntityForm.getFlowUnit() == 3 || homePageEntityForm.getFlowUnit() == 4)) {
            // 获取带宽TOPN指标
            parameter += getUnitStr4Top10(homePageEntityForm.getFlowUnit()) + "; ";
        }

        // The direction and top-N count fragments are appended last, after every other fragment.
        parameter += processDirectionPara(homePageEntityForm);

        parameter += processTopnNum4IpTopN(homePageEntityForm);

        return parameter;
    }

    private String processTopnNum4IpTopN(HomePageEntityForm homePageEntityForm) {
        String parameter = "";
        // The "Top N" text appears only for flow type 5 with top-N type 2.
        if (5 == homePageEntityForm.getFlowType() && 2 == homePageEntityForm.getTopnType()) {
            parameter = "Top " + homePageEntityForm.getTopnNum() + "; ";
        }

        return parameter;
    }

    private String processDirectionPara(HomePageEntityForm homePageEntityForm) {
        String parameter = "";
        // The outbound license is queried on every call, and the isSupportOutbound field is
        // updated as a side effect. Direction is shown only when outbound is supported and the
        // direction is positive.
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
        // A null or 0 zone ID means all zones, and the zone service is not called.
        if (null == homePageEntityForm.getZoneId() || 0 == homePageEntityForm.getZoneId()) {
            return getText("atic.analysis.common.all");
        }
        ZoneInfoForm zoneForm = zoneService.getById(homePageEntityForm.getZoneId());
        String zoneName = "";
        // A missing zone or an empty description falls back to the unknown-zone label plus the ID.
        // For ID 12 that is the label followed by "12".
        if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
            zoneName = getText("atic.analysis.common.unknownZone") + homePageEntityForm.getZoneId();
        } else {
            zoneName = zoneForm.getZoneDesc();
        }
        return zoneName;
    }

    /**
     * When no device matches the IP, the raw IP is returned without any suffix.
     */
    private String processDeviceIpStr(HomePageEntityForm homePageEntityForm) {
        String deviceIp = homePageEntityForm.getDeviceIp();
        AticDevice secne = aticDeviceService.getDeviceByIp(deviceIp);
        if (null == secne) {
            return deviceIp;
        } else {
            deviceIp = secne.getName();
            // Only flow types 2, 4, 5 and 8 add a role suffix: device type 0 adds the cleaning
            // label and 1 adds the detecting label.
            if (2 == homePageEntityForm.getFlowType() || 4 == homePageEntityForm.getFlowType()
                    || 5 == homePageEntityForm.getFlowType() || 8 == homePageEntityForm.getFlowType()) {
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
        String deviceIp = homePageEntityForm.getDeviceIp();
        // Blank device IPs are shown as "--" in operation logs.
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
        // The list is reset before validation, so every early return leaves the page with an empty
        // list rather than stale rows.
        homePageList = new ArrayList<HomePageView>();
        // A negative start or page size is rejected with error 570505 before any query runs.
        if (getStart() < 0 || getPageSize() < 0) {
            logger.error("pageQuery is error!");
            throw new LegoCheckedException(570505L);
        }

        // 根据用户查询所有信息
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
        // When there is no page result, the session paging attributes and the total are left as
        // they were.
        if (null == page) {
            return "success";
        }
        // Start and page size are kept in the session so the next visit can reuse the same paging.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
        List<HomePageEntityForm> homePage = page.getData();
        if (null == homePage || homePage.isEmpty()) {
            return "success";
        }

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
     * The requested page size is stored only in the session, not in a field of this action.
     */
    public void setPageSize(int pageSize){
        getSession().setAttribute("pageSize", pageSize);
    }
}
