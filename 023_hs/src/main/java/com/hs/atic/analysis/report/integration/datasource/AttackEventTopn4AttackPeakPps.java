/*
 * Report data source that fills its row list from AttackPacketTopn4Integration with order unit 4
 * instead of the unit 1 used by AttackEventTopn4AttackDuration, and, unlike that class, does not
 * register the report in AllReportHaveDataCache. fetchData hands back the live list with no
 * paging.
 */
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

public class AttackEventTopn4AttackPeakPps extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private List<MulColumnView> dataList = new ArrayList<MulColumnView>();

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // When the integration query does not include AttackEventTopN, the method returns before
        // clearing, so rows from an earlier run stay in the list.
        boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "AttackEventTopN");
        if (!needQuery4InteReport) {
            return 0;
        }
        try {
            dataList.clear();
            AttackPacketTopn4Integration attackPacketTopn4Integration = new AttackPacketTopn4Integration();
            attackPacketTopn4Integration.setOrderUnit(4);
            // Rows are copied only when the delegate returns 0; any other code leaves the list
            // empty.
            if (0 == attackPacketTopn4Integration.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
                List<MulColumnView> data = attackPacketTopn4Integration.getDataList();
                // An empty or failed delegate run leaves the list empty.
                if (null != data && !data.isEmpty()) {
                    dataList.addAll(data);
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
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return 0;
    }

}
