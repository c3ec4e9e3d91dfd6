/*
 * Struts 2 JSP tag that builds an Action component and adds four attributes to the text-field
 * settings its parent class copies: the combo select handler, the simple data, the value field and
 * the display field. The container fills the fields through the setters from the page attributes.
 * populateParams then copies them onto the component that getBean created.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Action;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class ActionTag extends TextFieldTag {

	private static final long serialVersionUID = -750817254387197578L;

	private String oncmbselect;

	private String simpleData;

	private String valueField;

	private String displayField;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new Action(stack, req, res);
	}

	protected void populateParams() {
		super.populateParams();
		// Leaves out the four extra values when the component is not an Action, for example if a
		// subclass's getBean returns another type. The text-field values set by the super call
		// still apply.
		if (!(component instanceof Action))
			return;
		Action tag = (Action) component;
		tag.setSimpleData(simpleData);
		tag.setOncmbselect(oncmbselect);
		tag.setValueField(valueField);
		tag.setDisplayField(displayField);
	}

	public String getOncmbselect() {
		return oncmbselect;
	}

	public void setOncmbselect(String oncmbselect) {
		this.oncmbselect = oncmbselect;
	}

	public String getSimpleData() {
		return simpleData;
	}

	public void setSimpleData(String simpleData) {
		this.simpleData = simpleData;
	}

	public String getValueField() {
		return valueField;
	}

	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	public String getDisplayField() {
		return displayField;
	}

	public void setDisplayField(String displayField) {
		this.displayField = displayField;
	}

}
