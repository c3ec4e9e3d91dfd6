package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Label;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 文本标签
 */
public class LabelTag extends FieldTag {
	private static final long serialVersionUID = 2405530185036307839L;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new Label(stack, req, res);
	}
}
