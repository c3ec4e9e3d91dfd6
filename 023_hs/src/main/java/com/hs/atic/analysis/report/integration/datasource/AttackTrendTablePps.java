/*
 * Builds a per-attack-type table of average and peak packet rates for an integration report.
 * prepareData runs AttackTrendChartDataSet, then takes and removes the session's trend rows from
 * TransmitAttackTrendData. It collects the attack type names in first-seen order and turns each
 * into one AvgAndMaxView with a color from the shared color pool. fetchData serves the tableData
 * field whole or one page at a time.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.attack.attacktrend.AttackTrend;
import com.hs.atic.analysis.report.attack.attacktrend.AttackTrendChartDataSet;
import com.hs.atic.analysis.report.attack.attacktrend.TransmitAttackTrendData;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 分析整理攻击趋势表格数据来源。<br> 
 */
public class AttackTrendTablePps extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Replaced wholesale on success and cleared on exception. When no trend data is found, it
     * is cleared as well.
     */
    private List<AvgAndMaxView> tableData = new ArrayList<AvgAndMaxView>();

    /**
     * <p>Description: sort list.</p>
     *
     * @param beSortedList
     *            list
     * @param sortField
     *            sort field
     * @param sortType
     *            sort type
     * @return attack trend
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<AttackTrend> sortListByField(List<AttackTrend> beSortedList, String sortField, String sortType) {
        // Sorts the given list in place by the named bean property and returns the same list;
        // exactly "DESC" reverses the order, any other value sorts ascending, and a null sortType
        // throws.
        Comparator comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // 排序
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Page index and size both 0 return the live table itself rather than a copy.
        if (pageIndex == 0 && pageSize == 0) {
            return tableData;
        }
        List<AvgAndMaxView> list = new ArrayList<AvgAndMaxView>();
        // pageIndex is 1-based. With 25 rows and pageSize 10, page 2 covers 10 to 20 and page 3
        // covers 20 to 25. An out-of-range start is moved to the end, so page 4 is empty.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= tableData.size()) {
            startIndex = tableData.size();
        }
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex >= tableData.size()) {
            endIndex = tableData.size();
        }
        if (!tableData.isEmpty()) {
            list.addAll(tableData.subList(startIndex, endIndex));
        } else {
            return list;
        }
        return list;
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start AttackTrendTable4Integration prepareData");
        try {
            AttackTrendChartDataSet attackTrendChartDataSetPps = new AttackTrendChartDataSet();
            // Its return value is ignored; the rows are read from TransmitAttackTrendData for this
            // session right after.
            attackTrendChartDataSetPps.prepareData(reportId, dataSourceId, queryCond, sessionId);
            List<String> attackTypeNameList = null;
            List<AttackTrend> dataList = TransmitAttackTrendData.getInstance().getDataList(sessionId);
            // The session's entry is removed before the empty check, so it is dropped whether or
            // not any rows came back.
            TransmitAttackTrendData.getInstance().removeData(sessionId);
            logger.info("removeDate from TransmitAttackTrendData");
            if (null == dataList || dataList.isEmpty()) {
                logger.info("dataList is null or empty");
                tableData.clear();
                return 0;
            }
            // 处理攻击类型名称列表
            attackTypeNameList = processAttackTypeNameList(dataList);
            // 按攻击类型运算获取最大值和平均值
            tableData = processAvgAndMaxData4Table(attackTypeNameList, dataList);
            logger.info("end AttackTrendTable4Integration prepareData");
        } catch (LegoCheckedException legoException) {
            tableData.clear();
            throw legoException;
        } catch (Exception e) {
            tableData.clear();
            logger.error("AttackTrendTable4Integration prepareData() unknow exception", e);
        }
        return 0;
    }

    /**
     * <p>Description: 处理表格中最大值和平均值.</p>
     *
     * @param attackTypeNameList
     *            attackTypeNameList
     * @param dataList
     *            dataList
     * @return {@link List}
     */
    private List<AvgAndMaxView> processAvgAndMaxData4Table(List<String> attackTypeNameList, List<AttackTrend> dataList) {
        List<AvgAndMaxView> returnList = new ArrayList<AvgAndMaxView>();
        // Each name rescans every trend row, so the cost grows with names times rows.
        for (String attackTypeName : attackTypeNameList) {
            AvgAndMaxView avgAndMaxView = new AvgAndMaxView();
            Long totalDropPacket = 0L;
            Long maxDropPacket = 0L;
            Long maxDropPacketTime = 0L;
            int attackTypeNum = 0;
            for (AttackTrend attackTrend : dataList) {
                if (attackTypeName.equals(attackTrend.getAttackTypeName())) {
                    attackTypeNum++;
                    totalDropPacket = totalDropPacket + attackTrend.getAttackTypePackagePps();
                    // Must run before the max update below, since it compares against the previous
                    // max; <= lets the latest row win a tie, while the max changes only on a
                    // strictly larger value. Example: pps 5 at t1, 8 at t2, 8 at t3 gives max 8 at
                    // t3, total 21, average 7.
                    maxDropPacketTime = (maxDropPacket <= attackTrend.getAttackTypePackagePps()) ? attackTrend.getDateTime() : maxDropPacketTime;
                    maxDropPacket = (maxDropPacket < attackTrend.getAttackTypePackagePps()) ? attackTrend.getAttackTypePackagePps() : maxDropPacket;
                }
            }
            avgAndMaxView.setName(attackTypeName);
            // Integer division truncates, e.g. a total of 10 over 3 rows gives 3.
            avgAndMaxView.setAvgValue(attackTypeNum == 0 ? 0 : totalDropPacket / attackTypeNum);
            avgAndMaxView.setMaxValue(maxDropPacket);
            avgAndMaxView.setLogTime(maxDropPacketTime);
            returnList.add(avgAndMaxView);
        }
        // 设置颜色
        for (int i = 0; i < returnList.size(); i++) {
            AvgAndMaxView temp = returnList.get(i);
            // Colors cycle through the pool by row position; with 3 pool colors, 5 types get
            // colors 0, 1, 2, 0, 1.
            int index = i % AnalysisConstants.getColorPool().size();
            String attackTypeColor = AnalysisConstants.getColorPool().get(index);
            temp.setNameColor(attackTypeColor);
        }

        return returnList;
    }

    /**
     * <p>Description: 获取攻击类型名称。</p>
     *
     * @param dataList
     *            攻击趋势数据
     * @return {@link List}
     */
    private List<String> processAttackTypeNameList(List<AttackTrend> dataList) {
        List<String> attackTypeNameList = new ArrayList<String>(); // 去重后的攻击类型名称

        // 首先需要确定有几条攻击属性
        for (AttackTrend attackTrend : dataList) {
            // Keeps each name once in first-seen order, using List.contains, which is a linear
            // scan per row.
            if (!attackTypeNameList.contains(attackTrend.getAttackTypeName())) {
                attackTypeNameList.add(attackTrend.getAttackTypeName());
            }
        }
        return attackTypeNameList;
    }

    /**
     * Counts the rows of the whole current table, not of a fetched page.
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        return tableData.size();
    }

}
