/*
 * Renders a chart through the "flexchart" template. Chart settings are held as raw tag strings
 * until evaluateExtraParams runs. That method resolves each non-null setting with findString and
 * adds it under the same name as its field. Unset settings are simply absent from the template
 * parameters, since no defaults are supplied here.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FlexChart extends SwebComponent {
	public static final String TEMPLATE = "flexchart";
	private String type;
	private String legendDirection;
	private String flexWidth;
	/**
	 * The lowercase "h" carries through to the parameter key, so the template reads "flexheight",
	 * not "flexHeight".
	 */
	private String flexheight;
	private String flexMaxColumnWidth;
	/**
	 * callBack and next are resolved to strings like every other setting; the code does not check
	 * or run them.
	 */
	private String callBack;
	private String next;

	public FlexChart(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	public String getType() {
		return type;
	}

	public void setLegendDirection(String legendDirection) {
		this.legendDirection = legendDirection;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFlexWidth() {
		return flexWidth;
	}

	public String getLegendDirection() {
		return legendDirection;
	}

	public String getCallBack() {
		return callBack;
	}

	public String getFlexheight() {
		return flexheight;
	}

	public void setFlexheight(String flexheight) {
		this.flexheight = flexheight;
	}

	public void setFlexWidth(String flexWidth) {
		this.flexWidth = flexWidth;
	}

	public String getFlexMaxColumnWidth() {
		return flexMaxColumnWidth;
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	public void setFlexMaxColumnWidth(String flexMaxColumnWidth) {
		this.flexMaxColumnWidth = flexMaxColumnWidth;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setCallBack(String callBack) {
		this.callBack = callBack;
	}

	public String getNext() {
		return this.next;
	}

	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
		// All seven keys are distinct, so the order in which they are added does not change the
		// result.
		if (type != null) {
			addParameter("type", findString(type));
		}
		if (legendDirection != null) {
			addParameter("legendDirection", findString(legendDirection));
		}if(flexheight!=null){
			addParameter("flexheight", findString(flexheight));
		}
		if (flexWidth != null) {
			addParameter("flexWidth", findString(flexWidth));
		}
		if(flexMaxColumnWidth!=null){
			addParameter("flexMaxColumnWidth", findString(flexMaxColumnWidth));
		}
		if (callBack != null) {
			addParameter("callBack", findString(callBack));
		}
		if(next!=null){
			addParameter("next", findString(next));
		}
	}
}
