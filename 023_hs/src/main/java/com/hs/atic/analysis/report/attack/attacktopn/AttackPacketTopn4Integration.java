package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.analysis.report.integration.MulColumnView;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The top N attack events of the integrated report: the attack logs of the report's time range from
 * the collectors of its devices, the longest first (order unit 1) or the highest peak pps first (4),
 * N being the condition TOPN.
 */
public class AttackPacketTopn4Integration extends IJavaDataSource {
    private static final int ORDER_PEAK_PPS = 4;

    private static final int DEFAULT_TOPN = 10;

    private final List<MulColumnView> dataList = new ArrayList<MulColumnView>();

    private int orderUnit;

    public void setOrderUnit(int orderUnit) {
        this.orderUnit = orderUnit;
    }

    public List<MulColumnView> getDataList() {
        return dataList;
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        dataList.clear();
        DataStatConditionForm form = new DataStatConditionForm();
        ReportAnalysisUtil.readCommonCondition(queryCond, form);
        if (!ReportAnalysisUtil.limitToUserZones(queryCond, form, sessionId)) {
            return 0;
        }
        String language = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond).getLanguage();
        List<AttackExactLogForm> logs = new ArrayList<AttackExactLogForm>();
        for (Map.Entry<String, List<String>> entry : ReportAnalysisUtil.getCollectorDeviceIps(queryCond, form).entrySet()) {
            form.setDeviceIpList(entry.getValue());
            List<AttackExactLogForm> found = ReportAnalysisUtil.getDataStatService().getAttackExactLog4AttackEvent(form,
                entry.getKey(), language);
            if (null != found) {
                logs.addAll(found);
            }
        }
        Collections.sort(logs, new Comparator<AttackExactLogForm>() {
            @Override
            public int compare(AttackExactLogForm one, AttackExactLogForm other) {
                return ORDER_PEAK_PPS == orderUnit ? Long.compare(other.getMaxAttackPeakPps(), one.getMaxAttackPeakPps())
                    : Long.compare(other.getDuration(), one.getDuration());
            }
        });
        String topn = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN").get(0).getValue();
        int limit = AticUtil.isNull(topn) ? DEFAULT_TOPN : Integer.parseInt(topn.trim());
        for (int i = 0; i < logs.size() && i < limit; i++) {
            AttackExactLogForm log = logs.get(i);
            MulColumnView view = new MulColumnView();
            view.setRank(i + 1);
            ZoneInfoForm zone = null == log.getZoneId() ? null : ReportBisUtil.getZoneService().getById(log.getZoneId());
            view.setZoneName(null == zone ? AticUtil.getText("atic.analysis.common.unknownZone") + log.getZoneId()
                : zone.getZoneDesc());
            // types from 10 have their names; a lower type is the zone's own attack of a protocol and port
            view.setAttackType(null != log.getAttackTypeValue() && log.getAttackTypeValue() < 10
                ? ReportAnalysisUtil.getCustomAttackTypeStr(null == zone ? 0 : zone.getZoneId(), log.getDeviceIp(),
                    null == log.getProtocol() ? 0 : log.getProtocol(), null == log.getPort() ? 0 : log.getPort())
                : ReportAnalysisUtil.getDisplayAttackType(String.valueOf(log.getAttackTypeValue())));
            view.setStartTime(AticUtil.convertTimeLong(log.getStartTimeAlert()));
            view.setDuration(ReportAnalysisUtil.longTimeToHMS(log.getDuration()));
            view.setPeakPps(String.valueOf(log.getMaxAttackPeakPps()));
            view.setZoneId(log.getZoneId());
            view.setStartTimeValue(log.getStartTimeAlert());
            // an attack still going on has no end yet: its logs up to the report's end
            view.setEndTimeValue(null == log.getEndTime() || 0 == log.getEndTime() ? form.getEndTime() : log.getEndTime());
            dataList.add(view);
        }
        return 0;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }
}
