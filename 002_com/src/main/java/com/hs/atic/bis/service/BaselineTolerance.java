/*
 * Loads per-metric tolerance bands from an XML file under the install path when the object is
 * built, then uses them to turn a measured baseline into a suggested threshold for a policy item.
 * The constructor calls parseXml, which hands each tolerance element to getNodes; getNodes fills
 * that type's scalar settings and calls parseAreaNode to collect its bands, and parseXml then
 * sorts every band list. calculateBaseLine picks a band list by policy item name and lets
 * caculateBaseLine walk it. compareSuggestValueThreshold clamps a suggestion to device limits
 * taken from the injected capability service, then applies the type's minimum floor. If the file
 * is missing, every setting stays zero and every list stays empty, so calculateBaseLine falls back
 * to 150 percent of the baseline.
 */
package com.hs.atic.bis.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Each of the eight metric types keeps six int settings, read from attributes of its tolerance
 * element, plus one sorted list of bands. The defaultMin and minValue settings feed the floor
 * check in compareSuggestValueThreshold. The other settings are only reachable through the
 * accessors.
 */
public class BaselineTolerance {
    /**
     * Type names are compared with equals against the type attribute of each tolerance element.
     * The match is case sensitive, so an element whose type is written differently is silently
     * ignored.
     */
    private static final String PPS_TYPE = "PPS";

    private static final String MBPS_TYPE = "MBPS";

    private static final String CONN_TYPE = "CONN";

    private static final String NEW_CONN_TYPE = "NewCONN";

    private static final String SRC_CONN_TYPE = "SRCCONN";

    private static final String SRC_NEW_CONN_TYPE = "SRCNewCONN";

    private static final String PERCENT_TYPE = "PERCENT";

    private static final String SYN_RATIO_PKT_TYPE = "SYNRatioPKT";

    /**
     * Percentage used when no band contains the baseline, including when the list is empty: a
     * baseline of 1000 gives 1000 * 150 / 100 = 1500. It is static and not final, so it is shared
     * by all instances.
     */
    private static int defaultTolerance4Error = 150;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * PPS settings come from the tolerance element with type PPS. They stay 0 when that element or
     * the file is absent. With all zeros the PPS floor in compareSuggestValueThreshold never
     * triggers for non-negative suggestions.
     */
    private int defaultMaxTolerance4Pps;

    private int defaultMaxValue4Pps;

    private int defaultMinTolerance4Pps;

    private int defaultMinValue4Pps;

    /**
     * minValue4Pps is the threshold below which compareSuggestValueThreshold replaces a PPS
     * suggestion.
     */
    private int maxValue4Pps;

    private int minValue4Pps;

    /**
     * MBPS settings are used as the floor for the five speed and alert items grouped in
     * calculateBaseLine.
     */
    private int defaultMaxTolerance4Mbps;

    private int defaultMaxValue4Mbps;

    private int defaultMinTolerance4Mbps;

    private int defaultMinValue4Mbps;

    private int maxValue4Mbps;

    private int minValue4Mbps;

    /**
     * CONN settings apply to tcpDesttipNum, in both calculateBaseLine and the floor check.
     */
    private int defaultMaxTolerance4Conn;

    private int defaultMaxValue4Conn;

    private int defaultMinTolerance4Conn;

    private int defaultMinValue4Conn;

    private int maxValue4Conn;

    private int minValue4Conn;

    /**
     * NewCONN settings apply to tcpNewDestipRate.
     */
    private int defaultMaxTolerance4NewConn;

    private int defaultMaxValue4NewConn;

    private int defaultMinTolerance4NewConn;

    private int defaultMinValue4NewConn;

    private int maxValue4NewConn;

    private int minValue4NewConn;

    /**
     * SRCCONN settings apply to tcpSrctipNum.
     */
    private int defaultMaxTolerance4SrcConn;

    private int defaultMaxValue4SrcConn;

    private int defaultMinTolerance4SrcConn;

    private int defaultMinValue4SrcConn;

    private int maxValue4SrcConn;

    private int minValue4SrcConn;

    /**
     * SRCNewCONN settings apply to tcpNewSrctipRate.
     */
    private int defaultMaxTolerance4SrcNewConn;

    private int defaultMaxValue4SrcNewConn;

    private int defaultMinTolerance4SrcNewConn;

    private int defaultMinValue4SrcNewConn;

    private int maxValue4SrcNewConn;

    private int minValue4SrcNewConn;

    /**
     * PERCENT settings apply to synratioLimitRate and bigPacketRatio. They are only consulted once
     * a baseline falls outside 0 to 99, or during the floor check.
     */
    private int defaultMaxTolerance4Percent;

    private int defaultMaxValue4Percent;

    private int defaultMinTolerance4Percent;

    private int defaultMinValue4Percent;

    private int maxValue4Percent;

    private int minValue4Percent;

