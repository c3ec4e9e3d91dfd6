package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The attack trend chart: the dropped packets per second of each attack type over the report's time
 * range, from the collectors of the report's devices. The points also go to TransmitAttackTrendData
 * for the table of the same report session.
 */
public class AttackTrendChartDataSet extends IJavaDataSource {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private final List<AttackTrend> dataList = new ArrayList<AttackTrend>();

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        dataList.clear();
        DataStatConditionForm form = new DataStatConditionForm();
        ReportAnalysisUtil.readCommonCondition(queryCond, form);
        if (!ReportAnalysisUtil.limitToUserZones(queryCond, form, sessionId)) {
            return 0;
        }
        // the names of the attack types, those below 10 (which the collector counts as 0) the custom attacks
        form.getAttackTypeKey().add("0");
        form.getAttackTypeValue().add(AticUtil.getText("atic.attack.type.custom"));
        for (JsonValueItem type : ReportConditionUtil.getAllAttackType()) {
            form.getAttackTypeKey().add(type.getValue());
            form.getAttackTypeValue().add(type.getText());
        }
        for (Map.Entry<String, List<String>> entry : ReportAnalysisUtil.getCollectorDeviceIps(queryCond, form).entrySet()) {
            form.setDeviceIpList(entry.getValue());
            Map<String, List<AttackTrendForm>> trends = ReportAnalysisUtil.getDataStatService().getAttackTrend(form,
                entry.getKey());
            if (null == trends) {
                logger.error("no attack trend from collector " + entry.getKey());
                continue;
            }
            for (List<AttackTrendForm> points : trends.values()) {
                for (AttackTrendForm point : points) {
                    AttackTrend trend = new AttackTrend();
                    trend.setAttackTypeName(point.getAttackTypeName());
                    trend.setAttackTypePackagePps(point.getAttackTypePackagePps());
                    trend.setDateTime(point.getDateTime());
                    dataList.add(trend);
                }
            }
        }
        TransmitAttackTrendData.getInstance().addDataList(new ArrayList<AttackTrend>(dataList), sessionId);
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
