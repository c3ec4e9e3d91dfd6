/*
 * List component rendered as a checkbox group through the "checkboxgroup" template. It adds layout
 * options and a keyboard handler to the list parameters.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Generate a checkboxGroup
 */
public class CheckboxGroup extends ListComponent{

    public static final String TEMPLATE = "checkboxgroup";
    
    public CheckboxGroup(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    private String tableLayout;
    private String columnNum;

    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        if(tableLayout != null){
            // tableLayout is evaluated as a Boolean expression and defaults to false, so the
            // template always receives it; columnNum is passed only when set, evaluated to an
            // Integer.
            addParameter("tableLayout", findValue(tableLayout, Boolean.class));
        }else{
            addParameter("tableLayout", Boolean.FALSE);
        }

        if(columnNum != null){
            addParameter("columnNum", findValue(columnNum, Integer.class));
        }

        if(onkeydown== null){
            // The LegoTag keyboard handler always runs first, and a user onkeydown is appended
            // after a semicolon: "doX()" becomes "LegoTag.keydownCheckboxEvent(this,event);doX()".
            addParameter("onkeydown", "LegoTag.keydownCheckboxEvent(this,event)");
        }else{
            addParameter("onkeydown", "LegoTag.keydownCheckboxEvent(this,event);"+ findString(onkeydown));
        }
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }
    public void setTableLayout(String tableLayout) {
        this.tableLayout = tableLayout;
    }
    
    public void setColumnNum(String columnNum) {
        this.columnNum = columnNum;
    }
}
