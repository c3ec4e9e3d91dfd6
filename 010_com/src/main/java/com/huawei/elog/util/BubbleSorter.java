package com.huawei.elog.util;

/**
 * Bubble sort; stops early once a pass swaps nothing.
 * 
 * @param <T> element type
 */
public class BubbleSorter<T extends Comparable<T>> implements Sorter<T>
{
    @Override
    public void sort(T[] list)
    {
        boolean swapped = true;
        for (int i = 1; i < list.length && swapped; i++)
        {
            swapped = false;
            for (int j = 0; j < list.length - i; j++)
            {
                if (list[j].compareTo(list[j + 1]) > 0)
                {
                    T temp = list[j];
                    list[j] = list[j + 1];
                    list[j + 1] = temp;
                    swapped = true;
                }
            }
        }
    }
}
