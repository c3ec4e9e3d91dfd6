/*
 * Carries text field settings, most of them for validation, into a TextField component.
 * populateParams runs the inherited field parameters first. It then passes the required flag, the
 * messages, the regex, the validator, the length limits and their texts, the placeholder, the
 * star, the width, the escape flag and the Chinese-text message. All values go across as raw
 * strings except the star and escape flags.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.TextField;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 文本输入框标签
 */
public class TextFieldTag extends FieldTag {
	private static final long serialVersionUID = -4261951585282620387L;
	
	private String required;
	private String blankText;
	private String regex;
	private String regexText;
	private String qtipMode;
	private String validField;
	private String maxLengthText;
	private String maxlenExtMode;
	private String validator;
	private String emptyText;
	/**
	 * Boxed and true by default, so the star is sent as true when the page is silent; a null set
	 * by the page would be passed on as null.
	 */
	private Boolean renderStar = true;
	private String minlength;
	private String minLengthText;
	private String width;
	/**
	 * Primitive and true by default, so escaping stays on unless the page turns it off.
	 */
	private boolean escape = true;
	
	private String validZhCn;
	
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TextField(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// The check uses instanceof, so any subclass of TextField also receives these settings.
		if (!(component instanceof TextField)) {
			return;
		}
		TextField tag = (TextField) component;
		tag.setRequired(required);
		tag.setBlankText(blankText);
		tag.setRegex(regex);
		tag.setRegexText(regexText);
		tag.setQtipMode(qtipMode);
		tag.setValidField(validField);
		tag.setMaxLengthText(maxLengthText);
		tag.setMaxlenExtMode(maxlenExtMode);
		tag.setValidator(validator);
		tag.setEmptyText(emptyText);
		tag.setRenderStar(renderStar);
		tag.setMinlength(minlength);
		tag.setMinLengthText(minLengthText);
		tag.setWidth(width);
		tag.setEscape(escape);
		
		tag.setValidZhCn(validZhCn);
	}
	
	/**
	 * 空验证失败提示文本
	 * <br>如果设置，则当不为空验证失败时的提示文本值
	 * @param blankText
	 */
	public void setBlankText(String blankText) {
		this.blankText = blankText;
	}

	/**
	 * 正则表达式
	 * <br>如果设置，则使用客户端正则表达式验证
	 * @param regex
	 */
	public void setRegex(String regex) {
		this.regex = regex;
	}

	/**
	 * 正则失败提示文本
	 * <br>如果设置，则当正则失败时的提示文本值
	 * @param regexText
	 */
	public void setRegexText(String regexText) {
		this.regexText = regexText;
	}

	/**
	 * 错误提示模式
	 * <li>display：异步显示 
	 * <li>под：下方显示 
	 * <li>side:为右侧显示 
	 * <li>qtip：为提示信息 
	 * <li>title：为原生tooltip信息 
	 * @param qtipMode
	 */
	public void setQtipMode(String qtipMode) {
		this.qtipMode = qtipMode;
	}

	/**
	 * 验证字段
	 * <br>以该参数值进行验证
	 * @param validField
	 */
	public void setValidField(String validField) {
		this.validField = validField;
	}

	/**
	 * 验证回调函数
	 * <br>返回字符串如果为空，则通过，不为空则为错误提示
	 * @param validator
	 */
	public void setValidator(String validator) {
		this.validator = validator;
	}

	/**
	 * 最大长度验证显示模式
	 * <li>static：低于半区域固定，高于半区域动漫
	 * <li>dynamic：自由区域自由动态
	 * 
	 * @param maxlenExtMode
	 */
	public void setMaxlenExtMode(String maxlenExtMode) {
		this.maxlenExtMode = maxlenExtMode;
	}

	/**
	 * 是否必填
	 * @param required
	 */
	public void setRequired(String required) {
		this.required = required;
	}

	/**
	 * 内容长度超出提示
	 * <br>最大字符数（用{1}替换）; 当前输入字符数（用{0}替换）
	 * @param maxLengthText
	 */
	public void setMaxLengthText(String maxLengthText) {
		this.maxLengthText = maxLengthText;
	}

	/**
	 * 隐藏文本框提示
	 * @param emptyText
	 */
	public void setEmptyText(String emptyText) {
		this.emptyText = emptyText;
	}

	/**
	 * 是否前面绘制红星
	 * @param renderStar
	 */
	public void setRenderStar(Boolean renderStar) {
		this.renderStar = renderStar;
	}

	/**
	 * Minimum length as a raw string, passed unchanged; no number check happens here.
	 */
	public void setMinlength(String minlength) {
		this.minlength = minlength;
	}

	public void setMinLengthText(String minLengthText) {
		this.minLengthText = minLengthText;
	}

	/**
	 * Overrides the inherited setter, so the width is held in this class and sent by
	 * populateParams.
	 */
	@Override
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Returns the flag that populateParams passes to the component.
	 */
	public boolean isEscape() {
		return escape;
	}

	/**
	 * 是否转义HTML特殊字符
	 * @param escape
	 */
	public void setEscape(boolean escape) {
		this.escape = escape;
	}

	/**
	 * 中文验证不通过时的提示文本
	 * @param validZhCnNew
	 */
	public void setValidZhCn(String validZhCnNew) {
		this.validZhCn = validZhCnNew;
	}
}
