package com.security.ireport;

import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The data source of the tests' report plugin: as many rows as its condition "rows" asks for, row i
 * named "host-i" (its condition "prefix" in place of "host-", if given) with value i * 10.
 */
public class SampleDataSource extends IJavaDataSource {
    private final List<SampleRow> rows = new ArrayList<SampleRow>();

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        rows.clear();
        JsonValueObj count = (JsonValueObj) queryCond.get("rows");
        int n = null == count ? 0 : Integer.parseInt(count.getValueList().get(0).getValue());
        JsonValueObj prefix = (JsonValueObj) queryCond.get("prefix");
        for (int i = 1; i <= n; i++) {
            rows.add(new SampleRow((null == prefix ? "host-" : prefix.getValueList().get(0).getValue()) + i, i * 10L));
        }
        return 0;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<SampleRow> sorted = new ArrayList<SampleRow>(rows);
        if (null != sortList && "value".equals(sortList.getOrderField())) {
            Collections.sort(sorted, new Comparator<SampleRow>() {
                @Override
                public int compare(SampleRow one, SampleRow other) {
                    return Long.compare(one.getValue(), other.getValue());
                }
            });
            if ("DESC".equals(sortList.getOrderType())) {
                Collections.reverse(sorted);
            }
        }
        if (0 == pageIndex && 0 == pageSize) {
            return sorted;
        }
        int from = (int) Math.min((pageIndex - 1) * pageSize, sorted.size());
        return sorted.subList(from, (int) Math.min(from + pageSize, sorted.size()));
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return rows.size();
    }
}
