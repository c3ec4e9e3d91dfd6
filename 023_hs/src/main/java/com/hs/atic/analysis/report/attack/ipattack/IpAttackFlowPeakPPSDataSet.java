/*
 * Builds a report data set of the top-N IP attack flow peaks, ranked by packets per second, for
 * one device. prepareData turns the report's query combo boxes into a DataStatConditionForm and
 * checks device and zone authority. It then finds the device's collector and asks the data stat
 * service for peak records through it, keeps the highest topn by attackFlowPeakpps, and converts
 * each record into an IpAttackFlowPeakTopN row with a zone name and display IP. The rows sit in
 * dataList, which fetchData sorts and pages and getAllCount counts, so prepareData must run before
 * either of those calls.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataEncodeUtil;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class IpAttackFlowPeakPPSDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * State shared by every method. prepareData replaces it, fetchData may reorder it in place,
     * and getAllCount reports its size.
     */
    private List<IpAttackFlowPeakTopN> dataList = new ArrayList<IpAttackFlowPeakTopN>();
    private IDataStatService dataStatService;

    /**
     * When set before prepareData, this value is encoded into the condition form and narrows the
     * query to that IP.
     */
    private String zoneIp;

    /**
     * Sorts beSortedList in place and returns the same list object. BeanComparator compares the
     * named bean property through its getter. Only the exact, case-sensitive sortType "DESC"
     * reverses the order; any other value sorts ascending.
     */
    public List<IpAttackFlowPeakTopN> sortListByField(List<IpAttackFlowPeakTopN> beSortedList, String sortField,
                                                      String sortType) {
        // The displayed IP may carry a "(n)" suffix, so a request to sort by disIp sorts by the
        // raw zoneIp string instead.
        if (sortField.equalsIgnoreCase("disIp")) {
            sortField = "zoneIp";
        }
        Comparator<IpAttackFlowPeakTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }

    /**
     * Same in-place bean-property sort as sortListByField, but over raw forms and with no field
     * renaming. getTopNForm relies on it.
     */
    public List<AttackFlowPeakTopNForm> sortZoneAttackTimeTopNFormListByField(List<AttackFlowPeakTopNForm> beSortedList,
                                                                              String sortField, String sortType) {
        Comparator<AttackFlowPeakTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Starts from the logo and name map for this query and adds the IP attack title and column
     * names into that same map.
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
                                                        long sessionId) {

        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getLogoAndNameMap(queryCond);

        ReportAnalysisUtil.getIpAttackTitleAndColumnName(queryCond, prepareParasMap);
        logger.info("prepareParasMap is " + prepareParasMap.size());
        return prepareParasMap;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<IpAttackFlowPeakTopN> orderedList = null;
        if (sortList != null) {
            OrderInfo order = sortList;
            // The sort works on dataList itself, so this order persists for later fetchData calls
            // made without a sort.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        // Both values zero means the caller wants every row, already sorted if a sort was asked
        // for.
        if (pageIndex == 0 && pageSize == 0) {
            // ignore the page info
            return orderedList;
        }
        List<IpAttackFlowPeakTopN> _list = new ArrayList<IpAttackFlowPeakTopN>();
        // Pages are numbered from 1. With pageIndex 2, pageSize 10 and 15 rows, start is 10 and
        // end is 20, which is clamped to 15, so rows 10 to 14 are returned.
        int start = (int) ((pageIndex - 1) * pageSize);
        // A start past the last row is moved to the list size, so the sublist taken below is
        // empty.
        if (start < 0 || start >= orderedList.size()) {
            start = orderedList.size();
        }
        int end = (int) (pageIndex * pageSize);
        if (end < 0 || end >= orderedList.size()) {
            end = orderedList.size();
        }
        if (!orderedList.isEmpty()) {
            // The page is copied into a new list rather than returned as a view of dataList.
            _list.addAll(orderedList.subList(start, end));
        } else {
            return _list;
        }
        return _list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts all rows from the last prepareData, ignoring any paging.
        return dataList.size();
    }

    /**
     * Always returns 0; results are kept in dataList. An authority check failing returns with
     * dataList empty.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

        logger.info("start IpAttackFlowPeakTopNDataSet prepareData");
        List<AttackFlowPeakTopNForm> ipTopNFormList = null;
        // A fresh list makes sure rows from an earlier run are never returned if this run stops
        // early.
        dataList = new ArrayList<IpAttackFlowPeakTopN>();
        try {
            // get condition
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            // A query tied to a session that leaves no permitted zone returns with no rows.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            List<AttackFlowPeakTopNForm> formDataList = new ArrayList<AttackFlowPeakTopNForm>();

            // Only a positive device id triggers a query. Otherwise formDataList stays empty and
            // the report has no rows.
            if (datastatConditionForm.getDeviceId() > 0) {
                // get data
                formDataList = this.getSingleDeviceData(datastatConditionForm);
            }

            // process data
            ipTopNFormList = getTopNForm(formDataList, datastatConditionForm.getTopn());

            // Rows are built only after the top-N cut, so only the kept records are used in the
            // duplicate-IP counts.
            dataList = getAttackTimeFormDate(ipTopNFormList, queryCond);
        } catch (LegoCheckedException legoException) {
            // clear data list contens
            dataList.clear();
            // Checked report errors clear the rows and go back to the caller. Any other exception,
            // such as a number format error while parsing the conditions, is only logged, leaving
            // an empty report.
            throw legoException;
        } catch (Exception e) {
            // clear data list contens
            dataList.clear();
            logger.error("IpAttackFlowPeakTopNDataSet prepareData() unknow exception", e);
        }
        logger.info("end IpAttackFlowPeakTopNDataSet prepareData");
        return 0;
    }

    /**
     * Counts how often each zoneIp appears among the top-N forms, then drops IPs seen once. For
     * IPs A, B, A the map ends as {A=2}, which processFinalData uses to number the repeats.
     */
    private List<IpAttackFlowPeakTopN> getAttackTimeFormDate(List<AttackFlowPeakTopNForm> ipTopNFormList,
                                                             Map<?, ?> queryCond) {
        Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();
        for (AttackFlowPeakTopNForm form : ipTopNFormList) {
            if (sameIpNameNum.containsKey(form.getZoneIp())) {
                int newNum = sameIpNameNum.get(form.getZoneIp()) + 1;
                sameIpNameNum.put(form.getZoneIp(), newNum);
            } else {
                sameIpNameNum.put(form.getZoneIp(), 1);
            }
        }
        Set<Map.Entry<String, Integer>> set = sameIpNameNum.entrySet();
        Iterator<Map.Entry<String, Integer>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            if (num <= 1) {
                iter.remove();
            }
        }

        return processFinalData(queryCond, ipTopNFormList, sameIpNameNum);
    }

    /**
     * Builds one row per form, in the forms' order. A null or empty zone description is replaced
     * by the localized unknown-zone text followed by the zone id.
     */
    private List<IpAttackFlowPeakTopN> processFinalData(Map<?, ?> queryCond,
                                                        List<AttackFlowPeakTopNForm> ipTopNFormList, Map<String, Integer> sameIpNameNum) {
        List<IpAttackFlowPeakTopN> returnDataList = new ArrayList<IpAttackFlowPeakTopN>();

        IZoneService zoneService = ReportBisUtil.getZoneService();

        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);

        for (int i = 0; i < ipTopNFormList.size(); i++) {
            IpAttackFlowPeakTopN data = new IpAttackFlowPeakTopN();
            // get zoneName
            ZoneInfoForm zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                data.setZoneName(zoneForm.getZoneDesc());
            } else {
                logger.info("the zone not exist,zoneId = " + ipTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale)
                        + ipTopNFormList.get(i).getZoneId());
            }

            String key = ipTopNFormList.get(i).getZoneIp();
            // Repeated IPs get a descending suffix: with {A=2}, the first A row shows "A(2)" and
            // the second shows "A(1)". The counter is decremented on each use to produce this.
            if (sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0) {
                int tempNum = sameIpNameNum.get(key);
                data.setDisIp(IPUtil4Atic.compressIP(key) + "(" + tempNum + ")");
                sameIpNameNum.put(key, --tempNum);
            } else {
                data.setDisIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getZoneIp()));
            }

            // The raw IP is kept beside the display text so that sorting by disIp can use it.
            data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
            data.setAttackFlowPeakkbps(ipTopNFormList.get(i).getAttackFlowPeakkbps());
            data.setAttackFlowPeakpps(ipTopNFormList.get(i).getAttackFlowPeakpps());
            returnDataList.add(data);
        }

        return returnDataList;
    }

    /**
     * Resolves the device, then its collector. A missing device, a device without an IP, a missing
     * collector id, missing collector info or an offline collector each throws a
     * LegoCheckedException. The device IP is written back into the condition form before the
     * query.
     */
    private List<AttackFlowPeakTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {

        // get data
        List<AttackFlowPeakTopNForm> returnData = new ArrayList<AttackFlowPeakTopNForm>();

        // get device info
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
        }

        // set device ip
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        // get collector list
        ICollectorService collectorService = ResActionUtil.getCollectorService();

        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        }

        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        } else {
            // status 2 means the collector is offline
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                        + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
            }
        }

        // call intf to get data
        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            Map<String, List<AttackFlowPeakTopNForm>> allCollectorForm = dataStatService.getIpAttackFlowPeakTopN(
                    datastatConditionForm, collectorInfo.getIpAddress());

            // The map keys are not used; the record lists from every entry are merged into one
            // list.
            for (Map.Entry<String, List<AttackFlowPeakTopNForm>> entry : allCollectorForm.entrySet()) {
                returnData.addAll(entry.getValue());
            }
        } catch (Exception e) {
            // A failed remote query is logged and the method falls through, returning an empty
            // list instead of throwing.
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            // return zero
        }

        return returnData;
    }

    /**
     * Replaces carriage returns and line feeds with underscores so a logged value stays on one
     * line. Null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {

        List<JsonValueItem> jsonValueItem = null;

        // get direction
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        // Each combo box lookup reads only the first item, so every named item must be present in
        // queryCond.
        String direction = String.valueOf(jsonValueItem.get(0).getValue());

        // set direction
        if (direction.matches("^[\\d]+$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }

        // change query condition direction
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

        // get device id
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // get zone Id
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone "0" (all zones) leaves the zone unset; the user's zone security is then added, unless
        // the report is an IPS report with the IPS flag set.
        if (!"0".equals(zoneId)) {
            // A non-numeric zone id throws NumberFormatException here, which prepareData logs,
            // ending with an empty report.
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }
        // add zone security to query condition
        if (null == datastatConditionForm.getZoneId()
                && (!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips")
                || !AnalysisConstants.getInstance().getReportTypeIpsReport())) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        // set zone ip
        if (!AticUtil.isNull(zoneIp)) {
            // zoneIp is set through setZoneIp before prepareData runs; if it is empty, no IP
            // filter is added.
            datastatConditionForm.setZoneIp(DataEncodeUtil.encode(zoneIp));
        }

        // get date range
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        // get topn
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // A non-numeric TOPN value throws here and is handled the same way as a bad zone id.
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        String isInteReport = String.valueOf(ReportAnalysisUtil
                .getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // For an integrated report the AbnormalOrAttackTopNTOPN value replaces the TOPN just set.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }
    }

    /**
     * Sorts the list in place by attackFlowPeakpps, highest first, then trims it to topn entries.
     */
    private List<AttackFlowPeakTopNForm> getTopNForm(List<AttackFlowPeakTopNForm> allCollectorForm, int topn) {
        List<AttackFlowPeakTopNForm> allForm;

        // sort
        allForm = sortZoneAttackTimeTopNFormListByField(allCollectorForm, "attackFlowPeakpps", "DESC");

        // topN
        if (allForm.size() > topn) {
            // Removing from the tail avoids shifting the remaining elements. For 7 forms and topn
            // 5, indices 6 and then 5 are removed.
            for (int i = allForm.size() - 1; i >= topn; i--) {
                allForm.remove(i);
            }
        }
        return allForm;
    }

    /**
     * @return the zoneIp
     */
    public String getZoneIp() {
        return zoneIp;
    }

    /**
     * @param zoneIp the zoneIp to set
     */
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public List<IpAttackFlowPeakTopN> getDataList() {
        return dataList;
    }

    /**
     * Replaces the rows that fetchData and getAllCount read, in the same way prepareData does.
     */
    public void setDataList(List<IpAttackFlowPeakTopN> dataList) {
        this.dataList = dataList;
    }

}
