package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.logserver.module.condition.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Struts-style action for the home page. Request parameters fill the fields, and the methods build
 * device lists for the add page and validate and save new home page entities.
 */
public class HomepageAction extends BaseAction {

    /** Log. */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    /**
     * DDoS防火墙设备.
     */
    List<AticDevice> firewallList;
    List<AticDevice> antiDDoSDeviceList;

    private Long zoneId;

    /**
     * 定义默认防火墙名称 .
     */
    private String defDeviceName;

    /**
     * 定义默认防火墙ID .
     */
    private String defDeviceId;

    /**
     * 针对接口计算的防火墙集合 .
     */
    private List<LangPair> ifDeviceList;

    /**
     * 定义默认设备名称 .
     */
    private String defDevName4DevMonitor;

    /**
     * 定义默认设备id .
     */
    private String defDevId4DevMonitor;

    private Long devId4DevMonitor;

    /**
     * 针对防火墙计算的防火墙集合 .
     */
    private List<LangPair> devList4DevMonitor;

    /**
     * 针对流量统计计算的防火墙集合 .
     */
    private List<LangPair> ddosList4SecReport;

    /**
     * 选择的防火墙ID .
     */
    private String devId4SecReport;

    /**
     * 作为Topn计算的设备列表.
     */
    private List<LangPair> topnDeviceList;

    private Long deviceId;

    /**
     * Upper bound on home page entities per query, checked before adding.
     */
    private int pageMaxNum = 25;

    private int flowTypeValue;

    private int directionValue;

    private int alarmType;

    private Long alarmZoneId;

    private int severity;

    private String ifName;

    private int flowUnitValue;

    private String secReportIp;

    private int topnTypeValue;

    private String statisticalDimensionTypeValue = "";

    private boolean isSupportOutbound;

    /**
     * Number of TopN items stored with each new entity.
     */
    private int topnNum = 10;

    private IHomePageService homePageService;

    private IAticDeviceService aticDeviceService;

    private ILicenseOutboundService licenseOutboundService;

    private IZoneService zoneService;

    private DataSourceStub dataSourceStub;

    public int getPageSize() {
        // When the request carries a pageSize parameter, the size is read from the session
        // attribute, not from the parameter. Otherwise the inherited pageSize field is used.
        int size = null == fetchRequest().getParameter("pageSize") ? this.pageSize : (Integer) getSession()
                .getAttribute("pageSize");
        return size;
    }


    /**
     * @return query数据
     */
    private Map<String, String> createQueryMap() {
    	Map<String, String> queryMap = new HashMap<String, String>();
    	User currentUser = (User) this.getSession().getAttribute("currentUser");
        // The admin flag is true only when getIsAdmin equals "true" ignoring case. Any other text
        // counts as false.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;
        queryMap.put("isAdmin", String.valueOf(isAdmin));
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        return queryMap;
    }

    /** 获取防火墙设备列表 . */
    public void getDeviceList() {
    	processGetFirewallList();
        processInterfaceDeviceJson();
        processTopnDeviceJson(true);
    }

    /**
     * DDoS设备列表（安全域分析流量，IP流量秒级报表使用）.
     */
    public void getDDoSDeviceList() {
        processDDoSDeviceList();
        processDDosDeviceJson();
        processDDosDeviceJson4SecReport();
    }

