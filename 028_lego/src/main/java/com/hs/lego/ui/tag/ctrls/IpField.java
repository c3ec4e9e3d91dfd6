/*
 * An IP address field built on NumberField and rendered through the "ipfield" template. After
 * NumberField's parameters it adds isMask and isIp when set, allowMask, and displayAsText, all
 * resolved as strings.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IpField extends NumberField {

	public static final String TEMPLATE = "ipfield";
	private String isMask;
	private String isIp;
	private String displayAsText;
	/**
	 * allowMask starts as "false", so it is always added unless it is explicitly set to null.
	 */
	private String allowMask = "false";
	public IpField(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	public String getAllowMask() {
		return allowMask;
	}

	public void setAllowMask(String allowMask) {
		this.allowMask = allowMask;
	}
	
	public String getIsIp() {
		return isIp;
	}

	public void setIsIp(String isIp) {
		this.isIp = isIp;
	}

	public String getIsMask() {
		return isMask;
	}

	public void setIsMask(String isMask) {
		this.isMask = isMask;
	}
	
	public String getDisplayAsText() {
		return displayAsText;
	}

	public void setDisplayAsText(String displayAsText) {
		this.displayAsText = displayAsText;
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	@Override
	protected void evaluateExtraParams() {
		super.evaluateExtraParams();
		if(isMask!=null){
			addParameter("isMask", findString(isMask));
		}
		if(isIp!=null){
			addParameter("isIp", findString(isIp));
		}
		if(null!=allowMask){
			addParameter("allowMask", findString(allowMask));
		}
		if(displayAsText!=null){
			addParameter("displayAsText",findString(displayAsText));
		}else{
			// displayAsText falls back to the string "true" when unset.
			addParameter("displayAsText", "true");
		}
	}
}
