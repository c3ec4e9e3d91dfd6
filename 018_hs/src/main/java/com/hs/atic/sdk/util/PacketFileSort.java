package com.hs.atic.sdk.util;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.BeanWrapperImpl;

/**
 * 抓包文件列表的排序：按元素的一个属性（sortField）升序或降序（sortType为asc/desc）。
 */
public class PacketFileSort<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sortField;

    private String sortType;

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Sorts the list in place; a field the elements do not have leaves it as it is. Nulls come
     * first in ascending order.
     */
    public void sort(List<T> list) {
        if (null == sortField || null == list || list.isEmpty()
            || !new BeanWrapperImpl(list.get(0)).isReadableProperty(sortField)) {
            return;
        }
        Comparator<T> comparator = new Comparator<T>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(T o1, T o2) {
                Comparable v1 = (Comparable) new BeanWrapperImpl(o1).getPropertyValue(sortField);
                Comparable v2 = (Comparable) new BeanWrapperImpl(o2).getPropertyValue(sortField);
                if (v1 == null || v2 == null) {
                    return v1 == v2 ? 0 : (v1 == null ? -1 : 1);
                }
                return v1.compareTo(v2);
            }
        };
        Collections.sort(list, "desc".equals(null == sortType ? null : sortType.toLowerCase(Locale.ENGLISH))
            ? Collections.reverseOrder(comparator) : comparator);
    }
}
