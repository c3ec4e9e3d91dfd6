/*
 * Removes a DDoS protection service from one device by turning undo parameters into device
 * commands and running them. doDeploy and doUndeploy both end in doUndeploy, which reads a
 * ZoneServiceForm from the config data and the set of attributes the device type supports. It then
 * either undoes a single port service or, for a default service, runs nine protocol batches in a
 * fixed order. Each batch builds a list of CmdParam entries, translates it with
 * CommandAPI.doTranslate against the device's capability directory and a template name, executes
 * the result with CmdUtil.execCmds and adds the outputs to one result list. The private helpers
 * only append entries to the list they are given. The remaining IFeature methods return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Feature whose config data must be a ZoneServiceForm; the zone id and service-name list are plain
 * properties reached through their getters and setters.
 */
public class ZoneServiceToUndeploy extends AbstractFeature implements Serializable {

  private static final long serialVersionUID = -8045960928262653469L;

  private Long zoneId;
  /**
   * Starts as an empty list in the no-arg constructor; the setter replaces the reference, so after
   * it the field holds whatever the caller passed, null included.
   */
  private List<String> toDeleteServices;
  /**
   * Created in the no-arg constructor; every message written through it passes through
   * getcleanedMessage first, so each command text is logged on one line.
   */
  private Log logger;

  /**
   * Both constructors pass through here, so the list and the logger exist however the object is
   * created.
   */
  public ZoneServiceToUndeploy() {
    toDeleteServices = new ArrayList<String>();
    logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
  }

  /**
   * Chains to the no-arg constructor before storing the payload; dataDetail must be a
   * ZoneServiceForm, or the cast in doUndeploy throws ClassCastException.
   */
  public ZoneServiceToUndeploy(Object dataDetail, String featureType, Long featureID) {
    this();
    this.setConfigData(dataDetail);
    this.setFeatureType(featureType);
    this.setFeatureId(featureID);
  }

  /**
   * Auditing does nothing for this feature and yields null.
   */
  @Override
  public Object doAudit(LogicDev logicDev, Object params) {
    return null;
  }

  /**
   * Deploying this feature means removing configuration, so the call goes straight to doUndeploy
   * and returns its list of command outputs.
   */
  @Override
  public Object doDeploy(LogicDev logicDev, Object params) {
    return doUndeploy(logicDev, params);
  }

  /**
   * Discovery does nothing for this feature and yields null.
   */
  @Override
  public Object doDiscover(LogicDev logicDev, Object params) {
    return null;
  }


  /**
   * Flattens text for log entries: each '\n' and '\r' becomes '_', so "ok\r\ndone" becomes
   * "ok__done"; null gives an empty string instead of an exception.
   */
  private String getcleanedMessage(String msg) {
    if (msg == null)
      return "";

    msg = msg.replace('\n', '_').replace('\r', '_');

    return msg;
  }

