package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This action backs the DDoS zone service page. It sets which protocol sections are shown, fills
 * the radio lists and mode defaults, checks a zone IP, and deletes services in batch.
 */
public class ZoneServiceAction extends BaseAction {
  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /** ddos接口服务表单 */
  private ZoneServiceForm zoneTemplateForm;

  /** 是否新建页面 */
  private boolean newPage;
  
  /** deviceId-设备 */
  private String selectDeviceId;

  /** syn防护类型列表RadioGroup值 */
  private List<RadioGroupVO> synFloodDefendModeList;
  
  /** 特征防护RadioGroup列表 */
  private List<RadioGroupVO> ackFloodDefendModeList;
  
  /** TCP分片特征防护列表 */
  private List<RadioGroupVO> tcpFragFloodDefendModeList;
  
  /** 防护对象ID */
  private Long zoneId;
  
  /** tcp异常包检测是否显示 */
  private boolean tcpCutDisplay;
  
  /** 是否显示TCP特征检测 */
  private boolean tcpDefendDisplay;
  
  /** 是否显示TCP限制 */
  private boolean tcpLimitDisplay;
  
  /** UDP异常包检测是否显示*/
  
  private boolean udpCutDisplay;
  
  /** 是否显示UDP特征检测 */
  private boolean udpDefendDisplay;
  
  /** 是否显示UDP限制 */
  private boolean udpLimitDisplay;
  
  /** ICMP异常包检测是否显示*/
  
  private boolean icmpCutDisplay;
  
  /** 是否显示ICMP限制 */
  private boolean icmpLimitDisplay;
  
  /** HTTP异常包检测是否显示*/
  
  private boolean httpCutDisplay;
  
  /** 是否显示HTTP特征检测 */
  private boolean httpDefendDisplay;
  
  /** 是否显示HTTP限制 */
  private boolean httpLimitDisplay;
  
  /** HTTPS异常包检测是否显示*/
  
  private boolean httpsCutDisplay;
  
  /** 是否显示HTTPS特征检测*/
  private boolean httpsDefendDisplay;
  
  /** 是否显示HTTPS限制 */
  private boolean httpsLimitDisplay;
  
  /** dns异常包检测是否显示*/
  
  private boolean dnsCutDisplay;

  /** 是否显示dns特征检测 */
  private boolean dnsDefendDisplay;

  /** 是否显示dns限制 */
  private boolean dnsLimitDisplay;

  /** sip异常包检测是否显示*/

  private boolean sipCutDisplay;

  /** 是否显示sip特征检测 */
  private boolean sipDefendDisplay;

  /** 是否显示sip限制 */
  private boolean sipLimitDisplay;

  /** other异常包检测是否显示*/
  
  private boolean otherCutDisplay;

  /** 是否显示other特征检测 */
  private boolean otherDefendDisplay;
  
  /** 是否显示other限制 */
  private boolean otherLimitDisplay;

  /**
   * This flag is set only for the "Other" and "DEFAULT" protocols.
   */
  private boolean carDefenceDisplay;
  
  /** 新增 DNS专用属性  请求域名规则模式列表值 */
  private List<RadioGroupVO> apointRequestDomainModeList;
  
  /** 新增 DNS专用属性  请求域名规则模式 */
  private int apointRequestDomainMode;

  /** 新增 DNS专用属性  应答域名规则模式列表值 */
  private List<RadioGroupVO> appointResponseDomainModeList;
  
  /** 新增 DNS专用属性  应答域名规则模式  */
  private int appointResponseDomainMode;

  /** 请求报文TTL检测模式 */
  private List<RadioGroupVO> requestMessageTTLModeList;

  /** 应答报文TTL检测模式 */
  private List<RadioGroupVO> replyMessageTTLModeList;
  
  /** DNS专用：请求报文TTL学习模式时的灵敏度*/
  private int requestTtlAlertRateValue;

  /** DNS专用：应答报文TTL学习模式时的灵敏度*/
  private int replyTtlAlertRateValue;
 
  /** 删除对象ID */
  private Long[] deleteServiceIds;
  
  /** 删除对象名称 */
  private String[] deleteServiceNames;