    /**
     * SYNRatioPKT settings apply to synratioLimitPackets.
     */
    private int defaultMaxTolerance4SYNRatioPKT;

    private int defaultMaxValue4SYNRatioPKT;

    private int defaultMinTolerance4SYNRatioPKT;

    private int defaultMinValue4SYNRatioPKT;

    private int maxValue4SYNRatioPKT;

    private int minValue4SYNRatioPKT;

    /**
     * One band covers baselines in the half-open range (minValue, maxValue]. Its tolerance is a
     * percentage applied to the baseline, and defaultValue is the lowest result it may give.
     * Ordering, equality and hashing all use maxValue alone, so two bands sharing a maxValue are
     * equal even if their other fields differ.
     */
    private static class ToleranceArea implements Comparable<ToleranceArea> {
        /**
         * Inclusive upper bound. It is Integer.MAX_VALUE when the attribute is missing or empty,
         * which makes the band open-ended at the top.
         */
        private int maxValue;

        /**
         * Exclusive lower bound. It is Integer.MIN_VALUE when the attribute is missing or empty.
         */
        private int minValue;

        /**
         * Percentage of the baseline. A value of 0 means the band always yields defaultValue,
         * ignoring the baseline.
         */
        private int tolerance;

        /**
         * Lowest value this band returns. It is also the band's whole output when the tolerance is
         * 0.
         */
        private int defaultValue;

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public int getMinValue() {
            return minValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public int getTolerance() {
            return tolerance;
        }

        public void setTolerance(int tolerance) {
            this.tolerance = tolerance;
        }

        public int getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * Sorts bands by ascending upper bound. caculateBaseLine depends on this order because it
         * carries the previous band's top output forward.
         */
        public int compareTo(ToleranceArea o) {
            return this.maxValue - o.maxValue;
        }

        /**
         * Equality checks maxValue only, matching compareTo and hashCode.
         */
        public boolean equals(Object obj) {
            if (null == obj) {
                return false;
            }
            if (!(obj instanceof ToleranceArea)) {
                return false;
            }

            ToleranceArea area = (ToleranceArea) obj;
            if (this.maxValue != area.maxValue) {
                return false;
            }

            return true;
        }

        /**
         * Hashes maxValue so that bands which are equal under equals land in the same bucket.
         */
        public int hashCode() {
            return Integer.valueOf(this.maxValue).hashCode();
        }
    }

    /**
     * Band lists are filled in document order by parseAreaNode and sorted at the end of a
     * successful parseXml. They stay empty when the file is absent.
     */
    private List<ToleranceArea> areas4Pps = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4Mbps = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4Conn = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4NewConn = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4SrcConn = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4SrcNewConn = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4Percent = new ArrayList<ToleranceArea>();

    private List<ToleranceArea> areas4SYNRatioPKT = new ArrayList<ToleranceArea>();

    /**
     * Injected through the setter and null until then. compareSuggestValueThreshold calls it on
     * every invocation, so it must be set before that method is used.
     */
    private IDdosDevCapabilityService ddosDevCapabilityService;

    /**
     * Builds the path <install path>/vsm_conf/antiddos/baseline_tolerance.xml from the install
     * location. Parsing failures are caught and logged inside parseXml rather than thrown.
     */
    public BaselineTolerance() {
        String applicationPath = AticInstallUtil.getInstance().getAticInstallPath();
        File file = new File(new File(applicationPath) + File.separator
            + "vsm_conf" + File.separator
            + "antiddos" + File.separator
            + "baseline_tolerance.xml");
        // A missing file is not an error. The object simply keeps zeroed settings and empty band
        // lists.
        if (file.exists()) {
            parseXml(file);
        }
    }

    /**
     * Reads every direct "area" child of a tolerance element into one band and appends it to the
     * given list. Each area needs toleranceValue and defaultValue child elements whose text is a
     * bare integer. A missing child gives a null element and a NullPointerException, and
     * surrounding whitespace gives a NumberFormatException. Either exception reaches the catch in
     * parseXml and stops the rest of the parse.
     */
    private void parseAreaNode(Element node, List<ToleranceArea> areaLists) {
        Iterator<Element> it = node.elementIterator("area");
        while (it.hasNext()) {
            Element areaNode = it.next();
            ToleranceArea area = new ToleranceArea();
            // Example: an area with minValue="1000" and no maxValue covers every baseline above
            // 1000.
            if (null == areaNode.attributeValue("maxValue") || "".equals(areaNode.attributeValue("maxValue"))) {
                area.setMaxValue(Integer.MAX_VALUE);
            } else {
                area.setMaxValue(Integer.parseInt(areaNode.attributeValue("maxValue")));
            }
            if (null == areaNode.attributeValue("minValue") || "".equals(areaNode.attributeValue("minValue"))) {
                area.setMinValue(Integer.MIN_VALUE);
            } else {
                area.setMinValue(Integer.parseInt(areaNode.attributeValue("minValue")));
            }
            Element toleranceValue = areaNode.element("toleranceValue");
            // getStringValue returns the element's text content, which Integer.parseInt must
            // accept as written.
            area.setTolerance(Integer.parseInt(toleranceValue.getStringValue()));
            Element defaultValue = areaNode.element("defaultValue");
            area.setDefaultValue(Integer.parseInt(defaultValue.getStringValue()));
            // The order of the list is fixed later by parseXml's sort, not here.
            areaLists.add(area);
        }
    }

