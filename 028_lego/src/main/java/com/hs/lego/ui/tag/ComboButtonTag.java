/*
 * Tag that differs from the text-field tag only by building a ComboButton. Its populateParams just
 * delegates to the parent, so the button gets the inherited text-field attributes and nothing
 * more.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ComboButton;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class ComboButtonTag extends TextFieldTag {

	private static final long serialVersionUID = -4955127384066591743L;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new ComboButton(stack, req, res);
	}

	@Override
	protected void populateParams() {
	    super.populateParams();
	}

}
