/*
 * A form variant of FormPanel that only swaps the templates to "form" and "form-close". Its
 * evaluateExtraParams simply defers to FormPanel, so every form attribute is handled there.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Form component.
 * 
 */
public class Form extends FormPanel
{
	public static final String TEMPLATE = "form-close";
	public static final String OPEN_TEMPLATE = "form";

	public Form(ValueStack stack, HttpServletRequest request, HttpServletResponse response)
	{
		super(stack, request, response);
	}

	@Override
	public String getDefaultOpenTemplate()
	{
		return OPEN_TEMPLATE;
	}

	@Override
	protected String getDefaultTemplate()
	{
		return TEMPLATE;
	}

	@Override
	protected void evaluateExtraParams()
	{
		super.evaluateExtraParams();
	}
}
