/*
 * Renders a fieldset as a paired component: "fieldset" is the opening template and
 * "fieldset-close" is the closing one. evaluateExtraParams resolves each attribute as a string
 * expression on top of the parent's parameters. The four flags collapsed, collapsible,
 * collapseDisabled and checkboxToggle always reach the template, falling back to the string
 * "false". text and bodyStyle are added only when set. The flags are passed as strings, not
 * Booleans.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * FieldSet component.
 * 
 */
public class FieldSet extends CloseComponent
{
	/**
	 * getDefaultTemplate returns the closing template, while getDefaultOpenTemplate supplies the
	 * opening one.
	 */
	public static final String TEMPLATE = "fieldset-close";
	public static final String OPEN_TEMPLATE = "fieldset";
	
	private String text;
	private String collapsed;
	
	private String checkboxToggle;
	private String collapseDisabled;
	private String collapsible;
	private String bodyStyle;
	
	public FieldSet(ValueStack stack, HttpServletRequest request, HttpServletResponse response)
	{
		super(stack, request, response);
	}

	@Override
	protected String getDefaultTemplate()
	{
		return TEMPLATE;
	}

	@Override
	public String getDefaultOpenTemplate()
	{
		return OPEN_TEMPLATE;
	}

	/**
	 * Evaluates fieldset attributes
	 */
	@Override
	protected void evaluateExtraParams()
	{
		super.evaluateExtraParams();
		
		if (text != null)
		{
			addParameter("text", findString(text));
		}
		// Each flag from here on is resolved with findString, so an expression such as "true"
		// arrives as text. When a flag is unset the literal string "false" is used, so the
		// template always receives a value.
		if (collapsed != null)
		{
			addParameter("collapsed", findString(collapsed));
		}
		else
		{
			addParameter("collapsed", "false");
		}
		if(collapsible != null)
		{
			addParameter("collapsible", findString(collapsible));
		}
		else
		{
			addParameter("collapsible", "false");
		}
		if(collapseDisabled != null)
		{
			addParameter("collapseDisabled", findString(collapseDisabled));
		}
		else
		{
			addParameter("collapseDisabled", "false");
		}
		if(checkboxToggle != null)
		{
			addParameter("checkboxToggle", findString(checkboxToggle));
		}
		else
		{
			addParameter("checkboxToggle", "false");
		}
		// Like text, bodyStyle is left out of the parameters entirely when unset.
		if(bodyStyle != null)
		{
			addParameter("bodyStyle", findString(bodyStyle));
		}
	}

	/**
	 * The defaultValue in the annotation only documents the tag; the code applies no default and
	 * omits text when it is null.
	 */
	@StrutsTagAttribute(description="This is the text of fieldset!",defaultValue="true")
	public void setText(String text)
	{
		this.text = text;
	}

	@StrutsTagAttribute(description="This is the collapsed of fieldset!")
	public void setCollapsed(String collapsed)
	{
		this.collapsed = collapsed;
	}

	@StrutsTagAttribute(description="This is the checkboxToggle of fieldset!")
	public void setCheckboxToggle(String checkboxToggle)
	{
		this.checkboxToggle = checkboxToggle;
	}

	@StrutsTagAttribute(description="This is the collapseDisabled of fieldset!")
	public void setCollapseDisabled(String collapseDisabled)
	{
		this.collapseDisabled = collapseDisabled;
	}

	@StrutsTagAttribute(description="This is the collapsible of fieldset!")
	public void setCollapsible(String collapsible)
	{
		this.collapsible = collapsible;
	}

	@StrutsTagAttribute(description="This is the bodyStyle of fieldset!")
	public void setBodyStyle(String bodyStyle) 
	{
		this.bodyStyle = bodyStyle;
	}
}
