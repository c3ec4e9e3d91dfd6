package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ListComponent;

/**
 * 列表类输入域标签基类
 */
public class ListComponentTag extends SwebComponentTag {
	private static final long serialVersionUID = -2786046712358095164L;

	private String list;
	private String listKey;
	private String listValue;

	@Override
	protected void populateParams() {
		super.populateParams();
		if (!(component instanceof ListComponent)) {
			return;
		}
		ListComponent cmp = (ListComponent) component;
		cmp.setList(list);
		cmp.setListKey(listKey);
		cmp.setListValue(listValue);
	}

	/**
	 * 选项列表（表达式）
	 * @param list
	 */
	public void setList(String list) {
		this.list = list;
	}

	/**
	 * 选项值的属性名
	 * @param listKey
	 */
	public void setListKey(String listKey) {
		this.listKey = listKey;
	}

	/**
	 * 选项文本的属性名
	 * @param listValue
	 */
	public void setListValue(String listValue) {
		this.listValue = listValue;
	}
}
