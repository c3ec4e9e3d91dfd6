package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.TextArea;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 多行文本框标签
 */
public class TextAreaTag extends TextFieldTag {
	private static final long serialVersionUID = -6170469310869436352L;

	private String height;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TextArea(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		if (!(component instanceof TextArea)) {
			return;
		}
		((TextArea) component).setHeight(height);
	}

	/**
	 * 高度
	 * @param height
	 */
	public void setHeight(String height) {
		this.height = height;
	}
}
