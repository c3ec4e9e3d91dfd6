package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import org.apache.struts2.components.Component;

/**
 * 列的一个分支：条件满足时显示的内容
 */
public class Switch extends Component {

    private String caseValue;
    private String defaultValue;
    private String operator;
    private String type;
    private String content;

    public Switch(ValueStack stack) {
        super(stack);
    }

    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