  /**
   * <pre>
   * 描述:初始化页面
   * </pre>
   */
  public void initDefencePanel() {
    // The flag names are taken from a comma-separated parameter range keyed by the protocol. A
    // null protocol builds the key "customServiceProtocol_null". Entries are not trimmed, so "a,
    // b" leaves " b", which never matches "b".
    final String[] strServiceSupport =
        hasParasDiff("customServiceProtocol_" + zoneTemplateForm.getProtocol())
            .getParaRange().split(",");

    // Each block sets only the flags of the sections its protocol shows. Flags outside the block
    // keep their current value, which is false unless set before. Protocol names are compared
    // case-sensitively, so "other" or "tcp" matches no block and every flag stays as it was.
    if ("TCP".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
    }

    // 根据所选协议的种类显示对应的内容
    if ("UDP".equals(zoneTemplateForm.getProtocol())) {
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
    }
    // 根据所选协议的种类显示对应的内容
    if ("ICMP".equals(zoneTemplateForm.getProtocol())) {
      icmpCutDisplay = isSupport(strServiceSupport, "icmpCutDisplay");
      icmpLimitDisplay = isSupport(strServiceSupport, "icmpLimitDisplay");
    }
    if ("Other".equals(zoneTemplateForm.getProtocol())) {
      otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
      otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
      otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
      carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
    }
    // DNS shows the TCP and UDP sections as well as its own. UDP_DNS shows UDP and DNS, while
    // TCP_DNS shows only TCP.
    if ("DNS".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
      dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
      dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
    }
    //增加SIP的特征防护类型
    if ("SIP".equals(zoneTemplateForm.getProtocol())) {
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      sipCutDisplay = isSupport(strServiceSupport, "sipCutDisplay");
      sipDefendDisplay = isSupport(strServiceSupport, "sipDefendDisplay");
      sipLimitDisplay = isSupport(strServiceSupport, "sipLimitDisplay");
    }
    // 根据所选协议的种类显示对应的内容
    if ("HTTP".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      httpCutDisplay = isSupport(strServiceSupport, "httpCutDisplay");
      httpDefendDisplay = isSupport(strServiceSupport, "httpDefendDisplay");
      httpLimitDisplay = isSupport(strServiceSupport, "httpLimitDisplay");
    }

    // 根据所选协议的种类显示对应的内容
    if ("HTTPS".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      httpsCutDisplay = isSupport(strServiceSupport, "httpsCutDisplay");
      httpsDefendDisplay = isSupport(strServiceSupport, "httpsDefendDisplay");
      httpsLimitDisplay = isSupport(strServiceSupport, "httpsLimitDisplay");    }
    
    if ("TCP_DNS".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
    }

    if ("UDP_DNS".equals(zoneTemplateForm.getProtocol())) {
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
      dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
      dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
    }
    // 默认协议
    if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      icmpCutDisplay = isSupport(strServiceSupport, "icmpCutDisplay");
      icmpLimitDisplay = isSupport(strServiceSupport, "icmpLimitDisplay");
      otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
      otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
      otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
      carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
      dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
      dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
      dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
      sipCutDisplay = isSupport(strServiceSupport, "sipCutDisplay");
      sipDefendDisplay = isSupport(strServiceSupport, "sipDefendDisplay");
      sipLimitDisplay = isSupport(strServiceSupport, "sipLimitDisplay");
      httpCutDisplay = isSupport(strServiceSupport, "httpCutDisplay");
      httpDefendDisplay = isSupport(strServiceSupport, "httpDefendDisplay");
      httpLimitDisplay = isSupport(strServiceSupport, "httpLimitDisplay");
      httpsCutDisplay = isSupport(strServiceSupport, "httpsCutDisplay");
      httpsDefendDisplay = isSupport(strServiceSupport, "httpsDefendDisplay");
      httpsLimitDisplay = isSupport(strServiceSupport, "httpsLimitDisplay");
    }

