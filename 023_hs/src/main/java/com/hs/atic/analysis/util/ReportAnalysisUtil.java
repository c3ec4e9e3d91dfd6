package com.hs.atic.analysis.util;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.huawei.atic.device.model.AticDevice;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the analysis reports: the report condition (device, zone, time, direction, service)
 * read into a DataStatConditionForm, the devices and zones that the user may see, and the texts of
 * attack logs.
 */
public final class ReportAnalysisUtil {
    /** the user of reports made without a logged-in user (scheduled tasks): the administrator */
    private static final long ADMIN_USER_ID = 1L;

    private static final long HOUR = 3600L;

    private static final long DAY = 24 * HOUR;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private ReportAnalysisUtil() {
    }

    /**
     * @return the items of a condition, one empty item when the condition is missing
     */
    public static List<JsonValueItem> getJsonValueItemList(Map<?, ?> queryCond, String key) {
        JsonValueObj obj = (JsonValueObj) queryCond.get(key);
        List<JsonValueItem> list = null == obj ? null : obj.getValueList();
        if (null == list || list.isEmpty()) {
            list = new ArrayList<JsonValueItem>();
            list.add(new JsonValueItem());
        }
        return list;
    }

    private static String getFirstValue(Map<?, ?> queryCond, String key) {
        return getJsonValueItemList(queryCond, key).get(0).getValue();
    }

    /**
     * Reads the device of the report: a device id "moId" or "moId_ddosType_model", or the groups 0
     * (all), -1 (all cleaning devices) and -2 (all detecting devices).
     */
    public static void processDeviceInfo(DataStatConditionForm form, String deviceId) {
        String[] parts = String.valueOf(deviceId).split("_");
        long moId = Long.parseLong(parts[0].trim());
        form.setDeviceId(moId);
        if (parts.length > 1) {
            form.setDevSerType(Integer.valueOf(parts[1].trim()));
        } else if (-1 == moId) {
            form.setDevSerType(0);
        } else if (-2 == moId) {
            form.setDevSerType(1);
        } else if (moId > 0) {
            AticDevice device = ReportBisUtil.getIFirewallService().getDeviceByMoid(moId);
            form.setDevSerType(null == device ? 0 : getDeviceDdos(device));
        }
    }

    /**
     * @return the kind of the device of a device id (0 cleaning, 1 detecting), as processDeviceInfo
     *         reads it
     */
    public static int getDeviceType(String deviceId) {
        DataStatConditionForm form = new DataStatConditionForm();
        processDeviceInfo(form, deviceId);
        return null == form.getDevSerType() ? 0 : form.getDevSerType();
    }

    /**
     * @return the anti-DDoS kind of the device: 0 cleaning, 1 detecting
     */
    public static int getDeviceDdos(AticDevice device) {
        return device.getDdosType();
    }

