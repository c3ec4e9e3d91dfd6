/*
 * Grid tag handler that stores the grid's JSP attributes as strings. Once getBean has built a Grid
 * component, populateParams copies them onto it after the parent class has filled in its own
 * attributes. Values pass through unchanged, with no parsing or defaults here, so null means the
 * attribute was not set on the page.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Grid;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for Grid.
 * 
 */
public class GridTag extends CloseComponentTag {
	
private static final long serialVersionUID = 225762291680972532L;

private String width;
private String bodyHeight;
private String selectMode;
private String border;
private String bodyWidth;
private String list;
private String selectedIndex;
private String disabledIndex;
private String sortFlag;
private String sortFieldPara;
private String sortTypePara;
private String sortField;
private String sortType;
private String sortPostForm;
private String alt;

@Override
public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
	return new Grid(stack, req, res);
}

@Override
protected void populateParams() {
	super.populateParams();
	
	// Reads the component through getComponent rather than the field. If it is not a Grid, for
	// instance because a subclass's getBean returns another type, only the inherited attributes
	// are applied.
	Component comp = getComponent();
	if (!(comp instanceof Grid)) {
		return;
	}
	
	Grid tag = (Grid) comp;
	// Size goes first, then selection and data, then sorting and alt text; each setter receives
	// the attribute exactly as written on the page, or null.
	tag.setWidth(width);
	tag.setBodyHeight(bodyHeight);
	tag.setBodyWidth(bodyWidth);
	
	tag.setSelectMode(selectMode);
	tag.setBorder(border);
	tag.setSelectedIndex(selectedIndex);
	tag.setList(list);
	tag.setDisabledIndex(disabledIndex);
	
	tag.setSortFlag(sortFlag);
	tag.setSortFieldPara(sortFieldPara);
	tag.setSortTypePara(sortTypePara);
	tag.setSortField(sortField);
	tag.setSortType(sortType);
	tag.setSortPostForm(sortPostForm);
	tag.setAlt(alt);
}

public void setSelectMode(String selectMode) {
	this.selectMode = selectMode;
}

public void setBorder(String border) {
	this.border = border;
}

public void setWidth(String width) {
	this.width = width;
}

public void setBodyHeight(String bodyHeight) {
	this.bodyHeight = bodyHeight;
}

public void setBodyWidth(String bodyWidth) {
	this.bodyWidth = bodyWidth;
}

public void setSelectedIndex(String selectedIndex) {
	this.selectedIndex = selectedIndex;
}

public void setDisabledIndex(String disabledIndex) {
	this.disabledIndex = disabledIndex;
}

public void setSortFlag(String sortFlag) {
	this.sortFlag = sortFlag;
}

public void setSortFieldPara(String sortFieldPara) {
	this.sortFieldPara = sortFieldPara;
}

public void setSortTypePara(String sortTypePara) {
	this.sortTypePara = sortTypePara;
}

public void setSortField(String sortField) {
	this.sortField = sortField;
}

public void setSortType(String sortType) {
	this.sortType = sortType;
}

public void setList(String list) {
	this.list = list;
}

public void setSortPostForm(String sortPostForm) {
	this.sortPostForm = sortPostForm;
}

public String getAlt() {
    return alt;
}

public void setAlt(String alt) {
    this.alt = alt;
}

}
