/*
 * Tag component for one layout cell, split into an opening template and a closing template. The
 * tag framework sets raw attribute strings through the setters. evaluateExtraParams then resolves
 * each set attribute against the value stack and hands it to those templates as a named parameter;
 * unset attributes are left out, except layoutName.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

/**
 * Template names come from the two constants. getDefaultOpenTemplate gives the name for the
 * opening markup and getDefaultTemplate the name for the closing markup.
 */
@StrutsTag(name = "itemlayout", tldTagClass = "com.huasai.sweb.tag.ItemLayoutTag", description = "Render a ItemLayout")
public class ItemLayout extends CloseComponent{
    public static final String OPEN_TEMPLATE = "itemlayout";
    public static final String TEMPLATE = "itemlayout-close";

    /**
     * Each field holds the attribute text as written in the page and stays null until its setter
     * runs; it is evaluated only in evaluateExtraParams.
     */
    private String colspan;
    private String rowspan;
    private String columnWidth;
    private String width;
    private String region;
    private String layoutName;

    public ItemLayout(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }
    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        // colspan and rowspan are converted to Integer, so the template gets numbers, while the
        // remaining attributes are passed as evaluated strings.
        if(colspan!=null){
            addParameter("colspan", findValue(colspan, Integer.class));
        }
        if(rowspan!=null){
            addParameter("rowspan", findValue(rowspan, Integer.class));
        }
        if(columnWidth!=null){
            addParameter("columnWidth", findString(columnWidth));
        }
        if(width!=null){
            addParameter("width", findString(width));
        }
        if(region!=null){
            addParameter("region", findString(region));
        }
        // layoutName always reaches the template: when the attribute is absent an empty string is
        // added, so the template never has to check for a missing key.
        if(layoutName!=null){
            addParameter("layoutName", findString(layoutName));
        }else{
        	addParameter("layoutName","");
        }
    }
    public void setColspan(String colspan) {
        this.colspan = colspan;
    }

    public void setRowspan(String rowspan) {
        this.rowspan = rowspan;
    }

    @Override
    public String getDefaultOpenTemplate() {
        return OPEN_TEMPLATE;
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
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
	public void setLayoutName(String layoutName) {
		this.layoutName = layoutName;
	}
}
