/*
 * Builds a report dataset that ranks zones by peak attack traffic in kbps on one device.
 * prepareData must run first. It turns the query conditions into a DataStatConditionForm and
 * checks device and zone access. It then fetches per-zone peak records through the device's
 * collector, keeps the top N by kbps and turns each record into a row carrying a zone name. Those
 * rows sit in the dataList field, which fetchData sorts in place and pages and getAllCount counts;
 * a positive zoneId narrows the query to that one zone.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class ZoneAttackFlowPeakKBPSDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Filled by prepareData and shared by fetchData, getAllCount and getDataList; a sort in
     * fetchData reorders this list itself.
     */
    private List<ZoneAttackFlowPeakTopN> dataList = new ArrayList<ZoneAttackFlowPeakTopN>();
    private IDataStatService dataStatService;
    /**
     * Zero or less means no fixed zone, so getConditionForm applies the zone security filter
     * instead.
     */
    private long zoneId;

    /**
     * Sorts the given list in place by the named bean property, read through its getter, and
     * returns that same list. Any sortType other than exactly "DESC" (case-sensitive) sorts
     * ascending.
     */
    public List<ZoneAttackFlowPeakTopN> sortListByField(List<ZoneAttackFlowPeakTopN> beSortedList, String sortField, String sortType) {
        Comparator<ZoneAttackFlowPeakTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Same as sortListByField but for raw forms; getTopNForm uses it to rank by kbps.
     */
    public List<AttackFlowPeakTopNForm> sortAttackFlowPeakTopNFormListByField(List<AttackFlowPeakTopNForm> beSortedList, String sortField, String sortType) {
        Comparator<AttackFlowPeakTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * pageIndex is 1-based. When both pageIndex and pageSize are 0, the whole list is returned as
     * the dataList object itself, not a copy.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo order, String queryParas, long currentUserID) {
        List<ZoneAttackFlowPeakTopN> orderedList = null;
        // Sorting here reorders dataList, so later calls without an order keep this order.
        if (order != null) {
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<ZoneAttackFlowPeakTopN> list = new ArrayList<ZoneAttackFlowPeakTopN>();
        // Example with 25 rows and pageSize 10: pageIndex 2 gives start 10 and end 20, so rows 10
        // to 19 are returned. pageIndex 3 gives start 20 and end 30, which is clamped to 25, so 5
        // rows. pageIndex 4 gives start 30, clamped to 25, so the page is empty.
        int start = (int) ((pageIndex - 1) * pageSize);
        if (start < 0)
            start = orderedList.size() -1;
        else if (start >= orderedList.size())
            start = orderedList.size();
        // An end past the list, or one that overflowed to a negative int, is clamped to the list
        // size.
        int end = (int) (pageIndex * pageSize);
        if (end < 0 || end >= orderedList.size())
            end = orderedList.size();
        
        // With no rows, start may be set to -1, and subList(-1, 0) would throw; this check avoids
        // that.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(start, end));
            return list;
        } else {
            return list;
        }
    }

    @Override
    public long getAllCount(String reportId, long id) {
        // Reports 0 until prepareData has filled dataList.
        return dataList.size();
    }
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String queryParas, Map<?, ?> queryCond, long currentUserID) {
        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getLogoAndNameMap(queryCond);
        ReportAnalysisUtil.getZoneAttackTitleAndColumnName(queryCond, prepareParasMap);
        logger.info("prepareParasMap is " + prepareParasMap.size());
        return prepareParasMap;
    }
    
    /**
     * Always returns 0. A LegoCheckedException is rethrown after dataList is cleared. Any other
     * exception is only logged and leaves dataList empty. The early returns leave dataList empty
     * too.
     */
    public int prepareData(String reportId, String queryParas, Map<?, ?> queryCond, long currentUserID) {
        logger.info("start ZoneAttackTimeTopNDataSet prepareData");
        List<AttackFlowPeakTopNForm> zoneTopNFormList = null;
        // A new list is assigned rather than the old one being cleared, so a list already handed
        // out through getDataList or fetchData keeps its old rows.
        dataList = new ArrayList<ZoneAttackFlowPeakTopN>();
        try {
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            //无权限下载单台防火墙的信息直接返回
            getConditionForm(queryCond, datastatConditionForm, currentUserID);
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // 查询分区数据时没有分区拓扑，不能展示
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // A form with a session id but an empty zone id list leaves no zone to report on, so
            // the report stays empty.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            List<AttackFlowPeakTopNForm> formDataList = new ArrayList<AttackFlowPeakTopNForm>();
            // Only a positive device id leads to a query; otherwise formDataList stays empty and
            // so does the report.
            if (datastatConditionForm.getDeviceId() > 0) {
                formDataList = getSingleDeviceData(datastatConditionForm);
            }

            zoneTopNFormList = getTopNForm(formDataList, datastatConditionForm.getTopn());

            dataList = getZoneAttackFlowPeakFormDate(zoneTopNFormList, queryCond);
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("ZoneAttackTimeTopNDataSet prepareData() unknow exception", e);
        }
        logger.info("end ZoneAttackTimeTopNDataSet prepareData");
        return 0;
    }
    
    /**
     * <获取TopN模块数据>
     */
    private List<ZoneAttackFlowPeakTopN> getZoneAttackFlowPeakFormDate(List<AttackFlowPeakTopNForm> zoneTopNFormList, Map<?, ?> queryCond) {
        List<ZoneAttackFlowPeakTopN> returnDataList = new ArrayList<ZoneAttackFlowPeakTopN>();
        IZoneService zoneService = ReportBisUtil.getZoneService();
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        for (int i = 0; i < zoneTopNFormList.size(); i++) {
            ZoneAttackFlowPeakTopN data = new ZoneAttackFlowPeakTopN();
            // Each row costs one zone lookup. A missing zone or an empty description produces the
            // localized unknown-zone label with the id appended, for example the label followed by
            // 12.
            ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                data.setZoneName(zoneForm.getZoneDesc());
            } else {
                logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale) + zoneTopNFormList.get(i).getZoneId());
            }
            data.setZoneId(zoneTopNFormList.get(i).getZoneId());
            // Both kbps and pps are copied, although only kbps decides which rows survive the
            // top-N cut.
            data.setAttackFlowPeakkbps(zoneTopNFormList.get(i).getAttackFlowPeakkbps());
            data.setAttackFlowPeakpps(zoneTopNFormList.get(i).getAttackFlowPeakpps());
            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * Sets the device IP on the form for the stat query, resolves the device's collector, and
     * refuses to query when the collector is missing or has status 2. Those checks throw
     * LegoCheckedException.
     */
    private List<AttackFlowPeakTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        List<AttackFlowPeakTopNForm> returnData = new ArrayList<AttackFlowPeakTopNForm>();
        
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
        }

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewallId = " + firewall.getMoId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        } else if (2 == collectorInfo.getStatus()) {
            // status 2 means the collector is offline
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
        }
        
        // The service is kept in the field, replacing any earlier one, before the query is made.
        dataStatService = ReportAnalysisUtil.getDataStatService();
        // A failure inside the stat call is only logged, so prepareData then builds an empty
        // report instead of throwing.
        try {
            Map<String, List<AttackFlowPeakTopNForm>> allCollectorForm = dataStatService.getZoneAttackFlowPeakTopN(datastatConditionForm, collectorInfo.getIpAddress());
            // The map keys are dropped, and all lists are merged into one list for ranking.
            for (Map.Entry<String, List<AttackFlowPeakTopNForm>> entry : allCollectorForm.entrySet()) {
                returnData.addAll(entry.getValue());
            }
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
        }
        return returnData;
    }
    
    
    /**
     * Turns CR and LF into underscores so the logged collector IP stays on one log line; null
     * becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
        
    /**
     * Each condition is read as the first item of its JsonValueItem list. sessionId receives the
     * current user id from prepareData.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,Long sessionId) {
        
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // A direction that is not all digits, such as an empty value, falls back to 1.
        if (direction.matches("^[\\d]+$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        // The time span type is derived from the end and start times that setDateRange has just
        // set, so it must follow that call.
        datastatConditionForm.setTimeSpanType(ReportAnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(), datastatConditionForm.getStartTime()));

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        
        String isInteReport =String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue()) ;
        // For an integrated report, the AbnormalOrAttackTopNTOPN value replaces the TOPN value
        // parsed above.
        if(!AticUtil.isNull(isInteReport)&&isInteReport.equalsIgnoreCase("true")){
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue=Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }
        
        // A positive zoneId set on this dataset takes precedence over the zone security filter.
        if (zoneId > 0) {
            datastatConditionForm.setZoneId(zoneId);
        } else {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
    }
    
    /**
     * Sorts allForm itself by kbps, highest first, and then drops entries from the tail. Example:
     * with 7 forms and topn 5, indices 6 and 5 are removed and 5 forms remain. Removing from the
     * end keeps the lower indices from shifting during the loop.
     */
    private List<AttackFlowPeakTopNForm> getTopNForm(List<AttackFlowPeakTopNForm> allForm, int topn) {
        List<AttackFlowPeakTopNForm> orderForm = sortAttackFlowPeakTopNFormListByField(allForm, "attackFlowPeakkbps", "DESC");
        if (orderForm.size() > topn) {
            for (int i = (orderForm.size() - 1); i >= topn; i--) {
                orderForm.remove(i);
            }
        }
        return orderForm;
    }

    public List<ZoneAttackFlowPeakTopN> getDataList() {
        return dataList;
    }

    public void setDataList(List<ZoneAttackFlowPeakTopN> dataList) {
        this.dataList = dataList;
    }

    public long getZoneId() {
        return zoneId;
    }

    /**
     * Must be set before prepareData to limit the query to this zone.
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }
}
