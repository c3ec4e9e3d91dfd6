/*
 * Renders a set of charts through the "flexcharts" template. The settings are stored as raw
 * strings and resolved in evaluateExtraParams with findString. Each setting that is not null is
 * added under its field name, and those left unset are omitted. Unlike FlexChart, the size keys
 * here are plain "height" and "width", and there is an extra "columnSize".
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * flexChart statChart component.
 * 
 */
public class FlexCharts extends SwebComponent
{
	public static final String TEMPLATE = "flexcharts";
	
	private String type;
	private String callBack;
	private String next;
	private String height;
	private String width;
	/**
	 * columnSize stays a string; it is resolved but never parsed as a number here.
	 */
	private String columnSize;
	private String legendDirection;
	
	public FlexCharts(ValueStack stack, HttpServletRequest request, HttpServletResponse response)
	{
		super(stack, request, response);
	}

	public String getLegendDirection() {
		return legendDirection;
	}

	public void setLegendDirection(String legendDirection) {
		this.legendDirection = legendDirection;
	}

	public String getNext() {
		return next;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCallBack() {
		return callBack;
	}

	public String getType() {
		return type;
	}

	public void setCallBack(String callBack) {
		this.callBack = callBack;
	}

	public String getWidth() {
		return width;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setColumnSize(String columnSize) {
		this.columnSize = columnSize;
	}

	@Override
	protected String getDefaultTemplate()
	{
		return TEMPLATE;
	}
	
	public void setWidth(String width) {
		this.width = width;
	}

	public String getColumnSize() {
		return columnSize;
	}

	/**
	 * Evaluates statChart attributes
	 */
	@Override
	public void evaluateExtraParams()
	{
		super.evaluateExtraParams();
		// Only non-null attributes become parameters, so the template has to cope with any of
		// these keys being absent.
		if(type != null)
		{
			addParameter("type", findString(type));
		}
		if(callBack!=null)
		{
			addParameter("callBack", findString(callBack));
		}
		if(next!=null)
		{
			addParameter("next", findString(next));
		}
		if(height!=null)
		{
			addParameter("height", findString(height));
		}
		if(width!=null)
		{
			addParameter("width", findString(width));
		}
		if(columnSize!=null){
			addParameter("columnSize", findString(columnSize));
		}
		if(legendDirection!=null){
			addParameter("legendDirection", findString(legendDirection));
		}
	}
}
