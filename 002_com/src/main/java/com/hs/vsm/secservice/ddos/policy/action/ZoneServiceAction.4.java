package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.opensymphony.xwork2.ActionContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ZoneServiceAction extends BaseAction {
    Long oldDeviceId = null;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ZoneServiceForm zoneTemplateForm;

    private ZoneInfoForm         zoneInfoForm;

    private boolean defaultZone;

    private String[] portList;

    private String portInfo;

    private String[] ipList;

    private String ipInfo;

    private Integer              portListLimit;

    private Integer              ipListLimit;

    private Long zoneId;

    private boolean dnsDefendDisplay;

    private Map<String, Boolean> tabDisplay;

    private Boolean isSupportService;

    private void dealPortListAndIpList() {
        if (!StringUtils.isEmpty(ipInfo)) {
        	String detailRegex = "^[\\w|\u4E00-\u9FA5|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
			if((!String.valueOf(ipInfo).matches(detailRegex))){
				throw new LegoCheckedException(570505L);
			}
            ipList = ipInfo.split(",");
        }
        
        if (!"Other".equals(zoneTemplateForm.getProtocol()) && !StringUtils.isEmpty(portInfo)) {
        	String detailRegex = "^[\\w|\u4E00-\u9FA5|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
			if((!String.valueOf(portInfo).matches(detailRegex))){
				throw new LegoCheckedException(570505L);
			}
            portList = portInfo.split(",");
        }
    }

    public String selectServiceType() {

        logger.info("selectServiceType is execute");

        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), getProtocolValue());
        initServiceProtocol();

        // 初始化设备列表
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(630010L);
        }

        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());

        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);
        }

        // 初始化UDP工作模式下拉列表
        this.initUdpLearnModeList();

        // 初始化其它报文工作模式下拉列表
        this.initOtherLearnModeList();

        // 初始化IPs慢连接检测模式下拉列表
        this.initslowConnectionDetectDefendModeList();

        // 初始化UDP 数据报文长度下拉列表
        this.initUdpPacketLengthLearnList();


        // 初始化Syn flood防御模式下拉列表
        initSynFloodDefendModeList();

        // 初始化指定请求域名防御模式下拉列表
        initApointRequestDomainModeList();

        // 指定响应域名防御模式下拉列表
        initAppointResponseDomainModeList();

        // 初始化DNS请求包TTL防御模式下拉列表
        initRequestMessageTTLModeList();

        // 初始化DNS响应包TTL防御模式下拉列表
        initReplyMessageTTLModeList();

        // 初始化Ack flood防御模式下拉列表
        initAckFloodDefendModeList();

        // 初始化TCP分片flood防御模式下拉列表
        initTcpFragFloodDefendModeList();

        // 初始化TCP、SYN、ACK、FIN、RST报文比例限制模式下拉列表
        initTcpRatioLimitModeList();

        // 初始化Dns uri flood防御模式下拉列表
        initDnsRequestFloodDefendModeList();

        // 初始化Dns uri flood Server防御模式下拉列表
        initDnsRequestServerFloodDefendModeList();

        initDnsFloodSrcipOtherReqModeList();

        this.initDnsFloodSrcipOtherRespModeList();

        // 初始化SIP源IP报文限制防御模式下拉列表
        initSipSrcOtherLimitModeList();


        // 初始化Http uri flood防御模式下拉列表
        initHttpRequestFloodDefendModeList();

        // 初始化Http源防御模式下拉列表
        initHttpSrcModeList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthSynActionList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthAckActionList();

        // 初始化ip报文特征的值
        initSampleRateList();

        // 初始化http报文特征的值
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();

        // 初始化DNS ip报文特征的值
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();

        // 初始化HTTPS ip报文特征的值
        initHttpsSample();

        // 初始化2_Flood Https源防御模式下拉列表
        initHttpsSrcModeList();

        // 初始化SIP ip报文特征的值
        initSipIpSample();
        initSipCallerSample();
        initSipCalleeSample();

        // 初始化TCP报文特征的值
        initTcpNewConnSample();

        this.dealPort();

        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());

        this.ipListLimit = Integer.valueOf(this.hasParasDiff("ipListLimit").getParaDefault());

        initProtocolTypsList();
        initTcpTypeServiceList();
        initTcpTypeList();
        initDefencePanel();


        initModeListValue();


        this.isSupportService = this.isEnable("withServiceViewCustomService");

        this.dealPortListAndIpList();

        if (null != zoneTemplateForm.getDeviceId()) {
            setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        // 根据原空间的模板类型，显示/隐藏相应的Tab页
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        if (zoneInfo.getZoneType() == 1) {
            defaultZone = true;
        }
        else {
            defaultZone = false;
        }
        
        this.initTabDisplay();
        
        this.initHttpHostTypeList();
        
        
        String currentLan = ActionContext.getContext().getLocale().getLanguage();
        
        // 仅DEFAULT协议下为左右滚动界面；中文环境下还需打开wildTab参数且为默认空间
		if ("zh".equals(currentLan)
				&& (!"zh".equals(currentLan) || !isEnable("wildTab")
						|| !Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			setIsScrollTab(false);

		} else {
			setIsScrollTab(true);
		}
        
        return "success";

    }

    public String selectDevice() {

        logger.info("selectDevice is execute");

        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
        initServiceProtocol();

        // 初始化设备列表
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(630010L);
        }

        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());

        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList4PortService(zonePolicyApplyForm);

        }


        // 协议类型
        zoneTemplateForm.setProtocol("TCP");

        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);


        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());

        initPortList();
        
        initPortTypsList();

        if (null != zoneTemplateForm.getDeviceId()) {
            setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        // 根据原空间的模板类型，显示/隐藏相应的Tab页
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        zoneTemplateForm.setServiceType(1);
        if (zoneInfo.getZoneType() == 1) {
            defaultZone = true;
        }
        else {
            defaultZone = false;
        }

        return "success";

    }

    private IZonePolicyApplyService getZonePolicyService() {
        return ZoneReferUtil.getZonePolicyService();
    }

    public void isZoneRelateNe() {
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moidList = new ArrayList<Long>();
        moidList.add(moId);
        BisUtil.checkUserSecurity(moidList);


        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneId);

        if (zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            responseResult("no");
        }
        else {
            boolean isRelateNe = false;
            boolean isNfaDevice = false;
            boolean isNfaClusterDevice = false;
            for (ZoneDeviceForm zoneDeviceForm : zonePolicyApplyForm.getZoneDeviceForms()) {
                AticDevice securityNE = null;
                securityNE = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());

                if (null != securityNE && securityNE.getDeviceType() == 1) {
                    isRelateNe = true;
                }
                else if (null != securityNE && securityNE.getDeviceType() == 5) {
                    isNfaDevice = true;
                }
                // 综合安全关联集群（操作标识7）
                else if (null != securityNE
                        && securityNE.getDeviceType() == 7) {
                    isNfaClusterDevice = true;
                }
            }
            //判断非综合安管关联设备的情况
            if (isNfaDevice && !isRelateNe) {
                responseResult("NFA");
                //非综合安管关联的设备集群
            } else if (isNfaClusterDevice && !isRelateNe) {
                responseResult("NFACLUSTER");
                //判断综合安管设备和安全管理设备共同关联的情况
            }else if (isRelateNe) {
                responseResult("yes");
            }else {
                responseResult("no");
            }
        }
    }


    public String createZoneService() {
        logger.info("createZoneservice is execute");
        zoneTemplateForm = new ZoneServiceForm();

        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moidList = new ArrayList<Long>();
        moidList.add(moId);
        BisUtil.checkUserSecurity(moidList);

        // 初始化设备列表
        zoneInfoForm = ZoneReferUtil.getById(zoneId);
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(630010L);
        }

        initServiceProtocol();
        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneId);

        if (zonePolicyApplyForm == null) {
            throw new LegoCheckedException(630010L);
        }

        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);

            // 默认选中的设备显示在前台
            initSelectedDevice(zonePolicyApplyForm);

            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
        }

        // 初始化UDP工作模式下拉列表
        this.initUdpLearnModeList();

        // 初始化其它报文工作模式下拉列表
        this.initOtherLearnModeList();

        // 初始化IPs慢连接检测模式下拉列表
        this.initslowConnectionDetectDefendModeList();

        // 初始化UDP 数据报文长度下拉列表
        this.initUdpPacketLengthLearnList();


        // 初始化Syn flood防御模式下拉列表
        initSynFloodDefendModeList();

        // 初始化指定请求域名防御模式下拉列表
        initApointRequestDomainModeList();

        // 指定响应域名防御模式下拉列表
        initAppointResponseDomainModeList();

        // 初始化DNS请求包TTL防御模式下拉列表
        initRequestMessageTTLModeList();

        // 初始化DNS响应包TTL防御模式下拉列表
        initReplyMessageTTLModeList();

        // 初始化Ack flood防御模式下拉列表
        initAckFloodDefendModeList();

        // 初始化TCP分片flood防御模式下拉列表
        initTcpFragFloodDefendModeList();

        // 初始化TCP、SYN、ACK、FIN、RST报文比例限制模式下拉列表
        initTcpRatioLimitModeList();

        // 初始化Dns uri flood防御模式下拉列表
        initDnsRequestFloodDefendModeList();

        // 初始化Dns uri flood Server防御模式下拉列表
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        this.initDnsFloodSrcipOtherRespModeList();

        // 初始化SIP源IP报文限制防御模式下拉列表
        initSipSrcOtherLimitModeList();



        // 初始化Http uri flood防御模式下拉列表
        initHttpRequestFloodDefendModeList();

        // 初始化Http源防御模式下拉列表
        initHttpSrcModeList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthSynActionList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthAckActionList();


        // 初始化ip报文特征的值

        initSampleRateList();


        // 初始化http报文特征的值
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();

        // 初始化DNS ip报文特征的值
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();

        // 初始化HTTPS ip报文特征的值
        initHttpsSample();

        // 初始化2_Flood Https源防御模式下拉列表
        initHttpsSrcModeList();

        // 初始化SIP ip报文特征的值
        initSipIpSample();

        initSipCallerSample();

        initSipCalleeSample();

        // 初始化TCP报文特征的值
        initTcpNewConnSample();
        this.dealPort();
        // 协议类型
        zoneTemplateForm.setProtocol("TCP");

        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

        Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIDList = new ArrayList<Long>();
        moIDList.add(moID);
        BisUtil.checkUserSecurity(moIDList);

        zoneTemplateForm.setZoneId(zoneId);

        // 根据原空间的模板类型，显示/隐藏相应的Tab页
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
        zoneTemplateForm.setServiceType(1);
        if (zoneInfo.getZoneType() == 1) {
            defaultZone = true;
        }
        else {
            defaultZone = false;
        }

        this.initTabDisplay();
        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());
        this.ipListLimit = Integer.valueOf(this.hasParasDiff("ipListLimit").getParaDefault());
        this.initModeListValue();
        initPortList();
        initProtocolTypsList();
        initTcpTypeServiceList();
        initTcpTypeList();
        initDefencePanel();
        this.initHttpHostTypeList();
        
        this.isSupportService = this.isEnable("withServiceViewCustomService");
        
        String currentLan = ActionContext.getContext().getLocale().getLanguage();

        // 仅DEFAULT协议下为左右滚动界面；中文环境下还需打开wildTab参数且为默认空间
		if ("zh".equals(currentLan)
				&& (!"zh".equals(currentLan) || !isEnable("wildTab")
						|| !Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			setIsScrollTab(false);

		} else {
			setIsScrollTab(true);
		}

        if (!this.blongsToCuurentuser(zoneTemplateForm.getDeviceId())) {
            zoneTemplateForm.setDeviceId(null);
            this.setSelectDeviceName(null);
        }

        return "success";

    }

    public String createZonePortService() {
		        logger.info("createZonePortService is execute");
		        zoneTemplateForm = new ZoneServiceForm();
		
		        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		        ArrayList<Long> moidList = new ArrayList<Long>();
		        moidList.add(moId);
		        BisUtil.checkUserSecurity(moidList);
		
		        // 初始化设备列表
		        zoneInfoForm = ZoneReferUtil.getById(zoneId);
		        if (null == zoneInfoForm) {
		            throw new LegoCheckedException(630010L);
		        }
		
		        ZonePolicyApplyForm zonePolicyApplyForm =
		                this.getZonePolicyService().queryByZoneId(zoneId);
		
		        if (zonePolicyApplyForm == null) {
		            throw new LegoCheckedException(630010L);
		        }
		
		        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
		            initDeviceInfoList4PortService(zonePolicyApplyForm);
		
		            // 默认选中的设备显示在前台
		            initSelectedDevice(zonePolicyApplyForm);
		
		            DevCapUtil devCapUtil = DevCapUtil.getInstance();
		            devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
		        }
		
		        // 协议类型
		        zoneTemplateForm.setProtocol("TCP");
		
		        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
		
		        Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
		        ArrayList<Long> moIDList = new ArrayList<Long>();
		        moIDList.add(moID);
		        BisUtil.checkUserSecurity(moIDList);
		
		        zoneTemplateForm.setZoneId(zoneId);
		
		        // 根据原空间的模板类型，显示/隐藏相应的Tab页
		        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
		        zoneTemplateForm.setServiceType(1);
		        if (zoneInfo.getZoneType() == 1) {
		            defaultZone = true;
		        }
		        else {
		            defaultZone = false;
		        }
		
		        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());
		        initPortList();

		        initPortTypsList();
		
		        if (!this.blongsToCuurentuser(zoneTemplateForm.getDeviceId())) {
		            zoneTemplateForm.setDeviceId(null);
		            this.setSelectDeviceName(null);
		        }
		
		        return "success";
		
    }

    private void initSelectedDevice(ZonePolicyApplyForm zonePolicyApplyForm) {
        List<ZoneDeviceForm> devices = zonePolicyApplyForm.getZoneDeviceForms();
        //当只有一台设备的时候综合安管设备和综合安管集群关联不显示的处理逻辑
        if (null != devices && devices.size() == 1) {
            for (ZoneDeviceForm zForm : devices) {
                AticDevice secNe = ZoneReferUtil.getDevice(zForm.getDeviceId());
                if (secNe.getDeviceType() == 5) {
                    throw new LegoCheckedException(630167L);
                } else if (secNe.getDeviceType() == 7) {
                    throw new LegoCheckedException(630171L);
                }
            }
        }
        AticDevice securityNE = null;

        if (oldDeviceId != null) {
            securityNE = ZoneReferUtil.getDevice(oldDeviceId);
        } 
        else if (null != devices) {
            // 选中第一台非综合安管设备/集群的设备
            for (ZoneDeviceForm deviceForm : devices) {
                AticDevice secNe = ZoneReferUtil.getDevice(deviceForm.getDeviceId());
                if(secNe.getDeviceType() == 5) continue;
                if(secNe.getDeviceType() == 7) continue;
                securityNE = secNe;
                break;
            }
        } else {
            logger.error("devices is null");
        }
        if (null == securityNE) {
            throw new LegoCheckedException(630100L);
        }


        zoneTemplateForm.setDeviceId(securityNE.getMoId());

        setSelectDeviceName(securityNE.getName());
    }

 
    private void initTabDisplay() {
        String[] strTabDisplay = this.hasParasDiff("tabDisplay_" + zoneTemplateForm.getProtocol()).getParaRange().split(",");
        tabDisplay = new HashMap<String, Boolean>();
        for (String str : strTabDisplay) {
            tabDisplay.put(str, true);
        }
    }

    public boolean isDnsDefendDisplay() {
        return dnsDefendDisplay;
    }




}
