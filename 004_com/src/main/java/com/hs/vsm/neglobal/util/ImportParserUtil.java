/*
 * Turns an uploaded XML export of anti-DDoS configuration into one ImportForm. parseZoneImport
 * opens and parses the file, checks the dimension, time and system-version header, then runs two
 * passes. parseByDevice reads device info, global policy lists, abnormal-packet switches, custom
 * IP locations and filters. parseZoneInfo then builds one ZonePolicyApplyForm per zone with its
 * IPs, devices, modes, lists and inbound and outbound services, handing policy blocks to tcpParse,
 * dnsParse, portBizParse or inline branches and fault rules to parserFaultSeverityRule. Policy
 * switches count as on only when their text is exactly "1", while the need-* header flags use
 * "true". A missing mandatory element or a non-numeric value raises a runtime exception in these
 * helpers, which parseZoneImport turns into a LegoCheckedException, so no partial form is ever
 * returned.
 */
package com.hs.vsm.neglobal.util;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.xml.sax.SAXException;

/**
 * Holds only static parsing helpers and no instance methods, so the instance that getInstance
 * hands out carries no state and callers can use parseZoneImport directly.
 */
public final class ImportParserUtil {
	/**
	 * Every failure branch in parseZoneImport logs here with its cause before rethrowing; the
	 * protocol check in parseZoneInfo also logs the service name and protocol, passed through
	 * getcleanedMessage first.
	 */
	private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
    /** 策略协议类型 */
    private static final String POLICY_PROTOCOL_TCP = "TCP";
    private static final String POLICY_PROTOCOL_UDP = "UDP";
    private static final String POLICY_PROTOCOL_ICMP = "ICMP";
    private static final String POLICY_PROTOCOL_OTHER = "Other";
    private static final String POLICY_PROTOCOL_DNS = "DNS";
    private static final String POLICY_PROTOCOL_SIP = "SIP";
    private static final String POLICY_PROTOCOL_HTTP = "HTTP";
    private static final String POLICY_PROTOCOL_HTTPS = "HTTPS";
    /**
     * Compared with equals against the policy's protocol text, so case and the inner spaces must
     * match exactly; "top n study" would not match and, under a DEFAULT service, would reach the
     * protocol error.
     */
    private static final String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";
    private static final String POLICY_PROTOCOL_TCP_DNS = "TCP_DNS";
    private static final String POLICY_PROTOCOL_UDP_DNS = "UDP_DNS";
    /**
     * Service-level protocol whose policy entries are dispatched one by one on their own protocol
     * element; it is also the protocol given to the outbound services that initZoneServicedData
     * synthesizes.
     */
    private static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";

    /**解析用标志   true 1*/
    private static final String TRUE = "1";
    /**
     * Two spellings of "on": TRUE ("1") is what every policy enable switch is compared with, while
     * TRUE_BOOLEAN ("true") is used only for the need-location, need-filter and need-policy header
     * flags. So "true" in a policy switch and "1" in a header flag both read as off.
     */
    private static final String TRUE_BOOLEAN ="true";
    
    /**
     * Lazily filled by getInstance and returned on every later call; it is the only static field
     * that changes after class loading.
     */
    private static ImportParserUtil zoneImportParser = null;

    
	/**
	 * 构造方法
	 */
	private ImportParserUtil() {

	}

	/**
	 * 获取实例
	 * 
	 * @return 实例
	 */
	public static ImportParserUtil getInstance() {

		// Creates the instance on first use and caches it, so later calls return the same object;
		// if reflection fails, null is returned and the field stays null, so the next call tries
		// again.
		if(null == zoneImportParser) {
			try {
				// Class.newInstance runs the private constructor; the access check passes because
				// the calling code is inside this class.
				zoneImportParser = ImportParserUtil.class.newInstance();
			} catch(InstantiationException e) {
				return null;
			} catch(IllegalAccessException e) {
				return null;
			}
		}

		return zoneImportParser;
	}

	/**
	 * 解析上传的Zone文件
	 * 
	 * @param filePath 上传zone文件路径
	 * @return ImportForm
     */
	public static ImportForm parseZoneImport(String filePath) {
		// The stream is declared outside both try blocks so the finally clause below can close it
		// whichever step fails; form is created up front but returned only after both parse passes
		// succeed.
		File file = null;
		FileInputStream fileInputStream = null;
		ImportForm form = new ImportForm();

		try {
			file = new File(filePath);
			// Any failure to open the path, including a null or nonexistent path, is reported as
			// FILE_NOT_EXIST before parsing starts; no stream exists yet on that path, so nothing
			// needs closing.
			fileInputStream = new FileInputStream(file);
		} catch(Exception e) {
		    LOG.error("file is null");
			throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_NOT_EXIST,e);
		}
		try {
            // Sets a JVM-wide system property, so every later DocumentBuilderFactory.newInstance
            // call in the process, not only this one, resolves to the JDK's internal Xerces
            // factory; the feature URI below is a Xerces feature name and depends on that
            // implementation.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

            String feature = "http://apache.org/xml/features/disallow-doctype-decl";
            // With this feature on, a file containing any DOCTYPE declaration fails in db.parse
            // with a SAXException, which the catch below reports as a format error.
            dbf.setFeature(feature, true);

            // Entity references are not expanded and XInclude is not processed, so the dom4j tree
            // holds only what is written literally in the file.
            dbf.setExpandEntityReferences(false);
            dbf.setXIncludeAware(false);
            dbf.setValidating(true);

			DocumentBuilder db = dbf.newDocumentBuilder();

			// db.parse builds a W3C DOM tree and DOMReader converts it to dom4j, whose element,
			// elements and elementText calls the rest of the class uses; malformed XML throws
			// SAXException here.
			Document document = new DOMReader().read(db.parse(fileInputStream));

			// CONTENT_EMPTY is raised here, but the LegoCheckedException catch below rewraps every
			// code except PROTOCOL_WRONG, so the caller actually sees FORMAT_ERROR for this case.
			if(null == document) {
			    LOG.error("document is null");
				throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_CONTENT_EMPTY);
			}

			Element root = document.getRootElement();

