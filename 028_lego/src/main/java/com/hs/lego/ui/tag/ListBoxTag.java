/*
 * List box tag built on ListComponentTag. It stores sizing, validation and display attributes,
 * creates a ListBox in getBean, and copies the attributes onto it in populateParams after the
 * parent has applied the list attributes. A getter mirrors every setter, so each stored value can
 * be read back.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ListBox;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for listbox.
 * 
 */
public class ListBoxTag extends ListComponentTag {
	
private static final long serialVersionUID = 4408444038840495683L;

private String simpleData;
private String required;
private String blankText;
private String width;
private String height;
private String itemsHeight;
/**
 * renderStar is a Boolean, so null (attribute omitted) is passed on as distinct from false.
 */
private Boolean renderStar;
private String validField;
/**
 * This is the only field with a default: the component receives the string true unless the page
 * sets the attribute.
 */
private String isMultySelect = "true";
private String qtipMode;

	public String getValidField() {
		return validField;
	}
	
	public void setValidField(String validField) {
		this.validField = validField;
	}
	
	public String getIsMultySelect() {
		return isMultySelect;
	}
	
	public void setIsMultySelect(String isMultySelect) {
		this.isMultySelect = isMultySelect;
	}
	
	public Boolean getRenderStar() {
		return renderStar;
	}
	
	public void setRenderStar(Boolean renderStar) {
		this.renderStar = renderStar;
	}
	
	public String getRequired() {
		return required;
	}
	
	public void setRequired(String required) {
		this.required = required;
	}
	
	public String getBlankText() {
		return blankText;
	}
	
	public void setBlankText(String blankText) {
		this.blankText = blankText;
	}
	
	public String getWidth() {
		return width;
	}
	
	public void setWidth(String width) {
		this.width = width;
	}
	
	public String getHeight() {
		return height;
	}
	
	public void setHeight(String height) {
		this.height = height;
	}
	
	public String getItemsHeight() {
		return itemsHeight;
	}
	
	public void setItemsHeight(String itemsHeight) {
		this.itemsHeight = itemsHeight;
	}
	
	public String getSimpleData() {
		return simpleData;
	}
	
	public void setSimpleData(String simpleData) {
		this.simpleData = simpleData;
	}

@Override
public Component getBean(ValueStack stack, HttpServletRequest req,  HttpServletResponse res) {
	return new ListBox(stack, req, res);
}

@Override
protected void populateParams() {
	
	super.populateParams();
	
	// Stops after the inherited parameters when the component from getBean is not a ListBox.
	if (!(component instanceof ListBox)) {
		return;
	}
	
	ListBox tag = (ListBox) component;
	// Each value goes across unchanged and nothing is parsed or checked here, so a malformed
	// width, height or required value reaches the component as written.
	tag.setSimpleData(simpleData);
	tag.setRequired(required);
	tag.setBlankText(blankText);
	tag.setItemsHeight(itemsHeight);
	tag.setWidth(width);
	tag.setHeight(height);
	tag.setRenderStar(renderStar);
	tag.setIsMultySelect(isMultySelect);
	tag.setValidField(validField);
	tag.setQtipMode(qtipMode);
}

public String getQtipMode() {
    return qtipMode;
}

public void setQtipMode(String qtipMode) {
    this.qtipMode = qtipMode;
}
}