    if ("Other".equals(zoneTemplateForm.getProtocol())) {
      otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
      otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
      otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
      carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
    }
  }

  private void initServiceProtocol() {

    String protocol = null;
    if (newPage) {
      protocol = getProtocolValue();
    } else {
      protocol = zoneTemplateForm.getProtocol();
    }
    // StringUtils.isEmpty is true for both null and "", so a page without a protocol falls back to
    // "TCP". The result is written back to the form, which initDefencePanel reads.
    if (StringUtils.isEmpty(protocol)) {
      protocol = "TCP";
    }
    zoneTemplateForm.setProtocol(protocol);
  }

  /**
   * 判断strServiceSupport中是否包含str（忽略大小写）
   * 
   * @param strServiceSupport
   * @param str
   */
  private boolean isSupport(String[] strServiceSupport, String str) {
    // This is a linear, case-insensitive scan, so "TCPCUTDISPLAY" matches "tcpCutDisplay". An
    // empty array, or one with no equal entry, gives false.
    for (int i = 0; i < strServiceSupport.length; i++) {
      if (strServiceSupport[i].equalsIgnoreCase(str)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 
   * 描述:批量删除接口服务
   */
  public void deleteZoneServices() {
    logger.info("deleteZoneServices is execute");

    getOperateLog()
        .info("com.hs.vsm.secservice.ddos.policy.operation.name.deletebussness",
            "lego.dic.module.ddosApp");

    String[] detail;
    String deleteOptDetailDefault =
        "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness.default";
    String deleteOptDetail = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness";
    IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
    List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
    BatchOperation operation;

    ZoneServiceForm zoneTemplateForms;
    // The zone is looked up once, and its description is shared by every entry in the batch.
    ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneId);

    // device
    AticDevice fw =
        ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneTemplateForm.getDeviceId());

    String deviceName = "";

    // A missing device does not stop the deletion. The log details then show "error" as the device
    // name.
    if (null == fw) {
      logger.error("can't find device of deviceId : " + zoneTemplateForm.getDeviceId());
      deviceName = "error";
    } else {
      deviceName = fw.getName();
    }

    // 目的端口
    String destPort = "-";
    // The port comes from the page form, not from each queried service, so every entry in the
    // batch carries the same port text. Null or empty gives "-".
    if ((null != zoneTemplateForm.getPortList()) && (!"".equals(zoneTemplateForm.getPortList()))) {
      destPort = zoneTemplateForm.getPortList();
    }

    // A null id array still sends an empty batch to deleteInBatch. Names are read at the same
    // index as ids, so deleteServiceNames must be at least as long as deleteServiceIds.
    if (null != deleteServiceIds) {
      for (int i = 0; i < deleteServiceIds.length; i++) {
        zoneTemplateForms = (ZoneServiceForm) rmiService.query(deleteServiceIds[i]);

        operation = new BatchOperation();
        operation.setTargetId(deleteServiceIds[i]);
        operation.setTargetName(deleteServiceNames[i]);

        // The detail array order must match the message text for each key. The default key takes
        // zone, device, service and port. The other key takes zone, device, protocol, service and
        // port, so protocol sits at index 2.
        if ("DEFAULT".equals(zoneTemplateForms.getProtocol())) {
          detail = new String[4];

          detail[0] = zoneForm.getZoneDesc();
          detail[1] = deviceName;
          detail[2] = zoneTemplateForms.getServiceName();
          detail[3] = destPort;
          operation.setOptDetail(deleteOptDetailDefault);
        } else {
          detail = new String[5];

          detail[0] = zoneForm.getZoneDesc();
          detail[1] = deviceName;
          detail[2] = zoneTemplateForms.getProtocol();
          detail[3] = zoneTemplateForms.getServiceName();
          detail[4] = destPort;
          operation.setOptDetail(deleteOptDetail);
        }

        operation.setDetailParam(detail);

        batchOpList.add(operation);
      }
    }

    // The batch result is kept in batchOperationResult and passed to bathResult to build the
    // response.
    batchOperationResult = rmiService.deleteInBatch(batchOpList);
    bathResult(batchOperationResult);

  }

  /**
   * syn防护类型列表信息.
   */
  private void initSynFloodDefendModeList() {
    synFloodDefendModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO basic = new RadioGroupVO();
    basic.setKey(Constant.SYN_FLOODMODE_BASIC);
    basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.error"));

    RadioGroupVO strengthen = new RadioGroupVO();
    strengthen.setKey(Constant.SYN_FLOODMODE_STRENGTHEN);
    strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.right"));

    // The radio buttons appear in the order they are added, basic first and strengthen second.
    synFloodDefendModeList.add(basic);
    synFloodDefendModeList.add(strengthen);

  }
  
  /**
   * <pre>
   * 描述:ack flood防护类型列表信息.
   * </pre>
   */
  private void initAckFloodDefendModeList() {
    ackFloodDefendModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO basic = new RadioGroupVO();
    basic.setKey(Constant.ACK_FLOODMODE_BASIC);
    basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.basic"));

    RadioGroupVO strengthen = new RadioGroupVO();
    strengthen.setKey(Constant.ACK_FLOODMODE_STRENGTHEN);
    strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.strengthen"));

    // The order is basic then strengthen, the same as the SYN list.
    ackFloodDefendModeList.add(basic);
    ackFloodDefendModeList.add(strengthen);
  }

  /**
   * <pre>
   * 描述:tcp-frag flood防护类型列表信息.
   * </pre>
   */
  private void initTcpFragFloodDefendModeList() {
    tcpFragFloodDefendModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO basic = new RadioGroupVO();
    basic.setKey(Constant.TCPFRAG_FLOODMODE_BASIC);
    basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.basic"));

    RadioGroupVO strengthen = new RadioGroupVO();
    strengthen.setKey(Constant.TCPFRAG_FLOODMODE_STRENGTHEN);
    strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.strengthen"));

    tcpFragFloodDefendModeList.add(basic);
    tcpFragFloodDefendModeList.add(strengthen);
  }

  /**
   * <pre>
   * 描述:DNS专用：请求域名规则表信息.
   * </pre>
   */
  private void initApointRequestDomainModeList() {
    apointRequestDomainModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO exact = new RadioGroupVO();
    // Key 1 is the exact rule and key 2 the non-exact one. initModeListValue sets the default mode
    // to 1, which is the exact entry.
    exact.setKey(1);
    exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

    RadioGroupVO noexact = new RadioGroupVO();
    noexact.setKey(2);
    noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

    apointRequestDomainModeList.add(exact);
    apointRequestDomainModeList.add(noexact);
  }

  /**
   * <pre>
   * 描述:DNS专用：应答域名规则表信息.
   * </pre>
   */
  private void initAppointResponseDomainModeList() {
    appointResponseDomainModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO exact = new RadioGroupVO();
    // The response list reuses the request label keys, so both lists show the same two texts with
    // the same keys 1 and 2.
    exact.setKey(1);
    exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

    RadioGroupVO noexact = new RadioGroupVO();
    noexact.setKey(2);
    noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

    appointResponseDomainModeList.add(exact);
    appointResponseDomainModeList.add(noexact);
  }

  /**
   * <pre>
   * 请求报文TTL检测模式列表
   * </pre>
   */
  private void initRequestMessageTTLModeList() {
    requestMessageTTLModeList = new ArrayList<RadioGroupVO>();
    RadioGroupVO ttl = new RadioGroupVO();
    // Key 1 is the mode under which initModeListValue reads a stored sensitivity. Key 2 never uses
    // the stored value.
    ttl.setKey(1);
    ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

    RadioGroupVO ttlRange = new RadioGroupVO();
    ttlRange.setKey(2);
    ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

    requestMessageTTLModeList.add(ttl);
    requestMessageTTLModeList.add(ttlRange);
  }

  /**
   * <pre>
   * 响应报文TTL检测模式列表
   * </pre>
   */  
  private void initReplyMessageTTLModeList() {
    replyMessageTTLModeList = new ArrayList<RadioGroupVO>();
    RadioGroupVO ttl = new RadioGroupVO();
    ttl.setKey(1);
    ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

    RadioGroupVO ttlRange = new RadioGroupVO();
    ttlRange.setKey(2);
    ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

    replyMessageTTLModeList.add(ttl);
    replyMessageTTLModeList.add(ttlRange);
  }

  /**
   * <pre>
   * 描述:验证ip是否可以创建
   * </pre>
   */
  public void checkIpInZoneIp() {
    // 获取防护对象服务对应的rmiClient
    IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();    
    String strResult;
    // A null or non-numeric selectDeviceId makes Long.valueOf throw NumberFormatException before
    // the service is called. The client receives "success" or "nonlicet".
    boolean isIpValid = rmiService.checkIpAddrValid(getZoneIp(), zoneId,
        Long.valueOf(selectDeviceId));
    if (isIpValid) {
      strResult = "success";
      responseResult(strResult);
    } else {
      strResult = "nonlicet";
      responseResult(strResult);
    }
  }
  
  /**
   * <pre>
   * 描述:初始化模式列表值
   * </pre>
   */
  private void initModeListValue() {
    // 初始化syn模式
    initSynfloodMode();

    // 初始化ACK模式
    initAckfloodMode();

    // 初始化DestAck模式
    initDestAckfloodMode();

    // 初始化TCPFRAG模式
    initTcpFragfloodMode();

    // Tcp连接限制模式
    initTcpRatioLimitMode();

    // 初始化慢攻击防护
    initSlowDefendMode();

    // 初始化udp长度因子默认值
    initUdpPacketLengthLearn();

    // 初始化udp因子默认值
    initUdpLearnMode();

    // 初始化其他因子默认值
    initOtherLearnMode();

    // 初始化dns防护
    initDnsDefendMode();

    // 初始化HTTP防护类型
    initHttpDefendMode();

    // 初始化HTTP URI 模式
    initHttpURIMatchMode();

    // 初始化HTTP URLFLOOD
    initHttpSrcMode();

    // 初始化HTTPS URLFLOOD
    initHttpsSrcMode();
    
    // 初始化鉴权后TCP SYNFLOOD处理动作
    initAfterAuthSynAction();
    
    // 初始化鉴权后TCP ACKFLOOD处理动作
    initAfterAuthAckAction();

    // dns专用：请求域名规则默认值
    apointRequestDomainMode = 1;

    // dns专用：应答域名规则默认值
    appointResponseDomainMode = 1;

    // 初始化请求报文TTL检测模式
    initRequestMessageTTLvalue();

    // 初始化应答报文TTL检测模式
    initReplyMessageTTLvalue();
    
    // This runs after the TTL mode defaults are set. The sensitivity checks below read the check
    // modes straight from the DNS form.
    initSipSrcLimitMode();

    //DNS专用字段:请求报文学习模式的灵敏度
    if ((zoneTemplateForm.getDnsDefendPolicyForm() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 1)
        && (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())) {
      setRequestTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate()));

    } else {
      requestTtlAlertRateValue = 5;
    }
    //DNS专用字段:应答报文学习模式的灵敏度
    if ((zoneTemplateForm.getDnsDefendPolicyForm() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 1)
        && (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())) {
      setReplyTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate()));

    } else {
      replyTtlAlertRateValue = 5;
    }
  }

  /**
   * <pre>
   * 描述:应答报文TTL检测模式
   * </pre>
   */
  private void initReplyMessageTTLvalue() {
    // A missing DNS form or check mode gives mode 1.
    if (null != zoneTemplateForm.getDnsDefendPolicyForm()
        && null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()) {
      setReplyMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode());
    } else {
      setReplyMessageTTLvalue(1);
    }
  }

  /**
   * <pre>
   * 描述:请求报文TTL检测模式
   * </pre>
   */
  private void initRequestMessageTTLvalue() {
    // A missing DNS form or check mode gives mode 1, the same default as for replies.
    if (null != zoneTemplateForm.getDnsDefendPolicyForm()
        && null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()) {
      setRequestMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode());
    } else {
      setRequestMessageTTLvalue(1);
    }   
  }

  /**
   * 初始化新建Syn防护类型模式
   */
  private void initSynfloodMode() {
    // A missing TCP form or SYN mode gives the strengthen mode.
    if (null != zoneTemplateForm.getTcpDefendPolicyForm()
        && null != zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode()) {
      setSynfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode());
    } else {
      setSynfloodMode(Constant.SYN_FLOODMODE_STRENGTHEN);
    }
  }
}
