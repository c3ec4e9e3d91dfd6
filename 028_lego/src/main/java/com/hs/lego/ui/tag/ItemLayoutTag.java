/*
 * Layout cell tag that builds an ItemLayout component and copies its span, width and region
 * attributes onto it. It also records the layout name of the tag that directly encloses it.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ItemLayout;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.components.Component;

/**
 * Layout tag.
 * 
 */
public class ItemLayoutTag extends CloseComponentTag {
	
private static final long serialVersionUID = -1767486856076822318L;

private String colspan;
private String rowspan;
private String columnWidth;
private String width;
private String region;

@Override
public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
	return new ItemLayout(stack, req, res);
}

@Override
protected void populateParams() {
	
	super.populateParams();

	if (!(component instanceof ItemLayout)) {
		return;
	}
	
	ItemLayout tag = (ItemLayout) component;

	// Strings are copied as written on the page, or null when omitted; nothing is parsed here.
	tag.setColspan(colspan);
	tag.setRowspan(rowspan);
	tag.setColumnWidth(columnWidth);
	tag.setWidth(width);
	tag.setRegion(region);
	
	// If the enclosing tag is not a CloseComponentTag, setLayoutName is never called; a null
	// layout from such a parent is still passed on.
	Tag parentTagBase = getParent();
	if (parentTagBase instanceof CloseComponentTag) { // take the layout of the direct parent
		CloseComponentTag parentTag = (CloseComponentTag) parentTagBase;
		String layoutName = parentTag.getLayout();
		tag.setLayoutName(layoutName);
	}

}

public void setColspan(String colspan) {
	this.colspan = colspan;
}

public void setRowspan(String rowspan) {
	this.rowspan = rowspan;
}

public void setColumnWidth(String columnWidth) {
	this.columnWidth = columnWidth;
}

public void setWidth(String width) {
	this.width = width;
}

public void setRegion(String region) {
	this.region = region;
}
}
