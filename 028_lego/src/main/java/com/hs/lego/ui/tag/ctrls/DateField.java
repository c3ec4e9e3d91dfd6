/*
 * Combo box rendered through the "datefield" template. It adds a date format and a time flag to
 * everything ComboBox passes, including the combNameValue handling.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "datefield", tldTagClass="com.huasai.sweb.tag.DateFieldTag", description = "Render a DateField")
public class DateField extends ComboBox {

    public static final String TEMPLATE = "datefield";

    public DateField(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    private String dateFormat;
    private String hasTime;

    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        if(dateFormat != null){
            addParameter("dateFormat", findString(dateFormat));
        }
        // hasTime is evaluated as a Boolean expression and defaults to false, so the template
        // always receives it; dateFormat is passed only when set.
        if(hasTime != null){
            addParameter("hasTime", findValue(hasTime, Boolean.class));
        }else{
            addParameter("hasTime", false);
        }
    }

    @StrutsTagAttribute(description = "This is the dateFormat of datefield!", defaultValue = "false")
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @StrutsTagAttribute(description = "This is the hasTime of datefield!", type = "Boolean")
    public void setHasTime(String hasTime) {
        this.hasTime = hasTime;
    }
}