			// The three header values are mandatory: if any is absent (dom4j elementText gives
			// null) or empty, the import stops before any device or zone data is read.
			String dimension = root.elementText("dimension");
			String time = root.elementText("time");
			String systemVersion = root.elementText("system-version");
			if(StringUtils.isEmpty(dimension) || StringUtils.isEmpty(time) || StringUtils.isEmpty(systemVersion)) {
                LOG.error("dimension or time or systemVersion is null");
				throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR);
            }

			// Header values are copied as text; nothing here checks their format or compares the
			// version with the running system.
			form.setDimension(dimension);
			form.setTime(time);
			form.setSystemVersion(systemVersion);

			// The form's own defaults stand only when a flag reads exactly "true"; an absent
			// element, "false", "TRUE" or "1" all switch that part off. Example: need-filter "1"
			// leads to setNeedFilter(false).
			String needLocation = root.elementText("need-location");
			String needFilter = root.elementText("need-filter");
			String needPolicy = root.elementText("need-policy");
			if(!TRUE_BOOLEAN.equals(needLocation)) {
				form.setNeedLocation(false);
			}
			if(!TRUE_BOOLEAN.equals(needFilter)) {
				form.setNeedFilter(false);
			}
			if(!TRUE_BOOLEAN.equals(needPolicy)) {
				form.setNeedPolicy(false);
			}

			/**解析设备*/
			parseByDevice( root,  form);
         

			// parseByDevice has already filled device, global-policy, location and filter data
			// into form; zones are parsed next into a fresh list, and an exception from either
			// pass abandons the whole form.
			List<ZonePolicyApplyForm> zoneFormList = new ArrayList<ZonePolicyApplyForm>();
			/**解析防护资源*/
			zoneFormList=parseZoneInfo(root,zoneFormList);

			// An empty zone-list element leaves an empty, non-null list here.
			form.setZoneFormList(zoneFormList);

		} catch(LegoCheckedException le) {
		    LOG.error("File format is incorrect:",le);
		    // A protocol mismatch thrown from parseZoneInfo keeps its own code so the caller can
		    // tell it apart; any other LegoCheckedException, including FILE_CONTENT_EMPTY and
		    // FILE_FORMAT_ERROR from above, becomes FILE_FORMAT_ERROR with the original as cause.
		    if (AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_PROTOCOL_WRONG == le.getErrorCode()) {
		        throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_PROTOCOL_WRONG, le);
            } else {
                throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR, le);
		    }
		} catch(SAXException e) {
            LOG.error("File format is incorrect:", e);
			// Malformed XML, or a DOCTYPE rejected by the feature set above, ends here.
			throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR, e);
		} catch(IOException e) {
            LOG.error("File format is incorrect:", e);
			// Read errors on the already opened stream end here.
			throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR,e);
		} catch(ParserConfigurationException e) {
            LOG.error("File format is incorrect:", e);
			// setFeature throws this when the factory does not support the DOCTYPE feature, and
			// newDocumentBuilder when it cannot satisfy the configuration.
			throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR,e);
		} catch( RuntimeException e) {
            LOG.error("File format is incorrect:",e);
			// Catches the runtime errors the helpers raise on bad content: a missing mandatory
			// child element gives a NullPointerException, text such as "abc" or " 5" in a numeric
			// field gives a NumberFormatException, and an interval without "-" gives an
			// ArrayIndexOutOfBoundsException; all become FILE_FORMAT_ERROR.
			throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR, e);
		} finally {
			// Runs on every path, so the stream opened above is closed whether parsing succeeded
			// or threw.
			if(null != fileInputStream) {
				try {
					fileInputStream.close();
				} catch(Exception e) {
					// A failure to close is swallowed so it cannot replace the result or the
					// exception already on its way out.
					fileInputStream = null;
				}
			}
		}

		// Reached only when no exception was thrown, so the returned form always has its header
		// values and zone list set.
		return form;
	}
	
	 /**
     * 判断字符串是否为空
     *
     * @param chars 参数
     * @return 为空返回true
     */
    private static boolean isEmptyString(String chars) {
       // Every optional field in this class is converted or copied only when this check reports a
       // value, so for a blank or absent element the target setter is simply not called and the
       // form keeps what it was constructed with.
       return AticUtil.isNull(chars);
    }
    
    /**
     * Builds one inbound DnsDefendPolicyForm from a policy element. All element texts are read
     * first; for UDP_DNS a block switch can stop the rest. Otherwise source rate limiting is set,
     * and when defense-enable is "1" each DNS defence item is set with its optional threshold.
     * Switches other than exactly "1" count as off.
     */
    private static DnsDefendPolicyForm dnsParse(Element elementPolicy,String policyProtocol){
    	/**解析防护策略DNS*/
        String defenseEnable = elementPolicy.elementText("defense-enable");
        /**根据源IP的请求报文速率限制*/
        String sourceRateLimitingEnable = elementPolicy.elementText("source-rate-limiting-enable"); //速率限制
        String requestSourceIpAddressEnable = elementPolicy.elementText("rate-limiting-on-request-packets-of-source-ip-"
                     +"address-enable"); //请求报文
        String requestSourceIpAddressThreshold = elementPolicy.elementText("rate-limiting-on-request-packets-of-source-"
                     +"ip-address-threshold"); //请求报文阈值
        String replytSourceIpAddressEnable = elementPolicy.elementText("rate-limiting-on-reply-packets-of-source-ip-ad"
                     +"dress-enable"); //应答报文
        String replySourceIpAddressThreshold = elementPolicy.elementText("rate-limiting-on-reply-packets-of-source-ip-a"
                     +"ddress-threshold"); //应答报文阈值
        /**缓存服务器独有防护项*/
        String cacheServerEnable = elementPolicy.elementText("unique-configuration-item-of-the-cache-server-enable"); //开启
        String cacheServerRFADefenseEnable = elementPolicy.elementText("cache-server-dns-request-flood-attack-defense-e"
                     +"nable"); //DNS request Flood攻击防御
        String cacheServerRFADefenseMode = elementPolicy.elementText("cache-server-dns-request-flood-attack-defense-mod"
                     +"e"); //DNS request Flood攻击防御模式
        String cacheServerRFADefenseThreshold = elementPolicy.elementText("cache-server-dns-request-flood-attack-defens"
                     +"e-threshold"); //阈值
        /**授权服务器独有防护项*/
        String authorizationServerEnable = elementPolicy.elementText("unique-configuration-item-of-the-authorization-s"
                     +"erver-enable"); //开启
        String authDefenseEnable = elementPolicy.elementText("authorization-server-dns-request-flood-attack-defense-ena"
                     +"ble"); //DNS request Flood攻击防御
        String authDefenseMode = elementPolicy.elementText("authorization-server-dns-request-flood-attack-defense-mode"
                     ); //DNS request Flood攻击防御模式
        String authDefenseThreshold = elementPolicy.elementText("authorization-server-dns-request-flood-attack-defense"
                     +"-threshold"); //阈值
        /**DNS Reply Flood攻击防御*/
        String replyRFADefenseEnable = elementPolicy.elementText("dns-reply-flood-attack-defense-enable");
        String replyRFADefenseThreshold = elementPolicy.elementText("dns-reply-flood-attack-defense-threshold");
        /**DNS请求域名检测*/
        String nxdomainEnable = elementPolicy.elementText("detection-of-the-requests-for-nxdomain-enable"); //开启
        String nxdomain = elementPolicy.elementText("proportion-taken-by-the-requests-for-nxdomain"); //阈值
        /**畸形报文防护*/
        String malformedEnable = elementPolicy.elementText("packet-malformed-enable"); //开启
        String malformedThreshold = elementPolicy.elementText("packet-malformed-threshold"); //阈值

        /**DNS请求报文长度限定*/   
        String limitingEnable = elementPolicy.elementText("dns-request-packet-length-limiting-enable");//开启
        String limitingThreshold = elementPolicy.elementText("dns-request-packet-length-limiting-threshold");//阈值
        
        /**DNS应答报文长度限定*/
        String replyLimitingEnable = elementPolicy.elementText("dns-reply-packet-length-limiting-enable");//开启
        String replyLimitingThreshold = elementPolicy.elementText("dns-reply-packet-length-limiting-threshold");//阈值
        
        /**DNS首包检测*/
        String dnsFirestPacketCheck = elementPolicy.elementText("dns-first-packet-check-enable"); //DNS首包检测-幅度-开启
        String dnsFirestPacketCheckInterval = elementPolicy.elementText("dns-first-packet-check-interval"); //DNS首包检测-幅度-幅度值
        
        /**创建DNS策略*/
        DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
        // Direction 1 is the same value parseZoneInfo gives inbound service forms, while outbound
        // ones use 2.
        dnsDefendPolicyForm.setDirection(1);
        
        String blockEnable = null;
        // bool starts true and is cleared only when a UDP_DNS policy is blocked; the whole
        // rate-limit and defence section below runs only while it stays true.
        boolean bool = true;
        //加入UDP_DNS域名黑名单中不配置防护策略
        if(POLICY_PROTOCOL_UDP_DNS.equals(policyProtocol)) {
             blockEnable=elementPolicy.elementText("block-enable"); //场景2 域名黑名单开启 --》 不解析配置项
            // For a UDP_DNS policy with block-enable "1", the form is reduced to block on with
            // limiting and defence off, and no other item is read into it; for any other
            // policyProtocol value the block flag is not touched.
            if(TRUE.equals(blockEnable)) {
                bool = false;
                dnsDefendPolicyForm.setDnsBlock(true);
                dnsDefendPolicyForm.setLimitEnable(false);
                dnsDefendPolicyForm.setDnsDefendEnable(false);
            } else {
                // An unblocked UDP_DNS policy only gets its block flag cleared; the full parse
                // below still runs for it.
                dnsDefendPolicyForm.setDnsBlock(false);
            }
        } 
        /**根据源IP的请求报文速率限制*/
        if (bool) {
        // Per-source rate limiting; when this switch is on, DnsLimitRate is always 200 regardless
        // of the file, and the request and reply sub-limits each depend on their own switch.
        if(TRUE.equals(sourceRateLimitingEnable)) { //1
            dnsDefendPolicyForm.setLimitEnable(true); //速率限制开启
            dnsDefendPolicyForm.setDnsLimitRate(200);
            if(TRUE.equals(requestSourceIpAddressEnable)) { //请求报文
                dnsDefendPolicyForm.setSrcipReqLimitEnable(true);
                if(!isEmptyString(requestSourceIpAddressThreshold)) {
                    // Thresholds are parsed with Integer.valueOf without trimming, so " 300"
                    // throws NumberFormatException and fails the import, while an absent threshold
                    // just leaves the rate unset.
                    dnsDefendPolicyForm.setSrcipReqAlertRate(Integer.valueOf(requestSourceIpAddressThreshold));
                }
            } else {
                dnsDefendPolicyForm.setSrcipReqLimitEnable(false);
            }
            if(TRUE.equals(replytSourceIpAddressEnable)) { //应答报文
                dnsDefendPolicyForm.setSrcipRespLimitEnable(true);
                if(!isEmptyString(replySourceIpAddressThreshold)) {
                    dnsDefendPolicyForm.setSrcipRespAlertRate(Integer.valueOf(replySourceIpAddressThreshold));
                }
            } else {
                dnsDefendPolicyForm.setSrcipRespLimitEnable(false);
            }
        } else {
            dnsDefendPolicyForm.setLimitEnable(false); //速率关闭
        }
        /** DNS防护策略---》缓存服务器独有配置项 */
        if(TRUE.equals(defenseEnable)) { // 1
            // 防护开启
            dnsDefendPolicyForm.setDnsDefendEnable(true);
            // The cache-server block and the authorization-server block below are two independent
            // ifs writing the same DnsFloodEnable, DefendMode and AlertRate fields, so when both
            // run the authorization values win. Example: cache flood on with mode 2 and threshold
            // 500, authorization flood off, gives DnsFloodEnable false with mode 2 and rate 500
            // kept.
            if(TRUE.equals(cacheServerEnable)) { // 缓存服务器---》开启
                dnsDefendPolicyForm.setDnsCacheServerEnable(true);
                if(TRUE.equals(cacheServerRFADefenseEnable)) { // DNS 请求-DNS防护
                    dnsDefendPolicyForm.setDnsFloodEnable(true);
                    if(!isEmptyString(cacheServerRFADefenseMode)) { // DNS请求-防御模式
                        // 模式
                        dnsDefendPolicyForm.setDefendMode(Integer.valueOf(cacheServerRFADefenseMode));
                    }
                    if(!isEmptyString(cacheServerRFADefenseThreshold)) { // DNS请求-阀值设置
                        // 阀值
                        dnsDefendPolicyForm.setAlertRate(Integer.valueOf(cacheServerRFADefenseThreshold));
                    }
                } else {
                    dnsDefendPolicyForm.setDnsFloodEnable(false); // 关闭
                }
            } if(TRUE.equals(authorizationServerEnable)) { // 授权服务器---》开启
                // Only sets DnsAuthServerEnable to true; when the authorization switch is off,
                // neither this flag nor the flood fields are touched here, so whatever the
                // cache-server block wrote stands.
                dnsDefendPolicyForm.setDnsAuthServerEnable(true);
                if(TRUE.equals(authDefenseEnable)) { // DNS request flood 防护
                    dnsDefendPolicyForm.setDnsFloodEnable(true);
                    if(!isEmptyString(authDefenseMode)) { // DNS request flood 请求-防御模式
                        // 模式
                        dnsDefendPolicyForm.setDefendMode(Integer.valueOf(authDefenseMode));
                    }
                    if(!isEmptyString(authDefenseThreshold)) { // 阀值设置
                        // 阀值
                        dnsDefendPolicyForm.setAlertRate(Integer.valueOf(authDefenseThreshold));
                    }
                } else {
                    dnsDefendPolicyForm.setDnsFloodEnable(false);
                }
            } if(TRUE.equals(replyRFADefenseEnable)) { // DNS reply flood 防护
                // Turning reply-flood defence on also turns source-attack detection on, and both
                // are switched off together; they cannot be imported with different values.
                dnsDefendPolicyForm.setReplyFloodEnable(true);
                dnsDefendPolicyForm.setReplyFloodSrcDectectEnable(true); // 源攻击特征检测
                if(!isEmptyString(replyRFADefenseThreshold)) { // DNS reply flood 攻击阀值
                    // 阀值
                    dnsDefendPolicyForm.setReplyFloodAlertRate(Integer.valueOf(replyRFADefenseThreshold));
                }
            } else {
                dnsDefendPolicyForm.setReplyFloodEnable(false);
                dnsDefendPolicyForm.setReplyFloodSrcDectectEnable(false);
            }
            if(TRUE.equals(nxdomainEnable)) { // DNS请求域名检测开启
                dnsDefendPolicyForm.setNoSuchNameCheckEnable(true);
                if(!isEmptyString(nxdomain)) { // 阀值
                    dnsDefendPolicyForm.setNoSuchNameCheckAlertRatio(Integer.valueOf(nxdomain));
                }
            } else {
                dnsDefendPolicyForm.setNoSuchNameCheckEnable(false);
            }
            if(TRUE.equals(malformedEnable)) { // 畸形报文检测开启
                dnsDefendPolicyForm.setFormatCheckEnable(true);
                if(!isEmptyString(malformedThreshold)) { // 阀值
                    dnsDefendPolicyForm.setFormatCheckRatio(Integer.valueOf(malformedThreshold));
                }
            } else {
                dnsDefendPolicyForm.setFormatCheckEnable(false);
            }
            if (TRUE.equals(limitingEnable)) {
                dnsDefendPolicyForm.setDnsRequestMessageLenLimitEnable(true);
                if (!isEmptyString(limitingThreshold)) {
                    dnsDefendPolicyForm.setDnsRequestMessageLen(Integer.valueOf(limitingThreshold));
                }
            } else {
                dnsDefendPolicyForm.setDnsRequestMessageLenLimitEnable(false);
            }
            if (TRUE.equals(replyLimitingEnable)) {
                dnsDefendPolicyForm.setDnsReponseMessageLenLimitEnable(true);
                if (!isEmptyString(replyLimitingThreshold)) {
                    dnsDefendPolicyForm.setDnsResponseMessageLen(Integer.valueOf(replyLimitingThreshold));
                }
            } else {
                dnsDefendPolicyForm.setDnsReponseMessageLenLimitEnable(false);
            }
            // The first-packet interval is written as "lower-upper"; example "3-10" gives lower
            // limit 3 and upper limit 10.
            if (TRUE.equals(dnsFirestPacketCheck)) {
                dnsDefendPolicyForm.setDnsEnable(true);
                if (!isEmptyString(dnsFirestPacketCheckInterval)) {
                    // A value without "-" gives a one-element array and index 1 throws, failing
                    // the whole import as a format error; any parts after a second "-" are
                    // ignored.
                    String[] synInterVals = dnsFirestPacketCheckInterval.split("-");
                    dnsDefendPolicyForm.setDnsLowerLimit(Integer.valueOf(synInterVals[0]));
                    dnsDefendPolicyForm.setDnsUpperLimit(Integer.valueOf(synInterVals[1]));
                }
            } else {
                dnsDefendPolicyForm.setDnsEnable(false);
            }
        } else {
            // With defence off, none of the defence sub-fields are set, so only the switch reaches
            // the form even if thresholds are present in the file.
            dnsDefendPolicyForm.setDnsDefendEnable(false); // 防护关闭
        }

        }
		// Returned whether or not bool was cleared; a blocked UDP_DNS policy carries only
		// direction and the block settings.
		return dnsDefendPolicyForm;
    	
    	
    }
   
    
    /**
     * Builds one inbound TcpDefendPolicyForm for a TCP policy under a DEFAULT service. All element
     * texts are read up front; if block-enable is "1" the form gets block on with limiting and
     * defence off and nothing else. Otherwise rate limits, the TCP abnormal defence, the
     * basic-defence group (gated by tcp-basic-defense-enable as well as each item's own switch)
     * and the connection and session checks are filled in, each threshold only when present.
     */
    private static TcpDefendPolicyForm tcpParse(Element elementPolicy){
    	
    	TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        tcpDefendPolicyForm.setDirection(1);
    	
        /**tcp防护策略*/
        String blockEnable = elementPolicy.elementText("block-enable"); //阻断开关
        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
        String tcpTrafficLimitingEnable = elementPolicy.elementText("tcp-traffic-limiting-enable"); //1
        String tcpTrafficLimitingThreshold = elementPolicy.elementText("tcp-traffic-limiting-threshold"); //name阈值 
        String tcpFragmentTrafficLimitingEnable = elementPolicy.elementText("tcp-fragment-traffic-limiting-enable"); //name开启
        String trafficLimitingThreshold = elementPolicy .elementText("tcp-fragment-traffic-limiting-threshold"); //name分片流量阈值
        String tcpNewDestSessionLimitingEnable = elementPolicy.elementText("tcp-new-dest-session-limiting-enable");
        String tcpNewDestSessionLimitingThreshold = elementPolicy.elementText("tcp-new-dest-session-limiting-threshold");
        
        String defenseEnable = elementPolicy.elementText("defense-enable");
        String tcpDefenseEnable = elementPolicy.elementText("tcp-abnormal-defense-enable"); //场景2 安全防护 --》tcp防护
        String tcpDefenseThreshold = elementPolicy.elementText("tcp-abnormal-defense-threshold"); //name阈值

        String tcpBasicDefenseEnable = elementPolicy.elementText("tcp-basic-defense-enable"); //场景2 安全防护 --》tcp基础防护
        String synFloodAttackDefenseEnable = elementPolicy.elementText("syn-flood-attack-defense-enable"); //场景3 SYN Flood攻击防御测启用
        String synFloodAttackDefenseFirstPacketCheckEnable = elementPolicy .elementText(
                       "syn-flood-attack-defense-first-packet-check-enable"); //场景3 SYN Flood攻击防御测-首包检测
        String synFloodAttackDefenseFirstPacketCheckInterval = elementPolicy .elementText(
                       "syn-flood-attack-defense-first-packet-check-interval"); //场景3 SYN Flood攻击防御测-首包检测-输入区间
        String synFloodAttackDefenseThreshold = elementPolicy.elementText("syn-flood-attack-defense-threshold"); //场景3 SYN Flood攻击防御测检测-阈值
        String synflooddefendmodeEnable=elementPolicy.elementText("syn-flood-attack-defense-auth-enable"); //SYN Flood认证开关
        String synfloodMode = elementPolicy.elementText("syn-flood-attack-defense-auth-mode"); //场景3 SYN Flood攻击防御测-防御模式


        String synRationLimiteEnable = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-enable"); //场景4 SYN比例异常限速
        String synRationLimiteThreshold = elementPolicy .elementText("source-ip-syn-ratio-anomaly-limiting-threshold"); //场景4 SYN比例异常限速-阈值
        String synRationLimitecycle = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-cycle"); //场景4 SYN比例异常限速-周期
        String synRationLimitePacketsThreshold = elementPolicy .elementText("source-ip-syn-ratio-anomaly-limiting-packets-threshold"); //场景4 SYN比例异常限速-报文阈值
        String synRationLimitePacketscycle = elementPolicy .elementText("source-ip-syn-ratio-anomaly-limiting-packets-cycle"); //场景4 SYN比例异常限速-报文周期

        String synAckFloodEnable = elementPolicy.elementText("synack-flood-attack-defense-enable"); //启用
        String synAckFloodAlertRate = elementPolicy.elementText("synack-flood-attack-defense-threshold"); //阈值
        String synAckSourceEnable = elementPolicy.elementText("synack-flood-attack-defense-source-enable"); //源检测触发开启
        String synAckFirstPacketCheckEnable = elementPolicy .elementText("synack-flood-attack-defense-first-packet-check-enable"); //首包检测-开启
        String synAckLimit = elementPolicy.elementText("synack-flood-attack-defense-first-packet-check-interval");//首包检测-幅度值

        String ackDefenseEnable = elementPolicy.elementText("ack-flood-attack-defense-enable"); //启用
        String ackDefenseMode = elementPolicy.elementText("ack-flood-attack-defense-mode"); //模式
        String ackDefenseThreshold = elementPolicy.elementText("ack-flood-attack-defense-threshold"); //阈值

        String tcpFragmentAttackDefenseEnable = elementPolicy .elementText("tcp-fragment-attack-defense-enable");//名称开启
        String tcpFragmentAattackDefenseTthreshold = elementPolicy .elementText("tcp-fragment-attack-defense-threshold");//名称阈值

        String finDefenseEnable = elementPolicy.elementText("fin-flood-attack-defense-enable");//名称开启
        String finDefenseThreshold = elementPolicy.elementText("fin-flood-attack-defense-threshold");//名称阈值

        String tcpFirestPacketCheck = elementPolicy.elementText("tcp-first-packet-check-enable"); //名称首包检测-幅度-开启
        String tcpFirestPacketCheckInterval = elementPolicy.elementText("tcp-first-packet-check-interval");//名称首包检测-幅度-幅度值

        String sourceIpLimitingEnable = elementPolicy.elementText("source-ip-tcp-ratio-anomaly-limiting-enable");
        String sourceIpLimitingThreshold = elementPolicy .elementText("source-ip-tcp-ratio-anomaly-limiting-threshold");

        String tcpConnectionDefenseEnable = elementPolicy.elementText("tcp-connection-flood-attack-defense-enable");
        String destinationIpAddressThreshold = elementPolicy .elementText(
                       "concurrent-connection-check-by-destination-ip-address-threshold");
        String newDestinationIpAddressThreshold = elementPolicy
                       .elementText("new-connection-rate-check-by-destination-ip-address-threshold");

        String newSourceIpAddressEnable = elementPolicy
                       .elementText("new-connection-rate-check-by-source-ip-address-enable");
        String newSourceIpAddressThreshold = elementPolicy
                       .elementText("new-connection-rate-check-by-source-ip-address-threshold");
        String newSourceIpAddressCheckCycle = elementPolicy
                       .elementText("new-connection-rate-check-by-source-ip-address-check-cycle");

        String sourceIpAddressEnable = elementPolicy
                       .elementText("connection-number-check-for-source-ip-address-enable");
        String sourceIpAddressThreshold = elementPolicy
                       .elementText("connection-number-check-for-source-ip-address-threshold");

        String abnormalSessionCheckEnable = elementPolicy.elementText("abnormal-session-check-enable");
        String abnormalSessionCheckThreshold = elementPolicy .elementText("abnormal-session-check-threshold");
        String abnormalSessionCheckCheckCycle = elementPolicy .elementText("abnormal-session-check-check-cycle");

        String connectionCheckEnable = elementPolicy.elementText("null-connection-check-enable");
        String connectionCheckMinimumPacketsPerConnection = elementPolicy
                       .elementText("null-connection-check-minimum-packets-per-connection");
        String connectionCheckCheckCycle = elementPolicy.elementText("null-connection-check-check-cycle");

        String retransmissionSessionCheckEnable = elementPolicy .elementText("retransmission-session-check-enable");
        String packetNumberThreshold = elementPolicy
                       .elementText("retransmission-session-check-retransmission-packet-number-threshold");

        String sockstressEnable = elementPolicy.elementText("sockstress-enable");
        String windowSizeThreshold = elementPolicy.elementText("sockstress-tcp-window-size-threshold");

        String sessionCheckEnable = elementPolicy.elementText("session-check-enable");
        String sessionConnRate = elementPolicy.elementText("session-conn-rate");
        String sessionCheckDuration = elementPolicy.elementText("session-check-duration");

        String ackCheckEnable = elementPolicy.elementText("ack-check-enable");
        String ackMinPacketsNum = elementPolicy.elementText("ack-min-packets-num");
        String bigPacketLength = elementPolicy.elementText("big-packet-length");
        String bigPacketRatio = elementPolicy.elementText("big-packet-ratio");

        String synCheckEnable = elementPolicy.elementText("syn-check-enable");
        String synPacketsNum = elementPolicy.elementText("syn-packets-num");
        // Read from an element whose name contains a capital L; dom4j element names are
        // case-sensitive, so the exported file must use exactly this spelling.
        String synratioLimitPackets=elementPolicy.elementText("syn-ratio-Limit-packets");//是否使用全局报文数    
        
        String synBlackListEnable = elementPolicy.elementText("syn-blackList-enable");
        String synExceptionTimes = elementPolicy.elementText("syn-exception-times");
        String synTotalCheckTimes = elementPolicy.elementText("syn-total-check-times"); 
                
        // Blocking excludes everything else: none of the other elements read above is applied to
        // the form.
        if(TRUE.equals(blockEnable)) {
            tcpDefendPolicyForm.setTcpBlock(true);
            tcpDefendPolicyForm.setTcpLimitEnable(false);
            tcpDefendPolicyForm.setTcpDefendEnable(false);
        } else {
            tcpDefendPolicyForm.setTcpBlock(false);
            if(TRUE.equals(trafficLimitingEnable)) {
                tcpDefendPolicyForm.setTcpLimitEnable(true);
            } else {
                tcpDefendPolicyForm.setTcpLimitEnable(false);
            }
            if(TRUE.equals(tcpTrafficLimitingEnable)) {
                tcpDefendPolicyForm.setTcpLimitSubEnable(true);
            } else {
                tcpDefendPolicyForm.setTcpLimitSubEnable(false);
            }
            // MaxSpeed is taken whenever a threshold is present, even when
            // tcp-traffic-limiting-enable is off, unlike the fragment and session thresholds
            // below, which need their switch.
            if(!isEmptyString(tcpTrafficLimitingThreshold)) {
                tcpDefendPolicyForm.setMaxSpeed(Integer.valueOf(tcpTrafficLimitingThreshold));// 阈值
            }
            if(TRUE.equals(tcpFragmentTrafficLimitingEnable)) {
                tcpDefendPolicyForm.setTcpFragLimitEnable(true);
                if(!isEmptyString(trafficLimitingThreshold)) {
                    tcpDefendPolicyForm.setFragMaxSpeed(Integer.valueOf(trafficLimitingThreshold));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setTcpFragLimitEnable(false);
            }
            if(TRUE.equals(tcpNewDestSessionLimitingEnable)) {
                tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(true);
                if(!isEmptyString(tcpNewDestSessionLimitingThreshold)) {
                    // The session limit is parsed as Long, so a value past the int range such as
                    // 3000000000 is accepted here, while the Integer thresholds around it would
                    // fail on it.
                    tcpDefendPolicyForm.setTcpNewDestSessionLimit(Long.valueOf(tcpNewDestSessionLimitingThreshold));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(false);
            }
            /** 防护开启==1  */
            if(TRUE.equals(defenseEnable)) {
                // TcpDefendEnable records the switch only; none of the items below test it, so
                // they are parsed from their own switches whether defence is on or off.
                tcpDefendPolicyForm.setTcpDefendEnable(true);
            } else {
                tcpDefendPolicyForm.setTcpDefendEnable(false);
            }
            /**安全防护--tcp防护*/
            if(TRUE.equals(tcpDefenseEnable)) {
                tcpDefendPolicyForm.setTcpAbnormalEnable(true);
                if(!isEmptyString(tcpDefenseThreshold)) {
                    tcpDefendPolicyForm.setTcpAbnormalAlertRate(Integer.valueOf(tcpDefenseThreshold));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setTcpAbnormalEnable(false);
            }
            /**安全防护--tcp基础防护*/
            boolean tcpBasic =false;
            // tcpBasic gates the SYN flood, SYN ratio, SYN/ACK, ACK, fragment, FIN/RST,
            // first-packet and TCP ratio items; with it off each of those is parsed as disabled,
            // whatever its own switch says.
            if(TRUE.equals(tcpBasicDefenseEnable)) {
                tcpBasic =true;
                tcpDefendPolicyForm.setTcpBasicEnable(true);
            } else {
                tcpBasic =false;
                tcpDefendPolicyForm.setTcpBasicEnable(false);
            }
            /**tcp基础防护--SYN Flood攻击防--幅度触发开启御*/
            if (tcpBasic && TRUE.equals(synFloodAttackDefenseEnable)) {
                // SYN flood mode, traced: mode "0" or "1" is used as given; otherwise auth switch
                // "1" gives mode 1; and if first-packet check is off and no mode was enabled by
                // then, mode 1 is set. Example: first-packet "1", mode empty, auth "0" leaves the
                // mode fields unset.
                tcpDefendPolicyForm.setSynfloodEnable(true);
                // 首包检测
                boolean mark = false;
                if(TRUE.equals(synFloodAttackDefenseFirstPacketCheckEnable)) {
                    tcpDefendPolicyForm.setSynFirstPacketCheckEnable(true);
                    if(!isEmptyString(synFloodAttackDefenseFirstPacketCheckInterval)) {
                        // Same "lower-upper" layout as the other intervals; "5-20" gives lower 5
                        // and upper 20.
                        String[] synFloodAttackDefenseInterval = synFloodAttackDefenseFirstPacketCheckInterval.split("-");
                        tcpDefendPolicyForm
                                       .setFirstPacketCheckLowerLimit(Integer.valueOf(synFloodAttackDefenseInterval[0]));
                        tcpDefendPolicyForm
                                       .setFirstPacketCheckUpperLimit(Integer.valueOf(synFloodAttackDefenseInterval[1]));
                    }
                } else {
                    tcpDefendPolicyForm.setSynFirstPacketCheckEnable(false);
                    mark = true;
                }
                // 阈值
                if(!isEmptyString(synFloodAttackDefenseThreshold)) {
                    // The SYN flood threshold is read whether first-packet check is on or off.
                    tcpDefendPolicyForm.setSynfloodAlertRate(Integer.valueOf(synFloodAttackDefenseThreshold));
                }
                // 防御模式：取值0或1时直接使用，否则在认证开关开启时使用模式1
                if("0".equals(synfloodMode) || "1".equals(synfloodMode)) {
                    tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
                    tcpDefendPolicyForm.setSynfloodMode(Integer.valueOf(synfloodMode));
                } else {
                    if(TRUE.equals(synflooddefendmodeEnable)) {
                        tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
                        tcpDefendPolicyForm.setSynfloodMode(1);
                    }
                }
                // 首包检测关闭且未设置防御模式时，使用模式1
                if(mark&&(null==tcpDefendPolicyForm.getSynFloodDefendModeEnable()
                               ||!tcpDefendPolicyForm.getSynFloodDefendModeEnable())) {
                	// getSynFloodDefendModeEnable can still be null here because it is set above
                	// only for a valid mode or the auth switch; the null test comes first so the
                	// Boolean is never unboxed while null.
                	tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
                	tcpDefendPolicyForm.setSynfloodMode(1);
                }
            } else {
                tcpDefendPolicyForm.setSynfloodEnable(false);
                // the threshold kept while the defence is off comes back with the service
                if(!isEmptyString(synFloodAttackDefenseThreshold)) {
                    tcpDefendPolicyForm.setSynfloodAlertRate(Integer.valueOf(synFloodAttackDefenseThreshold));
                }
            }

            /**tcp基础防护--SYN比例异常限速*/
            if(tcpBasic && TRUE.equals(synRationLimiteEnable)) {
            	 // The SYN ratio group's five values are each optional and independent; any subset
            	 // present in the file is stored.
            	 tcpDefendPolicyForm.setSynratioEnable(true);
                 if(!isEmptyString(synratioLimitPackets)) {
                     tcpDefendPolicyForm.setSynratioLimitPackets(Integer.valueOf(synratioLimitPackets));// 阈值
                 }
                if(!isEmptyString(synRationLimiteThreshold)) {
                    tcpDefendPolicyForm.setSynratioLimitRate(Integer.valueOf(synRationLimiteThreshold));// 阈值
                }
                if(!isEmptyString(synRationLimitecycle)) {
                    tcpDefendPolicyForm.setSynratioDuration(Integer.valueOf(synRationLimitecycle));// 阈值
                }
                if(!isEmptyString(synRationLimitePacketsThreshold)) {
                    tcpDefendPolicyForm.setSynMaxPackets(Integer.valueOf(synRationLimitePacketsThreshold));// 阈值
                }
                if(!isEmptyString(synRationLimitePacketscycle)) {
                    tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer.valueOf(synRationLimitePacketscycle));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setSynratioEnable(false);
            }

            /**
             * tcp基础防护--防SYN/ACK Flood攻击
             */
            if(tcpBasic && TRUE.equals(synAckFloodEnable)) {
                // Unlike the other basic items this block has no else, so with tcpBasic off or the
                // switch not "1" none of the SYN/ACK fields are set and they stay as the form was
                // constructed.
                tcpDefendPolicyForm.setSynAckFloodEnable(true);
                // The pattern accepts 1 to 99999999 with no leading zero; "0", "0100" or
                // "123456789" are skipped silently instead of failing the import.
                if(!isEmptyString(synAckFloodAlertRate) && Pattern.matches("^[1-9]\\d{0,7}$", synAckFloodAlertRate)) {
                    tcpDefendPolicyForm.setSynAckFloodAlertRate(Integer.valueOf(synAckFloodAlertRate));
                }
                // 源检测
                boolean mark = false;
                if(TRUE.equals(synAckSourceEnable)) {
                    tcpDefendPolicyForm.setSynAckSourceEnable(true);
                } else {
                    tcpDefendPolicyForm.setSynAckSourceEnable(false);
                    mark = true;
                }
                // 首包检测
                if(TRUE.equals(synAckFirstPacketCheckEnable)) {
                    tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(true);
                    // Accepts one or two digits, "-", then 1 to 99 without a leading zero: "5-20"
                    // is taken, while "5-0" and "5-100" are skipped without error.
                    if(!isEmptyString(synAckLimit) && Pattern.matches("^\\d{1,2}\\-[1-9][0-9]?$", synAckLimit)) {
                        String synAckLimits[] = synAckLimit.split("-");
                        // "00" as the lower bound matches the pattern but is skipped, so "00-10"
                        // sets no limits while "0-10" sets 0 and 10.
                        if(!"00".equals(synAckLimits[0])) {
                            tcpDefendPolicyForm.setSynAckLowerLimit(Integer.valueOf(synAckLimits[0]));
                            tcpDefendPolicyForm.setSynAckUpperLimit(Integer.valueOf(synAckLimits[1]));
                        }
                    }
                } else {
                    tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(false);
                    mark = true;
                }
                // mark is set when source detection or first-packet check is off, and then source
                // detection is turned on; checked case by case, SynAckSourceEnable therefore
                // always ends true once this block runs.
                if(mark) {
                    tcpDefendPolicyForm.setSynAckSourceEnable(true);
                }
            }
            /**tcp基础防护--防ACK Flood攻击*/
            if(tcpBasic && TRUE.equals(ackDefenseEnable)) {
                tcpDefendPolicyForm.setAckFloodEnable(true);
                // An empty mode falls back to Constant.ACK_FLOODMODE_BASIC, but mode and rate
                // reach the form only when a threshold is present; with no threshold neither is
                // set.
                ackDefenseMode =
                               isEmptyString(ackDefenseMode) ? Constant.ACK_FLOODMODE_BASIC.toString() : ackDefenseMode;
                if(!isEmptyString(ackDefenseThreshold)) {
                    tcpDefendPolicyForm.setAckFloodMode(Integer.valueOf(ackDefenseMode));
                    tcpDefendPolicyForm.setAckFloodAlertRate(Integer.valueOf(ackDefenseThreshold));
                }
            } else {
                tcpDefendPolicyForm.setAckFloodEnable(false);
                // As with SYN flood, a threshold given while ACK flood is off is still carried
                // into the form.
                if(!isEmptyString(ackDefenseThreshold)) {
                    tcpDefendPolicyForm.setAckFloodAlertRate(Integer.valueOf(ackDefenseThreshold));
                }
            }

            /**tcp基础防护--分片攻击防御*/
            if(tcpBasic && TRUE.equals(tcpFragmentAttackDefenseEnable)) {
                tcpDefendPolicyForm.setTcpFragEnable(true);
                if(!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
                    tcpDefendPolicyForm.setTcpFragAlertRate(Integer.valueOf(tcpFragmentAattackDefenseTthreshold));
                }
            } else {
                tcpDefendPolicyForm.setTcpFragEnable(false);
            }
            /**tcp基础防护--防FIN/RST Flood攻击*/
            if(tcpBasic && TRUE.equals(finDefenseEnable)) {
                tcpDefendPolicyForm.setFinRstFloodEnable(true);
                if(!isEmptyString(finDefenseThreshold)) {
                    tcpDefendPolicyForm.setFinRstFloodAlertRate(Integer.valueOf(finDefenseThreshold));
                }
            } else {
                tcpDefendPolicyForm.setFinRstFloodEnable(false);
            }

            /**tcp基础防护--首包检测*/
            if(tcpBasic && TRUE.equals(tcpFirestPacketCheck)) {
                tcpDefendPolicyForm.setTcpEnable(true);
                if(!isEmptyString(tcpFirestPacketCheckInterval)) {
                    String[] synInterVals = tcpFirestPacketCheckInterval.split("-");
                    tcpDefendPolicyForm.setTcpLowerLimit(Integer.valueOf(synInterVals[0]));
                    tcpDefendPolicyForm.setTcpUpperLimit(Integer.valueOf(synInterVals[1]));
                }
            } else {
                tcpDefendPolicyForm.setTcpEnable(false);
            }
            /**tcp基础防护--源IP的TCP报文比例异常限速*/
            if(tcpBasic && TRUE.equals(sourceIpLimitingEnable)) {
                // With the ratio item on, limit mode 1 and proportion 20 are always used; only the
                // rate comes from the file.
                tcpDefendPolicyForm.setTcpratioEnable(true);
                tcpDefendPolicyForm.setTcpratioLimitMode(1);
                tcpDefendPolicyForm.setTcpratioProtion(20);
                if(!isEmptyString(sourceIpLimitingThreshold)) {// 阈值
                    tcpDefendPolicyForm.setTcpratioLimitRate(Integer.valueOf(sourceIpLimitingThreshold));
                }
            } else {
                tcpDefendPolicyForm.setTcpratioEnable(false);
            }
            /**tcp防护--TCP连接完整性防护*/
            if(TRUE.equals(tcpConnectionDefenseEnable)) {
                // From here on the connection and session checks are not gated by tcpBasic; each
                // depends only on its own switch.
                tcpDefendPolicyForm.setTcpConnEnable(true);
                if(!isEmptyString(destinationIpAddressThreshold)) {
                    tcpDefendPolicyForm.setTcpDesttipNum(Integer.valueOf(destinationIpAddressThreshold));// 阈值
                }
                if(!isEmptyString(newDestinationIpAddressThreshold)) {
                    tcpDefendPolicyForm.setTcpNewDestipRate(Integer.valueOf(newDestinationIpAddressThreshold));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setTcpConnEnable(false);
            }
            /**tcp防护-- 基于源IP地址新建连接检测*/
            if(TRUE.equals(newSourceIpAddressEnable)) {
                tcpDefendPolicyForm.setTcpNewSrctipEnable(true);
                if(!isEmptyString(newSourceIpAddressThreshold)) {
                    tcpDefendPolicyForm.setTcpNewSrctipRate(Integer.valueOf(newSourceIpAddressThreshold));// 阈值
                }
                if(!isEmptyString(newSourceIpAddressCheckCycle)) {
                    tcpDefendPolicyForm.setTcpNewSrctipInterval(Integer.valueOf(newSourceIpAddressCheckCycle));
                }
            } else {
                tcpDefendPolicyForm.setTcpNewSrctipEnable(false);
            }
            /**tcp防护--源IP后连接数检测 */
            if(TRUE.equals(sourceIpAddressEnable)) {
                tcpDefendPolicyForm.setTcpSrctipEnable(true);
                if(!isEmptyString(sourceIpAddressThreshold)) {
                    tcpDefendPolicyForm.setTcpSrctipNum(Integer.valueOf(sourceIpAddressThreshold));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setTcpSrctipEnable(false);
            }
            /**tcp防护--源IP非法会话条数检测*/
            if(TRUE.equals(abnormalSessionCheckEnable)) {
                tcpDefendPolicyForm.setIllegalSessionEnable(true);
                if(!isEmptyString(abnormalSessionCheckThreshold)) {
                    tcpDefendPolicyForm.setIllegalConnCount(Integer.valueOf(abnormalSessionCheckThreshold));// 阈值
                }
                if(!isEmptyString(abnormalSessionCheckCheckCycle)) {
                    tcpDefendPolicyForm.setIllegalConnCountInterval(Integer.valueOf(abnormalSessionCheckCheckCycle));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setIllegalSessionEnable(false);
            }
            /**tcp防护--空连接检测*/
            if(TRUE.equals(connectionCheckEnable)) {
                tcpDefendPolicyForm.setIllegalMinConnNumEnable(true);
                if(!isEmptyString(connectionCheckMinimumPacketsPerConnection)) {
                    tcpDefendPolicyForm.setIllegalConnNum(Integer.valueOf(connectionCheckMinimumPacketsPerConnection));// 阈值
                }
                if(!isEmptyString(connectionCheckCheckCycle)) {
                    tcpDefendPolicyForm.setIllegalConnNumInterval(Integer.valueOf(connectionCheckCheckCycle));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setIllegalMinConnNumEnable(false);
            }
            /**tcp防护--重传会话检测*/
            if(TRUE.equals(retransmissionSessionCheckEnable)) {
                tcpDefendPolicyForm.setSackCheckEnable(true);
                if(!isEmptyString(packetNumberThreshold)) {
                    tcpDefendPolicyForm.setSackCheckMaxNumber(Integer.valueOf(packetNumberThreshold));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setSackCheckEnable(false);
            }
            /**tcp防护--TCP Sockstress攻击*/
            if(TRUE.equals(sockstressEnable)) {
                tcpDefendPolicyForm.setWindowSizeCheckEnable(true);
                if(!isEmptyString(windowSizeThreshold)) {
                    tcpDefendPolicyForm.setWindowSize(Integer.valueOf(windowSizeThreshold));// 阈值
                }
            } else {
                tcpDefendPolicyForm.setWindowSizeCheckEnable(false);
            }
            /**tcp防护--会话行为检测*/
            if(TRUE.equals(sessionCheckEnable)) {
                tcpDefendPolicyForm.setSessionCheckEnable(true);
                if(!isEmptyString(sessionConnRate)) {
                    tcpDefendPolicyForm.setSessionConnRate(Integer.valueOf(sessionConnRate));// 空连接率阀值
                }
                if(!isEmptyString(sessionCheckDuration)) {
                    tcpDefendPolicyForm.setSessionCheckDuration(Integer.valueOf(sessionCheckDuration));// 检测时长
                }
            } else {
                tcpDefendPolicyForm.setSessionCheckEnable(false);
            }
            /**tcp防护--假（半）连接检测*/
            if(TRUE.equals(ackCheckEnable)) {
                tcpDefendPolicyForm.setAckCheckEnable(true);
                if(!isEmptyString(ackMinPacketsNum)) {
                    tcpDefendPolicyForm.setAckMinPacketsNum(Integer.valueOf(ackMinPacketsNum));// 会话最小数据包个数
                }
                if(!isEmptyString(bigPacketLength)) {
                    tcpDefendPolicyForm.setBigPacketLength(Integer.valueOf(bigPacketLength));// 大包字节长度阀值
                }
                if(!isEmptyString(bigPacketRatio)) {
                    tcpDefendPolicyForm.setBigPacketRatio(Integer.valueOf(bigPacketRatio));// 大包比例阀值
                }
            } else {
                tcpDefendPolicyForm.setAckCheckEnable(false);
            }
            /**tcp防护--SYN异常报文检测*/
            if(TRUE.equals(synCheckEnable)) {
                tcpDefendPolicyForm.setSynCheckEnable(true);
                if(!isEmptyString(synPacketsNum)) {
                    tcpDefendPolicyForm.setSynPacketsNum(Integer.valueOf(synPacketsNum));// 收包个数阀值
                }
            } else {
                tcpDefendPolicyForm.setSynCheckEnable(false);
            }
            /**tcp防护--自动黑名单*/
            if(TRUE.equals(synBlackListEnable)) {
                // Here the auto blacklist depends only on its own switch; portBizParse reads the
                // same three elements but only inside its SYN ratio branch.
                tcpDefendPolicyForm.setSynBlackListEnable(true);
                if(!isEmptyString(synExceptionTimes)) {// 异常次数条件
                    tcpDefendPolicyForm.setSynExceptionTimes(Integer.valueOf(synExceptionTimes));
                }
                if(!isEmptyString(synTotalCheckTimes)) {// 总检测次数条件
                    tcpDefendPolicyForm.setSynTotalCheckTimes(Integer.valueOf(synTotalCheckTimes));
                }
            } else {
                tcpDefendPolicyForm.setSynBlackListEnable(false);
            }
        }
        
        return tcpDefendPolicyForm;
    }
    
    /**
     * 解析防护资源
     *
     * @param root 解析结点
     * @param zoneFormList 防护资源列表
     * @return 防护资源列表
     */
    private static List<ZonePolicyApplyForm> parseZoneInfo(Element root, List<ZonePolicyApplyForm> zoneFormList) {
        // Without a root nothing is added and the caller's list comes back unchanged.
        if(null == root) {
            return zoneFormList;
        }
        /**解析防护资源*/
        List<Element> elementsList = root.element("zone-list").elements("zone");
        // A missing zone-list element makes root.element return null and the chained elements call
        // throws, failing the import; an empty zone-list yields no zones.
        if(null != elementsList && !elementsList.isEmpty()) {
            for(Element element : elementsList) {
                // Each zone element yields exactly one ZonePolicyApplyForm, appended to
                // zoneFormList at the end of its iteration, so zones keep file order.
                ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
                /** 基本信息 */
                Element elementZoneInfo = element.element("zone-info");
                // zone-info is mandatory per zone; without it elementZoneInfo is null and this
                // call throws, failing the import.
                String zoneInfoAccount = elementZoneInfo.elementText("account");
                String zoneInfoType = elementZoneInfo.elementText("type");
                String zoneInfoName = elementZoneInfo.elementText("name");
                String zoneInfoContact = elementZoneInfo.elementText("contact");
                String zoneInfoPhone = elementZoneInfo.elementText("phone");
                String zoneInfoMobilePhone = elementZoneInfo.elementText("mobile-phone");
                String zoneInfoIndustry = elementZoneInfo.elementText("industry");
                String zoneInfoPostCode = elementZoneInfo.elementText("post-code");
                String zoneInfoEmail = elementZoneInfo.elementText("email");
                String zoneInfoAddress = elementZoneInfo.elementText("address");
                String zoneInfoDescription = elementZoneInfo.elementText("description");

                ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
                // The account text becomes the zone name, while the name element becomes the zone
                // description.
                zoneInfoForm.setZoneName(zoneInfoAccount);
                if(!isEmptyString(zoneInfoType)) {
                    // Zone type is parsed as a number; type 2 is checked again at the end of this
                    // iteration to decide whether default outbound services are synthesized.
                    zoneInfoForm.setZoneType(Integer.valueOf(zoneInfoType));
                }
                zoneInfoForm.setZoneDesc(zoneInfoName);
                zoneInfoForm.setContact(zoneInfoContact);
                zoneInfoForm.setTelephone(zoneInfoPhone);
                zoneInfoForm.setMobile(zoneInfoMobilePhone);
                if(!isEmptyString(zoneInfoIndustry)) {
                    zoneInfoForm.setIndustry(zoneInfoIndustry);
                }
                zoneInfoForm.setPost(zoneInfoPostCode);
                zoneInfoForm.setEmail(zoneInfoEmail);
                zoneInfoForm.setAddress(zoneInfoAddress);
                zoneInfoForm.setRemark(zoneInfoDescription);

                zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);

                /** 故障级别规则列表 */
                parserFaultSeverityRule(zonePolicyApplyForm, element, true);

                /** 资源IP列表 */
                List<Element> elementZoneIpList = element.element("zone-ip-list").elements("zone-ip");

                // zone-ip-list is mandatory for every zone, while an empty list just gives the
                // zone no IP entries.
                List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
                if(null != elementZoneIpList && !elementZoneIpList.isEmpty()) {
                    for(Element elementIp : elementZoneIpList) {
                        String ipType = elementIp.elementText("ip-type");
                        String maskType = elementIp.elementText("mask-type");
                        String ipAddress = elementIp.elementText("ip-address");
                        String subnetMask = elementIp.elementText("subnet-mask");
                        String startIp = elementIp.elementText("start-ip");
                        String endIp = elementIp.elementText("end-ip");

                        ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                        // Every imported IP entry, port map, black entry and white entry is given
                        // delete flag 0.
                        zoneListIpForm.setDeleteFlag(0);

                        if(!isEmptyString(ipType)) {
                            zoneListIpForm.setIpType(Integer.parseInt(ipType));
                        }
                        if(!isEmptyString(maskType)) {
                            zoneListIpForm.setMaskType(Integer.parseInt(maskType));
                        }
                        if(!isEmptyString(subnetMask)) {
                            // ip-type, mask-type and subnet-mask are parsed before deciding
                            // whether to keep the entry, so a non-numeric mask fails the import
                            // even on an entry that would be dropped.
                            zoneListIpForm.setIntMask(Integer.parseInt(subnetMask));
                        }
                        // An entry is kept only when both ip-type and mask-type are present;
                        // address, start and end IP are copied as text without checks. Example: an
                        // entry with ip-address and subnet-mask but no mask-type is left out
                        // without error.
                        if(!isEmptyString(ipType) && !isEmptyString(maskType)) {
                            zoneListIpForm.setZoneIp(ipAddress);
                            zoneListIpForm.setStartIp(startIp);
                            zoneListIpForm.setEndIp(endIp);
                            zoneListIpFormList.add(zoneListIpForm);
                        }
                    }
                }

                zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);

                zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);

                /** 资源端口映射列表 */
                if(null != element.element("zone-port-map-list")) {
                    // The port-map list is optional, unlike the IP list; when present but empty,
                    // no list is set on the zone info.
                    List<Element> elementZonePortMapList =
                            element.element("zone-port-map-list").elements("zone-port-map");

                    if(null != elementZonePortMapList && !elementZonePortMapList.isEmpty()) {
                        List<ZonePortMapForm> zoneListPortMapFormList = new ArrayList<ZonePortMapForm>();
                        for(Element elementPortMap : elementZonePortMapList) {
                            String ipAddress = elementPortMap.elementText("ip-address");
                            String ipPort = elementPortMap.elementText("ip-port");
                            String protocol = elementPortMap.elementText("protocol");

                            ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
                            // A port map is kept only when address, port and protocol are all
                            // present; the port must then be numeric or the import fails.
                            if(!isEmptyString(ipAddress) && !isEmptyString(ipPort) && !isEmptyString(protocol)) {
                                zonePortMapForm.setIpAddress(ipAddress);
                                zonePortMapForm.setIpPort(Integer.parseInt(ipPort));
                                zonePortMapForm.setProtocol(protocol);
                                zonePortMapForm.setDeleteFlag(0);
                                zoneListPortMapFormList.add(zonePortMapForm);
                            }
                        }
                        zoneInfoForm.setZonePortMapFormList(zoneListPortMapFormList);

                        zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);
                    }
                }

                /** 关联设备 */
                List<Element> elementZoneDeviceList = element.element("zone-device-list").elements("zone-device");
                // zone-device-list is mandatory. Devices are added without any check, so an entry
                // without device-ip yields a form with a null IP, which matters at the outbound
                // synthesis step below.
                List<ZoneDeviceForm> zoneDeviceForms = new ArrayList<ZoneDeviceForm>();

                if(null != elementZoneDeviceList && !elementZoneDeviceList.isEmpty()) {
                    for(Element elementDevice : elementZoneDeviceList) {
                        ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
                        String deviceIp = elementDevice.elementText("device-ip");
                        String vpnName = elementDevice.elementText("vpn-name");
                        zoneDeviceForm.setDeviceIp(deviceIp);
                        zoneDeviceForm.setVpnName(vpnName);
                        zoneDeviceForms.add(zoneDeviceForm);
                    }
                }

                zonePolicyApplyForm.setZoneDeviceForms(zoneDeviceForms);

                /** 防护设备规则集信息 */
                Element elementModeInfo = element.element("defense-mode-info");
                // defense-mode-info is mandatory for every zone; a zone without it fails the
                // import.
                String trafficDiversionMode = elementModeInfo.elementText("traffic-diversion-mode");
                String defenseMode = elementModeInfo.elementText("defense-mode");
                String dynamicBlacklistMode = elementModeInfo.elementText("dynamic-blacklist-mode");
                String cleaningBandwidthEnable = elementModeInfo.elementText("cleaning-bandwidth-enable");
                String cleaningBandwidthThreshold = elementModeInfo.elementText("cleaning-bandwidth-threshold");
                String singleIpAddressEnable = elementModeInfo.elementText("traffic-limiting-for-single-ip-address-enable");
                String singleIpAddressThreshold = elementModeInfo.elementText("traffic-limiting-for-single-ip-address-"
                             +"threshold");
                String antiMalwareDos = elementModeInfo.elementText("anti-malware-dos");
                String antiDomainAudit = elementModeInfo.elementText("anti-domain-audit");
                String ipReputationEnable = elementModeInfo.elementText("ipreputation_enable");
                String ipReputationAlarmThreshold = elementModeInfo.elementText("ipreputation_alarm_thershold");
                String newDestSessionLimitEnable = elementModeInfo.elementText("new_dest_session_limit_enable");
                String newDestSessionLimitThreshold = elementModeInfo.elementText("new_dest_session_limit_threshold");
                String blackholeEnable = elementModeInfo.elementText("blackhole_enable");
                String blackholeThreshold = elementModeInfo.elementText("blackhole_threshold");
                String blackholeType = elementModeInfo.elementText("blackhole_type");
                String filterDropThreshold = elementModeInfo.elementText("filter_drop_thershold");
                if(!isEmptyString(trafficDiversionMode)) {
                    zonePolicyApplyForm.setDivertMode(Integer.valueOf(trafficDiversionMode));
                }
                if(!isEmptyString(defenseMode)) {
                    zonePolicyApplyForm.setDefendMode(Integer.valueOf(defenseMode));
                }
                if(!isEmptyString(dynamicBlacklistMode)) {
                    zonePolicyApplyForm.setDynamicBlackMode(Integer.valueOf(dynamicBlacklistMode));
                }

                // Each on/off pair below follows one pattern: the switch must be exactly "1", and
                // the threshold is parsed only when the switch is on; with the switch off the
                // threshold text is ignored.
                if(TRUE.equals(cleaningBandwidthEnable)) {
                    zonePolicyApplyForm.setZoneLimitEnable(true);
                    if(!isEmptyString(cleaningBandwidthThreshold)) {
                        zonePolicyApplyForm.setZoneLimitRate(Integer.valueOf(cleaningBandwidthThreshold));//阈值
                    }
                } else {
                    zonePolicyApplyForm.setZoneLimitEnable(false);
                }
                
                if(TRUE.equals(singleIpAddressEnable)) {
                    zonePolicyApplyForm.setIpLimitEnable(true);
                    if(!isEmptyString(singleIpAddressThreshold)) {
                        zonePolicyApplyForm.setIpLimit(Integer.valueOf(singleIpAddressThreshold));//阈值
                    }
                } else {
                    zonePolicyApplyForm.setIpLimitEnable(false);
                }
                if(TRUE.equals(antiMalwareDos)) {
                    zonePolicyApplyForm.setDosEnable(true);
                } else {
                    zonePolicyApplyForm.setDosEnable(false);
                }

                if(TRUE.equals(antiDomainAudit)) {
                    zonePolicyApplyForm.setAuditEnable(true);
                } else {
                    zonePolicyApplyForm.setAuditEnable(false);
                }
                if(TRUE.equals(ipReputationEnable)) {
                    zonePolicyApplyForm.setIpReputationEnable(true);
                    if(!isEmptyString(ipReputationAlarmThreshold)) {
                        // Reputation, session-limit and blackhole thresholds are parsed as Long,
                        // the other zone thresholds as Integer, so only these accept values above
                        // 2147483647.
                        zonePolicyApplyForm.setIpReputationAlarmThreshold(Long.valueOf(ipReputationAlarmThreshold));
                    }
                } else {
                    zonePolicyApplyForm.setIpReputationEnable(false);
                }
                if(TRUE.equals(newDestSessionLimitEnable)) {
                    zonePolicyApplyForm.setNewDestSessionLimitEnable(true);
                    if(!isEmptyString(newDestSessionLimitThreshold)) {
                        zonePolicyApplyForm.setDestSessionLimit(Long.valueOf(newDestSessionLimitThreshold));//阈值
                    }
                } else {
                    zonePolicyApplyForm.setNewDestSessionLimitEnable(false);
                }
                // With blackhole on, a type is always set: the file value when present, otherwise
                // ZoneConstants.BLACKHOLE_TYPE_ROUTE; with blackhole off neither threshold nor
                // type is set.
                if(TRUE.equals(blackholeEnable)) {
                    zonePolicyApplyForm.setBlackholeEnable(true);
                    if(!isEmptyString(blackholeThreshold)) {
                        zonePolicyApplyForm.setBlackholeThreshold(Long.valueOf(blackholeThreshold));//阈值
                    }
                    if(!isEmptyString(blackholeType)) {
                        zonePolicyApplyForm.setBlackholeType(Integer.valueOf(blackholeType));//黑洞类型
                    }  else {// 未配置黑洞类型时使用默认值
                        zonePolicyApplyForm.setBlackholeType(ZoneConstants.BLACKHOLE_TYPE_ROUTE);
                    }
                } else {
                    zonePolicyApplyForm.setBlackholeEnable(false);
                }
                // The filter drop threshold is taken whenever present; it has no switch of its
                // own.
                if(!isEmptyString(filterDropThreshold)) {
                    zonePolicyApplyForm.setFilterDropThreshold(Long.valueOf(filterDropThreshold));//阈值
                }
                /** 引用过滤器列表 */
                List<Element> inboundElementfilterList = element.element("filter-list").elements("filter-name");
                // filter-list is mandatory per zone. Only names are collected; the id list is
                // handed over empty, and an empty filter-list leaves both lists unset.
                if(null != inboundElementfilterList && !inboundElementfilterList.isEmpty()) {
                    List<Long> filterIdList = new ArrayList<Long>();
                    List<String> filterNameList = new ArrayList<String>();
                    for(Element elementFilter : inboundElementfilterList) {
                        // Filter names are taken as raw text, surrounding whitespace included, in
                        // document order.
                        String filterName = elementFilter.getText();
                        filterNameList.add(filterName);
                    }

                    zonePolicyApplyForm.setFilterIdList(filterIdList);
                    zonePolicyApplyForm.setFilterNameList(filterNameList);
                }

                /** 地域访问控制列表 */
                List<Element> elementfLocationList =
                        element.element("location-policy-list").elements("location-policy");
                // location-policy-list is mandatory; every location-policy element adds a form,
                // even one whose three fields are all absent.
                if(null != elementfLocationList && !elementfLocationList.isEmpty()) {
                    List<ZoneIpLocationForm> zoneIpLocationList = new ArrayList<ZoneIpLocationForm>();
                    for(Element elementlocation : elementfLocationList) {
                        String locationNameEn = elementlocation.elementText("location-name");
                        String locationAction = elementlocation.elementText("location-action");
                        String locationLimit = elementlocation.elementText("location-limit");

                        ZoneIpLocationForm zoneIpLocationForm = new ZoneIpLocationForm();
                        if(!isEmptyString(locationNameEn)) {
                            zoneIpLocationForm.setLocationNameEn(locationNameEn);
                        }
                        if(!isEmptyString(locationAction)) {
                            // Action and limit must be numeric when present; a non-numeric value
                            // fails the import.
                            zoneIpLocationForm.setLocationAction(Integer.valueOf(locationAction));
                        }
                        if(!isEmptyString(locationLimit)) {
                            zoneIpLocationForm.setLocationLimit(Integer.valueOf(locationLimit));
                        }
                        zoneIpLocationList.add(zoneIpLocationForm);
                    }
                    zonePolicyApplyForm.setZoneIpLocationList(zoneIpLocationList);

                }
                /** 黑名单列表 */
                Element elementBlackPolicyList = element.element("black-policy-list");
                // Black and white lists are optional; an entry counts only when both IP and mask
                // are present, and a non-numeric mask then fails the import.
                if(null != elementBlackPolicyList) {
                    List<Element> elementZoneBlackList =
                            element.element("black-policy-list").elements("black-list");
                    if(null != elementZoneBlackList && !elementZoneBlackList.isEmpty()) {
                        List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
                        for(Element elementZoneBlack : elementZoneBlackList) {
                            String blackListIp = elementZoneBlack.elementText("black-list-ip");
                            String blackListMask = elementZoneBlack.elementText("black-list-mask");

                            ZoneBlackWhiteForm zoneBlackWhiteForm = null;
                            if(!isEmptyString(blackListIp) && !isEmptyString(blackListMask)) {
                                zoneBlackWhiteForm = new ZoneBlackWhiteForm();
                                zoneBlackWhiteForm.setIpAddress(blackListIp);
                                zoneBlackWhiteForm.setMask(Integer.valueOf(blackListMask));
                                // Black-list entries get type 1 here and white-list entries type 2
                                // below.
                                zoneBlackWhiteForm.setBlackWhiteType(1);
                                zoneBlackWhiteForm.setDeleteFlag(0);
                                zoneBlackWhiteFormList.add(zoneBlackWhiteForm);
                            }
                        }
                        zonePolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
                    }
                }

                /** 白名单列表 */
                Element elementWhitePolicyList = element.element("white-policy-list");
                if(null != elementWhitePolicyList) {
                    List<Element> elementZonWhiteList =
                            element.element("white-policy-list").elements("white-list");
                    if(null != elementZonWhiteList && !elementZonWhiteList.isEmpty()) {
                        List<ZoneWhiteForm> zoneWhiteFormList = new ArrayList<ZoneWhiteForm>();
                        for(Element elementZoneWhite : elementZonWhiteList) {
                            String whiteListIp = elementZoneWhite.elementText("white-list-ip");
                            String whiteListMask = elementZoneWhite.elementText("white-list-mask");

                            ZoneWhiteForm zoneWhiteForm = null;
                            if(!isEmptyString(whiteListIp) && !isEmptyString(whiteListMask)) {
                                zoneWhiteForm = new ZoneWhiteForm();
                                zoneWhiteForm.setIpAddress(whiteListIp);
                                zoneWhiteForm.setMask(Integer.valueOf(whiteListMask));
                                zoneWhiteForm.setBlackWhiteType(2);
                                zoneWhiteForm.setDeleteFlag(0);
                                zoneWhiteFormList.add(zoneWhiteForm);
                            }
                        }
                        zonePolicyApplyForm.setZoneWhiteFormList(zoneWhiteFormList);
                    }
                }

                /** 开始解析入向防护策略 */
                List<ZoneServiceForm> inboundZoneServices = new ArrayList<ZoneServiceForm>();
                // defense-policy-list is mandatory per zone; each defense-policy becomes one
                // inbound ZoneServiceForm with direction 1, added to the inbound list even when it
                // has no policies.
                List<Element> elementDefensePolicyList = element.element("defense-policy-list").elements("defense-policy");

                if(null != elementDefensePolicyList && !elementDefensePolicyList.isEmpty()) {

                    /** 防护策略列表 */
                    for(Element elementlocation : elementDefensePolicyList) {

                        ZoneServiceForm zoneServiceForm = new ZoneServiceForm();

                        zoneServiceForm.setDirection(1);

                        // basic-info is mandatory for every inbound service.
                        Element elementBasicInfo = elementlocation.element("basic-info");

                        String name = elementBasicInfo.elementText("name");
                        String deviceIp = elementBasicInfo.elementText("device-ip");
                        String protocol = elementBasicInfo.elementText("protocol");
                        String protocolId = elementBasicInfo.elementText("protocol-id");
                        String ipAddressList = elementBasicInfo.elementText("ip-address-list");
                        // port-type is mandatory: without it elementText returns null and trim
                        // throws, failing the import. Only "0", "1" or "2" after trimming are
                        // applied; any other value leaves the port type unset.
                        String portType = elementBasicInfo.elementText("port-type").trim();
                        String destinationPortList = elementBasicInfo.elementText("destination-port-list");
                        String description = elementBasicInfo.elementText("description");
                        zoneServiceForm.setServiceName(name);
                        zoneServiceForm.setDeviceIp(deviceIp);

                        // A protocol number is taken only for protocol "Other"; for any other
                        // protocol the protocol-id text is ignored.
                        if(POLICY_PROTOCOL_OTHER.equals(protocol) && !isEmptyString(protocolId)) {
                            zoneServiceForm.setProtocolNum(Integer.valueOf(protocolId));
                        }
                        zoneServiceForm.setProtocol(protocol);
                        zoneServiceForm.setIpList(ipAddressList);
                        if(!isEmptyString(portType)
                                       && (portType.equals("0") || portType.equals("1") || portType.equals("2"))) {
                            zoneServiceForm.setPortType(Integer.valueOf(portType));
                        }
                        zoneServiceForm.setPortList(destinationPortList);
                        zoneServiceForm.setDescription(description);

                        // policy-list is mandatory per service. Each policy sets one sub-form on
                        // the service, so two policies of the same kind leave only the later one.
                        List<Element> elementPolicyList = elementlocation.element("policy-list").elements("policy");
                        if(null != elementPolicyList && !elementPolicyList.isEmpty()) {
                            /** 策略列表 */
                            for(Element elementPolicy : elementPolicyList) {
                                // For a TCP service every policy goes to portBizParse regardless
                                // of its own protocol element; only DEFAULT services dispatch on
                                // the policy protocol, and for any other service protocol the
                                // policies are not read.
                                if(POLICY_PROTOCOL_TCP.equals(protocol)) {
                                	zoneServiceForm.setTcpDefendPolicyForm(portBizParse(elementPolicy));
                                    continue;
                                } else if(POLICY_PROTOCOL_DEFAULT.equals(protocol)){
                                	 String policyProtocol = elementPolicy.elementText("protocol");
                                	 if(POLICY_PROTOCOL_TCP.equals(policyProtocol)) {
                                		 zoneServiceForm.setTcpDefendPolicyForm(tcpParse(elementPolicy));
                                	 }else if(POLICY_PROTOCOL_UDP.equals(policyProtocol)) {
                                		 // UDP policy parsed inline. Unlike TCP, ICMP, Other and
                                		 // SIP, block-enable "1" does not stop the rest: limiting
                                		 // and defence are still parsed alongside the block flag,
                                		 // and UdpBlock is only ever set to true.
                                		 UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
                                         udpDefendPolicyForm.setDirection(1);
                                         String blockEnable = elementPolicy.elementText("block-enable");
                                         String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
                                         String udpTtrafficLimitingEnable = elementPolicy.elementText("udp-traffic-limiting-enable"); //name=1
                                         String udpTrafficLimitingThreshold = elementPolicy.elementText("udp-traffic-limiting-threshold");//name阈值  

                                         String udpFragmentRateLimitingEnable = elementPolicy.elementText("udp-fragment-rate-limiting-enable");//name启用
                                         String udpFragmentRateLimitingThreshold = elementPolicy.elementText("udp-fragment-rate-limiting-threshold");//name阈值
                                         
                                         String udpNewDestSessionLimitingEnable = elementPolicy.elementText("udp-new-dest-session-limiting-enable");
                                         String udpNewDestSessionLimitingThreshold = elementPolicy.elementText("udp-new-dest-session-limiting-threshold");
                                         
                                         String defenseEnable = elementPolicy.elementText("defense-enable");
                                         String udpAbnormalDefenseEnable = elementPolicy.elementText("udp-abnormal-defense-enable");//name启用
                                         String udpAbnormalDefenseThreshold = elementPolicy.elementText("udp-abnormal-defense-threshold");
                                          
                                         String udpFloodFingerprintDefenseEnable = elementPolicy.elementText("udp-flood-fingerprint-defense-enable");                              
                                         String udpFloodFingerprintDefenseThreshold = elementPolicy.elementText("udp-flood-fingerprint-defense-threshold");
                                         
                                         String udpFragmentAttackDefenseEnable = elementPolicy.elementText("udp-fragment-attack-defense-enable");//名称开启                               
                                         String udpFragmentAttackDefenseThreshold = elementPolicy.elementText("udp-fragment-attack-defense-threshold");//名称阈值
                                         
                                         String packetLengthLearning = elementPolicy.elementText("fingerprint-learning-parameter-packet-length-learning");
                                         String parameterLearningMode = elementPolicy.elementText("fingerprint-learning-parameter-learning-mode");
                                         
                                         String parameterOffset = elementPolicy.elementText("fingerprint-learning-parameter-offset");
                                         String parameterFingerprintLength = elementPolicy.elementText("fingerprint-learning-parameter-fingerprint-length");

                                            if(TRUE.equals(blockEnable)) {
                                                udpDefendPolicyForm.setUdpBlock(true);
                                            }
                                                if(TRUE.equals(trafficLimitingEnable)) {
                                                udpDefendPolicyForm.setUdpLimitEnable(true);
                                                if(TRUE.equals(udpTtrafficLimitingEnable)) {
                                                    udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
                                                } else {
                                                    udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
                                                }
                                                // The UDP rate threshold is taken whenever present
                                                // inside the limiting branch, independent of
                                                // udp-traffic-limiting-enable.
                                                if(!isEmptyString(udpTrafficLimitingThreshold)) {
                                                    udpDefendPolicyForm.setUdpMaxSpeed(Integer.valueOf(udpTrafficLimitingThreshold));// 阈值
                                                }
                                                if(TRUE.equals(udpFragmentRateLimitingEnable)) {
                                                    udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
                                                    if(!isEmptyString(udpFragmentRateLimitingThreshold)) {
                                                        udpDefendPolicyForm.setUdpFragMaxSpeed(Integer.valueOf(udpFragmentRateLimitingThreshold));// 阈值
                                                    }
                                                } else {
                                                    udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
                                                }
                                                if(TRUE.equals(udpNewDestSessionLimitingEnable)) {
                                                    udpDefendPolicyForm.setUdpNewDestSessionLimitEnable(true);
                                                    if(!isEmptyString(udpNewDestSessionLimitingThreshold)) {
                                                        udpDefendPolicyForm.setUdpNewDestSessionLimit(Long.valueOf(udpNewDestSessionLimitingThreshold));// 阈值
                                                    }
                                                } else {
                                                    udpDefendPolicyForm.setUdpNewDestSessionLimitEnable(false);
                                                }
                                            } else {
                                                udpDefendPolicyForm.setUdpLimitEnable(false);
                                            }
                                                        
                                            if(TRUE.equals(defenseEnable)) {
                                            	udpDefendPolicyForm.setUdpDefendEnable(true);
                                                if(TRUE.equals(udpAbnormalDefenseEnable)) {
                                                	udpDefendPolicyForm.setUdpAbnormalEnable(true);
                                                    if(!isEmptyString(udpAbnormalDefenseThreshold)) {
                                                    	udpDefendPolicyForm.setUdpAbnormalAlertRate(Integer.valueOf(udpAbnormalDefenseThreshold));// 阈值
                                                    }
                                                } else {
                                                	udpDefendPolicyForm.setUdpAbnormalEnable(false);
                                                }
                                                
                                                
                                                if(TRUE.equals(udpFloodFingerprintDefenseEnable)) {
                                                	udpDefendPolicyForm.setAlertSpeedEnable(true);
                                                    if(!isEmptyString(udpFloodFingerprintDefenseThreshold)) {
                                                    	udpDefendPolicyForm.setAlertSpeed(Integer.valueOf(udpFloodFingerprintDefenseThreshold));// 阈值
                                                    }
                                                } else {
                                                	udpDefendPolicyForm.setAlertSpeedEnable(false);
                                                }
                                                                                            
                                                if(TRUE.equals(udpFragmentAttackDefenseEnable)) {
                                                	udpDefendPolicyForm.setFragAlertSpeedEnable(true);
                                                    if(!isEmptyString(udpFragmentAttackDefenseThreshold)) {
                                                    	udpDefendPolicyForm.setFragAlertSpeed(Integer.valueOf(udpFragmentAttackDefenseThreshold));// 阈值
                                                    }
                                                } else {
                                                	udpDefendPolicyForm.setFragAlertSpeedEnable(false);
                                                }
                                                
                                                if(!isEmptyString(packetLengthLearning)) {
                                                	udpDefendPolicyForm.setPacketLengthLearn(Integer.valueOf(packetLengthLearning));// 阈值
                                                }
                                                
                                                // The learn mode is stored whatever its value, but
                                                // offset and fingerprint length are read only for
                                                // mode 1. Example: mode "2" with offset "8" stores
                                                // mode 2 and no offset.
                                                if(!isEmptyString(parameterLearningMode)) {
                                                	udpDefendPolicyForm.setLearnMode(Integer.valueOf(parameterLearningMode));// 阈值
                                                	
                                                	if(1==Integer.parseInt(parameterLearningMode)) {
                                                		if(!isEmptyString(parameterOffset)) {
                                                			udpDefendPolicyForm.setUdpOffset(Integer.valueOf(parameterOffset));// 阈值
                                                        }
                                                        if(!isEmptyString(parameterFingerprintLength)) {
                                                        	udpDefendPolicyForm.setFingerprintLength(Integer.valueOf(parameterFingerprintLength));// 阈值
                                                        }
                                                	}
                                                }
                                              
                                            } else {
                                         	   udpDefendPolicyForm.setUdpDefendEnable(false);
                                            }
                                            zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
                                            continue;
                                	 }else if(POLICY_PROTOCOL_ICMP.equals(policyProtocol)) {
                                    // ICMP: block on sets only block and max-speed off. Otherwise
                                    // the sub-limit switch and session limit are read only inside
                                    // the limiting branch, and with limiting off they are not set.
                                    IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
                                    icmpDefendPolicyForm.setDirection(1);
                                    String blockEnable = elementPolicy.elementText("block-enable");//name=1
                                    String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");//name开启
                                    String trafficLimitingSubEnable = elementPolicy.elementText("traffic-limiting-sub-enable");//name=1
                                    String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");//name阈值
                                    
                                    String icmpNewDestSessionLimitingEnable = elementPolicy.elementText("icmp-new-dest-session-limiting-enable");
                                    String icmpNewDestSessionLimitingThreshold = elementPolicy.elementText("icmp-new-dest-session-limiting-threshold");

                                    if(TRUE.equals(blockEnable)) {
                                        icmpDefendPolicyForm.setIcmpBlockEnable(true);
                                        icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);
                                    } else {
                                        icmpDefendPolicyForm.setIcmpBlockEnable(false);
                                        if(TRUE.equals(trafficLimitingEnable)) {
                                            icmpDefendPolicyForm.setIcmpMaxSpeedEnable(true);
                                            if(!isEmptyString(trafficLimitingThreshold)) {
                                                icmpDefendPolicyForm.setIcmpMaxSpeed(Integer
                                                               .valueOf(trafficLimitingThreshold));// 阈值
                                            }
                                            if(TRUE.equals(trafficLimitingSubEnable)) {
                                                icmpDefendPolicyForm.setIcmpLimitSubEnable(true);
                                            } else {
                                                icmpDefendPolicyForm.setIcmpLimitSubEnable(false);
                                            }
                                            
                                            if(TRUE.equals(icmpNewDestSessionLimitingEnable)) {
                                                icmpDefendPolicyForm.setIcmpNewDestSessionLimitEnable(true);
                                                if(!isEmptyString(icmpNewDestSessionLimitingThreshold)) {
                                                    icmpDefendPolicyForm.setIcmpNewDestSessionLimit(Long.valueOf(icmpNewDestSessionLimitingThreshold));// 阈值
                                                }
                                            } else {
                                                icmpDefendPolicyForm.setIcmpNewDestSessionLimitEnable(false);
                                            }
                                        } else {
                                            icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);
                                        }
                                    }

                                    zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
                                    continue;
                                }else if(POLICY_PROTOCOL_OTHER.equals(policyProtocol)) {
                                	String blockEnable = elementPolicy.elementText("block-enable");//name=1
                                    String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");//name开启
                                    String trafficLimitingSubEnable = elementPolicy.elementText("traffic-limiting-sub-enable");//name=1
                                    String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");//name阈值
                                    
                                    String otherNewDestSessionLimitingEnable = elementPolicy.elementText("other-new-dest-session-limiting-enable");
                                    String otherNewDestSessionLimitingThreshold = elementPolicy.elementText("other-new-dest-session-limiting-threshold");
                                    
                                    String defenseEnable = elementPolicy.elementText("defense-enable");
                                    String defenseThreshold = elementPolicy.elementText("defense-threshold");
                                    
                                    // Other: traffic-limiting-enable drives OtherDefendEnable and
                                    // defense-enable drives OtherDefenseEnable; block turns both
                                    // off and skips all thresholds.
                                    OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
                                    otherDefendPolicyForm.setDirection(1);
                                    if(TRUE.equals(blockEnable)) {
                                    	otherDefendPolicyForm.setOtherBlock(true);
                                    	otherDefendPolicyForm.setOtherDefendEnable(false);
                                    	otherDefendPolicyForm.setOtherDefenseEnable(false);
                                    } else {
                                    	otherDefendPolicyForm.setOtherBlock(false);
                                    	if(TRUE.equals(trafficLimitingEnable)) {
                                    		otherDefendPolicyForm.setOtherDefendEnable(true);
                                        	if(!isEmptyString(trafficLimitingThreshold)) {
                                        		otherDefendPolicyForm.setOtherAlertRate(Integer.valueOf(trafficLimitingThreshold));// 阈值
                                            }
                                        	if(TRUE.equals(trafficLimitingSubEnable)) {
                                        		otherDefendPolicyForm.setOtherLimitSubEnable(true);
                                        	} else {
                                        		otherDefendPolicyForm.setOtherLimitSubEnable(false);
                                        	}
                                        	if(TRUE.equals(otherNewDestSessionLimitingEnable)) {
                                        		otherDefendPolicyForm.setOtherNewDestSessionLimitEnable(true);
                                                if(!isEmptyString(otherNewDestSessionLimitingThreshold)) {
                                                	otherDefendPolicyForm.setOtherNewDestSessionLimit(Long.valueOf(otherNewDestSessionLimitingThreshold));// 阈值
                                                }
                                            } else {
                                            	otherDefendPolicyForm.setOtherNewDestSessionLimitEnable(false);
                                            }
                                        } else {
                                        	otherDefendPolicyForm.setOtherDefendEnable(false);
                                        }
                                    	
                                    	if(TRUE.equals(defenseEnable)) {
                                    		otherDefendPolicyForm.setOtherDefenseEnable(true);
                                        	if(!isEmptyString(defenseThreshold)) {
                                        		otherDefendPolicyForm.setFingerAlert(Integer.valueOf(defenseThreshold));// 阈值
                                            }
                                        } else {
                                        	otherDefendPolicyForm.setOtherDefenseEnable(false);
                                        }
                                    }
                                    zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
                                    continue;
                                }else if(POLICY_PROTOCOL_DNS.equals(policyProtocol)) {
                                	// DNS policies go to dnsParse with "DNS", so the UDP_DNS block
                                	// check inside it does not apply here.
                                	DnsDefendPolicyForm tdnsForm=dnsParse(elementPolicy,policyProtocol);
                                    zoneServiceForm.setDnsDefendPolicyForm(tdnsForm);
                                    continue;
                                }else if(POLICY_PROTOCOL_SIP.equals(policyProtocol)) {
                                	/**解析防护策略Sip*/
                                    String blockEnable = elementPolicy.elementText("block-enable");   //阻断开关
                                    String trafficLimitingEnable = elementPolicy
                                                   .elementText("traffic-limiting-enable");// 流量过滤
                                    String trafficLimitingThreshold = elementPolicy
                                                   .elementText("traffic-limiting-threshold");// 阈值
                                    String defenseEnable = elementPolicy.elementText("defense-enable"); //防护开关
                                    String sourceDetectionEnable = elementPolicy
                                                   .elementText("source-detection-enable"); // 源攻击特征检测
                                    String sourceDetectionThreshold = elementPolicy
                                                   .elementText("source-detection-threshold");
                                    String sourceIpAddressEnable = elementPolicy
                                                   .elementText("rate-limiting-of-source-ip-address-enable"); // 基于源IP地址防御
                                    String sourceIpAddressThreshold = elementPolicy
                                                   .elementText("rate-limiting-of-source-ip-address-threshold");
                                    
                                    // SIP: block turns limiting and defence off; otherwise
                                    // limiting and defence are parsed independently, and the two
                                    // source checks only when defense-enable is "1".
                                    SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
                                    
                                    if(TRUE.equals(blockEnable)) {
                                        sipDefendPolicyForm.setSipBlock(true);
                                        sipDefendPolicyForm.setLimitEnable(false);
                                        sipDefendPolicyForm.setSipDefendEnable(false);
                                    } else {
                                        sipDefendPolicyForm.setSipBlock(false);
                                        if(TRUE.equals(trafficLimitingEnable)) {
                                        	sipDefendPolicyForm.setLimitEnable(true);
                                            if(!isEmptyString(trafficLimitingThreshold)) {
                                            	sipDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));
                                            }
                                        } else {
                                        	sipDefendPolicyForm.setLimitEnable(false);
                                        }
                                        if(TRUE.equals(defenseEnable)) {
                                        	sipDefendPolicyForm.setSipDefendEnable(true);
                                            if(TRUE.equals(sourceDetectionEnable)) {
                                            	sipDefendPolicyForm.setSipSrcDetectEnable(true);
                                                if(!isEmptyString(sourceDetectionThreshold)) {
                                                	sipDefendPolicyForm.setSipAlertRate(Integer
                                                                   .parseInt(sourceDetectionThreshold));
                                                }
                                            } else {
                                            	sipDefendPolicyForm.setSipSrcDetectEnable(false);
                                            }
                                            
                                            if(TRUE.equals(sourceIpAddressEnable)) {
                                            	sipDefendPolicyForm.setSipSrcOtherLimitEnable(true);
                                                if(!isEmptyString(sourceIpAddressThreshold)) {
                                                	sipDefendPolicyForm.setSipSrcOtherAlertRate(Integer
                                                                   .parseInt(sourceIpAddressThreshold));
                                                	// Limit mode 1 is set only together with a source-IP
                                                	// threshold; with the switch on but no threshold,
                                                	// neither rate nor mode is set.
                                                	sipDefendPolicyForm.setSipSrcOtherLimitMode(1);
                                                }
                                            } else {
                                            	sipDefendPolicyForm.setSipSrcOtherLimitEnable(false);
                                            }
                                        } else {
                                        	sipDefendPolicyForm.setSipDefendEnable(false);
                                        }
                                    }
                                    zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
                                    continue;
                                }else if(POLICY_PROTOCOL_HTTP.equals(policyProtocol)) {
                                	/**解析防护策略Http*/
                                	String blockEnable = elementPolicy.elementText("block-enable");
                                	String trafficLimitingEnable = elementPolicy
                                            .elementText("traffic-limiting-enable");
                                	String trafficLimitingThreshold = elementPolicy
                                            .elementText("traffic-limiting-threshold");
                                	String defenseEnable = elementPolicy.elementText("defense-enable");
                                	String packetThreshold = elementPolicy
                                           .elementText("statistics-based-on-destination-ip-address-packet-threshold");
                                	String requestThreshold = elementPolicy
                                           .elementText("statistics-based-on-destination-ip-address-request-threshold");
                                	String sourceIpAddressEnable = elementPolicy
                                           .elementText("statistics-based-on-source-ip-address-enable"); // 基于源IP地址防御
                                	String sourceIpAddressThreshold = elementPolicy
                                           .elementText("statistics-based-on-source-ip-address-threshold");
                                	String sourceIpAddressRequestThreshold = elementPolicy
                                           .elementText("statistics-based-on-source-ip-address-request-threshold");
                                	String sourceDefenseEnable = elementPolicy
                                           .elementText("http-source-authentication-defense-enable");
                                	String sourceDefenseMode = elementPolicy
                                           .elementText("http-source-authentication-defense-mode");
                                	String srcDefenseEnable = elementPolicy
                                           .elementText("http-source-authentication-defense-verification-code-caption-enable");
                                	String sourceDefenseSettings = elementPolicy
                                           .elementText("http-source-authentication-defense-verification-code-caption-settings");
                                	String sourceDefenseDetectionEnable = elementPolicy
                                           .elementText("http-source-authentication-defense-proxy-detection-enable");
                                	String sourceDefenseHeaderEnable = elementPolicy
                                           .elementText("http-source-authentication-defense-proxy-header-enable");
                                	String sourceDefenseHeader = elementPolicy
                                           .elementText("http-source-authentication-defense-proxy-header");
                                	String sourceDefenseTerminationEnable = elementPolicy
                                           .elementText("http-source-authentication-defense-termination-enable");
                                	String sourceDefenseTerminationMaxNumAttempt = elementPolicy
                                           .elementText("http-source-authentication-defense-termination-maxnum-attempt");
                                	String sourceDefenseTerminationAttemptTime = elementPolicy
                                           .elementText("http-source-authentication-defense-termination-attempt-time");
                                	String sourceDefenseSynEnable = elementPolicy
                                           .elementText("http-source-authentication-defense-syn-rate-limiting-enable");
                                	String sourceDefenseSynThreshold = elementPolicy
                                           .elementText("http-source-authentication-defense-syn-rate-limiting-threshold");
                                	String sourceDefenseAckEnable = elementPolicy
                                           .elementText("http-source-authentication-defense-ack-rate-limiting-enable");
                                	String sourceDefenseAckThreshold = elementPolicy
                                           .elementText("http-source-authentication-defense-ack-rate-limiting-threshold");
                                	String firstPacketCheckEnable = elementPolicy
                                           .elementText("http-first-packet-check-enable");
                                	String fiestPacketCheckInterval = elementPolicy
                                           .elementText("http-first-packet-check-interval");
                                	String learningEnable = elementPolicy
                                           .elementText("http-fingerprint-learning-enable");
                                	String learningCycle = elementPolicy
                                           .elementText("http-fingerprint-learning-cycle");
                                	String learningMatchingCounts = elementPolicy
                                           .elementText("http-fingerprint-learning-matching-counts");
                                	String slowAttackDefenseEnable = elementPolicy
                                           .elementText("http-slow-attack-defense-enable");
                                	String concurrentConnectionNumber = elementPolicy
                                           .elementText("http-slow-attack-defense-concurrent-connection-number");
                                	String totalPacketLength = elementPolicy
                                             .elementText("http-slow-attack-defense-total-packet-length");
                                	String checkPacketNumber = elementPolicy
                                           .elementText("http-slow-attack-defense-check-packet-number");
                                	String payloadLength = elementPolicy
                                           .elementText("http-slow-attack-defense-payload-length");
                                	String monitoringDetectionThreshold = elementPolicy
                                           .elementText("destination-ip-based-uri-behavior-monitoring-detection-threshold");
                                	String monitoringEnable = elementPolicy
                                           .elementText("source-ip-based-uri-behavior-monitoring-enable");
                                	String monitoringDefenseThreshold = elementPolicy
                                             .elementText("source-ip-based-uri-behavior-monitoring-defense-threshold");
                                	                                	
                                	// The URI list is parsed before the block check and is
                                	// mandatory even for a blocked policy; without
                                	// closely-monitored-uri-list the import fails.
                                	List<Element> elementUriList = elementPolicy.element("closely-monitored-uri-list").elements("closely-monitored-uri");
                                	List<HttpKeyDetectUriForm> httpKeyDetectUriFormList = new ArrayList<HttpKeyDetectUriForm>();
                                	for (Element uriElement : elementUriList) {
                                		String monitoredUri = uriElement.elementText("monitored-uri");
                                		String uriMatchMode = uriElement.elementText("uri-match-mode");
                                		// Blank URIs are dropped and a missing match mode defaults
                                		// to 1; a non-numeric mode fails the import.
                                		if(isEmptyString(monitoredUri)) {
                                			continue;
                                		} 
                                		HttpKeyDetectUriForm detectUriForm = new HttpKeyDetectUriForm();
                                		detectUriForm.setHttpUri(monitoredUri);
                                		if(isEmptyString(uriMatchMode)) {
                                			detectUriForm.setMatchMode(1);
                                		} else {
                                			detectUriForm.setMatchMode(Integer.parseInt(uriMatchMode));
                                		}
                                		httpKeyDetectUriFormList.add(detectUriForm);
                                	}
                                	
                                     HttpDefendPolicyForm httpDefendPolicyForm =
                                                    new HttpDefendPolicyForm();
                                     // Blocked HTTP policy: the form is set with block on and both
                                     // switches off, and the loop moves to the next policy, so
                                     // everything below is skipped.
                                     if(TRUE.equals(blockEnable)) {
                                         httpDefendPolicyForm.setHttpBlock(true);
                                         httpDefendPolicyForm.setHttpDefendEnable(false); // 开关
                                         httpDefendPolicyForm.setLimitEnable(false); // 开关
                                         zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
                                         continue;
                                     } else {
                                         httpDefendPolicyForm.setHttpBlock(false);
                                         if(TRUE.equals(trafficLimitingEnable)) {
                                             httpDefendPolicyForm.setLimitEnable(true); // 开关
                                             if(!isEmptyString(trafficLimitingThreshold)) {
                                                 httpDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));// 阈值
                                             }
                                         } else {
                                             httpDefendPolicyForm.setLimitEnable(false); // 开关
                                         }
                                         if(TRUE.equals(defenseEnable)) {
                                             httpDefendPolicyForm.setHttpDefendEnable(true); // 开关
                                             
                                             if(TRUE.equals(sourceDefenseEnable)) {
                                                 httpDefendPolicyForm.setHttpSourceAuthEnable(true); // 开关
                                                 
                                                 // Source-IP statistics are read only under source
                                                 // authentication; when on, source mode 1 is always
                                                 // set and both thresholds are optional.
                                                 if(TRUE.equals(sourceIpAddressEnable)) {
                                                     httpDefendPolicyForm.setHttpSrcStaticEnable(true); // 开关
                                                     httpDefendPolicyForm.setHttpSrcMode(1);
                                                     if(!isEmptyString(sourceIpAddressThreshold)) {
                                                         httpDefendPolicyForm.setHttpSrcStaticRate(Integer
                                                                        .parseInt(sourceIpAddressThreshold));
                                                     }
                                                     if(!isEmptyString(sourceIpAddressRequestThreshold)) {
                                                         httpDefendPolicyForm.setHttpSrcQpsRate(Integer
                                                                        .parseInt(sourceIpAddressRequestThreshold));
                                                     }
                                                 } else {
                                                     httpDefendPolicyForm.setHttpSrcStaticEnable(false);
                                                 }
                                                 if(!isEmptyString(sourceDefenseMode)) {
                                                     httpDefendPolicyForm.setDefendMode(Integer
                                                                    .parseInt(sourceDefenseMode));
                                                     
                                                     // The verification-code switch and caption are
                                                     // honoured only when the defence mode is 1; for any
                                                     // other mode or no mode, web detection is off.
                                                     if(Integer.parseInt(sourceDefenseMode) == 1) { // 模式为1时，验证码开关
                                                         
                                                         if(TRUE.equals(srcDefenseEnable)) {
                                                             httpDefendPolicyForm.setHttpWebDetectEnable(true);
                                                             if(!isEmptyString(sourceDefenseSettings)) {
                                                                 httpDefendPolicyForm.setWebTitle(sourceDefenseSettings);
                                                             }
                                                         } else {
                                                             httpDefendPolicyForm.setHttpWebDetectEnable(false);
                                                         }
                                                     } else {
                                                         httpDefendPolicyForm.setHttpWebDetectEnable(false);
                                                     }
                                                 } else {
                                                     httpDefendPolicyForm.setHttpWebDetectEnable(false);
                                                 }
                                                 // The proxy header text is stored in all three
                                                 // cases, even when proxy detection or the header
                                                 // switch is off.
                                                 if(TRUE.equals(sourceDefenseDetectionEnable)) {
                                                     httpDefendPolicyForm.setHttpProxyEnable(true);
                                                     
                                                     if(TRUE.equals(sourceDefenseHeaderEnable)) {
                                                         httpDefendPolicyForm.setHttpProxyHeaderEnable(true);
                                                         httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
                                                     } else {
                                                         httpDefendPolicyForm.setHttpProxyHeaderEnable(false);
                                                         httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
                                                     }
                                                 } else {
                                                     httpDefendPolicyForm.setHttpProxyEnable(false);
                                                     httpDefendPolicyForm.setHttpProxyHeaderEnable(false);
                                                     httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
                                                 }
                                                 
                                                 if(TRUE.equals(sourceDefenseTerminationEnable)) {
                                                     httpDefendPolicyForm.setDetectUriEnable(true);
                                                     
                                                     if(!isEmptyString(sourceDefenseTerminationMaxNumAttempt)) {
                                                         httpDefendPolicyForm
                                                                        .setMaxTimes(Integer
                                                                                       .parseInt(sourceDefenseTerminationMaxNumAttempt));
                                                     }
                                                     if(!isEmptyString(sourceDefenseTerminationAttemptTime)) {
                                                         httpDefendPolicyForm
                                                                        .setTimeout(Integer
                                                                                       .parseInt(sourceDefenseTerminationAttemptTime));
                                                     }
                                                 } else {
                                                     httpDefendPolicyForm.setDetectUriEnable(false);
                                                 }
                                                 
                                                 if(TRUE.equals(sourceDefenseSynEnable)) {
                                                     httpDefendPolicyForm.setHttpAfterAuthSynEnable(true);
                                                     
                                                     if(!isEmptyString(sourceDefenseSynThreshold)) {
                                                         httpDefendPolicyForm.setAfterAuthSynRate(Integer
                                                                        .parseInt(sourceDefenseSynThreshold));
                                                         // After-auth SYN and ACK actions are always 0, and
                                                         // are set only together with a rate.
                                                         httpDefendPolicyForm.setAfterAuthSynAction(0);
                                                     }
                                                 } else {
                                                     httpDefendPolicyForm.setHttpAfterAuthSynEnable(false);
                                                 }
                                                 
                                                 if(TRUE.equals(sourceDefenseAckEnable)) {
                                                     httpDefendPolicyForm.setHttpAfterAuthAckEnable(true);
                                                     
                                                     if(!isEmptyString(sourceDefenseAckThreshold)) {
                                                         httpDefendPolicyForm.setAfterAuthAckRate(Integer
                                                                        .parseInt(sourceDefenseAckThreshold));
                                                         httpDefendPolicyForm.setAfterAuthAckAction(0);
                                                     }
                                                 } else {
                                                     httpDefendPolicyForm.setHttpAfterAuthAckEnable(false);
                                                 }
                                             } else {
                                                 httpDefendPolicyForm.setHttpSourceAuthEnable(false);
                                             }
                                             
                                             // 首包检测
                                             if(TRUE.equals(firstPacketCheckEnable)) {
                                                 // Unlike the other HTTP items there is no else, so
                                                 // with the check off the first-packet fields stay as
                                                 // constructed; the interval uses the "lower-upper"
                                                 // form, e.g. "2-8" gives 2 and 8.
                                                 httpDefendPolicyForm.setHttpFirstPacketEnable(true);
                                                 if(!isEmptyString(fiestPacketCheckInterval)) {
                                                     String[] httpInterVals = fiestPacketCheckInterval.split("-");
                                                     httpDefendPolicyForm
                                                                    .setHttpLowerLimit(Integer
                                                                                   .parseInt(httpInterVals[0]));
                                                     httpDefendPolicyForm
                                                                    .setHttpUpperLimit(Integer
                                                                                   .parseInt(httpInterVals[1]));
                                                 }
                                             }
                                             
                                             if(TRUE.equals(learningEnable)) {
                                                 httpDefendPolicyForm.setFingerLearnEnable(true);
                                                 
                                                 if(!isEmptyString(learningCycle)) {
                                                     httpDefendPolicyForm.setLearnPeriod(Integer
                                                                    .parseInt(learningCycle));
                                                 }
                                                 if(!isEmptyString(learningMatchingCounts)) {
                                                     httpDefendPolicyForm.setMatchTimes(Integer
                                                                    .parseInt(learningMatchingCounts));
                                                 }
                                             } else {
                                                 httpDefendPolicyForm.setFingerLearnEnable(false);
                                             }
                                             
                                             // IP 统计阀值
                                             if(TRUE.equals(learningEnable) || TRUE.equals(sourceDefenseEnable)) {
                                                 // Destination-IP thresholds apply only when
                                                 // fingerprint learning or source authentication is
                                                 // on; otherwise both are ignored even when present.
                                                 if(!isEmptyString(packetThreshold)) {
                                                     httpDefendPolicyForm.setHttpAlertRate(Integer
                                                                    .parseInt(packetThreshold));
                                                 }
                                                 if(!isEmptyString(requestThreshold)) {
                                                     httpDefendPolicyForm.setHttpDestQpsAlertRate(Integer
                                                                    .parseInt(requestThreshold));
                                                 }
                                             }
                                             
                                             if(TRUE.equals(slowAttackDefenseEnable)) {
                                                 httpDefendPolicyForm.setHttpSlowAttackEnable(true);
                                                 if(!isEmptyString(concurrentConnectionNumber)) {
                                                     httpDefendPolicyForm.setHttpSlowConnNum(Integer
                                                                    .parseInt(concurrentConnectionNumber));
                                                 }
                                                 if(!isEmptyString(totalPacketLength)) {
                                                     httpDefendPolicyForm.setHttpSlowContentLength(Integer
                                                                    .parseInt(totalPacketLength));
                                                 }
                                                 if(!isEmptyString(checkPacketNumber)) {
                                                     httpDefendPolicyForm.setHttpSlowCheckPacketNum(Integer
                                                                    .parseInt(checkPacketNumber));
                                                 }
                                                 
                                                 if(!isEmptyString(payloadLength)) {
                                                     httpDefendPolicyForm.setHttpSlowPayloadLength(Integer
                                                                    .parseInt(payloadLength));
                                                 }
                                             } else {
                                                 httpDefendPolicyForm.setHttpSlowAttackEnable(false);
                                             }
                                             
                                             if(TRUE.equals(monitoringEnable)) {
                                                 httpDefendPolicyForm.setHttpUriEnable(true);

                                                 if(!isEmptyString(monitoringDetectionThreshold)) {
                                                     httpDefendPolicyForm.setHttpDetectNumber(Integer
                                                                    .parseInt(monitoringDetectionThreshold));
                                                     // Detection interval 30 and minimum count 10 are
                                                     // constants here and in the illegal-ratio pair
                                                     // below, set only together with their threshold.
                                                     httpDefendPolicyForm.setHttpDetectInterval(30);
                                                     httpDefendPolicyForm.setDetectMinNum(10);
                                                 }
                                                 if(!isEmptyString(monitoringDefenseThreshold)) {
                                                     httpDefendPolicyForm.setIllegalRatioNumber(Integer
                                                                    .parseInt(monitoringDefenseThreshold));
                                                     httpDefendPolicyForm.setIllegalRatioInterval(30);
                                                     httpDefendPolicyForm.setIllegalMinNum(10);
                                                 }
                                                 // The URI list gathered above is attached only when
                                                 // URI monitoring is on and at least one URI
                                                 // survived; otherwise it is discarded.
                                                 if(!httpKeyDetectUriFormList.isEmpty()) {
                                                	 httpDefendPolicyForm.setKeyDetectUriForms(httpKeyDetectUriFormList);
                                                 }
                                                
                                             } else {
                                                 httpDefendPolicyForm.setHttpUriEnable(false);
                                             }
                                         } else {
                                             httpDefendPolicyForm.setHttpDefendEnable(false); // 开关
                                         }
                                     }
                                     zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
                            		continue;
                                }else if(POLICY_PROTOCOL_HTTPS.equals(policyProtocol)) {
                                    /**解析防护策略Https*/
                                	String blockEnable = elementPolicy.elementText("block-enable");
                                	String trafficLimitingEnable = elementPolicy
                                                   .elementText("traffic-limiting-enable");
                                	String trafficLimitingThreshold = elementPolicy
                                                   .elementText("traffic-limiting-threshold");
                                	String defenseEnable = elementPolicy
                                                   .elementText("defense-enable");
                                	String sourceDefenseEnable = elementPolicy
                                                   .elementText("https-source-authentication-defense-enable");
                                	String packetThreshold = elementPolicy
                                                   .elementText("statistics-based-on-destination-ip-address-packet-threshold");
                                	String srcIpAddEnable = elementPolicy
                                                   .elementText("statistics-based-on-source-ip-address-enable");
                                	String sourceIpAddressThreshold = elementPolicy
                                                   .elementText("statistics-based-on-source-ip-address-threshold");
                                	String sslDefenseEnable = elementPolicy
                                               .elementText("ssl-defense-enable");
                                	String maximumRenegotiationTimes = elementPolicy
                                               .elementText("ssl-defense-maximum-renegotiation-times");
                                	String renegotiationInterval = elementPolicy
                                               .elementText("ssl-defense-renegotiation-interval");
                                	String abnormalSessions = elementPolicy
                                               .elementText("ssl-defense-maximum-number-of-abnormal-sessions");
                                	String checkInterva = elementPolicy
                                               .elementText("ssl-defense-abnormal-session-check-interva");
                                	String httpsNegoCheckEnable = elementPolicy
                                               .elementText("ssl-defense-renegotiation-times-check-enable");
                                	String httpsSessionCheckEnable = elementPolicy
                                               .elementText("ssl-defense-session-check-enable");           
                                	String httpsDecryptEnable = elementPolicy
                                               .elementText("ssl-decrypt-defense-httpsdecryptenable");   //启用解密
                                	String httpsDecryptAlertRate = elementPolicy
                                               .elementText("ssl-decrypt-defense-httpsdecryptalertrate");  //解密包阀值
                                	String serverCodeEnable = elementPolicy
                                               .elementText("ssl-decrypt-defense-servercodeenable");  //服务器返回码
                                	String serverCodePeriod = elementPolicy
                                               .elementText("ssl-decrypt-defense-servercodeperiod");    //看守周期
                                	String serverCodeTimes = elementPolicy
                                               .elementText("ssl-decrypt-defense-servercodetimes");           //触发次数
                                	String httpsFingerLearnEnable = elementPolicy
                                               .elementText("ssl-decrypt-defense-httpsfingerlearnenable");   //https指纹学习
                                	String learnPeriod = elementPolicy
                                               .elementText("ssl-decrypt-defense-learnperiod");             //指纹学习周期
                                	String matchTimes = elementPolicy
                                               .elementText("ssl-decrypt-defense-matchtimes");                   //指纹学习匹配次数
                                     
                                	HttpsDefendPolicyForm httpsDefendPolicyForm =
                                                new HttpsDefendPolicyForm();
                                	// HTTPS: block turns defence and limiting off; otherwise
                                	// source authentication, SSL defence and decryption are each
                                	// parsed only inside defense-enable.
                                	if(TRUE.equals(blockEnable)) {
                                		httpsDefendPolicyForm.setHttpsBlock(true);
                                		httpsDefendPolicyForm.setHttpsDefendEnable(false); // 开关
                                		httpsDefendPolicyForm.setLimitEnable(false); // 开关
                                    } else {
                                    	httpsDefendPolicyForm.setHttpsBlock(false);
                                        if(TRUE.equals(trafficLimitingEnable)) {
                                        	httpsDefendPolicyForm.setLimitEnable(true);
                                            if(!isEmptyString(trafficLimitingThreshold)) {
                                            	httpsDefendPolicyForm.setLimitRate(Integer
                                                               .valueOf(trafficLimitingThreshold));// 阈值
                                            }
                                            
                                        } else {
                                        	httpsDefendPolicyForm.setLimitEnable(false);
                                        }
                                        if(TRUE.equals(defenseEnable)) {
                                        	httpsDefendPolicyForm.setHttpsDefendEnable(true);
                                        	//https源认证开关
                                        	if(TRUE.equals(sourceDefenseEnable))
                                            { //开启
                                        		// The destination packet threshold applies only with
                                        		// source authentication on; source mode 1 is set
                                        		// whenever source-IP statistics are on, with or
                                        		// without a threshold.
                                        		httpsDefendPolicyForm.setHttpsSrcEnable(true);
                                                if(!isEmptyString(packetThreshold))
                                                { //阀值
                                                    //设置阀值
                                                	httpsDefendPolicyForm.setHttpsAlertRate(Integer.parseInt(packetThreshold));
                                                }
                                                //https源认证-基于源IP统计
                                                if(TRUE.equals(srcIpAddEnable))
                                                { //开启
                                                	httpsDefendPolicyForm.setHttpsSrcStaticEnable(true);
                                                    if(!isEmptyString(sourceIpAddressThreshold))
                                                    { //阀值
                                                        //设置阀值
                                                    	httpsDefendPolicyForm.setHttpsSrcStaticRate(Integer.parseInt(sourceIpAddressThreshold));
                                                    }
                                                  //设置防护模式
                                                  httpsDefendPolicyForm.setHttpsSrcMode(1);
                                                } else {
                                                	 //关闭
                                                	httpsDefendPolicyForm.setHttpsSrcStaticEnable(false);
                                                }
                                            } else { //关闭
                                            	httpsDefendPolicyForm.setHttpsSrcEnable(false);
                                            	
                                            }
                                            //开启SSL防护
                                            if(TRUE.equals(sslDefenseEnable))
                                            { //开启
                                            	// The four SSL thresholds are taken whenever SSL
                                            	// defence is on; the renegotiation check below adds
                                            	// its own switch over the same two values.
                                            	httpsDefendPolicyForm.setHttpsSslEnable(true);
                                                //最大重协商次数限制
                                                if(!isEmptyString(maximumRenegotiationTimes))
                                                { //阀值
                                                    //设置阀值
                                                	httpsDefendPolicyForm.setHttpsNegonum(Integer.parseInt(maximumRenegotiationTimes));
                                                }
                                                //重协商间隔限制
                                                if(!isEmptyString(renegotiationInterval))
                                                { //阀值
                                                    //设置阀值
                                                	httpsDefendPolicyForm.setHttpsNegointerval(Integer.parseInt(renegotiationInterval));
                                                }
                                                //异常会话比例检测
                                                if(!isEmptyString(abnormalSessions))
                                                { //阀值
                                                    //设置阀值
                                                	httpsDefendPolicyForm.setHttpsIllegalnum(Integer.parseInt(abnormalSessions));
                                                }
                                                //异常会话检测间隔限制
                                                if(!isEmptyString(checkInterva))
                                                { //阀值
                                                    //设置阀值
                                                	httpsDefendPolicyForm.setHttpsIllegalinterval(Integer.parseInt(checkInterva));
                                                }
                                                //协商达到上限检测 总开关
                                                if(TRUE.equals(httpsNegoCheckEnable))
                                                { //开启
                                                	httpsDefendPolicyForm.setHttpsNegoCheckEnable(true);
                                                    //最大重协商次数限制
                                                    if(!isEmptyString(maximumRenegotiationTimes))
                                                    { //阀值
                                                        //设置阀值
                                                    	httpsDefendPolicyForm.setHttpsNegonum(Integer.parseInt(maximumRenegotiationTimes));
                                                    }
                                                    //重协商间隔限制
                                                    if(!isEmptyString(renegotiationInterval))
                                                    { //阀值
                                                        //设置阀值
                                                    	httpsDefendPolicyForm.setHttpsNegointerval(Integer.parseInt(renegotiationInterval));
                                                    }
                                                    
                                                } else { //关闭
                                                	httpsDefendPolicyForm.setHttpsNegoCheckEnable(false);
                                                } 
                                                //半连接上限值检测
                                                if(TRUE.equals(httpsSessionCheckEnable))
                                                { //开启
                                                	httpsDefendPolicyForm.setHttpsSessionCheckEnable(true);
                                                } else { //关闭  
                                                	
                                                	httpsDefendPolicyForm.setHttpsSessionCheckEnable(false);
                                                }
                                            } else { //关闭
                                            	httpsDefendPolicyForm.setHttpsSslEnable(false);
                                            }  
                                            
                                            // Server return-code and fingerprint-learning items
                                            // are read only when decryption is on; with decryption
                                            // off their switches are not set at all.
                                            if(TRUE.equals(httpsDecryptEnable)) {
                                            	httpsDefendPolicyForm.setHttpsDecryptEnable(true);
                                            	if(!isEmptyString(httpsDecryptAlertRate)){
                                            		httpsDefendPolicyForm.setHttpsDecryptAlertRate(Integer.valueOf(httpsDecryptAlertRate));
                                            	}
                                                if(TRUE.equals(serverCodeEnable)) {
                                                	httpsDefendPolicyForm.setServerCodeEnable(true);
                                                	if(!isEmptyString(serverCodePeriod)){
                                                		httpsDefendPolicyForm.setServerCodePeriod(Integer.valueOf(serverCodePeriod));
                                                	}
                                                	if(!isEmptyString(serverCodeTimes)){
                                                		httpsDefendPolicyForm.setServerCodeTimes(Integer.valueOf(serverCodeTimes));
                                                	}
                                                }else {
                                                	httpsDefendPolicyForm.setServerCodeEnable(false);
                                                }
                                                
                                                if(TRUE.equals(httpsFingerLearnEnable)) {
                                                	httpsDefendPolicyForm.setHttpsFingerLearnEnable(true);
                                                	if(!isEmptyString(learnPeriod)){
                                                		httpsDefendPolicyForm.setLearnPeriod(Integer.valueOf(learnPeriod));
                                                	}
                                                	if(!isEmptyString(matchTimes)){
                                                		httpsDefendPolicyForm.setMatchTimes(Integer.valueOf(matchTimes));
                                                	}
                                                }else {
                                                	httpsDefendPolicyForm.setHttpsFingerLearnEnable(false);
                                                }
                                            } else {
                                            	httpsDefendPolicyForm.setHttpsDecryptEnable(false);
                                            }
                                        } else {
                                        	httpsDefendPolicyForm.setHttpsDefendEnable(false);
                                        }
                                    }
                                    zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
                                    continue;
                                }else if(POLICY_PROTOCOL_TOP_N_STUDY.equals(policyProtocol)) {
                                    /* 解析防护策略NStudy */
                                	String hostEnable = elementPolicy
                                                   .elementText("http-host-enable");
                                    String hostSamplingRatio = elementPolicy.elementText(
                                                   "http-host-sampling-ratio");
                                    String uriEnable = elementPolicy
                                                   .elementText("http-uri-enable");
                                    // In this branch defenseEnable holds the
                                    // http-uri-sampling-ratio text and uriSamplingRatio holds the
                                    // top-n-http-source-ip-addresses-enable switch; the branches
                                    // below use them in exactly those roles.
                                    String defenseEnable = elementPolicy
                                                   .elementText("http-uri-sampling-ratio");
                                    String uriSamplingRatio = elementPolicy.elementText(
                                                   "top-n-http-source-ip-addresses-enable");
                                    String samplingRatio = elementPolicy.elementText(
                                                   "top-n-http-source-ip-addresses-sampling-ratio");
                                    String domainNamesEnable = elementPolicy.elementText(
                                                   "top-n-requested-domain-names-enable"); 
                                    String dynamicCacheEnable = elementPolicy.elementText(
                                                   "top-n-requested-domain-names-dynamic-cache-enable");
                                    String dynamicCacheValue = elementPolicy.elementText(
                                                   "top-n-requested-domain-names-dynamic-cache-value");
                                    String requestedSamplingRatio = elementPolicy.elementText(
                                                   "top-n-requested-domain-names-sampling-ratio");
                                    String ipAddressesEnable = elementPolicy.elementText(
                                                   "top-n-dns-request-source-ip-addresses-enable");
                                    String ipAddressesSamplingRatio = elementPolicy.elementText(
                                                   "top-n-dns-request-source-ip-addresses-sampling-ratio");
                                    String responseIpAddressesEnable = elementPolicy.elementText(
                                                   "top-n-dns-response-source-ip-addresses-enable");
                                    String responseIpAddressesSamplingRatio = elementPolicy
                                                   .elementText("top-n-dns-response-source-ip-addresses-sampling-ratio"); 
                                    String httpsIpAddressesEnable = elementPolicy.elementText(
                                                   "top-n-https-source-ip-addresses-enable");
                                    String httpsIpAddressesSamplingRatio = elementPolicy
                                                   .elementText("top-n-https-source-ip-addresses-sampling-ratio"); 
                                    String tcpIpAddressesEnable = elementPolicy.elementText(
                                                   "top-n-tcp-source-ip-addresses-enable");
                                    String tcpIpAddressesSamplingRatio = elementPolicy.elementText(
                                                   "top-n-tcp-source-ip-addresses-sampling-ratio");
                                    TopNStudyForm topNStudyForm =
                                                    new TopNStudyForm();
                                    // Each Top N item follows one pattern: switch "1" turns it on
                                    // and a present sampling ratio is parsed; any other switch
                                    // value turns it off and ignores the ratio.
                                    if(TRUE.equals(hostEnable)) { // Host 开启
                                    	topNStudyForm.setHttpHostEnable(true);
                                        if(!isEmptyString(hostSamplingRatio)) {// 采样比例
                                        	topNStudyForm.setHttpHostSimple(Integer.parseInt(hostSamplingRatio));
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setHttpHostEnable(false);
                                    }
                                    if(TRUE.equals(uriEnable)) { // Uri 开启
                                    	topNStudyForm.setHttpUriEnable(true);
                                        if(!isEmptyString(defenseEnable)) {// 采样比例
                                        	topNStudyForm.setHttpUriSimple(Integer.parseInt(defenseEnable));
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setHttpUriEnable(false);
                                    }
                                    if(TRUE.equals(uriSamplingRatio)) { // HTTP源IP,开启
                                    	topNStudyForm.setHttpSrcIpEnable(true);
                                        if(!isEmptyString(samplingRatio)) {// 采样比例
                                        	topNStudyForm.setHttpSrcIpSimple(Integer
                                                           .parseInt(samplingRatio));
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setHttpSrcIpEnable(false);
                                    }
                                    if(TRUE.equals(domainNamesEnable)) { // DNS请求域名,开启
                                    	
                                    	topNStudyForm.setDnsQueryDomainEnable(true);
                                        if(!isEmptyString(requestedSamplingRatio)) {// 采样比例
                                        	topNStudyForm.setDnsQueryDomainSimple(Integer
                                                           .parseInt(requestedSamplingRatio));
                                        }
                                        // The dynamic cache switch is read only when the
                                        // requested-domain item is on; otherwise the cache fields
                                        // are not set.
                                        if(TRUE.equals(dynamicCacheEnable)) { // 动态缓存,开启
                                        	topNStudyForm.setTopnCacheEnable(true);
                                            if(!isEmptyString(dynamicCacheValue)) {// 缓存条数
                                            	topNStudyForm.setTopnCacheNum(Integer
                                                               .parseInt(dynamicCacheValue));
                                            }
                                        } else { // 关闭
                                        	topNStudyForm.setTopnCacheEnable(false);
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setDnsQueryDomainEnable(false);
                                    }
                                    if(TRUE.equals(ipAddressesEnable)) { // 请求源IP,开启
                                    	topNStudyForm.setDnsQuerySrcIpEnable(true);
                                        if(!isEmptyString(ipAddressesSamplingRatio)) {// 采样比例
                                        	topNStudyForm.setDnsQuerySrcIpSimple(Integer
                                                           .parseInt(ipAddressesSamplingRatio));
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setDnsQuerySrcIpEnable(false);
                                    }
                                    if(TRUE.equals(responseIpAddressesEnable)) { // 应答源IP,开启
                                    	topNStudyForm.setDnsReqSrcIpEnable(true);
                                        if(!isEmptyString(responseIpAddressesSamplingRatio)) {// 采样比例
                                        	topNStudyForm.setDnsReqSrcIpSimple(Integer
                                                           .parseInt(responseIpAddressesSamplingRatio));
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setDnsReqSrcIpEnable(false);
                                    }
                                    if(TRUE.equals(httpsIpAddressesEnable)) { // HTTPs源IP,开启
                                    	topNStudyForm.setHttpsEnable(true);
                                        if(!isEmptyString(httpsIpAddressesSamplingRatio)) {// 采样比例
                                        	topNStudyForm.setHttpsSimple(Integer
                                                           .parseInt(httpsIpAddressesSamplingRatio));
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setHttpsEnable(false);
                                    }
                                    if(TRUE.equals(tcpIpAddressesEnable)) { // TCP源IP,开启
                                    	topNStudyForm.setTcpNewConnEnable(true);
                                        if(!isEmptyString(tcpIpAddressesSamplingRatio)) {// 采样比例
                                        	topNStudyForm.setTcpNewConnSimple(Integer
                                                           .parseInt(tcpIpAddressesSamplingRatio));
                                        }
                                    } else { // 关闭
                                    	topNStudyForm.setTcpNewConnEnable(false);
                                    }
                                    zoneServiceForm.setTopNStudyForm(topNStudyForm);
                                    continue;
                                } else if (POLICY_PROTOCOL_TCP_DNS.equals(policyProtocol)
                                               && POLICY_PROTOCOL_TCP_DNS.equals(protocol)) {
                                	 TcpDefendPolicyForm ttcpDefendPolicyForm=tcpParse(elementPolicy);
                                	 zoneServiceForm.setTcpDefendPolicyForm(ttcpDefendPolicyForm);
                                     continue;
                                } else if (POLICY_PROTOCOL_UDP_DNS.equals(policyProtocol) 
                                               && POLICY_PROTOCOL_UDP_DNS.equals(protocol)) {
                                	DnsDefendPolicyForm udnsForm=dnsParse(elementPolicy,policyProtocol);
                                    zoneServiceForm.setDnsDefendPolicyForm(udnsForm);
                                    continue;
                                } else if ("None-Zone".equals(policyProtocol) ||
                                               "First Packet Check".equals(policyProtocol) || 
                                               (POLICY_PROTOCOL_TCP_DNS.equals(policyProtocol) ||
                                               POLICY_PROTOCOL_UDP_DNS.equals(policyProtocol))) {
                                    // Policies with these labels are accepted without building any
                                    // form, so they do not reach the protocol error below.
                                    continue;
                                } else {
                                    // getcleanedMessage replaces line breaks so the logged service
                                    // name and protocol stay on one log line.
                                    LOG.error("the protocol error : zoneserviceName is  " + getcleanedMessage(zoneServiceForm.getServiceName()) 
                                    				+ ",protocol is " + getcleanedMessage(policyProtocol));
                                    // Any other policy protocol under a DEFAULT service aborts the
                                    // import; parseZoneImport keeps this error code instead of
                                    // mapping it to a format error.
                                    throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_PROTOCOL_WRONG);

                                }
                            }
                            }
                        }
                        inboundZoneServices.add(zoneServiceForm);
                    }
                }
                /** 开始解析outbound*/
                Element elementOutbound = element.element("outbound");
                // The outbound element is optional; without it the zone has no parsed outbound
                // services and may receive synthesized ones at the merge step.
                List<ZoneServiceForm> outboundZoneServices = new ArrayList<ZoneServiceForm>();
                if(null != elementOutbound) {
                	// Outbound fault rules are read with isInbound false, so connection fields are
                	// skipped and the rules go into the outbound rule set.
                	parserFaultSeverityRule( zonePolicyApplyForm,  elementOutbound, false);
                	
                	// Inside outbound, defense-mode-info, filter-list and defense-policy-list are
                	// all mandatory; any of them absent fails the import.
                	Element elementOutboundDefenseModeInfo = elementOutbound.element("defense-mode-info");
                    String outboundFilterDropThreshold = elementOutboundDefenseModeInfo.elementText("filter_drop_thershold");
                    String flowspecAction = elementOutboundDefenseModeInfo.elementText("flowspec_action");
                    String flowspecLimitThreshold = elementOutboundDefenseModeInfo.elementText("flowspec_limit_threshold");
                    String flowspecRedirect = elementOutboundDefenseModeInfo.elementText("flowspec_redirect");
                    if(!isEmptyString(outboundFilterDropThreshold))
                    {
                        zonePolicyApplyForm.setOutBoundFilterDropThreshold(Long.valueOf(outboundFilterDropThreshold));
                    }
                    if(!isEmptyString(flowspecAction))
                    {
                        zonePolicyApplyForm.setOutBoundFilterAction(Integer.valueOf(flowspecAction));
                        // Action 2 also reads a limit threshold and action 3 a redirect; any other
                        // action sets only the action. Example: action "3" with flowspec_redirect
                        // text stores that text as next hop and ignores flowspec_limit_threshold.
                        if (2 == zonePolicyApplyForm.getOutBoundFilterAction().intValue() &&
                                !isEmptyString(flowspecLimitThreshold))
                        {
                            zonePolicyApplyForm.setOutBoundFilterLimit(Long.valueOf(flowspecLimitThreshold));
                        }
                        if (3 == zonePolicyApplyForm.getOutBoundFilterAction().intValue() &&
                                !isEmptyString(flowspecRedirect))
                        {
                            zonePolicyApplyForm.setOutBoundNextHop(flowspecRedirect);
                        }
                    }
                    
                    /** 引用过滤器列表 */
                    List<Element> outboundfilterList = elementOutbound.element("filter-list").elements("filter-name");
                    // Same as the inbound filter names: names only, an empty id list, and nothing
                    // set when the list is empty.
                    if(null != outboundfilterList && !outboundfilterList.isEmpty()) {
                        List<Long> filterIdList = new ArrayList<Long>();
                        List<String> filterNameList = new ArrayList<String>();
                        for(Element elementFilter : outboundfilterList) {
                            String filterName = elementFilter.getText();
                            filterNameList.add(filterName);
                        }

                        zonePolicyApplyForm.setOutboundFilterIdList(filterIdList);
                        zonePolicyApplyForm.setOutboundFilterNameList(filterNameList);
                    }
                    
                    List<Element> outboundDefensePolicyList = elementOutbound.element("defense-policy-list").elements("defense-policy");
                    if(null != outboundDefensePolicyList && !outboundDefensePolicyList.isEmpty()) {
                        /** 防护策略列表 */
                        for(Element outboundService : outboundDefensePolicyList) {
                            ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
                            // Outbound services get direction 2 and only name, device IP and
                            // protocol from basic-info.
                            zoneServiceForm.setDirection(2);
                            Element elementBasicInfo = outboundService.element("basic-info");
                            String name = elementBasicInfo.elementText("name");
                            String deviceIp = elementBasicInfo.elementText("device-ip");
                            String protocol = elementBasicInfo.elementText("protocol");

                            zoneServiceForm.setServiceName(name);
                            zoneServiceForm.setDeviceIp(deviceIp);
                            zoneServiceForm.setProtocol(protocol);
                            List<Element> elementPolicyList = outboundService.element("policy-list").elements("policy");
                            // An outbound service is added only when its policy list has entries,
                            // unlike inbound services, which are added even without policies;
                            // policy-list itself is mandatory.
                            if(null != elementPolicyList && !elementPolicyList.isEmpty()) {
                                /** 策略列表 */
                                for(Element elementPolicy : elementPolicyList) {
                                    String policyProtocol = elementPolicy.elementText("protocol");
                                    // Outbound policies are dispatched on their own protocol
                                    // whatever the service protocol says; only TCP, UDP and ICMP
                                    // are read, and any other label is skipped without error.
                                    if(POLICY_PROTOCOL_TCP.equals(policyProtocol)) {
                                        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
                                        tcpDefendPolicyForm.setDirection(2);
                                        String synFloodAttackDefenseEnable = elementPolicy
                                                       .elementText("syn-flood-attack-defense-enable");
                                        String synFloodAttackDefenseThreshold = elementPolicy
                                                       .elementText("syn-flood-attack-defense-threshold"); // 阈值
                                        String synFloodAttackDefenseInterval = elementPolicy
                                                       .elementText("syn-flood-attack-defense-interval");  //首包检测-区间
                                        String tcpFragmentAttackDefenseEnable = elementPolicy
                                                       .elementText("tcp-fragment-attack-defense-enable");//name开启
                                        String tcpFragmentAattackDefenseTthreshold = elementPolicy
                                                       .elementText("tcp-fragment-attack-defense-threshold");//name阈值
                                        
                                        // Outbound TCP reads only SYN flood with threshold and
                                        // interval, plus fragment defence; the interval has no
                                        // switch of its own.
                                        if(TRUE.equals(synFloodAttackDefenseEnable)) { // 开启
                                            tcpDefendPolicyForm.setSynfloodEnable(true);
                                            
                                            if(!isEmptyString(synFloodAttackDefenseThreshold)) {
                                                // 阈值
                                                tcpDefendPolicyForm
                                                               .setSynfloodAlertRate(Integer
                                                                              .valueOf(synFloodAttackDefenseThreshold));
                                            }
                                            if(!isEmptyString(synFloodAttackDefenseInterval)) { //首包检测-区间
                                                // Example: "4-12" gives lower 4 and upper 12; text
                                                // without "-" fails the import.
                                                String[] synInterVals = synFloodAttackDefenseInterval.split("-");
                                                tcpDefendPolicyForm
                                                               .setFirstPacketCheckLowerLimit(Integer
                                                                              .valueOf(synInterVals[0])//首包检测-下限
                                                                              );
                                                tcpDefendPolicyForm
                                                               .setFirstPacketCheckUpperLimit(Integer
                                                                              .valueOf(synInterVals[1])//首包检测-上限
                                                                              );
                                            }
                                        } else { // 关闭
                                            tcpDefendPolicyForm.setSynfloodEnable(false);
                                        }
                                        if(TRUE.equals(tcpFragmentAttackDefenseEnable)) {
                                        	tcpDefendPolicyForm.setTcpFragEnable(true);
                                            if(!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
                                            	tcpDefendPolicyForm.setTcpFragAlertRate(Integer
                                                               .valueOf(tcpFragmentAattackDefenseTthreshold));
                                            }
                                        } else {
                                        	tcpDefendPolicyForm.setTcpFragEnable(false);
                                        }
                                        zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
                                        continue;
                                    }else if(POLICY_PROTOCOL_UDP.equals(policyProtocol)) {
                                        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
                                        udpDefendPolicyForm.setDirection(2);
                                        String udpTtrafficLimitingEnable = elementPolicy.elementText("udp-traffic-limiting-enable"); //name=1
                                        String udpTrafficLimitingThreshold = elementPolicy.elementText("udp-traffic-limiting-threshold");//name阈值                                
                                        String udpFragmentRateLimitingEnable = elementPolicy.elementText("udp-fragment-rate-limiting-enable");//name启用
                                        String udpFragmentRateLimitingThreshold = elementPolicy.elementText("udp-fragment-rate-limiting-threshold");//name阈值
                                        
                                        // Outbound UDP has no block, master limiting or defence
                                        // switch; only the two rate limits are read.
                                        if(TRUE.equals(udpTtrafficLimitingEnable)) {
                                        	udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
                                            if(!isEmptyString(udpTrafficLimitingThreshold)) {
                                                udpDefendPolicyForm.setUdpMaxSpeed(Integer.valueOf(udpTrafficLimitingThreshold));// 阈值
                                            }
                                        } else {
                                        	udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
                                        }
                                        if(TRUE.equals(udpFragmentRateLimitingEnable)) {
                                        	udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
                                            if(!isEmptyString(udpFragmentRateLimitingThreshold)) {
                                            	udpDefendPolicyForm.setUdpFragMaxSpeed(Integer
                                                               .valueOf(udpFragmentRateLimitingThreshold));// 阈值
                                            }
                                        } else {
                                        	udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
                                        }
                                        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
                                        continue;
                                    }else if(POLICY_PROTOCOL_ICMP.equals(policyProtocol)) {
                                        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
                                        icmpDefendPolicyForm.setDirection(2);
                                        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");//name开启
                                        String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");//name阈值
                                        
                                        // Outbound ICMP limiting sets IcmpLimitSubEnable, whereas
                                        // the inbound branch uses IcmpMaxSpeedEnable for its
                                        // limiting switch; the threshold goes to the same
                                        // max-speed field.
                                        if(TRUE.equals(trafficLimitingEnable)) {
                                        	icmpDefendPolicyForm.setIcmpLimitSubEnable(true);
                                            if(!isEmptyString(trafficLimitingThreshold)) {
                                            	icmpDefendPolicyForm.setIcmpMaxSpeed(Integer
                                                               .valueOf(trafficLimitingThreshold));// 阈值
                                            }
                                        } else {
                                        	icmpDefendPolicyForm.setIcmpLimitSubEnable(false);
                                        }
                                        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
                                    }
                                }
                                // Added once after all its policies are read, however many
                                // policies the service has.
                                outboundZoneServices.add(zoneServiceForm);
                            } 
                        }
                    }
                    /** 结束解析outbound*/
                }
                /**
                 * 整合inbound和outbound安全服务
                 */
                List<ZoneServiceForm> allZoneServices = new ArrayList<ZoneServiceForm>();
                // Inbound services come first, then outbound ones, each in file order.
                if(!inboundZoneServices.isEmpty()) {
                    allZoneServices.addAll(inboundZoneServices);
                }
                if(!outboundZoneServices.isEmpty()) {
                    allZoneServices.addAll(outboundZoneServices);
                }else if(null != zoneInfoForm.getZoneType() && 2 == zoneInfoForm.getZoneType().intValue()){
                    for(ZoneDeviceForm form : zonePolicyApplyForm.getZoneDeviceForms()) {
                        ZoneServiceForm zoneServiceFormOutbound = initZoneServiceForm(true);
                        initZoneServicedData(form.getDeviceIp(), zoneServiceFormOutbound);
                        allZoneServices.add(zoneServiceFormOutbound);
                    }
                }
                // Set even when empty, so every parsed zone ends with a non-null service list.
                zonePolicyApplyForm.setZoneServices(allZoneServices);
                zoneFormList.add(zonePolicyApplyForm);
            }
        }

        return zoneFormList;
    }
    
    /**
     * Builds the inbound TcpDefendPolicyForm for policies under a service whose protocol is TCP.
     * It reads a smaller set than tcpParse: source-IP limiting with bandwidth and packet rates,
     * the SYN ratio group with its auto blacklist nested inside, the TCP connection switch and the
     * two source-IP connection checks; no block switch is read.
     */
    private static TcpDefendPolicyForm portBizParse(Element elementPolicy){
    	
    	TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        tcpDefendPolicyForm.setDirection(1);
    	
        /**tcp防护策略*/
        String sourceLimiteEnable = elementPolicy.elementText("source-ip-limiting-enable"); 
        String sourceLimitBandwidthEnable = elementPolicy.elementText("source-ip-band-width-limiting-enable"); 
        String sourceLimitBandwidthThreshold = elementPolicy.elementText("source-ip-band-width-limiting-threshold"); 
        String sourceLimitPacketEnable = elementPolicy.elementText("source-ip-limiting-packet-enable"); 
        String sourceLimitPacketThreshold = elementPolicy.elementText("source-ip-limiting-packet-threshold");
        
        String sourceLimitIllegalTimes = elementPolicy.elementText("source-ip-limiting-anomaly-times"); 
        String sourceLimitTotalTimes = elementPolicy.elementText("source-ip-limiting-total-check-times");
        String sourceLimitInterval = elementPolicy.elementText("source-ip-limiting-cycle"); 
        
        String synRationLimiteEnable = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-enable"); //场景4 SYN比例异常限速
        String synRationLimiteThreshold = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-threshold"); //场景4 SYN比例异常限速-阈值
        String synratioLimitPackets=elementPolicy.elementText("syn-ratio-Limit-packets");//是否使用全局报文数 
        String synRationLimitecycle = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-cycle"); //场景4 SYN比例异常限速-周期
        String synRationLimitePacketsThreshold = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-packets-threshold"); //场景4 SYN比例异常限速-报文阈值
        String synRationLimitePacketscycle = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-packets-cycle"); //场景4 SYN比例异常限速-报文周期

        String synBlackListEnable = elementPolicy.elementText("syn-blackList-enable");
        String synExceptionTimes = elementPolicy.elementText("syn-exception-times");
        String synTotalCheckTimes = elementPolicy.elementText("syn-total-check-times"); 

        String tcpConnectionDefenseEnable = elementPolicy.elementText("tcp-connection-flood-attack-defense-enable");

        String newSourceIpAddressEnable = elementPolicy
                       .elementText("new-connection-rate-check-by-source-ip-address-enable");
        String newSourceIpAddressThreshold = elementPolicy
                       .elementText("new-connection-rate-check-by-source-ip-address-threshold");
        String newSourceIpAddressCheckCycle = elementPolicy
                       .elementText("new-connection-rate-check-by-source-ip-address-check-cycle");
        String sourceIpAddressEnable = elementPolicy
                       .elementText("connection-number-check-for-source-ip-address-enable");
        String sourceIpAddressThreshold = elementPolicy
                       .elementText("connection-number-check-for-source-ip-address-threshold");

        if(TRUE.equals(sourceLimiteEnable)) {
        	tcpDefendPolicyForm.setSourceLimitEnable(true);
        	if(TRUE.equals(sourceLimitBandwidthEnable)) {
        		tcpDefendPolicyForm.setSourceLimitBandwidthEnable(true);
        		if(!isEmptyString(sourceLimitBandwidthThreshold)) {
            		tcpDefendPolicyForm.setSourceLimitBandwidthRate(Integer.valueOf(sourceLimitBandwidthThreshold));// 阈值
                }
        	} else {
        		tcpDefendPolicyForm.setSourceLimitBandwidthEnable(false);
        	}
        	
        	if(TRUE.equals(sourceLimitPacketEnable)) {
        		tcpDefendPolicyForm.setSourceLimitPacketsEnable(true);
                if(!isEmptyString(sourceLimitPacketThreshold)) {
                	tcpDefendPolicyForm.setSourceLimitPacketsRate(Integer.valueOf(sourceLimitPacketThreshold));// 阈值
                }
        	} else {
        		tcpDefendPolicyForm.setSourceLimitPacketsEnable(false);
        	}
        	// Illegal-times, total-times and interval counters are taken whenever source limiting
        	// is on, independent of the bandwidth and packet switches.
        	if(!isEmptyString(sourceLimitIllegalTimes)) {
        			tcpDefendPolicyForm.setSourceLimitIllegalTimes(Integer.valueOf(sourceLimitIllegalTimes));
            }
        	if(!isEmptyString(sourceLimitTotalTimes)) {
        		tcpDefendPolicyForm.setSourceLimitTotalTimes(Integer.valueOf(sourceLimitTotalTimes));
        	}
        	if(!isEmptyString(sourceLimitInterval)) {
        		tcpDefendPolicyForm.setSourceLimitInterval(Integer.valueOf(sourceLimitInterval));
        	}
        } else {
        	tcpDefendPolicyForm.setSourceLimitEnable(false);
        }
        
        if(TRUE.equals(synRationLimiteEnable)) {
        	tcpDefendPolicyForm.setSynratioEnable(true);
            if(!isEmptyString(synratioLimitPackets)) {
                tcpDefendPolicyForm.setSynratioLimitPackets(Integer.valueOf(synratioLimitPackets));// 阈值
            }
        	if(!isEmptyString(synRationLimiteThreshold)) {
        		tcpDefendPolicyForm.setSynratioLimitRate(Integer.valueOf(synRationLimiteThreshold));// 阈值
            }
            if(!isEmptyString(synRationLimitecycle)) {
            	tcpDefendPolicyForm.setSynratioDuration(Integer.valueOf(synRationLimitecycle));// 阈值
            }
            if(!isEmptyString(synRationLimitePacketsThreshold)) {
            	tcpDefendPolicyForm.setSynMaxPackets(Integer.valueOf(synRationLimitePacketsThreshold));// 阈值
            }
            if(!isEmptyString(synRationLimitePacketscycle)) {
            	tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer.valueOf(synRationLimitePacketscycle));// 阈值
            }
            
            // The auto blacklist is read only when SYN ratio limiting is on; with SYN ratio off,
            // SynBlackListEnable is not set.
            if(TRUE.equals(synBlackListEnable)) {
            	tcpDefendPolicyForm.setSynBlackListEnable(true);
                if(!isEmptyString(synExceptionTimes)) {// 异常次数条件
                	tcpDefendPolicyForm.setSynExceptionTimes(Integer.valueOf(synExceptionTimes));
                }
                if(!isEmptyString(synTotalCheckTimes)) {// 总检测次数条件
                	tcpDefendPolicyForm.setSynTotalCheckTimes(Integer.valueOf(synTotalCheckTimes));
                }
            } else {
            	tcpDefendPolicyForm.setSynBlackListEnable(false);
            }
        } else {
        	tcpDefendPolicyForm.setSynratioEnable(false);
        }
        
        
        // Only the switch is read here; the connection thresholds that tcpParse reads are not
        // imported for this service type.
        if(TRUE.equals(tcpConnectionDefenseEnable)) {
        	tcpDefendPolicyForm.setTcpConnEnable(true);
        } else {
        	tcpDefendPolicyForm.setTcpConnEnable(false);
        }
        
        if(TRUE.equals(newSourceIpAddressEnable)) {
        	tcpDefendPolicyForm.setTcpNewSrctipEnable(true);
            if(!isEmptyString(newSourceIpAddressThreshold)) {
            	tcpDefendPolicyForm.setTcpNewSrctipRate(Integer.valueOf(newSourceIpAddressThreshold));// 阈值
            }
            if(!isEmptyString(newSourceIpAddressCheckCycle)) {
            	tcpDefendPolicyForm.setTcpNewSrctipInterval(Integer.valueOf(newSourceIpAddressCheckCycle));
            }
        } else {
        	tcpDefendPolicyForm.setTcpNewSrctipEnable(false);
        }
        
        if(TRUE.equals(sourceIpAddressEnable)) {
        	tcpDefendPolicyForm.setTcpSrctipEnable(true);
            if(!isEmptyString(sourceIpAddressThreshold)) {
            	tcpDefendPolicyForm.setTcpSrctipNum(Integer.valueOf(sourceIpAddressThreshold));// 阈值
            }
        } else {
        	tcpDefendPolicyForm.setTcpSrctipEnable(false);
        }
        return tcpDefendPolicyForm;
    	
    	
    }
    
    /**
     * 初始化ZoneServiceForm 对象
     *
     * @param isSupportOutbound 是否出向控制
     * @return 安全服务对象
     */
    private static ZoneServiceForm initZoneServiceForm(boolean isSupportOutbound) {
        // Called only from the merge step in parseZoneInfo, with isSupportOutbound true; the
        // service always gets direction 2, and the TCP, UDP, ICMP and NFA sub-forms get it only
        // under that flag.
        ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
        zoneServiceForm.setDirection(2);
        NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
        /**
         * 添加出向的相关参数
         */
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        if(isSupportOutbound) {
        	tcpDefendPolicyForm.setDirection(2);
        	udpDefendPolicyForm.setDirection(2);
        	icmpDefendPolicyForm.setDirection(2);
        	nfaPolicyEditForm.setDirection(2);
        }
        
        // HTTP, HTTPS, DNS, SIP and Other sub-forms are attached as constructed, with no direction
        // set.
        HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
        HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
        DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
        SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
        OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
        zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
        zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
        zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
        zoneServiceForm.setDnsDefendPolicyForm(dnsDefendPolicyForm);
        zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
        zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);

        zoneServiceForm.setNfaPolicyEditForm(nfaPolicyEditForm);
        return zoneServiceForm;
    }
    /**
     * 设置出向安全服务的数据：方向、服务名称、设备ip地址、
     * 协议类型（只能是“DEFAULT”）
     */
    private static void initZoneServicedData(String deviceIp, ZoneServiceForm zoneServiceForm) {
        zoneServiceForm.setDirection(2);
        zoneServiceForm.setServiceName("Basic_Outbound_" + deviceIp.replace(".", "_"));
        zoneServiceForm.setDeviceIp(deviceIp);
        zoneServiceForm.setProtocol(POLICY_PROTOCOL_DEFAULT);
    }
    
    /**
     * Reads fault-severity rules under element into one FaultSeverityRuleForm and stores it as the
     * inbound or outbound rule set of the zone. Each rule with a severity becomes a
     * FaultSeverityRule with its numeric fields parsed when present and is placed in a slot by
     * severity; connection fields are read only for inbound rules.
     */
    private static void parserFaultSeverityRule(ZonePolicyApplyForm zonePolicyApplyForm, Element element, boolean isInbound) {
        Element ruleTemp = element.element("fault-severity-rule-list");
        // The rule list is optional; without it nothing is set on the zone.
        if(null == ruleTemp) {
            return;
        }
        
        List<Element> elementRuleList = ruleTemp.elements("fault-severity-rule");
        if(null != elementRuleList && !elementRuleList.isEmpty()) {
            // One rule form collects the four severity slots for this direction; slots with no
            // matching rule stay unset.
            FaultSeverityRuleForm faultSeverityRuleForm = new FaultSeverityRuleForm();
            FaultSeverityRule faultSeverityRule = null;
            for(Element elementRule : elementRuleList) {
                String severity = elementRule.elementText("severity");//故障级别(1警告，2 微警，3重要， 4紧急)
                String inTrafficMbpsStatus = elementRule.elementText("in-traffic-mbps-status"); //入向流量(Mbps)阈值状态
                String inTrafficMbps = elementRule.elementText("in-traffic-mbps");//入向流量(Mbps)阈值
                String inTrafficppsStatus = elementRule.elementText("in-traffic-pps-status");//入向流量(pps)阈值状态
                String inTrafficpps = elementRule.elementText("in-traffic-pps");//入向流量(pps)阈值
                // For outbound rules these four stay "" and their elements are never read, so
                // outbound rules carry no connection values.
                String currentConnStatus = "";//并发连接状态
                String currentConn = "";//并发连接数
                String newConnStatus = "";//新建连接数状态
                String newConn = "";//新建连接数
                if(isInbound) {
                    currentConnStatus = elementRule.elementText("current-conn-status");//并发连接状态
                    currentConn = elementRule.elementText("current-conn");//并发连接数
                    newConnStatus = elementRule.elementText("new-conn-status");//新建连接数状态
                    newConn = elementRule.elementText("new-conn");//新建连接数
                }
                String durationStatus = elementRule.elementText("duration-status");//故障持续开关
                String duration = elementRule.elementText("duration");//故障持续时间(秒)
                String diversionAction = elementRule.elementText("diversion-action");//联动动作
                // Rules without a severity are skipped entirely, even if their other fields are
                // filled; a non-numeric severity fails the import.
                if(!isEmptyString(severity)) {
                    faultSeverityRule = new FaultSeverityRule();
                    faultSeverityRule.setSeverity(Integer.parseInt(severity));
                    if(!isEmptyString(inTrafficMbpsStatus)) {
                        faultSeverityRule.setInTrafficMbpsStatus(Integer.parseInt(inTrafficMbpsStatus));
                    }
                    if(!isEmptyString(inTrafficMbps)) {
                        faultSeverityRule.setInTrafficMbps(Integer.parseInt(inTrafficMbps));
                    }
                    if(!isEmptyString(inTrafficppsStatus)) {
                        faultSeverityRule.setInTrafficppsStatus(Integer.parseInt(inTrafficppsStatus));
                    }
                    if(!isEmptyString(inTrafficpps)) {
                        faultSeverityRule.setInTrafficpps(Integer.parseInt(inTrafficpps));
                    }
                    if(!isEmptyString(currentConnStatus)) {
                        faultSeverityRule.setCurrentConnStatus(Integer.parseInt(currentConnStatus));
                    }
                    if(!isEmptyString(currentConn)) {
                        faultSeverityRule.setCurrentConn(Integer.parseInt(currentConn));
                    }
                    if(!isEmptyString(newConnStatus)) {
                        faultSeverityRule.setNewConnStatus(Integer.parseInt(newConnStatus));
                    }
                    if(!isEmptyString(newConn)) {
                        faultSeverityRule.setNewConn(Integer.parseInt(newConn));
                    }
                    if(!isEmptyString(durationStatus)) {
                        faultSeverityRule.setDurationStatus(Integer.parseInt(durationStatus));
                    }
                    if(!isEmptyString(duration)) {
                        faultSeverityRule.setDuration(Integer.parseInt(duration));
                    }
                    if(!isEmptyString(diversionAction)) {
                        faultSeverityRule.setDiversionAction(Integer.parseInt(diversionAction));
                    }
                    // Rule direction mirrors the caller: 1 for the zone's own rules, 2 for those
                    // under outbound.
                    if(isInbound) {
                        faultSeverityRule.setDirection(1);
                    } else {
                        faultSeverityRule.setDirection(2);
                    }
                    
                    // Severity 4, 3, 2 and 1 fill the critical, major, minor and warning slots;
                    // any other number is parsed but lands in no slot, and a repeated severity
                    // calls the same setter again with the later rule.
                    if("4".equals(severity)) {
                        faultSeverityRuleForm.setCriticalRule(faultSeverityRule);
                    } else if("3".equals(severity)) {
                        faultSeverityRuleForm.setMajorRule(faultSeverityRule);
                    } else if("2".equals(severity)) {
                        faultSeverityRuleForm.setMinorRule(faultSeverityRule);
                    } else if("1".equals(severity)) {
                        faultSeverityRuleForm.setWarningRule(faultSeverityRule);
                    }
                }
                
            }
            // Set whenever at least one fault-severity-rule element exists, even if every rule
            // lacked a severity and no slot was filled.
            if(isInbound) {
                zonePolicyApplyForm.setFaultSeverityRuleForm(faultSeverityRuleForm);
            } else {
                zonePolicyApplyForm.setOutboundFaultSeverityRuleForm(faultSeverityRuleForm);
            }
            
        }
    }
    
    /**
     * 将消息中的换行符替换为下划线
     * 
     * @param message 输入
     * @return 输出
     */
    private static String getcleanedMessage(String message) {
        // Used only for log text: null becomes "" and each CR or LF becomes "_", so "a\r\nb" logs
        // as "a__b".
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }


    /**
     * Fills form from the root's device-info, global-policy, ip-location-list and filter-list.
     * device-info and global-policy are optional, while ip-location-list and filter-list must
     * exist; inside global-policy the blacklist, whitelist, domainwhiteList and filter-list
     * elements must also exist, but proxy-ip-list may be absent.
     */
    private static void parseByDevice(Element root,ImportForm form) {
        /** 设备信息 */
        Element device = root.element("device-info");
        if(null != device) {
            String deviceName = device.elementText("device-name");
            String deviceIp = device.elementText("device-ip");
            form.setDeviceName(deviceName);
            form.setDeviceIp(deviceIp);
        } 
        /** 全局策略 */
        Element globalPolicy = root.element("global-policy");
        // form is always non-null when coming from parseZoneImport, so only the presence of
        // global-policy decides whether the abnormal-packet form and the global lists are built.
        if (null != globalPolicy && null != form) {
         
           FWDefenceAbnormalForm abnormalForm = new FWDefenceAbnormalForm();
        
           /**location*/
           String locationSwitch = globalPolicy.elementText("location_switch");

           /** -防伪造源IP攻击-异常报文防御*/
           String fraggleEnable = globalPolicy.elementText("fraggle-enable");
           
           String winnukeEnable = globalPolicy.elementText("winnuke-enable");
           
           String routeRecordOptionEnable = globalPolicy.elementText("ip-packet-with-route-record-option-enable");
           
          
           String tcpFlagBitEnable = globalPolicy.elementText("tcp-flag-bit-enable");
           
           String timestampOptionEnable = globalPolicy.elementText("ip-packet-with-timestamp-option-enable");
           
           String icmpRedirectionPacketEnable = globalPolicy.elementText("icmp-redirection-packet-enable");
           
           String landEnable = globalPolicy.elementText("land-enable");
           
           String smurfEnable = globalPolicy.elementText("smurf-enable");
           
           String teardropEnable = globalPolicy.elementText("teardrop-enable");
           
           String tracertEnable = globalPolicy.elementText("tracert-enable");
           
           String icmpUnreachablePacketEnable = globalPolicy.elementText("icmp-unreachable-packet-enable");
           
           String deathEnable = globalPolicy.elementText("ping-of-death-enable");
           
           String sourceRouteOptionEnable = globalPolicy.elementText("ip-packet-with-source-route-option-enable");
           
           String icmpPacketEnable = globalPolicy.elementText("large-icmp-packet-enable"); 
           
           String icmpPacketValue = globalPolicy.elementText("large-icmp-packet-value");
           
           String udpPacketEnable = globalPolicy.elementText("large-udp-packet-enable"); 
           
           String udpPacketValue = globalPolicy.elementText("large-udp-packet-value");
           
           String lengthType = globalPolicy.elementText("packet-capture-length-type"); 
           
           String lengthValue = globalPolicy.elementText("packet-capture-length-value");

           String blackholeMode = globalPolicy.elementText("blackhole_mode");
           
           String sslDecryption = globalPolicy.elementText("ssl_decryption");
           
           // A missing or blank location switch is stored as 0.
           if (!isEmptyString(locationSwitch)) {
             abnormalForm.setLocationSwitch(Integer.valueOf(locationSwitch));
           } else {
             abnormalForm.setLocationSwitch(0);
           }
           
           
           // Each abnormal-packet entry is written as NAME:switch followed by this separator;
           // example: fraggle-enable "1" gives "FRAGGLE:1:-:-:-:-,". An absent switch is appended
           // by StringBuffer as the text "null", e.g. "WINNUKE:null:-:-:-:-,".
           String str =":-:-:-:-,";
           
           StringBuffer param = new StringBuffer();
           param.append("FRAGGLE:").append(fraggleEnable).append(str);
           param.append("ICMP_REDIRECT:").append(icmpRedirectionPacketEnable).append(str);
           param.append("ICMP_UNREACHABLE:").append(icmpUnreachablePacketEnable).append(str);
           param.append("WINNUKE:").append(winnukeEnable).append(str);
           param.append("LAND:").append(landEnable).append(str);
           param.append("PING_OF_DEATH:").append(deathEnable).append(str);
           param.append("ROUTE_RECORD:").append(routeRecordOptionEnable).append(str);
           param.append("SMURF:").append(smurfEnable).append(str);
           param.append("SOURCE_ROUTE:").append(sourceRouteOptionEnable).append(str);
           param.append("TCP_FLAG:").append(tcpFlagBitEnable).append(str);
           param.append("TEARDROP:").append(teardropEnable).append(str);
           // The two large-packet entries carry their value and the constant ":Bytes:28:65535"
           // tail instead of the separator; LARGE_UDP comes last and has no trailing comma.
           // Example: large-icmp-packet-enable "1" with value "4000" gives
           // "LARGE_ICMP:1:4000:Bytes:28:65535,".
           param.append("LARGE_ICMP:").append(icmpPacketEnable).append(':').append(icmpPacketValue).append(":Bytes:28:65535,");
           param.append("TIME_STAMP:").append(timestampOptionEnable).append(str);
           param.append("TRACERT:").append(tracertEnable).append(str);
           param.append("LARGE_UDP:").append(udpPacketEnable).append(':').append(udpPacketValue).append(":Bytes:28:65535");
           // The entry order above is constant, and the whole text is stored as one parameter
           // value.
           abnormalForm.setParams(param.toString());

           // Capture length is read only when a capture length type is present; a length without a
           // type is ignored.
           if (!isEmptyString(lengthType)) {
             abnormalForm.setPcapMode(Integer.valueOf(lengthType));
             if (!isEmptyString(lengthValue)) {
               abnormalForm.setPcapLength(Integer.valueOf(lengthValue));
             }
           }
           
           if (!isEmptyString(blackholeMode)) {
             abnormalForm.setBlackholeMode(Integer.valueOf(blackholeMode));
           }

           // SSL解密
           if (!isEmptyString(sslDecryption)) {
             abnormalForm.setSslDecryption(Integer.valueOf(sslDecryption));
           }       
          
           
           Element elementProxyIp = globalPolicy.element("proxy-ip-list");
           // Proxy IP items are marked not deleted and UNDEPLOY; mask type and mask are parsed
           // only when present, while addresses are copied as text.
           if(null != elementProxyIp) {
               List<Element> elementProxyIplist = elementProxyIp.elements("proxy-ip-item");
               if(null != elementProxyIplist&& !elementProxyIplist.isEmpty()) {
                   List<GloCdnIpListForm> gloProxyIplist = new ArrayList<GloCdnIpListForm>();
                   for(Element element : elementProxyIplist) {
                	   GloCdnIpListForm gloCdnIpListForm = new GloCdnIpListForm();
                	   gloCdnIpListForm.setDeleteFlag(false);
                	   gloCdnIpListForm.setDeployState("UNDEPLOY");
                       String maskType = element.elementText("mask-type");
                       String ipAddress = element.elementText("ip-address");
                       String subnetMask = element.elementText("subnet-mask");
                       String startIp = element.elementText("start-ip");
                       String endIp = element.elementText("end-ip");
                       if(!isEmptyString(maskType)) {
                    	   gloCdnIpListForm.setMaskType(Integer.valueOf(maskType));
                       }
                       gloCdnIpListForm.setIpAddress(ipAddress);
                       if(!isEmptyString(subnetMask)) {
                    	   gloCdnIpListForm.setMask(Integer.valueOf(subnetMask));
                       }
                       gloCdnIpListForm.setStartIp(startIp);
                       gloCdnIpListForm.setEndIp(endIp);
                       gloProxyIplist.add(gloCdnIpListForm);
                   }
                   form.setProxyIpFormList(gloProxyIplist);
               }
           }

           /** 全局--黑名单 */
           List<Element> elementBlacklist = globalPolicy.element("blacklist").elements("blacklist-item");
           // Global blacklist and whitelist items are taken as they are, with no requirement that
           // address or mask be present, unlike the zone-level lists.
           if(null != elementBlacklist && !elementBlacklist.isEmpty()) {
               List<GloBlackListIpForm> gloBlacklist = new ArrayList<GloBlackListIpForm>();
               for(Element element : elementBlacklist) {
                   GloBlackListIpForm gloBlackListForm = new GloBlackListIpForm();
                   String maskType = element.elementText("mask-type");
                   String ipAddress = element.elementText("ip-address");
                   String subnetMask = element.elementText("subnet-mask");
                   String startIp = element.elementText("start-ip");
                   String endIp = element.elementText("end-ip");
                   if(!isEmptyString(maskType)) {
                       gloBlackListForm.setMaskType(Integer.valueOf(maskType));
                   }
                   gloBlackListForm.setBlacklistIp(ipAddress);
                   if(!isEmptyString(subnetMask)) {
                       gloBlackListForm.setIntMask(Integer.valueOf(subnetMask));
                   }
                   gloBlackListForm.setStartIp(startIp);
                   gloBlackListForm.setEndIp(endIp);
                   gloBlacklist.add(gloBlackListForm);
               }
               form.setBlackListIpFormList(gloBlacklist);
           }
           /** 全局--白名单 */
           List<Element> elementWhitelist = globalPolicy.element("whitelist").elements("whitelist-item");
           if(null != elementWhitelist && !elementWhitelist.isEmpty()) {
               List<GloWhiteListIpForm> gloWhitelist = new ArrayList<GloWhiteListIpForm>();
               for(Element element : elementWhitelist) {
                   GloWhiteListIpForm gloWhiteListForm = new GloWhiteListIpForm();
                   String maskType = element.elementText("mask-type");
                   String ipAddress = element.elementText("ip-address");
                   String subnetMask = element.elementText("subnet-mask");
                   String startIp = element.elementText("start-ip");
                   String endIp = element.elementText("end-ip");
                   if(!isEmptyString(maskType)) {
                       gloWhiteListForm.setMaskType(Integer.valueOf(maskType));
                   }
                   gloWhiteListForm.setWhitelistIp(ipAddress);
                   if(!isEmptyString(subnetMask)) {
                       gloWhiteListForm.setIntMask(Integer.valueOf(subnetMask));
                   }
                   gloWhiteListForm.setStartIp(startIp);
                   gloWhiteListForm.setEndIp(endIp);
                   gloWhitelist.add(gloWhiteListForm);
               }
               form.setWhiteListIpFormList(gloWhitelist);
           }
           /** 全局--域名白名单 */
           List<Element> elementDomainWhitelist = globalPolicy.element("domainwhiteList")
                          .elements("domainwhite-item");
           if (null != elementDomainWhitelist && !elementDomainWhitelist.isEmpty()) {
             //最多导入10000条域名白名单
             LinkedHashMap<String, GloDomainWhiteListForm> map = new LinkedHashMap<String, GloDomainWhiteListForm>();
             // Domains are de-duplicated after trim and lower-casing, keeping first-seen order;
             // the map holds at most 10000 entries and the loop stops once it is full. Example:
             // "Example.COM" and "example.com" end up as the single entry "example.com".
             for (Element element : elementDomainWhitelist) {
               if (map.size() == 10000) {
                 break;
               }
               GloDomainWhiteListForm gloDomainWhiteForm = new GloDomainWhiteListForm();
               String domainwhite = element.elementText("domainwhite");
               // Entries that BaseCommonUtil.isDomain rejects are dropped without error; the check
               // runs on the text before trimming.
               if (BaseCommonUtil.isDomain(domainwhite)) {
                 domainwhite = domainwhite.trim().toLowerCase(Locale.ENGLISH);
                 gloDomainWhiteForm.setDomainWhite(domainwhite);
                 map.put(domainwhite, gloDomainWhiteForm);
               }
           }
           // When at least one domainwhite-item exists, a list is set even if no entry passed the
           // domain check.
           List<GloDomainWhiteListForm> dwf = new ArrayList<GloDomainWhiteListForm>();
           dwf.addAll(map.values());
           form.setDomainWhiteListFormList(dwf);
         }
          
           // The abnormal-packet form is set whenever global-policy exists.
           form.setAbnormalForm(abnormalForm);
        }
        
       // ip-location-list is mandatory at the root; each ip-location needs an ip-address-list, and
       // every ip-address text becomes one LocationIpForm.
       List<Element> elementIpLocationlist = root.element("ip-location-list").elements("ip-location"); 
         if(null != elementIpLocationlist&&!elementIpLocationlist.isEmpty()){
         	List<LocationCustomForm> locationFormList = new ArrayList<LocationCustomForm>();
         	 for(Element element : elementIpLocationlist){
         		LocationCustomForm locationCustomForm = new LocationCustomForm();
         		String name = element.elementText("name");
         		String description = element.elementText("description");
         		List<Element> ipAddressList = element.element("ip-address-list").elements("ip-address");
         		List<LocationIpForm> locationIpList = new ArrayList<LocationIpForm>();
         		for(Element ele : ipAddressList){
         			// Location addresses are stored as raw text without parsing or validation.
         			String ipAddress = ele.getText();
         			LocationIpForm locationIpForm = new LocationIpForm();
         			locationIpForm.setIpString(ipAddress);
         			locationIpList.add(locationIpForm);
         		}
         		locationCustomForm.setLocationName(name);
         		locationCustomForm.setDescription(description);
         		locationCustomForm.setLocationIpList(locationIpList);
         		locationFormList.add(locationCustomForm);
         		form.setLocationFormList(locationFormList);
         	}
         }
       
         if( null != globalPolicy && null != form){
             // Global filters are parsed after the location list and before the root filter list,
             // into a separate global list.
             parseGlobalFilter( globalPolicy, form);
           }
         
         /** 过滤器列表 */
         List<Element> elementFilterlist = root.element("filter-list").elements("filter");
         // Root-level filters: each filter needs a keyword-list, and an empty list leaves the
         // filter list unset.
         if(null != elementFilterlist && !elementFilterlist.isEmpty()) {
             List<FilterForm> filterFormList = new ArrayList<FilterForm>();
             for(Element element : elementFilterlist) {
            	 String name = element.elementText("name");
            	 String filterDeviceType = element.elementText("device-type");
                 String protocol = element.elementText("protocol");
                 String action = element.elementText("action");
                 String threshold = element.elementText("threshold");
                 
                 List<Element> elementKeywordList = element.element("keyword-list").elements("keyword");
                 
                 List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
                 HttpFilterForm httpFilterForm = null;
                 for(Element keyword : elementKeywordList) {
                	 String key = keyword.elementText("keyword-key");
                	 String content = keyword.elementText("keyword-content");
                	 // keyword-content must be present because replace runs on it unconditionally;
                	 // keyword-key may be absent and is copied as is. Example: content "a&nbsp;b"
                	 // is stored as "a b".
                	 httpFilterForm = new HttpFilterForm();
                	 httpFilterForm.setFilterKey(key);
                	 //还原关键字中转义的空格
                	 content = content.replace("&nbsp;", " ");
                	 httpFilterForm.setFilterContent(content);
                	 httpFilterFormList.add(httpFilterForm);
                 }
                 
                 FilterForm filterForm = new FilterForm();
                 filterForm.setFilterName(name);
                 //未配置设备类型时使用默认值
                 if (isEmptyString(filterDeviceType)) {
                     filterDeviceType = "AntiDDoS";
                   }
                 filterForm.setDeviceType(filterDeviceType);
                 // tag starts at 0 so that without an action the threshold test below fails and no
                 // alert threshold is stored.
                 Integer tag = 0;
                 if(!isEmptyString(action)) {
                	 tag = Integer.valueOf(action);
                	 filterForm.setFilterAction(Integer.valueOf(action));
                 }
                 filterForm.setFilterType(protocol);
                 // A threshold is stored only for actions 5 and 7; for other actions it is ignored
                 // even when present.
                 if(!isEmptyString(threshold) && (tag.intValue() == 5 || tag.intValue() == 7)) {
                	 filterForm.setFilterAlert(Integer.valueOf(threshold));
                 }
                 
                 filterForm.setHttpFilterFormList(httpFilterFormList);
                 filterFormList.add(filterForm);
             }
             form.setFilterFormList(filterFormList);
        }
         
    }
    
    /**
     * Parses the filter-list inside global-policy the same way parseByDevice parses the root
     * filter list, flagging each filter as global configuration and storing the result with
     * setGlobalFilterFormList. filter-list is mandatory here, each filter needs a keyword-list and
     * each keyword a keyword-content.
     */
    private static void parseGlobalFilter(Element globalFilter, ImportForm form) {
        
        /** 过滤器列表 */
        List<Element> elementFilterlist = globalFilter.element("filter-list").elements("filter");
        // An empty filter-list leaves the global filter list unset.
        if(null != elementFilterlist && !elementFilterlist.isEmpty()) {
            List<FilterForm> filterFormList = new ArrayList<FilterForm>();
            for(Element element : elementFilterlist) {
           	 String name = element.elementText("name");
           	 String filterDeviceType = element.elementText("device-type");
                String protocol = element.elementText("protocol");
                String action = element.elementText("action");
                String threshold = element.elementText("threshold");
                
                List<Element> elementKeywordList = element.element("keyword-list").elements("keyword");
                
                List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
                HttpFilterForm httpFilterForm = null;
                for(Element keyword : elementKeywordList) {
               	 String key = keyword.elementText("keyword-key");
               	 String content = keyword.elementText("keyword-content");
               	 httpFilterForm = new HttpFilterForm();
               	 httpFilterForm.setFilterKey(key);
               	 //还原关键字中转义的空格
               	 content = content.replace("&nbsp;", " ");
               	 httpFilterForm.setFilterContent(content);
               	 httpFilterFormList.add(httpFilterForm);
                }
                
                FilterForm filterForm = new FilterForm();
                // The only difference from the root filter parse: each filter here is marked as
                // global configuration.
                filterForm.setGlobalFilterConfig(true);
                filterForm.setFilterName(name);
                //未配置设备类型时使用默认值
                if (isEmptyString(filterDeviceType)) {
                    filterDeviceType = "AntiDDoS";
                  }
                filterForm.setDeviceType(filterDeviceType);
                Integer tag = 0;
                if(!isEmptyString(action)) {
               	 tag = Integer.valueOf(action);
               	 filterForm.setFilterAction(Integer.valueOf(action));
                }
                filterForm.setFilterType(protocol);
                if(!isEmptyString(threshold) && (tag.intValue() == 5 || tag.intValue() == 7)) {
               	 filterForm.setFilterAlert(Integer.valueOf(threshold));
                }
                
                filterForm.setHttpFilterFormList(httpFilterFormList);
                filterFormList.add(filterForm);
            }
            // Kept apart from the root-level list, which parseByDevice stores with
            // setFilterFormList.
            form.setGlobalFilterFormList(filterFormList);
       }
        
   }

}
