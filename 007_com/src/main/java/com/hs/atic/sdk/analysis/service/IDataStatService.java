package com.hs.atic.sdk.analysis.service;

import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;
import com.hs.atic.sdk.analysis.form.AppFlowForm;
import com.hs.atic.sdk.analysis.form.AttackCountCompareForm;
import com.hs.atic.sdk.analysis.form.AttackCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackExactFlowForm;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.AttackIpCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.BisAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.BisAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.ConnCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DnsCacheForm;
import com.hs.atic.sdk.analysis.form.DnsDefendLogForm;
import com.hs.atic.sdk.analysis.form.DnsDefendTopNForm;
import com.hs.atic.sdk.analysis.form.DnsGraphForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.form.DropTrendForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
import com.hs.atic.sdk.analysis.form.IpAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.IpAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.atic.sdk.analysis.form.RequestTrendForm;
import com.hs.atic.sdk.analysis.form.SlotFlowForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareObj;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;

import java.util.List;
import java.util.Map;

/**
 * 统计分析数据服务：按采集器IP取采集器的统计数据，并转换为页面使用的表单
 */
public interface IDataStatService {

    Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm dataStatConditonForm, String collectorIp);

    List<FlowDistributeForm> getFlowDis(DataStatConditionForm dataStatConditon, String collectorIp);

    Map<String, List<FlowDistributeForm>> getAllDetectFlowDis(DataStatConditionForm dataStatConditon, String collectorIp);

    Map<String, List<DnsTopNForm>> getDnsTopN(DataStatConditionForm dataStatConditon, String collectorIp);

    Map<String, List<ZoneAttackCountTopNForm>> getZoneAttackCountTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<ZoneAttackTimeTopNForm>> getZoneAttackTimeTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<BisAttackCountTopNForm>> getBisAttackCountTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<BisAttackTimeTopNForm>> getBisAttackTimeTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<IpAttackCountTopNForm>> getIpAttackCountTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<IpAttackTimeTopNForm>> getIpAttackTimeTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForm, String collectorIp);

    Map<String, List<DnsGraphForm>> getDnsGraph(DataStatConditionForm dataStatConditon, DnsTopNForm dnsTopNform, String collectorIp);

    Map<String, List<DnsCacheForm>> getDnsCache(DataStatConditionForm dataStatConditon, String collectorIp);

    List<AttackLogForm> getAttackLog(DataStatConditionForm dataStatConditonForm, String collectorIp, String sortField, String sortType);

    Map<String, List<AttackTypeDistributeForm>> getAttackPacketsDis(DataStatConditionForm dataStatConditon, String collectorIp);

    Map<String, List<AttackTypeDistributeForm>> getAttackCountsDis(DataStatConditionForm dataStatConditon, String collectorIp);

    List<AnalyzeSuccessRateForm> queryAnalyzeSuccessRate(AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForm, String collectorIp);

    Map<String, List<RequestTrendForm>> getRequestTrend(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<DropTrendForm>> getDropTrend(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<AttackTrendForm>> getAttackTrend(DataStatConditionForm dataStatConditonForm, String collectorIp);

    List<AttackExactLogForm> getAttackExactLog(Long attackLogPkid, String collectorIp, String language, int direction);

    List<AttackExactLogForm> getAttackExactLog4AttackEvent(DataStatConditionForm dataStatConditon, String collectorIp, String language);

    Map<String, List<ConnCompareForm>> getConnCompare(DataStatConditionForm dataStatConditon, String collectorIp);

    List<NormalAbnormalForm> queryNormalAndException(NormalAbnormalConditionForm normalAndExceptionConditionForm, String collectorIp);

    Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm dataStatConditonForm, String collectorIp, List<IpTopNForm> ipTopNFormList);

    Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm dataStatConditonForm, String collectorIp, List<BisTopNForm> bisTopNFormList);

    Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm cds, String collectorIp, List<ZoneTopNForm> zoneTopNFormList);

    Map<String, List<DeviceStopTimeForm>> getDeviceStopTimeList(StopTimeQueryForm queryForm, String collectorIp);

    Integer getAttackLogNum(DataStatConditionForm dataStatConditonForm, String collectorIp);

    List<AttackTopnForm> getAttackTopn(DataStatConditionForm dataStatConditon, String collectorIp);

    List<AttackExactFlowForm> getSingleAttackExactFlow(String exactLogId, String collectorIp);

    List<AttackExactFlowForm> getSingleAttackExactFlow(DataStatConditionForm dataStatConditon, String collectorIp);

    List<SlotFlowForm> getSlotFlow(DataStatConditionForm dataStatConditon, String collectorIp);

    List<DnsDefendLogForm> getDnsDefendLog(DataStatConditionForm cds, String collectorIp, String sortField, String sortType);

    Integer getDnsDefendLogNum(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<DnsDefendTopNForm>> getDnsDefendTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<AttackCountTrendForm>> getAttackCountTrend(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<AttackIpCountTrendForm>> getAttackIpCountTrend(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<AttackCountCompareForm>> getAttackCountCompare(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, Map<String, Integer>> getTotalCount(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<AppFlowForm>> getAppFlowDis(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, String> getReportConfig();

    void saveReportConfig(Map<String, String> parameter);

    void deleteReportConfig();

    List<ZoneCompareTrafficObj> queryDashboardData(List<ZoneCompareObj> zoneCompareObjList);

    Map<String, List<IpLocationTopNForm>> getIpLocationGraph(DataStatConditionForm dataStatConditon, IpLocationTopNForm form, String collectorIp);

    Map<String, List<IpLocationTopNForm>> getIpLocationTopNGraph(DataStatConditionForm dataStatConditon, IpLocationTopNForm form, String collectorIp);

    Map<String, List<IpLocationTopNForm>> getIpLocationTopNTable(DataStatConditionForm dataStatConditon, String collectorIp);

    List<FlowTopNForm> queryDashboardTopNData(FlowTopNForm flowTopNForm, boolean isAdmin, List<Long> zoneIds);

    List<AttackLogForm> getCur10AttackIpLog(List<String> deviceIpList, List<Long> zoneIdList, String collectorIp);

    AttackExactLogForm getAttackSrcFlow(Long attackExactLogPkid, String collectorIp);

    List<SecReportTrafficObject> queryDashboardData4SecReport(List<ZoneCompareObj> secReportList);

    Map<String, List<AttackFlowPeakTopNForm>> getIpAttackFlowPeakTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    Map<String, List<AttackFlowPeakTopNForm>> getZoneAttackFlowPeakTopN(DataStatConditionForm dataStatConditonForm, String collectorIp);

    List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDis(DataStatConditionForm dataStatConditon, String collectorIp);

    List<AttackTypeDistributeForm> getAttackVectorCountsDis(DataStatConditionForm dataStatConditon, String collectorIp);

    List<AttackTrendForm> getAttackTypeAnalysis(DataStatConditionForm cds, String collectorIp);

    List<AttackExactLogForm> getAbnormalOrAttackCount(DataStatConditionForm dataStatConditonForm, String collectorIp);

    List<AttackExactLogForm> getAttackTypeLog(DataStatConditionForm cds, String collectorIp, String sortField, String sortType);

    Integer getAttackTypeLogNum(DataStatConditionForm dataStatConditonForm, String collectorIp);
}
