/*
 * Static helpers that read a device's DDoS type, build fixed option lists, keep only the detection
 * devices that belong to no cluster, and turn a region id into a display name. The helpers fetch
 * their services on each call: the device service is passed in, the cluster service comes from
 * ServiceContext, and the location services come from ReportBisUtil. No state is kept between
 * calls, and every list or map returned is newly built.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AnalysisUtil {
    /**
     * 获取安全设备 ddosType 值
     * @description 非AticDevice时返回默认值 1
     * @param  firewall - 安全设备
     * @return ddosType - 设备的DDOS类型
     */
    public static int getDeviceDdos(AticDevice firewall) {
        // Defaults to 1. The parameter is already typed AticDevice, so the instanceof test fails
        // only for null, and a null device yields 1 without a NullPointerException.
        int ddosType = 1;
        if (firewall instanceof AticDevice) {
            ddosType = firewall.getDdosType();
        }
        return ddosType;
    }

    /**
     * 获取默认协议列表
     * @return 协议编号与协议名称列表
     */
    public static List<Pair<String, String>> getDefaultProtocolList() {
        // Codes are the strings "1" to "4" in this order. Codes 1 to 3 match PROTOCOL_DATA_1..3 in
        // BisConstants, and "4" OTHER has no numeric constant there.
        List<Pair<String, String>> protocolList = new ArrayList<Pair<String, String>>();
        protocolList.add(new Pair("1", "TCP"));
        protocolList.add(new Pair("2", "UDP"));
        protocolList.add(new Pair("3", "ICMP"));
        protocolList.add(new Pair("4", "OTHER"));
        return protocolList;
    }

    public static List<AticDevice> getAllDetectList4Cluster(IAticDeviceService firewallService, long userId) {
        //获取所有设备，包括集群的
        List<AticDevice> detectDeviceList = firewallService.getDetectDevice(userId);

        //过滤出单设备的
        List<AticDevice> returnList = new ArrayList<AticDevice>();
        IClusterService clusterService = ServiceContext.getInstance().getService("clusterService", IClusterService.class);
        // Keeps the detection-list order and makes one isBelongCluster call per device, keyed by
        // its MO id. An empty detection list gives an empty result.
        for (AticDevice tempDev : detectDeviceList) {
            if (!clusterService.isBelongCluster(tempDev.getMoId())) {
                returnList.add(tempDev);
            }
        }
        return returnList;
    }

    /**
     *  根据地区ID获取当前用户语言下的地区名称
     * @return 地区名称
     */
    public static String getIpLocationName(int ipLocationId) {
        ILibraryFileService libraryFileService = ReportBisUtil.getLibraryFileService();
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        String language = locale.getLanguage();
        // The map is keyed by Long, so the id is widened. An id missing here falls to the branches
        // below.
        IpLocation ipLocation = libraryFileService.getIpLocationMap().get((long) ipLocationId);
        String ipLocationName = "";
        if (null != ipLocation) {
            // Any language other than zh, compared ignoring case, gets the English name.
            ipLocationName = language.equalsIgnoreCase("zh") ? ipLocation.getLocationNameZh() : ipLocation.getLocationNameEn();
        } else {
            // Example: id 3005 is missing from the library map, so it is looked up in the
            // custom-location service; if that also returns null, the result is the unknownLoc
            // text followed by 3005. Ids below 3000 skip that lookup.
            if (ipLocationId >= 3000) {  //自定义地区
                //查询当前地域详细信息
                ILocationCustomService locationCustomService = ReportBisUtil.getLocationCustomService();
                LocationCustomForm locationCustomForm = locationCustomService.findById((long) ipLocationId);
                if (null != locationCustomForm) {
                    ipLocationName = locationCustomForm.getLocationName();
                } else {    //DB中又没有
                    ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + ipLocationId;
                }
            } else {    //公有地区
                ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + ipLocationId;
            }
        }

        return ipLocationName;
    }

    /**
     *  原始日志攻击状态
     * @return 攻击状态与国际化资源键的映射
     */
    public static Map<String, String> getLogAttackStatus() {
        // Keys "0", "1" and "2" follow the same order as EVENT_ATTACK_STATUS_STOP, EXCEPTION and
        // ATTACKING in BisConstants. Values are resource keys, not translated text.
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("0", "atic.analysis.exact.log.status.end");
        resultMap.put("1", "atic.analysis.exact.log.status.abnormal");
        resultMap.put("2", "atic.analysis.exact.log.status.attack");
        return resultMap;
    }
}
