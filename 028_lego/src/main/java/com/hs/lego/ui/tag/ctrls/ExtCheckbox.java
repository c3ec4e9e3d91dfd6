/*
 * Renders a checkbox through the "extcheckbox" template by turning tag attributes into template
 * parameters. After the parent has added its own parameters, evaluateExtraParams always supplies
 * label, checked and onkeydown, so the template never finds any of these three missing. It also
 * registers an extra focus target id with the caller's focus list.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * Checkbox component.
 * 
 */
@StrutsTag(name="extcheckbox", tldTagClass="com.huasai.sweb.tag.ExtCheckboxTag",
		description="Render a ExtCheckbox")
public class ExtCheckbox extends SwebComponent
{
	public static final String TEMPLATE = "extcheckbox";

	private String checked;

	public ExtCheckbox(ValueStack stack, HttpServletRequest request, HttpServletResponse response)
	{
		super(stack, request, response);
	}

	@Override
	protected String getDefaultTemplate()
	{
		return TEMPLATE;
	}
	
	@Override
	public void addFocusCmp(List<String> focusCmps)
	{
		// The focus target is the component id plus "_focus", so an id of "agree" adds
		// "agree_focus".
		focusCmps.add(this.id+"_focus");
	}

	/**
	 * Evaluates checkbox attributes
	 */
	@Override
	protected void evaluateExtraParams()
	{
		super.evaluateExtraParams();
		
		if (label != null)
		{
			// The label is resolved as a string expression; an unset label becomes an empty string
			// rather than being left out.
			addParameter("label", findString(label));
		}
		else
		{
			addParameter("label", "");
		}
		if(null != checked)
		{
			// checked is evaluated against the value stack as a Boolean; an unset attribute gives
			// false.
			addParameter("checked", findValue(checked, Boolean.class));
		}
		else
		{
			addParameter("checked", false);
		}
		// The key handler always runs first; a custom onkeydown is appended after a semicolon, so
		// onkeydown="doX()" becomes "LegoTag.keydownCheckboxEvent(this,event);doX()".
		if(onkeydown == null)
		{
			addParameter("onkeydown", "LegoTag.keydownCheckboxEvent(this,event)");
		}
		else
		{
			addParameter("onkeydown", "LegoTag.keydownCheckboxEvent(this,event);"+findString(onkeydown));
		}
	}

	/**
	 * @return Boolean.class
	 */
	@Override
	protected Class<Boolean> getValueClassType()
	{
		return Boolean.class;
	}

	@StrutsTagAttribute(description="This is the label of checkbox!",defaultValue="true")
	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getChecked()
	{
		return this.checked;
	}

	public void setChecked(String checked)
	{
		this.checked = checked;
	}
	
}
