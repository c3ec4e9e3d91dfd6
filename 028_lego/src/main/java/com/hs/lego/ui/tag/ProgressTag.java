/*
 * Carries the attributes of a progress-bar tag into a Progress component built by getBean.
 * populateParams runs the inherited parameter copy first. It then passes the text, the conditions
 * and their styles, the width and the inline flag across. Last, it marks the component as a grid
 * item when the tag sits directly inside a column tag or a switch tag.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Progress;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.components.Component;

/**
 * sweb-progress标签
 */
public class ProgressTag extends SwebComponentTag {
	private static final long serialVersionUID = 7369655709427950935L;
	
	private String conditions;
	private String conditionsCls;
	private String text;
	private String width;
	private String textInline;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new Progress(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// The cast below needs a Progress; with any other component only the inherited parameters
		// are set.
		if (!(component instanceof Progress)) {
			return;
		}
		Progress tag = (Progress) component;
		tag.setText(text);
		tag.setConditions(conditions);
		tag.setConditionsCls(conditionsCls);
		tag.setWidth(width);
		tag.setTextInline(textInline);
		
		// Only the direct parent counts, so a progress tag nested one level deeper inside a column
		// is not marked as a grid item.
		Tag parentTagBase = getParent();
		if (parentTagBase instanceof ColumnTag || parentTagBase instanceof SwitchTag) {
			tag.setGridItem(true);
		}
	}

	/**
	 * 渲染条件
	 * @param conditions
	 */
	public void setConditions(String conditions) {
		this.conditions = conditions;
	}

	/**
	 * 渲染条件样式
	 * @param conditionsCls
	 */
	public void setConditionsCls(String conditionsCls) {
		this.conditionsCls = conditionsCls;
	}

	/**
	 * 文字表达式
	 * <br>用于定义百分比条显示的文字字符串表达式，如 ：{0}%, 则显示的文字为百分比整数值+%
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 宽度
	 * <br>可以是数字，也可以是后面带数字的字符串，不带数字时，将取name的值的参数
	 * @param width
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * 是否文本显示在条里
	 * <br>默认值：false，将显示在条的右边
	 * @param textInline
	 */
	public void setTextInline(String textInline) {
		this.textInline = textInline;
	}

}