  /**
   * 撤销防护对象，需要下发一组服务的undo命令
   * 
   * @param logicDev 设备信息
   * @param params 命令参数
   * @return 执行结果
   */
  @SuppressWarnings("unchecked")
  @Override
  public Object doUndeploy(LogicDev logicDev, Object params) {
    // Returns the outputs of every CmdUtil.execCmds call, concatenated in batch order. If the
    // device supports port services and the protocol is not "DEFAULT", only the portService undo
    // runs. Otherwise, when serviceType is 0 or the protocol is "DEFAULT", the nine default
    // batches run. If neither case holds, no command runs and the empty list is returned.
    List<String> tmpCmds = null;
    // Each batch's parameter list first receives what Util.addView adds from the feature's command
    // views; the protocol entries follow after them.
    List<CmdParam> tmpPara = new ArrayList<CmdParam>();
    List<CmdViewBean> views = getCmdViewList();
    Util.getInstance().addView(views, tmpPara);
    List<String> execResults = new ArrayList<String>();
    CommandAPI commandAPI = new CommandAPI();
    // Capability directory for this device; it is the first argument of every doTranslate call, so
    // each template is translated against this device's command set.
    String capCmdMap = CmdDevCapManager.getInstance()
        .getCmdDevCapaFileDir(logicDev.getDeviceId());


    // The cast fails with ClassCastException if the stored config data is of any other type.
    ZoneServiceForm serviceBasicForm = (ZoneServiceForm) getConfigData();
    // Only the serviceName entry of this field map is used below.
    Map<String, String> commParams = VsmUtil.getInstance().getObjectFieldAndValues(serviceBasicForm);

    // Shared undo map that also names the service; the port-service, TCP, UDP, HTTPS, OTHER and
    // SIP entries use it. The HTTP, DNS, ICMP and wild helpers build their own maps that hold only
    // "undo".
    Map<String, String> undoMap = new HashMap<String, String>();
    undoMap.put("undo", "undo");
    undoMap.put("serviceName", commParams.get("serviceName"));

    // Carries no serviceName; its detectUriEnable value "attempt-limit" sets apart the second
    // maxTimes entry in the HTTP batch from the first one.
    Map<String, String> undoAttemptLimitMap = new HashMap<String, String>();
    undoAttemptLimitMap.put("undo", "undo");
    undoAttemptLimitMap.put("detectUriEnable", "attempt-limit");

    IDdosDevCapabilityService devCapService = DdosDevCapabilityServiceImpl.getInstance();
    DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(logicDev.getDeviceId());
    // Every capability check below is a contains test on this set, so an attribute that is absent
    // simply leaves its entries out.
    Set<String> supportedAttrs = devCapService.getAllSupportedAttr(devTypeInfo);
    // Comes from Set.contains, so it is never null when translateDefaultTcpToUndeploy unboxes it.
    Boolean isSupportWithServiceViewCustomService =
        supportedAttrs.contains("withServiceViewCustomService");
    Boolean isSupportPortService = supportedAttrs.contains("isSupportPortService");
    // Example: port services supported and protocol "DEFAULT" gives false here; the else-if then
    // matches on "DEFAULT" and the default batches run instead.
    if(isPortService(isSupportPortService, serviceBasicForm)){
        CmdParam portServiceParam = new CmdParam();
        portServiceParam.setCmdID("portService");
        portServiceParam.setParams(undoMap);
        tmpPara.add(portServiceParam);
        // A port service is undone with one portService entry translated through the basic_service
        // template.
        tmpCmds = commandAPI.doTranslate(capCmdMap, "basic_service", tmpPara);
        logger.info("to deploy cmds : " + getcleanedMessage(tmpCmds.toString()));
        execResults.addAll(CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds));
    }else if (Integer.valueOf(0).equals(serviceBasicForm.getServiceType()) || "DEFAULT".equals(serviceBasicForm.getProtocol())) {

    // ///////TCP 开始/////////////////////////////////////////////////////////////////////////////
    List<String> tcpCmds = null;
      // 拼装TCP命令
    translateDefaultTcpToUndeploy(tmpPara, undoMap, isSupportWithServiceViewCustomService);

            // 对tcp接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "tcp_defend", tmpPara);
            // The TCP helper has appended its entries after the view entries; the tcp_defend
            // template turns them into command lines.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            tcpCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            // Logs the device output for the TCP commands, the same list that is added to the
            // results.
            logger.info(getcleanedMessage(tcpCmds.toString()));
            execResults.addAll(tcpCmds);

            // A new list is needed so that the TCP entries are not translated again with the UDP
            // template; addView fills it with the view entries again.
            tmpPara = new ArrayList<CmdParam>();
            Util.getInstance().addView(views, tmpPara);
        // ///////TCP 结束/////////////////////////////////////////////////////////////////////////////



        // ///////UDP 开始/////////////////////////////////////////////////////////////////////////////
            // 拼装UDP命令
    translateDefaultUdpToUndeploy(tmpPara, undoMap);

            // 对udp接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "udp_defend", tmpPara);
            // UDP entries from the helper go through the udp_defend template.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> udpCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(udpCmds.toString()));
            execResults.addAll(udpCmds);

            // The list is reset again with the view entries before the HTTP batch.
            tmpPara = new ArrayList<CmdParam>();
            Util.getInstance().addView(views, tmpPara);
        // ///////UDP 结束/////////////////////////////////////////////////////////////////////////////




            // ///////HTTP 开始/////////////////////////////////////////////////////////////////////////////
            // 拼装HTTP命令
    translateDefaultHttpToUndeploy(tmpPara, undoAttemptLimitMap, supportedAttrs);

            // 对http接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "http_defend", tmpPara);
            // HTTP entries, including the optional second maxTimes entry, go through the
            // http_defend template.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> httpCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(httpCmds.toString()));
            execResults.addAll(httpCmds);

            // The list is reset again with the view entries before the DNS batch.
            tmpPara = new ArrayList<CmdParam>();
            Util.getInstance().addView(views, tmpPara);
        // ///////HTTP 结束/////////////////////////////////////////////////////////////////////////////


        // ///////DNS 开始/////////////////////////////////////////////////////////////////////////////
            // 拼装DNS命令
    translateDefaultDnsToUndeploy(tmpPara, supportedAttrs);
            // 对dns接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "dns_defend", tmpPara);
            // The DNS batch is the longest: two fixed entries, the gated feature entries and the
            // five TopN entries, all in one translation.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> dnsCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(dnsCmds.toString()));
            execResults.addAll(dnsCmds);

            // The list is reset again with the view entries before the HTTPS batch.
            tmpPara = new ArrayList<CmdParam>();
            Util.getInstance().addView(views, tmpPara);
        // ///////DNS 结束/////////////////////////////////////////////////////////////////////////////

            // ///////https 开始/////////////////////////////////////////////////////////////////////////////
            CmdParam zero = new CmdParam();
            // HTTPS has no helper; its batch is the views plus a single httpsAlertRate entry that
            // uses the service-named undo map.
            zero.setCmdID("httpsAlertRate");
            zero.setParams(undoMap);
            tmpPara.add(zero);

            // 对https接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "https_defend", tmpPara);
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> httpsCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(httpsCmds.toString()));
            execResults.addAll(httpsCmds);

