package com.security.ireport.engine.dataset;

import java.util.List;
import java.util.Map;

/**
 * The rows of one data source of a report session: prepared once for the report condition, then
 * loaded page by page and read by row and field name.
 */
public abstract class IDataSourceCollector {
    /**
     * Prepares the data for the condition.
     * 
     * @return 0 when the data is ready (and the report is to be shown), 1 otherwise
     */
    public abstract int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId);

    /**
     * Loads one page (pages start at 1; page 0 of size 0 is all rows), in the given order or none.
     */
    public abstract void loadData(long pgIndex, long pgSize, OrderInfo sortList);

    /**
     * @return the number of rows of the prepared data
     */
    public abstract long getAllCount();

    /**
     * @return the number of rows of the loaded page
     */
    public abstract long getCurPageCount();

    /**
     * @return the value of a field in a row of the loaded page
     */
    public abstract Object getValue(long row, String colName);

    public abstract List<FieldInfo> getAllFieldInfo();

    public abstract void setCacheData(boolean cacheData);

    /**
     * Splits the work of a condition ahead of the query (a background task); true when it may go on.
     */
    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return true;
    }

    /**
     * @return whether the report is to be shown for the condition
     */
    public boolean isShowReport(long sessionId, Map<?, ?> cond) {
        return true;
    }

    /**
     * @return extra $p{} parameters for the report's texts that the data source works out
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
        long sessionId) {
        return null;
    }

    /**
     * Frees the data.
     */
    public void clean() {
    }
}
