/*
 * Text field variant for an operation panel, rendered through the "action" template. Besides the
 * text field parameters, it passes oncmbselect, valueField and displayField through findString. It
 * also turns the simpleData string into a list of SimpleData entries for the template.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 操作面板
 */
public class Action extends TextField{

    public static final String TEMPLATE = "action";

    private String oncmbselect;
    private String simpleData;
    private String valueField;
    private String displayField;

    public Action(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        if(oncmbselect != null){
            addParameter("oncmbselect", findString(oncmbselect));
        }

        if(simpleData != null){
            List<SimpleData> list = new ArrayList<SimpleData>();
            String[] simpleDataStr = simpleData.split("'");

            int k = 0;
            // simpleData is cut at single quotes, and every fourth piece from index 1 is read as a
            // display value, with the piece two further on as its label. For ['a','A'],['b','B']
            // the pieces are "[", "a", ",", "A", "],[", "b", ",", "B", "]", which gives entries
            // (a, A) and (b, B).
            for (int i = 1; i < simpleDataStr.length; i += 4) {
                SimpleData simpleDataNew = new SimpleData();
                simpleDataNew.setDispalyValue(simpleDataStr[i]);
                // The value is the entry's position in the list, counting from 0, not any quoted
                // text, so the example above gets values 0 and 1.
                simpleDataNew.setValue(k);
                simpleDataNew.setLabel(simpleDataStr[i + 2]);
                list.add(simpleDataNew);
                k++;
            }
            addParameter("simpleData", list);
        }

        if(valueField != null){
            addParameter("valueField", findString(valueField));
        }

        if(displayField != null){
            addParameter("displayField", findString(displayField));
        }
    }

    public String getOncmbselect() {
        return oncmbselect;
    }

    public String getSimpleData() {
        return simpleData;
    }

    public String getValueField() {
        return valueField;
    }

    public void setValueField(String valueField) {
        this.valueField = valueField;
    }

    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    public void setSimpleData(String simpleData) {
        this.simpleData = simpleData;
    }

    public void setOncmbselect(String oncmbselect) {
        this.oncmbselect = oncmbselect;
    }

    public String getDisplayField() {
        return displayField;
    }
}
