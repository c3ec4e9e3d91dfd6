/*
 * Supplies flow comparison chart rows in packets-per-second mode for an integration report and
 * passes the matching table rows on. prepareData runs FlowCompareChartDataSet with the pps flag
 * and keeps the full result it returns. It then moves the session's FlowCompareForm rows from
 * TransmitFlowCompareData into TransmitFlowCompareChart4Pps as a new list, and records
 * "FluxCompareBPS" in AllReportHaveDataCache when chart rows exist.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareChartDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareView;
import com.hs.atic.analysis.report.flux.flowcompare.TransmitFlowCompareData;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分析整理Pps数据来源。<br> 
 */
public class FlowCompareChart4Pps extends IJavaDataSource {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	private List<FlowCompareView> dataList = new ArrayList<FlowCompareView>();

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		try {
			FlowCompareChartDataSet flowCompareChartDataSet = new FlowCompareChartDataSet();
			flowCompareChartDataSet.setUnitPps4Inte(true);
			flowCompareChartDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
			// Passes page index and size 0 with no sort order; the result replaces the field, and
			// the cast is unchecked.
			dataList = (List<FlowCompareView>) flowCompareChartDataSet.fetchData(0, 0, null, dataSourceId, sessionId);
			// 复制一份表格数据放入缓存
			List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
			// Removing the session's rows from TransmitFlowCompareData before copying them into
			// TransmitFlowCompareChart4Pps leaves them only in the latter holder.
			TransmitFlowCompareData.getInstance().removeData(sessionId);
			TransmitFlowCompareChart4Pps.getInstance().addDataList(new ArrayList<FlowCompareForm>(tableData), sessionId);

			if (null != dataList && !dataList.isEmpty()) {
				// 放入综合报表所有模板的查询结果缓存对象中
				AllReportHaveDataCache.getInstance().addDataList("FluxCompareBPS", sessionId);
			}
			logger.info("FlowCompareChart4Pps dataList size: " + (null == dataList ? 0 : dataList.size()));
		} catch (LegoCheckedException legoException) {
			TransmitFlowCompareChart4Pps.getInstance().removeData(sessionId);
			logger.error("FlowCompareChart4Pps prepareData() unknow exception", legoException);
			throw legoException;
		} catch (Exception e) {
			TransmitFlowCompareChart4Pps.getInstance().removeData(sessionId);
			logger.error("FlowCompareChart4Pps prepareData() unknow exception", e);
		}
		return 0;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		return dataList;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return 0;
	}

}
