/*
 * Supplies the parameters for a text input rendered with the "textfield" template, on top of what
 * Field evaluates. The work is split over evaluateExtraParams and evaluateExtraParams2, which add
 * validation messages, the regex, length limits, width and several flags. Boolean-like attributes
 * are converted to Boolean and get fixed defaults when absent, while text attributes are added
 * only when set. The qtip mode falls back to module configuration from TagConfig before defaulting
 * to true.
 */
package com.hs.lego.ui.tag.ctrls;

import com.hs.lego.ui.tag.tools.TagConfig;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * TextField control
 */
@StrutsTag(name = "textfield", tldTagClass = "com.huasai.sweb.tag.TextFieldTag",
        description = "Render a TextField")
public class TextField extends Field {

    public static final String TEMPLATE = "textfield";

    private String blankText;

    private String emptyText;

    private boolean escape = true;

    private String maxlenExtMode;

    private String maxLengthText;

    private String minlength;

    private String minLengthText;

    private String qtipMode;

    private String regex;

    private String regexText;

    private Boolean renderStar;

    private String required;

    private String validator;

    private String validField;

    private String width;

    private String validZhCn;

    public TextField(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * @see com.hs.lego.ui.tag.ctrls.Field#evaluateExtraParams
     */
    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        // required defaults to false. A set value, such as "true" or an expression, is converted
        // to Boolean.
        if (required != null) {
            addParameter("required", findValue(required, Boolean.class));
        } else {
            addParameter("required", false);
        }
        // showPassword is always true for this control.
        addParameter("showPassword", true);

        if (blankText != null) {
            addParameter("blankText", findString(blankText));
        }
        if (regexText != null) {
            addParameter("regexText", findString(regexText));
        }
        if (regex != null) {
            addParameter("regex", findString(regex));
        }
        if (emptyText != null) {
            addParameter("emptyText", findString(emptyText));
        }
        if (minlength != null) {
            addParameter("minlength", findString(minlength));
        }
        if (minLengthText != null) {
            addParameter("minLengthText", findString(minLengthText));
        }
        if (width != null) {
            addParameter("width", findString(width));
        }
        // The template reads this value under the key "validZh_CN", not under the field's name.
        if (validZhCn != null) {
            addParameter("validZh_CN", findString(validZhCn));
        }
        // The remaining parameters are added in evaluateExtraParams2. Both parts write to the same
        // parameter map, so the split does not change the result.
        evaluateExtraParams2();
    }

    /**
     * Evaluates the remaining parameters.
     */
    @SuppressWarnings("unchecked")
    private void evaluateExtraParams2() {
        addQtipModePara();

        // validField defaults to true when not set, unlike required and maxlenExtMode, which
        // default to false.
        if (this.validField != null) {
            addParameter("validField", findValue(this.validField, Boolean.class));
        } else {
            addParameter("validField", true);
        }

        if (maxLengthText != null) {
            addParameter("maxLengthText", findString(maxLengthText));
        }

        if (maxlenExtMode != null) {
            addParameter("maxlenExtMode", findValue(this.maxlenExtMode, Boolean.class));
        } else {
            addParameter("maxlenExtMode", false);
        }
        if (validator != null) {
            addParameter("validator", findString(validator));
        }

        // renderStar is already a Boolean, so it is added without evaluation and left out entirely
        // when unset.
        if (renderStar != null) {
            addParameter("renderStar", this.renderStar);
        }
        // escape is a primitive that its setter writes directly. It is always added and is true by
        // default.
        addParameter("escape", escape);
    }

    private void addQtipModePara() {
        // With no tag attribute, the module's "field.qtipMode" entry is used if TagConfig has
        // configuration and that entry exists; otherwise qtipMode is true. A tag attribute always
        // wins and is converted to Boolean.
        if (qtipMode == null) {
            // getRequest comes from SwebComponent. The module name is a request attribute and may
            // be null.
            String moduleName = (String) getRequest().getAttribute("com.hs.lego.moduleName");
            if (TagConfig.hasConfig()
                    && TagConfig.getConfig(moduleName, "field.qtipMode") != null) {
                addParameter("qtipMode", TagConfig.getConfig(moduleName, "field.qtipMode"));

            } else {
                addParameter("qtipMode", true);
            }

        } else {
            addParameter("qtipMode", findValue(this.qtipMode, Boolean.class));
        }

    }



    /**
     * @see com.hs.lego.ui.tag.ctrls.Field#getDefaultTemplate()
     */
    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    public boolean isEscape() {
        return escape;
    }

    @StrutsTagAttribute(description = "The blankText of the TextField.", defaultValue = "false")
    public void setBlankText(String blankText) {
        this.blankText = blankText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setEscape(boolean escape) {
        this.escape = escape;
    }

    @StrutsTagAttribute(description = "HTML maxlenExtMode attribute")
    public void setMaxlenExtMode(String maxlenExtMode) {
        this.maxlenExtMode = maxlenExtMode;
    }

    @StrutsTagAttribute(description = "HTML maxLengthText attribute")
    public void setMaxLengthText(String maxLengthText) {
        this.maxLengthText = maxLengthText;
    }

    public void setMinlength(String minlength) {
        this.minlength = minlength;
    }

    public void setMinLengthText(String minLengthText) {
        this.minLengthText = minLengthText;
    }

    public void setQtipMode(String qtipMode) {
        this.qtipMode = qtipMode;
    }

    @StrutsTagAttribute(description = "The regex of the TextField.", defaultValue = "false")
    public void setRegex(String regex) {
        this.regex = regex;
    }

    @StrutsTagAttribute(description = "The regexText of the TextField.", defaultValue = "false")
    public void setRegexText(String regexText) {
        this.regexText = regexText;
    }

    public void setRenderStar(Boolean renderStar) {
        this.renderStar = renderStar;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    @StrutsTagAttribute(description = "Js validator function")
    public void setValidator(String validator) {
        this.validator = validator;
    }

    public void setValidField(String validField) {
        this.validField = validField;
    }

    /**
     * Overrides the inherited setter so the width is stored in this class and evaluated here with
     * findString.
     */
    @Override
    public void setWidth(String width) {
        this.width = width;
    }

    public void setValidZhCn(String validZhCnNew) {
        this.validZhCn = validZhCnNew;
    }



}
