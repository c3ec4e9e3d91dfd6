/*
 * Serializable data point with a key, a time, a value and a maximum value; the numeric fields are
 * primitives and start at 0. SortClass orders these by time and SortByValue by value.
 */
package com.huawei.portal.model;

import java.io.Serializable;

public class PortalReturnData  implements Serializable{
	private static final long serialVersionUID = 5492234852587155265L;
	
	private long time;
	private long value;
	private long maxValue;
	
	
	private String key;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public long getMaxValue() {
		return maxValue;
	}
	public long getTime() {
		return time;
	}
	public long getValue() {
		return value;
	}
	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setValue(long value) {
		this.value = value;
	}
	
	
	
}
