package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomepageAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    List<AticDevice> firewallList;

    private Long zoneId;

    private Long deviceId;

    private List<LangPair> ifList;

    private int flowTypeValue;

    private int directionValue;

    private int ifIndex;

    private String ifName;

    private int flowUnitValue;

    private String zoneDeviceId;

    private String zoneIp;

    private String secReportIp;

    private int topnTypeValue;

    /**
     * 设备id
     */

    private String topnDeviceId;

    private Long topnZoneId;

    private int statisticTypeValue;

    private int inOrDropValue;

    private int newOrCurConnValue;

    private int protocolValue;

    private IAticDeviceService aticDeviceService;

    private IZoneService zoneService;

    /**
     * 获得严重级别：1警告 2次要 3重要 4紧急
     *
     * @param severityInt
     * @return String
     */
    private String getAlarmSeverity(int severityInt) {

        // Levels 1 to 4 map to warning, minor, major and critical. Any other value is logged and
        // rejected with 570505.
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
            default:
                logger.error("alarm severity is not in 1 to 4");
                throw new LegoCheckedException(570505L);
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

        // 0 is all, 1 is Ddos and 2 is other. Any other value is rejected with 570505.
        if (1 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.ddos");
        } else if (2 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.other");
        } else if (0 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.all");
        } else {
            logger.error("alarmType is not in 0 to 2");
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * 接口对比面板 处理
     *
     * @param form
     * @param deviceService
     */
    private void processDataForm4InterfaceCompare(HomePageEntityForm form, IAticDeviceService deviceService) {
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

        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        // Flow unit 1 is logged as kbps and any other value as pps.
        String unit = form.getFlowUnit() == 1 ? "(kbps)" : "(pps)";
        String[] detailPara = {deviceIpStr, form.getIfName(), unit};
        getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addIfSummary", detailPara);

        // 检测 判断请求的 接口是不是合法的
        if (null != deviceId && deviceId >= 1) {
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
                throw new LegoCheckedException(570505L);
            }
        } else {
            throw new LegoCheckedException(570505L);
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
        String deviceIp = "";
        Long zoneDeviceIdLong = 0L;
        int deviceType = 0;
        int statisticType = 0;

        // On the top-N panel (flow type 5) the top-N device and zone replace zoneDeviceId and
        // zoneId, so every step below, including the security check, works on the top-N selection.
        if (5 == flowTypeValueInt) {
            zoneDeviceId = topnDeviceId;
            zoneId = topnZoneId;
        }

        // Four forms are accepted. "12_1" gives moId 12 and device type 1. "-2" is the sum over
        // Ddos devices, with type 1 and device IP "-2". "-1" is the sum over non-Ddos devices,
        // with type 0. Any other number is a device moId whose type comes from AnalysisUtil. A
        // value the validation regex accepts but that is not a number, such as "1-2", makes
        // parseLong throw NumberFormatException.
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

        // Runs after the device is resolved and before any zone field is put on the form. The
        // summed IDs -1 and -2 add no moId to the check.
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
        // Only the distribution (4) and top-N (5) panels carry inOrDrop. For other panels the log
        // text stays empty.
        if (4 == flowTypeValueInt || 5 == flowTypeValueInt) {
            // 设置 InOrDrop
            form.setInOrDrop(inOrDropValue);
            // 操作日志部分参数
            inOrDrop = getText("atic.homepage.common.in");
        }
        // For a connection top-N (topnType 4), the form's flow unit becomes the connection kind (3
        // current, 4 new) instead of kbps/pps. getUnitStr applies the same override, so the log
        // unit matches.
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
            // With no zone IP given, a zone holding exactly one host address (mask 32 for IPv4,
            // 128 for IPv6) has that address put on the form. The zoneIp field stays empty, so the
            // log below still uses the no-IP summary.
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
            form.setTopnType(topnTypeValue);
            String topnType = getTopnTypeStr(topnTypeValue);
            if (topnTypeValue == 1) {
                String[] detailPara = {topnType, deviceIpStr, inOrDrop, unit};
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addFlowTopNoZoneSummary", detailPara);
            } else {
                String[] detailPara = {topnType, deviceIpStr, zoneName, inOrDrop, unit};
                getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addFlowTopSummary", detailPara);
            }
            // Only real devices (moId > 0) on a connection top-N are checked. A version containing
            // this string, compared after upper-casing, is rejected with 571705. The operate log
            // has already been written by this point.
            if(zoneDeviceIdLong > 0 && topnTypeValue == 4){
                AticDevice tempDevice = deviceService.getDeviceByMoid(zoneDeviceIdLong);
                if(null != tempDevice && tempDevice.getVersion().toUpperCase(Locale.getDefault()).contains("V100R001C00SPC500")){
                    throw new LegoCheckedException(571705L);
                }
            }
        }
    }

    /**
     * A positive zoneId adds the zone's owning moId, or 0 when the zone is not found. A positive
     * device ID is added as well. Non-positive IDs add nothing.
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
        // A missing zone ID is valid. A present one must be at least 1.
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
        if (AticUtil.isNullForVpn(secReportIp)) {
            return true;
        }
        // A non-empty value must be an IPv4 or IPv6 address.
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
        // Empty input is valid, as decided by AticUtil.isNullForVpn.
        if (AticUtil.isNullForVpn(zeviceIdStr)) {
            return true;
        }

        // Only digits, '-' and '_' are allowed, for example "12_1" or "-2". The regex does not
        // check the order of these characters.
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
        // A null protocol is treated as 0 and falls into the default "all" case.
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
        // Passing true makes the default case return the resource key rather than localized text.
        String protocolStr = getProtocolStr(protocol, true);

        if (AticUtil.isNull(zoneIp)) {
            String[] detailPara = {zoneName, deviceIpStr, unit, protocolStr};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneNoIpSummary", detailPara);
        } else {
            // The log entry is written before the IP format is checked, so a malformed zone IP is
            // recorded and then rejected with 570505.
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), unit, protocolStr};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneSummary", detailPara);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                // 抛出异常信息
                throw new LegoCheckedException(570505L);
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
            String[] detailPara = {zoneName, deviceIpStr, inOrDrop, unit};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneDisNoIpSummary", detailPara);
        } else {
            // Same order as the zone panel: the entry is logged first, then a malformed IP is
            // rejected.
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), inOrDrop, unit};
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addZoneDisSummary", detailPara);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                // 抛出异常信息
                throw new LegoCheckedException(570505L);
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
        // Each branch writes an operate log entry. An empty IP fails with 571706 and a malformed
        // IP with 571707. Both failures are logged with the failed summary key.
        if (AticUtil.isNull(ip)) // ip为空
        {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            throw new LegoCheckedException(571706L);
        } else if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) // ip格式错误
        {
            getOperateLog().normal("atic.homepage.common.add.title", "lego.dic.module.custom", homePageType, false, "atic.homepage.common.addIpFlowSecReport.failed", detailPara);
            throw new LegoCheckedException(571707L);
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
        // The unit argument is ignored for a connection top-N, and newOrCurConnValue is used
        // instead. Values outside 1 to 4 give an empty string.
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
        String unitStr = "";
        // Values other than 1 and 2 give an empty string.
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
        String topnTypeStr = "";
        // Types 1 to 4 are zone, IP, location and connection. Any other value is rejected with
        // 570505.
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
            throw new LegoCheckedException(570505L);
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
        String directionStr = "";
        // 1 is inbound, 2 is outbound and 3 is both. Any other value is rejected with 570505.
        if (1 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inbound");
        } else if (2 == direction) {
            directionStr = getText("atic.homepage.common.directionType.outbound");
        } else if (3 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inboundAndOutbound");
        } else {
            logger.error("directionValue is not in 1 to 3");
            throw new LegoCheckedException(570505L);
        }

        return directionStr;
    }

    /**
     * 获取设备接口列表 Ajax 入口
     *
     */
    public void getDeviceInterfaceList4Ajax() {
        responseResult(getInterfaceListJson());
    }

    /**
     * 获取TOPN类型面板 deviceList id&ip 变更 Ajax 入口
     *
     *
     */
    public void getDeviceList4AjaxTopnType() {
        boolean needNfa = true;
        // Only top-N types 1 to 4 are allowed. Types 3 (location) and 4 (connection) request the
        // device list with needNfa false.
        if (topnTypeValue < 1 || topnTypeValue > 4) {
            logger.error("topnTypeValue is not in 1 to 3");
            throw new LegoCheckedException(570505L);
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
        // Writes "true" only when the zone has a single host address with mask 32 or 128.
        // Otherwise no response is written.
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
        User currentUser = (User)getSession().getAttribute("currentUser");
        // The admin flag is stored as a string and compared without regard to case.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        List<Long> moIdList = new ArrayList<Long>();
        Long moId = 0L;
        // The user must have rights on the zone's owning moId before its devices are listed. A
        // missing zone checks moId 0.
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        if (null != zoneInfoForm) {
            moId = zoneInfoForm.getMoId();
        }
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        if(null != zoneId){
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance().getService(
                    "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
            List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId, isAdmin, currentUser.getUserID());
            List<AticDevice> fwList = new ArrayList<AticDevice>();
            // Device IDs that no longer resolve to a device are dropped.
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
        if ((null == firewallList) || (firewallList.isEmpty())) {
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
        } else { // 处理当有防火墙的情况
            // Each entry ends with a comma, and the trailing comma is removed after the loop.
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
        // Entry IDs take the "moId_type" form parsed by processDataForm4ZoneCompare. A dual-mode
        // device (type 2) yields two entries: for moId 7 these are "7_0" (clean) and "7_1"
        // (detect). Any other type yields one entry with the bare moId and name.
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
        // ifList is reset first, so it is empty when the device ID is missing or below 1 and an
        // empty string is returned.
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
            // [['-1','All']].
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
        } else { // 处理接口列表
            LangPair ifItem = null;
            for (int i = 0; i < interfaceList.size(); i++) {
                Interface interfaceItem = interfaceList.get(i);
                // 特别保护判断
                if (null != interfaceItem) {
                    // The last element closes both the entry and the outer array instead of adding
                    // a comma.
                    if (i == interfaceList.size() - 1) {
                        lds.append("['").append(interfaceItem.getIfIndex()).append("','")
                                .append(interfaceItem.getIfDescr()).append("']]");
                    } else {
                        lds.append("['").append(interfaceItem.getIfIndex()).append("','")
                                .append(interfaceItem.getIfDescr()).append("'],");
                    }

                    // 存储接口ID选项列表 便于后期的操作日志记录
                    ifItem = new LangPair(String.valueOf(interfaceItem.getIfIndex()), interfaceItem.getIfDescr());
                    // Keeps index/description pairs for later operate log records.
                    ifList.add(ifItem);
                }
            }
        }
        return lds.toString();
    }

}
