/*
 * Builds a report dataset that splits one device's attacks into two buckets, single-vector and
 * multi-vector, with their share of all attacks. prepareData turns the report query conditions
 * into a DataStatConditionForm in getConditionForm and checks device and zone authority. It then
 * fetches per-attack records from the device's collector in getSingleDeviceCounts and reduces them
 * to bucket rows in getAttackVectorDisList. The rows are kept in dataList, which fetchData pages
 * and sorts and getAllCount counts, so prepareData must run before either. On request, a copy of
 * the rows is also handed to TransmitAttackVectorData for the session.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.report.integration.datasource.TransmitAttackVectorData;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class AttackVectorCountDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Result rows shared between prepareData, which replaces or clears it, and fetchData and
     * getAllCount, which read it; fetchData's sorting reorders it in place, so the order persists
     * into later calls.
     */
    private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();
    /**
     * Assigned in getSingleDeviceCounts just before the collector query.
     */
    private IDataStatService dataStatService;

    @Override
    public List<IFlexTableData> getFlexTableHeader() {
        return null;
    }

    /**
     * Sorts the given list in place by the bean property named in sortField and returns that same
     * instance.
     */
    public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList, String sortField,
            String sortType) {
        Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);
        // The match is case-sensitive, so only exactly "DESC" reverses the order and any other
        // value sorts ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<AtackTypeDistribute> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        // Both arguments zero means no paging: the whole, possibly sorted, list is returned as is.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        // Pages are 1-based: pageIndex 2 with pageSize 10 on 15 rows gives start 10, end 20
        // clamped to 15, so rows 10 to 14.
        List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();
        // A start outside the list is moved to the end, so a page past the end is empty. A long
        // product that overflows int gives a negative index and is treated as out of range.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size();
        }
        // An end past the list, or one overflowing to negative, is clamped to the list size.
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        if (!orderedList.isEmpty()) {
            // The page is copied into a new list rather than returned as a subList view of
            // dataList.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;

    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // The total is the full row count, independent of any page requested.
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Reset first, so every early return of 0 below leaves an empty result instead of rows
        // from an earlier call.
        dataList = new ArrayList<AtackTypeDistribute>();
        try {
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

            // Must run before the authority checks, which read the form it fills.
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // A session-scoped query whose zone list ended up empty has no visible zones, so
            // nothing is reported.
            if (null != datastatConditionForm.getSessionId()
                    && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            List<AttackTypeDistributeForm> attackTypeDisFormMap = null;

            // Only a positive device id is queried; otherwise the empty dataList stands.
            if (datastatConditionForm.getDeviceId() <= 0) {
                return 0;
            }
            attackTypeDisFormMap = getSingleDeviceCounts(datastatConditionForm);

            logger.info("prepareData TrafficPeak attackTypeDisFormMap.size = " + attackTypeDisFormMap.size());

            dataList = getAttackVectorDisList(attackTypeDisFormMap, queryCond);
            // Reads the first value of the condition; only a case-insensitive "true" sends the
            // rows on.
            String isNeedTransmitChartData = String.valueOf(
                    ReportAnalysisUtil.getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0).getValue());
            if (!AticUtil.isNull(isNeedTransmitChartData)
                    && isNeedTransmitChartData.equalsIgnoreCase("true")) {
                // A copy is passed, so later in-place sorting or clearing of dataList does not
                // change the transmitted rows.
                TransmitAttackVectorData.getInstance().addDataList(new ArrayList<AtackTypeDistribute>(dataList),
                        sessionId);
            }

        } catch (LegoCheckedException legoException) {
            // On a checked error, such as a missing or offline collector, the rows are dropped and
            // the error reaches the caller.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            // Any other failure, including a non-numeric log type, is only logged and leaves an
            // empty result; the method returns 0 in every case.
            dataList.clear();
            logger.error("AttackPacketTopnDataSet prepareData happened exception !", e);
        }
        return 0;
    }

    /**
     * Copies device, direction, log type, zone, service, zone IP and time range from the query
     * conditions into the form, in that order.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
            Long sessionId) {

        List<JsonValueItem> jsonValueItemList = null;

        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");

        // add device id
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());

        // add direction, defaulting to 1 when the value is not numeric
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItemList.get(0).getValue());
        // Only an all-digit value is parsed: "2" gives 2, while "" or "-1" gives the default 1.
        if (direction.matches("^[\\d]+$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }
        // Called after the direction has been read from queryCond.
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // add device info
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // add log type, derived from the device service type when not given
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
        String logType = String.valueOf(jsonValueItemList.get(0).getValue());
        // An empty log type is derived from the device service type read after processDeviceInfo:
        // type 0 gives "2", any other gives "1".
        if (AticUtil.isNull(logType)) {
            if (0 == datastatConditionForm.getDevSerType().intValue()) {
                logType = "2";
            } else {
                logType = "1";
            }
        }
        datastatConditionForm.setAbnormalType(Integer.parseInt(logType));

        String zoneId = null;
        // add zone info
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
            zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
            // Zone "0" leaves the form's zone unset, which sends the query into the zone-security
            // branch below.
            if (!"0".equals(zoneId.toString())) {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }

        if (null == datastatConditionForm.getZoneId()) {
            // Zone security is added unless the report type is "ips" and the IPS-report flag is
            // set as well.
            if (!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips")
                    || !AnalysisConstants.getInstance().getReportTypeIpsReport()) {
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }
        }

        // add service cond
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // add zone ip
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        // The zone IP is set only when AticUtil.isNull rejects it as empty.
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        // add time range
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

    }

    /**
     * A device that is missing or has no IP yields an empty list with a log entry; a missing
     * collector, missing collector info or status 2 throws LegoCheckedException; a failing remote
     * query is logged and also yields an empty list.
     */
    private List<AttackTypeDistributeForm> getSingleDeviceCounts(
            DataStatConditionForm datastatConditionForm) {
        List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            // The device IP is stored on the form that is sent with the query.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        } else {
            logger.error("no device exist, deviceId = " + datastatConditionForm.getDeviceId());
            return formList;
        }
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService()
                .getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        }

        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        } else {
            // Status 2 is reported as an offline collector, so the query is not attempted.
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                        + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
            }

            dataStatService = ReportAnalysisUtil.getDataStatService();
            try {
                formList = dataStatService.getAttackVectorCountsDis(datastatConditionForm,
                        collectorInfo.getIpAddress());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                        + getcleanedMessage(collectorInfo.getIpAddress()), e);
            }
        }
        return formList;
    }

    /**
     * Replaces CR and LF with underscores, so a value written to the log stays on one line; null
     * becomes "".
     */
    private String getcleanedMessage(String message) {
        if (message == null)
            return "";
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Each input record is one attack, and its exactLogId holds comma-separated ids: "a" counts
     * toward the single-vector bucket and "a,b" toward the multi-vector one.
     */
    private List<AtackTypeDistribute> getAttackVectorDisList(
            List<AttackTypeDistributeForm> attackDurationDisFormList, Map<?, ?> queryCond) {
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        // These localized labels serve both as bucket keys and as the displayed vector type names.
        String singleVector = getText("atic.attack.vector1", locale);
        String multiVector = getText("atic.attack.vector2", locale);

        List<AtackTypeDistribute> attackDurationDisList = new ArrayList<AtackTypeDistribute>();
        if (null == attackDurationDisFormList) {
            return attackDurationDisList;
        }

        Map<String, AttackTypeDistributeForm> attackTypeDisTempMap = new HashMap<String, AttackTypeDistributeForm>();
        // The denominator is every input record, including ones skipped for an empty id, so bucket
        // fractions can sum to less than 1.
        float totalCount = attackDurationDisFormList.size();
        // process attack type
        for (AttackTypeDistributeForm durationForm : attackDurationDisFormList) {
            // A fresh form replaces the map entry each time, carrying the previous count plus one.
            AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
            String exactLogId = durationForm.getExactLogId();
            logger.info("Vector Form DeviceIp =" + durationForm.getDeviceIp() + " duration="
                    + durationForm.getDuration());
            if (exactLogId.isEmpty()) {
                continue;
            }
            String[] exactLogIds = exactLogId.split(",");
            if (exactLogIds.length == 1) {
                if (attackTypeDisTempMap.containsKey(singleVector)) {
                    tempForm.setCount((attackTypeDisTempMap.get(singleVector).getCount() + 1));
                } else {
                    tempForm.setCount(1l);
                }
                attackTypeDisTempMap.put(singleVector, tempForm);
            } else {
                if (attackTypeDisTempMap.containsKey(multiVector)) {
                    tempForm.setCount((attackTypeDisTempMap.get(multiVector).getCount() + 1));
                } else {
                    tempForm.setCount(1l);
                }
                attackTypeDisTempMap.put(multiVector, tempForm);
            }
        }

        // No input records means no rows, and no division by zero when percentages are computed.
        if (totalCount == 0) {
            return attackDurationDisList;
        }

        // Rows are built, sorted, and only then given rounded percentages, since processPercent
        // adjusts whichever row ends up last.
        attackDurationDisList.addAll(getCommonAtackTypeList(attackTypeDisTempMap, totalCount));
        Collections.sort(attackDurationDisList, new AttackTypeComparator());
        attackDurationDisList = processPercent(attackDurationDisList);

        return attackDurationDisList;
    }

    private List<AtackTypeDistribute> getCommonAtackTypeList(
            Map<String, AttackTypeDistributeForm> attackTypeDisMap, float totalCount) {
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        if (null != attackTypeDisMap) {
            for (Map.Entry<String, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap.entrySet()) {
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                long counts = attackTypeSet.getValue().getCount();
                // A fraction from 0 to 1; for example 3 of 4 records gives 0.75.
                float percent = counts / totalCount;

                distribute.setCount(counts);
                distribute.setCountStr(formatCount(counts));
                distribute.setPercent(percent);
                distribute.setVectorTypeName(attackTypeSet.getKey());
                attackTypeDisList.add(distribute);
            }
        }
        return attackTypeDisList;
    }

    /**
     * Turns each fraction into a one-decimal percentage, then gives the last row the remainder so
     * the rows total 100. For example, with 4 records, one of them with an empty id, 2 single and
     * 1 multi give 50.0 and 25.0; the total is 75, so the last row becomes 25.0 + 100 - 75 = 50.0.
     */
    private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList) {
        float totalPercent = 0, percent;
        if (null != attackTypeDisList && !attackTypeDisList.isEmpty()) {
            for (AtackTypeDistribute attackTypeDis : attackTypeDisList) {
                percent = formatPercent(attackTypeDis.getPercent());
                totalPercent += percent;
                attackTypeDis.setPercent(percent);
                attackTypeDis.setPercentStr(percent + "%");
            }
            AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size() - 1);
            // A last row at 0 is left unchanged, even if the total is short of 100.
            if (tempAttackType.getPercent() > 0) {
                // Dividing by 100 first is needed because formatPercent multiplies by 1000 and
                // then divides by 10.
                float lastPercent = formatPercent((tempAttackType.getPercent() + 100 - totalPercent) / 100);
                tempAttackType.setPercent(lastPercent);
                tempAttackType.setPercentStr(lastPercent + "%");
            }
        }
        return attackTypeDisList;
    }

    /**
     * Maps a fraction to a percentage rounded to one decimal: 0.12345 becomes round(123.45) = 123,
     * then 12.3.
     */
    private float formatPercent(float percent) {
        int tmp = Math.round(percent * 1000);
        float base = 10;
        return tmp / base;
    }

    /**
     * Groups digits in threes: 1234567 has length 7, so comma = 2 and len = 1, giving "1", "234"
     * and "567", which join as "1,234,567".
     */
    private String formatCount(long count) {
        int comma = 0;
        String countStr = null;
        try {
            countStr = String.valueOf(count);
        } catch (Exception e) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int length = countStr.length();
        // A length that is a multiple of three needs one separator fewer: 123456 gives comma = 1
        // and len = 3, so "123,456".
        if (length % 3 == 0) {
            comma = length / 3 - 1;
        } else {
            comma = length / 3;
        }
        int len = length - comma * 3;
        for (int i = 0; i <= comma; i++) {
            if (i == 0) {
                buffer.append(countStr.substring(0, len));
                buffer.append(',');
            } else {
                buffer.append(countStr.substring(len + (i - 1) * 3, len + (i * 3)));
                buffer.append(',');
            }
        }
        // Drops the trailing comma left by the loop.
        countStr = buffer.substring(0, buffer.length() - 1);
        return countStr;
    }

    /**
     * Looks up the localized text for a resource key in the given locale.
     */
    public static String getText(String aTextName, Locale locale) {
        return LocaleUtil.INSTANCE.getText(aTextName, locale);
    }

}
