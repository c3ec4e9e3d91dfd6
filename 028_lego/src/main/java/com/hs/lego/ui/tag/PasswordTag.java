package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Password;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 密码输入框标签
 */
public class PasswordTag extends TextFieldTag {
	private static final long serialVersionUID = -1815937380398813766L;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new Password(stack, req, res);
	}
}
