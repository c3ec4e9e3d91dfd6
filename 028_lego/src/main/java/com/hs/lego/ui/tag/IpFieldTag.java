/*
 * Extends the number field tag with four IP-related attributes and passes them to an IpField
 * component built in getBean, after NumberFieldTag has applied its own attributes.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.IpField;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for IpField.
 * 
 */
public class IpFieldTag extends NumberFieldTag {
	
	private static final long serialVersionUID = 4351593004970789894L;
	
	private String isMask;
	private String isIp;
	/**
	 * Defaults to the string false, so the component receives false unless the page sets the
	 * attribute; the other three stay null when omitted.
	 */
	private String allowMask = "false";
	private String displayAsText;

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

    public String getAllowMask() {
        return allowMask;
    }

    public void setAllowMask(String allowMask) {
        this.allowMask = allowMask;
    }

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new IpField(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		
		// Skips the IP setters when the built component is not an IpField, leaving only the
		// inherited number-field settings.
		if (!(component instanceof IpField)) {
			return;
		}

		IpField tag = (IpField) component;
		tag.setIsMask(isMask);
		tag.setIsIp(isIp);
		tag.setDisplayAsText(displayAsText);
		tag.setAllowMask(allowMask);
	}
}
