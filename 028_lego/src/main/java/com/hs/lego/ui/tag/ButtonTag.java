/*
 * Builds a Button component, keeping the permission attribute of AuthComponentTag, and copies the
 * icon source, icon class and type onto it. When the button's direct parent tag is a
 * ButtonAreaTag, the button is also linked to that area's ButtonArea component.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Button;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.components.Component;

public class ButtonTag extends AuthComponentTag {

	private static final long serialVersionUID = -5473083981222238655L;

	private String type;

	private String iconSrc;

	private String iconCls;

	/**
	 * Width has a getter and a setter here, but populateParams does not pass it to the Button.
	 */
	private String width;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new Button(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();

		if (!(component instanceof Button))
			return;

		Button tab = (Button) component;

		tab.setIconSrc(iconSrc);
		tab.setIconCls(iconCls);
		tab.setType(type);
		// Only the direct parent is checked, unlike the ancestor search in ButtonAreaTag. A button
		// wrapped in some other tag inside an area is therefore not linked to that area.
		Tag parent = getParent();
		if (parent != null && parent instanceof ButtonAreaTag) {
			((Button) component)
					.setParent(((ButtonAreaTag) parent)
							.getComponent());
		}
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIconSrc(String iconSrc) {
		this.iconSrc = iconSrc;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setIconCls(String iconCls) {
		this.iconCls = iconCls;
	}

}
