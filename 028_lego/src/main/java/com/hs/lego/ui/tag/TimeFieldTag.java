/*
 * Extends the combo box tag with time-list settings: bounds, step, format, width, display format,
 * and the labels for hours, minutes and seconds. populateParams passes them all to a TimeField
 * after the inherited combo box parameters, each as the raw attribute string.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.TimeField;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 时间输入框标签
 * */
public class TimeFieldTag extends ComboBoxTag {
	private static final long serialVersionUID = 8671031663094630999L;
	
	private String min;
	private String max;
	private String interval;
	private String timeFormat;
	private String width;
	private String displayAsText;
	private String hourString;
	private String minString;
	private String secString;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TimeField(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// Without a TimeField only the combo box parameters apply.
		if (!(component instanceof TimeField)) {
			return;
		}
		TimeField tag = (TimeField) component;
		tag.setMin(min);
		tag.setMax(max);
		tag.setInterval(interval);
		tag.setTimeFormat(timeFormat);
		// Because setWidth is overridden, the page's width lands in this class's field, and that
		// field is what is sent here.
		tag.setWidth(width);
		tag.setDisplayAsText(displayAsText);
		tag.setHourString(hourString);
		tag.setMinString(minString);
		tag.setSecString(secString);
	}

	/**
	 * 下拉框的时间控件
	 * <br>最小值
	 * <br>如 12:00
	 * @param min
	 */
	public void setMin(String min) {
		this.min = min;
	}

	/**
	 * 下拉框的时间控件
	 * <br>最大值
	 * <br>如 9:00AM
	 * @param max
	 */
	public void setMax(String max) {
		this.max = max;
	}

	/**
	 * 下拉框的时间控件
	 * <br>间隔
	 * <br>如 5（分钟）
	 * @param interval
	 */
	public void setInterval(String interval) {
		this.interval = interval;
	}

	/**
	 * 下拉框的时间控件
	 * <br>时间格式
	 * <br>如 g:i A
	 * @param timeFormat
	 */
	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	/**
	 * Overrides the inherited getter so callers see this class's width field rather than any
	 * inherited one.
	 */
	@Override
	public String getWidth() {
		return width;
	}

	/**
	 * 下拉框的时间控件
	 * <br>宽度，默认自动
	 * <br>如 120
	 * @param width
	 */
	@Override
	public void setWidth(String width) {
		this.width = width;
	}

	public String getDisplayAsText() {
		return displayAsText;
	}

	/**
	 * 当指定了格式时，显示文本格式化
	 * <br>如 (%h:%m %z)
	 * @param displayAsText
	 */
	public void setDisplayAsText(String displayAsText) {
		this.displayAsText = displayAsText;
	}

	public String getHourString() {
		return hourString;
	}

	/**
	 * 时钟文本
	 * @param hourString
	 */
	public void setHourString(String hourString) {
		this.hourString = hourString;
	}

	public String getMinString() {
		return minString;
	}

	/**
	 * 分钟文本
	 * @param minString
	 */
	public void setMinString(String minString) {
		this.minString = minString;
	}

	public String getSecString() {
		return secString;
	}

	/**
	 * 秒钟文本
	 * @param secString
	 */
	public void setSecString(String secString) {
		this.secString = secString;
	}
}
