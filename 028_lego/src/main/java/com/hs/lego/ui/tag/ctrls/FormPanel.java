/*
 * Renders a form panel between the "formpanel" opening template and the "formpanel-close" closing
 * template. evaluateExtraParams first runs the Panel parameters. It then adds the button texts,
 * the tab-order flags, showButton, the quoted custom tab order and onEnter. Finally it calls
 * evaluateExtraParamsOther, which adds the remaining attributes only when they are set. Most
 * strings are resolved with findString, but onEnter, focus and the Boolean fields are passed
 * unevaluated.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTagAttribute;

public class FormPanel extends Panel
{
	public static final String TEMPLATE = "formpanel-close";
	public static final String OPEN_TEMPLATE = "formpanel";
	
	private String submitText;
	private String submitOnclick;
	private String resetText;
	private String resetOnclick;
	private String enctype;
	private String action;
	private String onsubmit;
	private String showButton;
	private String method;
	private String target;
	private Boolean ignoreToken;
	private String acceptcharset;
	private String focus;
	/**
	 * defaultTabOrder and appendWinBtn start as TRUE and are added without evaluation. Calling
	 * their setters with null would pass null to the template.
	 */
	private Boolean defaultTabOrder = Boolean.TRUE;
	private Boolean appendWinBtn = Boolean.TRUE;
	private String customTabOrder;
	private String onEnter;
	
	public FormPanel(ValueStack stack, HttpServletRequest request, HttpServletResponse response)
	{
		super(stack, request, response);
	}

	@Override
	public String getDefaultOpenTemplate()
	{
		return OPEN_TEMPLATE;
	}

	@Override
	protected String getDefaultTemplate()
	{
		return TEMPLATE;
	}

	/**
	 * Evaluates form attributes
	 */
	@Override
	protected void evaluateExtraParams()
	{
		super.evaluateExtraParams();
		// submitText and resetText are added unconditionally, unlike the optional attributes that
		// follow.
		addParameter("submitText", findString(submitText));
		addParameter("resetText", findString(resetText));
		addParameter("defaultTabOrder",defaultTabOrder);
		addParameter("appendWinBtn",appendWinBtn);
		
		if(showButton != null)
		{
			// showButton is evaluated as a Boolean expression and falls back to FALSE when unset.
			addParameter("showButton", findValue(showButton,Boolean.class));
		}
		else
		{
			addParameter("showButton",Boolean.FALSE);
		}
		if(customTabOrder != null)
		{
			// The value is split on commas without trimming, and each entry is wrapped in double
			// quotes. For example, "a,b" becomes "\"a\",\"b\"", "a, b" becomes "\"a\",\" b\"", and
			// an empty string yields "\"\"".
			String[] tabOrders = customTabOrder.split(",");
			StringBuilder buf = new StringBuilder();
			for(int i =0;i<tabOrders.length;i++)
			{
				// A comma is written only before the second and later entries, so there is no
				// trailing separator.
				if(i>0)
				{
					buf.append(',');
				}
				buf.append('"').append(tabOrders[i]).append('"');
			}
			addParameter("customTabOrder",buf.toString());
		}
		if(onEnter != null)
		{
			// onEnter is handed over as the raw attribute text and is not resolved against the
			// value stack.
			addParameter("onEnter",onEnter);
		}
		// The remaining attributes are added separately; each is added only when it is not null.
		evaluateExtraParamsOther();
	}

	private void evaluateExtraParamsOther()
	{
		if(submitOnclick!=null)
		{
			addParameter("submitOnclick", findString(submitOnclick));
		}
		if(enctype!=null)
		{
			addParameter("enctype", findString(enctype));
		}
		if(action!=null)
		{
			addParameter("action", findString(action));
		}
		if(method!=null)
		{
			addParameter("method", findString(method));
		}
		if(onsubmit!=null)
		{
			addParameter("onsubmit", findString(onsubmit));
		}
		if(resetOnclick!=null)
		{
			addParameter("resetOnclick", findString(resetOnclick));
		}
		if(target!=null)
		{
			addParameter("target", findString(target));
		}
		if(ignoreToken!=null)
		{
			// ignoreToken is already a Boolean, so it is passed directly without evaluation.
			addParameter("ignoreToken", ignoreToken);
		}
		if(acceptcharset!=null)
		{
			addParameter("acceptcharset", findString(acceptcharset));
		}
		if(focus!=null)
		{
			// focus is passed as raw text, unlike the attributes above it, which go through
			// findString.
			addParameter("focus", focus);
		}
	}

	/**
	 * The defaultValue annotations on submitText and resetText only document the tag; no default
	 * is set in code.
	 */
	@StrutsTagAttribute(description="The submitText of the FormPanel.",defaultValue="true")
	public void setSubmitText(String submitText)
	{
		this.submitText = submitText;
	}

	@StrutsTagAttribute(description="The submitOnclick of the FormPanel.")
	public void setSubmitOnclick(String submitOnclick)
	{
		this.submitOnclick = submitOnclick;
	}

	@StrutsTagAttribute(description="The resetText of the FormPanel.",defaultValue="true")
	public void setResetText(String resetText)
	{
		this.resetText = resetText;
	}

	@StrutsTagAttribute(description="The resetOnclick of the FormPanel.")
	public void setResetOnclick(String resetOnclick)
	{
		this.resetOnclick = resetOnclick;
	}

	@StrutsTagAttribute(description="The enctype of the FormPanel.")
	public void setEnctype(String enctype)
	{
		this.enctype = enctype;
	}

	@StrutsTagAttribute(description="The action of the FormPanel.")
	public void setAction(String action)
	{
		this.action = action;
	}

	@StrutsTagAttribute(description="The onsubmit of the FormPanel.")
	public void setOnsubmit(String onsubmit)
	{
		this.onsubmit = onsubmit;
	}

	@StrutsTagAttribute(description="The showButton of the FormPanel.")
	public void setShowButton(String showButton)
	{
		this.showButton = showButton;
	}

	public void setMethod(String method)
	{
		this.method = method;
	}

	public void setTarget(String target)
	{
		this.target = target;
	}

	public void setAcceptcharset(String acceptcharset)
	{
		this.acceptcharset = acceptcharset;
	}

	public void setFocus(String focus)
	{
		this.focus = focus;
	}

	public void setDefaultTabOrder(Boolean defaultTabOrder)
	{
		this.defaultTabOrder = defaultTabOrder;
	}

	public void setAppendWinBtn(Boolean appendWinBtn)
	{
		this.appendWinBtn = appendWinBtn;
	}

	public void setCustomTabOrder(String customTabOrder)
	{
		this.customTabOrder = customTabOrder;
	}

	public void setOnEnter(String onEnter)
	{
		this.onEnter = onEnter;
	}

	public Boolean getIgnoreToken() 
	{
		return ignoreToken;
	}

	public void setIgnoreToken(Boolean ignoreToken)
	{
		this.ignoreToken = ignoreToken;
	}
}
