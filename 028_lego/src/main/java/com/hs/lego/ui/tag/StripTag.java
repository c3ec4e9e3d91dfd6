/*
 * Carries the attributes of a segmented percentage bar into a Strip component. populateParams
 * copies the inherited settings first, then the segment percentages and their styles, the width,
 * the custom title, the percent flag and the click handler. Each value is passed as the raw
 * attribute string; none is parsed or checked here.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Strip;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 百分比条标签
 */
public class StripTag extends SwebComponentTag {
	private static final long serialVersionUID = 7301021963965597907L;
	
	private String percentages;
	private String percentagesCls;
	private String width;
	private String onclick;
	private String customTitle;
	
	/**
	 * Defaults to the string "false", so the Strip receives "false" rather than null when the page
	 * leaves the attribute out.
	 */
	private String percentFlag = "false";

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new Strip(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// Without a Strip component only the inherited parameters are set.
		if (!(component instanceof Strip)) {
			return;
		}
		Strip tag = (Strip) component;
		tag.setPercentages(percentages);
		tag.setPercentagesCls(percentagesCls);
		tag.setWidth(width);
		tag.setCustomTitle(customTitle);
		// Sent each time populateParams reaches a Strip, even when the page never set it, because
		// of the field default.
		tag.setPercentFlag(percentFlag);
		tag.setOnclick(onclick);
	}

	/**
	 * The getters return the raw attribute strings as set on the tag, before the component sees
	 * them.
	 */
	public String getPercentages() {
		return percentages;
	}

	/**
	 * 条分割的百分比
	 * <br>条分割的百分比，以逗号分隔，如：20,10,30,20。表达式也可以是数组类型变量，但要在name属性中使用表达式
	 * @param percentages
	 */
	public void setPercentages(String percentages) {
		this.percentages = percentages;
	}

	public String getPercentagesCls() {
		return percentagesCls;
	}

	/**
	 * 条百分比显示的样式
	 * <br>条分割的百分比显示的样式，以逗号分隔，如：back-orange,back-green,back-yellow。
	 * <br>表达式也可以是数组类型变量，但要在nmae属性中使用表达式。
	 * <br>当样式表达式种类比百分比种类少时，后面的样式将延用最后一个样式。
	 * <br>可在global-user.css中找到相应样式名。
	 * @param percentagesCls
	 */
	public void setPercentagesCls(String percentagesCls) {
		this.percentagesCls = percentagesCls;
	}

	public String getWidth() {
		return width;
	}

	/**
	 * 百分比条的宽度
	 * <br>可以是数字，也可以是后面带数字的字符串，不带数字时，将取name的值的参数；单位为点
	 * @param width
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	public String getCustomTitle() {
		return customTitle;
	}

	/**
	 * 自定义返回的百分比字符串
	 * <br>默认情况下获取百分比值为分段百分比的累加。
	 * <br>如果设置该选项，则返回该选项值，不做任何处理。
	 * <br>该选项适合于使用表达式，则在后台定义一个页面JavaScript函数，当有百分比改变时，用customTitle
	 * 中的JS函数重新为图片title赋值，各百分比分隔符用逗号","。
	 * @param customTitle
	 */
	public void setCustomTitle(String customTitle) {
		this.customTitle = customTitle;
	}

	public String getPercentFlag() {
		return percentFlag;
	}

	/**
	 * 百分比条的逻辑含义
	 * <br>false，表示百分比为增长率等百分比，只供显示用，不为累加参与总百分比累加；
	 * <br>true表示其为累加参与总百分比累加。
	 * <br>如果customTitle有值，则将访问该JS函数
	 * @param percentFlag
	 */
	public void setPercentFlag(String percentFlag) {
		this.percentFlag = percentFlag;
	}

	public String getOnclick() {
		return onclick;
	}

	/**
	 * 条点击事件
	 * @param onclick
	 */
	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}
}
