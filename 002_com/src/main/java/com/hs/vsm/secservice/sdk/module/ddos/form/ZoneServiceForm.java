package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A service of a zone (or a template): its protocol, ports and the policy of each defence. getCurrentValue and setCurrentValue reach a numeric field of the policy forms by name, as the baselines name them.
 */
public class ZoneServiceForm {
    private String appSubType;
    private String appType;
    private String description;
    private Long deviceId;
    private String deviceName;
    private Integer direction;
    private DnsDefendPolicyForm dnsDefendPolicyForm;
    private HttpDefendPolicyForm httpDefendPolicyForm;
    private HttpsDefendPolicyForm httpsDefendPolicyForm;
    private IcmpDefendPolicyForm icmpDefendPolicyForm;
    private String ipList;
    private NfaPolicyEditForm nfaPolicyEditForm;
    private OtherDefendPolicyForm otherDefendPolicyForm;
    private Long pkid;
    private String portList;
    private Integer portType;
    private String protocol;
    private Integer protocolNum;
    private String serviceName;
    private int serviceType;
    private SipDefendPolicyForm sipDefendPolicyForm;
    private TcpDefendPolicyForm tcpDefendPolicyForm;
    private TopNStudyForm topNStudyForm;
    private UdpDefendPolicyForm udpDefendPolicyForm;
    private Long zoneId;
    private Boolean deployState;
    private Long deployedCrc;
    private String deviceIp;
    private Long serviceGroupId;

    public String getAppSubType() {
        return appSubType;
    }

    public void setAppSubType(String appSubType) {
        this.appSubType = appSubType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public DnsDefendPolicyForm getDnsDefendPolicyForm() {
        return dnsDefendPolicyForm;
    }

    public void setDnsDefendPolicyForm(DnsDefendPolicyForm dnsDefendPolicyForm) {
        this.dnsDefendPolicyForm = dnsDefendPolicyForm;
    }

    public HttpDefendPolicyForm getHttpDefendPolicyForm() {
        return httpDefendPolicyForm;
    }

    public void setHttpDefendPolicyForm(HttpDefendPolicyForm httpDefendPolicyForm) {
        this.httpDefendPolicyForm = httpDefendPolicyForm;
    }

    public HttpsDefendPolicyForm getHttpsDefendPolicyForm() {
        return httpsDefendPolicyForm;
    }

    public void setHttpsDefendPolicyForm(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        this.httpsDefendPolicyForm = httpsDefendPolicyForm;
    }

    public IcmpDefendPolicyForm getIcmpDefendPolicyForm() {
        return icmpDefendPolicyForm;
    }

    public void setIcmpDefendPolicyForm(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        this.icmpDefendPolicyForm = icmpDefendPolicyForm;
    }

    public String getIpList() {
        return ipList;
    }

    public void setIpList(String ipList) {
        this.ipList = ipList;
    }

    public NfaPolicyEditForm getNfaPolicyEditForm() {
        return nfaPolicyEditForm;
    }

    public void setNfaPolicyEditForm(NfaPolicyEditForm nfaPolicyEditForm) {
        this.nfaPolicyEditForm = nfaPolicyEditForm;
    }

    public OtherDefendPolicyForm getOtherDefendPolicyForm() {
        return otherDefendPolicyForm;
    }

    public void setOtherDefendPolicyForm(OtherDefendPolicyForm otherDefendPolicyForm) {
        this.otherDefendPolicyForm = otherDefendPolicyForm;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getPortList() {
        return portList;
    }

    public void setPortList(String portList) {
        this.portList = portList;
    }

    public Integer getPortType() {
        return portType;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getProtocolNum() {
        return protocolNum;
    }

    public void setProtocolNum(Integer protocolNum) {
        this.protocolNum = protocolNum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public SipDefendPolicyForm getSipDefendPolicyForm() {
        return sipDefendPolicyForm;
    }

    public void setSipDefendPolicyForm(SipDefendPolicyForm sipDefendPolicyForm) {
        this.sipDefendPolicyForm = sipDefendPolicyForm;
    }

    public TcpDefendPolicyForm getTcpDefendPolicyForm() {
        return tcpDefendPolicyForm;
    }

    public void setTcpDefendPolicyForm(TcpDefendPolicyForm tcpDefendPolicyForm) {
        this.tcpDefendPolicyForm = tcpDefendPolicyForm;
    }

    public TopNStudyForm getTopNStudyForm() {
        return topNStudyForm;
    }

    public void setTopNStudyForm(TopNStudyForm topNStudyForm) {
        this.topNStudyForm = topNStudyForm;
    }

    public UdpDefendPolicyForm getUdpDefendPolicyForm() {
        return udpDefendPolicyForm;
    }

    public void setUdpDefendPolicyForm(UdpDefendPolicyForm udpDefendPolicyForm) {
        this.udpDefendPolicyForm = udpDefendPolicyForm;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Long getDeployedCrc() {
        return deployedCrc;
    }

    public void setDeployedCrc(Long deployedCrc) {
        this.deployedCrc = deployedCrc;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getServiceGroupId() {
        return serviceGroupId;
    }

    public void setServiceGroupId(Long serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }

    /**
     * @return the policy forms of the service that are set, in which policy items are looked up
     */
    private List<Object> policyForms() {
        List<Object> forms = new ArrayList<Object>();
        for (Object form : new Object[] {tcpDefendPolicyForm, udpDefendPolicyForm, icmpDefendPolicyForm,
            httpDefendPolicyForm, httpsDefendPolicyForm, dnsDefendPolicyForm, sipDefendPolicyForm,
            otherDefendPolicyForm}) {
            if (null != form) {
                forms.add(form);
            }
        }
        return forms;
    }

    private static Method findMethod(Object form, String name) {
        for (Method method : form.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    private static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * @param policyItem name of a numeric field of one of the policy forms, e.g. "synfloodAlertRate"
     * @return its value, 0 when it is unset or no policy form of the service has it
     */
    public Integer getCurrentValue(String policyItem) {
        for (Object form : policyForms()) {
            Method getter = findMethod(form, "get" + capitalize(policyItem));
            if (null != getter && getter.getParameterTypes().length == 0) {
                try {
                    Object value = getter.invoke(form);
                    return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(0);
                } catch (ReflectiveOperationException e) {
                    return Integer.valueOf(0);
                }
            }
        }
        return Integer.valueOf(0);
    }

    /**
     * Sets a numeric field of the policy form that has it; nothing happens when none has.
     */
    public void setCurrentValue(String policyItem, Integer value) {
        setCurrentValue(policyItem, value, null);
    }

    /**
     * Sets a numeric field of the policy form that has it, and its unit field (the field name
     * followed by "Unit") when the form has one and unit is not null.
     */
    public void setCurrentValue(String policyItem, Integer value, String unit) {
        if (null == policyItem) {
            return;
        }
        for (Object form : policyForms()) {
            Method setter = findMethod(form, "set" + capitalize(policyItem));
            if (null == setter || setter.getParameterTypes().length != 1) {
                continue;
            }
            try {
                Class<?> type = setter.getParameterTypes()[0];
                if (Long.class.equals(type) || long.class.equals(type)) {
                    setter.invoke(form, null == value ? null : Long.valueOf(value.longValue()));
                } else {
                    setter.invoke(form, value);
                }
                Method unitSetter = findMethod(form, "set" + capitalize(policyItem) + "Unit");
                if (null != unit && null != unitSetter) {
                    unitSetter.invoke(form, unit);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("can not set " + policyItem, e);
            }
            return;
        }
    }
}
