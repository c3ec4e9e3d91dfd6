/*
 * Comparator for TopNForm rows that sorts in descending order by Kbps when unit is 0 and by pps
 * for any other unit. For example, with unit 0, Kbps 10 against 30 returns 1, so 30 goes first.
 */
package com.huawei.portal.model;

import com.hs.atic.sdk.analysis.form.TopNForm;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 排序规则
 */
public class TopNcomparator implements Comparator<TopNForm>,Serializable {
	private static final long serialVersionUID = -5683552927915635531L;
	//unit 为0则按流量bits 排序，否则按包量pps排序
	private int unit;
	
	public TopNcomparator(int unit) {
		this.unit = unit;
	}

	@Override
	public int compare(TopNForm first, TopNForm second) {
		if(unit == 0) {
			if(first.getKbps() < second.getKbps()) {
				return 1 ;
			}
			if(first.getKbps() > second.getKbps()) {
				return -1 ;
			}
			return 0;
		}else {
			if( first.getPps() < second.getPps()) {
				return 1 ;
			}
			if( first.getPps() > second.getPps()) {
				return -1 ;
			}
			return 0;
		}
	}
}
