package com.hs.lego.core.sdk.util;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list of beans by the value one of their getters returns.
 *
 * @param <E> the bean type
 */
public class SortList<E> {
    /**
     * Sorts by the getter methodName, ascending unless sortType is "desc" (any case). Values that
     * are not Comparable sort by their text; nulls come first. An unknown getter leaves the order.
     */
    public void sort(List<E> list, final String methodName, final String sortType) {
        if (null == list || list.isEmpty()) {
            return;
        }
        final Method method;
        try {
            method = list.get(0).getClass().getMethod(methodName);
        } catch (NoSuchMethodException e) {
            return;
        }
        final int sign = "desc".equalsIgnoreCase(sortType) ? -1 : 1;
        Collections.sort(list, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return sign * compareValues(value(method, a), value(method, b));
            }
        });
    }

    private static Object value(Method method, Object bean) {
        try {
            return method.invoke(bean);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (null == a || null == b) {
            return null == a ? (null == b ? 0 : -1) : 1;
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }
}
