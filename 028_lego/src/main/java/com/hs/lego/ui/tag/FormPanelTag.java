/*
 * Builds a FormPanel component for a JSP form tag and fills it from the tag's attributes, on top
 * of the panel attributes that PanelTag handles. getBean creates the component, and populateParams
 * copies each stored attribute onto it; when the submit or reset label is not given, it is looked
 * up through the value stack. Between doStartTag and doEndTag a list of strings lives in the page
 * context under a fixed key. doEndTag hands that list to the component as the formChildren
 * parameter and then removes the key, so the two calls must pair up around the tag body.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.FormPanel;
import com.opensymphony.xwork2.TextProvider;
import com.opensymphony.xwork2.util.CompoundRoot;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

import org.apache.struts2.components.Component;

/**
 * Tag for Form Panel.
 * 
 */
public class FormPanelTag extends PanelTag {
	
private static final long serialVersionUID = -3414601639963340657L;

private String submitText;
private String submitOnclick;
private String resetText;
private String resetOnclick;
private String enctype;
private String action;
private String method;
private String onsubmit;
private String showButton;
private String target;
private Boolean ignoreToken;
private String acceptcharset;
private String focus;

/**
 * Both default to TRUE, so the component receives TRUE unless the page sets the attribute; the
 * other object fields stay null when omitted.
 */
private Boolean defaultTabOrder = Boolean.TRUE;
private Boolean appendWinBtn = Boolean.TRUE;
private String customTabOrder;
private String onEnter;

/**
 * Only the first TextProvider found on the stack root is asked, and the loop stops there even if
 * it answers null; a null answer, or no provider at all, yields defaultString.
 */
private String getText(String key, String defaultString) {
    String text = null;

    CompoundRoot cmpRoot = this.getStack().getRoot();

    for (Object provider : cmpRoot) {
        if (provider instanceof TextProvider) {
            TextProvider tp = (TextProvider) provider;
            text = tp.getText(key);
            break;
        }
    }

    if (text == null) {
        return defaultString;
    } else {
        return text;
    }
}

@Override
public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
	return new FormPanel(stack, req, res);
}

@Override
public int doStartTag() throws JspException {
    // The parent start runs first, and the list is created afterwards so it is in place before the
    // tag body is evaluated.
    int result = super.doStartTag();
    // a list for the form's children is kept as a page attribute
    ArrayList<String> formChildren = new ArrayList<String>();
    pageContext.setAttribute("com.lego.tag.formContainer", formChildren);
    
	return result;
}

@Override
public int doEndTag() throws JspException {
    // pass the collected form children to the component as a parameter
    ArrayList<String> formChildren = (ArrayList<String>) pageContext.getAttribute("com.lego.tag.formContainer");
    // Guards against the key being absent, in which case the component gets no formChildren
    // parameter.
    if (formChildren != null) {
        component.addParameter("formChildren", formChildren);
    }

	// The parameter is added before the parent end call, so the component already holds it when
	// that call finishes the component.
	int result = super.doEndTag();
	
    // Removed after the end call so that a later form on the same page starts from its own fresh
    // list instead of this one.
    pageContext.removeAttribute("com.lego.tag.formContainer");

	return result;
}

@Override
protected void populateParams() {

	super.populateParams();
	
	if (!(component instanceof FormPanel)) {
		return;
	}

	FormPanel tag = (FormPanel) component;
	
	// A label given on the tag wins; otherwise the key is looked up. For example, with no
	// TextProvider on the stack, submitText becomes the literal submit, and the resolved value is
	// written back into the field.
	if (submitText == null) {
		submitText = getText("submit", "submit");
	}
	
	if (resetText == null) {
		resetText = getText("reset", "reset");
	}
	
	tag.setResetText(resetText);
	tag.setSubmitText(submitText);
	tag.setSubmitOnclick(submitOnclick);
	tag.setResetOnclick(resetOnclick);
	tag.setEnctype(enctype);
	tag.setAction(action);
	tag.setMethod(method);
	tag.setOnsubmit(onsubmit);
	tag.setShowButton(showButton);
	tag.setTarget(target);
	tag.setAcceptcharset(acceptcharset);
	tag.setFocus(focus);	
    tag.setDefaultTabOrder(defaultTabOrder);
    tag.setAppendWinBtn(appendWinBtn);
    tag.setCustomTabOrder(customTabOrder);
    tag.setOnEnter(onEnter);
    tag.setIgnoreToken(ignoreToken);
}

public void setSubmitText(String submitText) {
	this.submitText = submitText;
}

public void setSubmitOnclick(String submitOnclick) {
	this.submitOnclick = submitOnclick;
}

public void setResetText(String resetText) {
	this.resetText = resetText;
}

public void setResetOnclick(String resetOnclick) {
	this.resetOnclick = resetOnclick;
}

public void setEnctype(String enctype) {
	this.enctype = enctype;
}

public void setAction(String action) {
	this.action = action;
}

public void setMethod(String method) {
	this.method = method;
}

public void setOnsubmit(String onsubmit) {
	this.onsubmit = onsubmit;
}

public void setShowButton(String showButton) {
	this.showButton = showButton;
}

public void setTarget(String target) {
	this.target = target;
}

public void setAcceptcharset(String acceptcharset) {
	this.acceptcharset = acceptcharset;
}

public void setFocus(String focus) {
	this.focus = focus;
}

public void setDefaultTabOrder(Boolean defaultTabOrder) {
    this.defaultTabOrder = defaultTabOrder;
}

public void setAppendWinBtn(Boolean appendWinBtn) {
    this.appendWinBtn = appendWinBtn;
}

public void setCustomTabOrder(String customTabOrder) {
    this.customTabOrder = customTabOrder;
}

public void setOnEnter(String onEnter) {
    this.onEnter = onEnter;
}

public Boolean getIgnoreToken() {
	return ignoreToken;
}

public void setIgnoreToken(Boolean ignoreToken) {
	this.ignoreToken = ignoreToken;
}

}
