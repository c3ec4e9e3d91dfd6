/*
 * Builds parameters for a progress display. The setters store raw attribute text, and
 * evaluateExtraParams resolves it and adds it for the "progress" template. gridItem is the only
 * value that is always added; each string attribute is added only when set.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Progress extends SwebComponent {
    public static final String TEMPLATE = "progress";
    
    private String conditions;   //value range and color
    private String conditionsCls;  //value range and color
    private String text;         //-1 is value ； {0} is default P ； {1} is value     \\分割
    private String width;
    /**
     * Primitive flag, so it is false unless the setter is called, and it is passed without
     * evaluation.
     */
    private boolean gridItem;
    private String textInline;
    

    public Progress(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }


    

	public void setGridItem(boolean gridItem) {
		this.gridItem = gridItem;
	}




	public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    public void setConditionsCls(String conditionsCls) {
        this.conditionsCls = conditionsCls;
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        if (conditions != null) {
            addParameter("conditions", findString(conditions));
        }
        if (text != null) {
            addParameter("text", findString(text));
        }
        if (conditionsCls != null) {
            addParameter("conditionsCls", findString(conditionsCls));
        }
        // The inherited value expression is evaluated to an object, not a string, so a number on
        // the stack reaches the template as a number.
        if (value != null) {
            addParameter("value", findValue(value));
        }
        if (width != null) {
            addParameter("width", findString(width));
        }
        if(textInline != null ){
            addParameter("textInline", findString(textInline));
        }
        // Added unconditionally; false when the setter was never called.
        addParameter("gridItem", gridItem);
    }
    
    public void setWidth(String width) {
        this.width = width;
    }




	public void setTextInline(String textInline) {
		this.textInline = textInline;
	}
    
}