    /**
     * @return the devices of the report's device group that the user sees: all anti-DDoS devices
     *         (0), the cleaning ones (-1), the detecting ones (-2), each that a collector serves (the
     *         others have no data: checkCollectorStatus passes them), or the single device
     */
    public static List<AticDevice> getFireWallOfCleanOrDetect(DataStatConditionForm form, Long userId) {
        long user = null == userId ? ADMIN_USER_ID : userId;
        List<AticDevice> devices = new ArrayList<AticDevice>();
        long deviceId = form.getDeviceId();
        List<AticDevice> found;
        if (-1 == deviceId) {
            found = ReportBisUtil.getIFirewallService().getCleanDevice(user);
        } else if (-2 == deviceId) {
            found = ReportBisUtil.getIFirewallService().getDetectDevice(user);
        } else if (0 == deviceId) {
            found = ReportBisUtil.getIFirewallService().getAntiDDoSDevice(user);
        } else {
            found = new ArrayList<AticDevice>();
            AticDevice device = ReportBisUtil.getIFirewallService().getDeviceByMoid(deviceId);
            if (null != device) {
                found.add(device);
            }
        }
        for (AticDevice device : null == found ? new ArrayList<AticDevice>() : found) {
            if (deviceId > 0 || null != ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(device.getMoId())) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * @return the devices by the id of the collector that takes their logs (devices without one are
     *         left out)
     */
    public static Map<Long, List<AticDevice>> getCollectDevMap(List<AticDevice> devices) {
        Map<Long, List<AticDevice>> result = new LinkedHashMap<Long, List<AticDevice>>();
        for (AticDevice device : devices) {
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(device.getMoId());
            if (null == collectorId) {
                LOGGER.error("no collector takes the logs of device " + device.getMoId());
                continue;
            }
            List<AticDevice> list = result.get(collectorId);
            if (null == list) {
                list = new ArrayList<AticDevice>();
                result.put(collectorId, list);
            }
            list.add(device);
        }
        return result;
    }

    /**
     * @return the user the report is made for (condition currentLogUserId), the administrator when
     *         the condition names none
     */
    public static Long getCurrentLogUserId(Map<?, ?> queryCond) {
        String userId = getFirstValue(queryCond, "currentLogUserId");
        return AticUtil.isNull(userId) ? ADMIN_USER_ID : Long.valueOf(userId.trim());
    }

    /**
     * @return whether the user of the report sees its device (groups and the administrator: always)
     */
    public static boolean checkDeviceAuthority(Map<?, ?> queryCond, DataStatConditionForm form) {
        long userId = getCurrentLogUserId(queryCond);
        if (form.getDeviceId() <= 0 || ADMIN_USER_ID == userId) {
            return true;
        }
        for (AticDevice device : ReportBisUtil.getIFirewallService().getAllDevice(userId, false)) {
            if (device.getMoId() == form.getDeviceId()) {
                return true;
            }
        }
        LOGGER.error("user " + userId + " may not see device " + form.getDeviceId());
        return false;
    }

    /**
     * @return whether the user of the report sees its zone (no zone, and the administrator: always)
     */
    public static boolean checkZoneAuthority(Map<?, ?> queryCond, DataStatConditionForm form) {
        long userId = getCurrentLogUserId(queryCond);
        if (null == form.getZoneId() || ADMIN_USER_ID == userId) {
            return true;
        }
        return getUserZoneIds(userId).contains(form.getZoneId());
    }

    /**
     * Limits a report over all zones to the zones of the devices that the user sees (the
     * administrator sees all).
     */
    public static void addZoneSecurityToQueryCondition(Map<?, ?> queryCond, DataStatConditionForm form,
        Long sessionId) {
        long userId = getCurrentLogUserId(queryCond);
        if (ADMIN_USER_ID == userId) {
            return;
        }
        form.setSessionId(sessionId);
        form.setZoneIdList(getUserZoneIds(userId));
    }

    /**
     * Checks that the user of the report sees its device and zone and, over all zones, limits the
     * report to his zones.
     * @return false when he may see nothing of it: no data is queried
     */
    public static boolean limitToUserZones(Map<?, ?> queryCond, DataStatConditionForm form, Long sessionId) {
        if (!checkDeviceAuthority(queryCond, form) || !checkZoneAuthority(queryCond, form)) {
            return false;
        }
        if (null == form.getZoneId()) {
            addZoneSecurityToQueryCondition(queryCond, form, sessionId);
            // a user other than the administrator with an empty zone list has no zone he may see
            return ADMIN_USER_ID == getCurrentLogUserId(queryCond) || !form.getZoneIdList().isEmpty();
        }
        return true;
    }

    private static List<Long> getUserZoneIds(long userId) {
        List<Long> zoneIds = new ArrayList<Long>();
        for (AticDevice device : ReportBisUtil.getIFirewallService().getAllDevice(userId, false)) {
            List<ZoneInfoForm> zones = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceId(userId, false,
                device.getMoId());
            if (null != zones) {
                for (ZoneInfoForm zone : zones) {
                    if (!zoneIds.contains(zone.getZoneId())) {
                        zoneIds.add(zone.getZoneId());
                    }
                }
            }
        }
        return zoneIds;
    }

    /**
     * Reads the time range (condition dateRange: start and end in seconds) into the form.
     */
    public static void setDateRange(Map<?, ?> queryCond, DataStatConditionForm form) {
        List<JsonValueItem> range = getJsonValueItemList(queryCond, "dateRange");
        if (range.size() > 1) {
            form.setStartTime(getSeconds(range.get(0)));
            form.setEndTime(getSeconds(range.get(1)));
        }
    }

    private static Long getSeconds(JsonValueItem item) {
        for (String text : new String[] {item.getValue(), item.getText()}) {
            if (null != text && text.trim().matches("\\d+")) {
                return Long.valueOf(text.trim());
            }
        }
        return null;
    }

    /**
     * @return the granularity of the data for a time range: 0 up to a day, 1 up to a week, 2 up to
     *         a month, 3 beyond
     */
    public static Integer getTimeSpanType(Long endTime, Long startTime) {
        long span = null == endTime || null == startTime ? 0 : endTime - startTime;
        if (span <= DAY) {
            return 0;
        }
        if (span <= 7 * DAY) {
            return 1;
        }
        return span <= 31 * DAY ? 2 : 3;
    }

    /**
     * Gives a missing direction condition its default, inbound (1).
     */
    @SuppressWarnings("unchecked")
    public static void processDirectionQueryCondition(Map<?, ?> queryCond) {
        String direction = getFirstValue(queryCond, "direction_combobox");
        if (AticUtil.isNull(direction) || !direction.trim().matches("\\d+")) {
            ((Map<String, JsonValueObj>) queryCond).put("direction_combobox", new JsonValueObj("direction", "1", "1"));
        }
    }

    /**
     * Reads the service condition: 0 (or none) is every service, else the service's id.
     */
    public static void processServiceCond(DataStatConditionForm form, String bisId) {
        if (AticUtil.isNull(bisId) || "0".equals(bisId.trim())) {
            return;
        }
        form.setBisId(Long.valueOf(bisId.trim()));
    }

    /**
     * @return the language of the report: the task's (condition ireportTaskLocale), else the user's
     */
    public static Locale getCurrentUserLocale4Report(Map<?, ?> queryCond) {
        String locale = getFirstValue(queryCond, "ireportTaskLocale");
        if (AticUtil.isNull(locale)) {
            return LocaleUtil.INSTANCE.getCurrentUserLocale();
        }
        String[] parts = locale.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * @return whether an integrated report asks for the report (its condition reportIds names it);
     *         a report on its own always does
     */
    public static boolean checkNeedQuery4InteReport(Map<?, ?> queryCond, String reportId) {
        String reportIds = getFirstValue(queryCond, "reportIds");
        if (AticUtil.isNull(reportIds)) {
            return true;
        }
        for (String id : reportIds.split(",")) {
            if (reportId.equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the logo (its file) and company name of the report settings, for the $p{logo} and $p{companyName}
     *         of the report's page header
     */
    public static Map<String, List<String>> getLogoAndNameMap(Map<?, ?> queryCond) {
        Map<String, String> config = getDataStatService().getReportConfig();
        Map<String, List<String>> result = new HashMap<String, List<String>>();
        List<String> logo = new ArrayList<String>();
        String file = IReportUtil.getJasperTemplatePath() + config.get("companyLogo");
        // a logo that the web application folder no longer holds (a new deployment) is left out
        logo.add(AticUtil.isNull(config.get("companyLogo")) || !new File(file).isFile() ? "" : file);
        result.put("logo", logo);
        List<String> name = new ArrayList<String>();
        name.add(AticUtil.isNull(config.get("companyName")) ? "" : config.get("companyName"));
        result.put("companyName", name);
        return result;
    }

    /**
     * Puts the title and column names of a zone attack top-N report (by the unit condition: 1 pps,
     * else kbps) into the $p{} parameters.
     */
    public static void getZoneAttackTitleAndColumnName(Map<?, ?> queryCond, Map<String, List<String>> paras) {
        putUnitTexts(queryCond, paras, "atic.report.zone.attack.topn");
    }

    /**
     * As getZoneAttackTitleAndColumnName, for an IP attack top-N report.
     */
    public static void getIpAttackTitleAndColumnName(Map<?, ?> queryCond, Map<String, List<String>> paras) {
        putUnitTexts(queryCond, paras, "atic.report.ip.attack.topn");
    }

    private static void putUnitTexts(Map<?, ?> queryCond, Map<String, List<String>> paras, String titleKey) {
        Locale locale = getCurrentUserLocale4Report(queryCond);
        String unit = "1".equals(getFirstValue(queryCond, "unit")) ? "pps" : "kbps";
        List<String> title = new ArrayList<String>();
        title.add(LocaleUtil.INSTANCE.getText(titleKey, locale) + "(" + unit + ")");
        paras.put("title", title);
        List<String> column = new ArrayList<String>();
        column.add(LocaleUtil.INSTANCE.getText("atic.report.attack.flow.peak", locale) + "(" + unit + ")");
        paras.put("columnName", column);
    }

    /**
     * @return the attack statuses' texts by status value (0 ended, 1 attacking)
     */
    public static Map<String, String> getExactLogAttackStatus() {
        Map<String, String> status = new HashMap<String, String>();
        status.put("0", AticUtil.getText("atic.analysis.attack.status.end"));
        status.put("1", AticUtil.getText("atic.analysis.attack.status.attacking"));
        return status;
    }

    /**
     * @return the text of an attack type value
     */
    public static String getDisplayAttackType(String attackTypeValue) {
        return AticUtil.getText("atic.attack.type." + attackTypeValue);
    }

    /**
     * @return the text of a user-defined attack type: its protocol and port on the zone
     */
    public static String getCustomAttackTypeStr(long zoneId, String deviceIp, int protocol, int port) {
        return AticUtil.getText("atic.attack.type.custom") + "(" + protocol + ":" + port + ")";
    }

    /**
     * @return the attack traffic of a log: current value and unit (pps, kbps or qps)
     */
    public static String getCurrentDis(AttackExactLogForm form) {
        return form.getCurrent() + getUnit(form.getPpsOrKbps());
    }

    /**
     * @return the alarm threshold of a log: limit value and unit
     */
    public static String getLimitDis(AttackExactLogForm form) {
        return form.getLimit() + getUnit(form.getPpsOrKbps());
    }

    private static String getUnit(int ppsOrKbps) {
        return 0 == ppsOrKbps ? "pps" : 2 == ppsOrKbps ? "qps" : "kbps";
    }

    /**
     * @return seconds as H:mm:ss
     */
    public static String longTimeToHMS(long seconds) {
        return String.format(Locale.US, "%d:%02d:%02d", seconds / HOUR, seconds % HOUR / 60, seconds % 60);
    }

    /**
     * Reads the common report condition (device netDevice_combobox, zone zone_combobox, direction
     * direction_combobox, time range dateRange) into the form.
     */
    public static void readCommonCondition(Map<?, ?> queryCond, DataStatConditionForm form) {
        processDeviceInfo(form, getFirstValue(queryCond, "netDevice_combobox"));
        String zoneId = getFirstValue(queryCond, "zone_combobox");
        if (!AticUtil.isNull(zoneId) && !"0".equals(zoneId.trim())) {
            form.setZoneId(Long.valueOf(zoneId.trim()));
        }
        processDirectionQueryCondition(queryCond);
        form.setDirection(Integer.valueOf(getFirstValue(queryCond, "direction_combobox").trim()));
        setDateRange(queryCond, form);
        form.setTimeSpanType(getTimeSpanType(form.getEndTime(), form.getStartTime()));
    }

    /**
     * @return the IPs of the report's devices by the IP of the collector that takes their logs; a single
     *         device's IP is also the form's device IP, which the collector reads for it
     */
    public static Map<String, List<String>> getCollectorDeviceIps(Map<?, ?> queryCond, DataStatConditionForm form) {
        Map<String, List<String>> result = new LinkedHashMap<String, List<String>>();
        List<AticDevice> devices = getFireWallOfCleanOrDetect(form, getCurrentLogUserId(queryCond));
        for (Map.Entry<Long, List<AticDevice>> entry : getCollectDevMap(devices).entrySet()) {
            com.huawei.atic.collector.entity.CollectorInfo collector = com.hs.atic.res.util.ResActionUtil
                .getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collector) {
                continue;
            }
            List<String> ips = new ArrayList<String>();
            for (AticDevice device : entry.getValue()) {
                ips.add(device.getIpAddress());
                if (form.getDeviceId() > 0) {
                    form.setDeviceIp(device.getIpAddress());
                }
            }
            result.put(collector.getIpAddress(), ips);
        }
        return result;
    }

    public static IDataStatService getDataStatService() {
        return ServiceContext.getInstance().getService("dataStatService", IDataStatService.class);
    }

    public static IReportEmailInfoService getReportEmailInfoService() {
        return ServiceContext.getInstance().getService("reportEmailInfoService",
            IReportEmailInfoService.class);
    }

    public static ISysOptLog getSysOptLog() {
        return ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
    }
}
