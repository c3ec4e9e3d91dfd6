package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ZoneServiceAction extends BaseAction {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ZoneServiceForm zoneTemplateForm;

    private ZoneInfoForm zoneInfoForm;

    private Long serviceId;

    private boolean defaultZone;

    private String[] portList;

    private Long devId;

    private List<DeviceAndGroup> devicesAndGroups;

    private Map<Integer, String> dnsStatisticItem;

    private Integer portListLimit;

    private Integer ipListLimit;

    private Long zoneId;

    private List<TtlRangeNumber> requestMessageRangeTTLList;

    private List<TtlRangeNumber> replyMessageRangeTTLList;

    private Boolean isNfa;

    private Boolean isSupportService;

    /**
     * Orders devices by group name, case-sensitively, using String.compareTo. Both names must be
     * non-null.
     */
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
            return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
        }
    };

    /**
     * Builds the device list shown on the page: grouped devices sorted by group name come first,
     * followed by ungrouped devices in query order. The device devId itself is excluded from the
     * zone query.
     */
    private void initDevicesAndGroups() {
        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();

        List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
        List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
        DeviceAndGroup device = null;

        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();

        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        // Both the requested device and the zone's managed object are checked for the current user
        // before any zone data is read.
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(devId);
        BisUtil.checkUserSecurity(moIdList);

        ArrayList<Long> moidList = new ArrayList<Long>();
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        moidList.add(moId);
        BisUtil.checkUserSecurity(moidList);

        List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryByZoneIdExpDevId(zoneId, devId);

        if (!zoneDeviceFormsList.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
                AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                if (null != ne) {
                    List<DefendGroupForm> defendGroupFormList = defendGroupService
                            .getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
                    device = new DeviceAndGroup();
                    device.setId(ne.getMoId());
                    device.setDeviceName(ne.getName());
                    device.setIpAddress(ne.getIpAddress());
                    device.setDeviceState(String.valueOf(mgr.getStatusByMoid(ne.getMoId())));
                    device.setDeviceVpn(zoneDeviceForm.getVpnName());
                    device.setDeviceStateVal(getDeviceStateVal(mgr.getStatusByMoid(ne.getMoId())));
                    // Devices of type 5 are dropped even though their state was already fetched
                    // above. They appear in neither list.
                    if (ne.getDeviceType() == 5) {
                        continue;
                    }
                    device.setDevType(ne.getDdosType());
                    if (defendGroupFormList.isEmpty()) {
                        device.setDefGroupName("");
                        devicesSimple.add(device);
                    } else {
                        // A device in several defend groups is sorted and shown under the first
                        // group returned only.
                        device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
                        devicesInGroup.add(device);
                    }
                }
            }
            // Only the grouped list is sorted. Ungrouped devices all carry an empty group name, so
            // sorting them would add nothing.
            Collections.sort(devicesInGroup, comparator);
        }

        devicesAndGroups = new ArrayList<DeviceAndGroup>();
        devicesAndGroups.addAll(devicesInGroup);
        devicesAndGroups.addAll(devicesSimple);
    }

    /**
     * States 0 and 1 both read as online. Any code other than -1, 0, 1 or -2 shows as unknown.
     */
    private String getDeviceStateVal(int deviceState) {
        if (deviceState == 0) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
        } else if (deviceState == 1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -2) {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
        } else {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
        }
    }

    public String editZoneService() {
        logger.info("editZoneService is execute");

        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
        // The NFA policy is attached only when the service name contains "NFA". This runs before
        // the null check below, so it is guarded separately.
        if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("NFA")) {
            INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
            NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByServiceId(serviceId);
            zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
        }
        if (null == zoneTemplateForm) {
            throw new LegoCheckedException(630110L);
        }
        // Must run after the null check, since the protocol setup reads zoneTemplateForm.
        initServiceProtocol();
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(630010L);
        }

        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
        // isNfa is set only when the zone has at least one device. Otherwise it stays null.
        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);
            this.setSelectDeviceName(zoneTemplateForm.getDeviceName());
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            if (zoneTemplateForm.getServiceName().contains("NFA") && zoneTemplateForm.getProtocol().equals("DEFAULT")) {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "DEFAULT");
                isNfa = true;
            } else {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
                isNfa = false;
            }
        }
        // The capability context is set again here from the form's own protocol, and this happens
        // whether or not the zone has devices. The init*List calls that follow run against this
        // context.
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getProtocol());
        // syn Flood
        initSynFloodDefendModeList();
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        initRequestMessageTTLModeList();
        initReplyMessageTTLModeList();
        // ack
        initAckFloodDefendModeList();
        // TCP fragment
        initTcpFragFloodDefendModeList();

        // TCP anomaly
        initProtocolTypsList();

        // service tcp anomaly
        initTcpTypeServiceList();
        // connect tcp anomaly
        initTcpTypeList();

        // src rate limitation
        initTcpRatioLimitModeList();

        // udp packet length
        initUdpPacketLengthLearnList();

        // slow connection
        initslowConnectionDetectDefendModeList();

        // UDP packet
        initUdpLearnModeList();

        // other packet
        initOtherLearnModeList();
        // port
        initPortList();

        // dns special packet
        initDnsRequestFloodDefendModeList();
        // dns server request
        initDnsRequestServerFloodDefendModeList();

        // dns Flood src ip
        initDnsFloodSrcipOtherReqModeList();

        // dns other Flood src ip
        initDnsFloodSrcipOtherRespModeList();

        // sip other rate limitation
        initSipSrcOtherLimitModeList();

        // http request mode list
        initHttpRequestFloodDefendModeList();

        // http URI mode list
        initHttpURIModeList();

        // http Src mode list
        initHttpSrcModeList();

        // initHttpAfterAuthSynActionList
        initHttpAfterAuthSynActionList();

        // initHttpAfterAuthAckActionList
        initHttpAfterAuthAckActionList();

        initSampleRateList();

        // initHttpHostSample
        initHttpHostSample();// httphost

        initHttpUriSample();// httpuri

        initHttphostSample();

        // initDnsQueDomainSample
        initDnsQueDomainSample();// dnsDomainlist

        // initDnsQueIpSample
        initDnsQueIpSample();// dnsIplist

        // initDnsReqIpSample
        initDnsReqIpSample();// dnsReqIplist

        // initHttpsSample
        initHttpsSample();

        // initHttpsSrcModeList
        initHttpsSrcModeList();

        // sipIpSample
        initSipIpSample();

        // sipcallerSample
        initSipCallerSample();

        // sipcalleeSample
        initSipCalleeSample();

        // tcpNewConn
        initTcpNewConnSample();

        if (null != zoneTemplateForm.getDeviceId()) {
            this.setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
            this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        // Only zone type 1 counts as the default zone. A null type counts as non-default.
        if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
            defaultZone = true;
        } else {
            defaultZone = false;
        }
        initModeListValue();

        // The port and IP list limits come from the parameter defaults. A non-numeric default
        // throws NumberFormatException.
        portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
        ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
        initTabDisplay();
        initDefencePanel();
        initHttpHostTypeList();
        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();
        // Must run after zoneTemplateForm is loaded, because it fills in descriptions on the
        // form's DNS statistic items.
        initDnsStatisticItem();
        isSupportService = isEnable("withServiceViewCustomService");
        this.setIsScrollTab(true);
        // Each URI's list number is set to its current position, so the numbers are 0..n-1 in list
        // order. Reordering the list afterwards leaves them stale.
        if (zoneTemplateForm.getHttpDefendPolicyForm() != null && zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null) {
            // 对httpuri数组编号
            List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            int j = tempList.size();
            for (int i = 0; i < j; i++) {
                tempList.get(i).setListNo(i);
                // 将unicode字符串转化为汉字
                tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
            }

        }
        return "success";
    }

    public String editZonePortService() {
        logger.info("editZonePortService is execute");

        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
        if (null == zoneTemplateForm) {
            throw new LegoCheckedException(630110L);
        }
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(630010L);
        }
        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            // The port-service page uses its own device-list builder and always initializes the
            // capability context as TCP.
            initDeviceInfoList4PortService(zonePolicyApplyForm);
            this.setSelectDeviceName(zoneTemplateForm.getDeviceName());
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
        }
        // port
        initPortList();
        initPortTypsList();

        if (null != zoneTemplateForm.getDeviceId()) {
            this.setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
            this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        // This page always edits the entry as service type 1, whatever type was stored.
        zoneTemplateForm.setServiceType(1);
        if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
            defaultZone = true;
        } else {
            defaultZone = false;
        }

        portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());

        return "success";
    }

    private String unicodeToString(String unicode) {
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("\\\\u");
        try {
            for (int i = 1; i < hex.length; i++) {
                int data = Integer.parseInt(hex[i], 16);
                string.append((char) data);
            }
            if (0 == string.length()) {
                return unicode;
            }
            return string.toString();
        } catch (NumberFormatException e) {
            logger.error("NumberFormat error", e);
            return unicode;
        }
    }

    public String editOutboundZoneService() {
        logger.info("editOutboundZoneService is execute");

        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        // A failed query is only logged. zoneTemplateForm then keeps its previous value, which is
        // null on a fresh action, so the 630110 check below reports it.
        try {
            zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
        } catch (Exception e) {
            logger.error("get editOutboundZoneService error", e);
        }
        if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("NFA")) {
            INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
            NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryOutboundNfaPolicy(serviceId, 2);
            zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
            // These attributes are set before the null check, so the "1" values are also written
            // when no service was found.
            fetchRequest().setAttribute("nfaOutbound", "0");
            fetchRequest().setAttribute("ddosOutbound", "0");
        } else {
            fetchRequest().setAttribute("ddosOutbound", "1");
            fetchRequest().setAttribute("nfaOutbound", "1");
        }
        if (null == zoneTemplateForm) {
            throw new LegoCheckedException(630110L);
        }
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(630010L);
        }
        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);
            this.setSelectDeviceName(zoneTemplateForm.getDeviceName());
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            if (zoneTemplateForm.getServiceName().contains("NFA") && zoneTemplateForm.getProtocol().equals("DEFAULT")) {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "DEFAULT");
                isNfa = true;
            } else {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
                isNfa = false;
            }
        }
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getProtocol());

        if (null != zoneTemplateForm.getDeviceId()) {
            this.setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
            this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }
        this.setIsScrollTab(true);
        return "success";
    }

    /**
     * Maps statistic type codes to localized descriptions. The codes are the DNS resource record
     * type numbers for the names set alongside them, for example SRV = 33. The map is rebuilt on
     * every call.
     */
    private void initDnsStatisticItem() {

        dnsStatisticItem = new HashMap<Integer, String>();
        DnsStatisticItem item1 = new DnsStatisticItem();
        item1.setDnsItemName("SIG");
        item1.setStasticTypeCode(24);
        item1.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.sig"));
        dnsStatisticItem.put(item1.getStasticTypeCode(), item1.getDnsItemDesc());
        DnsStatisticItem item2 = new DnsStatisticItem();
        item2.setDnsItemName("KEY");
        item2.setStasticTypeCode(25);
        item2.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.key"));
        dnsStatisticItem.put(item2.getStasticTypeCode(), item2.getDnsItemDesc());
        DnsStatisticItem item3 = new DnsStatisticItem();
        item3.setDnsItemName("SRV");
        item3.setStasticTypeCode(33);
        item3.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.srv"));
        dnsStatisticItem.put(item3.getStasticTypeCode(), item3.getDnsItemDesc());
        DnsStatisticItem item4 = new DnsStatisticItem();
        item4.setDnsItemName("DS");
        item4.setStasticTypeCode(43);
        item4.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.ds"));
        dnsStatisticItem.put(item4.getStasticTypeCode(), item4.getDnsItemDesc());
        DnsStatisticItem item5 = new DnsStatisticItem();
        item5.setDnsItemName("RRSIG");
        item5.setStasticTypeCode(46);
        item5.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.rrsig"));
        dnsStatisticItem.put(item5.getStasticTypeCode(), item5.getDnsItemDesc());
        DnsStatisticItem item6 = new DnsStatisticItem();
        item6.setDnsItemName("DNSKEY");
        item6.setStasticTypeCode(48);
        item6.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.dnskey"));
        dnsStatisticItem.put(item6.getStasticTypeCode(), item6.getDnsItemDesc());

        if (null != zoneTemplateForm && null != zoneTemplateForm.getDnsDefendPolicyForm()
                && null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems()
                && !zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().isEmpty()) {
            int length = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().size();
            for (int i = 0; i < length; i++) {
                int typeCode = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i).getStasticTypeCode();
                // An item whose code is not one of the six above gets a null description.
                zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i).setDnsItemDesc(dnsStatisticItem.get(typeCode));
            }

        }

    }

    /**
     * A list is built only when the request TTL check mode is 2 and the alert rate is non-empty.
     * Otherwise requestMessageRangeTTLList stays null. The rate is comma-separated low-high pairs.
     * For example, "1-64,128-255" gives two entries: (1, 64) and (128, 255).
     */
    private void initRequestMessageRangeTTLList() {
        if (zoneTemplateForm.getDnsDefendPolicyForm() != null && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
                && !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())) {
            if (zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2) {
                String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();
                if (null != ttlRange && !ttlRange.isEmpty()) {
                    requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
                    String[] requestMessageRangettl = ttlRange.split(",");
                    for (String ttl : requestMessageRangettl) {
                        TtlRangeNumber vo = new TtlRangeNumber();
                        // Every entry must contain "-". Otherwise reading index 1 throws
                        // ArrayIndexOutOfBoundsException. Any parts after a second "-" are
                        // ignored.
                        vo.setNumber1(ttl.split("-")[0]);
                        vo.setNumber2(ttl.split("-")[1]);
                        requestMessageRangeTTLList.add(vo);
                    }
                }
            }
        }
    }

    /**
     * Same format and rules as the request TTL ranges, keyed on the reply check mode and reply
     * alert rate.
     */
    private void initReplyMessageRangeTTLList() {
        if (zoneTemplateForm.getDnsDefendPolicyForm() != null && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
                && !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())) {
            if (zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 2) {
                String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate();
                if (null != ttlRange && !ttlRange.isEmpty()) {
                    replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
                    String[] replyMessageRangettl = ttlRange.split(",");
                    for (String ttl : replyMessageRangettl) {
                        TtlRangeNumber vo = new TtlRangeNumber();
                        vo.setNumber1(ttl.split("-")[0]);
                        vo.setNumber2(ttl.split("-")[1]);
                        replyMessageRangeTTLList.add(vo);
                    }
                }
            }
        }
    }

    private void initPortList() {
        String port = zoneTemplateForm.getPortList();
        // A null or empty port string leaves portList untouched, so it keeps whatever it held
        // before.
        if (!StringUtils.isEmpty(port)) {
            // The port list must be one or more ranges of the form start~end, separated by
            // semicolons, with no trailing semicolon. Each number has one to five digits and no
            // leading zero, so "80~90;443~443" passes, while "080~90" and "80~90;" are rejected
            // with 570505. Numeric order and the 65535 ceiling are not checked here.
            String detailRegex = "^([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4};)*([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4})$";
            if (!String.valueOf(port).matches(detailRegex)) {
                throw new LegoCheckedException(570505L);
            }
            portList = port.split(";");
        }
    }

}
