/*
 * Sums statistic counters from one or more collectors into one key-to-count map for an integration
 * report. processTotalData builds a DataStatConditionForm from the query (device, direction, date
 * range, zone), and stops early when the device or zone authority checks fail. It then asks for
 * totals from either the one collector of the selected device or every collector serving the
 * user's firewalls, and adds each collector's per-key counts into the dataList field. The returned
 * map is that field itself, so totals from earlier calls on the same instance stay in it unless an
 * exception cleared it.
 */
package com.hs.atic.analysis.report.integration;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class TotalData4InteDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Running totals keyed by counter name; processTotalData returns this map directly and clears
     * it only in its exception handlers.
     */
    private Map<String, Integer> dataList = new HashMap<String, Integer>();

    /**
     * Fetched anew from ReportAnalysisUtil before each collector call and kept in this field.
     */
    private IDataStatService dataStatService;

    /**
     * process total data
     * 
     * @param queryCond
     *            super map
     * @param sessionId
     *            session id
     * @return summed totals per key
     */
    public Map<String, Integer> processTotalData(Map<?, ?> queryCond, long sessionId) {
        Map<String, Map<String, Integer>> allCollectorForm = null;
        try {
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

            // Must run first: the authority checks and the device branch below read the device,
            // zone and session values it writes into the form.
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);
            boolean hasDeviceAuthority = ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm);
            if (!hasDeviceAuthority) {
                return dataList;
            }

            boolean hasZoneAuthority = ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm);
            if (!hasZoneAuthority) {
                return dataList;
            }

            // A session-scoped query whose zone list came out empty matches no zone, so the
            // current totals are returned unchanged.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return dataList;
            }

            // A positive device ID selects that single device; zero or negative means all
            // firewalls found for the current log user.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorForm = getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
                allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
            }
            if (null != allCollectorForm) {
                processFinalTotalData(allCollectorForm);
            } else {
                logger.error("allCollectorForm is null");
            }
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("processTotalData prepareData() unknow exception", e);
        }
        logger.info("end processTotalData prepareData");
        return dataList;
    }

    /**
      * <p>Description:循环处理所有集中器返回的结果@n</p>
      *
      * @param allCollectorForm
      */
    private void processFinalTotalData(Map<String, Map<String, Integer>> allCollectorForm) {
        // Adds every collector's inner map into dataList per key. Example: with dataList empty,
        // {c1:{a:3,b:1}, c2:{a:2}} gives {a:5,b:1}; a key already present from an earlier call
        // grows further.
        for (Entry<String, Map<String, Integer>> entry : allCollectorForm.entrySet()) {
            for (Entry<String, Integer> entryTemp : entry.getValue().entrySet()) {
                if (dataList.containsKey(entryTemp.getKey())) {
                    int tempValue = dataList.get(entryTemp.getKey());
                    dataList.put(entryTemp.getKey(), tempValue + entryTemp.getValue());
                } else {
                    dataList.put(entryTemp.getKey(), entryTemp.getValue());
                }
            }
        }
    }

    /**
     * 
      * <p>Description:从pager中拿到前端的请求参数包装进dataStatConditionForm中@n</p>
      *
      * @param queryCond
      * @param datastatConditionForm
      * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;

        // 设置设备ID
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Only the first selected item of each combobox is used; an empty list throws and is
        // handled by the generic catch in processTotalData.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // 设置方向
        String direction = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox").get(0).getValue();
        // 处理流量方向，"0"按"1"处理，非法值默认"1"
        if (AticUtil.isNull(direction) || !direction.matches("^(0|1|2)$")) {
            datastatConditionForm.setDirection(1);
        } else {
            if ("0".equals(direction)) {
                direction = "1";
            }
            // After the mapping above, the form's direction is only ever 1 or 2.
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }

        // 设置日期
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // parseLong throws on a non-numeric value, which processTotalData logs as an unknown
        // exception.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));

        // Only for zone ID 0 is the session-based zone security added to the condition; the later
        // check in processTotalData reads the zone ID list this produces.
        if (0 == datastatConditionForm.getZoneId().longValue()) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
    }

    /**
     * 
      * <p>Description:单个设备数据获取@n</p>
      *
      * @param datastatConditionForm
     */
    private Map<String, Map<String, Integer>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Starts as an empty map, so a failed collector call returns no counts rather than null.
        Map<String, Map<String, Integer>> allCollectorForm = new HashMap<String, Map<String, Integer>>();

        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A device that is missing or has no IP address ends the request with
        // VSM_DDOS_COMM_NODEVICE from the else branch.
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            ICollectorService collectorService = ResActionUtil.getCollectorService();

            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            // Both a missing collector mapping and a missing collector record end the request with
            // VSM_DDOS_NO_COMM_DEVICE.
            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
            }

            // 状态2表示集中器离线
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
            }
            dataStatService = ReportAnalysisUtil.getDataStatService();
            // A failure talking to the collector is logged and not rethrown, so the caller gets an
            // empty map and adds nothing.
            try {
                allCollectorForm = dataStatService.getTotalCount(datastatConditionForm, collectorInfo.getIpAddress());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            }
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
        }

        return allCollectorForm;
    }

    /**
     * 
      * <p>Description:按集中器分组获取所有设备的统计数据@n</p>
      *
      * @param firewallList
      * @param datastatConditionForm
     */
    private Map<String, Map<String, Integer>> getAllCollectorIpTopNForm(List<AticDevice> firewallList, DataStatConditionForm datastatConditionForm) {
        Map<String, Map<String, Integer>> allCollectFormData = new HashMap<String, Map<String, Integer>>();
        if (null == firewallList || firewallList.isEmpty()) {
            return allCollectFormData;
        }

        // Devices are grouped by collector ID so each collector is queried once with all of its
        // device IPs.
        Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
        for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            CollectorInfo collectorInfo = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            // An unknown collector is skipped; the other groups are still queried.
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + entry.getKey());
                continue;
            }
            // 获取 IP 地址
            String collectorIp = collectorInfo.getIpAddress();
            // The IP list is replaced for each collector so one group's IPs never carry into the
            // next group's query; the rest of the form is shared by all groups.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            dataStatService = ReportAnalysisUtil.getDataStatService();
            try {
                // putAll keeps one inner map per outer key, so a later collector returning the
                // same outer key replaces the earlier collector's map.
                allCollectFormData.putAll(dataStatService.getTotalCount(datastatConditionForm, collectorIp));
            } catch (Exception e) {
                // A collector that cannot be reached contributes nothing; the loop moves on to the
                // next one.
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
            }
        }
        return allCollectFormData;
    }

    /**
     * cleaned message.
     *
     * @param message message
     * @return {@link String}
     */
    private String getcleanedMessage(String message) {
        // Turns CR and LF into underscores so the value cannot split a log line, e.g. "a\nb"
        // becomes "a_b"; null becomes an empty string.
        if (message == null) {
            return "";
        } else {
            message = message.replace('\n', '_').replace('\r', '_');
        }
        return message;
    }
}