            // The list is reset again with the view entries before the ICMP batch.
            tmpPara = new ArrayList<CmdParam>();
            Util.getInstance().addView(views, tmpPara);
            // ///////https 结束/////////////////////////////////////////////////////////////////////////////

            // ///////ICMP 开始/////////////////////////////////////////////////////////////////////////////
            // 拼装ICMP命令
    translateDefaultIcmpToUndeploy(tmpPara, supportedAttrs);
            // 对icmp接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "icmp_defend", tmpPara);
            // ICMP entries go through the icmp_defend template; this is one entry, or two when
            // withServiceViewCustomService is supported.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> icmpCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(icmpCmds.toString()));
            execResults.addAll(icmpCmds);

            // The list is reset again with the view entries before the OTHER batch.
            tmpPara = new ArrayList<CmdParam>();
            Util.getInstance().addView(views, tmpPara);
            // ///////ICMP 结束/////////////////////////////////////////////////////////////////////////////

            // ///////OTHER 开始/////////////////////////////////////////////////////////////////////////////
            // 拼装OTHER命令
    translateDefaultOtherToUndeploy(tmpPara, undoMap);
            // 对other接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "other_defend", tmpPara);
            // OTHER entries, carRate and otherAlertRate, go through the other_defend template.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> otherCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(otherCmds.toString()));
            execResults.addAll(otherCmds);

            // The list is reset again with the view entries before the SIP batch.
            tmpPara = new ArrayList<CmdParam>();
            Util.getInstance().addView(views, tmpPara);
            // ///////OTHER 结束/////////////////////////////////////////////////////////////////////////////


            // ///////SIP 开始/////////////////////////////////////////////////////////////////////////////
            zero = new CmdParam();
            // Like HTTPS, SIP is a single alert-rate entry built inline with the service-named
            // undo map.
            zero.setCmdID("sipAlertRate");
            zero.setParams(undoMap);
            tmpPara.add(zero);

            // 对sip接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "sip_defend", tmpPara);
            // The SIP entry goes through the sip_defend template.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> sipCmds = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(sipCmds.toString()));
            execResults.addAll(sipCmds);

            // Unlike the earlier resets, addView is not called here, so the wild batch holds only
            // the helper's entries, starting with "system".
            tmpPara = new ArrayList<CmdParam>();
            // ///////SIP 结束/////////////////////////////////////////////////////////////////////////////


            // ///////全局的wild 开始/////////////////////////////////////////////////////////////////////////////
            // 拼装wild_defend命令
    translateDefaultWildToUndeploy(tmpPara);
            // 对wild_defend接口进行命令下发
            tmpCmds = commandAPI.doTranslate(capCmdMap, "wild_defend", tmpPara);
            // The global wild entries go through the wild_defend template as the last batch.
            logger.info("to deploy cmds:" + getcleanedMessage(tmpCmds.toString()));
            List<String> wildCmd = CmdUtil.execCmds(logicDev.getDeviceId(), tmpCmds);
            logger.info(getcleanedMessage(wildCmd.toString()));
            execResults.addAll(wildCmd);

