package com.huawei.elog.util;

/**
 * Sorts an array in place in ascending natural order.
 * 
 * @param <T> element type
 */
public interface Sorter<T extends Comparable<T>>
{
    void sort(T[] list);
}
