/*
 * Supplies the parameters for a progress strip rendered with the "strip" template. Each attribute
 * reaches the template only when it is set. Percentages, their CSS classes, width, custom titles,
 * the show-percent flag and the click handler are evaluated as strings, while the inherited value
 * is evaluated as an object. The setters only store the raw attribute text; evaluation against the
 * value stack happens in evaluateExtraParams.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * 创建动态进度条，即进度表，从左到右通过颜色过度显示完成或状态
 *
 */
public class Strip extends SwebComponent {
    /** 默认模板 **/
    public static final String TEMPLATE = "strip";
    /** 定义各阶段起始百分比 **/
    private String percentages;
    /** 在各阶段进度条起始点的css */
    private String percentagesCls;

    /** 进度条总宽度 **/
    private String width;

    /** 自定义点击事件 **/
    private String onclick;

    /** 自定义提示信息。格式：自定义信息 1，自定义信息 2，自定义信息 3，…… */
    private String customTitle;

    /** 是否显示百分比（false|true），默认值为false */
    private String percentFlag = "false";

    public Strip(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    protected void evaluateExtraParams() {
        // Runs the common evaluation first, so the id, hidden flag and layout parameters from
        // SwebComponent are already present.
        super.evaluateExtraParams();
        if (percentages != null) {
            addParameter("percentages", findString(percentages));
        }
        if (percentagesCls != null) {
            addParameter("percentagesCls", findString(percentagesCls));
        }
        // value is a field inherited from the superclass. findValue keeps its evaluated type, so a
        // number stays a number for the template instead of becoming text.
        if (value != null) {
            addParameter("value", findValue(value));
        }
        if (width != null) {
            addParameter("width", findString(width));
        }
        if (customTitle != null) {
            addParameter("customTitle", findString(customTitle));
        }
        // percentFlag starts as "false", so this parameter is present unless a caller explicitly
        // sets it to null.
        if (percentFlag != null) {
            addParameter("percentFlag", findString(percentFlag));
        }
        if (onclick != null) {
            addParameter("onclick", findString(onclick));
        }

    }

    public String getPercentages() {
        return percentages;
    }

    public void setPercentages(String percentages) {
        this.percentages = percentages;
    }

    public String getPercentagesCls() {
        return percentagesCls;
    }

    public void setPercentagesCls(String percentagesCls) {
        this.percentagesCls = percentagesCls;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getPercentFlag() {
        return percentFlag;
    }

    public void setPercentFlag(String percentFlag) {
        this.percentFlag = percentFlag;
    }

    public String getOnclick() {
        return onclick;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

}
