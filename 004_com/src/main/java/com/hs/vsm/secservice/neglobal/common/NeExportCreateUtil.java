/*
 * Builds an XML export of a device's global defense settings, IP locations, filters and per-zone
 * policies with dom4j, then writes it to a file. createXml adds the header fields and need-* flags
 * and calls exportByDevcie for the device-level sections. It then calls dealZone once per exported
 * zone, or once for a placeholder zone, and finally calls outPutXml. dealZone passes work to
 * helpers for fault rules, IP and port lists, defense mode, filters, locations and per-protocol
 * policies. Each writing helper appends to an element it is given, so call order fixes element
 * order in the file; missing data mostly becomes placeholder elements with empty text or "0".
 */
package com.hs.vsm.secservice.neglobal.common;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * <p>
 * Description: 探针设备导出XML工具类<br />
 * 创建XML
 * </p>
 */
public final class NeExportCreateUtil {
    /**
     * Cached instance returned by getInstance. Every other member of the class is static and there
     * are no instance fields, so this object carries no state of its own and all export work goes
     * through the static methods.
     */
    private static NeExportCreateUtil zoneExportCreateUtils = null;
    /**
     * Shared logger. It records failures while opening, writing or closing the output file, and
     * the RuntimeException that createXml catches before converting it to a LegoCheckedException.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Protocol names written into each policy's protocol element. dealZoneBasicInfo,
     * dealTcpAddTcpDns and dealDnsAddUdpDns also compare a service's getProtocol() against TCP,
     * UDP, HTTP, HTTPS, DEFAULT, TCP_DNS and UDP_DNS to choose which policies to write and whether
     * to read the service's form.
     */
    private static final String POLICY_PROTOCOL_TCP = "TCP";
    private static final String POLICY_PROTOCOL_UDP = "UDP";
    private static final String POLICY_PROTOCOL_ICMP = "ICMP";
    private static final String POLICY_PROTOCOL_OTHER = "Other";
    private static final String POLICY_PROTOCOL_DNS = "DNS";
    private static final String POLICY_PROTOCOL_SIP = "SIP";
    private static final String POLICY_PROTOCOL_HTTP = "HTTP";
    private static final String POLICY_PROTOCOL_HTTPS = "HTTPS";
    /**
     * Written verbatim, spaces included, as the protocol text of the policy built by
     * createTopNStudy.
     */
    private static final String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";
    /**
     * The two DNS-related variants. In a DEFAULT service they are written last, and because the
     * service protocol is then DEFAULT rather than the variant itself, they are written with
     * default values only.
     */
    private static final String POLICY_PROTOCOL_TCP_DNS = "TCP_DNS";
    private static final String POLICY_PROTOCOL_UDP_DNS = "UDP_DNS";
    /**
     * A service whose protocol equals DEFAULT gets the full set of eleven protocol policies in its
     * policy-list; see dealZoneBasicInfo.
     */
    private static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";
    /**
     * Tag values for createTcp and createDns. CREATE makes them ignore the service's policy form
     * and write defaults. CREATE_SET_TRXT, or any value other than CREATE, lets them read the
     * form.
     */
    private static final String CREATE = "create";
    private static final String CREATE_SET_TRXT = "setText";
    /**
     * Policy enable flags are written as "1" or "0" through dealBoolean. The header need-* flags
     * in createXml use the words "true" and "false" instead, so the file mixes both styles.
     */
    private static final String TRUE = "1";
    private static final String FALSE = "0";
    /**
     * TRUE_BOOLEAN is also the only string form that dealBoolean turns into "1"; FALSE_BOOLEAN is
     * used only for the need-* header flags.
     */
    private static final String TRUE_BOOLEAN = "true";
    private static final String FALSE_BOOLEAN = "false";

    /**
     * 构造函数
     */
    private NeExportCreateUtil() {

    }

