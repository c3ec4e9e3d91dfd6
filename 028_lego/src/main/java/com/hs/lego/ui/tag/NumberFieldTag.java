/*
 * Number field tag layered on TextFieldTag. It builds a NumberField and adds range, decimal, sign
 * and error-text attributes to those the text field tag applies; IpFieldTag and Ipv6Tag extend it.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.NumberField;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for NumberField.
 * 
 */
public class NumberFieldTag extends TextFieldTag {
	
	private static final long serialVersionUID = 1983020166910144169L;
	
	private String maxValue;
	private String minValue;
	private String allowDecimals;
	private String decimal;
	private String positive;
	private String numErrText;
	/**
	 * setWidth is overridden to store into this field without calling the parent setter.
	 * populateParams then sets it on the component after the parent's parameters, so this value is
	 * the last width written.
	 */
	private String width;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new NumberField(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		
		// A subclass whose getBean returns something other than a NumberField keeps only the text
		// field settings.
		if (!(component instanceof NumberField)) {
			return;
		}

		NumberField tag = (NumberField) component;
		tag.setMaxValue(maxValue);
		tag.setMinValue(minValue);
		tag.setNumErrText(numErrText);
		tag.setAllowDecimals(allowDecimals);
		tag.setDecimal(decimal);
		tag.setPositive(positive);
		tag.setWidth(width);
	}

	public void setAllowDecimals(String allowDecimals) {
		this.allowDecimals = allowDecimals;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public void setNumErrText(String numErrText) {
		this.numErrText = numErrText;
	}

	public void setDecimal(String decimal) {
		this.decimal = decimal;
	}

	public void setPositive(String positive) {
		this.positive = positive;
	}
	
	@Override
	public void setWidth(String width) {
		this.width = width;
	}

}
