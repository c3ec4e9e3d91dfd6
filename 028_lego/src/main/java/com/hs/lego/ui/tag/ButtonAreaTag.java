/*
 * Button area tag that builds a ButtonArea component. When it is nested anywhere inside a
 * WindowTag, it first asks the window's component to add a button area, using the page's current
 * output writer.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ButtonArea;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.components.Component;

public class ButtonAreaTag extends CloseComponentTag{	
	
	private static final long serialVersionUID = -6294032859812853842L;
	
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		//将ButtonAreaTag添加到windowTag中
		Tag parent = findAncestorWithClass(this, WindowTag.class);
		if(parent != null){
			((WindowTag)parent).getComponent().addButtonArea(pageContext.getOut());
		}
		return new ButtonArea(stack, req, res);
	}
	
	@Override
	public ButtonArea getComponent(){
		// Returns null instead of throwing when the component is not a ButtonArea. ButtonTag
		// passes this result straight to a button's setParent.
		if(!(component instanceof ButtonArea)) return null; 
		
		return (ButtonArea)component;
	}
}
