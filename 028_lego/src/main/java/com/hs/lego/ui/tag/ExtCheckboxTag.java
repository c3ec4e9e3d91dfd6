/*
 * Builds an ExtCheckbox. After the base component attributes are copied, it passes on the label
 * and the checked state.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ExtCheckbox;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * @File Name:ExtCheckboxTag
 * @Description:extjs的checkbox标签类
 */
public class ExtCheckboxTag extends SwebComponentTag {

	private static final long serialVersionUID = 3953413823539444908L;

	private String label;
	
	/**
	 * checked is kept as attribute text, so a value such as true is handed on as a string for the
	 * component to interpret.
	 */
	private String checked;
	

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new ExtCheckbox(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();

		if (!(component instanceof ExtCheckbox))
			return;
		ExtCheckbox tag = (ExtCheckbox) component;
		tag.setLabel(label);
		tag.setChecked(checked);
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

}