    private void processDDosDeviceJson4SecReport() {
        // This guarantees a non-null list before processJson4SecReport iterates it, even when
        // processDDoSDeviceList was not run.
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
        List<LangPair> json4SecReport = new ArrayList<LangPair>();
        for (int i = 0; i < antiDDoSDeviceList.size(); i++) {
            AticDevice ddosDevice = antiDDoSDeviceList.get(i);
            if (null != ddosDevice) {
                String moId = String.valueOf(ddosDevice.getMoId());
                String deviceName = ddosDevice.getName();
                int deviceType = ddosDevice.getDdosType();
                // Type 0 gets a "_0" clean suffix and type 1 a "_1" detect suffix. Any other value
                // except 2 keeps the plain moId with no suffix.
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
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        List<AticDevice> ddosDevicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        // Entries accumulate here as well. A second call on one instance adds the same devices
        // again.
        if (null == antiDDoSDeviceList) {
            antiDDoSDeviceList = new ArrayList<AticDevice>();
        }
        if (null == ddosDevicesList) {
            ddosDevicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : ddosDevicesList) {
            // Devices of type 3 are left out of the DDoS list.
            if (3 != temp.getDeviceType()) {
                antiDDoSDeviceList.add(temp);
            }
        }
    }

    /**
     * 处理防火墙设备列表.
     */
    private void processDDosDeviceJson() {
        if (null != antiDDoSDeviceList && !antiDDoSDeviceList.isEmpty()) {
            // The first device becomes the default selection. If that element is null, the
            // defaults stay unset, but the list is still built.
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
        if (null != firewallList && !firewallList.isEmpty()) {
            // Same rule as the DDoS list: first element is the default, and a null first element
            // leaves the defaults unset.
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
        topnDeviceList = new ArrayList<LangPair>();
        List<Pair<String, String>> listDevice = null;
        // true includes NFA devices in the TopN list, false returns devices only.
        if (needNfa) {
            listDevice = dataSourceStub.getDeviceListAndNFA();
        } else {
            listDevice = dataSourceStub.getDeviceList();
        }
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        LangPair deviceItem = null;
        // Two devices produce "[['1','a'],['2','b']]". An empty list produces "[]". Names are
        // inserted unescaped.
        for (Pair<String, String> device : listDevice) {
            String devId= device.getKey();
            String devName= device.getValue();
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
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        List<AticDevice> devicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        // The list is appended to, not replaced, so calling this twice on one instance duplicates
        // entries.
        if (null == firewallList) {
            firewallList = new ArrayList<AticDevice>();
        }
        if (null == devicesList) {
            devicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : devicesList) {
            // Devices of type 3 are left out of the firewall list too.
            if (temp.getDeviceType() != 3) {
                firewallList.add(temp);
            }
        }
        // NFA devices are appended after the anti-DDoS devices. The default selection, the first
        // element, is therefore an anti-DDoS device whenever one exists.
        List<AticDevice> nfaList = aticDeviceService.getNFA2000VDevicePrivilege(currentUser.getUserID());
        if (null != nfaList && !nfaList.isEmpty()) {
            firewallList.addAll(nfaList);
        }
    }

    public void getDeviceInterfaceList() {
        getInterfaceListJson();
    }

    /**
     * 检查首页实体数量.
     */
    public void checkHomePageEntityNum() {
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
        // "false" means the user's entity count has reached pageMaxNum and no more can be added.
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
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        // The license flag is kept in the session so the add page can read it.
        this.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        getDeviceList();
        getDDoSDeviceList();
        getDeviceInterfaceList();
        return "success";
    }

    public void addHomePageEntity() {
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        // Without the outbound license, only direction 1 is accepted, whatever the flow type.
        if (!isSupportOutbound && directionValue != 1) {
        	logger.error("direction is not support outbound");
            throw new LegoCheckedException(570505L);
        }
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        HomePageEntityForm form = new HomePageEntityForm();
        // The statistical dimension is stored only for flow type 5 with TopN type 3. Every other
        // combination leaves it unset on the form.
        if (5 == flowTypeValue && 3 == topnTypeValue) {
            form.setStatisticalDimensionType(statisticalDimensionTypeValue);
        }
        form.setFlowType(flowTypeValue);
        form.setUserId(currentUser.getUserID());
        form.setTopnNum(topnNum);
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = this.getHomePageContent4OperaLog(form);
        String unit = "(kbps)";
        String[] detailPara = { deviceIpStr, "--", unit };
        // 处理实体
        if (1 == flowTypeValue) {
            if (1 != directionValue) {
                logger.error("directionValue is not 1, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(570505L);
            }
            processDataForm4InterfaceCompare(form, aticDeviceService);
        } else if (2 == flowTypeValue) {
            processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
        } else if (3 == flowTypeValue) {
            if (1 != directionValue) {
                logger.error("directionValue is not inbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(570505L);
            }
            processDataForm4Alarm(form);
        } else if (4 == flowTypeValue) {
            if (3 == directionValue) {
                logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(570505L);
            }
            processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
        } else if (5 == flowTypeValue) {
            if (3 == directionValue) {
                logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(570505L);
            }
            // With flow type 5, outbound direction cannot be combined with TopN type 3.
            if (2 == directionValue && 3 == topnTypeValue) {
                logger.error("topnTypeValue is locationTopN when directionValue is outbound");
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", detailPara);
                throw new LegoCheckedException(570505L);
            }
            processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
        } else if (7 == flowTypeValue) {
            if (1 != directionValue) {
                String[] para = { processDeviceIpStr4OpraLog(form) };
                logger.error("directionValue is not inbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIfSummary.failed", para);
                throw new LegoCheckedException(570505L);
            }
            processDataForm4DeviceMonitor(form, aticDeviceService, flowTypeValue);
        } else if (8 == flowTypeValue) {
            if (1 != directionValue) {
                String[] para =
                    { processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString() };
                logger.error("directionValue is not inbound, directionValue=" + directionValue);
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                        "atic.homepage.common.addIpFlowSecReport.failed", para);
                throw new LegoCheckedException(570505L);
            }
            // Type 8 entities are capped at 1000 across the service. getNum returns 0 when
            // counting fails, so in that case the cap does not stop the add.
            if (getNum(homePageService, 8) >= 1000) {
                logger.error("the num for ip flow second report is too much");
                throw new LegoCheckedException(571708L);
            }
            processDataForm4IPFlowSecReport(form, aticDeviceService, flowTypeValue);
        } else {
            logger.error("flowTypeValue is not in 1 to 8, flowTypeValue=" + flowTypeValue);
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIfSummary.failed", detailPara);
            throw new LegoCheckedException(570505L);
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
            throw new LegoCheckedException(571702L);
        }
        // Existing entities at or above pageMaxNum (default 25) reject the add with a distinct
        // code from the duplicate case.
        if (page.getCount() >= pageMaxNum) {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIfSummary.failed", newdetailPara);
            throw new LegoCheckedException(571704L);
        }

        // Deployment runs before the entity is saved, so a failed deployment throws and nothing is
        // stored. A save failure after this point leaves the command already on the device.
        if (8 == flowTypeValue) {
            // 部署
            deployCmd(form, aticDeviceService);
        }
        homePageEntityIdLong = homePageService.saveHomePageEntity(form);
        if (homePageEntityIdLong <= 0) {
            // 保存失败，记录操作日志
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIfSummary.failed", newdetailPara);
            throw new LegoCheckedException(571805L);
        }
        responseResult("success");
    }

    /**
     * Any exception from the service is logged and swallowed, and the method returns 0.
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
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(devId4DevMonitor);
        // The user's access to the device is checked before the device is looked up. A missing
        // device throws code 201.
        BisUtil.checkUserSecurity(moIdList);
        AticDevice aticDevice = deviceService.getDeviceByMoid(devId4DevMonitor);
        if (null == aticDevice) {
            throw new LegoCheckedException(201L);
        }
        form.setDeviceIp(deviceService.getDeviceByMoid(devId4DevMonitor).getIpAddress());
        // Device-monitor entities always cover all interfaces, shown by ifIndex -1 and the name
        // "All", and always use flow unit 2.
        form.setIfIndex(-1);
        form.setIfName("All");
        form.setFlowUnit(2);
        form.setDirection(directionValue);
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = this.getHomePageContent4OperaLog(form);
        String unit = "(pps)";
        String[] detailPara = { deviceIpStr, unit };
        getOperateLog().normal("atic.homepage.common.add.title",
                "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addDeviceMonitor", detailPara);
        // A device id must be present and at least 1. ifName must then be "All" or the description
        // of one of the device's monitored interfaces.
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
                throw new LegoCheckedException(570505L);
            }
        } else {
            throw new LegoCheckedException(570505L);
        }
    }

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
        // The access check and IP check run after the form is filled, so their logs can use the
        // resolved device IP and unit.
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
        String[] detailPara = { processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString() };
        String homePageType = this.getHomePageContent4OperaLog(form);
        String cmd = null;
        String ip = form.getZoneIp();
        // The command is chosen by address family. If the zone IP is neither IPv4 nor IPv6, no
        // command is sent and result stays 0, which passes as success.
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
        // Only results 1, 2 and 3 are failures, each with its own operation log entry and error
        // code. Any other value falls through to the success log.
        if (result == 1) {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                    "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                    + ", telnet connection error.");
            throw new LegoCheckedException(660010L);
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
            throw new LegoCheckedException(571816L);
        }
        logger.info("successful to deploy command " + cmd + " on device " + device.getName());
    }

    private void processDataForm4Alarm(HomePageEntityForm form) {
        form.setDeviceType(alarmType);
        // A null zone is treated as 0, meaning no zone. Only a positive zone id adds an entry to
        // the access check.
        if (null == alarmZoneId) {
            alarmZoneId = 0L;
        }
        ArrayList<Long> moIdList = new ArrayList<Long>();
        if (alarmZoneId > 0) {
            Long moId = 0L;
            ZoneInfoForm zoneInfoForm = zoneService.getById(alarmZoneId);
            // If the zone is not found, moId 0 is still passed to the access check.
            if (null != zoneInfoForm) {
                moId = zoneInfoForm.getMoId();
            }
            moIdList.add(moId);
        }
        BisUtil.checkUserSecurity(moIdList);
        form.setZoneId(alarmZoneId);
        // For alarm entities, the severity is stored in the flow-unit field.
        form.setFlowUnit(severity);
        String homePageType = this.getHomePageContent4OperaLog(form);
        String alarmTypeStr = this.getAlarmTypeStr(alarmType);
        String zoneName = processZoneName(form);
        String severityStr = this.getAlarmSeverity(severity);
        String[] detailPara = { alarmTypeStr, zoneName, severityStr };
        getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false,
                "atic.homepage.common.addAlarmSummary", detailPara);
    }

}
