/*
 * Base tag that builds a CloseComponent and passes it four layout attributes: layout, layout
 * class, layout style and layout attributes. Subclasses such as FieldSetTag, ColumnTag and
 * ButtonAreaTag call this populateParams through super, so these values reach any component that
 * is a CloseComponent.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.CloseComponent;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class CloseComponentTag extends SwebComponentTag {
	
	private static final long serialVersionUID = 4734527050496825839L;

	public void setLayoutAttrs(String layoutAttrs) {
		this.layoutAttrs = layoutAttrs;
	}

	private String layout;
	
	private String layoutClass;
	
	private String layoutStyle;
	
	private String layoutAttrs;
	
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new CloseComponent(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		
		// A subclass whose component is not a CloseComponent skips all four layout values but
		// keeps the base values set by the super call.
		if(!(component instanceof CloseComponent)) return;  
		
		CloseComponent tag = (CloseComponent)component;
		tag.setLayout(layout);
		tag.setLayoutClass(layoutClass);
		tag.setLayoutStyle(layoutStyle);
		tag.setLayoutAttrs(layoutAttrs);
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}
	
	public void setLayoutClass(String layoutClass) {
		this.layoutClass = layoutClass;
	}

	public void setLayoutStyle(String layoutStyle) {
		this.layoutStyle = layoutStyle;
	}
	
}
