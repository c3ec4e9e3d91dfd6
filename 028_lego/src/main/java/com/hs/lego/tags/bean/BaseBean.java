/*
 * Abstract Struts UI component that only forwards the value stack, request and response to UIBean
 * and adds nothing else.
 */
package com.hs.lego.tags.bean;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;

public abstract class BaseBean extends UIBean{
	
	public BaseBean(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}
	
}
