/*
 * Builds a FieldSet component. The super call first copies the close-component layout attributes,
 * then this class adds its own six values: text, collapsed state, checkbox toggle,
 * collapse-disabled flag, collapsible flag and body style. All six stay as raw attribute strings
 * and none is parsed or given a default here, so an omitted attribute reaches the FieldSet as
 * null.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.FieldSet;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class FieldSetTag extends CloseComponentTag {
	
	private static final long serialVersionUID = 7675386102135367754L;
	
	private String text;
	
	private String collapsed;
	
	private String checkboxToggle;

	private String collapseDisabled;
	
	private String collapsible;
	
	private String bodyStyle;
	
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new FieldSet(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		
		// A subclass whose getBean returns something other than a FieldSet still gets the layout
		// values but none of these six.
		if(!(component instanceof FieldSet)) return;  
		
		FieldSet tag = (FieldSet)component;		
		tag.setText(text);
		tag.setCollapsed(collapsed);
		tag.setCheckboxToggle(checkboxToggle);
		tag.setCollapseDisabled(collapseDisabled);
		tag.setCollapsible(collapsible);
		tag.setBodyStyle(bodyStyle);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	public void setCheckboxToggle(String checkboxToggle) {
		this.checkboxToggle = checkboxToggle;
	}
	
	public void setCollapseDisabled(String collapseDisabled){
		this.collapseDisabled = collapseDisabled;
	}

	public void setCollapsible(String collapsible) {
		this.collapsible = collapsible;
	}

	public void setBodyStyle(String bodyStyle) {
		this.bodyStyle = bodyStyle;
	}
	
}
