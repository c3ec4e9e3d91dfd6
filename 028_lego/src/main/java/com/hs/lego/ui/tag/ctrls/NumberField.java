/*
 * Extends the text field component with numeric limits and formatting options for a number input.
 * Each setter stores the raw attribute. evaluateExtraParams first lets TextField add its own
 * parameters, then adds these ones to the template parameters. allowDecimals is the only attribute
 * here that always reaches the template; it is false when unset.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "numberfield", tldTagClass = "com.huasai.sweb.tag.NumberFieldTag", description = "NumberField")
public class NumberField extends TextField {
    public static final String TEMPLATE = "numberfield"; 

    /**
     * Raw attribute texts, resolved only when evaluateExtraParams runs.
     */
    private String maxValue;
    private String minValue;
    private String allowDecimals;
    private String decimal;
    private String positive;
    private String numErrText;
    private String width; 

    public NumberField(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        // The limits are evaluated as strings, not numbers, so the template receives, for example,
        // "100" rather than the Integer 100.
        if(maxValue!=null){
            addParameter("maxValue", findString(maxValue));
        }

        if(minValue!=null){
            addParameter("minValue", findString(minValue));
        }

        if(numErrText!=null){
            addParameter("numErrText", findString(numErrText));
        }
        // An unset allowDecimals becomes Boolean false, so only whole numbers are allowed by
        // default. A set value is converted to Boolean.
        if(allowDecimals!=null){
            addParameter("allowDecimals", findValue(allowDecimals, Boolean.class));
        }else{
            addParameter("allowDecimals", false);
        }
        // decimal, positive and width are added only when set; otherwise the template sees no such
        // key.
        if(decimal!=null){
            addParameter("decimal", findString(decimal));
        }
        if(positive!=null){
            addParameter("positive", findString(positive));
        }
        if(width!=null){
            addParameter("width", findString(width));
        }
    }

    @StrutsTagAttribute(description = "The maxValue of the Field.", type = "Integer",defaultValue = "false")
    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    @StrutsTagAttribute(description = "The minValue of the Field.", type = "Integer",defaultValue = "false")
    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    @StrutsTagAttribute(description = "The numErrText of the Field.")
    public void setNumErrText(String numErrText) {
        this.numErrText = numErrText;
    }
    
    @StrutsTagAttribute(description = "The allowDecimals of the Field.")
    public void setAllowDecimals(String allowDecimals) {
        this.allowDecimals = allowDecimals;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public void setWidth(String width) {
        this.width = width;
    }

	public String getPositive() {
		return positive;
	}

	public void setPositive(String positive) {
		this.positive = positive;
	}
}
