package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Form;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 表单标签
 */
public class FormTag extends FormPanelTag {
	private static final long serialVersionUID = 6092766521435394618L;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new Form(stack, req, res);
	}
}