    /**
     * 获取实例对象
     * @return NeExportCreateUtil
     */
    public static NeExportCreateUtil getInstance() {
        // Creates the instance on the first call via reflection. The private constructor is
        // accessible because the reflective call is made from inside this class.
        if (null == zoneExportCreateUtils) {
            try {
                zoneExportCreateUtils = NeExportCreateUtil.class.newInstance();
            } catch (InstantiationException e) {
                // Either reflective failure makes this call return null and leaves the field
                // unset, so a later call tries again rather than keeping the failure.
                return null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return zoneExportCreateUtils;
    }

    /**
     * 创建xml
     * @param form ImportForm
     * @param exportDeviceMap Map<Long, String>
     * @param filterMap Map<Long, String>
     * @param conditionForm conditionForm
     * @param progressState ProgressState
     * @param isSupportOutbound 是否支持下行
     */
    public static void createXml(ImportForm form, Map<Long, String> exportDeviceMap, Map<Long, String> filterMap,
            ExportZoneConditionForm conditionForm, ProgressState progressState, boolean isSupportOutbound) {
        // A null form is replaced by an empty ImportForm so the header and device sections still
        // get their placeholder elements. conditionForm and progressState have no such fallback
        // and are dereferenced directly.
        if (null == form) {
            form = new ImportForm();
        }
        try {
            // Kept raw, possibly null, for exportByDevcie and the zone-list decision below; both
            // do their own null checks instead of using the normalized copy.
            String exportSelectedContent = conditionForm.getExportSelectedContent();
            Document document = DocumentHelper.createDocument();
            // Root children appear in the order of the addElement calls: system-version,
            // dimension, time, the three need-* flags, then device-info, global-policy,
            // ip-location-list and filter-list from exportByDevcie, and finally zone-list.
            Element root = document.addElement("root");
            Element systemVersion = root.addElement("system-version");
            // dealNull turns null header values into empty text, so all three header elements are
            // always present. The written dimension comes from the form, while the zone logic
            // reads conditionForm.getDimension() separately.
            systemVersion.setText(dealNull(form.getSystemVersion()));
            Element dimension = root.addElement("dimension");
            dimension.setText(dealNull(form.getDimension()));
            Element time = root.addElement("time");
            time.setText(dealNull(form.getTime()));
            // This reads the same value as exportSelectedContent. A null selection becomes "", so
            // the contains() checks below are false and every flag is written as false.
            String selected = dealNull(conditionForm.getExportSelectedContent());
            // All three flag elements are added before any text is set, which fixes their order as
            // location, filter, policy.
            Element needLocation = root.addElement("need-location");
            Element needFilter = root.addElement("need-filter");
            Element needPolicy = root.addElement("need-policy");
            // Matching is by substring. Example: a selection of "ipLocation,filter" makes
            // need-location and need-filter true and need-policy false, and any selection text
            // containing "filter" anywhere also counts as selecting filters.
            if (selected.contains("ipLocation")) {
                needLocation.setText(TRUE_BOOLEAN);
            } else {
                needLocation.setText(FALSE_BOOLEAN);
            }
            if (selected.contains("filter")) {
                needFilter.setText(TRUE_BOOLEAN);
            } else {
                needFilter.setText(FALSE_BOOLEAN);
            }
            if (selected.contains("defensePolicy")) {
                needPolicy.setText(TRUE_BOOLEAN);
            } else {
                needPolicy.setText(FALSE_BOOLEAN);
            }

            // Runs before the first progress step and before zone-list exists, so the device,
            // global-policy, location and filter sections come ahead of zone-list in the file.
            exportByDevcie(form, exportSelectedContent, conditionForm, root);

            // First of three progress steps, reached once every non-zone section has been built in
            // memory.
            progressState.next();
            Element zoneList = root.addElement("zone-list");
            // The zone forms come from the import form; a null or empty list is handled below by
            // writing one placeholder zone.
            List<ZonePolicyApplyForm> zoneFormList = form.getZoneFormList();

            // Decides whether real zones are exported. In the device dimension zones are written
            // only when the selection contains defensePolicy; in any other dimension tag is forced
            // to true. Example: dimension "device" with selection "filter" gives tag false, so one
            // placeholder zone is written even if zoneFormList has entries.
            boolean tag = (null == exportSelectedContent ? false : exportSelectedContent.contains("defensePolicy"));
            tag = ("device".equals(conditionForm.getDimension()) ? tag : true);
            // The placeholder path still calls dealZone, with a freshly constructed
            // ZonePolicyApplyForm, so zone-list always holds at least one zone with the full child
            // structure.
            if (null == zoneFormList || zoneFormList.isEmpty() || !tag) {
                Element zone = zoneList.addElement("zone");
                ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
                Element zoneInfo = zone.addElement("zone-info");
                dealZone(zone, zoneInfo, zonePolicyApplyForm, exportDeviceMap, filterMap, conditionForm,
                        isSupportOutbound);
            } else {
                // zone节点
                for (ZonePolicyApplyForm zonePolicyApplyForm : zoneFormList) {
                    // Each zone gets its own zone element with zone-info as its first child;
                    // dealZone appends every other child after it.
                    Element zone = zoneList.addElement("zone");
                    Element zoneInfo = zone.addElement("zone-info");
                    dealZone(zone, zoneInfo, zonePolicyApplyForm, exportDeviceMap, filterMap, conditionForm,
                            isSupportOutbound);
                }
            }
            // Second progress step, reached once all zones are built in memory; the output file
            // has not been opened yet.
            progressState.next();
            // 生成xml文件
            outPutXml(document, conditionForm.getExportFilePath());
            // Third progress step, reached once the file has been opened and written. A failure
            // to close the file is only logged.
            progressState.next();
        } catch (RuntimeException e) {
            // Every RuntimeException is logged and rethrown as a LegoCheckedException with the
            // element-creation error code. This includes the IllegalStateException from outPutXml
            // and any NullPointerException from a null conditionForm or progressState. The
            // progress steps after the failure point are skipped.
            log.error("Generate XML file node failure :", e);
            throw new LegoCheckedException(AticErrorCodeDef.POLICY_IMPORT_EXPORT_CREATE_ELEMENT_ERROR, e);
        }
    }

    /**
     * @param doc Document
     * @param exportFilePath String
     */
    public static void outPutXml(Document doc, String exportFilePath) {

        // Writes doc to exportFilePath as pretty-printed UTF-8 and replaces any existing file.
        // Failures to open or write the file are thrown as IllegalStateException. Failures on
        // closing are only logged.
        XMLWriter writer = null;
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("UTF-8");
        // The path is used as given; no directory is created, so a missing parent directory makes
        // the open below fail.
        File file = new File(exportFilePath);
        FileOutputStream fos = null;
        try {
            // Opening the stream creates the file or truncates an existing one before anything is
            // written.
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            log.error("File found failure :", e);
            // Thrown unchecked so that createXml's RuntimeException handler logs it again and
            // converts it into its checked error.
            throw new IllegalStateException("File found failure", e);
        }
        try {
            // If the XMLWriter cannot be built, the failure is only logged and writer stays null.
            // The write step below is then skipped, and the file opened above is left empty
            // without any exception reaching the caller.
            writer = new XMLWriter(fos, format);
        } catch (UnsupportedEncodingException e) {
            log.error("create XMLWriter is failure :", e);
        }
        try {
            if (null != writer) {
                // The whole document is written in one call; flush pushes buffered output to the
                // stream before the close steps run.
                writer.write(doc);
                writer.flush();
            }
        } catch (IOException e) {
            log.error("write out XML file is failure :", e);
            // A write failure is rethrown after logging, but the finally block below still runs
            // first to close both the writer and the stream.
            throw new IllegalStateException("write out XML file is failure", e);
        } finally {

            // The writer is closed first and the stream after it, each in its own try, so a
            // failure while closing the writer still lets the stream be closed.
            try {
                if (null != writer) {
                    writer.close();
                }
            } catch (IOException e) {
                log.error("Close writer is error", e);
            }
            closeFileOutput(fos);

        }

    }

    /**
     * Closes the stream if it was opened. An IOException on close is logged and swallowed, so it
     * never replaces an exception already thrown by the write step.
     */
    private static void closeFileOutput(FileOutputStream fileOutput) {
        try {
            if (null != fileOutput) {
                fileOutput.close();
            }
        } catch (IOException e) {
            log.error("Close FileOutputStream is error", e);
        }
    }

    /**
     * @param value Object
     * @return String
     */
    private static String dealNull(Object value) {
        // Text form for any value: null becomes "" and anything else its toString(). Example: an
        // Integer 5 gives "5" and a Boolean true gives "true". Nearly every setText in this class
        // goes through it or through dealBoolean.
        return null != value ? value.toString() : "";
    }

    /**
     * @param value Object
     * @return String
     */
    private static String dealBoolean(Object value) {
        // Gives "1" only when the string form is exactly "true"; otherwise "0". String
        // concatenation turns null into "null", so null also gives "0". Examples: Boolean.TRUE or
        // "true" give "1"; "TRUE", "1", false or null give "0".
        return TRUE_BOOLEAN.equals(value + "") ? TRUE : FALSE;
    }

    /**
     * 创建TCP协议或TCP协议下的DNS
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     * @param pro String
     * @param tag String
     */
    private static void createTcp(Element policylist, ZoneServiceForm zoneServiceForm, String pro,
            String tag) {
        // Builds one policy element for TCP or TCP_DNS; pro becomes the protocol text. All
        // children are added first, which fixes their order in the file, and their text is filled
        // afterwards in a different order without affecting that layout.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");

        /*TCP属性*/
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element tcpTrafficLimitingEnable = policyTcp.addElement("tcp-traffic-limiting-enable");
        Element tcpTrafficLimitingThreshold = policyTcp.addElement("tcp-traffic-limiting-threshold");
        Element tcpFragmentTrafficLimitingEnable = policyTcp.addElement("tcp-fragment-traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("tcp-fragment-traffic-limiting-threshold");
        Element tcpNewDestSessionLimitingEnable = policyTcp.addElement("tcp-new-dest-session-limiting-enable");
        Element tcpNewDestSessionLimitingThreshold = policyTcp.addElement("tcp-new-dest-session-limiting-threshold");

        // defense-enable starts the defense group, which follows the block and traffic-limiting
        // group; the syn-flood, syn-ack, ack, fragment and first-packet subgroups come after it.
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element tcpDefenseEnable = policyTcp.addElement("tcp-abnormal-defense-enable");
        Element tcpDefenseThreshold = policyTcp.addElement("tcp-abnormal-defense-threshold");
        Element tcpBasicDefenseEnable = policyTcp.addElement("tcp-basic-defense-enable");
        Element synFloodAttackDefenseEnable = policyTcp.addElement("syn-flood-attack-defense-enable");

        Element synFloodAttackDefenseFirstPacketCheckEnable =
                policyTcp.addElement("syn-flood-attack-defense-first-packet-check-enable");
        Element synFloodAttackDefenseFirstPacketCheckInterval =
                policyTcp.addElement("syn-flood-attack-defense-first-packet-check-interval");
        Element synFloodAttackDefenseThreshold =
                policyTcp.addElement("syn-flood-attack-defense-threshold");
        Element synflooddefendmodeEnable = policyTcp.addElement("syn-flood-attack-defense-auth-enable");
        Element synfloodMode = policyTcp.addElement("syn-flood-attack-defense-auth-mode");
        Element synRationLimiteEnable =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-enable");
        Element synRationLimiteThreshold =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-threshold");
        Element synRationLimitecycle =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-cycle");
        Element synRationLimitePacketsThreshold =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        Element synRationLimitePacketscycle =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-cycle");

        Element synAckFloodEnable = policyTcp.addElement("synack-flood-attack-defense-enable");
        Element synAckFloodAlertRate = policyTcp.addElement("synack-flood-attack-defense-threshold");
        Element synAckSourceEnable = policyTcp.addElement("synack-flood-attack-defense-source-enable");
        Element synAckFirstPacketCheckEnable =
                policyTcp.addElement("synack-flood-attack-defense-first-packet-check-enable");
        Element synAckLimit = policyTcp.addElement("synack-flood-attack-defense-first-packet-check-interval");

        Element ackDefenseEnable = policyTcp.addElement("ack-flood-attack-defense-enable");
        Element ackDefenseMode = policyTcp.addElement("ack-flood-attack-defense-mode");
        Element ackDefenseThreshold = policyTcp.addElement("ack-flood-attack-defense-threshold");

        Element tcpFragmentAttackDefenseEnable = policyTcp.addElement("tcp-fragment-attack-defense-enable");
        Element tcpFragmentAattackDefenseTthreshold = policyTcp.addElement("tcp-fragment-attack-defense-threshold");
        Element finDefenseEnable = policyTcp.addElement("fin-flood-attack-defense-enable");
        Element finDefenseThreshold = policyTcp.addElement("fin-flood-attack-defense-threshold");

        // The tcp-first-packet-check pair is filled from getTcpEnable and the
        // getTcpLowerLimit/getTcpUpperLimit pair, not from the syn-flood first-packet getters.
        Element tcpFirestPacketCheck = policyTcp.addElement("tcp-first-packet-check-enable");
        Element tcpFirestPacketCheckInterval = policyTcp.addElement("tcp-first-packet-check-interval");

        Element sourceIpLimitingEnable =
                policyTcp.addElement("source-ip-tcp-ratio-anomaly-limiting-enable");
        Element sourceIpLimitingThreshold =
                policyTcp.addElement("source-ip-tcp-ratio-anomaly-limiting-threshold");
        Element tcpConnectionDefenseEnable = policyTcp.addElement("tcp-connection-flood-attack-defense-enable");
        Element destinationIpAddressThreshold =
                policyTcp.addElement("concurrent-connection-check-by-destination-ip-address-threshold");
        Element newDestinationIpAddressThreshold =
                policyTcp.addElement("new-connection-rate-check-by-destination-ip-address-threshold");
        Element newSourceIpAddressEnable =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-enable");
        Element newSourceIpAddressThreshold =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-threshold");
        Element newSourceIpAddressCheckCycle =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-check-cycle");
        Element sourceIpAddressEnable =
                policyTcp.addElement("connection-number-check-for-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("connection-number-check-for-source-ip-address-threshold");
        Element abnormalSessionCheckEnable = policyTcp.addElement("abnormal-session-check-enable");
        Element abnormalSessionCheckThreshold = policyTcp.addElement("abnormal-session-check-threshold");
        Element abnormalSessionCheckCheckCycle = policyTcp.addElement("abnormal-session-check-check-cycle");
        Element connectionCheckEnable = policyTcp.addElement("null-connection-check-enable");
        Element connectionCheckMinimumPacketsPerConnection =
                policyTcp.addElement("null-connection-check-minimum-packets-per-connection");
        Element connectionCheckCheckCycle =
                policyTcp.addElement("null-connection-check-check-cycle");
        Element retransmissionSessionCheckEnable = policyTcp.addElement("retransmission-session-check-enable");
        Element packetNumberThreshold =
                policyTcp.addElement("retransmission-session-check-retransmission-packet-number-threshold");

        // The sockstress pair is filled from getWindowSizeCheckEnable and getWindowSize.
        Element sockstressEnable = policyTcp.addElement("sockstress-enable");
        Element windowSizeThreshold = policyTcp.addElement("sockstress-tcp-window-size-threshold");

        Element sessionCheckEnable = policyTcp.addElement("session-check-enable");
        Element sessionConnRate = policyTcp.addElement("session-conn-rate");
        Element sessionCheckDuration = policyTcp.addElement("session-check-duration");
        Element ackCheckEnable = policyTcp.addElement("ack-check-enable");
        Element ackMinPacketsNum = policyTcp.addElement("ack-min-packets-num");
        Element bigPacketLength = policyTcp.addElement("big-packet-length");
        Element bigPacketRatio = policyTcp.addElement("big-packet-ratio");
        Element synCheckEnable = policyTcp.addElement("syn-check-enable");
        Element synPacketsNum = policyTcp.addElement("syn-packets-num");
        Element synratioLimitPackets = policyTcp.addElement("syn-ratio-Limit-packets");
        Element synBlackListEnable = policyTcp.addElement("syn-blackList-enable");
        Element synExceptionTimes = policyTcp.addElement("syn-exception-times");
        Element synTotalCheckTimes = policyTcp.addElement("syn-total-check-times");

        // With tag equal to CREATE, or with no service form, tcpDefendPolicyForm stays null and
        // every field takes its default. Enable flags become "0", thresholds and intervals become
        // "", and the ack-flood mode becomes Constant.ACK_FLOODMODE_BASIC.
        protocol.setText(pro);
        TcpDefendPolicyForm tcpDefendPolicyForm = null;
        if (null != zoneServiceForm && !CREATE.equals(tag)) {
            tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        }
        // From here each element reads one getter of the TCP form. dealBoolean is used for enable
        // flags and dealNull for thresholds, rates and cycles, so a null getter yields "0" or ""
        // respectively.
        blockEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpBlock()));
        trafficLimitingEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpLimitEnable()));
        tcpTrafficLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpLimitSubEnable()));
        tcpTrafficLimitingThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getMaxSpeed()));
        tcpFragmentTrafficLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpFragLimitEnable()));
        trafficLimitingThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getFragMaxSpeed()));
        tcpNewDestSessionLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpNewDestSessionLimitEnable()));
        tcpNewDestSessionLimitingThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpNewDestSessionLimit()));
        defenseEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpDefendEnable()));
        tcpDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpAbnormalEnable()));
        tcpDefenseThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpAbnormalAlertRate()));
        tcpBasicDefenseEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpBasicEnable()));
        synFloodAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynfloodEnable()));
        synFloodAttackDefenseFirstPacketCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynFirstPacketCheckEnable()));
        // The interval is one text value built from the two limits. Example: 10 and 100 give
        // "10-100"; if either limit is null the element is empty.
        synFloodAttackDefenseFirstPacketCheckInterval.setText(
                null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(
                        tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(),
                        tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()));
        synFloodAttackDefenseThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynfloodAlertRate()));
        // Unlike the other enable flags, the syn-flood auth enable defaults to "", not "0", when
        // there is no policy form.
        synflooddefendmodeEnable.setText(null == tcpDefendPolicyForm ? ""
                : dealBoolean(tcpDefendPolicyForm.getSynFloodDefendModeEnable()));
        synfloodMode.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynfloodMode()));
        synRationLimiteEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynratioEnable()));
        synRationLimiteThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitRate()));
        synRationLimitecycle.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioDuration()));
        synRationLimitePacketsThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynMaxPackets()));
        synRationLimitePacketscycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynMaxPacketsDuration()));
        synAckFloodEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynAckFloodEnable()));
        synAckFloodAlertRate.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynAckFloodAlertRate()));
        synAckSourceEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynAckSourceEnable()));
        synAckFirstPacketCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()));
        synAckLimit.setText(null == tcpDefendPolicyForm ? ""
                : dealFirstPacketInterval(tcpDefendPolicyForm.getSynAckLowerLimit(),
                        tcpDefendPolicyForm.getSynAckUpperLimit()));
        ackDefenseEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getAckFloodEnable()));
        // The ack-flood mode default is a constant rather than an empty string, so a default TCP
        // policy still names a mode.
        ackDefenseMode.setText(null == tcpDefendPolicyForm ? Constant.ACK_FLOODMODE_BASIC.toString()
                : dealNull(tcpDefendPolicyForm.getAckFloodMode()));
        ackDefenseThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getAckFloodAlertRate()));
        tcpFragmentAttackDefenseEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpFragEnable()));
        tcpFragmentAattackDefenseTthreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpFragAlertRate()));
        // fin-flood-attack-defense reads the getFinRstFlood pair of the form.
        finDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getFinRstFloodEnable()));
        finDefenseThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getFinRstFloodAlertRate()));
        tcpFirestPacketCheck.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpEnable()));
        tcpFirestPacketCheckInterval.setText(null == tcpDefendPolicyForm ? ""
                : dealFirstPacketInterval(tcpDefendPolicyForm.getTcpLowerLimit(),
                        tcpDefendPolicyForm.getTcpUpperLimit()));
        sourceIpLimitingEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpratioEnable()));
        sourceIpLimitingThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpratioLimitRate()));
        tcpConnectionDefenseEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpConnEnable()));
        // The destination-IP concurrent-connection threshold reads getTcpDesttipNum and the
        // new-connection threshold reads getTcpNewDestipRate; the source-IP checks below use the
        // getTcpNewSrctip and getTcpSrctip getters.
        destinationIpAddressThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpDesttipNum()));
        newDestinationIpAddressThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewDestipRate()));
        newSourceIpAddressEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpNewSrctipEnable()));
        newSourceIpAddressThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipRate()));
        newSourceIpAddressCheckCycle.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipInterval()));
        sourceIpAddressEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpSrctipEnable()));
        sourceIpAddressThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpSrctipNum()));
        // The abnormal-session pair reads getIllegalConnCount and its interval, while the
        // null-connection group reads getIllegalMinConnNumEnable, getIllegalConnNum and
        // getIllegalConnNumInterval.
        abnormalSessionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getIllegalSessionEnable()));
        abnormalSessionCheckThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getIllegalConnCount()));
        abnormalSessionCheckCheckCycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getIllegalConnCountInterval()));
        connectionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getIllegalMinConnNumEnable()));
        connectionCheckMinimumPacketsPerConnection.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getIllegalConnNum()));
        connectionCheckCheckCycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getIllegalConnNumInterval()));
        // retransmission-session-check reads getSackCheckEnable and getSackCheckMaxNumber.
        retransmissionSessionCheckEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSackCheckEnable()));
        packetNumberThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSackCheckMaxNumber()));
        sockstressEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getWindowSizeCheckEnable()));
        windowSizeThreshold
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getWindowSize()));

        // The session, ack, big-packet and syn check fields are each filled from the getter of the
        // same name; their place in the file was fixed by the addElement calls near the top.
        sessionCheckEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSessionCheckEnable()));
        sessionConnRate
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSessionConnRate()));
        sessionCheckDuration.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSessionCheckDuration()));
        ackCheckEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getAckCheckEnable()));
        ackMinPacketsNum
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getAckMinPacketsNum()));
        bigPacketLength
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getBigPacketLength()));
        bigPacketRatio
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getBigPacketRatio()));
        synCheckEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynCheckEnable()));
        synratioLimitPackets.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitPackets()));
        packetNumberThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSackCheckMaxNumber()));
        synBlackListEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynBlackListEnable()));
        synExceptionTimes
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynExceptionTimes()));
        synTotalCheckTimes
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynTotalCheckTimes()));
        synCheckEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynCheckEnable()));

        // syn-packets-num is filled last, but it is written between syn-check-enable and
        // syn-ratio-Limit-packets because child order follows the addElement calls.
        synPacketsNum.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynPacketsNum()));
    }

    /**
     * 创建UDP协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void createUdp(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Builds the inbound UDP policy. Unlike createTcp and createDns it takes no tag, so it
        // always reads the service's UDP form when one exists.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element udpTtrafficLimitingEnable = policyTcp.addElement("udp-traffic-limiting-enable");
        Element udpTrafficLimitingThreshold = policyTcp.addElement("udp-traffic-limiting-threshold");
        Element udpFragmentRateLimitingEnable = policyTcp.addElement("udp-fragment-rate-limiting-enable");
        Element udpFragmentRateLimitingThreshold = policyTcp.addElement("udp-fragment-rate-limiting-threshold");
        Element udpNewDestSessionLimitingEnable = policyTcp.addElement("udp-new-dest-session-limiting-enable");
        Element udpNewDestSessionLimitingThreshold =
                policyTcp.addElement("udp-new-dest-session-limiting-threshold");

        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element udpAbnormalDefenseEnable = policyTcp.addElement("udp-abnormal-defense-enable");
        Element udpAbnormalDefenseThreshold = policyTcp.addElement("udp-abnormal-defense-threshold");
        Element udpFloodFingerprintDefenseEnable =
                policyTcp.addElement("udp-flood-fingerprint-defense-enable");
        Element udpFloodFingerprintDefenseThreshold =
                policyTcp.addElement("udp-flood-fingerprint-defense-threshold");
        Element udpFragmentAttackDefenseEnable = policyTcp.addElement("udp-fragment-attack-defense-enable");
        Element udpFragmentAttackDefenseThreshold =
                policyTcp.addElement("udp-fragment-attack-defense-threshold");
        Element packetLengthLearning =
                policyTcp.addElement("fingerprint-learning-parameter-packet-length-learning");
        Element parameterLearningMode =
                policyTcp.addElement("fingerprint-learning-parameter-learning-mode");
        Element parameterOffset = policyTcp.addElement("fingerprint-learning-parameter-offset");
        Element parameterFingerprintLength =
                policyTcp.addElement("fingerprint-learning-parameter-fingerprint-length");

        // Without a service or UDP form, every enable flag below becomes "0" and every threshold
        // or learning parameter becomes "".
        protocol.setText(POLICY_PROTOCOL_UDP);
        UdpDefendPolicyForm udpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            udpDefendPolicyForm = zoneServiceForm.getUdpDefendPolicyForm();
        }
        blockEnable
                .setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpBlock()));
        trafficLimitingEnable.setText(
                null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpLimitEnable()));
        udpTtrafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpMaxSpeedEnable()));
        udpTrafficLimitingThreshold.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpMaxSpeed()));
        udpFragmentRateLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()));
        udpFragmentRateLimitingThreshold.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpFragMaxSpeed()));
        udpNewDestSessionLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpNewDestSessionLimitEnable()));
        udpNewDestSessionLimitingThreshold.setText(null == udpDefendPolicyForm ? ""
                : dealNull(udpDefendPolicyForm.getUdpNewDestSessionLimit()));

        // defense-enable opens the defense group; the abnormal, fingerprint and fragment attack
        // pairs and the learning parameters follow it.
        defenseEnable.setText(
                null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpDefendEnable()));
        udpAbnormalDefenseEnable.setText(
                null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpAbnormalEnable()));
        udpAbnormalDefenseThreshold.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpAbnormalAlertRate()));

        // The flood fingerprint pair reads getAlertSpeedEnable and getAlertSpeed, and the fragment
        // attack pair reads the getFragAlertSpeed getters.
        udpFloodFingerprintDefenseEnable.setText(
                null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getAlertSpeedEnable()));
        udpFloodFingerprintDefenseThreshold.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getAlertSpeed()));

        udpFragmentAttackDefenseEnable.setText(
                null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getFragAlertSpeedEnable()));
        udpFragmentAttackDefenseThreshold.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getFragAlertSpeed()));
        // The four fingerprint-learning parameters are copied as given with no range check; null
        // values become empty text.
        packetLengthLearning.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getPacketLengthLearn()));
        parameterLearningMode
                .setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getLearnMode()));
        parameterOffset.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpOffset()));
        parameterFingerprintLength.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getFingerprintLength()));
    }

    /**
     * 创建ICMP协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void createIcmp(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the inbound ICMP policy with block, limiting and new-destination session fields.
        // createIcmp4Outbound writes a shorter ICMP policy that reuses only the limit sub-enable
        // and max speed values.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingSubEnable = policyTcp.addElement("traffic-limiting-sub-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");
        Element icmpNewDestSessionLimitingEnable =
                policyTcp.addElement("icmp-new-dest-session-limiting-enable");
        Element icmpNewDestSessionLimitingThreshold =
                policyTcp.addElement("icmp-new-dest-session-limiting-threshold");
        protocol.setText(POLICY_PROTOCOL_ICMP);
        IcmpDefendPolicyForm icmpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            icmpDefendPolicyForm = zoneServiceForm.getIcmpDefendPolicyForm();
        }
        blockEnable.setText(
                null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm.getIcmpBlockEnable()));
        // traffic-limiting-enable reads getIcmpMaxSpeedEnable, while traffic-limiting-sub-enable
        // reads getIcmpLimitSubEnable; the threshold is getIcmpMaxSpeed.
        trafficLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE
                : dealBoolean(icmpDefendPolicyForm.getIcmpMaxSpeedEnable()));
        trafficLimitingSubEnable.setText(null == icmpDefendPolicyForm ? FALSE
                : dealBoolean(icmpDefendPolicyForm.getIcmpLimitSubEnable()));
        trafficLimitingThreshold
                .setText(null == icmpDefendPolicyForm ? "" : dealNull(icmpDefendPolicyForm.getIcmpMaxSpeed()));
        icmpNewDestSessionLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE
                : dealBoolean(icmpDefendPolicyForm.getIcmpNewDestSessionLimitEnable()));
        icmpNewDestSessionLimitingThreshold.setText(null == icmpDefendPolicyForm ? ""
                : dealNull(icmpDefendPolicyForm.getIcmpNewDestSessionLimit()));
    }

    /**
     * 创建Other协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void createOther(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the policy for the Other protocol; it always reads the service's Other form when
        // present, with "0" and "" as defaults.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingSubEnable = policyTcp.addElement("traffic-limiting-sub-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        Element otherNewDestSessionLimitingEnable =
                policyTcp.addElement("other-new-dest-session-limiting-enable");
        Element otherNewDestSessionLimitingThreshold =
                policyTcp.addElement("other-new-dest-session-limiting-threshold");

        // The new-destination session elements were added before defense-enable but are filled
        // after it; their position in the file follows the addElement order.
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element defenseThreshold = policyTcp.addElement("defense-threshold");
        protocol.setText(POLICY_PROTOCOL_OTHER);
        OtherDefendPolicyForm otherDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            otherDefendPolicyForm = zoneServiceForm.getOtherDefendPolicyForm();
        }
        // traffic-limiting-enable reads getOtherDefendEnable, while defense-enable further down
        // reads getOtherDefenseEnable. The two getters differ by one word and feed different
        // elements.
        blockEnable
                .setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm.getOtherBlock()));
        trafficLimitingEnable.setText(null == otherDefendPolicyForm ? FALSE
                : dealBoolean(otherDefendPolicyForm.getOtherDefendEnable()));
        trafficLimitingSubEnable.setText(null == otherDefendPolicyForm ? FALSE
                : dealBoolean(otherDefendPolicyForm.getOtherLimitSubEnable()));
        trafficLimitingThreshold.setText(
                null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm.getOtherAlertRate()));
        defenseEnable.setText(null == otherDefendPolicyForm ? FALSE
                : dealBoolean(otherDefendPolicyForm.getOtherDefenseEnable()));
        defenseThreshold
                .setText(null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm.getFingerAlert()));
        otherNewDestSessionLimitingEnable.setText(null == otherDefendPolicyForm ? FALSE
                : dealBoolean(otherDefendPolicyForm.getOtherNewDestSessionLimitEnable()));
        otherNewDestSessionLimitingThreshold.setText(null == otherDefendPolicyForm ? ""
                : dealNull(otherDefendPolicyForm.getOtherNewDestSessionLimit()));
    }

    /**
     * 创建DNS协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     * @param pro String
     * @param tag String
     */
    private static void createDns(Element policylist, ZoneServiceForm zoneServiceForm, String pro,
            String tag) {
        // Builds one DNS policy for either plain DNS or UDP_DNS. pro becomes the protocol text and
        // also decides whether a block-enable child exists.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = null;
        // block-enable is added only for UDP_DNS, so a plain DNS policy has no such child and the
        // null check further down skips it.
        if (POLICY_PROTOCOL_UDP_DNS.equals(pro)) {
            blockEnable = policyTcp.addElement("block-enable");
        }
        Element sourceRateLimitingEnable = policyTcp.addElement("source-rate-limiting-enable");
        Element requestSourceIpAddressEnable =
                policyTcp.addElement("rate-limiting-on-request-packets-of-source-ip-address-enable");
        Element requestSourceIpAddressThreshold =
                policyTcp.addElement("rate-limiting-on-request-packets-of-source-ip-address-threshold");
        Element replytSourceIpAddressEnable =
                policyTcp.addElement("rate-limiting-on-reply-packets-of-source-ip-address-enable");
        Element replySourceIpAddressThreshold =
                policyTcp.addElement("rate-limiting-on-reply-packets-of-source-ip-address-threshold");

        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element cacheServerEnable = policyTcp.addElement("unique-configuration-item-of-the-cache-server-enable");
        Element cacheServerRFADefenseEnable =
                policyTcp.addElement("cache-server-dns-request-flood-attack-defense-enable");
        Element cacheServerRFADefenseMode =
                policyTcp.addElement("cache-server-dns-request-flood-attack-defense-mode");
        Element cacheServerRFADefenseThreshold =
                policyTcp.addElement("cache-server-dns-request-flood-attack-defense-threshold");
        Element authorizationServerEnable =
                policyTcp.addElement("unique-configuration-item-of-the-authorization-server-enable");
        Element authDefenseEnable =
                policyTcp.addElement("authorization-server-dns-request-flood-attack-defense-enable");
        Element authDefenseMode =
                policyTcp.addElement("authorization-server-dns-request-flood-attack-defense-mode");
        Element authDefenseThreshold =
                policyTcp.addElement("authorization-server-dns-request-flood-attack-defense-threshold");
        Element replyRFADefenseEnable = policyTcp.addElement("dns-reply-flood-attack-defense-enable");
        Element replyRFADefenseThreshold = policyTcp.addElement("dns-reply-flood-attack-defense-threshold");
        Element nxdomainEnable = policyTcp.addElement("detection-of-the-requests-for-nxdomain-enable");
        Element nxdomain = policyTcp.addElement("proportion-taken-by-the-requests-for-nxdomain");
        Element malformedEnable = policyTcp.addElement("packet-malformed-enable");
        Element malformedThreshold = policyTcp.addElement("packet-malformed-threshold");
        Element limitingEnable = policyTcp.addElement("dns-request-packet-length-limiting-enable");
        Element limitingThreshold = policyTcp.addElement("dns-request-packet-length-limiting-threshold");
        Element replyLimitingEnable = policyTcp.addElement("dns-reply-packet-length-limiting-enable");
        Element replyLimitingThreshold = policyTcp.addElement("dns-reply-packet-length-limiting-threshold");
        Element dnsFirestPacketCheck = policyTcp.addElement("dns-first-packet-check-enable");
        Element dnsFirestPacketCheckInterval = policyTcp.addElement("dns-first-packet-check-interval");
        protocol.setText(pro);
        DnsDefendPolicyForm dnsDefendPolicyForm = null;
        // Same tag rule as createTcp: CREATE forces every field to its default even when the
        // service has a DNS form.
        if (null != zoneServiceForm && !CREATE.equals(tag)) {
            dnsDefendPolicyForm = zoneServiceForm.getDnsDefendPolicyForm();
        }
        if (null != blockEnable) {
            blockEnable.setText(
                    null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsBlock()));
        }
        // The source rate-limiting group reads getLimitEnable and the request and reply pairs read
        // the getSrcipReq and getSrcipResp getters.
        sourceRateLimitingEnable.setText(
                null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getLimitEnable()));
        requestSourceIpAddressEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getSrcipReqLimitEnable()));
        requestSourceIpAddressThreshold.setText(
                null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getSrcipReqAlertRate()));
        replytSourceIpAddressEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getSrcipRespLimitEnable()));
        replySourceIpAddressThreshold.setText(
                null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getSrcipRespAlertRate()));

        defenseEnable.setText(
                null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsDefendEnable()));
        // The cache-server and authorization-server blocks read the same three getters:
        // getDnsFloodEnable, getDefendMode and getAlertRate. Each server's enable flag only
        // decides whether those values, or the defaults "0", "" and "", appear under its own
        // elements.
        String cacheEnable = null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getDnsCacheServerEnable());
        cacheServerEnable.setText(cacheEnable);
        // When the cache flag is not "0" the form is certainly non-null, because a null form
        // yields "0"; the null checks inside this branch therefore never pick their default side.
        if (!FALSE.equals(cacheEnable)) {
            cacheServerRFADefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE
                    : dealBoolean(dnsDefendPolicyForm.getDnsFloodEnable()));
            cacheServerRFADefenseMode
                    .setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getDefendMode()));
            cacheServerRFADefenseThreshold
                    .setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getAlertRate()));
        } else {
            cacheServerRFADefenseEnable.setText(FALSE);
            cacheServerRFADefenseMode.setText("");
            cacheServerRFADefenseThreshold.setText("");
        }
        // Example: cache flag true, auth flag false and an alert rate of 500 give a cache-server
        // threshold of "500" and an empty authorization-server threshold.
        String authEnable = null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getDnsAuthServerEnable());
        authorizationServerEnable.setText(authEnable);
        if (!FALSE.equals(authEnable)) {
            authDefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE
                    : dealBoolean(dnsDefendPolicyForm.getDnsFloodEnable()));
            authDefenseMode
                    .setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getDefendMode()));
            authDefenseThreshold
                    .setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getAlertRate()));
        } else {
            authDefenseEnable.setText(FALSE);
            authDefenseMode.setText("");
            authDefenseThreshold.setText("");

        }
        replyRFADefenseEnable.setText(
                null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getReplyFloodEnable()));
        replyRFADefenseThreshold.setText(
                null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getReplyFloodAlertRate()));
        // The nxdomain pair reads the getNoSuchNameCheck getters and the malformed-packet pair
        // reads the getFormatCheck getters.
        nxdomainEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getNoSuchNameCheckEnable()));
        nxdomain.setText(
                null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()));
        malformedEnable.setText(
                null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getFormatCheckEnable()));
        malformedThreshold
                .setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getFormatCheckRatio()));
        // The request and reply length limits read separate enable and length getters; a null
        // value becomes empty text.
        limitingEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable()));
        limitingThreshold.setText(
                null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getDnsRequestMessageLen()));
        replyLimitingEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable()));
        replyLimitingThreshold.setText(null == dnsDefendPolicyForm ? ""
                : dealNull(dnsDefendPolicyForm.getDnsResponseMessageLen()));
        dnsFirestPacketCheck.setText(
                null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsEnable()));
        // The first-packet interval joins getDnsLowerLimit and getDnsUpperLimit with a hyphen and
        // is empty if either is null.
        dnsFirestPacketCheckInterval.setText(null == dnsDefendPolicyForm ? ""
                : dealFirstPacketInterval(dnsDefendPolicyForm.getDnsLowerLimit(),
                        dnsDefendPolicyForm.getDnsUpperLimit()));

    }

    /**
     * 创建SIP协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void createSip(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the SIP policy with block, limiting and the two source checks; it always reads
        // the service's SIP form when present.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element sourceDetectionEnable = policyTcp.addElement("source-detection-enable");
        Element sourceDetectionThreshold = policyTcp.addElement("source-detection-threshold");
        Element sourceIpAddressEnable = policyTcp.addElement("rate-limiting-of-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("rate-limiting-of-source-ip-address-threshold");

        protocol.setText(POLICY_PROTOCOL_SIP);
        SipDefendPolicyForm sipDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            sipDefendPolicyForm = zoneServiceForm.getSipDefendPolicyForm();
        }
        blockEnable
                .setText(null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm.getSipBlock()));
        trafficLimitingEnable.setText(
                null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm.getLimitEnable()));
        trafficLimitingThreshold
                .setText(null == sipDefendPolicyForm ? "" : dealNull(sipDefendPolicyForm.getLimitRate()));
        defenseEnable.setText(
                null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm.getSipDefendEnable()));
        // The source-detection pair reads getSipSrcDetectEnable and getSipAlertRate; the source-IP
        // limiting pair reads the getSipSrcOther getters.
        sourceDetectionEnable.setText(null == sipDefendPolicyForm ? FALSE
                : dealBoolean(sipDefendPolicyForm.getSipSrcDetectEnable()));
        sourceDetectionThreshold
                .setText(null == sipDefendPolicyForm ? "" : dealNull(sipDefendPolicyForm.getSipAlertRate()));
        sourceIpAddressEnable.setText(null == sipDefendPolicyForm ? FALSE
                : dealBoolean(sipDefendPolicyForm.getSipSrcOtherLimitEnable()));
        sourceIpAddressThreshold.setText(
                null == sipDefendPolicyForm ? "" : dealNull(sipDefendPolicyForm.getSipSrcOtherAlertRate()));
    }

    /**
     * 创建HTTP协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void createHttp(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Builds the HTTP policy. The nested closely-monitored-uri-list is added last among its
        // children, so any URI entries follow all the scalar fields in the file.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element packetThreshold =
                policyTcp.addElement("statistics-based-on-destination-ip-address-packet-threshold");
        Element requestThreshold =
                policyTcp.addElement("statistics-based-on-destination-ip-address-request-threshold");
        Element sourceIpAddressEnable = policyTcp.addElement("statistics-based-on-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("statistics-based-on-source-ip-address-threshold");
        Element sourceIpAddressRequestThreshold =
                policyTcp.addElement("statistics-based-on-source-ip-address-request-threshold");
        Element sourceDefenseEnable = policyTcp.addElement("http-source-authentication-defense-enable");
        Element sourceDefenseMode = policyTcp.addElement("http-source-authentication-defense-mode");
        Element srcDefenseEnable =
                policyTcp.addElement("http-source-authentication-defense-verification-code-caption-enable");
        Element sourceDefenseSettings =
                policyTcp.addElement("http-source-authentication-defense-verification-code-caption-settings");
        Element sourceDefenseDetectionEnable =
                policyTcp.addElement("http-source-authentication-defense-proxy-detection-enable");
        Element sourceDefenseHeaderEnable =
                policyTcp.addElement("http-source-authentication-defense-proxy-header-enable");
        Element sourceDefenseHeader = policyTcp.addElement("http-source-authentication-defense-proxy-header");
        Element sourceDefenseTerminationEnable =
                policyTcp.addElement("http-source-authentication-defense-termination-enable");
        Element sourceDefenseTerminationMaxNumAttempt =
                policyTcp.addElement("http-source-authentication-defense-termination-maxnum-attempt");
        Element sourceDefenseTerminationAttemptTime =
                policyTcp.addElement("http-source-authentication-defense-termination-attempt-time");
        Element sourceDefenseSynEnable =
                policyTcp.addElement("http-source-authentication-defense-syn-rate-limiting-enable");
        Element sourceDefenseSynThreshold =
                policyTcp.addElement("http-source-authentication-defense-syn-rate-limiting-threshold");
        Element sourceDefenseAckEnable =
                policyTcp.addElement("http-source-authentication-defense-ack-rate-limiting-enable");
        Element sourceDefenseAckThreshold =
                policyTcp.addElement("http-source-authentication-defense-ack-rate-limiting-threshold");

        Element firstPacketCheckEnable = policyTcp.addElement("http-first-packet-check-enable");
        Element firstPacketCheckInterval = policyTcp.addElement("http-first-packet-check-interval");
        Element learningEnable = policyTcp.addElement("http-fingerprint-learning-enable");
        Element learningCycle = policyTcp.addElement("http-fingerprint-learning-cycle");
        Element learningMatchingCounts = policyTcp.addElement("http-fingerprint-learning-matching-counts");

        Element slowAttackDefenseEnable = policyTcp.addElement("http-slow-attack-defense-enable");
        Element concurrentConnectionNumber =
                policyTcp.addElement("http-slow-attack-defense-concurrent-connection-number");
        Element totalPacketLength = policyTcp.addElement("http-slow-attack-defense-total-packet-length");
        Element checkPacketNumber = policyTcp.addElement("http-slow-attack-defense-check-packet-number");
        Element payloadLength = policyTcp.addElement("http-slow-attack-defense-payload-length");
        Element monitoringDetectionThreshold =
                policyTcp.addElement("destination-ip-based-uri-behavior-monitoring-detection-threshold");
        Element monitoringEnable =
                policyTcp.addElement("source-ip-based-uri-behavior-monitoring-enable");
        Element monitoringDefenseThreshold =
                policyTcp.addElement("source-ip-based-uri-behavior-monitoring-defense-threshold");
        Element closelyMonitoredUriList = policyTcp.addElement("closely-monitored-uri-list");
        protocol.setText(POLICY_PROTOCOL_HTTP);
        HttpDefendPolicyForm httpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            httpDefendPolicyForm = zoneServiceForm.getHttpDefendPolicyForm();
        }
        // The URI list is read only when an HTTP form exists; without one, the empty-list branch
        // below applies.
        List<HttpKeyDetectUriForm> httpKeyDetectUriFormList = null;
        if (null != httpDefendPolicyForm) {
            httpKeyDetectUriFormList = httpDefendPolicyForm.getKeyDetectUriForms();
        }
        if (null != httpKeyDetectUriFormList && !httpKeyDetectUriFormList.isEmpty()) {
            // Each URI form becomes a closely-monitored-uri with monitored-uri and uri-match-mode
            // children. A null entry in the list still yields that element pair, with empty text.
            for (HttpKeyDetectUriForm httpKeyDetectUriForm : httpKeyDetectUriFormList) {
                Element closelyMonitoredUri = closelyMonitoredUriList.addElement("closely-monitored-uri");

                Element monitoredUri = closelyMonitoredUri.addElement("monitored-uri");
                Element uriMatchMode = closelyMonitoredUri.addElement("uri-match-mode");
                monitoredUri.setText(
                        null == httpKeyDetectUriForm ? "" : dealNull(httpKeyDetectUriForm.getHttpUri()));
                uriMatchMode
                        .setText(null == httpKeyDetectUriForm ? "" : dealNull(httpKeyDetectUriForm.getMatchMode()));
            }
        } else {
            // With no URIs the list still gets one closely-monitored-uri, but as an empty element
            // with no children, unlike the populated case.
            Element closelyMonitoredUri = closelyMonitoredUriList.addElement("closely-monitored-uri");
            closelyMonitoredUri.setText("");
        }

        blockEnable
                .setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpBlock()));
        trafficLimitingEnable.setText(
                null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getLimitEnable()));
        trafficLimitingThreshold
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getLimitRate()));
        defenseEnable.setText(
                null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpDefendEnable()));
        packetThreshold
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpAlertRate()));
        requestThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpDestQpsAlertRate()));
        sourceIpAddressEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpSrcStaticEnable()));
        sourceIpAddressThreshold.setText(
                null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSrcStaticRate()));
        sourceIpAddressRequestThreshold
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSrcQpsRate()));
        // The source-authentication group covers mode, verification-code caption, proxy detection,
        // proxy header, termination attempts and the post-authentication SYN and ACK limits, each
        // from its own getter.
        sourceDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpSourceAuthEnable()));
        sourceDefenseMode
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getDefendMode()));
        srcDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpWebDetectEnable()));
        sourceDefenseSettings
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getWebTitle()));
        sourceDefenseDetectionEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpProxyEnable()));
        sourceDefenseHeaderEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpProxyHeaderEnable()));
        sourceDefenseHeader
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpProxyHeader()));
        // The termination elements read getDetectUriEnable, getMaxTimes and getTimeout.
        sourceDefenseTerminationEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getDetectUriEnable()));
        sourceDefenseTerminationMaxNumAttempt
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getMaxTimes()));
        sourceDefenseTerminationAttemptTime
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getTimeout()));
        sourceDefenseSynEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpAfterAuthSynEnable()));
        sourceDefenseSynThreshold
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getAfterAuthSynRate()));
        sourceDefenseAckEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpAfterAuthAckEnable()));
        sourceDefenseAckThreshold
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getAfterAuthAckRate()));

        // http-first-packet-check-enable defaults to "" rather than "0" when the form is absent.
        firstPacketCheckEnable.setText(null == httpDefendPolicyForm ? ""
                : dealBoolean(httpDefendPolicyForm.getHttpFirstPacketEnable()));
        firstPacketCheckInterval.setText(null == httpDefendPolicyForm ? ""
                : dealFirstPacketInterval(httpDefendPolicyForm.getHttpLowerLimit(),
                        httpDefendPolicyForm.getHttpUpperLimit()));
        learningEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getFingerLearnEnable()));
        learningCycle.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getLearnPeriod()));
        learningMatchingCounts
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getMatchTimes()));
        // The slow-attack group reads the four getHttpSlow getters; the URI monitoring elements
        // below read getHttpDetectNumber, getHttpUriEnable and getIllegalRatioNumber.
        slowAttackDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpSlowAttackEnable()));
        concurrentConnectionNumber
                .setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSlowConnNum()));
        totalPacketLength.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSlowContentLength()));
        checkPacketNumber.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSlowCheckPacketNum()));
        payloadLength.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSlowPayloadLength()));
        monitoringDetectionThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpDetectNumber()));
        monitoringEnable
                .setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpUriEnable()));
        monitoringDefenseThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getIllegalRatioNumber()));

    }

    /**
     * 创建HTTPS协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void createHttps(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the HTTPS policy covering limiting, source authentication, SSL renegotiation and
        // session checks, and the ssl-decrypt group. All values come from the service's HTTPS form
        // when present.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element sourceDefenseEnable = policyTcp.addElement("https-source-authentication-defense-enable");
        Element packetThreshold =
                policyTcp.addElement("statistics-based-on-destination-ip-address-packet-threshold");
        Element srcIpAddEnable = policyTcp.addElement("statistics-based-on-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("statistics-based-on-source-ip-address-threshold");
        Element sslDefenseEnable = policyTcp.addElement("ssl-defense-enable");
        Element maximumRenegotiationTimes =
                policyTcp.addElement("ssl-defense-maximum-renegotiation-times");
        Element renegotiationInterval = policyTcp.addElement("ssl-defense-renegotiation-interval");
        Element abnormalSessions =
                policyTcp.addElement("ssl-defense-maximum-number-of-abnormal-sessions");
        Element checkInterva = policyTcp.addElement("ssl-defense-abnormal-session-check-interva");

        Element httpsNegoCheckEnable =
                policyTcp.addElement("ssl-defense-renegotiation-times-check-enable");
        Element httpsSessionCheckEnable = policyTcp.addElement("ssl-defense-session-check-enable");
        Element httpsDecryptEnable = policyTcp.addElement("ssl-decrypt-defense-httpsdecryptenable");
        Element httpsDecryptAlertRate = policyTcp.addElement("ssl-decrypt-defense-httpsdecryptalertrate");
        Element serverCodeEnable = policyTcp.addElement("ssl-decrypt-defense-servercodeenable");
        Element serverCodePeriod = policyTcp.addElement("ssl-decrypt-defense-servercodeperiod");
        Element serverCodeTimes = policyTcp.addElement("ssl-decrypt-defense-servercodetimes");
        Element httpsFingerLearnEnable =
                policyTcp.addElement("ssl-decrypt-defense-httpsfingerlearnenable");
        Element learnPeriod = policyTcp.addElement("ssl-decrypt-defense-learnperiod");
        Element matchTimes = policyTcp.addElement("ssl-decrypt-defense-matchtimes");

        protocol.setText(POLICY_PROTOCOL_HTTPS);
        HttpsDefendPolicyForm httpsDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            httpsDefendPolicyForm = zoneServiceForm.getHttpsDefendPolicyForm();
        }
        blockEnable
                .setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsBlock()));
        trafficLimitingEnable.setText(
                null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getLimitEnable()));
        trafficLimitingThreshold
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getLimitRate()));
        defenseEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsDefendEnable()));
        sourceDefenseEnable
                .setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSrcEnable()));
        packetThreshold
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsAlertRate()));
        srcIpAddEnable.setText(
                null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSrcStaticEnable()));
        sourceIpAddressThreshold
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsSrcStaticRate()));
        sslDefenseEnable
                .setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSslEnable()));
        // The renegotiation and abnormal-session values read the getHttpsNegonum,
        // getHttpsNegointerval, getHttpsIllegalnum and getHttpsIllegalinterval getters.
        maximumRenegotiationTimes
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsNegonum()));
        renegotiationInterval
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsNegointerval()));
        abnormalSessions
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsIllegalnum()));
        checkInterva
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsIllegalinterval()));

        httpsNegoCheckEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsNegoCheckEnable()));
        httpsSessionCheckEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsSessionCheckEnable()));
        // The ssl-decrypt elements are each filled from the HTTPS form getter of the matching
        // name, with "0" for flags and "" for values as defaults.
        httpsDecryptEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsDecryptEnable()));
        httpsDecryptAlertRate.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsDecryptAlertRate()));
        serverCodeEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getServerCodeEnable()));
        serverCodePeriod.setText(
                null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getServerCodePeriod()));
        serverCodeTimes
                .setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getServerCodeTimes()));
        httpsFingerLearnEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsFingerLearnEnable()));
        learnPeriod.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getLearnPeriod()));
        matchTimes.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getMatchTimes()));

    }

    /**
     * 创建top n Study协议
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void createTopNStudy(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the Top N learning settings as pairs of an enable flag and a sampling ratio or
        // cache value.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element hostEnable = policyTcp.addElement("http-host-enable");
        Element hostSamplingRatio = policyTcp.addElement("http-host-sampling-ratio");
        Element uriEnable = policyTcp.addElement("http-uri-enable");
        Element defenseEnable = policyTcp.addElement("http-uri-sampling-ratio");
        Element uriSamplingRatio = policyTcp.addElement("top-n-http-source-ip-addresses-enable");
        Element samplingRatio = policyTcp.addElement("top-n-http-source-ip-addresses-sampling-ratio");
        Element domainNamesEnable = policyTcp.addElement("top-n-requested-domain-names-enable");
        Element dynamicCacheEnable =
                policyTcp.addElement("top-n-requested-domain-names-dynamic-cache-enable");
        Element dynamicCacheValue =
                policyTcp.addElement("top-n-requested-domain-names-dynamic-cache-value");
        Element requestedSamplingRatio =
                policyTcp.addElement("top-n-requested-domain-names-sampling-ratio");
        Element ipAddressesEnable =
                policyTcp.addElement("top-n-dns-request-source-ip-addresses-enable");
        Element ipAddressesSamplingRatio =
                policyTcp.addElement("top-n-dns-request-source-ip-addresses-sampling-ratio");
        Element responseIpAddressesEnable =
                policyTcp.addElement("top-n-dns-response-source-ip-addresses-enable");
        Element responseIpAddressesSamplingRatio =
                policyTcp.addElement("top-n-dns-response-source-ip-addresses-sampling-ratio");
        Element httpsIpAddressesEnable = policyTcp.addElement("top-n-https-source-ip-addresses-enable");
        Element httpsIpAddressesSamplingRatio =
                policyTcp.addElement("top-n-https-source-ip-addresses-sampling-ratio");
        Element tcpIpAddressesEnable = policyTcp.addElement("top-n-tcp-source-ip-addresses-enable");
        Element tcpIpAddressesSamplingRatio =
                policyTcp.addElement("top-n-tcp-source-ip-addresses-sampling-ratio");
        protocol.setText(POLICY_PROTOCOL_TOP_N_STUDY);
        TopNStudyForm topNStudyForm = null;
        if (null != zoneServiceForm) {
            topNStudyForm = zoneServiceForm.getTopNStudyForm();
        }
        hostEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpHostEnable()));
        hostSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpHostSimple()));
        uriEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpUriEnable()));
        // The pairing of elements and getters is fixed here: http-uri-sampling-ratio takes
        // getHttpUriSimple, top-n-http-source-ip-addresses-enable takes getHttpSrcIpEnable and its
        // sampling ratio takes getHttpSrcIpSimple.
        defenseEnable.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpUriSimple()));
        uriSamplingRatio.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpSrcIpEnable()));
        samplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpSrcIpSimple()));
        domainNamesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getDnsQueryDomainEnable()));
        dynamicCacheEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getTopnCacheEnable()));
        dynamicCacheValue.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getTopnCacheNum()));
        requestedSamplingRatio
                .setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getDnsQueryDomainSimple()));
        ipAddressesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getDnsQuerySrcIpEnable()));
        ipAddressesSamplingRatio
                .setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getDnsQuerySrcIpSimple()));
        // The DNS response source-IP pair takes the getDnsReqSrcIp getters, while the DNS request
        // pair above takes the getDnsQuerySrcIp getters.
        responseIpAddressesEnable
                .setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getDnsReqSrcIpEnable()));
        responseIpAddressesSamplingRatio
                .setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getDnsReqSrcIpSimple()));
        httpsIpAddressesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpsEnable()));
        httpsIpAddressesSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpsSimple()));
        tcpIpAddressesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getTcpNewConnEnable()));
        tcpIpAddressesSamplingRatio
                .setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getTcpNewConnSimple()));
    }

    /**
     * @param lowerLimit Object
     * @param upperLimit Object
     * @return String
     */
    private static String dealFirstPacketInterval(Object lowerLimit, Object upperLimit) {
        // Joins the two limits with a hyphen. Example: 5 and 60 give "5-60". Both must be
        // non-null, otherwise the interval is written as "". The order of the limits is not
        // checked.
        return null != lowerLimit && null != upperLimit ? lowerLimit + "-" + upperLimit : "";
    }

    /**
     * 处理TCP协议及TCP协议下的DNS
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     * @param pro String
     */
    private static void dealTcpAddTcpDns(Element policylist, ZoneServiceForm zoneServiceForm, String pro) {
        // Chooses the protocol text and tag for createTcp from the requested variant pro and the
        // service's own protocol. A null service leaves protocol as "".
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        // Traced from the DEFAULT branch of dealZoneBasicInfo: pro TCP_DNS with protocol DEFAULT
        // passes CREATE, so the TCP_DNS policy carries defaults only; it reads the form only when
        // the service protocol is TCP_DNS.
        if (POLICY_PROTOCOL_TCP_DNS.equals(pro)) {
            if (POLICY_PROTOCOL_TCP_DNS.equals(protocol)) {
                createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP_DNS, CREATE_SET_TRXT);
            } else {
                createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP_DNS, CREATE);
            }
        } else if (!POLICY_PROTOCOL_TCP.equals(protocol) && !POLICY_PROTOCOL_DEFAULT.equals(protocol)
                && !POLICY_PROTOCOL_HTTP.equals(protocol) && !POLICY_PROTOCOL_HTTPS.equals(protocol)) {
            createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP, CREATE);
        } else {
            createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP, CREATE_SET_TRXT);
        }
    }

    /**
     * 处理DNS及UDP协议下的DNS
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     * @param pro String
     */
    private static void dealDnsAddUdpDns(Element policylist, ZoneServiceForm zoneServiceForm, String pro) {
        // The DNS counterpart of dealTcpAddTcpDns: it decides the protocol text and the tag passed
        // to createDns.
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        // Traced from dealZoneBasicInfo with protocol DEFAULT: pro UDP_DNS gets CREATE and only
        // defaults, while pro UDP gets a plain DNS policy that reads the service's DNS form.
        if (POLICY_PROTOCOL_UDP_DNS.equals(pro)) {
            if (POLICY_PROTOCOL_UDP_DNS.equals(protocol)) {
                createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_UDP_DNS, CREATE_SET_TRXT);
            } else {
                createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_UDP_DNS, CREATE);
            }
        } else if (!POLICY_PROTOCOL_UDP.equals(protocol) && !POLICY_PROTOCOL_DEFAULT.equals(protocol)) {
            createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_DNS, CREATE);
        } else {
            createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_DNS, CREATE_SET_TRXT);
        }
    }

    /**
     * @param zone Element
     * @param zoneInfo Element
     * @param zonePolicyApplyForm ZonePolicyApplyForm
     * @param exportDeviceMap Map<Long, String>
     * @param filterMap Map<Long, String>
     * @param conditionForm ExportZoneConditionForm
     * @param isSupportOutbound 是否支持下行
     */
    private static void dealZone(Element zone, Element zoneInfo, ZonePolicyApplyForm zonePolicyApplyForm,
            Map<Long, String> exportDeviceMap, Map<Long, String> filterMap, ExportZoneConditionForm conditionForm,
            boolean isSupportOutbound) {
        // zoneInfoForm is null when the apply form is null. Every zone-info field then becomes
        // empty text, and the IP and port-map lists fall back to placeholders.
        ZoneInfoForm zoneInfoForm = null;
        if (null != zonePolicyApplyForm) {
            zoneInfoForm = zonePolicyApplyForm.getZoneInfoForm();
        }

        // The selection is normalized to "" so the contains checks below never see null.
        String exportSelectedContent = conditionForm.getExportSelectedContent();
        if (exportSelectedContent == null) {
            exportSelectedContent = "";
        }

        // tag is true outside the device dimension, and only then do the selection checks below
        // replace real data with placeholders. In the device dimension each section is written
        // with whatever data the zone holds, because createXml has already decided whether zones
        // are exported.
        boolean tag = !"device".equals(conditionForm.getDimension());

        // zoneInfo子节点
        Element zoneId = zoneInfo.addElement("zone-id");
        // zone-id is added first but filled last; child order in zone-info is set by the
        // addElement calls, not by the order of setText.
        Element zoneInfoAccount = zoneInfo.addElement("account");
        Element zoneInfoType = zoneInfo.addElement("type");
        Element zoneInfoName = zoneInfo.addElement("name");
        Element zoneInfoContact = zoneInfo.addElement("contact");
        Element zoneInfoPhone = zoneInfo.addElement("phone");
        Element zoneInfoMobilePhone = zoneInfo.addElement("mobile-phone");
        Element zoneInfoIndustry = zoneInfo.addElement("industry");
        Element zoneInfoPostCode = zoneInfo.addElement("post-code");
        Element zoneInfoEmail = zoneInfo.addElement("email");
        Element zoneInfoAddress = zoneInfo.addElement("address");
        Element zoneInfoDescription = zoneInfo.addElement("description");
        // account is filled from getZoneName and name from getZoneDesc; description reads
        // getRemark and post-code reads getPost.
        zoneInfoAccount.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneName()));
        zoneInfoType.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneType()));
        zoneInfoName.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneDesc()));
        zoneInfoContact.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getContact()));
        zoneInfoPhone.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getTelephone()));
        zoneInfoMobilePhone.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getMobile()));
        zoneInfoIndustry.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getIndustry()));
        zoneInfoPostCode.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getPost()));
        zoneInfoEmail.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getEmail()));
        zoneInfoAddress.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getAddress()));
        zoneInfoDescription.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getRemark()));
        zoneId.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneId()));

        // The fault-severity-rule-list is written with connection fields (isInbound true) and only
        // when an apply form exists, so a null entry in the zone list produces a zone without it.
        if (null != zonePolicyApplyForm) {
            exportFaultSeverrityRule(zone, zonePolicyApplyForm.getFaultSeverityRuleForm(), true);
        }

        // zone-ip-list节点
        Element zoneIpList = zone.addElement("zone-ip-list");
        List<ZoneListIpForm> zoneListIpFormList = null;
        if (null != zoneInfoForm) {
            zoneListIpFormList = zoneInfoForm.getZoneListIpFormList();
        }
        // A placeholder is written when there are no IPs, or when outside the device dimension the
        // selection lacks ipAddress. It is one zone-ip built from a freshly constructed
        // ZoneListIpForm.
        if (null == zoneListIpFormList || zoneListIpFormList.isEmpty()
                || (tag && !exportSelectedContent.contains("ipAddress"))) {
            // zone-ip节点
            ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
            Element zoneip = zoneIpList.addElement("zone-ip");
            dealZoneIpList(zoneip, zoneListIpForm);
        } else {
            for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
                Element zoneip = zoneIpList.addElement("zone-ip");
                dealZoneIpList(zoneip, zoneListIpForm);
            }
        }

        // zone-port-map-list节点
        Element zonePortMapList = zone.addElement("zone-port-map-list");
        List<ZonePortMapForm> zonePortMapFormList = null;
        if (null != zoneInfoForm) {
            zonePortMapFormList = zoneInfoForm.getZonePortMapFormList();
        }
        // Port maps follow the same ipAddress selection rule and placeholder pattern as the IP
        // list.
        if (null == zonePortMapFormList || zonePortMapFormList.isEmpty()
                || (tag && !exportSelectedContent.contains("ipAddress"))) {
            // zone-port-map节点
            ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
            Element zonePortMap = zonePortMapList.addElement("zone-port-map");
            dealZonePortMapList(zonePortMap, zonePortMapForm);
        } else {
            for (ZonePortMapForm zonePortMapForm : zonePortMapFormList) {
                // Entries whose delete flag is 1 are skipped. If every entry is flagged,
                // zone-port-map-list ends with no children, since the placeholder is used only for
                // an empty or deselected list.
                if (null != zonePortMapForm.getDeleteFlag() && 1 == zonePortMapForm.getDeleteFlag()) {
                    continue;
                } else {
                    Element zonePortMap = zonePortMapList.addElement("zone-port-map");
                    dealZonePortMapList(zonePortMap, zonePortMapForm);
                }
            }

        }

        // zone-device-list节点
        Element zoneDeviceList = zone.addElement("zone-device-list");
        List<ZoneDeviceForm> zoneDeviceForms = null;
        // Device ids chosen for the export. They filter which zone devices are written and are
        // dereferenced whenever the zone has device forms.
        List<Long> devicesId = conditionForm.getDeviceIds();
        if (null != zonePolicyApplyForm) {
            zoneDeviceForms = zonePolicyApplyForm.getZoneDeviceForms();
        }
        if (null == zoneDeviceForms || zoneDeviceForms.isEmpty()) {
            Element zoneDevice = zoneDeviceList.addElement("zone-device");
            Element deviceIp2 = zoneDevice.addElement("device-ip");
            Element vpnName = zoneDevice.addElement("vpn-name");
            deviceIp2.setText("");
            vpnName.setText("");
        } else {
            int count = 0;
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
                // Only devices in the chosen id list are written, with their IP looked up in
                // exportDeviceMap and empty text when absent. Example: zone devices 7 and 9 with
                // chosen ids [9] write one zone-device, for device 9.
                if (devicesId.contains(zoneDeviceForm.getDeviceId())) {
                    Element zoneDevice = zoneDeviceList.addElement("zone-device");
                    Element deviceIp2 = zoneDevice.addElement("device-ip");
                    Element vpnName = zoneDevice.addElement("vpn-name");
                    String ipAddress = exportDeviceMap.get(zoneDeviceForm.getDeviceId());
                    deviceIp2.setText(dealNull(ipAddress));
                    vpnName.setText(dealNull(zoneDeviceForm.getVpnName()));
                    count++;
                } else {
                    continue;
                }
            }
            // When no device matched, one empty zone-device is added so the list is never empty.
            if (count == 0) {
                Element zoneDevice = zoneDeviceList.addElement("zone-device");
                Element deviceIp2 = zoneDevice.addElement("device-ip");
                Element vpnName = zoneDevice.addElement("vpn-name");
                deviceIp2.setText("");
                vpnName.setText("");
            }
        }

        // defense-mode-info节点
        Element defenseMode = zone.addElement("defense-mode-info");
        // Outside the device dimension, a selection without defenseMode writes the mode info as
        // for a null form: "0" for the enable flags and "" for the other values.
        if (tag && !exportSelectedContent.contains("defenseMode")) {
            dealDefenseModeInfo(defenseMode, null);
        } else {
            dealDefenseModeInfo(defenseMode, zonePolicyApplyForm);
        }

        // filter-list节点
        Element filterList = zone.addElement("filter-list");
        List<Long> filterIdList = null;
        if (null != zonePolicyApplyForm) {
            filterIdList = zonePolicyApplyForm.getFilterIdList();
        }
        // Filter names come from filterMap by id. An id missing from the map gives an empty
        // filter-name, so the entry count still equals the id count.
        if (null == filterIdList || filterIdList.isEmpty() || (tag && !exportSelectedContent.contains("filter"))) {
            Element filterName = filterList.addElement("filter-name");
            filterName.setText("");
        } else {
            for (Long filterId : filterIdList) {
                Element filterName = filterList.addElement("filter-name");
                String filterNameStr = filterMap.get(filterId);
                filterName.setText(dealNull(filterNameStr));
            }
        }

        // location-policy-list节点
        Element blockedLocationList = zone.addElement("location-policy-list");
        List<ZoneIpLocationForm> zoneIpLocationList = null;
        if (null != zonePolicyApplyForm) {
            zoneIpLocationList = zonePolicyApplyForm.getZoneIpLocationList();
        }
        // Location policies use the English location name. The placeholder is one location-policy
        // with three empty children.
        if (null == zoneIpLocationList || zoneIpLocationList.isEmpty()
                || (tag && !exportSelectedContent.contains("blockedLocation"))) {
            Element locationPolicy = blockedLocationList.addElement("location-policy");
            Element locationName = locationPolicy.addElement("location-name");
            Element locationAction = locationPolicy.addElement("location-action");
            Element locationLimit = locationPolicy.addElement("location-limit");
            locationName.setText("");
            locationAction.setText("");
            locationLimit.setText("");

        } else {
            for (ZoneIpLocationForm zoneIpLocationForm : zoneIpLocationList) {
                // location-policy
                Element locationPolicy = blockedLocationList.addElement("location-policy");
                Element locationName = locationPolicy.addElement("location-name");
                Element locationAction = locationPolicy.addElement("location-action");
                Element locationLimit = locationPolicy.addElement("location-limit");
                locationName.setText(dealNull(zoneIpLocationForm.getLocationNameEn()));
                locationAction.setText(dealNull(zoneIpLocationForm.getLocationAction()));
                locationLimit.setText(dealNull(zoneIpLocationForm.getLocationLimit()));
            }
        }

        // defense-policy-list
        Element defensePolicyList = zone.addElement("defense-policy-list");
        // Starts as an empty list; a null from getZoneServices is tolerated by the check below.
        List<ZoneServiceForm> allZoneServices = new ArrayList<>();
        if (null != zonePolicyApplyForm) {
            allZoneServices = zonePolicyApplyForm.getZoneServices();
        }
        List<ZoneServiceForm> inboundZoneServices = new ArrayList<>();
        List<ZoneServiceForm> outboundZoneServices = new ArrayList<>();
        if (null != allZoneServices && !allZoneServices.isEmpty()) {
            for (ZoneServiceForm zoneServiceForm : allZoneServices) {
                // Services are split by direction: 1 goes to inbound and 2 to outbound. Any other
                // direction is left out of both lists and so is never exported.
                if (1 == zoneServiceForm.getDirection()) {
                    inboundZoneServices.add(zoneServiceForm);
                }
                if (2 == zoneServiceForm.getDirection()) {
                    outboundZoneServices.add(zoneServiceForm);
                }
            }
        }
        // defense-policy
        if (inboundZoneServices.isEmpty() || (tag && !exportSelectedContent.contains("defensePolicy"))) {
            dealZoneBasicInfo(defensePolicyList, null, exportDeviceMap);
        } else {
            for (ZoneServiceForm zoneServiceForm : inboundZoneServices) {
                dealZoneBasicInfo(defensePolicyList, zoneServiceForm, exportDeviceMap);
            }
        }

        // A zone of the default type stops here, so it gets no outbound section and no
        // black-policy-list or white-policy-list elements at all.
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneType()
                && Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType())) {
            return;
        }

        // The outbound section exists only when outbound is supported. It holds fault rules
        // without connection fields, defense mode info, a filter list and defense policies, in
        // that order.
        if (isSupportOutbound) {

            Element outbound = zone.addElement("outbound");
            // 添加下行故障规则
            if (null != zonePolicyApplyForm) {
                exportFaultSeverrityRule(outbound, zonePolicyApplyForm.getOutboundFaultSeverityRuleForm(), false);
            }

            // outbound defense-mode-info节点
            Element outboundDefenseMode = outbound.addElement("defense-mode-info");
            // The same defenseMode selection rule as for the inbound mode info decides whether the
            // outbound mode fields show real values or defaults.
            if (tag && !exportSelectedContent.contains("defenseMode")) {
                dealOutboundDefenseModeInfo(outboundDefenseMode, null);
            } else {
                dealOutboundDefenseModeInfo(outboundDefenseMode, zonePolicyApplyForm);
            }

            // outbound filter-list
            dealOutboundFilterList(outbound, zonePolicyApplyForm, tag, exportSelectedContent, filterMap);

            // outbound defense-policy-list
            Element outboundDefensePolicyList = outbound.addElement("defense-policy-list");
            // defense-policy
            if (outboundZoneServices.isEmpty() || (tag && !exportSelectedContent.contains("defensePolicy"))) {
                // Outbound policies always carry TCP, UDP and ICMP; a null service gives their
                // defaults.
                dealZoneOutboundBasicInfo(outboundDefensePolicyList, null, exportDeviceMap);
            } else {
                for (ZoneServiceForm zoneServiceForm : outboundZoneServices) {
                    dealZoneOutboundBasicInfo(outboundDefensePolicyList, zoneServiceForm, exportDeviceMap);
                }
            }
        }

        // black-policy-list
        Element blackList = zone.addElement("black-policy-list");
        List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = null;
        // Black-list entries are read only when the zone has at least one inbound service.
        // Otherwise the placeholder is written even if the apply form holds entries.
        if (!inboundZoneServices.isEmpty() && (null != zonePolicyApplyForm)) {
            zoneBlackWhiteFormList = zonePolicyApplyForm.getZoneBlackWhiteFormList();
        }
        if (null == zoneBlackWhiteFormList || zoneBlackWhiteFormList.isEmpty()
                || (tag && !exportSelectedContent.contains("blackListPolicy"))) {
            Element blackListElement = blackList.addElement("black-list");
            Element blackListIp = blackListElement.addElement("black-list-ip");
            Element blackListMask = blackListElement.addElement("black-list-mask");
            blackListIp.setText("");
            blackListMask.setText("");
        } else {
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : zoneBlackWhiteFormList) {
                Element blackListElement = blackList.addElement("black-list");
                Element blackListIp = blackListElement.addElement("black-list-ip");
                Element blackListMask = blackListElement.addElement("black-list-mask");
                // Each entry writes its IP and mask through dealNull, so a missing mask appears as
                // empty text rather than being omitted.
                blackListIp.setText(dealNull(zoneBlackWhiteForm.getIpAddress()));
                blackListMask.setText(dealNull(zoneBlackWhiteForm.getMask()));
            }
        }

        // white-policy-list
        Element whiteList = zone.addElement("white-policy-list");
        List<ZoneWhiteForm> zoneWhiteFormList = null;
        if (null != zonePolicyApplyForm) {
            zoneWhiteFormList = zonePolicyApplyForm.getZoneWhiteFormList();
        }
        // White-list entries, unlike the black list, do not depend on inbound services; only
        // emptiness and the whiteListPolicy selection matter.
        if (null == zoneWhiteFormList || zoneWhiteFormList.isEmpty()
                || (tag && !exportSelectedContent.contains("whiteListPolicy"))) {
            Element whiteListElement = whiteList.addElement("white-list");
            Element whiteListIp = whiteListElement.addElement("white-list-ip");
            Element whiteListMask = whiteListElement.addElement("white-list-mask");
            whiteListIp.setText("");
            whiteListMask.setText("");
        } else {
            for (ZoneWhiteForm zoneWhiteForm : zoneWhiteFormList) {
                Element whiteListElement = whiteList.addElement("white-list");
                Element whiteListIp = whiteListElement.addElement("white-list-ip");
                Element whiteListMask = whiteListElement.addElement("white-list-mask");
                whiteListIp.setText(dealNull(zoneWhiteForm.getIpAddress()));
                whiteListMask.setText(dealNull(zoneWhiteForm.getMask()));
            }
        }
    }

    /**
     * @param defensePolicyList Element
     * @param zoneServiceForm ZoneServiceForm
     * @param exportDeviceMap Map<Long, String>
     */
    private static void dealZoneOutboundBasicInfo(Element defensePolicyList, ZoneServiceForm zoneServiceForm,
            Map<Long, String> exportDeviceMap) {
        // Writes one outbound defense-policy: basic-info with only name, device IP and protocol,
        // then a policy-list holding TCP, UDP and ICMP in that order whatever the service
        // protocol.
        Element defensePolicy = defensePolicyList.addElement("defense-policy");
        Element basicInfo = defensePolicy.addElement("basic-info");
        Element basicInfoName = basicInfo.addElement("name");
        Element basicInfodeviceIp = basicInfo.addElement("device-ip");
        Element basicInfoprotocol = basicInfo.addElement("protocol");

        basicInfoName.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getServiceName()));
        // The device IP is looked up by the service's device id; a missing key gives empty text.
        basicInfodeviceIp.setText(null == zoneServiceForm ? ""
                : dealNull(exportDeviceMap.get(zoneServiceForm.getDeviceId())));
        basicInfoprotocol.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocol()));

        Element policylist = defensePolicy.addElement("policy-list");
        // policy-list TCP/UDP/ICMP
        createTcp4Outbound(policylist, zoneServiceForm);
        createUdp4Outbound(policylist, zoneServiceForm);
        createIcmp4Outbound(policylist, zoneServiceForm);
    }

    /**
     * Writes the reduced outbound TCP policy: syn-flood enable, threshold and interval, plus TCP
     * fragment defense. The interval reuses the first-packet check limits, so 1 and 3 give "1-3".
     */
    private static void createTcp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element synFloodAttackDefenseEnable = policyTcp.addElement("syn-flood-attack-defense-enable");
        Element synFloodAttackDefenseThreshold = policyTcp.addElement("syn-flood-attack-defense-threshold");
        Element synFloodAttackDefenseInterval = policyTcp.addElement("syn-flood-attack-defense-interval");
        Element tcpFragmentAttackDefenseEnable = policyTcp.addElement("tcp-fragment-attack-defense-enable");
        Element tcpFragmentAattackDefenseTthreshold = policyTcp.addElement("tcp-fragment-attack-defense-threshold");

        protocol.setText(POLICY_PROTOCOL_TCP);
        TcpDefendPolicyForm tcpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        }
        synFloodAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynfloodEnable()));
        synFloodAttackDefenseThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynfloodAlertRate()));
        synFloodAttackDefenseInterval.setText(null == tcpDefendPolicyForm ? ""
                : dealFirstPacketInterval(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(),
                        tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()));

        tcpFragmentAttackDefenseEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpFragEnable()));
        tcpFragmentAattackDefenseTthreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpFragAlertRate()));

    }

    /**
     * Outbound ICMP has only a limiting flag and threshold, read from getIcmpLimitSubEnable and
     * getIcmpMaxSpeed. A null service gives "0" and "".
     */
    private static void createIcmp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        protocol.setText(POLICY_PROTOCOL_ICMP);
        IcmpDefendPolicyForm icmpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            icmpDefendPolicyForm = zoneServiceForm.getIcmpDefendPolicyForm();
        }
        trafficLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE
                : dealBoolean(icmpDefendPolicyForm.getIcmpLimitSubEnable()));
        trafficLimitingThreshold
                .setText(null == icmpDefendPolicyForm ? "" : dealNull(icmpDefendPolicyForm.getIcmpMaxSpeed()));

    }

    /**
     * Outbound UDP carries the two limiting pairs and uses the same getters as the matching fields
     * of the inbound UDP policy.
     */
    private static void createUdp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element udpTtrafficLimitingEnable = policyTcp.addElement("udp-traffic-limiting-enable");
        Element udpTrafficLimitingThreshold = policyTcp.addElement("udp-traffic-limiting-threshold");
        Element udpFragmentRateLimitingEnable = policyTcp.addElement("udp-fragment-rate-limiting-enable");
        Element udpFragmentRateLimitingThreshold = policyTcp.addElement("udp-fragment-rate-limiting-threshold");

        protocol.setText(POLICY_PROTOCOL_UDP);
        UdpDefendPolicyForm udpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            udpDefendPolicyForm = zoneServiceForm.getUdpDefendPolicyForm();
        }
        udpTtrafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpMaxSpeedEnable()));
        udpTrafficLimitingThreshold.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpMaxSpeed()));
        udpFragmentRateLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()));
        udpFragmentRateLimitingThreshold.setText(
                null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpFragMaxSpeed()));
    }

    /**
     * @param outbound
     * @param zonePolicyApplyForm
     * @param tag
     * @param exportSelectedContent
     * @param filterMap
     */
    private static void dealOutboundFilterList(Element outbound, ZonePolicyApplyForm zonePolicyApplyForm,
            Boolean tag, String exportSelectedContent, Map<Long, String> filterMap) {
        // outbound filter-list节点
        Element outboundFilterList = outbound.addElement("filter-list");
        // Mirrors the inbound filter-list but reads the outbound id list. tag and the selection
        // are passed in because they are locals of dealZone.
        List<Long> outboundFilterIdList = null;
        if (null != zonePolicyApplyForm) {
            outboundFilterIdList = zonePolicyApplyForm.getOutboundFilterIdList();
        }
        // Placeholder when there are no outbound ids, or when outside the device dimension the
        // selection lacks filter; otherwise names are looked up in filterMap, with empty text for
        // unknown ids.
        if (null == outboundFilterIdList || outboundFilterIdList.isEmpty()
                || (tag && !exportSelectedContent.contains("filter"))) {
            Element outboundFilterName = outboundFilterList.addElement("filter-name");
            outboundFilterName.setText("");
        } else {
            for (Long filterId : outboundFilterIdList) {
                Element outboundFilterName = outboundFilterList.addElement("filter-name");
                String outboundFilterNameStr = filterMap.get(filterId);
                outboundFilterName.setText(dealNull(outboundFilterNameStr));
            }
        }
    }

    /**
     * @param defenseModeInfo
     * @param zonePolicyApplyForm
     */
    private static void dealOutboundDefenseModeInfo(Element defenseModeInfo,
            ZonePolicyApplyForm zonePolicyApplyForm) {
        // Writes the four outbound mode fields. With a null apply form flowspec_limit_threshold
        // defaults to "0", while the other three are empty.
        Element filterDropThreshold = defenseModeInfo.addElement("filter_drop_thershold");
        Element flowspecAction = defenseModeInfo.addElement("flowspec_action");
        Element flowspecLimitThreshold = defenseModeInfo.addElement("flowspec_limit_threshold");
        Element flowspecRedirect = defenseModeInfo.addElement("flowspec_redirect");
        filterDropThreshold.setText(
                null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getOutBoundFilterDropThreshold()));
        flowspecAction
                .setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getOutBoundFilterAction()));
        flowspecLimitThreshold
                .setText(null == zonePolicyApplyForm ? FALSE : dealNull(zonePolicyApplyForm.getOutBoundFilterLimit()));
        flowspecRedirect.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getOutBoundNextHop()));
    }

    /**
     * @param zone Element
     * @param faultSeverityRuleForm FaultSeverityRuleForm
     * @param isInbound 是否上行
     */
    private static void exportFaultSeverrityRule(Element zone, FaultSeverityRuleForm faultSeverityRuleForm,
            boolean isInbound) {
        // Always writes exactly four fault-severity-rule elements, taken in the order critical,
        // major, minor, warning when a form is given.
        Element faultSeverityRuleList = zone.addElement("fault-severity-rule-list");
        // fault-severity-rule
        List<FaultSeverityRule> list = new ArrayList<>();
        if (null != faultSeverityRuleForm) {
            list.add(faultSeverityRuleForm.getCriticalRule());
            list.add(faultSeverityRuleForm.getMajorRule());
            list.add(faultSeverityRuleForm.getMinorRule());
            list.add(faultSeverityRuleForm.getWarningRule());
        } else {
            // A null form is replaced by four fresh FaultSeverityRule objects so the element count
            // stays four.
            list.add(new FaultSeverityRule());
            list.add(new FaultSeverityRule());
            list.add(new FaultSeverityRule());
            list.add(new FaultSeverityRule());
        }

        for (FaultSeverityRule rule : list) {
            // fault-severity-rule子节点
            Element faultSeverityRule = faultSeverityRuleList.addElement("fault-severity-rule");
            Element severity = faultSeverityRule.addElement("severity");
            Element inTrafficMbpsStatus = faultSeverityRule.addElement("in-traffic-mbps-status");
            Element inTrafficMbps = faultSeverityRule.addElement("in-traffic-mbps");
            Element inTrafficppsStatus = faultSeverityRule.addElement("in-traffic-pps-status");
            Element inTrafficpps = faultSeverityRule.addElement("in-traffic-pps");
            // Only inbound rules carry the four connection fields, placed between in-traffic-pps
            // and duration-status; outbound rules omit them.
            if (isInbound) {
                Element currentConnStatus = faultSeverityRule.addElement("current-conn-status");
                Element currentConn = faultSeverityRule.addElement("current-conn");
                Element newConnStatus = faultSeverityRule.addElement("new-conn-status");
                Element newConn = faultSeverityRule.addElement("new-conn");
                currentConnStatus
                        .setText(null == rule ? "" : dealNull(rule.getCurrentConnStatus()));
                currentConn.setText(null == rule ? "" : dealNull(rule.getCurrentConn()));
                newConnStatus.setText(null == rule ? "" : dealNull(rule.getNewConnStatus()));
                newConn.setText(null == rule ? "" : dealNull(rule.getNewConn()));
            }
            Element durationStatus = faultSeverityRule.addElement("duration-status");
            Element duration = faultSeverityRule.addElement("duration");
            Element diversionAction = faultSeverityRule.addElement("diversion-action");

            // A null rule inside the form still yields a fault-severity-rule with every field
            // empty, via the null checks here.
            severity.setText(null == rule ? "" : dealNull(rule.getSeverity()));
            inTrafficppsStatus
                    .setText(null == rule ? "" : dealNull(rule.getInTrafficppsStatus()));
            inTrafficpps.setText(null == rule ? "" : dealNull(rule.getInTrafficpps()));
            inTrafficMbpsStatus
                    .setText(null == rule ? "" : dealNull(rule.getInTrafficMbpsStatus()));
            inTrafficMbps.setText(null == rule ? "" : dealNull(rule.getInTrafficMbps()));
            durationStatus.setText(null == rule ? "" : dealNull(rule.getDurationStatus()));
            duration.setText(null == rule ? "" : dealNull(rule.getDuration()));
            diversionAction.setText(null == rule ? "" : dealNull(rule.getDiversionAction()));
        }
    }

    /**
     * @param zoneip Element
     * @param zoneListIpForm ZoneListIpForm
     */
    private static void dealZoneIpList(Element zoneip, ZoneListIpForm zoneListIpForm) {
        // Writes the six address fields of one zone IP; subnet-mask takes getIntMask, and a null
        // form or field gives empty text.
        Element ipType = zoneip.addElement("ip-type");
        Element maskType = zoneip.addElement("mask-type");
        Element ipAddress = zoneip.addElement("ip-address");
        Element subnetMask = zoneip.addElement("subnet-mask");
        Element startIp = zoneip.addElement("start-ip");
        Element endIp = zoneip.addElement("end-ip");
        ipType.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getIpType()));
        maskType.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getMaskType()));
        ipAddress.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getZoneIp()));
        subnetMask.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getIntMask()));
        startIp.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getStartIp()));
        endIp.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getEndIp()));

    }

    /**
     * @param zonePortMap Element
     * @param zonePortMapForm zonePortMapForm
     */
    private static void dealZonePortMapList(Element zonePortMap, ZonePortMapForm zonePortMapForm) {
        // Writes ip-address, ip-port and protocol in that order, filling each right after adding
        // it.
        Element ipAddress = zonePortMap.addElement("ip-address");
        ipAddress.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getIpAddress()));
        Element ipPort = zonePortMap.addElement("ip-port");
        ipPort.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getIpPort()));
        Element protocol = zonePortMap.addElement("protocol");
        protocol.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getProtocol()));

    }

    /**
     * @param defenseModeInfo Element
     * @param zonePolicyApplyForm ZonePolicyApplyForm
     */
    private static void dealDefenseModeInfo(Element defenseModeInfo,
            ZonePolicyApplyForm zonePolicyApplyForm) {
        // Writes the inbound defense mode block. A null apply form gives "0" for the enable flags
        // and "" for modes and thresholds; dealZone passes null when the selection excludes
        // defenseMode.
        Element trafficDiversionMode = defenseModeInfo.addElement("traffic-diversion-mode");
        Element defenseMode = defenseModeInfo.addElement("defense-mode");
        Element dynamicBlacklistMode = defenseModeInfo.addElement("dynamic-blacklist-mode");
        Element cleaningBandwidthEnable = defenseModeInfo.addElement("cleaning-bandwidth-enable");
        Element cleaningBandwidthThreshold = defenseModeInfo.addElement("cleaning-bandwidth-threshold");
        Element singleIpAddressEnable =
                defenseModeInfo.addElement("traffic-limiting-for-single-ip-address-enable");
        Element singleIpAddressThreshold =
                defenseModeInfo.addElement("traffic-limiting-for-single-ip-address-threshold");
        Element antiMalwareDos = defenseModeInfo.addElement("anti-malware-dos");
        Element antiDomainAudit = defenseModeInfo.addElement("anti-domain-audit");
        Element ipReputationEnable = defenseModeInfo.addElement("ipreputation_enable");
        Element ipReputationAlarmThreshold =
                defenseModeInfo.addElement("ipreputation_alarm_thershold");
        Element newDestSessionLimitEnable = defenseModeInfo.addElement("new_dest_session_limit_enable");
        Element newDestSessionLimitThreshold =
                defenseModeInfo.addElement("new_dest_session_limit_threshold");
        Element filterDropThreshold = defenseModeInfo.addElement("filter_drop_thershold");
        Element blackholeEnable = defenseModeInfo.addElement("blackhole_enable");
        Element blackholeThreshold = defenseModeInfo.addElement("blackhole_threshold");
        Element blackholeType = defenseModeInfo.addElement("blackhole_type");
        trafficDiversionMode
                .setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getDivertMode()));
        defenseMode.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getDefendMode()));
        dynamicBlacklistMode.setText(
                null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getDynamicBlackMode()));
        // cleaning-bandwidth reads getZoneLimitEnable and getZoneLimitRate, and the single-IP
        // limiting pair reads getIpLimitEnable and getIpLimit.
        cleaningBandwidthEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getZoneLimitEnable()));
        cleaningBandwidthThreshold.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getZoneLimitRate()));
        singleIpAddressEnable
                .setText(null == zonePolicyApplyForm ? FALSE : dealBoolean(zonePolicyApplyForm.getIpLimitEnable()));
        singleIpAddressThreshold
                .setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getIpLimit()));
        antiMalwareDos.setText(null == zonePolicyApplyForm ? FALSE : dealBoolean(zonePolicyApplyForm.getDosEnable()));
        antiDomainAudit.setText(null == zonePolicyApplyForm ? FALSE : dealBoolean(zonePolicyApplyForm.getAuditEnable()));
        ipReputationEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getIpReputationEnable()));
        ipReputationAlarmThreshold.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getIpReputationAlarmThreshold()));
        newDestSessionLimitEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getNewDestSessionLimitEnable()));
        newDestSessionLimitThreshold
                .setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getDestSessionLimit()));
        filterDropThreshold
                .setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getFilterDropThreshold()));
        // The blackhole flag, threshold and type are written last, matching the order in which
        // they were added.
        blackholeEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getBlackholeEnable()));
        blackholeThreshold.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getBlackholeThreshold()));
        blackholeType.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getBlackholeType()));

    }

    /**
     * @param defensePolicyList Element
     * @param zoneServiceForm ZoneServiceForm
     * @param exportDeviceMap Map<Long, String>
     */
    private static void dealZoneBasicInfo(Element defensePolicyList, ZoneServiceForm zoneServiceForm,
            Map<Long, String> exportDeviceMap) {
        // Writes one inbound defense-policy: basic-info with eight service fields, then a
        // policy-list whose content depends on the service protocol.
        Element defensePolicy = defensePolicyList.addElement("defense-policy");
        // basic-info子节点
        Element basicInfo = defensePolicy.addElement("basic-info");
        Element basicInfoName = basicInfo.addElement("name");
        Element basicInfodeviceIp = basicInfo.addElement("device-ip");
        Element basicInfoprotocol = basicInfo.addElement("protocol");
        Element basicInfoProtocolId = basicInfo.addElement("protocol-id");
        Element basicInfoIpAddressList = basicInfo.addElement("ip-address-list");
        Element basicInfoPortType = basicInfo.addElement("port-type");
        Element basicInfoDestinationPortList = basicInfo.addElement("destination-port-list");
        Element basicInfoDescription = basicInfo.addElement("description");
        basicInfoName.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getServiceName()));
        // The device IP comes from exportDeviceMap by the service's device id; an id missing from
        // the map gives empty text.
        basicInfodeviceIp.setText(null == zoneServiceForm ? ""
                : dealNull(exportDeviceMap.get(zoneServiceForm.getDeviceId())));
        basicInfoprotocol.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocol()));
        basicInfoProtocolId.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocolNum()));
        basicInfoIpAddressList.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getIpList()));
        basicInfoPortType.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getPortType()));
        basicInfoDestinationPortList
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getPortList()));
        basicInfoDescription
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getDescription()));

        Element policylist = defensePolicy.addElement("policy-list");
        // Protocol selects the policy-list content. TCP gets the single policy from dealPortBiz,
        // DEFAULT gets eleven policies, and any other protocol, or a null service, leaves
        // policy-list empty.
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        // policy-list
        if (POLICY_PROTOCOL_TCP.equals(protocol)) {
            dealPortBiz(policylist, zoneServiceForm);
        } else if (POLICY_PROTOCOL_DEFAULT.equals(protocol)) {
            // DEFAULT order: TCP, UDP, ICMP, Other, DNS, SIP, HTTP, HTTPS, Top N Study, TCP_DNS,
            // UDP_DNS. The TCP and DNS entries read the service form; TCP_DNS and UDP_DNS get
            // CREATE and only defaults, because the protocol here is DEFAULT.
            dealTcpAddTcpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP);
            createUdp(policylist, zoneServiceForm);
            createIcmp(policylist, zoneServiceForm);
            createOther(policylist, zoneServiceForm);
            dealDnsAddUdpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_UDP);
            createSip(policylist, zoneServiceForm);
            createHttp(policylist, zoneServiceForm);
            createHttps(policylist, zoneServiceForm);
            createTopNStudy(policylist, zoneServiceForm);
            dealTcpAddTcpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP_DNS);
            dealDnsAddUdpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_UDP_DNS);
        }
    }

    /**
     * @param policylist Element
     * @param zoneServiceForm ZoneServiceForm
     */
    private static void dealPortBiz(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the TCP policy for services whose protocol is TCP. It is reached only through
        // that branch, where the service is non-null, so the service is read without a null check.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element sourceLimiteEnable = policyTcp.addElement("source-ip-limiting-enable");
        Element sourceLimitBandwidthEnable =
                policyTcp.addElement("source-ip-band-width-limiting-enable");
        Element sourceLimitBandwidthThreshold =
                policyTcp.addElement("source-ip-band-width-limiting-threshold");
        Element sourceLimitPacketEnable = policyTcp.addElement("source-ip-limiting-packet-enable");
        Element sourceLimitPacketThreshold =
                policyTcp.addElement("source-ip-limiting-packet-threshold");
        Element sourceLimitIllegalTimes = policyTcp.addElement("source-ip-limiting-anomaly-times");
        Element sourceLimitTotalTimes = policyTcp.addElement("source-ip-limiting-total-check-times");
        Element sourceLimitInterval = policyTcp.addElement("source-ip-limiting-cycle");
        Element synRationLimiteEnable = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-enable");
        Element synRationLimiteThreshold = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-threshold");
        // syn-ratio-Limit-packets sits right after the syn-ratio threshold here, earlier than in
        // createTcp, because child order follows the addElement calls.
        Element synratioLimitPackets = policyTcp.addElement("syn-ratio-Limit-packets");
        Element synRationLimitecycle = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-cycle");
        Element synRationLimitePacketsThreshold =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        Element synRationLimitePacketscycle =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
        Element synBlackListEnable = policyTcp.addElement("syn-blackList-enable");
        Element synExceptionTimes = policyTcp.addElement("syn-exception-times");
        Element synTotalCheckTimes = policyTcp.addElement("syn-total-check-times");
        Element tcpConnectionDefenseEnable =
                policyTcp.addElement("tcp-connection-flood-attack-defense-enable");
        Element newSourceIpAddressEnable =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-enable");
        Element newSourceIpAddressThreshold =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-threshold");
        Element newSourceIpAddressCheckCycle =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-check-cycle");
        Element sourceIpAddressEnable =
                policyTcp.addElement("connection-number-check-for-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("connection-number-check-for-source-ip-address-threshold");

        protocol.setText(POLICY_PROTOCOL_TCP);
        // The TCP form may still be null. Enable flags and the source-limit thresholds, times and
        // cycle then get "0", while the syn-ratio, syn-exception and connection values get "".
        TcpDefendPolicyForm tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();

        sourceLimiteEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSourceLimitEnable()));
        sourceLimitBandwidthEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSourceLimitBandwidthEnable()));
        sourceLimitBandwidthThreshold.setText(null == tcpDefendPolicyForm ? FALSE
                : dealNull(tcpDefendPolicyForm.getSourceLimitBandwidthRate()));
        sourceLimitPacketEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSourceLimitPacketsEnable()));

        sourceLimitPacketThreshold.setText(null == tcpDefendPolicyForm ? FALSE
                : dealNull(tcpDefendPolicyForm.getSourceLimitPacketsRate()));
        sourceLimitIllegalTimes.setText(null == tcpDefendPolicyForm ? FALSE
                : dealNull(tcpDefendPolicyForm.getSourceLimitIllegalTimes()));
        sourceLimitTotalTimes.setText(null == tcpDefendPolicyForm ? FALSE
                : dealNull(tcpDefendPolicyForm.getSourceLimitTotalTimes()));
        sourceLimitInterval.setText(null == tcpDefendPolicyForm ? FALSE
                : dealNull(tcpDefendPolicyForm.getSourceLimitInterval()));

        synRationLimiteEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynratioEnable()));
        synRationLimiteThreshold
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitRate()));
        synRationLimitecycle
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioDuration()));
        synRationLimitePacketsThreshold
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynMaxPackets()));
        synRationLimitePacketscycle.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynMaxPacketsDuration()));
        synratioLimitPackets
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitPackets()));
        synBlackListEnable
                .setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynBlackListEnable()));
        synExceptionTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynExceptionTimes()));
        synTotalCheckTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynTotalCheckTimes()));

        tcpConnectionDefenseEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpConnEnable()));
        newSourceIpAddressEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpNewSrctipEnable()));
        newSourceIpAddressThreshold.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipRate()));
        newSourceIpAddressCheckCycle.setText(
                null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipInterval()));
        sourceIpAddressEnable.setText(
                null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpSrctipEnable()));
        sourceIpAddressThreshold
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpSrctipNum()));

    }

    /**
     * 导出设备信息、全局策略、IP地域及过滤器节点
     *
     * @param form ImportForm
     * @param exportSelectedContent String
     * @param conditionForm ExportZoneConditionForm
     * @param root Element
     */
    @SuppressWarnings("checkstyle:methodlength")
    public static void exportByDevcie(ImportForm form, String exportSelectedContent,
            ExportZoneConditionForm conditionForm, Element root) {
        // 基本信息
        Element deviceInfo = root.addElement("device-info");
        // device-info is always written from the form, with null fields as empty text, regardless
        // of the selection.
        Element deviceId = deviceInfo.addElement("device-id");
        Element deviceName = deviceInfo.addElement("device-name");
        Element deviceIp = deviceInfo.addElement("device-ip");
        deviceId.setText(dealNull(form.getDeviceId()));
        deviceName.setText(dealNull(form.getDeviceName()));
        deviceIp.setText(dealNull(form.getDeviceIp()));
        // 全局防护策略
        Element globalPolicy = root.addElement("global-policy");
        // All global-policy children are added before any text is set, which fixes their order.
        // The abnormal-form values are filled only when the selection contains globalPolicy.
        Element locationSwitch = globalPolicy.addElement("location_switch");
        Element fraggleEnable = globalPolicy.addElement("fraggle-enable");
        Element winnukeEnable = globalPolicy.addElement("winnuke-enable");
        Element routeRecordOptionEnable =
                globalPolicy.addElement("ip-packet-with-route-record-option-enable");
        Element tcpFlagBitEnable = globalPolicy.addElement("tcp-flag-bit-enable");
        Element timestampOptionEnable =
                globalPolicy.addElement("ip-packet-with-timestamp-option-enable");
        Element icmpRedirectionPacketEnable =
                globalPolicy.addElement("icmp-redirection-packet-enable");
        Element landEnable = globalPolicy.addElement("land-enable");
        Element smurfEnable = globalPolicy.addElement("smurf-enable");
        Element teardropEnable = globalPolicy.addElement("teardrop-enable");
        Element tracertEnable = globalPolicy.addElement("tracert-enable");
        Element icmpUnreachablePacketEnable =
                globalPolicy.addElement("icmp-unreachable-packet-enable");
        Element deathEnable = globalPolicy.addElement("ping-of-death-enable");
        Element sourceRouteOptionEnable =
                globalPolicy.addElement("ip-packet-with-source-route-option-enable");
        Element icmpPacketEnable = globalPolicy.addElement("large-icmp-packet-enable");
        Element icmpPacketValue = globalPolicy.addElement("large-icmp-packet-value");
        Element udpPacketEnable = globalPolicy.addElement("large-udp-packet-enable");
        Element udpPacketValue = globalPolicy.addElement("large-udp-packet-value");
        Element lengthType = globalPolicy.addElement("packet-capture-length-type");
        Element lengthValue = globalPolicy.addElement("packet-capture-length-value");
        Element blackholeMode = globalPolicy.addElement("blackhole_mode");
        Element sslDecryption = globalPolicy.addElement("ssl_decryption");
        FWDefenceAbnormalForm abnormalForm = form.getAbnormalForm();
        // Collects a flag and, for large packets, a value per attack key from the params string;
        // the loop further down copies them into the element texts.
        Map<String, String> map = new HashMap<>();
        // Without an abnormal form or a globalPolicy selection, the packet-capture and blackhole
        // fields get empty text. location_switch and ssl_decryption get no text, and the attack
        // flags stay empty because the map stays empty.
        if (null != abnormalForm && null != exportSelectedContent
                && exportSelectedContent.contains("globalPolicy")) {
            if (null == abnormalForm.getLocationSwitch()) {
                locationSwitch.setText("0"); // 未设置时默认为0
            } else {
                locationSwitch.setText(abnormalForm.getLocationSwitch().toString());
            }
            String params = abnormalForm.getParams();
            if (null != params) {
                // Example: "FRAGGLE:1:-,LARGE_ICMP:1:4000" gives FRAGGLE=1, LARGE_ICMP=1 and
                // LARGE_ICMP_VALUE=4000. An item with fewer than three parts throws
                // ArrayIndexOutOfBoundsException, which createXml rethrows as
                // LegoCheckedException.
                String[] paramArr = params.split(",");
                String[] checkValue;
                for (int i = 0; i < paramArr.length; i++) {
                    // 每项格式为 键:开关:取值
                    checkValue = paramArr[i].split(":");
                    // A value other than "-" is stored under LARGE_ICMP_VALUE for the LARGE_ICMP
                    // key and under LARGE_UDP_VALUE for every other key, so a later item with a
                    // value overwrites an earlier LARGE_UDP_VALUE.
                    if (null != checkValue[2] && !checkValue[2].equals("-")) {
                        if ("LARGE_ICMP".equals(checkValue[0])) {
                            map.put("LARGE_ICMP_VALUE", checkValue[2]);
                        } else {
                            map.put("LARGE_UDP_VALUE", checkValue[2]);
                        }
                    }
                    // The flag is stored under the item's own key; a repeated key keeps the last
                    // flag.
                    map.put(checkValue[0], checkValue[1]);
                }
            }
            // Packet-capture mode and length and the blackhole mode are copied through dealNull,
            // so null values become empty text.
            lengthType.setText(dealNull(abnormalForm.getPcapMode()));
            lengthValue.setText(dealNull(abnormalForm.getPcapLength()));
            blackholeMode.setText(dealNull(abnormalForm.getBlackholeMode()));
            // ssl decryption
            if (null == abnormalForm.getSslDecryption()) {
                // ssl_decryption defaults to "0", like location_switch, when the form has no
                // value.
                sslDecryption.setText("0");
            } else {
                sslDecryption.setText(dealNull(abnormalForm.getSslDecryption()));
            }
        } else {
            lengthType.setText("");
            lengthValue.setText("");
            blackholeMode.setText("");
        }
        // Each attack element defaults to empty text, so a key absent from params is written as an
        // empty element rather than "0".
        String fraggleEnableText = "";
        String winnukeEnableText = "";
        String routeRecordOptionEnableText = "";
        String tcpFlagBitEnableText = "";
        String timestampOptionEnableText = "";
        String icmpRedirectionPacketEnableText = "";
        String landEnableText = "";
        String smurfEnableText = "";
        String teardropEnableText = "";
        String tracertEnableText = "";
        String icmpUnreachablePacketEnableText = "";
        String deathEnableText = "";
        String sourceRouteOptionEnableText = "";
        String icmpPacketEnableText = "";
        String icmpPacketValueText = "";
        String udpPacketEnableText = "";
        String udpPacketValueText = "";
        Set<Map.Entry<String, String>> set = map.entrySet();
        // Map order does not matter because each recognized key writes its own variable; keys not
        // listed here are ignored.
        for (Map.Entry<String, String> ent : set) {
            String key = ent.getKey();
            String value = dealNull(ent.getValue());
            if ("FRAGGLE".equals(key)) {
                fraggleEnableText = value;
            }
            if ("WINNUKE".equals(key)) {
                winnukeEnableText = value;
            }
            if ("ROUTE_RECORD".equals(key)) {
                routeRecordOptionEnableText = value;
            }
            if ("TCP_FLAG".equals(key)) {
                tcpFlagBitEnableText = value;
            }
            if ("TIME_STAMP".equals(key)) {
                timestampOptionEnableText = value;
            }
            if ("ICMP_REDIRECT".equals(key)) {
                icmpRedirectionPacketEnableText = value;
            }
            if ("LAND".equals(key)) {
                landEnableText = value;
            }
            if ("SMURF".equals(key)) {
                smurfEnableText = value;
            }
            if ("TEARDROP".equals(key)) {
                teardropEnableText = value;
            }
            if ("TRACERT".equals(key)) {
                tracertEnableText = value;
            }
            if ("ICMP_UNREACHABLE".equals(key)) {
                icmpUnreachablePacketEnableText = value;
            }
            if ("PING_OF_DEATH".equals(key)) {
                deathEnableText = value;
            }
            if ("SOURCE_ROUTE".equals(key)) {
                sourceRouteOptionEnableText = value;
            }
            if ("LARGE_ICMP".equals(key)) {
                icmpPacketEnableText = value;
            }
            if ("LARGE_ICMP_VALUE".equals(key)) {
                icmpPacketValueText = value;
            }
            if ("LARGE_UDP".equals(key)) {
                udpPacketEnableText = value;
            }
            if ("LARGE_UDP_VALUE".equals(key)) {
                udpPacketValueText = value;
            }
        }
        // Every attack element receives text here, empty when its key was absent or when global
        // policy was not selected.
        fraggleEnable.setText(fraggleEnableText);
        winnukeEnable.setText(winnukeEnableText);
        routeRecordOptionEnable.setText(routeRecordOptionEnableText);
        tcpFlagBitEnable.setText(tcpFlagBitEnableText);
        timestampOptionEnable.setText(timestampOptionEnableText);
        icmpRedirectionPacketEnable.setText(icmpRedirectionPacketEnableText);
        landEnable.setText(landEnableText);
        smurfEnable.setText(smurfEnableText);
        teardropEnable.setText(teardropEnableText);
        tracertEnable.setText(tracertEnableText);
        icmpUnreachablePacketEnable.setText(icmpUnreachablePacketEnableText);
        deathEnable.setText(deathEnableText);
        sourceRouteOptionEnable.setText(sourceRouteOptionEnableText);
        icmpPacketEnable.setText(icmpPacketEnableText);
        icmpPacketValue.setText(icmpPacketValueText);
        udpPacketEnable.setText(udpPacketEnableText);
        udpPacketValue.setText(udpPacketValueText);

        // proxy-ip-list 节点
        Element proxyIpList = globalPolicy.addElement("proxy-ip-list");
        List<GloCdnIpListForm> gloProxyIplist = form.getProxyIpFormList();
        // The proxy, black, white and domain-white lists are exported regardless of the selection.
        // An empty or null list gives one item whose children are all empty.
        if (null == gloProxyIplist || gloProxyIplist.isEmpty()) {
            Element proxyIpItem = proxyIpList.addElement("proxy-ip-item");
            Element maskType = proxyIpItem.addElement("mask-type");
            Element ipAddress = proxyIpItem.addElement("ip-address");
            Element subnetmask = proxyIpItem.addElement("subnet-mask");
            Element startip = proxyIpItem.addElement("start-ip");
            Element endIp = proxyIpItem.addElement("end-ip");
            maskType.setText("");
            ipAddress.setText("");
            subnetmask.setText("");
            startip.setText("");
            endIp.setText("");
        } else {
            for (GloCdnIpListForm gloCdnIpListForm : gloProxyIplist) {
                Element proxyIpItem = proxyIpList.addElement("proxy-ip-item");
                Element maskType = proxyIpItem.addElement("mask-type");
                Element ipAddress = proxyIpItem.addElement("ip-address");
                Element subnetmask = proxyIpItem.addElement("subnet-mask");
                Element startip = proxyIpItem.addElement("start-ip");
                Element endIp = proxyIpItem.addElement("end-ip");
                maskType.setText(dealNull(gloCdnIpListForm.getMaskType()));
                ipAddress.setText(dealNull(gloCdnIpListForm.getIpAddress()));
                // Proxy items read the mask from getMask, while black and white items below read
                // getIntMask.
                subnetmask.setText(dealNull(gloCdnIpListForm.getMask()));
                startip.setText(dealNull(gloCdnIpListForm.getStartIp()));
                endIp.setText(dealNull(gloCdnIpListForm.getEndIp()));
            }
        }

        // blacklist 节点
        Element blacklist = globalPolicy.addElement("blacklist");
        List<GloBlackListIpForm> gloBlacklist = form.getBlackListIpFormList();
        if (null == gloBlacklist || gloBlacklist.isEmpty()) {
            Element blacklistItem = blacklist.addElement("blacklist-item");
            Element maskType = blacklistItem.addElement("mask-type");
            Element ipAddress = blacklistItem.addElement("ip-address");
            Element subnetmask = blacklistItem.addElement("subnet-mask");
            Element startip = blacklistItem.addElement("start-ip");
            Element endIp = blacklistItem.addElement("end-ip");
            maskType.setText("");
            ipAddress.setText("");
            subnetmask.setText("");
            startip.setText("");
            endIp.setText("");
        } else {
            for (GloBlackListIpForm gloBlackListForm : gloBlacklist) {
                Element blacklistItem = blacklist.addElement("blacklist-item");
                Element maskType = blacklistItem.addElement("mask-type");
                Element ipAddress = blacklistItem.addElement("ip-address");
                Element subnetmask = blacklistItem.addElement("subnet-mask");
                Element startip = blacklistItem.addElement("start-ip");
                Element endIp = blacklistItem.addElement("end-ip");
                maskType.setText(dealNull(gloBlackListForm.getMaskType()));
                // Black-list items read the address from getBlacklistIp; white-list items read
                // getWhitelistIp.
                ipAddress.setText(dealNull(gloBlackListForm.getBlacklistIp()));
                subnetmask.setText(dealNull(gloBlackListForm.getIntMask()));
                startip.setText(dealNull(gloBlackListForm.getStartIp()));
                endIp.setText(dealNull(gloBlackListForm.getEndIp()));
            }
        }

        // whitelist 节点
        Element whitelist = globalPolicy.addElement("whitelist");
        List<GloWhiteListIpForm> gloWhitelist = form.getWhiteListIpFormList();
        if (null == gloWhitelist || gloWhitelist.isEmpty()) {
            Element whitelistItem = whitelist.addElement("whitelist-item");
            Element maskType = whitelistItem.addElement("mask-type");
            Element ipAddress = whitelistItem.addElement("ip-address");
            Element subnetmask = whitelistItem.addElement("subnet-mask");
            Element startip = whitelistItem.addElement("start-ip");
            Element endIp = whitelistItem.addElement("end-ip");
            maskType.setText("");
            ipAddress.setText("");
            subnetmask.setText("");
            startip.setText("");
            endIp.setText("");
        } else {
            for (GloWhiteListIpForm gloWhiteListForm : gloWhitelist) {
                Element whitelistItem = whitelist.addElement("whitelist-item");
                Element maskType = whitelistItem.addElement("mask-type");
                Element ipAddress = whitelistItem.addElement("ip-address");
                Element subnetmask = whitelistItem.addElement("subnet-mask");
                Element startip = whitelistItem.addElement("start-ip");
                Element endIp = whitelistItem.addElement("end-ip");
                maskType.setText(dealNull(gloWhiteListForm.getMaskType()));
                ipAddress.setText(dealNull(gloWhiteListForm.getWhitelistIp()));
                subnetmask.setText(dealNull(gloWhiteListForm.getIntMask()));
                startip.setText(dealNull(gloWhiteListForm.getStartIp()));
                endIp.setText(dealNull(gloWhiteListForm.getEndIp()));
            }
        }

        // domainWhiteList 节点
        Element domainWhiteList = globalPolicy.addElement("domainwhiteList");
        List<GloDomainWhiteListForm> domainWhite = form.getDomainWhiteListFormList();
        // Each domain-white entry becomes one domainwhite-item with a single domainwhite child.
        if (null == domainWhite || domainWhite.isEmpty()) {
            Element domainWhiteItem = domainWhiteList.addElement("domainwhite-item");
            Element domainwhite = domainWhiteItem.addElement("domainwhite");
            domainwhite.setText("");
        } else {
            for (GloDomainWhiteListForm glodForm : domainWhite) {
                Element domainWhiteItem = domainWhiteList.addElement("domainwhite-item");
                Element domainwhite = domainWhiteItem.addElement("domainwhite");
                domainwhite.setText(dealNull(glodForm.getDomainWhite()));
            }
        }

        // 全局过滤器
        initGlobalFilter(form, globalPolicy);

        // ip-location-list 节点
        Element ipLocationList = root.addElement("ip-location-list");
        List<LocationCustomForm> locationFormList = form.getLocationFormList();
        // ip-location-list holds real locations only when the selection contains ipLocation.
        // Otherwise, or when the list is empty, it holds one ip-location with empty name and
        // description and a single empty ip-address.
        if (null == locationFormList || locationFormList.isEmpty() || null == exportSelectedContent
                || !exportSelectedContent.contains("ipLocation")) {
            Element ipLocation = ipLocationList.addElement("ip-location");
            Element name = ipLocation.addElement("name");
            name.setText("");
            Element description = ipLocation.addElement("description");
            description.setText("");
            Element ipAddressList = ipLocation.addElement("ip-address-list");
            Element ipAddress = ipAddressList.addElement("ip-address");
            ipAddress.setText("");
        } else {
            for (LocationCustomForm locationCustomForm : locationFormList) {
                Element ipLocation = ipLocationList.addElement("ip-location");
                Element name = ipLocation.addElement("name");
                name.setText(dealNull(locationCustomForm.getLocationName()));
                Element description = ipLocation.addElement("description");
                description.setText(dealNull(locationCustomForm.getDescription()));
                Element ipAddressList = ipLocation.addElement("ip-address-list");
                List<LocationIpForm> locationIpList = locationCustomForm.getLocationIpList();
                // A location without IPs still gets one empty ip-address, so each ip-address-list
                // has at least one child.
                if (null == locationIpList || locationIpList.isEmpty()) {
                    Element ipAddress = ipAddressList.addElement("ip-address");
                    ipAddress.setText("");
                } else {
                    for (LocationIpForm locationIpForm : locationIpList) {
                        Element ipAddress = ipAddressList.addElement("ip-address");
                        ipAddress.setText(dealNull(locationIpForm.getIpString()));
                    }
                }
            }
        }
        // filter-list 节点
        Element filterList = root.addElement("filter-list");
        List<FilterForm> filterFormList = form.getFilterFormList();
        // The device-level filter-list follows the same selection rule using the filter key. The
        // placeholder filter also carries one empty keyword.
        if (null == filterFormList || filterFormList.isEmpty() || null == exportSelectedContent
                || !exportSelectedContent.contains("filter")) {
            // filter 节点
            Element filter = filterList.addElement("filter");
            Element filterName = filter.addElement("name");
            Element deviceType = filter.addElement("device-type");
            Element protocol = filter.addElement("protocol");
            Element action = filter.addElement("action");
            Element threshold = filter.addElement("threshold");
            filterName.setText("");
            deviceType.setText("");
            protocol.setText("");
            action.setText("");
            threshold.setText("");
            // keyword-list节点
            Element keywordList = filter.addElement("keyword-list");
            // keyword
            Element keyword = keywordList.addElement("keyword");
            Element keywordKey = keyword.addElement("keyword-key");
            Element keywordContent = keyword.addElement("keyword-content");
            keywordKey.setText("");
            keywordContent.setText("");
        } else {
            for (FilterForm filterForm : filterFormList) {
                // filter节点
                Element filter = filterList.addElement("filter");
                Element filterName = filter.addElement("name");
                Element deviceType = filter.addElement("device-type");
                Element protocol = filter.addElement("protocol");
                Element action = filter.addElement("action");
                Element threshold = filter.addElement("threshold");
                filterName.setText(dealNull(filterForm.getFilterName()));
                deviceType.setText(dealNull(filterForm.getDeviceType()));
                // protocol takes getFilterType, action takes getFilterAction and threshold takes
                // getFilterAlert.
                protocol.setText(dealNull(filterForm.getFilterType()));
                action.setText(dealNull(filterForm.getFilterAction()));
                threshold.setText(dealNull(filterForm.getFilterAlert()));
                // keyword-list节点
                Element keywordList = filter.addElement("keyword-list");
                List<HttpFilterForm> httpFilterFormList = filterForm.getHttpFilterFormList();
                // A filter without keywords still gets one keyword with empty key and content.
                if (null == httpFilterFormList || httpFilterFormList.isEmpty()) {
                    // keyword
                    Element keyword = keywordList.addElement("keyword");
                    Element keywordKey = keyword.addElement("keyword-key");
                    Element keywordContent = keyword.addElement("keyword-content");
                    keywordKey.setText("");
                    keywordContent.setText("");
                } else {
                    for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                        // keyword
                        Element keyword = keywordList.addElement("keyword");
                        Element keywordKey = keyword.addElement("keyword-key");
                        Element keywordContent = keyword.addElement("keyword-content");
                        keywordKey.setText(dealNull(httpFilterForm.getFilterKey()));
                        // Keyword content passes through spaceTranscode, so its spaces are written
                        // as the text &nbsp;, while the key is written as is.
                        keywordContent.setText(spaceTranscode(dealNull(httpFilterForm.getFilterContent())));
                    }
                }
            }
        }

    }

    /**
     * 将空格转为&nbsp;
     * @param filterContent String
     * @return String
     */
    private static String spaceTranscode(String filterContent) {
        // Input for which AticUtil.isNull is true is returned as an empty string.
        if (AticUtil.isNull(filterContent)) {
            filterContent = "";
        } else {
            // Every space becomes the literal text "&nbsp;". dom4j escapes text on output, so "a
            // b" appears in the file as "a&amp;nbsp;b".
            filterContent = filterContent.replace(" ", "&nbsp;");
        }
        // Returns the converted text; callers have already passed it through dealNull, so the
        // input is never null here.
        return filterContent;
    }

    /**
     * 初始化过滤器信息
     * @param form
     * @param globalPolicy
     */
    private static void initGlobalFilter(ImportForm form, Element globalPolicy) {

        // Writes global-policy's own filter-list from the global filter forms. Unlike the device
        // filter-list it ignores the selection and is written on every call of exportByDevcie.
        List<FilterForm> globalFilterFormList = form.getGlobalFilterFormList();

        // 全局过滤器节点
        Element globalFilterList = globalPolicy.addElement("filter-list");
        // Missing or empty global filters give one filter with empty fields and one empty keyword.
        if (null == globalFilterFormList || globalFilterFormList.isEmpty()) {
            // filter
            Element filter = globalFilterList.addElement("filter");
            Element filterName = filter.addElement("name");
            Element deviceType = filter.addElement("device-type");
            Element protocol = filter.addElement("protocol");
            Element action = filter.addElement("action");
            Element threshold = filter.addElement("threshold");
            filterName.setText("");
            deviceType.setText("");
            protocol.setText("");
            action.setText("");
            threshold.setText("");
            // keyword-list
            Element keywordList = filter.addElement("keyword-list");
            // keyword
            Element keyword = keywordList.addElement("keyword");
            Element keywordKey = keyword.addElement("keyword-key");
            Element keywordContent = keyword.addElement("keyword-content");
            keywordKey.setText("");
            keywordContent.setText("");
        } else {
            for (FilterForm filterForm : globalFilterFormList) {
                // global filter
                Element globelFilter = globalFilterList.addElement("filter");
                Element filterName = globelFilter.addElement("name");
                Element deviceType = globelFilter.addElement("device-type");
                Element protocol = globelFilter.addElement("protocol");
                Element action = globelFilter.addElement("action");
                Element threshold = globelFilter.addElement("threshold");
                filterName.setText(dealNull(filterForm.getFilterName()));
                deviceType.setText(dealNull(filterForm.getDeviceType()));
                protocol.setText(dealNull(filterForm.getFilterType()));
                action.setText(dealNull(filterForm.getFilterAction()));
                threshold.setText(dealNull(filterForm.getFilterAlert()));

                // keyword-list
                Element globalKeywordList = globelFilter.addElement("keyword-list");
                // keyword

                List<HttpFilterForm> httpFilterFormList = filterForm.getHttpFilterFormList();
                // A global filter without keywords still gets one keyword element with empty key
                // and content.
                if (null == httpFilterFormList || httpFilterFormList.isEmpty()) {
                    Element keyword = globalKeywordList.addElement("keyword");
                    Element keywordKey = keyword.addElement("keyword-key");
                    Element keywordContent = keyword.addElement("keyword-content");
                    keywordKey.setText("");
                    keywordContent.setText("");
                } else {
                    for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                        Element globalKeyword = globalKeywordList.addElement("keyword");
                        Element keywordKey = globalKeyword.addElement("keyword-key");
                        Element keywordContent = globalKeyword.addElement("keyword-content");
                        keywordKey.setText(dealNull(httpFilterForm.getFilterKey()));
                        // Global keyword content is also passed through spaceTranscode, so its
                        // spaces appear as &nbsp; text just as in the device-level filters.
                        keywordContent.setText(spaceTranscode(dealNull(httpFilterForm.getFilterContent())));
                    }
                }
            }
        }

    }
}
