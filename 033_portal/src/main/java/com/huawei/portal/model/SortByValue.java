/*
 * Comparator that puts PortalReturnData in descending value order, so values 5 and 9 sort 9 first.
 * Any pair where either argument is not PortalReturnData compares as equal.
 */
package com.huawei.portal.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 按照value排序
 */
public class SortByValue<T> implements Serializable, Comparator<T> {
	private static final long serialVersionUID = 1038629789138515641L;

	@Override
	public int compare(T obj1, T obj2) {
		if (obj1 instanceof PortalReturnData && obj2 instanceof PortalReturnData) {
			PortalReturnData p1 = (PortalReturnData) obj1;
			PortalReturnData p2 = (PortalReturnData) obj2;
			return Long.compare(p2.getValue(), p1.getValue());
		}
		return 0;
	}
}
