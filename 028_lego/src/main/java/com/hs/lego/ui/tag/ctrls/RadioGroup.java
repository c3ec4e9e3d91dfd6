/*
 * Supplies the parameters for a radio-button group tag rendered with the "radiogroup" template, on
 * top of what ListComponent evaluates. It adds a table-layout flag that defaults to false and an
 * optional column count converted to Integer. It also adds an onkeydown handler that always begins
 * with the radio key handler.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

/**
 * 容纳Radio组件
 *
 */
@StrutsTag(name = "RadioGroup", tldTagClass = "com.huasai.sweb.tag.RadioGroupTag", description = "Render a RadioGroup")
public class RadioGroup extends ListComponent {

    public static final String TEMPLATE = "radiogroup";

    private String tableLayout;

    private String columnNum;

    public RadioGroup(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        if (tableLayout != null) {
            addParameter("tableLayout", findValue(tableLayout, Boolean.class));
        } else {
            addParameter("tableLayout", false);
        }
        if (columnNum != null) {
            addParameter("columnNum", findValue(columnNum, Integer.class));
        }
        // The built-in keydown handler always runs first. A tag's own onkeydown is evaluated and
        // appended after a semicolon, so onkeydown="check()" yields
        // "LegoTag.keydownRadioEvent(this,event);check()".
        if (onkeydown == null) {
            addParameter("onkeydown", "LegoTag.keydownRadioEvent(this,event)");
        } else {
            addParameter("onkeydown",
                    "LegoTag.keydownRadioEvent(this,event);" + findString(onkeydown));
        }

    }

    public void setTableLayout(String tableLayout) {
        this.tableLayout = tableLayout;
    }

    /**
     * Keeps the column count in this class's own field, which evaluateExtraParams reads and
     * converts to Integer.
     */
    @Override
    public void setColumnNum(String columnNum) {
        this.columnNum = columnNum;
    }

}
