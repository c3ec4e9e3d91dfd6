package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.attack.attacktopn.AttackPacketTopn4Integration;
import com.hs.atic.analysis.report.integration.MulColumnView;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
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
 * pager attack topN 4 AttackDurationMaxScore
 */
public class AttackEventTopn4AttackDuration extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Holds the result of the last queried run. fetchData returns this same list.
     */
    private List<MulColumnView> dataList = new ArrayList<MulColumnView>();

    /**
     * Prepare data from database, make table and column model for report print
     * 
     * @param reportId
     *            report id
     * @param dataSourceId
     *            dataset id
     * @param queryCond
     *            condition
     * @param sessionId
     *            sessionId
     * @return always 0
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Does nothing unless the integrated report query includes "AttackEventTopN". Skipping
        // leaves dataList as it was.
        boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "AttackEventTopN");
        if (!needQuery4InteReport) {
            return 0;
        }
        try {
            dataList.clear();
            AttackPacketTopn4Integration attackPacketTopn4Integration = new AttackPacketTopn4Integration();
            // Order unit 1 is passed to the shared top-N builder. The peak-pps source passes 4 to
            // the same builder.
            attackPacketTopn4Integration.setOrderUnit(1);
            // Only a 0 return from the delegate counts as success.
            if (0 == attackPacketTopn4Integration.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
                List<MulColumnView> data = attackPacketTopn4Integration.getDataList();
                // A null or empty result leaves the list empty and registers nothing for the
                // session.
                if (null != data && !data.isEmpty()) {
                    dataList.addAll(data);
                    // Records that this template had data for the session, in the shared
                    // integrated-report cache.
                    AllReportHaveDataCache.getInstance().addDataList("AttackEventTopN", sessionId);
                }
            }
        } catch (LegoCheckedException legoException) {
            logger.error("AttackEventTopn4AttackDuration prepareData() unknow exception", legoException);
            throw legoException;
        } catch (Exception e) {
            logger.error("AttackEventTopn4AttackDuration prepareData() unknow exception", e);
        }
        return 0;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Paging and sort arguments are ignored, and the whole list is returned.
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

}
