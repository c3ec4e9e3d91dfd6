/*
 * Number field tag variant that builds an Ipv6 component. It adds two regex texts, a mask error
 * text and a mask-required flag to what NumberFieldTag already applies.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Ipv6;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for Ipv6 field.
 * 
 */
public class Ipv6Tag extends NumberFieldTag {
	
	private static final long serialVersionUID = 4351593004970789894L;
	
	/**
	 * All four are plain strings with no default, so an omitted attribute reaches the component as
	 * null.
	 */
	private String regexV4Text;
	private String regexV6Text;
	private String maskErrText;
	private String maskRequired;

	public String getMaskRequired() {
        return maskRequired;
    }

    public void setMaskRequired(String maskRequired) {
        this.maskRequired = maskRequired;
    }

    public String getMaskErrText() {
        return maskErrText;
    }

    public void setMaskErrText(String maskErrText) {
        this.maskErrText = maskErrText;
    }

    public String getRegexV4Text() {
		return regexV4Text;
	}

	public void setRegexV4Text(String regexV4Text) {
		this.regexV4Text = regexV4Text;
	}

	public String getRegexV6Text() {
		return regexV6Text;
	}

	public void setRegexV6Text(String regexV6Text) {
		this.regexV6Text = regexV6Text;
	}


	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new Ipv6(stack, req, res);
	}

	@Override
	protected void populateParams() {
		// The parent applies the number-field attributes first; the guard then skips the Ipv6
		// setters if getBean was overridden to return some other type.
		super.populateParams();
		
		if (!(component instanceof Ipv6)) {
			return;
		}

		Ipv6 tag = (Ipv6) component;
		tag.setRegexV4Text(regexV4Text);
		tag.setRegexV6Text(regexV6Text);
		tag.setMaskErrText(maskErrText);
		tag.setMaskRequired(maskRequired);
	}
}
