/*
 * Plain holder for one table row of per-name statistics: a display name and its color, an average
 * and a maximum value, and the time the maximum was logged; AttackTrendTablePps fills one per
 * attack type.
 */
package com.hs.atic.analysis.report.integration;

public class AvgAndMaxView {
    private String nameColor;

    private String name;

    private Long avgValue;

    private Long maxValue;

    private Long logTime;
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	public Long getAvgValue() {
		return avgValue;
	}

	public void setAvgValue(Long avgValue) {
		this.avgValue = avgValue;
	}

	public Long getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Long maxValue) {
		this.maxValue = maxValue;
	}

	public Long getLogTime() {
		return logTime;
	}

	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}

	public String getNameColor() {
		return nameColor;
	}

	public void setNameColor(String nameColor) {
		this.nameColor = nameColor;
	}

}
