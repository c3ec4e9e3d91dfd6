package com.torvirio.service.impl;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestfuResult;
import com.torvirio.service.RestZoneService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.ws.rs.Path;

import org.apache.commons.lang3.StringUtils;

/**
 * JAX-RS resource whose root path is "ddos". The private helpers take request arrays, apply them
 * to zone forms and report success as a boolean or a RestfuResult.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    /**
     * Applies every policy entry to every default inbound service on type-1 devices, in array
     * order. A later entry for the same attack type overwrites an earlier one. Returns false only
     * when the zone has no such service. Save errors from create are not caught here.
     */
    private boolean handlePolicy(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm) {


        ZoneServiceForm zoneServiceForm = null;

        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();

        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);

        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                // Each service is queried again by pkid, and the edits go onto that queried form
                // rather than the paged list entry.
                zoneServiceForm = (ZoneServiceForm) serviceService.query(service.getPkid());
                for (PolicyParamsInfo policyParamsInfo : policyParams) {
                    String attackType = policyParamsInfo.getAttackType();
                    String enalbe = policyParamsInfo.getEnable();
                    String thresholdStr = policyParamsInfo.getThreshold();
                    Integer threshold = null;
                    // This stays a two-element array of nulls unless one of the split branches
                    // below replaces it.
                    String[] thresholds = new String[2];

                    String modeStr = policyParamsInfo.getMode();
                    Integer mode = null;

                    // 获取mode
                    if (!StringUtils.isEmpty(modeStr)) {
                        // The mode stays null when absent. Ack flood and source authentication
                        // then store a null mode.
                        mode = Integer.parseInt(modeStr);
                    }

                    // 获取阈值
                    if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        thresholds = thresholdStr.split("-");
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        thresholds = thresholdStr.split(",");
                    } else if (null != thresholdStr) {
                        // Every other type must send a decimal integer or nothing. A non-numeric
                        // value throws NumberFormatException and aborts the whole loop.
                        threshold = Integer.parseInt(thresholdStr);
                    }

                    if ("Tcp_Syn_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                // Enabling a TCP check clears the TCP block flag and switches on
                                // general TCP defense, so the check actually runs.
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setSynfloodEnable(true);
                                tcp.setSynFloodDefendModeEnable(true);
                                // The SYN flood mode is fixed at 1; the request's mode field is
                                // not used for this type.
                                tcp.setSynfloodMode(1);
                                tcp.setSynfloodAlertRate(threshold);
                            } else {
                                // Disabling SYN flood also turns off first-packet checking and
                                // clears its limits.
                                tcp.setSynfloodEnable(false);
                                tcp.setSynFloodDefendModeEnable(false);
                                tcp.setSynfloodMode(null);
                                tcp.setSynfloodAlertRate(null);
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);

                            }
                        }
                    } else if ("Tcp_Fin_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setFinRstFloodEnable(true);
                                tcp.setFinRstFloodAlertRate(threshold);
                            } else {
                                tcp.setFinRstFloodEnable(false);
                                tcp.setFinRstFloodAlertRate(null);
                            }
                        }
                    } else if ("Udp_Traffic_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpMaxSpeedEnable(true);
                                udp.setUdpMaxSpeed(threshold);
                            } else {
                                udp.setUdpMaxSpeedEnable(false);
                                udp.setUdpMaxSpeed(null);
                            }
                        }
                    } else if ("Udp_Fragment_Rate_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpFragMaxSpeedEnable(true);
                                udp.setUdpFragMaxSpeed(threshold);
                            } else {
                                udp.setUdpFragMaxSpeedEnable(false);
                                udp.setUdpFragMaxSpeed(null);
                            }
                        }
                    } else if ("Icmp_Traffic_Limiting".equals(attackType)) {
                        IcmpDefendPolicyForm icmp = zoneServiceForm.getIcmpDefendPolicyForm();
                        if (null != icmp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                icmp.setIcmpBlockEnable(false);
                                icmp.setIcmpMaxSpeedEnable(true);
                                icmp.setIcmpLimitSubEnable(true);
                                icmp.setIcmpMaxSpeed(threshold);
                            } else {
                                icmp.setIcmpLimitSubEnable(false);
                                icmp.setIcmpMaxSpeed(null);
                            }
                        }
                    } else if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        // Unlike the other TCP types, this branch leaves the block flag and the
                        // general defense switches as they are.
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setSynFirstPacketCheckEnable(true);
                                // The split values must both be integers. "lower-upper" order
                                // decides which one is the lower limit.
                                tcp.setFirstPacketCheckLowerLimit(Integer.parseInt(thresholds[0]));
                                tcp.setFirstPacketCheckUpperLimit(Integer.parseInt(thresholds[1]));
                            } else {
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);
                            }
                        }
                    } else if ("Tcp_Abnormal".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpAbnormalEnable(true);
                                tcp.setTcpAbnormalAlertRate(threshold);
                            } else {
                                tcp.setTcpAbnormalEnable(false);
                                tcp.setTcpAbnormalAlertRate(null);
                            }
                        }
                    } else if ("Tcp_Ack_Flood_Attack".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setAckFloodEnable(true);
                                tcp.setAckSessionCheckEnable(true);
                                tcp.setAckFloodAlertRate(threshold);
                                tcp.setAckFloodMode(mode);
                            } else {
                                tcp.setAckFloodEnable(false);
                                tcp.setAckFloodAlertRate(null);
                                tcp.setAckFloodMode(null);
                            }
                        }
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        // This type reads no enable flag; every entry turns both rates on. The
                        // rates are only turned off by a disabling source-authentication entry.
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            http.setHttpDestAlertRateEnable(true);
                            http.setHttpDestQpsEnable(true);
                            http.setHttpAlertRate(Integer.parseInt(thresholds[0]));
                            http.setHttpDestQpsAlertRate(Integer.parseInt(thresholds[1]));
                        }
                    } else if ("Http_Source_Authentication_Defense".equals(attackType)) {
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                http.setHttpDefendEnable(true);
                                http.setHttpSourceAuthEnable(true);
                                http.setDefendMode(mode);
                            } else {
                                // Disabling source authentication also clears the destination-IP
                                // statistics. If this entry comes after a statistics entry in the
                                // array, it wipes what that entry set.
                                http.setHttpSourceAuthEnable(false);
                                http.setDefendMode(null);
                                http.setHttpDestAlertRateEnable(false);
                                http.setHttpDestQpsEnable(false);
                                http.setHttpAlertRate(null);
                                http.setHttpDestQpsAlertRate(null);
                            }
                        }
                    }
                }
                // One create call per service, made only after all policy entries have been
                // applied to it.
                serviceService.create(zoneServiceForm);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Loads the zone's DDoS policy relation, applies the defense toggles in array order and saves
     * it. Unknown defense types are ignored. Returns false only when the save fails, after
     * logging.
     */
    private boolean updateDefenseMode(DefenseModeParamsInfo[] defenseModeParams, ZoneInfoForm zoneForm) {
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();

        // INFO: 查询Zone与DDoS策略的关系
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneForm.getZoneId());
        // Defend mode is reset to 0 on every call, whatever was stored before.
        zonePolicyApplyForm.setDefendMode(0);

        // INFO: 开启关闭
        for (DefenseModeParamsInfo defenseModeParamInfo : defenseModeParams) {
            String defenseType = defenseModeParamInfo.getDefenseType();
            String enalbe = defenseModeParamInfo.getEnable();
            String threshold = defenseModeParamInfo.getThreshold();

            if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)) {
                // INFO: 单IP限速
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setIpLimitEnable(true);
                    // When enabled, the threshold must parse as an int. The blackhole threshold
                    // below is parsed as a long.
                    zonePolicyApplyForm.setIpLimit(Integer.parseInt(threshold));
                } else {
                    zonePolicyApplyForm.setIpLimitEnable(false);
                    zonePolicyApplyForm.setIpLimit(null);
                }
            } else if ("Blackhole".equals(defenseType)) {
                // INFO: 黑洞
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setBlackholeEnable(true);
                    zonePolicyApplyForm.setBlackholeThreshold(Long.parseLong(threshold));
                } else {
                    zonePolicyApplyForm.setBlackholeEnable(false);
                    zonePolicyApplyForm.setBlackholeThreshold(null);
                }
            } else if ("Blackhole_Notify".equals(defenseType)) {
                // INFO: 黑洞通知
                if ("1".equals(enalbe)) {
                    // The notify flag is stored as 1 when enabled and 2 otherwise, including a
                    // missing or unexpected enable value.
                    zonePolicyApplyForm.setBlackholeNotifyEnable(1);
                } else {
                    zonePolicyApplyForm.setBlackholeNotifyEnable(2);
                }
            }
        }
        try {
            zonePolicyApplyService.update(zonePolicyApplyForm);
        } catch (LegoCheckedException e) {
            // Error text is looked up with key "lego.err." plus the error code, always in English,
            // e.g. code 1001 gives key "lego.err.1001".
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "updateDefenseMode. save zonePolicyApplyForm fail. error message is : " + errorMsg;
            logger.error(responseMsg, e);
            return false;
        } catch (Exception e) {
            logger.error("updateDefenseMode. save zonePolicyApplyForm fail. error message is : " + e);
            return false;
        }
        return true;
    }

    /**
     * Never throws. Returns code 200 on success and 507 with a message on failure. The zone
     * account appears only in the log.
     */
    private RestfuResult deployZone(IZonePolicyMgrService zonePolicyMgrService, List<Long> zoneIdList,
                                    String zoneAccount) {
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        try {
            zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("updateZonePolicy"), null);
        } catch (LegoCheckedException e) {
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "deployZone. deploy failed. zoneAccount is " + zoneAccount + "; error message is : "
                    + errorMsg;
            logger.error(responseMsg, e);
            // A checked error returns the resolved error text. Any other exception returns a fixed
            // generic message.
            result.setCode(507);
            result.setMessage(errorMsg);
        } catch (Exception e) {
            logger.error("deployZone. deploy failed. zoneAccount is " + zoneAccount, e);
            result.setCode(507);
            result.setMessage("ATIC inner error occurred while deploy zone.");
        }
        return result;
    }

    /**
     * Collects the zone's DEFAULT-protocol services with direction 1 whose device has type 1.
     * Services whose device lookup returns null are skipped. The result may be empty.
     */
    private List<ZoneServiceForm> getDDOSDefaultZoneServiceForms(ZoneInfoForm zoneForm) {
        List<ZoneServiceForm> zoneServiceForms = new ArrayList<ZoneServiceForm>();

        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId", String.valueOf(zoneForm.getZoneId()));
        queryMap.put("protocol", "DEFAULT");
        queryMap.put("direction", "1");
        // Page 0 with size Integer.MAX_VALUE fetches all matching services in one call.
        Paging result = serviceService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<ZoneServiceForm> defaultServices = result.getData();
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                Long deviceId = service.getDeviceId();
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                if (null != device && 1 == device.getDeviceType()) {
                    zoneServiceForms.add(service);
                }

            }
        }
        return zoneServiceForms;
    }

    /**
     * Replaces the zone's filter bindings with the named filters on every type-1 device. Unknown
     * or NFA filters are dropped by name lookup.
     */
    private boolean updateZoneFilter(String[] filterNames, String zoneName) {

        // 获取DDoS设备
        List<ZoneDeviceForm> zoneDeviceForms = getZoneDdosDevice(zoneName);

        // 获取绑定的过滤器
        List<FilterForm> filterForms = getFiltersByName(filterNames);

        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        // Existing bindings are deleted before anything is saved. An empty or fully unresolved
        // name list therefore leaves the zone with no filters and still returns true. The zone id
        // is taken from the first zone-device row, so at least one row is required.
        filterDeviceZoneInfoService.delFilterRelationByZoneId(zoneDeviceForms.get(0).getZoneId());

        if (!filterForms.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {

                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
                if (aticDevice.getDeviceType() != 1) {
                    continue;
                }

                // Preference restarts for each device and rises by 10 per filter in name order:
                // three filters get 10, 20 and 30.
                Long preference = 0L;
                List<FilterDeviceZoneForm> filterDeviceZoneForms = new ArrayList<FilterDeviceZoneForm>();
                for (FilterForm filterForm : filterForms) {
                    FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
                    preference = preference + 10;
                    filterDeviceZoneForm.setFilterId(filterForm.getPkid());
                    filterDeviceZoneForm.setZoneId(zoneDeviceForm.getZoneId());
                    filterDeviceZoneForm.setDeviceId(zoneDeviceForm.getDeviceId());
                    filterDeviceZoneForm.setPreference(preference);
                    filterDeviceZoneForm.setDirection(1);
                    filterDeviceZoneForms.add(filterDeviceZoneForm);
                }
                try {
                    filterDeviceZoneInfoService.saveAll(filterDeviceZoneForms);
                } catch (LegoCheckedException e) {
                    String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    String responseMsg = "updateZoneFilter. save filter fail. error message is : " + errorMsg;
                    logger.error(responseMsg, e);
                    // Returning on the first failed save leaves earlier devices bound and later
                    // ones without filters, since the old bindings are already gone.
                    return false;
                } catch (Exception e) {
                    logger.error("updateZoneFilter. save filter fail. error message is : " + e);
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }

    }

    private List<ZoneDeviceForm> getZoneDdosDevice(String zoneName) {

        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);

        // 获取DDos设备

        List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.getByZoneId(zoneInfoForm.getZoneId());

        return zoneDeviceForms;

    }

    /**
     * Keeps request order, which sets preference order. Names that resolve to nothing or to an NFA
     * filter are skipped. A repeated name is added twice.
     */
    private List<FilterForm> getFiltersByName(String[] filterNames) {
        List<FilterForm> filterForms = new ArrayList<FilterForm>();
        IFilterService filterService = ZoneReferUtil.getFilterService();
        for (String filterName : filterNames) {
            FilterForm filterForm = filterService.queryByName(filterName);
            if (null != filterForm && !filterForm.getDeviceType().equals("NFA")) {
                filterForms.add(filterForm);
            }
        }
        return filterForms;
    }

    /**
     * True for null, empty, "--", or "lego.err.--", the key that the "lego.err." prefix produces
     * from an error code of "--".
     */
    private boolean isInvalidErrorMsgKey(String errorMsgKey) {
        if (null == errorMsgKey || "".equals(errorMsgKey) || "--".equals(errorMsgKey)
                || "lego.err.--".equals(errorMsgKey)) {
            return true;
        }
        return false;
    }


}