            // //////全局的wild 结束/////////////////////////////////////////////////////////////////////////
    }
        // Logs the combined results of all batches that ran; in the default branch they come in
        // the order TCP, UDP, HTTP, DNS, HTTPS, ICMP, OTHER, SIP, wild.
        logger.info("deploy result:" + getcleanedMessage(execResults.toString()));
        // The list may be empty but is never null, because it is created at the start and only
        // added to.
        return execResults;
  }

    /**
     * translateDefaultOtherToUndeploy 全局other
     * 
     * @param tmpPara
     * @param undoMap
     */
    private void translateDefaultOtherToUndeploy(List<CmdParam> tmpPara, Map<String, String> undoMap) {
        // 拼装OTHER命令
        CmdParam zero = new CmdParam();
        // Both entries get the caller's map instance, so they carry the service name; a change to
        // that map would reach every batch that shares it.
        zero.setCmdID("carRate");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        zero = new CmdParam();
        zero.setCmdID("otherAlertRate");
        zero.setParams(undoMap);
        tmpPara.add(zero);
    }

    /**
     * translateDefaultIcmpToUndeploy ICMP全局报文
     * 
     * @param tmpPara
     * @param supportedAttrs
     */
    private void translateDefaultIcmpToUndeploy(List<CmdParam> tmpPara, Set<String> supportedAttrs) {
        // Local map with only "undo", so no ICMP entry carries the service name.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");

        CmdParam zero = new CmdParam();
        // icmpMaxSpeed is always undone, whatever the device supports.
        zero.setCmdID("icmpMaxSpeed");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 支持全局icmp报文
        if (supportedAttrs.contains("withServiceViewCustomService")) {
            CmdParam third = new CmdParam();
            third.setCmdID("icmpDrop");
            third.setParams(undoMap);
            tmpPara.add(third);
        }

    }

    /**
     * translateDefaultDnsToUndeploy 配置DNS默认信息
     * 
     * @param tmpPara
     * @param supportedAttrs
     */
    private void translateDefaultDnsToUndeploy(List<CmdParam> tmpPara, Set<String> supportedAttrs) {
        // Local map holding only "undo"; the helpers below that take a map receive this one, not
        // the service-named map.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");

        // The request and reply alert-rate entries are added for every device, before any
        // capability-gated entry.
        CmdParam zero = new CmdParam();
        zero.setCmdID("requestAlertRate");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        CmdParam first = new CmdParam();
        first.setCmdID("replyFloodAlertRate");
        first.setParams(undoMap);
        tmpPara.add(first);

        // 对源IP请求速率限制下的所有域名
        sourceIpReqLimit(supportedAttrs, tmpPara);

        // 对源IP应答速率限制下的所有域名
        sourceIpRespLimit(supportedAttrs, tmpPara);

        // 对指定的请求域名
        appointRequestDomainLimit(supportedAttrs, tmpPara);

        // 对指定的应答域名
        appointRespDomainLimit(supportedAttrs, tmpPara);

        // 对DNS请求报文大小限制
        dnsRequestMessageLenLimit(supportedAttrs, tmpPara, undoMap);

        // 对DNS应答报文大小限制
        dnsReponseMessageLenLimit(supportedAttrs, tmpPara, undoMap);

        // 对DNS缓存中毒和投毒代理防护
        dnsDestoryDefence(supportedAttrs, tmpPara, undoMap);

        // 对DNS请求和应答进行格式检测
        dnsFormatCheck(supportedAttrs, tmpPara, undoMap);

        // DNS反射攻击防护
        dnsReflectAttackDefencd(supportedAttrs, tmpPara, undoMap);

        // DNS域名缓存
        dnsDomainCache(supportedAttrs, tmpPara);

        // DNS统计
        dnsStatistic(supportedAttrs, tmpPara);

        // DNS TTL检测
        dnsTtlCheck(supportedAttrs, tmpPara, undoMap);

        // The TopN entries are added last and without any capability check.
        dnsTopN(tmpPara);
    }

    /**
     * Five entries share one map, which holds sampleRate "7" and learnNumber "10" besides "undo",
     * so each entry gets all three keys.
     */
    private void dnsTopN(List<CmdParam> tmpPara) {
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        undoMap.put("sampleRate", "7");
        undoMap.put("learnNumber", "10");

        CmdParam paramSampleRate = new CmdParam();
        paramSampleRate.setCmdID("topnStatisticSampleRate");
        paramSampleRate.setParams(undoMap);
        tmpPara.add(paramSampleRate);

        CmdParam paramTopnStatisticSrcIP = new CmdParam();
        paramTopnStatisticSrcIP.setCmdID("topnStatisticSourceIp");
        paramTopnStatisticSrcIP.setParams(undoMap);
        tmpPara.add(paramTopnStatisticSrcIP);

        CmdParam paramTopnCacheLearnNumber = new CmdParam();
        paramTopnCacheLearnNumber.setCmdID("topnCacheLearnNumber");
        paramTopnCacheLearnNumber.setParams(undoMap);
        tmpPara.add(paramTopnCacheLearnNumber);

        CmdParam paramTopnCacheEnable = new CmdParam();
        paramTopnCacheEnable.setCmdID("topnCacheEnable");
        paramTopnCacheEnable.setParams(undoMap);
        tmpPara.add(paramTopnCacheEnable);

        CmdParam paramTopnStatisticDomain = new CmdParam();
        paramTopnStatisticDomain.setCmdID("topnStatisticDomain");
        paramTopnStatisticDomain.setParams(undoMap);
        tmpPara.add(paramTopnStatisticDomain);
    }

    /**
     * Needs both TTL attributes; if the device supports only one of them, neither entry is added.
     * When both are present, reply is added before request.
     */
    private void dnsTtlCheck(Set<String> supportedAttrs, List<CmdParam> tmpPara, Map<String, String> undoMap) {
        if (supportedAttrs.contains("requestTtlCheckEnable")
                && supportedAttrs.contains("replyTtlCheckEnable")) {

            CmdParam paramTtlCheck = new CmdParam();
            paramTtlCheck.setCmdID("replyTtlCheck");
            paramTtlCheck.setParams(undoMap);
            tmpPara.add(paramTtlCheck);

            paramTtlCheck = new CmdParam();
            paramTtlCheck.setCmdID("requestTtlCheck");
            paramTtlCheck.setParams(undoMap);
            tmpPara.add(paramTtlCheck);
        }
    }

    /**
     * dnsStatistic
     * 
     * @param supportedAttrs
     * @param tmpPara
     */
    private void dnsStatistic(Set<String> supportedAttrs, List<CmdParam> tmpPara) {
        // Builds its own undo-only map, independent of the one the DNS helper passes to other
        // helpers.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        if (supportedAttrs.contains("dnsStatisticEnable")) {
            // DNS统计
            CmdParam paramStatisticList = new CmdParam();
            // detailStatistic carries the undo map; the second entry below is given no parameter
            // map at all.
            paramStatisticList.setCmdID("detailStatistic");
            paramStatisticList.setParams(undoMap);
            tmpPara.add(paramStatisticList);

            paramStatisticList = new CmdParam();
            paramStatisticList.setCmdID("undoAllStatisticReqType");
            tmpPara.add(paramStatisticList);
        }
    }

    /**
     * dnsDomainCache DNS域名缓存
     * 
     * @param supportedAttrs
     * @param tmpPara
     */
    private void dnsDomainCache(Set<String> supportedAttrs, List<CmdParam> tmpPara) {
        // Same pattern as dnsStatistic: the cacheEnable entry gets the undo map and
        // undoAllCacheItem gets none.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        if (supportedAttrs.contains("dnsDomainCacheEnable")) {
            // 域名缓存
            CmdParam paramCacheList = new CmdParam();
            paramCacheList.setCmdID("cacheEnable");
            paramCacheList.setParams(undoMap);
            tmpPara.add(paramCacheList);

            paramCacheList = new CmdParam();
            paramCacheList.setCmdID("undoAllCacheItem");
            tmpPara.add(paramCacheList);
        }
    }

    /**
     * dnsReflectAttackDefencd DNS反射攻击防护
     * 
     * @param supportedAttrs
     * @param tmpPara
     * @param undoMap
     */
    private void dnsReflectAttackDefencd(Set<String> supportedAttrs, List<CmdParam> tmpPara, Map<String, String> undoMap) {
        // One sessionCheck entry, and only when dnsReflectAttackDefencdEnable is supported; the
        // map holds only "undo".
        if (supportedAttrs.contains("dnsReflectAttackDefencdEnable")) {
            CmdParam paramDnsSessionCheck = new CmdParam();
            paramDnsSessionCheck.setCmdID("sessionCheck");
            paramDnsSessionCheck.setParams(undoMap);
            tmpPara.add(paramDnsSessionCheck);
        }
    }

    /**
     * dnsFormatCheck 对DNS请求和应答进行格式检测
     * 
     * @param supportedAttrs
     * @param tmpPara
     * @param undoMap
     */
    private void dnsFormatCheck(Set<String> supportedAttrs, List<CmdParam> tmpPara, Map<String, String> undoMap) {
        // One styleCheck entry, added only when formatCheckEnable is supported.
        if (supportedAttrs.contains("formatCheckEnable")) {
            CmdParam paramDnsStyleCheck = new CmdParam();
            paramDnsStyleCheck.setCmdID("styleCheck");
            paramDnsStyleCheck.setParams(undoMap);
            tmpPara.add(paramDnsStyleCheck);
        }
    }

    /**
     * dnsDestoryDefence DNS缓存中毒和投毒代理防护
     * 
     * @param supportedAttrs
     * @param tmpPara
     * @param undoMap
     */
    private void dnsDestoryDefence(Set<String> supportedAttrs, List<CmdParam> tmpPara, Map<String, String> undoMap) {
        // One cachePoison entry, added only when dnsDestoryDefenceEnable is supported.
        if (supportedAttrs.contains("dnsDestoryDefenceEnable")) {
            CmdParam paramDnsCachePoison = new CmdParam();
            paramDnsCachePoison.setCmdID("cachePoison");
            paramDnsCachePoison.setParams(undoMap);
            tmpPara.add(paramDnsCachePoison);
        }
    }

    /**
     * dnsReponseMessageLenLimit 对DNS应答报文大小限制
     * 
     * @param supportedAttrs
     * @param tmpPara
     * @param undoMap
     */
    private void dnsReponseMessageLenLimit(Set<String> supportedAttrs, List<CmdParam> tmpPara, Map<String, String> undoMap) {
        // One maxLengthResponseCheck entry, added only when dnsReponseMessageLenLimitEnable is
        // supported.
        if (supportedAttrs.contains("dnsReponseMessageLenLimitEnable")) {
            CmdParam paramDnsLengthResp = new CmdParam();
            paramDnsLengthResp.setCmdID("maxLengthResponseCheck");
            paramDnsLengthResp.setParams(undoMap);
            tmpPara.add(paramDnsLengthResp);
        }
    }

    /**
     * dnsRequestMessageLenLimit 对DNS请求报文大小限制
     * 
     * @param supportedAttrs
     * @param tmpPara
     * @param undoMap
     */
    private void dnsRequestMessageLenLimit(Set<String> supportedAttrs, List<CmdParam> tmpPara, Map<String, String> undoMap) {
        // One maxLengthRequestCheck entry, added only when dnsRequestMessageLenLimitEnable is
        // supported.
        if (supportedAttrs.contains("dnsRequestMessageLenLimitEnable")) {
            CmdParam paramDnsLengthReq = new CmdParam();
            paramDnsLengthReq.setCmdID("maxLengthRequestCheck");
            paramDnsLengthReq.setParams(undoMap);
            tmpPara.add(paramDnsLengthReq);
        }
    }

    /**
     * appointRespDomainLimit 对指定应答域名
     * 
     * @param supportedAttrs
     * @param tmpPara
     */
    private void appointRespDomainLimit(Set<String> supportedAttrs, List<CmdParam> tmpPara) {
        // The single entry has no parameter map; its command id alone names the undo-all action
        // for the response domain limits.
        if (supportedAttrs.contains("appointResponseDomainEnable")) {
            CmdParam paramRespDomainList = new CmdParam();
            paramRespDomainList.setCmdID("undoAllDomainResponseLimit");
            tmpPara.add(paramRespDomainList);
        }
    }

    /**
     * appointRequestDomainLimit 对指定请求域名
     * 
     * @param supportedAttrs
     * @param tmpPara
     */
    private void appointRequestDomainLimit(Set<String> supportedAttrs, List<CmdParam> tmpPara) {
        // The single entry has no parameter map; its command id alone names the undo-all action
        // for the request domain limits.
        if (supportedAttrs.contains("appointRequestDomainEnable")) {
            CmdParam paramReqDomainList = new CmdParam();
            paramReqDomainList.setCmdID("undoAllDomainRequestLimit");
            tmpPara.add(paramReqDomainList);
        }
    }

    /**
     * sourceIpRespLimit 源IP应答速率限制
     * 
     * @param supportedAttrs
     * @param tmpPara
     */
    private void sourceIpRespLimit(Set<String> supportedAttrs, List<CmdParam> tmpPara) {
        // The single entry has no parameter map, the same as the other undo-all entries in the DNS
        // batch.
        if (supportedAttrs.contains("srcipRespLimitEnable")) {
            CmdParam paramRespIpList = new CmdParam();
            paramRespIpList.setCmdID("undoAllSourceIpResponseLimit");
            tmpPara.add(paramRespIpList);
        }
    }

    /**
     * sourceIpReqLimit 源IP请求速率限制
     * 
     * @param supportedAttrs
     * @param tmpPara
     */
    private void sourceIpReqLimit(Set<String> supportedAttrs, List<CmdParam> tmpPara) {
        // The single entry has no parameter map; it is added only when srcipReqLimitEnable is
        // supported.
        if (supportedAttrs.contains("srcipReqLimitEnable")) {
            CmdParam paramReqIpList = new CmdParam();
            paramReqIpList.setCmdID("undoAllSourceIpRequestLimit");
            tmpPara.add(paramReqIpList);
        }
    }

    /**
     * 配置wild对应的命令 对非标准端口服务+全局
     * 
     * @param tmpPara
     */
    private void translateDefaultWildToUndeploy(List<CmdParam> tmpPara) {
        // Entries are appended in the order doTranslate receives them: system and undoGlobalAll
        // first, both with no parameter map, then the four global warning entries with an
        // undo-only map.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        CmdParam zero = new CmdParam();
        zero.setCmdID("system");
        tmpPara.add(zero);

        zero = new CmdParam();
        zero.setCmdID("undoGlobalAll");
        tmpPara.add(zero);

        zero = new CmdParam();
        zero.setCmdID("tcpGlobalWarn");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        zero = new CmdParam();
        zero.setCmdID("udpGlobalWarn");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        zero = new CmdParam();
        zero.setCmdID("icmpGlobalWarn");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        zero = new CmdParam();
        zero.setCmdID("otherGlobalWarn");
        zero.setParams(undoMap);
        tmpPara.add(zero);

    }

    /**
     * undeploy default http扫描防护 命令
     * 
     * @param tmpPara 参数集合的对象
     * @param undoAttemptLimitMap http请求刷新防护中需要
     * @param supportedAttrs 设备支持能力
     */
    private void translateDefaultHttpToUndeploy(List<CmdParam> tmpPara, Map<String, String> undoAttemptLimitMap,
            Set<String> supportedAttrs) {
        // Local undo-only map; only the second maxTimes entry uses the caller's attempt-limit map.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        CmdParam zero = new CmdParam();
        zero.setCmdID("httpAlertRate");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 请求html扫描防护
        zero = new CmdParam();
        // This maxTimes entry is always added, whatever the device supports.
        zero.setCmdID("maxTimes");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 请求refresh限制备扫描防护
        if (supportedAttrs.contains("detectUriEnable")) {
            // Same command id as above but with the attempt-limit map, so a device with
            // detectUriEnable gets two maxTimes entries in the batch.
            zero = new CmdParam();
            zero.setCmdID("maxTimes");
            zero.setParams(undoAttemptLimitMap);
            tmpPara.add(zero);
        }

        // 脚本及指纹获取
        zero = new CmdParam();
        // fingerprintLearn is added without any capability check.
        zero.setCmdID("fingerprintLearn");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // httpUriEnable gates two separate entries: this one, and undoKeyURLDetect further down.
        if (supportedAttrs.contains("httpUriEnable")) {
            // uri 防护
            CmdParam undoUriDefend = new CmdParam();
            undoUriDefend.setCmdID("uriDefendDetect");
            undoUriDefend.setParams(undoMap);
            tmpPara.add(undoUriDefend);
        }

        // HTTP 行为检测
        if (supportedAttrs.contains("httpBehaviorDetectEnable")) {
            // behaviorDetect is added only when httpBehaviorDetectEnable is supported.
            CmdParam undobehaviorDetect = new CmdParam();
            undobehaviorDetect.setCmdID("behaviorDetect");
            undobehaviorDetect.setParams(undoMap);
            tmpPara.add(undobehaviorDetect);
        }

        // web敏感URL防护
        if (supportedAttrs.contains("httpUriEnable")) {
            // 全局敏感URL
            CmdParam undoKeysUri = new CmdParam();
            // Has no parameter map, unlike uriDefendDetect, which is gated by the same attribute.
            undoKeysUri.setCmdID("undoKeyURLDetect");
            tmpPara.add(undoKeysUri);
        }
    }

    /**
     * translateDefaultUdpToUndeploy UDP默认值拼装
     * 
     * @param tmpPara
     * @param undoMap
     */
    private void translateDefaultUdpToUndeploy(List<CmdParam> tmpPara, Map<String, String> undoMap) {
        // UDP里边的接口全部删掉，不区分设备是否支持
        // UDP应用白名单学习
        CmdParam paramTmp = new CmdParam();
        // All eight UDP entries are added without capability checks, and each gets the caller's
        // service-named map.
        paramTmp.setCmdID("relationDefend");
        paramTmp.setParams(undoMap);
        tmpPara.add(paramTmp);

        // 设置默认UDP服务丢弃
        CmdParam zero = new CmdParam();
        // Added second, right after relationDefend; the rest of the UDP entries follow in a fixed
        // order.
        zero.setCmdID("defaultUdpServiceDrop");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // udp异常防护
        zero = new CmdParam();
        zero.setCmdID("alertSpeed");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // udp分片报文告警速率
        zero = new CmdParam();
        zero.setCmdID("fragAlertSpeed");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // udp指纹学习长度
        zero = new CmdParam();
        zero.setCmdID("fingerprintLength");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 默认服务UDP协议限制
        zero = new CmdParam();
        zero.setCmdID("defaultUdpLimit");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // udp分片限制
        zero = new CmdParam();
        zero.setCmdID("udpFragLimit");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 服务UDP应用层特征模型设置
        zero = new CmdParam();
        zero.setCmdID("udpAbnormalFlood");
        zero.setParams(undoMap);
        tmpPara.add(zero);
    }

    /**
     * undeploy default tcp命令
     * 
     * @param tmpPara
     * @param undoMap
     * @param isSupportWithServiceViewCustomService
     */
    private void translateDefaultTcpToUndeploy(List<CmdParam> tmpPara, Map<String, String> undoMap,
            Boolean isSupportWithServiceViewCustomService) {

        // tcp 默认服务丢弃
        if (isSupportWithServiceViewCustomService) {
            // Optional entry, added before the fixed ones; with it the TCP batch holds seventeen
            // entries, without it sixteen.
            CmdParam third = new CmdParam();
            third.setCmdID("tcpOtherDrop");
            third.setParams(undoMap);
            tmpPara.add(third);
        }

        // tcp服务端数据防护
        CmdParam zero = new CmdParam();
        // From here on all sixteen entries are unconditional and share the caller's service-named
        // map.
        zero.setCmdID("tcpProxy");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp syn报文告警速率
        zero = new CmdParam();
        zero.setCmdID("tcpSynFlood");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp syn_ack 报文告警速率
        zero = new CmdParam();
        zero.setCmdID("tcpSynAckFlood");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp ack 报文告警速率
        zero = new CmdParam();
        zero.setCmdID("tcpAckFlood");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp分片报文告警速率
        zero = new CmdParam();
        zero.setCmdID("tcpFragFlood");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp FIN/RST报文告警速率
        zero = new CmdParam();
        zero.setCmdID("tcpFinRstFlood");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp单目的Ip并发连接数
        zero = new CmdParam();
        zero.setCmdID("tcpDesttipNum");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp单名目的Ip新建连接速率
        zero = new CmdParam();
        zero.setCmdID("tcpNewDestipRate");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp单源Ip并发连接数
        zero = new CmdParam();
        zero.setCmdID("tcpSrctipNum");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp单源Ip新建连接速率
        zero = new CmdParam();
        zero.setCmdID("tcpNewSrctipRate");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp服务数据流关键字设置
        zero = new CmdParam();
        // Despite its undo-style id, this entry is given the same map as its neighbours.
        zero.setCmdID("undoIllegalSessCheck");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 服务TCP协议限制
        zero = new CmdParam();
        zero.setCmdID("tcpLimit");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // tcp分片限制
        zero = new CmdParam();
        zero.setCmdID("tcpFragLimit");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 慢连接攻击防护
        zero = new CmdParam();
        zero.setCmdID("slowConnectionDetect");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 服务TCP应用层特征模型设置
        zero = new CmdParam();
        zero.setCmdID("tcpAbnormalFlood");
        zero.setParams(undoMap);
        tmpPara.add(zero);

        // 在TCP服务的第一个的数据包中发现异常TCP报文
        zero = new CmdParam();
        // The last of the sixteen fixed TCP entries; nothing in this helper depends on device
        // support after the tcpOtherDrop check.
        zero.setCmdID("synFirstPacketCheck");
        zero.setParams(undoMap);
        tmpPara.add(zero);

    }

    /**
     * 
     * 是否是非标准服务
     * 
     * @param isSupportPortService
     * @param serviceBasicForm
     * @return
     */
    private Boolean isPortService(Boolean isSupportPortService, ZoneServiceForm serviceBasicForm) {
        
        // Both conditions must hold; a null protocol counts as not "DEFAULT". Example: support
        // true and protocol null gives true, while support false gives false for any protocol.
        if(isSupportPortService && !("DEFAULT".equals(serviceBasicForm.getProtocol()))){
            return true;
        }
        
        return false;
        
    }

  /**
   * Verification does nothing for this feature and yields null.
   */
  @Override
  public Object doVerify(LogicDev logicDev, Object params) {
    return null;
  }

  /**
   * Dependency lookup is not provided: this returns null, not an empty map, so callers must check
   * for null.
   */
  @Override
  public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
    return null;
  }

  /**
   * Same as the list overload: null, not an empty map.
   */
  @Override
  public Map<String, List<Long>> getDependFeatureID(Long featureId) {
    return null;
  }

  /**
   * Feature lookups by id return null for this type.
   */
  @Override
  public IFeature getFeature(Long featureId) {
    return null;
  }

  /**
   * Returns null, not an empty list, for any id list.
   */
  @Override
  public List<IFeature> getFeature(List<Long> featureIdList) {
    return null;
  }

  /**
   * There is no parent feature data for this type; null is returned.
   */
  @Override
  public IFeature getTopFeatureData() {
    return null;
  }

  /**
   * Returns whatever was last set; it stays null until setZoneId is called.
   */
  public Long getZoneId() {
    return zoneId;
  }

  public void setZoneId(Long zoneId) {
    this.zoneId = zoneId;
  }

  public List<String> getToDeleteServices() {
    return toDeleteServices;
  }

  /**
   * Stores the given reference as it is, replacing the list created in the constructor.
   */
  public void setToDeleteServices(List<String> toDeleteServices) {
    this.toDeleteServices = toDeleteServices;
  }

}
