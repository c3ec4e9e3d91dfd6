package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZoneTemplateAction extends BaseAction {
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private ZoneTemplateForm zoneTemplateForm;

    /**
     * 控制tab页显示
     */
    private Map<String, Boolean> tabDisplay;

   
    /**
     * finger number
     */
    private Integer fingetconut;

   
    /**
     * URIs checked by checkZoneTemplateUri; each may be at most 255 characters.
     */
    private String[] httpUrlArray;

    /**
     * 用于判断dns服务器上server类型是dnscache还是authserver
     */
    private Integer dnsFloodServerDefendMode;

    private IZoneTemplateService zoneTemplateService;
    

    /**
     * Checks run only when SSL is enabled, and a null value counts as a failure. With negotiation
     * check on, the count must be 1..10 and the interval 1..240; with negotiation or session check
     * on, the illegal count must be 1..10 and its interval 1..240.
     */
    private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable())) {
            // verify httpsNegoCheckEnable&httpsNegonum&httpsNegointerval
            if (null != httpsDefendPolicyForm.getHttpsNegoCheckEnable()
                    && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable())) {
                if (null == httpsDefendPolicyForm.getHttpsNegonum() || httpsDefendPolicyForm.getHttpsNegonum() < 1
                        || httpsDefendPolicyForm.getHttpsNegonum() > 10) {
                    return false;
                }
                if (null == httpsDefendPolicyForm.getHttpsNegointerval() || httpsDefendPolicyForm.getHttpsNegointerval() < 1
                        || httpsDefendPolicyForm.getHttpsNegointerval() > 240) {
                    return false;
                }
            }
            // verify httpsNegoCheckEnable&httpsSessionCheckEnable&httpsIllegalnum&httpsIllegalinterval
            if ((null != httpsDefendPolicyForm.getHttpsNegoCheckEnable()
                    && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()))
                    || (null != httpsDefendPolicyForm.getHttpsSessionCheckEnable()
                            && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable()))) {
                if (null == httpsDefendPolicyForm.getHttpsIllegalnum()
                        || httpsDefendPolicyForm.getHttpsIllegalnum() < 1
                        || httpsDefendPolicyForm.getHttpsIllegalnum() > 10) {
                    return false;
                }
                if (null == httpsDefendPolicyForm.getHttpsIllegalinterval()
                        || httpsDefendPolicyForm.getHttpsIllegalinterval() < 1
                        || httpsDefendPolicyForm.getHttpsIllegalinterval() > 240) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     *check UDP DNS defende policy 
     * @param dnsDefendPolicyForm
     * @return
     */
    private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        //validate srcip limit
        isPass = srcLimitValidate(dnsDefendPolicyForm);
        if (!isPass) {
            return false;
        }
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable())) {
            // validate dnsCacheServer
            isPass = dnsCacheServerValidate(dnsDefendPolicyForm);
            if (!isPass) {
                return false;
            }
            // validate dnsAuthServer
            isPass = dnsAuthServerValidate(dnsDefendPolicyForm);
            if (!isPass) {
                return false;
            }
            // validate reply flood
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable())) {
                if (null == dnsDefendPolicyForm.getReplyFloodAlertRate()
                        || dnsDefendPolicyForm.getReplyFloodAlertRate() < 1
                        || dnsDefendPolicyForm.getReplyFloodAlertRate() > 80000000) {
                    return false;
                }
            }
            // validate no_such_name
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable())) {
                if (null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()
                        || dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() < 1
                        || dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() > 100) {
                    return false;
                }
            }
            // validate format_check
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable())) {
                if (null == dnsDefendPolicyForm.getFormatCheckRatio()
                        || dnsDefendPolicyForm.getFormatCheckRatio() < 1
                        || dnsDefendPolicyForm.getFormatCheckRatio() > 80000000) {
                    return false;
                }
            }
            //validate dns req and resp
            isPass = dnsReqAndRepValidate(dnsDefendPolicyForm);
            if (!isPass) {
                return false;
            }
        }
        return isPass;

    }

    /**
     * Request and response length limits are 40..65515 inclusive, checked only when the matching
     * enable flag is true.
     */
    private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable())) {
            if (null == dnsDefendPolicyForm.getDnsRequestMessageLen()
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable())) {
            if (null == dnsDefendPolicyForm.getDnsResponseMessageLen()
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515) {
                return false;
            }
        }
        return isPass;
    }

    /**
     * The mode comes from the action's dnsFloodServerDefendMode field, not from the form. Any mode
     * other than 2 or 3 fails before the alert rate is read, and the rate must be 1..80000000.
     */
    private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable())) {
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
                //判断dnsFloodServerDefendMode是否为authServer或者user，如果是则验证alertrate
                if (dnsFloodServerDefendMode != 2 && dnsFloodServerDefendMode != 3) {
                    return false;
                }
                if (null == dnsDefendPolicyForm.getAlertRate()
                        || dnsDefendPolicyForm.getAlertRate() < 1
                        || dnsDefendPolicyForm.getAlertRate() > 80000000) {
                    return false;
                }
            }
            
        }
        return isPass;
    }

    /**
     * The cache server reads the defend mode from the form, which must be 0 or 3. It shares the
     * alert rate field and its 1..80000000 range with the auth server check.
     */
    private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable())) {
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
                //defendMode不能为null，且必须为0或3
                if (null == dnsDefendPolicyForm.getDefendMode()
                        || (dnsDefendPolicyForm.getDefendMode() != 0 && dnsDefendPolicyForm.getDefendMode() != 3)) {
                    return false;
                }
                if (null == dnsDefendPolicyForm.getAlertRate()
                        || dnsDefendPolicyForm.getAlertRate() < 1
                        || dnsDefendPolicyForm.getAlertRate() > 80000000) {
                    return false;
                }
            }
        }
        return isPass;
    }

    /**
     * Per-source request and response rates must be 1..2000000, checked only when the overall
     * limit is enabled.
     */
    private boolean srcLimitValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable())) {
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipReqLimitEnable())) {
                if (null == dnsDefendPolicyForm.getSrcipReqAlertRate()
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() > 2000000) {
                    return false;
                }
            }
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipRespLimitEnable())) {
                if (null == dnsDefendPolicyForm.getSrcipRespAlertRate()
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() > 2000000) {
                    return false;
                }
            }
        }
        return isPass;
    }

    /**
     *check SIP defende policy 
     * @param sipDefendPolicyForm
     * @return
     */
    private boolean checkSipDefendPolicyThreashold(SipDefendPolicyForm sipDefendPolicyForm) {
        boolean isPass = true;
        // verify sipLimitEnable&sipLimitRate
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getLimitEnable())) {
            if (null == sipDefendPolicyForm.getLimitRate() || sipDefendPolicyForm.getLimitRate() < 1
                    || sipDefendPolicyForm.getLimitRate() > 10240) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipDefendEnable())) {

            // verify sipSrcDetectEnable&sipAlertRate
            if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcDetectEnable())) {
                if (null == sipDefendPolicyForm.getSipAlertRate()
                        || sipDefendPolicyForm.getSipAlertRate() < 1
                        || sipDefendPolicyForm.getSipAlertRate() > 80000000) {
                    return false;
                }
            }
            
            //verify sip source address other type packet
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcOtherLimitEnable())) {
                    if (null == sipDefendPolicyForm.getSipSrcOtherAlertRate()
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate() < 1
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate() > 80000000) {
                        return false;
                    }
                }
            }
        }
        return isPass;
    }

    /**
     *check other defende policy 
     * @param otherDefendPolicyForm
     * @return
     */
    private boolean checkOtherDefendPolicyThreashold(OtherDefendPolicyForm otherDefendPolicyForm) {
        boolean isPass = true;

        // validate other defend
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefendEnable())) {
            if (null != otherDefendPolicyForm.getOtherAlertRate()
                    && (otherDefendPolicyForm.getOtherAlertRate() < 1
                            || otherDefendPolicyForm.getOtherAlertRate() > 2000000)) {
                return false;
            }
        }

        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefenseEnable())) {
            if (null != otherDefendPolicyForm.getFingerAlert()
                    && (otherDefendPolicyForm.getFingerAlert() < 1
                            || otherDefendPolicyForm.getFingerAlert() > 2000000)) {
                return false;
            }
        }
        return isPass;
    }

    /**
     *check icmp defende policy 
     * @param icmpDefendPolicyForm
     * @return
     */
    private boolean checkIcmpDefendPolicyThreashold(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        boolean isPass = true;

        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpMaxSpeedEnable())) {
            if (null != icmpDefendPolicyForm.getIcmpMaxSpeed()
                    && (icmpDefendPolicyForm.getIcmpMaxSpeed() < 1
                            || icmpDefendPolicyForm.getIcmpMaxSpeed() > 2000000)) {
                return false;
            }
        }

        return isPass;
    }

    /**
     *check top N defende policy 
     * @param topNStudyForm
     * @return
     */
    private boolean checkTopNStudyThreashold(TopNStudyForm topNStudyForm) {
        boolean isPass = true;
        // verify httpHost&httpUri&httpSrcIp
        isPass = httpHostUriAndScrIpValidate(topNStudyForm);
        if (!isPass) {
            return false;
        }
        isPass = dnsQueryDomainValidate(topNStudyForm);
        if (!isPass) {
            return false;
        }
        if (Boolean.TRUE.equals(topNStudyForm.getDnsQuerySrcIpEnable())) {
            if (null == topNStudyForm.getDnsQuerySrcIpSimple() || topNStudyForm.getDnsQuerySrcIpSimple() < 0
                    || topNStudyForm.getDnsQuerySrcIpSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getDnsReqSrcIpEnable())) {
            if (null == topNStudyForm.getDnsReqSrcIpSimple() || topNStudyForm.getDnsReqSrcIpSimple() < 0
                    || topNStudyForm.getDnsReqSrcIpSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpsEnable())) {
            if (null == topNStudyForm.getHttpsSimple() || topNStudyForm.getHttpsSimple() < 0
                    || topNStudyForm.getHttpsSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getTcpNewConnEnable())) {
            if (null == topNStudyForm.getTcpNewConnSimple() || topNStudyForm.getTcpNewConnSimple() < 0
                    || topNStudyForm.getTcpNewConnSimple() > 15) {
                return false;
            }
        }
        return isPass;
    }


    private boolean httpHostUriAndScrIpValidate(TopNStudyForm topNStudyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(topNStudyForm.getHttpHostEnable())) {
            if (null == topNStudyForm.getHttpHostSimple() || topNStudyForm.getHttpHostSimple() < 0
                    || topNStudyForm.getHttpHostSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpUriEnable())) {
            if (null == topNStudyForm.getHttpUriSimple() || topNStudyForm.getHttpUriSimple() < 0
                    || topNStudyForm.getHttpUriSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpSrcIpEnable())) {
            if (null == topNStudyForm.getHttpSrcIpSimple() || topNStudyForm.getHttpSrcIpSimple() < 0
                    || topNStudyForm.getHttpSrcIpSimple() > 15) {
                return false;
            }
        }
        return isPass;
    }


    /**
     * The cache number, 1..32, is checked only when domain learning and the cache are both on. The
     * domain sampling value is still required when the cache is off.
     */
    private boolean dnsQueryDomainValidate(TopNStudyForm topNStudyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(topNStudyForm.getDnsQueryDomainEnable())) {
            if (Boolean.TRUE.equals(topNStudyForm.getTopnCacheEnable())) {
                if (null == topNStudyForm.getTopnCacheNum() || topNStudyForm.getTopnCacheNum() < 1
                        || topNStudyForm.getTopnCacheNum() > 32) {
                    return false;
                }
            }
            if (null == topNStudyForm.getDnsQueryDomainSimple() || topNStudyForm.getDnsQueryDomainSimple() < 0
                    || topNStudyForm.getDnsQueryDomainSimple() > 15) {
                return false;
            }
        }
        return isPass;
    }
    

    /**
     * A null or empty array passes. Otherwise any URI longer than 255 characters fails the check.
     */
    private boolean checkZoneTemplateUri() {
        boolean isPass = true;

        if (null == httpUrlArray || httpUrlArray.length == 0) {
            return true;
        }

        // httpUrlArray
        for (String uri : httpUrlArray) {
            if (null == uri || uri.isEmpty()) {
                return true;
            }
            if (uri.length() > 255) {
                isPass = false;
                break;
            }
        }

        return isPass;
    }

    /**
     * fill service information for the displayed tabs
     */
    private void dealServiceInfo() {
        initTabDisplay();
        fingetconut = 0;
        // proc httpUrls
        if (tabDisplay.containsKey("httpTab")) {
            fillHttpUrlInfo();
        }
        if (tabDisplay.containsKey("dnsTab")) {
            fillDnsInfo();
        }
        if (tabDisplay.containsKey("sipTab")) {
            fillSipInfo();
        }
    }

    private void fillSipInfo() {
        // Replaces the SIP form's source limit list; the SIP form must not be null here.
        List<SipSrcIpLimitForm> sourceIpRequestForms = initSipSrcIpLimitArray();
        zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
    }



    public String toExportZoneTemplate() {
        return "success";
    }

  
    /**
     * init sip source other limit mode
     */
    private void initSipSrcLimitMode() {
        if (null != zoneTemplateForm.getSipDefendPolicyForm() && null != zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode()) {
            setSipSrcOtherLimitMode(zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode());
        } else {
            setSipSrcOtherLimitMode(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
        }
    }
    
    /**
     * The name must be 1..125 characters. The first character must be a letter, an underscore or a
     * CJK ideograph; the rest may also be digits or hyphens. The lookahead rejects "null" in any
     * letter case. For example, "web_zone-1" passes, while "1zone" and "NULL" fail.
     */
    public boolean validateTemplateName() {
        String templateName  = fetchRequest().getParameter("templateName");
        if (PolicyUtil.isNull(templateName)) {
            return false;
        }
        if (templateName.length() > 125) {
            return false;
        }
        String locationNameRegex = "^(?!\\s*(?i)null$)[a-zA-Z_\u4e00-\u9fa5]{1}[\\w-\u4e00-\u9fa5]*$";
        if (!templateName.matches(locationNameRegex)) {
            return false;
        }
        return true;
    }
    
    public void exportZoneTemplate() {
        String  templateName = fetchRequest().getParameter("templateName");
        // A missing or non-numeric deviceId makes Long.valueOf throw here, before anything is
        // saved or logged.
        Long deviceId = Long.valueOf(fetchRequest().getParameter("deviceId"));
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(deviceId);
        //security private
        BisUtil.checkUserSecurity(deviceList);
        zoneTemplateForm.setTemplateName(templateName);
        // The pkid is cleared so no record id carried in on the form goes into createOrUpdate.
        zoneTemplateForm.setPkid(null);
        // The protocol arrives as the localized display text of the default service; it is
        // replaced by the literal "DEFAULT", which checkSipDefendPolicyThreashold compares
        // against.
        if (zoneTemplateForm.getProtocol().equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))) {
            zoneTemplateForm.setProtocol("DEFAULT");
        }
        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
        AticDevice securityNE = mgr.getDeviceByMoid(deviceId);
        // When no device is found for the id, the form's device type is left as it came in.
        dealFirewallType(securityNE);
        // for UDP DEFEND manify form's property
        dealUdpRelTcpDefend();
        initTabDisplay();
        // When fillTemplate returns false, nothing is saved and no result is sent from here.
        if (fillTemplate(zoneTemplateService)) {
            // When the count check fails, the template is not saved and the client gets "574003"
            // instead of "success".
            if (!checkZoneTemplateCount(zoneTemplateService)) {
                logger.error("zoneTemplate more than 10000.");
                responseResult("574003");
            } else {
                zoneTemplateService.createOrUpdate(zoneTemplateForm);
                // The export log is written only after createOrUpdate returns.
                processexportLog(zoneTemplateForm);
                responseResult("success");
            }
        }
    }

    /***
     * for UDP DEFEND manify form's property
     */
    private void dealUdpRelTcpDefend(){
        // The four UDP-related-TCP fields are cleared so they are not stored with the exported
        // template.
        if(zoneTemplateForm!=null && zoneTemplateForm.getUdpDefendPolicyForm()!=null){
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendEnable(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendName(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendAlertRate(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendType(null);
        }
    }


    /**
     * @param securityNE
     */
    private void dealFirewallType(AticDevice securityNE) {
        String templateType = "";
        if (null != securityNE) {
            // Order matters: the version checks apply only to device type 1, and V100R001 is
            // tested first, so a version containing both strings maps to "AntiDDoS_V100R001".
            // Types 5 and 7 give "NFA"; every other type, including type 1 with any other version,
            // gives "AntiDDoS".
            if (securityNE.getVersion().contains("V100R001") && securityNE.getDeviceType() == 1) {
                templateType = "AntiDDoS_V100R001";
            } 
            else if (securityNE.getVersion().contains("V500R001") && securityNE.getDeviceType() == 1) {
                templateType = "AntiDDoS";
            }
            else if (securityNE.getDeviceType() == 5 || securityNE.getDeviceType() == 7) {
                templateType = "NFA";
            } else {
                templateType = "AntiDDoS";
            }
            zoneTemplateForm.setDeviceType(templateType);
        }
    }


   

    /**
     * @param zoneTemplateServiceT
     */
    private void processexportLog(ZoneTemplateForm zoneTemplateServiceT) {
        // The detail parameters are, in order: template name, device type, protocol.
        String[] detailPara = {zoneTemplateServiceT.getTemplateName(), zoneTemplateServiceT.getDeviceType(),
                zoneTemplateServiceT.getProtocol()};
        getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate",
                "lego.dic.module.ddosApp", zoneTemplateServiceT.getTemplateName(), false,
                "com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate.success", detailPara);
    }


   

    
    /**
     * get Dev os String
     * 
     * @param devType
     * @return
     */
    private String getDevOsString(String devType) {
        if ("AntiDDoS".equals(devType) || "AntiDDoS8160".equals(devType)) {
            return "Template";
        } else if ("AntiDDoS".equals(devType)) {
            return "_V5Template";
        } else if ("NFA".equals(devType)) {
            return "_Template";
        }
        return null;
    }
    
    public boolean isEnable(String id) {
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        String oldZoneService = zoneTemplateForm.getDeviceType();
        // The device type is saved before removeVersionInfor and written back after the lookup, so
        // whatever that call does to it only affects this capability query and the form keeps its
        // type.
        removeVersionInfor();
        boolean is = devCapUtil.isEnable(id, zoneTemplateForm.getProtocol(), zoneTemplateForm.getDeviceType(), zoneTemplateForm.getDevOSVersion());
        zoneTemplateForm.setDeviceType(oldZoneService);
        return is;
    }
}
