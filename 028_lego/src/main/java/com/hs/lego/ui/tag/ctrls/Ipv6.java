/*
 * An IPv6 address field built on NumberField and rendered through the "ipv6" template. After
 * NumberField's parameters it adds the two regex texts, the mask error text and maskRequired. Each
 * is resolved with findString and added only when set, so nothing here gets a default.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Ipv6 extends NumberField
{
	public static final String TEMPLATE = "ipv6";
	
	/**
	 * regexV4Text and regexV6Text are kept as unresolved tag strings until evaluateExtraParams
	 * runs.
	 */
	private String regexV4Text;
	
	private String regexV6Text;
	
	private String maskErrText;
	
	private String maskRequired;
	
	public Ipv6(ValueStack stack, HttpServletRequest request, HttpServletResponse response)
	{
		super(stack, request, response);
	}
	
	public String getMaskErrText()
	{
		return maskErrText;
	}

	public void setMaskErrText(String maskErrText)
	{
		this.maskErrText = maskErrText;
	}

	public String getRegexV4Text()
	{
		return regexV4Text;
	}

	public void setRegexV4Text(String regexV4Text)
	{
		this.regexV4Text = regexV4Text;
	}

	public String getRegexV6Text()
	{
		return regexV6Text;
	}

	public void setRegexV6Text(String regexV6Text)
	{
		this.regexV6Text = regexV6Text;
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
		if(this.regexV4Text!=null)
		{
			addParameter("regexV4Text", findString(regexV4Text));
		}
		if(this.regexV6Text!=null)
		{
			addParameter("regexV6Text", findString(regexV6Text));
		}
		if(this.maskErrText!=null)
		{
			addParameter("maskErrText", findString(maskErrText));
		}
		
		// maskRequired is resolved as a string, not a Boolean, and is omitted entirely when unset.
		if(maskRequired!=null)
		{
			addParameter("maskRequired", findString(maskRequired));
		}
	}
	public String getMaskRequired() {
		return maskRequired;
	}

	public void setMaskRequired(String maskRequired) {
		this.maskRequired = maskRequired;
	}

}