    /**
     * Dispatches one tolerance element by its type attribute. All six scalar attributes must be
     * present integers, otherwise a NumberFormatException aborts the whole parse. Unknown or
     * missing types are skipped. If two elements share a type, the later one overwrites the
     * scalars, while both append their bands to the same list.
     */
    private void getNodes(Element node) {
        String type = node.attributeValue("type");
        if (PPS_TYPE.equals(type)) {
            // PPS scalars, followed by the PPS bands.
            defaultMaxTolerance4Pps = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Pps = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Pps = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Pps = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Pps = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Pps = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4Pps);
        }
        if (MBPS_TYPE.equals(type)) {
            // MBPS scalars; the same attribute names are reused for every type.
            defaultMaxTolerance4Mbps = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Mbps = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Mbps = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Mbps = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Mbps = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Mbps = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4Mbps);
        }
        if (CONN_TYPE.equals(type)) {
            // CONN scalars and bands.
            defaultMaxTolerance4Conn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Conn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Conn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Conn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Conn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Conn = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4Conn);
        }
        if (NEW_CONN_TYPE.equals(type)) {
            // NewCONN scalars and bands.
            defaultMaxTolerance4NewConn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4NewConn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4NewConn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4NewConn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4NewConn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4NewConn = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4NewConn);
        }

        if (SRC_CONN_TYPE.equals(type)) {
            // SRCCONN scalars and bands.
            defaultMaxTolerance4SrcConn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4SrcConn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4SrcConn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4SrcConn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4SrcConn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4SrcConn = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4SrcConn);
        }

        if (SRC_NEW_CONN_TYPE.equals(type)) {
            // SRCNewCONN scalars and bands.
            defaultMaxTolerance4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4SrcNewConn = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4SrcNewConn = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4SrcNewConn = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4SrcNewConn);
        }

        if (PERCENT_TYPE.equals(type)) {
            // PERCENT scalars and bands.
            defaultMaxTolerance4Percent = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4Percent = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4Percent = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4Percent = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4Percent = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4Percent = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4Percent);
        }
        if (SYN_RATIO_PKT_TYPE.equals(type)) {
            // SYNRatioPKT scalars and bands.
            defaultMaxTolerance4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMaxTolerance"));
            defaultMaxValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMaxValue"));
            defaultMinTolerance4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMinTolerance"));
            defaultMinValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("defaultMinValue"));
            maxValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("maxValue"));
            minValue4SYNRatioPKT = Integer.parseInt(node.attributeValue("minValue"));

            parseAreaNode(node, areas4SYNRatioPKT);
        }
    }

    /**
     * Parses the whole file, applies every tolerance element, then sorts all band lists. An
     * exception part way through leaves whatever was parsed so far in place. It also skips the
     * sorting, so the lists may then be out of order.
     */
    private void parseXml(File file) {
        Document document = null;
        FileInputStream fileInputStream = null;
        SAXReader saxReader = new SAXReader();
        try {
            fileInputStream = new FileInputStream(file);
            // These three SAX features stop the reader from loading an external DTD and from
            // resolving external general or parameter entities.
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            document = saxReader.read(fileInputStream);
            Element root = document.getRootElement();
            // Only direct "tolerance" children of the root element are read; nested or differently
            // named elements are ignored.
            Iterator<Element> it = root.elementIterator("tolerance");

            while (it.hasNext()) {
                Element node = it.next();
                getNodes(node);
            }

            // Sorting happens after every element has been read, so bands from duplicate type
            // elements are merged into one ascending list.
            Collections.sort(areas4Pps);
            Collections.sort(areas4Mbps);
            Collections.sort(areas4Conn);
            Collections.sort(areas4NewConn);
            Collections.sort(areas4SrcConn);
            Collections.sort(areas4SrcNewConn);
            Collections.sort(areas4Percent);
            Collections.sort(areas4SYNRatioPKT);
        } catch (SAXException e) {
            logger.error(e.getMessage());
        } catch (Exception e) {
            logger.error("parseXml failed, Exception: ", e);
        } finally {
            // Runs on success and failure alike. The stream is null only if opening the file
            // failed.
            try {
                if (null != fileInputStream) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                logger.error("close fileInputStream failed, Exception: ", e);
            }
        }
    }

    /**
     * Finds the first band, in ascending order, with minValue < baseline <= maxValue. Its output
     * is tolerance% of the baseline (or defaultValue when tolerance is 0), raised to at least
     * defaultValue and to at least the previous band's output at its own maxValue. Example: band A
     * is (MIN, 1000] with tolerance 200 and default 500; band B is (1000, MAX] with tolerance 120
     * and default 0. Baseline 1100: A does not match and sets preAreaMaxValue = 2000, then B gives
     * 1320, raised to 2000.
     */
    private long caculateBaseLine(long baseline, List<ToleranceArea> areas) {
        long preAreaMaxValue = 0;
        for (ToleranceArea area : areas) {
            // A baseline equal to a band's maxValue belongs to that band. One equal to a band's
            // minValue belongs to the band below it.
            if (baseline > area.getMinValue() && baseline <= area.getMaxValue()) {
                // The product is computed in long because baseline is long, and the division
                // truncates: tolerance 150 with baseline 7 gives 10. Baseline 300 in band A above
                // gives 600. Baseline 100 gives 200, which the next line raises to 500.
                long rbaseline = 0 == area.getTolerance() ? area.getDefaultValue() : area.getTolerance() * baseline / 100;
                rbaseline = rbaseline > area.getDefaultValue() ? rbaseline : area.getDefaultValue();
                // preAreaMaxValue is 0 for the first band, so only defaultValue acts as a floor
                // there.
                return rbaseline > preAreaMaxValue ? rbaseline : preAreaMaxValue;
            }
            // Casting maxValue to long keeps tolerance * maxValue from wrapping in int arithmetic
            // when the band has a large upper bound.
            preAreaMaxValue = 0 == area.getTolerance() ? area.getDefaultValue() : area.getTolerance() * (long) area.getMaxValue() / 100;
        }
        // Reached when no band matches or the list is empty. For example, baseline 40 gives 40 *
        // 150 / 100 = 60.
        return baseline * defaultTolerance4Error / 100;
    }

    /**
     * Chooses a band list by exact, case-sensitive policy item name. Any name not listed,
     * including null, uses the PPS bands.
     */
    public long calculateBaseLine(String policyItem, long baseline) {
        if ("tcpDesttipNum".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4Conn);
        } else if ("tcpNewDestipRate".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4NewConn);
        } else if ("tcpSrctipNum".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4SrcConn);
        } else if ("tcpNewSrctipRate".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4SrcNewConn);
        } else if ("fingerAlert".equals(
            policyItem)
            || "udpMaxSpeed".equals(policyItem)
            || "alertSpeed".equals(policyItem)
            || "fragAlertSpeed".equals(policyItem)
            || "udpFragMaxSpeed".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4Mbps);
        } else if ("synratioLimitRate".equals(policyItem)
            || "bigPacketRatio".equals(policyItem)) {
            // Ratio items use fixed rules below 100: 30 gives 50, 55 gives 65 and 95 gives 100.
            // The PERCENT bands only see negative baselines or those of 100 and above.
            long suggestionValue = 0;
            if (baseline >= 0 && baseline < 40) {
                // 基线值小于40，建议值为50
                suggestionValue = 50;
            } else if (baseline >= 40 && baseline < 90) {
                // 基线值大于40，小于90，建议值为基线值加10
                suggestionValue = baseline + 10;
            } else if (baseline >= 90 && baseline < 100) {
                // 基线值大于90，小于100，建议值为100
                suggestionValue = 100;
            } else {
                // For example, 120 here goes through the PERCENT bands, or becomes 180 if none
                // match.
                suggestionValue = caculateBaseLine(baseline, areas4Percent);
            }
            return suggestionValue;
        } else if ("synratioLimitPackets".equals(policyItem)) {
            return caculateBaseLine(baseline, areas4SYNRatioPKT);
        } else {
            return caculateBaseLine(baseline, areas4Pps);
        }
    }

    /**
     * Looks up the device's allowed range for the policy item and clamps the suggestion into it.
     * It then checks the result against the type's minValue setting. Below that setting, the
     * result is replaced by defaultMinValue when defaultMinTolerance is 0, or by
     * defaultMinTolerance% of the clamped value otherwise. The replacement is not clamped again.
     * The policy item groups are the same as in calculateBaseLine.
     */
    public long compareSuggestValueThreshold(String policyItem, long suggestionValue, AticDevice aticDevice, String serviceType) {
        // The device info built here decides which capability entry the service returns.
        DeviceTypeInfo deviceTypeInfo = getDeviceTypeInfo(aticDevice, serviceType);
        ParaBean paraBean = ddosDevCapabilityService.getParaBean(deviceTypeInfo, policyItem);
        long maxVaule = paraBean.getMaxVal();
        long minVaule = paraBean.getMinVal();
        // The check is a case-sensitive substring test. Matching items have both limits multiplied
        // by 1024, so a device maximum of 10 becomes 10240.
        if (policyItem.contains("Pps")) {
            maxVaule = maxVaule * 1024;
            minVaule = minVaule * 1024;
        }
        // The maximum is applied before the minimum, so if the minimum exceeds the maximum the
        // minimum wins. Example: range 100 to 5000 turns 8000 into 5000 and 40 into 100.
        suggestionValue = suggestionValue > maxVaule ? maxVaule : suggestionValue;
        suggestionValue = suggestionValue < minVaule ? minVaule : suggestionValue;
        
        if ("synratioLimitRate".equals(policyItem)
            || "bigPacketRatio".equals(policyItem)) {
            // Example: with minValue4Percent 10 and a clamped suggestion of 5, tolerance 0 returns
            // defaultMinValue4Percent, and tolerance 200 returns 200 * 5 / 100 = 10.
            if (suggestionValue < minValue4Percent) {
                return 0 == defaultMinTolerance4Percent ? defaultMinValue4Percent :
                    defaultMinTolerance4Percent * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
            
        } else if ("tcpDesttipNum".equals(policyItem)) {
            // CONN floor, same rule as the percent branch.
            if (suggestionValue < minValue4Conn) {
                return 0 == defaultMinTolerance4Conn ? defaultMinValue4Conn :
                    defaultMinTolerance4Conn * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
        } else if ("tcpNewDestipRate".equals(policyItem)) {
            // NewCONN floor for tcpNewDestipRate.
            if (suggestionValue < minValue4NewConn) {
                return 0 == defaultMinTolerance4NewConn ? defaultMinValue4NewConn :
                    defaultMinTolerance4NewConn * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
        } else if ("tcpSrctipNum".equals(policyItem)) {
            // SRCCONN floor for tcpSrctipNum.
            if (suggestionValue < minValue4SrcConn) {
                return 0 == defaultMinTolerance4SrcConn ? defaultMinValue4SrcConn :
                    defaultMinTolerance4SrcConn * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
        } else if ("tcpNewSrctipRate".equals(policyItem)) {
            // SRCNewCONN floor for tcpNewSrctipRate.
            if (suggestionValue < minValue4SrcNewConn) {
                return 0 == defaultMinTolerance4SrcNewConn ? defaultMinValue4SrcNewConn :
                    defaultMinTolerance4SrcNewConn * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
        } else if ("fingerAlert".equals(
            policyItem)
            || "udpMaxSpeed".equals(policyItem)
            || "alertSpeed".equals(policyItem)
            || "fragAlertSpeed".equals(policyItem)
            || "udpFragMaxSpeed".equals(policyItem)) {
            // MBPS floor shared by the five speed and alert items.
            if (suggestionValue < minValue4Mbps) {
                return 0 == defaultMinTolerance4Mbps ? defaultMinValue4Mbps :
                    defaultMinTolerance4Mbps * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
        } else if ("synratioLimitPackets".equals(policyItem)) {
            // SYNRatioPKT floor for synratioLimitPackets.
            if (suggestionValue < minValue4SYNRatioPKT) {
                return 0 == defaultMinTolerance4SYNRatioPKT ? defaultMinValue4SYNRatioPKT :
                defaultMinTolerance4SYNRatioPKT * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
        } else {
            // Every other item, including those scaled by 1024 above, is checked against the PPS
            // floor.
            if (suggestionValue < minValue4Pps) {
                return 0 == defaultMinTolerance4Pps ? defaultMinValue4Pps :
                    defaultMinTolerance4Pps * suggestionValue / 100;
            } else {
                return suggestionValue;
            }
        }
    }

    /*
     * 根据设备和服务类型构造设备类型信息
     */
    private DeviceTypeInfo getDeviceTypeInfo(AticDevice aticDevice, String serviceType) {
        // Only device types 1, 5 and 7 set the device type and OS version. For any other type,
        // only the service type is filled in and the rest keep DeviceTypeInfo's defaults.
        DeviceTypeInfo devInfo = new DeviceTypeInfo();
        // 设备类型为1时，使用设备型号和版本信息
        if (aticDevice.getDeviceType() == 1) {
            devInfo.setDevType(aticDevice.getDeviceModel());
            devInfo.setDevOSVersion(aticDevice.getVersion());
            // 设备类型为5或7时，设备类型统一为NFA
        } else if (5 == aticDevice.getDeviceType()
            || 7 == aticDevice.getDeviceType()) {
            devInfo.setDevType("NFA");
            devInfo.setDevOSVersion(aticDevice.getVersion());
        }
        // 将DEFAULT服务类型转成Default进行查询
        if ("DEFAULT".equals(serviceType)) {
            serviceType = "Default";
        }
        // The service type goes into the devVersion field. Values other than "DEFAULT", including
        // null, pass through unchanged.
        devInfo.setDevVersion(serviceType);
        return devInfo;
    }
    
    /**
     * The accessors expose the parsed scalars. The setters overwrite values taken from the XML and
     * change what compareSuggestValueThreshold compares against, because that method reads these
     * fields directly. No setter touches the band lists, so calculateBaseLine is unaffected.
     */
    public int getDefaultMaxTolerance4Percent() {
        return defaultMaxTolerance4Percent;
    }

    public void setDefaultMaxTolerance4Percent(int defaultMaxTolerance4Percent) {
        this.defaultMaxTolerance4Percent = defaultMaxTolerance4Percent;
    }

    public int getDefaultMaxValue4Percent() {
        return defaultMaxValue4Percent;
    }

    public void setDefaultMaxValue4Percent(int defaultMaxValue4Percent) {
        this.defaultMaxValue4Percent = defaultMaxValue4Percent;
    }

    public int getDefaultMinTolerance4Percent() {
        return defaultMinTolerance4Percent;
    }

    public void setDefaultMinTolerance4Percent(int defaultMinTolerance4Percent) {
        this.defaultMinTolerance4Percent = defaultMinTolerance4Percent;
    }

    public int getDefaultMinValue4Percent() {
        return defaultMinValue4Percent;
    }

    public void setDefaultMinValue4Percent(int defaultMinValue4Percent) {
        this.defaultMinValue4Percent = defaultMinValue4Percent;
    }

    public int getMaxValue4Percent() {
        return maxValue4Percent;
    }

    public void setMaxValue4Percent(int maxValue4Percent) {
        this.maxValue4Percent = maxValue4Percent;
    }

    /**
     * minValue4Percent is the threshold used by the percent branch of
     * compareSuggestValueThreshold.
     */
    public int getMinValue4Percent() {
        return minValue4Percent;
    }

    public void setMinValue4Percent(int minValue4Percent) {
        this.minValue4Percent = minValue4Percent;
    }

    public int getDefaultMaxTolerance4Pps() {
        return defaultMaxTolerance4Pps;
    }

    public void setDefaultMaxTolerance4Pps(int defaultMaxTolerance4Pps) {
        this.defaultMaxTolerance4Pps = defaultMaxTolerance4Pps;
    }

    public int getDefaultMaxValue4Pps() {
        return defaultMaxValue4Pps;
    }

    public void setDefaultMaxValue4Pps(int defaultMaxValue4Pps) {
        this.defaultMaxValue4Pps = defaultMaxValue4Pps;
    }

    public int getDefaultMinTolerance4Pps() {
        return defaultMinTolerance4Pps;
    }

    public void setDefaultMinTolerance4Pps(int defaultMinTolerance4Pps) {
        this.defaultMinTolerance4Pps = defaultMinTolerance4Pps;
    }

    public int getDefaultMinValue4Pps() {
        return defaultMinValue4Pps;
    }

    public void setDefaultMinValue4Pps(int defaultMinValue4Pps) {
        this.defaultMinValue4Pps = defaultMinValue4Pps;
    }

    public int getDefaultMaxTolerance4Mbps() {
        return defaultMaxTolerance4Mbps;
    }

    public void setDefaultMaxTolerance4Mbps(int defaultMaxTolerance4Mbps) {
        this.defaultMaxTolerance4Mbps = defaultMaxTolerance4Mbps;
    }

    public int getDefaultMaxValue4Mbps() {
        return defaultMaxValue4Mbps;
    }

    public void setDefaultMaxValue4Mbps(int defaultMaxValue4Mbps) {
        this.defaultMaxValue4Mbps = defaultMaxValue4Mbps;
    }

    public int getDefaultMinTolerance4Mbps() {
        return defaultMinTolerance4Mbps;
    }

    public void setDefaultMinTolerance4Mbps(int defaultMinTolerance4Mbps) {
        this.defaultMinTolerance4Mbps = defaultMinTolerance4Mbps;
    }

    public int getDefaultMinValue4Mbps() {
        return defaultMinValue4Mbps;
    }

    public void setDefaultMinValue4Mbps(int defaultMinValue4Mbps) {
        this.defaultMinValue4Mbps = defaultMinValue4Mbps;
    }

    public int getDefaultMaxTolerance4Conn() {
        return defaultMaxTolerance4Conn;
    }

    public void setDefaultMaxTolerance4Conn(int defaultMaxTolerance4Conn) {
        this.defaultMaxTolerance4Conn = defaultMaxTolerance4Conn;
    }

    public int getDefaultMaxValue4Conn() {
        return defaultMaxValue4Conn;
    }

    public void setDefaultMaxValue4Conn(int defaultMaxValue4Conn) {
        this.defaultMaxValue4Conn = defaultMaxValue4Conn;
    }

    public int getDefaultMinTolerance4Conn() {
        return defaultMinTolerance4Conn;
    }

    public void setDefaultMinTolerance4Conn(int defaultMinTolerance4Conn) {
        this.defaultMinTolerance4Conn = defaultMinTolerance4Conn;
    }

    public int getDefaultMinValue4Conn() {
        return defaultMinValue4Conn;
    }

    public void setDefaultMinValue4Conn(int defaultMinValue4Conn) {
        this.defaultMinValue4Conn = defaultMinValue4Conn;
    }

    public int getMaxValue4Pps() {
        return maxValue4Pps;
    }

    public void setMaxValue4Pps(int maxValue4Pps) {
        this.maxValue4Pps = maxValue4Pps;
    }

    /**
     * minValue4Pps is the threshold for the fallback branch, which covers any unlisted policy
     * item.
     */
    public int getMinValue4Pps() {
        return minValue4Pps;
    }

    public void setMinValue4Pps(int minValue4Pps) {
        this.minValue4Pps = minValue4Pps;
    }

    public int getMaxValue4Mbps() {
        return maxValue4Mbps;
    }

    public void setMaxValue4Mbps(int maxValue4Mbps) {
        this.maxValue4Mbps = maxValue4Mbps;
    }

    public int getMinValue4Mbps() {
        return minValue4Mbps;
    }

    public void setMinValue4Mbps(int minValue4Mbps) {
        this.minValue4Mbps = minValue4Mbps;
    }

    public int getMaxValue4Conn() {
        return maxValue4Conn;
    }

    public void setMaxValue4Conn(int maxValue4Conn) {
        this.maxValue4Conn = maxValue4Conn;
    }

    /**
     * minValue4Conn is the threshold for tcpDesttipNum.
     */
    public int getMinValue4Conn() {
        return minValue4Conn;
    }

    public void setMinValue4Conn(int minValue4Conn) {
        this.minValue4Conn = minValue4Conn;
    }

    public IDdosDevCapabilityService getDdosDevCapabilityService() {
        return ddosDevCapabilityService;
    }

    /**
     * Must be called before compareSuggestValueThreshold, which calls getParaBean on this service
     * without a null check.
     */
    public void setDdosDevCapabilityService(IDdosDevCapabilityService ddosDevCapabilityService) {
        this.ddosDevCapabilityService = ddosDevCapabilityService;
    }

    public int getDefaultMaxTolerance4SrcConn() {
        return defaultMaxTolerance4SrcConn;
    }

    public void setDefaultMaxTolerance4SrcConn(int defaultMaxTolerance4SrcConn) {
        this.defaultMaxTolerance4SrcConn = defaultMaxTolerance4SrcConn;
    }

    public int getDefaultMaxValue4SrcConn() {
        return defaultMaxValue4SrcConn;
    }

    public void setDefaultMaxValue4SrcConn(int defaultMaxValue4SrcConn) {
        this.defaultMaxValue4SrcConn = defaultMaxValue4SrcConn;
    }

    public int getDefaultMinTolerance4SrcConn() {
        return defaultMinTolerance4SrcConn;
    }

    public void setDefaultMinTolerance4SrcConn(int defaultMinTolerance4SrcConn) {
        this.defaultMinTolerance4SrcConn = defaultMinTolerance4SrcConn;
    }

    public int getDefaultMinValue4SrcConn() {
        return defaultMinValue4SrcConn;
    }

    public void setDefaultMinValue4SrcConn(int defaultMinValue4SrcConn) {
        this.defaultMinValue4SrcConn = defaultMinValue4SrcConn;
    }

    public int getMaxValue4SrcConn() {
        return maxValue4SrcConn;
    }

    public void setMaxValue4SrcConn(int maxValue4SrcConn) {
        this.maxValue4SrcConn = maxValue4SrcConn;
    }

    /**
     * minValue4SrcConn is the threshold for tcpSrctipNum.
     */
    public int getMinValue4SrcConn() {
        return minValue4SrcConn;
    }

    public void setMinValue4SrcConn(int minValue4SrcConn) {
        this.minValue4SrcConn = minValue4SrcConn;
    }

    public int getDefaultMaxTolerance4NewConn() {
        return defaultMaxTolerance4NewConn;
    }

    public void setDefaultMaxTolerance4NewConn(int defaultMaxTolerance4NewConn) {
        this.defaultMaxTolerance4NewConn = defaultMaxTolerance4NewConn;
    }

    public int getDefaultMaxValue4NewConn() {
        return defaultMaxValue4NewConn;
    }

    public void setDefaultMaxValue4NewConn(int defaultMaxValue4NewConn) {
        this.defaultMaxValue4NewConn = defaultMaxValue4NewConn;
    }

    public int getDefaultMinTolerance4NewConn() {
        return defaultMinTolerance4NewConn;
    }

    public void setDefaultMinTolerance4NewConn(int defaultMinTolerance4NewConn) {
        this.defaultMinTolerance4NewConn = defaultMinTolerance4NewConn;
    }

    public int getDefaultMinValue4NewConn() {
        return defaultMinValue4NewConn;
    }

    public void setDefaultMinValue4NewConn(int defaultMinValue4NewConn) {
        this.defaultMinValue4NewConn = defaultMinValue4NewConn;
    }

    public int getDefaultMaxTolerance4SrcNewConn() {
        return defaultMaxTolerance4SrcNewConn;
    }

    public void setDefaultMaxTolerance4SrcNewConn(int defaultMaxTolerance4SrcNewConn) {
        this.defaultMaxTolerance4SrcNewConn = defaultMaxTolerance4SrcNewConn;
    }

    public int getDefaultMaxValue4SrcNewConn() {
        return defaultMaxValue4SrcNewConn;
    }

    public void setDefaultMaxValue4SrcNewConn(int defaultMaxValue4SrcNewConn) {
        this.defaultMaxValue4SrcNewConn = defaultMaxValue4SrcNewConn;
    }

    public int getDefaultMinTolerance4SrcNewConn() {
        return defaultMinTolerance4SrcNewConn;
    }

    public void setDefaultMinTolerance4SrcNewConn(int defaultMinTolerance4SrcNewConn) {
        this.defaultMinTolerance4SrcNewConn = defaultMinTolerance4SrcNewConn;
    }

    public int getDefaultMinValue4SrcNewConn() {
        return defaultMinValue4SrcNewConn;
    }

    public void setDefaultMinValue4SrcNewConn(int defaultMinValue4SrcNewConn) {
        this.defaultMinValue4SrcNewConn = defaultMinValue4SrcNewConn;
    }

    public int getMaxValue4NewConn() {
        return maxValue4NewConn;
    }

    public void setMaxValue4NewConn(int maxValue4NewConn) {
        this.maxValue4NewConn = maxValue4NewConn;
    }

    /**
     * minValue4NewConn is the threshold for tcpNewDestipRate.
     */
    public int getMinValue4NewConn() {
        return minValue4NewConn;
    }

    public void setMinValue4NewConn(int minValue4NewConn) {
        this.minValue4NewConn = minValue4NewConn;
    }

    public int getMaxValue4SrcNewConn() {
        return maxValue4SrcNewConn;
    }

    public void setMaxValue4SrcNewConn(int maxValue4SrcNewConn) {
        this.maxValue4SrcNewConn = maxValue4SrcNewConn;
    }

    /**
     * minValue4SrcNewConn is the threshold for tcpNewSrctipRate.
     */
    public int getMinValue4SrcNewConn() {
        return minValue4SrcNewConn;
    }

    public void setMinValue4SrcNewConn(int minValue4SrcNewConn) {
        this.minValue4SrcNewConn = minValue4SrcNewConn;
    }

    public int getDefaultMaxTolerance4SYNRatioPKT() {
        return defaultMaxTolerance4SYNRatioPKT;
    }

    public void setDefaultMaxTolerance4SYNRatioPKT(int defaultMaxTolerance4SYNRatioPKT) {
        this.defaultMaxTolerance4SYNRatioPKT = defaultMaxTolerance4SYNRatioPKT;
    }

    public int getDefaultMaxValue4SYNRatioPKT() {
        return defaultMaxValue4SYNRatioPKT;
    }

    public void setDefaultMaxValue4SYNRatioPKT(int defaultMaxValue4SYNRatioPKT) {
        this.defaultMaxValue4SYNRatioPKT = defaultMaxValue4SYNRatioPKT;
    }

    public int getDefaultMinTolerance4SYNRatioPKT() {
        return defaultMinTolerance4SYNRatioPKT;
    }

    public void setDefaultMinTolerance4SYNRatioPKT(int defaultMinTolerance4SYNRatioPKT) {
        this.defaultMinTolerance4SYNRatioPKT = defaultMinTolerance4SYNRatioPKT;
    }

    public int getDefaultMinValue4SYNRatioPKT() {
        return defaultMinValue4SYNRatioPKT;
    }

    public void setDefaultMinValue4SYNRatioPKT(int defaultMinValue4SYNRatioPKT) {
        this.defaultMinValue4SYNRatioPKT = defaultMinValue4SYNRatioPKT;
    }

    public int getMaxValue4SYNRatioPKT() {
        return maxValue4SYNRatioPKT;
    }

    public void setMaxValue4SYNRatioPKT(int maxValue4SYNRatioPKT) {
        this.maxValue4SYNRatioPKT = maxValue4SYNRatioPKT;
    }

    /**
     * minValue4SYNRatioPKT is the threshold for synratioLimitPackets.
     */
    public int getMinValue4SYNRatioPKT() {
        return minValue4SYNRatioPKT;
    }

    public void setMinValue4SYNRatioPKT(int minValue4SYNRatioPKT) {
        this.minValue4SYNRatioPKT = minValue4SYNRatioPKT;
    }
}
