package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Field;

/**
 * 输入域标签基类
 */
public class FieldTag extends SwebComponentTag {
	private static final long serialVersionUID = 4512066398571207216L;

	private String maxlength;
	private String readonly;
	private String width;

	@Override
	protected void populateParams() {
		super.populateParams();
		if (!(component instanceof Field)) {
			return;
		}
		Field field = (Field) component;
		field.setMaxlength(maxlength);
		field.setReadonly(readonly);
		field.setWidth(width);
	}

	/**
	 * 最大长度
	 * @param maxlength
	 */
	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}

	/**
	 * 是否只读
	 * @param readonly
	 */
	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}

	public String getWidth() {
		return width;
	}

	/**
	 * 宽度
	 * @param width
	 */
	public void setWidth(String width) {
		this.width = width;
	}
}
