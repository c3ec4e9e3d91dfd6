package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The flow compare chart: inbound, outbound and attack traffic over the report's time range (in pps
 * or kbps), from the collectors of the report's devices. The rows also go to TransmitFlowCompareData
 * for the table of the same report session.
 */
public class FlowCompareChartDataSet extends IJavaDataSource {
    private static final int UNIT_PPS = 1;

    private static final int UNIT_KBPS = 0;

    private final List<FlowCompareView> dataList = new ArrayList<FlowCompareView>();

    private boolean unitPps4Inte;

    /**
     * @param unitPps4Inte whether the integrated report asks for pps (else the unit condition decides)
     */
    public void setUnitPps4Inte(boolean unitPps4Inte) {
        this.unitPps4Inte = unitPps4Inte;
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        dataList.clear();
        DataStatConditionForm form = new DataStatConditionForm();
        ReportAnalysisUtil.readCommonCondition(queryCond, form);
        FlowCompareConditionForm cond = new FlowCompareConditionForm();
        cond.setZoneId(form.getZoneId());
        // the devices' traffic, or the zone's when the report is of a zone
        cond.setQueryType(null == form.getZoneId() ? "DEVICE" : "ZONE");
        cond.setDeviceType(form.getDevSerType());
        cond.setDirection(form.getDirection());
        cond.setStartTime(form.getStartTime());
        cond.setEndTime(form.getEndTime());
        cond.setTimeSpanType(form.getTimeSpanType());
        String unit = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        cond.setUnit(unitPps4Inte || "1".equals(unit) ? UNIT_PPS : UNIT_KBPS);
        List<FlowCompareForm> rows = new ArrayList<FlowCompareForm>();
        for (Map.Entry<String, List<String>> entry : ReportAnalysisUtil.getCollectorDeviceIps(queryCond, form).entrySet()) {
            cond.setDeviceIpList(entry.getValue());
            List<FlowCompareForm> found = ReportAnalysisUtil.getDataStatService().queryFlowCompare(cond, entry.getKey());
            if (null != found) {
                rows.addAll(found);
            }
        }
        for (FlowCompareForm row : rows) {
            String time = AticUtil.convertTimeLong(row.getLogTime());
            dataList.add(view(time, "in", row.getInFlow()));
            dataList.add(view(time, "out", row.getOutFlow()));
            dataList.add(view(time, "attack", row.getAttackFlow()));
        }
        TransmitFlowCompareData.getInstance().addDataList(rows, sessionId);
        return 0;
    }

    private static FlowCompareView view(String time, String flow, long value) {
        FlowCompareView view = new FlowCompareView();
        view.setLogTime(time);
        view.setFlowName(AticUtil.getText("atic.analysis.flow.compare." + flow));
        view.setFlowValue(value);
        return view;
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
