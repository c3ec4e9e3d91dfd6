/*
 * Comparator that orders PortalReturnData by ascending time, so times 300 and 100 sort as 100 then
 * 300. It returns 0 if either argument is not PortalReturnData.
 */
package com.huawei.portal.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 按照time排序
 */
public class SortClass<T> implements Serializable,Comparator<T> {
	private static final long serialVersionUID = 1038628564278515641L;
	@Override
	public int compare(T obj1, T obj2) {  
		if (obj1 instanceof PortalReturnData && obj2 instanceof PortalReturnData) {
			PortalReturnData p1 = (PortalReturnData) obj1;
			PortalReturnData p2 = (PortalReturnData) obj2;
		    return Long.compare(p1.getTime(), p2.getTime());  
		}
	    return 0;
    }  
}
