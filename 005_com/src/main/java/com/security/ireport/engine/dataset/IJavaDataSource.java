package com.security.ireport.engine.dataset;

import java.util.List;
import java.util.Map;

/**
 * A report data source written in Java, named by className in a report.xml: it prepares its rows
 * for a report condition and hands them out page by page as beans (the data source's pojo).
 */
public abstract class IJavaDataSource {
    /**
     * Prepares the rows for the condition of a report session.
     * 
     * @return 0 when the data is ready
     */
    public abstract int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId);

    /**
     * @return one page of beans (pages start at 1; page 0 of size 0 is all rows), in the given order
     */
    public abstract List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
        long sessionId);

    /**
     * @return the number of prepared rows
     */
    public abstract long getAllCount(String dataSourceId, long sessionId);

    /**
     * @return the header of a table whose columns the data gives, null for a fixed table
     */
    public List<IFlexTableData> getFlexTableHeader() {
        return null;
    }

    /**
     * @return extra $p{} parameters that the data source works out for the report's texts
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
        long sessionId) {
        return null;
    }

    /**
     * @return whether the report is to be shown for the condition
     */
    public boolean isShowReport(long sessionId, Map<?, ?> queryCond) {
        return true;
    }

    /**
     * Splits the work of a condition ahead of the query (a background task); true when it may go on.
     */
    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return true;
    }
}
