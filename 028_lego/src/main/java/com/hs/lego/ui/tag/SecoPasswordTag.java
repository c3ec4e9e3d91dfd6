/*
 * Extends the text field tag with one attribute, accept, and swaps the component for a
 * SecoPassword. populateParams can then pass that value after all the inherited text field
 * settings.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.SecoPassword;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class SecoPasswordTag extends TextFieldTag {
	private static final long serialVersionUID = -1199696317287955808L;
	
	private String accept;
	
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new SecoPassword(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// Only a SecoPassword receives accept; any other component keeps just the inherited
		// settings.
		if (!(component instanceof SecoPassword)) {
			return;
		}
		SecoPassword tag = (SecoPassword) component;
		tag.setAccept(accept);
	}

	public void setAccept(String accept) {
		this.accept = accept;
	}
}
