/*
 * Builds the rows of an attack-event log report for one device and time window, as a Java data
 * source that the report engine drives. prepareData parses the engine's query map into a
 * DataStatConditionForm and resolves the device and its collector. It then fetches log forms from
 * the data statistics service and turns each one into an AttackExactLog with HTML links and icons
 * for the drill-down, packet-file and source-TopN views. The rows are kept in dataList, which
 * getAllCount counts and fetchData formats, sorts in place and pages, so prepareData must run
 * first.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * One instance keeps the rows of its last prepareData call, and fetchData rewrites the display
 * fields of those same objects on every call. Repeated calls therefore rebuild the cell text
 * rather than append to it.
 */
public class AttackExactLogDataSet4AttackEvent extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Only processExactLogItem adds to this list. It is cleared at the start of prepareData and on
     * any exception, so a failed run leaves no rows from an earlier run.
     */
    private List<AttackExactLog> dataList = new ArrayList<AttackExactLog>();

    /**
     * Set by setIsIncludeV1R1 before any row is built. When true, the default flow-graph link uses
     * switchOption 2 instead of 1.
     */
    private boolean isIncludeV1R1 = false;

    /**
     * 数据统计服务
     */
    private IDataStatService dataStatService;

    // 换行元素
    private String nextLineStr = "<br>";

    /**
     * *************************************************************
     * 功能描述: 根据传入的字段进行排序
     *
     * @param beSortedList 待排序的list
     * @param sortField 排序字段
     * @param sortType 排序方式正序或反序
     * @return 排序好的结果list
     * *************************************************************
     */
    public List<AttackExactLog> sortListByField(List<AttackExactLog> beSortedList, String sortField,
            final String sortType) {
        // BeanComparator reads the named property of each row by reflection, so sortField must
        // name a readable property of AttackExactLog.
        Comparator<AttackExactLog> comparator = new BeanComparator(sortField);
        // Only the exact string DESC reverses the order. Any other value, including lowercase
        // desc, sorts ascending, and a null sortType throws NullPointerException.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list in place and returns that same instance. When fetchData passes
        // dataList, the stored order also changes for later calls.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 范围描述：设置检查是否包含v1r1
     *
     * @param attackExactLogFormList
     */
    private void setIsIncludeV1R1(List<AttackExactLogForm> attackExactLogFormList) {
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);
        AticDevice device = null;
        // Each log's device IP is looked up, and IPs with no matching device are skipped. A device
        // used by several logs is added once per log.
        for (AttackExactLogForm logForm : attackExactLogFormList) {
            device = aticDeviceService.getDeviceByIp(logForm.getDeviceIp());
            if (null != device) {
                deviceList.add(device);
            }
        }
        isIncludeV1R1 = CommonUtil.includesV1R1(deviceList);
    }

    /*
     * (non-Javadoc)
     * @see com.security.ireport.engine.dataset.IJavaDataSource#fetchData(long, long,
     *      com.security.ireport.engine.dataset.OrderInfo, java.lang.String, long)
     */

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String value, long userSessionId) {
        // A page size above 100 gets plain newlines and any other size gets HTML line breaks. For
        // example, a page size of 20 puts <br> between the lines of each cell.
        if (pageSize > 100) {
            nextLineStr = "\n";
        } else {
            nextLineStr = "<br>";
        }
        // Every stored row is reformatted, not only the requested page. Each cell is rebuilt from
        // scratch, so calls with different separators do not pile text on top of each other.
        for (AttackExactLog log : dataList) {

            // 设置 攻击日志信息
            log.setAttackLogInfo(AticUtil.getText("atic.analysis.common.ip.address") + log.getDisZoneIp()
                    + nextLineStr + AticUtil.getText("atic.analysis.common.ip.port") + log.getDestinationPort()
                    + nextLineStr + AticUtil.getText("atic.analysis.common.zone") + log.getZoneDesc());

            // 设置 攻击起始结束时间日志
            String endTime = log.getDisEndTime().length() > 5 ? log.getDisEndTime().substring(5) : log.getDisEndTime();
            // Both times drop their first five characters, but the end time only does so when it
            // is longer than five. This keeps the - set for unfinished attacks as it is.
            log.setAttackLogTimes(AticUtil.getText("atic.analysis.report.time.start")
                    + log.getDisStartTimeAlert().substring(5) + nextLineStr
                    + AticUtil.getText("atic.analysis.report.time.end") + endTime);
            log.setAttackTypeAndPacket(AticUtil.getText("atic.analysis.common.type") + log.getAttackType()
                    + nextLineStr + AticUtil.getText("atic.analysis.report.attack.dropPacket")
                    + log.getDropPackets());

            // 平均报文长度
            double avgPackLength = 0;
            // The average is computed only when both dropped bytes and dropped packets are
            // positive, which also avoids dividing by zero. Otherwise it stays 0.
            if (log.getDropBytes() > 0 && log.getDropPackets() > 0) {
                avgPackLength = MathUtil
                        .getDoubleValue((log.getDropBytes() * 1024) / (double) (log.getDropPackets() * 8));

                // Worked example: 100 bytes over 100 packets gives 102400 / 800 = 128, which is
                // shown as 104 after subtracting 24. 10 bytes over 100 packets gives about 12.8,
                // which is below 88 and becomes 64.
                avgPackLength = avgPackLength < 88 ? 64 : avgPackLength - 24.0D;
            }

            String curAndLimit = "";

            // Rows with device type 1, or with a start time that is not positive, get only the
            // current and limit lines. Other rows also get the dropped amount, the average length
            // and the peak.
            if (1 != log.getDeviceType()) {

                if (log.getStartTimeAttack() > 0) {
                    // The peak packet-rate unit is pps by default and becomes qps when ppsOrKbps
                    // is 2.
                    String unit = "pps";
                    // 2:qps
                    if (log.getPpsOrKbps() == 2) {
                        unit = "qps";
                    }
                    // Joins five lines with nextLineStr: dropped amount, average length, current
                    // flow, peak as kbps/ followed by the packet rate, and limit.
                    curAndLimit = curAndLimit
                            + AticUtil.getText("atic.analysis.report.attack.dropKbits")
                            + CommonUtil.transformNumber(String.valueOf(log.getDropBytes() / 8), "") + nextLineStr
                            + AticUtil.getText("atic.analysis.report.average.pack.length")
                            + CommonUtil.transformNumber(String.valueOf(avgPackLength), "") + nextLineStr
                            + AticUtil.getText("atic.analysis.report.attack.attackFlow") + log.getCurrentDis()
                            + nextLineStr
                            + AticUtil.getText("atic.analysis.report.attack.flow.peak")
                            + CommonUtil.transformNumber(String.valueOf(log.getMaxAttackPeakbps()), "kbps/")
                            + CommonUtil.transformNumber(String.valueOf(log.getMaxAttackPeakPps()), unit) + nextLineStr
                            + AticUtil.getText("atic.report.integration.limitValue") + log.getLimitDis();
                } else {
                    curAndLimit = curAndLimit
                            + AticUtil.getText("atic.analysis.report.attack.attackFlow") + log.getCurrentDis()
                            + nextLineStr
                            + AticUtil.getText("atic.report.integration.limitValue") + log.getLimitDis();
                }

            } else {
                curAndLimit = curAndLimit + AticUtil.getText("atic.analysis.report.attack.attackFlow")
                        + log.getCurrentDis() + nextLineStr
                        + AticUtil.getText("atic.report.integration.limitValue") + log.getLimitDis();
            }

            log.setAttackCurAndLimit(curAndLimit);
        }

        // 根据传入的排序对象进行排序
        List<AttackExactLog> orderedList = null;
        // With no OrderInfo, the order produced by prepareData is kept.
        if (sortList != null) {
            OrderInfo order = sortList;
            orderedList = sortListByField(this.dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = this.dataList;
        }

        // A page index and page size that are both zero ask for every row, with no paging.
        if (pageIndex == 0L && pageSize == 0L) {
            return orderedList;
        } else {
            List<AttackExactLog> list = new ArrayList<AttackExactLog>();
            // Pages start at 1. For example, pageIndex 2 with pageSize 20 gives startIndex 20 and
            // endIndex 40; with 30 rows, endIndex is clamped to 30 and rows 20 to 29 are returned.
            int startIndex = (int) ((pageIndex - 1L) * pageSize);
            if (startIndex < 0) {
                startIndex = orderedList.size() - 1;
            } else if (startIndex >= orderedList.size()) {
                // A start index past the end is clamped to the size. Because endIndex is clamped
                // to the size as well, the result is an empty sublist rather than an exception.
                startIndex = orderedList.size();
            }
            int endIndex = (int) ((pageIndex) * pageSize);
            if (endIndex < 0 || endIndex >= orderedList.size()) {
                endIndex = orderedList.size();
            }
            // The page is copied into a new list, so the returned list is not a view backed by
            // dataList.
            if (!orderedList.isEmpty()) {
                list.addAll(orderedList.subList(startIndex, endIndex));
                return list;
            }

            return list;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.security.ireport.engine.dataset.IJavaDataSource#getAllCount(java.lang.String,
     *      long)
     */

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts all the rows built by the last prepareData call, regardless of paging.
        return this.dataList.size();
    }

    /*
     * (non-Javadoc)
     * @see com.security.ireport.engine.dataset.IJavaDataSource#prepareData(java.lang.String,
     *      java.lang.String, java.util.Map, long)
     */

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long userSessionId) {

        logger.info("start AttackExactLogDataSet4AttackEvent prepareData");
        // Clearing first means every early return below leaves the report empty instead of showing
        // rows from a previous run.
        this.dataList.clear();
        // 内部前台模拟的conditionForm
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        // 从界面模拟的conditionForm中解析到内部datastatConditionForm中，并获取到collectorIp
        String collectorIp = getConditionForm(queryCond, datastatConditionForm);
        // If either authority check fails, preparation ends with no rows.
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
            return 0;
        }
        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
            return 0;
        }
        List<AttackExactLogForm> attackExactLogFormList = null;
        try {

            dataStatService = ReportAnalysisUtil.getDataStatService();
            Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
            String language = locale.getLanguage();
            // The query uses the filled condition form, the resolved collector IP and the language
            // code of the current user's locale.
            attackExactLogFormList = dataStatService.getAttackExactLog4AttackEvent(datastatConditionForm, collectorIp,
                    language);
            // A null result is logged and treated as no data.
            if (null == attackExactLogFormList) {
                logger.info("AttackExactLogFormList is null !");
                return 0;
            }
            // Must run before the loop, because processFlowGraph reads isIncludeV1R1 for every
            // row.
            setIsIncludeV1R1(attackExactLogFormList);
            for (AttackExactLogForm form : attackExactLogFormList) {
                processExactLogItem(form, collectorIp, userSessionId);
            }
        } catch (LegoCheckedException legoException) {
            // Partly built rows are discarded before the checked exception is rethrown.
            this.dataList.clear();
            throw legoException;
        } catch (Exception e) {
            // Any other failure is logged and swallowed, which leaves the report empty.
            this.dataList.clear();
            logger.error("AttackExactLogDataSet4AttackEvent prepareData happened exception !", e);
        }

        logger.info("end AttackExactLogDataSet4AttackEvent prepareData");

        // The return value is always 0, and the row count is exposed through getAllCount instead.
        return 0;
    }

    /**
     * 范围描述：从ireport界面的参数中获取模拟的conditionForm和collectorIp并完成service日志组id到service名的转换
     * 
     * @param queryCond:ireport界面传入的参数map
     * @param datastatConditionForm:装载从queryCond中解析到的conditionForm
     * @return 采集器ip
     */
    private String getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
        // 获取从前台模拟的conditionForm 开始
        // device
        List<JsonValueItem> jsonValueItem = null;
        // Only the first item of each query field is used.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // 注意设备类型
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // 根据deviceMoid得到collectorId（深防时）
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);
        // The device is looked up by the id that processDeviceInfo stored in the form, not by the
        // raw combobox value.
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        String collectorIp = null;
        // 根据前台传入数据得到采集器ip
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            Long collectorId = null;
            ICollectorService collectorService = ServiceContext.getInstance()
                    .getService("collectorService", ICollectorService.class);
            // The collector id comes from the device's moId. A missing id, or missing collector
            // info, aborts with VSM_DDOS_NO_COMM_DEVICE.
            collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());

            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
            }

            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
            }
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");

            // The collector IP returned to prepareData comes from the collector record, not from
            // the collectorIp query field.
            collectorIp = collectorInfo.getIpAddress();
        } else {
            // A device that cannot be found, or that has no IP address, aborts with
            // VSM_DDOS_COMM_NODEVICE.
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
        }
        // zone
        String zoneId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // A zone id of 0 leaves the zone filter unset. Any other value must parse as a long.
        if (!"0".equals(zoneId)) {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }
        // direction
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        // The direction is parsed straight from the item value, so a non-numeric value throws
        // NumberFormatException.
        int direction = Integer.parseInt(jsonValueItem.get(0).getValue());
        datastatConditionForm.setDirection(direction);
        // service
        String bisId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // When AticUtil.isNull flags the service id, 0 is used before processServiceCond converts
        // it.
        if (AticUtil.isNull(bisId)) {
            bisId = "0";
        }
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        // zone ip
        String zoneIp = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        // The zone IP filter is set only when AticUtil.isNull does not flag the value.
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }
        // startTime
        long startTime = Long
                .parseLong(ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime").get(0).getText());
        // Start and end times are read from the item text rather than its value, and parsed as
        // longs.
        datastatConditionForm.setStartTime(startTime);
        // endTime
        long endTime = Long.parseLong(ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime").get(0).getText());
        datastatConditionForm.setEndTime(endTime);
        // 获取从前台模拟的conditionForm 结束

        return collectorIp;
    }

    /**
     * 范围描述：处理单件异常日志详细数据
     * 
     * @param form
     * @param collectorIp
     * @param userSessionId
     */
    private void processExactLogItem(AttackExactLogForm form, String collectorIp, long userSessionId) {

        // Builds one row. Properties are copied from the form first, each helper then overwrites
        // or adds display fields, and the finished row is appended to dataList.
        AttackExactLog log = new AttackExactLog();
        // 复制属性
        AticUtil.copyProperties(form, log);

        // 源IP
        processSrcIpAndZoneIp(form, log, userSessionId, collectorIp);

        // 处理区域名称
        processZoneName(form, log);
        // 处理攻击持续时间
        log.setDisplayDuration(ReportAnalysisUtil.longTimeToHMS(log.getDuration()));
        // Any nonzero attack status shows the end time as -, which fetchData leaves unchanged.
        if (0 != form.getAttackStatus()) {
            log.setDisEndTime("-");
        }

        // 简化类型显示，滞留攻击日志显示带单位的攻击类型
        processAttackType(form, log);

        // 处理带宽单位
        processUnit(form, log);

        // Needs an ActionContext bound to the current thread. Its request context path is the
        // prefix of every link and icon built for this row.
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

        // 丢弃报文文件
        String checkPcapFile = processPcapFile(request, collectorIp, form, log);
        log.setCheckPcapFile(checkPcapFile);

        // 处理攻击流量图超链接
        String checkFlowGraph = processFlowGraph(request, collectorIp, form, userSessionId);
        log.setCheckFlowGraph(checkFlowGraph);

        // 处理单件攻击日志hcon参数
        Map<String, JsonValueObj> reportQueryCond = processSingleAttackSnap(form, collectorIp, log);

        // Stores the drill-down conditions for this single attack on the row.
        log.setQueryCondtion(reportQueryCond);

        this.dataList.add(log);
    }

    /**
     * 范围描述：处理区域名称
     * 
     * @param form
     * @param log
     */
    private void processZoneName(AttackExactLogForm form, AttackExactLog log) {
        // An unknown zone is shown as the localized unknown-zone text followed by its id, so zone
        // 7 appears as that text with 7 appended.
        ZoneInfoForm zoneForm = ReportBisUtil.getZoneService().getById(form.getZoneId());
        if (null != zoneForm) {
            log.setZoneDesc(zoneForm.getZoneDesc());
        } else {
            logger.info("the zone not exist,zoneId = " + form.getZoneId());
            log.setZoneDesc(AticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
        }
    }

    /**
     * 范围描述：处理攻击状态、攻击类型协议、端口
     * 
     * @param form
     * @param log
     */
    private void processAttackType(AttackExactLogForm form, AttackExactLog log) {
        // The numeric status is looked up in the exact-log status map under its string form.
        log.setAttackStatuStr(
                ReportAnalysisUtil.getExactLogAttackStatus().get(String.valueOf(form.getAttackStatus())));

        // Type values of 10 and above are mapped to a display name by their value. Lower values
        // are described from the zone, device IP, protocol and port instead.
        if (log.getAttackTypeValue() >= 10) {
            log.setAttackType(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(log.getAttackTypeValue())));
        } else {
            log.setAttackType(ReportAnalysisUtil.getCustomAttackTypeStr(form.getZoneId(), form.getDeviceIp(),
                    form.getProtocol(), form.getPort()));
        }
    }

    /**
     * 范围描述：处理带宽单位
     * 
     * @param form
     * @param log
     */
    private void processUnit(AttackExactLogForm form, AttackExactLog log) {
        // Both strings are formatted from the form and later shown by fetchData in the current and
        // limit cell.
        String currentDis = ReportAnalysisUtil.getCurrentDis(form);
        String limitDis = ReportAnalysisUtil.getLimitDis(form);
        log.setCurrentDis(currentDis);
        log.setLimitDis(limitDis);
    }

    /**
     * 范围描述：处理单件攻击日志hcon参数
     * 
     * @param form
     * @param collectorIp
     * @param log
     * @return 查询条件map
     */
    private Map<String, JsonValueObj> processSingleAttackSnap(AttackExactLogForm form, String collectorIp,
            AttackExactLog log) {
        // 处理单件攻击日志hcon参数
        Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
        // Each entry repeats the same string in all three JsonValueObj fields. The exception is
        // the time entries, whose last field is the time converted by AticUtil.convertTimeLong.
        JsonValueObj deviceIpObj = new JsonValueObj(form.getDeviceIp(), form.getDeviceIp(), form.getDeviceIp());
        reportQueryCond.put("deviceIp", deviceIpObj);

        // 解析设备类型
        int deviceType = 0;
        // 攻击开始时间为0,则设备类型记为1
        if (0 == log.getStartTimeAttack()) {
            // The device type here is derived from the start time, not copied from the form: it is
            // 1 when the attack start time is 0, and 0 otherwise.
            deviceType = 1;
        }
        JsonValueObj deviceTypeObj = new JsonValueObj(String.valueOf(deviceType), String.valueOf(deviceType),
                String.valueOf(deviceType));
        reportQueryCond.put("deviceType", deviceTypeObj);
        // toString is called on the zone, service, attack type, protocol and port values, so each
        // of them must be non-null.
        JsonValueObj zoneComboboxObj = new JsonValueObj(form.getZoneId().toString(), form.getZoneId().toString(),
                form.getZoneId().toString());
        reportQueryCond.put("zone_combobox", zoneComboboxObj);
        JsonValueObj bisObj = new JsonValueObj(form.getBizId().toString(), form.getBizId().toString(),
                form.getBizId().toString());
        reportQueryCond.put("bis_combobox", bisObj);
        JsonValueObj zoneIpObj = new JsonValueObj(form.getZoneIp(), form.getZoneIp(), form.getZoneIp());
        reportQueryCond.put("zone_ip", zoneIpObj);
        JsonValueObj attackTypeObj = new JsonValueObj(form.getAttackTypeValue().toString(),
                form.getAttackTypeValue().toString(), form.getAttackTypeValue().toString());
        reportQueryCond.put("attackType", attackTypeObj);
        JsonValueObj protocolObj = new JsonValueObj(form.getProtocol().toString(), form.getProtocol().toString(),
                form.getProtocol().toString());
        reportQueryCond.put("protocol", protocolObj);
        JsonValueObj portObj = new JsonValueObj(form.getPort().toString(), form.getPort().toString(),
                form.getPort().toString());
        reportQueryCond.put("port", portObj);
        JsonValueObj collectorIpObj = new JsonValueObj(collectorIp, collectorIp, collectorIp);
        reportQueryCond.put("collectorIp", collectorIpObj);
        JsonValueObj startTimeObj = new JsonValueObj(log.getStartTimeAttack().toString(),
                log.getStartTimeAttack().toString(), AticUtil.convertTimeLong(log.getStartTimeAttack()));
        JsonValueObj endTimeObj = new JsonValueObj(log.getEndTime().toString(), log.getEndTime().toString(),
                AticUtil.convertTimeLong(log.getEndTime()));
        reportQueryCond.put("startTime", startTimeObj);
        reportQueryCond.put("endTime", endTimeObj);
        // switchOption is fixed at 1 here, unlike the flow-graph link, which may use 2.
        JsonValueObj switchOptionObj = new JsonValueObj("1", "1", "1");
        reportQueryCond.put("switchOption", switchOptionObj);
        return reportQueryCond;
    }

    /**
     * Sets the compressed source IP list, the source-TopN cell and the attacked-IP display for one
     * row.
     */
    private void processSrcIpAndZoneIp(AttackExactLogForm form, AttackExactLog log, long userSessionId,
            String collectorIp) {
        // 攻击源Topn
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // The default is the disabled icon, which stays when the row has no source IP or no source
        // flow.
        String checkAttackSrcTopn = "<img src=\"" + request.getContextPath()
                + "/vsm/atic/resource/skins/images/event_down.gif\" />";

        if (!AticUtil.isNull(log.getSrcIp())) {
            // For example, a,b becomes each address compressed by IPUtil4Atic and joined by ;,
            // giving compressed-a;compressed-b.
            String[] srcIpStr = log.getSrcIp().split(",");
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < srcIpStr.length; i++) {
                buf.append(IPUtil4Atic.compressIP(srcIpStr[i]));
                buf.append(';');
            }
            String srcIpCompress = buf.toString();
            // Removes the trailing ; that the loop added after the last address.
            srcIpCompress = srcIpCompress.substring(0, srcIpCompress.length() - 1);

            // 简化srcIp
            log.setSrcIp(srcIpCompress);

            // The TopN link is offered only when source flow data exists. It opens the
            // attackSrcTopN drill-down keyed by row id, report session and collector IP.
            if (!AticUtil.isNull(log.getAttackSrcIpFlow())) {
                checkAttackSrcTopn = "<a style='cursor:pointer' title=\""
                        + AticUtil.getText("atic.analysis.exact.log.attackSrc.flowTopn")
                        + "\" href=\"javascript:window.open('" + request.getContextPath()
                        + "/atic/ireport/dataDrill.do?reportId=attackSrcTopN" + "&attackExactLogPkid="
                        + log.getId() + "&reportSessionId=" + userSessionId + "&collectorIp=" + collectorIp
                        + "&dataDrillTitle=&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\""
                        + request.getContextPath()
                        + "/vsm/atic/resource/skins/images/event.gif\" />"
                        + " </a>";
            }
        }

        // 攻击源TopN
        log.setCheckAttackSrcTopn(checkAttackSrcTopn);

        // 受攻击IP
        if (form.getZoneIp().equals("0") && form.getBizId() == 0) {
            // A zone IP of 0 together with service id 0 is shown as -. Otherwise the zone IP is
            // shown in compressed form.
            log.setDisZoneIp("-");
        } else {
            log.setDisZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
        }

    }

    /**
     * 范围描述：处理丢弃报文文件
     * 
     * @param request
     * @param collectorIp
     * @param form
     * @param log
     * @return 丢弃报文文件链接
     */
    private String processPcapFile(HttpServletRequest request, String collectorIp, AttackExactLogForm form,
            AttackExactLog log) {
        // 处理丢弃报文文件
        String checkPcapFile = "";
        AticDevice device = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class).getDeviceByIp(form.getDeviceIp());
        // instanceof is false for null, so a device IP with no matching device gets the disabled
        // icon.
        if (device instanceof AticDevice) {

            // 丢弃相关的攻击类型不显示超链接
            if (AnalysisConstants.getAllDiscardRelateAttackType().contains(log.getAttackTypeValue())) {
                checkPcapFile = "<img src=\"" + request.getContextPath()
                        + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
            } else {

                AticDevice firewall = device;
                Long devId = firewall.getMoId();
                String zoneIpTemp = log.getZoneIp();
                // IPv6 zone IPs are expanded to their complete form before going into the URL.
                // Other addresses are passed unchanged.
                if (IPUtil.isIpv6(zoneIpTemp)) {
                    zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
                }

                // The packet-file link passes startTimeAlert, not startTimeAttack, as its start
                // time, along with the device moId and the row's filter values.
                checkPcapFile = "<a style='cursor:pointer' title=\""
                        + AticUtil.getText("atic.analysis.exact.log.pcapfile")
                        + "\" href=\"javascript:window.open('" + request.getContextPath()
                        + "/atic/business/listPcapFileFromReport.do?startTime=" + log.getStartTimeAlert()
                        + "&collectorIp=" + collectorIp + "&endTime=" + log.getEndTime() + "&deviceId=" + devId
                        + "&attackType=" + log.getAttackTypeValue() + "&deviceType=" + log.getDeviceType()
                        + "&zoneId=" + log.getZoneId() + "&protocolValue=" + log.getProtocol() + "&zoneIp4Report="
                        + zoneIpTemp + "&portValue=" + log.getPort()
                        + "&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\"" + request.getContextPath()
                        + "/vsm/atic/resource/skins/images/pcapfile.gif\" />"
                        + " </a>";
            }
        } else {
            checkPcapFile = "<img src=\"" + request.getContextPath()
                    + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
        }

        return checkPcapFile;
    }

    /**
     * 范围描述：处理攻击流量图超链接
     * 
     * @param request
     * @param collectorIp
     * @param log
     * @param userSessionId
     * @return 攻击流量图链接
     */
    private String processFlowGraph(HttpServletRequest request, String collectorIp, AttackExactLogForm log,
            long userSessionId) {
        String checkFlowGraph = "";
        // The default drill-down report is singleAttackExactFlow. When the report type is ips and
        // its flag is enabled, the IPS variant is used instead.
        String reportIdURL = "singleAttackExactFlow";
        if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())
                && AnalysisConstants.getInstance().getReportTypeIpsReport()) {
            reportIdURL = "singleAttackExactFlowIpsReport";
        }
        // Only rows with a non-null, positive attack start time get a link. Null or 0 gets the
        // disabled icon.
        if (null != log.getStartTimeAttack() && log.getStartTimeAttack() > 0) {

            String zoneIpTemp = log.getZoneIp();
            if (IPUtil.isIpv6(zoneIpTemp)) {
                zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
            }
            int switchOption = 1;
            // switchOption 2 applies only to the default report when the logged devices include
            // V1R1. The IPS variant always uses 1.
            if (isIncludeV1R1 && "singleAttackExactFlow".equals(reportIdURL)) {
                switchOption = 2;
            }
            checkFlowGraph = "<a style='cursor:pointer' title=\""
                    + AticUtil.getText("atic.analysis.exact.log.attack.detail") + "\" href=\"javascript:window.open('"
                    + request.getContextPath() + "/atic/ireport/dataDrill.do?reportId=" + reportIdURL
                    + "&switchOption=" + switchOption + "&deviceIp=" + log.getDeviceIp() + "&deviceType="
                    + log.getDeviceType() + "&zone_combobox=" + log.getZoneId() + "&bis_combobox="
                    + log.getBizId() + "&zone_ip=" + zoneIpTemp + "&startTime=" + log.getStartTimeAttack()
                    + "&endTime=" + log.getEndTime() + "&collectorIp=" + collectorIp + "&attackType="
                    + log.getAttackTypeValue() + "&protocol=" + log.getProtocol() + "&port="
                    + log.getPort() + "&reportSessionId=" + userSessionId
                    + "&dataDrillTitle=&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\""
                    + request.getContextPath()
                    + "/vsm/atic/resource/skins/images/event.gif\" />" + " </a>";
        } else {
            checkFlowGraph = "<img src=\"" + request.getContextPath()
                    + "/vsm/atic/resource/skins/images/event_down.gif\" />";
        }

        return checkFlowGraph;
    }
}
