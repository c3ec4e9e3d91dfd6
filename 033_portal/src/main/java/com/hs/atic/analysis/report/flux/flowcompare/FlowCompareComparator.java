package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.sdk.analysis.form.FlowCompareForm;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Orders flow comparison points by one of their properties (for example logTime), ascending or
 * descending; an unreadable property compares as equal.
 */
public final class FlowCompareComparator implements Comparator<FlowCompareForm>, Serializable {

    private static final long serialVersionUID = 1L;

    private final String fieldName;

    private final boolean ascending;

    private FlowCompareComparator(String fieldName, boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }

    /**
     * @param sortType "asc" (any case) ascending, else descending
     */
    public static FlowCompareComparator getComparatorByFieldName(String fieldName, String sortType) {
        return new FlowCompareComparator(fieldName, "asc".equalsIgnoreCase(sortType));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(FlowCompareForm one, FlowCompareForm other) {
        try {
            Comparable first = (Comparable) PropertyUtils.getProperty(one, fieldName);
            Comparable second = (Comparable) PropertyUtils.getProperty(other, fieldName);
            int result = null == first ? (null == second ? 0 : -1) : (null == second ? 1 : first.compareTo(second));
            return ascending ? result : -result;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
