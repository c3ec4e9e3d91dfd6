/*
 * Chart tag that holds seven string attributes: type, legend direction, width, height, maximum
 * column width, callback and next. Each has a getter and a setter. Once the base attributes are
 * copied, populateParams hands all seven unchanged to the FlexChart that getBean creates.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.FlexChart;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class FlexChartTag extends SwebComponentTag {

	private static final long serialVersionUID = 944523560518171066L;

	private String type;	
	private String legendDirection;
	private String flexWidth;	
	/**
	 * The height field and its accessors use a lower-case h in flexheight, so the page attribute
	 * must use that exact spelling.
	 */
	private String flexheight;
	private String flexMaxColumnWidth;	
	private String callBack;
	private String next;	
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLegendDirection() {
		return legendDirection;
	}

	public void setLegendDirection(String legendDirection) {
		this.legendDirection = legendDirection;
	}

	public String getFlexWidth() {
		return flexWidth;
	}

	public void setFlexWidth(String flexWidth) {
		this.flexWidth = flexWidth;
	}

	public String getFlexheight() {
		return flexheight;
	}

	public void setFlexheight(String flexheight) {
		this.flexheight = flexheight;
	}
	
	public String getFlexMaxColumnWidth() {
		return flexMaxColumnWidth;
	}

	public void setFlexMaxColumnWidth(String flexMaxColumnWidth) {
		this.flexMaxColumnWidth = flexMaxColumnWidth;
	}

	public String getCallBack() {
		return callBack;
	}

	public void setCallBack(String callBack) {
		this.callBack = callBack;
	}

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	/**
	 * The Struts component tag support calls getBean before populateParams. The component is
	 * therefore already a FlexChart when the copy below runs.
	 */
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new FlexChart(stack,req,res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		
		if(!(component instanceof FlexChart)) return;  
		
		FlexChart tag = (FlexChart)component;
		
		// Values are passed as given, without findString. Expressions in these attributes are not
		// evaluated by this tag, and an omitted attribute arrives at the FlexChart as null.
		tag.setType(type);
		tag.setLegendDirection(legendDirection);
		tag.setFlexheight(flexheight);
		tag.setFlexWidth(flexWidth);
		tag.setFlexMaxColumnWidth(flexMaxColumnWidth);
		tag.setCallBack(callBack);
		tag.setNext(next);
	}
}
